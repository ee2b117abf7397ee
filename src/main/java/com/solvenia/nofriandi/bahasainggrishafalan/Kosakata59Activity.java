/*
 * Shows a list of forty English health vocabulary terms with Indonesian glosses under a titled
 * header, and speaks the English term aloud when a row is tapped. onCreate runs its steps in
 * order: it decrypts an interstitial ad unit id and starts loading that ad, declares the phrase
 * array, starts the speech engine, attaches the row-click listener, then installs the header and
 * adapter. Last, it decrypts a second id for a banner ad placed at the bottom layout. The back key
 * calls AppHelper.handleBack and finishes without showing the interstitial, and onDestroy shuts
 * the speech engine down.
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

public class Kosakata59Activity extends AppCompatActivity {

	/**
	 * Created in onCreate; read by its own init callback and by the click listener, and released
	 * in onDestroy.
	 */
	public TextToSpeech tts;
	/**
	 * Created and loaded in onCreate; the id is left unset when decryption throws.
	 */
	public InterstitialAd interstitialAd;
	/**
	 * After setup, position 0 is the header and positions 1 to 40 are the phrases.
	 */
	public ListView vocabList;

	@Override
	public void onBackPressed() {
		AppHelper.handleBack();
		// Closes the screen right after the helper call, without showing any ad.
		finish();
	}

	@Override
	protected void onDestroy() {
		// Stop halts any current utterance before shutdown frees the engine; the null check covers
		// onCreate ending before construction.
		if (tts != null) {
			tts.stop();
			tts.shutdown();
		}
		super.onDestroy();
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
			// The unit id is produced by using the 32-byte SHA-256 digest of a string resource as
			// an AES-256 key and decrypting a Base64 constant with the provider's default AES mode
			// and padding. If any step throws, the stack trace is printed and the interstitial
			// keeps no id and no request.
			MessageDigest digest = MessageDigest.getInstance("SHA-256");
			byte[] bytes = key.getBytes("UTF-8");
			digest.update(bytes, 0, bytes.length);
			byte[] key_iklan = digest.digest();
			SecretKeySpec secretKeySpec = new SecretKeySpec(key_iklan, "AES");
			Cipher aesCipher = Cipher.getInstance("AES");
			aesCipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
			byte[] enc_id = Base64.decode("SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/", Base64.DEFAULT);
			byte[] decrypted_info = aesCipher.doFinal(enc_id);
			// Converts the decrypted bytes with the platform default charset.
			String id = new String(decrypted_info);

			interstitialAd.setAdUnitId(id);
			// The request is built inline and sent right after the id is set.
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitialAd.loadAd(adRequest);
		} catch (Exception e) {
			e.printStackTrace();
		}

		vocabList = findViewById(R.id.listView1);
		vocabList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

		// Final so the anonymous listener below can read it; entries keep leading and trailing
		// tabs, and some English words start in lower case.
		final Phrase[] phrases = {
				new Phrase("	1	",
						"	Appetite	",
						"	Nafsu makan	"),
				new Phrase("	2	",
						"	blood	",
						"	Darah	"),
				new Phrase("	3	",
						"	Bone 	",
						"	Tulang	"),
				new Phrase("	4	",
						"	Calories	",
						"	Kalori	"),
				new Phrase("	5	",
						"	Care	",
						"	Perawatan	"),
				new Phrase("	6	",
						"	Clean	",
						"	Bersih	"),
				new Phrase("	7	",
						"	Diet	",
						"	Diet	"),
				new Phrase("	8	",
						"	disease	",
						"	Penyakit	"),
				new Phrase("	9	",
						"	Endurance	",
						"	Daya tahan	"),
				new Phrase("	10	",
						"	Energy	",
						"	Energi	"),
				new Phrase("	11	",
						"	Growth	",
						"	Pertumbuhan	"),
				new Phrase("	12	",
						"	Hospital	",
						"	Rumah Sakit	"),
				new Phrase("	13	",
						"	Immunization	",
						"	Imunisasi	"),
				new Phrase("	14	",
						"	Lifestyle	",
						"	Gaya hidup	"),
				new Phrase("	15	",
						"	Longevity	",
						"	Umur panjang	"),
				new Phrase("	16	",
						"	Massage	",
						"	Pijat	"),
				new Phrase("	17	",
						"	Medical record	",
						"	Rekam medik	"),
				new Phrase("	18	",
						"	Medicine	",
						"	Obat	"),
				new Phrase("	19	",
						"	Mental health	",
						"	Kesehatan mental	"),
				new Phrase("	20	",
						"	Metabolic	",
						"	Metabolik	"),
				new Phrase("	21	",
						"	Mood	",
						"	Keadaan jiwa	"),
				new Phrase("	22	",
						"	Motion	",
						"	Gerakan	"),
				new Phrase("	23	",
						"	Motivation	",
						"	Motivasi	"),
				new Phrase("	24	",
						"	Muscles	",
						"	Otot	"),
				new Phrase("	25	",
						"	Nutrient	",
						"	Bahan gizi	"),
				new Phrase("	26	",
						"	Nutrition	",
						"	Nutrisi	"),
				new Phrase("	27	",
						"	obesity	",
						"	kegemukan 	"),
				new Phrase("	28	",
						"	Perspiration	",
						"	Keringat	"),
				new Phrase("	29	",
						"	Protection	",
						"	Perlindungan	"),
				new Phrase("	30	",
						"	Recovery	",
						"	Kesembuhan	"),
				new Phrase("	31	",
						"	Respiration	",
						"	Pernapasan	"),
				new Phrase("	32	",
						"	Safety	",
						"	Keselamatan	"),
				new Phrase("	33	",
						"	sick	",
						"	Sakit	"),
				new Phrase("	34	",
						"	Stamina	",
						"	Daya tahan	"),
				new Phrase("	35	",
						"	Stimulate	",
						"	Merangsang	"),
				new Phrase("	36	",
						"	Stretching	",
						"	Pemanasan	"),
				new Phrase("	37	",
						"	Surgery	",
						"	Pembedahan	"),
				new Phrase("	38	",
						"	Therapy	",
						"	Terapi	"),
				new Phrase("	39	",
						"	Vitamin	",
						"	Vitamin	"),
				new Phrase("	40	",
						"	Weight	",
						"	Berat	")
				};

		// Initialisation finishes asynchronously; unless onInit reports ERROR, it picks UK English
		// and a rate of 0.5, half the normal speed.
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
				// Positions are one ahead of array indexes because of the header: tapping position
				// 1 speaks phrases[0], "Appetite", and position 40 speaks phrases[39], "Weight".
				// The header tap at position 0 is skipped, so the index never goes negative.
				if (position > 0) {
					String text = phrases[position - 1].english
							.toString();
					// Mode 0 is QUEUE_FLUSH, so tapping a second row interrupts the first word;
					// the spoken text includes the stored tab padding.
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
		judul.setText(getString(R.string.kosakata_59));
		// addHeaderView comes before setAdapter, an order that older platform versions enforce.
		vocabList.addHeaderView(header);
		vocabList.setAdapter(adapter);

		// Same AES key derivation as above but decrypting a different constant; the banner is
		// attached only if every step succeeds.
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
			// Full width, and only as tall as the banner needs.
			layout.addView(mAdView, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));

		} catch (Exception e2) {
			e2.printStackTrace();
		}
	}
}
