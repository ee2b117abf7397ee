/*
 * Runs a timed 20-question multiple-choice English exam. Five parallel arrays hold each question,
 * its four choices and its answer letter, and showQuestion loads the entry at answeredCount into
 * the question view and the four buttons. Each button's listener accepts one answer per question
 * through the answered flag, colours the clicked and correct buttons, updates the counters and
 * score, and plays a sound whose completion listener receives this activity. A ten-minute
 * CountDownTimer refreshes the clock each second and clears timeActive when it ends. Once
 * showQuestion finds the questions used up or the time gone, it opens HasilUjianActivity with the
 * score and finishes.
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

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

import androidx.appcompat.app.AppCompatActivity;

import app.lesson.FormattedTextAppender;
import app.lesson.HourMinuteRemainder;
import app.lesson.HtmlAppender;
import app.lesson.HtmlTextHelper;
import app.lesson.MinuteSecondRemainder;
import app.lesson.TextAppender;
import app.lesson.Ujian01PlaybackListener;
import app.lesson.Ujian01PlaybackListenerAlt;

import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * All exam state lives in public instance fields shared by onCreate, the click listeners, the
 * timer and showQuestion, and the playback listeners are handed this instance.
 */
public class Ujian01Activity extends AppCompatActivity {

    /**
     * Holds the trimmed letter "A" to "D" for the current question; showQuestion sets it and every
     * click listener switches on it.
     */
    public String answerKey;
    public Button buttonA;
    public Button buttonB;
    public Button buttonC;
    public Button buttonD;
    /**
     * Works as a flag: 0 while the current question still accepts an answer, 1 after the first
     * click, so further clicks on any button are ignored until showQuestion resets it.
     */
    public int answered = 0;
    public int score = 0;
    /**
     * Counts answered questions and doubles as the index into the question, choice and answer
     * arrays in showQuestion.
     */
    public int answeredCount = 0;
    /**
     * Counts shown questions from 1, because showQuestion increments it before use; it feeds the
     * "No. k/20" label and the end-of-exam check.
     */
    public int questionIndex = 0;
    public TextView questionText;
    public TextView questionNumberText;
    public TextView scoreText;
    public int correctCount = 0;
    public int wrongCount = 0;
    /**
     * Is 1 while the ten-minute timer runs and is set to 0 by onFinish; showQuestion reads it to
     * decide whether to end the exam.
     */
    public int timeActive = 1;
    public TextView timerText;
    public MediaPlayer player;
    /**
     * Is added to score on each correct answer, so with the value 1 the score equals correctCount.
     */
    public int pointsPerQuestion = 1;
    /**
     * The questions, choiceATexts to choiceDTexts and correctAnswers arrays are parallel, with 20
     * entries each, and share one index; an edit to one must keep the others in step. The tab
     * characters around each entry are removed with trim for the answer letters.
     */
    public String[] questions = {
            "\tShe has a book. That is ..... book\t",
            "\tFather gives Budi a new bicycle. It is ..... bicycle\t",
            "\tShinta buys a computer. the computer is .....\t",
            "\tYou have a cute cat. The cat is .....\t",
            "\t..... have much money. Their money is Rp. 10.000.000,-\t",
            "\t...... has breakfast in the diningroom. She drinks a glass of juice.\t",
            "\tI have a dictionary. This dictionary is .....\t",
            "\tThey have three horses. The horses are  ......\t",
            "\tUncle Budi has seven birds. The birds are .....\t",
            "\tI have a sister named Nafisa. I really loves .....\t",
            "\tLook at ... man over there! He's not wearing any clothes!  \t",
            "\tHer new house cost over half a million pounds. ... a lot of money.  \t",
            "\tHello. ... Patrick. Can I speak to Murray, please?  \t",
            "\t... boots she is wearing look very expensive.  \t",
            "\tMy grandmother never wore trousers when she was young. In ... days it wasn't acceptable.  \t",
            "\tI'm going to London again ... weekend. Do you want to come?  \t",
            "\tYes, let's go to the restaurant tonight. ... a great idea.  \t",
            "\tWhat's the name of ... song by Robbie Williams we heard yesterday?  \t",
            "\tOh, I love ... pair of trousers. I'm going to buy myself a pair!  \t",
            "\tHere we are. ... where I live.  \t"

    };
    public String[] choiceATexts = {
            "\tHer\t",
            "\tIts\t",
            "\tHer\t",
            "\tMine\t",
            "\tWe\t",
            "\tMother\t",
            "\tMine\t",
            "\tOurs\t",
            "\tHers\t",
            "\tThem\t",
            "\tThis\t",
            "\tThis is\t",
            "\tThis is\t",
            "\tThis\t",
            "\tThis\t",
            "\tThis\t",
            "\tThis is\t",
            "\tThis\t",
            "\tThis\t",
            "\tThis\t"
    };
    public String[] choiceBTexts = {
            "\tTheir\t",
            "\tHis\t",
            "\tHim\t",
            "\tTheirs\t",
            "\tShe\t",
            "\tFather\t",
            "\tYours\t",
            "\tTheirs\t",
            "\tYours\t",
            "\tHim\t",
            "\tThat\t",
            "\tThat's\t",
            "\tThat's\t",
            "\tThat\t",
            "\tThat\t",
            "\tThat\t",
            "\tThat is\t",
            "\tThat\t",
            "\tThat\t",
            "\tThat\t"
    };
    public String[] choiceCTexts = {
            "\tThem\t",
            "\tHim\t",
            "\tOur\t",
            "\tHis\t",
            "\tThey\t",
            "\tUncle\t",
            "\tHers\t",
            "\tIts\t",
            "\tHis\t",
            "\tHer\t",
            "\tThese\t",
            "\tThese are\t",
            "\tThese are\t",
            "\tThese\t",
            "\tThese\t",
            "\tThese\t",
            "\tThese are\t",
            "\tThese\t",
            "\tThese\t",
            "\tThese\t"
    };
    public String[] choiceDTexts = {
            "\tOur \t",
            "\tHers \t",
            "\tHers\t",
            "\tYours\t",
            "\tHe \t",
            "\tGrandfather \t",
            "\tHis \t",
            "\tYours \t",
            "\tIts \t",
            "\tMe \t",
            "\tThose \t",
            "\tThose are \t",
            "\tThose are \t",
            "\tThose \t",
            "\tThose \t",
            "\tThose \t",
            "\tThose are \t",
            "\tThose \t",
            "\tThose \t",
            "\tThose \t"
    };
    /**
     * Each letter is wrapped in tabs, so showQuestion trims it before it reaches the switch
     * statements; an untrimmed value would match no case, and the click would count as answered
     * without changing correctCount, wrongCount or score.
     */
    public String[] correctAnswers = {
            "\tA\t",
            "\tB\t",
            "\tD\t",
            "\tD\t",
            "\tC\t",
            "\tA\t",
            "\tA\t",
            "\tB\t",
            "\tC\t",
            "\tC\t",
            "\tB\t",
            "\tB\t",
            "\tA\t",
            "\tC\t",
            "\tD\t",
            "\tA\t",
            "\tB\t",
            "\tB\t",
            "\tB\t",
            "\tA\t"
    };

