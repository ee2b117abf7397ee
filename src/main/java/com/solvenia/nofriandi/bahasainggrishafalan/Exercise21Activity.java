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

import app.lesson.Exercise21CompletionListener;
import app.lesson.Exercise21CompletionListener2;
import app.lesson.FormattedTextAppender;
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
 *
 * Aplikasi Kumpulan soal Bahasa Inggris
 *
*/

//Buat aktivitas latihan soal

public class Exercise21Activity extends AppCompatActivity {
    //deklarasikan variabel
    public TextView questionText, timerText, numberText, pointsText;
    public Button optionAButton, optionBButton, optionCButton, optionDButton;
    public String answer;

    public MediaPlayer player;
    public int answeredCount=0; //menyimpan jumlah soal yang telah terjawab
    public int questionNumber=0; //menyimpan nomor soal yang ditampilkan
    public int answered=0; //variabel bantuan untuk mengetahui status jawaban
    //0: belum terjawab 1: sudah terjawab
    public int correctCount=0; //menyimpan jumlah jawaban yang benar
    public int wrongCount=0; //menyimpan jumlah jawaban yang salah
    public int timerActive=1; //1 selama waktu masih ada, 0 jika waktu habis

    @Override
    public void onBackPressed() {
        // AppHelper.handleBack() runs before finish(), while the activity is still alive.
        AppHelper.handleBack();
        finish();
    }
    //menyimpan soal-soal
    public String[] questions ={"\tI \u2026.. apples to oranges\t", "\tI prefer coffee \u2026.. tea?\t", "\tI \u2026\u2026\u2026 to read for a while rather than watch TV\t", "\tShe likes singing \u2026\u2026 dancing\t", "\tYou \u2026\u2026. Take an umbrella. It\u2019s going to rain\t", "\tShe \u2026\u2026.. to stay in a hotel\t", "\tWhich would you rather \u2026\u2026?\t", "\tWe prefer \u2026\u2026..\t", "\tI \u2026\u2026. Watch the football game\t", "\tHe \u2026\u2026. Going to the beach\t"};

    //menyimpan Teks Huruf A
    public String[] optionATexts={"\tWould rather\t", "\tThan\t", "\tWould prefer\t", "\tTo\t", "\tLike\t", "\tWould prefer\t", "\tDrinking\t", "\tWinda to Yani \t", "\tPrefer\t", "\tPrefers\t"};
    //menyimpan Teks Huruf B
    public String[] optionBTexts={"\tPrefer\t", "\tTo\t", "\tWould rather\t", "\tBetter than\t", "\tHad better\t", "\tWould rather\t", "\tDrink\t", "\tWinda than Yani\t", "\tWould rather\t", "\tWould rather\t"};
    //menyimpan Teks Huruf C
    public String[] optionCTexts={"\tB\t", "\tB\t", "\tA\t", "\tB\t", "\tB\t", "\tA\t", "\tB\t", "\tA\t", "\tB\t", "\tA\t"};
    //menyimpan Teks Huruf D
    public String[] optionDTexts={"\tB\t", "\tB\t", "\tA\t", "\tB\t", "\tB\t", "\tA\t", "\tB\t", "\tA\t", "\tB\t", "\tA\t"};
    //menyimpan jawaban benar: A,B,C,D
    public String[] answers={"\tB\t", "\tB\t", "\tA\t", "\tB\t", "\tB\t", "\tA\t", "\tB\t", "\tA\t", "\tB\t", "\tA\t"};

    public int pointsPerAnswer=1; //nilai dasar untuk jawaban benar
    public int score=0; //menyimpan skor akhir

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This screen reuses the exercise01 layout. The ids looked up below must exist in that
        // file.
        setContentView(R.layout.activity_exercise01);

        //inisialisasi objek berdasarkan referensi dari layout xml
        questionText = findViewById(R.id.soal);
        timerText = findViewById(R.id.timer);
        optionAButton = findViewById(R.id.pilihanA);
        optionBButton = findViewById(R.id.pilihanB);
        optionCButton = findViewById(R.id.pilihanC);
        optionDButton = findViewById(R.id.pilihanD);
        // Only A and B are visible. The C and D texts and handlers are still filled in by
        // showQuestion(), so an answer of "C" or "D" would colour a hidden button.
        optionCButton.setVisibility(View.GONE); //sembunyikan tombol
        optionDButton.setVisibility(View.GONE);
        pointsText = findViewById(R.id.poin);
        numberText = findViewById(R.id.nomor);

