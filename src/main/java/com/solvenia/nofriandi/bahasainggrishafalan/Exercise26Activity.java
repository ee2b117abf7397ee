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

import app.lesson.Exercise26CompletionListener;
import app.lesson.Exercise26ReplayCompletionListener;
import app.lesson.HtmlAppender;
import app.lesson.HtmlTextHelper;
import app.lesson.TextAppender;

/**
 * One exercise screen of ten two-choice questions under a ten-minute countdown. The parallel
 * arrays (questions, the option texts and correctAnswers) must stay the same length and in the
 * same order, because one questionIndex reads all of them. The "/10" label in showQuestion assumes
 * that length is 10.
 */
public class Exercise26Activity extends AppCompatActivity {

    // Variabel untuk tampung nilai
    public String correctAnswer;

    // Variabel untuk proses index soal dan jumlah soal
    public int questionIndex = 0, questionNumber = 0;

    //Untuk proses soal sudah dijawab jika nilainya 1
    public int answered = 0, correctCount = 0, wrongCount = 0;

    // Untuk memulai waktu nilainya 1
    public int timerActive = 1;

    // array soal
    // Daftar soal
    public String[] questions = {
            "\tI came here ...  I want to talk to you.\t",
            "\tSorry! I am late ... the traffic.\t",
            "\tShe got the best grades ... she had worked hard.\t",
            "\tPaul had a terrible accident ... he was driving fast.\t",
            "\tHe couldn't run ... his old age.\t",
            "\tLeila left early ...  she was tired.\t",
            "\tThe meeting was postponed ...  the bad weather.\t",
            "\tThey were looking for a Japanese restaurant ...  they wanted to eat sushi for dinner.\t",
            "\tTheir new product didn't sell well ... its poor quality.\t",
            "\tI couldn't attend the meeting … I was very ill. \t"
    };

    // Daftar opsi A
    public String[] optionATexts = {
            "\tbecause\t",
            "\tbecause\t",
            "\tbecause\t",
            "\tbecause\t",
            "\tbecause\t",
            "\tbecause\t",
            "\tbecause\t",
            "\tbecause\t",
            "\tbecause\t",
            "\tbecause\t"
    };

    // Daftar opsi B
    public String[] optionBTexts = {
            "\tbecause of\t",
            "\tbecause of\t",
            "\tbecause of\t",
            "\tbecause of\t",
            "\tbecause of\t",
            "\tbecause of\t",
            "\tbecause of\t",
            "\tbecause of\t",
            "\tbecause of\t",
            "\tbecause of\t"
    };

    // Daftar opsi C
    public String[] optionCTexts = {
            "\tA\t",
            "\tB\t",
            "\tA\t",
            "\tA\t",
            "\tB\t",
            "\tA\t",
            "\tB\t",
            "\tA\t",
            "\tB\t",
            "\tA\t"
    };

    // Daftar opsi D
    public String[] optionDTexts = {
            "\tA\t",
            "\tB\t",
            "\tA\t",
            "\tA\t",
            "\tB\t",
            "\tA\t",
            "\tB\t",
            "\tA\t",
            "\tB\t",
            "\tA\t"
    };

    // Daftar jawaban benar
    public String[] correctAnswers = {
            "\tA\t",
            "\tB\t",
            "\tA\t",
            "\tA\t",
            "\tB\t",
            "\tA\t",
            "\tB\t",
            "\tA\t",
            "\tB\t",
            "\tA\t"
    };

    // Variabel untuk menyimpan poin per soal dan poin total
    public int pointsPerQuestion = 1, score = 0;
    public TextView questionView, timerView, scoreView, numberView;
    public Button optionAButton, optionBButton, optionCButton, optionDButton;


    public MediaPlayer player;


