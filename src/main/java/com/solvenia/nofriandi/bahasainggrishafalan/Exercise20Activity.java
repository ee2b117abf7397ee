/*
 * Runs a ten-question, four-choice English grammar quiz against a ten-minute countdown and shows a
 * banner ad whose unit id is decrypted at startup. The question, option and answer-key arrays are
 * parallel, so one index picks a question's text, its four choices and its correct letter.
 * loadQuestion fills the screen from questionIndex and resets the per-question state. Each answer
 * button's listener scores the pick once, plays a sound and colours the buttons. After the tenth
 * question, or once the timer has run out, the next loadQuestion call opens HasilLatihanActivity
 * with the score and finishes this screen.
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

import app.lesson.Exercise20CompletionListener;
import app.lesson.Exercise20CompletionListener2;
import app.lesson.FormattedTextAppender;
import app.lesson.HourMinuteRemainder;
import app.lesson.HtmlAppender;
import app.lesson.HtmlTextHelper;
import app.lesson.MinuteSecondRemainder;
import app.lesson.TextAppender;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;

import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Holds all quiz state in public fields, so the completion listeners built with this activity can
 * reach it.
 */
public class Exercise20Activity extends AppCompatActivity {
    public Button buttonA, buttonB, buttonC, buttonD;
    public TextView questionText, timerText, scoreText, numberText;

    public MediaPlayer mediaPlayer;

    /**
     * Index into the parallel arrays; it is advanced by a button click, not by loadQuestion, so
     * the next loadQuestion call reads the following entry.
     */
    public int questionIndex = 0;

    /**
     * questionNumber is 1-based and counts loadQuestion calls. answered is 0 while the current
     * question can still be answered and 1 afterwards. timeActive drops from 1 to 0 when the
     * countdown ends.
     */
    public int questionNumber = 0, answered = 0, correctCount = 0, wrongCount = 0, timeActive = 1;

    /**
     * Entries may hold HTML line breaks and font tags, which is why loadQuestion passes them to
     * HtmlTextHelper rather than setting plain text.
     */
    public String[] questions = {
            "\tHe told me, “I go to work every day”.<br><font color='#000000'>He told me that he ..... to work every day</font>\t",
            "\tAisyah said, “I will go to Bandung next week”.<br><font color='#0077cc'>Aisyah said that she ..... Bandung the following day</font>\t",
            "\tHe told me, “I went to Bandung yesterday”.<br><font color='#0077cc'>He told me that he had gone to Bandung .....</font>\t",
            "\tHe told me, “I will go to University next year”.<br><font color='#0077cc'>He told me that ..... to University the following year..</font>\t",
            "\tShe told me, “I have bought a car”.<br><font color='#0077cc'>She told me that she ..... a car.</font>\t",
            "\tThe girl said that it ..... her great pleasure to be there that evening.\t",
            "\tThe man ..... that he must go as soon as possible.\t",
            "\tShe said that she ..... to see any of them and asked them to go away.\t",
            "\tHe said that he .....\t",
            "\tHe proposed that they ..... wait for her return.\t"
    };

    /**
     * Entry i of optionsA to optionsD holds the four choices for questions[i], so all five arrays
     * must stay the same length and order.
     */
    public String[] optionsA = {
            "\tGo\t",
            "\tWould go\t",
            "\tToday\t",
            "\tI will go\t",
            "\tHave been buying\t",
            "\tgives\t",
            "\tsaid\t",
            "\tdid not want\t",
            "\twon\t",
            "\tshall\t"
    };

    public String[] optionsB = {
            "\tWent\t",
            "\tWill be going\t",
            "\tTomorrow\t",
            "\tHe will go\t",
            "\tHad been buying\t",
            "\tgave\t",
            "\tasked\t",
            "\tdoes not want\t",
            "\thas won\t",
            "\twill\t"
    };

    public String[] optionsC = {
            "\tHad gone\t",
            "\tWould have gone\t",
            "\tThe day before\t",
            "\tHe would go\t",
            "\tHad bought\t",
            "\twould give\t",
            "\ttold\t",
            "\thad not wanted\t",
            "\thad won\t",
            "\tshould\t"
    };

    public String[] optionsD = {
            "\tGone\t",
            "\tWill gone\t",
            "\tNow\t",
            "\tWould gone\t",
            "\tHad been bought\t",
            "\tWould gave\t",
            "\tWould said\t",
            "\thas not wanted\t",
            "\thad win\t",
            "\thave\t"
    };

