/*
 * Runs a ten-question vocabulary quiz. Each question shows an Indonesian word from Questions and
 * four English options from ChoiceA to ChoiceD, and the expected letter sits in CorrectAnswer at
 * the same index. onCreate binds the views, loads a banner ad whose unit id is AES-decrypted,
 * starts a ten-minute countdown, shows the first question and installs one click handler per
 * option. A handler grades the question once, updates counters and score, colours the buttons and
 * plays a sound. showQuestion either renders the row at indexSoal or sends the score to
 * HasilLatihanActivity and finishes.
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

import app.lesson.GrammarLatihan09PlaybackCompletion;
import app.lesson.GrammarLatihan09PlaybackEndListener;
import app.lesson.HtmlAppender;
import app.lesson.HtmlTextHelper;
import app.lesson.TextAppender;

import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The anonymous listeners, the timer callback and showQuestion all share state through these
 * public fields. The five string arrays are parallel: one index selects a row from each, so they
 * must keep the same length and order.
 */
public class GrammarLatihan09Activity extends AppCompatActivity {
    public MediaPlayer mPlayer;
    public TextView soal, mPoin, mNomor, mTimer;
    public Button btnA, btnB, btnC, btnD;
    // index of the current question, advanced when an answer is chosen
    public int indexSoal = 0;
    /**
     * Holds the 1-based number shown as "No. n/10" and is raised at the start of each showQuestion
     * call. While a question is on screen it equals indexSoal + 1, and it is the value compared
     * with Questions.length to end the quiz.
     */
    public int nomorSoal = 0;
    // 1 once the current question has been answered
    public int jawabanBenar = 0;
    /**
     * The click handlers raise exactly one of these two counters per graded question, so after n
     * answers jumlahBenar + jumlahSalah equals n.
     */
    public int jumlahBenar = 0;
    public int jumlahSalah = 0;
    /**
     * Holds 1 while time remains, and showQuestion renders a question only while it is 1.
     */
    public int waktu = 1;
    /**
     * Holds the trimmed letter for the question on screen. The switch cases compare against "A" to
     * "D", so an untrimmed "\tC\t" would match no case and a tap would only lock the question.
     */
    public String jawab;

    public String[] Questions = {

            "\tMenakjubkan\t",
            "\tMarah\t",
            "\tMengagumkan\t",
            "\tCantik \t",
            "\tBermanfaat\t",
            "\tLebih Baik\t",
            "\t\u00a0Berani\t",
            "\t\u00a0Cerdas\t",
            "\tLezat\t",
            "\t\u00a0Mahal\t",


    };

    /**
     * Each option is passed with the prefix "A. " to HtmlAppender.appendTrimmedHtml for btnA, and
     * B to D follow the same pattern.
     */
    public String[] ChoiceA = {

            "\tAgreeable\t",
            "\tAmused\t",
            "\tAnxious\t",
            "\tBeautiful\t",
            "\tBeneficial\t",
            "\tBest\t",
            "\tBrave\t",
            "\tClassy\t",
            "\tDeep\t",
            "\tExcellent\t",

    };

    public String[] ChoiceB = {

            "\tAlive\t",
            "\tAncient\t",
            "\tAshamed\t",
            "\tBeneficial\t",
            "\tBest\t",
            "\tBetter\t",
            "\tBreezy\t",
            "\tClean\t",
            "\tDefeated\t",
            "\tExpensive\t",

    };

    public String[] ChoiceC = {

            "\tAmazing\t",
            "\tAngry\t",
            "\tAwesome\t",
            "\tBest\t",
            "\tBetter\t",
            "\tBig\t",
            "\tBroad\t",
            "\tClear\t",
            "\tDelicate\t",
            "\tFabulous\t",

    };

    public String[] ChoiceD = {

            "\tAmbiguous\t",
            "\tAnxious\t",
            "\tAwful\t",
            "\tBetter\t",
            "\tBig\t",
            "\tBitter\t",
            "\tBroken\t",
            "\tClever\t",
            "\tDelicious\t",
            "\tFair\t",

    };

    /**
     * Example: row 0 trims "\tC\t" to "C", and ChoiceC[0] is Amazing, so for Menakjubkan the C
     * button is graded correct.
     */
    public String[] CorrectAnswer = {

            "\tC\t",
            "\tC\t",
            "\tC\t",
            "\tA\t",
            "\tA\t",
            "\tB\t",
            "\tA\t",
            "\tD\t",
            "\tD\t",
            "\tB\t",



    };

