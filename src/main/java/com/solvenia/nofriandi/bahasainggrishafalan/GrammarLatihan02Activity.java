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

import app.lesson.FormattedTextAppender;
import app.lesson.GrammarLatihan02CompletionListener;
import app.lesson.GrammarLatihan02CompletionListener2;
import app.lesson.HourMinuteRemainder;
import app.lesson.HtmlAppender;
import app.lesson.HtmlTextHelper;
import app.lesson.MinuteSecondRemainder;
import app.lesson.TextAppender;

import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * One quiz run of ten grammar questions on articles, with a ten-minute limit. Each answer is
 * scored once and marks the chosen and correct buttons.
 */
public class GrammarLatihan02Activity extends AppCompatActivity {

    /**
     * Starts at 0 and is raised to 1 by the first loadSoal, so it is the 1-based number of the
     * question on screen.
     */
    public int nomorSoal = 0; //menampung nilai urutan nomor soal
    /**
     * Gate for the four click handlers: 0 accepts one answer, 1 ignores further taps until
     * loadSoal resets it.
     */
    public int jawab = 0; //penanda untuk mendeteksi Anda sudah menjawab atau belum pada soal tertentu
    /**
     * Raised on every accepted answer, so when loadSoal runs it equals nomorSoal - 1. Example: on
     * the third load nomorSoal is 3 and the arrays are read at index 2.
     */
    public int soalJawab = 0; //indeks soal yang sedang tampil, bertambah setiap kali user menjawab
    public int benar = 0; //menyimpan nilai jawaban yang benar
    public int salah = 0; //menyimpan nilai jawaban yang salah
    /**
     * Set to 0 only by the timer's onFinish. It is read in loadSoal, so running out of time ends
     * the quiz at the next load, not at once.
     */
    public int aktifTimer = 1; //menyimpan nilai status timer

    public MediaPlayer player; //buat suara

    public TextView textSoal; //reference untuk karakter digit yang mewakili nomer dan soal
    public TextView textTimer; //reference untuk karakter digit yang mewakili waktu timer
    public TextView textPoin; //reference untuk karakter digit yang mewakili skor
    public TextView textNomor;

    public Button buttonA; //reference untuk digit yang merupakan komponent button dan artinya pilihan jawaban
    public Button buttonB; //reference untuk digit yang merupakan komponent button dan artinya pilihan jawaban
    public Button buttonC; //reference untuk digit yang merupakan komponent button dan artinya pilihan jawaban
    public Button buttonD; //reference untuk digit yang merupakan komponent button dan artinya pilihan jawaban

    public String kunciJawab; //reference untuk menyimpan nilai jawaban benar

    //daftar soal
    public String[] daftarSoal = {
            "\tI have ... brothers and sisters.\t",
            "\tShe is mailing ... letter to her grandmother.\t",
            "\t... milk is in the refrigerator. Help yourself.\t",
            "\tI have never seen ... opera, but I always wanted to see one.\t",
            "\t... men on the right are talking.\t",
            "\tI just bought ... new dog.... dog is medium-sized and has long fur.\t",
            "\tHe is ... better soccer player than my brother is.\t",
            "\tBarack Obama is ... president of ... United States of America. \t",
            "\tI think he is not going to work here anymore. I hear that he has ... cancer.\t",
            "\t... Smiths live next door. They are a nice family.\t"
    };

    /**
     * pilihanA to pilihanD, daftarSoal and kunci are parallel arrays read with the same index.
     * They must all keep the same length and order.
     */
    public String[] pilihanA = {
            "\tA  \t",
            "\tA\t",
            "\tA\t",
            "\tA\t",
            "\tA\t",
            "\tThe, a\t",
            "\tA\t",
            "\tA, the\t",
            "\tA\t",
            "\tA\t",
    };
    public String[] pilihanB = {
            "\tAn\t",
            "\tAn\t",
            "\tAn  \t",
            "\tAn\t",
            "\tAn\t",
            "\tZero Article, a  \t",
            "\tAn\t",
            "\tAn, a\t",
            "\tAn  \t",
            "\tAn\t",
    };
    public String[] pilihanC = {
            "\tThe\t",
            "\tThe  \t",
            "\tThe\t",
            "\tThe\t",
            "\tThe\t",
            "\tA, the\t",
            "\tThe  \t",
            "\tThe, the\t",
            "\tThe\t",
            "\tThe\t",
    };
    public String[] pilihanD = {
            "\tZero Article\t",
            "\tZero Article\t",
            "\tZero Article\t",
            "\tZero Article\t",
            "\tZero Article\t",
            "\tZero Article, the\t",
            "\tZero Article\t",
            "\tThe, an \t",
            "\tZero Article\t",
            "\tZero Article\t",
    };

