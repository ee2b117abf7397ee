/*
 * Runs a timed twenty-question English grammar quiz. onCreate binds the views, loads a banner ad,
 * starts a ten-minute countdown, shows the first question and attaches one click handler to each
 * option button. The question, option and key arrays are parallel and read at questionIndex by
 * showQuestion, which either shows the next question or opens HasilUjianActivity with the score.
 * Each option handler scores the tap against the current key, colours the chosen and keyed
 * buttons, plays a sound, closes the answered gate and advances questionIndex. The timer and the
 * handlers share state only through the timeActive, answered, questionIndex and score fields.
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

import app.lesson.FormattedTextAppender;
import app.lesson.HourMinuteRemainder;
import app.lesson.HtmlAppender;
import app.lesson.HtmlTextHelper;
import app.lesson.MinuteSecondRemainder;
import app.lesson.TextAppender;
import app.lesson.Ujian13PlaybackListener;
import app.lesson.Ujian13PlaybackListenerAlt;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;

import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Ujian13Activity extends AppCompatActivity {
    public MediaPlayer mediaPlayer;
    public TextView questionText;
    public TextView timerText;
    public Button optionAButton;
    public Button optionBButton;
    public Button optionCButton;
    public Button optionDButton;
    public TextView scoreText;
    public TextView numberText;
    /**
     * Key of the current question as a bare letter, set by showQuestion after trimming its tab
     * padding; it is null until the first showQuestion call, which onCreate makes.
     */
    public String answer;
    /**
     * Index into the parallel arrays. Each option handler advances it on the first tap, so after a
     * tap it already points at the question the next showQuestion call will display.
     */
    public int questionIndex = 0;
    /**
     * One-based number shown to the user, advanced at the start of each showQuestion. It equals
     * questionIndex + 1 while every shown question gets exactly one tap; for example, after the
     * third tap the index is 3, and the next call makes the number 4 and shows questions[3].
     */
    public int questionNumber = 0;
    /**
     * Keeps one question from being scored twice: it is 0 while the current question is open and 1
     * once any option is tapped, and only showQuestion resets it.
     */
    public int answered = 0;
    public int correctCount = 0;
    public int wrongCount = 0;
    /**
     * Stays 1 while the countdown runs and is set to 0 by the timer's onFinish. Only showQuestion
     * reads it, so expiry takes effect when the next question is requested, not at the moment time
     * runs out.
     */
    public int timeActive = 1;
    /**
     * Entry i of this array and of the four option arrays and answerKeys belongs to the same
     * question. All five need the same length, 20 here, because showQuestion bounds only against
     * questions.length and the counter text hardcodes /20.
     */
    public String[] questions = {
            "\tKevin will come tonight, ...?\t",
            "\tThey are collecting stickers, ...?\t",
            "\tWe often watch TV in the afternoons, ...?\t",
            "\tThe car isn’t in the garage, ...?\t",
            "\tYou are John, ...?\t",
            "\tShe went to the library yesterday, ...?\t",
            "\tHe didn’t recognize me, ...?\t",
            "\tThe trip is very expensive, ...?\t",
            "\tHe won’t tell her, ...?\t",
            "\tDonald is form England, ...?\t",
            "\tMy house is ... than yours\t",
            "\tBogi jumping is ... than skateboarding\t",
            "\tMessi is as ... as Ronaldo\t",
            "\tThis blanket is ... Than that blanket\t",
            "\tPlanes are ... means of travelling of all.\t",
            "\tThe movie was ... than the book\t",
            "\tShe is ... Than me\t",
            "\tIt is as ... as your\t",
            "\tDrugs are ... than cigarettes\t",
            "\tThe shop is ... Than the school \t"
    };
    public String[] optionATexts = {
            "\tWill he\t",
            "\tIsn’t she\t",
            "\tDon’t we\t",
            "\tDoes it\t",
            "\tDo you\t",
            "\tIs she\t",
            "\tDoes he\t",
            "\tIs it\t",
            "\tWon’t he \t",
            "\tDoesn’t he\t",
            "\tBig\t",
            "\tDangerous\t",
            "\tPopular\t",
            "\tWarm\t",
            "\tConvenient\t",
            "\tInteresting\t",
            "\tPolite\t",
            "\tComfortable\t",
            "\tDangerous\t",
            "\tFar\t"
    };
    public String[] optionBTexts = {
            "\tDid he\t",
            "\tDon’t we\t",
            "\tDo they\t",
            "\tDid it\t",
            "\tDid you\t",
            "\tDoes she\t",
            "\tDid he\t",
            "\tDoes it\t",
            "\tWill he\t",
            "\tDidn’t he\t",
            "\tBigger\t",
            "\tMore dangerous\t",
            "\tMore popular\t",
            "\tWarmer\t",
            "\tMore convenient\t",
            "\tMore interesting\t",
            "\tMore polite\t",
            "\tMore comfortable\t",
            "\tMore dangerous\t",
            "\tFurther\t"
    };
    public String[] optionCTexts = {
            "\tWon’t he\t",
            "\tHaven’t you\t",
            "\tDid we\t",
            "\tIs it\t",
            "\tAren’t you\t",
            "\tDidn’t she \t",
            "\tDidn’t he\t",
            "\tDidn’t is\t",
            "\tDoes he\t",
            "\tWon’t he\t",
            "\tBiggest\t",
            "\tMost dangerous\t",
            "\tMost popular\t",
            "\tWarmest\t",
            "\tMost convenient\t",
            "\tMost interesting\t",
            "\tMost polite\t",
            "\tMost comfortable\t",
            "\tMost dangerous\t",
            "\tFurthest\t"
    };
    public String[] optionDTexts = {
            "\tWon’t she\t",
            "\tAren’t they\t",
            "\tDidn’t we\t",
            "\tHave it\t",
            "\tAre you\t",
            "\tDoesn’t she\t",
            "\tIs he\t",
            "\tIsn’t it\t",
            "\tDid he\t",
            "\tIsn’t he\t",
            "\tmore biggest\t",
            "\tDanger\t",
            "\tMore than popular\t",
            "\tMost warmest\t",
            "\tMost than convenient\t",
            "\tMost than interesting\t",
            "\tMost than polite\t",
            "\tMost than comfortable\t",
            "\tMost than dangerous\t",
            "\tmore furthest\t"
    };
    /**
     * Each key must trim to exactly A, B, C or D. Any other value matches no switch case, so the
     * tap still closes the question and advances the index but counts as neither right nor wrong.
     */
    public String[] answerKeys = {
            "\tC\t",
            "\tD\t",
            "\tA\t",
            "\tC\t",
            "\tC\t",
            "\tC\t",
            "\tB\t",
            "\tD\t",
            "\tB\t",
            "\tD\t",
            "\tB\t",
            "\tB\t",
            "\tA\t",
            "\tB\t",
            "\tC\t",
            "\tB\t",
            "\tB\t",
            "\tA\t",
            "\tB\t",
            "\tB\t"
    };
    /**
     * Added to score for each correct answer only. With 1 point and 20 questions, score ranges
     * from 0 to 20, and wrong answers subtract nothing.
     */
    public int pointsPerQuestion = 1;
    public int score = 0;
    @Override
    public void onBackPressed() {
        // super is not called; the helper runs and then the activity closes itself.
        AppHelper.handleBack();
        finish();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise01);

        // Each id must exist in the layout, or findViewById returns null and the later setText and
        // listener calls throw.
        questionText = findViewById(R.id.soal);

        timerText = findViewById(R.id.timer);

        optionAButton = findViewById(R.id.pilihanA);
        optionBButton = findViewById(R.id.pilihanB);
        optionCButton = findViewById(R.id.pilihanC);
        optionDButton = findViewById(R.id.pilihanD);
        scoreText = findViewById(R.id.poin);
        numberText = findViewById(R.id.nomor);

        //Banner
        try {
            // Any failure in the ad setup, from a missing view to a decryption error, is only
            // printed, and the timer and quiz below still start without a banner.
            LinearLayout layout = findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            String bannerId = getString(R.string.banner_id);
            // The AES key is the 32-byte SHA-256 digest of the banner_id string resource, so
            // changing that resource changes the key, and the ciphertext below would no longer
            // decrypt to a usable id.
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            byte[] key = sha.digest(bannerId.getBytes("UTF-8"));
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            // The ad unit id is kept as Base64 ciphertext; it is decoded to bytes here and then
            // decrypted with the key above.
            byte[] ciphertext_bytes  = Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT);

            byte[] decryptedBannerIdByte = cipher.doFinal(ciphertext_bytes);

            // new String without a charset uses the platform default encoding to turn the
            // decrypted bytes into the id.
            adView.setAdUnitId(new String (decryptedBannerIdByte));

            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            // The banner fills the container's width and takes only the height it needs.
            layout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        //Banner Berakhir
        new CountDownTimer(10 * 60 * 1000, 1000) {

            // Fires about once a second for ten minutes (600000 ms). For 605000 ms left, toHours
            // gives 0, toMinutes 10 and toSeconds 605. The helpers receive these totals with the
            // larger unit to strip, and the three values fill the %02d:%02d:%02d pattern written
            // to timerText through a fresh builder.
            public void onTick(long millisUntilFinished) {
                FormattedTextAppender.appendFormatted("%02d:%02d:%02d", new Object[]{TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        HourMinuteRemainder.remainingMinutesAfterHours(TimeUnit.MILLISECONDS, millisUntilFinished, TimeUnit.HOURS, TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)) ,
                        MinuteSecondRemainder.remainingSecondsAfterMinutes(TimeUnit.MILLISECONDS, millisUntilFinished, TimeUnit.MINUTES, TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)) }, StringBuilderFactory.create(""), timerText);  //jam menit dan detik

            }

            // Only the flag changes here; the screen stays as it is until showQuestion runs again.
            public void onFinish() {
                timeActive = 0;
            }
        }.start();

        // Shows question 1 and sets answer, which the switch statements below need to be non-null.
        showQuestion();

        // All four handlers follow the same pattern. On the first tap each closes the question,
        // advances the index and compares its own letter with answer. A match adds a point and
        // colours this button rounded_benar. A mismatch counts a wrong answer, colours this button
        // rounded_salah and the keyed button rounded_benar, so the right choice is shown.
        optionAButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Later taps on any option are ignored here until showQuestion resets answered.
                if (answered == 0) {
                    answered = 1;
                    // The index advances before the switch, but answer still holds the current
                    // question's key, so scoring is unaffected.
                    questionIndex++;

                    switch (answer) {
                        case "A":
                            correctCount += 1;

                            playCorrectSound();

                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            // correctCount rises by one while score rises by pointsPerQuestion;
                            // the two match only while that value is 1.
                            score += pointsPerQuestion;
                            break;
                        case "B":
                            wrongCount += 1;

                            playWrongSound();

                            optionAButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            wrongCount += 1;

                            playWrongSound();

                            optionAButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrongCount += 1;

                            playWrongSound();

                            optionAButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        optionBButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same gate and flow as option A, with B as this button's letter.
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;

                    switch (answer) {
                        case "A":
                            wrongCount += 1;

                            playWrongSound();

                            optionBButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            correctCount += 1;

                            playCorrectSound();

                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerQuestion;
                            break;
                        case "C":
                            wrongCount += 1;

                            playWrongSound();

                            optionBButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrongCount += 1;

                            playWrongSound();

                            optionBButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        optionCButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same gate and flow as option A, with C as this button's letter.
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;

                    switch (answer) {
                        case "A":
                            wrongCount += 1;

                            playWrongSound();

                            optionCButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            wrongCount += 1;

                            playWrongSound();

                            optionCButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            correctCount += 1;

                            playCorrectSound();

                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerQuestion;
                            break;
                        case "D":
                            wrongCount += 1;

                            playWrongSound();

                            optionCButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        optionDButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same gate and flow as option A, with D as this button's letter.
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;

                    switch (answer) {
                        case "A":
                            wrongCount += 1;

                            playWrongSound();

                            // The two background calls come in a different order than in the other
                            // handlers, but they target different buttons, so the result is the
                            // same.
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "B":
                            wrongCount += 1;

                            playWrongSound();

                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "C":
                            wrongCount += 1;

                            playWrongSound();

                            optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            correctCount += 1;

                            playCorrectSound();

                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerQuestion;
                            break;
                    }
                }
            }
        });
    }


    /**
     * Advances the displayed number and reopens answering. It then either shows the question at
     * questionIndex or, once the number passes the array length or time has run out, opens the
     * results screen with the score. For example, after all 20 taps questionIndex is 20, and this
     * call makes questionNumber 21, which fails the bound and leads to the results screen.
     */
    public void showQuestion() {
        questionNumber++;

        answered = 0;

        TextAppender.appendNumberAndText(StringBuilderFactory.create("No. "), questionNumber, "/20", numberText);

        // The score is refreshed only here, so the last tap's point appears when the next question
        // is requested.
        scoreText.setText(String.valueOf(score));

        // Time is checked before the question bound, so once the timer has finished the results
        // open even if questions remain.
        if (timeActive == 1) {

            if (questionNumber <= questions.length) {

                // Indexing relies on questionIndex being below the array length, which holds while
                // it trails questionNumber by one.
                HtmlTextHelper.setHtmlText(questions[questionIndex], questionText);
                HtmlAppender.appendTrimmedHtml(optionATexts[questionIndex], StringBuilderFactory.create("A. "), optionAButton);
                HtmlAppender.appendTrimmedHtml(optionBTexts[questionIndex], StringBuilderFactory.create("B. "), optionBButton);
                HtmlAppender.appendTrimmedHtml(optionCTexts[questionIndex], StringBuilderFactory.create("C. "), optionCButton);
                HtmlAppender.appendTrimmedHtml(optionDTexts[questionIndex], StringBuilderFactory.create("D. "), optionDButton);
                // Trimming removes the tab padding so the key matches the plain letters in the
                // switch cases.
                answer = answerKeys[questionIndex].trim();

                // Clears the green and red marks left on the buttons by the previous answer.
                optionAButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionBButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionCButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionDButton.setBackgroundResource(R.drawable.rounded_abcd);
            } else {
                Intent hasil = new Intent(this, HasilUjianActivity.class);
                // The score is sent as a String under this key, and the results screen must read
                // it back with the same key and type.
                hasil.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
                startActivity(hasil);
                finish();
            }

        } else {
            // The toast is shown before leaving so the user sees that the quiz ended because time
            // ran out.
            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();

            Intent hasil = new Intent(this, HasilUjianActivity.class);
            hasil.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
            startActivity(hasil);
            finish();
        }

        // These run on every path, including after finish, which only schedules the activity to
        // close.
        optionAButton.setEnabled(true);
        optionBButton.setEnabled(true);
        optionCButton.setEnabled(true);
        optionDButton.setEnabled(true);
    }

    // Fungsi untuk memain suara benar
    public void playCorrectSound() {
        // Each answer creates a new player and stores it in the same field, so the field always
        // holds the most recent sound.
        // create returns a player that is already prepared, so start can be called straight away.
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.benar);
        mediaPlayer.start(); // no need to call prepare(); create() does that for you
        // Sets both channels to half volume; the change applies from just after playback starts.
        mediaPlayer.setVolume(0.5f, 0.5f);
        // The listener receives this activity; what happens when playback completes is decided by
        // Ujian13PlaybackListener.
        mediaPlayer.setOnCompletionListener(new Ujian13PlaybackListener(this));
    }

    /**
     * Works like playCorrectSound but plays the failed clip and attaches
     * Ujian13PlaybackListenerAlt for completion.
     */
    public void playWrongSound() {
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.failed);
        mediaPlayer.start(); // no need to call prepare(); create() does that for you
        mediaPlayer.setVolume(0.5f, 0.5f);
        mediaPlayer.setOnCompletionListener(new Ujian13PlaybackListenerAlt(this));
    }
}
