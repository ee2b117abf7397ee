/*
 * Runs a timed ten-question multiple-choice grammar quiz with a banner ad, answer sounds and
 * coloured feedback, then opens HasilLatihanActivity with the score. onCreate binds the views,
 * loads the banner, starts a ten-minute countdown and shows the first question; the four button
 * listeners grade a single answer per question. showNextQuestion reads the shared counters
 * (questionIndex, questionNumber, answered, timeActive, score) to render the next question or end
 * the quiz. The sound helpers hand this activity to completion listeners, so any step after
 * playback gets these same fields.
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

import app.lesson.Exercise01PlaybackListener;
import app.lesson.Exercise01PlaybackListenerAlt;
import app.lesson.FormattedTextAppender;
import app.lesson.HourMinuteRemainder;
import app.lesson.HtmlAppender;
import app.lesson.HtmlTextHelper;
import app.lesson.MinuteSecondRemainder;
import app.lesson.TextAppender;

import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Quiz state lives in public fields shared by the click listeners, the countdown timer and
 * showNextQuestion, all running on the UI thread.
 */
public class Exercise01Activity extends AppCompatActivity {
    public Button optionAButton, optionBButton, optionCButton, optionDButton;
    public TextView timerView;
    public TextView scoreView;
    public TextView questionNumberView;
    public TextView questionView;

    public MediaPlayer player;

    /**
     * Stays 1 while the countdown runs; onFinish sets it to 0. It is read only in
     * showNextQuestion, so expiry takes effect when the next question is requested, not at the
     * moment it happens.
     */
    public int timeActive = 1;
    /**
     * Set to 0 when a question is shown and to 1 on the first click, so a second tap on the same
     * question is ignored.
     */
    public int answered = 0;
    public int score = 0;
    public int correctCount = 0;
    public int wrongCount = 0;
    /**
     * Array position of the current question; it advances on an answer click, not when a question
     * is displayed.
     */
    public int questionIndex = 0;
    /**
     * One-based counter bumped in showNextQuestion. With one answer between calls it stays one
     * ahead of questionIndex at display time: on the first call it becomes 1 while questionIndex
     * is 0.
     */
    public int questionNumber = 0;
    /**
     * Added to score on each correct answer, so ten questions give at most 10.
     */
    public int pointsPerAnswer = 1;
    /**
     * The five arrays below run in parallel: entry i of questions, each option array and answers
     * belong to the same question, so they must keep the same length and order.
     */
    public String[] questions = {
            "\tShe ....... sick" + "\t",
            "\tHe always ....... to the mosque" + "\t",
            "\tThe sun ....... from the east" + "\t",
            "\tI ....... to school everyday" + "\t",
            "\tSoni ....... drink coffee but he drinks tea" + "\t",
            "\tYou ....... rice every morning" + "\t",
            "\tSusan ....... not a doctor" + "\t",
            "\tWe always ....... coffee" + "\t",
            "\tYou ....... sleep in the classroom" + "\t",
            "\tThe students always ....... Hard" + "\t"
    };
    public String[] optionATexts = { "\tDoes\t","\tGo\t","\tIs\t","\tGo\t","\tDo not\t","\tEat\t","\tDo\t","\tAre\t","\tAre\t","\tAre\t" };
    public String[] optionBTexts = { "\tIs\t","\tDoes\t","\tAre\t","\tGoes\t","\tIs not\t","\tEats\t","\tAm\t","\tIs\t","\tIs not\t","\tIs\t" };
    public String[] optionCTexts = { "\tAm\t","\tGoes\t","\tRise\t","\tAm\t","\tAre not\t","\tIs\t","\tIs\t","\tDrink\t","\tDo not\t","\tAm\t" };
    public String[] optionDTexts = { "\tAre\t","\tDo\t","\tRises\t","\tIs\t","\tDoes not\t","\tAre\t","\tAre\t","\tDrinks\t","\tDoes not\t","\tStudy\t" };
    /**
     * Letters carry tabs like every other entry and are trimmed into answerKey before comparison,
     * so "\tB\t" becomes "B".
     */
    public String[] answers = { "\tB\t","\tC\t","\tD\t","\tA\t","\tD\t","\tA\t","\tC\t","\tC\t","\tC\t","\tD\t" };
    /**
     * Trimmed letter of the current question's correct option, set by showNextQuestion and read by
     * every click listener.
     */
    public String answerKey;

