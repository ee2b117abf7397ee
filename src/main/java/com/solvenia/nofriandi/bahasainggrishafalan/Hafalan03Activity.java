/*
 * Presents the third phrase lesson: twenty English phrases listed under a header, each spoken
 * aloud through text-to-speech when tapped, with a banner ad at the bottom and an interstitial ad
 * offered on leaving. onCreate first creates and loads the interstitial, then builds the list, the
 * speech engine and the click handler, and finally the banner. Both ad unit IDs are AES-decrypted
 * from Base64 constants using one key hashed from the banner_id string resource, and each ad block
 * catches its own failures. onBackPressed shows the interstitial if it has finished loading and
 * hands control to a listener; otherwise it finishes at once.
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

import app.lesson.Hafalan03FinishAction;
import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

public class Hafalan03Activity extends AppCompatActivity {
	public ListView listView;
	public TextToSpeech speech;
	/**
	 * Created in onCreate before any step that can throw, so onBackPressed can call isLoaded
	 * without a null check; if setup fails it simply never reports loaded.
	 */
	public InterstitialAd interstitialAd;

	@Override
	public void onBackPressed() {
		AppHelper.handleBack();
		// Loading is asynchronous, so a back press before the ad arrives takes the finish branch.
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
			// This branch does not call finish; whether the activity closes after the ad depends
			// on the listener built from this activity.
			interstitialAd.setAdListener(new Hafalan03FinishAction(this));
		} else {
			// No ad ready, so the screen closes immediately.
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		if (speech != null) {
			// Guarded because onCreate may not have reached the engine's creation; shutdown
			// releases the engine.
			speech.shutdown();
		}
		super.onDestroy();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hafalan);
		interstitialAd = new InterstitialAd(this);
		// This interstitial block is separate from the banner block at the end, so a failure here
		// leaves the list and banner setup untouched.
		try {
			// Same derivation as the banner: SHA-256 of banner_id gives a 32-byte AES-256 key.
			String key = getString(R.string.banner_id);
			MessageDigest sha = MessageDigest.getInstance("SHA-256");
			byte[] keyBytes = key.getBytes("UTF-8");
			sha.update(keyBytes, 0, keyBytes.length);
			byte[] keys = sha.digest();
			SecretKeySpec skeys = new SecretKeySpec(keys, "AES");
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.DECRYPT_MODE, skeys);

			// A different ciphertext from the banner's, decrypted with the same key, yields the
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
			// Logged only; the interstitial then never loads and back presses fall through to
			// finish.
			e.printStackTrace();
		}
		listView = findViewById(R.id.listView1);
		listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
		
		// Row order is list order; position n from the click handler maps to phrases[n-1]. Final
		// so the listener can capture it.
		final Phrase[] phrases = new Phrase[]{
			new Phrase("1.\t","Just kidding","Hanya bercanda.\t"),
			new Phrase("2.\t","No, not a bit.\t","Tidak sedikitpun.\t"),
			new Phrase("3.\t","Nothing particular!\t","Tidak ada yang spesial!\t"),
			new Phrase("4.\t","I\u2019ll take your word for it.\t","Saya pegang kata-kata anda.\t"),
			new Phrase("5.\t","The same as usual!\t","Sama seperti biasanya!\t"),
			new Phrase("6.\t","Almost done!\t","Hampir selesai!\t"),
			new Phrase("7.\t","You\u2019ll have to step on it.\t","Anda harus melaluinya.\t"),
			new Phrase("8.\t","I\u2019m in a hurry.\t","Saya buru-buru\t"),
			new Phrase("9.\t","Sorry for bothering!\t","Maaf saya mengganggu\t"),
			new Phrase("10.\t","Give me a certain time.\t","Berikan waktu yang pasti\t"),
			new Phrase("11\t","What happened?\t","apa yang terjadi\t"),
			new Phrase("12\t","what do you mean?\t","maksud kamu apa\t"),
			new Phrase("13\t","where are you?\t","dimana kamu\t"),
			new Phrase("14\t","whatever\t","terserah\t"),
			new Phrase("15\t","what going on?\t","apa yang terjadi\t"),
			new Phrase("16\t","it's no use\t","tidak berguna\t"),
			new Phrase("17\t","I need my space!\t","saya lagi pengen sendiri! saya gak mau diganggu!\t"),
			new Phrase("18\t","You're freaking me out!\t","kamu bikin saya takut!\t"),
			new Phrase("19\t","Anything to drink?\t","mau minum apa?\t"),
			new Phrase("20\t","It's not worth it\t","gak penting sih\t")
		};

		speech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
			public void onInit(int status) {
				// Runs asynchronously; the UK locale and half-speed rate are applied only on
				// success, otherwise engine defaults stay.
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
					// Position 0 is the header, so the first phrase is position 1 and index 0; a
					// header tap is ignored rather than indexing -1.
					Phrase phrase = phrases[position-1];
					String word = phrase.english.toString();
					// QUEUE_FLUSH cuts off the phrase being spoken, so each tap plays only the
					// newest one.
					speech.speak(word, TextToSpeech.QUEUE_FLUSH, null);
				}
			}
		});

		final VocabularyAdapter adapter = new VocabularyAdapter(this, R.layout.list_item_row, phrases);

		// attachToRoot false gives the header the list's layout params; addHeaderView attaches it.
		ViewGroup header = (ViewGroup) getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);
		TextView title = header.findViewById(R.id.judul);
		title.setText("Hafalan 3");
		// The header must be in place before setAdapter on older platform versions.
		listView.addHeaderView(header);
		listView.setAdapter(adapter);

		// Banner ad: decrypts its own ad unit ID with the same derived key, then loads and adds
		// the view; any exception skips only the banner.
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
			// The decrypted bytes become the ad unit ID through the platform default charset.
			String adUnitId = new String(cipher.doFinal(decodeText));

			bannerAdView.setAdUnitId(adUnitId);

			//Create a load request.
			AdRequest loadAdRequest = new AdRequest.Builder().build();

			//Load an ad.
			bannerAdView.loadAd(loadAdRequest);

			//Add view to layout
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// Full width, wrapped height inside the adView container.
			layout.addView(bannerAdView, layoutParams);
		}
		catch (Exception e){
			// The list is already usable when this runs, so a banner failure costs only the ad.
			e.printStackTrace();
		}
	}
}
