/*
 * Runs a timed 20-question multiple-choice English quiz. onCreate fills five parallel arrays with
 * the question, the four options and the answer key for each index, adds a banner ad, starts a
 * ten-minute countdown and shows the first question. Each option button's listener accepts only
 * the first tap per question: it compares its own letter with correctAnswer, updates the counters
 * and score, colours the buttons and plays a sound. loadQuestion moves the counter forward, resets
 * the lock and the button backgrounds, and opens HasilUjianActivity with the score once the
 * questions are used up or the timer has ended.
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

import app.lesson.HtmlAppender;
import app.lesson.HtmlTextHelper;
import app.lesson.Ujian03PlaybackCompletion;
import app.lesson.Ujian03PlaybackEndListener;

import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Quiz state lives in public fields that the button listeners, the timer callback and loadQuestion
 * all read and write on the UI thread.
 */
public class Ujian03Activity extends AppCompatActivity {
    public TextView questionText;
    public TextView scoreText;
    public TextView timerText;
    public TextView nomorText;

    public Button optionAButton;
    public Button optionBButton;
    public Button optionCButton;
    public Button optionDButton;

    /**
     * Counts accepted answers, one per question; loadQuestion uses it, not questionNumber, as the
     * array index for the question it shows.
     */
    public int answeredCount = 0;
    /**
     * Holds the trimmed key letter, "A" to "D", for the question on screen; each listener switches
     * on it.
     */
    public String correctAnswer;
    public int score = 0;
    /**
     * Added to score on each correct answer; at 1, the score equals correctCount and can be at
     * most 20.
     */
    public int pointsPerQuestion = 1;
    /**
     * Set to 0 by the countdown's onFinish; it is read only in loadQuestion, so running out of
     * time takes effect when the next question is requested.
     */
    public int timeActive = 1;
    /**
     * Raised once on each loadQuestion call, so it is 1 while the first question shows and 21 on
     * the call that ends the quiz.
     */
    public int questionNumber = 0;
    /**
     * 0 while the current question is open, 1 after the first tap; later taps are ignored until
     * loadQuestion sets it back to 0.
     */
    public int answerLocked = 0;
    public int correctCount = 0;
    public int wrongCount = 0;
    public MediaPlayer player;

    /**
     * The question, its four options and its key share one index in these arrays, and each array
     * holds 20 entries. Every entry is padded with tab characters, and some options also carry
     * trailing spaces.
     */
    public String[] pertanyaan = new String[20];
    public String[] aPertanyaan = new String[20];
    public String[] bPertanyaan = new String[20];
    public String[] cPertanyaan = new String[20];
    public String[] dPertanyaan = new String[20];
    /**
     * Keys are stored with tab padding; loadQuestion trims them so they match the "A" to "D" cases
     * in the listeners.
     */
    public String[] answerKeys = new String[20];

