/*
 * Shows a fixed list of 34 English names of insects and other small creatures with Indonesian
 * translations, and speaks the English word when a row is tapped. onCreate sets up an interstitial
 * ad, then the list, its header and the text-to-speech engine, then a banner ad. Each ad step sits
 * in its own try block, so a failure there leaves the list usable. Back press runs
 * AppHelper.handleBack and finishes. onDestroy releases the speech engine.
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

public class Kosakata70Activity extends AppCompatActivity {

	/**
	 * Assigned in onCreate and read by its own init callback and by the click listener.
	 */
	public TextToSpeech tts;
	/**
	 * Created before the try in onCreate, so it exists even when its unit id cannot be decrypted.
	 */
	public InterstitialAd interstitialAd;


	@Override
	public void onBackPressed() {

		// AppHelper.handleBack runs before the activity closes.
		AppHelper.handleBack();
		finish();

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


			// The 32-byte SHA-256 digest becomes a 256-bit AES key. It must match the key the
			// ciphertext was made with, or doFinal throws and the interstitial gets neither a unit
			// id nor a request.
			digest = MessageDigest.getInstance("SHA-256");
			byte[] bytes = ad_id.getBytes("UTF-8");
			digest.update(bytes, 0, bytes.length);
			key = digest.digest();
			secretKeySpec = new SecretKeySpec(key, "AES");
			final String secret_id = "SD7czuXmxKywnn+dfHOb+pi4FyAf71H4et5TAfWYDdl7IJDgNL3h+bnzL/ds57a/";
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
			byte[] containerEncrypted = Base64.decode(secret_id, Base64.DEFAULT);
			byte[] containerdecrypted = cipher.doFinal(containerEncrypted);
			String decryptedContainer = new String(containerdecrypted);
			// The request is built inline and loaded right after the unit id is set; a failure
			// anywhere above skips both.
			interstitialAd.setAdUnitId(decryptedContainer);

			AdRequest adRequest = new AdRequest.Builder().build();
			interstitialAd.loadAd(adRequest);
		} catch(Exception e)
		{
			// Errors are only printed, so list setup continues.
			e.printStackTrace();
		}
		listView = findViewById(R.id.listView1);
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		// Rows pair a number, an English word and its Indonesian translation, padded with tabs as
		// written; index i shows at list position i + 1 under the header.
		final Phrase[] phrases = new Phrase[] {
				new Phrase("	1	", "	Ant	", "	Semut	"),
				new Phrase("	2	", "	Bee	", "	Lebah	"),
				new Phrase("	3	", "	Beetle	", "	Kumbang	"),
				new Phrase("	4	", "	Butterfly	", "	Kupu-Kupu	"),
				new Phrase("	5	", "	Caterpillar	", "	Ulat	"),
				new Phrase("	6	", "	Centipede	", "	Lipan	"),
				new Phrase("	7	", "	Cockroach	", "	Kecoak	"),
				new Phrase("	8	", "	Cricket	", "	Jangkrik	"),
				new Phrase("	9	", "	Dragonfly	", "	Capung	"),
				new Phrase("	10	", "	Flea	", "	Kutu	"),
				new Phrase("	11	", "	Fly	", "	Terbang	"),
				new Phrase("	12	", "	Grasshopper	", "	Belalang	"),
				new Phrase("	13	", "	Grub	", "	Ulat	"),
				new Phrase("	14	", "	Ladybug	", "	Ladybug	"),
				new Phrase("	15	", "	Larva	", "	Larva	"),
				new Phrase("	16	", "	Maggot	", "	Belatung	"),
				new Phrase("	17	", "	Mosquito	", "	Nyamuk	"),
				new Phrase("	18	", "	Moth	", "	Ngengat	"),
				new Phrase("	19	", "	Snail	", "	Siput	"),
				new Phrase("	20	", "	Spider	", "	Laba-Laba	"),
				new Phrase("	21	", "	Termite	", "	Rayap	"),
				new Phrase("	22	", "	Tick	", "	Kutu	"),
				new Phrase("	23	", "	Wasp	", "	Tawon	"),
				new Phrase("	24	", "	Bumblebee	", "	Kumbang	"),
				new Phrase("	25	", "	Chrysalis	", "	Kepompong	"),
				new Phrase("	26	", "	Cicada	", "	Jangkrik	"),
				new Phrase("	27	", "	Fire Ant	", "	Semut Api	"),
				new Phrase("	28	", "	Gnat	", "	Agas	"),
				new Phrase("	29	", "	Hornet	", "	Pikat	"),
				new Phrase("	30	", "	Housefly	", "	Lalat Rumah	"),
				new Phrase("	31	", "	Lice	", "	Kutu Rambut	"),
				new Phrase("	32	", "	Locust	", "	Belalang	"),
				new Phrase("	33	", "	Louse	", "	Kutu	"),
				new Phrase("	34	", "	Weevil	", "	Kumbang	"),
		};
		// Until onInit reports a status other than ERROR, the UK locale and the 0.5 speech rate
		// are not applied.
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
					// Example: position 4 reads phrases[3], Butterfly, and position 34 reads
					// phrases[33], Weevil. QUEUE_FLUSH cuts off a word still playing.
					String text = phrases[position-1].english.toString();
					tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
				}
			}
		});
		VocabularyAdapter adapter = new VocabularyAdapter(this, R.layout.list_item_row, phrases);
		// Inflated against the list without attaching it, so the header gets list layout params.
		ViewGroup header = (ViewGroup)getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);
		TextView judul = header.findViewById(R.id.judul);
		// The title comes from the kosakata_70 string resource.
		judul.setText(getString(R.string.kosakata_70));
		// Added before setAdapter, which older Android versions require.
		listView.addHeaderView(header);
		listView.setAdapter(adapter);
		try
		{	LinearLayout adView = findViewById(R.id.adView);
			// The banner's unit id is decrypted from a second Base64 ciphertext with the same key
			// derived from banner_id.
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
			adMobView.setAdUnitId( decryptedContainer);
			AdRequest adRequest = new AdRequest.Builder().build();
			adMobView.loadAd( adRequest);

			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// The banner fills the container's width and wraps its height; if anything above
			// throws, it is never added.
			adView.addView( adMobView, lp);
		}catch(Exception e)
		{
			// A failed banner is only logged, and the list stays usable.
			e.printStackTrace();

		}
	}

	@Override
	protected void onDestroy() {
		// Stops any speech and frees the engine before super.onDestroy.
		if (tts != null) {
			tts.stop();
			tts.shutdown();
		}
		super.onDestroy();
	}
}
