/*
 * Runs a timed twenty-question multiple-choice grammar exam and hands the final score to
 * HasilUjianActivity. The questions, the four option lists and the answer key are parallel arrays
 * read at one shared index. showQuestion fills the views for that index, and each option button's
 * listener grades one answer, colours the buttons, plays a sound and advances the index. A
 * ten-minute countdown only flips a flag, which showQuestion checks before it shows the next item.
 * onCreate also sets up a banner ad whose ad unit id is decrypted at runtime.
 */
package com.solvenia.nofriandi.bahasainggrishafalan;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;

import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.lesson.Ujian07CompletionListener;
import app.lesson.Ujian07CompletionListener2;

public class Ujian07Activity extends AppCompatActivity {
	
	
	public TextView soal;
	public TextView timernya;
	public TextView nomor;
	public TextView poin;
	public Button pilihana;
	public Button pilihanb;
	public Button pilihanc;
	public Button pilihand;
	
	/**
	 * One-based number of the question on screen. showQuestion increments it before reading, so it
	 * runs 1 to 20 while questions are shown, and reaching 21 ends the exam.
	 */
	public int nomorsoal			= 0;
	// index of the current question in the arrays, advanced on every answer
	public int indekssoal			= 0;
	/**
	 * Gate against double answers: 0 while the current question waits for an answer, set to 1 by
	 * the first click, and reset to 0 only by showQuestion.
	 */
	public int soaltampil			= 0;
	/**
	 * Counts of right and wrong answers kept alongside the score; only poinjawab is sent to the
	 * result screen.
	 */
	public int jawabanbenar		= 0;
	public int jawabansalah		= 0;
	
	/**
	 * Time flag: 1 while the countdown runs, set to 0 by onFinish. When it is 0, showQuestion ends
	 * the exam instead of showing a question.
	 */
	public int t = 1;
	
	/**
	 * Letter of the correct option for the shown question, trimmed from benarsalah so it matches
	 * the plain "A" to "D" labels in the click switches.
	 */
	public String quiz;
	/**
	 * Question texts. Entry i pairs with a[i], b[i], c[i], d[i] and benarsalah[i], so all six
	 * arrays must keep the same order and the same length, here 20.
	 */
	public String[] q = {
		"\tThe storm destroyed the house that we \u2026.\u2026\t",
		"\tHe \u2026\u2026.. to Cape town before 1997.\t",
		"\tWhen she went out to party, she \u2026\u2026. Her homework.\t",
		"\tMy brother ate all of the cake that our mom \u2026\u2026\t",
		"\tThe waiter bought a drink that I \u2026\u2026.\t",
		"\tI could not remember the poem we \u2026\u2026.. the week before\t",
		"\tThey \u2026\u2026. Their bikes before they met their friend.\t",
		"\tI was very tired because \u2026\u2026. to much\t",
		"\tAfter Eric \u2026\u2026. Breakfast he phoned his friends.\t",
		"\tShe watched a video after the children \u2026\u2026.. to bed.\t",
		"\tKata kerja yang dipakai pada past perfect continuous tense adalah\u2026..\t",
		"\tFany felt fit for the marathon because she \u2026\u2026.. a lot of\t",
		"\tIt \u2026\u2026. For three days\t",
		"\tWe \u2026.. out for three years when we got married\t",
		"\tI was really tired because I \u2026\u2026\t",
		"\tHe was red in the face because the \u2026\u2026\t",
		"\tWe \u2026\u2026. All day, so we felt a bit ill\t",
		"\tShe \u2026\u2026. For ten hours when I woke her\t",
		"\tI \u2026\u2026. all day, so I didn\u2019t want to go out.\t",
		"\tHe \u2026\u2026. Less than an hour when he run out of petrol.\t"
		
		
		
	};

