/*
 * Runs a timed ten-question multiple-choice vocabulary quiz. onCreate binds the views, adds a
 * banner ad, starts a ten-minute countdown, shows the first question and wires the four answer
 * buttons. A click locks further answers, updates the counters, colors the chosen and correct
 * buttons, and plays a sound. That sound's completion listener calls showQuestion, so the quiz
 * only advances once the sound has finished. showQuestion either loads the next entry from the
 * parallel arrays or, when all ten are done or the timer has expired, passes the score to
 * HasilLatihanActivity and closes.
 */
package com.solvenia.nofriandi.bahasainggrishafalan;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.util.Base64;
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

public class GrammarLatihan06Activity extends AppCompatActivity {

    public TextView questionText, timerText, scoreText, questionNumberText;
    public Button buttonA, buttonB, buttonC, buttonD;

    /**
     * Number of clicks accepted so far, used by showQuestion as the array index; in the normal
     * flow it trails questionIndex by one, e.g. before the first click questionIndex is 1 and
     * answeredCount 0, so entry 0 is shown.
     */
    public int answeredCount = 0;
    /**
     * 1-based number of the question on screen, incremented at the start of every showQuestion
     * call; reaching 11 ends the quiz.
     */
    public int questionIndex = 0;
    public MediaPlayer mediaPlayer;

    /**
     * Each listener sets this to 1 on its first click and only showQuestion resets it to 0, so
     * taps during the feedback sound are ignored.
     */
    public int answerLocked = 0; // Untuk mencegah klik ganda

    /**
     * The question text, the four option arrays and answerKeys are parallel: index i of each forms
     * question i, so all six arrays must keep the same length and order.
     */
    public String[] questions = {
            "\t Rumah\t",
            "\tPintu\t",
            "\tKulkas\t",
            "\tLampu\t",
            "\tSetrika\t",
            "\tKipas Angin\t",
            "\tGuru\t",
            "\tHalaman rumah\t",
            "\t Kursi\t",
            "\tMeja\t",
    };

    public String[] optionsA = {
            "\tWall \t",
            "\tGarage\t",
            "\tFan\t",
            "\tAir Conditioner\t",
            "\tWater Pum\t",
            "\tAir Conditioner\t",
            "\tTeacher\t",
            "\tYard\t",
            "\tChair \t",
            "\tStool \t",
    };

    public String[] optionsB = {
            "\tRoof\t",
            "\tDoor\t",
            "\tWater Pum\t",
            "\tLamp\t",
            "\tWashing Machine \t",
            "\tLamp\t",
            "\tTeller\t",
            "\tPlafond\t",
            "\tStool \t",
            "\tTable \t",
    };

    public String[] optionsC = {
            "\tHouse\t",
            "\tWall \t",
            "\tRefrigerator\t",
            "\tFan\t",
            "\tVacuum Cleaner \t",
            "\tFan\t",
            "\tTranslator\t",
            "\tHallway\t",
            "\tTable \t",
            "\tBookcase \t",
    };

    public String[] optionsD = {
            "\tDoor\t",
            "\tWindow\t",
            "\tAir Conditioner\t",
            "\tWater Pum\t",
            "\tIron \t",
            "\tWater Pum\t",
            "\tVet\t",
            "\tBack yard\t",
            "\tBookcase \t",
            "\tFireplace \t",
    };

    public String correctAnswer;
    /**
     * Letter of the correct option per question, padded with tabs; showQuestion trims them so they
     * match the "A" to "D" case labels in the click listeners.
     */
    public String[] answerKeys = {
            "\tC\t",
            "\tB\t",
            "\tC\t",
            "\tB\t",
            "\tD\t",
            "\tC\t",
            "\tA\t",
            "\tA\t",
            "\tA\t",
            "\tB\t",
    };
    /**
     * Running total shown in scoreText and sent to the result screen; with pointsPerAnswer at 1 it
     * grows by one per correct answer.
     */
    public int score = 0;
    public int pointsPerAnswer = 1;

    /**
     * Tallies of correct and wrong answers, incremented by the click listeners alongside the sound
     * and colors.
     */
    public int correctCount = 0;
    public int wrongCount = 0;
    /**
     * 1 while the countdown runs; onFinish sets it to 0, which showQuestion checks before loading
     * another question.
     */
    public int timeActive = 1;

    /**
     * Back press calls AppHelper.handleBack, then finish closes the quiz without opening the
     * result screen.
     */
    @Override
    public void onBackPressed() {
        AppHelper.handleBack();
        finish();
    }

    /**
     * Order matters here: views are bound before the timer and showQuestion use them, and
     * showQuestion sets correctAnswer before any listener can switch on it.
     */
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

