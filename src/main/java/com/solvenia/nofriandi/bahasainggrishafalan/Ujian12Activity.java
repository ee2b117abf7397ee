/*
 * Runs a timed 20-question multiple-choice English grammar quiz on one screen. onCreate binds the
 * views, tries to load a banner ad, starts a ten-minute countdown, shows the first question
 * through nextQuestion and registers four answer handlers. Each handler takes one answer per
 * question, compares the pressed letter with answerKey, updates the counters and score, colours
 * the buttons, plays a sound and advances questionIndex. nextQuestion reads these shared fields
 * and either fills the views from the parallel arrays or sends the score to HasilUjianActivity and
 * finishes. The sound methods register completion listeners that receive this activity.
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

import app.lesson.FormattedTextAppender;
import app.lesson.HourMinuteRemainder;
import app.lesson.HtmlAppender;
import app.lesson.HtmlTextHelper;
import app.lesson.MinuteSecondRemainder;
import app.lesson.TextAppender;
import app.lesson.Ujian12CompletionListener;
import app.lesson.Ujian12WrongSoundListener;

/**
 * All quiz state lives in public int fields used as counters and 0/1 flags, shared by the timer
 * callback, the four click handlers and nextQuestion.
 */
public class Ujian12Activity extends AppCompatActivity {
    public TextView numberText;
    /**
     * questionIndex is the array slot of the question on screen until an answer is given; each
     * handler adds 1 before nextQuestion runs again, so it equals questionNumber - 1 whenever
     * nextQuestion reads the arrays. answered is a 0/1 guard against a second answer, and
     * timerRunning starts at 1 and only the countdown's onFinish sets it to 0.
     */
    public int questionIndex = 0, questionNumber = 0, answered = 0, correctCount = 0,
            wrongCount = 0, timerRunning = 1;
    public TextView questionText, timerText;
    public Button optionAButton, optionBButton, optionCButton, optionDButton;
    /**
     * Holds the trimmed letter for the current question; the handlers' switch cases compare
     * against exactly "A" to "D", so an untrimmed value would match no case and the answer would
     * change no counter.
     */
    public String answerKey;
    //KUMPULAN SOAL
    public String[] questionTexts = {
            "	Renol wouldn’t have …. Football since 9 o’clock	",
            "	They would have ……. His homework for a week on Friday	",
            "	They would ……. English grammar for two years by the end of last month	",
            "	Rona and her sisters would have ….. living at their new house by the end of this month last year	",
            "	She …… been waiting for me for 3 hours at 10 pm yesterday, but she had gone at 9 pm	",
            "	I ….. have been listening to music for 15 minutes	",
            "	They would ….. been working as a software programmer since 2014	",
            "	She would have been …..  TV for about two hours by 9 o’clock	",
            "	Edy and Yona wouldn’t ……. Learning English since 11 o’clock	",
            "	They wouldn’t ……. Learning since 7 o’clock	",
            "	We won the match<br><font color='#ff9900'>The match …… by us</font>	",
            "	She bought four apples<br><font color='#ff9900'>Four apples ……. by her</font>	",
            "	The man stole the blue car<br><font color='#ff9900'>The blue car …… by the man</font>	",
            "	Grandmother is telling the good story now.<br><font color='#ff9900'>a good story ……. By grandmother now	",
            "	Ainun is riding a brown horse<br><font color='#ff9900'>a brown horse is …… by Ainun</font>	",
            "	Halimah has read the book<br><font color='#ff9900'>The book …… by Halimah</font>	",
            "	Rudi has bought the shoes<br><font color='#ff9900'>The shoes ……. By Rudi</font>	",
            "	John collects money<br><font color='#ff9900'>Money …… by John</font>	",
            "	I will ask a question<br><font color='#ff9900'>a question ……. By me</font>	",
            "	Mr. Raharjo will close the shop<br><font color='#ff9900'>The shop ……. By Mr. Raharjo</font>	",
    };

