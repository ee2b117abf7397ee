/*
 * Runs a timed ten-question multiple-choice grammar quiz with a banner ad loaded at start.
 * onCreate binds the views, sets up the ad, starts a ten-minute countdown, shows the first
 * question through nextQuestion and only then attaches the four option click handlers. A click
 * grades the choice against correctAnswer, updates the counters and score, recolours the buttons
 * and plays a sound whose completion listener is given this activity. nextQuestion reads the
 * parallel arrays at questionIndex, and once all questions are used or the timer has ended it
 * opens HasilLatihanActivity with the score and finishes.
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

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

import androidx.appcompat.app.AppCompatActivity;

import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.lesson.GrammarLatihan20PlaybackListener;
import app.lesson.GrammarLatihan20PlaybackListenerAlt;
import app.lesson.HtmlAppender;
import app.lesson.HtmlTextHelper;

public class GrammarLatihan20Activity extends AppCompatActivity {
    /**
     * Reassigned on every sound, so it holds only the most recently created player.
     */
    public MediaPlayer mediaPlayer;

    @Override
    public void onBackPressed() {
        // AppHelper.handleBack() runs before finish() so its work happens while the activity is
        // still alive.
        AppHelper.handleBack();
        finish();
    }

    public TextView questionText, numberText, timerText;
    public TextView scoreText;
    public Button optionA, optionB, optionC, optionD;

    /**
     * Holds the trimmed letter for the current question, set in nextQuestion and matched by the
     * click handlers' switch statements; a value other than "A" to "D" would match no branch, so
     * nothing would be graded.
     */
    public String correctAnswer;
    /**
     * questionNumber counts shown questions from 1 and is raised in nextQuestion, while
     * questionIndex is raised by each answer click; with one click per question, questionIndex
     * equals questionNumber minus 1 whenever a question is displayed.
     */
    public int questionNumber = 0;
    /**
     * 0 while the current question is open and 1 after a click, so further clicks on any option
     * are ignored until nextQuestion resets it.
     */
    public int answered = 0;
    public int correctAnswers = 0;
    public int wrongAnswers = 0;
    /**
     * Stays 1 until the countdown's onFinish sets it to 0; it is read only in nextQuestion, so
     * expiry ends the quiz at the next question change rather than at once.
     */
    public int timeLeft = 1;
    public int score = 0;
    /**
     * Added to score for each correct answer, so ten correct answers give a score of 10.
     */
    public int point = 1;
    /**
     * questions, optA to optD and answer are parallel arrays read at the same questionIndex, so
     * each must keep ten entries in the same order.
     */
    public String[] questions = {
            "\tI want to be an interpreter, ..... I went to college.\t",
            "\tWe love hiking, ..... we also love camping.\t",
            "\tYou need to finish your homework, ..... else you will not pass the class.\t",
            "\tThat is a very useful rule, ..... it is difficult to remember.\t",
            "\tWe went fishing, camping, ..... hiking in the woods.\t",
            "\tWe can broil the chicken, ..... we can just eat leftovers.\t",
            "\tThe bus stopped ... the man got off.\t",
            "\tWe stayed at home ... watched a film.\t",
            "\tI wanted to buy a newspaper ... didn't have enough money.\t",
            "\tI have a lot of homework to do now ... I can't go to the cinema with you.\t"
    };


    public String[] optA = {
            "\tSo\t",
            "\tNor\t",
            "\tNor\t",
            "\tSo\t",
            "\tNor\t",
            "\tBut\t",
            "\tAnd\t",
            "\tAnd\t",
            "\tAnd\t",
            "\tAnd\t"
    };
    public String[] optB = {
            "\tAnd\t",
            "\tAnd\t",
            "\tAnd\t",
            "\tBut\t",
            "\tOr\t",
            "\tOr\t",
            "\tBut\t",
            "\tBut\t",
            "\tBut\t",
            "\tBut\t"
    };
    public String[] optC = {
            "\tBut\t",
            "\tOr \t",
            "\tOr\t",
            "\tOr \t",
            "\tAnd\t",
            "\tNor \t",
            "\tOr  \t",
            "\tOr  \t",
            "\tOr\t",
            "\tOr  \t"
    };
    public String[] optD = {
            "\tOr\t",
            "\tBut\t",
            "\tSo\t",
            "\tAnd\t",
            "\tBut\t",
            "\tSo\t",
            "\tSo\t",
            "\tSo\t",
            "\tSo\t",
            "\tSo\t"
    };
    /**
     * Entries are trimmed before use; for example "\tA  \t" becomes "A", so surrounding tabs and
     * spaces never affect matching.
     */
    public String[] answer = {
            "\tA  \t",
            "\tB\t",
            "\tC\t",
            "\tB\t",
            "\tC\t",
            "\tB\t",
            "\tA\t",
            "\tA\t",
            "\tB\t",
            "\tD\t"
    };
    public int questionIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_exercise01);

        questionText = findViewById(R.id.soal);
        timerText = findViewById(R.id.timer);
        optionA = findViewById(R.id.pilihanA);
        optionB = findViewById(R.id.pilihanB);
        optionC = findViewById(R.id.pilihanC);
        optionD = findViewById(R.id.pilihanD);
        scoreText = findViewById(R.id.poin);
        numberText = findViewById(R.id.nomor);

        // Any exception from key derivation, decryption or ad loading is caught and printed,
        // leaving the quiz running without a banner.
        try {
            LinearLayout adContainer = findViewById(R.id.adView);

            AdView bannerAdView = new AdView(this);
            bannerAdView.setAdSize(AdSize.BANNER);

// Key material for the ad unit ID
            String encryptedIDString = getString(R.string.banner_id);

// Key derivation
            MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
            // The UTF-8 bytes of the banner_id string resource are hashed with SHA-256, and the
            // 32-byte digest is used directly as the AES key.
            byte[] bytes = encryptedIDString.getBytes("UTF-8");
            sha256.update(bytes, 0, bytes.length);
            byte[] sha = sha256.digest();
            SecretKeySpec secretKeySpec = new SecretKeySpec(sha, "AES");

// AES decryption
            Cipher cipher = Cipher.getInstance("AES");
            // "AES" with no mode or padding uses the provider's default transformation; the Base64
            // data must match that key and default, otherwise doFinal throws and the catch block
            // absorbs it.
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);

