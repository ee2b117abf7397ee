/*
 * Runs a timed 20-question multiple-choice English grammar quiz and shows a banner ad if one can
 * be set up. onCreate binds the views, tries to build the banner, starts a ten-minute countdown,
 * shows the first question through setNextSoal and wires the four answer buttons. Each button
 * handler scores the tap against currentKey, colours the buttons and plays a sound. The sound's
 * completion listener calls setNextSoal, so the next question appears only after the audio ends.
 * Once every question is used, or the timer has expired, setNextSoal opens HasilUjianActivity with
 * the score.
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;

import app.lesson.HtmlTextHelper;

import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Ujian14Activity extends AppCompatActivity {

    /**
     * Back leaves the quiz: AppHelper.handleBack runs and then finish closes this activity without
     * calling super.onBackPressed.
     */
    @Override
    public void onBackPressed() {
        AppHelper.handleBack();
        finish();
    }

    public TextView soal, timer, nomor, poin;
    public Button pilihanA, pilihanB, pilihanC, pilihanD;
    /**
     * answeredCount counts answered questions and is the array index for the current question,
     * while no is the 1-based number shown to the user. jawaban is a per-question lock: 0 while
     * waiting for a tap and 1 once answered. jawabanbenar and jawabansalah tally right and wrong
     * answers, and timers stays 1 until the countdown finishes.
     */
    public int answeredCount = 0, no = 0, jawaban = 0, jawabanbenar = 0, jawabansalah = 0, timers = 1;
    public MediaPlayer mp;
    /**
     * Question texts carry tab padding and inline HTML markup. Index i lines up with pil_a[i]
     * through pil_d[i] and keys[i], so all five arrays must keep the same length and order. The
     * "/20" label in setNextSoal assumes twenty entries.
     */
    public String[] soals = {"\tHe told me, “I go to work every day”.<br><font color='#000000'>He told me that he ..... to work every day</font>\t",
            "\tAisyah said, “I will go to Bandung next week”.<br><font color='#0077cc'>Aisyah said that she ..... Bandung the following day</font>\t",
            "\tHe told me, “I went to Bandung yesterday”.<br><font color='#0077cc'>He told me that he had gone to Bandung .....</font>\t",
            "\tHe told me, “I will go to University next year”.<br><font color='#0077cc'>He told me that ..... to University the following year..</font>\t",
            "\tShe told me, “I have bought a car”.<br><font color='#0077cc'>She told me that she ..... a car.</font>\t",
            "\tThe girl said that it ..... her great pleasure to be there that evening.\t",
            "\tThe man ..... that he must go as soon as possible.\t",
            "\tShe said that she ..... to see any of them and asked them to go away.\t",
            "\tHe said that he .....\t",
            "\tHe proposed that they ..... wait for her return.\t",
            "\tI talked to the girl .... car had broken down in front of the shop.\t",
            "\tMr Richards, .... is a taxi driver, lives on the corner.\t",
            "\tI live in a house in Norwich .... is in East Anglia.\t",
            "\tThis is the girl .... comes from Spain.\t",
            "\tThat's Peter, the boy .... has just arrived at the airport.\t",
            "\tThank you very much for your e-mail .... was very interesting.\t",
            "\tThe man, .... father is a professor, forgot his umbrella.\t",
            "\tThe children .... shouted in the street are not from our school.\t",
            "\tThe car, .... driver is a young man, is from Ireland.\t",
            "\tWhat did you do with the money .... your mother lent you?\t"};
    /**
     * Option texts for button A, one per question. The surrounding tabs are trimmed before
     * display.
     */
    public String[] pil_a = {"\tGo\t",
            "\tWould go\t",
            "\tToday\t",
            "\tI will go\t",
            "\tHave been buying\t",
            "\tgives\t",
            "\tsaid\t",
            "\tdid not want\t",
            "\twon\t",
            "\tshall\t",
            "\tWho\t",
            "\tWho\t",
            "\tWho\t",
            "\tWho\t",
            "\tWho\t",
            "\tWho\t",
            "\tWho\t",
            "\tWho\t",
            "\tWho\t",
            "\tWho\t"};
    public String[] pil_b = {"\tWent\t",
            "\tWill be going\t",
            "\tTomorrow\t",
            "\tHe will go\t",
            "\tHad been buying\t",
            "\tgave\t",
            "\tasked\t",
            "\tdoes not want\t",
            "\thas won\t",
            "\twill\t",
            "\tWhom\t",
            "\tWhom\t",
            "\tWhom\t",
            "\tWhom\t",
            "\tWhom\t",
            "\tWhom\t",
            "\twhose \t",
            "\tWhom\t",
            "\tWhom\t",
            "\tWhom\t"};
    public String[] pil_c = {"\tHad gone\t",
            "\tWould have gone\t",
            "\tThe day before\t",
            "\tHe would go\t",
            "\tHad bought\t",
            "\twould give\t",
            "\ttold\t",
            "\thad not wanted\t",
            "\thad won\t",
            "\tshould\t",
            "\tWhich\t",
            "\tWhich\t",
            "\tWhich\t",
            "\tWhich\t",
            "\tWhich\t",
            "\tWhich\t",
            "\tWhich\t",
            "\tWhich\t",
            "\twhose\t",
            "\tWhich\t"};
    public String[] pil_d = {"\tGone\t",
            "\tWill gone\t",
            "\tNow\t",
            "\tWould gone\t",
            "\tHad been bought\t",
            "\tWould gave\t",
            "\tWould said\t",
            "\thas not wanted\t",
            "\thad win\t",
            "\thave\t",
            "\twhose\t",
            "\twhose\t",
            "\twhose\t",
            "\twhose\t",
            "\twhose\t",
            "\twhose\t",
            "\tWhom\t",
            "\twhose \t",
            "\tWhich\t",
            "\twhose\t"};
    /**
     * Letter of the correct option for each question. setNextSoal trims the tabs away so the value
     * matches the switch cases "A" to "D" in the click handlers.
     */
    public String[] keys = {"\tB\t",
            "\tA\t",
            "\tC\t",
            "\tC\t",
            "\tC\t",
            "\tB\t",
            "\tA\t",
            "\tA\t",
            "\tC\t",
            "\tC\t",
            "\tD\t",
            "\tA\t",
            "\tC\t",
            "\tA\t",
            "\tA\t",
            "\tC\t",
            "\tB\t",
            "\tA\t",
            "\tC\t",
            "\tC\t"};
    /**
     * Trimmed key of the question on screen, set by setNextSoal and read by every click handler.
     */
    public String currentKey;
    /**
     * Total quiz time: 1 * 600 * 1000 = 600,000 ms, which is ten minutes.
     */
    private final long mStartTime = 1 * 600 * 1000;
    /**
     * The countdown ticks once per 1,000 ms, so the clock label changes every second.
     */
    private final long mInterval = 1 * 1 * 1000;
    /**
     * nilai_benar is the points added for each correct answer, and nilai is the running score. At
     * 1 point each, the maximum is 20.
     */
    public int nilai_benar = 1;
    public int nilai = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise01);

        soal = findViewById(R.id.soal);
        timer = findViewById(R.id.timer);
        pilihanA = findViewById(R.id.pilihanA);
        pilihanB = findViewById(R.id.pilihanB);
        pilihanC = findViewById(R.id.pilihanC);
        pilihanD = findViewById(R.id.pilihanD);
        poin = findViewById(R.id.poin);
        nomor = findViewById(R.id.nomor);

        LinearLayout layout = findViewById(R.id.adView);
        // Any failure in hashing, decryption or ad setup lands in the catch block. Because addView
        // is the last step, no banner is added in that case and the quiz carries on.
        try {
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            String id;
            // The AES key is the SHA-256 digest of the UTF-8 bytes of the banner_id string
            // resource. That digest is 32 bytes, so it forms a 256-bit key.
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            id = getString(R.string.banner_id);
            byte[] bytes = id.getBytes("UTF-8");
            digest.update(bytes, 0, bytes.length);
            byte[] key = digest.digest();

            // Ad unit id, encrypted with the SHA-256 hash of the banner_id resource
            final String enc = "SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO";
            SecretKeySpec sk = new SecretKeySpec(key, "AES");
            // "AES" without a mode or padding uses the provider's default transformation, so the
            // ciphertext must match that default.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, sk);
            // The constant is Base64-decoded, then decrypted, and the resulting bytes become the
            // ad unit id using the platform default charset.
            byte[] decrypted = cipher.doFinal(Base64.decode(enc, Base64.DEFAULT));
            adView.setAdUnitId(new String(decrypted));
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            // The banner fills the layout's width and wraps its height.
            layout.addView(adView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, (ViewGroup.LayoutParams.WRAP_CONTENT)));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Counts down from mStartTime and refreshes the clock label once per second.
        new CountDownTimer(mStartTime, mInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                StringBuilder texts = new StringBuilder("");
                // Splits the remaining milliseconds into HH:MM:SS. For example, 125,000 ms gives
                // hours 0, minutes 2 - 0 = 2 and seconds 125 - 120 = 5, which displays as
                // "00:02:05".
                texts.append(String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
                timer.setText(texts);
            }

            @Override
            public void onFinish() {
                // Only the flag changes here. The quiz ends the next time setNextSoal runs, which
                // happens after an answer's sound finishes.
                timers = 0;
            }
        }.start();

        // Shows the first question before the listeners are attached. no goes from 0 to 1 while
        // answeredCount is still 0.
        setNextSoal();

        pilihanA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first tap on a question counts. Later taps are ignored until
                // setNextSoal sets jawaban back to 0.
                if (jawaban == 0) {
                    jawaban = 1;
                    // answeredCount rises at tap time, so when setNextSoal runs after the sound it
                    // already points at the next question.
                    answeredCount ++;
                    // A correct tap scores a point and marks only this button. A wrong tap marks
                    // this button with rounded_salah and the correct one with rounded_benar, so
                    // the user sees the right answer. A key outside A to D matches no case, plays
                    // no sound and therefore never advances.
                    switch (currentKey) {
                        case "A":
                            jawabanbenar = jawabanbenar + 1;
                            benarsound();
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            nilai = nilai + nilai_benar;
                            break;
                        case "B":
                            jawabansalah = jawabansalah + 1;
                            salahsound();
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            jawabansalah = jawabansalah + 1;
                            salahsound();
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            jawabansalah = jawabansalah + 1;
                            salahsound();
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // Same scoring logic as button A, with B as the tapped button. The four handlers mirror
        // each other and must be changed together.
        pilihanB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (jawaban == 0) {
                    jawaban = 1;
                    answeredCount ++;
                    switch (currentKey) {
                        case "A":
                            jawabansalah = jawabansalah + 1;
                            salahsound();
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            jawabanbenar = jawabanbenar + 1;
                            benarsound();
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            nilai = nilai + nilai_benar;
                            break;
                        case "C":
                            jawabansalah = jawabansalah + 1;
                            salahsound();
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            jawabansalah = jawabansalah + 1;
                            salahsound();
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // Same scoring logic with C as the tapped button.
        pilihanC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (jawaban == 0) {
                    jawaban = 1;
                    answeredCount ++;
                    switch (currentKey) {
                        case "A":
                            jawabansalah = jawabansalah + 1;
                            salahsound();
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            jawabansalah = jawabansalah + 1;
                            salahsound();
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            jawabanbenar = jawabanbenar + 1;
                            benarsound();
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            nilai = nilai + nilai_benar;
                            break;
                        case "D":
                            jawabansalah = jawabansalah + 1;
                            salahsound();
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // Same scoring logic with D as the tapped button.
        pilihanD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (jawaban == 0) {
                    jawaban = 1;
                    answeredCount ++;
                    switch (currentKey) {
                        case "A":
                            jawabansalah = jawabansalah + 1;
                            salahsound();
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            jawabansalah = jawabansalah + 1;
                            salahsound();
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            jawabansalah = jawabansalah + 1;
                            salahsound();
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            jawabanbenar = jawabanbenar + 1;
                            benarsound();
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            nilai = nilai + nilai_benar;
                            break;
                    }
                }
            }
        });
    }

    /**
     * Moves the quiz forward. It bumps the question number, unlocks answering and refreshes the
     * labels, then either loads the next question or ends the quiz.
     */
    public void setNextSoal() {
        no++;
        jawaban = 0;
        nomor.setText("No. " + no + "/20");

        poin.setText(String.valueOf(nilai));
        // The timer is checked before the question count. Once time has run out, the quiz ends at
        // this call no matter how many questions remain.
        if (timers == 1) {
            // After the 20th answer, no becomes 21, which is greater than soals.length, so the
            // else branch shows the results.
            if (no <= soals.length) {
                // answeredCount equals no - 1 here because each answered question raises both
                // once. At the start, no is 1 and the index is 0. After the first answer, no is 2
                // and the index is 1.
                HtmlTextHelper.setHtmlText(soals[answeredCount], soal);

                pilihanA.setText((new StringBuilder()).append("A. ").append(pil_a[answeredCount].trim()).toString());
                pilihanB.setText((new StringBuilder()).append("B. ").append(pil_b[answeredCount].trim()).toString());
                pilihanC.setText((new StringBuilder()).append("C. ").append(pil_c[answeredCount].trim()).toString());
                pilihanD.setText((new StringBuilder()).append("D. ").append(pil_d[answeredCount].trim()).toString());
                currentKey = keys[answeredCount].trim();
                // Resets all four buttons to the neutral background, clearing the colours from the
                // previous answer.
                pilihanA.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanB.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanC.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanD.setBackgroundResource(R.drawable.rounded_abcd);
            } else {
                Intent intent = new Intent(Ujian14Activity.this, HasilUjianActivity.class);
                // The score travels as a String under this extra key, and the receiving activity
                // must read the same key.
                intent.putExtra("panduanbahasainggris.key_message", String.valueOf(nilai));
                startActivity(intent);
                // finish removes the quiz from the back stack, so Back from the results does not
                // return to it.
                finish();
            }
        } else {
            // "Waktu Habis" is shown as a long toast before the results screen opens with the
            // score so far.
            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(Ujian14Activity.this, HasilUjianActivity.class);
            intent.putExtra("panduanbahasainggris.key_message", String.valueOf(nilai));
            startActivity(intent);
            finish();
        }
        // Re-enables all four buttons on every call.
        pilihanA.setEnabled(true);
        pilihanB.setEnabled(true);
        pilihanC.setEnabled(true);
        pilihanD.setEnabled(true);
    }

    /**
     * Each call creates a new player for the benar clip at half volume. mp keeps only the latest
     * player.
     */
    public void benarsound() {
        mp = MediaPlayer.create(this.getBaseContext(), R.raw.benar);
        mp.start();
        mp.setVolume(0.5f, 0.5f);
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Advancing is tied to the end of playback, so the correct or wrong colouring
                // stays visible for the length of the clip. The player passed to the listener is
                // released after setNextSoal returns.
                setNextSoal();
                mp.release();
            }
        });
    }

    /**
     * Same as benarsound but plays the failed clip after a wrong answer. Its completion listener
     * likewise advances the quiz and releases the player.
     */
    public void salahsound() {
        mp = MediaPlayer.create(this.getBaseContext(), R.raw.failed);
        mp.start();
        mp.setVolume(0.5f, 0.5f);
        //assigning an event listener onCompletion() for mp
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                setNextSoal();
                mp.release();
            }
        });
    }

}