    @Override
    public void onBackPressed() {
        // Leaves the quiz straight away, without going to the results screen.
        AppHelper.handleBack();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view ids looked up below must exist in this layout; findViewById returns null for
        // any missing id, and the first use of that view then fails.
        setContentView(R.layout.activity_exercise01);

        questionText = findViewById(R.id.soal);
        timerText =findViewById(R.id.timer);

        optionAButton = findViewById(R.id.pilihanA);
        optionBButton = findViewById(R.id.pilihanB);
        optionCButton = findViewById(R.id.pilihanC);
        optionDButton = findViewById(R.id.pilihanD);

        scoreText = findViewById(R.id.poin);
        nomorText = findViewById(R.id.nomor);

        pertanyaan[0]   ="\t..... I don't think that's a great idea\t";
        pertanyaan[1]   ="\t..... ! You're here!(mengekspresikan kejutan)\t";
        pertanyaan[2]   ="\t..... I don't know the answer to that.(mengekspresikan keraguan)\t";
        pertanyaan[3]   ="\tShall we go? ..... (mengekspresikan kesepakatan)\t";
        pertanyaan[4]   ="\t85 divided by 5 is.....17.(mengekspresikan keraguan)\t";
        pertanyaan[5]   ="\t..... , what did he say?\t";
        pertanyaan[6]   ="\tWhat do you think of that, ..... ?\t";
        pertanyaan[7]   ="\t..... ! I've got a toothache.(mengekspresikan rasa sakit)\t";
        pertanyaan[8]   ="\t..... , I don't think you're the one that I'm trying to look for.\t";
        pertanyaan[9]   ="\tOh ..... ! Does it hurt?(mengungkapkan rasa kasihan)\t";
        pertanyaan[10]  ="\t.... house is small. We plan to move to a bigger house.\t";
        pertanyaan[11]  ="\tThe cat chases .... own tail.\t";
        pertanyaan[12]  ="\tI play on ....computer.\t";
        pertanyaan[13]  ="\tNo problem! We can help you with .... homework.\t";
        pertanyaan[14]  ="\tDave lives in Germany, but .... brothers live in France.\t";
        pertanyaan[15]  ="\tAmy watches .... favourite programme on TV.\t";
        pertanyaan[16]  ="\tMy friends and I like .... new classroom.\t";
        pertanyaan[17]  ="\tLina, Siva and Sammy like to collect stamps. .... stamps are beautiful.\t";
        pertanyaan[18]  ="\tThe house is big, but _____ windows are small.\t";
        pertanyaan[19]  ="\tMy grandfather and grandmother go to the beach, but _____ dogs don't go.\t";

        aPertanyaan[0]  = "\tLe\t";
        aPertanyaan[1]  = "\tAh\t";
        aPertanyaan[2]  = "\tUh\t";
        aPertanyaan[3]  = "\tEr\t";
        aPertanyaan[4]  = "\tUm\t";
        aPertanyaan[5]  = "\tAh\t";
        aPertanyaan[6]  = "\tEh\t";
        aPertanyaan[7]  = "\tLe\t";
        aPertanyaan[8]  = "\tOh\t";
        aPertanyaan[9]  = "\tAlas\t";
        aPertanyaan[10] = "\tYour\t";
        aPertanyaan[11] = "\tHis\t";
        aPertanyaan[12] = "\tI\t";
        aPertanyaan[13] = "\tYour\t";
        aPertanyaan[14] = "\tWe\t";
        aPertanyaan[15] = "\tMe\t";
        aPertanyaan[16] = "\tOur\t";
        aPertanyaan[17] = "\tOur\t";
        aPertanyaan[18] = "\tHis\t";
        aPertanyaan[19] = "\tTheir\t";

        bPertanyaan[0]  = "\tHey\t"  ;
        bPertanyaan[1]  = "\tOh\t"  ;
        bPertanyaan[2]  = "\tOh\t"  ;
        bPertanyaan[3]  = "\tYow\t"  ;
        bPertanyaan[4]  = "\tEh\t"  ;
        bPertanyaan[5]  = "\tYow\t"  ;
        bPertanyaan[6]  = "\tAh\t"  ;
        bPertanyaan[7]  = "\tAh\t"  ;
        bPertanyaan[8]  = "\tUh\t"  ;
        bPertanyaan[9]  = "\tEr\t"  ;
        bPertanyaan[10]   = "\tOur\t"  ;
        bPertanyaan[11] = "\tHer  \t"  ;
        bPertanyaan[12] = "\tMy\t"  ;
        bPertanyaan[13]   = "\tYou\t"  ;
        bPertanyaan[14] = "\tHer  \t"  ;
        bPertanyaan[15] = "\tHis  \t"  ;
        bPertanyaan[16] = "\tThey  \t"  ;
        bPertanyaan[17] = "\tHers  \t"  ;
        bPertanyaan[18] = "\tIt  \t"  ;
        bPertanyaan[19] = "\tThey  \t"  ;

        cPertanyaan[0]  = "\tEr  \t"  ;
        cPertanyaan[1]  = "\tEr\t"  ;
        cPertanyaan[2]  = "\tAh  \t"  ;
        cPertanyaan[3]  = "\tHey  \t"  ;
        cPertanyaan[4]  = "\tEr  \t"  ;
        cPertanyaan[5]  = "\tHey\t"  ;
        cPertanyaan[6]  = "\tOh  \t"  ;
        cPertanyaan[7]  = "\tOh\t"  ;
        cPertanyaan[8]  = "\tEh  \t"  ;
        cPertanyaan[9]  = "\tDear\t"  ;
        cPertanyaan[10]   = "\tTheir\t"  ;
        cPertanyaan[11] = "\tMy\t"  ;
        cPertanyaan[12] = "\tYou\t"  ;
        cPertanyaan[13]   = "\tWe  \t"  ;
        cPertanyaan[14] = "\tHe\t"  ;
        cPertanyaan[15] = "\tHer\t"  ;
        cPertanyaan[16] = "\tTheir\t"  ;
        cPertanyaan[17] = "\tTheir\t"  ;
        cPertanyaan[18] = "\tHer\t"  ;
        cPertanyaan[19] = "\tIt\t"  ;

        dPertanyaan[0]  = "\tHmm\t"  ;
        dPertanyaan[1]  = "\tHey  \t"  ;
        dPertanyaan[2]  = "\tHm\t"  ;
        dPertanyaan[3]  = "\tUh-huh\t"  ;
        dPertanyaan[4]  = "\tAhmm\t"  ;
        dPertanyaan[5]  = "\tWell\t"  ;
        dPertanyaan[6]  = "\tYow\t"  ;
        dPertanyaan[7]  = "\tEr\t"  ;
        dPertanyaan[8]  = "\tAh\t"  ;
        dPertanyaan[9]  = "\tEh\t"  ;
        dPertanyaan[10]   = "\tIts\t"  ;
        dPertanyaan[11] = "\tIts\t"  ;
        dPertanyaan[12] = "\tPeter\t"  ;
        dPertanyaan[13]   = "\tI\t"  ;
        dPertanyaan[14] = "\tHis\t"  ;
        dPertanyaan[15] = "\tShe\t"  ;
        dPertanyaan[16] = "\tI\t"  ;
        dPertanyaan[17] = "\tYour\t"  ;
        dPertanyaan[18] = "\tIts\t"  ;
        dPertanyaan[19] = "\tIts\t"  ;

        answerKeys[0]   = "\tD\t";
        answerKeys[1]   = "\tB\t";
        answerKeys[2]   = "\tA\t";
        answerKeys[3]   = "\tD\t";
        answerKeys[4]   = "\tA\t";
        answerKeys[5]   = "\tD\t";
        answerKeys[6]   = "\tA\t";
        answerKeys[7]   = "\tC\t";
        answerKeys[8]   = "\tB\t";
        answerKeys[9]   = "\tC\t";
        answerKeys[10]   = "\tB\t";
        answerKeys[11]   = "\tD\t";
        answerKeys[12]   = "\tB\t";
        answerKeys[13]   = "\tA\t";
        answerKeys[14]   = "\tD\t";
        answerKeys[15]   = "\tC\t";
        answerKeys[16]   = "\tA\t";
        answerKeys[17]   = "\tC\t";
        answerKeys[18]   = "\tD\t";
        answerKeys[19]   = "\tA\t";


        // Ad setup sits in a try block that catches every Exception and only prints it, so a
        // failed key derivation, decryption or ad load still lets the timer and the quiz start
        // below.
        try {
            LinearLayout adLayout = findViewById(R.id.adView);
            final AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);

            // The ad unit id is stored encrypted; the key is the SHA-256 hash of banner_id
            String encryptedAdUnit = getString(R.string.banner_id);
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // The digest covers the UTF-8 bytes of the resource string and yields 32 bytes, so the
            // AES key built below is 256 bits.
            digest.update(encryptedAdUnit.getBytes("UTF-8"), 0, encryptedAdUnit.getBytes("UTF-8").length);
            byte[] key = digest.digest();
            SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
            // A bare "AES" transformation uses the provider's default mode and padding, so
            // decryption only succeeds if the stored ciphertext was made with the same defaults.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            // The embedded text is Base64-decoded first and then decrypted. doFinal throws if the
            // key or padding does not match, and the catch below handles that.
            byte[] decrypted = cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT));
            // new String without a charset decodes the bytes with the platform default charset.
            adView.setAdUnitId(new String(decrypted));

            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest adRequest = builder.build();

            adView.loadAd(adRequest);
            // Spans the full width of the ad container and takes the banner's own height.
            adLayout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Ten minutes is 600000 ms, counting down one tick per second.
        new CountDownTimer(10*60*1000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into hours, minutes and seconds within the minute. For
                // example, 545000 ms gives 0 hours, 9 minutes and 545 minus 540, or 5, seconds, so
                // the text reads 00:09:05.
                timerText.setText("" + String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            public void onFinish() {
                timeActive = 0;
            }
        }.start();

        // Called before the listeners are attached so correctAnswer is set before any tap; a
        // switch on a null String throws NullPointerException.
        loadQuestion();

        optionAButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The lock is set and the count raised before scoring, so a quick second tap on
                // any button is ignored for this question.
                if (answerLocked == 0) {
                    answerLocked = 1;
                    answeredCount++;

                    // Each case either marks this button correct and adds points, or marks this
                    // button wrong and highlights the button with the right letter. A key outside
                    // "A" to "D" matches no case and changes nothing beyond the lock and the
                    // count.
                    switch (correctAnswer) {
                        case "A":
                            correctCount++;
                            playCorrectSound();
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerQuestion;
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound();
                            optionAButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound();
                            optionAButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound();
                            optionAButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // Same flow as option A, with B as the letter that scores.
        optionBButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (answerLocked == 0) {
                    answerLocked = 1;
                    answeredCount++;

                    switch (correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound();
                            optionBButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            correctCount++;
                            playCorrectSound();
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerQuestion;
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound();
                            optionBButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound();
                            optionBButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }

            }
        });

        // Same flow as option A, with C as the letter that scores.
        optionCButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (answerLocked == 0) {
                    answerLocked = 1;
                    answeredCount++;

                    switch (correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound();
                            optionCButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound();
                            optionCButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            correctCount++;
                            playCorrectSound();
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerQuestion;
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound();
                            optionCButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // Same flow as option A, with D as the letter that scores.
        optionDButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (answerLocked == 0) {
                    answerLocked = 1;
                    answeredCount++;

                    switch (correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound();
                            optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound();
                            optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound();
                            optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            correctCount++;
                            playCorrectSound();
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerQuestion;
                            break;
                    }
                }
            }
        });

    }

    /**
     * Shows the next question, or ends the quiz. The counter moves and the lock is cleared first,
     * so the header and score update even on the call that leaves the screen.
     */
    public void loadQuestion() {
        questionNumber++;
        answerLocked = 0;
        // The total 20 is fixed text and is not taken from the array length.
        nomorText.setText("No. " + questionNumber + "/20");

        scoreText.setText(""+score);

        // The time check comes first, so once the countdown has finished, the next call goes to
        // the results screen even if questions remain.
        if (timeActive == 1) {
            // On the first call questionNumber is 1 and answeredCount is 0, so question 0 is
            // shown. On the call where questionNumber becomes 21, this test fails and the quiz
            // ends.
            if (questionNumber <= pertanyaan.length) {
                // Shows the question at index answeredCount, the number of answers accepted so
                // far.
                HtmlTextHelper.setHtmlText(pertanyaan[answeredCount], questionText);
                // Each option gets its array text, a new builder that holds its letter prefix, and
                // the button it is written to.
                HtmlAppender.appendTrimmedHtml(aPertanyaan[answeredCount], new StringBuilder("A. "), optionAButton);
                HtmlAppender.appendTrimmedHtml(bPertanyaan[answeredCount], new StringBuilder("B. "), optionBButton);
                HtmlAppender.appendTrimmedHtml(cPertanyaan[answeredCount], new StringBuilder("C. "), optionCButton);
                HtmlAppender.appendTrimmedHtml(dPertanyaan[answeredCount], new StringBuilder("D. "), optionDButton);
                // Trimming removes the tab padding, for example "\tD\t" becomes "D", so it matches
                // the listener cases.
                correctAnswer = answerKeys[answeredCount].trim();
                // Resetting all four backgrounds clears the correct and wrong highlights left by
                // the previous answer.
                optionAButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionBButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionCButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionDButton.setBackgroundResource(R.drawable.rounded_abcd);
            } else {
                // Hands the score to the results screen as a decimal string under the extra key,
                // then finishes this activity so back does not return to the quiz.
                Intent intent = new Intent(Ujian03Activity.this, HasilUjianActivity.class);
                intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
                startActivity(intent);
                finish();
            }
        } else {
            // Same hand-off as the normal end, shown after a toast.
            Toast.makeText(Ujian03Activity.this, "Waktu Habis", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(Ujian03Activity.this, HasilUjianActivity.class);
            intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
            startActivity(intent);
            finish();
        }

        // These calls run on every path, including after finish(), and re-enable all four buttons
        // for the next question.
        optionAButton.setEnabled(true);
        optionBButton.setEnabled(true);
        optionCButton.setEnabled(true);
        optionDButton.setEnabled(true);

    }

    /**
     * Each call replaces player with a new instance from MediaPlayer.create.
     */
    public void playCorrectSound() {
        // Plays the benar sound at half volume on both channels; the volume is set after start, so
        // playback begins at the default level.
        player=MediaPlayer.create(getBaseContext(),R.raw.benar);
        player.start();
        player.setVolume((float) 0.5, (float) 0.5);
        // The completion listener takes this activity, and that is its only link to the quiz.
        player.setOnCompletionListener(new Ujian03PlaybackEndListener(this));
    }

    /**
     * Mirrors playCorrectSound with the failed sound, and it too replaces player. It registers a
     * different completion listener class, Ujian03PlaybackCompletion.
     */
    public void playWrongSound() {
        player=MediaPlayer.create(getBaseContext(),R.raw.failed);
        player.start();
        player.setVolume((float) 0.5, (float) 0.5);
        player.setOnCompletionListener(new Ujian03PlaybackCompletion(this));
    }

}
