/*
 * Runs a timed, twenty-question multiple-choice grammar quiz. onCreate binds the views, loads a
 * banner ad whose unit id is decrypted at runtime, starts a ten-minute countdown, shows the first
 * question and wires the four answer buttons. A click grades the chosen letter against
 * correctAnswer once per question, updates the counters and score, colours the buttons and plays a
 * sound. showQuestion reads the parallel arrays at questionIndex. When every question has been
 * shown, or the countdown has cleared timeActive, it opens HasilUjianActivity with the score
 * instead. The int fields are the shared state: answered gates clicks, questionIndex moves on each
 * click, and questionNumber moves on each display.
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

import app.lesson.HtmlAppender;
import app.lesson.HtmlTextHelper;
import app.lesson.TextAppender;
import app.lesson.Ujian10CompletionListener;
import app.lesson.Ujian10CompletionListener2;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;

import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Ujian10Activity extends AppCompatActivity
{
    public TextView questionView, numberView, timerView;
    public Button buttonA, buttonB, buttonC, buttonD;
    public MediaPlayer mediaPlayer;
    /**
     * Flags are used as 0/1 ints: answered is 1 once the current question has been graded, and
     * timeActive drops from 1 to 0 when the countdown ends. questionIndex and questionNumber start
     * at 0, and the first showQuestion call raises questionNumber to 1.
     */
    public int questionIndex = 0, questionNumber = 0, answered = 0, correctCount = 0, wrongCount = 0, timeActive = 1;
    public String correctAnswer;
    public int score;
    public int pointsPerQuestion;

    /**
     * questions, the four choice arrays and answerKeys are parallel and all indexed by
     * questionIndex. Only questions.length is checked in showQuestion, so the other arrays must be
     * at least as long. Entries carry surrounding tabs and spaces.
     */
    public String[] questions = new String[]
    {
        "	Kata kerja yang digunakan pada future perfect continuous tense?	",
        "	By 2005 will ……. In London for 14 years	",
        "	He will ……. This book for 3 months 	",
        "	……. Pregnant for 5 months?	",
        "	How long Will you ….. when you graduate?	",
        "	Will you ……. In new zealand for over a year?	",
        "	By the end of the month Will you …… in this town for ten years	",
        "	They  Will have …… me all night long	",
        "	In 2012, they Will have ……. Here for 4 years	",
        "	By dinner, she Will have …… at whole afternoon	",
        "	If we Lived in Jakarta, I ….. Indonesian	",
        "	If I spoke Pefect English, I …. a good job	",
        "	If we Weren’t frinds, I ……. Angry with you.	",
        "	She promised she …… me a new book	",
        "	If I had enough money, I …… a big house	",
        "	If I Were You, I …. a new job	",
        "	If he ….. younger, He would travel more	",
        "	If we …. The lottery, we would travel the world	",
        "	I would to go to market …… but it was rain	",
        "	She promised she …… me a new pen	",
    };

    public String[] choicesA = new String[]
    {
        "	Verb III	",
        "	have been living	",
        "	been writing	",
        "	Will she have been	",
        "	Studying	",
        "	have been living	",
        "	have been living	",
        "	Are	",
        "	be	",
        "	been cooking	",
        "	will speak	",
        "	would have	",
        "	would 	",
        "	Would give	",
        "	buy	",
        "	would get	",
        "	Was	",
        "	are winning	",
        "	Yesterday	",
        "	Would give	"
    };

    public String[] choicesB = new String[]
    {
        "	Verb I + ing	", //1
        "	living	",        //2
        "	have been writing	",    //3
        "	she been have	", //4
        "	have been studying	",     //5
        "	living 	", //6
        "	been	", //7
        "	Looking	", //8
        "	do 	", //9
        "	cooking	", //10
        "	would speak	", //11
        "	have	", //12
        "	are	", //13
        "	Will give	",  //14
        "	would buy	",  //15
        "	get 	",  //16
        "	Were	",  //17
        "	Win	", //18
        "	Tomorrow	", //19
        "	Will give	", //20
    };

    public String[] choicesC = new String[]
    {
        "	Verb II + Ing	",
        "	have	",
        "	writing	",
        "	Will	",
        "	Am	",
        "	have	",
        "	Living been	",
        "	been	",
        "	been living	",
        "	be	",
        "	speaking	",
        "	had	",
        "	Will	",
        "	give	",
        "	am buying	",
        "	getting	",
        "	am 	",
        "	Won	",
        "	next week	",
        "	give	"
    };

    public String[] choicesD = new String[]
    {
        "	Verb III + Ing	",
        "	been	",
        "	have	",
        "	She	",
        "	Is	",
        "	been	",
        "	Are	",
        "	been looking for	",
        "	did	",
        "	does 	",
        "	speak	",
        "	would be	",
        "	would be	",
        "	is giving	",
        "	is buying	",
        "	got	",
        "	are	",
        "	Will win	",
        "	next month	",
        "	is giving	"
    };

    /**
     * Each key is tab-padded and trimmed in showQuestion before it becomes correctAnswer. The
     * click handlers switch only on "A" to "D", so any other letter would leave a click ungraded
     * except for the counter and flag changes.
     */
    public String[] answerKeys = new String[]
    {
        "	B	",
        "	A	",
        "	B	",
        "	A	",
        "	B	",
        "	A	",
        "	A	",
        "	D	",
        "	C	",
        "	A	",
        "	B	",
        "	A	",
        "	D	",
        "	A	",
        "	B	",
        "	A	",
        "	A	",
        "	C	",
        "	A	",
        "	A	"
    };

    /**
     * Back runs AppHelper.handleBack and then closes the quiz without opening the result screen,
     * so the score is not passed on.
     */
    @Override
    public void onBackPressed () {
        AppHelper.handleBack();
        this.finish();
    }

    /**
     * Order matters here: showQuestion runs before the listeners are attached, so correctAnswer is
     * already set when the first click can arrive.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_exercise01);
        // Get data from XML
        questionView = findViewById(R.id.soal);
        timerView = findViewById(R.id.timer);
        buttonA = findViewById(R.id.pilihanA);
        buttonB = findViewById(R.id.pilihanB);
        buttonC = findViewById(R.id.pilihanC);
        buttonD = findViewById(R.id.pilihanD);
        score = 0;
        pointsPerQuestion = 1;
        scoreView = findViewById(R.id.poin);
        numberView = findViewById(R.id.nomor);
        // Any failure in ad setup, such as key derivation, decryption or layout lookup, is caught
        // and printed, so the quiz still starts without a banner.
        try
        {
            LinearLayout layout = (LinearLayout) findViewById (R.id.adView);
            AdView adView = new AdView (this);
            adView.setAdSize (AdSize.BANNER);
            // The ad unit id is stored encrypted; the AES key is the SHA-256 of banner_id
            String adUnitId = getString (R.string.banner_id);
            // The SHA-256 digest of the banner_id string's UTF-8 bytes gives a 32-byte array,
            // which serves directly as an AES-256 key.
            MessageDigest digest = MessageDigest.getInstance ("SHA-256");
            byte[] keySource = adUnitId.getBytes ("UTF-8");
            digest.update (keySource, 0, keySource.length);
            byte[] key = digest.digest ();
            SecretKeySpec keySpec = new SecretKeySpec (key, "AES");
            // A bare "AES" transformation uses the security provider's default mode and padding.
            // The embedded ciphertext must have been produced with those same settings.
            Cipher cipher = Cipher.getInstance ("AES");
            cipher.init (Cipher.DECRYPT_MODE, keySpec);
            byte[] decrypted = cipher.doFinal (Base64.decode ("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO",
                Base64.DEFAULT));
            // The decrypted bytes are turned into text with the platform default charset.
            String newAdUnitId = new String (decrypted);
            adView.setAdUnitId (newAdUnitId);
            AdRequest adRequest = new AdRequest.Builder ().build ();
            adView.loadAd (adRequest);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the banner spans the layout's width
            // at its natural height.
            layout.addView (adView, new LinearLayout.LayoutParams (-1, -2));
        }
        catch (Exception e)
        {
            e.printStackTrace ();
        }
        // Set the countdown to display every second
        new CountDownTimer(600000, 1000)
        {
            // Splits the remaining milliseconds into hours, minutes within the hour and seconds
            // within the minute. For example, 599000 ms gives 0 h, 9 min and 599 − 540 = 59 s,
            // shown as "00:09:59".
            public void onTick(long millisUntilFinished)
            {
                timerView.setText(String.format("%02d:%02d:%02d", TimeUnit.MILLISECONDS.toHours (millisUntilFinished),
                    TimeUnit.MILLISECONDS.toMinutes (millisUntilFinished) - TimeUnit.HOURS.toMinutes (TimeUnit.MILLISECONDS.toHours (millisUntilFinished)),
                    TimeUnit.MILLISECONDS.toSeconds (millisUntilFinished) - TimeUnit.MINUTES.toSeconds (TimeUnit.MILLISECONDS.toMinutes (millisUntilFinished))));
            }
            public void onFinish()
            {
                // Clearing the flag does not end the quiz by itself. The time-out only takes
                // effect the next time showQuestion runs.
                timeActive = 0;
            }
        }.start();
        showQuestion();
        // Each of the four handlers follows the same pattern: the chosen button turns
        // rounded_benar on a match, or rounded_salah with the correct button marked rounded_benar
        // otherwise. These handlers do not call showQuestion themselves.
        buttonA.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                // Only the first click per question is graded. Later clicks do nothing until
                // showQuestion resets answered to 0.
                if (answered == 0) {
                    answered = 1;
                    // The index moves ahead at answer time, so the next showQuestion displays the
                    // following entry. After question 1 the index is 1 and the number becomes 2,
                    // keeping questionIndex equal to questionNumber − 1.
                    questionIndex++;
                    switch (correctAnswer) {
                        case "A":
                            correctCount++;
                            playCorrectSound();
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);
                            // pointsPerQuestion is 1, so score ends up equal to correctCount.
                            score = score + pointsPerQuestion;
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
        buttonB.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;
                    switch (correctAnswer) {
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
                            score = score + pointsPerQuestion;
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
        buttonC.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;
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
                            score = score + pointsPerQuestion;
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
        buttonD.setOnClickListener (new View.OnClickListener () {
            @Override
            public void onClick(View v) {
                if (answered == 0) {
                    answered = 1;
                    questionIndex++;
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
                            score = score + pointsPerQuestion;
                            break;
                    }
                }
            }
        });
    }

    /**
     * Shows the running score, which showQuestion refreshes before each question.
     */
    public TextView scoreView;
    /**
     * Each call counts as a new display: it raises questionNumber and reopens grading. It either
     * fills the views from index questionIndex or hands the score to HasilUjianActivity and
     * finishes.
     */
    public void showQuestion()
    {
        Intent i;
        questionNumber++;
        answered = 0;
        // Builds the "No. n/20" label. The hard-coded 20 matches the length of the questions
        // array.
        TextAppender.appendNumberAndText (new StringBuilder ("No. "), questionNumber, "/20", numberView);
        scoreView.setText(String.valueOf(score));
        if(timeActive == 1)
        {
            // With 20 questions, the call that raises questionNumber to 21 follows the twentieth
            // answer, when questionIndex is 20, so this branch never reads past the arrays.
            if (questionNumber <= questions.length)
            {
                HtmlTextHelper.setHtmlText(questions[questionIndex], questionView);
                HtmlAppender.appendTrimmedHtml(choicesA[questionIndex], new StringBuilder("A. "), buttonA);
                HtmlAppender.appendTrimmedHtml(choicesB[questionIndex], new StringBuilder("B. "), buttonB);
                HtmlAppender.appendTrimmedHtml(choicesC[questionIndex], new StringBuilder("C. "), buttonC);
                HtmlAppender.appendTrimmedHtml(choicesD[questionIndex], new StringBuilder("D. "), buttonD);
                // Trimming turns the padded key into a bare letter such as "B", which is what the
                // handlers' switch cases match.
                correctAnswer = answerKeys[questionIndex].trim();
                // Resets all four buttons to the neutral background, clearing the right and wrong
                // colouring from the previous answer.
                buttonA.setBackgroundResource(R.drawable.rounded_abcd);
                buttonB.setBackgroundResource(R.drawable.rounded_abcd);
                buttonC.setBackgroundResource(R.drawable.rounded_abcd);
                buttonD.setBackgroundResource(R.drawable.rounded_abcd);
            } else
            {
                // The result screen receives the score as a string under the
                // "panduanbahasainggris.key_message" extra.
                i = new Intent(this, HasilUjianActivity.class);
                i.putExtra ("panduanbahasainggris.key_message", String.valueOf (score));
                startActivity (i);
                this.finish();
            }
        } else
        {
            // The time-out path shows a long toast and then sends the same score extra as normal
            // completion.
            Toast.makeText (this, "Waktu Habis", Toast.LENGTH_LONG).show();
            i = new Intent(this, HasilUjianActivity.class);
            i.putExtra ("panduanbahasainggris.key_message", String.valueOf (score));
            startActivity (i);
            this.finish();
        }
        // These lines run on every path, including after finish() has been requested.
        buttonA.setEnabled (true);
        buttonB.setEnabled (true);
        buttonC.setEnabled (true);
        buttonD.setEnabled (true);
    }

    /**
     * Each call creates a fresh player for R.raw.benar and replaces the field. Volume is set to
     * half on both channels just after playback starts, and the completion listener is handed this
     * activity.
     */
    public void playCorrectSound() {
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.benar);
        mediaPlayer.start();
        mediaPlayer.setVolume(0.5f, 0.5f);
        mediaPlayer.setOnCompletionListener(new Ujian10CompletionListener(this));
    }

    /**
     * Mirrors playCorrectSound with R.raw.failed and Ujian10CompletionListener2, so correct and
     * wrong answers get different completion objects.
     */
    public void playWrongSound() {
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.failed);
        mediaPlayer.start();
        mediaPlayer.setVolume(0.5f, 0.5f);
        mediaPlayer.setOnCompletionListener(new Ujian10CompletionListener2(this));
    }
}
