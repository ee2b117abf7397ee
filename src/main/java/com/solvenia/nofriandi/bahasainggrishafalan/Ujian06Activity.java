/*
 * Runs a timed, 20-item multiple-choice English grammar quiz and hands the final score to
 * HasilUjianActivity. onCreate binds the views, loads a banner ad, starts a ten-minute countdown
 * and shows the first item. The four button listeners then grade one answer each and advance
 * questionIndex. showQuestion reads the item at questionIndex, or opens the result screen once the
 * items run out or the timer has flagged time as up. Fields shared across these calls include
 * questionIndex, questionNumber, answered, answerKey, score and timeRunning.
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
import app.lesson.Ujian06CompletionListener;
import app.lesson.Ujian06CompletionListener2;

/**
 * Quiz state lives in public instance fields that the anonymous listeners and the
 * completion-listener objects built from this activity can reach.
 */
public class Ujian06Activity extends AppCompatActivity {

    public TextView timerText;
    public TextView numberLabel;
    public TextView questionText;
    public TextView scoreText;
    public Button buttonA;
    public Button buttonB;
    public Button buttonC;
    public Button buttonD;
    /**
     * Letter of the current item's correct option, with its tab padding removed, so it equals one
     * of "A" to "D" for the shown data.
     */
    public String answerKey;
    /**
     * Zero-based position into the five parallel arrays; a graded click moves it one ahead of the
     * item still on screen.
     */
    public int questionIndex = 0;
    /**
     * One-based number shown in the label; showQuestion raises it before reading questionIndex, so
     * at that point questionIndex equals questionNumber minus one.
     */
    public int questionNumber = 0;
    /**
     * Gate against grading twice: 0 while the current item is open, 1 after any button is clicked,
     * and reset to 0 by showQuestion.
     */
    public int answered = 0;
    public int correctCount = 0;
    public int wrongCount = 0;
    public MediaPlayer mediaPlayer;
    /**
     * Stays 1 while the countdown runs and becomes 0 in onFinish; only showQuestion reads it.
     */
    public int timeRunning = 1;

    @Override
    public void onBackPressed() {
        // Calls AppHelper.handleBack and then closes this screen with finish instead of calling
        // the superclass method.
        AppHelper.handleBack();
        finish();
    }

    /**
     * Item i of questions, optionsA to optionsD and answerKeys form one question, so all five
     * arrays must keep the same length and order. questions.length decides when the quiz ends, and
     * the "/20" label assumes it is 20.
     */
    public String[] questions = {
            "\tLast year I \u2026\u2026. to England on holiday\t",
            "\tIt \u2026\u2026 fantastic\t",
            "\tI \u2026\u2026.. last of interesting places yesterday\t",
            "\tShe \u2026\u2026. Book yesterday\t",
            "\tWhere \u2026\u2026.. yours last month?\t",
            "\tIt was warm. So I \u2026\u2026. off my coat.\t",
            "\tThe film wasn\u2019t very good. I \u2026\u2026. It very much\t",
            "\tI knew Sarah was very busy, so I \u2026.. her\t",
            "\tSanji wasn\u2019t hungry, so he \u2026\u2026 anything\t",
            "\tLisa and Ana \u2026\u2026. at home\t",
            "\tIt started to rain while she \u2026\u2026.. the flowers in her garden\t",
            "\tThe students \u2026\u2026. Cards whe teacher came\t",
            "\tHe met a lot of friendly people while He \u2026\u2026. in Bali\t",
            "\tWe \u2026\u2026. At the breakfast table when the doorbell rang\t",
            "\tAt 7 pm yesterday, we \u2026\u2026.. to music\t",
            "\tWhy \u2026\u2026. on a chair when I came into the room ?\t",
            "\tHe \u2026.. in Russia when the revolution started\t",
            "\tWhat \u2026\u2026 at 10 pm last night ?\t",
            "\tWe \u2026\u2026. Tennis when John hurt his ankle\t",
            "\tSusi \u2026\u2026 a film when she heard the noise\t",

    };

