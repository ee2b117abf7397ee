/*
 * Shows a fixed list of 36 English fish names with Indonesian translations and speaks the English
 * word aloud when a row is tapped. onCreate first sets up the interstitial ad, then the list, its
 * header and the text-to-speech engine, then a banner ad. Each ad step sits in its own try block,
 * so a failure there leaves the list working. The interstitialAd field is shared by onCreate,
 * loadAd and onBackPressed. On exit, onBackPressed shows a loaded interstitial, or else requests
 * another and finishes. onDestroy releases the speech engine.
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
import app.lesson.Kosakata69ExitAction;
import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

public class Kosakata69Activity extends AppCompatActivity {

	/**
	 * Created in onCreate and used by its init callback and the click listener; onDestroy stops
	 * and shuts it down.
	 */
	public TextToSpeech tts;
	/**
	 * Created at the start of onCreate, before the try, so it exists in onBackPressed even when
	 * its unit id cannot be decrypted.
	 */
	public InterstitialAd interstitialAd;


	@Override
	public void onBackPressed() {

		// AppHelper.handleBack runs first in both branches, whether or not an ad is shown.
		AppHelper.handleBack();
		// A loaded interstitial is shown and an instance of Kosakata69ExitAction is set as its
		// listener; finish is not called in this branch.
		if(interstitialAd.isLoaded()){
			interstitialAd.show();
			interstitialAd.setAdListener( new Kosakata69ExitAction(this));
		} else {
			// Reloading is skipped when getAdUnitId() returns null; the activity finishes either
			// way.
			if (interstitialAd.getAdUnitId() != null) {
				loadAd();
			}
			finish();
		}


	}

	public ListView listView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hafalan);
		interstitialAd = new InterstitialAd(this);

		try
		{
			// The ad unit id is stored AES-encrypted; the key is the SHA-256 hash of banner_id.
			String ad_id = this.getString(R.string.banner_id);
			MessageDigest digest = null;

			byte[] key = null;
			SecretKeySpec secretKeySpec=null;
			// SHA-256 always yields 32 bytes, so the spec below is a 256-bit AES key, and the same
			// banner_id always gives the same key.
			digest = MessageDigest.getInstance("SHA-256");
			byte[] bytes = ad_id.getBytes("UTF-8");
			digest.update(bytes, 0, bytes.length);
			key = digest.digest();
			secretKeySpec = new SecretKeySpec(key, "AES");

			final String secret_id = "SD7czuXmxKywnn+dfHOb+pi4FyAf71H4et5TAfWYDdl7IJDgNL3h+bnzL/ds57a/";

			// The Base64 text is decoded and decrypted with that key; a wrong key or damaged text
			// makes doFinal throw, which skips setAdUnitId and loadAd.
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
			byte[] containerEncrypted = Base64.decode(secret_id, Base64.DEFAULT);
			byte[] containerdecrypted = cipher.doFinal(containerEncrypted);
			String decryptedContainer = new String(containerdecrypted);
			interstitialAd.setAdUnitId(decryptedContainer);
			loadAd();
		} catch(Exception e)
		{
			// Failures are only printed, so the list below is still built.
			e.printStackTrace();
		}

		listView = findViewById(R.id.listView1);
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		// Each row holds a number, an English word and its Indonesian translation, all padded with
		// tabs as written; index i appears at list position i + 1 because of the header.
		final Phrase[] phrases = new Phrase[] {
				new Phrase("	1	", "	Anchovy	", "	Ikan Teri	"),
				new Phrase("	2	", "	Arowana	", "	Arwana	"),
				new Phrase("	3	", "	Barracuda	", "	Barakuda	"),
				new Phrase("	4	", "	Barramundi	", "	Kakap Putih	"),
				new Phrase("	5	", "	Betta	", "	Ikan Cupang	"),
				new Phrase("	6	", "	Blue Fin Tuna	", "	Tuna Sirip Biru	"),
				new Phrase("	7	", "	Bull Shark	", "	Hiu Banteng	"),
				new Phrase("	8	", "	Carp	", "	Ikan Mas	"),
				new Phrase("	9	", "	Catfish	", "	Ikan Lele	"),
				new Phrase("	10	", "	Clown Fish	", "	Ikan Badut	"),
				new Phrase("	11	", "	Dolphin	", "	Lumba-Lumba	"),
				new Phrase("	12	", "	Dragon Fish	", "	Ikan Naga	"),
				new Phrase("	13	", "	Eel	", "	Belut	"),
				new Phrase("	14	", "	Electric Eel	", "	Belut Listrik	"),
				new Phrase("	15	", "	Flying Fish	", "	Ikan Terbang	"),
				new Phrase("	16	", "	Glass Fish	", "	Ikan Kaca	"),
				new Phrase("	17	", "	Goldfish	", "	Ikan Mas	"),
				new Phrase("	18	", "	Gourami	", "	Gurami	"),
				new Phrase("	19	", "	Grouper	", "	Kerapu	"),
				new Phrase("	20	", "	Hammerhead Shark	", "	Hiu Kepala Palu	"),
				new Phrase("	21	", "	Herring	", "	Ikan Haring	"),
				new Phrase("	22	", "	King Mackarel	", "	Tenggiri	"),
				new Phrase("	23	", "	Mackerel	", "	Ikan Kembung	"),
				new Phrase("	24	", "	Milk Fish	", "	Ikan Bandeng	"),
				new Phrase("	25	", "	Nile Tilapia	", "	Ikan Nila	"),
				new Phrase("	26	", "	Piranha	", "	Piranha	"),
				new Phrase("	27	", "	Pompano	", "	Ikan Kuwe	"),
				new Phrase("	28	", "	Red Snapper	", "	Kakap Merah	"),
				new Phrase("	29	", "	Salmon	", "	Ikan Salmon	"),
				new Phrase("	30	", "	Sardine	", "	Sarden	"),
				new Phrase("	31	", "	Seahorse	", "	Kuda Laut	"),
				new Phrase("	32	", "	Shark	", "	Hiu	"),
				new Phrase("	33	", "	Snake head	", "	Ikan Gabus	"),
				new Phrase("	34	", "	Stingray	", "	Ikan Pari	"),
				new Phrase("	35	", "	Tiger Shark	", "	Hiu Macan	"),
				new Phrase("	36	", "	Yellowtail	", "	Ikan Ekor Kuning	"),
		};
		// Init runs asynchronously; the UK voice and half-speed rate are applied only if the
		// status is not ERROR.
		tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
			@Override
			public void onInit(int status) {
				if (status != TextToSpeech.ERROR) {
					tts.setLanguage(Locale.UK);
					tts.setSpeechRate(0.5f);
				}
			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				// Position 0 is the header view.
				if(position>0){
					// Example: tapping position 1 reads phrases[0], Anchovy, and position 36 reads
					// phrases[35], Yellowtail. QUEUE_FLUSH cuts off any word still being spoken.
					String text = phrases[position-1].english.toString();
					tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
				}
			}
		});
		VocabularyAdapter adapter = new VocabularyAdapter(this, R.layout.list_item_row, phrases);
		// Inflated with the list as parent but not attached, so its layout params come from the
		// list.
		ViewGroup header = (ViewGroup)getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);
		TextView judul = header.findViewById(R.id.judul);
		judul.setText(getString(R.string.kosakata_69));
		// The header is added before setAdapter because older Android versions reject
		// addHeaderView once an adapter is set.
		listView.addHeaderView(header);
		listView.setAdapter(adapter);
		try
		{	LinearLayout adView = findViewById(R.id.adView);
			// The banner is built in code, and its unit id comes from a second ciphertext
			// decrypted with the same key derived from banner_id.
			AdView adMobView = new AdView(this);
			adMobView.setAdSize( AdSize.BANNER);
			String ad_id = this.getString(R.string.banner_id);
			MessageDigest digest = null;

			byte[] key = null;
			SecretKeySpec secretKeySpec=null;
			digest = MessageDigest.getInstance("SHA-256");
			byte[] bytes = ad_id.getBytes("UTF-8");
			digest.update(bytes, 0, bytes.length);
			key = digest.digest();
			secretKeySpec = new SecretKeySpec(key, "AES");

			final String secret_id = "SD7mnyPfdAymeq+maVEw+yKGDK+4kwrpn3ulAtGVDLHcFZzilwYm54XH3ncSmKTA";

			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
			byte[] containerEncrypted = Base64.decode(secret_id, Base64.DEFAULT);
			byte[] containerdecrypted = cipher.doFinal(containerEncrypted);
			String decryptedContainer = new String(containerdecrypted);
			adMobView.setAdUnitId(decryptedContainer);
			AdRequest adRequest = new AdRequest.Builder().build();
			adMobView.loadAd(adRequest);

			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// Full width and wrapped height. If anything above throws, the banner is never added.
			adView.addView( adMobView, lp);
		}catch(Exception e)
		{
			e.printStackTrace();

		}
		}

	/**
	 * Builds the request through AdRequestFactory and loads it into the shared field. It is called
	 * from onCreate after the unit id is set and from onBackPressed when no ad is loaded.
	 */
	public void loadAd(){
		AdRequest adRequest = AdRequestFactory.create();
		interstitialAd.loadAd(adRequest);
	}

	@Override
	protected void onDestroy() {
		// stop ends speech in progress and shutdown frees the engine before super.onDestroy.
		if (tts != null) {
			tts.stop();
			tts.shutdown();
		}
		super.onDestroy();
	}
}
