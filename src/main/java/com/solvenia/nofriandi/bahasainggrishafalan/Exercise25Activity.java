/*
 * Runs a timed ten-question multiple-choice quiz on relative pronouns. Each question and its four
 * options come from parallel arrays, and a running score is kept. onCreate binds the views, tries
 * to add a banner ad whose unit id is decrypted at runtime, starts a ten-minute countdown, shows
 * the first question and wires the four answer buttons. A click compares the chosen letter with
 * answerKey, updates the counters and button colours, plays a sound and advances questionIndex.
 * showQuestion then renders the entry at that index, or opens HasilLatihanActivity with the score
 * once the questions run out or the timer has ended. The fields answered, questionIndex,
 * questionNumber and timeActive are shared by the timer, the click handlers and showQuestion.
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

import app.lesson.Exercise25CompletionListener;
import app.lesson.Exercise25CompletionListener2;
import app.lesson.HtmlTextHelper;
import app.lesson.HtmlAppender;

/**
 * All state lives in public fields, and the arrays questions, op1 to op4 and answers are parallel:
 * entry i of each belongs to question i, so every array must hold at least questions.length
 * entries.
 */
public class Exercise25Activity extends AppCompatActivity {

    public TextView questionText;
    public Button buttonA, buttonB, buttonC, buttonD;
    public TextView timerText;
    public TextView scoreText;
    public TextView numberText;
    /**
     * Zero-based position of the question to render; only the click handlers advance it, one step
     * per answered question.
     */
    public int questionIndex = 0;
    public String answerKey;
    /**
     * One-based counter shown to the user; showQuestion increments it on each call, so it stays
     * equal to questionIndex + 1 only while exactly one answer happens between calls.
     */
    public int questionNumber = 0;
    /**
     * Acts as a lock: 0 lets the next click count, 1 ignores further clicks until showQuestion
     * resets it, so a question can be scored once.
     */
    public int answered = 0;
    public int correctCount = 0;
    public int wrongCount = 0;
    /**
     * Starts at 1 and is set to 0 by the countdown's onFinish; showQuestion reads it to decide
     * between rendering and ending the quiz.
     */
    public int timeActive = 1;
    /**
     * Holds only the most recently created player; each sound call replaces the reference.
     */
    public MediaPlayer mediaPlayer;

    //Soalnya
    public String questions[] = {
            "	I talked to the girl .... car had broken down in front of the shop.	",
            "	Mr Richards, .... is a taxi driver, lives on the corner.	",
            "	I live in a house in Norwich .... is in East Anglia.	",
            "	This is the girl .... comes from Spain.	",
            "	That's Peter, the boy .... has just arrived at the airport.	",
            "	Thank you very much for your e-mail .... was very interesting.	",
            "	The man, .... father is a professor, forgot his umbrella.	",
            "	The children .... shouted in the street are not from our school.	",
            "	The car, .... driver is a young man, is from Ireland.	",
            "	What did you do with the money .... your mother lent you?	"
    };

    //Pilihan A
    public String op1[] = {
            "	Who	",
            "	Who	",
            "	Who	",
            "	Who	",
            "	Who	",
            "	Who	",
            "	Who	",
            "	Who	",
            "	Who	",
            "	Who	"
    };

    //Pilihan B
    public String op2[] = {
            "	Whom	",
            "	Whom	",
            "	Whom	",
            "	Whom	",
            "	Whom	",
            "	Whom	",
            "	whose 	",
            "	Whom	",
            "	Whom	",
            "	Whom	"
    };

    //Pilihan C
    public String op3[] = {
            "	Which	",
            "	Which	",
            "	Which	",
            "	Which	",
            "	Which	",
            "	Which	",
            "	Which	",
            "	Which	",
            "	whose	",
            "	Which	"
    };

    //Pilihan D
    public String op4[] = {
            "	whose	",
            "	whose	",
            "	whose	",
            "	whose	",
            "	whose	",
            "	whose	",
            "	Whom	",
            "	whose 	",
            "	Which	",
            "	whose	"
    };

    //Kunci Jawaban
    public String answers[] = {
            "	D	",
            "	A	",
            "	C	",
            "	A	",
            "	A	",
            "	C	",
            "	B	",
            "	A	",
            "	C	",
            "	C	"
    };
    /**
     * With one point per question, score always equals correctCount, so ten questions give at most
     * 10.
     */
    public int pointsPerQuestion = 1;
    public int score = 0;

