/*
 * Runs a timed ten-question grammar quiz on one screen and then passes the final score to a
 * results screen. onCreate finds the views, builds a banner ad whose unit id is decrypted at
 * runtime, starts a ten-minute countdown and shows the first question. Each answer button scores
 * its choice against answerKey, colours the chosen and correct buttons, and plays a sound.
 * showNextQuestion advances the quiz: it reads the current entry from the parallel arrays at index
 * answeredCount. When the questions run out or the timer has cleared timeActive, it opens
 * HasilLatihanActivity with the score and closes this screen. The answered flag, the counters and
 * score are shared between the click handlers and showNextQuestion, so each question accepts at
 * most one answer between two calls to showNextQuestion.
 */
package com.solvenia.nofriandi.bahasainggrishafalan;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.lesson.FormattedTextAppender;
import app.lesson.GrammarLatihan14CompletionListener;
import app.lesson.GrammarLatihan14CompletionListener2;
import app.lesson.HourMinuteRemainder;
import app.lesson.HtmlAppender;
import app.lesson.HtmlTextHelper;
import app.lesson.MinuteSecondRemainder;
import app.lesson.TextAppender;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;

import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Quiz screen whose state lives in public fields, so the completion listeners built with this
 * activity can reach it; the question, option and key arrays must stay the same length and in the
 * same order, because one index picks the matching entry from each.
 */
public class GrammarLatihan14Activity extends AppCompatActivity {
    /**
     * Player for the feedback sound, replaced on every call to playCorrectSound or playWrongSound.
     */
    public MediaPlayer mp;
    //Identitas Component
    public TextView questionView;
    /**
     * The four answer buttons; onCreate hides C and D, so only A and B can be pressed on this
     * screen.
     */
    public Button buttonA;
    public Button buttonB;
    public Button buttonC;
    public Button buttonD;
    /**
     * Shows the running score, refreshed only when showNextQuestion runs, not at the moment an
     * answer is scored.
     */
    public TextView scoreView;
    public TextView numberView;
    /**
     * Receives the countdown text written on each timer tick.
     */
    public TextView timerView;
    //Variabel
    public String answerKey;
    /**
     * Number of questions answered so far; it is also the array index of the question currently on
     * screen, so the first question uses index 0.
     */
    public int answeredCount = 0;
    /**
     * One-based number shown as "No. n/10"; showNextQuestion increments it before use, so after n
     * calls it is n and normally equals answeredCount + 1.
     */
    public int questionNumber = 0;
    /**
     * 0 while the current question is still open, 1 once a button has been pressed; it blocks
     * double scoring until showNextQuestion resets it.
     */
    public int answered = 0;
    /**
     * Tally of right answers; it rises together with score when pointsPerAnswer stays 1.
     */
    public int correctCount = 0;
    public int wrongCount = 0;
    /**
     * 1 while the countdown runs; onFinish sets it to 0, and showNextQuestion checks it before
     * showing another question.
     */
    public int timeActive = 1;
    /**
     * Question texts padded with tabs, which are removed when the texts are shown.
     */
    public String[] questions = {
            "\tWe need .... bananas.\t",
            "\tYou can't buy .... posters in this shop.\t",
            "\tWe haven't got .... oranges at the moment.\t",
            "\tPeter has bought .... new books.\t",
            "\tShe always takes .... sugar with her coffee.\t",
            "\tI have seen .... nice postcards in this souvenir shop.\t",
            "\tThere aren't .... folders in my bag.\t",
            "\tI have .... magazines for you.\t",
            "\tThere are .... apples on the table.\t",
            "\tPam does not have .... pencils on her desk.\t"
    };
    /**
     * Option texts for button A, one per question in the same order as questions.
     */
    public String[] optionATexts = {
            "\tAny \t",
            "\tAny \t",
            "\tAny \t",
            "\tAny \t",
            "\tAny \t",
            "\tAny \t",
            "\tAny \t",
            "\tAny \t",
            "\tAny \t",
            "\tAny \t"
    };
    public String[] optionBTexts = {
            "\tSome\t",
            "\tSome\t",
            "\tSome\t",
            "\tSome\t",
            "\tSome\t",
            "\tSome\t",
            "\tSome\t",
            "\tSome\t",
            "\tSome\t",
            "\tSome\t"
    };
    /**
     * Texts for buttons C and D; these buttons are hidden, so the texts are loaded but never seen.
     */
    public String[] optionCTexts = {
            "\tB\t",
            "\tA\t",
            "\tA\t",
            "\tB\t",
            "\tB\t",
            "\tB\t",
            "\tA\t",
            "\tB\t",
            "\tB\t",
            "\tA\t"
    };
    public String[] optionDTexts = {
            "\tB\t",
            "\tA\t",
            "\tA\t",
            "\tB\t",
            "\tB\t",
            "\tB\t",
            "\tA\t",
            "\tB\t",
            "\tB\t",
            "\tA\t"
    };
    /**
     * Correct letter for each question; showNextQuestion trims the tabs so, for example, "\tB\t"
     * becomes "B" and matches case "B" in the click handlers.
     */
    public String[] answerKeys = {
            "\tB\t",
            "\tA\t",
            "\tA\t",
            "\tB\t",
            "\tB\t",
            "\tB\t",
            "\tA\t",
            "\tB\t",
            "\tB\t",
            "\tA\t"
    };
    // Mulai skor Points
    public int pointsPerAnswer = 1;
    /**
     * Points earned so far; it is sent to the results screen as a string under the key
     * "panduanbahasainggris.key_message".
     */
    public int score = 0;

