/*
 * Shows the "Hafalan 13" screen: twenty everyday English phrases with Indonesian translations in a
 * list that speaks a tapped phrase, plus a banner ad below the list and an interstitial ad tied to
 * the back button. onCreate starts by creating and loading the interstitial, then builds the list,
 * speech engine, click listener, header and adapter, and ends with the banner. The same key,
 * derived from one string resource, decrypts two different Base64 strings, one for each ad unit
 * id. onBackPressed reads the interstitial's loaded state, and onDestroy releases the engine that
 * the click listener speaks through.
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

import app.lesson.Hafalan13AdListener;
import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

public class Hafalan13Activity extends AppCompatActivity {

	/**
	 * Set in onCreate and not needed afterwards.
	 */
	public ListView listView;
	/**
	 * Null before onCreate; shared by the click listener and onDestroy.
	 */
	public TextToSpeech tts;
	/**
	 * Loaded in onCreate; its loaded state decides what back press does.
	 */
	public InterstitialAd interstitial;
	/**
	 * The base back handling is never invoked; the screen closes through finish in the else branch
	 * or through whatever the listener does with this activity.
	 */
	@Override
	public void onBackPressed() {
	    AppHelper.handleBack();
	    //kalau sudah diklik tombol backnya, tampilkan lagi iklaninya
	    if (interstitial.isLoaded()) {
	        // The activity is left open underneath while the ad shows.
	        interstitial.show();
	        // The listener receives this activity and is attached only after show is called.
	        interstitial.setAdListener(new Hafalan13AdListener(this));
	    } else {
	        // If the ad has not loaded, whether still in progress or failed, the screen closes
	        // immediately.
	        finish();
	    }
	    
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hafalan);
		 
        // Constructed before the try, so onBackPressed never sees a null field even if the id
        // setup throws.
        interstitial = new InterstitialAd(this);
        // Errors in hashing, decryption or loading are only printed, and the list setup below
        // still runs.
        try{
	        // the ad unit id is decrypted with a key derived from the banner_id resource
	        MessageDigest digest = MessageDigest.getInstance("SHA-256");
			String text = getString(R.string.banner_id);
			byte[] bytes = text.getBytes("UTF-8");
			digest.update(bytes, 0, bytes.length);
			// A 32-byte SHA-256 digest, used as a 256-bit AES key.
			byte[] key = digest.digest();
			SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.DECRYPT_MODE, skeySpec);
			// This Base64 string is the interstitial's; the banner below decrypts a different one
			// with the same key.
			byte[] decoded = cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/",0));
			interstitial.setAdUnitId(new String(decoded));
        // Create ad request.
	        AdRequest.Builder builder = new AdRequest.Builder();
	        AdRequest adRequest = builder.build();
	         
	        // Begin loading your interstitial.
	        interstitial.loadAd(adRequest);
        }catch (Exception e) {
			e.printStackTrace();
		}
		
		listView = findViewById(R.id.listView1);
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		// Final so the click listener can read it; row order and click lookup both follow this
		// array.
		final Phrase[] phrases = {
				new Phrase("1\t", "Dare to speak\t", "Beranilah berbicara\t"),
				new Phrase("2\t", "Stealing is bad attitude\t", "Mencuri adalah kebiasaan buruk\t"),
				new Phrase("3\t", "Who take my money?\t", "Siapa yang mengambil uang saya\t"),
				new Phrase("4\t", "I don’t know at all\t", "Saya tidak tahu sama sekali\t"),
				new Phrase("5\t", "Don’t lie to me\t", " Jangan bohong sama saya\t"),
				new Phrase("6\t", "Please forgive me\t", "Maafin saya ya!\t"),
				new Phrase("7\t", "She is not here\t", "Dia tidak disini\t"),
				new Phrase("8\t", "What time is it?\t", " Sekarang jam berapa?\t"),
				new Phrase("9\t", "It’s 10 o’clock\t", "Sekarang jam 10\t"),
				new Phrase("10\t", "the homework is so difficult\t", "PR nya susah banget\t"),
				new Phrase("11\t", "It was my fault\t", "Ini salah saya\t"),
				new Phrase("12\t", "I want to be a Teacher\t", "Saya mau jadi seorang guru\t"),
				new Phrase("13\t", "You are not alone\t", "Kamu tidak sendiri\t"),
				new Phrase("14\t", "Let’s go together!\t", "Mari kita pergi bareng-bareng\t"),
				new Phrase("15\t", "Let me know it\t", "Biarkan/izinkan aku mengetahuinya\t"),
				new Phrase("16\t", "I need your help\t", "Saya membutuhkan bantuanmu\t"),
				new Phrase("17\t", "I’m here\t", "Saya disini\t"),
				new Phrase("18\t", "Watch out!\t", "Awas!\t"),
				new Phrase("19\t", "Come back to your room\t", "Kembalilah ke kamarmu\t"),
				new Phrase("20\t", "Don’t be afraid!\t", "Jangan takut\t")
		};
		// Setup is asynchronous, so the UK locale and the half-speed rate of 0.5 are applied only
		// when onInit reports a non-error status.
		tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {

	        @Override

	        public void onInit(int status) {
	            // TTS is successfully initialized

	            if(status != TextToSpeech.ERROR){
	                tts.setLanguage(Locale.UK);
	                tts.setSpeechRate(0.5f);
	            }

	        }

	    });
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> adapter, View view, final int position, long arg) {
			
				// Position 0 is the header, with no phrase behind it; a tap on row "5" gives
				// position 5 and speaks phrases[4].
				if(position>0){
					String text=phrases[position-1].english.toString();
					// QUEUE_FLUSH stops any phrase still playing before the new one starts.
					tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
				}
			}
		});
		VocabularyAdapter adapter = new VocabularyAdapter(this, R.layout.list_item_row, phrases);
		ViewGroup headerilistview = (ViewGroup)getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);
		//---get the text view---
		TextView header = headerilistview.findViewById(R.id.judul);
	    header.setText("Hafalan 13");
		// Added before setAdapter, as older ListView versions require; every phrase row sits one
		// position lower because of it.
		listView.addHeaderView(headerilistview);
		listView.setAdapter(adapter);
		// A failure anywhere in the banner setup is printed, and the screen carries on without a
		// banner.
		try{
		LinearLayout content = findViewById(R.id.adView);
		AdView adView1 = new AdView(this);
		adView1.setAdSize(AdSize.BANNER);
		// The key is derived again from the same resource, so it equals the interstitial's key.
		MessageDigest digest = MessageDigest.getInstance("SHA-256");
		String text = getString(R.string.banner_id);
		byte[] bytes = text.getBytes("UTF-8");
		digest.update(bytes, 0, bytes.length);
		byte[] key = digest.digest();
		SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
		Cipher cipher = Cipher.getInstance("AES");
		cipher.init(Cipher.DECRYPT_MODE, skeySpec);
		// Default Base64 decoding (flag 0), then decryption into the banner's ad unit id.
		byte[] decoded = cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO",0));
		adView1.setAdUnitId(new String(decoded));

		AdRequest.Builder builder = new AdRequest.Builder();
		adView1.loadAd(builder.build());
		
		LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		// The banner takes the container's full width and its own height.
		content.addView(adView1, adParams);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		// Covers destruction before onCreate created the engine; stop ends speech before shutdown
		// frees the engine.
		if (tts != null) {
			tts.stop();
			tts.shutdown();
		}
		super.onDestroy();
	}
	
	
}
