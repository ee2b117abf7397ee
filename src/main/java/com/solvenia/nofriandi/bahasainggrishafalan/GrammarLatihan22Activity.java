/*
 * Runs a timed grammar quiz of ten multiple-choice questions. onCreate binds the views, loads a
 * banner ad, starts a ten-minute countdown and shows the first question through tampilSoal. The
 * parallel arrays vocabulary, a, b, c, d and key are all read at index nomorSoal. Each answer
 * click raises nomorSoal by one, and each tampilSoal call raises urutanSoal, so nomorSoal stays
 * equal to urutanSoal minus one. Each option's click handler locks further answers through
 * terkunci, compares its letter with jawaban, updates the counters and skor, colours the buttons
 * and plays a sound. Once the questions run out, or the timer has set hasil to 0, tampilSoal opens
 * HasilLatihanActivity with the score and closes this screen.
 */
package com.solvenia.nofriandi.bahasainggrishafalan;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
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

import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.lesson.GrammarLatihan22PlaybackCompletion;
import app.lesson.GrammarLatihan22PlaybackListener;

public class GrammarLatihan22Activity extends AppCompatActivity {

    /**
     * Replaced by a new player on every correct or wrong sound.
     */
    public MediaPlayer mediaPlayer;
    public Button pilihanA,pilihanB,pilihanC,pilihanD;
    public TextView soal, poin, nomor, timer;
    /**
     * The correct letter for the question on screen, trimmed from key in tampilSoal and matched by
     * each click handler's switch.
     */
    public String jawaban;

    /**
     * One-based position shown as "No. x/10"; it is raised at the start of every tampilSoal call.
     */
    public int urutanSoal=0;
    /**
     * Zero-based index into every question array; it is raised only when an answer is accepted.
     */
    public int nomorSoal=0;
    /**
     * 0 lets the next click count; 1 makes all four handlers ignore clicks until tampilSoal resets
     * it.
     */
    public int terkunci=0;
    public int jawabanBenar=0;
    public int jawabanSalah=0;
    // 1 while the timer runs, 0 once the time is up
    public int hasil=1;

    /**
     * Question stems; every array below must keep the same length and order so that one index
     * picks a matching stem, options and key.
     */
    public String[] vocabulary = new String[] {
            "\tMy father .... at work.\t",
            "\tMy green pencil .... on the floor.\t",
            "\tEmma and Betty .... good friends.\t",
            "\t.... you from Scotland?\t",
            "\tHis sister .... seven years old.\t",
            "\tWe .... children.\t",
            "\t.... Patricia here?\t",
            "\t.... David and Paul ready?\t",
            "\t.... I late?\t",
            "\t.... you from London?\t"
    };
    /**
     * Option A text for each question; the surrounding tabs are trimmed before display.
     */
    public String[] a = new String[] {
            "\tAm\t",
            "\tAm\t",
            "\tAm\t",
            "\tAm\t",
            "\tAm\t",
            "\tAm\t",
            "\tAm\t",
            "\tAm\t",
            "\tAm\t",
            "\tAm\t"
    };

    public String[] b = new String[] {
            "\tIs\t",
            "\tIs\t",
            "\tIs\t",
            "\tIs\t",
            "\tIs\t",
            "\tIs\t",
            "\tIs\t",
            "\tIs\t",
            "\tIs\t",
            "\tIs\t"
    };

    public String[] c = new String[] {
            "\tAre\t",
            "\tAre\t",
            "\tAre\t",
            "\tAre\t",
            "\tAre\t",
            "\tAre\t",
            "\tAre\t",
            "\tAre\t",
            "\tAre\t",
            "\tAre\t"
    };

    /**
     * The only option array whose entries differ per question.
     */
    public String[] d = new String[] {
            "\tWere\t",
            "\tWere\t",
            "\tWas\t",
            "\tWas\t",
            "\tWere\t",
            "\tWas\t",
            "\tWere\t",
            "\tWas\t",
            "\tWas\t",
            "\tWas\t",
    };

    /**
     * Answer letters; after trimming they must be exactly "A" to "D", because any other value
     * matches no case in the click handlers and the click then locks without scoring.
     */
    public String[] key = new String[] {
            "\tB\t",
            "\tB\t",
            "\tC\t",
            "\tC\t",
            "\tB\t",
            "\tC\t",
            "\tB\t",
            "\tC\t",
            "\tA\t",
            "\tC\t"
    };

