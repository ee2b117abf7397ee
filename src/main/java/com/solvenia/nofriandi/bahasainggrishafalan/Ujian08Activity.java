/*
 * Runs a timed twenty-question multiple-choice grammar test and scores each answer as it is
 * tapped. onCreate finds the views, adds a banner ad, starts a ten-minute countdown, shows the
 * first question and gives each of the four buttons a handler that checks the choice against
 * correctAl. The arrays questions, opsiA to opsiD and jawaban are read together at index qindex. A
 * click advances qindex, and the next showQuestion call reads from that index. showQuestion either
 * shows the next item or, once the questions run out or the timer flag s has dropped to 0, passes
 * poin to HasilUjianActivity and finishes.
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
import app.lesson.Ujian08CompletionListener;
import app.lesson.Ujian08RetryCompletionListener;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;

import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Ujian08Activity extends AppCompatActivity {

	public TextView questionView;
	public TextView timerView;
	public Button buttonA;
	public Button buttonB;
	public Button buttonC;
	public Button buttonD;
	public TextView scoreView;
	public TextView numberLabel;
	public MediaPlayer player;
	
	/**
	 * Zero-based index into all six question arrays. It is raised when an answer is tapped, not
	 * when a question is shown, so between a click and the next showQuestion it already points at
	 * the following question.
	 */
	public int qindex = 0;
	/**
	 * One-based number shown as "No. n/20". showQuestion increments it before using it, so the
	 * first call shows 1.
	 */
	public int qnumber = 0;
	/**
	 * Set to 0 while the shown question still accepts a tap and 1 after one. Every click handler
	 * checks it and sets it, so a second tap on the same question is ignored until showQuestion
	 * clears it.
	 */
	public int answered = 0;
	/**
	 * benar and salah count right and wrong answers. Only poin is shown or passed on.
	 */
	public int benar = 0;
    public int salah = 0;
    // 1 while the countdown is running, 0 once time is up
    public int s = 1;
	/**
	 * Letter of the correct option for the shown question, trimmed from jawaban by showQuestion.
	 * The click switches compare it with the bare letters "A" to "D", so the tab padding must be
	 * removed first.
	 */
	public String correctAl;
	
	/**
	 * Entry i of questions, opsiA, opsiB, opsiC, opsiD and jawaban all belong to the same
	 * question. These arrays must keep the same length and order, or options and answers drift
	 * onto the wrong question.
	 */
	public String questions[] = {
			"\tDon\u2019t worry. I \u2026.. help you\t",
			"\tI \u2026\u2026. Call back later.\t",
			"\t\u2026\u2026. I help you to make dinner?\t",
			"\tWhen \u2026\u2026 on holiday ?\t",
			"\tI promise I \u2026\u2026. Late\t",
			"\tYou \u2026\u2026.. love Ben\u2019s new house\t",
			"\tI \u2026\u2026. Study French next year.\t",
			"\tIn 2020 people \u2026\u2026. Buy more hybrid cars.\t",
			"\tLook at the clouds! It \u2026\u2026 rain soon\t",
			"\tWe \u2026\u2026.. fly to Medan city in August.\t",
			"\tWe \u2026\u2026.. him tomorrow\t",
			"\tI \u2026\u2026 English 2 next semester\t",
			"\tAt seven o\u2019clock tomorrow, You \u2026\u2026.. on the beach.\t",
			"\tAt three o\u2019clock tomorrow. I \u2026\u2026. In my office.\t",
			"\tApakah kata kerja yang digunakan pada future continuous tense ?\t",
			"\t\u2026\u2026\u2026 your concert next Friday?\t",
			"\tI \u2026\u2026.. at the pub tomorrow morning\t",
			"\tTomorrow morning we \u2026\u2026\t",
			"\tHe \u2026\u2026 to music\t",
			"\tI \u2026\u2026.. a book tomorrow morning\t",
	};	
	
	public String opsiA[] = {
			"\tWill\t",	
			"\tWill\t",
			"\tShall\t",
			"\tWill you\t",
			"\tWill not be\t",
			"\tWill\t",
			"\tWill\t",
			"\tWill\t",
			"\tWill\t",
			"\tWill\t",
			"\tWill be meeting\t",
			"\tWill be taking\t",
			"\tWill be lying\t",
			"\tWill working\t",
			"\tV3\t",
			"\tWill be they attending\t",
			"\tWill be not drinking\t",
			"\tWill be work\t",
			"\tWill be listen\t",
			"\tWill reading be\t",
			};
	
	public String opsiB[] = {
			"\tAm going to\t",
			"\tAm going to\t",
			"\tAm\t" ,
			"\tAre you going\t",
			"\tAm not going to be\t",
			"\tAre going to\t",
			"\tAm going to\t",
			"\tAre going to\t",
			"\tIs going to\t",
			"\tAre going to\t",
			"\tWill be meet\t",
			"\tWill taking\t",
			"\tWill lying\t",
			"\tWill be working\t",
			"\tV-ing\t",
			"\tWill they be attending\t",
			"\tWill not be drinking\t",
			"\tWill be working\t",
			"\tWill be listening\t",
			"\tWill be reading\t",
			};
	
	public String opsiC[] = {
			"\tAre\t",
			"\tAre\t",
			"\tIs\t",
			"\tyou\t",
			"\tAre\t",
			"\tIs\t",
			"\tAre\t",
			"\tIs\t",
			"\tAre\t",
			"\tAm\t",
			"\tMeet\t",
			"\tWill\t",
			"\tWill\t",
			"\tWorking\t",
			"\tV2-Ing\t",
			"\twill\t",
			"\tdrinking \t",
			"\tWill\t",
			"\tare\t",
			"\treading \t",
			};
	
	public String opsiD[] = {
			"\tIs\t",
			"\tIs\t",
			"\tAre\t" ,
			"\tis you\t",
			"\tIs\t",
			"\tAm\t",
			"\tIs\t",
			"\tAm\t",
			"\tAm\t",
			"\tIs\t",
			"\tWill\t",
			"\tTalking\t",
			"\tLying \t",
			"\tWill\t",
			"\tV3-ing \t",
			"\tattending \t",
			"\twill \t",
			"\tWorking\t",
			"\tam\t",
			"\twill\t",
			};

	
	/**
	 * Correct letters padded with tabs like the other arrays. String.trim removes tab characters,
	 * so "\tB\t" becomes "B" and matches case "B".
	 */
	public String jawaban[] = {
			"\tA\t",
			"\tA\t",
			"\tA\t" ,
			"\tA\t",
			"\tA\t",
			"\tA\t",
			"\tB\t",
			"\tA\t",
			"\tB\t",
			"\tB\t",
			"\tA\t",
			"\tA\t",
			"\tA\t",
			"\tB\t",
			"\tB\t",
			"\tB\t",
			"\tB\t",
			"\tB\t",
			"\tB\t",
			"\tB\t",
			};

	/**
	 * Points added for each correct answer. With twenty questions and 1 point each, poin ranges
	 * from 0 to 20.
	 */
	public int poinSoal = 1;
	public int poin = 0;

	@Override
	public void onBackPressed() {
        // The activity closes here without calling the superclass method, after
        // AppHelper.handleBack runs.
        AppHelper.handleBack();
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout must contain every id looked up below, including the adView container.
		setContentView(R.layout.activity_exercise01);

		questionView = findViewById(R.id.soal);
		timerView = findViewById(R.id.timer);
		buttonA = findViewById(R.id.pilihanA);
		buttonB = findViewById(R.id.pilihanB);
		buttonC = findViewById(R.id.pilihanC);
		buttonD = findViewById(R.id.pilihanD);
		scoreView = findViewById(R.id.poin);
		numberLabel = findViewById(R.id.nomor);

        //load iklan
        try {

            LinearLayout layoutBanner = findViewById(R.id.adView);

            // The banner is built in code and added to the adView container. The whole block sits
            // in one try, so any failure here only prints a stack trace and the test goes on
            // without a banner.
            final AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.BANNER);

            //decipher code iklan
            String bannner_id = getString(R.string.banner_id);
            MessageDigest digest = null;
            // The AES key is the 32-byte SHA-256 digest of the banner_id string resource. Changing
            // that resource changes the key, so decryption then fails and control drops into the
            // catch.
            digest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = bannner_id.getBytes("UTF-8");
            digest.update(bytes, 0, bytes.length);
            bytes = digest.digest();
            SecretKeySpec key = new SecretKeySpec(bytes, "AES");

            //decipher
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, key);

            //base64
            String adUnitId = "SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO";
            // Flag 0 is Base64.DEFAULT. The decrypted bytes become the ad unit id through the
            // platform default charset.
            byte[] bytes2 = Base64.decode(adUnitId, 0);
            byte[] ciphertextBytes = cipher.doFinal(bytes2);
            String adUnit_id = new String(ciphertextBytes);

            mAdView.setAdUnitId(adUnit_id);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            LinearLayout.LayoutParams adParamBanner = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutBanner.addView(mAdView, adParamBanner);


        } catch (Exception e) {
            e.printStackTrace();
        }

        // 600000 ms is ten minutes, ticking every 1000 ms. onFinish only lowers s, so the test
        // ends at the next showQuestion call rather than at the moment time runs out.
        new CountDownTimer(600000, 1000) {

			/**
			 * @see CountDownTimer#onTick(long millisUntilFinished)
			 */
			public void onTick(long millisUntilFinished) {

                // Each field subtracts the larger units already counted. For example, 125000 ms
                // gives 0 hours, 2 − 0 = 2 minutes and 125 − 120 = 5 seconds, shown as "00:02:05".
                timerView.setText("" + String.format("%02d:%02d:%02d",
                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));

            }

				/**
				 * @see CountDownTimer#onFinish()
				 */
				public void onFinish() {

                    s = 0;

				}

		}.start();

        // The first question is shown with qindex 0 before the handlers are attached, so correctAl
        // is set before any tap can be handled.
        showQuestion();

        buttonA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // answered is set and qindex advanced before scoring. correctAl still holds the
                // current question's letter, while qindex already points at the next one. On a
                // wrong choice the tapped button turns rounded_salah and the correct one
                // rounded_benar, so the player sees both.
                if (answered == 0) {
                    answered = 1;
                    qindex++;
                    // There is no default case. A letter other than A to D leaves the score and
                    // colours unchanged but still marks the question answered.
                    switch (correctAl) {
                        case "A":
                            benar++;
                            playCorrectSound();
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);
                            poin += poinSoal;
                            break;
                        case "B":
                            salah++;
                            playWrongSound();
                            buttonA.setBackgroundResource(R.drawable.rounded_salah);
                            buttonB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            salah++;
                            playWrongSound();
                            buttonA.setBackgroundResource(R.drawable.rounded_salah);
                            buttonC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            salah++;
                            playWrongSound();
                            buttonA.setBackgroundResource(R.drawable.rounded_salah);
                            buttonD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // Same flow as button A, with B as the chosen option.
        buttonB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (answered == 0) {
                    answered = 1;
                    qindex++;
                    switch (correctAl) {
                        case "A":
                            salah++;
                            playWrongSound();
                            buttonB.setBackgroundResource(R.drawable.rounded_salah);
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            benar++;
                            playCorrectSound();
                            buttonB.setBackgroundResource(R.drawable.rounded_benar);
                            poin += poinSoal;
                            break;
                        case "C":
                            salah++;
                            playWrongSound();
                            buttonB.setBackgroundResource(R.drawable.rounded_salah);
                            buttonC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            salah++;
                            playWrongSound();
                            buttonB.setBackgroundResource(R.drawable.rounded_salah);
                            buttonD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // Same flow as button A, with C as the chosen option.
        buttonC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (answered == 0) {
                    answered = 1;
                    qindex++;
                    switch (correctAl) {
                        case "A":
                            salah++;
                            playWrongSound();
                            buttonC.setBackgroundResource(R.drawable.rounded_salah);
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "B":
                            salah++;
                            playWrongSound();
                            buttonC.setBackgroundResource(R.drawable.rounded_salah);
                            buttonB.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "C":
                            benar++;
                            playCorrectSound();
                            buttonC.setBackgroundResource(R.drawable.rounded_benar);
                            poin += poinSoal;
                            break;
                        case "D":
                            salah++;
                            playWrongSound();
                            buttonC.setBackgroundResource(R.drawable.rounded_salah);
                            buttonD.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                    }
                }
            }
        });

        // Same flow as button A, with D as the chosen option. Only the order of the two background
        // calls differs.
        buttonD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (answered == 0) {
                    answered = 1;
                    qindex++;
                    switch (correctAl) {
                        case "A":
                            salah++;
                            playWrongSound();
                            buttonA.setBackgroundResource(R.drawable.rounded_benar);
                            buttonD.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "B":
                            salah++;
                            playWrongSound();
                            buttonB.setBackgroundResource(R.drawable.rounded_benar);
                            buttonD.setBackgroundResource(R.drawable.rounded_salah);
                            break;
                        case "C":
                            salah++;
                            playWrongSound();
                            buttonD.setBackgroundResource(R.drawable.rounded_salah);
                            buttonC.setBackgroundResource(R.drawable.rounded_benar);
                            break;
                        case "D":
                            benar++;
                            playCorrectSound();
                            buttonD.setBackgroundResource(R.drawable.rounded_benar);
                            poin += poinSoal;
                            break;
                    }
                }
            }
        });

	}

	/**
	 * Advances the question number, refreshes the number label and score, then chooses between
	 * showing a question and ending the test. The timer flag is checked before the range, so once
	 * time is up the results open even if questions remain.
	 */
	public void showQuestion() {
		qnumber++;
		answered = 0;
		TextAppender.appendNumberAndText(new StringBuilder("No. "), qnumber, "/20", numberLabel);
		scoreView.setText(String.valueOf(poin));

        if (s == 1) {
            // Each tap adds one to qindex and each later call here adds one to qnumber, so qindex
            // stays at qnumber − 1 and this bound keeps it inside the arrays. After the twentieth
            // answer, qnumber becomes 21 and the results branch runs.
            if (qnumber <= questions.length) {
                HtmlTextHelper.setHtmlText(questions[qindex], questionView);
                HtmlAppender.appendTrimmedHtml(opsiA[qindex], new StringBuilder("A. "), buttonA);
                HtmlAppender.appendTrimmedHtml(opsiB[qindex], new StringBuilder("B. "), buttonB);
                HtmlAppender.appendTrimmedHtml(opsiC[qindex], new StringBuilder("C. "), buttonC);
                HtmlAppender.appendTrimmedHtml(opsiD[qindex], new StringBuilder("D. "), buttonD);
                correctAl = jawaban[qindex].trim();

                // Clears the right and wrong colours left from the previous answer.
                buttonA.setBackgroundResource(R.drawable.rounded_abcd);
                buttonB.setBackgroundResource(R.drawable.rounded_abcd);
                buttonC.setBackgroundResource(R.drawable.rounded_abcd);
                buttonD.setBackgroundResource(R.drawable.rounded_abcd);
            } else {
                Intent k = new Intent(Ujian08Activity.this, HasilUjianActivity.class);
                // The score travels as a String under this extra key. The receiving activity has
                // to read the same key.
                k.putExtra("panduanbahasainggris.key_message", String.valueOf(poin));
                startActivity(k);
                finish();
            }
        }  else {
            // The time-up path shows a toast and then hands off the score exactly as the normal
            // end does.
            Toast.makeText(Ujian08Activity.this, "Waktu Habis", Toast.LENGTH_LONG).show();
            Intent z = new Intent(Ujian08Activity.this, HasilUjianActivity.class);
            z.putExtra("panduanbahasainggris.key_message", String.valueOf(poin));
            startActivity(z);
            finish();
        }

        // These calls run on every path, including right after finish.
        buttonA.setEnabled(true);
        buttonB.setEnabled(true);
        buttonC.setEnabled(true);
        buttonD.setEnabled(true);

	}

	/**
	 * The volume is set
	 * after start(), so playback begins at the default level. The completion listener receives
	 * this activity when the sound finishes.
	 */
	public void playCorrectSound() {
		// MediaPlayer.create prepares the raw resource itself, so start can follow at once. It
		// returns null if the resource cannot be prepared. The player field is replaced on every
		// answer.
		player = MediaPlayer.create(getBaseContext(), R.raw.benar);
		player.start();
		player.setVolume(0.5F, 0.5F);
        player.setOnCompletionListener(new Ujian08CompletionListener(this));
	}

	/**
	 * Mirrors playCorrectSound with the failed sound and Ujian08RetryCompletionListener, which
	 * also receives this activity.
	 */
	public void playWrongSound() {
		player = MediaPlayer.create(getBaseContext(), R.raw.failed);
		player.start();
		player.setVolume(0.5F, 0.5F);
        player.setOnCompletionListener(new Ujian08RetryCompletionListener(this));
	}

}