    /**
     * Each correct answer adds poin to skor. With poin at 1, skor ends equal to jumlahBenar; for
     * example, answers correct, wrong, correct give 2.
     */
    public int poin = 1, skor = 0;


    @Override
    public void onBackPressed(){
        // Calls AppHelper.handleBack() before closing. Back goes straight out without opening the
        // results screen.
        AppHelper.handleBack();
        finish();
    }

    @Override

    public void onCreate (Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must contain every id looked up below. A missing one leaves its field null,
        // and its first use, for example in showQuestion, throws.
        setContentView(R.layout.activity_exercise01);

        //  prepare activity view
        soal = findViewById(R.id.soal);
        mTimer = findViewById(R.id.timer);
        btnA = findViewById(R.id.pilihanA);
        btnB = findViewById(R.id.pilihanB);
        btnC = findViewById(R.id.pilihanC);
        btnD = findViewById(R.id.pilihanD);
        mPoin = findViewById(R.id.poin);
        mNomor = findViewById(R.id.nomor);

        // Any failure in the ad setup is only printed, including a missing algorithm, a ciphertext
        // that won't decrypt or a missing container, and the quiz runs on without a banner.
        try {
            LinearLayout layout = findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);

            // the ad unit id is stored encrypted, keyed by a hash of banner_id
            String pubKey = getString(R.string.banner_id);
            // The 32-byte SHA-256 digest of banner_id becomes an AES-256 key. Changing that string
            // resource changes the key, and the stored ciphertext then no longer decrypts.
            MessageDigest digestOfPassword = MessageDigest.getInstance("SHA-256");
            byte[] inputBytes = pubKey.getBytes("UTF-8");
            digestOfPassword.update(inputBytes, 0, inputBytes.length);
            byte[] thedigest = digestOfPassword.digest();
            SecretKeySpec keyspec = new SecretKeySpec(thedigest, "AES");

            // The bare "AES" transformation uses the provider's default mode and padding, so the
            // ciphertext must have been made with the same defaults.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, keyspec);
            // The Base64 text is decoded to bytes before decryption. If these bytes don't decrypt
            // under the derived key, doFinal throws and the catch below takes over.
            byte[] text = cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO",Base64.DEFAULT));

            adView.setAdUnitId(new String(text));
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            // The ad view fills the container's width and wraps its height.
            layout.addView(adView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch(Exception ex) {
            ex.printStackTrace();
        }

        //timer 10 menit
        new CountDownTimer(600000, 1000) { // adjust the milli seconds here

            // Subtracting whole hours from the minutes and whole minutes from the seconds gives
            // clock fields. Example: 599000 ms gives 0 hours, 9 minutes and 599 - 540 = 59
            // seconds, shown as "00:09:59".
            public void onTick(long millisUntilFinished) {

                mTimer.setText(""+String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            // The timer only lowers the flag and never changes the screen itself. The quiz ends
            // when showQuestion next runs and takes the waktu != 1 branch.
            public void onFinish() {
                waktu = 0;
            }

        }

                .start();

        // showQuestion must run before any tap, because it sets jawab; a switch on a null jawab
        // would throw NullPointerException.
        showQuestion();


        // The handler grades the choice "A". The jawabanBenar check makes only the first tap on a
        // question count, and later taps do nothing until showQuestion resets it to 0.
        btnA.setOnClickListener (new View.OnClickListener() {
            @Override

            public void onClick (View v) {
                if (jawabanBenar == 0) {
                    jawabanBenar = 1;
                    // indexSoal moves to the next row before grading, which is harmless because
                    // the switch reads jawab, captured when the question was shown.
                    indexSoal++;

                    switch (jawab) {

                        case "A":
                            //jawaban "A" benar
                            jumlahBenar++;
                            playCorrectSound();
                            btnA.setBackgroundResource(R.drawable.rounded_benar);
                            // Only the correct case adds points, and the wrong cases leave skor
                            // unchanged.
                            skor = skor + poin;

                            break;

                        case "B":
                            //jawaban "A" salah, sedangkan yg benar "B"
                            jumlahSalah++;
                            playErrorSound();
                            // On a wrong answer the tapped button gets rounded_salah and the
                            // button holding the right letter gets rounded_benar.
                            btnA.setBackgroundResource(R.drawable.rounded_salah);
                            btnB.setBackgroundResource(R.drawable.rounded_benar);

                            break;

                        case "C":
                            //jawaban "A" salah, sedangkan yg benar "C"
                            jumlahSalah++;
                            playErrorSound();
                            btnA.setBackgroundResource(R.drawable.rounded_salah);
                            btnC.setBackgroundResource(R.drawable.rounded_benar);

                            break;

                        case "D":
                            //jawaban "A" salah, sedangkan yg benar "D"
                            jumlahSalah++;
                            playErrorSound();
                            btnA.setBackgroundResource(R.drawable.rounded_salah);
                            btnD.setBackgroundResource(R.drawable.rounded_benar);

                            break;

                    }
                }
            }
        });

        // The handler works like btnA's but grades the choice "B", so case "B" is the only one
        // that scores.
        btnB.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                if (jawabanBenar == 0) {
                    jawabanBenar = 1;
                    indexSoal++;

                    switch (jawab) {

                        case "A":
                            //jawaban "B" salah, sedangkan yg benar "A"
                            jumlahSalah++;
                            playErrorSound();
                            btnB.setBackgroundResource(R.drawable.rounded_salah);
                            btnA.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "B":
                            //jawaban "B" benar
                            jumlahBenar++;
                            playCorrectSound();
                            btnB.setBackgroundResource(R.drawable.rounded_benar);
                            skor = skor + poin;
                            break;

                        case "C":
                            //jawaban "B" salah, sedangkan yg benar "C"
                            jumlahSalah++;
                            playErrorSound();
                            btnB.setBackgroundResource(R.drawable.rounded_salah);
                            btnC.setBackgroundResource(R.drawable.rounded_benar);

                            break;

                        case "D":
                            //jawaban "B" salah, sedangkan yg benar "D"
                            jumlahSalah++;
                            playErrorSound();
                            btnB.setBackgroundResource(R.drawable.rounded_salah);
                            btnD.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                    }
                }
            }
        });

        // The handler grades the choice "C" with the same lock, index step and colouring as the
        // other three handlers.
        btnC.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                if (jawabanBenar == 0) {
                    jawabanBenar = 1;
                    indexSoal++;

                    switch (jawab) {

                        case "A":
                            //jawaban "C" salah, sedangkan yg benar "A"
                            jumlahSalah++;
                            playErrorSound();
                            btnC.setBackgroundResource(R.drawable.rounded_salah);
                            btnA.setBackgroundResource(R.drawable.rounded_benar);

                            break;

                        case "B":
                            //jawaban "C" salah, sedangkan yg benar "B"
                            jumlahSalah++;
                            playErrorSound();
                            btnC.setBackgroundResource(R.drawable.rounded_salah);
                            btnB.setBackgroundResource(R.drawable.rounded_benar);

                            break;

                        case "C":
                            //jawaban "C" benar
                            jumlahBenar++;
                            playCorrectSound();
                            btnC.setBackgroundResource(R.drawable.rounded_benar);
                            skor = skor + poin;

                            break;

                        case "D":
                            //jawaban "C" salah, sedangkan yg benar "D"
                            jumlahSalah++;
                            playErrorSound();
                            btnC.setBackgroundResource(R.drawable.rounded_salah);
                            btnD.setBackgroundResource(R.drawable.rounded_benar);

                            break;

                    }
                }
            }
        });

        // The handler grades the choice "D". Its wrong cases set the two backgrounds in a
        // different order from the other handlers, but the result is the same because each call
        // targets a separate button.
        btnD.setOnClickListener (new View.OnClickListener() {
            @Override
            public void onClick (View v) {
                if (jawabanBenar == 0) {
                    jawabanBenar = 1;
                    indexSoal++;

                    switch (jawab) {

                        case "A":
                            //jawaban "D" salah, sedangkan yg benar "A"
                            jumlahSalah++;
                            playErrorSound();
                            btnA.setBackgroundResource(R.drawable.rounded_benar);
                            btnD.setBackgroundResource(R.drawable.rounded_salah);

                            break;

                        case "B":
                            //jawaban "D" salah, sedangkan yg benar "B"
                            jumlahSalah++;
                            playErrorSound();
                            btnB.setBackgroundResource(R.drawable.rounded_benar);
                            btnD.setBackgroundResource(R.drawable.rounded_salah);

                            break;

                        case "C":
                            //jawaban "D" salah, sedangkan yg benar "C"
                            jumlahSalah++;
                            playErrorSound();
                            btnD.setBackgroundResource(R.drawable.rounded_salah);
                            btnC.setBackgroundResource(R.drawable.rounded_benar);

                            break;

                        case "D":
                            //jawaban "D" benar
                            jumlahBenar++;
                            playCorrectSound();
                            btnD.setBackgroundResource(R.drawable.rounded_benar);
                            skor = skor + poin;

                            break;

                    }
                }
            }
        });
    }
    /**
     * Expects one call per answered question, which keeps nomorSoal equal to indexSoal + 1 so the
     * array access stays in range. Example: after the tenth answer indexSoal is 10, nomorSoal
     * becomes 11 and fails the <= 10 test, so the results branch runs.
     */
    public void showQuestion() {
        nomorSoal = nomorSoal + 1;
        // Unlocks grading for the new question.
        jawabanBenar = 0;
        TextAppender.appendNumberAndText(new StringBuilder("No. "), nomorSoal, "/10", mNomor);
        mPoin.setText(String.valueOf(skor));

        // The time flag is tested first, so if time has run out the results open even when
        // questions remain.
        if (waktu == 1 && nomorSoal <= Questions.length) {
            HtmlTextHelper.setHtmlText(Questions[indexSoal], soal);
            HtmlAppender.appendTrimmedHtml(ChoiceA[indexSoal], new StringBuilder("A. "), btnA);
            HtmlAppender.appendTrimmedHtml(ChoiceB[indexSoal], new StringBuilder("B. "), btnB);
            HtmlAppender.appendTrimmedHtml(ChoiceC[indexSoal], new StringBuilder("C. "), btnC);
            HtmlAppender.appendTrimmedHtml(ChoiceD[indexSoal], new StringBuilder("D. "), btnD);
            jawab = CorrectAnswer[indexSoal].trim();
            // Clears the benar and salah backgrounds left by the previous grading.
            btnA.setBackgroundResource(R.drawable.rounded_abcd);
            btnB.setBackgroundResource(R.drawable.rounded_abcd);
            btnC.setBackgroundResource(R.drawable.rounded_abcd);
            btnD.setBackgroundResource(R.drawable.rounded_abcd);
        } else if (waktu != 1){
            // The time-out path differs from the normal end only by this toast, and both send the
            // same extra.
            Toast.makeText (this, "Waktu Habis", Toast.LENGTH_LONG).show();
            Intent I = new Intent (this, HasilLatihanActivity.class);
            // The score travels as a decimal string under this key, so the receiving screen must
            // use the same key.
            I.putExtra("panduanbahasainggris.key_message", String.valueOf(skor));
            startActivity(I);
            // Finishing removes the quiz from the back stack, so Back from the results screen
            // doesn't return to the finished quiz.
            finish();
        } else {
            Intent I = new Intent (this, HasilLatihanActivity.class);
            I.putExtra("panduanbahasainggris.key_message", String.valueOf(skor));
            startActivity(I);
            finish();
        }
        // These lines run after every branch, including the two that have just finished the
        // activity.
        btnA.setEnabled(true);
        btnB.setEnabled(true);
        btnC.setEnabled(true);
        btnD.setEnabled(true);
    }

    /**
     * Called only from a correct-answer case. It plays the benar clip and passes this activity to
     * GrammarLatihan09PlaybackCompletion, set as the completion listener.
     */
    public void playCorrectSound() {
        // MediaPlayer.create returns a new prepared player. Each answer creates a new player and stores it in mPlayer.
        mPlayer = MediaPlayer.create(getBaseContext(), R.raw.benar);
        mPlayer.start();
        // The volume is set after start and applies to the clip while it plays.
        mPlayer.setVolume(0.5f, 0.5f);
        mPlayer.setOnCompletionListener(new GrammarLatihan09PlaybackCompletion(this));
    }

    /**
     * Mirrors playCorrectSound for wrong answers, using the failed clip and
     * GrammarLatihan09PlaybackEndListener. Each call replaces mPlayer, so only the newest player
     * can be reached through the field.
     */
    public void playErrorSound() {
        mPlayer = MediaPlayer.create(getBaseContext(), R.raw.failed);
        mPlayer.start();
        mPlayer.setVolume(0.5f, 0.5f);
        mPlayer.setOnCompletionListener(new GrammarLatihan09PlaybackEndListener(this));
    }


}