// Decrypt the AdUnit ID
            byte[] decryptedBytes = cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT));
            // Built without a charset, so the bytes are decoded with the platform default.
            String adUnitId = new String(decryptedBytes);

// Set AdUnitId
            bannerAdView.setAdUnitId(adUnitId);

// Request ad
            AdRequest adRequest = new AdRequest.Builder().build();
            bannerAdView.loadAd(adRequest);

// Add view to container
            adContainer.addView(bannerAdView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // 600000 ms total with a 1000 ms interval gives a ten-minute countdown that ticks about
        // once per second.
        new CountDownTimer(600000,1000){
            @Override
            public void onTick(long millisUntilFinished) {
                // Each field subtracts the whole larger units to keep only the remainder; for
                // 125000 ms left, hours is 0, minutes is 2 − 0 = 2, seconds is 125 − 120 = 5,
                // shown as "00:02:05".
                timerText.setText("" + String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                        TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                        TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            @Override
            public void onFinish() {
                timeLeft = 0;
            }
        }.start();

        // Called before the listeners are attached so correctAnswer is already set when any click
        // reaches a switch.
        nextQuestion();

        // All four handlers follow one pattern and differ only in the chosen button: a correct
        // pick raises correctAnswers and score and gives that button rounded_benar; a wrong pick
        // raises wrongAnswers, gives it rounded_salah and marks the right option rounded_benar.
        // None of them calls nextQuestion.
        optionA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    // Advanced here, before the next question is requested, so the following
                    // nextQuestion call reads the next entry of each array.
                    questionIndex++;

                    // Check selected answer with the correct answer
                    switch (correctAnswer) {
                        case "A":
                            ++correctAnswers;
                            playCorrectSound();
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            score += point;
                            break;
                        case "B":
                            ++wrongAnswers;
                            playWrongSound();
                            optionA.setBackgroundResource(R.drawable.rounded_salah);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            ++wrongAnswers;
                            playWrongSound();
                            optionA.setBackgroundResource(R.drawable.rounded_salah);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            ++wrongAnswers;
                            playWrongSound();
                            optionA.setBackgroundResource(R.drawable.rounded_salah);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        optionB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;

                    // Check selected answer with the correct answer
                    switch (correctAnswer) {
                        case "A":
                            wrongAnswers++;
                            playWrongSound();
                            optionB.setBackgroundResource(R.drawable.rounded_salah);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            ++correctAnswers;
                            playCorrectSound();
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            score += point;
                            break;
                        case "C":
                            ++wrongAnswers;
                            playWrongSound();
                            optionB.setBackgroundResource(R.drawable.rounded_salah);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            ++wrongAnswers;
                            playWrongSound();
                            optionB.setBackgroundResource(R.drawable.rounded_salah);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        optionC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;

                    // Check selected answer with the correct answer
                    switch (correctAnswer) {
                        case "A":
                            ++wrongAnswers;
                            playWrongSound();
                            optionC.setBackgroundResource(R.drawable.rounded_salah);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            ++wrongAnswers;
                            playWrongSound();
                            optionC.setBackgroundResource(R.drawable.rounded_salah);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            ++correctAnswers;
                            playCorrectSound();
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            score += point;
                            break;
                        case "D":
                            ++wrongAnswers;
                            playWrongSound();
                            optionC.setBackgroundResource(R.drawable.rounded_salah);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        optionD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;

                    // Check selected answer with the correct answer
                    switch (correctAnswer) {
                        case "A":
                            ++wrongAnswers;
                            playWrongSound();
                            optionD.setBackgroundResource(R.drawable.rounded_salah);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            ++wrongAnswers;
                            playWrongSound();
                            optionD.setBackgroundResource(R.drawable.rounded_salah);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            ++wrongAnswers;
                            playWrongSound();
                            optionD.setBackgroundResource(R.drawable.rounded_salah);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            ++correctAnswers;
                            playCorrectSound();
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            score += point;
                            break;
                    }
                }
            }
        });

    }

    public void nextQuestion() {
        questionNumber++;
        answered = 0;

        // The total is a fixed "10", which matches the length of the question arrays.
        numberText.setText("No. " + questionNumber + "/" + "10");
        // Shows the score from all answers given so far, before the new question is displayed.
        scoreText.setText(String.valueOf(score));

        if (timeLeft == 1) {
            // questionNumber 1 through 10 show indices 0 through 9; the eleventh call finds 11 >
            // 10 and goes to the results branch.
            if (questionNumber <= questions.length) {
                HtmlTextHelper.setHtmlText(questions[questionIndex], questionText);
                HtmlAppender.appendTrimmedHtml(optA[questionIndex], new StringBuilder("A. "), optionA);
                HtmlAppender.appendTrimmedHtml(optB[questionIndex], new StringBuilder("B. "), optionB);
                HtmlAppender.appendTrimmedHtml(optC[questionIndex], new StringBuilder("C. "), optionC);
                HtmlAppender.appendTrimmedHtml(optD[questionIndex], new StringBuilder("D. "), optionD);

                correctAnswer = answer[questionIndex].trim();

                // Resets all four buttons to rounded_abcd, clearing the correct and wrong colours
                // left by the previous answer.
                optionA.setBackgroundResource(R.drawable.rounded_abcd);
                optionB.setBackgroundResource(R.drawable.rounded_abcd);
                optionC.setBackgroundResource(R.drawable.rounded_abcd);
                optionD.setBackgroundResource(R.drawable.rounded_abcd);

            } else {
                Intent intent = new Intent(this, HasilLatihanActivity.class);
                // The score travels as a String under this key, so the results screen receives
                // text, not an int.
                intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
                startActivity(intent);
                finish();
            }
        } else {
            // The timeout path shows the toast and then hands the score to the same results screen
            // as a normal finish.
            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(this, HasilLatihanActivity.class);
            intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
            startActivity(intent);
            finish();
        }

        // Runs on every call, including after a results branch has already called finish.
        optionA.setEnabled(true);
        optionB.setEnabled(true);
        optionC.setEnabled(true);
        optionD.setEnabled(true);
    }

    public void playCorrectSound() {
        // A new player is created from R.raw.benar on each call; the 0.5 volume for both channels
        // is applied right after start, and the completion listener receives this activity.
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.benar);
        float vol = (float) (0.5);
        mediaPlayer.start();
        mediaPlayer.setVolume(vol, vol);
        mediaPlayer.setOnCompletionListener(new GrammarLatihan20PlaybackListener(this));
    }

    public void playWrongSound() {
        // Same flow as playCorrectSound, but with R.raw.failed and the Alt completion listener.
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.failed);
        float vol = (float) (0.5);
        mediaPlayer.start();
        mediaPlayer.setVolume(vol, vol);
        mediaPlayer.setOnCompletionListener(new GrammarLatihan20PlaybackListenerAlt(this));

    }

}
