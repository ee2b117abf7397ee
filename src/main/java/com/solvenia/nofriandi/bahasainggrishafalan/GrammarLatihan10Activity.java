/*
 * Runs a timed ten-question grammar quiz in which each question is answered with one of two
 * visible buttons, then sends the score to a results screen. onCreate binds the views, loads a
 * banner ad, starts a ten-minute countdown, shows the first question and attaches one click
 * handler to each choice button. Each handler takes only the first tap per question. It scores
 * that tap against answer, colours the chosen and correct buttons, plays a sound and advances
 * questionIndex. showNextQuestion reads the row at questionIndex from the parallel arrays, or
 * opens HasilLatihanActivity with poinTotal once every row is used or the countdown has cleared
 * timerStatus.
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

import app.lesson.GrammarLatihan10CompletionListener;
import app.lesson.GrammarLatihan10PlaybackCompletion;

import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class GrammarLatihan10Activity extends AppCompatActivity {

    /**
     * Shows the current question text. The four buttons below show the choices, and only A and B
     * stay visible.
     */
    public TextView soal;
    public TextView nomor;
    /**
     * Shows the remaining countdown time as hh:mm:ss, updated every second.
     */
    public TextView timer;
    public TextView poin;
    public Button pilihanA;
    public Button pilihanB;
    public Button pilihanC;
    public Button pilihanD;

    /**
     * Holds the most recent feedback sound; each new answer replaces the reference with a new
     * MediaPlayer.
     */
    public MediaPlayer player;

    // 1 once the current question has been answered
    public int answered = 0;
    /**
     * Zero-based row into the question arrays. Each click handler advances it as soon as an answer
     * is taken, so it already points at the next row before showNextQuestion runs.
     */
    public int questionIndex = 0;

    /**
     * Kept alongside poinTotal; only poinTotal is sent to the results screen.
     */
    public int correctCount = 0;
    public int wrongCount = 0;

    /**
     * One-based number of the question on screen. It runs one ahead of questionIndex between
     * answers: after the third answer, questionIndex is 3 and the next showNextQuestion call makes
     * questionNumber 4.
     */
    public int questionNumber = 0;
    /**
     * Parallel to option1 through option4 and kunci: entry i of each array belongs to the same
     * question, so all five arrays must keep the same length and order.
     */
    public String[] pertanyaan = {
            "\tI .... a car.\t",
            "\tJoe .... a new pen.\t",
            "\tAlex and Alvin .... 2 bags.\t",
            "\tMy mother .... a new house.\t",
            "\tYour parents .... 10 lamps.\t",
            "\tMy brother .... a pencil.\t",
            "\tI don't  .... a plane.\t",
            "\tToni doesn't .... a book.\t",
            "\tThey don't .... 3 pillows.\t",
            "\tWhat does Siti .... for lunch? She has some eggs.\t",
    };

    /**
     * Text for button A on every question. Tabs around each entry are removed by trim when shown.
     */
    public String[] option1 = {
            "\tHas\t",
            "\tHas\t",
            "\tHas\t",
            "\tHas\t",
            "\tHas\t",
            "\tHas\t",
            "\tHas\t",
            "\tHas\t",
            "\tHas\t",
            "\tHas\t",
    };

    public String[] option2 = {
            "\tHave\t",
            "\tHave\t",
            "\tHave\t",
            "\tHave\t",
            "\tHave\t",
            "\tHave\t",
            "\tHave\t",
            "\tHave\t",
            "\tHave\t",
            "\tHave\t",
    };

    /**
     * Text for buttons C and D, which onCreate hides, so these entries are never seen by the user.
     */
    public String[] option3 = {
            "\tB\t",
            "\tA\t",
            "\tB\t",
            "\tA\t",
            "\tB\t",
            "\tA\t",
            "\tB\t",
            "\tA\t",
            "\tB\t",
            "\tA\t",
    };

    public String[] option4 = {
            "\tB\t",
            "\tA\t",
            "\tB\t",
            "\tA\t",
            "\tB\t",
            "\tA\t",
            "\tB\t",
            "\tA\t",
            "\tB\t",
            "\tA\t",
    };

    /**
     * Answer key per question, as the letter of the correct button. Only A or B can be tapped, so
     * any entry here other than A or B could never be scored correct.
     */
    public String[] kunci = {
            "\tB\t",
            "\tA\t",
            "\tB\t",
            "\tA\t",
            "\tB\t",
            "\tA\t",
            "\tB\t",
            "\tB\t",
            "\tB\t",
            "\tB\t",
    };

    /**
     * Trimmed letter from kunci for the question on screen, matched by the click handlers' switch
     * cases. For "\tB\t" it is "B".
     */
    public String answer;

    // poin tiap soal benar
    public int poinTiap = 1;
    /**
     * Grows by poinTiap on each correct answer, so with ten questions and one point each it ranges
     * from 0 to 10.
     */
    public int poinTotal = 0;
    // 1 while time remains, 0 once the timer has finished
    public int timerStatus = 1;

    @Override
    public void onBackPressed() {
        // Pressing back calls AppHelper.handleBack and then closes the quiz without going to the
        // results screen.
        AppHelper.handleBack();

        finish();
    }

    /**
     * Builds the screen and starts the quiz. The first question must be shown before the click
     * handlers can be used, because their switch reads answer, which stays null until
     * showNextQuestion sets it.
     */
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

        // Only two choices exist for these questions, so buttons C and D are hidden and their
        // handlers cannot be reached by taps.
        pilihanC.setVisibility(View.GONE);
        pilihanD.setVisibility(View.GONE);
        poin = findViewById(R.id.poin);
        nomor = findViewById(R.id.nomor);

        try {
            // Banner ad
            LinearLayout layout = findViewById(R.id.adView);

            AdView bavAdView = new AdView(this);
            bavAdView.setAdSize(AdSize.BANNER);
            String bannerId = getString(R.string.banner_id);

            // The AES key is the SHA-256 hash of the banner_id string resource, which gives a
            // 32-byte key. The Base64 text below is decrypted with it, and the result becomes the
            // banner's ad unit id.
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] bannerBytes = bannerId.getBytes("UTF-8");
            digest.update(bannerBytes, 0, bannerBytes.length);
            byte[] key = digest.digest();
            SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);

            String originalText = "SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO";
            byte[] newByte = cipher.doFinal(Base64.decode(originalText, Base64.DEFAULT));
            String newText = new String(newByte);
            bavAdView.setAdUnitId(newText);

            bavAdView.loadAd(new AdRequest.Builder().build());
            layout.addView(bavAdView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            // Any failure while building the banner, such as a missing layout or a decryption
            // error, is only printed, so the quiz still starts without an ad.
            e.printStackTrace();
        }

        // Ten minutes in total (600000 ms), ticking once per second.
        new CountDownTimer(600000, 1000) {

            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into hours, minutes and seconds by removing the whole
                // larger units. For example, 599000 ms gives 0 hours, 9 minutes and 599 − 540 = 59
                // seconds, shown as 00:09:59.
                timer.setText("" + String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                                - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                                - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            // Only clears the flag. The quiz is not closed here; the time-up exit happens the next
            // time showNextQuestion runs.
            public void onFinish() {
                timerStatus = 0;

            }
        }.start();

        showNextQuestion();

        // Handles a tap on choice A. The answered flag ignores any further taps on any button
        // until showNextQuestion resets it.
        pilihanA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex = questionIndex + 1;

                    // When the key is A, the tap counts as correct and earns poinTiap. Otherwise A
                    // is marked wrong and the button for the keyed letter is marked correct, so
                    // the user sees the right answer.
                    switch (answer) {
                        case "A":
                            correctCount = correctCount + 1;
                            playCorrectSound();
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);

                            poinTotal = poinTotal + poinTiap;
                            break;
                        case "B":
                            wrongCount = wrongCount + 1;
                            playWrongSound();
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);

                            break;
                        case "C":
                            wrongCount = wrongCount + 1;
                            playWrongSound();
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);

                            break;
                        case "D":
                            wrongCount = wrongCount + 1;
                            playWrongSound();
                            pilihanA.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);

                            break;
                    }
                }
            }
        });
        // Same scheme as the A handler, with B as the chosen button: a correct tap when the key is
        // B, otherwise B turns red and the keyed button turns green.
        pilihanB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex = questionIndex + 1;
                    switch (answer) {
                        case "A":
                            wrongCount = wrongCount + 1;
                            playWrongSound();
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);

                            break;
                        case "B":
                            correctCount = correctCount + 1;
                            playCorrectSound();
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);

                            poinTotal = poinTotal + poinTiap;
                            break;
                        case "C":
                            wrongCount = wrongCount + 1;
                            playWrongSound();
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);

                            break;
                        case "D":
                            wrongCount = wrongCount + 1;
                            playWrongSound();
                            pilihanB.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);

                            break;
                    }
                }
            }
        });
        // Same scheme for the hidden button C. A tap here marks C and can score only when the key
        // is C.
        pilihanC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex = questionIndex + 1;
                    switch (answer) {
                        case "A":
                            wrongCount = wrongCount + 1;
                            playWrongSound();
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);

                            break;
                        case "B":
                            wrongCount = wrongCount + 1;
                            playWrongSound();
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);

                            break;
                        case "C":
                            correctCount = correctCount + 1;
                            playCorrectSound();
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);

                            poinTotal = poinTotal + poinTiap;
                            break;
                        case "D":
                            wrongCount = wrongCount + 1;
                            playWrongSound();
                            pilihanC.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);

                            break;
                    }
                }
            }
        });
        // Same scheme for the hidden button D. A tap here scores only when the key is D.
        pilihanD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex = questionIndex + 1;
                    switch (answer) {
                        case "A":
                            wrongCount = wrongCount + 1;
                            playWrongSound();
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanA.setBackgroundResource(R.drawable.rounded_benar);

                            break;
                        case "B":
                            wrongCount = wrongCount + 1;
                            playWrongSound();
                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanB.setBackgroundResource(R.drawable.rounded_benar);

                            break;
                        case "C":
                            wrongCount = wrongCount + 1;
                            playWrongSound();

                            pilihanD.setBackgroundResource(R.drawable.rounded_salah);
                            pilihanC.setBackgroundResource(R.drawable.rounded_benar);

                            break;
                        case "D":
                            correctCount = correctCount + 1;
                            playCorrectSound();
                            pilihanD.setBackgroundResource(R.drawable.rounded_benar);

                            poinTotal = poinTotal + poinTiap;
                            break;
                    }
                }
            }
        });
    }

    /**
     * Moves to the next question, or ends the quiz. The time check comes first, so an expired
     * timer ends the quiz even while questions remain.
     */
    public void showNextQuestion() {

        questionNumber++;
        answered = 0;

        // The total shown is fixed at 10 and does not follow the array length.
        nomor.setText("No. "+questionNumber+"/10");
        poin.setText(String.valueOf(poinTotal));

        if (timerStatus == 1) {
            // With ten rows, calls 1 to 10 read questionIndex 0 to 9. The eleventh call, made
            // after the tenth answer, has questionNumber 11 and goes to the results, so
            // questionIndex 10 is never read.
            if (questionNumber <= pertanyaan.length) {
                // Html.fromHtml turns the text into plain characters, and trim strips the
                // surrounding tabs.
                soal.setText(Html.fromHtml(pertanyaan[questionIndex]).toString().trim());
                pilihanA.setText(Html.fromHtml("A. " + option1[questionIndex]).toString().trim());
                pilihanB.setText(Html.fromHtml("B. " + option2[questionIndex]).toString().trim());
                pilihanC.setText(Html.fromHtml("C. " + option3[questionIndex]).toString().trim());
                pilihanD.setText(Html.fromHtml("D. " + option4[questionIndex]).toString().trim());
                answer = kunci[questionIndex].trim();


                // Clears the red and green marks left by the previous answer.
                pilihanA.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanB.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanC.setBackgroundResource(R.drawable.rounded_abcd);
                pilihanD.setBackgroundResource(R.drawable.rounded_abcd);
            } else {

                // All questions answered in time: hand the score to the results screen and close
                // the quiz, so the back button does not return here.
                Intent intent = new Intent(GrammarLatihan10Activity.this, HasilLatihanActivity.class);
                // The score travels as a decimal string under this key, for example "7".
                intent.putExtra("panduanbahasainggris.key_message", String.valueOf(poinTotal));
                startActivity(intent);

                finish();

            }
        } else {
            // Time is up: shows a notice, then exits the same way as a finished quiz, with the
            // points earned so far.
            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(GrammarLatihan10Activity.this, HasilLatihanActivity.class);
            intent.putExtra("panduanbahasainggris.key_message", String.valueOf(poinTotal));
            startActivity(intent);

            finish();
        }

        pilihanA.setEnabled(true);
        pilihanB.setEnabled(true);
        pilihanC.setEnabled(true);
        pilihanD.setEnabled(true);
    }

    /**
     * Plays the correct-answer sound at half volume and attaches a completion listener that
     * receives this activity.
     */
    public void playCorrectSound() {
        // player always holds the most recent sound.
        player = MediaPlayer.create(getBaseContext(), R.raw.benar);
        player.start();
        player.setVolume(0.5f, 0.5f);
        player.setOnCompletionListener(new GrammarLatihan10PlaybackCompletion(this));

    }

    /**
     * Plays the wrong-answer sound the same way, but with a different completion listener class,
     * which also receives this activity.
     */
    public void playWrongSound() {
        player = MediaPlayer.create(getBaseContext(), R.raw.failed);
        player.start();
        player.setVolume(0.5f, 0.5f);
        player.setOnCompletionListener(new GrammarLatihan10CompletionListener(this));

    }

}