	public String[] a = {
		"\tHad build\t",
		"\tNot been\t",
		"\tHad already done\t",
		"\tHad made\t",
		"\tHad ordered not\t",
		"\tHad learn\t",
		"\tHad ridden\t",
		"\tHas studied\t",
		"\tHad made\t",
		"\tHad go\t",
		"\tV1\t",
		"\tHad been training\t",
		"\tHad been snowing\t",
		"\tHad been went\t",
		"\tHad been studied\t",
		"\tHad been running\t",
		"\tHad been eating\t",
		"\tSleeping had been\t",
		"\tHad been working\t",
		"\tHad driving been\t",
		
	};

	public String[] b= {
		"\tHad built\t",
		"\tHad not been\t",
		"\tHad done already\t",
		"\tHad make\t",
		"\tHad not ordered\t",
		"\tHad learned\t",
		"\tHad ride\t",
		"\tHad studied\t",
		"\tHad make\t",
		"\tHad gone\t",
		"\tV2\t",
		"\tBeen had train\t",
		"\tHad been snow\t",
		"\tHad been going\t",
		"\tHad been studying\t",
		"\tHad running been\t",
		"\tEating had been\t",
		"\tHad sleeping been\t",
		"\tHad working been\t",
		"\tDriving had been\t"
		
	};
	
	public String[] c= {
		"\tDo\t",
		"\tAre\t",
		"\tAre\t",
		"\tAre\t",
		"\tare\t",
		"\tIs\t",
		"\tIs\t",
		"\tAre\t",
		"\tAm\t",
		"\tAm\t",
		"\tV1-ing\t",
		"\tTraining had been\t",
		"\tHad snowing been\t",
		"\tHad going been\t",
		"\tHad studying been\t",
		"\tRunning had been\t",
		"\tBeen had eating\t",
		"\tHad been sleeping\t",
		"\tBeen had working\t",
		"\tHad been driving\t"

	};

	public String[] d= {
		"\tAm\t",
		"\tAm\t",
		"\tAm\t",
		"\tAm\t",
		"\tIs\t",
		"\tAm\t",
		"\tAm\t",
		"\tIs\t",
		"\tAre\t",
		"\tIs\t",
		"\tV2-ing\t",
		"\tTraining\t",
		"\tSnowing\t",
		"\tGoing\t",
		"\tStudying\t",
		"\tRunning\t",
		"\teating\t",
		"\tSleeping\t",
		"\tWorking\t",
		"\tdriving\t"
		
	};
	
	
	/**
	 * Answer key as tab-padded letters. showQuestion trims them, so the padding does not matter,
	 * but each entry must be A, B, C or D. Any other value matches no case, so a click only
	 * advances the index.
	 */
	public String[] benarsalah = {
		"\tB\t",
		"\tB\t",
		"\tA\t",
		"\tA\t",
		"\tB\t",
		"\tB\t",
		"\tA\t",
		"\tB\t",
		"\tA\t",
		"\tB\t",
		"\tC\t",
		"\tA\t",
		"\tA\t",
		"\tB\t",
		"\tB\t",
		"\tA\t",
		"\tA\t",
		"\tC\t",
		"\tA\t",	
		"\tC\t"

	};
	
	
	
	//POIN
	public int poinnilai = 1;
	/**
	 * Running score: each correct click adds poinnilai, so with 20 questions and poinnilai 1 the
	 * score ranges from 0 to 20.
	 */
	public int poinjawab = 0;
	
