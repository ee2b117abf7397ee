/*
 * Runs a timed ten-question grammar quiz in which each prompt is answered by picking option A or
 * B. showNextQuestion loads the current question into the shared views and resets the per-question
 * state. Each button listener scores the choice once, colours the chosen and correct buttons, and
 * plays a correct or wrong sound. A ten-minute CountDownTimer updates the clock and, when it ends,
 * clears timeActive. The next showNextQuestion call then opens the results screen, which it also
 * does once all ten questions are done.
 */
package com.solvenia.nofriandi.bahasainggrishafalan;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import app.lesson.StringBuilderFactory;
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
import app.lesson.GrammarLatihan16CompletionListener;
import app.lesson.GrammarLatihan16CompletionListener2;
import app.lesson.HourMinuteRemainder;
import app.lesson.HtmlAppender;
import app.lesson.HtmlTextHelper;
import app.lesson.MinuteSecondRemainder;
import app.lesson.TextAppender;

public class GrammarLatihan16Activity extends AppCompatActivity {
    /**
     * Bound in onCreate from activity_exercise01; every later method assumes these views are
     * non-null.
     */
    public TextView questionText, timerText, scoreText, questionNumberLabel;
    public Button optionAButton, optionBButton, optionCButton, optionDButton;

    public MediaPlayer mediaPlayer;

    /**
     * One-based count of questions shown, raised on every showNextQuestion call and compared
     * against the number of prompts to decide when the quiz ends.
     */
    public int questionNumber = 0;
    /**
     * Zero-based index into the question arrays, raised by the button listeners, not by
     * showNextQuestion. Each showNextQuestion after the first must follow exactly one answer, or
     * this index and questionNumber drift apart.
     */
    public int questionIndex = 0;
    /**
     * Trimmed answer letter for the current question, such as "B"; the listeners switch on it.
     */
    public String correctAnswer;

    /**
     * Flag where 0 means the current question still accepts a click and 1 means it has been
     * answered; only the first click per question is scored.
     */
    public int answered = 0;
    public int correctCount = 0;
    public int wrongCount = 0;

    /**
     * Set to 0 by the timer's onFinish. It is read only in showNextQuestion, so a timeout takes
     * effect when the next question would load.
     */
    public int timeActive = 1;

    /**
     * The five parallel arrays below are all indexed by questionIndex and hold ten entries each.
     * Their text is padded with tabs, which the appenders and the trim in showNextQuestion remove.
     */
    public String[] questionPrompts = {"\t..... sugar\t", "\t..... time\t",
            "\t..... houses\t", "\t..... cheese\t", "\t..... cars\t",
            "\t..... money\t", "\t..... children\t", "\t..... girls\t",
            "\t..... coffee\t", "\t..... hobbies\t"
    };
    public String[] optionATexts = {"\ta little\t", "\ta little\t", "\ta little\t", "\ta little\t", "\ta little\t", "\ta little\t",
            "\ta little\t", "\ta little\t", "\ta little\t", "\ta little\t"};
    public String[] optionBTexts = {"\ta few\t", "\ta few\t", "\ta few\t", "\ta few\t", "\ta few\t", "\ta few\t",
            "\ta few\t", "\ta few\t", "\ta few\t", "\ta few\t"};
    /**
     * The option C and D texts simply repeat the answer letters; those buttons are hidden in
     * onCreate, so only A and B are ever shown.
     */
    public String[] optionCTexts = {"\tA\t", "\tA\t", "\tB\t", "\tA\t", "\tB\t", "\tA\t", "\tB\t", "\tB\t", "\tA\t", "\tB\t"};
    public String[] optionDTexts = {"\tA\t", "\tA\t", "\tB\t", "\tA\t", "\tB\t", "\tA\t", "\tB\t", "\tB\t", "\tA\t", "\tB\t"};
    /**
     * Each entry is "A" or "B" once trimmed, matching the "a little" / "a few" options for the
     * prompt at the same index.
     */
    public String[] correctAnswers = {"\tA\t", "\tA\t", "\tB\t", "\tA\t", "\tB\t", "\tA\t", "\tB\t", "\tB\t", "\tA\t", "\tB\t"};

