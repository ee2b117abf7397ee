/*
 * Shows twenty-five English personality adjectives with Indonesian meanings, and speaks the
 * English word of a tapped row aloud at half speed in UK English. onCreate decrypts an
 * interstitial ad unit id and loads that ad, builds the header and list, sets up text-to-speech
 * and the click handler, and then decrypts a separate id for a banner shown below the list. A back
 * press runs AppHelper.handleBack and closes the screen. onDestroy stops and releases the speech
 * engine.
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

public class Kosakata22Activity extends AppCompatActivity {

	public ListView listView;

	public TextToSpeech tts;
	public InterstitialAd adManager;

	@Override
	public void onBackPressed() {
		// Runs the shared helper first, then closes the screen immediately with no ad step.
		AppHelper.handleBack();
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hafalan);

		// Created outside the try, so the field exists even when decryption fails.
		adManager = new InterstitialAd(this);
		String enc_secure_key = "SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/";
		try{
			// The ad unit id is decrypted with a key derived from the banner_id string.
			String pass = this.getString(R.string.banner_id);

			// The SHA-256 digest of banner_id's UTF-8 bytes is 32 bytes long and serves as an
			// AES-256 key.
			MessageDigest digest = MessageDigest.getInstance("SHA-256");
			byte[] bytes = pass.getBytes("UTF-8");
			digest.update(bytes, 0, bytes.length);
			byte[] key = digest.digest();

			byte[] raw = key;
			SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
			// The bare "AES" transformation uses the provider's default mode and padding; the key
			// and mode must match how the stored text was produced.
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.DECRYPT_MODE, skeySpec);
			// Any decoding or decryption exception skips the setUnitId and load below and is only
			// printed.
			byte[] original = cipher.doFinal(Base64.decode(enc_secure_key, Base64.DEFAULT));
			String originalString = new String(original);

			adManager.setAdUnitId(originalString);
			// A plain request built directly, with no extra settings.
			AdRequest adRequest = new AdRequest.Builder().build();
			adManager.loadAd(adRequest);
		} catch(Exception e){
			e.printStackTrace();
		}

		listView = findViewById(R.id.listView1);
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

		// Final so the click listener can capture it; list position p shows entry p − 1 because of
		// the header.
		final Phrase phrases[] = {
				new Phrase("\t1\t", "\tBright \t", "\tcerdas, cemerlang\t"),
				new Phrase("\t2\t", "\tGifted \t", "\tberbakat\t"),
				new Phrase("\t3\t", "\tHonest \t", "\tjujur\t"),
				new Phrase("\t4\t", "\tEasy-going \t", "\tsupel\t"),
				new Phrase("\t5\t", "\tTrustworthy \t", "\tdapat dipercaya\t"),
				new Phrase("\t6\t", "\tIndependent \t", "\tmandiri\t"),
				new Phrase("\t7\t", "\tFriendly \t", "\tramah\t"),
				new Phrase("\t8\t", "\tConfident \t", "\tpercaya diri\t"),
				new Phrase("\t9\t", "\tGenerous \t", "\tdermawan, senang memberi\t"),
				new Phrase("\t10\t", "\tBrave \t", "\tpemberani\t"),
				new Phrase("\t11\t", "\tCheerful \t", "\tperiang\t"),
				new Phrase("\t12\t", "\tHelpful \t", "\tsuka menolong\t"),
				new Phrase("\t13\t", "\tWise \t", "\tbijaksana\t"),
				new Phrase("\t14\t", "\tKind \t", "\tbaik hati\t"),
				new Phrase("\t15\t", "\tMature \t", "\tdewasa\t"),
				new Phrase("\t16\t", "\tSociable \t", "\tsenang bergaul, ramah\t"),
				new Phrase("\t17\t", "\tOpen-minded \t", "\tberpikiran terbuka\t"),
				new Phrase("\t18\t", "\tHumorous \t", "\thumoris, lucu\t"),
				new Phrase("\t19\t", "\tAngelic \t", "\tamat baik, seperti malaikat\t"),
				new Phrase("\t20\t", "\tCareful \t", "\tberhati-hati\t"),
				new Phrase("\t21\t", "\tPatient \t", "\tsabar\t"),
				new Phrase("\t22\t", "\tTolerant \t", "\ttoleran\t"),
				new Phrase("\t23\t", "\tCritical \t", "\tkritis\t"),
				new Phrase("\t24\t", "\tStrong \t", "\tkuat, tabah\t"),
				new Phrase("\t25\t", "\tFaithful \t", "\tsetia\t"),
		};

		// Initialization is asynchronous; the UK locale and 0.5 rate are applied only once onInit
		// reports a status other than ERROR.
		tts = new TextToSpeech(getApplicationContext(),
				new TextToSpeech.OnInitListener() {
					@Override
					public void onInit(int status) {
						if (status != TextToSpeech.ERROR) {
							tts.setLanguage(Locale.UK);
							tts.setSpeechRate((float) 0.5);
						}
					}
				});

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Position 0 is the header view.
				if (position > 0) {
					// Position 0 is skipped above; position 1 reads phrases[0], "\tBright \t",
					// with its trailing space and tabs.
					String roger = phrases[position-1].english.toString();
					// QUEUE_FLUSH cuts off any word still playing.
					tts.speak(roger, TextToSpeech.QUEUE_FLUSH, null);
				}
			}
		});

		VocabularyAdapter vocabularyAdapter = new VocabularyAdapter(this,
				R.layout.list_item_row, phrases);

		// Inflated against the list for layout parameters but not attached; addHeaderView attaches
		// it.
		ViewGroup header = (ViewGroup)getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);
		TextView judul = header.findViewById(R.id.judul);
		judul.setText(getString(R.string.kosakata_22));
		// Added before setAdapter, the order older ListView versions require.
		listView.addHeaderView(header);

		listView.setAdapter(vocabularyAdapter);

		// Isolated in its own try, so a banner failure leaves the list working.
		try {
			LinearLayout adContainerView = findViewById(R.id.adView);

			AdView adView = new AdView(this);
			adView.setAdSize(AdSize.BANNER);
			String enc_secure_key2 = "SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO";

			String pass2 = this.getString(R.string.banner_id);

			MessageDigest digest2 = MessageDigest.getInstance("SHA-256");
			byte[] bytes2 = pass2.getBytes("UTF-8");
			digest2.update(bytes2, 0, bytes2.length);
			byte[] key2 = digest2.digest();

			byte[] raw2 = key2;
			SecretKeySpec skeySpec2 = new SecretKeySpec(raw2, "AES");
			Cipher cipher2 = Cipher.getInstance("AES");
			cipher2.init(Cipher.DECRYPT_MODE, skeySpec2);
			byte[] original2 = cipher2.doFinal(Base64.decode(enc_secure_key2, Base64.DEFAULT));
			String originalString2 = new String(original2);

			// The second decrypted id goes to the banner, not to the interstitial.
			adView.setAdUnitId(originalString2);
			adView.loadAd(new AdRequest.Builder().build());
			adContainerView.addView(adView, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		// Guards against an onCreate that threw before tts was assigned.
		if (tts != null) {
			tts.stop();
			tts.shutdown();
		}
		super.onDestroy();
	}
}
