/*
 * Runs a timed 20-question multiple-choice English grammar exam. The question texts, the four
 * option lists and the answer keys are parallel arrays indexed by i, and tampilsoal renders the
 * entry at i. Each option button's click handler accepts one answer per question through the
 * sudahjawab flag, advances i, updates the counters and score, colours the chosen and correct
 * buttons, and plays a sound whose completion listener is given this activity. A ten-minute
 * countdown clears waktuberjalan when it ends, and tampilsoal checks that flag before showing a
 * question. Once the questions run out or time is up, the score goes to HasilUjianActivity and
 * this activity finishes.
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

import app.lesson.HtmlAppender;
import app.lesson.HtmlTextHelper;
import app.lesson.Ujian05CompletionListener;
import app.lesson.Ujian05PlaybackListener;

public class Ujian05Activity extends AppCompatActivity  {

    public TextView soal, poin, nomor, timer;
    public Button pilihanA, pilihanB, pilihanC, pilihanD;
    /**
     * Index into the question, option and key arrays. A click increments it before the next
     * tampilsoal call, so when a question is displayed, i equals nomor1 - 1.
     */
    public int i = 0;
    /**
     * One-based number of the question on screen. tampilsoal increments it before checking it
     * against daftarsoal.length, so it reaches 21 when all 20 questions have been shown.
     */
    public int nomor1 = 0;
    /**
     * Answer lock: 0 while the current question accepts a click, 1 after the first click.
     * tampilsoal resets it to 0, so a second click on the same question changes nothing.
     */
    public int sudahjawab = 0;
    public int hitungbenar = 0;
    public int hitungsalah = 0;
    /**
     * Trimmed answer key for the current question, one of "A" to "D". Every click handler switches
     * on it, so it must be set by tampilsoal before any button is pressed.
     */
    public String jawaban;

    //Timer
    public int waktuberjalan = 1;

    /**
     * Holds only the most recently created player. Each answer sound replaces this reference with
     * a new MediaPlayer.
     */
    public MediaPlayer mediaPlayer;


    /**
     * Question texts, passed through HtmlTextHelper for display. The option arrays and
     * jawaban_benar below must keep the same length and order, because all of them are read with
     * the same index i.
     */
    public String[] daftarsoal = {
            "\tHe \u2026\u2026. A bone\t",
            "\tI \u2026\u2026. Another language\t",
            "\tHave you \u2026\u2026 a trophy?\t",
            "\tWulan \u2026\u2026 in the cinema\t",
            "\tKata kerja yang digunakan pada present perfect tense adalah\u2026\u2026\t",
            "\tI \u2026\u2026 answered the question\t",
            "\tShe \u2026\u2026. Opened the window\t",
            "\tThey \u2026\u2026 called us\t",
            "\tYou \u2026\u2026. Carried a box\t",
            "\tIt \u2026\u2026. Rained a lot\t",
            "\tHe \u2026\u2026.. in this company since 1985\t",
            "\tBagaimana bentuk verb pada present perfect continuous tense ?\t",
            "\tHas Robert been painting the room?\t",
            "\tHas his brother been cooking in the kitchen?\t",
            "\tWhy is he so tired ? He \u2026\u2026 tennis for five hours.\t",
            "\tMary \u2026\u2026 in England since 2007\t",
            "\tI \u2026\u2026. For you since two o\u2019clock\t",
            "\tThe film \u2026\u2026. For ten minutes yet, but there\u2019s a commercial break already.\t",
            "\tHas she been talking on the phone ?\t",
            "\tI \u2026\u2026. Without electricity for two weeks.\t"

    };
    public String[] pilihan_A = {
            "\tHas break\t",
            "\tHave learn\t",
            "\tWin\t",
            "\tHave cry\t",
            "\tVerb 1\t",
            "\tHas\t",
            "\tHas\t",
            "\tHas\t",
            "\tHas\t",
            "\tHas\t",
            "\tHas been working\t",
            "\tVerb 1\t",
            "\tNo, she has not\t",
            "\tYes, she is\t",
            "\tHas been play\t",
            "\tHas live\t",
            "\tHas been waiting\t",
            "\tHave been not running\t",
            "\tYes, she have\t",
            "\tHas been live\t",

    };
    public String[] pilihan_B = {
            "\tHave break\t",
            "\tHas learn\t",
            "\tWon\t",
            "\tHas cry\t",
            "\tVerb 2\t",
            "\tHave\t",
            "\tHave\t",
            "\tHave\t",
            "\tHave\t",
            "\tHave\t",
            "\tHas working\t",
            "\tVerb 1 + es/s\t",
            "\tYes, she has\t",
            "\tNo, she isn\u2019t\t",
            "\tHave been play\t",
            "\tHas been live\t",
            "\tHave been wait\t",
            "\tHave not been running\t",
            "\tYes, she haven\u2019t\t",
            "\tHave been living\t",

    };
    public String[] pilihan_C = {
            "\tHas broken\t",
            "\tHave learned\t",
            "\tWinner\t",
            "\tHave cried\t",
            "\tVerb 3\t",
            "\tIs\t",
            "\tIs\t",
            "\tIs\t",
            "\tIs\t",
            "\tIs\t",
            "\tHas been work\t",
            "\tVerb 3 + ing\t",
            "\tNo, he has not\t",
            "\tYes, he has\t",
            "\tHas been playing\t",
            "\tHas been living\t",
            "\tHas been wait\t",
            "\tHas been not running\t",
            "\tYes, she has\t",
            "\tHas been living\t",

    };
    public String[] pilihan_D = {
            "\tHave broken\t",
            "\tHas learned\t",
            "\tHas win\t",
            "\tHas cried\t",
            "\tDo\t",
            "\tAre\t",
            "\tAre\t",
            "\tAre\t",
            "\tAre\t",
            "\tAre\t",
            "\tHave been working\t",
            "\tVerb 1 + ing\t",
            "\tYes, he is\t",
            "\tYes, he have\t",
            "\tHave been playing\t",
            "\tHave been living\t",
            "\tHave been waiting\t",
            "\tHas not been running\t",
            "\tYes, she hasn\u2019t\t",
            "\tHave been live\t",

    };
    /**
     * Answer key for each question, a letter padded with tabs like the other entries. tampilsoal
     * trims it before the click handlers compare it with "A" to "D"; without the trim no case
     * would match, and a click would neither score nor colour the buttons.
     */
    public String[] jawaban_benar = {
            "\tC\t","\tC\t","\tB\t","\tD\t","\tC\t","\tB\t","\tA\t","\tB\t","\tB\t","\tA\t",
            "\tA\t","\tD\t","\tC\t","\tC\t","\tC\t","\tC\t","\tD\t","\tD\t","\tC\t","\tB\t",
    };

    /**
     * Points added to nilai for each correct answer. With 20 questions the score ranges from 0 to
     * 20.
     */
    public int poinsoal = 1; //per 1 soal bernilai 1
    public int nilai = 0; //poin awal


    /**
     * Delegates to AppHelper.handleBack and then finishes this activity, so pressing back leaves
     * the exam without opening the result screen.
     */
    @Override
    public void onBackPressed() {
        AppHelper.handleBack();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the exercise layout. Every view id looked up below must exist in
        // activity_exercise01, or the later setText and listener calls would hit null.
        setContentView(R.layout.activity_exercise01);

        //Membuat 1 obyek per soal
        soal = findViewById(R.id.soal);
        timer = findViewById(R.id.timer);

        pilihanA = findViewById(R.id.pilihanA);
        pilihanB = findViewById(R.id.pilihanB);
        pilihanC = findViewById(R.id.pilihanC);
        pilihanD = findViewById(R.id.pilihanD);

        poin = findViewById(R.id.poin);
        nomor = findViewById(R.id.nomor);


        //banner
        String keyBanner = "SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO";
        // Any failure while building or decrypting the banner is caught and printed. In that case
        // no ad view is added, but the exam still starts.
        try {
            LinearLayout layout = this.findViewById(R.id.adView);
            AdView baView = new AdView(this);
            baView.setAdSize(AdSize.BANNER);
            String adID64EBanner = getString(R.string.banner_id);

            // The AES key is the SHA-256 digest of the banner_id string resource in UTF-8, which
            // gives 32 bytes. The same resource value is needed to decrypt keyBanner.
            MessageDigest sha = MessageDigest.getInstance("SHA-256") ;
            byte[] key = adID64EBanner.getBytes("UTF-8");
            sha.update(key, 0, key.length) ;
            key = sha.digest();
            SecretKeySpec secretKey = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            // Cipher.getInstance("AES") uses the provider's default mode and padding. The Base64
            // constant is decoded to bytes, decrypted, and turned into the ad unit id string.
            String adIDBanner = new String(cipher.doFinal(Base64.decode(keyBanner, Base64.DEFAULT)));

            baView.setAdUnitId(adIDBanner);
            AdRequest adRequest = new AdRequest.Builder().build();
            baView.loadAd(adRequest);
            LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layout.addView(baView, adParams);
        } catch (Exception e) {
            e.printStackTrace();
        }


        //CounDownTimer
        new CountDownTimer(600000, 1000) {
            // Called about once per second. Hours, minutes and seconds are each computed from the
            // whole remaining time minus the larger units. For example, 599000 ms gives 0 hours, 9
            // minutes and 59 seconds, shown as 00:09:59.
            public void onTick(long millisUntilFinished) {
                timer.setText("" + String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }
            // Only clears the flag. The exam ends when tampilsoal next runs and finds
            // waktuberjalan at 0, not at the moment the timer expires.
            public void onFinish() {
                waktuberjalan = 0;
            }
        }.start();

        //tampilkan soal perdana

        tampilsoal();

        // Pilihan A
        pilihanA.setOnClickListener(new View.OnClickListener() {
            // The four handlers follow one pattern. The chosen button turns green on a match with
            // jawaban, or red next to a green correct button otherwise, and the matching sound
            // plays.
            public void onClick(View v) {
                // Only the first click on a question gets past this check. The flag stays at 1
                // until tampilsoal resets it.
                if (sudahjawab == 0) {
                    sudahjawab = 1;

                    // Moves the index to the next question now, so the next tampilsoal call shows
                    // entry i. For example, after a click on question 1, i becomes 1 and nomor1
                    // becomes 2 on the next display.
                    i = i + 1;

                    //Bila seandainya jawabannya yang benar adalah..
                    switch(jawaban) {
                        // Correct answer: hitungbenar and nilai both rise. In the wrong cases only
                        // hitungsalah rises and nilai stays the same.
                        case "A":
                            hitungbenar += 1;
                            playCorrectSound();
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            nilai = nilai + poinsoal;
                            break;

                        // Wrong answer: B is marked as correct and the clicked A is marked wrong,
                        // so the user sees both.
                        case "B":
                            hitungsalah += 1;
                            playWrongSound();
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);

                            break;
                        case "C":
                            hitungsalah += 1;
                            playWrongSound();
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);

                            break;
                        case "D":
                            hitungsalah += 1;
                            playWrongSound();
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                    }

                }
            }
        });


        // Same logic as option A, with B as the clicked button. Only a key of "B" scores.
        pilihanB.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (sudahjawab == 0) {
                    sudahjawab = 1;

                    i = i + 1;
                    //Bila seandainya jawabannya yang benar adalah..
                    switch(jawaban) {
                        case "A":
                            hitungsalah += 1;
                            playWrongSound();
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            hitungbenar += 1;
                            playCorrectSound();
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            nilai = nilai + poinsoal;
                            break;
                        case "C":
                            hitungsalah += 1;
                            playWrongSound();
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);

                            break;
                        case "D":
                            hitungsalah += 1;
                            playWrongSound();
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                    }

                }
            }
        });


        // Same logic as option A, with C as the clicked button. Only a key of "C" scores.
        pilihanC.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (sudahjawab == 0) {
                    sudahjawab = 1;

                    i = i + 1;
                    //Bila seandainya jawabannya yang benar adalah..
                    switch(jawaban) {
                        case "A":
                            hitungsalah += 1;
                            playWrongSound();
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            hitungsalah += 1;
                            playWrongSound();
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            hitungbenar += 1;
                            playCorrectSound();
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            nilai = nilai + poinsoal;
                            break;
                        case "D":
                            hitungsalah += 1;
                            playWrongSound();
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }

                }
            }
        });

        // Same logic as option A, with D as the clicked button. Only a key of "D" scores.
        pilihanD.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (sudahjawab == 0) {
                    sudahjawab = 1;

                    i = i + 1;
                    //Bila seandainya jawabannya yang benar adalah..
                    switch(jawaban) {
                        case "A":
                            hitungsalah += 1;
                            playWrongSound();
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            hitungsalah += 1;
                            playWrongSound();
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            hitungsalah += 1;
                            playWrongSound();
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            hitungbenar += 1;
                            playCorrectSound();
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            nilai = nilai + poinsoal;
                            break;
                    }
                }
            }
        });
    }

    /**
     * Shows the next question, or sends the score to the result screen. It is called once from
     * onCreate, and it reads i, nomor1, nilai and waktuberjalan, which the click handlers and the
     * timer update.
     */
    public void tampilsoal() {
        //naikkan nomor soal
        nomor1 = nomor1 + 1;
        // Unlocks answering for the new question. This runs before the end checks, so the flag is
        // also 0 when the activity is about to finish.
        sudahjawab = 0;

        // The total of 20 is written as a literal here, while the end check below uses
        // daftarsoal.length. The two must agree if questions are added or removed.
        nomor.setText("No. " + nomor1 + "/20");

        // Shows the score from the answers so far. On the first call it shows the starting value
        // 0.
        poin.setText(String.valueOf(nilai));

        // Once the countdown has finished, this branch goes straight to the result screen, even if
        // questions remain.
        if(waktuberjalan == 1) {

            // For questions 1 to 20 this shows entry i. When nomor1 reaches 21 it takes the else
            // branch and the exam ends.
            if (nomor1 <= daftarsoal.length) {
                HtmlTextHelper.setHtmlText(daftarsoal[i],soal);

                StringBuilder insertA = new StringBuilder("A. ");
                StringBuilder insertB = new StringBuilder("B. ");
                StringBuilder insertC = new StringBuilder("C. ");
                StringBuilder insertD = new StringBuilder("D. ");

                // Each button's text is its "A. " to "D. " prefix followed by the option passed to
                // HtmlAppender.appendTrimmedHtml.
                HtmlAppender.appendTrimmedHtml(pilihan_A[i], insertA, pilihanA);
                HtmlAppender.appendTrimmedHtml(pilihan_B[i], insertB, pilihanB);
                HtmlAppender.appendTrimmedHtml(pilihan_C[i], insertC, pilihanC);
                HtmlAppender.appendTrimmedHtml(pilihan_D[i], insertD, pilihanD);

                // Trimming removes the tab padding, so that, for example, "\tC\t" becomes "C" and
                // matches the case labels in the handlers.
                jawaban = jawaban_benar[i];
                jawaban = jawaban.trim();

                //setting default
                pilihanA.setBackgroundResource(R.drawable.rounded_abcd);
                // Clears the green and red highlights from the previous question so every option
                // starts with the neutral background.
                pilihanB.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanC.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanD.setBackgroundResource(R.drawable.rounded_abcd);

            } else {
                //Pindah ke hasil
                Intent pindah = new Intent(Ujian05Activity.this, HasilUjianActivity.class);
                // The result screen receives the score as a decimal string under this key. For
                // example, 14 correct answers send "14".
                pindah.putExtra("panduanbahasainggris.key_message", String.valueOf(nilai));
                startActivity(pindah);
                finish();
            }
        } else {
            // Time-up path: a toast is shown, then the same score hand-off as a normal finish
            // takes place.
            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();

            Intent pindah = new Intent(Ujian05Activity.this, HasilUjianActivity.class);
            pindah.putExtra("panduanbahasainggris.key_message", String.valueOf(nilai));
            startActivity(pindah);
            finish();
        }

        //enable button
        pilihanA.setEnabled(true);
        // Every option button is set back to enabled after each call, including the calls that end
        // the exam.
        pilihanB.setEnabled(true);
        pilihanC.setEnabled(true);
        pilihanD.setEnabled(true);

    }

    public void playCorrectSound() {
        // MediaPlayer.create builds and prepares the player for the raw resource, and can return
        // null if the resource cannot be prepared.
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.benar);
        // Playback starts before the volume is set. Both channels are then set to half of full
        // volume.
        mediaPlayer.start();
        mediaPlayer.setVolume(.5f, .5f);
        // The completion listener is given this activity, so it can act on its state when the
        // correct-answer sound ends.
        mediaPlayer.setOnCompletionListener(new Ujian05CompletionListener(this));
    }

    /**
     * Plays the failed sound for a wrong answer. It mirrors playCorrectSound, but uses a different
     * raw resource and a different completion listener class.
     */
    public void playWrongSound() {
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.failed);
        mediaPlayer.start();
        mediaPlayer.setVolume(.5f, .5f);
        // Ujian05PlaybackListener is given this activity and runs when the wrong-answer sound
        // finishes playing.
        mediaPlayer.setOnCompletionListener(new Ujian05PlaybackListener(this));
    }
}
