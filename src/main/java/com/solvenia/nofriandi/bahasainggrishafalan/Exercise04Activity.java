/*
 * Runs a ten-question multiple-choice quiz on one English tense, with a ten-minute countdown,
 * colour and sound feedback for each answer, and a banner ad. onCreate binds the views, loads the
 * ad, starts the timer, shows the first question and attaches one click handler to each option
 * button. Each question is read from five parallel arrays at questionIndex. A click scores the
 * choice against correctAnswer, advances questionIndex and locks further clicks through answered
 * until showQuestion runs again. showQuestion either fills the views for the next question or,
 * once the questions are used up or the timer has set timeRunning to 0, opens HasilLatihanActivity
 * with the score and finishes.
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

import app.lesson.Exercise04PlaybackCompletion;
import app.lesson.Exercise04PlaybackEndListener;
import app.lesson.FormattedTextAppender;
import app.lesson.HourMinuteRemainder;
import app.lesson.HtmlAppender;
import app.lesson.HtmlTextHelper;
import app.lesson.MinuteSecondRemainder;
import app.lesson.TextAppender;

public class Exercise04Activity extends AppCompatActivity {
    /**
     * Zero-based index into the parallel question arrays. Every accepted click increments it, so
     * it already points at the next question when showQuestion runs.
     */
    public int questionIndex = 0;

    /**
     * One-based number of the question on screen, incremented at the top of showQuestion. Trace:
     * the first call gives count 1 with index 0; after ten answers the index is 10, and the
     * eleventh call makes the count 11, which exceeds questions.length (10) and leads to the
     * results screen.
     */
    public int questionCount = 0;
    /**
     * One-shot lock. At 0 a click is scored; at 1 further clicks are ignored until showQuestion
     * resets it, so a quick double tap cannot score twice.
     */
    public int answered = 0;
    public int correctCount = 0;
    public int wrongCount = 0;
    public TextView timerView;
    /**
     * Only the timer's onFinish sets this to 0, and only showQuestion checks it. Expiry therefore
     * takes effect at the next showQuestion call rather than interrupting the question on screen.
     */
    public int timeRunning = 1;

    public MediaPlayer mediaPlayer;
    /**
     * Holds the current key as a bare letter after trim; each click handler switches on it.
     */
    public String correctAnswer;
    public Button optionAButton;
    public Button optionBButton;
    public Button optionCButton;
    public Button optionDButton;

    public TextView questionView;
    public TextView scoreView;
    public TextView questionNumberView;
    /**
     * Entry i of questions, the four option arrays and answerKeys together describe one question.
     * Adding or reordering a question means editing all six arrays at the same index. Each array
     * holds 10 entries, matching the "/10" in the number label.
     */
    public String[] questions = {
            "\tHe \u2026\u2026.. in this company since 1985\t",
            "\tBagaimana bentuk verb pada present perfect continuous tense ?\t",
            "\tHas Robert been painting the room?\t",
            "\tHas his brother been cooking in the kitchen?\t",
            "\tWhy is he so tired ? He \u2026\u2026 tennis for five hours.\t",
            "\tMary \u2026\u2026 in England since 2007\t",
            "\tI \u2026\u2026. For you since two o\u2019clock\t",
            "\tThe film \u2026\u2026. For ten minutes yet, but there\u2019s a commercial break already.\t",
            "\tHas she been talking on the phone ?\t",
            "\tI \u2026\u2026. Without electricity for two weeks.\t",

    };
    public String[] optionATexts = {
            "\tHas been working\t",
            "\tVerb 1\t",
            "\tNo, she has not\t",
            "\tYes, she is\t",
            "\tHas been play\t",
            "\tHas live\t",
            "\tHas been waiting\t",
            "\tHave been not running\t",
            "\tYes, she have\t",
            "\tHas been live\t",
    };
    public String[] optionBTexts = {
            "\tHas working\t",
            "\tVerb 1 + es/s\t",
            "\tYes, she has\t",
            "\tNo, she isn\u2019t\t",
            "\tHave been play\t",
            "\tHas been live\t",
            "\tHave been wait\t",
            "\tHave not been running\t",
            "\tYes, she haven\u2019t\t",
            "\tHave been living\t",
    };
    public String[] optionCTexts = {
            "\tHas been work\t",
            "\tVerb 3 + ing\t",
            "\tNo, he has not\t",
            "\tYes, he has\t",
            "\tHas been playing\t",
            "\tHas been living\t",
            "\tHas been wait\t",
            "\tHas been not running\t",
            "\tYes, she has\t",
            "\tHas been living\t",
    };
    public String[] optionDTexts = {
            "\tHave been working\t",
            "\tVerb 1 + ing\t",
            "\tYes, he is\t",
            "\tYes, he have\t",
            "\tHave been playing\t",
            "\tHave been living\t",
            "\tHave been waiting\t",
            "\tHas not been running\t",
            "\tYes, she hasn\u2019t\t",
            "\tHave been live\t",
    };

    /**
     * Keys carry the same tab padding as the texts, and showQuestion trims them before the switch.
     * Without the trim no case would match, and a click would lock the question with no score and
     * no colour feedback.
     */
    public String[] answerKeys = {
            "\tA\t",
            "\tD\t",
            "\tC\t",
            "\tC\t",
            "\tC\t",
            "\tC\t",
            "\tD\t",
            "\tD\t",
            "\tC\t",
            "\tB\t",
    };

    /**
     * Added to score for each correct click; score is what the results screen receives.
     */
    public int pointsPerQuestion = 1;
    public int score = 0;

    @Override
    public void onBackPressed() {
        // Hands off to AppHelper first, then closes this activity.
        AppHelper.handleBack();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise01);

        questionView = findViewById(R.id.soal);
        timerView = findViewById(R.id.timer);
        optionAButton = findViewById(R.id.pilihanA);
        optionBButton = findViewById(R.id.pilihanB);
        optionCButton = findViewById(R.id.pilihanC);
        optionDButton = findViewById(R.id.pilihanD);
        scoreView = findViewById(R.id.poin);
        questionNumberView = findViewById(R.id.nomor);

        // Any failure in the ad setup, such as a missing resource or a decryption error, is caught
        // and printed, so the quiz still runs without a banner.
        try {
            // Mengatur iklan banner
            LinearLayout layout = findViewById(R.id.adView);
            AdView adView = new AdView(this);
            AdSize adSize = AdSize.BANNER;
            adView.setAdSize(adSize);
            // The key comes from the banner_id string resource: its UTF-8 bytes are hashed with
            // SHA-256, and the 32-byte digest becomes the AES key.
            String chiper = getString(R.string.banner_id);
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(chiper.getBytes("UTF-8"), 0, chiper.getBytes("UTF-8").length);
            byte[] key = digest.digest();
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            // "AES" with no mode or padding uses the provider's default transformation. doFinal
            // decrypts the Base64-decoded constant, and the result, read as a String in the
            // platform charset, becomes the ad unit id.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            byte[] decryption = cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT));
            adView.setAdUnitId(new String(decryption));
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            // The banner fills the width of the adView container and wraps its own height.
            layout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }

        //waktu
        new CountDownTimer(10 * 60 * 1000, 1000) {
            // The timer counts down ten minutes (600000 ms) and ticks once a second. Each tick
            // rewrites timerView from the remaining milliseconds, waktu, using the HH:MM:SS
            // pattern.
            @Override
            public void onTick(long waktu) {
                StringBuilder builder = StringBuilderFactory.create("");
                Object[] parts = new Object[3];
                // Whole hours come from TimeUnit. For example, 125000 ms gives 0 hours, 2 total
                // minutes and 125 total seconds; the last two totals are passed to the helpers
                // that fill parts 1 and 2.
                parts[0] = TimeUnit.MILLISECONDS.toHours(waktu);
                parts[1] = HourMinuteRemainder.remainingMinutesAfterHours(TimeUnit.MILLISECONDS, waktu, TimeUnit.HOURS, TimeUnit.MILLISECONDS.toMinutes(waktu));
                parts[2] = MinuteSecondRemainder.remainingSecondsAfterMinutes(TimeUnit.MILLISECONDS, waktu, TimeUnit.MINUTES, TimeUnit.MILLISECONDS.toSeconds(waktu));
                // The three slots of parts fill the three %02d fields in order.
                FormattedTextAppender.appendFormatted("%02d:%02d:%02d", parts, builder, timerView);
            }

            @Override
            public void onFinish() {
                // Only flags the expiry; the quiz ends when showQuestion is next called.
                timeRunning = 0;
            }
        }.start();

        // Fills the first question at questionIndex 0 and sets correctAnswer, which the click
        // handlers below read.
        showQuestion();

        // All four handlers share one shape: accept the click only when answered is 0, lock,
        // advance questionIndex, then switch on correctAnswer. A right pick turns the tapped
        // button rounded_benar, plays the correct sound and adds pointsPerQuestion. A wrong pick
        // turns it rounded_salah, turns the right option rounded_benar and plays the failure
        // sound.
        optionAButton.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                
                if (answered == 0) {
                    answered = 1;
                    // Advanced on every accepted click, right or wrong, so the next showQuestion
                    // displays the following question.
                    questionIndex++;

                    switch (correctAnswer) {
                        case "A":
                            correctCount++;
                            playCorrectSound();
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            // Score changes only here and in the matching case of the other three
                            // handlers.
                            score = score + pointsPerQuestion;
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

        // Same logic as option A, with B as the tapped button.
        optionBButton.setOnClickListener(new Button.OnClickListener() {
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
                            score = score + pointsPerQuestion;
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
        // Same logic as option A, with C as the tapped button.
        optionCButton.setOnClickListener(new Button.OnClickListener() {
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
                            score = score + pointsPerQuestion;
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
        // Same logic as option A, with D as the tapped button.
        optionDButton.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View v) {
                
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;

                    switch (correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound();
                            optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound();
                            optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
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
                            score = score + pointsPerQuestion;
                            break;
                    }
                }
            }
        });
    }

    /**
     * Called once per question. It resets the answer lock and updates the labels, then checks
     * three outcomes in order: time up, questions left, or all questions done.
     */
    public void showQuestion() {
        Intent hasil;
        // Incremented before the bound check, so the eleventh call makes it 11 and falls through
        // to the results branch.
        questionCount++;
        answered = 0;

        // Builds the label from the prefix "No. ", the count and "/10".
        TextAppender.appendNumberAndText(StringBuilderFactory.create("No. "), questionCount, "/10", questionNumberView);
        scoreView.setText(String.valueOf(score));

        // Timer expiry is checked first, so it wins even when questions remain.
        if (timeRunning == 1) {
            if (questionCount <= questions.length) {
                // Indexed by questionIndex, not questionCount. The two stay one apart as long as
                // each call follows exactly one accepted click.
                HtmlTextHelper.setHtmlText(questions[questionIndex], questionView);

                HtmlAppender.appendTrimmedHtml(optionATexts[questionIndex], StringBuilderFactory.create("A. "), optionAButton);
                HtmlAppender.appendTrimmedHtml(optionBTexts[questionIndex], StringBuilderFactory.create("B. "), optionBButton);
                HtmlAppender.appendTrimmedHtml(optionCTexts[questionIndex], StringBuilderFactory.create("C. "), optionCButton);
                HtmlAppender.appendTrimmedHtml(optionDTexts[questionIndex], StringBuilderFactory.create("D. "), optionDButton);
                
                // trim strips the tab padding so that the switch sees "A" to "D".
                correctAnswer = answerKeys[questionIndex].trim();

                // Clears the right and wrong colours left over from the previous question's
                // feedback.
                optionAButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionBButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionCButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionDButton.setBackgroundResource(R.drawable.rounded_abcd);
            } else {
                // All questions used: passes the score as a string extra and finishes, so Back
                // does not return to the quiz.
                hasil = new Intent(Exercise04Activity.this, HasilLatihanActivity.class);
                hasil.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
                startActivity(hasil);
                finish();
            }
        } else {
            // The time-up path shows a toast and then makes the same hand-off to the results
            // screen.
            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
            hasil = new Intent(Exercise04Activity.this, HasilLatihanActivity.class);
            hasil.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
            startActivity(hasil);
            finish();
        }
        // Runs after every branch, including after finish() has been called.
        optionAButton.setEnabled(true);
        optionBButton.setEnabled(true);
        optionCButton.setEnabled(true);
        optionDButton.setEnabled(true);
    }

    //suara
    public void playCorrectSound() {
        // MediaPlayer.create returns its own prepared player.
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.benar);
        // Each call creates a new player and overwrites the field, so only the latest player is
        // referenced here. Volume is set to half on both channels after start.
        mediaPlayer.start();
        mediaPlayer.setVolume(0.5f, 0.5f);
        // The completion listener is handed this activity.
        mediaPlayer.setOnCompletionListener(new Exercise04PlaybackCompletion(this));

    }

    /**
     * Same steps as playCorrectSound, but with the failed sound and Exercise04PlaybackEndListener.
     */
    public void playWrongSound() {
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.failed);
        mediaPlayer.start();
        mediaPlayer.setVolume(0.5f, 0.5f);
        mediaPlayer.setOnCompletionListener(new Exercise04PlaybackEndListener(this));
    }

}