	/**
	 * Holds the most recently created player; each sound call replaces the reference.
	 */
	public MediaPlayer mp;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exercise01);
		
		soal = (TextView) findViewById (R.id.soal);
		timernya = (TextView) findViewById (R.id.timer);
		pilihana = (Button) findViewById (R.id.pilihanA);
		pilihanb = (Button) findViewById (R.id.pilihanB);
		pilihanc = (Button) findViewById (R.id.pilihanC);
		pilihand = (Button) findViewById (R.id.pilihanD);
		poin = (TextView) findViewById (R.id.poin);
		nomor = (TextView) findViewById (R.id.nomor);
		
		
		// All ad setup sits in one try block. Any failure, such as a missing adView container or a
		// decryption error, is only printed, and the exam still runs without a banner.
		try {        
		    LinearLayout layout = findViewById(R.id.adView);
		    final AdView adView = new AdView(this);
		    adView.setAdSize(AdSize.BANNER);
		    
		    
		   // the AES key is the SHA-256 hash of the banner_id string resource
		   String key = getString(R.string.banner_id);
		   MessageDigest digest = MessageDigest.getInstance("SHA-256");
		   byte[] keyBytes = key.getBytes("UTF-8");
		   digest.update(keyBytes, 0, keyBytes.length);
		   SecretKeySpec keySpec = new SecretKeySpec(digest.digest(), "AES");
		   // "AES" with no mode or padding uses the provider's default transformation, and the key
		   // is the full 32-byte SHA-256 digest, so the ciphertext must have been made with the
		   // same settings.
		   Cipher cipher = Cipher.getInstance("AES");
		   cipher.init(Cipher.DECRYPT_MODE, keySpec);
           
           String Encrypted = "SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO";
           // The Base64 text is decoded to bytes, decrypted, and turned into a String with the
           // platform default charset; the result becomes the ad unit id below.
           String decrypted = new String(cipher.doFinal(Base64.decode(Encrypted, Base64.DEFAULT))); //Decryption
		    
		           
		    adView.setAdUnitId(decrypted);
		    AdRequest request = new AdRequest.Builder().build();
		    adView.loadAd(request);
		    LinearLayout.LayoutParams adParams = 
		        new LinearLayout.LayoutParams(
		            LinearLayout.LayoutParams.MATCH_PARENT, 
		            LinearLayout.LayoutParams.WRAP_CONTENT);

		    layout.addView(adView, adParams);
		}
		catch(Exception e) {
		    e.printStackTrace();
		}

		
		
		// Ten-minute countdown (600000 ms) that ticks once per second to refresh the clock text.
		new CountDownTimer(600000, 1000) {

			public void onTick(long millisUntilFinished) {
				// Splits the remaining time into hours, minutes within the hour and seconds within
				// the minute. For 125000 ms that is 0 h, 2 min and 125 − 120 = 5 s, shown as
				// 00:02:05.
				timernya.setText("" + String.format("%02d:%02d:%02d",
						  TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
			    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - 
			    TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
			    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - 
			    TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));

			}

			public void onFinish() {
				// Only the flag changes here. The exam stops at the next showQuestion call, not at
				// the moment the timer runs out.
				t = 0;
				
			}
			
		}.start();

		

		
		// Must run before any click so that quiz holds the first question's key. It shows item 0
		// because indekssoal starts at 0, and nomorsoal becomes 1.
		showQuestion();
		
		pilihana.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// Accepts only the first tap per question. The index moves forward at once, but
				// the next question appears only when showQuestion runs again, so the red and
				// green colours stay until then.
				if (soaltampil == 0)
					{
					soaltampil = 1;
					indekssoal = indekssoal + 1;
					switch(quiz) {
					// If the key is A, the pick is correct: A turns green and a point is added.
					// Otherwise A turns red and the button holding the right answer turns green.
					case "A":
					// Sudah sesuai
					jawabanbenar = jawabanbenar + 1;
					playcorrect();
					pilihana.setBackgroundResource(R.drawable.rounded_benar);
					poinjawab= poinjawab + poinnilai;
                    break;
					case  "B":
					jawabansalah = jawabansalah + 1;
					playwrong();
					pilihana.setBackgroundResource(R.drawable.rounded_salah);
					pilihanb.setBackgroundResource(R.drawable.rounded_benar);
					break;
					case "C":
				    jawabansalah = jawabansalah + 1;
				    playwrong();
				    pilihana.setBackgroundResource(R.drawable.rounded_salah);
					pilihanc.setBackgroundResource(R.drawable.rounded_benar);
					break;
					case  "D":
				    jawabansalah = jawabansalah + 1;
				    playwrong();
				    pilihana.setBackgroundResource(R.drawable.rounded_salah);
					pilihand.setBackgroundResource(R.drawable.rounded_benar);
					break;
	 				default:
	 					
	                break;
					}

					}
				}
 		});
	
		pilihanb.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
	 			// Same grading as option A, with B as the chosen button, so only case "B" scores.
	 			if (soaltampil == 0)
	 					{
	 					soaltampil = 1;
	 					indekssoal = indekssoal + 1;
	 					switch(quiz) {
	 					case "A":
	 					// Sudah Sesuai
	 					
	 					jawabansalah = jawabansalah + 1;
					    playwrong();
	 					pilihanb.setBackgroundResource(R.drawable.rounded_salah);
	 					pilihana.setBackgroundResource(R.drawable.rounded_benar);
	 					break;
	 					case  "B":
	 					jawabanbenar = jawabanbenar + 1;
	 					playcorrect();
	 					pilihanb.setBackgroundResource(R.drawable.rounded_benar);
	 					poinjawab= poinjawab + poinnilai;
		                   break;
	 					case "C":
	 					jawabansalah = jawabansalah + 1;
					    playwrong();
	 					pilihanb.setBackgroundResource(R.drawable.rounded_salah);
						pilihanc.setBackgroundResource(R.drawable.rounded_benar);
						break;
	 					case  "D":
	 					jawabansalah = jawabansalah + 1;
					    playwrong();
	 					pilihanb.setBackgroundResource(R.drawable.rounded_salah);
						pilihand.setBackgroundResource(R.drawable.rounded_benar);
						break;
	 	 				default:
	 	                   break;
	 					}
	 					

	 					}	
	 				}	
	 	});
		
		pilihanc.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
	 			// Same grading again with C as the chosen button; only case "C" adds a point.
	 			if (soaltampil == 0)
	 					{
	 					soaltampil = 1;
	 					indekssoal = indekssoal + 1;
	 					switch(quiz) {
	 					case "A":
	 					// Sudah Sesuai
	 					jawabansalah = jawabansalah + 1;
					    playwrong();
	 					pilihanc.setBackgroundResource(R.drawable.rounded_salah);
	 					pilihana.setBackgroundResource(R.drawable.rounded_benar);
	 					break;
	 					case  "B":
	 					jawabansalah = jawabansalah + 1;
					    playwrong();
	 					pilihanc.setBackgroundResource(R.drawable.rounded_salah);
						pilihanb.setBackgroundResource(R.drawable.rounded_benar);
	 					break;
	 					case "C":
		                jawabanbenar = jawabanbenar + 1;
		                playcorrect();
	 					pilihanc.setBackgroundResource(R.drawable.rounded_benar);
		                poinjawab= poinjawab + poinnilai;
	                    break;
	 					case  "D":
	 					jawabansalah = jawabansalah + 1;
					    playwrong();
	 					pilihanc.setBackgroundResource(R.drawable.rounded_salah);
						pilihand.setBackgroundResource(R.drawable.rounded_benar);
						break;
	 	 				default:
	 	                   break;
	 					}

	 					}	
	 				}	
	 	});
		
		pilihand.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
	 			// Same grading with D as the chosen button; only case "D" adds a point.
	 			if (soaltampil == 0)
	 					{
	 					soaltampil = 1;
	 					indekssoal = indekssoal + 1;
	 					switch(quiz) {
	 					case "A":
	 					// Sudah Sesuai
	 					jawabansalah = jawabansalah + 1;
					    playwrong();
	 					pilihand.setBackgroundResource(R.drawable.rounded_salah);
	 					pilihana.setBackgroundResource(R.drawable.rounded_benar);
	                    break;
	 					case  "B":
	 					jawabansalah = jawabansalah + 1;
					    playwrong();
	 					pilihand.setBackgroundResource(R.drawable.rounded_salah);
						pilihanb.setBackgroundResource(R.drawable.rounded_benar);
		                   break;
	 					case "C":
	 					jawabansalah = jawabansalah + 1;
					    playwrong();
	 					pilihand.setBackgroundResource(R.drawable.rounded_salah);
						pilihanc.setBackgroundResource(R.drawable.rounded_benar);	
						break;
	 					case  "D":
	 					jawabanbenar = jawabanbenar + 1;
		                playcorrect();
	 					pilihand.setBackgroundResource(R.drawable.rounded_benar);
	 					poinjawab= poinjawab + poinnilai;
						break;
	 	 				default:
	 	                   break;
	 					}
 					
	 					}	
	 				}	
	 	});
		
		
	}

	
	/**
	 * Leaves the exam at once without opening the result screen, after AppHelper.handleBack runs.
	 */
	public void onBackPressed(){
          AppHelper.handleBack();
          finish();
        }
	
	/**
	 * Shows the question at indekssoal or ends the exam. Callers must advance indekssoal first, as
	 * the click listeners do.
	 */
	public void showQuestion() {
		
		nomorsoal = nomorsoal + 1;
		soaltampil = 0;
		// The total of 20 is written as text, so it must be changed by hand if q changes length.
		nomor.setText("No. " + nomorsoal + "/"+"20");
		poin.setText("" + poinjawab);
		// The time check comes first. Once t is 0, the score goes to the result screen with a
		// "Waktu Habis" toast, whatever the question count.
		if (t==1){            
		// With 20 questions, nomorsoal 21 fails this test and opens the result screen with the
		// score as text, for example "14".
		if(nomorsoal<=q.length){
			soal.setText(Html.fromHtml(q[indekssoal]));
			pilihana.setText(Html.fromHtml("A. " +a[indekssoal]));
			pilihanb.setText(Html.fromHtml("B. " +b[indekssoal]));
			pilihanc.setText(Html.fromHtml("C. " +c[indekssoal]));
			pilihand.setText(Html.fromHtml("D. " +d[indekssoal]));
			quiz = benarsalah[indekssoal].trim();

			// Resets all four backgrounds to neutral, clearing the red and green marks from the
			// previous answer.
			pilihana.setBackgroundResource(R.drawable.rounded_abcd);
			pilihanb.setBackgroundResource(R.drawable.rounded_abcd);
			pilihanc.setBackgroundResource(R.drawable.rounded_abcd);
			pilihand.setBackgroundResource(R.drawable.rounded_abcd);
			  
		}
		else{	
		Intent i = new Intent(this, HasilUjianActivity.class);
		 		// The score is passed as a String under this extra key, so the result screen must
		 		// read it with the same key and type.
		 		i.putExtra("panduanbahasainggris.key_message", String.valueOf(poinjawab));
		 		startActivity(i);
		finish();

			} 
		}
		else{
    	    Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
    	    Intent i = new Intent(this, HasilUjianActivity.class);
	 		i.putExtra("panduanbahasainggris.key_message", String.valueOf(poinjawab));
	 		startActivity(i);
	 		finish();
            }
		
   		pilihana.setEnabled(true);
		pilihanb.setEnabled(true);
		pilihanc.setEnabled(true);
		pilihand.setEnabled(true);

	}
	
		
	/**
	 * Plays the correct-answer sound at half volume on a fresh MediaPlayer and attaches
	 * Ujian07CompletionListener, which receives this activity, to run when playback ends.
	 */
	public void playcorrect(){
        mp = MediaPlayer.create(getBaseContext(), R.raw.benar); 
        mp.start(); 
        mp.setVolume(0.5f, 0.5f);
        // this is called upon completion of playing, (similar to an EventHandler):
        mp.setOnCompletionListener(new Ujian07CompletionListener(this));
            }			
	
	/**
	 * Plays the wrong-answer sound at half volume on a fresh MediaPlayer and attaches
	 * Ujian07CompletionListener2, which also receives this activity.
	 */
	public void playwrong(){
        mp = MediaPlayer.create(getBaseContext(), R.raw.failed); 
        mp.start(); 
        mp.setVolume(0.5f, 0.5f);
        // this is called upon completion of playing, (similar to an EventHandler):
        mp.setOnCompletionListener(new Ujian07CompletionListener2(this));
            }			
	
}
