/*
 * Shows 19 English–Indonesian money words in a list under a titled header, and speaks the English
 * word through text-to-speech when a row is tapped. onCreate decrypts two ad unit ids. The key for
 * both is derived from the banner_id string resource. One id goes to an interstitial held in a
 * field, the other to a banner appended to the adView layout. A back press shows the interstitial
 * when it is loaded and attaches Kosakata24Callback as its listener; otherwise it requests another
 * ad if an id was set, then finishes. onDestroy stops and releases the speech engine.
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
import app.lesson.Kosakata24Callback;
import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

import java.security.MessageDigest;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Kosakata24Activity extends AppCompatActivity {

	public ListView listView;
	public TextToSpeech speech;
	/**
	 * Created at the top of onCreate, so onBackPressed can use it; its ad unit id stays unset if
	 * any decryption step throws.
	 */
	public InterstitialAd interstitialAd;

	@Override
	public void onBackPressed() {
        AppHelper.handleBack();
		// This branch never calls finish(); the activity stays open behind the ad, with
		// Kosakata24Callback as the listener.
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
			interstitialAd.setAdListener(new Kosakata24Callback(this));
		} else {
			// Loads only if onCreate got as far as setAdUnitId, so a failed decryption does not
			// lead to a request with no id.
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

		// Built outside the try, so the field is non-null even when decryption fails;
		// onBackPressed dereferences it without a check.
		interstitialAd = new InterstitialAd(this);
		try {
			String adId = getString(R.string.banner_id);

			// The ad unit id is stored encrypted; the AES key is the SHA-256 of banner_id
			MessageDigest sha = MessageDigest.getInstance("SHA-256");
			// The UTF-8 bytes are hashed to a 32-byte digest, which makes this a 256-bit AES key.
			// Changing the banner_id resource changes the key, and both ciphertexts below then
			// stop decrypting.
			byte[] key = (adId).getBytes("UTF-8");
			sha.update(key, 0, key.length);
			byte[] keyBytes = sha.digest();
			SecretKeySpec mKey = new SecretKeySpec(keyBytes, "AES");

			// Plain "AES" leaves mode and padding to the provider default, so the stored
			// ciphertext has to match those defaults.
			Cipher c = Cipher.getInstance("AES");
			c.init(Cipher.DECRYPT_MODE, mKey);

			String decoded = "SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/";

			// A wrong key or bad padding throws here. Control jumps to the catch, which skips
			// setAdUnitId and loadAd.
			byte[] plainBytes = c.doFinal(Base64.decode(decoded, Base64.DEFAULT));

			interstitialAd.setAdUnitId(new String(plainBytes));

			loadAd();
		} catch (Exception e) {
			e.printStackTrace();
		}

		listView = findViewById(R.id.listView1);
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

		// Index i is shown at list position i + 1, because a header row sits at position 0.
		final Phrase[] kosaPhrases = {
				new Phrase("\t1\t", "\tCash\t", "\tUang Tunai\t"),
				new Phrase("\t2\t", "\tCheque\t", "\tCek Uang\t"),
				new Phrase("\t3\t", "\tCredit Card\t", "\tKartu Kredit\t"),
				new Phrase("\t4\t", "\tDebit Card\t", "\tKartu Debit\t"),
				new Phrase("\t5\t", "\tCoin\t", "\tKoin\t"),
				new Phrase("\t6\t", "\tWallet\t", "\tDompet Laki-Laki\t"),
				new Phrase("\t7\t", "\tPurse\t", "\tDompet Wanita\t"),
				new Phrase("\t8\t", "\tDebt\t", "\tUtang\t"),
				new Phrase("\t9\t", "\tMoney Changer\t", "\tTempat Penukaran Uang\t"),
				new Phrase("\t10\t", "\tSafe\t", "\tLemari Besi\t"),
				new Phrase("\t11\t", "\tPiggy Bank\t", "\tCelengan\t"),
				new Phrase("\t12\t", "\tBank\t", "\tBank\t"),
				new Phrase("\t13\t", "\tCash Machine\t", "\tAtm\t"),
				new Phrase("\t14\t", "\tPay\t", "\tBayar\t"),
				new Phrase("\t15\t", "\tWithdrawal\t", "\tMengambil Uang Dari Bank\t"),
				new Phrase("\t16\t", "\tLend\t", "\tMeminjamkan Uang\t"),
				new Phrase("\t17\t", "\tCurrency\t", "\tMata Uang\t"),
				new Phrase("\t18\t", "\tInheritance\t", "\tWarisan\t"),
				new Phrase("\t19\t", "\tTransfers Money\t", "\tMemindahkan Uang\t")

		};

		// onInit runs asynchronously after construction. Language and rate are set only when it
		// succeeds; 0.5f is half the normal speaking rate.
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
				// Position 0 is the header and is ignored. Tapping position 3 reads
				// kosaPhrases[2], "Credit Card", tabs included.
				if (position > 0) {
					String tw = kosaPhrases[position - 1].english.toString();
					// QUEUE_FLUSH drops any word still being spoken, so quick taps play only the
					// newest one.
					speech.speak(tw, TextToSpeech.QUEUE_FLUSH, null);
				}
			}
		});
		VocabularyAdapter adapter = new VocabularyAdapter(this,
				R.layout.list_item_row, kosaPhrases);

		String title = getString(R.string.kosakata_24);
		ViewGroup headerView = (ViewGroup) getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);
		((TextView) headerView.findViewById(R.id.judul)).setText(title);
		// The header is added before setAdapter, which older ListView versions require.
		listView.addHeaderView(headerView);

		listView.setAdapter(adapter);

		try {
			// The banner uses the same key derivation with a second ciphertext. A failure anywhere
			// in this block skips only the banner; the list is already set up.
			LinearLayout adView = (LinearLayout) (Kosakata24Activity.this)
					.findViewById(R.id.adView);
			AdView adView1 = new AdView(Kosakata24Activity.this);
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
			// Fills the container's width and takes only the banner's own height.
			adView.addView(adView1, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void loadAd() {
		// Used both by onCreate and by the back-press reload, so every interstitial request comes
		// from AdRequestFactory.
		AdRequest request = AdRequestFactory.create();
		interstitialAd.loadAd(request);
	}

	@Override
	protected void onDestroy() {
		if (speech != null) {
			// stop cuts off any current utterance before shutdown releases the engine.
			speech.stop();
			speech.shutdown();
		}
		super.onDestroy();
	}
}
