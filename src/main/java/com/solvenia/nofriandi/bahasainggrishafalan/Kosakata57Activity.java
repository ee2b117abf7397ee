/*
 * Shows a list of ten English vocabulary entries with Indonesian glosses under a titled header,
 * and speaks the English term aloud when a row is tapped. onCreate wires everything in a fixed
 * order: an interstitial ad whose unit id is decrypted from a constant, the phrase array, the
 * speech engine, the click listener, the adapter and header, then a banner ad whose id is
 * decrypted the same way. The back key shows the interstitial if it has finished loading;
 * otherwise it requests a new one and closes the screen. onDestroy releases the speech engine.
 */
package com.solvenia.nofriandi.bahasainggrishafalan;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.lesson.AdRequestFactory;
import app.lesson.Kosakata57ExitListener;
import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import androidx.appcompat.app.AppCompatActivity;

import java.security.MessageDigest;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Kosakata57Activity extends AppCompatActivity {

	/**
	 * Created in onCreate and read by both the init callback and the click listener; stopped and
	 * shut down in onDestroy.
	 */
	public TextToSpeech tts;
	/**
	 * Shared by onCreate, which sets its unit id and starts the first load, and onBackPressed,
	 * which shows it or reloads it.
	 */
	public InterstitialAd interstitialAd;
	/**
	 * Assigned in onCreate; after the header is added, its position 0 is the header row rather
	 * than a phrase.
	 */
	public ListView vocabList;

	@Override
	public void onBackPressed() {
		AppHelper.handleBack();
		// If the interstitial is ready, it is shown and a listener built with this activity is
		// attached; this branch does not call finish itself.
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
			interstitialAd.setAdListener(new Kosakata57ExitListener(
					this));
		} else {
			// The unit id is still null if decryption in onCreate threw before setAdUnitId, so a
			// reload is only attempted when an id exists; either way the screen closes.
			if (interstitialAd.getAdUnitId() != null) {
				loadAd();
			}
			finish();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hafalan);

		interstitialAd = new InterstitialAd(this);

		// Interstitial Ad
		try {
			// Key AES
			String key = getString(R.string.banner_id);
			// The ad unit id is recovered by hashing a string resource with SHA-256, whose 32-byte
			// digest serves as a 256-bit AES key, then decrypting a Base64 constant with the
			// provider's default AES mode and padding. Any exception skips both setting the id and
			// loading.
			MessageDigest digest = MessageDigest.getInstance("SHA-256");
			byte[] bytes = key.getBytes("UTF-8");
			digest.update(bytes, 0, bytes.length);
			byte[] key_iklan = digest.digest();
			SecretKeySpec secretKeySpec = new SecretKeySpec(key_iklan, "AES");
			Cipher aesCipher = Cipher.getInstance("AES");
			aesCipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
			byte[] enc_id = Base64.decode("SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/", Base64.DEFAULT);
			byte[] decrypted_info = aesCipher.doFinal(enc_id);
			// The decrypted bytes become text using the platform default charset.
			String id = new String(decrypted_info);

			interstitialAd.setAdUnitId(id);
			loadAd();
		} catch (Exception e) {
			e.printStackTrace();
		}

		vocabList = findViewById(R.id.listView1);
		vocabList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

		final Phrase[] phrases = {
				new Phrase("	1	",
						"	basement	",
						"	lantai dasar	"),
				new Phrase("	2	",
						"	bathroom, washroom	",
						"	kamar mandi	"),
				new Phrase("	3	",
						"	bedroom	",
						"	kamar tidur	"),
				new Phrase("	4	",
						"	dining room	",
						"	ruang makan	"),
				new Phrase("	5	",
						"	kitchen	",
						"	dapur	"),
				
				new Phrase("	6	",
						"	living room; family room	",
						"	ruang tamu, ruang keluarga	"),
				new Phrase("	7	",
						"	lobby	",
						"	lobi, area dekat pintu masuk	"),
				new Phrase("	8	",
						"	nursery	",
						"	kamar bayi atau anak-anak	"),
				new Phrase("	9	",
						"	pantry	",
						"	ruang penyimpanan makanan	"),
				new Phrase("	10	",
						"	playroom	",
						"	ruang bermain	"),
				};

		// Engine setup is asynchronous: onInit runs later, and only on a non-error status does it
		// select UK English at half the normal speech rate.
		tts = new TextToSpeech(getApplicationContext(),
				new TextToSpeech.OnInitListener() {

					@Override
					public void onInit(int status) {
						if (status != TextToSpeech.ERROR) {
							tts.setLanguage(Locale.UK);
							tts.setSpeechRate(0.5f);
						}

					}
				});

		vocabList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The header shifts every row down by one, so tapping position 3 speaks
				// phrases[2], "bedroom"; a tap on the header at position 0 is ignored.
				if (position > 0) {
					String text = phrases[position - 1].english
							.toString();
					// Queue mode 0 is QUEUE_FLUSH, so a new tap cuts off speech still playing; the
					// text keeps the tab padding stored in the phrase.
					tts.speak(text, 0, null);
				}
			}
		});

		VocabularyAdapter adapter = new VocabularyAdapter(
				this,
				R.layout.list_item_row,
				phrases);
		ViewGroup header = (ViewGroup) getLayoutInflater().inflate(
				R.layout.listview_header_hafalan, vocabList, false);
		TextView judul = header.findViewById(R.id.judul);
		judul.setText(getString(R.string.kosakata_57));
		// The header is added before setAdapter, which older platform versions require.
		vocabList.addHeaderView(header);
		vocabList.setAdapter(adapter);

		// Same key derivation as the interstitial but with a different constant; the banner is
		// added to the layout only after every earlier step succeeds.
		try {
			// Banner Ad
			LinearLayout layout = findViewById(R.id.adView);
			AdView mAdView = new AdView(this);
			mAdView.setAdSize(AdSize.BANNER);
			// Key AES
			String key = getString(R.string.banner_id);

			MessageDigest digest = MessageDigest.getInstance("SHA-256");
			byte[] bytes = key.getBytes("UTF-8");
			digest.update(bytes, 0, bytes.length);
			byte[] key_iklan = digest.digest();
			SecretKeySpec secretKeySpec = new SecretKeySpec(key_iklan, "AES");
			Cipher aesCipher = Cipher.getInstance("AES");
			aesCipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
			byte[] enc_id = Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT);
			byte[] decrypted_info = aesCipher.doFinal(enc_id);
			String id = new String(decrypted_info);

			mAdView.setAdUnitId(id);
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
			layout.addView(mAdView, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));

		} catch (Exception e2) {
			e2.printStackTrace();
		}
	}

	/**
	 * Builds its request through AdRequestFactory; called once from onCreate and again from
	 * onBackPressed when no ad is ready.
	 */
	public void loadAd() {
		AdRequest adRequest = AdRequestFactory.create();

		interstitialAd.loadAd(adRequest);
	}

	@Override
	protected void onDestroy() {
		// The null check covers the case where onCreate ended before the engine was constructed.
		if (tts != null) {
			tts.stop();
			tts.shutdown();
		}
		super.onDestroy();
	}
}
