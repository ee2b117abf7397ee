/*
 * Shows a headed list of ten English adjectives ending in -ly with their Indonesian meanings and
 * speaks the tapped row's English word aloud. onCreate creates the interstitial and decrypts its
 * unit id, builds the list and header, starts a TextToSpeech engine set to UK English at half
 * speed, and adds a banner below. onBackPressed closes the screen straight after
 * AppHelper.handleBack(), and onDestroy releases the speech engine.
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

public class Kosakata61Activity extends AppCompatActivity{
	public ListView listView;
	public TextToSpeech tts;
	public InterstitialAd adManager;
	
	/**
	 * Back always finishes after AppHelper.handleBack(), whatever the state of adManager.
	 */
	@Override
	public void onBackPressed () {
		AppHelper.handleBack();
		
		finish();		
	}
	
	@Override
	protected void onDestroy() {
		// Null only when onCreate failed before creating the engine; stopping first cuts off any
		// word still being spoken before shutdown frees the engine.
		if (tts != null) {
			tts.stop();
			tts.shutdown();
		}
		super.onDestroy();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hafalan);
	    // Create an ad manager
		adManager = new InterstitialAd(this);	
	    // Errors are printed and swallowed, so a failed decryption leaves the interstitial unset
	    // while the list still appears.
	    try {
	        // The ad unit id is stored AES-encrypted under a key derived from banner_id
	        String keySource = getString(R.string.banner_id);
	        // SHA-256 of the UTF-8 banner_id string yields the 32-byte AES key for both
	        // decryptions in this method.
	        MessageDigest digest = MessageDigest.getInstance("SHA-256");
	        byte[] keyBytes = keySource.getBytes("UTF-8");
	        digest.update(keyBytes, 0, keyBytes.length);
	        SecretKeySpec key = new SecretKeySpec(digest.digest(), "AES");
	        Cipher cipher = Cipher.getInstance("AES");
	        cipher.init(Cipher.DECRYPT_MODE, key);
	        byte[] plain = cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/", Base64.DEFAULT));
	        adManager.setAdUnitId(new String(plain));
	        // A plain builder request with no extra settings; it must follow setAdUnitId, since
	        // the load goes out under that unit id.
	        AdRequest adRequest = new AdRequest.Builder().build();
	        adManager.loadAd(adRequest);
	    } catch (Exception e) {
	        e.printStackTrace();
	    }		
	    
		listView = findViewById(R.id.listView1);		
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		
		// Row order in the adapter follows this array; final lets the click listener read it.
		final Phrase [] phrases = {
				new Phrase("\t1.\t","\tFriendly\t","\tRamah\t"),
				new Phrase("\t2.\t","\tLovely\t","\tMenyenangkan\t"),
				new Phrase("\t3.\t","\tComely\t","\tMenawan\t"),
				new Phrase("\t4.\t","\tManly\t","\tGagah\t"),
				new Phrase("\t5.\t","\tShapely\t","\tRupawan\t"),
				new Phrase("\t6.\t","\tHomely\t","\tSederhana\t"),
				new Phrase("\t7.\t","\tLonely\t","\tKesepian\t"),
				new Phrase("\t8.\t","\tChilly\t","\tdingin\t"),
				new Phrase("\t9.\t","\tSilly\t","\tBodoh\t"),
				new Phrase("\t10.\t","\tugly\t","\tJelek\t")	
		};
		tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
				
			@Override
			public void onInit(int status) {

				// Only a successful init configures UK English and the 0.5 rate (half of normal
				// 1.0); on ERROR the engine is left unset.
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
				
				// The header sits at position 0, so position 1 maps to phrases[0]; tapping row 10
				// speaks phrases[9]. QUEUE_FLUSH replaces anything still being spoken.
				if (position > 0){
					String word = phrases[position - 1].english.toString();//angka pertama header
					tts.speak(word, TextToSpeech.QUEUE_FLUSH, null);
				}					
			}
		});	
		
		VocabularyAdapter adapter = new VocabularyAdapter(this, R.layout.list_item_row, phrases);
		// Not attached to listView on inflation, because addHeaderView does the attaching.
		ViewGroup header = (ViewGroup) getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);                    
		TextView judul = header.findViewById(R.id.judul);
		judul.setText(getString(R.string.kosakata_61));
        // The header goes in before setAdapter, which older platform versions require.
        listView.addHeaderView(header); 
        
		listView.setAdapter(adapter); 
		
		// The banner's unit id comes from a second ciphertext under the same key; any exception
		// leaves the container empty.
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
			// FILL_PARENT matches the container width; the height wraps the banner.
			adContainer.addView(mAdView, 
				new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT, 
					LinearLayout.LayoutParams.WRAP_CONTENT)
			);		    
			
		} catch (Exception e) {
		    e.printStackTrace();
		}   
		
	}	
}
