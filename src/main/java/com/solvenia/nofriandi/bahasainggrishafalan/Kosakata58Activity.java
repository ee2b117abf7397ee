/*
 * Shows a list of twenty-one English medicine and first-aid terms with Indonesian glosses under a
 * titled header, and speaks the English term aloud when a row is tapped. onCreate builds, in
 * order, an interstitial ad whose unit id is decrypted from a constant and loaded immediately, the
 * phrase array, the speech engine, the click listener, the adapter and header, then a banner ad
 * whose id comes from a second constant. The back key calls AppHelper.handleBack and closes the
 * screen without consulting the interstitial. onDestroy stops and shuts down the speech engine.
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

public class Kosakata58Activity extends AppCompatActivity {

	/**
	 * Constructed in onCreate; the init callback and the row-click listener both read this field,
	 * and onDestroy releases it.
	 */
	public TextToSpeech tts;
	/**
	 * Set up and loaded in onCreate; its unit id stays unset if decryption throws.
	 */
	public InterstitialAd interstitialAd;
	/**
	 * Holds the header at position 0 followed by the phrases at positions 1 to 21.
	 */
	public ListView vocabList;

	@Override
	public void onBackPressed() {
		AppHelper.handleBack();
		// Finishes right after the helper call, so no ad is shown on exit from this screen.
		finish();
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
			// The SHA-256 digest of a string resource is 32 bytes and is used directly as an
			// AES-256 key to decrypt a Base64 constant with the provider's default AES mode and
			// padding. Any exception aborts the block before the id is set or a request is made.
			MessageDigest digest = MessageDigest.getInstance("SHA-256");
			byte[] bytes = key.getBytes("UTF-8");
			digest.update(bytes, 0, bytes.length);
			byte[] key_iklan = digest.digest();
			SecretKeySpec secretKeySpec = new SecretKeySpec(key_iklan, "AES");
			Cipher aesCipher = Cipher.getInstance("AES");
			aesCipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
			byte[] enc_id = Base64.decode("SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/", Base64.DEFAULT);
			byte[] decrypted_info = aesCipher.doFinal(enc_id);
			// The decrypted bytes become the unit id using the platform default charset.
			String id = new String(decrypted_info);

			interstitialAd.setAdUnitId(id);
			// The request is built and sent directly here rather than through a separate helper
			// method.
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitialAd.loadAd(adRequest);
		} catch (Exception e) {
			e.printStackTrace();
		}

		vocabList = findViewById(R.id.listView1);
		vocabList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

		// Declared final so the anonymous click listener can capture it; each value carries tab
		// padding on both sides, as the constructor receives it.
		final Phrase[] phrases = {
				new Phrase("	1	",
						"	Aspirin 	",
						"	Obat untuk demam atau radang	"),
				new Phrase("	2	",
						"	Allergy Tablets	",
						"	Obat alergi	"),
				new Phrase("	3	",
						"	Analgesics	",
						"	Obat untuk menghilangkan rasa sakit	"),
				new Phrase("	4	",
						"	Antacids	",
						"	Obat maag  	"),
				new Phrase("	5	",
						"	Antibiotics	",
						"	Antibiotik	"),
				new Phrase("	6	",
						"	Antihistamines	",
						"	Obat alergi	"),
				new Phrase("	7	",
						"	Anti-inflammatories	",
						"	Obat radang	"),
				new Phrase("	8	",
						"	Bandages	",
						"	Perban	"),
				new Phrase("	9	",
						"	Barbiturates	",
						"	Obat bius	"),
				new Phrase("	10	",
						"	Burn Ointment	",
						"	Obat oles untuk kulit yang terbakar	"),
				new Phrase("	11	",
						"	Cotton Wool	",
						"	Kapas	"),
				new Phrase("	12	",
						"	Cough Syrup	",
						"	Obat batuk	"),
				new Phrase("	13	",
						"	Diarrhoea Tablets	",
						"	Obat diare	"),
				new Phrase("	14	",
						"	Eye Drops	",
						"	Tetes mata	"),
				new Phrase("	15	",
						"	Laxatives	",
						"	Obat untuk melancarkan pencernaan	"),
				new Phrase("	16	",
						"	Nasal Spray	",
						"	Obat pembersih hidung	"),
				new Phrase("	17	",
						"	Painkillers	",
						"	Obat untuk menghilangkan rasa sakit	"),
				new Phrase("	18	",
						"	Paracetamol	",
						"	Obat sakit kepala dan demam	"),
				new Phrase("	19	",
						"	Prescriptions	",
						"	Resep obat	"),
				new Phrase("	20	",
						"	Sleeping Tablets	",
						"	Obat tidur	"),
				new Phrase("	21	",
						"	Throat Sweets	",
						"	Permen untuk tenggorokan	")
				
				};

		// onInit runs after construction returns; on any status other than ERROR it sets UK
		// English and a speech rate of 0.5, half the normal rate.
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
				// Because the header occupies position 0, a row maps to phrases[position - 1]:
				// tapping position 5 speaks phrases[4], "Antibiotics", and tapping position 21
				// speaks the last entry, phrases[20].
				if (position > 0) {
					String text = phrases[position - 1].english
							.toString();
					// Mode 0 is QUEUE_FLUSH, so each tap replaces whatever is still being spoken.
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
		judul.setText(getString(R.string.kosakata_58));
		// The header must be added before setAdapter on older platform versions.
		vocabList.addHeaderView(header);
		vocabList.setAdapter(adapter);

		// Repeats the key derivation with a second Base64 constant; if anything throws, the banner
		// is never added to the layout.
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
			// The banner fills the width of the layout and takes only its own height.
			layout.addView(mAdView, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));

		} catch (Exception e2) {
			e2.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		// The null check guards against onCreate ending before the engine was created.
		if (tts != null) {
			tts.stop();
			tts.shutdown();
		}
		super.onDestroy();
	}
}
