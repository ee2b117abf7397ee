/*
 * Runs a timed, ten-question multiple-choice grammar exercise on time prepositions, with a banner
 * ad above it. onCreate binds the views, loads an ad whose unit id is decrypted at runtime, starts
 * a ten-minute countdown, shows the first question through loadQuestion and attaches one click
 * handler to each choice button. Parallel arrays indexed by questionIndex hold each question, its
 * four choice texts and its answer key. A click grades the current question once, updates the
 * counts and score, colours the buttons and plays a sound whose completion listener is handed this
 * activity. loadQuestion either shows the next question or, after the last one or once time is up,
 * opens the results screen with the score.
 */
package com.solvenia.nofriandi.bahasainggrishafalan;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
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

import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.lesson.FormattedTextAppender;
import app.lesson.GrammarLatihan19CompletionListener;
import app.lesson.GrammarLatihan19CompletionListener2;
import app.lesson.HourMinuteRemainder;
import app.lesson.HtmlAppender;
import app.lesson.HtmlTextHelper;
import app.lesson.MinuteSecondRemainder;
import app.lesson.TextAppender;

public class GrammarLatihan19Activity extends AppCompatActivity {

    public TextView questionText;
    public TextView timerText;
    public TextView questionNumberText;
    public Button buttonA, buttonB, buttonC, buttonD;
    public TextView scoreText;

    /**
     * Question texts, each wrapped in tab characters and rendered as HTML by loadQuestion. Entry i
     * here and entry i of prepositionsA to prepositionsD and answerKeys describe the same
     * question, so all six arrays must keep the same length and order.
     */
    public String[] questions = {
            "\tThe shop is open ... 5pm on Saturdays.\t",
            "\tWe have to order ... 2pm.\t",
            "\tThe shop opens ... 5am.\t",
            "\tOn Sundays, the shop is open ... 2pm.\t",
            "\tWe have to sign up ... March 8th.\t",
            "\tThe pharmacy opens ... 9.30am.\t",
            "\tThe restaurant is closed ... two days a week.\t",
            "\tYou have to enrol ... March the 31st.\t",
            "\tThe shop closes ... 5.30 on Wednesdays.\t",
            "\tIt's open ... 12 hours a day.\t"
    };

    /**
     * Choice A text for each question; loadQuestion gives it to appendTrimmedHtml together with an
     * "A. " prefix for button A, and the B, C and D arrays are used the same way.
     */
    public String[] prepositionsA = {
            "\ton\t",
            "\tuntil\t",
            "\tuntil\t",
            "\tfor\t",
            "\tby\t",
            "\tto\t",
            "\tfrom\t",
            "\tby\t",
            "\tat\t",
            "\tfor\t"
    };

    public String[] prepositionsB = {
            "\tfor\t",
            "\tby\t",
            "\tat\t",
            "\tuntil\t",
            "\tuntil\t",
            "\tuntil\t",
            "\tfor\t",
            "\tfor\t",
            "\tafter\t",
            "\tby\t"
    };

    public String[] prepositionsC = {
            "\tuntil\t",
            "\tbefore\t",
            "\tafter\t",
            "\tby\t",
            "\tbefore\t",
            "\tat\t",
            "\tby\t",
            "\tat\t",
            "\ton\t",
            "\tuntil\t"
    };

    public String[] prepositionsD = {
            "\tafter \t",
            "\tat \t",
            "\ton \t",
            "\tafter \t",
            "\ton \t",
            "\ton \t",
            "\tuntil \t",
            "\ton \t",
            "\tin \t",
            "\tafter\t"
    };

    /**
     * Correct letter for each question. loadQuestion trims the tabs and spaces so the value
     * matches the "A" to "D" cases in the click handlers; for example "\tA \t" becomes "A".
     */
    public String[] answerKeys = {
            "\tC\t",
            "\tB\t",
            "\tB\t",
            "\tB\t",
            "\tC\t",
            "\tC\t",
            "\tB\t",
            "\tA\t",
            "\tA\t",
            "\tA \t"
    };

