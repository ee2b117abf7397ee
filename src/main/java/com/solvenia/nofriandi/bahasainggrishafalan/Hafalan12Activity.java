/*
 * Shows the "Hafalan 12" screen, a list of twenty casual English phrases with Indonesian
 * translations that speaks each tapped phrase aloud, with a banner ad added below the list.
 * onCreate builds the list, phrase array, speech engine, click listener, header and adapter in
 * that order, then sets up the banner. The tts field links onCreate, the click listener and
 * onDestroy. Back press closes the screen directly.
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

import androidx.appcompat.app.AppCompatActivity;

import java.security.MessageDigest;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

public class Hafalan12Activity extends AppCompatActivity {

	/**
	 * Assigned in onCreate and used only there.
	 */
	public ListView listView;
	/**
	 * Null until onCreate; used by the click listener and released in onDestroy.
	 */
	public TextToSpeech tts;
	
	@Override
	public void onBackPressed() {
	    // Runs before finish, while the activity still exists; finish closes the screen without
	    // calling super.onBackPressed.
	    AppHelper.handleBack();
	    finish();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hafalan);
		listView = findViewById(R.id.listView1);
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		// Final so the click listener can read it; row labels here carry no period after the
		// number, and rows follow the array order.
		final Phrase[] phrases = {
				new Phrase("1\t", "Use your head!\t", "mikir dong!\t"),
				new Phrase("2\t", "I have another friend\t", "saya punya temen lagi\t"),
				new Phrase("3\t", "I'm chilling out at home\t", "saya lagi nyantai di rumah\t"),
				new Phrase("4\t", "Who's gonna drive you?\t", "siapa yang mau anterin kamu ntar?\t"),
				new Phrase("5\t", "It's not my thing\t", "ini bukan saya banget\t"),
				new Phrase("6\t", "You'II pay the price\t", "kamu bakal tanggung akibatnya\t"),
				new Phrase("7\t", "Are you coming with me?\t", "kamu mau ikut ga ama saya?\t"),
				new Phrase("8\t", "How come?\t", "kok bisa?\t"),
				new Phrase("9\t", "It's my bad\t", "ini salah saya\t"),
				new Phrase("10\t", "I can't believe my eyes\t", "saya tidak bisa mempercayainya (sumpah saya heran banget)\t"),
				new Phrase("11\t", "Impossible!\t", "\tMustahil!\t"),
				new Phrase("12\t", "All done!\t", "\tSemua selesai!\t"),
				new Phrase("13\t", "That's for you\t", "\tItu untukmu\t"),
				new Phrase("14\t", "All right. Here it goes\t", "\tBaiklah. Ini dia\t"),
				new Phrase("15\t", "We better get moving\t", "\tLebih baik kita bergerak\t"),
				new Phrase("16\t", "Get down!\t", "\tTurun!\t"),
				new Phrase("17\t", "Excellent choice\t", "\tPilihan luar biasa\t"),
				new Phrase("18\t", "calm down please\t", "\tharap tenang\t"),
				new Phrase("19\t", "I am hurrying!\t", "\tSaya sedang bergegas!\t"),
				new Phrase("20\t", "even if you won't\t", "\tbahkan jika Anda tidak mau\t")
		};
		// Created with the application context; since setup is asynchronous, language and rate are
		// set only after onInit gets a non-error status.
		tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {

	        @Override

	        public void onInit(int status) {
	            // TTS is successfully initialized

	            if(status != TextToSpeech.ERROR){
	                tts.setLanguage(Locale.UK);
	                // 0.5 plays speech at half the normal rate.
	                tts.setSpeechRate(0.5f);
	            }

	        }

	    });
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> adapter, View view, final int position, long arg) {
			
				// Position 0 belongs to the header, which has no phrase; a tap on row "20" arrives
				// as position 20 and speaks phrases[19].
				if(position>0){
					String text=phrases[position-1].english.toString();
					// QUEUE_FLUSH replaces whatever is still being spoken.
					tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
				}
			}
		});
		VocabularyAdapter adapter = new VocabularyAdapter(this, R.layout.list_item_row, phrases);
		ViewGroup headerilistview = (ViewGroup)getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);
		//---get the text view---
		TextView header = headerilistview.findViewById(R.id.judul);
	    header.setText("Hafalan 12");
		// Added before setAdapter, which older ListView versions need; it moves each phrase row
		// one position down.
		listView.addHeaderView(headerilistview);
		listView.setAdapter(adapter);
		// Any exception while building the banner is printed and swallowed, so the list keeps
		// working without it.
		try{
		LinearLayout content = findViewById(R.id.adView);
		AdView adView1 = new AdView(this);
		adView1.setAdSize(AdSize.BANNER);
		// the ad unit id is decrypted with a key derived from the banner_id resource
		MessageDigest digest = MessageDigest.getInstance("SHA-256");
		String text = getString(R.string.banner_id);
		byte[] bytes = text.getBytes("UTF-8");
		digest.update(bytes, 0, bytes.length);
		// The SHA-256 digest is always 32 bytes, giving a 256-bit AES key.
		byte[] key = digest.digest();
		SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
		Cipher cipher = Cipher.getInstance("AES");
		cipher.init(Cipher.DECRYPT_MODE, skeySpec);
		// Default Base64 decoding (flag 0), then decryption into the banner's ad unit id; an
		// exception here ends the banner setup.
		byte[] decoded = cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO",0));
		adView1.setAdUnitId(new String(decoded));

		AdRequest.Builder builder = new AdRequest.Builder();
		// The ad starts loading before the view is added to its container.
		adView1.loadAd(builder.build());
		
		LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		// The banner fills the container's width at its own height.
		content.addView(adView1, adParams);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		// Skips cleanup if onCreate never created the engine; stop cuts speech short before
		// shutdown frees the engine.
		if (tts != null) {
			tts.stop();
			tts.shutdown();
		}
		super.onDestroy();
	}
	
	
}
