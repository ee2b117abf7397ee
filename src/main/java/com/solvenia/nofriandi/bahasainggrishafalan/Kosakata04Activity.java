/*
 * Shows a list of 25 country names in English with their meanings and speaks the English name
 * through text-to-speech when a row is tapped. onCreate decrypts two ad unit ids, loads an
 * interstitial and adds a banner, each in its own try block, so an ad failure still lets the list
 * and header be built. Back only runs AppHelper.handleBack and closes the screen. onDestroy frees
 * the speech engine.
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

public class Kosakata04Activity extends AppCompatActivity {
	public ListView listView;
	public TextToSpeech tts;
	//Ads
	public InterstitialAd interstitialAd;

	@Override
	public void onBackPressed() {
		AppHelper.handleBack();
		// Finishes on every back press, with no ad shown first.
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hafalan);
		//Ads
		interstitialAd = new InterstitialAd(this);
		// If any step throws, the error is printed and the interstitial keeps no id, and onCreate
		// carries on with the list.
		try {
			// The ad unit id is stored encrypted; the key is the SHA-256 of banner_id
			String banner_id = getString(R.string.banner_id);
			MessageDigest digest = MessageDigest.getInstance("SHA-256");
			byte[] data = banner_id.getBytes("UTF-8");
			digest.update(data, 0, data.length);

			// The 32-byte SHA-256 digest becomes an AES-256 key.
			byte[] hash = digest.digest();

			SecretKeySpec skeySpec = new SecretKeySpec(hash, "AES");
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.DECRYPT_MODE, skeySpec);

			// Flag 0 is Base64.DEFAULT; a key or padding mismatch makes doFinal throw into the
			// catch below.
			byte[] result = cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/", 0));

			// Decodes with the platform default charset, UTF-8 on Android.
			String myString = new String(result);

			interstitialAd.setAdUnitId(myString);
			// A plain request is built here directly and loaded only once the id has been set on
			// the line above.
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitialAd.loadAd(adRequest);
		} catch (Exception e) {
			e.printStackTrace();
		}

		//List View
		listView = findViewById(R.id.listView1);
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

		// There are 25 entries, and list position n maps to phrases[n - 1], so the last row,
		// position 25, reads Turkey.
		final Phrase[] phrases = {
				new Phrase("	1	","	The United States (of America)	","	Amerika Serikat	"),
				new Phrase("	2	","	South Africa	","	Afrika Selatan	"),
				new Phrase("	3	","	Netherlands	","	Belanda	"),
				new Phrase("	4	","	Belgium	","	Belgia	"),
				new Phrase("	5	","	Finland	","	Finlandia	"),
				new Phrase("	6	","	England	","	Inggris	"),
				new Phrase("	7	","	Ireland	","	Irlandia	"),
				new Phrase("	8	","	Iceland	","	Islandia	"),
				new Phrase("	9	","	Italy	","	Italia	"),
				new Phrase("	10	","	Japan	","	Jepang	"),
				new Phrase("	11	","	Germany	","	Jerman	"),
				new Phrase("	12	","	Canada	","	Kanada	"),
				new Phrase("	13	","	South Korea	","	Korea Selatan	"),
				new Phrase("	14	","	Morocco	","	Maroko	"),
				new Phrase("	15	","	Mexico	","	Meksiko	"),
				new Phrase("	16	","	Egypt	","	Mesir	"),
				new Phrase("	17	","	Norway	","	Norwegia	"),
				new Phrase("	18	","	France	","	Perancis	"),
				new Phrase("	19	","	Russia	","	Rusia	"),
				new Phrase("	20	","	New Zealand	","	Selandia Baru	"),
				new Phrase("	21	","	Singapore	","	Singapura	"),
				new Phrase("	22	","	Sweden	","	Swedia	"),
				new Phrase("	23	","	Switzerland	","	Swiss	"),
				new Phrase("	24	","	Republic of China	","	Tiongkok	"),
				new Phrase("	25	","	Turkey	","	Turki	")
		};

		// onInit can run after onCreate returns, so the language and rate below apply only once
		// the engine reports it is ready.
		tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
			@Override
			public void onInit(int status) {
				// On ERROR the language and rate keep the engine defaults.
				if (status != TextToSpeech.ERROR) {
					tts.setLanguage(Locale.UK);
					tts.setSpeechRate(0.5f);
				}
			}
		});

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long itemId) {
				// Position 0 is the title header, which has no phrase and so speaks nothing.
				if(position>0) {
					String text = phrases[position - 1].english.toString();
					tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
				}
			}
		});

		VocabularyAdapter adapter = new VocabularyAdapter(Kosakata04Activity.this, R.layout.list_item_row, phrases);

		// With attachToRoot false the header gets ListView layout params without being added as a
		// child; addHeaderView adds it below.
		ViewGroup header = (ViewGroup)getLayoutInflater().inflate(R.layout.listview_header_hafalan,listView,false);
		TextView judul = header.findViewById(R.id.judul);
		judul.setText(getString(R.string.kosakata_04));
		listView.addHeaderView(header);

		// The adapter is set after addHeaderView, the order older Android versions require.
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

			byte[] result = cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", 0));

			String myString = new String(result);

			adView.setAdUnitId(myString);

			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
			// This is reached only if decryption and setup succeed. The banner fills the width and
			// wraps its height.
			layout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		// tts is null if onCreate stopped before creating the engine; shutdown releases it for
		// good.
		if (tts != null) {
			tts.stop();
			tts.shutdown();
		}
		super.onDestroy();
	}
}