    /**
     * Added to score per correct answer; at 1, score always equals correctCount.
     */
    public int pointsPerCorrect = 1;
    public int score = 0;

    @Override
    public void onBackPressed() {
        // Leaves the quiz without opening the results screen.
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

        // Only two choices exist per question, so C and D stay hidden. Their listeners are still
        // registered below.
        optionCButton.setVisibility(View.GONE);
        optionDButton.setVisibility(View.GONE);

        scoreText = findViewById(R.id.poin);
        questionNumberLabel = findViewById(R.id.nomor);

        // Any failure while building or loading the banner is caught here, so the quiz still
        // starts, just without an ad.
        try {
            LinearLayout layout = findViewById(R.id.adView);

            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);

            String adUnitIdString = getString(R.string.banner_id);

            // The ad unit id is stored AES-encrypted with a key derived from the SHA-256 of banner_id.
            MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
            // The SHA-256 digest is always 32 bytes, so the resulting AES key is 256 bits long.
            sha256.update(adUnitIdString.getBytes("UTF-8"));
            byte[] aesKeyBytes = sha256.digest();
            SecretKeySpec aesKey = new SecretKeySpec(aesKeyBytes, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, aesKey);

            String encryptedAdUnitId = "SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO";
            byte[] decodedEncryptedAdUnitId = Base64.decode(encryptedAdUnitId, Base64.DEFAULT);
            // The Base64 text is decoded to ciphertext, decrypted, and the plaintext bytes are
            // turned into a String with the platform default charset.
            adView.setAdUnitId(new String(cipher.doFinal(decodedEncryptedAdUnitId)));

            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            // The banner fills the adView container's width and takes only the height it needs.
            layout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Ten-minute time limit for the exercise.
        new CountDownTimer(600000, 1000) {

            // Writes the remaining time as HH:MM:SS into timerText. Hours come straight from
            // toHours, and the two helpers get the total minutes and total seconds along with the
            // units involved. With 125000 ms left, the raw values are 0 hours, 2 minutes and 125
            // seconds.
            public void onTick(long millisUntilFinished) {
                StringBuilder builder = StringBuilderFactory.create("");
                FormattedTextAppender.appendFormatted("%02d:%02d:%02d", new Object[]{
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        HourMinuteRemainder.remainingMinutesAfterHours(
                                TimeUnit.MILLISECONDS,
                                millisUntilFinished,
                                TimeUnit.HOURS,
                                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                        ),
                        MinuteSecondRemainder.remainingSecondsAfterMinutes(
                                TimeUnit.MILLISECONDS,
                                millisUntilFinished,
                                TimeUnit.MINUTES,
                                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                        )
                }, builder, timerText);
            }

            public void onFinish() {
                timeActive = 0;
            }
        }.start();

        // Must run before the listeners can fire, because it sets correctAnswer; switching on a
        // null string would throw.
        showNextQuestion();

        optionAButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores further taps until showNextQuestion resets answered, so a double tap
                // cannot count twice.
                if (answered == 0) {
                    answered = 1;
                    // Advances the array index right away, so the next showNextQuestion reads the
                    // following question.
                    questionIndex++;
                    // When the choice is wrong, the chosen button is marked with rounded_salah and
                    // the correct one with rounded_benar; a right choice only marks itself.
                    switch (correctAnswer) {
                        case "A":
                            correctCount++;
                            playCorrectSound();
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerCorrect;
                            break;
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
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;
                    switch (correctAnswer) {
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
                            score += pointsPerCorrect;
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
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;
                    switch (correctAnswer) {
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
                            score += pointsPerCorrect;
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
            public void onClick(View v) {
                // The D listener follows the same rules as the others but is laid out differently,
                // as the notes below explain.
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;
                    switch (correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound();
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound();
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound();
                            optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            // Cases C and D, and any unexpected letter, return early and skip the
                            // line after the switch.
                            return;
                        case "D":
                            correctCount++;
                            playCorrectSound();
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerCorrect;
                            return;
                        default:
                            return;
                    }
                    // Reached only from cases A and B, which break out of the switch; it marks D
                    // as the wrong choice after the correct button has been coloured.
                    optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                }
            }
        });
    }

    /**
     * Loads the question at questionIndex, or ends the quiz by opening HasilLatihanActivity with
     * the score when time is up or all questions are used.
     */
    public void showNextQuestion() {
        // With ten prompts, calls one to ten show questions, and the eleventh call (questionNumber
        // 11) goes to the results screen.
        questionNumber++;
        answered = 0;

        // Shows the label as "No. " + questionNumber + "/10"; the total is fixed text, not taken
        // from the array length.
        TextAppender.appendNumberAndText(StringBuilderFactory.create("No. "), questionNumber, "/10", questionNumberLabel);
        // Updated before loading the question, so the score shown reflects all answers so far.
        scoreText.setText(String.valueOf(score));

        if (timeActive == 1) {
            // The timeout check comes first, so an expired timer wins even when questions remain.
            if (questionNumber <= questionPrompts.length) {

                // The prompt and option texts are set through HTML helpers, and each option gets
                // its letter prefix, such as "A. ".
                HtmlTextHelper.setHtmlText(questionPrompts[questionIndex], questionText);
                HtmlAppender.appendTrimmedHtml(optionATexts[questionIndex], StringBuilderFactory.create("A. "), optionAButton);
                HtmlAppender.appendTrimmedHtml(optionBTexts[questionIndex], StringBuilderFactory.create("B. "), optionBButton);
                HtmlAppender.appendTrimmedHtml(optionCTexts[questionIndex], StringBuilderFactory.create("C. "), optionCButton);
                HtmlAppender.appendTrimmedHtml(optionDTexts[questionIndex], StringBuilderFactory.create("D. "), optionDButton);

                // The trim turns "\tB\t" into "B", which the listeners' case labels need in order
                // to match.
                correctAnswer = correctAnswers[questionIndex].trim();

                // Clears the rounded_benar and rounded_salah colours left from the previous
                // answer.
                optionAButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionBButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionCButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionDButton.setBackgroundResource(R.drawable.rounded_abcd);
            } else {
                Intent intent = new Intent(GrammarLatihan16Activity.this, HasilLatihanActivity.class);
                // Both exit paths pass the score as a decimal string under this extra key.
                intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));

                startActivity(intent);

                // finish removes the quiz from the back stack, so Back from the results screen
                // does not return to it.
                finish();
            }
        } else {
            // Shows "Waktu Habis" as a long toast before opening the same results screen used
            // after the last question.
            Toast.makeText(GrammarLatihan16Activity.this, "Waktu Habis", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(GrammarLatihan16Activity.this, HasilLatihanActivity.class);
            intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
            startActivity(intent);

            finish();
        }

        // Runs on every path, including right after finish.
        optionAButton.setEnabled(true);
        optionBButton.setEnabled(true);
        optionCButton.setEnabled(true);
        optionDButton.setEnabled(true);
    }

    /**
     * Each call creates a new MediaPlayer for the benar sound and stores it in the shared
     * mediaPlayer field, replacing the earlier reference.
     */
    public void playCorrectSound() {
        mediaPlayer = MediaPlayer.create(getBaseContext(),R.raw.benar);
        mediaPlayer.start();
        // Applied after start, so it sets both channels to half volume on a player that is already
        // playing.
        mediaPlayer.setVolume(0.5f, 0.5f);
        // The listener receives this activity, so it can reach its state when playback ends.
        mediaPlayer.setOnCompletionListener(new GrammarLatihan16CompletionListener(this));
    }

    /**
     * Mirrors playCorrectSound with the failed sound and the second completion listener class.
     */
    public void playWrongSound() {
        mediaPlayer = MediaPlayer.create(getBaseContext(),R.raw.failed);
        mediaPlayer.start();
        mediaPlayer.setVolume(0.5f, 0.5f);
        mediaPlayer.setOnCompletionListener(new GrammarLatihan16CompletionListener2(this));
    }
}