    @Override
    public void onBackPressed() {
        // Runs the shared back handling first; the activity is then closed with finish rather than
        // through super.onBackPressed.
        AppHelper.handleBack();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is shared by name with other exercises, so the view ids below must exist in
        // it.
        setContentView(R.layout.activity_exercise01);

        // Menemukan component
        questionView = findViewById(R.id.soal);
        timerView = findViewById(R.id.timer);
        buttonA = findViewById(R.id.pilihanA);
        buttonB = findViewById(R.id.pilihanB);
        buttonC = findViewById(R.id.pilihanC);
        buttonD = findViewById(R.id.pilihanD);
        // This exercise has only two choices, so C and D are removed from the layout; their click
        // listeners are still attached but cannot fire while they are gone.
        buttonC.setVisibility(View.GONE);
        buttonD.setVisibility(View.GONE);
        scoreView = findViewById(R.id.poin);
        numberView = findViewById(R.id.nomor);

        // Memanggil AdMob
        try {
            // The whole ad setup is inside the try, so any failure here (missing view, crypto
            // error, bad Base64) only prints a stack trace and the quiz still starts without a
            // banner.
            LinearLayout layout = findViewById(R.id.adView);
            AdView v;
            // Membuat sebuah banner ad. set ukuran banner AdSize.
            v = new AdView(this);
            AdSize adSize = AdSize.BANNER;
            v.setAdSize(adSize);
            //Untuk readable / ketika pakai id asli
            String adID = getString(R.string.banner_id);
            // The banner_id string resource is not used as the unit id directly: its SHA-256
            // digest, 32 bytes, becomes the AES key.
            MessageDigest keySpec = MessageDigest.getInstance("SHA-256");
            keySpec.update(adID.getBytes("UTF-8"), 0, adID.getBytes("UTF-8").length);
            byte[] key = keySpec.digest();
            // A 32-byte digest gives a 256-bit AES key; "AES" with no mode uses the provider's
            // default transformation, which must match how uniqueADID was encrypted.
            SecretKeySpec SecKey = new SecretKeySpec(key, "AES");
            Cipher Cipher = javax.crypto.Cipher.getInstance("AES");
            Cipher.init(Cipher.DECRYPT_MODE, SecKey);
            String uniqueADID = "SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO";
            // Base64.decode with flag 0 uses the default alphabet; the decrypted bytes, turned
            // into a String with the platform charset, are the real ad unit id.
            byte[] decryptedKeyByte = Cipher.doFinal(Base64.decode(uniqueADID, 0));
            String des = new String(decryptedKeyByte);
            // The unit id must be set before loadAd, and the AdView is added to the layout only
            // after the request is made.
            v.setAdUnitId(des);
            v.loadAd(new AdRequest.Builder().build());
            // The banner fills the width of the adView container and takes only the height it
            // needs.
            layout.addView(v, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            // Errors are swallowed here on purpose, so the quiz below still runs when ad setup
            // fails.
            e.printStackTrace();
        }

        //coundown timer
        new CountDownTimer(600000, 1000) {

            // Runs about once a second for 600000 ms (ten minutes); the helpers receive whole
            // hours, total minutes and total seconds, so for 125000 ms left they get 0, 2 and 125
            // before the text is formatted as three two-digit fields.
            public void onTick(long millisUntilFinished) {
                FormattedTextAppender.appendFormatted("%02d:%02d:%02d", new Object[]{
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        HourMinuteRemainder.remainingMinutesAfterHours(TimeUnit.MILLISECONDS, millisUntilFinished,
                                TimeUnit.HOURS, TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)),
                        MinuteSecondRemainder.remainingSecondsAfterMinutes(TimeUnit.MILLISECONDS, millisUntilFinished,
                                TimeUnit.MINUTES, TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished))
                }, app.lesson.StringBuilderFactory.create(""), timerView
                );
            }

            // Only clears the flag; the quiz ends at the next call to showNextQuestion, not at the
            // moment time runs out.
            public void onFinish() {
                timeActive = 0;
            }

        }.start();

