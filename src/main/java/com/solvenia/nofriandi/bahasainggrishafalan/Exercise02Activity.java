/*
 * Runs a ten-question, four-choice English quiz on one screen, with a ten-minute countdown and a
 * banner ad. Parallel arrays hold the question text, the four choice columns and the answer
 * letters, all read at questionIndex. showNextQuestion copies one row into the views and stores
 * the trimmed key in correctAnswer. Each choice button's handler compares its own letter with that
 * key, updates the counts and score, colours the buttons and plays a sound, and the answered flag
 * blocks further taps until showNextQuestion runs again. When the questions run out, or the timer
 * has set timeActive to 0, showNextQuestion passes the score to HasilLatihanActivity and finishes.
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

import app.lesson.Exercise02PlaybackListener;
import app.lesson.Exercise02PlaybackListenerAlt;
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

public class Exercise02Activity extends AppCompatActivity {
    public TextView questionText, scoreText, numberText, timerText;
    public Button buttonA, buttonB, buttonC, buttonD;
    public MediaPlayer mediaPlayer;
    /**
     * Row of the arrays for the current question; it advances once per answered question, inside
     * the click handlers, so it runs one behind questionNumber while a question is showing (number
     * 1 shows index 0).
     */
    public int questionIndex = 0;
    public int questionNumber = 0;
    /**
     * 0 means the current question still accepts an answer and 1 means it is locked; only
     * showNextQuestion sets it back to 0.
     */
    public int answered = 0;
    public String correctAnswer;
    public int correctCount = 0;
    public int wrongCount = 0;
    /**
     * Stays 1 until the countdown's onFinish sets it to 0; only showNextQuestion reads it, so a
     * timeout takes effect the next time a question would load.
     */
    public int timeActive = 1;
    /**
     * This array and the four choice arrays and answerKeys must stay the same length and in the
     * same order, because one index reads a row across all of them; entries are padded with tabs.
     */
    public String[] questions = {"\tShe ....... now\t",
            "\tI ....... At the moment\t",
            "\tHe is not waiting for the bus …….\t",
            "\tWe are watching TV …….\t",
            "\tHe ....... to school now\t",
            "\tThey ……. Book now\t",
            "\tThe phone ....... now\t",
            "\tThey ……. On the board now\t",
            "\tShe ....... Next to Paul now\t",
            "\tThe teddy ……. Lemon at the moment\t"};

    public String[] choicesA = {"\tAm sleep\t",
            "\tAm studying\t",
            "\tAt present\t",
            "\tYesterday\t",
            "\tIs walking\t",
            "\tAre reading\t",
            "\tAm not ringing\t",
            "\tAre write\t",
            "\tIs sitting\t",
            "\tAre drinking\t"};

    public String[] choicesB = {"\tAm sleeping\t",
            "\tIs studying\t",
            "\tYesterday\t",
            "\tTomorrow\t",
            "\tWalks\t",
            "\tIs reading\t",
            "\tAre not ringing\t",
            "\tIs write\t",
            "\tDoes sit\t",
            "\tIs drinking\t"};

    public String[] choicesC = {"\tIs sleeping \t",
            "\tAre study\t",
            "\tLast month\t",
            "\tNow\t",
            "\tAre walk\t",
            "\tAm reading\t",
            "\tIs not ringing\t",
            "\tAre writing\t",
            "\tAre sitting\t",
            "\tAm drinking\t"};

    public String[] choicesD = {"\tSleeps\t",
            "\tAre studying\t",
            "\tLast week\t",
            "\tLast week\t",
            "\tIs walks\t",
            "\tIs read\t",
            "\tDoes not ringing\t",
            "\tIs writing\t",
            "\tAm sitting\t",
            "\tIs drink\t"};

    /**
     * Each letter must trim to exactly "A", "B", "C" or "D" to match a case in the button
     * handlers; any other value counts as neither right nor wrong.
     */
    public String[] answerKeys = {"\tC\t",
            "\tA\t",
            "\tA\t",
            "\tC\t",
            "\tA\t",
            "\tA\t",
            "\tC\t",
            "\tC\t",
            "\tA\t",
            "\tB\t"};

    /**
     * With one point per correct answer, score always equals correctCount.
     */
    public int pointValue = 1;
    public int score = 0;

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so finish() is what closes the screen; the results
        // screen is not opened on this path.
        AppHelper.handleBack();
        finish();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the activity_exercise01 layout, so every view ID looked up below must exist in
        // that layout.
        setContentView(R.layout.activity_exercise01);
        questionText = findViewById(R.id.soal);
        timerText = findViewById(R.id.timer);
        buttonA = findViewById(R.id.pilihanA);
        buttonB = findViewById(R.id.pilihanB);
        buttonC = findViewById(R.id.pilihanC);
        buttonD = findViewById(R.id.pilihanD);
        scoreText = findViewById(R.id.poin);
        numberText = findViewById(R.id.nomor);

        // Any failure while building the banner (missing container, cipher error, bad padding) is
        // caught and printed, so the quiz still runs without an ad.
        try {
            LinearLayout adContainer = findViewById(R.id.adView);
            AdView bannerAdView = new AdView(this);
            bannerAdView.setAdSize(AdSize.BANNER);
            // The ad unit id is stored encrypted; the key is the SHA-256 hash of the banner_id resource
            String bannerKey = getString(R.string.banner_id);
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] keyBytes = bannerKey.getBytes("UTF-8");
            digest.update(keyBytes, 0, keyBytes.length);
            byte[] hash = digest.digest();
            // A SHA-256 digest is 32 bytes, so the key is used as a 256-bit AES key.
            SecretKeySpec keySpec = new SecretKeySpec(hash, "AES");
            // A bare "AES" transformation takes the provider's default mode and padding; the
            // stored ciphertext only decrypts if it was made with those same defaults.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            byte[] adUnitId = cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO",
                    Base64.DEFAULT));
            // Converts the decrypted bytes with the platform default charset, which is UTF-8 on
            // Android.
            bannerAdView.setAdUnitId(new String(adUnitId));
            bannerAdView.loadAd(new AdRequest.Builder().build());
            adContainer.addView(bannerAdView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs for 600000 ms (10 minutes) and ticks every 1000 ms, writing the remaining time into
        // timerText as three two-digit fields.
        new CountDownTimer(600000, 1000) {

            public void onTick(long millisUntilFinished) {
                StringBuilder builder = app.lesson.StringBuilderFactory.create("");
                Object[] timeParts = new Object[3];
                TimeUnit unit = TimeUnit.MILLISECONDS;
                // toHours truncates, and the most time ever left is 600000 ms, which is under an
                // hour, so this field always shows 00.
                timeParts[0] = unit.toHours(millisUntilFinished);
                timeParts[1] = HourMinuteRemainder.remainingMinutesAfterHours(unit, millisUntilFinished, TimeUnit.HOURS,
                        unit.toMinutes(millisUntilFinished));
                timeParts[2] = MinuteSecondRemainder.remainingSecondsAfterMinutes(unit, millisUntilFinished, TimeUnit.MINUTES,
                        unit.toSeconds(millisUntilFinished));
                FormattedTextAppender.appendFormatted("%02d:%02d:%02d", timeParts, builder, timerText);
            }

            public void onFinish() {
                // Only flips the flag; it does not end the quiz or disable the buttons by itself.
                timeActive = 0;
            }

        }.start();

        // Must run before the listeners are attached, so correctAnswer is already set when the
        // first tap arrives.
        showNextQuestion();

        buttonA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A second tap on any button for the same question fails this check and is
                // ignored, so counts and score change at most once per question.
                if (answered == 0) {
                    answered = 1;
                    // The handlers never call showNextQuestion themselves; the next row appears
                    // only when showNextQuestion is called again, and each sound's completion
                    // listener is built with this activity.
                    questionIndex++;
                    // The chosen button gets rounded_benar if its letter matches, otherwise
                    // rounded_salah, and the matching button gets rounded_benar.
                    switch (correctAnswer) {
                        case "A":
                            correctCount++;
                            playCorrectSound();
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointValue;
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
                            score = score + pointValue;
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
                            score = score + pointValue;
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
            public void onClick(View view) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;
                    switch (correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound();
                            // Same outcome as the other handlers, with the two backgrounds set in
                            // the opposite order.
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
                            score = score + pointValue;
                            break;
                    }
                }

            }
        });
    }

    public void showNextQuestion() {
        // Incremented before the range check: after the tenth answer it becomes 11, which is
        // greater than questions.length (10), so the else branch opens the results.
        questionNumber++;
        answered = 0;

        // Builds text such as "No. 3/10"; the total of 10 is written out here rather than taken
        // from questions.length.
        TextAppender.appendNumberAndText(app.lesson.StringBuilderFactory.create("No. "), questionNumber, "/10",
                numberText);
        scoreText.setText(String.valueOf(score));

        // The timeout branch wins even if questions remain, so running out of time always goes to
        // results with the score at that moment.
        if (timeActive == 1) {
            if (questionNumber <= questions.length) {
                HtmlTextHelper.setHtmlText(questions[questionIndex], questionText);
                HtmlAppender.appendTrimmedHtml(choicesA[questionIndex], app.lesson.StringBuilderFactory.create("A. "),
                        buttonA);
                HtmlAppender.appendTrimmedHtml(choicesB[questionIndex], app.lesson.StringBuilderFactory.create("B. "),
                        buttonB);
                HtmlAppender.appendTrimmedHtml(choicesC[questionIndex], app.lesson.StringBuilderFactory.create("C. "),
                        buttonC);
                HtmlAppender.appendTrimmedHtml(choicesD[questionIndex], app.lesson.StringBuilderFactory.create("D. "),
                        buttonD);
                // Strips the tab padding, so "\tC\t" becomes "C" and matches a case label.
                correctAnswer = answerKeys[questionIndex].trim();

                // Clears the colours left by the previous answer, so every new question starts
                // with all four buttons on rounded_abcd.
                buttonA.setBackgroundResource(R.drawable.rounded_abcd);
                buttonB.setBackgroundResource(R.drawable.rounded_abcd);
                buttonC.setBackgroundResource(R.drawable.rounded_abcd);
                buttonD.setBackgroundResource(R.drawable.rounded_abcd);
            } else {
                Intent intent = new Intent(Exercise02Activity.this, HasilLatihanActivity.class);
                // The results screen receives the score as a string under this key, for example
                // "7" after seven correct answers.
                intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
                startActivity(intent);
                finish();
            }
        } else {
            // Shown only on the timeout path, before the same hand-off to the results screen.
            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(Exercise02Activity.this, HasilLatihanActivity.class);
            intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
            startActivity(intent);
            finish();
        }

        // Runs on every path, including right after finish() has been called.
        buttonA.setEnabled(true);
        buttonB.setEnabled(true);
        buttonC.setEnabled(true);
        buttonD.setEnabled(true);
    }

    public void playCorrectSound() {
        // Makes a new player for each answer and stores it in mediaPlayer, replacing the previous
        // reference.
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.benar);
        mediaPlayer.start();
        mediaPlayer.setVolume(0.5f, 0.5f);
        // The listener receives this activity and runs when the clip ends.
        mediaPlayer.setOnCompletionListener(new Exercise02PlaybackListener(this));
    }

    public void playWrongSound() {
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.failed);
        mediaPlayer.start();
        mediaPlayer.setVolume(0.5f, 0.5f);
        // Uses a separate listener class from the correct-answer sound, so each outcome can react
        // to the end of its clip in its own way.
        mediaPlayer.setOnCompletionListener(new Exercise02PlaybackListenerAlt(this));

    }
}
