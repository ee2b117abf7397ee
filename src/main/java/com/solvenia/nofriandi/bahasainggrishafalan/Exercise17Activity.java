/*
 * Runs a timed ten-question multiple-choice drill on English passive forms, then passes the score
 * to HasilLatihanActivity. onCreate adds an ad banner, binds the views, starts a ten-minute
 * countdown, shows the first question and wires the four answer buttons. The five parallel arrays
 * are all read at the same questionIndex by showQuestion. Each button handler grades the click
 * against correctAnswer, updates the counters and button colours, and plays a sound. The answered,
 * questionIndex, questionNumber and timeActive fields are shared by the handlers, the timer and
 * showQuestion, and only showQuestion clears answered, so it must run before another answer is
 * accepted.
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

import app.lesson.Exercise17PlaybackCompletion;
import app.lesson.Exercise17PlaybackEndListener;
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

public class Exercise17Activity extends AppCompatActivity {

    public TextView questionView, timerView, scoreView, numberView;
    public Button optionAButton, optionBButton, optionCButton, optionDButton;
    public MediaPlayer mediaPlayer;
    public String correctAnswer;
    /**
     * answered is 0 while the current question is open and 1 once any button has been taken.
     * questionIndex counts answers given and picks the array entry. questionNumber counts calls to
     * showQuestion. timeActive drops from 1 to 0 when the countdown ends.
     */
    public int questionIndex = 0, questionNumber = 0, answered = 0, correctCount = 0, wrongCount = 0, timeActive = 1;

    /**
     * Question texts carry HTML font tags and are rendered as HTML. Every entry is wrapped in tab
     * characters, and index i here lines up with index i in the four option arrays and in
     * answerKeys, so all five arrays must keep the same length and order.
     */
    public String questions[] = {
            "\tWe won the match<br><font color='#ff9900'>The match …… by us</font>\t",
            "\tShe bought four apples<br><font color='#ff9900'>Four apples ……. by her</font>\t",
            "\tThe man stole the blue car<br><font color='#ff9900'>The blue car …… by the man</font>\t",
            "\tGrandmother is telling the good story now.<br><font color='#ff9900'>a good story ……. By grandmother now\t",
            "\tAinun is riding a brown horse<br><font color='#ff9900'>a brown horse is …… by Ainun</font>\t",
            "\tHalimah has read the book<br><font color='#ff9900'>The book …… by Halimah</font>\t",
            "\tRudi has bought the shoes<br><font color='#ff9900'>The shoes ……. By Rudi</font>\t",
            "\tJohn collects money<br><font color='#ff9900'>Money …… by John</font>\t",
            "\tI will ask a question<br><font color='#ff9900'>a question ……. By me</font>\t",
            "\tMr. Raharjo will close the shop<br><font color='#ff9900'>The shop ……. By Mr. Raharjo</font>\t",
    };

    /**
     * Text for button A per question. It is shown with an "A. " prefix by
     * HtmlAppender.appendTrimmedHtml.
     */
    public String optionAForms[] = {
            "\tIs won\t",
            "\tBough\t",
            "\tWas stolen\t",
            "\tIs told\t",
            "\tIs being ride\t",
            "\tIs read\t",
            "\tHave been bought\t",
            "\tIs collecting\t",
            "\tIs asked\t",
            "\tWill be closed\t",
    };

    public String optionBForms[] = {
            "\tAre won\t",
            "\tIs bought\t",
            "\tWere stolen\t",
            "\tWas told\t",
            "\tIs being ridden\t",
            "\tWas read\t",
            "\tAre bought\t",
            "\tIs collected\t",
            "\tWas asked\t",
            "\tWill closed\t",
    };

    public String optionCForms[] = {
            "\tWas won\t",
            "\tWas bought\t",
            "\tIs stolen\t",
            "\tIs being told\t",
            "\tWas ridden\t",
            "\tWill be read\t",
            "\tWill be bought\t",
            "\tAre collected\t",
            "\tHave been asked\t",
            "\tIs closed\t",
    };

    public String optionDForms[] = {
            "\tWere won\t",
            "\tWere bought\t",
            "\tAre stolen\t",
            "\tWill told\t",
            "\tIs ridden\t",
            "\tHas been read\t",
            "\tIs bought\t",
            "\tWas collected\t",
            "\tWill be asked\t",
            "\tWas closed\t",
    };

    /**
     * Keys are tab-wrapped like the other arrays and are trimmed in showQuestion, so "\tC\t"
     * becomes "C" and matches the case labels in the button handlers.
     */
    public String answerKeys[] = {
            "\tC\t",
            "\tD\t",
            "\tA\t",
            "\tC\t",
            "\tB\t",
            "\tD\t",
            "\tA\t",
            "\tB\t",
            "\tD\t",
            "\tA\t",
    };

    /**
     * Added to score once per correct answer, so with ten questions and 1 point each the score
     * runs from 0 to 10.
     */
    public int pointsPerQuestion = 1,
            score = 0;

    @Override
    public void onBackPressed() {
        // Runs before finish so leaving with back goes through AppHelper.handleBack first.
        AppHelper.handleBack();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout resource is activity_exercise01, whose ids (soal, timer, pilihanA to
        // pilihanD, poin, nomor, adView) are looked up below.
        setContentView(R.layout.activity_exercise01);

        try
        {
            LinearLayout layout = findViewById(R.id.adView);
            // The banner view is built in code and added to the adView LinearLayout only after its
            // unit id has been set and its ad request issued.
            AdView av = new AdView(this);
            av.setAdSize(AdSize.BANNER);
            int resid = R.string.banner_id;
            String bannerId;
            // The ad unit id is stored encrypted; the AES key is the SHA-256 of the banner_id resource string.
            String key = getString(resid);
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] bytesOfMessage = key.getBytes("UTF-8");
            md.update(bytesOfMessage, 0, bytesOfMessage.length);
            byte[] keys = md.digest();

            // A SHA-256 digest is 32 bytes long, so the key given to the cipher is a 256-bit AES
            // key.
            SecretKeySpec k = new SecretKeySpec(keys, "AES");
            Cipher c = Cipher.getInstance("AES");
            c.init(Cipher.DECRYPT_MODE, k);
            // The Base64 text is decoded to bytes first, and those bytes are then decrypted with
            // the key derived above.
            byte[] plainTextValue = c.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT));
            // The decrypted bytes become the unit id through the platform default charset.
            bannerId = new String(plainTextValue);
            av.setAdUnitId(bannerId);
            AdRequest ar = new AdRequest.Builder().build();
            av.loadAd(ar);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layout.addView(av, lp);
        }
        catch (Exception e)
        {
            // Any failure while setting up the banner, such as a missing resource or a decryption
            // error, is only printed, and the quiz below still runs without an ad.
            e.printStackTrace();
        }

        questionView = findViewById(R.id.soal);
        timerView = findViewById(R.id.timer);
        optionAButton = findViewById(R.id.pilihanA);
        optionBButton = findViewById(R.id.pilihanB);
        optionCButton = findViewById(R.id.pilihanC);
        optionDButton = findViewById(R.id.pilihanD);
        scoreView = findViewById(R.id.poin);
        numberView = findViewById(R.id.nomor);

        // 10 * 60 * 1000 = 600000 ms, ten minutes, counted down in 1000 ms steps.
        int totalTime = 10 * 60 * 1000;
        new CountDownTimer(totalTime, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick writes the remaining time into timerView as hours, minutes and
                // seconds, each zero-padded to two digits. For example, the hours part of 599000
                // ms is 0.
                FormattedTextAppender.appendFormatted("%02d:%02d:%02d",
                        new Object[]{
                                TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                                HourMinuteRemainder.remainingMinutesAfterHours(TimeUnit.MILLISECONDS, millisUntilFinished, TimeUnit.HOURS, TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)),
                                MinuteSecondRemainder.remainingSecondsAfterMinutes(TimeUnit.MILLISECONDS, millisUntilFinished, TimeUnit.MINUTES, TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished))},
                        StringBuilderFactory.create(""),
                        timerView);
            }

            @Override
            public void onFinish() {
                // Only the flag changes here. Nothing else in this class reads it except
                // showQuestion, so a timeout takes effect at the next call to showQuestion and
                // never interrupts a question that is already on screen.
                timeActive = 0;
            }
        }.start();

        // Renders question 1 (questionNumber becomes 1 and questionIndex is still 0) before any
        // button is wired.
        showQuestion();
        optionAButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only the first click per question is graded. Later clicks are ignored until
                // showQuestion resets answered to 0.
                if (answered == 0) {
                    answered = 1;
                    // questionIndex advances before showQuestion next reads it, so the following
                    // render uses the next array entry.
                    questionIndex++;
                    // correctAnswer holds the trimmed key, one of "A" to "D". A right pick colours
                    // only the clicked button with rounded_benar and adds points. A wrong pick
                    // colours the clicked button rounded_salah and the keyed button rounded_benar,
                    // so the player sees the right answer.
                    switch (correctAnswer)
                    {
                        case "A" :
                            correctCount++;
                            playCorrectSound();
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerQuestion;
                            break;
                        case "B" :
                            wrongCount++;
                            playWrongSound();
                            optionAButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C" :
                            wrongCount++;
                            playWrongSound();
                            optionAButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D" :
                            wrongCount++;
                            playWrongSound();
                            optionAButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        // With a key outside "A" to "D", the question still counts as answered and
                        // the index still advances, but neither counter nor score changes.
                        default :
                            break;
                    }
                }
            }
        });

        // The same grading as for button A, with B as the clicked choice.
        optionBButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;
                    switch (correctAnswer)
                    {
                        case "A" :
                            wrongCount++;
                            playWrongSound();
                            optionBButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);

                            break;
                        case "B" :
                            correctCount++;
                            playCorrectSound();
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerQuestion;
                            break;
                        case "C" :
                            wrongCount++;
                            playWrongSound();
                            optionBButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);

                            break;
                        case "D" :
                            wrongCount++;
                            playWrongSound();
                            optionBButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        default :
                            break;
                    }
                }
            }
        });

        // The same grading as for button A, with C as the clicked choice.
        optionCButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;
                    switch (correctAnswer)
                    {
                        case "A" :
                            wrongCount++;
                            playWrongSound();
                            optionCButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);

                            break;
                        case "B" :
                            wrongCount++;
                            playWrongSound();
                            optionCButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C" :
                            correctCount++;
                            playCorrectSound();
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerQuestion;
                            break;
                        case "D" :
                            wrongCount++;
                            playWrongSound();
                            optionCButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        default :
                            break;
                    }
                }
            }
        });

        // The same grading as for button A, with D as the clicked choice. The two background calls
        // come in the other order here, which does not change the result because they touch
        // different buttons.
        optionDButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;
                    switch (correctAnswer)
                    {
                        case "A" :
                            wrongCount++;
                            playWrongSound();
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            optionDButton.setBackgroundResource(R.drawable.rounded_salah);

                            break;
                        case "B" :
                            wrongCount++;
                            playWrongSound();
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            optionDButton.setBackgroundResource(R.drawable.rounded_salah);

                            break;
                        case "C" :
                            wrongCount++;
                            playWrongSound();
                            optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                            optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D" :
                            correctCount++;
                            playCorrectSound();
                            optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerQuestion;
                            break;
                        default :
                            break;
                    }
                }
            }
        });
    }

    /**
     * Moves to the next question or ends the drill. It increments questionNumber, clears the
     * answered lock, and refreshes the number and score labels. If time remains and questionNumber
     * is at most questions.length, it renders entry questionIndex; otherwise it opens the results
     * screen and finishes. The bound check on questionNumber keeps questionIndex in range only
     * while both advance in step, one answer per call.
     */
    public void showQuestion() {

        questionNumber++;
        answered = 0;
        // Produces a label such as "No. 3/10". The "/10" is fixed text and does not follow
        // questions.length.
        TextAppender.appendNumberAndText(StringBuilderFactory.create("No. "), questionNumber, "/10", numberView);
        scoreView.setText(String.valueOf(score));
        Intent intent;
        // The timeout check comes first, so an expired timer sends the player to results even when
        // questions are left.
        if(timeActive == 1)
        {
            // After the tenth answer questionIndex is 10 and this call makes questionNumber 11, so
            // 11 > 10 takes the results branch instead of reading past the arrays.
            if(questionNumber <= questions.length)
            {
                HtmlTextHelper.setHtmlText(questions[questionIndex], questionView);
                HtmlAppender.appendTrimmedHtml(optionAForms[questionIndex], StringBuilderFactory.create("A. "), optionAButton);
                HtmlAppender.appendTrimmedHtml(optionBForms[questionIndex], StringBuilderFactory.create("B. "), optionBButton);
                HtmlAppender.appendTrimmedHtml(optionCForms[questionIndex], StringBuilderFactory.create("C. "), optionCButton);
                HtmlAppender.appendTrimmedHtml(optionDForms[questionIndex], StringBuilderFactory.create("D. "), optionDButton);
                // trim removes the surrounding tabs so that the key matches the case labels in the
                // button handlers.
                correctAnswer = answerKeys[questionIndex].trim();
                // Clears the right and wrong highlights left by the previous answer.
                optionAButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionBButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionCButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionDButton.setBackgroundResource(R.drawable.rounded_abcd);
            }
            else
            {
                intent = new Intent(Exercise17Activity.this, HasilLatihanActivity.class);
                // The score travels as a String under this exact key, so the receiving activity
                // must read it with the same key and type.
                intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
                startActivity(intent);
                finish();
            }
        }
        else
        {
            // When time has run out, a long toast is shown before the results screen opens with
            // whatever score was reached.
            Toast.makeText(Exercise17Activity.this, "Waktu Habis", Toast.LENGTH_LONG).show();
            intent = new Intent(Exercise17Activity.this, HasilLatihanActivity.class);
            intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
            startActivity(intent);
            finish();
        }
        // These run in every branch, including the branches that have just called finish.
        optionAButton.setEnabled(true);
        optionBButton.setEnabled(true);
        optionCButton.setEnabled(true);
        optionDButton.setEnabled(true);
    }

    /**
     * Creates a new MediaPlayer for the correct-answer sound on each call and stores it in the
     * shared mediaPlayer field, so the field always refers to the most recent sound.
     */
    public void playCorrectSound()
    {
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.benar);
        mediaPlayer.start();
        mediaPlayer.setVolume(0.5F,0.5F);
        // The completion listener is given this activity, so whatever follows the end of the sound
        // runs with access to this activity's state.
        mediaPlayer.setOnCompletionListener(new Exercise17PlaybackCompletion(this));
    }

    /**
     * Works the same way as playCorrectSound but plays the failed sound and registers
     * Exercise17PlaybackEndListener.
     */
    public void playWrongSound()
    {
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.failed);
        mediaPlayer.start();
        mediaPlayer.setVolume(0.5F,0.5F);
        mediaPlayer.setOnCompletionListener(new Exercise17PlaybackEndListener(this));
    }
}