    @Override
    public void onBackPressed() {
        // The helper runs before finish() closes this screen, so it acts while the activity still
        // exists.
        AppHelper.handleBack();
        finish();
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
        questionNumberView = findViewById(R.id.nomor);

        // The banner setup sits in one try block; any failure, from a missing view to a failed
        // digest or decrypt, is printed and skipped, so the quiz still starts without an ad.
        try {
            LinearLayout rootLayout = findViewById(R.id.adView);
            AdView bannerAdView = new AdView(this);
            bannerAdView.setAdSize(AdSize.BANNER);
            String adUnitKey = getString(R.string.banner_id);

            // The ad unit id is stored AES-encrypted, keyed by the SHA-256 hash of the banner_id resource
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] keyBytes = adUnitKey.getBytes("UTF-8");
            digest.update(keyBytes, 0, keyBytes.length);
            // A SHA-256 digest is always 32 bytes, which gives a 256-bit AES key whatever the
            // length of the resource string.
            byte[] derivedKey = digest.digest();
            SecretKeySpec secretKey = new SecretKeySpec(derivedKey, "AES");

            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            // The Base64 text is decoded to raw bytes first because doFinal needs the ciphertext
            // bytes; a wrong key or corrupt data throws here and falls into the catch.
            byte[] decryptedAdUnitId = cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT));
            // Turns the decrypted bytes into text with the platform default charset.
            String adUnitId = new String(decryptedAdUnitId);

            bannerAdView.setAdUnitId(adUnitId);
            bannerAdView.loadAd(new AdRequest.Builder().build());

            // Full width, natural height, so the banner stretches across the container without
            // taking more vertical space than it needs.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            rootLayout.addView(bannerAdView, layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 600000 ms is ten minutes, ticking once per second; the timer is not kept in a field, so
        // it keeps running until it finishes.
        new CountDownTimer(600000, 1000) {
            @Override
            public void onFinish() {
                timeActive = 0;
            }

            @Override
            public void onTick(long millisUntilFinished) {
                StringBuilder timeString = new StringBuilder("");
                // Fills the hh:mm:ss pattern from the remaining time. With 599000 ms left, toHours
                // gives 0, toMinutes gives 9 and toSeconds gives 599; the minute and second values
                // are passed with their larger unit and the raw millis to the remainder helpers,
                // whose result is written into timerView.
                FormattedTextAppender.appendFormatted(
                        "%02d:%02d:%02d",
                        new Object[] {
                                TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                                HourMinuteRemainder.remainingMinutesAfterHours(
                                        TimeUnit.MILLISECONDS,
                                        millisUntilFinished,
                                        TimeUnit.HOURS,
                                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                                ),
                                MinuteSecondRemainder.remainingSecondsAfterMinutes(
                                        TimeUnit.MILLISECONDS,
                                        millisUntilFinished,
                                        TimeUnit.MINUTES,
                                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                                )
                        },
                        timeString,
                        timerView
                );
            }
        }.start();

        // Must run after the views are bound, because it writes into every one of them and sets
        // answerKey, which the listeners below compare against.
        showNextQuestion();

        optionAButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each listener follows the same pattern: a correct pick turns only the pressed
                // button green and adds points, while a wrong pick marks the pressed button red
                // and the correct one green. Only the first tap per question counts.
                if (answered == 0) {
                    answered = 1;
                    // Advanced at once so that the next showNextQuestion call reads the following
                    // question.
                    questionIndex++;

                    if (answerKey.equals("A")) {
                        correctCount++;
                        playCorrectSound();
                        optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                        score += pointsPerAnswer;
                    } else if (answerKey.equals("B")) {
                        wrongCount++;
                        playWrongSound();
                        optionAButton.setBackgroundResource(R.drawable.rounded_salah);
                        optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                    } else if (answerKey.equals("C")) {
                        wrongCount++;
                        playWrongSound();
                        optionAButton.setBackgroundResource(R.drawable.rounded_salah);
                        optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                    } else if (answerKey.equals("D")) {
                        wrongCount++;
                        playWrongSound();
                        optionAButton.setBackgroundResource(R.drawable.rounded_salah);
                        optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                    }
                }
            }
        });

        optionBButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;

                    if (answerKey.equals("A")) {
                        wrongCount++;
                        playWrongSound();
                        optionBButton.setBackgroundResource(R.drawable.rounded_salah);
                        optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                    } else if (answerKey.equals("B")) {
                        correctCount++;
                        playCorrectSound();
                        optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                        score += pointsPerAnswer;
                    } else if (answerKey.equals("C")) {
                        wrongCount++;
                        playWrongSound();
                        optionBButton.setBackgroundResource(R.drawable.rounded_salah);
                        optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                    } else if (answerKey.equals("D")) {
                        wrongCount++;
                        playWrongSound();
                        optionBButton.setBackgroundResource(R.drawable.rounded_salah);
                        optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                    }
                }
            }
        });

        optionCButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;

                    if (answerKey.equals("A")) {
                        wrongCount++;
                        playWrongSound();
                        optionCButton.setBackgroundResource(R.drawable.rounded_salah);
                        optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                    } else if (answerKey.equals("B")) {
                        wrongCount++;
                        playWrongSound();
                        optionCButton.setBackgroundResource(R.drawable.rounded_salah);
                        optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                    } else if (answerKey.equals("C")) {
                        correctCount++;
                        playCorrectSound();
                        optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                        score += pointsPerAnswer;
                    } else if (answerKey.equals("D")) {
                        wrongCount++;
                        playWrongSound();
                        optionCButton.setBackgroundResource(R.drawable.rounded_salah);
                        optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                    }
                }
            }
        });

        optionDButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;

                    if (answerKey.equals("A")) {
                        wrongCount++;
                        playWrongSound();
                        optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                        optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                    } else if (answerKey.equals("B")) {
                        wrongCount++;
                        playWrongSound();
                        optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                        optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                    } else if (answerKey.equals("C")) {
                        wrongCount++;
                        playWrongSound();
                        optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                        optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                    } else if (answerKey.equals("D")) {
                        correctCount++;
                        playCorrectSound();
                        optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                        score += pointsPerAnswer;
                    }
                }
            }
        });
    }

    /**
     * Renders the question at questionIndex or ends the quiz. It expects exactly one answer click
     * between calls; otherwise questionIndex does not advance and the same question is shown again
     * under a higher number.
     */
    public void showNextQuestion() {
        questionNumber++;
        answered = 0;

        StringBuilder sb = new StringBuilder("No. ");
        // Shows a label such as "No. 3/10"; the total is the literal 10, not questions.length.
        TextAppender.appendNumberAndText(sb, questionNumber, "/" + 10, questionNumberView);

        scoreView.setText(String.valueOf(score));

        // Time expiry is checked before the question count, so a late call goes to the results
        // screen with the current score even if questions are left.
        if (timeActive != 1) {
            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(this, HasilLatihanActivity.class);
            intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
            startActivity(intent);
            finish();
        } else if (questionNumber <= questions.length) {
            // The tab-wrapped question text is rendered as HTML into the question view.
            HtmlTextHelper.setHtmlText(questions[questionIndex], questionView);

            // Each option label is built from its letter prefix plus the option text, trimmed, and
            // written to its button as HTML.
            HtmlAppender.appendTrimmedHtml(optionATexts[questionIndex], new StringBuilder("A. "), optionAButton);

            HtmlAppender.appendTrimmedHtml(optionBTexts[questionIndex], new StringBuilder("B. "), optionBButton);

            HtmlAppender.appendTrimmedHtml(optionCTexts[questionIndex], new StringBuilder("C. "), optionCButton);

            HtmlAppender.appendTrimmedHtml(optionDTexts[questionIndex], new StringBuilder("D. "), optionDButton);

            // Trimming strips the tabs so the listeners' equals("A") to equals("D") checks can
            // match.
            answerKey = answers[questionIndex].trim();

            // Resets the red and green feedback from the previous answer back to the neutral
            // background.
            optionAButton.setBackgroundResource(R.drawable.rounded_abcd);
            optionBButton.setBackgroundResource(R.drawable.rounded_abcd);
            optionCButton.setBackgroundResource(R.drawable.rounded_abcd);
            optionDButton.setBackgroundResource(R.drawable.rounded_abcd);
        } else {
            // Sends the final score as a string under the same extra key as the time-out path,
            // then closes the quiz so back navigation does not return to it.
            Intent intent = new Intent(this, HasilLatihanActivity.class);
            intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
            startActivity(intent);
            finish();
        }

        // Re-enables all four buttons on every path, including the two that have just called
        // finish().
        optionAButton.setEnabled(true);
        optionBButton.setEnabled(true);
        optionCButton.setEnabled(true);
        optionDButton.setEnabled(true);
    }

    /**
     * Each call creates a new MediaPlayer and overwrites the field, so only the latest player
     * stays referenced here.
     */
    public void playCorrectSound() {
        player = MediaPlayer.create(this.getBaseContext(), R.raw.benar);
        player.start();
        // Volume is set after start(), so it applies from that point of playback onward.
        player.setVolume(0.5f, 0.5f);
        // The listener gets this activity, giving it access to the quiz fields and methods when
        // playback completes.
        player.setOnCompletionListener(new Exercise01PlaybackListener(this));
    }

    /**
     * Same steps as playCorrectSound but with the failure clip and the other completion listener
     * class.
     */
    public void playWrongSound() {
        player = MediaPlayer.create(this.getBaseContext(), R.raw.failed);
        player.start();
        player.setVolume(0.5f, 0.5f);
        player.setOnCompletionListener(new Exercise01PlaybackListenerAlt(this));
    }
}