    /**
     * Each entry trims to "A", "B", "C" or "D", the only values the click switches match. Any
     * other key makes an answer count as neither right nor wrong, though it is still consumed.
     */
    public String[] kunci = {
            "\tD\t",
            "\tA\t",
            "\tC\t",
            "\tB\t",
            "\tC\t",
            "\tC\t",
            "\tA\t",
            "\tC\t",
            "\tD\t",
            "\tC\t"
    };

    /**
     * With 1 point per correct answer and ten questions, the score ranges from 0 to 10.
     */
    public int poinBenar = 1; //menyimpan nilai poin untuk jawaban yang benar
    public int poin = 0; //menyimpan nilai skor

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise01);

        textSoal = findViewById(R.id.soal);
        textTimer = findViewById(R.id.timer);
        buttonA = findViewById(R.id.pilihanA);
        buttonB = findViewById(R.id.pilihanB);
        buttonC = findViewById(R.id.pilihanC);
        buttonD = findViewById(R.id.pilihanD);
        textPoin = findViewById(R.id.poin);
        textNomor = findViewById(R.id.nomor);

        try {

            // The whole banner setup sits in one try block. Any failure, from lookup to decryption
            // to loading, only prints a trace, and the quiz runs without an ad.
            LinearLayout layout = findViewById(R.id.adView);
            AdView adView = new AdView(this);

            adView.setAdSize(AdSize.BANNER);

            //melakukan dekripsi id admob
            String idAdMob = getString(R.string.banner_id);
            // The AES key is the 32-byte SHA-256 digest of the banner_id string resource. Changing
            // that resource changes the key, and the Base64 text below will no longer decrypt.
            MessageDigest hasher = MessageDigest.getInstance("SHA-256");
            byte[] data = idAdMob.getBytes("UTF-8");
            byte[] password = hasher.digest(data);

            SecretKeySpec skeySpec = new SecretKeySpec(password, "AES");
            // "AES" with no mode or padding uses the provider's default transformation. The
            // ciphertext must have been made with the same one.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            byte[] clearText = cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT));
            // The decrypted bytes are turned into text with the platform default charset.
            adView.setAdUnitId(new String(clearText));

            AdRequest request = new AdRequest.Builder().build();
            adView.loadAd(request);

            layout.addView(adView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            ));

        } catch (Exception e) {

            e.printStackTrace();

        }

        //timer latihan
        new CountDownTimer(600000, 1000) {

            @Override
            public void onTick(long detikTersisa) {

                //tulis text perhitungan waktu sisa pada textTimer
                StringBuilder builder = new StringBuilder().append("");
                Object[] waktu = new Object[3];
                TimeUnit unit = TimeUnit.MILLISECONDS;
                waktu[0] = unit.toHours(detikTersisa);
                long menit = unit.toMinutes(detikTersisa);
                // Minutes left after the whole hours, so the middle field stays in 0 to 59.
                waktu[1] = HourMinuteRemainder.remainingMinutesAfterHours(unit, detikTersisa, TimeUnit.HOURS, menit);
                long detik = unit.toSeconds(detikTersisa);
                // Seconds left after the whole minutes, so the last field stays in 0 to 59.
                waktu[2] = MinuteSecondRemainder.remainingSecondsAfterMinutes(unit, detikTersisa, TimeUnit.MINUTES, detik);
                FormattedTextAppender.appendFormatted("%02d:%02d:%02d", waktu, builder, textTimer);
            }

            //eksekusi jika timer selesai
            @Override
            public void onFinish() {

                aktifTimer = 0;
            }

        }.start();

        loadSoal(); //menampilkan soal-soal latihan

        //bila user mencet tombol A
        buttonA.setOnClickListener(new Button.OnClickListener() {

            public void onClick(View v) {

                //validasi pengecekan apakah user sudah menjawab soal atau belum
                if (jawab == 0) {

                    jawab = 1; //kondisi sebelumnya "0" lalu berubah menjadi "1" karena user sudah memilih jawaban
                    // Raised before loadSoal runs again, so the next load reads the next question.
                    soalJawab++; //lanjut ke indeks soal berikutnya

                    //digunakan untuk mengecek kunci jawaban, bila pilihan yang dicet user benar atau salah
                    switch(kunciJawab) {

                        case "A":

                            //bila benar maka akumulasi skor benar
                            benar++;

                            playBenar(); //nyalakan suara benar

                            buttonA.setBackgroundResource(R.drawable.rounded_benar); //bila benar tandai button A sebagai benar

                            poin = poin + poinBenar; //menambahkan skor atau poin yang lama + poin yang baru

                            break;

                        case "B":

                            //bila salah maka akumulasi skor salah
                            salah++;

                            playSalah(); //nyalakan suara salah

                            // The chosen button is marked wrong and the key's button is marked
                            // right, so the user sees the correct answer.
                            buttonA.setBackgroundResource(R.drawable.rounded_salah); //bila salah tandai button A sebagai salah
                            buttonB.setBackgroundResource(R.drawable.rounded_benar); //jika A salah maka tampilkan B dengan benar

                            break;

                        case "C":

                            salah++;

                            playSalah(); //nyalakan suara salah
                            buttonA.setBackgroundResource(R.drawable.rounded_salah); //bila salah tandai button A sebagai salah
                            buttonC.setBackgroundResource(R.drawable.rounded_benar); //jika A salah maka tampilkan C dengan benar

                            break;

                        case "D":

                            salah++;
                            playSalah(); //nyalakan suara salah

                            buttonA.setBackgroundResource(R.drawable.rounded_salah); //bila salah tandai button A sebagai salah
                            buttonD.setBackgroundResource(R.drawable.rounded_benar); //jika A salah maka tampilkan D dengan benar

                            break;

                    }

                }

            }

        });

        //bila user mencet tombol B
        buttonB.setOnClickListener(new Button.OnClickListener() {

            public void onClick(View v) {

                if (jawab == 0) {

                    // Same gate and ordering as button A. Only the case matching B scores.
                    jawab = 1; //validasi agar tidak double klick jawaban
                    soalJawab++;

                    switch(kunciJawab) {

                        case "A":

                            salah++;
                            playSalah(); //nyalakan suara salah

                            buttonB.setBackgroundResource(R.drawable.rounded_salah);
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);

                            break;

                        case "B":

                            benar++;

                            //nyalakan suara benar
                            playBenar();

                            buttonB.setBackgroundResource(R.drawable.rounded_benar);

                            poin = poin + poinBenar; //menambahkan skor atau poin yang lama + poin yang baru

                            break;

                        case "C":

                            salah++;
                            playSalah(); //nyalakan suara salah

                            buttonB.setBackgroundResource(R.drawable.rounded_salah);
                            buttonC.setBackgroundResource(R.drawable.rounded_benar);

                            break;

                        case "D":

                            salah++;
                            playSalah(); //nyalakan suara salah

                            buttonB.setBackgroundResource(R.drawable.rounded_salah);
                            buttonD.setBackgroundResource(R.drawable.rounded_benar);

                            break;

                    }

                }

            }

        });

        //bila user mencet tombol C
        buttonC.setOnClickListener(new Button.OnClickListener() {

            public void onClick(View v) {

                if (jawab == 0) {

                    // Same gate and ordering as button A. Only the case matching C scores.
                    jawab = 1; //validasi agar tidak double klick jawaban
                    soalJawab++;

                    switch(kunciJawab) {

                        case "A":

                            salah++;
                            playSalah(); //nyalakan suara salah

                            buttonC.setBackgroundResource(R.drawable.rounded_salah);
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);

                            break;

                        case "B":

                            salah++;
                            playSalah(); //nyalakan suara salah

                            buttonC.setBackgroundResource(R.drawable.rounded_salah);
                            buttonB.setBackgroundResource(R.drawable.rounded_benar);

                            break;

                        case "C":

                            benar++;

                            //nyalakan suara benar
                            playBenar();

                            buttonC.setBackgroundResource(R.drawable.rounded_benar);

                            poin = poin + poinBenar; //menambahkan skor atau poin yang lama + poin yang baru

                            break;

                        case "D":

                            salah++;
                            playSalah(); //nyalakan suara salah

                            buttonC.setBackgroundResource(R.drawable.rounded_salah);
                            buttonD.setBackgroundResource(R.drawable.rounded_benar);

                            break;
                    }

                }

            }

        });

        //bila user mencet tombol D
        buttonD.setOnClickListener(new Button.OnClickListener() {

            public void onClick(View v) {

                if (jawab == 0) {

                    // Same gate and ordering as button A. Only the case matching D scores.
                    jawab = 1; //validasi agar tidak double klick jawaban
                    soalJawab++;

                    switch (kunciJawab) {

                        case "A":

                            salah++;
                            playSalah(); //nyalakan suara salah

                            buttonD.setBackgroundResource(R.drawable.rounded_salah);
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);

                            break;

                        case "B":

                            salah++;
                            playSalah(); //nyalakan suara salah

                            buttonD.setBackgroundResource(R.drawable.rounded_salah);
                            buttonB.setBackgroundResource(R.drawable.rounded_benar);

                            break;

                        case "C":

                            salah++;
                            playSalah(); //nyalakan suara salah

                            buttonD.setBackgroundResource(R.drawable.rounded_salah);
                            buttonC.setBackgroundResource(R.drawable.rounded_benar);

                            break;

                        case "D":

                            benar++;

                            //nyalakan suara benar
                            playBenar();

                            buttonD.setBackgroundResource(R.drawable.rounded_benar);

                            poin = poin + poinBenar; //menambahkan skor atau poin yang lama + poin yang baru

                            break;
                    }

                }

            }

        });
    }

    @Override
    public void onBackPressed() {

        AppHelper.handleBack();
        // Ends the quiz with no result screen.
        finish();

    }

    //memuat daftar soal pada tampilan
    public void loadSoal() {

        //tambah nomor jawaban yang sudah muncul
        nomorSoal++;

        //set lagi validasi bahwa user belum menjawab soal sebelum menjawab yang baru
        jawab=0;

        //inisialisasi awal skor
        TextAppender.appendNumberAndText(new StringBuilder().append("No. "), nomorSoal, "/10", textNomor);
        // The score shown is the one from before this question.
        textPoin.setText(String.valueOf(poin));

        //bila waktu timer sisa lebih dari 0 maka
        if (aktifTimer == 1) {

            //validasi bahwa soal tampil yang sudah dimuat kurang dari panjang kueri array
            if (nomorSoal <= daftarSoal.length) {

                HtmlTextHelper.setHtmlText(daftarSoal[soalJawab],textSoal);
                HtmlAppender.appendTrimmedHtml(pilihanA[soalJawab],new StringBuilder().append("A. "),buttonA);
                HtmlAppender.appendTrimmedHtml(pilihanB[soalJawab],new StringBuilder().append("B. "),buttonB);
                HtmlAppender.appendTrimmedHtml(pilihanC[soalJawab],new StringBuilder().append("C. "),buttonC);
                HtmlAppender.appendTrimmedHtml(pilihanD[soalJawab],new StringBuilder().append("D. "),buttonD);

                //inisialisasi kunci jawab sesuai soal yang tampil
                //tanpa spasi di awal dan akhir
                kunciJawab = kunci[soalJawab].trim();

                //inisialisasi awal sebelum event click pada button A
                buttonA.setBackgroundResource(R.drawable.rounded_abcd);
                // Every button is reset to the neutral background so the marks from the last
                // answer do not carry over.
                buttonB.setBackgroundResource(R.drawable.rounded_abcd);
                buttonC.setBackgroundResource(R.drawable.rounded_abcd);
                buttonD.setBackgroundResource(R.drawable.rounded_abcd);

            } else {

                //pindah dengan mengirim parameter texpoin yang berisi nilai skor
                Intent selesaiBelajar = new Intent(this, HasilLatihanActivity.class);
                // The score is sent as a String under this key. The result screen must read it
                // with the same key and type.
                selesaiBelajar.putExtra("panduanbahasainggris.key_message", String.valueOf(poin));
                startActivity(selesaiBelajar);

                //agar intent ini tidak dibackward
                finish();

            }

        } else {

            //menyampaikan bahwa waktu habis
            Toast.makeText(this,"Waktu Habis", Toast.LENGTH_LONG).show();

            //pindah dengan mengirim parameter texpoin yang berisi nilai skor
            Intent selesaiBelajar = new Intent(this, HasilLatihanActivity.class);
            // The time-out path sends the score the same way as the normal end, counting only the
            // answers given so far.
            selesaiBelajar.putExtra("panduanbahasainggris.key_message", String.valueOf(poin));
            startActivity(selesaiBelajar);

            //agar intent ini tidak dibackward
            finish();

        }

        //inisialisasi pilihan jawaban yang awalnya disable menjadi enable
        buttonA.setEnabled(true);
        // This runs on the finish paths too, where the activity is already closing.
        buttonB.setEnabled(true);
        buttonC.setEnabled(true);
        buttonD.setEnabled(true);
    }

    //suara benar
    public void playBenar() {

        // Each sound makes a new player and replaces the reference to the one before it. The
        // volume is set just after start, at half on both channels.
        player = MediaPlayer.create(getBaseContext(), R.raw.benar);player.start();player.setVolume(0.5f, 0.5f);
        // The listener gets this activity, so it can act on it when the sound ends.
        player.setOnCompletionListener(new GrammarLatihan02CompletionListener(this));

    }

    //suara salah
    public void playSalah() {

        // Same as playBenar but with the failure sound and the second listener class.
        player = MediaPlayer.create(getBaseContext(), R.raw.failed);player.start();player.setVolume(0.5f, 0.5f);
        player.setOnCompletionListener(new GrammarLatihan02CompletionListener2(this));

    }

}
