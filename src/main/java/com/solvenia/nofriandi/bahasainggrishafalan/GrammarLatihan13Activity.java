/*
 * Runs a timed ten-question grammar quiz with two visible answer buttons, a ten-minute countdown
 * and a banner ad. onCreate binds the views, sets up the ad, starts the countdown, shows the first
 * question and only then attaches the answer listeners, so correctAnswer is already set before any
 * click can switch on it. The click handlers and showNextQuestion share the answered flag, the two
 * counters and the score. The score is handed to the result screen when the questions run out or
 * the timer has expired.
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

import app.lesson.GrammarLatihan13CompletionListener;
import app.lesson.GrammarLatihan13CompletionListener2;
import app.lesson.HourMinuteRemainder;
import app.lesson.HtmlAppender;
import app.lesson.HtmlTextHelper;
import app.lesson.FormattedTextAppender;
import app.lesson.MinuteSecondRemainder;
import app.lesson.TextAppender;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;

import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class GrammarLatihan13Activity extends AppCompatActivity {
    /**
     * One-based number shown as "No. n/10". It is raised before each question is shown and
     * compared against questions.length to decide when the quiz ends.
     */
    public int questionIndex = 0;
    /**
     * Per-question lock: 0 lets the next click be scored and 1 ignores further clicks.
     * showNextQuestion resets it to 0.
     */
    public int answered = 0;
    /**
     * Zero-based index used to read the question, option and answer arrays. It rises once per
     * scored click, so it must stay below 10 whenever a question is displayed.
     */
    public int answeredCount = 0;
    public String correctAnswer;
    public int correctCount = 0, wrongCount = 0;
    /**
     * timeActive drops from 1 to 0 when the countdown finishes. pointsPerAnswer is added to score
     * per correct click, so ten correct answers give 10.
     */
    public int timeActive = 1, pointsPerAnswer = 1;
    /**
     * Quiz text with tab padding around each entry. All five arrays are read at the same index, so
     * they must stay the same length and order.
     */
    public String[] questions = {"\tWe need .... bananas\t", "\tWhen John went to Brazil, he had .... money to spend.\t",
            "\tHe speaks ..... Spanish, so we were able to find a nice room in Madrid. \t",
            "\tThere are only .... bananas left in the box. \t", "\tThere's not ..... rice in the larder.\t",
            "\tWe all wondered how ..... hamburgers he had eaten.\t", "\tCould I please have ..... tea?\t",
            "\tHave you asked Sam if he has ..... money to lend you.\t", "\tWe don't have .... sugar left.\t",
            "\tLook! He's having ..... water\t"};
    public String[] optionsA = {"\tAny\t", "\tLittle\t", "\ta little\t", "\ta little\t", "\tMuch\t", "\tMuch\t", "\tLittle\t", "\tAny \t", "\tSome\t", "\tSome\t"};
    public String[] optionsB = {"\tSome\t", "\tFew\t", "\ta few\t", "\ta few\t", "\tMany  \t", "\tMany\t", "\tSome\t", "\tFew\t", "\tAny\t", "\tAny\t"};
    /**
     * Text for option C is still set on buttonC, but onCreate hides that button, so only A and B
     * can be chosen.
     */
    public String[] optionsC = {"\tB\t", "\tA\t", "\tA\t", "\tB\t", "\tA\t", "\tB\t", "\tB\t", "\tA\t", "\tB\t", "\tA\t"};
    public String[] optionsD = {"\tB\t", "\tA\t", "\tA\t", "\tB\t", "\tA\t", "\tB\t", "\tB\t", "\tA\t", "\tB\t", "\tA\t"};
    /**
     * Correct letter for each question, tab-padded. showNextQuestion trims it so the listeners'
     * switch can match "A" to "D" exactly.
     */
    public String[] answers = {"\tB\t", "\tA\t", "\tA\t", "\tB\t", "\tA\t", "\tB\t", "\tB\t", "\tA\t", "\tB\t", "\tA\t"};
    public int score = 0;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Closes this quiz screen after the default back handling runs.
        finish();
    }

    public Button buttonA, buttonB, buttonC, buttonD;
    public TextView questionView, timerView, scoreView, numberView;
    public MediaPlayer player;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_exercise01);

        questionView = findViewById(R.id.soal);
        timerView = findViewById(R.id.timer);
        buttonA = findViewById(R.id.pilihanA);
        buttonB = findViewById(R.id.pilihanB);
        buttonC = findViewById(R.id.pilihanC);
        // The C and D buttons are hidden, making every question a two-way choice between A and B.
        buttonC.setVisibility(View.GONE);
        buttonD = findViewById(R.id.pilihanD);
        buttonD.setVisibility(View.GONE);
        scoreView = findViewById(R.id.poin);
        numberView = findViewById(R.id.nomor);

        // Place an adview
        try {
            // Everything up to the catch sets up the banner. Any failure, such as a missing view
            // or a failed decryption, is caught below, and the quiz runs without an ad.
            LinearLayout ll = findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);

            String adUnitId = getString(R.string.banner_id);

            // The AES key is the 32-byte SHA-256 digest of the banner_id string resource's UTF-8
            // bytes, so changing that resource changes the key.
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            byte[] key = adUnitId.getBytes("UTF-8");
            sha.update(key, 0, key.length);
            byte[] result = sha.digest();
            SecretKeySpec adUID = new SecretKeySpec(result, "AES");

            // Plain "AES" leaves the mode and padding to the provider's default. The same
            // transformation must be used that produced the stored text, or doFinal will throw.
            Cipher aesCipher = Cipher.getInstance("AES");
            aesCipher.init(Cipher.DECRYPT_MODE, adUID);

            byte[] encryptedAdId="SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO".getBytes();
            // The literal is Base64-decoded to raw ciphertext before decryption. The plaintext
            // bytes become the unit id using the platform default charset.
            byte[] decrypted = aesCipher.doFinal(Base64.decode(encryptedAdId, Base64.DEFAULT));
            String unitId = new String(decrypted);

            adView.setAdUnitId(unitId);
            com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
            adView.loadAd(adRequest);
            ll.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            // The failure is only logged, and onCreate continues to the timer and the first
            // question.
            e.printStackTrace();
        }

        // 600000 ms is ten minutes, with a tick every 1000 ms. For example, 125000 ms left gives
        // toHours = 0, 2 total minutes and 125 total seconds, which the helpers reduce to the
        // three fields shown.
        new CountDownTimer(600000, 1000) { // adjust the milli seconds here
            // Each tick writes hours, then the minute and second values from the helpers, as
            // two-digit fields into timerView.
            public void onTick(long millisUntilFinished) {
                // show the remaining time as hh:mm:ss
                FormattedTextAppender.appendFormatted("%02d:%02d:%02d", new Object[]{
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        HourMinuteRemainder.remainingMinutesAfterHours(TimeUnit.MILLISECONDS, millisUntilFinished, TimeUnit.HOURS, TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)),
                        MinuteSecondRemainder.remainingSecondsAfterMinutes(TimeUnit.MILLISECONDS, millisUntilFinished, TimeUnit.MINUTES, TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished))
                }, new StringBuilder(""), timerView);
            }

            public void onFinish() {
                // Only sets the flag; nothing moves forward here. The time-out branch in
                // showNextQuestion acts on it the next time that method runs.
                timeActive = 0;
            }
        }.start();
        // Must run before the listeners can fire, because it assigns correctAnswer. Switching on a
        // null string would throw.
        showNextQuestion();

        buttonA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag check and set happen together, so a second tap on the same question
                // changes no counters or score.
                if (answered == 0) {
                    answered = 1;
                    answeredCount++;
                    switch (correctAnswer) {
                        // A matching letter colours this button with the correct drawable and adds
                        // pointsPerAnswer. Any other letter marks this button wrong and highlights
                        // the button that holds the right answer.
                        case "A":
                            correctCount++;
                            playCorrectSound();
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);
                            score = score + pointsPerAnswer;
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
            public void onClick(View view) {
                if (answered == 0) {
                    answered = 1;
                    answeredCount++;
                    switch (correctAnswer) {
                        // Same scheme as buttonA, but with B as the winning case. Because only A
                        // and B answers occur, only the first two cases are reached in practice.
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
                            score = score + pointsPerAnswer;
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
            public void onClick(View view) {
                // Reached only if buttonC is made visible again. It follows the same lock, count
                // and colour rules as the other buttons.
                if (answered == 0) {
                    answered = 1;
                    answeredCount++;
                    switch (correctAnswer) {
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
                            score = score + pointsPerAnswer;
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
            public void onClick(View view) {
                // Same rules as the other handlers. Here the right answer's button is coloured
                // before this one is marked wrong, which gives the same visual result.
                if (answered == 0) {
                    answered = 1;
                    answeredCount++;
                    switch (correctAnswer) {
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
                            score = score + pointsPerAnswer;
                            break;
                    }
                }
            }
        });
    }

    public void showNextQuestion() {
        // The counter is bumped first, so the first call shows "No. 1/10" while answeredCount is
        // still 0 and reads entry 0.
        questionIndex++;
        answered = 0;
        TextAppender.appendNumberAndText(new StringBuilder("No. "), questionIndex, "/10", numberView);
        // Shows the score accumulated so far; it is not yet updated for the question about to
        // appear.
        scoreView.setText(String.valueOf(score));
        if (timeActive == 1) {// if the quiz time is not over yet
            // questionIndex runs from 1 to 10 while questions remain. The call that makes it 11
            // goes to the result screen instead.
            if (questionIndex <= questions.length) { // fetch the next question from the question array
                HtmlTextHelper.setHtmlText(questions[answeredCount], questionView);
                HtmlAppender.appendTrimmedHtml(optionsA[answeredCount], new StringBuilder("A. "), buttonA);
                HtmlAppender.appendTrimmedHtml(optionsB[answeredCount], new StringBuilder("B. "), buttonB);
                HtmlAppender.appendTrimmedHtml(optionsC[answeredCount], new StringBuilder("C. "), buttonC);
                HtmlAppender.appendTrimmedHtml(optionsD[answeredCount], new StringBuilder("D. "), buttonD);
                // trim strips the tabs, so "\tB\t" becomes "B" for the click switch.
                correctAnswer = answers[answeredCount].trim();
                // Every button is reset to the neutral drawable so the previous question's right
                // and wrong colours do not carry over.
                buttonA.setBackgroundResource(R.drawable.rounded_abcd);
                buttonB.setBackgroundResource(R.drawable.rounded_abcd);
                buttonC.setBackgroundResource(R.drawable.rounded_abcd);
                buttonD.setBackgroundResource(R.drawable.rounded_abcd);
            } else { // if the questions from the array are over, then show the result screen
                Intent resultIntent = new Intent(this, HasilLatihanActivity.class);
                // The score is passed as a decimal string under this key. The result screen must
                // read the same key.
                resultIntent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
                startActivity(resultIntent);
                // Finishing removes the quiz from the back stack, so Back from the result screen
                // does not return here.
                finish();
            }
        } else { // if the quiz time is over, then show the result screen
            // The time-out branch shows a notice ("Waktu Habis") and then passes the score in the
            // same way as the normal end.
            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
            Intent resultIntent = new Intent(this, HasilLatihanActivity.class);
            resultIntent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
            startActivity(resultIntent);
            finish();
        }
        // Runs on every call, including after the result screen has been started, so the buttons
        // are enabled again whichever branch ran.
        buttonA.setEnabled(true);
        buttonB.setEnabled(true);
        buttonC.setEnabled(true);
        buttonD.setEnabled(true);
    }

    public void playCorrectSound() {
        // A new player is created for each answer and replaces the field. The completion listener
        // receives this activity.
        player = MediaPlayer.create(getBaseContext(), R.raw.benar);
        player.start();
        // Volume is set right after start, at half level on both channels.
        player.setVolume(0.5f, 0.5f);
        player.setOnCompletionListener(new GrammarLatihan13CompletionListener(GrammarLatihan13Activity.this));
    }

    public void playWrongSound() {
        // Same steps as playCorrectSound, but it plays the failed clip and attaches the second
        // listener class.
        player = MediaPlayer.create(getBaseContext(), R.raw.failed);
        player.start();
        player.setVolume(0.5f, 0.5f);
        player.setOnCompletionListener(new GrammarLatihan13CompletionListener2(GrammarLatihan13Activity.this));
    }
}
