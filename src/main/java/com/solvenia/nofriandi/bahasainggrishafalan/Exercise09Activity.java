/*
 * Runs a timed ten-question multiple-choice English exercise and shows a banner ad whose unit id
 * is decrypted at start-up. onCreate binds the views, loads the ad, starts a ten-minute countdown,
 * shows the first question through nextQuestion and gives each of the four answer buttons a click
 * listener. A click grades the choice against correctAnswer, updates the counters and score,
 * colours the buttons, plays a sound and advances questionIndex. The `answered` flag, reset only
 * in nextQuestion, lets just one click per question count. nextQuestion reads timeActive, set to 0
 * when the timer finishes, to choose between the next question and the result screen.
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

import app.lesson.HtmlAppender;
import app.lesson.Exercise09CompletionListener;
import app.lesson.FormattedTextAppender;
import app.lesson.HourMinuteRemainder;
import app.lesson.MinuteSecondRemainder;
import app.lesson.TextAppender;
import app.lesson.HtmlTextHelper;
import app.lesson.Exercise09CompletionListener2;

import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Exercise09Activity extends AppCompatActivity {
    /**
     * Question, timer and "No. n/10" views, bound in onCreate before anything writes to them.
     */
    public TextView questionText, timerText, numberLabel;
    /**
     * Array index of the question being shown; the click handlers advance it, and nextQuestion
     * only reads it.
     */
    public int questionIndex = 0;
    /**
     * One-based number of the question being shown, advanced by nextQuestion, so it stays one
     * ahead of questionIndex, for example number 3 with index 2.
     */
    public int questionNumber = 0;
    /**
     * Trimmed key letter of the current question, "A" to "D", which every click handler switches
     * on.
     */
    public String correctAnswer;
    /**
     * 0 while the current question is open, 1 once a choice has been graded; any further click is
     * ignored until nextQuestion resets it.
     */
    public int answered = 0;
    public int correctCount = 0;
    public int wrongCount = 0;
    /**
     * 1 while the countdown runs; onFinish sets it to 0, and only nextQuestion reads it, so an
     * expired timer takes effect on the next question change.
     */
    public int timeActive = 1;
    public Button buttonA, buttonB, buttonC, buttonD;
    /**
     * Holds the player from the latest sound call; each call replaces the reference with a new
     * player.
     */
    public MediaPlayer mediaPlayer;

    /**
     * Ten prompts, parallel by index with the four choice arrays and answerKeys; entries carry tab
     * padding.
     */
    public String questions[] = {	"	Don’t worry. I ….. help you	",
            "	I ……. Call back later.	",
            "	……. I help you to make dinner?	",
            "	When …… on holiday ?	",
            "	I promise I ……. Late	",
            "	You …….. love Ben’s new house	",
            "	I ……. Study French next year.	",
            "	In 2020 people ……. Buy more hybrid cars.	",
            "	Look at the clouds! It …… rain soon	",
            "	We …….. fly to Medan city in August.	"
    };

    /**
     * Text for button A; secondChoices to fourthChoices feed buttons B to D at the same index.
     */
    public String firstChoices[] = {	"	Will	",
            "	Will	",
            "	Shall	",
            "	Will you	",
            "	Will not be	",
            "	Will	",
            "	Will	",
            "	Will	",
            "	Will	",
            "	Will	"
    };

    public String secondChoices[] = {	"	Am going to	",
            "	Am going to	",
            "	Am	",
            "	Are you going	",
            "	Am not going to be	",
            "	Are going to	",
            "	Am going to	",
            "	Are going to	",
            "	Is going to	",
            "	Are going to	"
    };

    public String thirdChoices[] = {	"	Are	",
            "	Are	",
            "	Is	",
            "	you	",
            "	Are	",
            "	Is	",
            "	Are	",
            "	Is	",
            "	Are	",
            "	Am	"
    };

    public String fourthChoices[] = {	"	Is	",
            "	Is	",
            "	Are	",
            "	is you	",
            "	Is	",
            "	Am	",
            "	Is	",
            "	Am	",
            "	Am	",
            "	Is	"
    };

    /**
     * Key letters with tab padding, trimmed in nextQuestion before being compared with the plain
     * letters in the click handlers.
     */
    public String answerKeys[] = {	"	A	",
            "	A	",
            "	A	",
            "	A	",
            "	A	",
            "	A	",
            "	B	",
            "	A	",
            "	B	",
            "	B	"
    };
    /**
     * With one point per correct answer, totalScore always equals correctCount, so the maximum is
     * 10.
     */
    public int pointsPerAnswer = 1;
    public int totalScore = 0;
    public TextView scoreText;

    @Override
    public void onBackPressed() {
        // Hands off to the app-wide back handler, then closes this screen directly with finish.
        AppHelper.handleBack();
        finish();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise01);
        questionText = findViewById(R.id.soal);
        timerText = findViewById(R.id.timer);
        buttonA = findViewById(R.id.pilihanA);
        buttonB = findViewById(R.id.pilihanB);
        buttonC = findViewById(R.id.pilihanC);
        buttonD = findViewById(R.id.pilihanD);
        scoreText = findViewById(R.id.poin);
        numberLabel = findViewById(R.id.nomor);

        // Ad setup sits in a try block so any failure only prints a stack trace and the quiz still
        // runs without a banner.
        try{
            LinearLayout adLayout = findViewById(R.id.adView);
            AdView bannerAdView = new AdView(this);
            bannerAdView.setAdSize(AdSize.BANNER);
            String orig = getString(R.string.banner_id);

            // The ad unit id is stored encrypted; the key is the SHA-256 hash of the banner_id resource
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // SHA-256 yields 32 bytes, so the SecretKeySpec below is a 256-bit AES key.
            byte[] hash = digest.digest(orig.getBytes("UTF-8"));
            SecretKeySpec ks = new SecretKeySpec(hash, "AES");
            // A bare "AES" transformation leaves the mode and padding to the provider's defaults,
            // and the stored ciphertext must match them.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, ks);
            // Base64 flag 0 is the DEFAULT decoding; doFinal throws if the key or padding does not
            // match, which the catch absorbs.
            byte[] plainText = cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", 0));

            // Decodes the plaintext bytes with the platform default charset.
            String actual = new String(plainText);
            bannerAdView.setAdUnitId(actual);
            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            AdRequest adRequest = adRequestBuilder.build();
            bannerAdView.loadAd(adRequest);
            // Adds the banner at full width and its own height inside the adView container.
            adLayout.addView(bannerAdView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }catch (Exception ex){
            ex.printStackTrace();
        }

        // 600000 ms is ten minutes, ticking every 1000 ms; the timer is a local, so nothing here
        // keeps a reference to cancel it.
        CountDownTimer countDownTimer = new CountDownTimer(600000, 1000) {
            public void onTick(long millisUntilFinished) {
                // For 125000 ms left, toHours gives 0, toMinutes 2 and toSeconds 125; the two
                // helpers receive these totals along with the larger unit, and the results fill
                // the %02d:%02d:%02d pattern written into timerText.
                FormattedTextAppender.appendFormatted("%02d:%02d:%02d", new Object[]{TimeUnit.MILLISECONDS.toHours(millisUntilFinished), HourMinuteRemainder.remainingMinutesAfterHours(TimeUnit.MILLISECONDS, millisUntilFinished, TimeUnit.HOURS, TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)), MinuteSecondRemainder.remainingSecondsAfterMinutes(TimeUnit.MILLISECONDS, millisUntilFinished, TimeUnit.MINUTES, TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished))}, app.lesson.StringBuilderFactory.create(""), timerText);
            }

            public void onFinish() {
                timeActive = 0;
            }
        };
        // The timer starts before the first question is drawn, and nextQuestion needs timeActive
        // still 1 to show question 1.
        countDownTimer.start();
        // With questionNumber 0 and questionIndex 0, this call shows question 1 from index 0.
        nextQuestion();

        // Each of the four listeners follows the same pattern: on the first click for a question
        // it marks it answered, advances questionIndex and grades the button's own letter against
        // correctAnswer.
        buttonA.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex += 1;
                    // On a match it counts a correct answer, adds the points and gives this button
                    // the "benar" drawable; otherwise it counts a wrong answer, gives this button
                    // "salah" and puts "benar" on the keyed button.
                    switch (correctAnswer){
                        case "A":
                            correctCount += 1;
                            playCorrectSound();
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);
                            totalScore += pointsPerAnswer;
                            break;
                        case "B":
                            wrongCount += 1;
                            playWrongSound();
                            buttonA.setBackgroundResource(R.drawable.rounded_salah);
                            buttonB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            wrongCount += 1;
                            playWrongSound();
                            buttonA.setBackgroundResource(R.drawable.rounded_salah);
                            buttonC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrongCount += 1;
                            playWrongSound();
                            buttonA.setBackgroundResource(R.drawable.rounded_salah);
                            buttonD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        // A key outside A to D still marks the question answered and advances the
                        // index, but changes no count, score or sound.
                        default:
                            break;
                    }
                }
            }
        });
        // Same pattern as button A, with B as this button's letter.
        buttonB.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex += 1;
                    switch (correctAnswer){
                        case "A":
                            wrongCount += 1;
                            playWrongSound();
                            buttonB.setBackgroundResource(R.drawable.rounded_salah);
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            correctCount += 1;
                            playCorrectSound();
                            buttonB.setBackgroundResource(R.drawable.rounded_benar);
                            totalScore += pointsPerAnswer;
                            break;
                        case "C":
                            wrongCount += 1;
                            playWrongSound();
                            buttonB.setBackgroundResource(R.drawable.rounded_salah);
                            buttonC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrongCount += 1;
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
        // Same pattern, with C as this button's letter.
        buttonC.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex += 1;
                    switch (correctAnswer){
                        case "A":
                            wrongCount += 1;
                            playWrongSound();
                            buttonC.setBackgroundResource(R.drawable.rounded_salah);
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            wrongCount += 1;
                            playWrongSound();
                            buttonC.setBackgroundResource(R.drawable.rounded_salah);
                            buttonB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            correctCount += 1;
                            playCorrectSound();
                            buttonC.setBackgroundResource(R.drawable.rounded_benar);
                            totalScore += pointsPerAnswer;
                            break;
                        case "D":
                            wrongCount += 1;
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
        // Same pattern, with D as this button's letter; the two background calls here come in the
        // other order, which changes nothing on screen.
        buttonD.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex += 1;
                    switch (correctAnswer){
                        case "A":
                            wrongCount += 1;
                            playWrongSound();
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);
                            buttonD.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "B":
                            wrongCount += 1;
                            playWrongSound();
                            buttonB.setBackgroundResource(R.drawable.rounded_benar);
                            buttonD.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "C":
                            wrongCount += 1;
                            playWrongSound();
                            buttonD.setBackgroundResource(R.drawable.rounded_salah);
                            buttonC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            correctCount += 1;
                            playCorrectSound();
                            buttonD.setBackgroundResource(R.drawable.rounded_benar);
                            totalScore += pointsPerAnswer;
                            break;
                        default:
                            break;
                    }
                }
            }
        });

    }

    /**
     * Advances to the next question or ends the exercise. Label and score are refreshed first, so
     * they update even when the method goes on to the result screen.
     */
    public void nextQuestion(){
        questionNumber += 1;
        answered = 0;
        // Builds "No. " plus the number plus "/10" for the label; "/10" is fixed text and does not
        // follow questions.length.
        TextAppender.appendNumberAndText(app.lesson.StringBuilderFactory.create("No. "), questionNumber, "/10", numberLabel);
        scoreText.setText(String.valueOf(totalScore));
        // Time-out is checked first, so an expired timer ends the exercise even if questions
        // remain.
        if (timeActive == 1) {
            // After question 10 is answered, questionNumber becomes 11, which exceeds the 10
            // questions and leads to the result screen; while in range, questionIndex equals
            // questionNumber minus 1, so the array reads stay in bounds.
            if (questionNumber <= questions.length) {
                HtmlTextHelper.setHtmlText(questions[questionIndex], questionText);
                HtmlAppender.appendTrimmedHtml(firstChoices[questionIndex], app.lesson.StringBuilderFactory.create("A. "), buttonA);
                HtmlAppender.appendTrimmedHtml(secondChoices[questionIndex], app.lesson.StringBuilderFactory.create("B. "), buttonB);
                HtmlAppender.appendTrimmedHtml(thirdChoices[questionIndex], app.lesson.StringBuilderFactory.create("C. "), buttonC);
                HtmlAppender.appendTrimmedHtml(fourthChoices[questionIndex], app.lesson.StringBuilderFactory.create("D. "), buttonD);
                // Trimming removes the tab padding so the key matches the case labels "A" to "D".
                correctAnswer = (answerKeys[questionIndex].trim());
                // Resets all four buttons to the neutral drawable, clearing the colours left by
                // the previous answer.
                buttonA.setBackgroundResource(R.drawable.rounded_abcd);
                buttonB.setBackgroundResource(R.drawable.rounded_abcd);
                buttonC.setBackgroundResource(R.drawable.rounded_abcd);
                buttonD.setBackgroundResource(R.drawable.rounded_abcd);
            } else {
                Intent intent = new Intent(Exercise09Activity.this, HasilLatihanActivity.class);
                // Passes the score as a string under the key the result activity reads; finish
                // then removes this screen from the back stack.
                intent.putExtra("panduanbahasainggris.key_message", String.valueOf(totalScore));
                startActivity(intent);
                finish();
            }
        } else {
            // "Waktu Habis" is shown when the timer ran out before this question change; the score
            // so far is passed on the same way.
            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(Exercise09Activity.this, HasilLatihanActivity.class);
            intent.putExtra("panduanbahasainggris.key_message", String.valueOf(totalScore));
            startActivity(intent);
            finish();
        }
        // Runs on every path, including after finish has been called.
        buttonA.setEnabled(true);
        buttonB.setEnabled(true);
        buttonC.setEnabled(true);
        buttonD.setEnabled(true);
    }

    /**
     * Plays the "benar" sound at half volume on both channels, then attaches a completion listener
     * that is given this activity.
     */
    public void playCorrectSound() {
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.benar);
        mediaPlayer.start();
        mediaPlayer.setVolume(0.5F, 0.5F);
        mediaPlayer.setOnCompletionListener(new Exercise09CompletionListener(this));
    }

    /**
     * Same as playCorrectSound but with the "failed" sound and the second completion listener
     * class.
     */
    public void playWrongSound() {
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.failed);
        mediaPlayer.start();
        mediaPlayer.setVolume(0.5F, 0.5F);
        mediaPlayer.setOnCompletionListener(new Exercise09CompletionListener2(this));
    }
}
