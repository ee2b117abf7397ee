/*
 * Runs a timed twenty-question multiple-choice exam whose questions, four option columns and
 * answer letters sit in five parallel arrays that are read at the same index. showQuestion loads
 * the entry at answeredCount into the question view and the four buttons. Each button's listener
 * compares its own letter with the stored key, updates the counters and score, colours the buttons
 * and plays a sound. A ten-minute countdown writes the remaining time every second and, when it
 * ends, clears timerActive so the next showQuestion call opens HasilUjianActivity instead of a
 * question. The answered flag allows one answer per shown question until showQuestion resets it.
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

import app.lesson.FormattedTextAppender;
import app.lesson.HourMinuteRemainder;
import app.lesson.HtmlAppender;
import app.lesson.HtmlTextHelper;
import app.lesson.MinuteSecondRemainder;
import app.lesson.TextAppender;
import app.lesson.Ujian09CompletionListener;
import app.lesson.Ujian09PlaybackCompletionListener;

public class Ujian09Activity extends AppCompatActivity {

    /**
     * Reassigned on every answer sound, so only the most recent player is held here.
     */
    public MediaPlayer mediaPlayer;
    public TextView textSoal,textTimer,textPoin,textNomor;
    public Button buttonA, buttonB, buttonC, buttonD;
    /**
     * answeredCount is the array index of the current entry and rises on each accepted click,
     * while questionNumber is the 1-based number shown and rises on each showQuestion call.
     * answered is 0 while the question is open and 1 once a click was accepted. timerActive drops
     * to 0 when the countdown ends.
     */
    public int answeredCount=0,questionNumber = 0,answered = 0, correctCount = 0, wrongCount = 0,timerActive=1;
    /**
     * Trimmed letter from answerKeys for the entry on screen, matched by the switch in every click
     * listener.
     */
    public String answer;
    /**
     * Entry i goes with optionsA to optionsD at i and answerKeys at i; all five arrays hold twenty
     * entries, matching the "/20" in showQuestion, so adding a question means adding to every
     * array in the same position.
     */
    public String[] questions = {
            "\tSilvia ....... to music at present\t",
            "\tToni and Budi ....... Late today\t",
            "\tWhat ....... tonight ?\t",
            "\tDonald ....... now\t",
            "\tThe bunny \u2026\u2026. The apple\t",
            "\tYou ....... Badminton tonight\t",
            "\tJohn ....... a book now\t",
            "\tThe bunny \u2026\u2026. The apple\t",
            "\tWe \u2026\u2026. The cinema tonight\t",
            "\tYou ....... Badminton tonight\t",
            "\tI \u2026\u2026. By six\t",
            "\t\u2026\u2026.. the report by the deadline?\t",
            "\tWhen \u2026\u2026 everything?\t",
            "\tShe \u2026\u2026.. her exams by then, so we can go out for dinner\t",
            "\tYou \u2026\u2026. The book before the next class\t",
            "\tShe \u2026\u2026. Work by seven\t",
            "\tWhen \u2026\u2026.. the work?\t",
            "\tThey \u2026\u2026\u2026 by dinner time\t",
            "\tWe \u2026\u2026. Before we come, so we\u2019ll be hungry\t",
            "\tHe \u2026\u2026.. the project by July.\t"
    };

    public String[] optionsA = {
            "\tIs not listening\t",
            "\tIs working\t",
            "\tIs you do\t",
            "\tIs laughing\t",
            "\tAre hold\t",
            "\tIs play\t",
            "\tAm read\t",
            "\tAre hold\t",
            "\tAre not go\t",
            "\tIs play\t",
            "\tWill have left\t",
            "\twill you have finished\t",
            "\twill be have done\t",
            "\twill have finished\t",
            "\tWill have read\t",
            "\tWill not finished\t",
            "\tYou will heve completed\t",
            "\tWill have arrived\t",
            "\tWill eaten not\t",
            "\tWill not have completed\t",
    };

    public String[] optionsB = {
            "\tAre not listens\t",
            "\tAm working\t",
            "\tIs you doing\t",
            "\tAre laughing\t",
            "\tAm holding\t",
            "\tAre playing\t",
            "\tIs reading\t",
            "\tAm holding\t",
            "\tIs not going\t",
            "\tAre playing\t",
            "\tWill have leave\t",
            "\twill have you finished\t",
            "\twill have done\t",
            "\twill finished\t",
            "\tWill have reading\t",
            "\tWill not have finished\t",
            "\tWill you have completed\t",
            "\tWill have arriving\t",
            "\tWill not have eaten\t",
            "\tWill have not completed\t",
    };

    public String[] optionsC = {
            "\tAre not listening\t",
            "\tAre works\t",
            "\tAm you doing\t",
            "\tAm laughing\t",
            "\tIs holding\t",
            "\tAm play\t",
            "\tAre reading\t",
            "\tIs holding\t",
            "\tAre not going\t",
            "\tAm play\t",
            "\tWill\t",
            "\twill \t",
            "\tHave\t",
            "\tWill\t",
            "\tWill\t",
            "\tare \t",
            "\tAre\t",
            "\tAm\t",
            "\tIs\t",
            "\tAm\t",
    };

    public String[] optionsD = {
            "\tNot listens\t",
            "\tAre working\t",
            "\tAre you doing\t",
            "\tDoes not laugh\t",
            "\tHold\t",
            "\tNot play\t",
            "\tReads\t",
            "\tHold\t",
            "\tDoes not go\t",
            "\tNot play\t",
            "\tHave\t",
            "\tHave\t",
            "\tDone\t",
            "\tFinish \t",
            "\tHave\t",
            "\tam \t",
            "\tAm\t",
            "\tIs\t",
            "\tAm\t",
            "\tAre\t",
    };

    /**
     * Each key is a tab-padded letter; showQuestion trims it, so "\tA\t" becomes "A". A value
     * other than A to D would match no case in the listeners, so a click would still count as
     * answered without changing correctCount, wrongCount or score.
     */
    public String[] answerKeys = {
            "\tA\t",
            "\tD\t",
            "\tD\t",
            "\tA\t",
            "\tC\t",
            "\tB\t",
            "\tB\t",
            "\tC\t",
            "\tC\t",
            "\tB\t",
            "\tA\t",
            "\tA\t",
            "\tB\t",
            "\tA\t",
            "\tA\t",
            "\tB\t",
            "\tB\t",
            "\tA\t",
            "\tB\t",
            "\tA\t",
    };

    /**
     * Points added to score per correct answer; with 1 the final score equals correctCount, at
     * most 20.
     */
    public int pointValue=1;
    public int score=0;
    @Override
    public void onBackPressed() {
        // Calls the app's back handler and then closes the exam without opening the results
        // screen, so no score is passed on from this path.
        AppHelper.handleBack();
        finish();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the activity_exercise01 layout, so every id looked up below must exist in it.
        setContentView(R.layout.activity_exercise01);
        textSoal = findViewById(R.id.soal);
        textTimer = findViewById(R.id.timer);
        buttonA = findViewById(R.id.pilihanA);
        buttonB = findViewById(R.id.pilihanB);
        buttonC = findViewById(R.id.pilihanC);
        buttonD = findViewById(R.id.pilihanD);
        textPoin = findViewById(R.id.poin);
        textNomor = findViewById(R.id.nomor);
        // The outer catch covers failures in finding the container or creating the AdView; in both
        // catch blocks the exam still starts, only without a banner.
        try {
            LinearLayout adView = findViewById(R.id.adView);
            AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.BANNER);
            // Read only to derive the key below; the decrypted text, not this string, becomes the
            // ad unit id.
            String enca = getString(R.string.banner_id);

            // The ad unit id is stored AES-encrypted; the key is the SHA-256 hash of banner_id
            try {
                MessageDigest digest = MessageDigest.getInstance("SHA-256");
                // Hashing the UTF-8 bytes gives a 32-byte digest, which is used directly as a
                // 256-bit AES key.
                digest.update(enca.getBytes("UTF-8"), 0, enca.getBytes("UTF-8").length);
                byte[] hash = digest.digest();

                SecretKeySpec secretKeySpec = new SecretKeySpec(hash, "AES");
                Cipher cipher = Cipher.getInstance("AES");
                cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
                // If the key does not fit the data, doFinal throws and the inner catch skips
                // loading and adding the banner.
                byte[] plainTextBytes = cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO",
                        Base64.DEFAULT));
                String deca = new String(plainTextBytes);
                mAdView.setAdUnitId(deca);

                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);
                // The banner is added only after decryption and the load request succeed, filling
                // the width of the container.
                adView.addView(mAdView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Ten minutes: 10*60000 = 600000 ms, with a tick every 1000 ms.
        new CountDownTimer(10*60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Three two-digit fields are filled from the remaining time; for example, at
                // 599000 ms the whole hours are 0, total minutes 9 and total seconds 599, and the
                // two helpers get those totals along with the larger unit already counted.
                FormattedTextAppender.appendFormatted(
                        "%02d:%02d:%02d",
                        new Object[]{
                                TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                                HourMinuteRemainder.remainingMinutesAfterHours(TimeUnit.MILLISECONDS, millisUntilFinished, TimeUnit.HOURS, TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)),
                                MinuteSecondRemainder.remainingSecondsAfterMinutes(TimeUnit.MILLISECONDS, millisUntilFinished, TimeUnit.MINUTES, TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished))
                        },
                        new StringBuilder(""),
                        textTimer
                );
            }
            @Override
            public void onFinish() {
                // Only flags the timeout; nothing moves on until the next showQuestion call reads
                // timerActive.
                timerActive=0;
            }
        }.start();
        // Loads the first entry before any listener is attached; answered is set to 0 here, so the
        // first click is accepted.
        showQuestion();
        buttonA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag makes every further click on any button do nothing until showQuestion
                // reopens the question. On a correct pick the pressed button gets rounded_benar
                // and score grows by pointValue; on a wrong pick it gets rounded_salah and the
                // right button gets rounded_benar.
                if (answered == 0) {
                    answered = 1;
                    answeredCount++;
                    // answer is the trimmed key, for example "B" for the sixth entry, so only the
                    // case equal to it runs.
                    switch (answer) {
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
            public void onClick(View v) {
                // Same rules as button A with B as the matching letter; answeredCount rises on any
                // accepted click, which moves the index used by the next showQuestion call.
                if (answered == 0) {
                    answered = 1;
                    answeredCount++;
                    switch (answer) {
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
            public void onClick(View v) {
                // Mirrors the other listeners with C as the matching case.
                if (answered == 0) {
                    answered = 1;
                    answeredCount++;
                    switch (answer) {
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
            public void onClick(View v) {
                // Mirrors the other listeners with D as the matching case; some background calls
                // here come in the other order, but they touch different buttons, so the result is
                // the same.
                if (answered == 0) {
                    answered = 1;
                    answeredCount++;
                    switch (answer) {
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
                            score = score + pointValue;
                            break;
                    }
                }
            }
        });

    }

    /**
     * Advances to the next entry, or opens the results screen when the time is up or all twenty
     * are done. answeredCount, not questionNumber, picks the array entry; on the first call they
     * are 0 and 1.
     */
    public void showQuestion() {
        questionNumber++;
        answered = 0;
        // Passes "No. ", the new number and "/20" to the appender that fills textNomor.
        TextAppender.appendNumberAndText(
                new StringBuilder("No. "),
                questionNumber,
                "/20",
                textNomor
        );
        // Shows the score so far before the new entry appears.
        textPoin.setText(String.valueOf(score));

        // Time is checked before the count, so a timeout ends the exam even with questions left.
        if(timerActive==1) {
            // questionNumber is already incremented, so the call after the twentieth question sees
            // 21 and takes the else branch to the results.
            if (questionNumber <= questions.length) {
                HtmlTextHelper.setHtmlText(questions[answeredCount], textSoal);
                HtmlAppender.appendTrimmedHtml(
                        optionsA[answeredCount],
                        new StringBuilder("A. "),
                        buttonA
                );
                HtmlAppender.appendTrimmedHtml(
                        optionsB[answeredCount],
                        new StringBuilder("B. "),
                        buttonB
                );
                HtmlAppender.appendTrimmedHtml(
                        optionsC[answeredCount],
                        new StringBuilder("C. "),
                        buttonC
                );
                HtmlAppender.appendTrimmedHtml(
                        optionsD[answeredCount],
                        new StringBuilder("D. "),
                        buttonD
                );
                // Trimming removes the tab padding so the listeners' switch cases can match.
                answer = answerKeys[answeredCount].trim();
                // Clears the colours left by the previous answer.
                buttonA.setBackgroundResource(R.drawable.rounded_abcd);
                buttonB.setBackgroundResource(R.drawable.rounded_abcd);
                buttonC.setBackgroundResource(R.drawable.rounded_abcd);
                buttonD.setBackgroundResource(R.drawable.rounded_abcd);
            } else {
                // The score goes as a String under this extra key, which the results screen has to
                // read with the same key.
                Intent intent = new Intent(this, HasilUjianActivity.class);
                intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
                startActivity(intent);
                finish();
            }
        }else{
            // Shown only on the timeout path, before the same results hand-off as the normal end.
            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(this, HasilUjianActivity.class);
            intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
            startActivity(intent);
            finish();
        }
        // Runs on every path, including after finish() on the two results branches.
        buttonA.setEnabled(true);
        buttonB.setEnabled(true);
        buttonC.setEnabled(true);
        buttonD.setEnabled(true);
    }

    /**
     * Creates a new player for every sound; start is called before setVolume, and the completion
     * listener is built with this activity.
     */
    public void playCorrectSound() {
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.benar);
        mediaPlayer.start();
        mediaPlayer.setVolume(0.5f, 0.5f);
        mediaPlayer.setOnCompletionListener(new Ujian09CompletionListener(this));
    }
    /**
     * Same steps as playCorrectSound, using the failed clip and a different listener class.
     */
    public void playWrongSound() {
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.failed);
        mediaPlayer.start();
        mediaPlayer.setVolume(0.5f, 0.5f);
        mediaPlayer.setOnCompletionListener(new Ujian09PlaybackCompletionListener(this));
    }
}