        // Tampil soal, jawaban, skor, dan timer
        showNextQuestion();
        // The four handlers differ only in which letter they stand for: a match adds a point and
        // turns the pressed button green, while a mismatch turns it red and marks the button of
        // the correct letter.
        buttonA.setOnClickListener(new View.OnClickListener() {
                                       @Override
                                       public void onClick(View v) {
                                           // Checking and setting answered first makes repeated
                                           // taps on any button do nothing until the next question
                                           // resets the flag.
                                           if (answered == 0) {
                                               answered = 1;
                                               answeredCount = answeredCount + 1;
                                               // answerKey is the trimmed key of the current
                                               // question; a key other than A to D matches no case,
                                               // so the answer is counted in answeredCount but in
                                               // neither tally.
                                               switch (answerKey) {
                                                   //dalem case tuh isinya couting total jawaban benar/salah di tambah efek sound
                                                   case "A":
                                                       // Correct pick: correctCount and score both rise,
                                                       // and only the pressed button changes colour.
                                                       correctCount = correctCount + 1;
                                                       playCorrectSound();
                                                       buttonA.setBackgroundResource(R.drawable.rounded_benar);
                                                       //pointsPerAnswer tuh dari judul (diatas) jika mau di jumlah atau di kurang tinggal ganti nilai-nya
                                                       score = score + pointsPerAnswer;
                                                       break;
                                                   // Wrong pick: the pressed button turns red and
                                                   // button B, holding the correct letter, turns green,
                                                   // so the player sees the answer.
                                                   case "B":
                                                       wrongCount = wrongCount + 1;
                                                       playWrongSound();
                                                       buttonA.setBackgroundResource(R.drawable.rounded_salah);
                                                       buttonB.setBackgroundResource(R.drawable.rounded_benar);
                                                       break;
                                                   case "C":
                                                       wrongCount = wrongCount + 1;
                                                       playWrongSound();
                                                       buttonA.setBackgroundResource(R.drawable.rounded_salah);
                                                       buttonC.setBackgroundResource(R.drawable.rounded_benar);
                                                       break;
                                                   case "D":
                                                       wrongCount = wrongCount + 1;
                                                       playWrongSound();
                                                       buttonA.setBackgroundResource(R.drawable.rounded_salah);
                                                       buttonD.setBackgroundResource(R.drawable.rounded_benar);
                                                       break;
                                               }
                                           }
                                       }
                                   }

        );

