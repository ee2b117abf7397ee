/*
 * Shows eleven English phrases for interrupting, or refusing an interruption, in a debate, each
 * with its Indonesian translation, under a title header. Tapping a phrase reads it aloud in UK
 * English at a slower rate. onCreate fills the list, prepares text-to-speech, then adds a banner
 * ad whose unit id is decrypted at run time. Any ad error is only logged. Back finishes the screen
 * directly, and onDestroy releases the speech engine.
 */
package com.solvenia.nofriandi.bahasainggrishafalan;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;

import java.security.MessageDigest;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

public class Hafalan78Activity extends AppCompatActivity {
	public TextToSpeech tts;
	public ListView listView;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hafalan);
		listView = findViewById(R.id.listView1);
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

		// Final so the click listener can read it; the entry numbered k shows at list position k
		// because the header is position 0.
		final Phrase [] phrases = new Phrase []{
						new Phrase("	1	","	May I say something?	","	Boleh saya mengatakan sesuatu?	"),
						new Phrase("	2	","	Do you mind if I’m interrupting? 	","	Apakah Anda keberatan jika saya memotong?	"),
						new Phrase("	3	","	Sorry to interrupt, but… 	","	Maaf memotong, tetapi…	"),
						new Phrase("	4	","	Can I add something? 	","	Bisa saya menambahkan?	"),
						new Phrase("	5	","	Sure. 	","	Silakan	"),
						new Phrase("	6	","	Please. 	","	Silakan	"),
						new Phrase("	7	","	Go ahead. 	","	Silakan	"),
						new Phrase("	8	","	Hold on a second. 	","	Tunggu sebentar	"),
						new Phrase("	9	","	Please let me finish. 	","	Biarkan saya selesai	"),
						new Phrase("	10	","	Hold on. I’m almost done. 	","	Tunggu. Saya hampir selesai	"),
						new Phrase("	11	","	I haven’t finished yet.	","	Saya belum selesai	")
				};

		tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
			@Override
			public void onInit(int status) {
				// The locale and rate are applied only after an init without ERROR, which arrives
				// asynchronously.
				if(status != TextToSpeech.ERROR) {
					tts.setLanguage(Locale.UK);
					tts.setSpeechRate(0.5f);// 1 normal, < 1 lambat, > 1 cepat
				}
			}
		});

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> a, View v, final int position, long id) {
				if(position > 0) {
					final String speech = phrases[position-1].english.toString();
					// QUEUE_FLUSH stops the previous phrase so the new one plays at once.
					tts.speak(speech, TextToSpeech.QUEUE_FLUSH, null);
				}
			}
		});

		VocabularyAdapter adapter = new VocabularyAdapter(Hafalan78Activity.this, R.layout.list_item_row,
				phrases);

		LayoutInflater inflater = getLayoutInflater();
		ViewGroup header = (ViewGroup)inflater.inflate(R.layout.listview_header_hafalan, listView,
				false);

		TextView judul = header.findViewById(R.id.judul);
		judul.setText("Frasa untuk memotong pembicaraan ketika debat");

		// The header must be added before setAdapter on older platform versions.
		listView.addHeaderView(header);
		listView.setAdapter(adapter);

		// Banner Ads
		try {
			// If no view has this id, layMain is null and addView throws; the catch below then
			// leaves the screen without a banner.
			LinearLayout layMain = findViewById(R.id.adView);
			AdView adView = new AdView(this);
			adView.setAdSize(AdSize.BANNER);
			String publisher = getString(R.string.banner_id);
			MessageDigest digest = MessageDigest.getInstance("SHA-256");
			// The key bytes are the 32-byte SHA-256 digest of banner_id.
			digest.update(publisher.getBytes("UTF-8"), 0, publisher.getBytes("UTF-8").length);
			byte[] key = digest.digest();
			SecretKeySpec secretkey = new SecretKeySpec(key, "AES");

			// The ad unit id is stored encrypted with a key derived from banner_id
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.DECRYPT_MODE, secretkey);
			// A wrong key or damaged value makes doFinal throw, skipping the load and the addView.
			String appId = new String(cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO",0)));
			adView.setAdUnitId(appId);
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
			layMain.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		if (tts != null) {
			// stop ends speech in progress and shutdown frees the engine before super.onDestroy.
			tts.stop();
			tts.shutdown();
		}
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		AppHelper.handleBack();
		// This screen has no full-screen ad, so back always finishes immediately after the helper
		// call.
		finish();
	}
}
