/*
 * Lists 20 English sports terms with Indonesian translations and reads the English term aloud at
 * half speed when a row is tapped. onCreate first decrypts an interstitial ad unit id and requests
 * an ad for it. The AES key for that is the SHA-256 digest of the banner_id resource. It then
 * builds the list, the header and the speech engine, and finally decrypts a second id for a banner
 * placed in the adView container. A back press runs AppHelper.handleBack and closes the activity;
 * onDestroy stops and shuts down the speech engine.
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

import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

import java.security.MessageDigest;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Kosakata25Activity extends AppCompatActivity {

	public ListView listView;
	public TextToSpeech speech;
	/**
	 * Given an id and a request in onCreate, but nothing shown in this class displays it.
	 */
	public InterstitialAd interstitialAd;

	@Override
	public void onBackPressed() {
        AppHelper.handleBack();
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hafalan);

		// Created before the try, so the field holds an object even when decryption throws.
		interstitialAd = new InterstitialAd(this);
		try {
			String adId = getString(R.string.banner_id);

			// The ad unit id is stored encrypted; the AES key is the SHA-256 of banner_id
			MessageDigest sha = MessageDigest.getInstance("SHA-256");
			// The digest of these UTF-8 bytes gives a 32-byte, AES-256 key. Editing banner_id
			// therefore breaks decryption of both stored ids.
			byte[] key = (adId).getBytes("UTF-8");
			sha.update(key, 0, key.length);
			byte[] keyBytes = sha.digest();
			SecretKeySpec mKey = new SecretKeySpec(keyBytes, "AES");

			// "AES" with no mode or padding uses the provider defaults, which must match how the
			// ciphertext was made.
			Cipher c = Cipher.getInstance("AES");
			c.init(Cipher.DECRYPT_MODE, mKey);

			String decoded = "SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/";

			// Throws on a wrong key or bad padding. The catch then skips the id and the request,
			// and the activity still opens.
			byte[] plainBytes = c.doFinal(Base64.decode(decoded, Base64.DEFAULT));

			interstitialAd.setAdUnitId(new String(plainBytes));
			// The request is built inline here instead of through a shared factory.
			AdRequest request = new AdRequest.Builder()
					.build();
			interstitialAd.loadAd(request);
		} catch (Exception e) {
			e.printStackTrace();
		}

		listView = findViewById(R.id.listView1);
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

		// The header takes list position 0, so the row at position p shows kosaPhrases[p - 1].
		final Phrase[] kosaPhrases = {
				new Phrase("\t1\t", "\tTicket\t", "\tTiket\t"),
				new Phrase("\t2\t", "\tTennis\t", "\tTenis\t"),
				new Phrase("\t3\t", "\tBasketball\t", "\tBola Basket\t"),
				new Phrase("\t4\t", "\tFootball\t", "\tSepak Bola\t"),
				new Phrase("\t5\t", "\tBaseball\t", "\tBisbol\t"),
				new Phrase("\t6\t", "\tSoftball\t", "\tSofbol\t"),
				new Phrase("\t7\t", "\tBadminton\t", "\tBulu Tangkis\t"),
				new Phrase("\t8\t", "\tSwimming\t", "\tBerenang\t"),
				new Phrase("\t9\t", "\tBicycling\t", "\tSepedaan\t"),
				new Phrase("\t10\t", "\tRunning\t", "\tLari\t"),
				new Phrase("\t11\t", "\tArchery\t", "\tOlahraga Panahan\t"),
				new Phrase("\t12\t", "\tBoxing\t", "\tTinju\t"),
				new Phrase("\t13\t", "\tBowling\t", "\tBoling\t"),
				new Phrase("\t14\t", "\tCanoe\t", "\tKano\t"),
				new Phrase("\t15\t", "\tChess\t", "\tCatur\t"),
				new Phrase("\t16\t", "\tHiking\t", "\tMendaki\t"),
				new Phrase("\t17\t", "\tJavelin\t", "\tLempar Lembing\t"),
				new Phrase("\t18\t", "\tSkipping\t", "\tLompat Tali\t"),
				new Phrase("\t19\t", "\tSurfing\t", "\tBerselancar\t"),
				new Phrase("\t20\t", "\tWrestling\t", "\tBergulat\t")

		};

		// Settings are applied only once onInit reports success. A tap before that calls speak on
		// an engine that is not ready.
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
				// A header tap gives position 0 and is skipped. Position 4 maps to index 3,
				// "\tFootball\t", tabs and all.
				if (position > 0) {
					String tw = kosaPhrases[position - 1].english.toString();
					// QUEUE_FLUSH replaces whatever is still playing with the newly tapped word.
					speech.speak(tw, TextToSpeech.QUEUE_FLUSH, null);
				}
			}
		});
		VocabularyAdapter adapter = new VocabularyAdapter(this,
				R.layout.list_item_row, kosaPhrases);

		String title = getString(R.string.kosakata_25);
		ViewGroup headerView = (ViewGroup) getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);
		((TextView) headerView.findViewById(R.id.judul)).setText(title);
		// Added before setAdapter, the order older ListView versions require for header views.
		listView.addHeaderView(headerView);

		listView.setAdapter(adapter);

		// Same key derivation as above, but a different ciphertext yields the banner id. An
		// exception here leaves the screen without a banner only.
		try {
			LinearLayout adView = (LinearLayout) (Kosakata25Activity.this)
					.findViewById(R.id.adView);
			AdView adView1 = new AdView(Kosakata25Activity.this);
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
			// Full width, wrap-content height inside the adView LinearLayout.
			adView.addView(adView1, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		if (speech != null) {
			// Stopping first ends any speech in progress; shutdown then frees the engine.
			speech.stop();
			speech.shutdown();
		}
		super.onDestroy();
	}
}
