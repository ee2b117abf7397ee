/*
 * Runs a timed ten-question multiple-choice grammar quiz on comparative and superlative
 * adjectives, then hands the score to HasilLatihanActivity. The parallel arrays hold the text and
 * answer keys, and questionIndex selects the current row. loadQuestion fills the views and reads
 * the key into answer. Each button's click handler compares its own letter with answer, updates
 * the counters and score, recolours the buttons and plays a sound whose completion listener
 * receives this activity. A ten-minute CountDownTimer updates the clock and clears hasTimeLeft,
 * which loadQuestion checks before showing a question. A banner ad is built from an encrypted unit
 * id, and any failure there is only logged.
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

import app.lesson.Exercise19CompletionListener;
import app.lesson.Exercise19PlaybackListener;
import app.lesson.FormattedTextAppender;
import app.lesson.HourMinuteRemainder;
import app.lesson.HtmlAppender;
import app.lesson.HtmlTextHelper;
import app.lesson.MinuteSecondRemainder;
import app.lesson.TextAppender;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;

import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * All quiz state lives in public fields, so the listener classes that receive this activity can
 * read and change it.
 */
public class Exercise19Activity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        // AppHelper.handleBack() runs before finish(). The back key closes the exercise without
        // opening the results screen.
        AppHelper.handleBack();
        finish();
    }

    /**
     * These views are bound in onCreate and are null until then, so loadQuestion must not run
     * earlier.
     */
    public TextView scoreView, questionView, timerView, numberView;
    public Button buttonA, buttonB, buttonC, buttonD;
    /**
     * Each playCorrectSound or playWrongSound call replaces this reference with a new player.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Holds the trimmed key letter for the question on screen, one of "A" to "D", and each click
     * handler's switch compares against it.
     */
    public String answer;
    /**
     * Zero-based row into the question and option arrays; a click raises it, so the next
     * loadQuestion shows the following row.
     */
    public int questionIndex = 0;
    /**
     * One-based counter raised at the start of loadQuestion; going past questions.length ends the
     * quiz.
     */
    public int questionNumber = 0;
    /**
     * Set to 1 after the first click on a question and reset to 0 by loadQuestion, so later clicks
     * on the same question change nothing.
     */
    public int answered = 0;
    public int correctCount = 0;
    public int wrongCount = 0;
    /**
     * Works as a flag: 1 while the timer runs and 0 after onFinish; only loadQuestion reads it.
     */
    public int hasTimeLeft = 1;

    /**
     * questions, optionsA to optionsD and answerKeys are parallel arrays indexed by questionIndex,
     * so all six must keep the same length and order.
     */
    public String questions[] = {
            "\tMy house is ... than yours\t",
            "\tBogi jumping is ... than skateboarding\t",
            "\tMessi is as ... as Ronaldo\t",
            "\tThis blanket is ... Than that blanket\t",
            "\tPlanes are ... means of travelling of all.\t",
            "\tThe movie was ... than the book\t",
            "\tShe is ... Than me\t",
            "\tIt is as ... as your\t",
            "\tDrugs are ... than cigarettes\t",
            "\tThe shop is ... Than the school \t",
    };

    public String optionsA[] = {
            "\tBig\t", "\tDangerous\t", "\tPopular\t", "\tWarm\t",
            "\tConvenient\t", "\tInteresting\t",
            "\tPolite\t", "\tComfortable\t", "\tDangerous\t", "\tFar\t"
    };

    public String optionsB[] = {
            "\tBigger\t", "\tMore dangerous\t", "\tMore popular\t", "\tWarmer\t",
            "\tMore convenient\t", "\tMore interesting\t",
            "\tMore polite\t", "\tMore comfortable\t", "\tMore dangerous\t","\tFurther\t"
    };

    public String optionsC[] = {
            "\tBiggest\t", "\tMost dangerous\t", "\tMost popular\t", "\tWarmest\t",
            "\tMost convenient\t", "\tMost interesting\t",
            "\tMost polite\t", "\tMost comfortable\t", "\tMost dangerous\t","\tFurthest\t"
    };

    public String optionsD[] = {
            "\tmore biggest\t", "\tDanger\t", "\tMore than popular\t", "\tMost warmest\t",
            "\tMost than convenient\t", "\tMost than interesting\t",
            "\tMost than polite\t", "\tMost than comfortable\t", "\tMost than dangerous\t","\tmore furthest\t"
    };

    /**
     * Each key is wrapped in tabs, and loadQuestion trims them so the switch cases "A" to "D" can
     * match.
     */
    public String answerKeys[] = {
            "\tB\t", "\tB\t", "\tA\t", "\tB\t", "\tC\t", "\tB\t",
            "\tB\t", "\tA\t", "\tB\t", "\tB\t"
    };

    /**
     * Every correct click adds pointsPerAnswer to score, so with 1 point and ten questions the
     * score runs from 0 to 10.
     */
    public int pointsPerAnswer = 1, score = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The layout is activity_exercise01, so the view ids below must exist in that shared
        // layout.
        setContentView(R.layout.activity_exercise01);

        questionView = findViewById(R.id.soal);
        timerView = findViewById(R.id.timer);

        buttonA = findViewById(R.id.pilihanA);
        buttonB = findViewById(R.id.pilihanB);
        buttonC = findViewById(R.id.pilihanC);
        buttonD = findViewById(R.id.pilihanD);

        scoreView = findViewById(R.id.poin);
        numberView = findViewById(R.id.nomor);

        // The whole banner setup is in one try block, so a missing container, a decryption error
        // or an ad failure only prints a stack trace and the quiz still starts.
        try {

            LinearLayout adv = findViewById(R.id.adView);

            AdView mAdView = new AdView(this);

            mAdView.setAdSize(AdSize.BANNER);

            // The ad unit id is stored encrypted; the AES key is the SHA-256 hash of the banner_id resource.
            String base64EncodedSecretKey = getString(R.string.banner_id);

            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            // The resource string's UTF-8 bytes are hashed as they are, not Base64-decoded, and
            // SHA-256 turns them into a 32-byte key.
            byte[] key = base64EncodedSecretKey.getBytes("UTF-8");
            sha.update(key, 0, key.length);
            byte[] secretKeyBytes = sha.digest();

            SecretKeySpec secretKeySpec = new SecretKeySpec(secretKeyBytes, "AES");

            // Uses the provider's default mode and padding for "AES", so the ciphertext must have
            // been produced with the same defaults.
            Cipher decoder = Cipher.getInstance("AES");
            decoder.init(Cipher.DECRYPT_MODE, secretKeySpec);

            byte[] decryptedOutput = decoder.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT));

            // The decrypted bytes become the ad unit id with the platform's default charset, and
            // the id has to be set before loadAd.
            mAdView.setAdUnitId(new String(decryptedOutput));

            mAdView.loadAd(new AdRequest.Builder().build());

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            adv.addView(mAdView, layoutParams);


        } catch (Exception e) {
            e.printStackTrace();
        }

        // Counts down 600000 ms, which is ten minutes, with one tick per second.
        CountDownTimer cdt = new CountDownTimer(600000L, 1000L) {
            @Override
            public void onFinish() {
                // The quiz does not stop here; the timeout only takes effect at the next
                // loadQuestion call.
                hasTimeLeft = 0;
            }

            @Override
            public void onTick(long millisUntilFinished) {

                StringBuilder builder = app.lesson.StringBuilderFactory.create("");
                // Fills timerView with hours, minutes and seconds in "%02d:%02d:%02d" format. The
                // helpers get the total minutes and total seconds plus the unit to take off; for
                // example, 125000 ms gives 0 hours, 2 total minutes and 125 total seconds, which
                // the helpers reduce for display.
                FormattedTextAppender.appendFormatted("%02d:%02d:%02d",
                        new Object[]{
                                TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                                HourMinuteRemainder.remainingMinutesAfterHours(TimeUnit.MILLISECONDS, millisUntilFinished, TimeUnit.HOURS, TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)),
                                MinuteSecondRemainder.remainingSecondsAfterMinutes(TimeUnit.MILLISECONDS, millisUntilFinished, TimeUnit.MINUTES, TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished))},
                        builder,
                        timerView);
            }
        };
        cdt.start();

        // Shows the first question, which sets answer before any click can reach the switch.
        loadQuestion();

        // The four click handlers share one pattern: the pressed button gets rounded_salah and the
        // keyed button gets rounded_benar, or the pressed button alone gets rounded_benar when it
        // is right.
        buttonA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This guard turns a double tap into a single answer, because answered stays 1
                // until loadQuestion resets it.
                if (answered==0) {
                    answered=1;
                    // questionIndex is raised before scoring, so it already points at the next row
                    // when loadQuestion runs.
                    questionIndex++;
                    // If answer matched none of "A" to "D", no case runs, and the click still uses
                    // up the question without changing either count.
                    switch(answer){
                        case "A":
                            correctCount++;
                            playCorrectSound();
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerAnswer;
                            break;

                        case "B":
                            wrongCount++;
                            playWrongSound();
                            buttonA.setBackgroundResource(R.drawable.rounded_salah);
                            buttonB.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "C":
                            wrongCount++;
                            playWrongSound();
                            buttonA.setBackgroundResource(R.drawable.rounded_salah);
                            buttonC.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "D":
                            wrongCount++;
                            playWrongSound();
                            buttonA.setBackgroundResource(R.drawable.rounded_salah);
                            buttonD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        buttonB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered==0){
                    answered=1;
                    questionIndex++;
                    switch(answer){
                        case "A":
                            wrongCount++;
                            playWrongSound();
                            buttonB.setBackgroundResource(R.drawable.rounded_salah);
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "B":
                            correctCount++;
                            playCorrectSound();
                            buttonB.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerAnswer;
                            break;

                        case "C":
                            wrongCount++;
                            playWrongSound();
                            buttonB.setBackgroundResource(R.drawable.rounded_salah);
                            buttonC.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "D":
                            wrongCount++;
                            playWrongSound();
                            buttonB.setBackgroundResource(R.drawable.rounded_salah);
                            buttonD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        buttonC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered==0){
                    answered=1;
                    questionIndex++;
                    switch(answer){
                        case "A":
                            wrongCount++;
                            playWrongSound();
                            buttonC.setBackgroundResource(R.drawable.rounded_salah);
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "B":
                            wrongCount++;
                            playWrongSound();
                            buttonC.setBackgroundResource(R.drawable.rounded_salah);
                            buttonB.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "C":
                            correctCount++;
                            playCorrectSound();
                            buttonC.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerAnswer;
                            break;

                        case "D":
                            wrongCount++;
                            playWrongSound();
                            buttonC.setBackgroundResource(R.drawable.rounded_salah);
                            buttonD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        buttonD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered==0){
                    answered=1;
                    questionIndex++;
                    switch(answer){
                        case "A":
                            wrongCount++;
                            playWrongSound();
                            // Sets the same two backgrounds as the other handlers, only in the
                            // reverse order.
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);
                            buttonD.setBackgroundResource(R.drawable.rounded_salah);
                            break;

                        case "B":
                            wrongCount++;
                            playWrongSound();
                            buttonB.setBackgroundResource(R.drawable.rounded_benar);
                            buttonD.setBackgroundResource(R.drawable.rounded_salah);
                            break;

                        case "C":
                            wrongCount++;
                            playWrongSound();
                            buttonD.setBackgroundResource(R.drawable.rounded_salah);
                            buttonC.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "D":
                            correctCount++;
                            playCorrectSound();
                            buttonD.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerAnswer;
                            break;
                    }
                }
            }
        });
    }

    /**
     * Shows the next question or ends the quiz, checking the timer flag first and then the
     * question count.
     */
    public void loadQuestion() {
        questionNumber++;
        answered=0;
        // The label shows "No. " plus questionNumber plus "/10"; the "/10" is fixed and does not
        // follow questions.length.
        TextAppender.appendNumberAndText(app.lesson.StringBuilderFactory.create("No. "),
                questionNumber,
                "/10",numberView);
        scoreView.setText(String.valueOf(score));

        Intent i;

        // When time is up, the results screen opens even if questions remain.
        if (hasTimeLeft==1){
            // questionNumber is one ahead of questionIndex here; after the tenth answer, index 10
            // and number 11 fail this test and the quiz ends.
            if (questionNumber <= (questions.length))
            {
                HtmlTextHelper.setHtmlText(questions[questionIndex],questionView);
                HtmlAppender.appendTrimmedHtml(optionsA[questionIndex],app.lesson.StringBuilderFactory.create("A. "),buttonA);
                HtmlAppender.appendTrimmedHtml(optionsB[questionIndex],app.lesson.StringBuilderFactory.create("B. "),buttonB);
                HtmlAppender.appendTrimmedHtml(optionsC[questionIndex],app.lesson.StringBuilderFactory.create("C. "),buttonC);
                HtmlAppender.appendTrimmedHtml(optionsD[questionIndex],app.lesson.StringBuilderFactory.create("D. "),buttonD);

                answer = answerKeys[questionIndex];
                // trim removes the tabs around the key so "\tB\t" becomes "B".
                answer = answer.trim();

                // Resets all four buttons to the neutral drawable, clearing the colours left from
                // the previous answer.
                buttonA.setBackgroundResource(R.drawable.rounded_abcd);
                buttonB.setBackgroundResource(R.drawable.rounded_abcd);
                buttonC.setBackgroundResource(R.drawable.rounded_abcd);
                buttonD.setBackgroundResource(R.drawable.rounded_abcd);
            }
            else
            {
                i = new Intent(this,HasilLatihanActivity.class);
                // The results screen gets the score as a string under this key, so the receiving
                // side must read the same key.
                i.putExtra("panduanbahasainggris.key_message",String.valueOf(score));
                startActivity(i);
                // finish removes the quiz from the back stack, so Back from the results screen
                // does not come back to a finished quiz.
                finish();
            }
        }else{
            // Shows a toast and then starts the same results screen as a normal finish.
            Toast.makeText(this,"Waktu Habis", Toast.LENGTH_LONG).show();
            i = new Intent(this,HasilLatihanActivity.class);
            i.putExtra("panduanbahasainggris.key_message",String.valueOf(score));
            startActivity(i);
            finish();
        }

        // These lines run in every branch, including just after finish was called.
        buttonA.setEnabled(true);
        buttonB.setEnabled(true);
        buttonC.setEnabled(true);
        buttonD.setEnabled(true);
    }

    /**
     * Plays the sound for a right answer at half volume and attaches a completion listener that
     * receives this activity.
     */
    public void playCorrectSound() {
        mediaPlayer = MediaPlayer.create(getBaseContext(),
                R.raw.benar);
        mediaPlayer.start();
        // The volume is set after start, so playback can begin at the default level before it
        // drops to 0.5.
        mediaPlayer.setVolume(0.5f, 0.5f);
        mediaPlayer.setOnCompletionListener(new Exercise19CompletionListener(this));
    }

    /**
     * Does the same as playCorrectSound with the failed sound and a different listener class, and
     * also replaces the mediaPlayer reference.
     */
    public void playWrongSound() {
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.failed);
        mediaPlayer.start();
        mediaPlayer.setVolume(0.5f, 0.5f);
        mediaPlayer.setOnCompletionListener(new Exercise19PlaybackListener(this));
    }


}