        // Same scoring as button A, with B as the letter that earns the point.
        buttonB.setOnClickListener(new View.OnClickListener() {
                                       @Override
                                       public void onClick(View v) {
                                           if (answered == 0) {
                                               answered = 1;
                                               answeredCount = answeredCount + 1;
                                               switch (answerKey) {
                                                   case "A":
                                                       wrongCount = wrongCount + 1;
                                                       playWrongSound();
                                                       buttonB.setBackgroundResource(R.drawable.rounded_salah);
                                                       buttonA.setBackgroundResource(R.drawable.rounded_benar);
                                                       break;
                                                   case "B":
                                                       correctCount = correctCount + 1;
                                                       playCorrectSound();
                                                       buttonB.setBackgroundResource(R.drawable.rounded_benar);
                                                       //pointsPerAnswer tuh dari judul (diatas) jika mau di jumlah atau di kurang tinggal ganti nilai-nya
                                                       score = score + pointsPerAnswer;
                                                       break;
                                                   case "C":
                                                       wrongCount = wrongCount + 1;
                                                       playWrongSound();
                                                       buttonB.setBackgroundResource(R.drawable.rounded_salah);
                                                       buttonC.setBackgroundResource(R.drawable.rounded_benar);
                                                       break;
                                                   case "D":
                                                       wrongCount = wrongCount + 1;
                                                       playWrongSound();
                                                       buttonB.setBackgroundResource(R.drawable.rounded_salah);
                                                       buttonD.setBackgroundResource(R.drawable.rounded_benar);
                                                       break;
                                               }
                                           }
                                       }
                                   }

        );

        // Same scoring for choice C; it can only run if the button is made visible again.
        buttonC.setOnClickListener(new View.OnClickListener() {
                                       @Override
                                       public void onClick(View v) {
                                           if (answered == 0) {
                                               answered = 1;
                                               answeredCount = answeredCount + 1;
                                               switch (answerKey) {
                                                   case "A":
                                                       wrongCount = wrongCount + 1;
                                                       playWrongSound();
                                                       buttonC.setBackgroundResource(R.drawable.rounded_salah);
                                                       buttonA.setBackgroundResource(R.drawable.rounded_benar);
                                                       break;
                                                   case "B":
                                                       wrongCount = wrongCount + 1;
                                                       playWrongSound();
                                                       buttonC.setBackgroundResource(R.drawable.rounded_salah);
                                                       buttonB.setBackgroundResource(R.drawable.rounded_benar);
                                                       break;
                                                   case "C":
                                                       correctCount = correctCount + 1;
                                                       playCorrectSound();
                                                       buttonC.setBackgroundResource(R.drawable.rounded_benar);
                                                       //pointsPerAnswer tuh dari judul (diatas) jika mau di jumlah atau di kurang tinggal ganti nilai-nya
                                                       score = score + pointsPerAnswer;
                                                       break;
                                                   case "D":
                                                       wrongCount = wrongCount + 1;
                                                       playWrongSound();
                                                       buttonC.setBackgroundResource(R.drawable.rounded_salah);
                                                       buttonD.setBackgroundResource(R.drawable.rounded_benar);
                                                       break;
                                               }
                                           }
                                       }
                                   }

        );

