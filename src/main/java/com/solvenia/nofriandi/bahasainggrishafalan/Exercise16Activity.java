/*
 * A timed ten-question multiple-choice grammar quiz screen. onCreate binds the views, loads a
 * banner ad, starts a ten-minute countdown, shows the first question and attaches one grading
 * listener to each of the four answer buttons. The question, choice and key arrays are parallel
 * and read at questionIndex. The listeners grade against correctAnswer, which showQuestion sets.
 * They share the answered flag, the counters and score with showQuestion. When the questions run
 * out or the timer has finished, showQuestion opens HasilLatihanActivity with the score.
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

import app.lesson.Exercise16PlaybackCompletion;
import app.lesson.Exercise16PlaybackListener;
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

public class Exercise16Activity extends AppCompatActivity {
    /**
     * Bound in onCreate; the listeners and showQuestion need these to be set before they run.
     */
    public TextView questionText, numberText, timerText, scoreText;
    public Button buttonA, buttonB, buttonC, buttonD;
    public MediaPlayer mediaPlayer;
    /**
     * Index into the five parallel arrays. A click bumps it right after grading starts, so it
     * already points at the next question before showQuestion reads it.
     */
    public int questionIndex = 0;
    public String correctAnswer;
    /**
     * One-based number shown to the user. It is raised on each showQuestion call, so it runs one
     * ahead of questionIndex at display time.
     */
    public int questionNumber = 0;
    /**
     * answered is 0 while the current question is open and 1 once a button has been tapped. The
     * other two count right and wrong picks.
     */
    public int answered = 0, correctCount = 0, wrongCount = 0;
    // 1 while the countdown is running, 0 once it has finished
    public int timeRemaining = 1;
    /**
     * Every entry here and in the choice and key arrays is wrapped in tab characters. All five
     * arrays must keep the same length and order, because one questionIndex reads each of them.
     */
    public String[] questions = {
            "\tRenol wouldn’t have …. Football since 9 o’clock\t",
            "\tThey would have ……. His homework for a week on Friday\t",
            "\tThey would ……. English grammar for two years by the end of last month\t",
            "\tRona and her sisters would have ….. living at their new house by the end of this month last year\t",
            "\tShe …… been waiting for me for 3 hours at 10 pm yesterday, but she had gone at 9 pm\t",
            "\tI ….. have been listening to music for 15 minutes\t",
            "\tThey would ….. been working as a software programmer since 2014\t",
            "\tShe would have been …..  TV for about two hours by 9 o’clock\t",
            "\tEdy and Yona wouldn’t ……. Learning English since 11 o’clock\t",
            "\tThey wouldn’t ……. Learning since 7 o’clock\t",
    };
    public String[] choicesA = {
            "\tBeen playing\t",
            "\tDoing\t",
            "\tHad been learning\t",
            "\tBe\t",
            "\tWill\t",
            "\tWill\t",
            "\tHas\t",
            "\tTo watch\t",
            "\tHave\t",
            "\tHave\t",
    };
    public String[] choicesB = {
            "\tPlaying\t",
            "\tBeen doing\t",
            "\tHave been learning\t",
            "\tAre\t",
            "\tHave\t",
            "\tWould\t",
            "\tHad\t",
            "\tWatched\t",
            "\tHad be\t",
            "\tHad be\t",
    };
    public String[] choicesC = {
            "\tPlay\t",
            "\tBeen done\t",
            "\tBeen learning\t",
            "\tBeen\t",
            "\tWill have\t",
            "\tAm\t",
            "\tAre\t",
            "\tBe watching\t",
            "\tHas\t",
            "\tHas\t",
    };
    public String[] choicesD = {
            "\tBeen play\t",
            "\tDo\t",
            "\tLearning\t",
            "\tWere\t",
            "\tWould have\t",
            "\tWould be\t",
            "\tHave\t",
            "\tWatching\t",
            "\tHave been\t",
            "\tHave been\t",
    };
    /**
     * Letters are matched after trim(), so "\tA\t" becomes "A" for the switch cases in the
     * listeners. A key outside A–D matches no case, so the answer is neither counted nor scored.
     */
    public String[] answerKeys = {
            "\tA\t",
            "\tB\t",
            "\tB\t",
            "\tC\t",
            "\tD\t",
            "\tB\t",
            "\tD\t",
            "\tD\t",
            "\tD\t",
            "\tD\t",
    };
    /**
     * Added to score for each correct pick, so ten questions give a top score of 10.
     */
    public int pointsPerQuestion = 1;
    public int score = 0;

    /**
     * Calls AppHelper.handleBack() first, then closes this screen with finish().
     */
    @Override public void onBackPressed() {
        AppHelper.handleBack();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the activity_exercise01 layout, so the view ids below must exist in that layout.
        setContentView(R.layout.activity_exercise01);
        questionText    = findViewById(R.id.soal);
        timerText       = findViewById(R.id.timer);
        buttonA         = findViewById(R.id.pilihanA);
        buttonB         = findViewById(R.id.pilihanB);
        buttonC         = findViewById(R.id.pilihanC);
        buttonD         = findViewById(R.id.pilihanD);
        scoreText       = findViewById(R.id.poin);
        numberText      = findViewById(R.id.nomor);
        try {

            // The whole ad setup sits inside one try block. Any failure in lookup, hashing,
            // decryption or loading is printed and skipped, and the quiz still runs without a
            // banner.
            LinearLayout l = findViewById(R.id.adView);
            AdView bannerAdView = new AdView(this);
            bannerAdView.setAdSize(AdSize.BANNER);

            // The ad unit id is stored encrypted; the AES key is the SHA-256 hash of banner_id
            String k1 = getString(R.string.banner_id);
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = k1.getBytes("UTF-8");
            digest.update(bytes, 0, bytes.length);
            // SHA-256 gives 32 bytes, so the key passed to SecretKeySpec is a 256-bit AES key.
            byte[] key = digest.digest();
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            // A bare "AES" transformation leaves the mode and padding to the provider's default.
            // The stored ciphertext must have been made with those same settings.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            byte[] secretKeyEncoded = "SD7mnyPfdAymeq+maVEw+yKGDK+4kwrpn3ulAtGVDLHcFZzilwYm54XH3ncSmKTA".getBytes();
            // The constant is Base64 text. It is decoded to raw ciphertext bytes before
            // decryption.
            byte[] decodedSecretKey = Base64.decode(secretKeyEncoded, Base64.DEFAULT);

            byte[] decryptedBytes = cipher.doFinal(decodedSecretKey);

            // Built with the platform default charset and used as the banner's ad unit id.
            String fen = new String(decryptedBytes);
            bannerAdView.setAdUnitId(fen);
            AdRequest adRequest = new AdRequest.Builder().build();
            bannerAdView.loadAd(adRequest);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
            l.addView(bannerAdView, lp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs for 600000 ms (ten minutes) with a tick every 1000 ms. Each tick rewrites timerText
        // as HH:MM:SS.
        new CountDownTimer(600000, 1000) {
            public void onTick(long millisUntilFinished) {
                // For 125000 ms left, toHours gives 0, toMinutes gives 2 and toSeconds gives 125.
                // The helpers receive the raw milliseconds, a unit and those totals to produce the
                // values for the minute and second fields.
                FormattedTextAppender.appendFormatted("%02d:%02d:%02d",
                        new Object[]{
                                TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                                HourMinuteRemainder.remainingMinutesAfterHours(TimeUnit.MILLISECONDS, millisUntilFinished, TimeUnit.HOURS, TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)),
                                MinuteSecondRemainder.remainingSecondsAfterMinutes(TimeUnit.MILLISECONDS, millisUntilFinished, TimeUnit.MINUTES, TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished))},
                        app.lesson.StringBuilderFactory.create(""),
                        timerText);
            }

            public void onFinish() {
                // Only lowers the flag. The quiz ends on the next showQuestion call, which sees 0
                // and routes to the results.
                timeRemaining = 0;
            }
        }.start();
        // Must run before any click, because it sets correctAnswer. A switch on a null String
        // would throw.
        showQuestion();
        buttonA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first tap on a question is graded. Later taps on any button do nothing
                // until showQuestion resets answered to 0.
                if (answered == 0) {
                    answered = 1;
                    // Moving the index here does not change this grading, because correctAnswer
                    // was read for the old index in showQuestion.
                    questionIndex++;
                    switch (correctAnswer) {
                        case "A":
                            correctCount++;
                            playCorrectSound();
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerQuestion;
                            break;
                        case "B":
                            // On a wrong pick the tapped button gets rounded_salah and the keyed
                            // button gets rounded_benar, so the user sees both.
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
                    }
                }
            }
        });
        buttonB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;
                    switch (correctAnswer) {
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
                            score += pointsPerQuestion;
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
                    }
                }
            }
        });
        buttonC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;
                    switch (correctAnswer) {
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
                            score += pointsPerQuestion;
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound();
                            buttonC.setBackgroundResource(R.drawable.rounded_salah);
                            buttonD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });
        buttonD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same grading as the other three listeners, seen from button D. A correct pick
                // raises correctCount and score; any other key marks D wrong and highlights the
                // keyed button.
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;
                    switch (correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound();
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);
                            buttonD.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound();
                            buttonB.setBackgroundResource(R.drawable.rounded_benar);
                            buttonD.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound();
                            buttonD.setBackgroundResource(R.drawable.rounded_salah   );
                            buttonC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            correctCount++;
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
     * Loads the question at questionIndex, or ends the quiz. Trace: the first call makes
     * questionNumber 1 and shows index 0. After ten graded taps, questionIndex is 10 and the next
     * call makes questionNumber 11, which is above questions.length, so it goes to the results.
     */
    public void showQuestion() {
        questionNumber++;
        // Reopens grading for the question about to be shown.
        answered = 0;
        // The "/10" total is a fixed text, not derived from questions.length.
        TextAppender.appendNumberAndText(app.lesson.StringBuilderFactory.create("No. "), questionNumber, "/10", numberText);
        // Shows the score earned so far, before the next question is drawn.
        scoreText.setText(String.valueOf(score));
        // Timeout is checked first, so once the timer has finished no further question is shown,
        // even if some remain.
        if (timeRemaining == 1) {
            if (questionNumber <= questions.length) {
                HtmlTextHelper.setHtmlText(questions[questionIndex], questionText);
                HtmlAppender.appendTrimmedHtml(choicesA[questionIndex], app.lesson.StringBuilderFactory.create("A. "), buttonA);
                HtmlAppender.appendTrimmedHtml(choicesB[questionIndex], app.lesson.StringBuilderFactory.create("B. "), buttonB);
                HtmlAppender.appendTrimmedHtml(choicesC[questionIndex], app.lesson.StringBuilderFactory.create("C. "), buttonC);
                HtmlAppender.appendTrimmedHtml(choicesD[questionIndex], app.lesson.StringBuilderFactory.create("D. "), buttonD);
                correctAnswer = answerKeys[questionIndex].trim();
                // Every button is reset to the neutral background, clearing the marks left by the
                // last grading.
                buttonA.setBackgroundResource(R.drawable.rounded_abcd);
                buttonB.setBackgroundResource(R.drawable.rounded_abcd);
                buttonC.setBackgroundResource(R.drawable.rounded_abcd);
                buttonD.setBackgroundResource(R.drawable.rounded_abcd);
            } else {
                Intent intent = new Intent(Exercise16Activity.this, HasilLatihanActivity.class);
                // The results screen receives the score as a String under this extra key. The
                // timeout branch below uses the same key.
                intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
                startActivity(intent);
                finish();
            }
        } else {
            // Before going to the results, a long toast tells the user that time ran out.
            Toast.makeText(Exercise16Activity.this, "Waktu Habis", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(Exercise16Activity.this, HasilLatihanActivity.class);
            intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
            startActivity(intent);
            finish();
        }
        // Runs on every path, including after finish(), so all four buttons end up enabled.
        buttonA.setEnabled(true);
        buttonB.setEnabled(true);
        buttonC.setEnabled(true);
        buttonD.setEnabled(true);
    }

    /**
     * A new MediaPlayer is created for each sound, and the field then points to it in place of the
     * previous one. Volume is set to half on both channels.
     */
    public void playCorrectSound() {
        mediaPlayer = MediaPlayer.create(getBaseContext(),R.raw.benar);
        mediaPlayer.start();
        mediaPlayer.setVolume(0.5f, 0.5f);
        // The completion listener is given this activity, so it can act on the screen when the
        // sound ends.
        mediaPlayer.setOnCompletionListener(new Exercise16PlaybackListener(this));
    }

    /**
     * Same as playCorrectSound but plays R.raw.failed and attaches Exercise16PlaybackCompletion.
     */
    public void playWrongSound() {
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.failed);
        mediaPlayer.start();
        mediaPlayer.setVolume(0.5f, 0.5f);
        mediaPlayer.setOnCompletionListener(new Exercise16PlaybackCompletion(this));
    }
}
