/*
 * Runs a timed ten-question multiple-choice exercise on this, that, these and those, with a banner
 * ad above it. onCreate binds the views, sets up the ad, starts a ten-minute countdown, shows the
 * first question and attaches one click listener to each choice button. showQuestion reads the
 * parallel question, option and answer arrays at currentIndex. Once all ten questions are done, or
 * the countdown has ended, it opens the results screen with the score instead. Click handlers and
 * showQuestion share state through the answered, currentIndex, questionNumber and totalScore
 * fields: a click grades the question and advances currentIndex, and showQuestion advances
 * questionNumber and unlocks answering again.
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

import app.lesson.FormattedTextAppender;
import app.lesson.GrammarLatihan03PlaybackListener;
import app.lesson.GrammarLatihan03PlaybackListenerAlt;
import app.lesson.HourMinuteRemainder;
import app.lesson.HtmlAppender;
import app.lesson.HtmlTextHelper;
import app.lesson.MinuteSecondRemainder;
import app.lesson.TextAppender;

public class GrammarLatihan03Activity extends AppCompatActivity {

    /**
     * The four choice buttons stand for letters A to D; the click handlers recolor them to show
     * the right and the chosen answer.
     */
    public Button buttonB;
    public Button buttonA;
    public Button buttonD;
    public Button buttonC;
    public TextView questionView;
    /**
     * Letter of the current question's right choice, trimmed from answers in showQuestion and
     * compared by every click handler.
     */
    public String correctAnswer;
    /**
     * Index into the question arrays. It is advanced by a click, not by showQuestion, so the next
     * question is only reached after an answer.
     */
    public int currentIndex = 0;
    public MediaPlayer mediaPlayer;
    /**
     * 1-based number shown as "No. n/10". It is incremented at the start of each showQuestion, so
     * it runs one ahead of currentIndex: it is 1 while index 0 is shown.
     */
    public int questionNumber = 0;
    /**
     * Lock flag: 0 while the question can be answered. The first click sets it to 1 and
     * showQuestion resets it to 0, so extra clicks on the same question are ignored.
     */
    public int answered = 0;
    public int correctCount = 0;
    public int wrongCount = 0;
    /**
     * 1 while the countdown runs; onFinish sets it to 0, and the next showQuestion call then ends
     * the exercise.
     */
    public int timeActive = 1;
    public TextView scoreView;
    public TextView questionNumberView;
    public TextView timerView;
    /**
     * Points added per correct answer; with 1 point and ten questions, totalScore ranges from 0 to
     * 10.
     */
    public int pointValue = 1;
    public int totalScore = 0;

    @Override
    public void onBackPressed() {
        // The activity is finished right after the helper call, without opening the results
        // screen.
        AppHelper.handleBack();        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reuses the activity_exercise01 layout, so every id looked up below must exist in it.
        setContentView(R.layout.activity_exercise01);

        questionView = findViewById(R.id.soal);
        timerView = findViewById(R.id.timer);
        buttonA = findViewById(R.id.pilihanA);
        buttonB = findViewById(R.id.pilihanB);
        buttonC = findViewById(R.id.pilihanC);
        buttonD = findViewById(R.id.pilihanD);
        scoreView = findViewById(R.id.poin);
        questionNumberView = findViewById(R.id.nomor);

        try {
            // Builds the banner at runtime and adds it to the adView container. Any failure in
            // this block is caught below, so the exercise still starts without an ad.
            LinearLayout layout = this.findViewById(R.id.adView);
            AdView bannerAdView = new AdView(this);
            bannerAdView.setAdSize(AdSize.BANNER);
            String bannerId = this.getResources().getString(R.string.banner_id);
            // The ad unit id is stored AES-encrypted; the key is the SHA-256 digest of banner_id.
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // The UTF-8 bytes of banner_id are hashed into a 32-byte digest, which serves as an
            // AES-256 key.
            byte[] bannerIdBytes = bannerId.getBytes("UTF-8");
            digest.update(bannerIdBytes, 0, bannerIdBytes.length);
            byte[] keyBytes = digest.digest();
            SecretKeySpec keySpec = new SecretKeySpec(keyBytes, "AES");
            // With plain "AES", the provider's default mode and padding apply, and decryption only
            // succeeds if they match those used to produce the stored text.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            // The Base64 text is decoded to bytes and decrypted, and the result is turned into the
            // ad unit id with the platform default charset.
            byte[] adUnitIdBytes = cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO",
                    Base64.DEFAULT));
            String adUnitId = new String(adUnitIdBytes);
            bannerAdView.setAdUnitId(adUnitId);
            bannerAdView.loadAd(new AdRequest.Builder().build());
            layout.addView(bannerAdView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            // The error is only logged; the layout simply stays without a banner.
            e.printStackTrace();
        }

        // 600000 ms in total with 1000 ms ticks gives a ten-minute limit whose display updates
        // once per second.
        new CountDownTimer(600000, 1000) {

            public void onTick(long millisUntilFinished) {
                // Formats three two-digit fields into a fresh builder and shows them on timerView.
                // The hour field from toHours is always 0 here, because every tick reports less
                // than ten minutes.
                FormattedTextAppender.appendFormatted(
                    "%02d:%02d:%02d",
                    new Object[]{
                            TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                            HourMinuteRemainder.remainingMinutesAfterHours(TimeUnit.MILLISECONDS, millisUntilFinished, TimeUnit.HOURS, TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)),
                            MinuteSecondRemainder.remainingSecondsAfterMinutes(TimeUnit.MILLISECONDS, millisUntilFinished, TimeUnit.MINUTES, TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished))
                    },
                    new StringBuilder(""),
                    timerView
                );
            }

            public void onFinish() {
                // The countdown ending does not leave the screen by itself; the flag is only read
                // the next time showQuestion runs.
                timeActive = 0;
            }
        }.start();

        // On this first call questionNumber becomes 1 and currentIndex is 0, so question 1 and
        // correctAnswer are set before any listener is attached.
        showQuestion();

        buttonA.setOnClickListener(
            new View.OnClickListener() {
                public void onClick(View view) {
                    // Only the first click on a question counts; answered stays 1 until
                    // showQuestion resets it.
                    if (answered == 0) {
                        answered++;
                        // Moves the index forward now, so the following showQuestion call shows
                        // the next entry.
                        currentIndex++;
                        // A switch on a String compares with equals. A value other than A to D
                        // matches no case, which leaves the counts unchanged but still locks the
                        // question.
                        switch (correctAnswer) {
                            case "A": {
                                correctCount++;playCorrectSound();
                                // The score grows by pointValue only in the correct branch of each
                                // handler.
                                buttonA.setBackgroundResource(R.drawable.rounded_benar);totalScore = totalScore + pointValue;
                                break;
                            }
                            case "B": {
                                // On a wrong pick, the tapped button gets rounded_salah and the
                                // correct one rounded_benar, so the player sees both.
                                wrongCount++;playWrongSound();
                                buttonA.setBackgroundResource(R.drawable.rounded_salah);
                                buttonB.setBackgroundResource(R.drawable.rounded_benar);
                                break;
                            }
                            case "C": {
                                wrongCount++;playWrongSound();
                                buttonA.setBackgroundResource(R.drawable.rounded_salah);
                                buttonC.setBackgroundResource(R.drawable.rounded_benar);
                                break;
                            }
                            case "D": {
                                wrongCount++;playWrongSound();
                                buttonA.setBackgroundResource(R.drawable.rounded_salah);
                                buttonD.setBackgroundResource(R.drawable.rounded_benar);
                                break;
                            }
                        }
                    }
                }
            }
        );

        buttonB.setOnClickListener(
            new View.OnClickListener() {
                public void onClick(View view) {
                    if (answered == 0) {
                        answered++;
                        currentIndex++;
                        // Same grading as for button A, mirrored: only case B adds to the score.
                        switch (correctAnswer) {
                            case "A": {
                                wrongCount++;playWrongSound();
                                buttonB.setBackgroundResource(R.drawable.rounded_salah);
                                buttonA.setBackgroundResource(R.drawable.rounded_benar);
                                break;
                            }
                            case "B": {
                                correctCount++;playCorrectSound();
                                buttonB.setBackgroundResource(R.drawable.rounded_benar);totalScore = totalScore + pointValue;
                                break;
                            }
                            case "C": {
                                wrongCount++;playWrongSound();
                                buttonB.setBackgroundResource(R.drawable.rounded_salah);
                                buttonC.setBackgroundResource(R.drawable.rounded_benar);
                                break;
                            }
                            case "D": {
                                wrongCount++;playWrongSound();
                                buttonB.setBackgroundResource(R.drawable.rounded_salah);
                                buttonD.setBackgroundResource(R.drawable.rounded_benar);
                                break;
                            }
                        }
                    }
                }
            }
        );

        buttonC.setOnClickListener(
            new View.OnClickListener() {
                public void onClick(View view) {
                    if (answered == 0) {
                        answered++;
                        currentIndex++;
                        // This if-else chain on equals behaves like the switch used for buttons A
                        // and B. correctAnswer is non-null here because showQuestion ran before
                        // the listeners were attached.
                        if (correctAnswer.equals("A")) {wrongCount++;playWrongSound();
                            buttonC.setBackgroundResource(R.drawable.rounded_salah);
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);

                        } else if (correctAnswer.equals("B")) {wrongCount++;playWrongSound();
                            buttonC.setBackgroundResource(R.drawable.rounded_salah);
                            buttonB.setBackgroundResource(R.drawable.rounded_benar);

                        } else if (correctAnswer.equals("C")) {correctCount++;playCorrectSound();
                            buttonC.setBackgroundResource(R.drawable.rounded_benar);totalScore = totalScore + pointValue;

                        } else if (correctAnswer.equals("D")) {wrongCount++;playWrongSound();
                            buttonC.setBackgroundResource(R.drawable.rounded_salah);
                            buttonD.setBackgroundResource(R.drawable.rounded_benar);
                        }
                    }
                }
            }
        );

        buttonD.setOnClickListener(
            new View.OnClickListener() {
                public void onClick(View view) {
                    if (answered == 0) {
                        answered++;
                        currentIndex++;
                        // The background calls come in a different order than in the other
                        // handlers, but the result is the same: D gets rounded_salah and the
                        // correct button rounded_benar.
                        if (correctAnswer.equals("A")) {wrongCount++;playWrongSound();
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);
                            buttonD.setBackgroundResource(R.drawable.rounded_salah);

                        } else if (correctAnswer.equals("B")) {wrongCount++;playWrongSound();
                            buttonB.setBackgroundResource(R.drawable.rounded_benar);
                            buttonD.setBackgroundResource(R.drawable.rounded_salah);

                        } else if (correctAnswer.equals("C")) {wrongCount++;playWrongSound();
                            buttonD.setBackgroundResource(R.drawable.rounded_salah);
                            buttonC.setBackgroundResource(R.drawable.rounded_benar);

                        } else if (correctAnswer.equals("D")) {correctCount++;playCorrectSound();
                            buttonD.setBackgroundResource(R.drawable.rounded_benar);totalScore = totalScore + pointValue;
                        }
                    }
                }
            }
        );
    }
    /**
     * Five parallel arrays are indexed by currentIndex. All must keep the same length of ten,
     * matching the "/10" label and the questions.length bound. Entries are padded with tabs.
     */
    public String[] questions = {
            "	John, ... is my friend, Anna. Anna, this is John.	",
            "	Come and look at ... photos.	",
            "	Is ... your car over there?	",
            "	Can you go and get ... bag, please?	",
            "	Is ... your book here?	",
            "	Look at ... birds flying in the sky.	",
            "	... are my children. This is Rose and this is Emily.	",
            "	... is my business card. Here you are. Thank you.	",
            "	Can you bring me ... apples?	",
            "	... is my new apartment. Please come inside.	",
    };
    /**
     * Text for choice A for each question; every question offers the same four words, with one
     * array per button.
     */
    public String[] thisOptions = {
            "	This	",
            "	This	",
            "	This	",
            "	This	",
            "	This	",
            "	This	",
            "	This	",
            "	This	",
            "	This	",
            "	This	",
    };
    public String[] thatOptions = {
            "	That	",
            "	That	",
            "	That	",
            "	That	",
            "	That	",
            "	That	",
            "	That	",
            "	That	",
            "	That	",
            "	That	",
    };
    public String[] theseOptions = {
            "	These	",
            "	These	",
            "	These	",
            "	These	",
            "	These	",
            "	These	",
            "	These	",
            "	These	",
            "	These	",
            "	These	",
    };
    public String[] thoseOptions = {
            "	Those 	",
            "	Those 	",
            "	Those 	",
            "	Those 	",
            "	Those 	",
            "	Those	",
            "	Those 	",
            "	Those 	",
            "	Those 	",
            "	Those 	",
    };
    /**
     * Correct letter for each question, padded with tabs. showQuestion trims it, so the padded C
     * of question 2 becomes "C".
     */
    public String[] answers = {
            "	A	",
            "	C	",
            "	B	",
            "	B	",
            "	A	",
            "	D	",
            "	C	",
            "	A	",
            "	D	",
            "	A	",
    };

    /**
     * Advances to the next question and resets the lock. It then either fills the question and the
     * four buttons from the arrays at currentIndex, or opens the results screen with the score.
     */
    public void showQuestion() {
        questionNumber++;
        answered = 0;

        TextAppender.appendNumberAndText(
            new StringBuilder("No. "),
            questionNumber,
            "/10",
            questionNumberView
        );

        // The score is only refreshed here, so it shows the latest answer once the next question
        // appears.
        scoreView.setText(String.valueOf(totalScore));

        // The timer check comes first: once time is up, the next call goes to the results even if
        // questions remain.
        if (timeActive == 1) {
            // After the tenth answer, currentIndex is 10 and questionNumber becomes 11. The test
            // 11 <= 10 fails, so questions[10] is never read.
            if (questionNumber <= questions.length) {
                HtmlTextHelper.setHtmlText(questions[currentIndex], questionView);
                StringBuilder thisBuilder = new StringBuilder("A. ");
                HtmlAppender.appendTrimmedHtml(thisOptions[currentIndex], thisBuilder, buttonA);
                StringBuilder thatBuilder = new StringBuilder("B. ");
                HtmlAppender.appendTrimmedHtml(thatOptions[currentIndex], thatBuilder, buttonB);
                StringBuilder theseBuilder = new StringBuilder("C. ");
                HtmlAppender.appendTrimmedHtml(theseOptions[currentIndex], theseBuilder, buttonC);
                StringBuilder thoseBuilder = new StringBuilder("D. ");
                HtmlAppender.appendTrimmedHtml(thoseOptions[currentIndex], thoseBuilder, buttonD);
                // Trimming removes the tab padding so the value matches the plain letters compared
                // in the handlers.
                correctAnswer = answers[currentIndex].trim();
                // Resets all four backgrounds to rounded_abcd, clearing the marks from the last
                // grading.
                buttonA.setBackgroundResource(R.drawable.rounded_abcd);
                buttonB.setBackgroundResource(R.drawable.rounded_abcd);
                buttonC.setBackgroundResource(R.drawable.rounded_abcd);
                buttonD.setBackgroundResource(R.drawable.rounded_abcd);
            } else {
                Intent intent = new Intent(GrammarLatihan03Activity.this, HasilLatihanActivity.class);
                // The score travels as a String extra under this key; both exit paths use the same
                // key and format.
                intent.putExtra("panduanbahasainggris.key_message",String.valueOf(totalScore));
                startActivity(intent);
                finish();
            }
        } else {
            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
            Intent i = new Intent(GrammarLatihan03Activity.this, HasilLatihanActivity.class);
            i.putExtra("panduanbahasainggris.key_message", String.valueOf(totalScore));
            startActivity(i);finish();
        }
        // Buttons are re-enabled on every path, including after finish() has been called.
        buttonA.setEnabled(true);
        buttonB.setEnabled(true);
        buttonC.setEnabled(true);
        buttonD.setEnabled(true);
    }

    public void playCorrectSound(){
        // Each call creates a new player and replaces the field. Volume is set to half on both
        // channels after start, and the completion listener receives this activity.
        mediaPlayer=MediaPlayer.create(getBaseContext(),R.raw.benar);mediaPlayer.start();
        mediaPlayer.setVolume(0.5f,0.5f);mediaPlayer.setOnCompletionListener(new GrammarLatihan03PlaybackListener(this));
    }

    public void playWrongSound(){
        // Works like playCorrectSound, but with the failed sound and the other listener class.
        mediaPlayer=MediaPlayer.create(getBaseContext(),R.raw.failed);mediaPlayer.start();
        mediaPlayer.setVolume(0.5f,0.5f);mediaPlayer.setOnCompletionListener(new GrammarLatihan03PlaybackListenerAlt(this));
    }
}
