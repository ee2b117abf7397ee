/*
 * Runs a ten-item timed quiz in which each word must be classed as countable or uncountable, using
 * only the two visible answer buttons. onCreate wires the views, tries to attach a banner ad and
 * starts a ten-minute countdown, then calls showQuestion for the first item before it registers
 * the click handlers. Each click scores the answer against correct_answers, colours the buttons,
 * plays a sound and sets questionPending so that later clicks do nothing. showQuestion indexes the
 * parallel arrays with currentQuestion. When the items run out or timerOV has dropped to 0, it
 * sends the score to the results screen.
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

import app.lesson.FormattedTextAppender;
import app.lesson.GrammarLatihan08PlaybackCompletion;
import app.lesson.GrammarLatihan08PlaybackListener;
import app.lesson.HourMinuteRemainder;
import app.lesson.HtmlAppender;
import app.lesson.HtmlTextHelper;
import app.lesson.MinuteSecondRemainder;
import app.lesson.TextAppender;

public class GrammarLatihan08Activity extends AppCompatActivity {

    /**
     * Each question's word is wrapped in tab characters, and the helpers called in showQuestion
     * receive it untrimmed; all five arrays are parallel and hold ten entries, one per question.
     */
    public String[] words = {"\tair\t", "\tPen\t", "\tBook\t", "\tart\t", "\tcheese\t", "\tPencil\t", "\tcoffee\t", "\tflour\t", "\tTable\t", "\tfood\t"};

    public String[] optionATexts = {"\tCountable Nouns\t", "\tCountable Nouns\t", "\tCountable Nouns\t", "\tCountable Nouns\t", "\tCountable Nouns\t", "\tCountable Nouns\t", "\tCountable Nouns\t", "\tCountable Nouns\t", "\tCountable Nouns\t", "\tCountable Nouns\t"};
    public String[] optionBTexts = {"\tUncountable Nouns\t", "\tUncountable Nouns\t", "\tUncountable Nouns\t", "\tUncountable Nouns\t", "\tUncountable Nouns\t", "\tUncountable Nouns\t", "\tUncountable Nouns\t", "\tUncountable Nouns\t", "\tUncountable Nouns\t", "\tUncountable Nouns\t"};
    /**
     * The C and D texts are filled into buttons that onCreate hides, so players never see them.
     */
    public String[] optionCTexts = {"\tB\t", "\tA\t", "\tA\t", "\tB\t", "\tB\t", "\tA\t", "\tB\t", "\tB\t", "\tA\t", "\tB\t"};
    public String[] optionDTexts = {"\tB\t", "\tA\t", "\tA\t", "\tB\t", "\tB\t", "\tA\t", "\tB\t", "\tB\t", "\tA\t", "\tB\t"};


    /**
     * Answer keys are padded with tabs like the other arrays; showQuestion trims them so they
     * match the bare "A" to "D" labels in the click switches. With this data every key is "A" or
     * "B", matching the two visible buttons.
     */
    public String[] correctAnswers = {"\tB\t", "\tA\t", "\tA\t", "\tB\t", "\tB\t", "\tA\t", "\tB\t", "\tB\t", "\tA\t", "\tB\t"};

    public int pointsPerQuestion = 1;
    public int score = 0;
    /**
     * currentQuestion counts answered questions and is the array index for the next one; only the
     * click handlers advance it.
     */
    public int currentQuestion = 0;
    /**
     * questionNumber is the 1-based number shown to the player; only showQuestion advances it, so
     * it runs one ahead of currentQuestion.
     */
    public int questionNumber = 0;
    /**
     * A value of 0 means the shown question is still open; 1 locks it after the first click, so a
     * second tap cannot score twice.
     */
    public int questionPending = 0;
    public int correctAnswer = 0;
    public int wrongAnswer = 0;
    /**
     * The timer's onFinish sets this to 1 → 0, and showQuestion checks it to end the quiz.
     */
    public int timerOV = 1;


    public TextView questionText, timerTV, poin, nomor;
    public Button buttonA;
    public Button buttonB;
    public Button buttonC;
    public Button buttonD;
    public MediaPlayer mp;

    /**
     * Trimmed key of the question on screen, set in showQuestion. It must be non-null before any
     * click, because switching on a null String throws.
     */
    public String correct_answers;


    @Override
    public void onBackPressed() {
        // finish() closes the screen directly, without calling the superclass back handling.
        AppHelper.handleBack();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout provides four answer buttons, but this quiz only offers two choices.
        setContentView(R.layout.activity_exercise01);


        questionText = findViewById(R.id.soal);
        timerTV = findViewById(R.id.timer);

        buttonA = findViewById(R.id.pilihanA);
        buttonB = findViewById(R.id.pilihanB);
        buttonC = findViewById(R.id.pilihanC);
        buttonD = findViewById(R.id.pilihanD);

        // GONE hides the C and D buttons and also removes them from the layout, so the A and B
        // buttons fill the row.
        buttonC.setVisibility(View.GONE);
        buttonD.setVisibility(View.GONE);


        poin = findViewById(R.id.poin);
        nomor = findViewById(R.id.nomor);

//        Banner
        try {
            LinearLayout adLayout = findViewById(R.id.adView);
            AdView bannerAdView = new AdView(this);
            bannerAdView.setAdSize(AdSize.BANNER);

            // the ad unit id is stored AES-encrypted, keyed by the SHA-256 of banner_id
            String key = getString(R.string.banner_id);
            String plainText = key;
            // SHA-256 always yields 32 bytes, so the SecretKeySpec holds a 256-bit AES key derived
            // from the resource string.
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            byte[] textBytes = plainText.getBytes("UTF-8");
            sha.update(textBytes, 0, textBytes.length);
            byte[] aesKey = sha.digest();

            SecretKeySpec secretKey = new SecretKeySpec(aesKey, "AES");
            String decryptedText = null;
            // Plain "AES" lets the provider pick the default mode and padding, and decryption must
            // use the same ones that produced the ciphertext.
            Cipher aesCipher = Cipher.getInstance("AES");
            aesCipher.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] byteCipherText = Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT); //decoding the base64 ciphertext into bytes
            // If the key or padding does not match, doFinal throws; the catch below then skips the
            // banner, and the quiz is unaffected.
            byte[] bytePlainText = aesCipher.doFinal(byteCipherText);
            // Without a charset argument, the decrypted bytes are read using the platform default
            // charset.
            decryptedText = new String(bytePlainText);
            String b_id = decryptedText;
            bannerAdView.setAdUnitId(b_id);

            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            bannerAdView.loadAd(adRequest);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The banner joins the layout only after every decryption and setup step above has
            // succeeded.
            adLayout.addView(bannerAdView, params);

        } catch (Exception e) {
            // Any failure in the banner block is logged and swallowed, so the quiz still starts
            // without an ad.
            e.printStackTrace();
        }
