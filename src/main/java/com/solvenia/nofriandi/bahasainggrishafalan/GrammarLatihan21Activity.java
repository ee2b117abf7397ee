/*
 * Runs a timed ten-question multiple-choice grammar quiz. onCreate binds the views, loads a banner
 * ad, starts a ten-minute countdown, shows the first question and wires the four answer buttons.
 * showQuestion reads the entry at index soalcakap from the parallel arrays and stores the expected
 * letter in jwbBenar. Each button handler compares its own letter with jwbBenar, updates the
 * counters and score, colours the buttons and plays a sound. dijawab locks a question after one
 * tap until showQuestion clears it, and once waktu drops to 0 the next showQuestion call opens
 * HasilLatihanActivity with poin as text.
 */
package com.solvenia.nofriandi.bahasainggrishafalan;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;

import app.lesson.GrammarLatihan21PlaybackListener;
import app.lesson.GrammarLatihan21PlaybackListenerAlt;
import app.lesson.HourMinuteRemainder;
import app.lesson.HtmlAppender;
import app.lesson.HtmlTextHelper;
import app.lesson.MinuteSecondRemainder;
import app.lesson.TextAppender;

import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class GrammarLatihan21Activity extends AppCompatActivity {
	/**
	 * The arrays are parallel: entry i of soal, jwbA to jwbD and jwbBenar_jf describe the same
	 * question, so they must keep the same length and order. The answer keys are padded with tabs
	 * and trimmed in showQuestion, so "\tC\t" becomes "C" and matches the case labels in the click
	 * handlers.
	 */
	public String soal[] = {"\t..... ! You're stepping on my foot.(mengekspresikan rasa sakit)\t","\tOh ..... ! Does it hurt?(mengungkapkan rasa kasihan)\t","\t..... , that seems good. (mengekspresikan kesenangan)\t","\t....., she's dead now. (mengungkapkan rasa kasihan)\t","\tIt's hot today...... ? I said it's hot today.(meminta pengulangan)\t","\tLima is the capital of......Peru. (mengekspresikan keraguan)","\t..... John. How are you today?\t","\t..... ! What a good idea!\t","\t..... , please say 'yes'!\t","\t..... ! look at that!\t"},
	jwbA[] = {"\tAh\t","\tAlas\t","\tAh\t","\tOh\t","\tYow\t","\tHmmm\t","\tHello\t","\tHey\t","\tLe\t","\tHo\t"},
	jwbB[] = {"\tOh\t","\tEr\t","\tEr\t","\tEr\t","\tOh\t","\tEr\t","\tYeah\t","\tYow \t","\tEr\t","\tHey\t"},
	jwbC[] = {"\tOuch\t","\tDear\t","\tHmmm  \t","\tHay  \t","\tEh\t","\tYow  \t","\tYow  \t","\tYow  \t","\tAh  \t","\tYe  \t"},
	jwbD[] = {"\tHmmm\t","\tEh\t","\tHey\t","\tAlas\t","\tYeah\t","\tYhup\t","\tEr\t","\tHi\t","\tOh\t","\tYeah\t"},
	jwbBenar_jf[] = {"\tC\t","\tC\t","\tA\t","\tD\t","\tC\t","\tB\t","\tA\t","\tA\t","\tD\t","\tB\t"};

	public TextView quesTxt;
	public TextView timerTxt;
	public TextView numberTxt;
	public TextView poinTxt;
	public Button jwbATxt;
	public Button jwbBTxt;
	public Button jwbCTxt;
	public Button jwbDTxt;

	/**
	 * Starts at 1 and is set to 0 only by the countdown's onFinish, which makes the next
	 * showQuestion call end the quiz.
	 */
	public int waktu = 1;
	public String jwbBenar;
	/**
	 * Counts questions shown, for the "No. n/10" label; showQuestion increments it before use, so
	 * the first question reads "No. 1/10".
	 */
	public int soalke = 0;
	// index of the question being shown; advances when an answer is picked
	public int soalcakap = 0;
	/**
	 * 0 while the current question is open, 1 after any answer button is tapped; every handler
	 * ignores taps while it is 1.
	 */
	public int dijawab=0;
	public int benar=0;
	public int salah=0;
	/**
	 * Points added per correct answer; while it stays 1, poin equals benar.
	 */
	public int skor = 1;
	public int poin = 0;
	public MediaPlayer mediaPlayer;

	@Override
	public void onBackPressed()
	{
		// handleBack runs before the activity closes itself.
		AppHelper.handleBack();
		this.finish();
	}
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise01);
        
        quesTxt = findViewById(R.id.soal);
        timerTxt = findViewById(R.id.timer);
        jwbATxt = findViewById(R.id.pilihanA);
        jwbBTxt = findViewById(R.id.pilihanB);
        jwbCTxt = findViewById(R.id.pilihanC);
        jwbDTxt = findViewById(R.id.pilihanD);
        poinTxt = findViewById(R.id.poin);
        numberTxt = findViewById(R.id.nomor);
        
        //Banner
		try {
			final LinearLayout adContainer = findViewById(R.id.adView);
			final AdView mAdView = new AdView(this);
			mAdView.setAdSize(AdSize.BANNER);
			String baid = getString(R.string.banner_id);
			String AES = "AES",sha="SHA-256";
			// The key is the SHA-256 digest of the banner_id string resource, which gives 32 bytes
			// for AES. The Base64 text is decrypted with that key and the resulting bytes become
			// the ad unit id.
			MessageDigest mess = MessageDigest.getInstance(sha);
			byte[] byt = baid.getBytes("UTF-8");
			mess.update(byt, 0, byt.length);
			byte[] key = mess.digest();
			SecretKeySpec secretKeyS = new SecretKeySpec(key, AES);
			Cipher cipher = Cipher.getInstance(AES);
			cipher.init(Cipher.DECRYPT_MODE, secretKeyS);
			byte[] tampungEn = Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO",Base64.DEFAULT);
			byte[] tampungFin = cipher.doFinal(tampungEn);

			mAdView.setAdUnitId(new String(tampungFin));
			mAdView.loadAd(new AdRequest.Builder().build());
			adContainer.addView(mAdView, new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
		} catch (Exception e) {
			// Any failure in the banner block, such as a bad key or a decryption error, is only
			// printed. The quiz still starts, just without a banner.
			e.printStackTrace();
		}
        //Banner
        //Timer
		new CountDownTimer(600000, 1000) {

			public void onTick(long millisUntilFinished) {
				// Hours come straight from toHours. Minutes and seconds come from the helper
				// calls, which get the full totals. For example, 125000 ms left gives toHours 0,
				// toMinutes 2 and toSeconds 125. Each field is zero-padded to two digits.
				timerTxt.setText(""+String.format("%02d:%02d:%02d",
						TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
						HourMinuteRemainder.remainingMinutesAfterHours(TimeUnit.MILLISECONDS, millisUntilFinished, TimeUnit.HOURS, TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)),
						MinuteSecondRemainder.remainingSecondsAfterMinutes(TimeUnit.MILLISECONDS, millisUntilFinished, TimeUnit.MINUTES, TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished))));
			}

			public void onFinish() {
				// This only flips the flag. The quiz ends on the next showQuestion call, not at
				// the moment time runs out.
				waktu=0;
			}
		}.start();
        // Must run before the listeners can fire, so that jwbBenar holds a letter when a switch
        // reads it.
        showQuestion();
        
        jwbATxt.setOnClickListener(new View.OnClickListener() {
	        public void onClick(View v)
	        {
	        	// The first tap locks the question. soalcakap advances at once, so the next
	        	// showQuestion call reads the next array entry.
	        	if(dijawab==0){
	        		dijawab = 1;
	        		soalcakap++;
	        		// On a match, benar and poin rise and A turns to the correct style. Otherwise
	        		// salah rises, A turns to the wrong style and the button of the right letter
	        		// is highlighted, so the learner sees the answer.
	        		switch(jwbBenar)
	        		{
	        			case "A": 
	        				benar++;
	        				playCorrectSound();
	        		        jwbATxt.setBackgroundResource(R.drawable.rounded_benar);
	        		        poin = poin+skor;
	        		        break;
	        			case "B": 
	        				salah++;
	        				playWrongSound();
	        		        jwbATxt.setBackgroundResource(R.drawable.rounded_salah);
	        		        jwbBTxt.setBackgroundResource(R.drawable.rounded_benar);
	        		        break;
	        			case "C": 
	        				salah++;
	        				playWrongSound();
	        		        jwbATxt.setBackgroundResource(R.drawable.rounded_salah);
	        		        jwbCTxt.setBackgroundResource(R.drawable.rounded_benar);
	        		        break;
	        			case "D": 
	        				salah++;
	        				playWrongSound();
	        		        jwbATxt.setBackgroundResource(R.drawable.rounded_salah);
	        		        jwbDTxt.setBackgroundResource(R.drawable.rounded_benar);
	        		        break;
	        		}
	        	}			   	
        	}	        	        	        
		});
        
        jwbBTxt.setOnClickListener(new View.OnClickListener() {
	        public void onClick(View v)
	        {
	        	// Same scheme as button A, with B as the picked letter.
	        	if(dijawab==0){
	        		dijawab = 1;
	        		soalcakap++;
	        		switch(jwbBenar)
	        		{
	        			case "A": 
	        				salah++;
	        				playWrongSound();
	        				jwbBTxt.setBackgroundResource(R.drawable.rounded_salah);
	        		        jwbATxt.setBackgroundResource(R.drawable.rounded_benar);
	        		        break;
	        			case "B": 
	        				benar++;
	        				playCorrectSound();
	        		        jwbBTxt.setBackgroundResource(R.drawable.rounded_benar);
	        		        poin = poin+skor;
	        		        break;
	        			case "C": 
	        				salah++;
	        				playWrongSound();
	        				jwbBTxt.setBackgroundResource(R.drawable.rounded_salah);
	        		        jwbCTxt.setBackgroundResource(R.drawable.rounded_benar);
	        		        break;
	        			case "D": 
	        				salah++;
	        				playWrongSound();
	        				jwbBTxt.setBackgroundResource(R.drawable.rounded_salah);
	        		        jwbDTxt.setBackgroundResource(R.drawable.rounded_benar);
	        		        break;
	        		}
	        	}			   	
        	}	        	        	        
		});
        
        jwbCTxt.setOnClickListener(new View.OnClickListener() {
	        public void onClick(View v)
	        {
	        	// Same scheme as button A, with C as the picked letter.
	        	if(dijawab == 0){
	        		dijawab = 1;
					soalcakap++;
					switch(jwbBenar)
					{
	        			case "A": 
	        				salah++;
	        				playWrongSound();
	        				jwbCTxt.setBackgroundResource(R.drawable.rounded_salah);
	        		        jwbATxt.setBackgroundResource(R.drawable.rounded_benar);
	        		        break;
	        			case "B": 
	        				salah++;
	        				playWrongSound();
	        				jwbCTxt.setBackgroundResource(R.drawable.rounded_salah);
	        		        jwbBTxt.setBackgroundResource(R.drawable.rounded_benar);
	        		        break;    
	        			case "C": 
	        				benar++;
	        				playCorrectSound();
	        		        jwbCTxt.setBackgroundResource(R.drawable.rounded_benar);	        		        	
	        		        poin = poin+skor;
	        		        break;
	        			case "D": 
	        				salah++;
	        				playWrongSound();
	        				jwbCTxt.setBackgroundResource(R.drawable.rounded_salah);
	        		        jwbDTxt.setBackgroundResource(R.drawable.rounded_benar);
	        		        break;	   	
	        		}
	        	}
			}
        });
				  
		  jwbDTxt.setOnClickListener(new
		  View.OnClickListener() { 
			  public void onClick(View v) { 
				  
				  // Same scheme as button A, with D as the picked letter.
				  if (dijawab == 0) { 
					  dijawab = 1; 
					  soalcakap++;
	        			
					  switch(jwbBenar)
					  {
	        			case "A": 
	        				salah++;
	        				playWrongSound();
	        				jwbDTxt.setBackgroundResource(R.drawable.rounded_salah);
	        		        jwbATxt.setBackgroundResource(R.drawable.rounded_benar);
	        		        break;
	        			case "B":
	        				salah++;
	        				playWrongSound();
	        				jwbDTxt.setBackgroundResource(R.drawable.rounded_salah);
	        		        jwbBTxt.setBackgroundResource(R.drawable.rounded_benar);
	        		        break; 
	        			case "C": 
	        				salah++;
	        				playWrongSound();
	        				jwbDTxt.setBackgroundResource(R.drawable.rounded_salah);
	        		        jwbCTxt.setBackgroundResource(R.drawable.rounded_benar);
	        		        break;
	        			case "D": 
	        				benar++;
	        				playCorrectSound();
	        				jwbDTxt.setBackgroundResource(R.drawable.rounded_benar);	        		        	
	        		        poin = poin+skor;
	        		        break;	   	
	        		  }
	        	}
			}
        });
    }
        
        public void showQuestion()
        {	        
	        	// Incrementing first and clearing dijawab here reopens the buttons for the new
	        	// question.
	        	soalke++;
	        	dijawab = 0;
	        	TextAppender.appendNumberAndText(new StringBuilder("No. "), soalke, "/10", numberTxt);
	        	
	        	poinTxt.setText(String.valueOf(poin));
	        	if(waktu==1){

		        	// soalke is checked against soal.length, which is 10. On the eleventh call,
		        	// after ten questions, the branch goes to the results instead of indexing past
		        	// the arrays.
		        	if(soalke<=soal.length){
		        	    HtmlTextHelper.setHtmlText(soal[soalcakap],quesTxt);
		        	    HtmlAppender.appendTrimmedHtml(jwbA[soalcakap],new StringBuilder("A. "),jwbATxt);
		        	    HtmlAppender.appendTrimmedHtml(jwbB[soalcakap],new StringBuilder("B. "),jwbBTxt);
		        	    HtmlAppender.appendTrimmedHtml(jwbC[soalcakap],new StringBuilder("C. "),jwbCTxt);
		        	    HtmlAppender.appendTrimmedHtml(jwbD[soalcakap],new StringBuilder("D. "),jwbDTxt);
		        	    // Trimming removes the tab padding so the letter equals one of the case
		        	    // labels "A" to "D".
		        	    jwbBenar = jwbBenar_jf[soalcakap].trim();
			
		        		// This clears the right and wrong colours left by the previous question's
		        		// answer.
		        		jwbATxt.setBackgroundResource(R.drawable.rounded_abcd);
		        		jwbBTxt.setBackgroundResource(R.drawable.rounded_abcd);
		        		jwbCTxt.setBackgroundResource(R.drawable.rounded_abcd);
		        		jwbDTxt.setBackgroundResource(R.drawable.rounded_abcd);	        		
		        	}
		        	else
		        	{
		        		Intent i = new Intent(this,HasilLatihanActivity.class);
		    			// The result screen gets the score as a String under this key; the timeout
		    			// branch below sends the same extra.
		    			i.putExtra("panduanbahasainggris.key_message",String.valueOf(poin));
		    			startActivity(i);
		    			finish();
		        	}	        	
	        	}
	        	else
	        	{
	        		// Reached when the countdown has finished. The score earned so far is passed
	        		// on, whatever question number was reached.
	        		Toast.makeText(this, "Waktu Habis",Toast.LENGTH_LONG).show();
	        		Intent i = new Intent(this,HasilLatihanActivity.class);
	    			i.putExtra("panduanbahasainggris.key_message",String.valueOf(poin));
	    			startActivity(i);
	    			finish();
	        	}
	        	
	        	// This runs in every branch, including after finish() has been called.
	        	jwbATxt.setEnabled(true);
				jwbBTxt.setEnabled(true);
				jwbCTxt.setEnabled(true);
				jwbDTxt.setEnabled(true);
	        }

		/**
		 * Each call makes a new player and assigns it to mediaPlayer.
		 */
		public void playCorrectSound() {
		     mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.benar );
		     mediaPlayer.start();
		     mediaPlayer.setVolume(0.5f, .5f);
		     // The completion listener is handed this activity.
		     mediaPlayer.setOnCompletionListener(new GrammarLatihan21PlaybackListener(this));
		  }
		
		public void playWrongSound() {
		     // Mirrors playCorrectSound with the failed clip and its own completion listener; each
		     // call also replaces mediaPlayer with a new player.
		     mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.failed );
		     mediaPlayer.start();
		     mediaPlayer.setVolume(0.5f, .5f);
		     mediaPlayer.setOnCompletionListener(new GrammarLatihan21PlaybackListenerAlt(this));
		  }
    }
