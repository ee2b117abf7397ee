/*
 * Runs a timed ten-question English multiple-choice exercise that shows only options A and B and
 * sends the final score to HasilLatihanActivity. onCreate wires the views, loads a banner ad,
 * starts a ten-minute countdown and shows the first question. Each option button grades the tap
 * against the current answer letter, updates the counters and recolours the buttons. showQuestion
 * reads the parallel string arrays at answeredCount, and it leaves for the result screen when the
 * index passes the last question or the timer flag has dropped.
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

import app.lesson.Exercise24CompletionListener;
import app.lesson.Exercise24CompletionListener2;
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
 * All quiz state sits in public fields shared by the four click listeners, the timer callbacks and
 * showQuestion, so these must all run on the main thread that delivers clicks and timer ticks.
 */
public class Exercise24Activity extends AppCompatActivity {

    public TextView questionView;
    public Button optionAButton, optionBButton, optionCButton, optionDButton;
    public TextView scoreView, numberView, timerView;
    public MediaPlayer player;

    /**
     * Starts at 1 and becomes 0 only in the timer's onFinish, and only showQuestion reads it.
     */
    public int hasTimeLeft = 1;

    /**
     * One-based number of the question on screen, raised at the start of each showQuestion call,
     * so the first question is 1 and a value of 11 ends the quiz.
     */
    public int questionIndex = 0;
    public int correctCount = 0;
    public int wrongCount = 0;
    public int answerLocked = 0; // agar 1 soal cuma 1x nilai
    /**
     * This counter is also the index into every question array, so after exactly one answer per
     * question it equals questionIndex minus one.
     */
    public int answeredCount = 0; // untuk hitung soal yang sudah dijawab
    public String answer; // variable untuk nampung jawaban
    /**
     * Sent as a string extra to the result screen, so it is the only value that leaves this
     * activity.
     */
    public int score = 0;

