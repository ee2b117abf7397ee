/*
 * Runs a timed multiple-choice quiz of 20 fill-in-the-blank sentences on English modal verbs, with
 * a banner ad above it. onCreate binds the views, loads an ad whose unit id is decrypted at
 * runtime, starts a ten-minute countdown, shows the first question and wires the four option
 * buttons. The activity's methods and listeners share state through public fields: showQuestion
 * reads questionIndex, questionNumber, timeActive and score, and each click listener writes
 * answered, questionIndex, the counts and score. When the questions run out, or the countdown has
 * finished by the time showQuestion runs, the score goes as a string extra to HasilUjianActivity
 * and this activity finishes.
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
import app.lesson.Ujian15PlaybackCompletion;
import app.lesson.Ujian15PlaybackEndListener;

/**
 * Quiz screen state lives in public mutable fields so that helper objects constructed with this
 * activity can reach it.
 */
public class Ujian15Activity extends AppCompatActivity {
    public TextView questionText, scoreText, timerText, questionNumberText;
    public Button optionAButton, optionBButton, optionCButton, optionDButton;
    /**
     * answered works as a 0/1 gate so that only the first tap per question is graded, and
     * timeActive drops from 1 to 0 when the countdown ends. questionNumber is the 1-based count of
     * questions shown, and questionIndex is the 0-based array slot, advanced by each graded tap.
     */
    public int questionIndex = 0, questionNumber = 0, answered = 0,
    correctCount = 0, wrongCount = 0, timeActive = 1;
    /**
     * Holds the player created by the most recent feedback sound; each new sound replaces this
     * reference.
     */
    public MediaPlayer mediaPlayer;

    /**
     * The five arrays below are parallel: slot i of questions, optionATexts to optionDTexts and
     * correctAnswers together form question i. All five hold 20 entries, matching the "/20" label
     * in showQuestion.
     */
    public String[] questions = {
        "\tThere are plenty of tomatoes in the fridge. You .....  buy any.\t",

                "\tIt's a hospital. You ..... smoke.\t",

                "\tHe had been working for more than 11 hours. He ..... be tired after such haed work. He may prefer to get some rest.\t",

                "\tI ..... speak Arabic fluently when I was a child and we lived in Morocco. \t",

                "\tThe teacher said we .....  read this book for our own pleasure as it is optional. \t",

                "\t..... you stand on your head for more than a minute? No, I can't.\t",

                "\tIf you want to learn to speak English fluently, you ..... to work hard. \t",

                "\tTake an umbrella. It ..... rain later.\t",

                "\tYou ..... leave small objects lying around . Such objects may be swallowed by children.\t",

                "\tPeople ..... walk on grass.\t",

                "\tDrivers ..... stop when the traffic lights are red.\t",

                "\t..... I ask a question? Yes, of course.\t",

                "\tYou .....  take your umbrella. It is not raining.\t",

                "\t..... you speak Italian? No, I can't\t",

                "\tIn California, you ..... have a driver's license to drive a car.\t",

                "\tWhile you are driving, you ..... listen to the radio. It's not necessary.\t",

                "\tIf you plan to take a long trip in the car, you ..... get a full tank of gas or you might run out of gas!\t",

                "\tWhen you are putting gasoline in your gas tank, you ..... smoke! It is forbidden.\t",

                "\tIt's not a good idea to talk on a cell phone and drive at the same time. Drivers ..... do that.\t",

                "\tIn some states, it is illegal to talk on a cell phone in your car. Those drivers ..... use phones in their cars.\t"
    };

