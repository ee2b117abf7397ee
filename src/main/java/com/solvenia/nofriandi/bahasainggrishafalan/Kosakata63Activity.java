/*
 * Shows a headed list of ten English body-gesture phrases with their Indonesian meanings and
 * speaks the English phrase of a tapped row aloud. onCreate decrypts the interstitial and banner
 * unit ids with one key, loads both ads, fills the list under a header, and starts a TextToSpeech
 * engine set to UK English at half speed. On back, a loaded interstitial is shown and
 * Kosakata63ExitListener takes over closing; otherwise loadAd queues the next interstitial and the
 * activity finishes. onDestroy stops and shuts down the speech engine.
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
import app.lesson.Kosakata63ExitListener;
import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

import java.security.MessageDigest;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Kosakata63Activity extends AppCompatActivity{
	public ListView listView;
	public TextToSpeech tts;
	public InterstitialAd adManager;
	
	/**
	 * If adManager.isLoaded() is true, adManager.show() runs and the exit listener is registered without
	 * finishing here. Otherwise a new load is requested and the screen closes.
	 */
	@Override
	public void onBackPressed () {
		// Runs before the ad check, on both the show and finish branches.
		AppHelper.handleBack();
		
		if((adManager.isLoaded())) {
			adManager.show();	
			
			// No finish() on this branch, so the screen stays open until the listener, which gets
			// this activity, acts.
			adManager.setAdListener(new Kosakata63ExitListener(this));
	
		} else {
			// Skips the reload when decryption in onCreate failed and no unit id was set.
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
	    // One catch covers hashing, decryption and the first load; failures are printed and the
	    // rest of onCreate still runs.
	    try {
	        // The ad unit id is stored AES-encrypted under a key derived from banner_id
	        String keySource = getString(R.string.banner_id);
	        // The AES key is the 32-byte SHA-256 digest of banner_id's UTF-8 bytes, shared by both
	        // decryptions in this method.
	        MessageDigest digest = MessageDigest.getInstance("SHA-256");
	        byte[] keyBytes = keySource.getBytes("UTF-8");
	        digest.update(keyBytes, 0, keyBytes.length);
	        SecretKeySpec key = new SecretKeySpec(digest.digest(), "AES");
	        Cipher cipher = Cipher.getInstance("AES");
	        cipher.init(Cipher.DECRYPT_MODE, key);
	        byte[] plain = cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/", Base64.DEFAULT));
	        adManager.setAdUnitId(new String(plain));
	        // loadAd() must follow adManager.setAdUnitId(), which sets the unit id the request uses.
	        loadAd();
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
		
		listView = findViewById(R.id.listView1);		
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		
		// Array order is row order; final lets the click listener below capture it.
		final Phrase [] phrases = {
				new Phrase("\t1\t","\tNot your head\t","\tAnggukan kepala anda\t"),
				new Phrase("\t2\t","\tShake your head\t","\tGelenggkan kepala anda\t"),
				new Phrase("\t3\t","\tRoll your eyes\t","\tPutarkan mata anda\t"),
				new Phrase("\t4\t","\tBlink your eyes\t","\tKedipkan mata anda\t"),
				new Phrase("\t5\t","\tCross your arms\t","\tSilangkan lengan anda\t"),
				new Phrase("\t6\t","\tStick out your tongue\t","\tJulurkan lidah anda\t"),
				new Phrase("\t7\t","\tShrug your shoulders\t","\tAngkat bahu anda\t"),
				new Phrase("\t8\t","\tRaise your eyebrows\t","\tNaikan alis anda\t"),
				new Phrase("\t9\t","\tTurn your head\t","\tPutar kepala anda\t"),
				new Phrase("\t10\t","\tGive the thumbs up/down\t","\tBerikan jempol ke atas/ke bawah\t")
		};
		tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
				
			@Override
			public void onInit(int status) {

				// Only a non-ERROR status configures UK English and the 0.5 rate, half the default
				// 1.0.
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
				
				// Row positions are shifted by the header at 0: position 6 speaks phrases[5].
				// QUEUE_FLUSH drops earlier speech still queued.
				if (position > 0){
					String word = phrases[position - 1].english.toString();//angka pertama header
					tts.speak(word, TextToSpeech.QUEUE_FLUSH, null);
				}					
			}
		});	
		
		VocabularyAdapter adapter = new VocabularyAdapter(this, R.layout.list_item_row, phrases);
		// Not attached on inflation; addHeaderView attaches it once with list layout params.
		ViewGroup header = (ViewGroup) getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);                    
		TextView judul = header.findViewById(R.id.judul);
		judul.setText(getString(R.string.kosakata_63));
        // Added before setAdapter, the order older platform versions need.
        listView.addHeaderView(header); 
        
		listView.setAdapter(adapter); 
		
		// Any exception here only costs the banner; the list is already set up.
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
			// FILL_PARENT stretches the banner to the container width, height wraps its content.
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
		// Null only if onCreate threw before creating tts; shutdown releases the engine after stop
		// halts speech.
		if (tts != null) {
			tts.stop();
			tts.shutdown();
		}
		super.onDestroy();
	}
	
	/**
	 * Shared by onCreate and onBackPressed; the request comes from AdRequestFactory.create() and
	 * loads under whatever unit id adManager holds.
	 */
	public void loadAd () {
        AdRequest adRequest = AdRequestFactory.create();

        adManager.loadAd(adRequest);
	}	
	
}
