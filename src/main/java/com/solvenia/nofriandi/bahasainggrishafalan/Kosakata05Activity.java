/*
 * Shows a list of 52 English nationality words with their meanings and speaks the English word
 * through text-to-speech when a row is tapped. onCreate first decrypts an interstitial ad unit id
 * and loads that ad, then builds the list with a title header, then decrypts a second id for a
 * banner. Each ad step sits in its own try block, so a failed decryption only skips that ad. Back
 * runs AppHelper.handleBack and closes the screen, and onDestroy frees the speech engine.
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import androidx.appcompat.app.AppCompatActivity;

import java.security.MessageDigest;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

public class Kosakata05Activity extends AppCompatActivity {
	public ListView listView;
	public TextToSpeech tts;
	//Ads
	public InterstitialAd interstitialAd;

	@Override
	public void onBackPressed() {
		AppHelper.handleBack();
		// Closes at once on each back press; no ad is shown on the way out.
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hafalan);
		//Ads
		interstitialAd = new InterstitialAd(this);
		// Exceptions here are printed and swallowed. The interstitial is left without an id or a
		// request, and the list below is still built.
		try {
			// The ad unit id is stored encrypted; the key is the SHA-256 of banner_id
			String banner_id = getString(R.string.banner_id);
			MessageDigest digest = MessageDigest.getInstance("SHA-256");
			byte[] data = banner_id.getBytes("UTF-8");
			digest.update(data, 0, data.length);

			// SHA-256 always gives 32 bytes, so the key below is an AES-256 key.
			byte[] hash = digest.digest();

			SecretKeySpec skeySpec = new SecretKeySpec(hash, "AES");
			Cipher cipher = Cipher.getInstance("AES");
			// The bare AES name leaves mode and padding to the provider default; a mismatch with
			// how the ciphertext was made makes doFinal throw.
			cipher.init(Cipher.DECRYPT_MODE, skeySpec);

			byte[] result = cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/", 0));

			// Decodes with the platform default charset, UTF-8 on Android.
			String myString = new String(result);

			interstitialAd.setAdUnitId(myString);
			AdRequest adRequest = new AdRequest.Builder().build();
			// The request is built and loaded only after setAdUnitId, since a load needs the id
			// first.
			interstitialAd.loadAd(adRequest);
		} catch (Exception e) {
			e.printStackTrace();
		}

		listView = findViewById(R.id.listView1);
		// Single choice mode lets at most one row be checked at a time.
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

		// There are 52 entries, each with a tab-padded number, English word and meaning. The
		// number string is display text only: the click handler below indexes the array by list
		// position, never by that field.
		final Phrase[] phrases = {
				new Phrase("	1	","	Afghan	","	Orang Afghanistan	"),
				new Phrase("	2	","	Argentine	","	Orang Argentina	"),
				new Phrase("	3	","	Australian	","	Orang Australia	"),
				new Phrase("	4	","	Bolivian	","	Orang Bolivia	"),
				new Phrase("	5	","	Brazilian	","	Orang Brazil	"),
				new Phrase("	6	","	Cambodian	","	Orang Kamboja	"),
				new Phrase("	7	","	Canadian	","	Orang Kanada	"),
				new Phrase("	8	","	Chilean	","	Orang Chili	"),
				new Phrase("	9	","	Chinese	","	Orang Cina	"),
				new Phrase("	10	","	Colombian	","	Orang Kolumbia	"),
				new Phrase("	11	","	Costa Rican	","	Orang Kosta Rika	"),
				new Phrase("	12	","	Cuban	","	Orang Kuba	"),
				new Phrase("	13	","	Ecuadorian	","	Orang Ekuador	"),
				new Phrase("	14	","	Egyptian	","	Orang Mesir	"),
				new Phrase("	15	","	Salvadorian	","	Orang Salvadorian	"),
				new Phrase("	16	","	English	","	Orang Inggris	"),
				new Phrase("	17	","	Estonian	","	Orang Estonia	"),
				new Phrase("	18	","	Ethiopian	","	Orang Etiopia	"),
				new Phrase("	19	","	French	","	Orang Perancis	"),
				new Phrase("	20	","	German	","	Orang Jerman	"),
				new Phrase("	21	","	Greek	","	Orang Yunani	"),
				new Phrase("	22	","	Haitian	","	Orang Haiti	"),
				new Phrase("	23	","	Honduran	","	Orang Honduras	"),
				new Phrase("	24	","	Indonesian	","	Orang Indonesia	"),
				new Phrase("	25	","	Israeli	","	Orang Israel	"),
				new Phrase("	26	","	Italian	","	Orang Italia	"),
				new Phrase("	27	","	Japanese	","	Orang Jepang	"),
				new Phrase("	28	","	Jordanian	","	Orang Yordania	"),
				new Phrase("	29	","	Korean	","	Orang Korea	"),
				new Phrase("	30	","	Laotion	","	Orang Laotion	"),
				new Phrase("	31	","	Latvian	","	Orang Latvia	"),
				new Phrase("	32	","	Lithiania	","	Orang Lithiania	"),
				new Phrase("	33	","	Malaysian	","	Orang Malaysia	"),
				new Phrase("	34	","	Mexican	","	Orang Orang meksiko	"),
				new Phrase("	35	","	New Zealander	","	Orang New Zeland	"),
				new Phrase("	36	","	Nicaraguan	","	Orang Nikaragua	"),
				new Phrase("	37	","	Panamanian	","	Orang Panama	"),
				new Phrase("	38	","	Peruvian	","	Orang Peru	"),
				new Phrase("	39	","	Filipino	","	Orang Filipina	"),
				new Phrase("	40	","	Polish	","	Orang Polandia	"),
				new Phrase("	41	","	Portugese	","	Orang portugis	"),
				new Phrase("	42	","	Puerto Rican	","	orang Puerto Rico	"),
				new Phrase("	43	","	Rumanian	","	Orang Rumania	"),
				new Phrase("	44	","	Russian	","	Orang Rusia	"),
				new Phrase("	45	","	Saudi	","	Orang Saudi	"),
				new Phrase("	46	","	Spansih	","	Orang Spansih	"),
				new Phrase("	47	","	Taiwanese	","	Orang Taiwan	"),
				new Phrase("	48	","	Thai	","	Orang Thailand	"),
				new Phrase("	49	","	Turkish	","	Orang Turki	"),
				new Phrase("	50	","	Ukrainian	","	Orang Ukraina	"),
				new Phrase("	51	","	American	","	Orang Amerika	"),
				new Phrase("	52	","	Venezuela	","	Orang Venezuela	")
		};

		// onInit may be called after onCreate has finished, so the settings inside take effect
		// only once the engine is ready.
		tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
			@Override
			public void onInit(int status) {
				if (status != TextToSpeech.ERROR) {
					// On ERROR neither call runs, and the engine keeps its default language and
					// rate.
					tts.setLanguage(Locale.UK);
					// 0.5 is half the normal rate of 1.0.
					tts.setSpeechRate(0.5f);
				}
			}
		});

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long itemId) {
				// Position 0 is the header, so rows are offset by one. Position 1 reads
				// phrases[0], Afghan, and position 52 reads phrases[51], Venezuela.
				if(position>0) {
					String text = phrases[position - 1].english.toString();
					// QUEUE_FLUSH drops any word still being spoken, so quick taps do not pile up.
					tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
				}
			}
		});

		VocabularyAdapter adapter = new VocabularyAdapter(Kosakata05Activity.this, R.layout.list_item_row, phrases);

		// Inflating against listView with attachToRoot false gives the header ListView layout
		// params without attaching it; addHeaderView attaches it.
		ViewGroup header = (ViewGroup)getLayoutInflater().inflate(R.layout.listview_header_hafalan,listView,false);
		TextView judul = header.findViewById(R.id.judul);
		judul.setText(getString(R.string.kosakata_05));
		listView.addHeaderView(header);

		// The adapter is set after addHeaderView, the order older Android versions need.
		listView.setAdapter(adapter);

		//Banner Ad
		try {
			LinearLayout layout = findViewById(R.id.adView);
			AdView adView = new AdView(this);
			adView.setAdSize(AdSize.BANNER);

			// The ad unit id is stored encrypted; the key is the SHA-256 of banner_id
			String banner_id = getString(R.string.banner_id);
			MessageDigest digest = MessageDigest.getInstance("SHA-256");
			byte[] data = banner_id.getBytes("UTF-8");
			digest.update(data, 0, data.length);

			byte[] hash= digest.digest();

			SecretKeySpec skeySpec = new SecretKeySpec(hash, "AES");
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.DECRYPT_MODE, skeySpec);

			// This uses the same key as the interstitial block but a different ciphertext, so the
			// banner has its own ad unit id.
			byte[] result = cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", 0));

			String myString = new String(result);

			adView.setAdUnitId(myString);

			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
			// The banner is added only if everything above succeeded; it spans the full width and
			// wraps its height.
			layout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		// tts stays null if onCreate threw before creating it; stop ends current speech and
		// shutdown releases the engine.
		if (tts != null) {
			tts.stop();
			tts.shutdown();
		}
		super.onDestroy();
	}
}
