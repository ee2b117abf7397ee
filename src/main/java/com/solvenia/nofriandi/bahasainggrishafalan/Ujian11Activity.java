/*
 * Runs a timed, twenty-question multiple-choice English grammar exam on one Android screen and
 * hands the final score to HasilUjianActivity. onCreate binds the views, adds a Google Mobile Ads
 * banner, starts a ten-minute countdown and shows the first question. Each option button grades
 * the tap against answerKey, colours the buttons and plays a feedback sound. When that sound
 * completes, its listener calls loadQuestion, so the next question appears only after the feedback
 * ends. loadQuestion, the four click handlers and the timer callback coordinate only through the
 * counters and flags held in this class's fields.
 */
package com.solvenia.nofriandi.bahasainggrishafalan;

import android.os.CountDownTimer;
import android.util.Base64;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;

import app.lesson.HtmlAppender;
import app.lesson.HtmlTextHelper;
import app.lesson.TextAppender;

public class Ujian11Activity extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Holds the trimmed letter, "A" to "D", of the question on screen. loadQuestion sets it and
     * every click handler switches on it.
     */
    public String answerKey;
    /**
     * Works as a 0/1 flag: 0 while the current question still accepts a tap, 1 once a tap has been
     * graded. Only loadQuestion sets it back to 0.
     */
    public int questionAnswered;

    /**
     * The six arrays run in parallel: position i of questions, optionsA to optionsD and answerKeys
     * describes one question, so all six must keep the same length and order.
     */
    public String[] questions;
    public String[] optionsA;
    public String[] optionsB;
    public String[] optionsC;
    public String[] optionsD;
    public String[] answerKeys;
    /**
     * One-based number of the question being shown. It rises at the start of each loadQuestion,
     * and once it exceeds questions.length the results screen opens.
     */
    public int questionIndex;
    /**
     * Running total, raised by pointsPerQuestion on each correct tap and sent as a string to the
     * results screen.
     */
    public int score;
    public int pointsPerQuestion;

    public TextView timerView,questionView,scoreView,numberView;
    /**
     * Holds the latest feedback sound; each play method releases the old player before creating a
     * new one.
     */
    public android.media.MediaPlayer player;
    public android.widget.Button optionAButton,optionBButton,optionCButton,optionDButton;

    /**
     * Counts graded taps and is the zero-based array index in loadQuestion. It is incremented in
     * the click handler before the sound starts, so it already points at the next question when
     * the sound's listener calls loadQuestion.
     */
    public int answeredCount;

    /**
     * Split of answeredCount into right and wrong taps. Each tap raises exactly one of them when
     * the key matches a case. Only score, not these two, goes to the results screen.
     */
    public int correctCount,wrongCount;

    /**
     * Stays 1 until the countdown's onFinish sets it to 0; loadQuestion reads it to decide whether
     * to go on.
     */
    public int timeActive;

    /**
     * Sets every counter to zero and timeActive to 1, then fills the question tables before
     * onCreate runs.
     */
    public Ujian11Activity() {
        answeredCount=0;
        questionIndex =0;
        questionAnswered =0;
        correctCount=0;
        wrongCount=0;
        timeActive=1;
        questions =new String[]{
                "\tI would \u2026\u2026 out with you to dinner if I was there\t"
                ,"\tYou \u2026\u2026. Thinking of me if I did not go\t"
                ,"\tWould \u2026.. lunch if I was not late?\t"
                ,"\tRanda \u2026.. not be making the project yesterday\t"
                ,"\tYuanita \u2026\u2026.. sleeping when her mother came last night\t"
                ,"\tFany told me that she \u2026.. going to office at 8 o\u2019clock yesterday morning\t"
                ,"\tHe would \u2026. Soil samples by 8 am this morning\t"
                ,"\tShe had feeling that the show \u2026.. taking place smoothy at 9 pm yesterday.\t"
                ,"\tMy brother would \u2026.. TV at 8 o\u2019clock last night\t"
                ,"\tShe had feeling that the show \u2026.. taking place smoothy at 9 pm yesterday.\t"
                ,"\tI thought you \u2026. by the time I arrived\t"
                ,"\tApakah kata kerja yang digunakan pada Past future perfet tense ?\t"
                ,"\tWe \u2026.. arrived on time if we walked faster\t"
                ,"\tHe would \u2026. Passed the examination if she had learned hard\t"
                ,"\tI would \u2026.. a rich man  if my company had won the tender\t"
                ,"\tShanty would have \u2026. a delicious chicken if the gas of her stove had not run out\t"
                ,"\tMy father \u2026\u2026.. very upset if he had saw me out of class\t"
                ,"\tIf the car had not crashed, I would \u2026. missed my flight\t"
                ,"\tIt was quarter pass ten Rudi would \u2026\u2026. His work\t"
                ,"\tlengkapi rumus Past future perfet tense berikut. S + ..... + not + have + V3\t"

        };
        // Text for option A of each question, at the same index as its stem; loadQuestion passes
        // it, tabs included, to HtmlAppender with an "A. " prefix.
        optionsA =new String[] {
                "\tBeen go\t"
                ,"\tWill not be\t"
                ,"\tWe been have\t"
                ,"\tWill be\t"
                ,"\tWould be\t"
                ,"\tWill be\t"
                ,"\tBe preparing\t"
                ,"\tWill\t"
                ,"\tBeen watch\t"
                ,"\tWill\t"
                ,"\tWill sleep\t"
                ,"\tV3\t"
                ,"\tHave\t"
                ,"\tHave\t"
                ,"\tHad\t"
                ,"\tCooking\t"
                ,"\tWould have\t"
                ,"\tHave not\t"
                ,"\tHave finished\t"
                ,"\tAm, is, are\t"
        };
        optionsB =new String[] {
                "\tBe going\t"
                ,"\tWould not\t"
                ,"\tWe be have\t"
                ,"\tWill been\t"
                ,"\tWould been\t"
                ,"\tWould\t"
                ,"\tPrepared\t"
                ,"\tWould\t"
                ,"\tBe watch\t"
                ,"\tWould\t"
                ,"\tWould sleep\t"
                ,"\tV-ing\t"
                ,"\tHad\t"
                ,"\tHas\t"
                ,"\tHave be\t"
                ,"\tCook\t"
                ,"\tWill have\t"
                ,"\tHad\t"
                ,"\tHave been finished\t"
                ,"\twill/shall\t"
        };
        optionsC =new String[] {
                "\tGo\t"
                ,"\tWill not\t"
                ,"\tWe be having\t"
                ,"\tWould\t"
                ,"\tWill be\t"
                ,"\tWould been\t"
                ,"\tPreparing\t"
                ,"\tWill be\t"
                ,"\tWatching\t"
                ,"\tWill be\t"
                ,"\tWould have slept\t"
                ,"\tV2-Ing\t"
                ,"\tWould have\t"
                ,"\tWas\t"
                ,"\tHave been\t"
                ,"\tCooked\t"
                ,"\tWould have been\t"
                ,"\tHad not\t"
                ,"\tHad finish\t"
                ,"\twould /should\t"
        };
        optionsD =new String[] {
                "\tBeen going\t"
                ,"\tWould not be\t"
                ,"\tWe been having\t"
                ,"\tWould be\t"
                ,"\tWill\t"
                ,"\tWould be\t"
                ,"\tBe prepare\t"
                ,"\tWouldn\u2019t be\t"
                ,"\tBe watching\t"
                ,"\tWouldn\u2019t be\t"
                ,"\tWould be slept\t"
                ,"\tV3-ing \t"
                ,"\tWould\t"
                ,"\tBeen\t"
                ,"\tHave\t"
                ,"\tbe cooked\t"
                ,"\tWill have been\t"
                ,"\tNot have\t"
                ,"\tFinish\t"
                ,"\twas/were\t"
        };
        // Correct letters wrapped in tabs. loadQuestion trims them: index 0, "\tB\t", becomes "B",
        // so only a tap on B scores. Untrimmed, no switch case would match, no sound would play
        // and the exam would stall on that question.
        answerKeys =new String[] {
                "\tB\t"
                ,"\tD\t"
                ,"\tC\t"
                ,"\tC\t"
                ,"\tA\t"
                ,"\tD\t"
                ,"\tA\t"
                ,"\tD\t"
                ,"\tD\t"
                ,"\tD\t"
                ,"\tC\t"
                ,"\tA\t"
                ,"\tC\t"
                ,"\tA\t"
                ,"\tC\t"
                ,"\tC\t"
                ,"\tC\t"
                ,"\tD\t"
                ,"\tA\t"
                ,"\tC\t"
        };
        // At one point per question, twenty questions give a maximum score of 20.
        pointsPerQuestion =1;
        score =0;

    }
    @Override
    public void onBackPressed() {

        // Leaving through back runs AppHelper.handleBack and closes the screen without opening the
        // results screen or passing on the score.
        AppHelper.handleBack();
        this.finish();
    }
    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Every view id looked up below must exist in this layout; a missing one leaves its field
        // null and the first use of that field throws.
        setContentView(R.layout.activity_exercise01);

        this.questionView =this.findViewById(R.id.soal);
        this.timerView = findViewById(R.id.timer);
        this.optionAButton = (android.widget.Button) this.findViewById(R.id.pilihanA);
        this.optionBButton = (android.widget.Button) this.findViewById(R.id.pilihanB);
        this.optionCButton = (android.widget.Button) this.findViewById(R.id.pilihanC);
        this.optionDButton = (android.widget.Button) this.findViewById(R.id.pilihanD);
        this.scoreView =this.findViewById(R.id.poin);
        this.numberView =this.findViewById(R.id.nomor);

        // Any failure in the ad setup, including a missing adView container, only prints a stack
        // trace, so the exam still starts without a banner.
        try {
            LinearLayout layout = findViewById(R.id.adView);
            com.google.android.gms.ads.AdView ad = new com.google.android.gms.ads.AdView(this);
            ad.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
            // The ad unit id is stored AES-encrypted; the key is the SHA-256 of the banner_id string.
            String ss = this.getString(R.string.banner_id);
            byte[] bb;
            MessageDigest md;
            // Hashing the UTF-8 bytes of banner_id yields a 32-byte digest, which serves directly
            // as a 256-bit AES key.
            md = java.security.MessageDigest.getInstance("SHA-256");
            bb = ss.getBytes("UTF-8");
            md.update(bb, 0, bb.length);
            byte[] key = md.digest();
            javax.crypto.spec.SecretKeySpec spec = new javax.crypto.spec.SecretKeySpec(key, "AES");
            // Naming only "AES" leaves mode and padding to the provider's defaults. Decryption
            // succeeds only if these match how the blob was encrypted; otherwise doFinal throws
            // into the catch below.
            javax.crypto.Cipher cipher = javax.crypto.Cipher.getInstance("AES");
            cipher.init(javax.crypto.Cipher.DECRYPT_MODE, spec);
            // The stored ciphertext is Base64 text and must be decoded to raw bytes before the
            // cipher can process it.
            byte[] dv = Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT);
            bb = cipher.doFinal(dv);
            // The decrypted bytes become the ad unit id through the platform default charset.
            ad.setAdUnitId(new String(bb));
            com.google.android.gms.ads.AdRequest request = new com.google.android.gms.ads.AdRequest.Builder().build();
            ad.loadAd(request);
            // The banner spans the full width of its container and takes only the height it needs.
            LinearLayout.LayoutParams lp =
                    new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT
                    );
            layout.addView(ad, lp);
        }
        catch(Exception ex) {
            ex.printStackTrace();
        }
        // 600000 ms is ten minutes, with onTick called about once a second.
        CountDownTimer countDownTimer = new CountDownTimer(600000, 1000) {

            public void onTick(long millisUntilFinished) {

                // Splits the remaining milliseconds by subtracting whole larger units. For
                // example, 125000 ms gives 0 hours, 2 minutes and 125 - 120 = 5 seconds, shown as
                // "00:02:05".
                Ujian11Activity.this.timerView.setText(String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
            }

            // The time-out takes effect when the next question is loaded.
            public void onFinish() {
                Ujian11Activity.this.timeActive=0;

            }
        };
        // The countdown starts before the first question is shown.
        countDownTimer.start();

        // This call must come after the views are bound, because loadQuestion writes to them.
        this.loadQuestion();


        // Handles option A; the handlers for B, C and D repeat the same steps with their own
        // letter.
        this.optionAButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {



                // The guard grades only the first tap per question. Later taps on any button do
                // nothing until loadQuestion resets the flag, so the counters move once per
                // question and only one feedback sound, and therefore one call to loadQuestion, is
                // started.
                if(Ujian11Activity.this.questionAnswered ==0) {
                    Ujian11Activity.this.questionAnswered =1;
                    Ujian11Activity.this.answeredCount++;
                    // On a match, only the tapped button gets rounded_benar and the score rises.
                    // On a mismatch, the tapped button gets rounded_salah and the button of the
                    // right letter gets rounded_benar, so the player sees both.
                    switch (Ujian11Activity.this.answerKey) {
                        case "A":
                            Ujian11Activity.this.correctCount++;
                            Ujian11Activity.this.playCorrectSound();
                            Ujian11Activity.this.optionAButton.setBackgroundResource(R.drawable.rounded_benar);
                            Ujian11Activity.this.score += Ujian11Activity.this.pointsPerQuestion;
                            break;
                        case "B":
                            Ujian11Activity.this.wrongCount++;
                            Ujian11Activity.this.playWrongSound();
                            Ujian11Activity.this.optionAButton.setBackgroundResource(R.drawable.rounded_salah);
                            Ujian11Activity.this.optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            Ujian11Activity.this.wrongCount++;
                            Ujian11Activity.this.playWrongSound();
                            Ujian11Activity.this.optionAButton.setBackgroundResource(R.drawable.rounded_salah);
                            Ujian11Activity.this.optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "D":
                            Ujian11Activity.this.wrongCount++;
                            Ujian11Activity.this.playWrongSound();
                            Ujian11Activity.this.optionAButton.setBackgroundResource(R.drawable.rounded_salah);
                            Ujian11Activity.this.optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                    }
                }

            }

        });
        // Same grading as option A, with B as the tapped letter.
        this.optionBButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {


                if(Ujian11Activity.this.questionAnswered ==0) {
                    Ujian11Activity.this.questionAnswered =1;
                    Ujian11Activity.this.answeredCount++;
                    // For a wrong tap, case "A" marks optionAButton as the right one, and likewise
                    // for C and D.
                    switch (Ujian11Activity.this.answerKey) {
                        case "B":
                            Ujian11Activity.this.correctCount++;
                            Ujian11Activity.this.playCorrectSound();
                            Ujian11Activity.this.optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            Ujian11Activity.this.score += Ujian11Activity.this.pointsPerQuestion;
                            break;
                        case "A":
                            Ujian11Activity.this.wrongCount++;
                            Ujian11Activity.this.playWrongSound();
                            Ujian11Activity.this.optionBButton.setBackgroundResource(R.drawable.rounded_salah);
                            Ujian11Activity.this.optionAButton.setBackgroundResource(R.drawable.rounded_benar);

                            break;

                        case "C":
                            Ujian11Activity.this.wrongCount++;
                            Ujian11Activity.this.playWrongSound();
                            Ujian11Activity.this.optionBButton.setBackgroundResource(R.drawable.rounded_salah);
                            Ujian11Activity.this.optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                        case "D":
                            Ujian11Activity.this.wrongCount++;
                            Ujian11Activity.this.playWrongSound();
                            Ujian11Activity.this.optionBButton.setBackgroundResource(R.drawable.rounded_salah);
                            Ujian11Activity.this.optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                    }
                }





            }

        });
        // Same grading as option A, with C as the tapped letter.
        this.optionCButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {

                if(Ujian11Activity.this.questionAnswered ==0) {
                    Ujian11Activity.this.questionAnswered =1;
                    Ujian11Activity.this.answeredCount++;
                    switch (Ujian11Activity.this.answerKey) {
                        case "C":
                            Ujian11Activity.this.correctCount++;
                            Ujian11Activity.this.playCorrectSound();
                            Ujian11Activity.this.optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            Ujian11Activity.this.score += Ujian11Activity.this.pointsPerQuestion;
                            break;
                        case "B":
                            Ujian11Activity.this.wrongCount++;
                            Ujian11Activity.this.playWrongSound();
                            Ujian11Activity.this.optionCButton.setBackgroundResource(R.drawable.rounded_salah);
                            Ujian11Activity.this.optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "A":
                            Ujian11Activity.this.wrongCount++;
                            Ujian11Activity.this.playWrongSound();
                            Ujian11Activity.this.optionCButton.setBackgroundResource(R.drawable.rounded_salah);
                            Ujian11Activity.this.optionAButton.setBackgroundResource(R.drawable.rounded_benar);

                            break;

                        case "D":
                            Ujian11Activity.this.wrongCount++;
                            Ujian11Activity.this.playWrongSound();
                            Ujian11Activity.this.optionCButton.setBackgroundResource(R.drawable.rounded_salah);
                            Ujian11Activity.this.optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                    }
                }



            }

        });
        // Same grading as option A, with D as the tapped letter.
        this.optionDButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {

                if(Ujian11Activity.this.questionAnswered ==0) {
                    Ujian11Activity.this.questionAnswered =1;
                    Ujian11Activity.this.answeredCount++;
                    switch (Ujian11Activity.this.answerKey) {
                        case "D":
                            Ujian11Activity.this.correctCount++;
                            Ujian11Activity.this.playCorrectSound();
                            Ujian11Activity.this.optionDButton.setBackgroundResource(R.drawable.rounded_benar);
                            Ujian11Activity.this.score += Ujian11Activity.this.pointsPerQuestion;
                            break;
                        case "B":
                            Ujian11Activity.this.wrongCount++;
                            Ujian11Activity.this.playWrongSound();
                            Ujian11Activity.this.optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                            Ujian11Activity.this.optionBButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "A":
                            Ujian11Activity.this.wrongCount++;
                            Ujian11Activity.this.playWrongSound();
                            Ujian11Activity.this.optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                            Ujian11Activity.this.optionAButton.setBackgroundResource(R.drawable.rounded_benar);

                            break;

                        case "C":
                            Ujian11Activity.this.wrongCount++;
                            Ujian11Activity.this.playWrongSound();
                            Ujian11Activity.this.optionDButton.setBackgroundResource(R.drawable.rounded_salah);
                            Ujian11Activity.this.optionCButton.setBackgroundResource(R.drawable.rounded_benar);
                            break;

                    }
                }



            }

        });


    }

    /**
     * Advances to the next question or ends the exam. It first increments the index, clears the
     * answered flag and refreshes the number and score views, then branches on timeActive and on
     * whether questions remain.
     */
    public void loadQuestion() {


        Ujian11Activity.this.questionIndex++;
        Ujian11Activity.this.questionAnswered=0;
        // The "/20" total is fixed text, not read from questions.length, so it must be changed by
        // hand if the question count changes.
        TextAppender.appendNumberAndText(new StringBuilder("No. "),questionIndex,"/20",numberView);
        // The score shown here already includes the answer just given, because the handler adds
        // the point before the sound starts.
        Ujian11Activity.this.scoreView.setText(String.valueOf(score));

        if(Ujian11Activity.this.timeActive ==1) {

            // With twenty questions, indexes 1 to 20 show a question. The 21st call, made after
            // the last answer's sound, goes to the results screen instead.
            if(Ujian11Activity.this.questionIndex<=Ujian11Activity.this.questions.length) {

                // The number of answered questions is the index of the next one.
                HtmlTextHelper.setHtmlText(questions[answeredCount],questionView);
                HtmlAppender.appendTrimmedHtml(optionsA[answeredCount],
                        new StringBuilder("A. "),optionAButton);
                HtmlAppender.appendTrimmedHtml(optionsB[answeredCount],new StringBuilder("B. "),optionBButton);
                HtmlAppender.appendTrimmedHtml(optionsC[answeredCount],new StringBuilder("C. "),optionCButton);
                HtmlAppender.appendTrimmedHtml(optionsD[answeredCount],new StringBuilder("D. "),optionDButton);
                // The trim turns the tab-padded key into the bare letter that the click handlers'
                // case labels compare against.
                Ujian11Activity.this.answerKey =Ujian11Activity.this.answerKeys[answeredCount].trim();

                // Resets all four backgrounds to rounded_abcd, clearing the marks left by the
                // previous answer.
                Ujian11Activity.this.optionAButton.setBackgroundResource(R.drawable.rounded_abcd);
                Ujian11Activity.this.optionBButton.setBackgroundResource(R.drawable.rounded_abcd);
                Ujian11Activity.this.optionCButton.setBackgroundResource(R.drawable.rounded_abcd);
                Ujian11Activity.this.optionDButton.setBackgroundResource(R.drawable.rounded_abcd);

            }
            else {
                // The results screen receives the score as a string under the key
                // "panduanbahasainggris.key_message". finish keeps back navigation from returning
                // to the completed exam.
                android.content.Intent intent= new android.content.Intent(this, HasilUjianActivity.class);
                intent.putExtra("panduanbahasainggris.key_message",String.valueOf(Ujian11Activity.this.score));
                Ujian11Activity.this.startActivity(intent);
                Ujian11Activity.this.finish();
            }
        }
        else {

            // Reached on the first loadQuestion after onFinish, that is, once the sound for the
            // next answer ends. The score sent is the one earned up to then.
            Toast.makeText(this, "Waktu Habis", android.widget.Toast.LENGTH_LONG).show();
            android.content.Intent intent= new android.content.Intent(this, HasilUjianActivity.class);
            intent.putExtra("panduanbahasainggris.key_message",String.valueOf(Ujian11Activity.this.score));
            Ujian11Activity.this.startActivity(intent);
            Ujian11Activity.this.finish();
        }




        // These calls run on every path, including after finish in the two ending branches.
        this.optionAButton.setEnabled(true);
        this.optionBButton.setEnabled(true);
        this.optionCButton.setEnabled(true);
        this.optionDButton.setEnabled(true);
    }

    /**
     * Plays the correct-answer sound and moves to the next question once it ends.
     */
    public void playCorrectSound() {

        if (player != null) {
            // Releasing frees the previous player's native resources before the field is
            // overwritten.
            player.release();
        }
        // Each answer builds a new player in the player field, after the previous one is released.
        player = android.media.MediaPlayer.create(this.getBaseContext(), R.raw.benar);
        // MediaPlayer.create returns an already prepared player, so start can follow at once
        // without a prepare call.
        player.start();
        // Sets both the left and right channels to half volume.
        player.setVolume(0.5f, 0.5f);

        // The next question is shown once the sound has finished.
        player.setOnCompletionListener(new android.media.MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(android.media.MediaPlayer mp) {


                // mp is the player that just finished playing; it is released before the screen
                // moves on.
                mp.release();
                // Apart from the first call in onCreate, the two completion listeners are the only
                // callers of loadQuestion. A sound that never completes therefore leaves the exam
                // on the current question.
                Ujian11Activity.this.loadQuestion();

            }
        });

    }
    /**
     * Works like playCorrectSound but plays the failed sound; a wrong answer also advances once
     * its sound ends.
     */
    public void playWrongSound() {
        if (player != null) {
            player.release();
        }
        // Each wrong tap gets a fresh player, after the old one in the field has been released.
        player = android.media.MediaPlayer.create(this.getBaseContext(), R.raw.failed);
        player.start();
        player.setVolume(0.5f, 0.5f);

        player.setOnCompletionListener(new android.media.MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(android.media.MediaPlayer mp) {


                mp.release();
                // Advances the same way as after a correct answer, so wrong answers do not end the
                // exam early.
                Ujian11Activity.this.loadQuestion();

            }
        });
    }
}