    /**
     * Points added to skor per correct answer, so ten questions give at most 10.
     */
    public int poinProsesPerItem= 1;
    public int skor = 0;

    @Override
    public void onBackPressed(){

        AppHelper.handleBack();

        // Leaves the quiz without passing the score to the result screen.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_exercise01);

        soal = findViewById(R.id.soal);
        timer=findViewById(R.id.timer);

        pilihanA = findViewById(R.id.pilihanA);
        pilihanB = findViewById(R.id.pilihanB);
        pilihanC = findViewById(R.id.pilihanC);
        pilihanD = findViewById(R.id.pilihanD);

        poin = findViewById(R.id.poin);
        nomor = findViewById(R.id.nomor);

        //Load iklan
        try {

            LinearLayout layout = findViewById(R.id.adView);

            AdView adView = new AdView(this); // Create a new banner ad.
            adView.setAdSize(AdSize.BANNER); // Set the banner ad size.

            // get key raw
            String text = getString(R.string.banner_id);

            // The SHA-256 digest of the banner_id string resource gives a 32-byte AES key, which
            // decrypts the Base64 constant below into the ad unit ID.
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] data = text.getBytes("UTF-8");
            digest.update(data, 0, data.length);
            byte[] key = digest.digest();

            SecretKeySpec spec = new SecretKeySpec(key, "AES");
            // Plain "AES" uses the provider's default mode and padding, so decryption only
            // succeeds with the same settings used to make the constant.
            Cipher cipher = Cipher.getInstance("AES");

            cipher.init(Cipher.DECRYPT_MODE, spec);

            byte[] encrypted = Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT);
            // doFinal throws if the key or the data do not match, and the catch below skips the
            // banner.
            byte[] cleartext = cipher.doFinal(encrypted);

            String result = new String(cleartext);

            adView.setAdUnitId(result); // Set the ad unit ID.

            // Create an ad request.
            AdRequest.Builder builder = new AdRequest.Builder();

            // Start loading the ad.
            adView.loadAd(builder.build());

