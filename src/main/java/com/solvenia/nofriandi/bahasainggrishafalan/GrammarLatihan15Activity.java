/*
 * Runs a timed ten-question exercise where each row of five parallel string arrays supplies a
 * prompt, four option labels and an answer key. onCreate binds the views, hides options C and D,
 * tries to add a banner ad whose unit id is decrypted at runtime, starts a ten-minute countdown,
 * shows the first question and wires one click handler per option. Each handler locks the
 * question, compares its letter with answerKey, updates the counters and score, recolours the
 * buttons and plays a sound. showNextQuestion advances questionIndex and either loads the next row
 * or, when the questions or the time are used up, opens HasilLatihanActivity with the score and
 * finishes.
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

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.lesson.GrammarLatihan15CompletionListener;
import app.lesson.GrammarLatihan15CompletionListener2;
import app.lesson.HourMinuteRemainder;
import app.lesson.FormattedTextAppender;
import app.lesson.HtmlAppender;
import app.lesson.HtmlTextHelper;
import app.lesson.MinuteSecondRemainder;
import app.lesson.StringBuilderFactory;
import app.lesson.TextAppender;

public class GrammarLatihan15Activity extends AppCompatActivity {
    /**
     * Counts questions answered so far, and it is also the row index showNextQuestion reads from
     * the question, choice and key arrays.
     */
    public int answeredCount = 0;
    /**
     * One-based number of the question on screen; it is raised before each display, so the first
     * call turns 0 into 1.
     */
    public int questionIndex = 0;
    // 1 while an answer has been given for the current question
    public int answerLocked = 0;
    /**
     * Raised only on a correct tap, and wrongCount only on a wrong one; a key outside A to D would
     * raise answeredCount alone.
     */
    public int correctCount = 0;
    public int wrongCount = 0;
    // 1 while the countdown is still running, 0 once it has finished
    public int timeRemaining = 1;
    public TextView questionText, numberText, scoreText, timerText;
    public Button optionAButton, optionBButton, optionCButton, optionDButton;
    /**
     * Prompts for each question, parallel by index with the four choice arrays and answerKeys; all
     * five must keep the same length, ten here, to match the "/10" label.
     */
    public String[] questions = {
            "\t..... pupils\t",
            "\t..... time\t",
            "\t..... money\t",
            "\t..... dollars\t",
            "\t..... milk\t",
            "\t..... children\t",
            "\t..... water\t",
            "\t..... fun\t",
            "\t..... dogs\t",
            "\t..... people\t",
    };
    public String[] choicesA = {
            "\tMuch\t",
            "\tMuch\t",
            "\tMuch\t",
            "\tMuch\t",
            "\tMuch\t",
            "\tMuch\t",
            "\tMuch\t",
            "\tMuch\t",
            "\tMuch\t",
            "\tMuch\t",
    };
    public String[] choicesB = {
            "\tMany\t",
            "\tMany\t",
            "\tMany\t",
            "\tMany\t",
            "\tMany\t",
            "\tMany\t",
            "\tMany\t",
            "\tMany\t",
            "\tMany\t",
            "\tMany\t",
    };
    /**
     * Holds labels for option C, which onCreate hides, so these entries are loaded into a button
     * that is never shown.
     */
    public String[] choicesC = {
            "\tB\t",
            "\tA\t",
            "\tA\t",
            "\tB\t",
            "\tA\t",
            "\tB\t",
            "\tA\t",
            "\tA\t",
            "\tB\t",
            "\tB\t",
    };
    public String[] choicesD = {
            "\tB\t",
            "\tA\t",
            "\tA\t",
            "\tB\t",
            "\tA\t",
            "\tB\t",
            "\tA\t",
            "\tA\t",
            "\tB\t",
            "\tB\t",
    };
    /**
     * Every key is padded with tabs and trimmed in showNextQuestion to a bare "A" or "B" before
     * the click handlers compare it as a switch label.
     */
    public String[] answerKeys = {
            "\tB\t",
            "\tA\t",
            "\tA\t",
            "\tB\t",
            "\tA\t",
            "\tB\t",
            "\tA\t",
            "\tA\t",
            "\tB\t",
            "\tB\t",
    };

    /**
     * At one point per correct answer, score stays equal to correctCount in this class.
     */
    public int pointsPerAnswer = 1;
    /**
     * Trimmed key of the current question, set by showNextQuestion before any listener exists, so
     * the switches never see it null.
     */
    public String answerKey;
    public int score = 0;
    public MediaPlayer mediaPlayer;

    private static final String AES_ALGORITHM = "AES";
    private static final String SHA_256_ALGORITHM = "SHA-256";
    private static final String BANNER_ID_CIPHERED = "SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO";

    @Override
    public void onBackPressed() {
        // Closes this screen after the shared back handling, so back leaves the exercise and the
        // countdown's final flag is not used.
        AppHelper.handleBack();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise01);

        questionText = findViewById(R.id.soal);
        timerText = findViewById(R.id.timer);
        optionAButton = findViewById(R.id.pilihanA);
        optionBButton = findViewById(R.id.pilihanB);
        optionCButton = findViewById(R.id.pilihanC);
        optionDButton = findViewById(R.id.pilihanD);
        // Only A and B remain visible, which fits keys that are only "A" or "B".
        optionCButton.setVisibility(View.GONE);
        optionDButton.setVisibility(View.GONE);

        scoreText = findViewById(R.id.poin);
        numberText = findViewById(R.id.nomor);

        // Any failure while building the ad, such as a missing resource, a wrong key or bad
        // padding, lands in the catch and is only printed, so the exercise still starts without a
        // banner.
        try {
            LinearLayout adLayout = findViewById(R.id.adView);
            AdView bannerAdView = new AdView(this);
            bannerAdView.setAdSize(AdSize.BANNER);

            // The ad unit id is stored AES-encrypted, keyed by the SHA-256 of the banner_id resource
            String plainBannerId = getString(R.string.banner_id);
            MessageDigest messageDigest = MessageDigest.getInstance(SHA_256_ALGORITHM);
            byte[] rawBannerId = plainBannerId.getBytes(StandardCharsets.UTF_8);
            messageDigest.update(rawBannerId, 0, rawBannerId.length);
            // SHA-256 gives 32 bytes, so the key spec is a 256-bit AES key.
            byte[] generatedKey = messageDigest.digest();
            SecretKeySpec secretKeySpec = new SecretKeySpec(generatedKey, AES_ALGORITHM);
            // A bare "AES" name leaves mode and padding to the provider's default.
            Cipher cipher = Cipher.getInstance(AES_ALGORITHM);
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            byte[] encodedData = Base64.decode(BANNER_ID_CIPHERED, Base64.DEFAULT);
            byte[] decodedData = cipher.doFinal(encodedData);
            // The decrypted bytes become a String through the platform default charset.
            bannerAdView.setAdUnitId(new String(decodedData));

            bannerAdView.loadAd(new AdRequest.Builder().build());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            adLayout.addView(bannerAdView, params);

        } catch (Exception e){
            e.printStackTrace();
        }

        // The countdown lasts 600000 ms (ten minutes) and ticks once per 1000 ms.
        new CountDownTimer(600000, 1000) {

            @Override
            public void onTick(long millis) {
                // For example, 125000 ms remaining has zero whole hours and is shown as hh:mm:ss
                // in this pattern; the minute and second fields come from helpers given the total
                // minutes and total seconds.
                String timerFormat = "%02d:%02d:%02d";
                Object[] timerParameters = new Object[]{
                        TimeUnit.MILLISECONDS.toHours(millis),
                        HourMinuteRemainder.remainingMinutesAfterHours(TimeUnit.MILLISECONDS, millis, TimeUnit.HOURS, TimeUnit.MILLISECONDS.toMinutes(millis)),
                        MinuteSecondRemainder.remainingSecondsAfterMinutes(TimeUnit.MILLISECONDS, millis, TimeUnit.MINUTES, TimeUnit.MILLISECONDS.toSeconds(millis))
                };
                FormattedTextAppender.appendFormatted(timerFormat, timerParameters, StringBuilderFactory.create(""), timerText);
            }

            @Override
            public void onFinish() {
                // Only changes the flag; the timeout screen appears at the next showNextQuestion
                // call, not when time runs out.
                timeRemaining = 0;
            }
        }.start();

        // Must run before a tap can happen, because it sets answerKey, which the switches read.
        showNextQuestion();
        optionAButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The lock lets only the first tap on any option count for a question;
                // showNextQuestion clears it again.
                if (answerLocked == 0) {
                    answerLocked = 1;
                    answeredCount++;

                    switch (answerKey) {
                        case "A":
                            correctCount++;
                            playCorrectSound();
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerAnswer;

                            break;
                        // Wrong pick: A is marked with the wrong drawable and the button holding
                        // the key is marked correct, so the player sees the right answer.
                        case "B":
                            wrongCount++;
                            playWrongSound();
                            optionAButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound();
                            optionAButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound();
                            optionAButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });


        optionBButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (answerLocked == 0) {
                    answerLocked = 1;
                    answeredCount++;

                    // Same scoring as option A with the roles swapped: only case "B" scores, and
                    // any other key marks B wrong and highlights the keyed button.
                    switch (answerKey) {
                        case "A":
                            wrongCount++;
                            playWrongSound();
                            optionBButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            correctCount++;
                            playCorrectSound();
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerAnswer;

                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound();
                            optionBButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound();
                            optionBButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        optionCButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (answerLocked == 0) {
                    answerLocked = 1;
                    answeredCount++;

                    // Matches the A and B handlers, though a C key never occurs while C is hidden
                    // and every key is A or B.
                    switch (answerKey) {
                        case "A":
                            wrongCount++;
                            playWrongSound();
                            optionCButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound();
                            optionCButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            correctCount++;
                            playCorrectSound();
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerAnswer;

                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound();
                            optionCButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });


        optionDButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (answerLocked == 0) {
                    answerLocked = 1;
                    answeredCount++;

                    // Wrong cases here set the correct button before the wrong one, unlike the
                    // other handlers; the order has no effect on the result.
                    switch (answerKey) {
                        case "A":
                            wrongCount++;
                            playWrongSound();
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound();
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound();
                            optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            correctCount++;
                            playCorrectSound();
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerAnswer;

                            break;
                    }
                }
            }
        });
    }

    /**
     * Advances one question and resets the lock, then picks one of three outcomes: show the next
     * row while time remains and questions are left, open results once questionIndex passes the
     * array length, or open results with a notice when the countdown has finished.
     */
    public void showNextQuestion() {
        Intent ihasil;
        questionIndex++;
        answerLocked = 0;
        // Writes "No. " plus the number plus "/10", for example "No. 3/10".
        TextAppender.appendNumberAndText(StringBuilderFactory.create("No. "), questionIndex, "/10", numberText);
        scoreText.setText(String.valueOf(score));
        if (timeRemaining == 1) {
            // With ten questions, indexes 1 to 10 show a row and 11 leads to the results screen.
            if (questionIndex <= questions.length) {
                // The row is picked by answeredCount, not questionIndex; with every earlier
                // question answered, the third call (questionIndex 3) reads row 2.
                HtmlTextHelper.setHtmlText(questions[answeredCount], questionText);
                HtmlAppender.appendTrimmedHtml(choicesA[answeredCount], StringBuilderFactory.create("A. "), optionAButton);
                HtmlAppender.appendTrimmedHtml(choicesB[answeredCount], StringBuilderFactory.create("B. "), optionBButton);
                HtmlAppender.appendTrimmedHtml(choicesC[answeredCount], StringBuilderFactory.create("C. "), optionCButton);
                HtmlAppender.appendTrimmedHtml(choicesD[answeredCount], StringBuilderFactory.create("D. "), optionDButton);

                answerKey = answerKeys[answeredCount].trim();
                // Every button goes back to the neutral drawable, clearing the correct and wrong
                // colours from the last answer.
                optionAButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionBButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionCButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionDButton.setBackgroundResource(R.drawable.rounded_abcd);
            } else {
                ihasil = new Intent(GrammarLatihan15Activity.this, HasilLatihanActivity.class);
                // The results screen receives the score as a decimal string under this extra key;
                // the timeout branch uses the same key.
                ihasil.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
                startActivity(ihasil);
                finish();

            }

        }else {
            // Time ran out: a long toast shows, then the same results hand-off as a finished run.
            Toast.makeText(this, "Waktu Habis",Toast.LENGTH_LONG).show();
            ihasil = new Intent(GrammarLatihan15Activity.this, HasilLatihanActivity.class);
            ihasil.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
            startActivity(ihasil);
            finish();
        }

        // Runs on every path, including after finish(), so all four buttons end enabled.
        optionAButton.setEnabled(true);
        optionBButton.setEnabled(true);
        optionCButton.setEnabled(true);
        optionDButton.setEnabled(true);
    }

    public void playCorrectSound() {
        // Each call creates a new player and stores it in mediaPlayer, replacing the reference to
        // any earlier one.
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.benar);
        mediaPlayer.start();
        // Half volume on both the left and right channel.
        mediaPlayer.setVolume(0.5f, 0.5f);
        // Each completion listener receives this activity, so it can act on the screen's state
        // once the sound ends.
        mediaPlayer.setOnCompletionListener(new GrammarLatihan15CompletionListener(this));
    }

    public void playWrongSound() {
        // Like playCorrectSound but with the failure clip and the second completion listener
        // class.
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.failed);
        mediaPlayer.start();
        mediaPlayer.setVolume(0.5f, 0.5f);
        mediaPlayer.setOnCompletionListener(new GrammarLatihan15CompletionListener2(this));
    }

}