        // Ad setup is wrapped so that any failure, such as a missing resource or a decryption
        // error, is printed and the quiz still starts.
        try {
            LinearLayout adContainer = findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            // The ad unit id is stored encrypted; the key is the SHA-256 hash of banner_id
            String bannerKey = getString(R.string.banner_id);
            // A SHA-256 digest is always 32 bytes, so the derived key has AES-256 size; banner_id
            // must be read as UTF-8 to reproduce the same digest.
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] keyBytes = bannerKey.getBytes("UTF-8");
            digest.update(keyBytes, 0, keyBytes.length);
            byte[] hash = digest.digest();
            SecretKeySpec keySpec = new SecretKeySpec(hash, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            // The Base64 text is decoded to ciphertext and decrypted in one doFinal call; a wrong
            // key or bad padding makes it throw, which the catch below absorbs.
            byte[] adUnitId = cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO",
                    Base64.DEFAULT));
            adView.setAdUnitId(new String(adUnitId));
            adView.loadAd(new AdRequest.Builder().build());
            // The banner is added at full width and its own height inside the adView container.
            adContainer.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            // Only logs the stack trace; the screen carries on without a banner.
            e.printStackTrace();
        }

        // Counts down 600000 ms (10 × 60 × 1000) with a tick each second; it only updates the
        // label and clears timeActive, so expiry takes effect at the next showQuestion call.
        new CountDownTimer(10 * 60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into hours, minutes within the hour and seconds within
                // the minute; e.g. 125000 ms gives 0, 2 - 0 = 2 and 125 - 120 = 5, shown as
                // "00:02:05".
                timerText.setText(String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                                - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                                - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            @Override
            public void onFinish() {
                timeActive = 0;
            }
        }.start();

        // Shows question 1 and sets correctAnswer before the listeners are attached.
        showQuestion();

        // All four listeners follow one pattern: the pressed button turns green if its letter
        // equals correctAnswer, otherwise it turns red and the correct button turns green; the
        // sound then plays and its completion shows the next question.
        buttonA.setOnClickListener(v -> {
            if (answerLocked == 0) {
                answerLocked = 1;
                answeredCount++;
                // correctAnswer holds the trimmed key, so the match is on the bare letter.
                switch (correctAnswer) {
                    case "A":
                        correctCount++;
                        playCorrectSound();
                        buttonA.setBackgroundResource(R.drawable.rounded_benar);  // Green background
                        score += pointsPerAnswer;
                        break;
                    case "B":
                        wrongCount++;
                        playWrongSound();
                        buttonA.setBackgroundResource(R.drawable.rounded_salah);  // Red background
                        buttonB.setBackgroundResource(R.drawable.rounded_benar);  // Green background
                        break;
                    case "C":
                        wrongCount++;
                        playWrongSound();
                        buttonA.setBackgroundResource(R.drawable.rounded_salah);  // Red background
                        buttonC.setBackgroundResource(R.drawable.rounded_benar);  // Green background
                        break;
                    case "D":
                        wrongCount++;
                        playWrongSound();
                        buttonA.setBackgroundResource(R.drawable.rounded_salah);  // Red background
                        buttonD.setBackgroundResource(R.drawable.rounded_benar);  // Green background
                        break;
                }
            }
        });

        buttonB.setOnClickListener(v -> {
            if (answerLocked == 0) {
                answerLocked = 1;
                answeredCount++;
                switch (correctAnswer) {
                    case "A":
                        wrongCount++;
                        playWrongSound();
                        buttonB.setBackgroundResource(R.drawable.rounded_salah);  // Red background
                        buttonA.setBackgroundResource(R.drawable.rounded_benar);  // Green background
                        break;
                    case "B":
                        correctCount++;
                        playCorrectSound();
                        buttonB.setBackgroundResource(R.drawable.rounded_benar);  // Green background
                        score += pointsPerAnswer;
                        break;
                    case "C":
                        wrongCount++;
                        playWrongSound();
                        buttonB.setBackgroundResource(R.drawable.rounded_salah);  // Red background
                        buttonC.setBackgroundResource(R.drawable.rounded_benar);  // Green background
                        break;
                    case "D":
                        wrongCount++;
                        playWrongSound();
                        buttonB.setBackgroundResource(R.drawable.rounded_salah);  // Red background
                        buttonD.setBackgroundResource(R.drawable.rounded_benar);  // Green background
                        break;
                }
            }
        });

        buttonC.setOnClickListener(v -> {
            if (answerLocked == 0) {
                answerLocked = 1;
                answeredCount++;
                switch (correctAnswer) {
                    case "A":
                        wrongCount++;
                        playWrongSound();
                        buttonC.setBackgroundResource(R.drawable.rounded_salah);  // Red background
                        buttonA.setBackgroundResource(R.drawable.rounded_benar);  // Green background
                        break;
                    case "B":
                        wrongCount++;
                        playWrongSound();
                        buttonC.setBackgroundResource(R.drawable.rounded_salah);  // Red background
                        buttonB.setBackgroundResource(R.drawable.rounded_benar);  // Green background
                        break;
                    case "C":
                        correctCount++;
                        playCorrectSound();
                        buttonC.setBackgroundResource(R.drawable.rounded_benar);  // Green background
                        score += pointsPerAnswer;
                        break;
                    case "D":
                        wrongCount++;
                        playWrongSound();
                        buttonC.setBackgroundResource(R.drawable.rounded_salah);  // Red background
                        buttonD.setBackgroundResource(R.drawable.rounded_benar);  // Green background
                        break;
                }
            }
        });

        // In the wrong cases the correct button is colored before the pressed one; the order has
        // no effect on the result.
        buttonD.setOnClickListener(v -> {
            if (answerLocked == 0) {
                answerLocked = 1;
                answeredCount++;
                switch (correctAnswer) {
                    case "A":
                        wrongCount++;
                        playWrongSound();
                        buttonA.setBackgroundResource(R.drawable.rounded_benar);  // Green background
                        buttonD.setBackgroundResource(R.drawable.rounded_salah);  // Red background
                        break;
                    case "B":
                        wrongCount++;
                        playWrongSound();
                        buttonB.setBackgroundResource(R.drawable.rounded_benar);  // Green background
                        buttonD.setBackgroundResource(R.drawable.rounded_salah);  // Red background
                        break;
                    case "C":
                        wrongCount++;
                        playWrongSound();
                        buttonD.setBackgroundResource(R.drawable.rounded_salah);  // Red background
                        buttonC.setBackgroundResource(R.drawable.rounded_benar);  // Green background
                        break;
                    case "D":
                        correctCount++;
                        playCorrectSound();
                        buttonD.setBackgroundResource(R.drawable.rounded_benar);  // Green background
                        score += pointsPerAnswer;
                        break;
                }
            }
        });
    }

    /**
     * Advances to the next question or ends the quiz; called once from onCreate and then from each
     * sound's completion listener.
     */
    public void showQuestion() {
        questionIndex += 1;
        answerLocked = 0;
        // The total 10 in the label is fixed text, not derived from questions.length.
        questionNumberText.setText("No. " + questionIndex + "/10");

        // Refreshes the score so a point earned on the previous answer shows with the next
        // question.
        scoreText.setText(String.valueOf(score));
        // The timer check comes first, so after expiry the quiz ends even if questions remain.
        if (timeActive == 1) {
            // With ten questions, indexes 1 to 10 load a question; the eleventh call, after the
            // tenth answer's sound, goes to the result screen.
            if (this.questionIndex <= questions.length) {
                // Indexing uses answeredCount rather than the 1-based questionIndex; e.g. on
                // question 3 two answers have been given, so entry 2 is read.
                questionText.setText(Html.fromHtml(questions[answeredCount]));
                buttonA.setText(Html.fromHtml("A. " + optionsA[answeredCount]));
                buttonB.setText(Html.fromHtml("B. " + optionsB[answeredCount]));
                buttonC.setText(Html.fromHtml("C. " + optionsC[answeredCount]));
                buttonD.setText(Html.fromHtml("D. " + optionsD[answeredCount]));
                // trim strips the surrounding tabs, turning "\tC\t" into "C".
                correctAnswer = answerKeys[answeredCount].trim();

                // Resets all four buttons from the green and red feedback of the previous answer.
                buttonA.setBackgroundResource(R.drawable.rounded_abcd);
                buttonB.setBackgroundResource(R.drawable.rounded_abcd);
                buttonC.setBackgroundResource(R.drawable.rounded_abcd);
                buttonD.setBackgroundResource(R.drawable.rounded_abcd);

            } else {
                // The score is passed as a string under this extra key; finish removes the quiz
                // from the back stack.
                Intent i = new Intent(this, HasilLatihanActivity.class);
                i.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
                startActivity(i);
                finish();
            }

        } else {
            // Same hand-off as the normal end, preceded by a long toast.
            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
            Intent i = new Intent(this, HasilLatihanActivity.class);
            i.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
            startActivity(i);
            finish();
        }

        // Re-enables all four buttons at the end of every call, whichever branch ran.
        buttonA.setEnabled(true);
        buttonB.setEnabled(true);
        buttonC.setEnabled(true);
        buttonD.setEnabled(true);
    }

    /**
     * Plays the correct-answer sound at half volume; each answer creates its own player and the
     * completion listener releases it before moving on.
     */
    public void playCorrectSound() {
        // MediaPlayer.create returns a ready-to-start player.
        mediaPlayer = MediaPlayer.create(this.getBaseContext(), R.raw.benar);
        mediaPlayer.start();
        mediaPlayer.setVolume(0.5f, 0.5f);
        // Advancing only when playback completes is what leaves the feedback colors on screen for
        // the length of the sound.
        mediaPlayer.setOnCompletionListener(player -> {
            player.release();
            showQuestion();
        });
    }

    /**
     * Same flow as playCorrectSound, using the failure sound.
     */
    public void playWrongSound() {
        mediaPlayer = MediaPlayer.create(this.getBaseContext(), R.raw.failed);
        mediaPlayer.start();
        mediaPlayer.setVolume(0.5f, 0.5f);
        mediaPlayer.setOnCompletionListener(player -> {
            player.release();
            showQuestion();
        });
    }
}
