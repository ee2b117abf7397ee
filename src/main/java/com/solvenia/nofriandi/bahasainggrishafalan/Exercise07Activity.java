/*
 * Runs a ten-question multiple-choice quiz screen with a ten-minute countdown, a banner ad and a
 * sound after each answer. The question, option and answer-key arrays are parallel, and
 * showNextQuestion loads the entry at index answeredCount, reopens the question and stores its
 * trimmed key. Each of the four button listeners accepts only the first tap per question, compares
 * its letter with answerKey, updates the counters and score, sets the chosen and correct buttons'
 * backgrounds and plays a sound whose completion listener is built with this activity. When
 * questionNumber passes the number of questions, or the timer has ended, showNextQuestion opens
 * HasilLatihanActivity with the score and closes this screen.
 */
package com.solvenia.nofriandi.bahasainggrishafalan;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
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

import app.lesson.Exercise07CompletionListener;
import app.lesson.Exercise07CompletionListener2;
import app.lesson.HourMinuteRemainder;
import app.lesson.HtmlAppender;
import app.lesson.HtmlTextHelper;
import app.lesson.MinuteSecondRemainder;

public class Exercise07Activity extends AppCompatActivity {

	
	/**
	 * Per-question gate: 0 while the current question is open, set to 1 by the first accepted tap
	 * so later taps do nothing, and reset to 0 by showNextQuestion.
	 */
	public int answered = 0;
	public int correctCount = 0;  // Counter for correct answers
	public int wrongCount = 0; 
	/**
	 * Starts at 1 and is set to 0 only by the countdown's onFinish; it is read only in
	 * showNextQuestion, so an expired timer ends the quiz when the next question would load, not
	 * in the middle of a question.
	 */
	public int timeActive = 1;
    /**
     * Answer key per question, at the same index as questions and the option arrays; the tabs are
     * removed by trim before comparing, so "\tB\t" becomes "B" and matches case "B" in the
     * listeners.
     */
    public String[] answers = {
            "\tB\t",
            "\tB\t",
            "\tA\t",
            "\tA\t",
            "\tB\t",
            "\tB\t",
            "\tA\t",
            "\tB\t",
            "\tA\t",
            "\tB\t"
    };
	/**
	 * Added to score once for each correct answer, so with 1 the final score equals correctCount.
	 */
	public int pointsPerCorrect = 1;
	public int score = 0;
	public TextView questionText;
	public TextView timerText;
	public TextView scoreText;
	public TextView nomorText;
	public Button buttonA, buttonB, buttonC, buttonD;
	
	/**
	 * Holds the trimmed key of the question on screen; each listener's switch compares its own
	 * letter against it.
	 */
	public String answerKey;
	/**
	 * Incremented once per accepted tap and used as the array index in showNextQuestion, so the
	 * question loaded next is the one after the last answered; 0 loads index 0.
	 */
	public int answeredCount = 0;
	/**
	 * Incremented on every showNextQuestion call, shown as "No. n/10" and compared with
	 * questions.length to decide when the quiz ends.
	 */
	public int questionNumber = 0;
	/**
	 * Holds the most recently created player; each call to playCorrectSound or playWrongSound
	 * replaces the reference with a new player.
	 */
	public MediaPlayer mediaPlayer;
	
    /**
     * Question sentences; all five arrays must keep the same length and order, because index i in
     * each describes the same question and questions.length sets the end condition.
     */
    public String[] questions = {
            "\tThe storm destroyed the house that we \u2026.\u2026\t",
            "\tHe \u2026\u2026.. to Cape town before 1997.\t",
            "\tWhen she went out to party, she \u2026\u2026. Her homework.\t",
            "\tMy brother ate all of the cake that our mom \u2026\u2026\t",
            "\tThe waiter bought a drink that I \u2026\u2026.\t",
            "\tI could not remember the poem we \u2026\u2026.. the week before\t",
            "\tThey \u2026\u2026. Their bikes before they met their friend.\t",
            "\tI was very tired because \u2026\u2026. to much\t",
			"\tAfter Eric \u2026\u2026. Breakfast he phoned his friends.\t",
			"\tShe watched a video after the children \u2026\u2026.. to bed.\t"
			
    };
	
    /**
     * Text for choice A of each question, shown with the prefix "A. "; optionsB, optionsC and
     * optionsD follow the same indexing.
     */
    public String[] optionsA = {
            "\tHad build\t",
            "\tNot been\t",
            "\tHad already done\t",
            "\tHad made\t",
            "\tHad ordered not\t",
            "\tHad learn\t",
            "\tHad ridden\t",
            "\tHas studied\t",
            "\tHad made\t",
			"\tHad go\t"
    };	
	