    /**
     * Each key is wrapped in tabs like the other entries; loadQuestion trims it to a bare letter A
     * to D, which the click switches compare against.
     */
    public String[] answerKeys = {
            "\tB\t",
            "\tA\t",
            "\tC\t",
            "\tC\t",
            "\tC\t",
            "\tB\t",
            "\tA\t",
            "\tA\t",
            "\tC\t",
            "\tC\t"
    };

    /**
     * With one point per question and ten questions, the score ranges from 0 to 10.
     */
    public int pointsPerQuestion = 1;
    public int score = 0;
    public String answer;

    @Override
    public void onBackPressed() {
        // Finishes this activity right after AppHelper.handleBack, so pressing back leaves the
        // quiz without opening the result screen.
        AppHelper.handleBack();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The exercise reuses the activity_exercise01 layout, so the view ids looked up below must
        // exist there.
        setContentView(R.layout.activity_exercise01);
        questionText = findViewById(R.id.soal);

        timerText = findViewById(R.id.timer);

        buttonA = findViewById(R.id.pilihanA);
        buttonB = findViewById(R.id.pilihanB);
        buttonC = findViewById(R.id.pilihanC);
        buttonD = findViewById(R.id.pilihanD);
        scoreText = findViewById(R.id.poin);
        numberText = findViewById(R.id.nomor);

        // Any failure while building the banner, from a missing view to a failed decryption, is
        // only printed. The quiz then carries on without an ad.
        try {
            LinearLayout adContainer = findViewById(R.id.adView);
            AdView bannerAdView = new AdView(this);
            bannerAdView.setAdSize(AdSize.BANNER);
            String encryptedKey = this.getString(R.string.banner_id);

            // The ad unit id is stored encrypted; the AES key is the SHA-256 hash of the banner_id resource.
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(encryptedKey.getBytes("UTF-8"), 0, encryptedKey.getBytes("UTF-8").length);
            byte[] data = digest.digest();
            // SHA-256 yields 32 bytes, so the key given to AES is 256 bits long.
            SecretKeySpec sks = new SecretKeySpec(data, "AES");
            // "AES" alone leaves the mode and padding to the provider's default transformation.
            // The encrypted data must have been produced with that same default.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, sks);

            byte[] decodedValue = Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT);
            byte[] decryptedValue = cipher.doFinal(decodedValue);

            // The decrypted bytes become the ad unit id through the platform default charset.
            bannerAdView.setAdUnitId(new String(decryptedValue));

            AdRequest adRequestBuilder = new AdRequest.Builder().build();
            bannerAdView.loadAd(adRequestBuilder);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            adContainer.addView(bannerAdView, layoutParams);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // The countdown covers 600000 ms, which is ten minutes, and ticks every 1000 ms to refresh
        // the timer text.
        final CountDownTimer countDownTimer = new CountDownTimer(600000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long hour = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                // These are totals, not clock fields. For 125000 ms left, the hour is 0, the
                // minutes are 2 and the seconds are 125. The two remainder helpers take these
                // totals with their units to fill the minute and second slots of the
                // %02d:%02d:%02d pattern.
                long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);

                FormattedTextAppender.appendFormatted("%02d:%02d:%02d", new Object[]{hour, HourMinuteRemainder.remainingMinutesAfterHours(TimeUnit.MILLISECONDS, millisUntilFinished, TimeUnit.HOURS, minutes), MinuteSecondRemainder.remainingSecondsAfterMinutes(TimeUnit.MILLISECONDS, millisUntilFinished, TimeUnit.MINUTES, seconds)}, new StringBuilder().append(""), timerText);
            }