    /**
     * Builds the screen, starts the 600-second countdown and shows the first question before the
     * answer listeners are attached. The countdown only sets timerActive to 0 when it ends. Time
     * running out is noticed the next time showQuestion runs, not at the moment it happens. On a
     * tick at 599000 ms left, hours = 0, minutes = 9 - 0 = 9 and seconds = 599 - 540 = 59, which
     * shows "00:09:59".
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise01);


        // Mengambil referensi atau elemen view dari file XML
        questionView = findViewById(R.id.soal);
        timerView = findViewById(R.id.timer);
        optionAButton = findViewById(R.id.pilihanA);
        optionBButton = findViewById(R.id.pilihanB);
        optionCButton = findViewById(R.id.pilihanC);
        optionDButton = findViewById(R.id.pilihanD);
        // Only A and B can be pressed, so every entry in correctAnswers must be "A" or "B". A "C"
        // or "D" answer could never be chosen correctly.
        optionCButton.setVisibility(View.GONE);
        optionDButton.setVisibility(View.GONE);
        scoreView = findViewById(R.id.poin);
        numberView = findViewById(R.id.nomor);

        /**
         * MOBILE ADS
         */
        try {
            // Any failure in building the banner, including a bad key or a failed decryption,
            // lands in the catch below. The banner is then left out, and the exercise still runs.
            LinearLayout ll = findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);

            String teststring = "SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO";
            String key = getString(R.string.banner_id);
            // Get a hash SHA-256 of the key to ensure key length of 256 bits
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // Hash the key
            digest.update(key.getBytes("UTF-8"), 0, key.getBytes("UTF-8").length);
            // SHA-256 always yields 32 bytes, so the key is 256 bits whatever the length of the
            // banner_id string.
            byte[] keyBytes = digest.digest();

            // Create cipher using the hash of the key and AES
            SecretKeySpec spec = new SecretKeySpec(keyBytes, "AES");
            // Plain "AES" leaves the mode and padding to the provider's default. The stored Base64
            // text must have been encrypted with those same defaults, or doFinal throws.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, spec);

            // Decode Base64 and decrypt the encrypted string with the cipher
            byte[] decrypted = cipher.doFinal(Base64.decode(teststring, Base64.DEFAULT));