            // Add the AdView to the view hierarchy.
            layout.addView(adView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            );

        }

        catch(Exception e){

            // Any failure here only leaves the ad container empty; the quiz setup below still
            // runs.
            e.printStackTrace();

        }

        //setting timer 10 menit
        new CountDownTimer(600000, 1000){

            // Splits the remaining time into hours, minutes and seconds; for example 125000 ms
            // gives 0 h, 2 min, and 125 − 120 = 5 s, shown as "00:02:05".
            public void onTick(long millisUntilFinished){
                timer.setText("" + String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS. toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            // Only sets a flag; the quiz ends at the next tampilSoal call, not at this moment.
            public void onFinish(){
                hasil=0;
            }
        }.start();

        // The first call makes urutanSoal 1 and reads index 0.
        tampilSoal();


        // All four handlers follow one pattern: lock, advance nomorSoal, then score and colour
        // according to jawaban.
        pilihanA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the first click per question counts, which stops repeated taps from scoring
                // twice.
                if(terkunci==0){
                    terkunci=1;
                    // Moves the index on, so the next tampilSoal call reads the next question.
                    nomorSoal++;

                    switch(jawaban){
                        case "A" :
                            jawabanBenar++;
                            playCorrectSound();
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            skor+=poinProsesPerItem;
                            break;
                        case "B" :
                            jawabanSalah++;
                            playWrongSound();
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            // On a wrong pick, the chosen button turns red and the correct one
                            // turns green.
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            jawabanSalah++;
                            playWrongSound();
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D" :
                            jawabanSalah++;
                            playWrongSound();
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }


                }

            }
        });

        // Same as option A, but with B as the chosen button.
        pilihanB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(terkunci==0){
                    terkunci=1;
                    nomorSoal++;

                    switch(jawaban){
                        case "A" :
                            jawabanSalah++;
                            playWrongSound();
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B" :
                            jawabanBenar++;
                            playCorrectSound();
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            skor+=poinProsesPerItem;
                            break;
                        case "C":
                            jawabanSalah++;
                            playWrongSound();
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D" :
                            jawabanSalah++;
                            playWrongSound();
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }

                }
            }
        });

        // Same as option A, but with C as the chosen button.
        pilihanC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(terkunci==0){
                    terkunci=1;
                    nomorSoal++;

                    switch(jawaban){
                        case "A" :
                            jawabanSalah++;
                            playWrongSound();
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B" :
                            jawabanSalah++;
                            playWrongSound();
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            jawabanBenar++;
                            playCorrectSound();
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            skor+=poinProsesPerItem;
                            break;
                        case "D" :
                            jawabanSalah++;
                            playWrongSound();
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }

                }
            }
        });

        // Same as option A, but with D as the chosen button.
        pilihanD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(terkunci==0){
                    terkunci=1;
                    nomorSoal++;

                    switch(jawaban){
                        case "A" :
                            jawabanSalah++;
                            playWrongSound();
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "B" :
                            jawabanSalah++;
                            playWrongSound();
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "C":
                            jawabanSalah++;
                            playWrongSound();
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D" :
                            jawabanBenar++;
                            playCorrectSound();
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            skor+=poinProsesPerItem;
                            break;
                    }

                }
            }
        });

    }

    /**
     * Shows the next question or ends the quiz; it also resets the lock, button colours and
     * enabled state for the new question.
     */
    public void tampilSoal(){
        // After n accepted answers, urutanSoal becomes n + 1 while nomorSoal is n, so the label is
        // one-based and the index zero-based.
        urutanSoal++;
        terkunci=0;
        // The total "10" is fixed text and must be changed with the array length.
        nomor.setText("No. "+(urutanSoal)+"/"+"10");

        poin.setText(String.valueOf(skor));

        // Time-up is checked here first, so once the countdown has finished, any call ends the
        // quiz even if questions remain.
        if(hasil==1){
            // With ten questions, urutanSoal 11 fails this test and leads to the result screen.
            if(urutanSoal <=vocabulary.length){
                soal.setText(Html.fromHtml(vocabulary[nomorSoal]));
                StringBuilder sb1 = new StringBuilder();
                sb1.append("A. ");
                sb1.append(a[nomorSoal].trim());
                pilihanA.setText(Html.fromHtml(sb1.toString()));
                StringBuilder sb2 = new StringBuilder();
                sb2.append("B. ");
                sb2.append(b[nomorSoal].trim());
                pilihanB.setText(Html.fromHtml(sb2.toString()));
                StringBuilder sb3 = new StringBuilder();
                sb3.append("C. ");
                sb3.append(c[nomorSoal].trim());
                pilihanC.setText(Html.fromHtml(sb3.toString()));
                StringBuilder sb4 = new StringBuilder();
                sb4.append("D. ");
                sb4.append(d[nomorSoal].trim());
                pilihanD.setText(Html.fromHtml(sb4.toString()));
                // Trimmed so that "\tB\t" becomes "B" and matches the case labels.
                jawaban = key[nomorSoal].trim();

                // Clears the green and red backgrounds left from the previous answer.
                pilihanA.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanB.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanC.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanD.setBackgroundResource(R.drawable.rounded_abcd);
            }
            else {
                Intent i = new Intent(GrammarLatihan22Activity.this, HasilLatihanActivity.class);
                // The result screen reads the score as a string under this key, so both sides must
                // use the same key.
                i.putExtra("panduanbahasainggris.key_message", String.valueOf(skor));
                startActivity(i);
                finish();
            }
        }
        else{
            // Shows "Waktu Habis" and then passes on whatever score was reached before time ran
            // out.
            Toast.makeText(GrammarLatihan22Activity.this, "Waktu Habis", Toast.LENGTH_LONG).show();
            Intent i = new Intent(GrammarLatihan22Activity.this, HasilLatihanActivity.class);
            i.putExtra("panduanbahasainggris.key_message", String.valueOf(skor));
            startActivity(i);
            finish();
        }

        // Re-enables the buttons after every call, including the calls that have just finished the
        // activity.
        pilihanA.setEnabled(true);
        pilihanB.setEnabled(true);
        pilihanC.setEnabled(true);
        pilihanD.setEnabled(true);

    }

    public void playCorrectSound() {
        // create is a static factory that returns an already prepared player.
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.benar);
        // The player starts first and gets its volume and completion listener while it is already
        // playing.
        mediaPlayer.start();

        mediaPlayer.setVolume(0.5f, 0.5f);
        // The completion listener is given this activity.
        mediaPlayer.setOnCompletionListener(new GrammarLatihan22PlaybackListener(this));
    }

    /**
     * Same as playCorrectSound but with the failure clip and a different completion listener.
     */
    public void playWrongSound() {
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.failed);
        mediaPlayer.start();

        mediaPlayer.setVolume(0.5f, 0.5f);
        mediaPlayer.setOnCompletionListener(new GrammarLatihan22PlaybackCompletion(this));
    }
}