    public String[] optionsA = {
            "\tWent\t",
            "\tWas\t",
            "\tVisit\t",
            "\tDid not read\t",
            "\tDid spend you\t",
            "\tTaken\t",
            "\tI did not enjoyed\t",
            "\tDid not disturbed\t",
            "\tDid not eat\t",
            "\tWas\t",
            "\tWere watering\t",
            "\tWas play\t",
            "\tWas worked\t",
            "\tWas sitting\t",
            "\tWas listen\t",
            "\tWere you stand\t",
            "\tWas living\t",
            "\tThey doing\t",
            "\tWas playing\t",
            "\tWas watch\t",
    };

    public String[] optionsB = {
            "\tGone\t",
            "\tWere\t",
            "\tVisited\t",
            "\tDoes not read\t",
            "\tDid you spend\t",
            "\tTook\t",
            "\tI did not enyoy\t",
            "\tDid not disturb\t",
            "\tDoes not eat\t",
            "\tWere\t",
            "\tWatering\t",
            "\tWere play\t",
            "\tWorked\t",
            "\tWere sitting\t",
            "\tWere listened\t",
            "\tWas you stand\t",
            "\tWere living\t",
            "\tWas doing\t",
            "\tWas played\t",
            "\tWas watched\t",
    };

    public String[] optionsC = {
            "\tGo\t",
            "\tAre\t",
            "\tam visiting\t",
            "\tWas not read\t",
            "\tDoes you spend\t",
            "\tare \t",
            "\tI did enjoyed\t",
            "\twas \t",
            "\tDid eat\t",
            "\tam\t",
            "\tWas water\t",
            "\tWas playing\t",
            "\tWas working\t",
            "\tWas sit\t",
            "\tWas listened\t",
            "\tWere you standing\t",
            "\tAre living\t",
            "\tWere they doing\t",
            "\tWere playing\t",
            "\tWas watching\t",
    };

    public String[] optionsD = {
            "\tAm\t",
            "\tAm\t",
            "\tare visiting\t",
            "\twere not read\t",
            "\tare you spend \t",
            "\tis \t",
            "\tI did enyoy\t",
            "\twere \t",
            "\tDoes eat\t",
            "\tis \t",
            "\tWas watering\t",
            "\tWere playing\t",
            "\tWere working\t",
            "\tWere sit\t",
            "\tWere listening\t",
            "\tWas you standing\t",
            "\tIs living\t",
            "\tWas they doing\t",
            "\tWere play\t",
            "\tWere watching\t",
    };