            // The decrypted bytes are read with the platform default charset.
            adView.setAdUnitId(new String(decrypted));
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            ll.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            // Errors are only logged. The screen carries on without an ad.
            e.printStackTrace();
        }


        // Mengatur timer
        // Membuat timer countdown selama 600 detik atau 10 menit dengan interval 1 detik
        new CountDownTimer(600 * 1000, 1000) {
            // Metode yang dipanggil pada setiap detik timer berlangsung

            public void onTick(long millisUntilFinished) {
                // Mengatur teks pada timerView sesuai dengan sisa waktu dalam format jam:menit:detik
                timerView.setText("" + String.format("%02d:%02d:%02d",
                        // Menghitung sisa jam
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        // Menghitung sisa menit
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        // Menghitung sisa detik
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))
                ));
            }

            // Metode yang dipanggil saat timer berakhir
            public void onFinish() {
                // Mengatur timerActive menjadi 0 untuk menandakan timer telah selesai
                timerActive = 0;
            }
            // Memulai timer countdown

        }.start();

        // Memanggil metode untuk menampilkan pertanyaan pertama

        showQuestion();

        /**
         * Program untuk memberi aksi ketika ALTERNATIVE A di klik oleh USER
         */
        optionAButton.setOnClickListener(new View.OnClickListener() {
            //melakukan aksi di dalam program berikut jika no 1 di klik
            @Override
            public void onClick(View v) {
                // answered is the one-answer-per-question gate. It stays 1 until showQuestion
                // resets it, so repeated taps neither score twice nor move questionIndex twice.
                if (answered == 0) {
                    // tandai soal sudah dijawab
                    answered = 1;
                    // tambahkan nilai soal sumber
                    questionIndex++;
                    // menyesuaikan kondisi yang terjadi (benar atau salah)
                    switch (correctAnswer) {
                        // correctAnswer holds the trimmed letter, so the cases match "A" and not
                        // the tab-padded array value. Only this branch adds pointsPerQuestion to
                        // score. A wrong answer changes wrongCount only.
                        case "A":
                            correctCount++;
                            playCorrectSound();
                            // Menandai jawaban benar dengan mengubah latar belakang option A dengan drawable rounded_benar
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            // Menambahkan poin atas hasil jawaban benar ke skor total
                            score = score + pointsPerQuestion;
                            break;

                        // A wrong pick marks this button red and the correct button green, so the
                        // user sees both.
                        case "B":
                            wrongCount++;
                            playWrongSound();
                            // Menanda bahwa jawaban option A salah dengan mengubah latar belakangnya dengan drawable rounded_salah
                            optionAButton.setBackgroundResource(R.drawable.rounded_salah);
                            // Menandai jawaban benar dengan mengubah latar belakang option B dengan drawable rounded_benar
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        // Button C is hidden, so this highlight is invisible while the answer key
                        // stays limited to A and B.
                        case "C":
                            wrongCount++;
                            playWrongSound();
                            // Menanda bahwa jawaban option A salah dengan mengubah latar belakangnya dengan drawable rounded_salah
                            optionAButton.setBackgroundResource(R.drawable.rounded_salah);
                            // Menandai jawaban benar dengan mengubah latar belakang option C dengan drawable rounded_benar
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "D":
                            wrongCount++;
                            playWrongSound();
                            // Menanda bahwa jawaban option A salah dengan mengubah latar belakangnya dengan drawable rounded_salah
                            optionAButton.setBackgroundResource(R.drawable.rounded_salah);
                            // Menandai jawaban benar dengan mengubah latar belakang option D dengan drawable rounded_benar
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });


        /**
         * kode Berikut untuk memberi aksi kepada button number 2
         */
        optionBButton.setOnClickListener(new View.OnClickListener() {
            //melakukan aksi di dalam program berikut jika no 2 di klik
            @Override
            public void onClick(View v) {
                // Mirrors the A listener with the roles of A and B swapped. The same gate and
                // index step apply.
                if (answered == 0) {
                    // tandai soal sudah dijawab
                    answered = 1;
                    // tambahkan nilai soal sumber
                    questionIndex++;
                    // menyesuaikan kondisi yang terjadi (benar atau salah)
                    switch (correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound();
                            // Menanda bahwa jawaban option B salah dengan mengubah latar belakangnya dengan drawable rounded_salah
                            optionBButton.setBackgroundResource(R.drawable.rounded_salah);
                            // Menandai jawaban benar dengan mengubah latar belakang option A dengan drawable rounded_benar
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "B":
                            correctCount++;
                            playCorrectSound();
                            // Menandai jawaban benar dengan mengubah latar belakang option B dengan drawable rounded_benar
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            // Menambahkan poin atas hasil jawaban benar ke skor total
                            score = score + pointsPerQuestion;
                            break;

                        case "C":
                            wrongCount++;
                            playWrongSound();
                            // Menanda bahwa jawaban option B salah dengan mengubah latar belakangnya dengan drawable rounded_salah
                            optionBButton.setBackgroundResource(R.drawable.rounded_salah);
                            // Menandai jawaban benar dengan mengubah latar belakang option C dengan drawable rounded_benar
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "D":
                            wrongCount++;
                            playWrongSound();
                            // Menanda bahwa jawaban option B salah dengan mengubah
                            // latar belakangnya dengan drawable rounded_salah
                            optionBButton.setBackgroundResource(R.drawable.rounded_salah);
                            // Menandai jawaban benar dengan mengubah latar belakang option D dengan drawable rounded_benar
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });


        /**
         * kode Berikut untuk memberi aksi kepada button number 3
         */
        optionCButton.setOnClickListener(new View.OnClickListener() {
            //melakukan aksi di dalam program berikut jika no 3 di klik
            @Override
            public void onClick(View v) {
                // Unreachable while button C stays GONE. It is kept in step with the A and B
                // listeners.
                if (answered == 0) {
                    // tandai soal sudah dijawab
                    answered = 1;
                    // tambahkan nilai soal sumber
                    questionIndex++;
                    // menyesuaikan kondisi yang terjadi (benar atau salah)
                    switch (correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound();
                            // Menanda bahwa jawaban option C salah dengan mengubah latar belakangnya dengan drawable rounded_salah
                            optionCButton.setBackgroundResource(R.drawable.rounded_salah);
                            // Menandai jawaban benar dengan mengubah latar belakang option A dengan drawable rounded_benar
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "B":
                            wrongCount++;
                            playWrongSound();
                            // Menanda bahwa jawaban option C salah dengan mengubah latar belakangnya dengan drawable rounded_salah
                            optionCButton.setBackgroundResource(R.drawable.rounded_salah);
                            // Menandai jawaban benar dengan mengubah latar belakang option B dengan drawable rounded_benar
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "C":
                            correctCount++;
                            playCorrectSound();
                            // Menandai jawaban benar dengan mengubah latar belakang option C dengan drawable rounded_benar
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            // Menambahkan poin atas hasil jawaban benar ke skor total
                            score = score + pointsPerQuestion;
                            break;

                        case "D":
                            wrongCount++;
                            playWrongSound();
                            // Menanda bahwa jawaban option C salah dengan mengubah latar belakangnya dengan drawable rounded_salah
                            optionCButton.setBackgroundResource(R.drawable.rounded_salah);
                            // Menandai jawaban benar dengan mengubah latar belakang option D dengan drawable rounded_benar
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });


        /**
         * kode Berikut untuk memberi aksi kepada button number 4
         */
        optionDButton.setOnClickListener(new View.OnClickListener() {
            //melakukan aksi di dalam program berikut jika no 4 di klik
            @Override
            public void onClick(View v) {
                // Unreachable while button D stays GONE. It is kept in step with the A and B
                // listeners.
                if (answered == 0) {
                    // tandai soal sudah dijawab
                    answered = 1;
                    // tambahkan nilai soal sumber
                    questionIndex++;

                    // menyesuaikan kondisi yang terjadi (benar atau salah)
                    switch (correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound();
                            // Menanda bahwa jawaban option D salah dengan mengubah latar belakangnya dengan drawable rounded_salah
                            optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                            // Menandai jawaban benar dengan mengubah latar belakang option A dengan drawable rounded_benar
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "B":
                            wrongCount++;
                            playWrongSound();
                            // Menanda bahwa jawaban option D salah dengan mengubah latar belakangnya dengan drawable rounded_salah
                            optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                            // Menandai jawaban benar dengan mengubah latar belakang option B dengan drawable rounded_benar
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "C":
                            wrongCount++;
                            playWrongSound();
                            // Menanda bahwa jawaban option D salah dengan mengubah latar belakangnya dengan drawable rounded_salah
                            optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                            // Menandai jawaban benar dengan mengubah latar belakang option C dengan drawable rounded_benar
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "D":
                            correctCount++;
                            playCorrectSound();
                            // Menandai jawaban benar dengan mengubah latar belakang option D dengan drawable rounded_benar
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            // Menambahkan poin atas hasil jawaban benar ke skor total
                            score = score + pointsPerQuestion;
                            break;
                    }
                }
            }
        });
    }


    /**
     * Program untuk Membuat soal baru
     */
    public void showQuestion() {
        //Menambah nomor soal
        questionNumber++;
        // Reopens the answer gate for the question about to be shown. questionNumber is 1-based
        // and questionIndex 0-based. After each answer questionIndex has already moved forward, so
        // while a question is shown questionNumber == questionIndex + 1. The check questionNumber
        // <= questions.length therefore keeps questionIndex in range. After the tenth answer,
        // questionNumber becomes 11 and the result screen opens instead.
        answered = 0;
        //Menampilkan nomor soal
        TextAppender.appendNumberAndText(new StringBuilder("No. "), questionNumber, "/10", numberView);
        // Mengatur teks pada scoreView untuk menampilkan skor terkini yang dimiliki pengguna
        scoreView.setText("" + score);

        // Memeriksa apakah timer masih aktif
        if (timerActive == 1) {
            // Memeriksa apakah nomor soal saat ini kurang dari atau sama dengan jumlah total soal
            if (questionNumber <= questions.length) {
                // Mengatur teks pada questionView untuk menampilkan pertanyaan saat ini
                HtmlTextHelper.setHtmlText(questions[questionIndex], questionView);
                // Mengatur teks pada optionAButton untuk menampilkan opsi A dari pertanyaan saat ini
                HtmlAppender.appendTrimmedHtml(optionATexts[questionIndex], new StringBuilder("A. "), optionAButton);
                // Mengatur teks pada optionBButton untuk menampilkan opsi B dari pertanyaan saat ini
                HtmlAppender.appendTrimmedHtml(optionBTexts[questionIndex], new StringBuilder("B. "), optionBButton);
                // Mengatur teks pada optionCButton untuk menampilkan opsi C dari pertanyaan saat ini
                HtmlAppender.appendTrimmedHtml(optionCTexts[questionIndex], new StringBuilder("C. "), optionCButton);
                // Mengatur teks pada optionDButton untuk menampilkan opsi D dari pertanyaan saat ini
                HtmlAppender.appendTrimmedHtml(optionDTexts[questionIndex], new StringBuilder("D. "), optionDButton);
                // Mendapatkan jawaban yang benar dari array correctAnswers dan menghapus spasi di sekitarnya
                correctAnswer = correctAnswers[questionIndex].trim();

                // Mengatur latar belakang option A dengan drawable rounded_abcd
                optionAButton.setBackgroundResource(R.drawable.rounded_abcd);
                // Mengatur latar belakang option B dengan drawable rounded_abcd
                optionBButton.setBackgroundResource(R.drawable.rounded_abcd);
                // Mengatur latar belakang option C dengan drawable rounded_abcd
                optionCButton.setBackgroundResource(R.drawable.rounded_abcd);
                // Mengatur latar belakang option D dengan drawable rounded_abcd
                optionDButton.setBackgroundResource(R.drawable.rounded_abcd);
            } else {
                // Semua soal sudah dijawab, tampilkan hasil latihan
                Intent i = new Intent(Exercise26Activity.this, HasilLatihanActivity.class);
                // The result screen receives the score as a string under this key, so the
                // receiving side must read the same key.
                i.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
                startActivity(i);
                finish();
            }
        } else {
            // Jika timer sudah berakhir, maka pesan waktu habis akan ditampilkan
            Toast.makeText(Exercise26Activity.this, "Waktu Habis", Toast.LENGTH_LONG).show();
            // When time is up, the score so far is sent through the same key as a normal finish.
            // Unanswered questions simply add nothing.
            Intent i = new Intent(Exercise26Activity.this, HasilLatihanActivity.class);
            i.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
            startActivity(i);
            finish();
        }

        // Mengaktifkan tombol-tombol opsi pada layar
        // Mengizinkan interaksi dengan tombol option A
        optionAButton.setEnabled(true);
        // Mengizinkan interaksi dengan tombol option B
        optionBButton.setEnabled(true);
        // Mengizinkan interaksi dengan tombol option C
        optionCButton.setEnabled(true);
        // Mengizinkan interaksi dengan tombol option D
        optionDButton.setEnabled(true);
    }

    /**
     * Program berikut untuk menyuarakan "BENAR" ketika user memilih jawaban benar
     */
    public void playCorrectSound() {
        // MediaPlayer.create returns its own prepared instance. Each answer overwrites player, so only the latest sound is
        // reachable from this field.
        player = MediaPlayer.create(getBaseContext(), R.raw.benar);
        player.start();
        // The volume is set just after start. Both channels are set to half of full volume, which
        // is 1.0.
        player.setVolume(0.5f, 0.5f);

        // What happens after the sound ends is decided by this listener, and it is handed this
        // activity.
        player.setOnCompletionListener(new Exercise26CompletionListener(Exercise26Activity.this));

    }

    /**
     * Program berikut untuk menyuarakan "SALAH" ketika user memilih jawaban salah
     */
    public void playWrongSound() {
        player = MediaPlayer.create(getBaseContext(), R.raw.failed);
        //Nama_Sound yang dikumandangkan ketika soal salah
        player.start();
        // The same half volume is used as for the correct sound. The listener below is a different
        // class from the one used after a correct answer.
        player.setVolume(0.5f, 0.5f);
        //nilai diatas berupa angka float
        player.setOnCompletionListener(new Exercise26ReplayCompletionListener(Exercise26Activity.this));


    }

    /**
     * Back leaves the exercise straight away and does not open the result screen. Any score so far
     * is not passed on.
     */
    @Override
    public void onBackPressed() {
        AppHelper.handleBack();
        finish();
    }
}