    /**
     * Calls AppHelper.handleBack and then finishes the activity, so leaving by the back button
     * skips the results screen.
     */
    @Override
    public void onBackPressed() {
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

        // Banner setup sits in its own try block, so any failure here, such as a missing view, a
        // key mismatch or a decryption error, only prints a stack trace and the exam still starts
        // without an ad.
        try {
            LinearLayout adContainer = findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            String bannerId = getString(R.string.banner_id);
            // The ad unit id is stored encrypted; the AES key is the SHA-256 of banner_id
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // The digest covers the whole UTF-8 byte array of the string, and the resulting 32
            // bytes are used directly as the AES key.
            byte[] bannerIdBytes = bannerId.getBytes("UTF-8");
            digest.update(bannerIdBytes, 0, bannerIdBytes.length);
            byte[] keyBytes = digest.digest();
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
            // Passing only "AES" leaves the mode and padding to the provider's defaults, so the
            // stored ciphertext decrypts only under those same defaults.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            byte[] adUnitIdBytes = cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO",
                    Base64.DEFAULT));
            // The decrypted bytes become a String in the platform's default charset before they
            // are used as the ad unit id.
            adView.setAdUnitId(new String(adUnitIdBytes));
            adView.loadAd(new AdRequest.Builder().build());
            // The banner fills the container's width and wraps its own height.
            adContainer.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Timer section
        new CountDownTimer(600000, 1000) {
            @Override
            public void onTick(long l) {
                StringBuilder builder = StringBuilderFactory.create("");
                Object[] timeParts = new Object[3];
                TimeUnit unit = TimeUnit.MILLISECONDS;
                // The TimeUnit conversions give totals. For l = 125000, toHours is 0, toMinutes is
                // 2 and toSeconds is 125, and the helpers receive these totals together with the
                // larger unit to fill the minute and second slots.
                timeParts[0] = unit.toHours(l);
                long minutes = unit.toMinutes(l);
                timeParts[1] = HourMinuteRemainder.remainingMinutesAfterHours(unit, l, TimeUnit.HOURS, minutes);
                long seconds = unit.toSeconds(l);
                timeParts[2] = MinuteSecondRemainder.remainingSecondsAfterMinutes(unit, l, TimeUnit.MINUTES, seconds);
                // The three slots fill the pattern as two-digit hours, minutes and seconds, and
                // the result is written to timerText.
                FormattedTextAppender.appendFormatted("%02d:%02d:%02d", timeParts, builder, timerText);
            }

            @Override
            public void onFinish() {
                // Only sets the flag; the "Waktu Habis" toast and the move to the results screen
                // happen the next time showQuestion runs.
                timeActive = 0;
            }
        }.start();
        // Loads the first question and sets answerKey before any click listener exists. A switch
        // on a null answerKey would throw a NullPointerException.
        showQuestion();
        buttonA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The answered guard makes the first click on a question final. answeredCount
                // rises on every accepted click, right or wrong.
                if (answered == 0) {
                    answered = 1;
                    answeredCount++;
                    switch (answerKey) {
                        case "A":
                            correctCount++;
                            playCorrectSound();
                            // On a correct pick only the clicked button is recoloured. On a wrong
                            // pick the clicked button gets rounded_salah and the button matching
                            // answerKey gets rounded_benar, so the correct choice is always shown.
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
        buttonB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same scheme as button A, with B as the answer that scores.
                if (answered == 0) {
                    answered = 1;
                    answeredCount++;
                    switch (answerKey) {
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
                // Same scheme as button A, with C as the answer that scores.
                if (answered == 0) {
                    answered = 1;
                    answeredCount++;
                    switch (answerKey) {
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
                // Same scheme as button A, with D as the answer that scores; only the order of the
                // two recolouring calls differs, which has no visible effect.
                if (answered == 0) {
                    answered = 1;
                    answeredCount++;
                    switch (answerKey) {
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
     * Advances to the next question or ends the exam. The question arrays are indexed by
     * answeredCount, not questionIndex. With one answer per shown question, answeredCount trails
     * questionIndex by one, so on the first call questionIndex becomes 1 and entry 0 is shown, and
     * the 20th call shows entry 19.
     */
    public void showQuestion() {
        questionIndex++;
        // Resets the guard so the listeners accept one click for the newly shown question.
        answered = 0;
        // The "/20" total is fixed text, so it matches the array length only while the arrays hold
        // 20 entries.
        TextAppender.appendNumberAndText(StringBuilderFactory.create("No. "), this.questionIndex, "/20", questionNumberText);
        scoreText.setText(String.valueOf(score));
        // The time check comes before the question check, so an expired timer ends the exam even
        // when questions remain.
        if (timeActive == 1) {
            // Ends the exam once questionIndex passes the array length. The 21st call takes the
            // else branch instead of reading past the last entry.
            if (this.questionIndex <= this.questions.length) {
                HtmlTextHelper.setHtmlText(this.questions[this.answeredCount], questionText);
                StringBuilder builderA = StringBuilderFactory.create("A. ");
                HtmlAppender.appendTrimmedHtml(choiceATexts[answeredCount], builderA, buttonA);
                StringBuilder builderB = StringBuilderFactory.create("B. ");
                HtmlAppender.appendTrimmedHtml(choiceBTexts[answeredCount], builderB, buttonB);
                StringBuilder builderC = StringBuilderFactory.create("C. ");
                HtmlAppender.appendTrimmedHtml(choiceCTexts[answeredCount], builderC, buttonC);
                StringBuilder builderD = StringBuilderFactory.create("D. ");
                HtmlAppender.appendTrimmedHtml(choiceDTexts[answeredCount], builderD, buttonD);
                // The trim turns the tab-wrapped entry into the bare letter that the listeners'
                // case labels expect.
                answerKey = correctAnswers[answeredCount].trim();
                // All four buttons go back to the neutral background, clearing the green and red
                // marks left from the previous answer.
                buttonA.setBackgroundResource(R.drawable.rounded_abcd);
                buttonB.setBackgroundResource(R.drawable.rounded_abcd);
                buttonC.setBackgroundResource(R.drawable.rounded_abcd);
                buttonD.setBackgroundResource(R.drawable.rounded_abcd);
            } else {
                Intent intent = new Intent(this, HasilUjianActivity.class);
                // The score travels to HasilUjianActivity as a String under this extra key, so the
                // receiving screen must read it with the same key and type.
                intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
                startActivity(intent);
                finish();
            }
        } else {
            // Shown only when the timer has set timeActive to 0; the score reported is whatever
            // was earned before time ran out.
            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(this, HasilUjianActivity.class);
            intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
            startActivity(intent);
            finish();
        }
        // Runs on every path, including after finish, so the buttons end up enabled whichever
        // branch was taken.
        buttonA.setEnabled(true);
        buttonB.setEnabled(true);
        buttonC.setEnabled(true);
        buttonD.setEnabled(true);
    }

    /**
     * Creates a new MediaPlayer for the "benar" sound on each call and stores it in player,
     * replacing any earlier reference. The volume is lowered to half right after playback starts,
     * and the completion listener is given this activity.
     */
    public void playCorrectSound() {
        player = MediaPlayer.create(getBaseContext(), R.raw.benar);
        player.start();
        player.setVolume(0.5f, 0.5f);
        player.setOnCompletionListener(new Ujian01PlaybackListener(this));
    }

    /**
     * Mirrors playCorrectSound with the "failed" sound and the alternate completion listener, and
     * it shares the same player field.
     */
    public void playWrongSound() {
        player = MediaPlayer.create(getBaseContext(), R.raw.failed);
        player.start();
        player.setVolume(0.5f, 0.5f);
        player.setOnCompletionListener(new Ujian01PlaybackListenerAlt(this));
    }

}
