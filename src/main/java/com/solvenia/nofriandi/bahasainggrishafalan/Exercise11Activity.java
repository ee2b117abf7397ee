/*
 * Runs a timed ten-question multiple-choice English grammar quiz with a banner ad above it.
 * onCreate binds the views, loads the ad, starts a ten-minute countdown, shows the first question
 * and wires four answer buttons. Each button's handler grades the pick against currentAnswer,
 * marks the buttons, updates the counters and plays a sound. showNextQuestion reads the parallel
 * question, option and answer arrays at questionIndex. Once the questions run out or timeRunning
 * drops to 0, it opens HasilLatihanActivity with the score and closes this screen.
 */
package com.solvenia.nofriandi.bahasainggrishafalan;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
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

import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.lesson.Exercise11CompletionListener;
import app.lesson.Exercise11ReplayCompletionListener;
import app.lesson.FormattedTextAppender;
import app.lesson.HourMinuteRemainder;
import app.lesson.HtmlAppender;
import app.lesson.HtmlTextHelper;
import app.lesson.MinuteSecondRemainder;
import app.lesson.TextAppender;

public class Exercise11Activity extends AppCompatActivity {
    /**
     * Zero-based position into every quiz array. The click handlers advance it as soon as a pick
     * is graded, so by the next showNextQuestion call it already points at the following question.
     */
    public int questionIndex = 0;
    /**
     * One-based count shown as "No. n/10". showNextQuestion increments it before reading the
     * arrays, so it runs one ahead of questionIndex: index 0 is shown as number 1.
     */
    public int questionNumber = 0;
    /**
     * 0 while a question is open and 1 once a button has been tapped. Every handler checks and
     * sets it first, so a second tap on the same question grades nothing and moves no counter.
     */
    public int answered = 0;
    public int correctCount = 0;
    public int wrongCount = 0;
    /**
     * 1 while the countdown runs and 0 after onFinish. The timer running out does not close the
     * screen by itself; only the next showNextQuestion call sees the 0 and ends the quiz.
     */
    public int timeRunning = 1;

    public MediaPlayer mediaPlayer;

    public TextView questionText;
    public TextView timerText;
    public Button buttonA;
    public Button buttonB;
    public Button buttonC;
    public Button buttonD;
    public String currentAnswer;
    public TextView scoreText;
    public TextView questionNumberText;

    /**
     * Entry i of questions, the four option arrays and correctAnswers together form one question,
     * so all six arrays must keep the same length and order. questions.length is also the limit
     * showNextQuestion checks. Every entry is padded with tab characters.
     */
    public String[] questions = {
            "\tI \u2026\u2026. By six\t",
            "\t\u2026\u2026.. the report by the deadline?\t",
            "\tWhen …… everything?\t",
            "\tShe \u2026\u2026.. her exams by then, so we can go out for dinner\t",
            "\tYou ……. The book before the next class\t",
            "\tShe ……. Work by seven\t",
            "\tWhen \u2026\u2026.. the work?\t",
            "\tThey ……… by dinner time\t",
            "\tWe ……. Before we come, so we’ll be hungry\t",
            "\tHe \u2026\u2026.. the project by July.\t",
    };
    public String[] optionATexts = {"\tWill have left\t", "\twill you have finished\t", "\twill be have done\t", "\twill have finished\t", "\tWill have read\t", "\tWill not finished\t", "\tYou will heve completed\t", "\tWill have arrived\t", "\tWill eaten not\t", "\tWill not have completed\t"};
    public String[] optionBTexts = {"\tWill have leave\t", "\twill have you finished\t", "\twill have done\t", "\twill finished\t", "\tWill have reading\t", "\tWill not have finished\t", "\tWill you have completed\t", "\tWill have arriving\t", "\tWill not have eaten\t", "\tWill have not completed\t"};
    public String[] optionCTexts = {"\tWill\t", "\twill \t", "\tHave\t", "\tWill\t", "\tWill\t", "\tare \t", "\tAre\t", "\tAm\t", "\tIs\t", "\tAm\t"};
    public String[] optionDTexts = {"\tHave\t", "\tHave\t", "\tDone\t", "\tFinish \t", "\tHave\t", "\tam \t", "\tAm\t", "\tIs\t", "\tAm\t", "\tAre\t"};
    /**
     * Each letter is wrapped in tabs. showNextQuestion trims it, so "\tB\t" becomes "B" and
     * matches a case label in the click handlers. A letter outside A to D would match no case, and
     * a tap would only set answered.
     */
    public String[] correctAnswers = {"\tA\t", "\tA\t", "\tB\t", "\tA\t", "\tA\t", "\tB\t", "\tB\t", "\tA\t", "\tB\t", "\tA\t",};
    /**
     * Added to totalScore for each correct pick, so ten questions at 1 point give a maximum of 10.
     */
    public int pointsPerAnswer = 1;
    public int totalScore = 0;

