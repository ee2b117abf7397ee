/*
 * Shows a headed list of twenty English adjectives ending in -less with their Indonesian meanings
 * and speaks the English word of whichever row is tapped. onCreate sets up an interstitial with a
 * decrypted unit id, fills the list under a header, starts a TextToSpeech engine that onInit sets
 * to UK English at half speed, and places a banner under the list. The tts field is shared by
 * onCreate, the click listener and onDestroy, which shuts the engine down; onBackPressed finishes
 * right after AppHelper.handleBack().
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

public class Kosakata62Activity extends AppCompatActivity{
	public ListView listView;
	public TextToSpeech tts;
	public InterstitialAd adManager;
	
	/**
	 * Back finishes immediately after AppHelper.handleBack(), with no branch on adManager.
	 */
	@Override
	public void onBackPressed () {
		AppHelper.handleBack();
		
		finish();		
	}
	
	@Override
	public void onDestroy() {
		// tts stays null only if onCreate threw before creating it; stop halts current speech and
		// shutdown frees the engine.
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
	    // Hashing, decryption and loading share one catch, so any failure here is printed while
	    // the screen keeps building.
	    try {
	        // The ad unit id is stored AES-encrypted under a key derived from banner_id
	        String keySource = getString(R.string.banner_id);
	        // The key is the SHA-256 digest (32 bytes) of banner_id's UTF-8 bytes, so a change to
	        // that resource changes what both ciphertexts decrypt under.
	        MessageDigest digest = MessageDigest.getInstance("SHA-256");
	        byte[] keyBytes = keySource.getBytes("UTF-8");
	        digest.update(keyBytes, 0, keyBytes.length);
	        SecretKeySpec key = new SecretKeySpec(digest.digest(), "AES");
	        Cipher cipher = Cipher.getInstance("AES");
	        cipher.init(Cipher.DECRYPT_MODE, key);
	        // Decoded from Base64 to raw bytes, decrypted, and turned into a String with the
	        // platform default charset.
	        byte[] plain = cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/", Base64.DEFAULT));
	        adManager.setAdUnitId(new String(plain));
	        // Requests the interstitial only after the unit id is set, since the load uses it.
	        AdRequest adRequest = new AdRequest.Builder().build();
	        adManager.loadAd(adRequest);
	    } catch (Exception e) {
	        e.printStackTrace();
	    }		
	    
		listView = findViewById(R.id.listView1);		
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		
		// Row order follows this array; declaring it final lets the listener below capture it.
		final Phrase [] phrases = {
				new Phrase("\t1.\t","\tCareless\t","\tCeroboh\t"),
				new Phrase("\t2.\t","\tColorless\t","\tTanpa warna\t"),
				new Phrase("\t3.\t","\tDoubtless\t","\tPasti\t"),
				new Phrase("\t4.\t","\tEndless\t","\tTak berujung\t"),
				new Phrase("\t5.\t","\tFearless\t","\tTak kenal takut\t"),
				new Phrase("\t6.\t","\tHelpless\t","\tTak berdaya\t"),
				new Phrase("\t7.\t","\tHomeless\t","\tTuna wisma\t"),
				new Phrase("\t8.\t","\tHopeless\t","\tPutus asa\t"),
				new Phrase("\t9.\t","\tLifeless\t","\tTak bernyawa\t"),
				new Phrase("\t10.\t","\tNevertheless\t","\tMeskipun demikian\t"),
				new Phrase("\t11.\t","\tRestless\t","\tGelisah\t"),
				new Phrase("\t12.\t","\tSenseless\t","\tBodoh\t"),
				new Phrase("\t13.\t","\tSightless\t","\tTuna netra\t"),
				new Phrase("\t14.\t","\tTasteless\t","\tHambar\t"),
				new Phrase("\t15.\t","\tUseless\t","\tTak berguna\t"),
				new Phrase("\t16.\t","\tCountless\t","\tTak terhitung\t"),
				new Phrase("\t17.\t","\tAgeless\t","\tAwet muda\t"),
				new Phrase("\t18.\t","\tClueless\t","\tTak mengerti\t"),
				new Phrase("\t19.\t","\tFriendless\t","\tTak punya teman\t"),
				new Phrase("\t20.\t","\tLimitless\t","\tTak terbatas\t")	
		};
		tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
				
			@Override
			public void onInit(int status) {

				// Any status but ERROR sets UK English and a 0.5 speech rate, half the default of
				// 1.0; on ERROR the engine is not configured.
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
				
				// The header added below takes position 0, so the click position is one more than
				// the array index: position 20 speaks phrases[19]. QUEUE_FLUSH cuts off whatever
				// was still being spoken.
				if (position > 0){
					String word = phrases[position - 1].english.toString();//angka pertama header
					tts.speak(word, TextToSpeech.QUEUE_FLUSH, null);
				}					
			}
		});	
		
		VocabularyAdapter adapter = new VocabularyAdapter(this, R.layout.list_item_row, phrases);
		// attachToRoot is false so the header takes list layout params but is attached only by
		// addHeaderView.
		ViewGroup header = (ViewGroup) getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);                    
		TextView judul = header.findViewById(R.id.judul);
		judul.setText(getString(R.string.kosakata_62));
        // Must come before setAdapter on older platform versions.
        listView.addHeaderView(header); 
        
		listView.setAdapter(adapter); 
		
		// A failure anywhere in this block leaves only the banner out.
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
		    // Same key as the interstitial, different ciphertext, so each ad slot gets its own
		    // unit id.
		    byte[] plain = cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT));
		    mAdView.setAdUnitId(new String(plain));

		    AdRequest adRequest = new AdRequest.Builder().build();
		    mAdView.loadAd(adRequest);
			// FILL_PARENT makes the banner as wide as the container; WRAP_CONTENT keeps its banner
			// height.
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
