/*
 * Runs a timed ten-question multiple-choice grammar exercise: onCreate finds the views, tries to
 * load a banner ad, starts a ten-minute countdown, shows the first question and then attaches a
 * grading listener to each answer button. The question, four option and answer arrays are
 * parallel, and questionIndex selects one row across all of them. The click handlers and
 * showQuestion share the answered, questionIndex, questionNumber, score and timeActive fields, so
 * a click must advance questionIndex before the next showQuestion call can render that row. Once
 * every question is used, or the timer has expired, showQuestion opens HasilLatihanActivity with
 * the score and finishes this activity.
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

import app.lesson.Exercise13CorrectSoundListener;
import app.lesson.Exercise13WrongSoundListener;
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

public class Exercise13Activity extends AppCompatActivity {

    /**
     * Trimmed answer letter for the question on screen, set by showQuestion and compared in each
     * click handler's switch.
     */
    public String correctAnswer;
    public TextView questionText, timerText, scoreText, numberText;
    public Button buttonA, buttonB, buttonC, buttonD;
    /**
     * Row of the parallel arrays being shown; a click increments it, so after an answer it already
     * names the next row.
     */
    public int questionIndex = 0;
    /**
     * One-based counter shown as "No. n/10"; showQuestion increments it before rendering, so it
     * equals questionIndex + 1 while a question is on screen, and reaching 11 ends the exercise.
     */
    public int questionNumber = 0;
    /**
     * Guard flag: 0 means the current question can still be answered; 1 means a button has been
     * pressed, and every further click is ignored until showQuestion resets it.
     */
    public int answered = 0;
    /**
     * Incremented by the click handlers, but only score is passed on to the results screen.
     */
    public int correctCount = 0;
    public int wrongCount = 0;
    /**
     * Stays 1 while the countdown runs; onFinish sets it to 0, and showQuestion checks it on its
     * next call.
     */
    public int timeActive = 1;
    /**
     * Entries at the same index here, in the four option arrays and in correctAnswers belong
     * together, so all six arrays must keep the same length and order.
     */
    public String[] questions = new String[]{
            "\tIf we Lived in Jakarta, I \u2026.. Indonesian\t",
            "\tIf I spoke Pefect English, I \u2026. a good job\t",
            "\tIf we Weren\u2019t frinds, I \u2026\u2026. Angry with you.\t",
            "\tShe promised she \u2026\u2026 me a new book\t",
            "\tIf I had enough money, I \u2026\u2026 a big house\t",
            "\tIf I Were You, I \u2026. a new job\t",
            "\tIf he \u2026.. younger, He would travel more\t",
            "\tIf we \u2026. The lottery, we would travel the world\t",
            "\tI would to go to market \u2026\u2026 but it was rain\t",
            "\tShe promised she \u2026\u2026 me a new pen\t"
    };

    public String[] optionATexts = {
            "\twill speak\t",
            "\twould have\t",
            "\twould \t",
            "\tWould give\t",
            "\tbuy\t",
            "\twould get\t",
            "\tWas\t",
            "\tare winning\t",
            "\tYesterday\t",
            "\tWould give\t"
    };

    public String[] optionBTexts = {
            "\twould speak\t",
            "\thave\t",
            "\tare\t",
            "\tWill give\t",
            "\twould buy\t",
            "\tget \t",
            "\tWere\t",
            "\tWin\t",
            "\tTomorrow\t",
            "\tWill give\t"
    };

    public String[] optionCTexts = {
            "\tspeaking\t",
            "\thad\t",
            "\tWill\t",
            "\tgive\t",
            "\tam buying\t",
            "\tgetting\t",
            "\tam \t",
            "\tWon\t",
            "\tnext week\t",
            "\tgive\t"
    };

    public String[] optionDTexts = {
            "\tspeak\t",
            "\twould be\t",
            "\twould be\t",
            "\tis giving\t",
            "\tis buying\t",
            "\tgot\t",
            "\tare\t",
            "\tWill win\t",
            "\tnext month\t",
            "\tis giving\t"
    };


    /**
     * Expected letters wrapped in tabs; showQuestion trims them to a bare "A" to "D", the only
     * values the switch statements match, so any other letter would leave a question with no
     * counter or score change.
     */
    public String[] correctAnswers = new String[]{
            "\tB\t",
            "\tA\t",
            "\tD\t",
            "\tA\t",
            "\tB\t",
            "\tA\t",
            "\tA\t",
            "\tC\t",
            "\tA\t",
            "\tA\t"
    };

    /**
     * Added to score on each correct answer; with a value of 1, score ends equal to correctCount.
     */
    public int pointsPerQuestion = 1;
    public int score = 0;
    /**
     * Holds the most recent player from playCorrectSound or playWrongSound; each call replaces the
     * reference.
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
        numberText = findViewById(R.id.nomor); //nomor
        try {
            // Any failure while building the banner, in the digest, the cipher or the ad setup, is
            // caught and printed, so the exercise still starts without an ad.
            LinearLayout adcontainer = findViewById(R.id.adView);
            AdView b11 = new AdView(this);
            b11.setAdSize(AdSize.BANNER);
            // The ad unit id is decrypted with a key derived from the banner_id resource
            String s = getString(R.string.banner_id);
            // SHA-256 yields a 32-byte digest, which is used whole as a 256-bit AES key.
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] bytes = s.getBytes("UTF-8");
            md.update(bytes, 0, bytes.length);
            bytes = md.digest();
            SecretKeySpec key = new SecretKeySpec(bytes, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, key);
            // Flag 0 is Base64.DEFAULT; the decoded bytes are decrypted, and the plaintext bytes
            // become the ad unit id string.
            byte[] decodeddata = Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", 0);
            b11.setAdUnitId(new String(cipher.doFinal(decodeddata)));
            b11.loadAd(new AdRequest.Builder().build());
            // The banner fills the container's width and wraps its height.
            adcontainer.addView(b11, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Ten-minute countdown (600000 ms) that ticks once per second; for example, at 599000 ms
        // left, toHours gives 0, and the total minutes and seconds handed to the helpers are 9 and
        // 599.
        new CountDownTimer(600000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick writes the three time fields into timerText through the %02d pattern,
                // so every field shows at least two digits.
                FormattedTextAppender.appendFormatted(
                        "%02d:%02d:%02d",
                        new Object[]{
                                TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                                HourMinuteRemainder.remainingMinutesAfterHours(TimeUnit.MILLISECONDS, millisUntilFinished, TimeUnit.HOURS,
                                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)),
                                MinuteSecondRemainder.remainingSecondsAfterMinutes(TimeUnit.MILLISECONDS, millisUntilFinished, TimeUnit.MINUTES,
                                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished))
                        },
                        new StringBuilder(""),
                        timerText
                );
            }

            @Override
            public void onFinish() {
                // Only the flag changes here; the time-up toast and the results screen come from
                // the next showQuestion call.
                timeActive = 0;
            }
        }.start();

        // Rendered before the listeners are attached, so correctAnswer is already set when the
        // first click reaches a switch on it.
        showQuestion();

        // Grades the current question once: it marks the question answered and advances
        // questionIndex. On a match it counts, scores and colours A as correct with the correct
        // sound; otherwise it colours A as wrong and the right button as correct, and plays the
        // wrong sound.
        buttonA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checking the flag first stops a second tap from grading the same question twice.
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;
                    switch (correctAnswer) {
                        case "A":
                            correctCount++;
                            playCorrectSound();
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerQuestion;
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

        // Same grading as button A, with B as the chosen option.
        buttonB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                            score += pointsPerQuestion;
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

        // Same grading as button A, with C as the chosen option.
        buttonC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                            score += pointsPerQuestion;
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

        // Same grading as button A, with D as the chosen option; in two cases the background calls
        // run in the other order, but they set different buttons, so the result is the same.
        buttonD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;
                    switch (correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound();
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
                            score += pointsPerQuestion;
                            break;
                    }
                }
            }
        });
    }

    /**
     * Advances the counter and refreshes the number and score labels. It then either fills the
     * question and options for questionIndex and resets the button backgrounds, or ends the
     * exercise. Example: after the tenth answer, questionIndex is 10 and questionNumber becomes
     * 11, which exceeds questions.length, so the results screen opens and index 10 is never read.
     */
    public void showQuestion() {
        questionNumber++;
        answered = 0;
        TextAppender.appendNumberAndText(
                new StringBuilder("No. "), questionNumber, "/10", numberText
        );
        // Shows the score as it stands after the previous answer.
        scoreText.setText(String.valueOf(score));
        Intent intent;

        // Time expiry is checked first, so once the countdown has finished, the next call ends the
        // exercise even if questions remain.
        if (timeActive == 1) {
            if (questionNumber <= questions.length) {
                HtmlTextHelper.setHtmlText(questions[questionIndex], questionText);
                HtmlAppender.appendTrimmedHtml(optionATexts[questionIndex], new StringBuilder("A. "), buttonA);
                HtmlAppender.appendTrimmedHtml(optionBTexts[questionIndex], new StringBuilder("B. "), buttonB);
                HtmlAppender.appendTrimmedHtml(optionCTexts[questionIndex], new StringBuilder("C. "), buttonC);
                HtmlAppender.appendTrimmedHtml(optionDTexts[questionIndex], new StringBuilder("D. "), buttonD);
                // Trimmed so the tab-wrapped entry becomes a bare letter that the case labels
                // match.
                correctAnswer = correctAnswers[questionIndex].trim();
                // Every button goes back to the neutral background, clearing the right and wrong
                // colours from the previous answer.
                buttonA.setBackgroundResource(R.drawable.rounded_abcd);
                buttonB.setBackgroundResource(R.drawable.rounded_abcd);
                buttonC.setBackgroundResource(R.drawable.rounded_abcd);
                buttonD.setBackgroundResource(R.drawable.rounded_abcd);
            } else {
                // The score travels as a String extra under this key; finish removes this
                // activity, so back from the results does not return to the finished quiz.
                intent = new Intent(Exercise13Activity.this, HasilLatihanActivity.class);
                intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
                startActivity(intent);
                finish();
            }
        } else {
            // Reached only when the countdown ended before this call; the results screen then
            // receives the score so far.
            Toast.makeText(Exercise13Activity.this, "Waktu Habis", Toast.LENGTH_LONG).show();
            intent = new Intent(Exercise13Activity.this, HasilLatihanActivity.class);
            intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
            startActivity(intent);
            finish();
        }
        // These run on every path, including after finish in the two ending branches.
        buttonA.setEnabled(true);
        buttonB.setEnabled(true);
        buttonC.setEnabled(true);
        buttonD.setEnabled(true);
    }

    /**
     * Creates a new player for the correct-answer clip on each call, plays it at half volume on
     * both channels, and passes this activity to the completion listener.
     */
    public void playCorrectSound() {
        // MediaPlayer.create returns a player that is already prepared, so start can be called
        // directly.
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.benar);
        mediaPlayer.start();
        mediaPlayer.setVolume(0.5F, 0.5F);
        mediaPlayer.setOnCompletionListener(new Exercise13CorrectSoundListener(this));
    }

    /**
     * Mirrors playCorrectSound with the failed clip and the wrong-sound completion listener.
     */
    public void playWrongSound() {
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.failed);
        mediaPlayer.start();
        mediaPlayer.setVolume(0.5F, 0.5F);
        mediaPlayer.setOnCompletionListener(new Exercise13WrongSoundListener(this));
    }
}
