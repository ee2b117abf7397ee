/*
 * Runs a ten-question, four-choice vocabulary quiz under a ten-minute countdown, then opens
 * HasilLatihanActivity with the score. onCreate binds the views, loads a banner ad, starts the
 * timer, shows the first question and attaches one listener per choice button. Each listener
 * scores the tap, colours the buttons and plays a sound whose player is given a completion
 * listener built with this activity. The fields answered, styleAnswered, score and waktu_habis are
 * shared between the listeners, the timer and showNextQuestion, and answered also serves as the
 * array index of the question being shown.
 */
package com.solvenia.nofriandi.bahasainggrishafalan;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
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
import app.lesson.GrammarLatihan17CompletionListener;

import androidx.appcompat.app.AppCompatActivity;

import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class GrammarLatihan17Activity extends AppCompatActivity {

	public TextView questionView;
	public TextView timerView;
	public Button pilihanAButton;
	public Button pilihanBButton;
	public Button pilihanCButton;
	public Button pilihanDButton;
	public TextView scoreView;
	public String correctAnswer;
	/**
	 * Count of questions answered so far; showNextQuestion reads it as the index into every
	 * question array, so it has to stay in step with those arrays, which each hold ten entries.
	 */
	public int answered = 0;
	/**
	 * Gate allowing one answer per question: 0 lets a tap be scored, 1 ignores further taps until
	 * showNextQuestion sets it back to 0.
	 */
	public int styleAnswered = 0;
	/**
	 * Tallies of right and wrong taps, raised alongside score by the button listeners.
	 */
	public int true_count = 0;
	public int false_count = 0;
	/**
	 * 1 while the timer runs; onFinish sets it to 0, and the next showNextQuestion call then ends
	 * the quiz instead of showing a question.
	 */
	public int waktu_habis = 1;


	/**
	 * Indonesian prompts; entry i pairs with entry i of the four choice arrays and of
	 * correctAnswers, and each is padded with tabs.
	 */
	public String[] questions = {
		"\tkemudian\t",
		"\tsekarang\t",
		"\thari ini\t",
		"\tbesok\t",
		"\tkemarin\t",
		"\tselalu\t",
		"\tterus-menerus\t",
		"\tjarang\t",
		"\tsecara teratur\t",
		"\tkadang-kadang\t"
	};
	public String[] pilihan_a = {
		"\tnow\t",
		"\tnow\t",
		"\tnow\t",
		"\ttomorrow\t",
		"\tyearly\t",
		"\tweekly\t",
		"\tconstantly\t",
		"\toccasionally\t",
		"\tseldom\t",
		"\trarely\t"
	};
	
	public String[] pilihan_b = {
		"\tthen\t",
		"\tfortnightly\t",
		"\tthen\t",
		"\ttonight\t",
		"\tyesterday\t",
		"\tyearly\t",
		"\tever\t",
		"\toften\t",
		"\tsometimes\t",
		"\tregularly\t"
	};

	public String[] pilihan_c = {
		"\ttoday\t",
		"\thourly\t",
		"\ttoday\t",
		"\tyesterday\t",
		"\tmonthly\t",
		"\talways\t",
		"\tfrequently\t",
		"\trarely\t",
		"\tregularly\t",
		"\tseldom\t"
	};
	public String[] pilihan_d = {
		"\ttomorrow\t",
		"\tmonthly\t",
		"\ttomorrow\t",
		"\tannually\t",
		"\tnightly\t",
		"\tconstantly\t",
		"\tgenerally\t",
		"\tregularly\t",
		"\tusually\t",
		"\tsometimes\t"
	};
	/**
	 * Letter of the right choice for each question, tab-padded like the other arrays;
	 * showNextQuestion trims it so it matches the single-letter cases in the listeners. For
	 * example, entry 0 is B, which points at pilihan_b[0], then.
	 */
	public String[] correctAnswers = {
		"\tB\t",
		"\tA\t",
		"\tC\t",
		"\tA\t",
		"\tB\t",
		"\tC\t",
		"\tA\t",
		"\tC\t",
		"\tC\t",
		"\tD\t"
	};
	public TextView numberView;
	/**
	 * 1-based number of the question on screen, shown as "No. n/10"; it starts at 0 so the first
	 * showNextQuestion call makes it 1.
	 */
	public int number = 0;
	public int increment = 1; //tambahkan 1 poin setiap jawaban benar

	public int score = 0; //poin pemain

	@Override
    public void onBackPressed() {
        // Calls AppHelper.handleBack, then closes the quiz without opening the results screen.
        AppHelper.handleBack();
        finish();
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exercise01);

		//hubungkan TextView JAVA & XML
		questionView = findViewById(R.id.soal);
		timerView = findViewById(R.id.timer);
		pilihanAButton = findViewById(R.id.pilihanA);
		pilihanBButton = findViewById(R.id.pilihanB);
		pilihanCButton = findViewById(R.id.pilihanC);
		pilihanDButton = findViewById(R.id.pilihanD);
		scoreView = findViewById(R.id.poin);
		numberView = findViewById(R.id.nomor);



		/*
		 * Banner Iklan
		 */
		try {

			// The ad view is built in code and added to this container; any exception in this
			// block only prints a stack trace, so the quiz still runs without a banner.
			LinearLayout nif = this.findViewById(R.id.adView);
			AdView banner = new AdView(this);
			banner.setAdSize(AdSize.BANNER);
			// The banner_id resource is not itself the ad unit ID: its SHA-256 digest becomes a
			// 256-bit AES key that decrypts the Base64 constant below, and the decrypted text is
			// used as the ad unit ID.
			String s__s = getString(R.string.banner_id);

			//------------- DEKRIPSI DATA
			MessageDigest md;
			md = MessageDigest.getInstance("SHA-256");
			md.update(s__s.getBytes("UTF-8"));
			byte[] digest = md.digest();
			SecretKeySpec key = new SecretKeySpec(digest, "AES");

			final String s__s_buat = "SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO";
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.DECRYPT_MODE, key);
			byte[] st_dekripsi = Base64.decode(s__s_buat, Base64.DEFAULT);
			byte[] dekripsi = cipher.doFinal(st_dekripsi);
			String id_awal = new String(dekripsi);
			//------------- kata id utama

			banner.setAdUnitId(id_awal);
			// The ad is requested before the view is attached to the layout, with a plain request
			// that has no extra options.
			banner.loadAd(new AdRequest.Builder().build());

			nif.addView(banner, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		} catch (Exception ignore2) { ignore2.printStackTrace();
		}


		/*
		 * Waktu berjalan 10 Menit
		 */
		new CountDownTimer(600000, 1000) {

			// Formats the remaining time as hours:minutes:seconds by subtracting the whole larger
			// units; for 599000 ms that is 0 h, 9 min and 599 - 540 = 59 s, shown as 00:09:59.
			@Override
			public void onTick(long millisUntilFinished) {
				timerView.setText("" + String.format("%02d:%02d:%02d",
						TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
						TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -  TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
						TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
			}

			@Override
			public void onFinish() {
				// Only sets the flag; the quiz ends when the next showNextQuestion call sees it,
				// not at the moment the countdown reaches zero.
				waktu_habis = 0;
			}
		}.start();


		//munculkan soal//
		showNextQuestion();

		//aksi jika tombol A ditekan//
		pilihanAButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A second tap on the same question falls through here, so one question can never
				// be scored twice.
				if (styleAnswered == 0) {
					styleAnswered = 1;
					// Raised before the sound plays, so by the time the next question is shown
					// answered already indexes it.
					answered++;
					// A right answer colours only the tapped button and adds increment to score; a
					// wrong one marks the tapped button wrong and the correct one right, so the
					// player sees both.
					switch (correctAnswer) {
						case "A":
							true_count++;
							playCorrectSound();
							pilihanAButton.setBackgroundResource(R.drawable.rounded_benar);
							score = score + increment;
							break;
						case "B":
							false_count++;
							playWrongSound();
							pilihanAButton.setBackgroundResource(R.drawable.rounded_salah);
							pilihanBButton.setBackgroundResource(R.drawable.rounded_benar);
							break;
						case "C":
							false_count++;
							playWrongSound();
							pilihanAButton.setBackgroundResource(R.drawable.rounded_salah);
							pilihanCButton.setBackgroundResource(R.drawable.rounded_benar);
							break;
						case "D":
							false_count++;
							playWrongSound();
							pilihanAButton.setBackgroundResource(R.drawable.rounded_salah);
							pilihanDButton.setBackgroundResource(R.drawable.rounded_benar);
							break;

					}
				}
			}
		});

		//aksi jika tombol B ditekan//
		pilihanBButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same rules as the A listener, with B as the tapped button.
				if (styleAnswered == 0) {
					styleAnswered = 1;
					answered++;
					switch (correctAnswer) {
						case "A":
							false_count++;
							playWrongSound();
							pilihanBButton.setBackgroundResource(R.drawable.rounded_salah);
							pilihanAButton.setBackgroundResource(R.drawable.rounded_benar);
							break;
						case "B":
							true_count++;
							playCorrectSound();
							pilihanBButton.setBackgroundResource(R.drawable.rounded_benar);
							score = score + increment;
							break;
						case "C":
							false_count++;
							playWrongSound();
							pilihanBButton.setBackgroundResource(R.drawable.rounded_salah);
							pilihanCButton.setBackgroundResource(R.drawable.rounded_benar);
							break;
						case "D":
							false_count++;
							playWrongSound();
							pilihanBButton.setBackgroundResource(R.drawable.rounded_salah);
							pilihanDButton.setBackgroundResource(R.drawable.rounded_benar);
							break;

					}
				}

			}
		});

		//aksi jika tombol C ditekan//
		pilihanCButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same rules as the A listener, with C as the tapped button.
				if (styleAnswered == 0) {
					styleAnswered = 1;
					answered++;
					switch (correctAnswer) {
						case "A":
							false_count++;
							playWrongSound();
							pilihanCButton.setBackgroundResource(R.drawable.rounded_salah);
							pilihanAButton.setBackgroundResource(R.drawable.rounded_benar);
							break;
						case "B":
							false_count++;
							playWrongSound();
							pilihanCButton.setBackgroundResource(R.drawable.rounded_salah);
							pilihanBButton.setBackgroundResource(R.drawable.rounded_benar);
							break;
						case "C":
							true_count++;
							playCorrectSound();
							pilihanCButton.setBackgroundResource(R.drawable.rounded_benar);
							score = score + increment;
							break;
						case "D":
							false_count++;
							playWrongSound();
							pilihanCButton.setBackgroundResource(R.drawable.rounded_salah);
							pilihanDButton.setBackgroundResource(R.drawable.rounded_benar);
							break;

					}
				}

			}
		});
		//aksi jika tombol D ditekan//
		pilihanDButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Same rules as the A listener, with D as the tapped button.
				if (styleAnswered == 0) {
					styleAnswered = 1;
					answered++;
					switch (correctAnswer) {
						case "A":
							false_count++;
							playWrongSound();
							pilihanDButton.setBackgroundResource(R.drawable.rounded_salah);
							pilihanAButton.setBackgroundResource(R.drawable.rounded_benar);
							break;
						case "B":
							false_count++;
							playWrongSound();
							pilihanDButton.setBackgroundResource(R.drawable.rounded_salah);
							pilihanBButton.setBackgroundResource(R.drawable.rounded_benar);
							break;
						case "C":
							false_count++;
							playWrongSound();
							pilihanDButton.setBackgroundResource(R.drawable.rounded_salah);
							pilihanCButton.setBackgroundResource(R.drawable.rounded_benar);
							break;

						case "D":
							true_count++;
							playCorrectSound();
							pilihanDButton.setBackgroundResource(R.drawable.rounded_benar);
							score = score + increment;
							break;

					}
				}
			}
		});




	}

	/**
	 * Advances number and reopens answering, then either shows the question at index answered or
	 * ends the quiz, passing score as a string under the panduanbahasainggris.key_message extra.
	 * Example: number 0 and answered 0 give "No. 1/10" from index 0; after the tenth answer number
	 * becomes 11, which is past the ten questions, so the results screen opens.
	 */
	public void showNextQuestion() {
		number = number + 1;
		styleAnswered = 0;
		numberView.setText("No. " + number + "/10");
		// The score shown is the total before this question is answered.
		scoreView.setText(String.valueOf(score));


		if (waktu_habis == 1) {



			if (number <= questions.length)

			{
				// The prompt is set as the view's hint rather than its text, with a <br> appended
				// after it.
				questionView.setHint(Html.fromHtml(questions[answered]
						+ "<br>", Html.FROM_HTML_MODE_COMPACT));
				// Each choice label is rendered from HTML, turned back into a plain string and
				// trimmed, which drops the outer padding and the trailing line break.
				pilihanAButton.setText(Html.fromHtml("A. "
								+ pilihan_a[answered] + "<br>",
						Html.FROM_HTML_MODE_COMPACT).toString().trim());
				pilihanBButton.setText(Html.fromHtml("B. "
								+ pilihan_b[answered] + "<br>",
						Html.FROM_HTML_MODE_COMPACT).toString().trim());
				pilihanCButton.setText(Html.fromHtml("C. "
								+ pilihan_c[answered] + "<br>",
						Html.FROM_HTML_MODE_COMPACT).toString().trim());
				pilihanDButton.setText(Html.fromHtml("D. "
								+ pilihan_d[answered] + "<br>",
						Html.FROM_HTML_MODE_COMPACT).toString().trim());
				// Trimmed so it compares equal to the "A" to "D" cases in the button listeners.
				correctAnswer = correctAnswers[answered].trim();
				// Clears the right and wrong colours left from the previous answer.
				pilihanAButton.setBackgroundResource(R.drawable.rounded_abcd);
				pilihanBButton.setBackgroundResource(R.drawable.rounded_abcd);
				pilihanCButton.setBackgroundResource(R.drawable.rounded_abcd);
				pilihanDButton.setBackgroundResource(R.drawable.rounded_abcd);



			} else {

				// finish removes the quiz from the back stack, so going back from the results
				// screen does not return here.
				Intent intent = new Intent(this, HasilLatihanActivity.class);
				intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
				startActivity(intent);
				finish();


			}
		} else {
			// Reached once the timer has finished; the message is shown and the same results
			// screen opens with the score so far.
			Toast.makeText(this, "Waktu Habis", Toast.LENGTH_LONG).show();
			Intent intent = new Intent(this, HasilLatihanActivity.class);
			intent.putExtra("panduanbahasainggris.key_message", String.valueOf(score));
			startActivity(intent);
			finish();
		}
		// Runs after every branch, including those that have just called finish.
		pilihanAButton.setEnabled(true);
		pilihanBButton.setEnabled(true);
		pilihanCButton.setEnabled(true);
		pilihanDButton.setEnabled(true);

	}
	


	/**
	 * Player for the latest sound; each play call replaces it with a newly created one.
	 */
	public MediaPlayer mMediaPlayer;

	public void playCorrectSound() {
		// Each correct answer creates a new player from the raw resource benar and sets it to half
		// volume, after it has already started.
		mMediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.benar);
		mMediaPlayer.start();
		mMediaPlayer.setVolume((float)0.5,(float)0.5);
		// The listener releases the player when its sound finishes and shows the next question.
		mMediaPlayer.setOnCompletionListener(new GrammarLatihan17CompletionListener(this));

	}

	public void playWrongSound() {
		mMediaPlayer = MediaPlayer.create(getBaseContext(), R.raw.failed);
		mMediaPlayer.start();
		mMediaPlayer.setVolume((float)0.5,(float)0.5);
		// Same steps as playCorrectSound, using the raw resource failed.
		mMediaPlayer.setOnCompletionListener(new GrammarLatihan17CompletionListener(this));

	}

}