    /**
     * Entry i of the four option arrays and of answerKeys belongs to questionTexts[i]; all five
     * arrays must keep the same length (20) and order, and the "/20" label in nextQuestion assumes
     * that count. Entries are padded with tab characters on both sides.
     */
    public String[] optionATexts = {
            "	Been playing	",
            "	Doing	",
            "	Had been learning	",
            "	Be	",
            "	Will	",
            "	Will	",
            "	Has	",
            "	To watch	",
            "	Have	",
            "	Have	",
            "	Is won	",
            "	Bough	",
            "	Was stolen	",
            "	Is told	",
            "	Is being ride	",
            "	Is read	",
            "	Have been bought	",
            "	Is collecting	",
            "	Is asked	",
            "	Will be closed	",
    };

    public String[] optionBTexts = {
            "	Playing	",
            "	Been doing	",
            "	Have been learning	",
            "	Are	",
            "	Have	",
            "	Would	",
            "	Had	",
            "	Watched	",
            "	Had be	",
            "	Had be	",
            "	Are won	",
            "	Is bought	",
            "	Were stolen	",
            "	Was told	",
            "	Is being ridden	",
            "	Was read	",
            "	Are bought	",
            "	Is collected	",
            "	Was asked	",
            "	Will closed	",
    };

    public String[] optionCTexts = {
            "	Play	",
            "	Been done	",
            "	Been learning	",
            "	Been	",
            "	Will have	",
            "	Am	",
            "	Are	",
            "	Be watching	",
            "	Has	",
            "	Has	",
            "	Was won	",
            "	Was bought	",
            "	Is stolen	",
            "	Is being told	",
            "	Was ridden	",
            "	Will be read	",
            "	Will be bought	",
            "	Are collected	",
            "	Have been asked	",
            "	Is closed	",
    };

    public String[] optionDTexts = {
            "	Been play	",
            "	Do	",
            "	Learning	",
            "	Were	",
            "	Would have	",
            "	Would be	",
            "	Have	",
            "	Watching	",
            "	Have been	",
            "	Have been	",
            "	Were won	",
            "	Were bought	",
            "	Are stolen	",
            "	Will told	",
            "	Is ridden	",
            "	Has been read	",
            "	Is bought	",
            "	Was collected	",
            "	Will be asked	",
            "	Was closed	",
    };

