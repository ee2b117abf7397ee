/*
 * Runs a timed, ten-question multiple-choice grammar quiz and passes the final score to a result
 * screen. At startup the activity binds its views, tries to add a banner ad whose unit id is
 * decrypted on the spot, starts a ten-minute countdown and loads the first question. The
 * questions, the four option lists and the answer letters are parallel arrays read at the same
 * index, soal, which showQuestion uses to fill the screen. Each option button's handler grades one
 * tap, colours the buttons, updates the counters and plays a sound. Once the countdown has ended
 * or every question has been used, the next showQuestion call opens the result activity and closes
 * this one.
 */
package com.solvenia.nofriandi.bahasainggrishafalan;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import app.lesson.StringBuilderFactory;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.lesson.Exercise15PlaybackListener;
import app.lesson.Exercise15PlaybackListenerAlt;
import app.lesson.HourMinuteRemainder;
import app.lesson.HtmlAppender;
import app.lesson.HtmlTextHelper;
import app.lesson.MinuteSecondRemainder;
import app.lesson.FormattedTextAppender;
import app.lesson.TextAppender;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;

import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Exercise15Activity extends AppCompatActivity {
    /**
     * Zero-based index into the parallel question, option and answer arrays. The click handlers
     * advance it and showQuestion reads it.
     */
    public int soal = 0;

    public TextView pertanyaan;
    public TextView timer;
    public Button pilA, pilB, pilC, pilD;
    public TextView poin;
    public TextView nomor;
    /**
     * One-based number of the question on screen. showQuestion raises it before the bounds check,
     * so it reaches 11 on the call that ends the quiz.
     */
    public int nom = 0;
    /**
     * Running score: objectPoint is added for each correct tap and nothing is subtracted for a
     * wrong one.
     */
    public int point = 0;
    public int benar = 0;
    public int salah = 0;
    /**
     * 1 while the countdown is running; onFinish sets it to 0, and showQuestion then ends the quiz
     * on its next call.
     */
    public int time = 1;

    /**
     * Holds the most recently created player only; every tap replaces it with a new one.
     */
    public MediaPlayer mp;

    /**
     * Entries are wrapped in tab characters, so every reader trims them or passes them through the
     * HTML helpers. All five arrays must keep the same length and order, because one index selects
     * across them.
     */
    public String[] soals = {
            "\tI thought you …. by the time I arrived\t",
            "\tApakah kata kerja yang digunakan pada Past future perfet tense ?\t",
            "\tWe ….. arrived on time if we walked faster\t",
            "\tHe would …. Passed the examination if she had learned hard\t",
            "\tI would ….. a rich man  if my company had won the tender\t",
            "\tShanty would have …. a delicious chicken if the gas of her stove had not run out\t",
            "\tMy father …….. very upset if he had saw me out of class\t",
            "\tIf the car had not crashed, I would …. missed my flight\t",
            "\tIt was quarter pass ten Rudi would ……. His work\t",
            "\tlengkapi rumus Past future perfet tense berikut. S + ..... + not + have + V3\t",
    };

    public String[] pilihanA = {
            "\tWill sleep\t",
            "\tV3\t",
            "\tHave\t",
            "\tHave\t",
            "\tHad\t",
            "\tCooking\t",
            "\tWould have\t",
            "\tHave not\t",
            "\tHave finished\t",
            "\tAm, is, are\t",
    };

    public String[] pilihanB = {
            "\tWould sleep\t",
            "\tV-ing\t",
            "\tHad\t",
            "\tHas\t",
            "\tHave be\t",
            "\tCook\t",
            "\tWill have\t",
            "\tHad\t",
            "\tHave been finished\t",
            "\twill/shall\t",
    };

    public String[] pilihanC = {
            "\tWould have slept\t",
            "\tV2-Ing\t",
            "\tWould have\t",
            "\tWas\t",
            "\tHave been\t",
            "\tCooked\t",
            "\tWould have been\t",
            "\tHad not\t",
            "\tHad finish\t",
            "\twould /should\t",
    };

    public String[] pilihanD = {
            "\tWould be slept\t",
            "\tV3-ing \t",
            "\tWould\t",
            "\tBeen\t",
            "\tHave\t",
            "\tbe cooked\t",
            "\tWill have been\t",
            "\tNot have\t",
            "\tFinish\t",
            "\twas/were\t",
    };

    /**
     * Letters of the correct options, tab-wrapped like the other arrays. showQuestion trims them
     * so they match the plain "A" to "D" cases in the click handlers.
     */
    public String[] jawaban = {
            "\tC\t",
            "\tA\t",
            "\tC\t",
            "\tA\t",
            "\tC\t",
            "\tC\t",
            "\tC\t",
            "\tD\t",
            "\tA\t",
            "\tC\t",
    };

    /**
     * 0 while the current question is still open and 1 after its first tap. It blocks further taps
     * from being graded until showQuestion resets it.
     */
    public int isAnswered = 0;

    /**
     * Points given for each correct answer; with 1, point always equals benar.
     */
    public int objectPoint = 1;

    /**
     * Trimmed answer letter of the question on screen, set in showQuestion and read by all four
     * click handlers.
     */
    public String jwbbenar;


    @Override
    public void onBackPressed() {
        // finish() follows, so back closes the exercise without showing the result screen.
        AppHelper.handleBack();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity reuses the layout of the first exercise; the view ids below must exist in
        // it.
        setContentView(R.layout.activity_exercise01);

        pertanyaan = findViewById(R.id.soal);
        timer = findViewById(R.id.timer);
        pilA = findViewById(R.id.pilihanA);
        pilB = findViewById(R.id.pilihanB);
        pilC = findViewById(R.id.pilihanC);
        pilD = findViewById(R.id.pilihanD);
        poin = findViewById(R.id.poin);
        nomor = findViewById(R.id.nomor);

        // The whole ad setup sits in one try block. Any failure in hashing, decryption or loading
        // is printed and skipped, so the quiz still starts, just without a banner.
        try {
            LinearLayout layout = findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            // The ad unit id is stored AES-encrypted; the key is the SHA-256 hash of the banner_id resource.
            String bannerId = getString(R.string.banner_id);
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = bannerId.getBytes("UTF-8");
            digest.update(bytes, 0, bytes.length);
            byte[] key = digest.digest();
            SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            // Base64-decodes the stored cipher text and decrypts it with the hashed key. If the
            // key does not match, doFinal throws and the catch below skips the banner.
            byte[] decrypted = cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO",
                    Base64.DEFAULT));
            // The bytes are turned into text with the platform default charset and used directly
            // as the ad unit id.
            String appid = new String(decrypted);
            adView.setAdUnitId(appid);

            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest ad = builder.build();
            adView.loadAd(ad);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // MATCH_PARENT width and WRAP_CONTENT height let the banner fill the width of its
            // container.
            layout.addView(adView, layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Ten minutes (600000 ms), ticking once per second. The timer only updates the label and
        // the time flag; it never ends the quiz itself.
        new CountDownTimer(600000, 1000) {
            public void onTick(long millisUntilFinished) {
                StringBuilder b = StringBuilderFactory.create("");
                // Formats the time left as hh:mm:ss. For example, 125000 ms gives 0 hours, 2
                // minutes left after the hours and 5 seconds left after the minutes, shown as
                // 00:02:05.
                FormattedTextAppender.appendFormatted("%02d:%02d:%02d", new Object[]{
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        HourMinuteRemainder.remainingMinutesAfterHours(TimeUnit.MILLISECONDS,
                                millisUntilFinished, TimeUnit.HOURS, TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)),
                        MinuteSecondRemainder.remainingSecondsAfterMinutes(TimeUnit.MILLISECONDS,
                                millisUntilFinished, TimeUnit.MINUTES, TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished))},
                        b, timer);
            }

            public void onFinish() {
                // Only clears the flag. The result screen appears when showQuestion is next
                // called, not when the timer runs out.
                time = 0;
            }
        }.start();

        // Loads question 1 before any listener is attached, so jwbbenar is already set by the time
        // a tap can happen.
        showQuestion();

        // All four handlers follow one pattern: grade only the first tap, advance soal, then
        // switch on the correct letter. A wrong tap marks the tapped button with the "wrong"
        // background and the correct one with the "right" background. These handlers never call
        // showQuestion.
        pilA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAnswered == 0) {
                    isAnswered = 1;

                    // soal moves ahead before grading, but grading uses jwbbenar captured when the
                    // question was shown, so the result still refers to the current question.
                    soal++;
                    // Example: question 1 has answer C, so tapping A adds one to salah, plays the
                    // wrong sound, marks A as wrong and C as right. A letter outside A to D would
                    // match no case and grade nothing.
                    switch (jwbbenar) {
                        case "A":
                            benar++;
                            playCorrectSound();
                            pilA.setBackgroundResource(R.drawable.rounded_benar);
                            point += objectPoint;
                            break;

                        case "B":
                            salah++;
                            playWrongSound();
                            pilA.setBackgroundResource(R.drawable.rounded_salah);
                            pilB.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "C":
                            salah++;
                            playWrongSound();
                            pilA.setBackgroundResource(R.drawable.rounded_salah);
                            pilC.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "D":
                            salah++;
                            playWrongSound();
                            pilA.setBackgroundResource(R.drawable.rounded_salah);
                            pilD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // Same grading as option A, with B as the tapped button.
        pilB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAnswered == 0) {
                    isAnswered = 1;

                    soal++;
                    switch (jwbbenar) {
                        case "A":
                            salah++;
                            playWrongSound();
                            pilB.setBackgroundResource(R.drawable.rounded_salah);
                            pilA.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "B":
                            benar++;
                            playCorrectSound();
                            pilB.setBackgroundResource(R.drawable.rounded_benar);
                            point += objectPoint;
                            break;

                        case "C":
                            salah++;
                            playWrongSound();
                            pilB.setBackgroundResource(R.drawable.rounded_salah);
                            pilC.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "D":
                            salah++;
                            playWrongSound();
                            pilB.setBackgroundResource(R.drawable.rounded_salah);
                            pilD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // Same grading, with C as the tapped button.
        pilC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAnswered == 0) {
                    isAnswered = 1;

                    soal++;
                    switch (jwbbenar) {
                        case "A":
                            salah++;
                            playWrongSound();
                            pilC.setBackgroundResource(R.drawable.rounded_salah);
                            pilA.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "B":
                            salah++;
                            playWrongSound();
                            pilC.setBackgroundResource(R.drawable.rounded_salah);
                            pilB.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "C":
                            benar++;
                            playCorrectSound();
                            pilC.setBackgroundResource(R.drawable.rounded_benar);
                            point += objectPoint;
                            break;

                        case "D":
                            salah++;
                            playWrongSound();
                            pilC.setBackgroundResource(R.drawable.rounded_salah);
                            pilD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // Same grading, with D as the tapped button.
        pilD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAnswered == 0) {
                    isAnswered = 1;

                    soal++;
                    switch (jwbbenar) {
                        case "A":
                            salah++;
                            playWrongSound();
                            pilD.setBackgroundResource(R.drawable.rounded_salah);
                            pilA.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "B":
                            salah++;
                            playWrongSound();
                            pilD.setBackgroundResource(R.drawable.rounded_salah);
                            pilB.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "C":
                            salah++;
                            playWrongSound();
                            pilD.setBackgroundResource(R.drawable.rounded_salah);
                            pilC.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "D":
                            benar++;
                            playCorrectSound();
                            pilD.setBackgroundResource(R.drawable.rounded_benar);
                            point += objectPoint;
                            break;
                    }
                }
            }
        });
    }

    /**
     * Advances to the next question or ends the quiz. It relies on soal having been moved forward
     * by a click handler since the last call.
     */
    public void showQuestion() {
        nom = nom + 1;
        // Reopens grading for the new question.
        isAnswered = 0;
        // The total shown is the fixed text "/10", which matches the current array length of ten.
        TextAppender.appendNumberAndText(StringBuilderFactory.create("No. "), nom, "/10", nomor);
        // Shows the score gathered so far, including the tap that led to this call.
        poin.setText(String.valueOf(point));
        // Example: the first call has nom 1 and soal 0, so it shows entry 0 with answer C. The
        // eleventh call has nom 11, which is greater than 10, so it takes the else branch. An
        // ended timer also takes it, whatever nom is.
        if (time == 1 && nom <= soals.length) {
            HtmlTextHelper.setHtmlText(soals[soal], pertanyaan);
            HtmlAppender.appendTrimmedHtml(pilihanA[soal], StringBuilderFactory.create("A. "), pilA);
            HtmlAppender.appendTrimmedHtml(pilihanB[soal], StringBuilderFactory.create("B. "), pilB);
            HtmlAppender.appendTrimmedHtml(pilihanC[soal], StringBuilderFactory.create("C. "), pilC);
            HtmlAppender.appendTrimmedHtml(pilihanD[soal], StringBuilderFactory.create("D. "), pilD);
            jwbbenar = jawaban[soal];
            // Removes the tab padding so the letter equals one of the switch cases.
            jwbbenar = jwbbenar.trim();
            // Clears the right and wrong colours left from the previous question.
            pilA.setBackgroundResource(R.drawable.rounded_abcd);
            pilB.setBackgroundResource(R.drawable.rounded_abcd);
            pilC.setBackgroundResource(R.drawable.rounded_abcd);
            pilD.setBackgroundResource(R.drawable.rounded_abcd);
        } else {
            // Either the time ran out or all questions were answered: show the result screen.
            if (time != 1) {
                // Shown only when the else branch was reached because the countdown ended, not
                // when the questions ran out.
                Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
            }
            Intent intent = new Intent(this, HasilLatihanActivity.class);
            // The score is sent as a string under this key; the result activity has to read the
            // same key.
            intent.putExtra("panduanbahasainggris.key_message", String.valueOf(point));
            startActivity(intent);
            // Closes the quiz, so back from the result screen does not return to it.
            finish();
        }
        // Runs on both branches, including right after finish() in the else branch.
        pilA.setEnabled(true);
        pilB.setEnabled(true);
        pilC.setEnabled(true);
        pilD.setEnabled(true);
    }

    /**
     * Plays the short "correct" sound and hands its completion to a listener built with this
     * activity.
     */
    public void playCorrectSound() {
        // MediaPlayer.create returns a player that is already prepared, so start() can follow at
        // once.
        mp = MediaPlayer.create(getBaseContext(), R.raw.benar);
        mp.start();
        // The volume is set after start(), so playback starts at the default level and then drops
        // to half on both channels.
        mp.setVolume(0.5f, 0.5f);
        mp.setOnCompletionListener(new Exercise15PlaybackListener(this));
    }

    public void playWrongSound() {
        // Same as playCorrectSound but uses the "failed" clip and a different completion listener.
        mp = MediaPlayer.create(getBaseContext(), R.raw.failed);
        mp.start();
        mp.setVolume(0.5f, 0.5f);
        mp.setOnCompletionListener(new Exercise15PlaybackListenerAlt(this));
    }
}