    @Override
    public void onBackPressed() {
        // Leaves straight after AppHelper.handleBack(), without opening the results screen or
        // passing the score.
        AppHelper.handleBack();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must provide the ids soal, timer, pilihanA to pilihanD, poin, nomor and
        // adView; findViewById returns null for any that are missing.
        setContentView(R.layout.activity_exercise01);
        questionText = findViewById(R.id.soal);
        timerText = findViewById(R.id.timer);
        buttonA = findViewById(R.id.pilihanA);
        buttonB = findViewById(R.id.pilihanB);
        buttonC = findViewById(R.id.pilihanC);
        buttonD = findViewById(R.id.pilihanD);
        scoreText = findViewById(R.id.poin);
        numberText = findViewById(R.id.nomor);

            // The whole banner setup sits in one try so that any failure skips only the ad: a
            // missing view, an unavailable algorithm, a bad key or bad padding. The quiz itself
            // still starts.
            try {
                LinearLayout linearLayout= findViewById(R.id.adView);

                AdView bannerAdView = new AdView(this);
                bannerAdView.setAdSize(AdSize.BANNER);
                // The string resource serves as the passphrase for decrypting the ad unit id
                String keyAes = getString(R.string.banner_id);
                // Hashing the resource string with SHA-256 always yields 32 bytes, whatever the
                // string's length, which is a valid AES key size (AES-256).
                MessageDigest sha = MessageDigest.getInstance("SHA-256");

                // The bytes must come from UTF-8, since the key depends on the exact bytes hashed.
                byte[] key = keyAes.getBytes("UTF-8");
                sha.update(key, 0, key.length);

                byte[] digest = sha.digest();

                SecretKeySpec secretKeySpec = new SecretKeySpec(digest, "AES");
                Cipher cipher = Cipher.getInstance("AES");
                cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);

                // The Base64 text is decoded to raw ciphertext and decrypted with the derived key.
                // If the key does not match, doFinal throws and the catch below takes over.
                byte[] decordedValue = Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT);
                byte[] decValue = cipher.doFinal(decordedValue);

                // The plaintext bytes become the ad unit id using the platform default charset.
                String fbBannerPlacementIdDec = new String(decValue);
                bannerAdView.setAdUnitId(fbBannerPlacementIdDec);
                bannerAdView.loadAd((new AdRequest.Builder()).build());
                linearLayout.addView(bannerAdView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

            } catch (Exception ex) {
                // The error is only printed; the activity continues without a banner.
                ex.printStackTrace();
            }
        // 600000 ms gives a ten-minute limit with a tick every second.
        new CountDownTimer(600000,1000) {
            public void onFinish() {
                // Expiry does not leave the screen by itself; the time-up message and result
                // screen appear at the next showQuestion call.
                timeActive = 0;
            }

            public void onTick(long millisUntilFinished) {
                // Renders hours, minutes and seconds by subtracting the larger units. For example,
                // 125000 ms gives hours 0, minutes 2 - 0 = 2 and seconds 125 - 120 = 5, shown as
                // 00:02:05.
                timerText.setText(""
                        + String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours(millisUntilFinished), TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)), TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

        }.start();

        // Called before the listeners are set so that answerKey is filled before any click can
        // read it.
        showQuestion();