    /**
     * Each key is a tab-padded letter; nextQuestion trims it before storing it in answerKey, which
     * is the only place these entries are read.
     */
    public String[] answerKeys = {
            "	A	",
            "	B	",
            "	B	",
            "	C	",
            "	D	",
            "	B	",
            "	D	",
            "	D	",
            "	D	",
            "	D	",
            "	C	",
            "	D	",
            "	A	",
            "	C	",
            "	B	",
            "	D	",
            "	A	",
            "	B	",
            "	D	",
            "	A	",
    };
    /**
     * Each correct answer adds pointsPerQuestion to score, so with the value 1 the score equals
     * correctCount; the score is shown in scoreText and passed to the results screen.
     */
    public int pointsPerQuestion = 1, score = 0;
    public TextView scoreText;
    /**
     * Reassigned to a new player every time a sound plays, so it refers only to the most recent
     * sound.
     */
    public MediaPlayer mediaPlayer;
    @Override
    public void onBackPressed() {
        // Back ends the quiz without opening the results screen; finish is called directly instead
        // of super.onBackPressed.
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
        numberText = findViewById(R.id.nomor);
        /**PEMANGGILAN IKLAN**/
        try {
            // The banner is built in code and added to this container; if the id is missing, the
            // resulting exception is caught below and the quiz runs without an ad.
            LinearLayout adContainer = this.findViewById(R.id.adView);
            final AdView b = new AdView(this);
            b.setAdSize(AdSize.BANNER);
            // The ad unit id is not read directly: the SHA-256 digest of the banner_id string
            // resource (32 bytes) becomes an AES key, which decrypts the Base64 constant below,
            // and the decrypted bytes become the unit id.
            String key = this.getString(R.string.banner_id);
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            byte[] bkey = key.getBytes("UTF-8");
            sha.update(bkey, 0, bkey.length);
            byte[] kr = sha.digest();
            javax.crypto.spec.SecretKeySpec sk = new javax.crypto.spec.SecretKeySpec(kr, "AES");
            javax.crypto.Cipher cp = javax.crypto.Cipher.getInstance("AES");
            cp.init(javax.crypto.Cipher.DECRYPT_MODE, sk);
            byte[] decryptedBytes = cp.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT));
            b.setAdUnitId(new String(decryptedBytes));
            AdRequest a = new AdRequest.Builder().build();
            b.loadAd(a);
            adContainer.addView(b, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            // Any failure in the key derivation, decryption, ad setup or view lookup lands here;
            // the stack trace is printed and the rest of onCreate still runs.
            e.printStackTrace();
        }
        /**TIMER**/
        new CountDownTimer(600000,1000) {
            // Called about once a second (interval 1000 ms) over the 600000 ms, or ten-minute,
            // countdown, and writes the remaining time into timerText as hh:mm:ss.
            public void onTick(long millisUntilFinished) {
                StringBuilder builder = app.lesson.StringBuilderFactory.create("");
                Object[] timeParts = new Object[3];
                // Example: at 125000 ms left, toHours gives 0, toMinutes gives 2 and toSeconds
                // gives 125; the totals, with the unit already counted, go to the helpers that
                // produce the minute and second fields for the format.
                timeParts[0] = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                timeParts[1] = HourMinuteRemainder.remainingMinutesAfterHours(TimeUnit.MILLISECONDS, millisUntilFinished, TimeUnit.HOURS, TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished));
                timeParts[2] = MinuteSecondRemainder.remainingSecondsAfterMinutes(TimeUnit.MILLISECONDS, millisUntilFinished, TimeUnit.MINUTES, TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished));
                FormattedTextAppender.appendFormatted("%02d:%02d:%02d", timeParts, builder, timerText);
            }
            public void onFinish() {
                // Only clears the flag and does not end the quiz; the time-up path runs the next
                // time nextQuestion is called.
                timerRunning = 0;
            }
        }.start();
        //MEMANGGIL SOAL DAN OPSI
        //METHOD NEXT QUESTION DIBAWAH
        nextQuestion();
        /**BUTTON MEMILIH JAWABAN A**/
        optionAButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the first tap on a question counts, because answered is set to 1 here and
                // reset to 0 only in nextQuestion. questionIndex is advanced now so the next
                // nextQuestion call loads the following question.
                if (answered == 0) {
                    answered = 1;
                    questionIndex = questionIndex + 1;
                    // Example: with key "C", tapping A adds 1 to wrongCount, turns A to
                    // rounded_salah and C to rounded_benar. The colours stay until nextQuestion
                    // resets all four backgrounds.
                    switch (answerKey) {
                        case "A":
                            correctCount++;
                            playCorrectSound();
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointsPerQuestion;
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
        /**BUTTON MEMILIH JAWABAN B**/
        optionBButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same rules as the A handler, with B as the pressed button: only key "B" scores,
                // and any other key colours B wrong and the keyed button right.
                if (answered == 0) {
                    answered = 1;
                    questionIndex = questionIndex + 1;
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
                            score += pointsPerQuestion;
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
        /**BUTTON MEMILIH JAWABAN C**/
        optionCButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same rules as the A handler, with C as the pressed button: only key "C" scores,
                // and any other key colours C wrong and the keyed button right.
                if (answered == 0) {
                    answered = 1;
                    questionIndex = questionIndex + 1;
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
                            score += pointsPerQuestion;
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
        /**BUTTON MEMILIH JAWABAN D**/
        optionDButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same rules as the A handler, with D as the pressed button: only key "D" scores,
                // and any other key colours D wrong and the keyed button right.
                if (answered == 0) {
                    answered = 1;
                    questionIndex = questionIndex + 1;
                    switch (answerKey) {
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
                            score += pointsPerQuestion;
                            break;
                    }
                }
            }
        });
    }
    /**METHOD PEMANGGIL SOAL BERIKUTNYA**/
    public void nextQuestion() {
        // The first call from onCreate makes questionNumber 1 while questionIndex is still 0,
        // which sets up the number-to-index offset the handlers keep.
        questionNumber = questionNumber + 1;
        answered = 0;
        // Shows the label as "No. " followed by the number and "/20".
        TextAppender.appendNumberAndText(app.lesson.StringBuilderFactory.create("No. "), questionNumber, "/20", numberText);
        // Updated before the branch, so the shown score already includes the answer just given.
        scoreText.setText(String.valueOf(score));
        // The timer flag is checked only here, so an answer given after the countdown ends still
        // counts; the quiz ends on the following call.
        if (timerRunning == 1) {
            // After the 20th answer, questionNumber becomes 21 and fails this test, so index 20 is
            // never read and the results screen opens.
            if (questionNumber <= questionTexts.length) {
                // Question strings contain <br> and <font> markup, so they are rendered as HTML
                // rather than set as plain text.
                HtmlTextHelper.setHtmlText(questionTexts[questionIndex], questionText);
                HtmlAppender.appendTrimmedHtml(optionATexts[questionIndex], app.lesson.StringBuilderFactory.create("A. "), optionAButton);
                HtmlAppender.appendTrimmedHtml(optionBTexts[questionIndex], app.lesson.StringBuilderFactory.create("B. "), optionBButton);
                HtmlAppender.appendTrimmedHtml(optionCTexts[questionIndex], app.lesson.StringBuilderFactory.create("C. "), optionCButton);
                HtmlAppender.appendTrimmedHtml(optionDTexts[questionIndex], app.lesson.StringBuilderFactory.create("D. "), optionDButton);
                // Trimming removes the tab padding so the handlers' switch statements can match
                // the letter.
                answerKey = answerKeys[questionIndex].trim();
                // Clears the red and green colouring left by the previous answer.
                optionAButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionBButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionCButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionDButton.setBackgroundResource(R.drawable.rounded_abcd);
            } else {
                Intent intent = new Intent(this, HasilUjianActivity.class);
                // The score travels as a String extra under this key, so the results screen must
                // read the same key.
                intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
                startActivity(intent);
                finish();
            }
        } else {
            // Time-up path: the "Waktu Habis" toast is shown, and the score earned so far is sent
            // to the same results screen.
            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(Ujian12Activity.this, HasilUjianActivity.class);
            intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
            startActivity(intent);
            finish();
        }
        // Runs after either branch, including the paths that call finish.
        optionAButton.setEnabled(true);
        optionBButton.setEnabled(true);
        optionCButton.setEnabled(true);
        optionDButton.setEnabled(true);
    }
    /**Memutar Backsound Benar**/
    public void playCorrectSound() {
        // A new MediaPlayer is created for each sound, and the volume is set to half on both
        // channels just after playback starts.
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.benar);
        mediaPlayer.start();
        mediaPlayer.setVolume(0.5f, 0.5f);
        // The completion listener receives this activity, so it can act on the activity once the
        // sound ends.
        mediaPlayer.setOnCompletionListener(new Ujian12CompletionListener(this));
    }
    /**Memutar Backsound Salah**/
    public void playWrongSound() {
        // Same steps as playCorrectSound, but with the failed sound and a different completion
        // listener class.
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.failed);
        mediaPlayer.start();
        mediaPlayer.setVolume(0.5f, 0.5f);
        mediaPlayer.setOnCompletionListener(new Ujian12WrongSoundListener(this));
    }
}
