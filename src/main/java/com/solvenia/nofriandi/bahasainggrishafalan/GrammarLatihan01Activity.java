/*
 * Runs a timed ten-question multiple-choice grammar exercise. onCreate binds the views, tries to
 * add a banner ad, starts a ten-minute countdown and shows the first question, and each of the
 * four option buttons grades a tap against the current key. Progress lives in shared int fields:
 * questionIndex rises on each showQuestion call, while answeredCount rises on each graded tap and
 * is the index into the five parallel arrays. The answered flag lets a question be graded once
 * until showQuestion clears it. showQuestion hands the score to HasilLatihanActivity and finishes
 * once the questions run out or the countdown has set timeActive to 0.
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
import app.lesson.GrammarLatihan01CompletionListener;
import app.lesson.GrammarLatihan01CompletionListener2;
import app.lesson.HourMinuteRemainder;
import app.lesson.HtmlAppender;
import app.lesson.HtmlTextHelper;
import app.lesson.MinuteSecondRemainder;
import app.lesson.TextAppender;

public class GrammarLatihan01Activity extends AppCompatActivity {
    public TextView questionText, timerText, scoreText, questionNumberView;
    /**
     * answered is a 0/1 flag that blocks a second grading of the same question. timeActive stays 1
     * until the countdown's onFinish sets it to 0. correctCount and wrongCount are only
     * incremented here, never read.
     */
    public int answeredCount = 0, questionIndex = 0, answered = 0, correctCount = 0, wrongCount = 0, timeActive = 1;
    public MediaPlayer mediaPlayer ;
    /**
     * Set by showQuestion to the trimmed letter of the current key and read by all four click
     * handlers, so showQuestion must run before any button can be tapped.
     */
    public String correctAnswer;
    public Button optionAButton, optionBButton, optionCButton, optionDButton;
    /**
     * Element i of questions, the four option arrays and answerKeys all belong to question i, so
     * all six arrays must keep the same length and order. Their length of 10 must also match the
     * "/10" label and the end-of-quiz check in showQuestion.
     */
    public String[] questions = {
            "\tShe has a book. That is ..... book\t",
            "\tFather gives Budi a new bicycle. It is ..... bicycle\t",
            "\tShinta buys a computer. the computer is .....\t",
            "\tYou have a cute cat. The cat is .....\t",
            "\t..... have much money. Their money is Rp. 10.000.000,-\t",
            "\t...... has breakfast in the diningroom. She drinks a glass of juice.\t",
            "\tI have a dictionary. This dictionary is .....\t",
            "\tRudi is watching TV. \u2026.. mother is cooking\t",
            "\tThe children didn\u2019t come to \u2026.. friend\u2019s birthday party\t",
            "\tI have a cat \u2026\u2026 fur color is black and white. Its look like a cow \t"  };

    public String[] optionATexts = {
            "\tHer\t",
            "\tIts\t",
            "\tHer\t",
            "\tMine\t",
            "\tWe\t",
            "\tMother\t",
            "\tMine\t",
            "\tMy\t",
            "\tMy\t",
            "\tIts\t"   };

    public String[] optionBTexts = {
            "\tTheir\t",
            "\tHis\t",
            "\tHim\t",
            "\tTheirs\t",
            "\tShe\t",
            "\tFather\t",
            "\tYours\t",
            "\tYour\t",
            "\tTheir\t",
            "\tMy\t"    };

    public String[] optionCTexts = {
            "\tThem\t",
            "\tHim\t",
            "\tOur\t",
            "\tHis\t",
            "\tThey\t",
            "\tUncle\t",
            "\tHers\t",
            "\tHer\t",
            "\tHis\t",
            "\tHer\t"   };

    public String[] optionDTexts = {
            "\tOur \t",
            "\tHers \t",
            "\tHers\t",
            "\tYours\t",
            "\tHe \t",
            "\tGrandfather \t",
            "\tHis \t",
            "\tHis\t",
            "\tHer\t",
            "\tHis\t"     };
    /**
     * Each key is padded with tabs and trimmed before use. A key that trims to anything other than
     * A, B, C or D matches no case in the click switches, so a tap is counted as answered but
     * neither scored nor colored.
     */
    public String[] answerKeys = {
            "\tA\t",
            "\tB\t",
            "\tD\t",
            "\tD\t",
            "\tC\t",
            "\tA\t",
            "\tA\t",
            "\tD\t",
            "\tB\t",
            "\tA\t" };

    /**
     * Each correct tap adds pointsPerCorrect to score, so with the value 1 the score equals the
     * number of correct answers.
     */
    public int pointsPerCorrect = 1, score = 0;

    @Override
    public void onBackPressed() {
        // Back runs AppHelper.handleBack and then finishes without calling super. On this path
        // HasilLatihanActivity is not opened and the score is not passed on.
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
        scoreText = findViewById(R.id.poin);
        questionNumberView = findViewById(R.id.nomor);

        try {
            LinearLayout adLayout = findViewById(R.id.adView);
            AdView bannerAdView = new AdView(this);
            bannerAdView.setAdSize(AdSize.BANNER);
            // The ad unit id is stored AES-encrypted with a key derived from the banner_id resource.
            String bannerId = getString(R.string.banner_id);
            // Hashing the UTF-8 bytes of the banner_id string with SHA-256 always yields 32 bytes,
            // which SecretKeySpec uses as a 256-bit AES key.
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] bannerIdBytes = bannerId.getBytes("UTF-8");
            digest.update(bannerIdBytes, 0, bannerIdBytes.length);
            byte[] key = digest.digest();
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            // "AES" with no mode or padding takes the provider's default transformation. The
            // stored bytes decrypt only if they were produced with that same transformation and
            // key, otherwise doFinal throws.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            byte[] encryptedBytes = Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT);
            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
            // The decrypted bytes become the ad unit id through the platform default charset.
            bannerAdView.setAdUnitId(new String(decryptedBytes));
            AdRequest adRequest = new AdRequest.Builder().build();
            bannerAdView.loadAd(adRequest);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The banner is added to the layout only when every step above succeeded.
            adLayout.addView(bannerAdView, layoutParams);
        } catch (Exception e) {
            // Any failure here, from a missing algorithm to bad padding, is printed and swallowed.
            // The screen then runs without a banner and the quiz setup below still happens.
            e.printStackTrace();
        }

        // 600000 ms is ten minutes, with a tick every 1000 ms.
        new CountDownTimer(600000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The display is built from hours, minutes and seconds. For 599000 ms left,
                // toHours gives 0, toMinutes gives 9 and toSeconds gives 599. The minute and
                // second helpers get those totals along with the larger unit to take remainders
                // against, which gives 00:09:59.
                FormattedTextAppender.appendFormatted(
                        "%02d:%02d:%02d",
                        new Object[]{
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
                        },
                        new StringBuilder(""),
                        timerText
                );
            }

            @Override
            public void onFinish() {
                // This only flags the timeout. No screen change happens here, so the timeout takes
                // effect the next time showQuestion runs, and taps on the current question are
                // still graded meanwhile.
                timeActive = 0;
            }
        }.start();

        // The first call moves questionIndex to 1 and loads entry 0, and it sets correctAnswer
        // before the listeners below can fire.
        showQuestion();

        optionAButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Once a question is graded, later taps do nothing until showQuestion resets
                // answered to 0.
                if (answered == 0) {
                    answered = 1;
                    answeredCount++;

                    // The case that matches this button's letter is the correct path. It adds to
                    // the score and marks only this button. Every other case marks this button
                    // rounded_salah and the keyed button rounded_benar.
                    switch (correctAnswer) {
                        case "A":
                            correctCount++;
                            playCorrectSound();
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerCorrect;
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

        // Same grading as option A, with B as the correct letter.
        optionBButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    answeredCount++;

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
                            score = score + pointsPerCorrect;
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

        // Same grading as option A, with C as the correct letter.
        optionCButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    answeredCount++;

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
                            score = score + pointsPerCorrect;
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

        // Same grading as option A, with D as the correct letter.
        optionDButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    answeredCount++;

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
                            score = score + pointsPerCorrect;
                            break;
                    }
                }
            }
        });
    }

    /**
     * Advances to the next question, or ends the quiz. The number label and score text are updated
     * before the end checks, so they also refresh on the call that leaves the screen.
     */
    public void showQuestion() {
        questionIndex = questionIndex + 1;
        // Clearing the flag here is the only place the buttons become gradable again.
        answered = 0;

        StringBuilder builder = new StringBuilder();
        builder.append("No. ");
        // The builder already holds "No. ". The helper receives the 1-based index and the "/10"
        // suffix for the number view.
        TextAppender.appendNumberAndText(
                builder,
                questionIndex,
                "/10",
                questionNumberView
        );

        scoreText.setText(String.valueOf(score));

        Intent intent;
        // The timeout check comes first, so once the countdown has finished, the next call goes to
        // the result screen even if questions remain.
        if (timeActive == 1) {
            // With 10 questions, the calls that raise questionIndex to 1 through 10 show a
            // question, and the call that raises it to 11 ends the quiz.
            if (questionIndex <= questions.length) {
                // The arrays are indexed by answeredCount, not questionIndex. After the first
                // question has been answered once, answeredCount is 1 and questionIndex becomes 2,
                // so entry 1 is shown. The two stay in step only if each question is graded
                // exactly once before this method runs again.
                HtmlTextHelper.setHtmlText(questions[answeredCount], questionText);

                StringBuilder answerBuilder = new StringBuilder();
                answerBuilder.append("A. ");
                HtmlAppender.appendTrimmedHtml(optionATexts[answeredCount], answerBuilder, optionAButton);

                StringBuilder answerBuilder2 = new StringBuilder();
                answerBuilder2.append("B. ");
                HtmlAppender.appendTrimmedHtml(optionBTexts[answeredCount], answerBuilder2, optionBButton);

                StringBuilder answerBuilder3 = new StringBuilder();
                answerBuilder3.append("C. ");
                HtmlAppender.appendTrimmedHtml(optionCTexts[answeredCount], answerBuilder3, optionCButton);

                StringBuilder answerBuilder4 = new StringBuilder();
                answerBuilder4.append("D. ");
                HtmlAppender.appendTrimmedHtml(optionDTexts[answeredCount], answerBuilder4, optionDButton);

                // Trimming removes the tab padding. Without it the switch value would be "\tA\t"
                // and would match no case.
                correctAnswer = answerKeys[answeredCount].trim();

                // Clears the rounded_benar and rounded_salah marks left from grading the previous
                // question.
                optionAButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionBButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionCButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionDButton.setBackgroundResource(R.drawable.rounded_abcd);
            } else {
                intent = new Intent(this, HasilLatihanActivity.class);
                // The score goes as a decimal string under the same extra key on both exit paths.
                intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
                startActivity(intent);
                finish();
            }
        } else {
            // Only the timeout path shows this toast before opening the result screen.
            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
            intent = new Intent(this, HasilLatihanActivity.class);
            intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
            startActivity(intent);
            finish();
        }

        // All four buttons are enabled at the end of each call, whichever branch was taken.
        optionAButton.setEnabled(true);
        optionBButton.setEnabled(true);
        optionCButton.setEnabled(true);
        optionDButton.setEnabled(true);
    }

    /**
     * MediaPlayer.create returns its own prepared player. The completion listener is attached after start().
     */
    public void playCorrectSound() {
        // Each call creates a new player and overwrites the field, so the field only refers to the
        // most recent sound.
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.benar);
        mediaPlayer.start();
        // Volume is set to half on both channels after playback has started.
        mediaPlayer.setVolume(0.5f, 0.5f);
        // The listener gets this activity, so whatever it does on completion acts on this screen's
        // state.
        mediaPlayer.setOnCompletionListener(new GrammarLatihan01CompletionListener(this));
    }

    /**
     * Works the same way as playCorrectSound, but plays R.raw.failed and attaches
     * GrammarLatihan01CompletionListener2.
     */
    public void playWrongSound() {
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.failed);
        mediaPlayer.start();
        mediaPlayer.setVolume(0.5f, 0.5f);
        mediaPlayer.setOnCompletionListener(new GrammarLatihan01CompletionListener2(this));
    }

}