    @Override
    public void onBackPressed() {

        // The helper runs first, then finish closes this screen without opening the results
        // screen.
        AppHelper.handleBack();
        finish();

    }

    @Override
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
        questionNumberText = findViewById(R.id.nomor);

        // Every ad step sits inside one try. A missing container, digest or cipher failure, or bad
        // decrypted data is printed and skipped, and the quiz still runs without a banner.
        try {
            final LinearLayout adcontainer = findViewById(R.id.adView);

            final AdView mAdView = new AdView(Exercise11Activity.this);

            mAdView.setAdSize(AdSize.BANNER);

            // The ad unit id is stored AES-encrypted; the key is the SHA-256 digest of banner_id.
            final String adx = getString(R.string.banner_id);
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] keySource = adx.getBytes("UTF-8");
            digest.update(keySource, 0, keySource.length);
            SecretKeySpec keySpec = new SecretKeySpec(digest.digest(), "AES");
            // "AES" alone leaves the mode and padding to the provider default. The Base64 block
            // must have been encrypted with the same settings and the same derived key, otherwise
            // doFinal throws and the catch below handles it.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            byte[] adUnitId = cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO",
                    Base64.DEFAULT));

            // The decrypted bytes become text using the platform default charset.
            mAdView.setAdUnitId(new String(adUnitId));

            mAdView.loadAd(new AdRequest.Builder().build());

            adcontainer.addView(mAdView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

        } catch (Exception e) {

            e.printStackTrace();

        }

        // 600000 ms is ten minutes. The label refreshes on each 1000 ms tick.
        new CountDownTimer(600000, 1000) {

            public void onTick(long millisUntilFinished) {

                // The three values are the whole hours left and, through the helpers, the leftover
                // minutes and seconds, each printed with at least two digits. With at most 600000
                // ms left, the hours value is 0, so the label always starts with "00:".
                FormattedTextAppender.appendFormatted("%02d:%02d:%02d", new Object[]{TimeUnit.MILLISECONDS.toHours(millisUntilFinished), HourMinuteRemainder.remainingMinutesAfterHours(TimeUnit.MILLISECONDS, millisUntilFinished, TimeUnit.HOURS, TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)), MinuteSecondRemainder.remainingSecondsAfterMinutes(TimeUnit.MILLISECONDS, millisUntilFinished, TimeUnit.MINUTES, TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished))}, new StringBuilder(""), timerText);
            }

            public void onFinish() {
                timeRunning = 0;
            }
        }.start();
        // Called once before any listener is attached, so question number 1 is shown from index 0.
        showNextQuestion();
        buttonA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A correct pick gives this button rounded_benar and adds the points. A wrong pick
                // gives this button rounded_salah and the right button rounded_benar, so both stay
                // visible. These handlers never call showNextQuestion themselves.
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;
                    switch (currentAnswer) {
                        case "A":
                            correctCount++;
                            playCorrectSound();
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);
                            totalScore += pointsPerAnswer;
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
                    }
                }
            }
        });
        buttonB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same grading as button A, with B as the chosen button.
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;
                    switch (currentAnswer) {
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
                            totalScore += pointsPerAnswer;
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
                // Same grading as button A, with C as the chosen button.
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;
                    switch (currentAnswer) {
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
                            totalScore += pointsPerAnswer;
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
                // Same grading as button A, with D as the chosen button. Here the right button is
                // marked before the wrong one, which changes nothing because they are different
                // views.
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;
                    switch (currentAnswer) {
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
                            buttonD.setBackgroundResource(R.drawable.rounded_salah);
                            buttonC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            correctCount++;
                            playCorrectSound();
                            buttonD.setBackgroundResource(R.drawable.rounded_benar);
                            totalScore += pointsPerAnswer;
                            break;
                    }
                }
            }
        });
    }


    /**
     * Reopens the question and refreshes the counter and score labels, then picks one of three
     * paths. Example: after the tenth answer, questionIndex is 10 and questionNumber becomes 11,
     * which is greater than 10. The results screen then opens instead of reading index 10, which
     * would be out of range.
     */
    public void showNextQuestion() {
        questionNumber++;
        answered = 0;
        TextAppender.appendNumberAndText(new StringBuilder("No. "), questionNumber, "/10", questionNumberText);
        scoreText.setText(String.valueOf(totalScore));
        if (timeRunning == 1) {
            if (questionNumber <= questions.length) {
                HtmlTextHelper.setHtmlText(questions[questionIndex], questionText);
                HtmlAppender.appendTrimmedHtml(optionATexts[questionIndex], new StringBuilder("A. "), buttonA);
                HtmlAppender.appendTrimmedHtml(optionBTexts[questionIndex], new StringBuilder("B. "), buttonB);
                HtmlAppender.appendTrimmedHtml(optionCTexts[questionIndex], new StringBuilder("C. "), buttonC);
                HtmlAppender.appendTrimmedHtml(optionDTexts[questionIndex], new StringBuilder("D. "), buttonD);
                // Trimming strips the tab padding so the stored letter matches the handlers' case
                // labels.
                currentAnswer = correctAnswers[questionIndex].trim();
                // Resetting all four backgrounds clears the marks left from the previous question.
                buttonA.setBackgroundResource(R.drawable.rounded_abcd);
                buttonB.setBackgroundResource(R.drawable.rounded_abcd);
                buttonC.setBackgroundResource(R.drawable.rounded_abcd);
                buttonD.setBackgroundResource(R.drawable.rounded_abcd);
            } else {
                // The score is passed as a string under "panduanbahasainggris.key_message". The
                // results screen has to read the same key.
                Intent intent = new Intent(this, HasilLatihanActivity.class);
                intent.putExtra("panduanbahasainggris.key_message", String.valueOf(totalScore));
                startActivity(intent);
                finish();
            }
        } else {
            // The expired-timer check comes before the question count, so even mid-quiz the score
            // so far is sent to the results screen.
            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(this, HasilLatihanActivity.class);
            intent.putExtra("panduanbahasainggris.key_message", String.valueOf(totalScore));
            startActivity(intent);
            finish();
        }
        // Runs on every path, including right after finish().
        buttonA.setEnabled(true);
        buttonB.setEnabled(true);
        buttonC.setEnabled(true);
        buttonD.setEnabled(true);
    }


    /**
     * Each call creates a new player from the base context and starts it at half volume on both
     * channels. The completion listener receives this activity.
     */
    public void playCorrectSound() {
        // The field always ends up holding the most recent player.
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.benar);
        mediaPlayer.start();

        mediaPlayer.setVolume(0.5f, 0.5f);

        mediaPlayer.setOnCompletionListener(new Exercise11CompletionListener(this));

    }

    /**
     * Mirrors playCorrectSound with the failed sound and a different listener class, which also
     * receives this activity.
     */
    public void playWrongSound() {
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.failed);
        mediaPlayer.start();

        mediaPlayer.setVolume(0.5f, 0.5f);

        mediaPlayer.setOnCompletionListener(new Exercise11ReplayCompletionListener(this));

    }


}
