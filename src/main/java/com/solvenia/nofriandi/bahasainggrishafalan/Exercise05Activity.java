/*
 * Runs a ten-question multiple-choice quiz with a ten-minute countdown and a banner ad. Five
 * parallel arrays hold each question, its four options and its answer key, all indexed by
 * questionIndex. showQuestion fills the screen from the current row and resets the answered flag.
 * The four click handlers grade one tap per question, advance questionIndex, mark the buttons and
 * play a sound. When questionNumber passes the array length, or the timer has run out,
 * showQuestion sends the score to HasilLatihanActivity and closes this screen.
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

import app.lesson.Exercise05CompletionListener;
import app.lesson.Exercise05PlaybackCompletion;
import app.lesson.FormattedTextAppender;
import app.lesson.HourMinuteRemainder;
import app.lesson.HtmlAppender;
import app.lesson.HtmlTextHelper;
import app.lesson.MinuteSecondRemainder;
import app.lesson.TextAppender;

import com.google.android.gms.ads.AdSize;

import androidx.appcompat.app.AppCompatActivity;

import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Exercise05Activity extends AppCompatActivity {

    /**
     * Back press runs AppHelper.handleBack and then finishes this activity without calling the
     * superclass method, so the finish call alone closes the screen.
     */
    @Override
    public void onBackPressed(){
        AppHelper.handleBack();
        this.finish();
    }

    /**
     * Replaced by a new player on every answer, because playCorrectSound and playWrongSound each
     * create their own.
     */
    public MediaPlayer mediaPlayer;
    public Button buttonA, buttonB, buttonC, buttonD;
    public TextView questionView, timerView, scoreView, numberView;
    /**
     * Index of the row to read from the five parallel arrays; a click increments it before the
     * next showQuestion reads it.
     */
    public int questionIndex = 0;
    /**
     * Counter shown to the user; showQuestion raises it first, so it runs one ahead of
     * questionIndex. After the first call it is 1 while questionIndex is 0, and after one answer
     * the next call gives 2 and 1.
     */
    public int questionNumber = 0;
    /**
     * Letter of the correct option for the current row, trimmed of its tabs so it matches the
     * switch cases "A" to "D".
     */
    public String answer;
    /**
     * Set to 1 by the first tap on a question so later taps are ignored until showQuestion resets
     * it to 0.
     */
    public int answered = 0;
    public int correctCount = 0;
    public int wrongCount = 0;
    /**
     * Set to 1 while the countdown runs and to 0 by onFinish; showQuestion reads it to choose the
     * time-up branch.
     */
    public int timerActive = 1;

    /**
     * Row i of questions, optionsA to optionsD and answerKeys describes the same question, so all
     * five arrays must keep the same length and order (ten rows each).
     */
    public String[] questions = {
            "\tLast year I ……. to England on holiday\t",
            "\tIt …… fantastic\t",
            "\tI …….. last of interesting places yesterday\t",
            "\tShe ……. Book yesterday\t",
            "\tWhere …….. yours last month?\t",
            "\tIt was warm. So I ……. off my coat.\t",
            "\tThe film wasn’t very good. I ……. It very much\t",
            "\tI knew Sarah was very busy, so I ….. her\t",
            "\tSanji wasn’t hungry, so he …… anything\t",
            "\tLisa and Ana ……. at home\t"
    };

    public String[] optionsA = {
            "\tWent\t",
            "\tWas\t",
            "\tVisit\t",
            "\tDid not read\t",
            "\tDid spend you\t",
            "\tTaken\t",
            "\tI did not enjoyed\t",
            "\tDid not disturbed\t",
            "\tDid not eat\t",
            "\tWas\t"
    };

    public String[] optionsB = {
            "\tGone\t",
            "\tWere\t",
            "\tVisited\t",
            "\tDoes not read\t",
            "\tDid you spend\t",
            "\tTook\t",
            "\tI did not enyoy\t",
            "\tDid not disturb\t",
            "\tDoes not eat\t",
            "\tWere\t"
    };

    public String[] optionsC = {
            "\tGo\t",
            "\tAre\t",
            "\tam visiting\t",
            "\tWas not read\t",
            "\tDoes you spend\t",
            "\tare \t",
            "\tI did enjoyed\t",
            "\twas \t",
            "\tDid eat\t",
            "\tam\t"
    };

    public String[] optionsD = {
            "\tAm\t",
            "\tAm\t",
            "\tare visiting\t",
            "\twere not read\t",
            "\tare you spend \t",
            "\tis \t",
            "\tI did enyoy\t",
            "\twere \t",
            "\tDoes eat\t",
            "\tis \t"
    };

    /**
     * Keys carry tab padding like the other strings; showQuestion trims them so "\tB\t" becomes
     * "B" before the switches compare it.
     */
    public String[] answerKeys = {
            "\tA\t",
            "\tA\t",
            "\tB\t",
            "\tA\t",
            "\tB\t",
            "\tB\t",
            "\tB\t",
            "\tB\t",
            "\tA\t",
            "\tB\t"
    };

    /**
     * Added to score once per correct tap; at 1 point each, ten questions give a maximum score of
     * 10.
     */
    public int pointValue = 1;
    public int score = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view ids looked up below must all exist in this layout, or the later calls on these
        // fields fail.
        setContentView(R.layout.activity_exercise01);

        questionView = findViewById(R.id.soal);
        timerView = findViewById(R.id.timer);
        buttonA = findViewById(R.id.pilihanA);
        buttonB = findViewById(R.id.pilihanB);
        buttonC = findViewById(R.id.pilihanC);
        buttonD = findViewById(R.id.pilihanD);
        scoreView = findViewById(R.id.poin);
        numberView = findViewById(R.id.nomor);

        // Builds a banner ad whose unit id is decrypted at runtime; any failure here is caught and
        // printed, so the quiz still starts without an ad.
        try{
            LinearLayout adContainer = findViewById(R.id.adView);

            //Create the view
            com.google.android.gms.ads.AdView mAdView = new com.google.android.gms.ads.AdView(this);
            mAdView.setAdSize(AdSize.BANNER);
            String apiKey = getString(R.string.banner_id);

            // Derive the AES key from the SHA-256 hash of the banner id
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            byte[] apiKeyBytes = apiKey.getBytes("UTF-8");
            sha.update(apiKeyBytes,0,apiKeyBytes.length);
            byte[] key = sha.digest();
            SecretKeySpec secureKey = new SecretKeySpec(key,"AES");
            // The bare "AES" transformation uses the provider's default mode and padding, and
            // decryption only succeeds if those match the ones used to encrypt cid.
            Cipher cipVal = Cipher.getInstance("AES");
            cipVal.init(Cipher.DECRYPT_MODE,secureKey);

            //Crypted Key
            String cid = "SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO";
            // cid is Base64 text; decoding gives the cipher bytes, and doFinal turns them into the
            // bytes used as the ad unit id.
            byte[] cryptedKey = Base64.decode(cid, Base64.DEFAULT);
            byte[] decrip = cipVal.doFinal(cryptedKey);

            mAdView.setAdUnitId(new String(decrip));
            mAdView.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());

            // Add the ad view to the layout.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            // The banner fills the container's width and takes only the height it needs.
            adContainer.addView(mAdView, layoutParams);

        }catch (Exception E){
            E.printStackTrace();
        }

        // Counts down 600000 ms (ten minutes) in 1000 ms ticks.
        new CountDownTimer(600000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Builds the three values for the %02d:%02d:%02d format: whole hours, then helper
                // results computed from the total minutes and total seconds. For example, at
                // 599000 ms toHours gives 0, toMinutes gives 9 and toSeconds gives 599.
                Object[] timeParts = new Object[3];
                timeParts[0] = TimeUnit.MILLISECONDS.toHours(millisUntilFinished);
                timeParts[1] = HourMinuteRemainder.remainingMinutesAfterHours(TimeUnit.MILLISECONDS, millisUntilFinished, TimeUnit.HOURS, TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished));
                timeParts[2] = MinuteSecondRemainder.remainingSecondsAfterMinutes(TimeUnit.MILLISECONDS, millisUntilFinished, TimeUnit.MINUTES, TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished));
                FormattedTextAppender.appendFormatted("%02d:%02d:%02d", timeParts, new StringBuilder(""), timerView);
            }

            @Override
            public void onFinish() {
                // Only clears the flag and does not leave the screen; the time-up branch of
                // showQuestion runs on its next call.
                timerActive = 0;
            }

        }.start();
        // Called after the timer starts so the first question, its options and its answer are on
        // screen before any button can be graded.
        showQuestion();

        buttonA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag check makes each question score at most once, however many times
                // buttons are tapped.
                if(answered == 0) {
                    answered = 1;
                    // Raised at answer time, not in showQuestion, so the next showQuestion reads
                    // the following row while questionNumber catches up.
                    questionIndex++;
                    // Each of the four handlers follows the same pattern. A match adds to
                    // correctCount and score and marks the tapped button with rounded_benar. A
                    // mismatch adds to wrongCount, marks the tapped button with rounded_salah and
                    // marks the key's button with rounded_benar.
                    switch (answer) {
                        case "A":
                            correctCount++;
                            playCorrectSound();
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);
                            score += pointValue;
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
                if(answered == 0) {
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
                            score += pointValue;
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
                if(answered == 0) {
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
                            score += pointValue;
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
                if(answered == 0) {
                    answered = 1;
                    questionIndex++;
                    switch (answer) {
                        case "A":
                            wrongCount++;
                            playWrongSound();
                            buttonD.setBackgroundResource(R.drawable.rounded_salah);
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound();
                            buttonD.setBackgroundResource(R.drawable.rounded_salah);
                            buttonB.setBackgroundResource(R.drawable.rounded_benar);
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
                            score += pointValue;
                            break;
                    }
                }
            }
        });
    }

    //this will switch to next
    public void showQuestion(){
        questionNumber++;
        answered = 0;
        TextAppender.appendNumberAndText(new StringBuilder("No. "),questionNumber, "/10", numberView);
        scoreView.setText(String.valueOf(score));
        Intent hasil;
        // The timer flag is checked before the question count, so an expired timer ends the quiz
        // even if questions remain.
        if(timerActive == 1) {
            if (questionNumber <= questions.length) {
                // Each option is shown behind its letter prefix, such as "A. " before optionsA, on
                // its matching button.
                HtmlTextHelper.setHtmlText(questions[questionIndex],questionView);
                HtmlAppender.appendTrimmedHtml(optionsA[questionIndex],new StringBuilder("A. "),buttonA);
                HtmlAppender.appendTrimmedHtml(optionsB[questionIndex],new StringBuilder("B. "),buttonB);
                HtmlAppender.appendTrimmedHtml(optionsC[questionIndex],new StringBuilder("C. "),buttonC);
                HtmlAppender.appendTrimmedHtml(optionsD[questionIndex],new StringBuilder("D. "),buttonD);
                // The answer key is reloaded for every question, and the buttons go back to
                // rounded_abcd to clear the previous question's markings.
                answer = answerKeys[questionIndex];
                answer = answer.trim();
                buttonA.setBackgroundResource(R.drawable.rounded_abcd);
                buttonB.setBackgroundResource(R.drawable.rounded_abcd);
                buttonC.setBackgroundResource(R.drawable.rounded_abcd);
                buttonD.setBackgroundResource(R.drawable.rounded_abcd);
            } else {
                hasil = new Intent(Exercise05Activity.this, HasilLatihanActivity.class);
                // The score travels as a string under this extra key, so the result screen must
                // read it with the same key.
                hasil.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
                startActivity(hasil);
                finish();
            }
        } else {

            // Time is up: tell the user and show the result screen

            Toast.makeText(Exercise05Activity.this, "Waktu Habis", Toast.LENGTH_LONG).show();

            // The time-up path sends the score the same way as normal completion, so any
            // unanswered questions just add nothing.
            hasil = new Intent(Exercise05Activity.this, HasilLatihanActivity.class);
            hasil.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
            startActivity(hasil);
            finish();
        }

        // Re-enables all four buttons after every call, including the calls that have just started
        // the result screen.
        buttonA.setEnabled(true);
        buttonB.setEnabled(true);
        buttonC.setEnabled(true);
        buttonD.setEnabled(true);

    }

    /**
     * Plays the benar sound at half volume on both channels. The completion listener gets this
     * activity, so it can act on the quiz once playback ends.
     */
    public void playCorrectSound(){
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.benar);
        mediaPlayer.start();
        mediaPlayer.setVolume(0.5f,0.5f);
        mediaPlayer.setOnCompletionListener(new Exercise05PlaybackCompletion(this));
    }
    /**
     * Same as playCorrectSound but plays the failed sound and attaches a different listener class
     * to the activity.
     */
    public void playWrongSound(){
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.failed);
        mediaPlayer.start();
        mediaPlayer.setVolume(0.5f,0.5f);
        mediaPlayer.setOnCompletionListener(new Exercise05CompletionListener(this));
    }
}