    @Override
    public void onBackPressed() {
        // The activity finishes after the shared back handling, so pressing back abandons the quiz
        // without opening the result screen.
        AppHelper.handleBack();

        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout has four option buttons, and this exercise only uses two of them.
        setContentView(R.layout.activity_exercise01);
        // Set a TextView that shows the current question
        questionView = findViewById(R.id.soal);

        timerView = findViewById(R.id.timer);
        // Set a Button for the option A
        optionAButton = findViewById(R.id.pilihanA);

        // Set a Button for the option B
        optionBButton = findViewById(R.id.pilihanB);

        // Set a Button for the option C
        optionCButton = findViewById(R.id.pilihanC);
        // C and D are hidden but still hold text and listeners, so everything below keeps treating
        // them as real buttons.
        optionCButton.setVisibility(View.GONE);
        // Set a Button for the option D
        optionDButton = findViewById(R.id.pilihanD);
        optionDButton.setVisibility(View.GONE);

        // Set a TextView that shows the current score
        scoreView = findViewById(R.id.poin);

        // Set a TextView that shows the current number
        numberView = findViewById(R.id.nomor);

        // Any failure while building the banner is only printed, so the quiz still runs without an
        // ad.
        try {
            LinearLayout adContainer = findViewById(R.id.adView);
            final AdView bannerAdView = new AdView(this);
            bannerAdView.setAdSize(AdSize.BANNER);
            // The AES key comes from the string resource, not from this class, so changing that
            // resource changes the key and breaks decryption.
            String originalString = getString(R.string.banner_id);
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(originalString.getBytes("UTF-8"), 0, originalString.getBytes("UTF-8").length);
            // A SHA-256 digest is always 32 bytes, which gives a 256-bit AES key.
            byte[] key = digest.digest();
            SecretKeySpec secret = new SecretKeySpec(key, "AES");
            String encrypted = "SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO";
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secret);
            // The Base64 text is decoded to bytes and decrypted with the derived key, and the
            // plaintext becomes the ad unit id below.
            String decrypted = new String(cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT)));
            bannerAdView.setAdUnitId(decrypted);
            AdRequest adRequest = new AdRequest.Builder().build();
            bannerAdView.loadAd(adRequest);
            // MATCH_PARENT width with WRAP_CONTENT height lets the banner span the container at
            // its own height.
            adContainer.addView(bannerAdView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // TIMER
        long a = 600000;
        // 600000 ms is ten minutes and ticks come every 1000 ms, so the label counts down about
        // once a second.
        new CountDownTimer(a, 1000) {

            // The three values are totals in hours, minutes and seconds, and the helpers get the
            // total minutes and seconds along with their units to build the two-digit fields, so
            // 125000 ms gives hours 0, minutes 2 and seconds 125 here.
            public void onTick(long millisUntilFinished) {
                StringBuilder sb = new StringBuilder();
                sb.append("");
                long hours = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                long minutes = TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished);
                long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
                // Each value is padded to two digits by the format string, so the label reads in
                // the form 00:09:59.
                FormattedTextAppender.appendFormatted("%02d:%02d:%02d",
                        new Object[]{
                                hours,
                                HourMinuteRemainder.remainingMinutesAfterHours(TimeUnit.MILLISECONDS, millisUntilFinished, TimeUnit.HOURS, minutes),
                                MinuteSecondRemainder.remainingSecondsAfterMinutes(TimeUnit.MILLISECONDS, millisUntilFinished, TimeUnit.MINUTES, seconds)
                        },
                        sb,
                        timerView
                );
            }

            // This does not navigate, and the result screen appears only on the next showQuestion
            // call.
            public void onFinish() {
                hasTimeLeft = 0;
            }

        }.start();

        // Must run before any click so that answer is set, since each listener switches on it and
        // a null string in a switch throws.
        showQuestion();
        optionAButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lock allows one graded tap per question, and showQuestion clears it again.
                if (answerLocked == 0) {
                    answerLocked = 1;
                    answeredCount++;
                    // answer is a trimmed letter; a value outside A to D matches no case, yet the
                    // tap still counts as answered and stays locked.
                    switch (answer) {
                        case "A":
                            correctCount++;
                            playCorrectSound();

                            // A correct tap colours only the tapped button.
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);

                            // pointsPerCorrect is 1, so seven correct answers give a score of 7.
                            score = score + pointsPerCorrect;
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound();

                            // A wrong tap marks the tapped button as wrong and the button of the
                            // right answer as right, so the learner sees both.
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

        optionBButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same grading as option A, with B as the tapped button.
                if (answerLocked == 0) {
                    answerLocked = 1;
                    answeredCount++;
                    switch (answer) {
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

        optionCButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same grading for C, though this button is hidden in onCreate.
                if (answerLocked == 0) {
                    answerLocked = 1;
                    answeredCount++;
                    switch (answer) {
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

        optionDButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same grading for D, also a hidden button.
                if (answerLocked == 0) {
                    answerLocked = 1;
                    answeredCount++;
                    switch (answer) {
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
     * Shows the next question or ends the quiz; the time check comes first, so an expired timer
     * ends the quiz even partway through the questions.
     */
    public void showQuestion() {
        questionIndex++;
        // Clearing the lock here is what lets the click listeners grade again.
        answerLocked = 0; //mereset pilihan, biar bisa milih
        // The total is fixed at 10, matching the ten entries in questionsArr.
        TextAppender.appendNumberAndText(new StringBuilder("No. "), questionIndex, "/10", numberView);
        scoreView.setText(String.valueOf(score));

        // CEK APAKAH WAKTU SUDAH HABIS
        if (hasTimeLeft == 1) {
            // CEK APAKAH SUDAH SAMPAI SOAL TERAKHIR
            if (questionIndex <= questionsArr.length) {
                // The arrays are read at answeredCount, not questionIndex, so the first call reads
                // element 0 while showing No. 1.
                HtmlTextHelper.setHtmlText(questionsArr[answeredCount], questionView);
                HtmlAppender.appendTrimmedHtml(optionApfx[answeredCount], new StringBuilder("A. "), optionAButton);
                HtmlAppender.appendTrimmedHtml(optionBpfx[answeredCount], new StringBuilder("B. "), optionBButton);
                HtmlAppender.appendTrimmedHtml(optionCpfx[answeredCount], new StringBuilder("C. "), optionCButton);
                HtmlAppender.appendTrimmedHtml(optionDpfx[answeredCount], new StringBuilder("D. "), optionDButton);
                // Trimming drops the tab padding that every jawaban entry carries, leaving the
                // single letter the listeners compare.
                answer = jawaban[answeredCount].trim();

                // Resets the green and red marks from the last answer back to the neutral style.
                optionAButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionBButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionCButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionDButton.setBackgroundResource(R.drawable.rounded_abcd);
            } else { //SELESAI SOALNYA
                // Reached once questionIndex is 11, after the ten entries of questionsArr.
                Intent intent = new Intent(this, HasilLatihanActivity.class);
                // The score goes as its decimal string under this key, so a score of 7 arrives as
                // "7".
                intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
                startActivity(intent);
                // Finishing removes the quiz from the back stack, so back on the result screen
                // does not return here.
                finish();
            }

        } else { //WAKTU HABIS
            // The time-out path sends the same score extra as a normal finish and only adds this
            // toast.
            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();

            Intent intent = new Intent(this, HasilLatihanActivity.class);
            intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
            startActivity(intent);
            finish();
        }

        // Runs in every branch, even after finish has been called above.
        optionAButton.setEnabled(true);
        optionBButton.setEnabled(true);
        optionCButton.setEnabled(true);
        optionDButton.setEnabled(true);
    }

    /**
     * This and the four option arrays and jawaban are parallel, with element i of each belonging
     * to the same question, and all six must keep ten entries or the bound check in showQuestion
     * no longer matches them.
     */
    public String[] questionsArr = {
            "	.... of the students has three books.	",
            "	There is a bus .... 2 hours.	",
            "	There are four worksheets - please take one of .....	",
            "	We enjoyed .... minute of our holidays.	",
            "	.... student has written an e-mail.	",
            "	These lemons cost 25 cent .....	",
            "	They .... have their own e-mail address.	",
            "	We lost $20 .....	",
            "	.... answer is worth 2 points.	",
            "	They're open .... day except Sunday.	"
    };

    /**
     * Every entry is padded with tabs that the HtmlAppender call receives untrimmed here.
     */
    public String[] optionApfx = {
            "	Each	",
            "	Each	",
            "	Each	",
            "	Each	",
            "	Each	",
            "	Each	",
            "	Each	",
            "	Each	",
            "	Each	",
            "	Each	"
    };

    public String[] optionBpfx = {
            "	Every	",
            "	Every	",
            "	Every	",
            "	Every	",
            "	Every	",
            "	Every	",
            "	Every	",
            "	Every	",
            "	Every	",
            "	Every	"
    };

    public String[] optionCpfx = {
            "	A	",
            "	B	",
            "	A	",
            "	B	",
            "	B	",
            "	A	",
            "	A	",
            "	A	",
            "	A	",
            "	B	"
    };

    public String[] optionDpfx = {
            "	A	",
            "	B	",
            "	A	",
            "	B	",
            "	B	",
            "	A	",
            "	A	",
            "	A	",
            "	A	",
            "	B	"
    };

    /**
     * Each entry holds the letter of the right option and must be A, B, C or D after trimming for
     * the click switches to match it.
     */
    public String[] jawaban = {
            "	A	",
            "	B	",
            "	A	",
            "	B	",
            "	B	",
            "	A	",
            "	A	",
            "	A	",
            "	A	",
            "	B	"
    };

    /**
     * Added to score once per correct tap.
     */
    public int pointsPerCorrect = 1;     // the amount of points we give them per correct answer

    /**
     * Each call replaces the player field with a new MediaPlayer, so only the latest player stays
     * referenced here.
     */
    public void playCorrectSound() {
        player = MediaPlayer.create(getBaseContext(), R.raw.benar);
        player.start();
        // Volume is set after start, at half level on both channels.
        player.setVolume(0.5f, 0.5f);
        // The listener gets this activity so it can reach the activity's state once playback
        // completes.
        player.setOnCompletionListener(new Exercise24CompletionListener(this));
    }

    /**
     * Same as the correct sound, with the failure clip and the second completion listener type.
     */
    public void playWrongSound() {
        player = MediaPlayer.create(getBaseContext(), R.raw.failed);
        player.start();
        player.setVolume(0.5f, 0.5f);
        player.setOnCompletionListener(new Exercise24CompletionListener2(this));
    }
}