    /**
     * Letter of the current question's correct choice. It is first set by the loadQuestion call in
     * onCreate, before any button listener exists.
     */
    public String correctAnswer;
    /**
     * Array position of the question to show next. The first click on a question advances it,
     * while loadQuestion only reads it.
     */
    public int questionIndex = 0;
    /**
     * Number of loadQuestion calls so far, shown as "No. n/10". Once it exceeds questions.length
     * the results screen opens instead of a question.
     */
    public int questionCount = 0;
    /**
     * 0 while the current question is still open and 1 once it has been graded, so later clicks on
     * the same question do nothing.
     */
    public int answered = 0;
    public int correctCount = 0;
    public int wrongCount = 0;
    /**
     * Running score, raised by pointsPerAnswer for each correct first click and sent to the
     * results screen as a string.
     */
    public int score = 0;
    public int pointsPerAnswer = 1;
    /**
     * 1 while the countdown runs and 0 after onFinish. Only loadQuestion reads it, so the quiz
     * ends at the next loadQuestion call after time runs out, not at the moment the timer expires.
     */
    public int timerActive = 1;

    /**
     * Holds the player from the latest sound call; each new call replaces this reference with a
     * newly created player.
     */
    public MediaPlayer mediaPlayer;

    @Override
    public void onBackPressed() {
        AppHelper.handleBack();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise01);
        questionText = findViewById(R.id.soal);
        timerText = findViewById(R.id.timer);
        buttonA = findViewById(R.id.pilihanA);
        buttonB = findViewById(R.id.pilihanB);
        buttonC = findViewById(R.id.pilihanC);
        buttonD = findViewById(R.id.pilihanD);
        scoreText = findViewById(R.id.poin);
        questionNumberText = findViewById(R.id.nomor);

        // Any exception during ad setup, such as a decryption failure, is printed and the quiz
        // carries on. The banner is added to the layout only as the last step, so nothing is shown
        // when an earlier step fails.
        try {
            LinearLayout layout = findViewById(R.id.adView);
            final AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.BANNER);

            // The ad unit id is stored encrypted; the AES key is the SHA-256 of the banner_id resource
            String str = getString(R.string.banner_id);
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            byte[] digest = sha.digest(str.getBytes("UTF-8"));
            SecretKeySpec aesKey = new SecretKeySpec(digest, "AES");
            Cipher c = Cipher.getInstance("AES");
            c.init(Cipher.DECRYPT_MODE, aesKey);
            // The Base64 text is decoded and then decrypted with the digest-based key, and the
            // resulting bytes, read as a String, become the ad unit id.
            byte[] decodedCiphedKey = android.util.Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", android.util.Base64.DEFAULT);
            byte[] mKey = c.doFinal(decodedCiphedKey);

