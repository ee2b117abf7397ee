/*
 * Lists 38 English plant and botany terms with Indonesian translations and reads the English term
 * aloud when its row is tapped. onCreate prepares an interstitial ad, builds the list with a
 * titled header, starts text-to-speech, and then adds a banner ad. Both ad steps are wrapped in
 * their own try blocks, so a decryption or loading failure leaves the list in place. Pressing back
 * runs AppHelper.handleBack and finishes. onDestroy stops and shuts down the speech engine.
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

public class Kosakata71Activity extends AppCompatActivity {

	/**
	 * Assigned in onCreate and used by its init callback and the row click listener.
	 */
	public TextToSpeech tts;
	/**
	 * Created before the try in onCreate, so the field is set even if decrypting its unit id
	 * throws.
	 */
	public InterstitialAd interstitialAd;


	@Override
	public void onBackPressed() {

		// AppHelper.handleBack is called before the activity finishes.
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


			// SHA-256 of banner_id yields 32 bytes, giving a 256-bit AES key. If it does not match
			// the ciphertext, doFinal throws and no unit id or request is set.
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
			// The decrypted bytes are turned into text with the platform default charset and used
			// as the interstitial unit id.
			interstitialAd.setAdUnitId(decryptedContainer);

			AdRequest adRequest = new AdRequest.Builder().build();
			// Loaded only after the unit id is set; an earlier exception skips it.
			interstitialAd.loadAd(adRequest);
		} catch(Exception e)
		{
			// Any failure is printed and ignored, so the list is still built.
			e.printStackTrace();
		}
		listView = findViewById(R.id.listView1);
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		// Each row holds a number, an English term and its Indonesian translation, padded with
		// tabs as written; index i sits at list position i + 1 because the header takes position
		// 0.
		final Phrase[] phrases = new Phrase[] {
				new Phrase("	1	", "	Root	", "	Akar	"),
				new Phrase("	2	", "	Leaf	", "	Daun	"),
				new Phrase("	3	", "	Bulb	", "	Umbi	"),
				new Phrase("	4	", "	Branch	", "	Cabang	"),
				new Phrase("	5	", "	Flower	", "	Bunga	"),
				new Phrase("	6	", "	Fruit	", "	Buah	"),
				new Phrase("	7	", "	Trunk	", "	Batang	"),
				new Phrase("	8	", "	Photosynthesis	", "	Fotosintesis	"),
				new Phrase("	9	", "	Chlorophyll	", "	Klorofil	"),
				new Phrase("	10	", "	Taproot	", "	Akar Tunggang	"),
				new Phrase("	11	", "	Bud	", "	Tunas	"),
				new Phrase("	12	", "	Thorn	", "	Duri	"),
				new Phrase("	13	", "	Bark	", "	Kulit Pohon	"),
				new Phrase("	14	", "	Cambium	", "	Kambium	"),
				new Phrase("	15	", "	Gum	", "	Getah	"),
				new Phrase("	16	", "	Phloem	", "	Floem	"),
				new Phrase("	17	", "	Xylem	", "	Xilem	"),
				new Phrase("	18	", "	Seed	", "	Benih	"),
				new Phrase("	19	", "	Bough	", "	Dahan	"),
				new Phrase("	20	", "	Grass	", "	Rumput	"),
				new Phrase("	21	", "	Wood	", "	Kayu	"),
				new Phrase("	22	", "	Chloroplast	", "	Kloroplas	"),
				new Phrase("	23	", "	Nest	", "	Sarang	"),
				new Phrase("	24	", "	Soil	", "	Tanah	"),
				new Phrase("	25	", "	Weed	", "	Gulma	"),
				new Phrase("	26	", "	Foliage	", "	Dedaunan	"),
				new Phrase("	27	", "	Stalk	", "	Tangkai	"),
				new Phrase("	28	", "	Pollen	", "	Serbuk Sari	"),
				new Phrase("	29	", "	Petals	", "	Kelopak Bunga	"),
				new Phrase("	30	", "	Stump	", "	Tunggul	"),
				new Phrase("	31	", "	Treetops	", "	Puncak Pohon	"),
				new Phrase("	32	", "	Twig	", "	Ranting	"),
				new Phrase("	33	", "	Tissue	", "	Jaringan	"),
				new Phrase("	34	", "	Vacuole	", "	Vakuola	"),
				new Phrase("	35	", "	Cuticle	", "	Kutikula	"),
				new Phrase("	36	", "	Vascular Tissue	", "	Jaringan Vaskular	"),
				new Phrase("	37	", "	Fertilization	", "	Pembuahan	"),
				new Phrase("	38	", "	Fiber Root	", "	Akar Serabut	"),
		};
		// Setup happens asynchronously; the UK locale and 0.5 rate are set only when init does not
		// report ERROR.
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
					// Example: position 8 reads phrases[7], Photosynthesis, and position 38 reads
					// phrases[37], Fiber Root. QUEUE_FLUSH interrupts a term still being spoken.
					String text = phrases[position-1].english.toString();
					tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
				}
			}
		});
		VocabularyAdapter adapter = new VocabularyAdapter(this, R.layout.list_item_row, phrases);
		// Inflated with the list as parent but left unattached, so it takes list layout params.
		ViewGroup header = (ViewGroup)getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);
		TextView judul = header.findViewById(R.id.judul);
		// The header title comes from the kosakata_71 string resource.
		judul.setText(getString(R.string.kosakata_71));
		// Must come before setAdapter on older Android versions, which reject a header added
		// afterwards.
		listView.addHeaderView(header);
		listView.setAdapter(adapter);
		try
		{	LinearLayout adView = findViewById(R.id.adView);
			// The banner unit id comes from a second ciphertext decrypted with the same key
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
			// Full container width and wrapped height; this line is reached only if every step
			// above succeeds.
			adView.addView( adMobView, lp);
		}catch(Exception e)
		{
			// Without a banner, the list is still shown.
			e.printStackTrace();

		}
	}

	@Override
	protected void onDestroy() {
		// Speech is stopped and the engine shut down before super.onDestroy.
		if (tts != null) {
			tts.stop();
			tts.shutdown();
		}
		super.onDestroy();
	}
}
