package com.solvenia.nofriandi.bahasainggrishafalan;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;

import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.lesson.FormattedTextAppender;
import app.lesson.HourMinuteRemainder;
import app.lesson.HtmlAppender;
import app.lesson.HtmlTextHelper;
import app.lesson.MinuteSecondRemainder;
import app.lesson.TextAppender;

/**
 * An exercise or exam whose questions are not in the project, run as its siblings run theirs: it
 * ends, as they do when the questions run out, on the result screen with the number of right
 * answers. Each subclass plays the answer sounds with the completion listeners that name it.
 */
public abstract class QuizActivity extends AppCompatActivity {
    public TextView questionText, numberLabel, scoreText, timerText;
    public Button buttonA, buttonB, buttonC, buttonD;
    public String[] questions = {};
    public String[] optionATexts = {};
    public String[] optionBTexts = {};
    public String[] optionCTexts = {};
    public String[] optionDTexts = {};
    public String[] answerKeys = {};
    public String correctAnswer;
    public int questionIndex = 0;
    public int questionNumber = 0;
    public int correctCount = 0;
    public int score = 0;
    public int answered = 0;
    public int timeActive = 1;
    private final Class<?> resultScreen;
    private final int total;

    protected QuizActivity(Class<?> resultScreen, int total) {
        this.resultScreen = resultScreen;
        this.total = total;
    }

    /** Plays the right or wrong sound; its completion listener shows the next question. */
    protected abstract void playSound(boolean right);

    @Override
    public void onBackPressed() {
        AppHelper.handleBack();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise01);
        questionText = (TextView) findViewById(R.id.soal);
        numberLabel = (TextView) findViewById(R.id.nomor);
        scoreText = (TextView) findViewById(R.id.poin);
        timerText = (TextView) findViewById(R.id.timer);
        buttonA = (Button) findViewById(R.id.pilihanA);
        buttonB = (Button) findViewById(R.id.pilihanB);
        buttonC = (Button) findViewById(R.id.pilihanC);
        buttonD = (Button) findViewById(R.id.pilihanD);

        try {
            LinearLayout layout = (LinearLayout) findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            // The ad unit id is stored encrypted, keyed by the SHA-256 of banner_id.
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            byte[] key = sha.digest(getString(R.string.banner_id).getBytes("UTF-8"));
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
            adView.setAdUnitId(new String(cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT))));
            adView.loadAd(new AdRequest.Builder().build());
            layout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }

        new CountDownTimer(600000, 1000) {
            public void onTick(long millisUntilFinished) {
                FormattedTextAppender.appendFormatted("%02d:%02d:%02d", new Object[]{TimeUnit.MILLISECONDS.toHours(millisUntilFinished), HourMinuteRemainder.remainingMinutesAfterHours(TimeUnit.MILLISECONDS, millisUntilFinished, TimeUnit.HOURS, TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)), MinuteSecondRemainder.remainingSecondsAfterMinutes(TimeUnit.MILLISECONDS, millisUntilFinished, TimeUnit.MINUTES, TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished))}, new StringBuilder(""), timerText);
            }

            public void onFinish() {
                timeActive = 0;
            }
        }.start();

        buttonA.setOnClickListener(new AnswerListener("A", buttonA));
        buttonB.setOnClickListener(new AnswerListener("B", buttonB));
        buttonC.setOnClickListener(new AnswerListener("C", buttonC));
        buttonD.setOnClickListener(new AnswerListener("D", buttonD));
        advance();
    }

    // Marks the chosen option (and the right one after a wrong answer), scores it and plays its
    // sound. Only the first answer to a question counts.
    public class AnswerListener implements View.OnClickListener {
        public final String letter;
        public final Button button;

        public AnswerListener(String letter, Button button) {
            this.letter = letter;
            this.button = button;
        }

        @Override
        public void onClick(View v) {
            if (answered == 0) {
                answered = 1;
                if (letter.equals(correctAnswer)) {
                    correctCount++;
                    score = score + 1;
                    button.setBackgroundResource(R.drawable.rounded_benar);
                    playSound(true);
                } else {
                    button.setBackgroundResource(R.drawable.rounded_salah);
                    Button[] buttons = {buttonA, buttonB, buttonC, buttonD};
                    buttons["ABCD".indexOf(correctAnswer)].setBackgroundResource(R.drawable.rounded_benar);
                    playSound(false);
                }
            }
        }
    }

    /** Shows the next question, or the result screen once the questions or the time have run out. */
    protected void advance() {
        questionNumber++;
        answered = 0;
        buttonA.setBackgroundResource(R.drawable.rounded_abcd);
        buttonB.setBackgroundResource(R.drawable.rounded_abcd);
        buttonC.setBackgroundResource(R.drawable.rounded_abcd);
        buttonD.setBackgroundResource(R.drawable.rounded_abcd);
        if (timeActive == 1 && questionNumber <= questions.length) {
            TextAppender.appendNumberAndText(new StringBuilder("No. "), questionNumber, "/" + total, numberLabel);
            scoreText.setText(String.valueOf(score));
            HtmlTextHelper.setHtmlText(questions[questionIndex], questionText);
            HtmlAppender.appendTrimmedHtml(optionATexts[questionIndex], new StringBuilder("A. "), buttonA);
            HtmlAppender.appendTrimmedHtml(optionBTexts[questionIndex], new StringBuilder("B. "), buttonB);
            HtmlAppender.appendTrimmedHtml(optionCTexts[questionIndex], new StringBuilder("C. "), buttonC);
            HtmlAppender.appendTrimmedHtml(optionDTexts[questionIndex], new StringBuilder("D. "), buttonD);
            correctAnswer = answerKeys[questionIndex].trim();
            questionIndex++;
        } else {
            Intent intent = new Intent(this, resultScreen);
            intent.putExtra("panduanbahasainggris.key_message", String.valueOf(correctCount));
            startActivity(intent);
            finish();
        }
    }
}
