package com.solvenia.nofriandi.bahasainggrishafalan;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import app.lesson.GrammarLatihan11CompletionListener;
import app.lesson.GrammarLatihan11PlaybackListener;

import androidx.appcompat.app.AppCompatActivity;

import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class GrammarLatihan11Activity extends AppCompatActivity {
    //Bagian deklarasi variabel:
    public TextView soal, nomor, poin;
    public TextView timer;
    public Button pilihanA, pilihanB, pilihanC, pilihanD;

    public MediaPlayer keTengah;

    /**
     * nilaiSoalDisebelahKanPenekan is the 0-based array index. nomorSoal is the 1-based number
     * shown. Once a question is displayed, nomorSoal == index + 1.
     */
    public int nilaiSoalDisebelahKanPenekan=0, nomorSoal=0;
    /**
     * tikTekJam is 1 while time remains and 0 after the countdown ends. It is only checked in
     * tampilkanSoal().
     */
    public int benar=0, salah=0, tikTekJam=1;
    public String jawabanSejati;

    /**
     * mencorongkan is 0 while the current question is unanswered and 1 once a choice has been
     * taken.
     */
    public int mencorongkan = 0;
    public int skor = 0;

    /**
     * pilihan1, pilihan2, pilihan3, pilihan4 and jawaban must each have at least as many entries
     * as this array, because they are all read with the same index.
     */
    public String[] pertanyaan = {
            "\t.... a bag on the table.\t",

            "\t.... a calendar on the wall.\t",
            "\t.... two posters in my room.\t",
            "\t.... a banana in this basket.\t",

            "\t.... six chairs in the kitchen.\t",
            "\t.... lots of books on the shelf.\t",
            "\t.... a mirror in our hall.\t",

            "\t.... 12 cushions on the sofa.\t",
            "\t.... a big wardrobe in my sister's bedroom.\t",
            "\t....  children in the yard\t",


    };

    public String[] pilihan1 = {
            "\tThere is\t",

            "\tThere is\t",
            "\tThere is\t",
            "\tThere is\t",

            "\tThere is\t",
            "\tThere is\t",
            "\tThere is\t",

            "\tThere is\t",
            "\tThere is\t",
            "\tThere is\t",

    };

    public String[] pilihan2 = {
            "\tThere are \t",

            "\tThere are \t",
            "\tThere are \t",
            "\tThere are\t",

            "\tThere are \t",
            "\tThere are \t",
            "\tThere are \t",

            "\tThere are \t",
            "\tThere are \t",
            "\tThere are \t",

    };


    public String[] pilihan3 = {
            "\tA\t",

            "\tA\t",
            "\tB\t",
            "\tA \t",

            "\tB\t",
            "\tB\t",
            "\tA\t",

            "\tB\t",
            "\tA\t",
            "\tB\t",

    };

    public String[] pilihan4 = {
            "\tA\t",

            "\tA\t",
            "\tB\t",
            "\tA \t",

            "\tB\t",
            "\tB\t",
            "\tA\t",

            "\tB\t",
            "\tA\t",
            "\tB\t",
    };
    /**
     * Each entry must trim to "A", "B", "C" or "D". Any other value matches no case, so nothing is
     * scored and the quiz stops advancing.
     */
    public String[] jawaban = {

            "\tA\t",
            "\tA\t",
            "\tB\t",
            "\tA \t",

            "\tB\t",
            "\tB\t",
            "\tA\t",

            "\tB\t",
            "\tA\t",
            "\tB\t",
    };

    /**
     * Every correct answer adds this to skor, so the highest score is 10.
     */
    public int nilaiPerJawabanBenar = 1;

    @Override
    public void onBackPressed() {
        // This runs before finish() so the helper's exit step happens while the activity is still
        // alive.
        AppHelper.handleBack();
        finish();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Layar yang ditampilkan adalah file XML activity_exercise01
        setContentView(R.layout.activity_exercise01);

        //Inisialisasi variabel komponen/objek:
        soal = findViewById(R.id.soal);
        timer = findViewById(R.id.timer);
        pilihanA = findViewById(R.id.pilihanA);
        pilihanB = findViewById(R.id.pilihanB);

        pilihanC = findViewById(R.id.pilihanC);
        // Only two choices are used in this exercise, so the C and D buttons are hidden here.
        pilihanC.setVisibility(View.GONE); //Tombol tidak ditampilkan di layar
        pilihanD = findViewById(R.id.pilihanD);
        pilihanD.setVisibility(View.GONE); //Tombol tidak ditampilkan di layar

        poin = findViewById(R.id.poin);
        nomor = findViewById(R.id.nomor);


            //Banner iklan

        try {
            // Any failure while building the banner is caught below, so the quiz still loads
            // without an ad.
            final LinearLayout linearLayout = findViewById(R.id.adView);
            final AdView mBannerAdView = new AdView(this);
            mBannerAdView.setAdSize(AdSize.BANNER);
            String key = getString(R.string.banner_id);
            // The AES key is the SHA-256 digest of the banner_id string resource, which gives 32
            // bytes. Changing that resource changes the key, and decryption of the fixed text
            // below then fails.
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            byte[] byteKey = key.getBytes("UTF-8");
            sha.update(byteKey, 0, byteKey.length);
            byte[] digest = sha.digest();
            SecretKeySpec secretKey = new SecretKeySpec(digest, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] adIdByte = Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", 0);
            byte[] plainBannerText = cipher.doFinal(adIdByte);
            // This uses the platform default charset for the decrypted bytes.
            String adUnitId = new String(plainBannerText);
            mBannerAdView.setAdUnitId(adUnitId);
            mBannerAdView.loadAd(new AdRequest.Builder().build());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            linearLayout.addView(mBannerAdView, layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }



        //Mengatur waktu mundur dr 10 menit t0 0 menit, bisa diatur ulang:
        new CountDownTimer(600000, 1000) {

            //Instruksi ini akan dieksekusi secara periodik pada interval tertentu
            //Interval waktunya sesuai dengan angka 1000 pada penutup program di atas
            public void onTick(long millisUntilFinished) {
                // This shows the remaining time as hh:mm:ss. For example, 600000 ms gives 00:10:00
                // and 61000 ms gives 00:01:01. Minutes and seconds are each reduced by the larger
                // unit already shown.
                timer.setText("" + String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            //Instruksi ini akan dieksekusi pada saat waktu mundur sudah selesai:
            public void onFinish() {

                //Nilai variabel tikTekJam yang semula bernilai 1 kemudian menjadi bernilai 0:
                tikTekJam = 0;
            }
        }.start();

        //Memanggil method yang menampilkan soal-soal pada komponen/objek tampilan:
        tampilkanSoal();

        // The listeners are attached after the first question is shown, so jawabanSejati is never
        // null when a click arrives.
        pilihanA.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The flag is set before anything else so that a second tap, on this or another
                // choice, is ignored until tampilkanSoal() resets it for the next question.
                if (mencorongkan == 0) {
                    mencorongkan = 1;
                    // The index moves on as soon as an answer is taken. The next question is only
                    // shown when the sound finishes, and by then tampilkanSoal() reads the new
                    // index. Example: answering question 1 moves the index from 0 to 1, and
                    // nomorSoal becomes 2.
                    nilaiSoalDisebelahKanPenekan++;
                    //Memeriksa apakah jawaban A merupakan jawaban yang benar
                    //Kalau jawaban A yg benar maka nilai skor ditambah:
                    switch (jawabanSejati) {
                        case "A":
                            benar++;
                            // The sound's completion listener calls tampilkanSoal(). Without it
                            // the quiz never advances.
                            bunyiBenar();
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            skor = skor + nilaiPerJawabanBenar;
                            break;
                        // On a wrong answer the tapped button turns red and the correct one turns
                        // green.
                        case "B":
                            salah++;
                            bunyiSalah();
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            salah++;
                            bunyiSalah();
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            salah++;
                            bunyiSalah();
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }

                }

            }
        });

        pilihanB.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (mencorongkan == 0) {
                    mencorongkan = 1;
                    nilaiSoalDisebelahKanPenekan++;
                    //Memeriksa apakah jawaban B merupakan jawaban yang benar
                    //Kalau jawaban B yg benar maka nilai skor ditambah:
                    switch (jawabanSejati) {
                        case "A":
                            salah++;
                            bunyiSalah();
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            benar++;
                            bunyiBenar();
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            skor = skor + nilaiPerJawabanBenar;
                            break;
                        case "C":
                            salah++;
                            bunyiSalah();
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            salah++;
                            bunyiSalah();
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // C and D are hidden in onCreate, and jawaban[] only holds A or B, so in practice only the
        // A and B listeners run.
        pilihanC.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (mencorongkan == 0) {
                    mencorongkan = 1;
                    nilaiSoalDisebelahKanPenekan++;
                    //Memeriksa apakah jawaban C merupakan jawaban yang benar
                    //Kalau jawaban C yg benar maka nilai skor ditambah:
                    switch (jawabanSejati) {
                        case "A":
                            salah++;
                            bunyiSalah();
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            salah++;
                            bunyiSalah();
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            benar++;
                            bunyiBenar();
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            skor = skor + nilaiPerJawabanBenar;
                            break;
                        case "D":
                            salah++;
                            bunyiSalah();
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }

                }
            }
        });

        pilihanD.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (mencorongkan == 0) {
                    mencorongkan = 1;
                    nilaiSoalDisebelahKanPenekan++;
                    //Memeriksa apakah jawaban D merupakan jawaban yang benar
                    //Kalau jawaban D yg benar maka nilai skor ditambah:
                    switch (jawabanSejati) {
                        case "A":
                            salah++;
                            bunyiSalah();
                            // This block marks the correct button before the tapped one, unlike
                            // the other listeners. The end state is the same.
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "B":
                            salah++;
                            bunyiSalah();
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "C":
                            salah++;
                            bunyiSalah();
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            benar++;
                            bunyiBenar();
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);
                            skor = skor + nilaiPerJawabanBenar;
                            break;
                    }
                }

            }
        });
    }


    //Method tampilkan Soal:
    public void tampilkanSoal() {

        //Nilai variabel nomorSoal ditambah 1:
        nomorSoal++;

        //Menandakan bahwa soal belum dijawab (jawaban belum dicorongkan):
        mencorongkan = 0;

        //Menampilkan dan memerbarui tampilan nomor soal di layar:
        nomor.setText("No. " + nomorSoal + "/" + 10);

        //Menampilkan skor:
        poin.setText(String.valueOf(skor));

        //Bagian menampilkan soal dan pilihan ini dieksekusi selama waktu mundur belum 0:
        //Indeks array dimulai dari 0 (untuk soal 1)
        if (tikTekJam == 1 && nomorSoal <= pertanyaan.length) {
            //Mengubah soal (pertanyaan) sesuai dengan teks di Array pertanyaan:
            soal.setText(Html.fromHtml(pertanyaan[nilaiSoalDisebelahKanPenekan]));
            //Mengubah pilihan jawaban A sesuai dengan teks di Array pilihan1:
            pilihanA.setText("A. ".concat(Html.fromHtml(pilihan1[nilaiSoalDisebelahKanPenekan].trim()).toString()));
            //Mengubah pilihan jawaban B sesuai dengan teks di Array pilihan2:
            pilihanB.setText("B. ".concat(Html.fromHtml(pilihan2[nilaiSoalDisebelahKanPenekan].trim()).toString()));
            //Mengubah pilihan jawaban C sesuai dengan teks di Array pilihan3:
            pilihanC.setText("C. ".concat(Html.fromHtml(pilihan3[nilaiSoalDisebelahKanPenekan].trim()).toString()));
            //Mengubah pilihan jawaban D sesuai dengan teks di Array pilihan4:
            pilihanD.setText("D. ".concat(Html.fromHtml(pilihan4[nilaiSoalDisebelahKanPenekan].trim()).toString()));
            //Membaca jawaban sejati:
            jawabanSejati = jawaban[nilaiSoalDisebelahKanPenekan].trim();
            //Mengatur ulang latar tombol pilihan:
            pilihanA.setBackgroundResource(R.drawable.rounded_abcd);
            // Every button is reset because a previous answer may have coloured any two of them.
            pilihanB.setBackgroundResource(R.drawable.rounded_abcd);
            pilihanC.setBackgroundResource(R.drawable.rounded_abcd);
            pilihanD.setBackgroundResource(R.drawable.rounded_abcd);
        }
        //Apabila waktu mundur habis:
        else if (tikTekJam != 1) {
            //Menampilkan pesan di layar:
            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
            //Membuat intent untuk pindah ke layar hasil:
            Intent i = new Intent(this, HasilLatihanActivity.class);
            //Mengirim skor ke HasilLatihanActivity:
            i.putExtra("panduanbahasainggris.key_message", String.valueOf(skor));
            //Menjalankan activity HasilLatihanActivity & menampilkan skor akhir dari latihan ini:
            startActivity(i);
            //Activity ini selesai:
            finish();
        }
        //Apabila semua soal sudah selesai diselesaikan:
        else {
            //Membuat intent untuk pindah ke layar hasil:
            Intent i = new Intent(this, HasilLatihanActivity.class);
            //Mengirim skor ke HasilLatihanActivity:
            i.putExtra("panduanbahasainggris.key_message", String.valueOf(skor));
            //Menjalankan activity HasilLatihanActivity & menampilkan skor akhir dari latihan ini:
            startActivity(i);
            //Activity ini selesai:
            finish();
        }
        //Mengatur tombol agar bisa digunakan (enabled):
        pilihanA.setEnabled(true);
        // These calls also run after finish() on the last pass, where they have no visible effect.
        pilihanB.setEnabled(true);
        pilihanC.setEnabled(true);
        pilihanD.setEnabled(true);
    }

    /**
     * This plays the correct-answer sound and moves to the next question when the sound ends.
     */
    public void bunyiBenar() {
        //Suara untuk Jawaban Benar:

        // Each answer creates a new player from the raw resource.
        keTengah = MediaPlayer.create(getBaseContext(), R.raw.benar);

        keTengah.start();

        // The volume is set after start(), so the first instant may play at the default level.
        keTengah.setVolume((float) 0.5, (float) 0.5);
        //Setelah suara selesai, tampilkan soal berikutnya:
        keTengah.setOnCompletionListener(new GrammarLatihan11CompletionListener(this));

    }

    /**
     * This plays the wrong-answer sound. Like bunyiBenar(), it moves to the next question when the
     * sound ends.
     */
    public void bunyiSalah() {
        //Suara untuk Jawaban Salah:

        keTengah = MediaPlayer.create(getBaseContext(), R.raw.failed);

        keTengah.start();

        keTengah.setVolume((float) 0.5, (float) 0.5);
        //Setelah suara selesai, tampilkan soal berikutnya:
        keTengah.setOnCompletionListener(new GrammarLatihan11PlaybackListener(this));
    }

}
