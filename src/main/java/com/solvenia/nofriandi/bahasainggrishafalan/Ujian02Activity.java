/*
 * Runs a timed twenty-question multiple-choice English exam on one screen. onCreate wires the
 * views, tries to load an ad banner, starts a ten-minute countdown and shows the first question
 * through showQuestion. Each option button's click handler scores the pick against the current
 * answer letter, recolours the buttons and plays a sound whose completion listener is given this
 * activity. The handlers, the countdown and showQuestion share the fields question, questionCount,
 * answered, timer and score. When all twenty questions are used, or the countdown has ended by the
 * time showQuestion runs, the score goes to HasilUjianActivity and this screen finishes.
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

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

import androidx.appcompat.app.AppCompatActivity;

import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.lesson.HtmlAppender;
import app.lesson.HtmlTextHelper;
import app.lesson.TextAppender;
import app.lesson.Ujian02PlaybackCompletion;
import app.lesson.Ujian02PlaybackEndListener;

public class Ujian02Activity extends AppCompatActivity {

    /**
     * Holds only the most recent sound; each playCorrectSound or playWrongSound call replaces it
     * with a newly created MediaPlayer.
     */
    public MediaPlayer player;
    public Button option1, option2, option3, option4;
    public String answer;
    /**
     * questionCount is the 1-based number shown to the user and rises in showQuestion, while
     * question is the 0-based array index and rises on each answer click. On the first
     * showQuestion call questionCount becomes 1 and question is 0. After one click question is 1,
     * and the next showQuestion call makes questionCount 2, so question stays equal to
     * questionCount minus one whenever a question is on screen.
     */
    public int questionCount, question, answered, rightAnswer, wrongAnswer;
    /**
     * Stays 1 while time remains; the countdown's onFinish sets it to 0, and only showQuestion
     * reads it.
     */
    public int timer = 1;
    public TextView questionField, timerField, pointsField, questionnumberField;

    /**
     * Each question has matching entries at the same index in this array, the four option arrays
     * and answerLibrary, so all six must keep the same length and order. The tab padding around
     * each entry is removed before use: options go through appendTrimmedHtml and answers are
     * trimmed.
     */
    public String[] questionLibrary = {"\tThere are lots of people ... the beach.\t", "\tThere's a helicopter ... the dog.\t", "\tThe new road will be ... the old one.\t", "\tParis is ... France.\t", "\tMy cat is sleeping ... the carpet.\t", "\tDo you play football ... school?\t", "\tMy room is ... the 2nd floor.\t", "\tYou will find job vacancy ... the newspaper.\t", "\tThere is no coin left ... my pocket.\t", "\tWe will gather ... the bus stop.\t", "\tHe's very rich ... he doesn't spend a lot of money.\t", "\tDo you want tea ... coffee?\t", "\tIs the Empire State Building in New York ... London?\t", "\tIs it a new house ... an old house?\t", "\tI enjoy visiting many different countries ... I wouldn't want to live anywhere else but Lisbon.\t", "\tWe can go by bus ... we can walk.\t", "\tI can't remember his name ... I know his face from somewhere.\t", "\tI will study my spelling words ... I can get a good score on the test.\t", "\tSmith are not feeling well, ... he will come to our house\t", "\tSmith ...Mrs. Smith went to the library\t"
    };
    public String[] option1Library = {"\tunder\t", "\tbelow\t", "\tacross\t", "\tAt\t", "\tAt\t", "\tAt\t", "\tAt\t", "\tAt\t", "\tAt\t", "\tAt\t", "\tAnd\t", "\tAnd\t", "\tAnd\t", "\tAnd\t", "\tAnd\t", "\tAnd\t", "\tAnd\t", "\tAnd\t", "\tBut\t", "\tOr\t"};
    public String[] option2Library = {"\tabove\t", "\taround\t", "\tbelow\t", "\tOn \t", "\tOn \t", "\tOn \t", "\tOn \t", "\tOn \t", "\tOn \t", "\tOn \t", "\tBut\t", "\tBut  \t", "\tBut\t", "\tBut\t", "\tBut\t", "\tBut\t", "\tBut\t", "\tBut\t", "\tHowever\t", "\tAnd\t"};
    public String[] option3Library = {"\tin\t", "\tabove\t", "\tnext to\t", "\tIn\t", "\tIn\t", "\tIn\t", "\tIn\t", "\tIn\t", "\tIn\t", "\tIn\t", "\tOr  \t", "\tOr\t", "\tOr\t", "\tOr\t", "\tOr  \t", "\tOr\t", "\tOr\t", "\tOr  \t", "\tSince\t", "\tBut\t"};
    public String[] option4Library = {"\tat\t", "\tup \t", "\tabove \t", "\tbehind\t", "\tunder\t", "\tbehind\t", "\tunder\t", "\tunder\t", "\tbehind\t", "\tunder\t", "\tSo\t", "\tSo\t", "\tSo\t", "\tSo\t", "\tSo\t", "\tSo\t", "\tSo\t", "\tSo \t", "\tBecause\t", "\tFor\t"};
    /**
     * Each entry is a letter A to D naming the correct option array for that index. After
     * trimming, the letter must equal one of the click handlers' case labels, or a click plays no
     * sound and changes no counter.
     */
    public String[] answerLibrary = {"\tD\t", "\tC\t", "\tC\t", "\tC\t", "\tB\t", "\tA\t", "\tB\t", "\tC\t", "\tC\t", "\tA\t", "\tB\t", "\tC\t", "\tC\t", "\tC\t", "\tB\t", "\tC\t", "\tB\t", "\tD\t", "\tB\t", "\tB\t"};
    /**
     * With one point per correct pick, score always equals rightAnswer.
     */
    public int rightanswerPoints = 1;
    public int score = 0;

    @Override
    public void onBackPressed() {
        // AppHelper.handleBack runs before finish. super.onBackPressed is not called, so finish
        // alone closes the screen.
        AppHelper.handleBack();
        finish();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The exam reuses the activity_exercise01 layout, so the view ids below must exist in it.
        setContentView(R.layout.activity_exercise01);
        questionField = findViewById(R.id.soal);
        timerField = findViewById(R.id.timer);
        option1 = findViewById(R.id.pilihanA);
        option2 = findViewById(R.id.pilihanB);
        option3 = findViewById(R.id.pilihanC);
        option4 = findViewById(R.id.pilihanD);
        pointsField = findViewById(R.id.poin);
        questionnumberField = findViewById(R.id.nomor);

        // The whole banner setup sits in one try block. If any step fails (digest, key,
        // decryption, view lookup or loading), it only prints a stack trace, and the exam
        // continues without a banner.
        try {
            LinearLayout ll = findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            // The ad unit id is stored encrypted; the key is the SHA-256 of the banner_id resource
            String adsId = getString(R.string.banner_id);
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            byte[] adsIdBytes = adsId.getBytes("UTF-8");
            sha.update(adsIdBytes, 0, adsIdBytes.length);
            // SHA-256 always yields 32 bytes, so the SecretKeySpec below is a 256-bit AES key.
            byte[] finalKey = sha.digest();
            SecretKeySpec keySpec = new SecretKeySpec(finalKey, "AES");
            Cipher aes = Cipher.getInstance("AES");
            aes.init(Cipher.DECRYPT_MODE, keySpec);
            byte[] bytesToDecrypt = Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO",0);
            byte[] decrypted = aes.doFinal(bytesToDecrypt);
            // The decrypted bytes become a String through the platform default charset before
            // being used as the ad unit id.
            adView.setAdUnitId(new String(decrypted));
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            // The banner spans the container's width and takes only the height it needs.
            ll.addView(adView,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Sets 600000 ms, which is ten minutes, ticking once per second. The timer is not tied to
        // question changes.
        new CountDownTimer(600000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into hours, leftover minutes and leftover seconds. For
                // 599000 ms that is 0 hours, 9 minutes and 599 - 540 = 59 seconds, shown as
                // 00:09:59.
                timerField.setText(("").concat(String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)))));
            }

            public void onFinish() {
                // Clearing the flag does not end the exam right away. The timeout screen appears
                // on the next showQuestion call.
                timer = 0;
            }
        }.start();

        // Runs before the click listeners are attached, so answer is already set for the first
        // question when a button can be pressed.
        showQuestion();

        option1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the first tap per question counts. showQuestion resets answered to 0, and
                // until then later taps on any of the four buttons are ignored.
                if (answered == 0) {
                    answered = 1;
                    // Moves the index forward now, so the next showQuestion call displays the
                    // following question. The handler itself does not call showQuestion.
                    question++;
                    // If the pick is right, that button gets rounded_benar and the score rises.
                    // Otherwise the pressed button gets rounded_salah, and the button for the
                    // correct letter gets rounded_benar, so the user sees both.
                    switch (answer) {
                        case "A":
                            rightAnswer++;
                            playCorrectSound();
                            option1.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + rightanswerPoints;
                            break;
                        case "B":
                            wrongAnswer++;
                            playWrongSound();
                            option1.setBackgroundResource(R.drawable.rounded_salah);
                            option2.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            wrongAnswer++;
                            playWrongSound();
                            option1.setBackgroundResource(R.drawable.rounded_salah);
                            option3.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrongAnswer++;
                            playWrongSound();
                            option1.setBackgroundResource(R.drawable.rounded_salah);
                            option4.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // Follows the same pattern as the first button, with B as the winning letter.
        option2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    question++;
                    switch (answer) {
                        case "A":
                            wrongAnswer++;
                            playWrongSound();
                            option2.setBackgroundResource(R.drawable.rounded_salah);
                            option1.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            rightAnswer++;
                            playCorrectSound();
                            option2.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + rightanswerPoints;
                            break;
                        case "C":
                            wrongAnswer++;
                            playWrongSound();
                            option2.setBackgroundResource(R.drawable.rounded_salah);
                            option3.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrongAnswer++;
                            playWrongSound();
                            option2.setBackgroundResource(R.drawable.rounded_salah);
                            option4.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // Follows the same pattern as the first button, with C as the winning letter.
        option3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    question++;
                    switch (answer) {
                        case "A":
                            wrongAnswer++;
                            playWrongSound();
                            option3.setBackgroundResource(R.drawable.rounded_salah);
                            option1.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            wrongAnswer++;
                            playWrongSound();
                            option3.setBackgroundResource(R.drawable.rounded_salah);
                            option2.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            rightAnswer++;
                            playCorrectSound();
                            option3.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + rightanswerPoints;
                            break;
                        case "D":
                            wrongAnswer++;
                            playWrongSound();
                            option3.setBackgroundResource(R.drawable.rounded_salah);
                            option4.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // Follows the same pattern as the first button, with D as the winning letter. In the A and
        // B cases the two backgrounds are set in the other order, which leaves the same result.
        option4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    question++;
                    switch (answer) {
                        case "A":
                            wrongAnswer++;
                            playWrongSound();
                            option1.setBackgroundResource(R.drawable.rounded_benar);
                            option4.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "B":
                            wrongAnswer++;
                            playWrongSound();
                            option2.setBackgroundResource(R.drawable.rounded_benar);
                            option4.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "C":
                            wrongAnswer++;
                            playWrongSound();
                            option4.setBackgroundResource(R.drawable.rounded_salah);
                            option3.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            rightAnswer++;
                            playCorrectSound();
                            option4.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + rightanswerPoints;
                            break;
                    }
                }
            }
        });
    }

    public void showQuestion() {
        // Counts this display before the bounds check. On the call after the twentieth answer,
        // questionCount becomes 21, which exceeds the 20 entries and leads to the result screen.
        questionCount++;
        answered = 0;
        // Builds a label such as "No. 3/20". The total is a fixed 20, not read from the array
        // length.
        TextAppender.appendNumberAndText(new StringBuilder("No. "), questionCount, "/20", questionnumberField);
        // The score shown here includes the previous answer, so a point appears when the next
        // question is displayed.
        pointsField.setText(String.valueOf(score));

        // Time is checked only at this point. A question already on screen when the countdown ends
        // can still be answered.
        if (timer == 1) {
            if (questionCount <= questionLibrary.length) {
                // Reads question, not questionCount, because question is the 0-based index. With
                // question at 0, the first entry of every array is shown.
                HtmlTextHelper.setHtmlText(questionLibrary[question], questionField);
                HtmlAppender.appendTrimmedHtml(option1Library[question], new StringBuilder("A. "), option1);
                HtmlAppender.appendTrimmedHtml(option2Library[question], new StringBuilder("B. "), option2);
                HtmlAppender.appendTrimmedHtml(option3Library[question], new StringBuilder("C. "), option3);
                HtmlAppender.appendTrimmedHtml(option4Library[question], new StringBuilder("D. "), option4);

                // Trimming removes the tabs, for example turning "\tD\t" into "D", so it matches a
                // click handler's case label.
                answer = answerLibrary[question].trim();

                // Clears the red and green marks left by the previous answer.
                option1.setBackgroundResource(R.drawable.rounded_abcd);
                option2.setBackgroundResource(R.drawable.rounded_abcd);
                option3.setBackgroundResource(R.drawable.rounded_abcd);
                option4.setBackgroundResource(R.drawable.rounded_abcd);

            } else {

                // Passes the score as a string under the key "panduanbahasainggris.key_message".
                // finish then removes this screen from the back stack.
                Intent newScreen = new Intent(Ujian02Activity.this, HasilUjianActivity.class);
                newScreen.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
                startActivity(newScreen);
                finish();
            }
        } else {
            // The timeout path sends the score with the same extra key as the normal end, after a
            // long toast.
            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
            Intent newScreen = new Intent(Ujian02Activity.this, HasilUjianActivity.class);
            newScreen.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
            startActivity(newScreen);
            finish();
        }
        // These run on every path, including the ones that have just started the result screen and
        // called finish.
        option1.setEnabled(true);
        option2.setEnabled(true);
        option3.setEnabled(true);
        option4.setEnabled(true);
    }

    public void playCorrectSound() {
        // Creates a new player from the benar raw resource each time an answer is right. Playback
        // starts before the volume is set to half on both channels.
        player = MediaPlayer.create(getBaseContext(), R.raw.benar);
        player.start();
        player.setVolume(0.5f, 0.5f);
        // Hands this activity to the completion listener, so that listener can act on the exam's
        // state when the sound ends.
        player.setOnCompletionListener(new Ujian02PlaybackCompletion(this));
    }

    public void playWrongSound() {
        // Does the same for a wrong answer, using the failed raw resource and a different
        // completion listener class.
        player = MediaPlayer.create(getBaseContext(), R.raw.failed);
        player.start();
        player.setVolume(0.5f, 0.5f);
        player.setOnCompletionListener(new Ujian02PlaybackEndListener(this));
    }
}