        // Same scoring for choice D; like C it is hidden on this screen.
        buttonD.setOnClickListener(new View.OnClickListener() {
                                       @Override
                                       public void onClick(View v) {
                                           if (answered == 0) {
                                               answered = 1;
                                               answeredCount = answeredCount + 1;
                                               switch (answerKey) {
                                                   case "A":
                                                       wrongCount = wrongCount + 1;
                                                       playWrongSound();
                                                       buttonD.setBackgroundResource(R.drawable.rounded_salah);
                                                       buttonA.setBackgroundResource(R.drawable.rounded_benar);
                                                       break;
                                                   case "B":
                                                       wrongCount = wrongCount + 1;
                                                       playWrongSound();
                                                       buttonD.setBackgroundResource(R.drawable.rounded_salah);
                                                       buttonB.setBackgroundResource(R.drawable.rounded_benar);
                                                       break;
                                                   case "C":
                                                       wrongCount = wrongCount + 1;
                                                       playWrongSound();
                                                       buttonD.setBackgroundResource(R.drawable.rounded_salah);
                                                       buttonC.setBackgroundResource(R.drawable.rounded_benar);
                                                       break;
                                                   case "D":
                                                       correctCount = correctCount + 1;
                                                       playCorrectSound();
                                                       buttonD.setBackgroundResource(R.drawable.rounded_benar);
                                                       //pointsPerAnswer tuh dari judul (diatas) jika mau di jumlah atau di kurang tinggal ganti nilai-nya
                                                       score = score + pointsPerAnswer;
                                                       break;
                                               }
                                           }
                                       }
                                   }

        );

    }

    public void showNextQuestion() {
        // Incremented before the bounds check, so after the tenth answer it becomes 11, which
        // exceeds questions.length and leads to the results screen.
        questionNumber = questionNumber + 1;
        // Reopens answering for the new question; the button colours are reset further down.
        answered = 0;
        // Question Number
        TextAppender.appendNumberAndText(app.lesson.StringBuilderFactory.create("No. "), questionNumber, "/10", numberView);
        // The score is shown here so that points from the last answer appear as the next question
        // loads.
        scoreView.setText(String.valueOf(score));
        // Time is checked before the question count, so an expired timer ends the quiz even if
        // questions remain.
        if (timeActive == 1) {/*jika waktu tidak habis maka lanjutkan dengan soal berikutnya dan jawaban benar*/
            // Example: with questionNumber 4 and answeredCount 3, index 3 is shown, which is the
            // fourth question.
            if (questionNumber <= questions.length) {
                // The tabbed texts are shown as HTML; the option texts get their letter prefix,
                // such as "A. ", before being set on each button.
                HtmlTextHelper.setHtmlText(questions[answeredCount], questionView);
                HtmlAppender.appendTrimmedHtml(optionATexts[answeredCount], app.lesson.StringBuilderFactory.create("A. "), buttonA);
                HtmlAppender.appendTrimmedHtml(optionBTexts[answeredCount], app.lesson.StringBuilderFactory.create("B. "), buttonB);
                HtmlAppender.appendTrimmedHtml(optionCTexts[answeredCount], app.lesson.StringBuilderFactory.create("C. "), buttonC);
                HtmlAppender.appendTrimmedHtml(optionDTexts[answeredCount], app.lesson.StringBuilderFactory.create("D. "), buttonD);
                // Trimming the tabs is required, because the click handlers compare answerKey with
                // plain letters.
                answerKey = answerKeys[answeredCount].trim();
                // All buttons are reset to the neutral background, clearing the red and green
                // marks from the previous answer.
                buttonA.setBackgroundResource(R.drawable.rounded_abcd);
                buttonB.setBackgroundResource(R.drawable.rounded_abcd);
                buttonC.setBackgroundResource(R.drawable.rounded_abcd);
                buttonD.setBackgroundResource(R.drawable.rounded_abcd);
            } else {/*jika sudah selesai semua soal tanpa harus waktu habis*/
                // All questions are done within the time limit, so the score is sent to the
                // results screen.
                Intent intent = new Intent(this, HasilLatihanActivity.class);
                String message = String.valueOf(score);
                // The results screen reads the score as a String under this exact key, so the key
                // and the type must stay as they are.
                intent.putExtra("panduanbahasainggris.key_message", message);
                startActivity(intent);
                // Closing this screen keeps the finished quiz from returning on back navigation.
                finish();/*close activity */
            }
        } else {/*Klo waktu abis*/
            // Time ran out: a short notice is shown and the score so far goes to the same results
            // screen with the same key.
            Toast.makeText(GrammarLatihan14Activity.this, "Waktu Habis", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(this, HasilLatihanActivity.class);
            String message = String.valueOf(score);
            intent.putExtra("panduanbahasainggris.key_message", message);
            startActivity(intent);
            finish();
        }
        // All four buttons are enabled again at the end of every call, including the calls that
        // end the quiz.
        buttonA.setEnabled(true);
        buttonB.setEnabled(true);
        buttonC.setEnabled(true);
        buttonD.setEnabled(true);
    }

    //Sound

    public void playCorrectSound() {
        // mp always holds the player started most recently.
        mp = MediaPlayer.create(getBaseContext(), R.raw.benar);
        // The volume is lowered to half right after playback starts.
        mp.start();
        mp.setVolume(0.5f, 0.5f);
        // The listener gets this activity, so whatever runs after the sound ends can act on the
        // quiz state above.
        mp.setOnCompletionListener(new GrammarLatihan14CompletionListener(this));
    }

    /**
     * Same as playCorrectSound but with the failure clip and its own completion listener class.
     */
    public void playWrongSound() {
        mp = MediaPlayer.create(getBaseContext(), R.raw.failed);
        mp.start();
        mp.setVolume(0.5f, 0.5f);
        // Wrong answers use a separate listener class from correct ones, so each outcome can run
        // its own follow-up when the sound ends.
        mp.setOnCompletionListener(new GrammarLatihan14CompletionListener2(this));
    }
}
