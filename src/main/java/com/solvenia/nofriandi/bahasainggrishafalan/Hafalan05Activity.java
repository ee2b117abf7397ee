/*
 * Presents the fifth phrase lesson: twenty common English expressions in a list under a header,
 * each spoken aloud when tapped, with a banner ad below and an interstitial ad offered on the way
 * out. onCreate creates and starts loading the interstitial first, then builds the list, the
 * speech engine and its click handler, and adds the banner last. Both ad unit IDs come from
 * AES-decrypting Base64 constants with one key hashed from the banner_id string resource, each
 * inside its own try block so an ad failure never stops the list. Back shows a loaded interstitial
 * and passes control to a listener, or finishes immediately; onDestroy stops and releases the
 * speech engine.
 */
package com.solvenia.nofriandi.bahasainggrishafalan;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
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

import app.lesson.Hafalan05FinishAction;
import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

public class Hafalan05Activity extends AppCompatActivity {
	public ListView listView;
	public TextToSpeech speech;
	/**
	 * Assigned in onCreate before the failure-prone decryption, so onBackPressed never sees it
	 * null; if loading never succeeds, isLoaded stays false.
	 */
	public InterstitialAd interstitialAd;

	@Override
	public void onBackPressed() {
		AppHelper.handleBack();
		// An ad still loading counts as not loaded, so early back presses go straight to finish.
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
			// No finish call in this branch; closing after the ad is left to the listener made
			// from this activity.
			interstitialAd.setAdListener(new Hafalan05FinishAction(this));
		} else {
			// Nothing to show, so the screen closes at once.
			finish();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hafalan);
		interstitialAd = new InterstitialAd(this);
		// The interstitial's setup is wrapped on its own, separately from the banner's, so either
		// can fail alone.
		try {
			// SHA-256 of the banner_id string gives 32 bytes, used as an AES-256 key for both ads.
			String key = getString(R.string.banner_id);
			MessageDigest sha = MessageDigest.getInstance("SHA-256");
			byte[] keyBytes = key.getBytes("UTF-8");
			sha.update(keyBytes, 0, keyBytes.length);
			byte[] keys = sha.digest();
			SecretKeySpec skeys = new SecretKeySpec(keys, "AES");
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.DECRYPT_MODE, skeys);

			// This ciphertext differs from the banner's; the same key turns it into the
			// interstitial's ad unit ID.
			byte[] decodeText = Base64.decode("SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/", Base64.DEFAULT);
			String adUnitId = new String(cipher.doFinal(decodeText));
			interstitialAd.setAdUnitId(adUnitId);

			//Create a load request.
			AdRequest loadAdRequest = new AdRequest.Builder().build();

			//Load an ad.
			interstitialAd.loadAd(loadAdRequest);
		}
		catch (Exception e){
			// Only logged; the ad never loads and back simply finishes the activity.
			e.printStackTrace();
		}
		listView = findViewById(R.id.listView1);
		listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
		// Array order defines row order and the click mapping, position n to phrases[n-1]; final
		// for capture by the click listener.
		final Phrase[] phrases = new Phrase[]{
			new Phrase("1.\t","Have a nice dream\t","Semoga mimpi indah\t"),
			new Phrase("2.\t","Brought to you by\t","Dipersembahkan oleh\t"),
			new Phrase("3.\t","Stay tuned\t","Tetap disini\t"),
			new Phrase("4.\t","Hang on\t","Tunggu sebentar\t"),
			new Phrase("5.\t","Have a good time\t","Selamat bersenang-senang\t"),
			new Phrase("6.\t","Have a nice day\t","Semoga harimu menyenangkan\t"),
			new Phrase("7.\t","Happy weekend\t","Selamat berakhir pekan\t"),
			new Phrase("8.\t","Hold on, please!\t","Tolong tunggu sebentar!\t"),
			new Phrase("9.\t","My pleasure\t","Dengan senang hati\t"),
			new Phrase("10.\t","Shut up\t","Diam\t"),
			new Phrase("11\t","Nice to meet you\t","Senang bertemu denganmu\t"),
			new Phrase("12\t","Come on!\t","Ayolah!\t"),
			new Phrase("13\t","Wait a minute\t","Tunggu sebentar\t"),
			new Phrase("14\t","Break a leg\t","Semoga sukses\t"),
			new Phrase("15\t","Good luck\t","Semoga sukses\t"),
			new Phrase("16\t","Cheer up!\t","Semangat!\t"),
			new Phrase("17\t","Chill out!\t","Santai saja!\t"),
			new Phrase("18\t","Cut it out!\t","Hentikanlah!\t"),
			new Phrase("19\t","See you later\t","Sampai jumpa\t"),
			new Phrase("20\t","Catch you later\t","Sampai jumpa\t")
		};

		speech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
			public void onInit(int status) {
				// Called asynchronously after engine startup; on an error status the UK locale and
				// half-speed rate are not applied.
				if (status != TextToSpeech.ERROR) {
					speech.setLanguage(Locale.UK);
					speech.setSpeechRate((float) 0.5);
				}
			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position 0 is the header view
				if (position > 0) {
					// Position 0 is the header, so position 1 is phrases[0]; a header tap does
					// nothing instead of indexing -1.
					Phrase phrase = phrases[position-1];
					String word = phrase.english.toString();
					// QUEUE_FLUSH stops the current utterance so rapid taps do not pile up in a
					// queue.
					speech.speak(word, TextToSpeech.QUEUE_FLUSH, null);
				}
			}
		});

		final VocabularyAdapter adapter = new VocabularyAdapter(this, R.layout.list_item_row, phrases);

		// attachToRoot false: the header takes the list's layout params and addHeaderView attaches
		// it.
		ViewGroup header = (ViewGroup) getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);
		TextView title = header.findViewById(R.id.judul);
		title.setText("Hafalan 5");
		// Added before setAdapter, which older platform versions require.
		listView.addHeaderView(header);
		listView.setAdapter(adapter);

		// Banner ad: decrypt its ad unit ID with the same derived key, load it and add it to the
		// container; any exception skips just the banner.
		try {
			LinearLayout layout = findViewById(R.id.adView);
			AdView bannerAdView = new AdView(this);
			bannerAdView.setAdSize(AdSize.BANNER);

			String key = getString(R.string.banner_id);
			MessageDigest sha = MessageDigest.getInstance("SHA-256");
			byte[] keyBytes = key.getBytes("UTF-8");
			sha.update(keyBytes, 0, keyBytes.length);
			byte[] keys = sha.digest();
			SecretKeySpec skeys = new SecretKeySpec(keys, "AES");
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.DECRYPT_MODE, skeys);

			byte[] decodeText = Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT);
			// A wrong key or damaged constant makes doFinal throw; otherwise the bytes become text
			// through the default charset.
			String adUnitId = new String(cipher.doFinal(decodeText));

			bannerAdView.setAdUnitId(adUnitId);

			//Create a load request.
			AdRequest loadAdRequest = new AdRequest.Builder().build();

			//Load an ad.
			bannerAdView.loadAd(loadAdRequest);

			//Add view to layout
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// The banner fills the container's width and wraps its height.
			layout.addView(bannerAdView, layoutParams);
		}
		catch (Exception e){
			// Logged only; the list set up above keeps working without a banner.
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		// Guarded in case onCreate stopped before the engine existed; stop ends speech in
		// progress, then shutdown releases the engine.
		if (speech != null) {
			speech.stop();
			speech.shutdown();
		}
		super.onDestroy();
	}
}