        // Any failure in building, decrypting or loading the ad is only printed. The quiz and
        // timer below still start, just without a banner.
        try {
            //inisialisasi iklan
            LinearLayout adView = findViewById(R.id.adView);
            AdView admobView = new AdView(this);
            admobView.setAdSize(AdSize.BANNER);
            // The AES key is the SHA-256 digest of the banner_id string resource. That gives 32
            // bytes, so this is AES with a 256-bit key. Changing the resource text changes the
            // key, and the stored ciphertext then no longer decrypts.
            byte[] btkey = (getString(R.string.banner_id)).getBytes("UTF-8");
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            sha.update(btkey, 0, btkey.length);
            byte[] btkey16 = sha.digest();
            SecretKeySpec btk = new SecretKeySpec(btkey16, "AES");
            // "AES" alone leaves the mode and padding to the provider's default. The ciphertext
            // must have been made with that same default.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, btk);
            admobView.setAdUnitId(new String(cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT))));
            AdRequest adRequest = new AdRequest.Builder().build();
            admobView.loadAd(adRequest);
            adView.addView(admobView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Ten minutes is 600000 ms. The timer starts once per screen and is never cancelled here.
        // When it runs out, onFinish only clears timerActive, so the result screen opens at the
        // next showQuestion() call, not at the moment time ends.
        long milliseconds=600000; //menentukan durasi waktu dalam milidetik (alias 10 menit)
        //membuat timer dengan durasi 10 menit dan mengurangi waktu setiap detiknya
        new CountDownTimer(milliseconds, 1000) {

            public void onTick(long millisUntilFinished) {
                //ganti teks di timer menjadi format 00:00:00 (jam:menit:detik)
                //nilai waktu yang tersisa akan dipecah dan dibuat format
                //Menggunakan StringBuilder
                FormattedTextAppender.appendFormatted("%02d:%02d:%02d", new Object[]{
                            TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                            HourMinuteRemainder.remainingMinutesAfterHours(TimeUnit.MILLISECONDS, millisUntilFinished, TimeUnit.HOURS, TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)),
                            MinuteSecondRemainder.remainingSecondsAfterMinutes(TimeUnit.MILLISECONDS, millisUntilFinished, TimeUnit.MINUTES, TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished))
                        },
                        app.lesson.StringBuilderFactory
                                .create("")
                        ,
                        timerText
                );
            }
            //menjalankan aksi jika waktu sudah habis
            public void onFinish() {
                timerActive=0;
            }
        }.start();
        // The first call moves questionNumber from 0 to 1 and fills the screen before any answer
        // can be given.
        showQuestion(); //tampilkan fungsi showQuestion() (tampilkan soal)
        //ambil aksi dari tombol huruf A ketika ditekan
        optionAButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The answered flag lets each question be scored once. Later presses on any button
                // are ignored until showQuestion() resets it to 0. All four handlers follow the
                // same rule, so every accepted press adds exactly one to answeredCount and one to
                // either correctCount or wrongCount.
                if(answered==0) { //apakah soal belum dijawab
                    answered =1; //ganti nilai answered menjadi 1
                    answeredCount++; //ganti nilai answeredCount menjadi ++ (alias +1)
                    // answer is set by showQuestion(), which runs in onCreate before any listener
                    // is attached, so it is never null here. A value other than A to D matches no
                    // case and changes nothing but the counters above.
                    switch (answer) {
                        case "A":
                            correctCount++; //ganti nilai correctCount menjadi +1
                            playCorrectSound(); //Memainkan musik benar
                            /*tandai tombol yang dipilih sebagai jawaban benar*/
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            // Each correct answer adds pointsPerAnswer, so with 1 point each the
                            // score can reach at most 10.
                            score = score + pointsPerAnswer; //tambah skor jika benar
                            break;
                        case "B":
                            wrongCount++; //ganti nilai wrongCount menjadi +1
                            playWrongSound(); //memainkan musik salah
                            /*tandai tombol yang dipilih sebagai salah,
                            dan tombol jawaban benarnya sebagai benar*/
                            optionAButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            wrongCount++; //ganti nilai wrongCount menjadi +1
                            playWrongSound(); //memainkan musik salah
                            /*tandai tombol yang dipilih sebagai salah,
                            dan tombol jawaban benarnya sebagai benar*/
                            optionAButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrongCount++; //ganti nilai wrongCount menjadi +1
                            playWrongSound(); //memainkan musik salah
                            /*tandai tombol yang dipilih sebagai salah,
                            dan tombol jawaban benarnya sebagai benar*/
                            optionAButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        //ambil aksi dari tombol huruf B ketika ditekan
        optionBButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(answered==0) { //apakah soal belum dijawab
                    answered =1; //ganti nilai answered menjadi 1
                    answeredCount++; //ganti nilai answeredCount menjadi ++ (alias +1)
                    switch (answer) {
                        case "A":
                            wrongCount++; //ganti nilai wrongCount menjadi +1
                            playWrongSound(); //memainkan musik salah
                            /*tandai tombol yang dipilih sebagai salah,
                            dan tombol jawaban benarnya sebagai benar*/
                            optionBButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            correctCount++; //ganti nilai correctCount menjadi +1
                            playCorrectSound(); //Memainkan musik benar
                            /*tandai tombol yang dipilih sebagai jawaban benar*/
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerAnswer;
                            break;
                        case "C":
                            wrongCount++; //ganti nilai wrongCount menjadi +1
                            playWrongSound(); //memainkan musik salah
                            /*tandai tombol yang dipilih sebagai salah,
                            dan tombol jawaban benarnya sebagai benar*/
                            optionBButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrongCount++; //ganti nilai wrongCount menjadi +1
                            playWrongSound(); //memainkan musik salah
                            /*tandai tombol yang dipilih sebagai salah,
                            dan tombol jawaban benarnya sebagai benar*/
                            optionBButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        //ambil aksi dari tombol huruf C ketika ditekan
        optionCButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(answered==0) { //apakah soal belum dijawab
                    answered =1; //ganti nilai answered menjadi 1
                    answeredCount++; //ganti nilai answeredCount menjadi ++ (alias +1)
                    switch (answer) {
                        case "A":
                            wrongCount++; //ganti nilai wrongCount menjadi +1
                            playWrongSound(); //memainkan musik salah
                            /*tandai tombol yang dipilih sebagai salah,
                            dan tombol jawaban benarnya sebagai benar*/
                            optionCButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            wrongCount++; //ganti nilai wrongCount menjadi +1
                            playWrongSound(); //memainkan musik salah
                            /*tandai tombol yang dipilih sebagai salah,
                            dan tombol jawaban benarnya sebagai benar*/
                            optionCButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            correctCount++; //ganti nilai correctCount menjadi +1
                            playCorrectSound(); //Memainkan musik benar
                            /*tandai tombol yang dipilih sebagai jawaban benar*/
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerAnswer;
                            break;
                        case "D":
                            wrongCount++; //ganti nilai wrongCount menjadi +1
                            playWrongSound(); //memainkan musik salah
                            /*tandai tombol yang dipilih sebagai salah,
                            dan tombol jawaban benarnya sebagai benar*/
                            optionCButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        //ambil aksi dari tombol huruf D ketika ditekan
        optionDButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if(answered==0) { //apakah soal belum dijawab
                    answered =1; //ganti nilai answered menjadi 1
                    answeredCount++; //ganti nilai answeredCount menjadi ++ (alias +1)
                    switch (answer) {
                        case "A":
                            wrongCount++; //ganti nilai wrongCount menjadi +1
                            playWrongSound(); //memainkan musik salah
                            /*tandai tombol yang dipilih sebagai salah,
                            dan tombol jawaban benarnya sebagai benar*/
                            optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            wrongCount++; //ganti nilai wrongCount menjadi +1
                            playWrongSound(); //memainkan musik salah
                            /*tandai tombol yang dipilih sebagai salah,
                            dan tombol jawaban benarnya sebagai benar*/
                            optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            wrongCount++; //ganti nilai wrongCount menjadi +1
                            playWrongSound(); //memainkan musik salah
                            /*tandai tombol yang dipilih sebagai salah,
                            dan tombol jawaban benarnya sebagai benar*/
                            optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            correctCount++; //ganti nilai correctCount menjadi +1
                            playCorrectSound(); //Memainkan musik benar
                            /*tandai tombol yang dipilih sebagai jawaban benar*/
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerAnswer;
                            break;
                    }
                }
            }
        });


    }
    public void showQuestion() {
        // The number goes up on every call, and the bounds check below uses this new value.
        questionNumber++; //nilai questionNumber bertambah 1
        answered = 0;
        TextAppender.appendNumberAndText(
            app.lesson.StringBuilderFactory.create("No. ")
            ,
            questionNumber,
            "/10",
            numberText
        );
        // The points text shows the score gathered so far, before the next question is drawn.
        pointsText.setText(String.valueOf(score)); //perbarui nilai untuk poin yang didapatkan

        /*kondisi jika timerActive bernilai 1 (masih ada waktu tersisa)
        timerActive bisa menjadi 0 jika waktu habis, bisa menjadi
        1 jika masih ada waktu*/
        if(timerActive==1) {
            /*kondisi jika questionNumber yang ditampilkan masih kurang
            atau sama dengan panjangnya total list soal*/
            if (questionNumber <= questions.length) {
                //ganti teks pada textview berdasarkan list yang ada
                HtmlTextHelper.setHtmlText(questions[answeredCount], questionText);
                HtmlAppender.appendTrimmedHtml(optionATexts[answeredCount],
                        app.lesson.StringBuilderFactory
                        .create("A. ")
                        ,
                        optionAButton
                    )
                ;
                HtmlAppender.appendTrimmedHtml(optionBTexts[answeredCount],
                        app.lesson.StringBuilderFactory
                        .create("B. ")
                        ,
                        optionBButton
                    )
                ;
                HtmlAppender.appendTrimmedHtml(optionCTexts[answeredCount],
                        app.lesson.StringBuilderFactory
                        .create("C. ")
                        ,
                        optionCButton
                    )
                ;
                HtmlAppender.appendTrimmedHtml(optionDTexts[answeredCount],
                        app.lesson.StringBuilderFactory
                        .create("D. ")
                        ,
                        optionDButton
                    )
                ;
                //ganti teks pada jawaban berdasarkan list jawaban yang ada
                answer = answers[answeredCount].trim();
                //atur semua background pada tombol pilihan jawaban
                //menjadi background bulat bawaan
                optionAButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionBButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionCButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionDButton.setBackgroundResource(R.drawable.rounded_abcd);
            } else { //jika questionNumber > questions.length maka
                Intent i = new Intent(this, HasilLatihanActivity.class); //pindah aktivitas ke aktivitas hasil
                // The result screen reads the score as a String under this exact key. A change to
                // the key or the type must be made there too.
                i.putExtra("panduanbahasainggris.key_message", String.valueOf(score)); //kirim skor ke aktivitas hasil
                startActivity(i);
                // finish() removes this quiz from the back stack, so Back from the result screen
                // does not return to a finished quiz.
                finish();
            }
        } else {
            //toast notification (pesan popup singkat di layar)
            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
            Intent i=new Intent(this, HasilLatihanActivity.class); //ganti aktivitas ke aktivitas hasil
            i.putExtra("panduanbahasainggris.key_message", String.valueOf(score)); //kirim skor ke aktivitas hasil
            startActivity(i);
            finish();
        }
        //aktifkan semua tombol pilihan jawaban
        optionAButton.setEnabled(true);
        optionBButton.setEnabled(true);
        optionCButton.setEnabled(true);
        optionDButton.setEnabled(true);
    }

    //buat fungsi playCorrectSound() untuk memainkan suara jawaban benar
    public void playCorrectSound(){
        // MediaPlayer.create() gives an already prepared player, so start() can follow at once.
        // The volume is set after playback has begun.
        player = MediaPlayer.create(getBaseContext(), R.raw.benar);
        player.start();
        player.setVolume(0.5f, 0.5f);
        // The listener gets this activity, so whatever runs on completion can act on this screen.
        player.setOnCompletionListener(new Exercise21CompletionListener(this));
    }
    //buat fungsi playWrongSound() untuk memainkan suara jawaban salah
    public void playWrongSound(){
        player = MediaPlayer.create(getBaseContext(), R.raw.failed);
        player.start();
        player.setVolume(0.5f, 0.5f);
        // This uses a different listener class from the correct-answer sound. What each one does
        // after playback belongs to that class.
        player.setOnCompletionListener(new Exercise21CompletionListener2(this));
    }
}