    /**
     * Option texts keep their tab padding here and are passed as they stand to
     * HtmlAppender.appendTrimmedHtml with an "A. " to "D. " prefix.
     */
    public String[] optionATexts = {
        "\tneedn't \t",

                "\tneedn't \t",

                "\tneed\t",

                "\tCan \t",

                "\tCan \t",

                "\tCan \t",

                "\tCan \t",

                "\tCan \t",

                "\tneedn't \t",

                "\tneedn't \t",

                "\tCan \t",

                "\tMay\t",

                "\tneedn't \t",

                "\tMay\t",

                "\tHas to\t",

                "\tDoesn't have to\t",

                "\tShould\t",

                "\tMust not\t",

                "\tShould\t",

                "\tDon't have to\t"
    };

    public String[] optionBTexts = {
        "\tmustn't\t",

                "\tmustn't\t",

                "\tmust\t",

                "\tNeed\t",

                "\tNeed\t",

                "\tNeed\t",

                "\tNeed\t",

                "\tNeed\t",

                "\tmustn't\t",

                "\tmustn't\t",

                "\tNeed\t",

                "\tCan \t",

                "\tmustn't\t",

                "\tCan \t",

                "\tMust\t",

                "\tMust\t",

                "\tDon't have to has to\t",

                "\tMust\t",

                "\tShouldn't\t",

                "\tShould\t"
    };

    public String[] optionCTexts = {
        "\tshouldn't\t",

                "\tshouldn't\t",

                "\tshould\t",

                "\tMight\t",

                "\tMight\t",

                "\tMight\t",

                "\tMight\t",

                "\tMight\t",

                "\tshouldn't\t",

                "\tshouldn't\t",

                "\tMight\t",

                "\tMight\t",

                "\tshouldn't\t",

                "\tMight\t",

                "\tDon't have to\t",

                "\tDon't have to\t",

                "\tMust not  \t",

                "\tHave to  \t",

                "\tHave to\t",

                "\tMust not\t"
    };

    public String[] optionDTexts = {
        "\tmay not\t",

                "\tmay not\t",

                "\tmay\t",

                "\tcould\t",

                "\tcould\t",

                "\tcould\t",

                "\tcould\t",

                "\tcould\t",

                "\tmay not\t",

                "\tmay not\t",

                "\tmust\t",

                "\tmust\t",

                "\tmay not\t",

                "\tmust\t",

                "\tMust not\t",

                "\tMust not\t",

                "\tDon't have to\t",

                "\tDon't have to\t",

                "\tMust\t",

                "\tMust \t"
    };

    /**
     * Each entry must trim to exactly "A", "B", "C" or "D" to match a switch case in the click
     * listeners. Slot 10 holds "\tD \t", which trim() in showQuestion reduces to "D".
     */
    public String[] correctAnswers = {
        "\tA\t",

                "\tB\t",

                "\tB\t",

                "\tD\t",

                "\tA\t",

                "\tA\t",

                "\tB\t",

                "\tC\t",

                "\tC\t",

                "\tB\t",

                "\tD \t",

                "\tA\t",

                "\tA\t",

                "\tB\t",

                "\tB\t",

                "\tC\t",

                "\tA\t",

                "\tA\t",

                "\tB\t",

                "\tC\t"
    };

    /**
     * With pointsPerQuestion at 1, score always equals correctCount.
     */
    public int pointsPerQuestion = 1, score = 0;
    /**
     * Set by showQuestion before any listener can fire. Since onCreate calls showQuestion before
     * wiring the buttons, the string switch never sees null.
     */
    public String correctAnswer;