//        Banner


        new CountDownTimer(600000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The format writes three two-digit fields. For example, with 125000 ms left,
                // toHours gives 0, toMinutes gives 2 and toSeconds gives 125. The minute and
                // second fields come from the remainder helpers.
                FormattedTextAppender.appendFormatted("%02d:%02d:%02d", new Object[]{
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        HourMinuteRemainder.remainingMinutesAfterHours(TimeUnit.MILLISECONDS, millisUntilFinished, TimeUnit.HOURS, TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)),
                        MinuteSecondRemainder.remainingSecondsAfterMinutes(TimeUnit.MILLISECONDS, millisUntilFinished, TimeUnit.MINUTES, TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished))
                }, new StringBuilder(""), timerTV);


            }

            @Override
            public void onFinish() {
                // Running out of time does not close the screen right away; the change takes
                // effect the next time showQuestion runs.
                timerOV = 0;

            }
        }.start();

        // This runs before the listeners are registered, so correct_answers is already set when
        // the first click arrives.
        showQuestion();


        //// Oklik jawaban
        buttonA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This gate accepts only the first answer for each question until showQuestion
                // reopens it.
                if (questionPending == 0) {
                    questionPending = 1;
                    // The index is advanced as soon as the answer is taken, so the next
                    // showQuestion shows the following item.
                    currentQuestion++;
                    // Each case compares the key with this button's letter. A match scores a
                    // point; a mismatch marks this button wrong and highlights the correct one.
                    switch (correct_answers) {

                        case "A":
                            correctAnswer++;
                            playCorrectSound();
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerQuestion;
                            break;

                        case "B":
                            wrongAnswer++;
                            playWrongSound();
                            buttonA.setBackgroundResource(R.drawable.rounded_salah);
                            // On a wrong answer, the correct button is also coloured, so the
                            // player sees the right choice.
                            buttonB.setBackgroundResource(R.drawable.rounded_benar);

                            break;

                        case "C":
                            wrongAnswer++;
                            playWrongSound();
                            buttonA.setBackgroundResource(R.drawable.rounded_salah);
                            buttonC.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "D":
                            wrongAnswer++;
                            playWrongSound();
                            buttonA.setBackgroundResource(R.drawable.rounded_salah);
                            buttonD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }

        });


        // This handler mirrors button A's, with B treated as the chosen button.
        buttonB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (questionPending == 0) {
                    questionPending = 1;
                    currentQuestion++;
                    switch (correct_answers) {

                        case "A":
                            wrongAnswer++;
                            playWrongSound();
                            buttonB.setBackgroundResource(R.drawable.rounded_salah);
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);

                            break;

                        case "B":
                            correctAnswer++;
                            playCorrectSound();
                            buttonB.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerQuestion;
                            break;

                        case "C":
                            wrongAnswer++;
                            playWrongSound();
                            buttonB.setBackgroundResource(R.drawable.rounded_salah);
                            buttonC.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "D":
                            wrongAnswer++;
                            playWrongSound();
                            buttonB.setBackgroundResource(R.drawable.rounded_salah);
                            buttonD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // This handler has the same logic with C as the chosen button; the button is hidden, so it
        // only fires if made visible.
        buttonC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (questionPending == 0) {
                    questionPending = 1;
                    currentQuestion++;
                    switch (correct_answers) {

                        case "A":
                            wrongAnswer++;
                            playWrongSound();
                            buttonC.setBackgroundResource(R.drawable.rounded_salah);
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);

                            break;

                        case "B":
                            wrongAnswer++;
                            playWrongSound();
                            buttonC.setBackgroundResource(R.drawable.rounded_salah);
                            buttonB.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "C":
                            correctAnswer++;
                            playCorrectSound();
                            buttonC.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerQuestion;
                            break;

                        case "D":
                            wrongAnswer++;
                            playWrongSound();
                            buttonC.setBackgroundResource(R.drawable.rounded_salah);
                            buttonD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // This handler has the same logic with D as the chosen button; it is hidden in the same
        // way as C.
        buttonD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (questionPending == 0) {
                    questionPending = 1;
                    currentQuestion++;
                    switch (correct_answers) {

                        case "A":
                            wrongAnswer++;
                            playWrongSound();
                            buttonD.setBackgroundResource(R.drawable.rounded_salah);
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);

                            break;

                        case "B":
                            wrongAnswer++;
                            playWrongSound();
                            buttonD.setBackgroundResource(R.drawable.rounded_salah);
                            buttonB.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "C":
                            wrongAnswer++;
                            playWrongSound();
                            buttonD.setBackgroundResource(R.drawable.rounded_salah);
                            buttonC.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "D":
                            correctAnswer++;
                            playCorrectSound();
                            buttonD.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerQuestion;
                            break;
                    }
                }
            }
        });
    }

    /**
     * Advances the visible number, reopens answering and refreshes the score. It then shows the
     * next item or, once the items or the time are used up, hands the score to the results screen.
     */
    public void showQuestion() {
        questionNumber = questionNumber + 1;
        questionPending = 0;

        // The text is built from "No. ", the current number and "/10". The total is fixed text, so
        // it must be changed if the arrays change length.
        TextAppender.appendNumberAndText(new StringBuilder("No. "), questionNumber, "/10", nomor);

        String scoretxt = "" + score;
        poin.setText(scoretxt);

        // The timer check comes before the item check, so when time runs out the player gets the
        // results even if items remain.
        if (timerOV == 1) {
            // On the first call, questionNumber is 1 and the index is 0. After ten answers,
            // currentQuestion is 10 and questionNumber becomes 11, which is greater than
            // words.length (10), so the quiz ends instead of indexing past the arrays.
            if (questionNumber <= words.length) {
                HtmlTextHelper.setHtmlText(words[currentQuestion], questionText);
                HtmlAppender.appendTrimmedHtml(optionATexts[currentQuestion], new StringBuilder("A. "), buttonA);
                HtmlAppender.appendTrimmedHtml(optionBTexts[currentQuestion], new StringBuilder("B. "), buttonB);
                HtmlAppender.appendTrimmedHtml(optionCTexts[currentQuestion], new StringBuilder("C. "), buttonC);
                HtmlAppender.appendTrimmedHtml(optionDTexts[currentQuestion], new StringBuilder("D. "), buttonD);

                // Trimming strips the tab padding, so "\tB\t" becomes "B" and matches a switch
                // case.
                correct_answers = correctAnswers[currentQuestion].trim();
                // Resets every button to the neutral background, clearing the right and wrong
                // colours left by the previous answer.
                buttonA.setBackgroundResource(R.drawable.rounded_abcd);
                buttonB.setBackgroundResource(R.drawable.rounded_abcd);
                buttonC.setBackgroundResource(R.drawable.rounded_abcd);
                buttonD.setBackgroundResource(R.drawable.rounded_abcd);
            } else {
                final Intent intent = new Intent(this, HasilLatihanActivity.class);
                String pesan = String.valueOf(score);
                // The score travels as a String under this exact key, and the results activity
                // must read it with the same key.
                intent.putExtra("panduanbahasainggris.key_message", pesan);
                startActivity(intent);
                finish();

            }
        } else {
            // The time-out path sends the score to the results screen just as the completed path
            // does, adding a toast that says the time is up.
            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
            final Intent intent = new Intent(this, HasilLatihanActivity.class);
            String pesan = String.valueOf(score);
            intent.putExtra("panduanbahasainggris.key_message", pesan);
            startActivity(intent);
            finish();
        }

        // These lines run on every path, including right after finish() has been requested.
        buttonA.setEnabled(true);
        buttonB.setEnabled(true);
        buttonC.setEnabled(true);
        buttonD.setEnabled(true);


    }

    //    Nada Benar
    public void playCorrectSound() {
        // A new player is created on every call and replaces the reference in mp. create returns
        // null if the resource cannot be prepared.
        mp = MediaPlayer.create(getBaseContext(), R.raw.benar);
        mp.start();
        mp.setVolume(0.5f, 0.5f);
        // The listener receives this activity, so it can act on the quiz once the sound ends.
        mp.setOnCompletionListener(new GrammarLatihan08PlaybackListener(this));
    }

    //    Nada Salah
    public void playWrongSound() {
        // Mirrors playCorrectSound, but uses the failure sound and a different completion listener
        // class.
        mp = MediaPlayer.create(getBaseContext(), R.raw.failed);
        mp.start();
        mp.setVolume(0.5f, 0.5f);
        mp.setOnCompletionListener(new GrammarLatihan08PlaybackCompletion(this));
    }


}