        // The four handlers are identical except for which button is "chosen". The clicked button
        // turns rounded_benar on a match, or rounded_salah with the correct button turning
        // rounded_benar.
        buttonA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guard makes repeated taps on the same question do nothing after the first.
                if (answered == 0){
                    answered = 1;
                    // The index advances on the click, not in showQuestion, so the next render
                    // shows the following entry.
                    questionIndex = questionIndex+1;
                    // answerKey was trimmed in showQuestion, so it equals exactly "A", "B", "C" or
                    // "D" for the keys given here.
                    switch (answerKey){
                        case "A":
                            correctCount++;
                            playCorrectSound();
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerQuestion;
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound();
                            buttonA.setBackgroundResource(R.drawable.rounded_salah);
                            buttonB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound();
                            buttonA.setBackgroundResource(R.drawable.rounded_salah);
                            buttonC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound();
                            buttonA.setBackgroundResource(R.drawable.rounded_salah);
                            buttonD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        // A key outside A to D still locks the question and advances the index,
                        // but changes no counter, colour or sound.
                        default:
                            break;
                    }

                }
            }
        });
        buttonB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered == 0){
                    answered = 1;
                    questionIndex = questionIndex+1;
                    switch (answerKey){
                        case "A":
                            wrongCount++;
                            playWrongSound();
                            buttonB.setBackgroundResource(R.drawable.rounded_salah);
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            correctCount++;
                            playCorrectSound();
                            buttonB.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerQuestion;
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound();
                            buttonB.setBackgroundResource(R.drawable.rounded_salah);
                            buttonC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound();
                            buttonB.setBackgroundResource(R.drawable.rounded_salah);
                            buttonD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        default:
                            break;
                    }

                }
            }
        });
        buttonC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered == 0){
                    answered = 1;
                    questionIndex = questionIndex+1;
                    switch (answerKey){
                        case "A":
                            wrongCount++;
                            playWrongSound();
                            buttonC.setBackgroundResource(R.drawable.rounded_salah);
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound();
                            buttonC.setBackgroundResource(R.drawable.rounded_salah);
                            buttonB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            correctCount++;
                            playCorrectSound();
                            buttonC.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerQuestion;
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound();
                            buttonC.setBackgroundResource(R.drawable.rounded_salah);
                            buttonD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        default:
                            break;
                    }

                }
            }
        });
        buttonD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered == 0){
                    answered = 1;
                    questionIndex = questionIndex+1;
                    switch (answerKey){
                        case "A":
                            wrongCount++;
                            playWrongSound();
                            buttonD.setBackgroundResource(R.drawable.rounded_salah);
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound();
                            buttonD.setBackgroundResource(R.drawable.rounded_salah);
                            buttonB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound();
                            buttonD.setBackgroundResource(R.drawable.rounded_salah);
                            buttonC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            correctCount++;
                            playCorrectSound();
                            buttonD.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerQuestion;
                            break;
                        default:
                            break;
                    }

                }
            }
        });
    }

    /**
     * Call order matters: each call consumes one question number, resets the answer lock and
     * either renders questions[questionIndex] or ends the quiz. Time is checked first, so an
     * expired timer ends the quiz even with questions left.
     */
    public void showQuestion() {
        questionNumber = questionNumber + 1;
        answered = 0;
        // The fixed "/10" matches the ten entries in questions; keep them equal if entries are
        // added or removed.
        numberText.setText("No. " + questionNumber + "/10");
        scoreText.setText(""+ score);
        if (timeActive == 1) {
            // Uses questionNumber as the bound. After the tenth answer, questionIndex is 10 and
            // questionNumber becomes 11, which exceeds the length and goes to the results branch.
            if (questionNumber <= questions.length) {
                HtmlTextHelper.setHtmlText(questions[questionIndex], questionText);
                HtmlAppender.appendTrimmedHtml(op1[questionIndex], new StringBuilder("A. "), buttonA);
                HtmlAppender.appendTrimmedHtml(op2[questionIndex], new StringBuilder("B. "), buttonB);
                HtmlAppender.appendTrimmedHtml(op3[questionIndex], new StringBuilder("C. "), buttonC);
                HtmlAppender.appendTrimmedHtml(op4[questionIndex], new StringBuilder("D. "), buttonD);
                // The answers entries carry tabs on both sides, so trim is required for the switch
                // cases in the click handlers to match.
                answerKey = answers[questionIndex].trim();
                // Restores the neutral background, because the previous answer left one or two
                // buttons coloured.
                buttonA.setBackgroundResource(R.drawable.rounded_abcd);
                buttonB.setBackgroundResource(R.drawable.rounded_abcd);
                buttonC.setBackgroundResource(R.drawable.rounded_abcd);
                buttonD.setBackgroundResource(R.drawable.rounded_abcd);
            }else {
                // The score travels as a String under the "panduanbahasainggris.key_message"
                // extra, and finish removes this quiz from the back stack.
                Intent intent = new Intent(this, HasilLatihanActivity.class);
                intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
                startActivity(intent);
                finish();
            }
        }else {
            // Same hand-off as the normal end, preceded by a long toast.
            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(this, HasilLatihanActivity.class);
            intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
            startActivity(intent);
            finish();
        }
        // Runs on every call, including the branches that have just called finish.
        buttonA.setEnabled(true);
        buttonB.setEnabled(true);
        buttonC.setEnabled(true);
        buttonD.setEnabled(true);
    }
    /**
     * Plays the correct-answer sound and hands this activity to an Exercise25CompletionListener,
     * which is notified when playback completes.
     */
    public void playCorrectSound() {
        // A new player is created on every answer.
        mediaPlayer = MediaPlayer.create(getBaseContext(),R.raw.benar);
        mediaPlayer.start();
        // The volume is set just after start, so it applies from the first audible moment in
        // practice, at half level on both channels.
        mediaPlayer.setVolume(0.5f,0.5f);
        mediaPlayer.setOnCompletionListener(new Exercise25CompletionListener(this));
    }

    /**
     * Mirrors playCorrectSound with the failed clip, but attaches Exercise25CompletionListener2
     * instead.
     */
    public void playWrongSound() {
        mediaPlayer = MediaPlayer.create(getBaseContext(),R.raw.failed);
        mediaPlayer.start();
        mediaPlayer.setVolume(0.5f,0.5f);
        mediaPlayer.setOnCompletionListener(new Exercise25CompletionListener2(this));
    }
}