            @Override
            public void onFinish() {
                // The timer only sets this flag. The quiz ends on the next loadQuestion call,
                // which sees timeActive as 0.
                timeActive = 0;
            }
        };
        countDownTimer.start();

        // The first question is loaded before the listeners are attached, so answer is already set
        // when a click arrives. A switch on a null string would throw.
        loadQuestion();

        buttonA.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This guard lets only the first click on a question count; loadQuestion sets
                // answered back to 0.
                if(answered == 0){
                    answered = 1;
                    // The index moves on at click time, even though the next question is not drawn
                    // until loadQuestion runs.
                    questionIndex++;
                    // A correct pick marks only the pressed button with rounded_benar. A wrong
                    // pick marks the pressed button with rounded_salah and the correct one with
                    // rounded_benar, so the right answer is always revealed.
                    switch (answer) {
                        case "A":
                            correctCount++;
                            playCorrectSound();
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerQuestion;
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

        buttonB.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow as button A. For example, if the key is "C", pressing B adds to
                // wrongCount, plays the wrong sound, paints B with rounded_salah and paints C with
                // rounded_benar.
                if(answered == 0){
                    answered = 1;
                    questionIndex++;
                    switch (answer) {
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
        buttonC.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same one-shot scoring as the other buttons; here the case "C" is the correct
                // pick and adds pointsPerQuestion to score.
                if(answered == 0){
                    answered = 1;
                    questionIndex++;
                    switch (answer) {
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
        buttonD.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same one-shot scoring as the other buttons; here the case "D" is the correct
                // pick and adds pointsPerQuestion to score.
                if(answered == 0){
                    answered = 1;
                    questionIndex++;
                    switch (answer) {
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
                            score += pointsPerQuestion;
                            break;
                    }
                }
            }
        });

    }
    /**
     * Called once per question. It advances the visible number and shows the running score before
     * deciding whether to draw a question or end the quiz.
     */
    public void loadQuestion() {
        questionNumber++;
        answered = 0;
        // Builds a label such as "No. 3/10"; the total of 10 is a fixed string, not
        // questions.length.
        TextAppender.appendNumberAndText(new StringBuilder().append("No. "), questionNumber, "/10", numberText);
        scoreText.setText(String.valueOf(score));


        Intent intent;
        // The timer check comes first, so running out of time ends the quiz even with questions
        // left.
        if(timeActive == 1){
            // Since questionNumber is incremented first, calls one to ten show a question and the
            // eleventh goes to the results.
            if(questionNumber <= questions.length){
                HtmlTextHelper.setHtmlText(questions[questionIndex], questionText);
                HtmlAppender.appendTrimmedHtml(optionsA[questionIndex], new StringBuilder().append("A. "), buttonA);
                HtmlAppender.appendTrimmedHtml(optionsB[questionIndex], new StringBuilder().append("B. "), buttonB);
                HtmlAppender.appendTrimmedHtml(optionsC[questionIndex], new StringBuilder().append("C. "), buttonC);
                HtmlAppender.appendTrimmedHtml(optionsD[questionIndex], new StringBuilder().append("D. "), buttonD);
                // The trimmed key is what the click switches compare, so it must be exactly "A",
                // "B", "C" or "D". Any other value matches no case, so no score changes.
                answer = answerKeys[questionIndex].trim();
                // The four backgrounds are reset here to clear the rounded_benar and rounded_salah
                // marks left by the previous answer.
                buttonA.setBackgroundResource(R.drawable.rounded_abcd);
                buttonB.setBackgroundResource(R.drawable.rounded_abcd);
                buttonC.setBackgroundResource(R.drawable.rounded_abcd);
                buttonD.setBackgroundResource(R.drawable.rounded_abcd);
            }else{
                intent = new Intent(Exercise20Activity.this, HasilLatihanActivity.class);
                // The score is passed as a string under this key, and the results screen must read
                // the same key.
                intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
                startActivity(intent);
                finish();
            }
        }else{
            // The timeout path also shows a long toast before opening the results screen with the
            // current score.
            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
            intent = new Intent(Exercise20Activity.this, HasilLatihanActivity.class);
            intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
            startActivity(intent);
            finish();
        }

        // These lines run on every path, including just after finish() has been called.
        buttonA.setEnabled(true);
        buttonB.setEnabled(true);
        buttonC.setEnabled(true);
        buttonD.setEnabled(true);
    }

    /**
     * Replaces the mediaPlayer reference with a new player on each answer. The completion listener
     * is built with this activity so it can act once the sound ends.
     */
    public void playCorrectSound(){
        // On a failed create the result is null, and the following start would throw.
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.benar);
        mediaPlayer.start();
        // The volume is set to half on both channels just after playback starts.
        mediaPlayer.setVolume(.5f, .5f);
        mediaPlayer.setOnCompletionListener(new Exercise20CompletionListener(this));
    }

    /**
     * Mirrors playCorrectSound with the failed sound and the second completion listener.
     */
    public void playWrongSound(){
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.failed);
        mediaPlayer.start();
        mediaPlayer.setVolume(.5f, .5f);
        mediaPlayer.setOnCompletionListener(new Exercise20CompletionListener2(this));
    }
}
