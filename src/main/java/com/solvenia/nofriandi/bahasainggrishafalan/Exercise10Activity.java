/*
 * Runs a ten-question multiple-choice quiz with a ten-minute countdown, a banner ad and a sound
 * for each answer. onCreate binds the widgets, builds the banner, starts the timer, shows the
 * first question through showNextQuestion and then attaches one click handler to each option
 * button. Each handler reads the shared answered flag, questionIndex and correctAnswer, scores the
 * pick, colours the chosen and correct buttons and plays a sound. showNextQuestion reopens
 * answering and fills the texts from the parallel arrays at questionIndex. If the count has passed
 * the array length or the timer has finished, it instead starts HasilLatihanActivity with the
 * score and closes this screen.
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

import app.lesson.Exercise10CompletionListener;
import app.lesson.Exercise10CompletionListener2;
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

public class Exercise10Activity extends AppCompatActivity {
    //widgets
    public TextView questionView, timerView, scoreView, questionNumberView;
    public Button optionAButton, optionBButton, optionCButton, optionDButton;
    /**
     * Reassigned on every sound played, so it only ever refers to the most recent clip's player.
     */
    public MediaPlayer mediaPlayer;

    //soal, pilihan
    public int questionIndex = 0;

    //jawaban benar
    public String correctAnswer;

    //nomor soal, skor, timer
    public int questionNumber = 0;
    /**
     * Holds 0 while the shown question is open and 1 once any option has been picked. Every
     * handler acts only on 0, so further taps on the same question are ignored until
     * showNextQuestion resets it.
     */
    public int answered = 0;
    /**
     * Bumped once per answered question by whichever handler ran, together with the matching sound
     * and button colours.
     */
    public int correctCount = 0;
    public int wrongCount = 0;
    /**
     * Acts as a flag, not a count: it is 1 while the countdown runs and set to 0 by the timer's
     * onFinish. Only showNextQuestion reads it, so running out of time takes effect at the next
     * question change.
     */
    public int timeLeft = 1;

    //soal
    public String[] questions = {
            "\tWe …….. him tomorrow\t",
            "\tI …… English 2 next semester\t",
            "\tAt seven o’clock tomorrow, You …….. on the beach.\t",
            "\tAt three o’clock tomorrow. I ……. In my office.\t",
            "\tApakah kata kerja yang digunakan pada future continuous tense ?\t",
            "\t……… your concert next Friday?\t",
            "\tI …….. at the pub tomorrow morning\t",
            "\tTomorrow morning we ……\t",
            "\tHe …… to music\t",
            "\tI …….. a book tomorrow morning\t"
    };

    //pilihan a, b, c, d
    public String[] optionATexts = {
            "\tWill be meeting\t",
            "\tWill be taking\t",
            "\tWill be lying\t",
            "\tWill working\t",
            "\tV3\t",
            "\tWill be they attending\t",
            "\tWill be not drinking\t",
            "\tWill be work\t",
            "\tWill be listen\t",
            "\tWill reading be\t"
    };
    /**
     * The question, option and key arrays are parallel: entry i of each belongs to the same
     * question. All must keep the same order and the same length of ten, because showNextQuestion
     * indexes every one with questionIndex.
     */
    public String [] optionBTexts = {
            "\tWill be meet\t",
            "\tWill taking\t",
            "\tWill lying\t",
            "\tWill be working\t",
            "\tV-ing\t",
            "\tWill they be attending\t",
            "\tWill not be drinking\t",
            "\tWill be working\t",
            "\tWill be listening\t",
            "\tWill be reading\t"
    };
    public String[] optionCTexts = {
            "\tMeet\t",
            "\tWill\t",
            "\tWill\t",
            "\tWorking\t",
            "\tV2-Ing\t",
            "\twill\t",
            "\tdrinking \t",
            "\tWill\t",
            "\tare\t",
            "\treading \t"
    };
    public String[] optionDTexts = {
            "\tWill\t",
            "\tTalking\t",
            "\tLying \t",
            "\tWill\t",
            "\tV3-ing \t",
            "\tattending \t",
            "\twill \t",
            "\tWorking\t",
            "\tam\t",
            "\twill\t"
    };

    //kunci jawaban
    public String[] answerKeys = {
            "\tA\t",
            "\tA\t",
            "\tA\t",
            "\tB\t",
            "\tB\t",
            "\tB\t",
            "\tB\t",
            "\tB\t",
            "\tB\t",
            "\tB\t"
    };

    //score
    public int pointsPerQuestion = 1;
    /**
     * With pointsPerQuestion at 1, score ends equal to correctCount. It is shown in scoreView on
     * each showNextQuestion call and handed to the result screen as a string.
     */
    public int score = 0;

    @Override
    public void onBackPressed() {
        // Runs the shared back handling and then finishes, so pressing back leaves the quiz
        // without opening the result screen.
        AppHelper.handleBack();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise01);



        //initialize widgets
        questionView = findViewById(R.id.soal);
        timerView = findViewById(R.id.timer);
        optionAButton = findViewById(R.id.pilihanA);
        optionBButton = findViewById(R.id.pilihanB);
        optionCButton = findViewById(R.id.pilihanC);
        optionDButton = findViewById(R.id.pilihanD);
        scoreView = findViewById(R.id.poin);
        questionNumberView = findViewById(R.id.nomor);
