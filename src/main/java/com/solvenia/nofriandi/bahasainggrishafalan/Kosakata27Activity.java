/*
 * Shows 28 English packaging terms paired with Indonesian words and reads the English term aloud
 * when a row is tapped. onCreate decrypts two ad unit ids, one for an interstitial and one for a
 * banner added to the adView layout. The AES key for both is the SHA-256 digest of the banner_id
 * resource. A back press shows the interstitial if it has loaded and hands its events to
 * Kosakata27Callback. Otherwise it requests a fresh ad when an id is present and finishes. loadAd
 * is the single path for interstitial requests, and onDestroy stops and releases text-to-speech.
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

import app.lesson.AdRequestFactory;
import app.lesson.Kosakata27Callback;
import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

import java.security.MessageDigest;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Kosakata27Activity extends AppCompatActivity {

	public ListView listView;
	public TextToSpeech speech;
	/**
	 * Created first in onCreate so onBackPressed can call isLoaded and getAdUnitId on it. The id
	 * is left unset when decryption throws.
	 */
	public InterstitialAd interstitialAd;

	@Override
	public void onBackPressed() {
        AppHelper.handleBack();
		// Shows the loaded ad and does not finish here; the listener is attached after show().
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
			interstitialAd.setAdListener(new Kosakata27Callback(this));
		} else {
			// The null check keeps a request from being made when onCreate never set an id. The
			// request is sent just before finish.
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

		// Outside the try so a decryption failure still leaves a usable object for the back-press
		// path.
		interstitialAd = new InterstitialAd(this);
		try {
			String adId = getString(R.string.banner_id);

			// The ad unit id is stored encrypted; the AES key is the SHA-256 of banner_id
			MessageDigest sha = MessageDigest.getInstance("SHA-256");
			// The UTF-8 bytes hash to 32 bytes, so the key is AES-256. Changing banner_id alters
			// the key for both stored ids.
			byte[] key = (adId).getBytes("UTF-8");
			sha.update(key, 0, key.length);
			byte[] keyBytes = sha.digest();
			SecretKeySpec mKey = new SecretKeySpec(keyBytes, "AES");

			// "AES" alone takes the provider's default mode and padding, which the ciphertext must
			// match.
			Cipher c = Cipher.getInstance("AES");
			c.init(Cipher.DECRYPT_MODE, mKey);

			String decoded = "SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/";

			// A mismatched key or padding throws here. Control goes to the catch, skipping
			// setAdUnitId and loadAd.
			byte[] plainBytes = c.doFinal(Base64.decode(decoded, Base64.DEFAULT));

			interstitialAd.setAdUnitId(new String(plainBytes));

			// Called only after the id is set, so the first request always carries it.
			loadAd();
		} catch (Exception e) {
			e.printStackTrace();
		}

		listView = findViewById(R.id.listView1);
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

		// Each entry shows one row below the header, so index i is list position i + 1.
		final Phrase[] kosaPhrases = {
				new Phrase("\t1\t", "\tBox\t", "\tKotak\t"),
				new Phrase("\t2\t", "\tCarton\t", "\tKarton\t"),
				new Phrase("\t3\t", "\tCan\t", "\tKaleng\t"),
				new Phrase("\t4\t", "\tPlastic\t", "\tPlastik\t"),
				new Phrase("\t5\t", "\tPaper Bag\t", "\tTas Kertas\t"),
				new Phrase("\t6\t", "\tBanana Leaves\t", "\tDaun Pisang\t"),
				new Phrase("\t7\t", "\tAluminium Foil\t", "\tPelapis Aluminium\t"),
				new Phrase("\t8\t", "\tPaper\t", "\tKertas\t"),
				new Phrase("\t9\t", "\tStyrofoam\t", "\tStyrofoam\t"),
				new Phrase("\t10\t", "\tFabric\t", "\tKain\t"),
				new Phrase("\t11\t", "\tSack\t", "\tKarung\t"),
				new Phrase("\t12\t", "\tPlywood\t", "\tTriplek\t"),
				new Phrase("\t13\t", "\tCoconut Leaves\t", "\tDaun Kelapa\t"),
				new Phrase("\t14\t", "\tBamboo Leaves\t", "\tDaun Bambu\t"),
				new Phrase("\t15\t", "\tBubble Wrap\t", "\tPlastik Gelembung\t"),
				new Phrase("\t16\t", "\tTeak Leaves\t", "\tDaun Jati\t"),
				new Phrase("\t17\t", "\tBottle\t", "\tBotol\t"),
				new Phrase("\t18\t", "\tCorn husk\t", "\tKelobot Jagung\t"),
				new Phrase("\t19\t", "\tWooden Box\t", "\tKotak Kayu\t"),
				new Phrase("\t20\t", "\tTin foil\t", "\tKertas Timah\t"),
				new Phrase("\t21\t", "\tGlass\t", "\tGelas\t"),
				new Phrase("\t22\t", "\tMetal Packaging\t", "\tKemasan Logam\t"),
				new Phrase("\t23\t", "\tPolybag\t", "\tPlastik Segiempat\t"),
				new Phrase("\t24\t", "\tCardboard\t", "\tKardus\t"),
				new Phrase("\t25\t", "\tCup\t", "\tGelas Plastik\t"),
				new Phrase("\t26\t", "\tEnvelope\t", "\tAmplop\t"),
				new Phrase("\t27\t", "\tContainer\t", "\tKontainer\t"),
				new Phrase("\t28\t", "\tBarrel\t", "\tBarel\t")

		};

		// Configured only when onInit succeeds, which happens asynchronously after construction.
		// 0.5f halves the speaking rate.
		speech = new TextToSpeech(getApplicationContext(),
				new TextToSpeech.OnInitListener() {

					@Override
					public void onInit(int status) {
						if (status != TextToSpeech.ERROR) {
							speech.setLanguage(Locale.UK);
							speech.setSpeechRate(0.5f);
						}
					}
				});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Position 0 is the header. Position 28 reads kosaPhrases[27], "\tBarrel\t", with
				// its tabs.
				if (position > 0) {
					String tw = kosaPhrases[position - 1].english.toString();
					// QUEUE_FLUSH interrupts any word still playing, so taps do not pile up.
					speech.speak(tw, TextToSpeech.QUEUE_FLUSH, null);
				}
			}
		});
		VocabularyAdapter adapter = new VocabularyAdapter(this,
				R.layout.list_item_row, kosaPhrases);

		String title = getString(R.string.kosakata_27);
		ViewGroup headerView = (ViewGroup) getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);
		((TextView) headerView.findViewById(R.id.judul)).setText(title);
		// Added before setAdapter, as older ListView versions require.
		listView.addHeaderView(headerView);

		listView.setAdapter(adapter);

		// Uses the same key but a second ciphertext for the banner id. Errors here drop only the
		// banner.
		try {
			LinearLayout adView = (LinearLayout) (Kosakata27Activity.this)
					.findViewById(R.id.adView);
			AdView adView1 = new AdView(Kosakata27Activity.this);
			adView1.setAdSize(AdSize.BANNER);

			String adId1 = getString(R.string.banner_id);

			MessageDigest sha1 = MessageDigest.getInstance("SHA-256");
			byte[] key1 = (adId1).getBytes("UTF-8");
			sha1.update(key1, 0, key1.length);
			byte[] keyBytes1 = sha1.digest();
			SecretKeySpec mKey1 = new SecretKeySpec(keyBytes1, "AES");

			Cipher cipher1 = Cipher.getInstance("AES");
			cipher1.init(Cipher.DECRYPT_MODE, mKey1);

			String decoded1 = "SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO";

			byte[] plainBytes1 = cipher1.doFinal(Base64.decode(decoded1,
					Base64.DEFAULT));

			adView1.setAdUnitId(new String(plainBytes1));
			AdRequest request1 = new AdRequest.Builder()
					.build();
			adView1.loadAd(request1);
			// The banner spans the container's width at its natural height.
			adView.addView(adView1, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void loadAd() {
		// Shared by onCreate and onBackPressed, so every interstitial request uses
		// AdRequestFactory.
		AdRequest request = AdRequestFactory.create();
		interstitialAd.loadAd(request);
	}

	@Override
	protected void onDestroy() {
		if (speech != null) {
			// Ends current speech before shutdown frees the engine.
			speech.stop();
			speech.shutdown();
		}
		super.onDestroy();
	}
}