    @Override
    public void onBackPressed() {
        // Back closes the quiz outright with finish() after the helper call, without going through
        // the superclass handler.
        AppHelper.handleBack();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The quiz reuses the activity_exercise01 layout, so every id looked up below must exist
        // in that layout.
        setContentView(R.layout.activity_exercise01);

        questionText = findViewById(R.id.soal);
        timerText = findViewById(R.id.timer);
        optionAButton = findViewById(R.id.pilihanA);
        optionBButton = findViewById(R.id.pilihanB);
        optionCButton = findViewById(R.id.pilihanC);
        optionDButton = findViewById(R.id.pilihanD);
        scoreText = findViewById(R.id.poin);
        questionNumberText = findViewById(R.id.nomor);

        try {
            // Decrypt the banner ad unit id with a key derived from the banner_id resource
            LinearLayout linearLayout = this.findViewById(R.id.adView);
            // The banner is built in code and added to the adView container, not declared in the
            // layout.
            AdView adView = new AdView(this);

            adView.setAdSize(AdSize.BANNER);
            String id = getString(R.string.banner_id);
            // The AES key is the 32-byte SHA-256 digest of the UTF-8 bytes of the banner_id string
            // resource, so changing that resource changes the key and breaks decryption of the
            // constant below.
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] key = id.getBytes("UTF-8");

            md.update(key, 0, key.length);
            SecretKeySpec secret = new SecretKeySpec(md.digest(), "AES");

            // The transformation string names only the algorithm, so the provider's default mode
            // and padding apply. These must match the ones used to produce the stored ciphertext.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secret);
            // The constant is Base64-decoded, decrypted in one doFinal call and turned into a
            // String with the platform default charset.
            String decrypted = new String(cipher
                    .doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT)));

            // The ad unit id has to be set before loadAd is called.
            adView.setAdUnitId(decrypted);

            final AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            // add it to the view hierarchy
            linearLayout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            // Any failure in key derivation, decryption or ad setup is only logged, so the quiz
            // still runs with no banner.
            e.printStackTrace();
        }

        //Timer
        new CountDownTimer(10 * 60 * 1000, 1000) {
            // Ticks every 1000 ms from 600000 ms, which is 10*60*1000. At 599000 ms left, toHours
            // gives 0, toMinutes gives 9 and toSeconds gives 599, and these are passed with the
            // units to the remainder helpers that fill the %02d:%02d:%02d pattern in timerText.
            public void onTick(long millisUntilFinished) {
                StringBuilder builder = StringBuilderFactory.create("");
                FormattedTextAppender.appendFormatted(
                        "%02d:%02d:%02d",
                        new Object[]{
                                TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                                HourMinuteRemainder.remainingMinutesAfterHours(TimeUnit.MILLISECONDS, millisUntilFinished, TimeUnit.HOURS, TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)),
                                MinuteSecondRemainder.remainingSecondsAfterMinutes(TimeUnit.MILLISECONDS, millisUntilFinished, TimeUnit.MINUTES, TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished))
                        },
                        builder,
                        timerText);
            }
            // Only a flag is set here. The quiz does not end until showQuestion next runs and sees
            // timeActive == 0.
            public void onFinish() {
                timeActive = 0;
            }
        }.start();
        //End Timer

        showQuestion();
        // Each of the four listeners follows the same scheme: it closes the gate, advances
        // questionIndex, then either counts a correct answer, plays the success sound and marks
        // the tapped button green, or counts a wrong answer, plays the failure sound, marks the
        // tapped button with rounded_salah and highlights the correct one with rounded_benar.
        optionAButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    // questionIndex moves to the next slot as soon as the tap is graded, while
                    // correctAnswer keeps the current question's letter until showQuestion
                    // replaces it.
                    questionIndex++;
                    // If correctAnswer matches no case, nothing is counted or coloured, yet the
                    // tap is still consumed and the index still advances.
                    switch (correctAnswer) {
                        case "A":
                            correctCount++;
                            playCorrectSound();
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            // scoreText is not refreshed here, so the displayed score updates only
                            // when showQuestion next runs.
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
        // Same scheme as the A listener, with B as the tapped option.
        optionBButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;
                    switch (correctAnswer) {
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
        // Same scheme as the A listener, with C as the tapped option.
        optionCButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;
                    switch (correctAnswer) {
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
        // Same scheme as the A listener, with D as the tapped option. It sets the two backgrounds
        // in the reverse order, which makes no visible difference.
        optionDButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;
                    switch (correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound();
                            optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound();
                            optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            optionDButton.setBackgroundResource(R.drawable.rounded_salah);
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
    /**
     * Advances the screen by one question, or ends the quiz. It relies on questionIndex having
     * been advanced by exactly one graded tap since the previous call.
     */
    public void showQuestion() {
        // questionNumber advances here while questionIndex advances on a tap, so questionIndex
        // stays questionNumber minus 1 while each question gets one tap.
        questionNumber++;
        // Reopens the gate so the next tap is graded.
        answered = 0;
        // The label is built before the end-of-quiz check, so on the final call it briefly shows
        // "No. 21/20".
        TextAppender.appendNumberAndText(
                StringBuilderFactory.create("No. "),
                questionNumber,
                "/20",
                questionNumberText
        );

        // This is the only place where the visible score catches up with the score field.
        scoreText.setText(String.valueOf(score));

        // The timeout is checked first, so after the countdown ends the results screen opens even
        // if questions remain.
        if (timeActive == 1) {
            // With 20 questions, calls 1 to 20 display slots 0 to 19. After the twentieth graded
            // tap questionIndex is 20, and call 21 has questionNumber 21, which fails this test
            // before any array is indexed.
            if (questionNumber <= questions.length) {
                HtmlTextHelper.setHtmlText(
                        questions[questionIndex], questionText);

                HtmlAppender.appendTrimmedHtml(
                        optionATexts[questionIndex], StringBuilderFactory.create("A. "), optionAButton);
                HtmlAppender.appendTrimmedHtml(
                        optionBTexts[questionIndex], StringBuilderFactory.create("B. "), optionBButton);
                HtmlAppender.appendTrimmedHtml(
                        optionCTexts[questionIndex], StringBuilderFactory.create("C. "), optionCButton);
                HtmlAppender.appendTrimmedHtml(
                        optionDTexts[questionIndex], StringBuilderFactory.create("D. "), optionDButton);

                // trim() strips the tab padding, and also the stray space in slot 10, so the
                // letter matches the switch cases exactly.
                correctAnswer = correctAnswers[questionIndex].trim();

                // Clears the green and red marks left by the previous answer.
                optionAButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionBButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionCButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionDButton.setBackgroundResource(R.drawable.rounded_abcd);
            } else {
                // Normal end: the score is sent as a String extra, and HasilUjianActivity must
                // read the same key.
                Intent intent = new Intent(this, HasilUjianActivity.class);
                // The extra key is a fixed string that both activities must spell the same way.
                intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
                startActivity(intent);
                finish();
            }
        } else {
            // Time-up end: the Toast shows "Waktu Habis", then the same results hand-off as the
            // normal end follows.
            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();

            Intent intent = new Intent(this, HasilUjianActivity.class);
            intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
            startActivity(intent);
            finish();
        }

        // This runs on every path, including after finish() has been requested, and does not
        // affect the answered gate.
        optionAButton.setEnabled(true);
        optionBButton.setEnabled(true);
        optionCButton.setEnabled(true);
        optionDButton.setEnabled(true);
    }
    /**
     * Creates a fresh player from the benar raw resource on each call and starts it at half volume
     * on both channels. The completion listener receives this activity.
     */
    public void playCorrectSound(){
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.benar);
        mediaPlayer.start();
        // The volume is applied right after start(), so playback begins at the player's default
        // level for an instant.
        mediaPlayer.setVolume(0.5f, 0.5f);
        mediaPlayer.setOnCompletionListener(new Ujian15PlaybackCompletion(this));
    }
    /**
     * Same as playCorrectSound but plays the failed raw resource and attaches a separate
     * completion listener that also receives this activity.
     */
    public void playWrongSound() {
        mediaPlayer =  MediaPlayer.create(getBaseContext(), R.raw.failed);
        mediaPlayer.start();
        mediaPlayer.setVolume(0.5f, 0.5f);
        mediaPlayer.setOnCompletionListener(new Ujian15PlaybackEndListener(this));
    }
}
