/*
 * Presents 24 English shopping terms with Indonesian meanings and speaks the English term when its
 * row is tapped. onCreate decrypts an interstitial ad unit id with an AES key taken from the
 * SHA-256 digest of the banner_id resource, and requests an ad for it. It then sets up the list,
 * the header and text-to-speech, and decrypts a second id for a banner in the adView container. A
 * back press runs AppHelper.handleBack and finishes. onDestroy shuts down the speech engine
 * without calling stop first.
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

public class Kosakata26Activity extends AppCompatActivity {

	public ListView listView;
	public TextToSpeech speech;
	/**
	 * Receives its id and first request in onCreate. Neither method here shows it.
	 */
	public InterstitialAd interstitialAd;

	@Override
	public void onBackPressed() {
        AppHelper.handleBack();
		finish();
	}

	@Override
	protected void onDestroy() {
		// Only shutdown is called. The engine is released while any queued speech is discarded
		// with it.
		if (speech != null) {
			speech.shutdown();
		}
		super.onDestroy();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hafalan);

		// Constructed before the try so the field is set even if the decryption below throws.
		interstitialAd = new InterstitialAd(this);
		try {
			String adId = getString(R.string.banner_id);

			// The ad unit id is stored encrypted; the AES key is the SHA-256 of banner_id
			MessageDigest sha = MessageDigest.getInstance("SHA-256");
			// Hashing the UTF-8 bytes gives 32 bytes, so the key is AES-256. Any change to
			// banner_id makes both ciphertexts undecryptable.
			byte[] key = (adId).getBytes("UTF-8");
			sha.update(key, 0, key.length);
			byte[] keyBytes = sha.digest();
			SecretKeySpec mKey = new SecretKeySpec(keyBytes, "AES");

			// Bare "AES" relies on the provider's default mode and padding; the stored ciphertext
			// has to agree with them.
			Cipher c = Cipher.getInstance("AES");
			c.init(Cipher.DECRYPT_MODE, mKey);

			String decoded = "SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/";

			// A key or padding mismatch throws here. The catch logs it, and the interstitial gets
			// no id and no request.
			byte[] plainBytes = c.doFinal(Base64.decode(decoded, Base64.DEFAULT));

			interstitialAd.setAdUnitId(new String(plainBytes));
			// Built inline with a default AdRequest.Builder, with nothing added to the request.
			AdRequest request = new AdRequest.Builder()
					.build();
			interstitialAd.loadAd(request);
		} catch (Exception e) {
			e.printStackTrace();
		}

		listView = findViewById(R.id.listView1);
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

		// With the header at position 0, entry 24 ("Supermarket") is at list position 24 and index
		// 23.
		final Phrase[] kosaPhrases = {
				new Phrase("\t1\t", "\tBasket\t", "\tKeranjang\t"),
				new Phrase("\t2\t", "\tMoney\t", "\tUang\t"),
				new Phrase("\t3\t", "\tCashier\t", "\tKasir\t"),
				new Phrase("\t4\t", "\tChange\t", "\tKembalian\t"),
				new Phrase("\t5\t", "\tPlastic Bag\t", "\tKantong Plastik\t"),
				new Phrase("\t6\t", "\tShop\t", "\tToko\t"),
				new Phrase("\t7\t", "\tTrolley\t", "\tTroli\t"),
				new Phrase("\t8\t", "\tCash\t", "\tUang Tunai\t"),
				new Phrase("\t9\t", "\tCheque\t", "\tCek Uang\t"),
				new Phrase("\t10\t", "\tCredit Card\t", "\tKartu Kredit\t"),
				new Phrase("\t11\t", "\tDebit Card\t", "\tKartu Debit\t"),
				new Phrase("\t12\t", "\tCoin\t", "\tKoin\t"),
				new Phrase("\t13\t", "\tCustomer\t", "\tPelanggan\t"),
				new Phrase("\t14\t", "\tTill\t", "\tMesin Kas\t"),
				new Phrase("\t15\t", "\tScales\t", "\tTimbangan\t"),
				new Phrase("\t16\t", "\tReceipt\t", "\tTanda Terima\t"),
				new Phrase("\t17\t", "\tShelf\t", "\tRak Barang\t"),
				new Phrase("\t18\t", "\tWallet\t", "\tDompet Laki-Laki\t"),
				new Phrase("\t19\t", "\tPurse\t", "\tDompet Wanita\t"),
				new Phrase("\t20\t", "\tAisle\t", "\tLorong Toko\t"),
				new Phrase("\t21\t", "\tLift\t", "\tLif\t"),
				new Phrase("\t22\t", "\tEscalator\t", "\tEskalator\t"),
				new Phrase("\t23\t", "\tMarket\t", "\tPasar\t"),
				new Phrase("\t24\t", "\tSupermarket\t", "\tPasar Swalayan\t")

		};

		// onInit fires later, on success only. It switches to UK English and 0.5f, half the normal
		// rate.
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
				// Skips the header at position 0. Position 1 speaks kosaPhrases[0].english,
				// "\tBasket\t".
				if (position > 0) {
					String tw = kosaPhrases[position - 1].english.toString();
					// QUEUE_FLUSH stops the previous word, so only the latest tap is heard.
					speech.speak(tw, TextToSpeech.QUEUE_FLUSH, null);
				}
			}
		});
		VocabularyAdapter adapter = new VocabularyAdapter(this,
				R.layout.list_item_row, kosaPhrases);

		String title = getString(R.string.kosakata_26);
		ViewGroup headerView = (ViewGroup) getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);
		((TextView) headerView.findViewById(R.id.judul)).setText(title);
		// Registered before setAdapter, which older ListView versions require for headers.
		listView.addHeaderView(headerView);

		listView.setAdapter(adapter);

		// The banner block repeats the key derivation with its own ciphertext. Its catch hides
		// only banner failures, after the list is complete.
		try {
			LinearLayout adView = (LinearLayout) (Kosakata26Activity.this)
					.findViewById(R.id.adView);
			AdView adView1 = new AdView(Kosakata26Activity.this);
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
			// MATCH_PARENT width and WRAP_CONTENT height place the banner across the container.
			adView.addView(adView1, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
