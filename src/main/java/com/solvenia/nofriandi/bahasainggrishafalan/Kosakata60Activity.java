/*
 * Shows a headed list of 25 English medicine terms with their Indonesian meanings, speaks the
 * English term of a tapped row aloud, and runs an interstitial ad plus a banner under the list.
 * onCreate decrypts both ad unit ids with one key, fills the list, and starts a TextToSpeech
 * engine that onInit sets to UK English at half speed. The click listener and onDestroy use the
 * same tts field. onBackPressed either shows a loaded interstitial and leaves closing to
 * Kosakata60ExitListener, or queues another load through loadAd and finishes.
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
import app.lesson.Kosakata60ExitListener;
import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

import java.security.MessageDigest;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Kosakata60Activity extends AppCompatActivity{
	/**
	 * Holds the header and the adapter rows together, so click positions count the header as
	 * position 0.
	 */
	public ListView listView;
	public TextToSpeech tts;
	/**
	 * Created in onCreate before the decryption is tried, so onBackPressed can always call
	 * isLoaded on it, even when the unit id was never set.
	 */
	public InterstitialAd adManager;
	
	/**
	 * Back runs AppHelper.handleBack() first. If adManager.isLoaded() is true, the exit listener is registered and
	 * finishing is left to it. Otherwise another load is queued and the screen closes straight
	 * away.
	 */
	@Override
	public void onBackPressed () {
		AppHelper.handleBack();
		
		if((adManager.isLoaded())) {
			adManager.show();	
			
			// The activity does not finish here. Only the listener passed to adManager.setAdListener() can
			// close it on this path.
			adManager.setAdListener(new Kosakata60ExitListener(this));
	
		} else {
			// The unit id is set only when the decryption in onCreate succeeded; without it no new
			// load is attempted and the screen still closes.
			if (adManager.getAdUnitId() != null) {
				loadAd();
			}
			finish();
		}			
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hafalan);
		
	    // Create an ad manager
		adManager = new InterstitialAd(this);	
	    // Any failure while hashing, decrypting or loading is printed and ignored, so the list
	    // below is still built and only the interstitial is missing.
	    try {
	        // The ad unit id is stored AES-encrypted under a key derived from banner_id
	        String keySource = getString(R.string.banner_id);
	        // The key is the 32-byte SHA-256 digest of the UTF-8 bytes of banner_id, so editing
	        // that string resource changes the key used for both ciphertexts in this method.
	        MessageDigest digest = MessageDigest.getInstance("SHA-256");
	        byte[] keyBytes = keySource.getBytes("UTF-8");
	        digest.update(keyBytes, 0, keyBytes.length);
	        SecretKeySpec key = new SecretKeySpec(digest.digest(), "AES");
	        Cipher cipher = Cipher.getInstance("AES");
	        cipher.init(Cipher.DECRYPT_MODE, key);
	        // The Base64 text is decoded to raw ciphertext first, and the decrypted bytes become
	        // the unit id through the platform default charset.
	        byte[] plain = cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/", Base64.DEFAULT));
	        adManager.setAdUnitId(new String(plain));
	        // loadAd() needs adManager.setAdUnitId() to have run first, because the request goes out under
	        // the unit id set there.
	        loadAd();
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
		
		listView = findViewById(R.id.listView1);		
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		
		// Array order is row order in the adapter; the array is final so the anonymous click
		// listener below can capture it.
		final Phrase [] phrases = {
				new Phrase("\t1\t","\tActive ingredient\t","\tbahan aktif\t"),
				new Phrase("\t2\t","\tAntibiotic\t","\tantibiotik, obat untuk membunuh mikro organisme yang merugikan dalam tubuh\t"),
				new Phrase("\t3\t","\tComposition\t","\tkomposisi\t"),
				new Phrase("\t4\t","\tContraindications\t","\tkontraindikasi, indikasi yang berlawanan\t"),
				new Phrase("\t5\t","\tDiscontinue\t","\tberhenti, penghentian (pemakaian obat)\t"),
				new Phrase("\t6\t","\tDependency\t","\tketergantungan\t"),
				new Phrase("\t7\t","\tDosage\t","\tdosis, takaran\t"),
				new Phrase("\t8\t","\tDrops\t","\tobat tetes\t"),
				new Phrase("\t9\t","\tGauze\t","\tkasa\t"),
				new Phrase("\t10\t","\tGeneric\t","\tobat generik\t"),
				new Phrase("\t11\t","\tIndications\t","\tindikasi, petunjuk penggunaan\t"),
				new Phrase("\t12\t","\tLiniment\t","\tobat gosok\t"),
				new Phrase("\t13\t","\tMedicine\t","\tobat\t"),
				new Phrase("\t14\t","\tMedication \t","\tpengobatan\t"),
				new Phrase("\t15\t","\tOrally\t","\tmelalui mulut\t"),
				new Phrase("\t16\t","\tOintment\t","\tsalep\t"),
				new Phrase("\t17\t","\tOver-the-counter\t","\tecer, bisa diberikan tanpa resep dokter\t"),
				new Phrase("\t18\t","\tPads\t","\tpembalut\t"),
				new Phrase("\t19\t","\tPainkiller\t","\tobat penghilang nyeri\t"),
				new Phrase("\t20\t","\tPrescription\t","\tresep\t"),
				new Phrase("\t21\t","\tSide effects\t","\tefek samping\t"),
				new Phrase("\t22\t","\tSpray\t","\tobat semprot\t"),
				new Phrase("\t23\t","\tSupplement\t","\tsuplemen, pelengkap\t"),
				new Phrase("\t24\t","\tTopical\t","\tbersifat lokal, khusus penggunaan pada bagian tubuh tertentu saja\t"),
				new Phrase("\t25\t","\tVitamin\t","\tvitamin, zat yang membantu pertumbuhan dan perkembangan\t")	
		};
		// The engine is built on the application context and is stopped and shut down in
		// onDestroy.
		tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
				
			@Override
			public void onInit(int status) {

				// On any status other than ERROR the engine gets UK English at a 0.5 rate, half of
				// the normal 1.0; on ERROR nothing is configured.
				if (status != TextToSpeech.ERROR) {
					tts.setLanguage(Locale.UK);
					tts.setSpeechRate(0.5f);
				}
			}
		});	
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
				// Position 0 is the header, so rows start at 1: tapping the third term gives
				// position 3 and speaks phrases[2]. QUEUE_FLUSH drops speech still queued, so only
				// the latest tap is heard.
				if (position > 0){
					String word = phrases[position - 1].english.toString();//angka pertama header
					tts.speak(word, TextToSpeech.QUEUE_FLUSH, null);
				}					
			}
		});	
		
		VocabularyAdapter adapter = new VocabularyAdapter(this, R.layout.list_item_row, phrases);
		// Inflated with listView as parent but not attached, so it gets list layout params without
		// being added to the list twice.
		ViewGroup header = (ViewGroup) getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);                    
		TextView judul = header.findViewById(R.id.judul);
		judul.setText(getString(R.string.kosakata_60));
        // Added before setAdapter, the order older platform versions require for header views.
        listView.addHeaderView(header); 
        
		listView.setAdapter(adapter); 
		
		// Same key derivation as the interstitial but a different ciphertext; if anything throws,
		// no banner is added and the screen works without it.
		try {
		    LinearLayout adContainer = this.findViewById(R.id.adView);
		    AdView mAdView = new AdView(this);

		    mAdView.setAdSize(AdSize.BANNER);

		    String keySource = getString(R.string.banner_id);
		    MessageDigest digest = MessageDigest.getInstance("SHA-256");
		    byte[] keyBytes = keySource.getBytes("UTF-8");
		    digest.update(keyBytes, 0, keyBytes.length);
		    SecretKeySpec key = new SecretKeySpec(digest.digest(), "AES");
		    Cipher cipher = Cipher.getInstance("AES");
		    cipher.init(Cipher.DECRYPT_MODE, key);
		    byte[] plain = cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT));
		    mAdView.setAdUnitId(new String(plain));

		    AdRequest adRequest = new AdRequest.Builder().build();
		    mAdView.loadAd(adRequest);
			// FILL_PARENT is the older name for MATCH_PARENT, so the banner spans the container's
			// full width at its own height.
			adContainer.addView(mAdView, 
				new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT, 
					LinearLayout.LayoutParams.WRAP_CONTENT)
			);		    
			
		} catch (Exception e) {
		    e.printStackTrace();
		}  
		
	}
	
	@Override
	protected void onDestroy() {
		// tts is null only if onCreate threw before creating it; stop drops pending speech and
		// shutdown releases the engine.
		if (tts != null) {
			tts.stop();
			tts.shutdown();
		}
		super.onDestroy();
	}
	
	/**
	 * Called at startup and from onBackPressed to queue the next interstitial; the request itself
	 * comes from AdRequestFactory.create().
	 */
	public void loadAd () {
        AdRequest adRequest = AdRequestFactory.create();

        adManager.loadAd(adRequest);
	}	
	
}
