/*
 * Runs a timed ten-question multiple-choice quiz on one English tense, with a banner ad placed
 * into the layout. The parallel arrays hold, at the same index, each question, its four option
 * texts and its answer letter, and showQuestion copies the entries at questionIndex into the
 * views. A tap on an option button grades it against correctAnswer, colors the buttons, updates
 * the counters and plays a clip; the clip's completion listener calls showQuestion, so the end of
 * the sound is what moves the quiz on. After the last question, or once the ten-minute timer has
 * run out, the score goes as a string extra to HasilLatihanActivity and this screen finishes.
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

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import app.lesson.HtmlAppender;
import app.lesson.HtmlTextHelper;
import app.lesson.TextAppender;

import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Exercise12Activity extends AppCompatActivity {

    public TextView questionView;
    /**
     * Shows the position as "No. n/10", built in showQuestion.
     */
    public TextView nomorView;
    public TextView scoreView;
    /**
     * Array index of the current question. The tap handlers increment it before the sound plays,
     * so the later showQuestion call reads the next entry.
     */
    public int questionIndex = 0;
    /**
     * One-based count of questions shown, incremented on every showQuestion call. After the tenth
     * answer it reaches 11, which exceeds questions.length and ends the quiz.
     */
    public int questionNumber=0;
    /**
     * 0 while waiting for a tap and 1 once an option is chosen. Further taps are ignored until
     * showQuestion resets it after the clip ends.
     */
    public int answered = 0;
    public int correctCount = 0;
    public int wrongCount = 0;
    /**
     * 1 while time remains. The timer's onFinish sets it to 0, and only showQuestion reads it.
     */
    public int timeActive = 1;
    public TextView timerView;

    /**
     * Ten entries. Index i here pairs with index i in the four option arrays and in answers, so
     * all five arrays must keep the same length and order.
     */
    public String[] questions = {
            "\tKata kerja yang digunakan pada future perfect continuous tense?\t",
            "\tBy 2005 will ……. In London for 14 years\t",
            "\tHe will ……. This book for 3 months \t" ,
            "\t……. Pregnant for 5 months?\t",
            "\tHow long Will you ….. when you graduate?\t" ,
            "\tWill you ……. In new zealand for over a year?\t" ,
            "\tBy the end of the month Will you …… in this town for ten years\t" ,
            "\tThey  Will have …… me all night long\t" ,
            "\tIn 2012, they Will have ……. Here for 4 years\t" ,
            "\tBy dinner, she Will have …… at whole afternoon\t" ,
    };

    public String[] optionATexts = {
            "\tVerb III\t",
            "\thave been living\t",
            "\tbeen writing\t",
            "\tWill she have been\t",
            "\tStudying\t",
            "\thave been living\t",
            "\thave been living\t",
            "\tAre\t",
            "\tbe\t",
            "\tbeen cooking\t",
    };

    public String[] optionBTexts = {
            "\tVerb I + ing\t",
            "\tliving\t",
            "\thave been writing\t",
            "\tshe been have\t",
            "\thave been studying\t",
            "\tliving \t",
            "\tbeen\t",
            "\tLooking\t",
            "\tdo \t",
            "\tcooking\t",
    };

    public String[] optionCTexts = {
            "\tVerb II + Ing\t",
            "\thave\t",
            "\twriting\t",
            "\tWill\t",
            "\tAm\t",
            "\thave\t",
            "\tLiving been\t",
            "\tbeen\t",
            "\tbeen living\t",
            "\tbe\t",
    };

    public String[] optionDTexts = {
            "\tVerb III + Ing\t",
            "\tbeen\t",
            "\thave\t",
            "\tShe\t",
            "\tIs\t",
            "\tbeen\t",
            "\tAre\t",
            "\tbeen looking for\t",
            "\tdid\t",
            "\tdoes \t",
    };

    /**
     * Answer letter for the shown question, trimmed from answers so it matches the switch cases
     * "A" to "D" in the tap handlers.
     */
    public String correctAnswer;
    /**
     * The tab padding is removed by trim() before comparison; for example "\tB\t" becomes "B".
     */
    public String[] answers = {
        "\tB\t",
        "\tA\t",
        "\tB\t",
        "\tA\t",
        "\tB\t",
        "\tA\t",
        "\tA\t",
        "\tD\t",
        "\tC\t",
        "\tA\t",
    };

    /**
     * Holds the most recently created player; each answer replaces it with a new one.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Added to score for each correct answer, so ten questions give a maximum score of 10.
     */
    public int pointValue = 1;
    public int score=0;

    public Button optionAButton;
    public Button optionBButton;
    public Button optionCButton;
    public Button optionDButton;

    @Override
    public void onBackPressed() {
        // Calls the shared back handler and then closes this screen rather than letting the
        // default back behavior run.
        AppHelper.handleBack();
        finish();
        return;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise01);
        questionView = findViewById(R.id.soal);
        timerView = findViewById(R.id.timer);
        optionAButton = findViewById(R.id.pilihanA);
        optionBButton = findViewById(R.id.pilihanB);
        optionCButton = findViewById(R.id.pilihanC);
        optionDButton = findViewById(R.id.pilihanD);
        scoreView = findViewById(R.id.poin);
        nomorView = findViewById(R.id.nomor);

        //BEGIN ADMOB
        try {
            // The ad is added into this container, so the layout must provide a LinearLayout with
            // this id.
            LinearLayout adcontainer = this.findViewById(R.id.adView);

            // Create an ad.
            AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.BANNER);
            String data=this.getString(R.string.banner_id);
            String enc="";
            // The ad unit id is stored encrypted; the AES key is the SHA-256 hash of banner_id.
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] digest = md.digest(data.getBytes("UTF-8"));
            SecretKeySpec secretKey = new SecretKeySpec(digest, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            // Decrypts the Base64 ciphertext with the platform default AES transformation. The
            // 32-byte SHA-256 digest serves as a 256-bit key.
            byte[] plainTextBytes = cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT));
            // Decodes the plaintext bytes with the platform default charset.
            enc = new String(plainTextBytes);
            mAdView.setAdUnitId(enc);

            // Create an ad request.
            AdRequest adRequest = new AdRequest.Builder()
                    .build();

            // Start loading the ad in the background.
            mAdView.loadAd(adRequest);

            // Add the AdView to the view hierarchy.
            LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            adcontainer.addView(mAdView, layout);
            //End Admob
        } catch (Exception e) {
            e.printStackTrace();
        }
        //timer max=10 menit = 600000
        CountDownTimer timerBaru = new CountDownTimer(600000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into hours, minutes and seconds. For example, 125000
                // ms gives 0 hours, 2 minutes and 125 − 120 = 5 seconds, shown as "00:02:05".
                String time = String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
                );
                timerView.setText(time);
            }

            @Override
            public void onFinish() {
                // Only raises a flag. The quiz ends at the next showQuestion call, which comes
                // after the next answer's clip finishes.
                timeActive = 0;
            }
        };
        // Started before the first question appears, so the ten minutes cover the whole quiz.
        timerBaru.start();
        //end timer

        showQuestion();

        // Option A handler. On the first tap for a question it marks A with rounded_benar if A is
        // correct, or with rounded_salah while the correct button gets rounded_benar. It then
        // plays the matching clip, whose completion advances the quiz. The other three handlers
        // mirror this for their own letter.
        optionAButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;
                    // With correctAnswer "C", for example, a tap on A adds one to wrongCount,
                    // turns A to rounded_salah and C to rounded_benar, and leaves score unchanged.
                    switch (correctAnswer) {
                        case "A":
                            correctCount++;
                            playCorrectSound();
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            score+=pointValue;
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

        // Option B handler, following the same pattern with B as the chosen button.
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
                            score+=pointValue;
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

        // Option C handler, following the same pattern with C as the chosen button.
        optionCButton.setOnClickListener(new View.OnClickListener() {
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
                            score+=pointValue;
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

        // Option D handler, following the same pattern with D as the chosen button.
        optionDButton.setOnClickListener(new View.OnClickListener() {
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
                            score+=pointValue;
                            break;
                    }
                }
            }
        });
    }

    /**
     * Called once from onCreate and then after each answer clip completes. On the first call
     * questionNumber goes from 0 to 1 and questionIndex is 0. After the tenth answer questionIndex
     * is 10 and questionNumber is 11, so the else branch runs and the arrays are never read at
     * index 10.
     */
    public void showQuestion() {
        questionNumber++;
        answered = 0;
        // The total "/10" is fixed text and does not follow questions.length.
        TextAppender.appendNumberAndText(new StringBuilder("No. "), questionNumber, "/10",nomorView);
        // Refreshes the score before any branch, so the value shown includes the answer just
        // given.
        scoreView.setText(String.valueOf(score));
        // The timer is checked before the question count, so a timeout shows the timeout message
        // even if the last answer has just been given.
        if (timeActive==1) {
            if (questionNumber <= questions.length) {
                HtmlTextHelper.setHtmlText(questions[questionIndex], questionView);
                HtmlAppender.appendTrimmedHtml(optionATexts[questionIndex], new StringBuilder("A. "), optionAButton);
                HtmlAppender.appendTrimmedHtml(optionBTexts[questionIndex], new StringBuilder("B. "), optionBButton);
                HtmlAppender.appendTrimmedHtml(optionCTexts[questionIndex], new StringBuilder("C. "), optionCButton);
                HtmlAppender.appendTrimmedHtml(optionDTexts[questionIndex], new StringBuilder("D. "), optionDButton);
                // Must be set together with the option texts, because the tap handlers switch on
                // it.
                correctAnswer = answers[questionIndex].trim();

                // Clears the red and green marks left by the previous answer.
                optionAButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionBButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionCButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionDButton.setBackgroundResource(R.drawable.rounded_abcd);
            } else {
                // Normal end: the score is sent as a string under the key
                // "panduanbahasainggris.key_message".
                Intent intent = new Intent(this, HasilLatihanActivity.class);
                intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
                startActivity(intent);
                finish();
            }
        }else{
            // Timeout end: the same result screen and extra as the normal end, preceded by a
            // toast.
            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();

            Intent intent = new Intent(this, HasilLatihanActivity.class);
            intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
            startActivity(intent);
            finish();
        }
        optionAButton.setEnabled(true);
        optionBButton.setEnabled(true);
        optionCButton.setEnabled(true);
        optionDButton.setEnabled(true);
    }

    /**
     * Plays the correct-answer clip at half volume on both channels. Its completion listener is
     * what leads to the next question.
     */
    public void playCorrectSound() {
        // Each answer makes a new player, released when its clip completes.
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.benar);
        mediaPlayer.start();
        mediaPlayer.setVolume(0.5f, 0.5f);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Releases the player before moving on, so each clip's player is freed once it
                // finishes.
                mp.release();
                showQuestion();
            }
        });
    }

    /**
     * Same flow as playCorrectSound but with the failure clip. Finishing the clip releases the
     * player and calls showQuestion.
     */
    public void playWrongSound() {
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.failed);
        mediaPlayer.start();
        mediaPlayer.setVolume(0.5f, 0.5f);
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
                showQuestion();
            }
        });
    }
}
