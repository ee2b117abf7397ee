/*
 * Shows a list of 24 English adjectives with their meanings and speaks the English word through
 * text-to-speech when a row is tapped. onCreate decrypts two ad unit ids, loads an interstitial
 * into a field and adds a banner, then builds the list under a title header. Back shows the
 * interstitial once it has loaded; otherwise it requests the ad again and closes the screen.
 * onDestroy frees the speech engine.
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

import app.lesson.AdRequestFactory;
import app.lesson.Kosakata03AdListener;
import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

public class Kosakata03Activity extends AppCompatActivity {
	public ListView listView;
	public TextToSpeech tts;
	//Ads
	public InterstitialAd interstitialAd;

	@Override
	public void onBackPressed() {
		AppHelper.handleBack();
		// When the interstitial is ready it is shown, and finish() is not called on this branch;
		// what follows the ad is left to Kosakata03AdListener.
		if(interstitialAd.isLoaded()) {
			interstitialAd.show();
			interstitialAd.setAdListener(new Kosakata03AdListener(this));
		} else {
			// A load needs an ad unit id, and none is set when decryption in onCreate threw, so
			// the request is skipped in that case.
			if (interstitialAd.getAdUnitId() != null) {
				loadAdRequest();
			}
			finish();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hafalan);

		//Iklan
		interstitialAd = new InterstitialAd(this);
		// Any failure here is only printed. The interstitial is then left without an id or a load,
		// while the rest of onCreate still builds the list and the banner.
		try {
			// The ad unit id is stored encrypted; the key is the SHA-256 of banner_id
			String banner_id = getString(R.string.banner_id);
			MessageDigest digest = MessageDigest.getInstance("SHA-256");
			byte[] data = banner_id.getBytes("UTF-8");
			digest.update(data, 0, data.length);

			// SHA-256 always yields 32 bytes, so the key below is an AES-256 key.
			byte[] hash = digest.digest();

			SecretKeySpec skeySpec = new SecretKeySpec(hash, "AES");
			// The bare AES name leaves mode and padding to the provider default, which the
			// ciphertext must match or doFinal throws.
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.DECRYPT_MODE, skeySpec);

			byte[] result = cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/", 0));

			String myString = new String(result);

			interstitialAd.setAdUnitId(myString);
			loadAdRequest();
		} catch (Exception e) {
			e.printStackTrace();
		}

		//List View
		listView = findViewById(R.id.listView1);
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

		// Each Phrase holds a tab-padded row number, an English word and its meaning. The array is
		// final so the click listener below can capture it and index it by position.
		final Phrase[] phrases = {
				new Phrase("	1	","	Ambitious	","	ambisius	"),
				new Phrase("	2	","	Persistent	","	gigih, tidak mudah menyerah	"),
				new Phrase("	3	","	Generous	","	murah hati, dermawan	"),
				new Phrase("	4	","	Helpful	","	suka menolong/membantu	"),
				new Phrase("	5	","	Kind	","	baik	"),
				new Phrase("	6	","	Unselfish	","	tidak mementingkan diri sendiri/egois	"),
				new Phrase("	7	","	Honest	","	jujur	"),
				new Phrase("	8	","	Sincere	","	tulus	"),
				new Phrase("	9	","	Straight-forward	","	terus terang	"),
				new Phrase("	10	","	Amusing	","	menghibur	"),
				new Phrase("	11	","	Funny	","	lucu	"),
				new Phrase("	12	","	Silly	","	konyol	"),
				new Phrase("	13	","	Indolent	","	lamban, malas	"),
				new Phrase("	14	","	Lazy	","	malas	"),
				new Phrase("	15	","	Angry	","	marah	"),
				new Phrase("	16	","	Emotional	","	emosional	"),
				new Phrase("	17	","	Moody	","	suka berubah-ubah perasaan	"),
				new Phrase("	18	","	Fashionable	","	modis, mengikuti mode	"),
				new Phrase("	19	","	Up-to-date	","	aktual, mutkhir, terbaru	"),
				new Phrase("	20	","	Diligent	","	rajin	"),
				new Phrase("	21	","	Hard-working	","	bekerja keras	"),
				new Phrase("	22	","	Affable	","	ramah, sopan	"),
				new Phrase("	23	","	Friendly	","	ramah	"),
				new Phrase("	24	","	Polite	","	sopan	")
		};

		tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
			@Override
			public void onInit(int status) {
				if (status != TextToSpeech.ERROR) {
					tts.setLanguage(Locale.UK);
					// 0.5 is half the normal rate of 1.0, for slower pronunciation.
					tts.setSpeechRate(0.5f);
				}
			}
		});

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long itemId) {
				// Position 0 is the header added below, so rows shift by one. Tapping position 3
				// reads phrases[2], Generous, and tapping the header speaks nothing.
				if(position>0) {
					String text = phrases[position - 1].english.toString();
					// QUEUE_FLUSH cuts off any word still playing, so only the latest tap is
					// heard.
					tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
				}
			}
		});

		VocabularyAdapter adapter = new VocabularyAdapter(Kosakata03Activity.this, R.layout.list_item_row, phrases);

		ViewGroup header = (ViewGroup)getLayoutInflater().inflate(R.layout.listview_header_hafalan,listView,false);
		TextView judul = header.findViewById(R.id.judul);
		judul.setText(getString(R.string.kosakata_03));
		listView.addHeaderView(header);

		// The header is added before setAdapter, the order older Android versions require for
		// header views.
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

			// This uses the same derived key as the interstitial block but a different ciphertext,
			// so the banner gets its own ad unit id.
			byte[] result = cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", 0));

			String myString = new String(result);

			adView.setAdUnitId(myString);

			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
			layout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//Ads
	public void loadAdRequest() {
		AdRequest adRequest = AdRequestFactory.create();
		interstitialAd.loadAd(adRequest);
	}

	@Override
	protected void onDestroy() {
		// tts is null if onCreate stopped before creating it; stop then shutdown halts speech and
		// frees the engine.
		if (tts != null) {
			tts.stop();
			tts.shutdown();
		}
		super.onDestroy();
	}
}