            mAdView.setAdUnitId(new String(mKey));
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            layout.addView(mAdView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Counts down 600000 ms, which is ten minutes, with a tick every 1000 ms, so the clock
        // text refreshes once per second.
        new CountDownTimer(600000, 1000) {

            @Override
            public void onFinish() {
                timerActive = 0;
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Writes the remaining time into timerText as hh:mm:ss, each field padded to two
                // digits. Hours come straight from toHours, while the minutes and seconds helpers
                // get the total minutes or seconds along with the next larger unit. For example,
                // at 599000 ms toHours gives 0, toMinutes 9 and toSeconds 599.
                FormattedTextAppender.appendFormatted("%02d:%02d:%02d", new Object[] { TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                                HourMinuteRemainder.remainingMinutesAfterHours(TimeUnit.MILLISECONDS,
                                        millisUntilFinished, TimeUnit.HOURS, TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)),
                                MinuteSecondRemainder.remainingSecondsAfterMinutes(TimeUnit.MILLISECONDS,
                                        millisUntilFinished, TimeUnit.MINUTES, TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished))},
                        new StringBuilder(""), timerText);
            }
        }.start();

        // Must run before the listeners below are attached, because it sets correctAnswer, which
        // their switch reads. On this first call questionCount becomes 1 and questions[0] is
        // shown.
        loadQuestion();

        buttonA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only the first answer to a question counts
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;
                    // On a correct choice this counts it, plays the correct sound and adds to the
                    // score. Otherwise it marks the pressed button with rounded_salah and the
                    // right one with rounded_benar, so the learner sees the answer. A key matching
                    // no case still closes the question and advances questionIndex without
                    // changing any count.
                    switch (correctAnswer) {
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

        // Grades the same way as button A but from B's side: B counts as correct only when the key
        // is "B", and any other key marks B wrong and highlights the right button.
        buttonB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (answered == 0) {
                    answered = 1;
                    questionIndex++;
                    switch (correctAnswer) {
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

        // Same grading for button C; only the key "C" adds to correctCount and score.
        buttonC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (answered == 0) {
                    answered = 1;
                    questionIndex++;
                    switch (correctAnswer) {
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

        // Same grading for button D; only the key "D" adds to correctCount and score.
        buttonD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (answered == 0) {
                    answered = 1;
                    questionIndex++;
                    switch (correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound();
                            buttonD.setBackgroundResource(R.drawable.rounded_salah);
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound();
                            buttonD.setBackgroundResource(R.drawable.rounded_salah);
                            buttonB.setBackgroundResource(R.drawable.rounded_benar);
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
     * Moves to the next screen state. It counts the call, reopens answering, refreshes the number
     * and score labels, then either fills in the question at questionIndex or ends the exercise.
     * All quiz content is read at questionIndex, never at questionCount.
     */
    public void loadQuestion() {
        questionCount++;
        answered = 0;

        TextAppender.appendNumberAndText(new StringBuilder("No. "), questionCount, "/10", questionNumberText);
        scoreText.setText(String.valueOf(score));

        if (timerActive == 1) {
            // Calls 1 to 10 show a question. After the tenth question is answered, questionIndex
            // is 10 and questionCount becomes 11, so the results screen opens without reading past
            // the end of the arrays.
            if (questionCount <= questions.length) {
                HtmlTextHelper.setHtmlText(questions[questionIndex],questionText);
                HtmlAppender.appendTrimmedHtml(prepositionsA[questionIndex], new StringBuilder("A. "), buttonA);
                HtmlAppender.appendTrimmedHtml(prepositionsB[questionIndex], new StringBuilder("B. "), buttonB);
                HtmlAppender.appendTrimmedHtml(prepositionsC[questionIndex], new StringBuilder("C. "), buttonC);
                HtmlAppender.appendTrimmedHtml(prepositionsD[questionIndex], new StringBuilder("D. "), buttonD);
                // Trimming removes the tab padding from the key so it can match the plain letters
                // in the switch cases.
                correctAnswer = answerKeys[questionIndex].trim();
                // Resets all four backgrounds so the colours from the previous question's grading
                // do not carry over.
                buttonA.setBackgroundResource(R.drawable.rounded_abcd);
                buttonB.setBackgroundResource(R.drawable.rounded_abcd);
                buttonC.setBackgroundResource(R.drawable.rounded_abcd);
                buttonD.setBackgroundResource(R.drawable.rounded_abcd);
            } else {
                Intent is = new Intent(GrammarLatihan19Activity.this, HasilLatihanActivity.class);
                // Both exit paths pass the score under this same extra key, so the results screen
                // receives it whether the questions ran out or time did.
                is.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
                startActivity(is);
                finish();
            }
        } else {
            // Shows the time-up toast, then leaves through the same path as a finished quiz.
            Toast.makeText(GrammarLatihan19Activity.this, "Waktu Habis", Toast.LENGTH_LONG).show();
            Intent is = new Intent(GrammarLatihan19Activity.this, HasilLatihanActivity.class);
            is.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
            startActivity(is);
            finish();
        }

        // Runs on every path, including after finish() has been called on the exit branches.
        buttonA.setEnabled(true);
        buttonB.setEnabled(true);
        buttonC.setEnabled(true);
        buttonD.setEnabled(true);
    }

    /**
     * Creates a new MediaPlayer for R.raw.benar on each call, starts it, then sets half volume on
     * both channels. The completion listener is given this activity.
     */
    public void playCorrectSound() {
        mediaPlayer = MediaPlayer.create(getBaseContext(),R.raw.benar);
        mediaPlayer.start();
        mediaPlayer.setVolume(0.5f, 0.5f);
        mediaPlayer.setOnCompletionListener(new GrammarLatihan19CompletionListener(this));

    }

    /**
     * Same as playCorrectSound, but plays R.raw.failed and attaches the second completion listener
     * class.
     */
    public void playWrongSound() {
        mediaPlayer = MediaPlayer.create(getBaseContext(),R.raw.failed);
        mediaPlayer.start();
        mediaPlayer.setVolume(0.5f, 0.5f);
        mediaPlayer.setOnCompletionListener(new GrammarLatihan19CompletionListener2(this));

    }
}