//ads
        try {
            // Any exception in the banner setup lands in the catch below, such as a missing
            // container, a digest failure or a decryption error. The quiz still opens, and no
            // banner is added if the failure comes before addView.
            LinearLayout adContainer = findViewById(R.id.adView);
            AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.BANNER);
            //secure id
            String adUnitId = getString(R.string.banner_id);
//create aes secure key based on input string
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            // The AES key is the 32-byte SHA-256 digest of the UTF-8 bytes of the banner_id string
            // resource. Changing that resource changes the key, and the literal below would then
            // no longer yield the same ad unit id.
            byte[] key = adUnitId.getBytes("UTF-8");
            sha.update(key, 0, key.length);
            key = sha.digest();
            SecretKeySpec secretKey =new SecretKeySpec(key,"AES");
//decrypt encrypted ad unit id
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            // The Base64 literal is decoded and decrypted with that key. The resulting bytes, read
            // with the platform default charset, become the ad unit id; the resource string itself
            // is only used to derive the key.
            byte[] encryptedUnitId = Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT);
            byte[] decryptData = cipher.doFinal(encryptedUnitId);
            String strData = new String(decryptData);
            mAdView.setAdUnitId(strData);

            // The request is issued before the view joins the container. The banner is then added
            // at full width with its own height.
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            adContainer.addView(mAdView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        }catch (Exception e){
            e.printStackTrace();
        }

        //countdown 10 menit
        new CountDownTimer(600000, 1000){
            // 600000 ms is ten minutes, ticking every 1000 ms. Finishing only flips timeLeft; it
            // neither closes the screen nor blocks answering, and the ending waits for the next
            // showNextQuestion call.
            public void onFinish(){
                timeLeft = 0;
            }

            // Formats the remaining time as HH:MM:SS, padding each part to two digits. Hours come
            // straight from TimeUnit, while minutes and seconds come from the remainder helpers
            // given the total minutes and total seconds. Near the start, 600000 ms gives 0 hours,
            // 10 total minutes and 600 total seconds.
            public void onTick(long millisUntilFinished){
                timerView.setText("" + String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        HourMinuteRemainder.remainingMinutesAfterHours(TimeUnit.MILLISECONDS,millisUntilFinished,TimeUnit.HOURS,TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)),
                        MinuteSecondRemainder.remainingSecondsAfterMinutes(TimeUnit.MILLISECONDS,millisUntilFinished,TimeUnit.MINUTES,TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished))));
            }
        }.start();

        //Display first question
        showNextQuestion();

        // showNextQuestion has already run above, so correctAnswer holds the first key before any
        // handler can read it. A null key would make the string switch in these handlers throw.
        optionAButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // There is only a case for 0, so any tap after the question is answered matches
                // nothing and does nothing.
                switch (answered){
                    case 0:
                        answered = 1;
                        // questionIndex moves on at the moment of answering, while questionNumber
                        // moves on only in showNextQuestion. After the first answer, questionIndex
                        // is 1 and questionNumber is 1; the next showNextQuestion makes the number
                        // 2 and shows entry 1.
                        questionIndex++;


                        // On a right pick this button gets the correct background and score gains
                        // pointsPerQuestion. On a wrong pick it gets the wrong background and the
                        // keyed button gets the correct one, so the player sees the right answer.
                        // A key outside A to D matches no case: the question stays marked answered
                        // with no count, sound or score change.
                        switch (correctAnswer){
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

        optionBButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow as option A, with B as the only scoring case.
                switch (answered){
                    case 0:
                        answered = 1;
                        questionIndex++;

                        switch (correctAnswer){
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

        optionCButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow as option A, with C as the only scoring case.
                switch (answered){
                    case 0:
                        answered = 1;
                        questionIndex++;

                        switch (correctAnswer){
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

        optionDButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (answered){
                    case 0:
                        answered = 1;
                        questionIndex++;

                        // Same flow as option A, with D as the only scoring case. Here the correct
                        // button is painted before the chosen one, which ends in the same colours.
                        switch (correctAnswer){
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
     * Must run once per question: it bumps questionNumber, reopens answering and refreshes the
     * counter and score. Only then does it decide whether to show a question or end the quiz.
     */
    public void showNextQuestion(){
        questionNumber++;
        answered = 0;
        // Writes "No. " plus the number and "/10" to the counter. The total is fixed text, not
        // derived from questions.length.
        TextAppender.appendNumberAndText(new StringBuilder("No. "), questionNumber, "/10", questionNumberView);
        scoreView.setText(String.valueOf(score));

        // Time is checked first, so once the timer has finished the next call goes to the results
        // even if questions remain.
        if(timeLeft == 1){
            // questionNumber is 1 to 10 while entries remain. On the eleventh call it is 11, past
            // questions.length, so the quiz ends with the result screen.
            if(questionNumber<= questions.length){
                HtmlTextHelper.setHtmlText(questions[questionIndex], questionView);
                HtmlAppender.appendTrimmedHtml(optionATexts[questionIndex], new StringBuilder("A. "), optionAButton);
                HtmlAppender.appendTrimmedHtml(optionBTexts[questionIndex], new StringBuilder("B. "), optionBButton);
                HtmlAppender.appendTrimmedHtml(optionCTexts[questionIndex], new StringBuilder("C. "), optionCButton);
                HtmlAppender.appendTrimmedHtml(optionDTexts[questionIndex], new StringBuilder("D. "), optionDButton);
                // Trimming turns keys like "\tB\t" into the bare letters that the click handlers
                // switch on.
                correctAnswer = answerKeys[questionIndex].trim();

                // All four buttons return to the neutral background, clearing the colours left by
                // the previous answer.
                optionAButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionBButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionCButton.setBackgroundResource(R.drawable.rounded_abcd);
                optionDButton.setBackgroundResource(R.drawable.rounded_abcd);
            }else {
                Intent intent = new Intent(Exercise10Activity.this, HasilLatihanActivity.class);
                // The score travels as a string under this extra key. Both exit paths send the
                // same key and value.
                intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
                startActivity(intent);
                finish();
            }
        }else {
            // kondisi waktu pengerjaan maksimal 10 menit
            Toast.makeText(Exercise10Activity.this, "Waktu Habis", Toast.LENGTH_LONG).show();
            // The time-out path shows a long toast before opening the same result screen as a
            // finished quiz.
            Intent intent = new Intent(Exercise10Activity.this, HasilLatihanActivity.class);
            intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
            startActivity(intent);
            finish();
        }
        // All four buttons are re-enabled at the end of every call, whichever branch ran.
        optionAButton.setEnabled(true);
        optionBButton.setEnabled(true);
        optionCButton.setEnabled(true);
        optionDButton.setEnabled(true);
    }

    // Sound Effects

    public void playCorrectSound() {
        // The field always holds the player for the latest sound.
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.benar);
        // A new player is created for each sound. It is started first and then set to half volume
        // on both channels.
        mediaPlayer.start();
        mediaPlayer.setVolume(0.5F, 0.5F);
        mediaPlayer.setOnCompletionListener(new Exercise10CompletionListener(this));
    }

    /**
     * Mirrors playCorrectSound with the failed clip and its own completion listener class.
     */
    public void playWrongSound() {
        mediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.failed);
        mediaPlayer.start();
        mediaPlayer.setVolume(0.5F, 0.5F);
        mediaPlayer.setOnCompletionListener(new Exercise10CompletionListener2(this));
    }
}
