/*
 * Runs a timed ten-question multiple-choice quiz screen. Parallel arrays hold each question, its
 * four option texts and its answer letter, and showNextQuestion loads the entry at questionIndex
 * into one text view and four buttons. Each option button's listener grades one tap against
 * correctAnswer, updates the counters and score, recolours the tapped and correct buttons, and
 * plays a sound whose completion listener is built with this activity. A ten-minute CountDownTimer
 * updates the clock text and, when it ends, clears timeRunning, which showNextQuestion checks on
 * its next call. When the questions run out or time is up, the score goes as a string extra to
 * HasilLatihanActivity and this activity finishes.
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

import app.lesson.Exercise06CompletionListener;
import app.lesson.Exercise06PlaybackListener;
import app.lesson.HtmlTextHelper;
import app.lesson.HtmlAppender;
import app.lesson.TextAppender;

public class Exercise06Activity extends AppCompatActivity {
    public Button optionAButton;  // A.
    public Button optionBButton; // B.
    public Button optionCButton; // C.
    public Button optionDButton; // D.
    public TextView questionText; // Soal
    public TextView questionNumberText; // Nomor soal
    public TextView scoreText; // Score
    public TextView timerText;// Timer
    /**
     * Holds the player from the most recent sound call; each playCorrectSound or playWrongSound
     * call replaces it with a newly created player.
     */
    public MediaPlayer aplayer;

    /**
     * One-based number of the question on screen, raised at the start of every showNextQuestion
     * call; it reaches 11 on the call after the tenth answer, and that ends the quiz.
     */
    public int questionCount = 0;

    //Pertanyaan
    public String questions[] = {"\tIt started to rain while she \u2026\u2026.. the flowers in her garden\t","\tThe students \u2026\u2026. Cards whe teacher came\t"
            ,"\tHe met a lot of friendly people while He \u2026\u2026. in Bali\t","\tWe \u2026\u2026. At the breakfast table when the doorbell rang\t"
            ,"\tAt 7 pm yesterday, we \u2026\u2026.. to music\t","\tWhy \u2026\u2026. on a chair when I came into the room ?\t"
            ,"\tHe \u2026.. in Russia when the revolution started\t","\tWhat \u2026\u2026 at 10 pm last night ?\t"
            ,"\tWe \u2026\u2026. Tennis when John hurt his ankle\t","\tSusi \u2026\u2026 a film when she heard the noise\t"};

    //Pilihan A
    public String optionATexts[] = {"\tWere watering\t","\tWas play\t","\tWas worked\t","\tWas sitting\t","\tWas listen\t","\tWere you stand\t"
            ,"\tWas living\t","\tThey doing\t","\tWas playing\t","\tWas watch\t"};

    //Pilihan B
    public String optionBTexts[] = { "\tWatering\t","\tWere play\t","\tWorked\t","\tWere sitting\t","\tWere listened\t","\tWas you stand\t"
            ,"\tWere living\t","\tWas doing\t","\tWas played\t","\tWas watched\t"};

    //Pilihan C
    public String optionCTexts[] = { "\tWas water\t","\tWas playing\t","\tWas working\t","\tWas sit\t","\tWas listened\t","\tWere you standing\t"
            ,"\tAre living\t","\tWere they doing\t","\tWere playing\t","\tWas watching\t"};

    //Pilihan D
    public String optionDTexts[] = { "\tWas watering\t","\tWere playing\t","\tWere working\t","\tWere sit\t","\tWere listening\t","\tWas you standing\t"
            ,"\tIs living\t","\tWas they doing\t","\tWere play\t","\tWere watching\t"};

    //Jawaban
    public String answers[] = {"\tD\t","\tD\t","\tC\t","\tB\t","\tD\t","\tC\t","\tA\t","\tC\t","\tC\t","\tC\t"};
    /**
     * Answer letter for the question on screen with its tabs trimmed, so "\tD\t" becomes "D" and
     * matches the switch cases in the click listeners; showNextQuestion sets it before any
     * listener is attached.
     */
    public String correctAnswer;
    /**
     * Zero-based index into the five parallel arrays, advanced by a click rather than by
     * showNextQuestion. Trace: the first load uses index 0 with questionCount 1, a tap moves the
     * index to 1, and the next load uses index 1 with questionCount 2.
     */
    public int questionIndex = 0;
    /**
     * With one point per question and ten questions, score stays between 0 and 10.
     */
    public int pointsPerQuestion = 1;
    public int score = 0;
    /**
     * Gate with values 0 and 1: set to 1 by the first tap so later taps on the same question are
     * ignored, and reset to 0 only by showNextQuestion.
     */
    public int answered = 0;
    public int correctCount = 0;
    public int wrongCount = 0;
    /**
     * Stays 1 while the countdown runs and becomes 0 in onFinish; only showNextQuestion reads it.
     */
    public int timeRunning = 1;

    @Override
    public void onBackPressed(){
        AppHelper.handleBack();
        // Leaves the quiz without opening the result screen, so no score is passed on.
        finish();;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise01);
        questionText = findViewById(R.id.soal);
        timerText = findViewById(R.id.timer);
        optionAButton = findViewById(R.id.pilihanA);
        optionBButton = findViewById(R.id.pilihanB);
        optionCButton = findViewById(R.id.pilihanC);
        optionDButton = findViewById(R.id.pilihanD);
        scoreText = findViewById(R.id.poin);
        questionNumberText = findViewById(R.id.nomor);

        // Any failure in hashing, decrypting or loading the banner only prints a stack trace, so
        // the quiz below still starts.
        try {
            LinearLayout layout = findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            String bannerId = getString(R.string.banner_id);

            // The AES key is the 32-byte SHA-256 digest of the banner_id resource's UTF-8 bytes,
            // so changing that resource changes the key and the decrypted unit id.
            MessageDigest adKeyBytes = MessageDigest.getInstance("SHA-256");
            byte[] keyId = bannerId.getBytes("UTF-8");
            adKeyBytes.update(keyId, 0, keyId.length);
            byte[] adKey = adKeyBytes.digest();
            SecretKeySpec bannerKey = new SecretKeySpec(adKey, "AES");
            // "AES" with no mode or padding uses the provider's default transformation, and the
            // decrypted bytes become a String in the platform default charset.
            Cipher adKeyCipher = Cipher.getInstance("AES");
            adKeyCipher.init(Cipher.DECRYPT_MODE, bannerKey);
            byte[] encryptedAdUnit = Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT);
            String adUnitId = new String(adKeyCipher.doFinal(encryptedAdUnit));
            adView.setAdUnitId(adUnitId);

            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            // The banner fills the container's width and takes only the height it needs.
            layout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }


        //Timer
        new CountDownTimer(600000, 1000) {
            // Splits the remaining milliseconds into hours, minutes left after whole hours, and
            // seconds left after whole minutes. Example: 125000 ms gives 0 hours, 2 minus 0
            // minutes and 125 minus 120 seconds, shown as "00:02:05".
            public void onTick(long millisUntilFinished) {
                timerText.setText("" + String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            // Only the flag changes here; the current question stays on screen and the result
            // screen opens on the next showNextQuestion call.
            public void onFinish() {
                timeRunning = 0;
            }
        }.start();

        // Must run before the listeners are attached, because it sets correctAnswer, which every
        // click handler switches on.
        showNextQuestion();

        optionAButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    // Advanced before grading so the following showNextQuestion reads the next
                    // entry; the grading below still uses correctAnswer from the current question.
                    questionIndex++;
                    // On a match the tapped button gets the rounded_benar background and score
                    // gains pointsPerQuestion. Otherwise the tapped button gets rounded_salah and
                    // the button for the correct letter gets rounded_benar, so the player sees the
                    // right answer.
                    switch (correctAnswer) {
                        case "A":
                            correctCount++;
                            playCorrectSound();
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerQuestion;
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound();
                            optionAButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound();
                            optionAButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound();
                            optionAButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // Same grading as option A, with B as the tapped button.
        optionBButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;
                    switch (correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound();
                            optionBButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            correctCount++;
                            playCorrectSound();
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerQuestion;
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound();
                            optionBButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound();
                            optionBButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // Same grading as option A, with C as the tapped button.
        optionCButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;
                    switch (correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound();
                            optionCButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound();
                            optionCButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            correctCount++;
                            playCorrectSound();
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerQuestion;
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound();
                            optionCButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // Same grading as option A, with D as the tapped button.
        optionDButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;
                    switch (correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound();
                            optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound();
                            optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound();
                            optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            correctCount++;
                            playCorrectSound();
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerQuestion;
                            break;
                    }
                }
            }
        });
    }
    /**
     * Advances to the next question or ends the quiz. It counts the question, clears the answered
     * gate, refreshes the number and score texts, then either loads the entry at questionIndex or
     * sends the score to the result screen.
     */
    public void showNextQuestion() {
        questionCount++;
        answered = 0;
        // The denominator is the fixed text "/10", so it matches the ten entries in the arrays.
        TextAppender.appendNumberAndText(new StringBuilder("No. "),questionCount,"/10",questionNumberText);
        scoreText.setText(String.valueOf(score));
        Intent intent;
        // Time is checked before the question count, so once the countdown has finished the next
        // call ends the quiz even if questions remain.
        if (timeRunning == 1) {
            // With ten questions, counts 1 to 10 load a question and 11 goes to the result screen.
            if (questionCount <= questions.length) {
                HtmlTextHelper.setHtmlText(questions[questionIndex], questionText);
                HtmlAppender.appendTrimmedHtml(optionATexts[questionIndex], new StringBuilder("A. "), optionAButton);
                HtmlAppender.appendTrimmedHtml(optionBTexts[questionIndex], new StringBuilder("B. "), optionBButton);
                HtmlAppender.appendTrimmedHtml(optionCTexts[questionIndex], new StringBuilder("C. "), optionCButton);
                HtmlAppender.appendTrimmedHtml(optionDTexts[questionIndex], new StringBuilder("D. "), optionDButton);
                correctAnswer = answers[questionIndex].trim();
                // Resets all four buttons to the neutral background, clearing the colours from
                // grading the previous question.
                optionAButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionBButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionCButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionDButton.setBackgroundResource(R.drawable.rounded_abcd);
            } else {
                intent = new Intent(Exercise06Activity.this,HasilLatihanActivity.class);
                // The score goes as a String under this key, the same key and form used in the
                // timeout branch below.
                intent.putExtra("panduanbahasainggris.key_message",String.valueOf(score));
                startActivity(intent);
                finish();
            }
        } else {
            // Shows a long toast before opening the result screen with the score reached so far.
            Toast.makeText(Exercise06Activity.this,"Waktu Habis",Toast.LENGTH_LONG).show();
            intent = new Intent(Exercise06Activity.this,HasilLatihanActivity.class);
            intent.putExtra("panduanbahasainggris.key_message",String.valueOf(score));
            startActivity(intent);
            finish();
        }
        // Re-enables all four buttons for the next question; nothing in this class disables them.
        optionAButton.setEnabled(true);
        optionBButton.setEnabled(true);
        optionCButton.setEnabled(true);
        optionDButton.setEnabled(true);
    }
    /**
     * Plays the correct-answer sound at half volume and gives this activity to the completion
     * listener that handles the end of playback.
     */
    public void playCorrectSound() {
        // The create call prepares the sound, so start can follow directly.
        aplayer = MediaPlayer.create(getBaseContext(), R.raw.benar);
        aplayer.start();
        // Half volume on both the left and right channels.
        aplayer.setVolume(0.5f, 0.5f);
        aplayer.setOnCompletionListener(new Exercise06CompletionListener(Exercise06Activity.this));
    }
    /**
     * Same steps as playCorrectSound, but with the failed sound and a different completion
     * listener class.
     */
    public void playWrongSound() {
        aplayer = MediaPlayer.create(getBaseContext(), R.raw.failed);
        aplayer.start();
        aplayer.setVolume(0.5f, 0.5f);
        aplayer.setOnCompletionListener(new Exercise06PlaybackListener(Exercise06Activity.this));
    }
}