    /**
     * Entries are tab-padded like the other arrays; showQuestion trims them before they are
     * compared in the listeners' switch statements.
     */
    public String[] answerKeys = {
            "\tA\t",
            "\tA\t",
            "\tB\t",
            "\tA\t",
            "\tB\t",
            "\tB\t",
            "\tB\t",
            "\tB\t",
            "\tA\t",
            "\tB\t",
            "\tD\t",
            "\tD\t",
            "\tC\t",
            "\tB\t",
            "\tD\t",
            "\tC\t",
            "\tA\t",
            "\tC\t",
            "\tC\t",
            "\tC\t",
    };
    /**
     * Points added to score for each correct answer; with 1 point and 20 items, the score ranges
     * from 0 to 20.
     */
    public int pointValue = 1;
    public int score = 0;


    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);

        // The layout must provide every id looked up below; a missing one leaves that field null,
        // and later calls on it fail.
        setContentView(R.layout.activity_exercise01);
        questionText = findViewById(R.id.soal);
        timerText = findViewById(R.id.timer);
        buttonA = findViewById(R.id.pilihanA);
        buttonB = findViewById(R.id.pilihanB);
        buttonC = findViewById(R.id.pilihanC);
        buttonD = findViewById(R.id.pilihanD);
        scoreText = findViewById(R.id.poin);
        numberLabel = findViewById(R.id.nomor);
        // Banner ad; its unit id is decrypted with a key derived from banner_id.
        try {
            LinearLayout myLayout
                    = findViewById(R.id.adView);
            AdView myAdView = new AdView(this);
            myAdView.setAdSize(AdSize.BANNER);

            // The text of this string resource is hashed to form the decryption key, so any change
            // to it stops the ciphertext below from decrypting.
            String b = getString(R.string.banner_id);

            // SHA-256 always yields 32 bytes, so the key built from it is a 256-bit AES key
            // whatever the length of the resource string.
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = b.getBytes("UTF-8");
            digest.update(bytes, 0, bytes.length);
            byte[] dataKey = digest.digest();

            SecretKeySpec secretKeySpec = new SecretKeySpec(dataKey, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);

            // Base64 text that decodes to the encrypted bytes; the decrypted bytes are turned into
            // a String with the platform default charset and used as the ad unit id.
            String c = "SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO";
            byte[] cc = Base64.decode(c, 0);
            byte[] cd = cipher.doFinal(cc);
            myAdView.setAdUnitId(new String(cd));
            AdRequest adRequest = new AdRequest.Builder().build();
            myAdView.loadAd(adRequest);
            myLayout.addView(myAdView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            // Any failure in hashing, decrypting or loading only prints a stack trace, so the quiz
            // still starts without the banner.
            e.printStackTrace();
        }

        // Counts down 600000 ms (ten minutes) with a tick every 1000 ms. Reaching zero only clears
        // timeRunning, so the quiz ends at the next showQuestion call rather than at the moment
        // the timer finishes.
        new CountDownTimer(600000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Builds HH:MM:SS text in timerText. The hours field is whole hours, which stays 0
                // in a ten-minute run. The two helpers receive the total minutes and total
                // seconds, for example 2 and 125 when 125000 ms remain.
                FormattedTextAppender.appendFormatted("%02d:%02d:%02d", new Object[]{
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        HourMinuteRemainder.remainingMinutesAfterHours(TimeUnit.MILLISECONDS, millisUntilFinished,
                                TimeUnit.HOURS, TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)),
                        MinuteSecondRemainder.remainingSecondsAfterMinutes(TimeUnit.MILLISECONDS, millisUntilFinished,
                                TimeUnit.MINUTES, TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished))
                }, app.lesson.StringBuilderFactory.create(""), timerText);
            }

            @Override
            public void onFinish() {
                timeRunning = 0;
            }
        }.start();

        // Called once here to show item 1. It runs after the timer starts and before the listeners
        // are attached, so the buttons show their options right away.
        showQuestion();

        buttonA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first click on an open item counts; later clicks on any button are
                // ignored until showQuestion resets answered.
                if (answered == 0) {
                    answered = 1;
                    // questionIndex is advanced right away, but the next item is not shown here.
                    // The text on screen stays the same until showQuestion runs again.
                    questionIndex++;

                    // A correct pick adds to correctCount and score. A wrong pick adds to
                    // wrongCount, marks this button with rounded_salah and the keyed button with
                    // rounded_benar. For example, if the key is "C" and A is clicked, A and C are
                    // recolored and the score is unchanged.
                    switch (answerKey) {
                        case "A":
                            correctCount++;
                            playCorrectSound();
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointValue;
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
                        // A key other than A to D still closes the item and advances
                        // questionIndex, but changes no counter or colour.
                        default:
                            break;
                    }
                }
            }
        });

        // Same grading as button A, with B as the picked option.
        buttonB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;

                    switch (answerKey) {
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
                            score += pointValue;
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
                        default:
                            break;
                    }
                }
            }
        });

        // Same grading as button A, with C as the picked option.
        buttonC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;

                    switch (answerKey) {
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
                            score += pointValue;
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound();
                            buttonC.setBackgroundResource(R.drawable.rounded_salah);
                            buttonD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        default:
                            break;
                    }
                }
            }
        });

        // Same grading as button A, with D as the picked option.
        buttonD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;

                    switch (answerKey) {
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
                            score += pointValue;
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    /**
     * Moves to the next item or ends the quiz. It must run only after a click has advanced
     * questionIndex; otherwise the same item is shown again under a higher number.
     */
    public void showQuestion() {
        questionNumber++;
        answered = 0;
        // The label text is "No. ", then the number, then "/20", for example "No. 3/20".
        TextAppender.appendNumberAndText(app.lesson.StringBuilderFactory.create("No. "), questionNumber, "/20", numberLabel);
        // Shows the score before the branch below, so it also updates on the call that ends the
        // quiz.
        scoreText.setText(String.valueOf(score));

        Intent intent;
        // The time check comes first, so once the countdown has finished the quiz ends even if
        // items remain.
        if (timeRunning == 1) {
            // questionNumber starts at 1 on the first call; the quiz ends on the call where it
            // becomes 21 with 20 items.
            if (questionNumber <= questions.length) {
                HtmlTextHelper.setHtmlText(questions[questionIndex], questionText);
                HtmlAppender.appendTrimmedHtml(optionsA[questionIndex], app.lesson.StringBuilderFactory.create("A. "), buttonA);
                HtmlAppender.appendTrimmedHtml(optionsB[questionIndex], app.lesson.StringBuilderFactory.create("B. "), buttonB);
                HtmlAppender.appendTrimmedHtml(optionsC[questionIndex], app.lesson.StringBuilderFactory.create("C. "), buttonC);
                HtmlAppender.appendTrimmedHtml(optionsD[questionIndex], app.lesson.StringBuilderFactory.create("D. "), buttonD);
                // Trimming drops the surrounding tabs so the switch cases "A" to "D" can match.
                answerKey = answerKeys[questionIndex].trim();

                // Resets all four buttons to rounded_abcd, clearing the colours left from grading
                // the previous item.
                buttonA.setBackgroundResource(R.drawable.rounded_abcd);
                buttonB.setBackgroundResource(R.drawable.rounded_abcd);
                buttonC.setBackgroundResource(R.drawable.rounded_abcd);
                buttonD.setBackgroundResource(R.drawable.rounded_abcd);

            } else {
                intent = new Intent(this, HasilUjianActivity.class);
                // The score travels as a String under this exact extra key, so any change to the
                // key must be made in both places.
                intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
                startActivity(intent);
                finish();
            }
        } else {
            // Shown only when the countdown ended before all items were answered; the score sent
            // is whatever was earned so far.
            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
            intent = new Intent(this, HasilUjianActivity.class);
            intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
            startActivity(intent);
            finish();
        }

        // Runs on both paths, including after finish has been called.
        buttonA.setEnabled(true);
        buttonB.setEnabled(true);
        buttonC.setEnabled(true);
        buttonD.setEnabled(true);
    }

    /**
     * Each call creates a new MediaPlayer for R.raw.benar and replaces the mediaPlayer field, so
     * the field holds only the most recent sound.
     */
    public void playCorrectSound() {
        int resultSound = R.raw.benar;

        mediaPlayer = MediaPlayer.create(getBaseContext(), resultSound);
        mediaPlayer.start();

        // The volume is set after start, so playback begins at the player's default level and
        // drops to half right away.
        float volume = 0.5f;
        mediaPlayer.setVolume(volume, volume);
        // The completion listener gets this activity, giving it access to the public quiz state
        // when playback ends.
        mediaPlayer.setOnCompletionListener(new Ujian06CompletionListener(this));
    }

    /**
     * Same as playCorrectSound but plays R.raw.failed and uses the second listener class.
     */
    public void playWrongSound() {
        int resultSound = R.raw.failed;

        mediaPlayer = MediaPlayer.create(getBaseContext(), resultSound);
        mediaPlayer.start();

        float volume = 0.5f;
        mediaPlayer.setVolume(volume, volume);
        // A separate listener class is used here, so what happens after a wrong-answer sound can
        // differ from what happens after a correct one.
        mediaPlayer.setOnCompletionListener(new Ujian06CompletionListener2(this));

    }
}