    public String[] optionsB = {
            "\tHad built\t",
            "\tHad not been\t",
            "\tHad done already\t",
            "\tHad make\t",
            "\tHad not ordered\t",
            "\tHad learned\t",
            "\tHad ride\t",
            "\tHad studied\t",
            "\tHad make\t",
			"\tHad gone\t"
    };	
	
    public String[] optionsC = {
            "\tDo\t",
            "\tAre\t",
            "\tAre\t",
            "\tAre\t",
            "\tare\t",
            "\tIs\t",
            "\tIs\t",
            "\tAre\t",
            "\tAm\t",
			"\tAm\t"
    };
	
    public String[] optionsD = {
            "\tAm\t",
            "\tAm\t",
            "\tAm\t",
            "\tAm\t",
            "\tIs\t",
            "\tAm\t",
            "\tAm\t",
            "\tIs\t",
            "\tAre\t",
			"\tIs\t"
    };
	
	


	
	
	
	@Override
	public void onBackPressed() {
		// finish() alone closes the screen here, since super.onBackPressed() is not called.
		AppHelper.handleBack();
		finish();
	}

	
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_exercise01);
        
	    questionText = findViewById(R.id.soal);
		timerText = findViewById(R.id.timer);
	    buttonA = findViewById(R.id.pilihanA);
		buttonB = findViewById(R.id.pilihanB);
		buttonC = findViewById(R.id.pilihanC);
		buttonD = findViewById(R.id.pilihanD);
		scoreText = findViewById(R.id.poin);
		nomorText = findViewById(R.id.nomor);
	

        // Banner setup sits in a try block, so any failure here (cipher errors, a missing
        // container) is only printed and the quiz still runs without the ad.
        try {
			LinearLayout layout = findViewById(R.id.adView);
			AdView bv = new AdView(this); 				
			bv.setAdSize(AdSize.BANNER); 
	
			String adIDStr = this.getString(R.string.banner_id);
			
			// The AES key is the 32-byte SHA-256 digest of the banner_id string resource, so
			// changing that resource changes the key.
			MessageDigest md = MessageDigest.getInstance("SHA-256");
			md.update(adIDStr.getBytes("UTF-8"));

			SecretKeySpec aesKey = new SecretKeySpec(md.digest(), "AES");
			// "AES" with no mode or padding uses the provider's default mode and padding, which
			// must match how the ciphertext was produced.
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.DECRYPT_MODE, aesKey);
			// The Base64 text is decoded, decrypted, and the bytes are turned into a String with
			// the platform default charset.
			String decrypted = new String(cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT)));
				
			// The decrypted text becomes the ad unit ID, which has to be set before loadAd is
			// called.
			bv.setAdUnitId(decrypted);			

			AdRequest ar = new AdRequest.Builder().build(); 
			bv.loadAd(ar); 				

			layout.addView(bv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 
                       LinearLayout.LayoutParams.WRAP_CONTENT)); 
		} catch (Exception ed){
			ed.printStackTrace();
		}

		
		// 600000 ms is ten minutes, with a tick every 1000 ms updating the timer label.
		new CountDownTimer(600000, 1000) {

			public void onTick(long millisUntilFinished) {
				// Formats hh:mm:ss; hours come straight from TimeUnit, e.g. 125000 ms gives 0
				// hours, and the minute and second fields come from the helpers, which receive the
				// total minutes (2) and total seconds (125).
				timerText.setText(""+String.format("%02d:%02d:%02d", 
				TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
				HourMinuteRemainder.remainingMinutesAfterHours(TimeUnit.MILLISECONDS, millisUntilFinished, TimeUnit.HOURS, TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)),
				MinuteSecondRemainder.remainingSecondsAfterMinutes(TimeUnit.MILLISECONDS, millisUntilFinished, TimeUnit.MINUTES, TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished))));
			}

			public void onFinish() {
				// Sets only the flag; nothing changes on screen until showNextQuestion runs again.
				timeActive=0;
			}
		}.start();
		
		// Loads the first question before the listeners are attached: questionNumber becomes 1 and
		// index 0 is shown.
		showNextQuestion();
		
		// Each of the four listeners follows the same pattern: it acts only when answered is 0,
		// closes the question, counts the answer in answeredCount, then branches on answerKey.
		buttonA.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if(answered == 0){
				answered = 1;
				answeredCount++;
				
				 // Example: with key "C", tapping A adds 1 to wrongCount, plays the wrong sound,
				 // sets A to rounded_salah and C to rounded_benar; a key outside A to D runs no
				 // case but the answer is still counted.
				 switch (answerKey) {
				 
				 // Only the case matching this button's letter adds to correctCount and score.
				 case "A":
				     correctCount++; // Increment correct count when answer is correct
					 playCorrectSound();
					 buttonA.setBackgroundResource(R.drawable.rounded_benar);
					 score = score + pointsPerCorrect;
				 break;
				 
				 case "B":
				     wrongCount++;       // Increment wrong count when answer is wrong.
					 playWrongSound();
					 buttonA.setBackgroundResource(R.drawable.rounded_salah);
					 buttonB.setBackgroundResource(R.drawable.rounded_benar);
				 break;
				 
				 case "C":
				     wrongCount++;       // Increment wrong count when answer is wrong.
					 playWrongSound();
					 buttonA.setBackgroundResource(R.drawable.rounded_salah);
					 buttonC.setBackgroundResource(R.drawable.rounded_benar);
				 break;
				 
				 case "D":
				     wrongCount++;       // Increment wrong count when answer is wrong.
					 playWrongSound();
					 buttonA.setBackgroundResource(R.drawable.rounded_salah);
					 buttonD.setBackgroundResource(R.drawable.rounded_benar);
				 break;
				}
				
				}				
			}
		});
		
		// Same as button A's listener, with B as the letter that scores.
		buttonB.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if(answered == 0){
				answered = 1;
				answeredCount++;
				
				 switch (answerKey) {
				 
				 case "A":
				     wrongCount++;       // Increment wrong count when answer is wrong.
					 playWrongSound();
					 buttonB.setBackgroundResource(R.drawable.rounded_salah);
					 buttonA.setBackgroundResource(R.drawable.rounded_benar);
				 break;
				 
				 case "B":
				     correctCount++; // Increment correct count when answer is correct
					 playCorrectSound();
					 buttonB.setBackgroundResource(R.drawable.rounded_benar);
					 score = score + pointsPerCorrect;
				 break;
				 
				 case "C":
				     wrongCount++;       // Increment wrong count when answer is wrong.
					 playWrongSound();
					 buttonB.setBackgroundResource(R.drawable.rounded_salah);
					 buttonC.setBackgroundResource(R.drawable.rounded_benar);
				 break;
				 
				 case "D":
				     wrongCount++;       // Increment wrong count when answer is wrong.
					 playWrongSound();
					 buttonB.setBackgroundResource(R.drawable.rounded_salah);
					 buttonD.setBackgroundResource(R.drawable.rounded_benar);
				 break;
				}
				}			
			}
		});
		
		// Same as button A's listener, with C as the letter that scores.
		buttonC.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if(answered == 0){
				answered = 1;
				answeredCount++;
				
				 switch (answerKey) {
				 
				 case "A":
				     wrongCount++;       // Increment wrong count when answer is wrong.
					 playWrongSound();
					 buttonC.setBackgroundResource(R.drawable.rounded_salah);
					 buttonA.setBackgroundResource(R.drawable.rounded_benar);
				 break;
				 
				 case "B":
				     wrongCount++;       // Increment wrong count when answer is wrong.
					 playWrongSound();
					 buttonC.setBackgroundResource(R.drawable.rounded_salah);
					 buttonB.setBackgroundResource(R.drawable.rounded_benar);
				 break;
				 
				 case "C":
				     correctCount++; // Increment correct count when answer is correct
					 playCorrectSound();
					 buttonC.setBackgroundResource(R.drawable.rounded_benar);
					 score = score + pointsPerCorrect;
				 break;
				 
				 case "D":
				     wrongCount++;       // Increment wrong count when answer is wrong.
					 playWrongSound();
					 buttonC.setBackgroundResource(R.drawable.rounded_salah);
					 buttonD.setBackgroundResource(R.drawable.rounded_benar);
				 break;
				}
				
				}			
			}
		});
		
		// Same as button A's listener, with D as the letter that scores.
		buttonD.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				if(answered == 0){
				answered = 1;
				answeredCount++;
				
				 switch (answerKey) {
				 
				 case "A":
				     wrongCount++;       // Increment wrong count when answer is wrong.
					 playWrongSound();
					 buttonD.setBackgroundResource(R.drawable.rounded_salah);
					 buttonA.setBackgroundResource(R.drawable.rounded_benar);
				 break;
				 
				 case "B":
				     wrongCount++;       // Increment wrong count when answer is wrong.
					 playWrongSound();
					 buttonD.setBackgroundResource(R.drawable.rounded_salah);
					 buttonB.setBackgroundResource(R.drawable.rounded_benar);
				 break;
				 
				 case "C":
				     wrongCount++;       // Increment wrong count when answer is wrong.
					 playWrongSound();
					 buttonD.setBackgroundResource(R.drawable.rounded_salah);
					 buttonC.setBackgroundResource(R.drawable.rounded_benar);
				 break;
				 
				 case "D":
				     correctCount++; // Increment correct count when answer is correct
					 playCorrectSound();
					 buttonD.setBackgroundResource(R.drawable.rounded_benar);
					 score = score + pointsPerCorrect;
				 break;
				}
				
				}			
			}
		});
            
    }
	/**
	 * Advances the quiz one step and either fills the screen with the next question or, when no
	 * question is left or time is up, opens the results screen.
	 */
	public void showNextQuestion(){
	
		questionNumber++;
		answered = 0;	
		nomorText.setText("No. " + questionNumber + "/10");
		// Shows the score before branching, so the label is current both for the next question and
		// just before leaving.
		scoreText.setText(String.valueOf(score));
	   
        
	    // Both must hold: with 10 questions, the 11th call, or any call after the timer finished,
	    // takes the else branch.
	    if ((questionNumber <= questions.length) && (timeActive == 1)) {
	       	// Indexed by answeredCount, not questionNumber, so the question shown follows the
	       	// number of answers given.
	       	HtmlTextHelper.setHtmlText(questions[answeredCount], questionText);
			HtmlAppender.appendTrimmedHtml(optionsA[answeredCount], new StringBuilder("A. "), buttonA);
			HtmlAppender.appendTrimmedHtml(optionsB[answeredCount], new StringBuilder("B. "), buttonB);
			HtmlAppender.appendTrimmedHtml(optionsC[answeredCount], new StringBuilder("C. "), buttonC);
			HtmlAppender.appendTrimmedHtml(optionsD[answeredCount], new StringBuilder("D. "), buttonD);
			
			// The stored key is trimmed here so the listeners compare plain letters.
			answerKey = answers[answeredCount].trim();
			
			// Clears the backgrounds the previous answer set on the buttons.
			buttonA.setBackgroundResource(R.drawable.rounded_abcd);
			buttonB.setBackgroundResource(R.drawable.rounded_abcd);
			buttonC.setBackgroundResource(R.drawable.rounded_abcd);
			buttonD.setBackgroundResource(R.drawable.rounded_abcd);	  
		}
        else
        {	
		    // Only when time has run out does a toast appear; finishing all questions goes
		    // straight to the results.
		    if (timeActive == 1) {	
			} else {
				Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
			}
			
	    	Intent mainIntent = new Intent(Exercise07Activity.this, HasilLatihanActivity.class);
			// The score travels as a String extra under the key
			// "panduanbahasainggris.key_message".
			mainIntent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
	    	Exercise07Activity.this.startActivity(mainIntent);
			// Closing this activity keeps the finished quiz off the back stack.
			finish();
        }
	    // Runs on both paths, so the buttons are enabled again after every call.
	    buttonA.setEnabled(true);
		buttonB.setEnabled(true);
		buttonC.setEnabled(true);
		buttonD.setEnabled(true);
	}
	
    /**
     * MediaPlayer.create returns a prepared player, so start can be called at once, and the volume
     * is set just after playback begins.
     */
    public void playCorrectSound(){
		mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.benar);
		mediaPlayer.start(); // no need to call prepare(); create() does that for you
		
		// Set half volume for both left and right channels
		mediaPlayer.setVolume(0.5f, 0.5f);
		 
		// The completion listener receives this activity, so whatever runs after the sound can
		// reach the quiz state.
		mediaPlayer.setOnCompletionListener(new Exercise07CompletionListener(this));
		
	}
	/**
	 * Same steps as playCorrectSound, with the failed sound and Exercise07CompletionListener2.
	 */
	public void playWrongSound(){
		mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.failed);
		mediaPlayer.start(); // no need to call prepare(); create() does that for you
		 
		// Set half volume for both left and right channels
		mediaPlayer.setVolume(0.5f, 0.5f);
		
		mediaPlayer.setOnCompletionListener(new Exercise07CompletionListener2(this));
	
	}
	
}
