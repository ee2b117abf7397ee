/*
 * Runs a timed ten-question multiple-choice drill. Each row of five parallel string arrays gives a
 * prompt, four choices and the letter of the right one, and showQuestion puts the row indexed by
 * answeredCount on screen. Each of the four button listeners accepts one tap per question, guarded
 * by the answered flag. A tap updates the correct or wrong count and the score, colours the tapped
 * and the right button, and plays a sound through a fresh MediaPlayer. A ten-minute CountDownTimer
 * updates the clock and clears timerActive when it ends; on timeout or after the last question,
 * showQuestion hands the score to HasilLatihanActivity and closes.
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;

import app.lesson.GrammarLatihan18CompletionListener;
import app.lesson.HourMinuteRemainder;
import app.lesson.HtmlAppender;
import app.lesson.HtmlTextHelper;
import app.lesson.MinuteSecondRemainder;
import app.lesson.TextAppender;
import app.lesson.GrammarLatihan18CompletionListener2;

import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class GrammarLatihan18Activity extends AppCompatActivity {

    /**
     * Parallel arrays of ten entries: index i in each forms one question, and answers[i] names
     * which choices array holds the match; for example row 0 has answer "D", so choicesD[0] is the
     * right word.
     */
    public String[] questions,choicesA,choicesB,choicesC,choicesD,answers;
    /**
     * answered is a 0/1 gate that lets only the first tap on a question count; answeredCount
     * counts answered questions and doubles as the array index, while questionNumber is the
     * 1-based number shown; timerActive stays 1 until the countdown ends.
     */
    public int questionNumber,correctCount,wrongCount,answered,answeredCount,score,pointsPerCorrect,timerActive;
    /**
     * Letter of the current right choice with its tabs trimmed, set by showQuestion and read by
     * all four click listeners.
     */
    public String correctAnswer;
    public TextView questionView,timerView,scoreView,numberView;
    public Button optionA,optionB,optionC,optionD;
    public MediaPlayer mediaPlayer;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // All counters are reset before the layout loads, so a new instance starts at the first
        // question with a clock that has not run out.
        answeredCount=0;
        questionNumber=0;
        answered=0;
        correctCount=0;
        wrongCount=0;
        timerActive=1;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise01);
        questionView=findViewById(R.id.soal);
        timerView=findViewById(R.id.timer);
        optionA=findViewById(R.id.pilihanA);
        optionB=findViewById(R.id.pilihanB);
        optionC=findViewById(R.id.pilihanC);
        optionD=findViewById(R.id.pilihanD);
        scoreView=findViewById(R.id.poin);
        numberView=findViewById(R.id.nomor);

        questions = new String[]{
                "\tmangagumi\t",
                "\tmenyetujui\t",
                "\tmanjawab\t",
                "\tminta maaf\t",
                "\tmengemis, meminta\t",
                "\tmeminjam\t",
                "\tmembakar\t",
                "\tmembeli\t",
                "\tmemanggil, menelpon\t",
                "\tmemilih\t",
        };

        choicesA = new String[]{
                "\taccept\t",
                "\tadvise\t",
                "\tannoy\t",
                "\tapologize\t",
                "\tbeg\t",
                "\tborrow\t",
                "\tburn\t",
                "\tbust\t",
                "\tcalculate\t",
                "\tcharge\t",
        };
        choicesB = new String[]{
                "\tachieve\t",
                "\tafford\t",
                "\tanswer\t",
                "\tappear\t",
                "\tbeget\t",
                "\tbounce\t",
                "\tburst\t",
                "\tbuy\t",
                "\tcall\t",
                "\tchase\t",
        };
        choicesC = new String[]{
                "\tadd\t",
                "\tagree\t",
                "\tapologize\t",
                "\tapplaud\t",
                "\tbegin\t",
                "\tbow\t",
                "\tbury\t",
                "\tcalculate\t",
                "\tcarry\t",
                "\tcheat\t",
        };
        choicesD = new String[]{
                "\tadmire\t",
                "\tallow\t",
                "\tappear\t",
                "\tappreciate\t",
                "\tbehave\t",
                "\tbranch\t",
                "\tbust\t",
                "\tcall\t",
                "\tcast\t",
                "\tchoose\t",
        };

        // Entries carry tab padding; showQuestion trims them so the switch labels "A" to "D"
        // match, and an untrimmed value would hit no case, using up the tap with no score change.
        answers = new String[]{
                "\tD\t",
                "\tC\t",
                "\tB\t",
                "\tA\t",
                "\tA\t",
                "\tA\t",
                "\tA\t",
                "\tB\t",
                "\tB\t",
                "\tD\t",
        };
        // One point per correct answer, so the final score equals correctCount.
        pointsPerCorrect=1;
        score=0;

        //show the banner
        try {
            // The banner is built in code and added to the LinearLayout with id adView, filling
            // its width.
            LinearLayout adView = findViewById(R.id.adView);
            // Create a banner ad.
            AdView mBannerAd = new AdView(this);
            mBannerAd.setAdSize(AdSize.BANNER);


            //decrypt
            String key = getString(R.string.banner_id);
            //generate a 32 bytes (256 bits) hash out of any length string using SHA 256
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            byte[] bytesOfMessage = key.getBytes("UTF-8");
            sha.update(bytesOfMessage,0,bytesOfMessage.length);
            byte[] thedigest = sha.digest();
            //create a secret key
            SecretKeySpec skeySpec = new SecretKeySpec(thedigest, "AES");
            //decrypt
            Cipher cipher = Cipher.getInstance("AES");
            // Cipher.getInstance("AES") uses the provider's default mode and padding, so
            // decryption only succeeds if the constant was made with the same settings and the
            // same resource string; otherwise doFinal throws.
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            // The decrypted bytes are turned into the ad unit id with the platform default
            // charset.
            byte[] decryptedByte= cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO",Base64.DEFAULT));

            // get your new clear banner
            mBannerAd.setAdUnitId(new String(decryptedByte));
            AdRequest adRequest = new AdRequest.Builder().build();

            // Start loading the ad.
            mBannerAd.loadAd(adRequest);
            adView.addView(mBannerAd,new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            // Any failure in the banner setup is only logged, so the quiz below still starts
            // without a banner.
            e.printStackTrace();
        }

        //countdown
        new CountDownTimer(600000, 1000) {
            // Called about once a second over 600000 ms, which is ten minutes; the hour field
            // comes from toHours and stays 0 for the whole run, and the minute and second fields
            // come from the two helper classes given the total minute and second counts.
            public void onTick(long millisUntilFinished) {
                timerView.setText(String.format("" +
                                "%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        HourMinuteRemainder.remainingMinutesAfterHours(TimeUnit.MILLISECONDS, millisUntilFinished, TimeUnit.HOURS, TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)),
                        MinuteSecondRemainder.remainingSecondsAfterMinutes(TimeUnit.MILLISECONDS, millisUntilFinished, TimeUnit.MINUTES, TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished))));
            }
            public void onFinish() {
                // Only clears the flag; nothing moves on at this moment, so the timeout takes
                // effect the next time showQuestion runs.
                timerActive=0;
            }
        }.start();
        // showQuestion runs before the listeners are attached, so correctAnswer is filled in
        // before any tap; switching on a null string would throw.
        showQuestion();
        optionA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap flips answered to 1, and later taps are ignored until showQuestion
                // resets it; answeredCount advances here, moving the index used for the next
                // question.
                if(answered==0) {
                    answered=1;
                    answeredCount++;
                    // On a wrong tap, the tapped button gets rounded_salah and the button of the
                    // right letter gets rounded_benar, so both are shown.
                    switch (correctAnswer) {
                        case "A":
                            correctCount++;
                            playCorrectSound();
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            score+=pointsPerCorrect;
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound();
                            optionA.setBackgroundResource(R.drawable.rounded_salah);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound();
                            optionA.setBackgroundResource(R.drawable.rounded_salah);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound();
                            optionA.setBackgroundResource(R.drawable.rounded_salah);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });
        // Same scoring as option A with the letters' roles swapped; only the matching case adds to
        // correctCount and score.
        optionB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(answered==0) {
                    answered =1;
                    answeredCount++;
                    switch (correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound();
                            optionB.setBackgroundResource(R.drawable.rounded_salah);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            correctCount++;
                            playCorrectSound();
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            score+=pointsPerCorrect;
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound();
                            optionB.setBackgroundResource(R.drawable.rounded_salah);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound();
                            optionB.setBackgroundResource(R.drawable.rounded_salah);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });
        optionC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(answered==0) {
                    answered=1;
                    answeredCount++;
                    switch (correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound();
                            optionC.setBackgroundResource(R.drawable.rounded_salah);
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound();
                            optionC.setBackgroundResource(R.drawable.rounded_salah);
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            correctCount++;
                            playCorrectSound();
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            score+=pointsPerCorrect;
                            break;
                        case "D":
                            wrongCount++;
                            playWrongSound();
                            optionC.setBackgroundResource(R.drawable.rounded_salah);
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });
        // Same as the other three, except that on a wrong answer it colours the right button
        // before the tapped one, which gives the same result on screen.
        optionD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(answered==0) {
                    answered=1;
                    answeredCount++;
                    switch (correctAnswer) {
                        case "A":
                            wrongCount++;
                            playWrongSound();
                            optionA.setBackgroundResource(R.drawable.rounded_benar);
                            optionD.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "B":
                            wrongCount++;
                            playWrongSound();
                            optionB.setBackgroundResource(R.drawable.rounded_benar);
                            optionD.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "C":
                            wrongCount++;
                            playWrongSound();
                            optionD.setBackgroundResource(R.drawable.rounded_salah);
                            optionC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            correctCount++;
                            playCorrectSound();
                            optionD.setBackgroundResource(R.drawable.rounded_benar);
                            score+=pointsPerCorrect;
                            break;
                    }
                }
            }
        });

    }
    @Override
    public void onBackPressed() {
       // AppHelper.handleBack runs first, then finish closes the quiz without showing results.
       AppHelper.handleBack();
            finish();
    }

    public void showQuestion() {
        // questionNumber is incremented before display while answeredCount is not; on the first
        // call they are 1 and 0, so the shown number stays one ahead of the index as long as each
        // question is answered once before the next call.
        questionNumber++;
        answered=0;
        // Passes "No. ", the number and "/10" to TextAppender for numberView; the total is fixed
        // text, not questions.length.
        TextAppender.appendNumberAndText(new StringBuilder("No. "), questionNumber, "/10", numberView);
        scoreView.setText(String.valueOf(score));
        Intent intent;
        // Timeout is checked before the question count, so a run whose clock has ended shows the
        // toast even if all ten were answered.
        if (timerActive==1) {
            // With ten questions, calls 1 to 10 show rows 0 to 9, and the eleventh call
            // (questionNumber 11) opens the results.
            if (questionNumber <= questions.length) {
                HtmlTextHelper.setHtmlText(questions[answeredCount], questionView);
                HtmlAppender.appendTrimmedHtml(choicesA[answeredCount], new StringBuilder("A. "), optionA);
                HtmlAppender.appendTrimmedHtml(choicesB[answeredCount], new StringBuilder("B. "), optionB);
                HtmlAppender.appendTrimmedHtml(choicesC[answeredCount], new StringBuilder("C. "), optionC);
                HtmlAppender.appendTrimmedHtml(choicesD[answeredCount], new StringBuilder("D. "), optionD);
                // trim removes the tab padding so the letter matches the listeners' case labels.
                correctAnswer = answers[answeredCount].trim();
                // All four backgrounds go back to rounded_abcd, clearing the colouring from the
                // previous answer.
                optionA.setBackgroundResource(R.drawable.rounded_abcd);
                optionB.setBackgroundResource(R.drawable.rounded_abcd);
                optionC.setBackgroundResource(R.drawable.rounded_abcd);
                optionD.setBackgroundResource(R.drawable.rounded_abcd);
            } else {
                intent = new Intent(this, HasilLatihanActivity.class);
                // The score is sent as a string under the key "panduanbahasainggris.key_message";
                // finish removes this screen so going back does not return to the quiz.
                intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
                startActivity(intent);
                finish();
            }
        } else {
            Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
            intent = new Intent(this, HasilLatihanActivity.class);
            intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
            startActivity(intent);
            finish();
        }
        // The buttons are enabled on every path, including after finish has been requested.
        optionA.setEnabled(true);
        optionB.setEnabled(true);
        optionC.setEnabled(true);
        optionD.setEnabled(true);
    }

    public void playCorrectSound() {
        // Each sound creates a new MediaPlayer and overwrites the field, so only the latest player
        // stays referenced here.
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.benar);
        mediaPlayer.start();
        mediaPlayer.setVolume(0.5f, 0.5f);
        // Completion handling goes to a listener built with this activity.
        mediaPlayer.setOnCompletionListener(new GrammarLatihan18CompletionListener(this));
    }

    public void playWrongSound() {
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.failed);
        mediaPlayer.start();
        mediaPlayer.setVolume(0.5f, 0.5f);
        // The failed sound uses a separate listener class, also given this activity.
        mediaPlayer.setOnCompletionListener(new GrammarLatihan18CompletionListener2(this));
    }
}
