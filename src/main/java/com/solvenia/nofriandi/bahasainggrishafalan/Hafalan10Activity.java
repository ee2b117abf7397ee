/*
 * Builds a phrase-memorization screen: a list of twenty English phrases with Indonesian
 * translations under a "Hafalan 10" header, with a banner ad placed in the layout below it.
 * onCreate does all the wiring in one pass, in this order: list, phrase array, text-to-speech
 * engine, click listener, header, adapter, banner. Tapping a row speaks its English text. The
 * phrase array is shared with the click listener, and the tts field is shared by onCreate, the
 * listener and onDestroy, which releases the engine.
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

public class Hafalan10Activity extends AppCompatActivity {

	/**
	 * Assigned in onCreate and used only there.
	 */
	public ListView listView;
	/**
	 * Null until onCreate runs; the click listener speaks through it and onDestroy releases it.
	 */
	public TextToSpeech tts;
	
	@Override
	protected void onDestroy() {
		// The null check covers a destroy that happens before onCreate has created the engine;
		// stop cuts off a phrase still playing before shutdown frees the engine.
		if (tts != null) {
			tts.stop();
			tts.shutdown();
		}
		super.onDestroy();
	}
	
	@Override
	public void onBackPressed() {
	    // Runs before finish, while the activity is still alive; super.onBackPressed is not
	    // called, so finish alone closes the screen.
	    AppHelper.handleBack();
	    finish();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hafalan);
		listView = findViewById(R.id.listView1);
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		// Final so the anonymous click listener can read it; the adapter and the listener index
		// the same array, so its order is the row order.
		final Phrase[] phrases = {
				new Phrase("1.\t", "What a pity!\t", "Sayangnya!\t"),
				new Phrase("2.\t", "Mark my words!\t", "Ingat kata-kata saya!\t"),
				new Phrase("3.\t", "What a relief!\t", "Sangat melegakan!\t"),
				new Phrase("4.\t", "Enjoy your meal\t", "Nikmatilah makanan anda\t"),
				new Phrase("5.\t", "It serves you right!\t", "Melayani anda dengan tepat!\t"),
				new Phrase("6.\t", "The more, the merrier!\t", "Semakin banyak semakin meriah!\t"),
				new Phrase("7.\t", "Boys will be boys!\t", "Anak laki-laki akan selalu jadi anak laki-laki\t"),
				new Phrase("8.\t", "Good job!/well done!\t", "Bagus sekali\t"),
				new Phrase("9.\t", "Just for fun!\t", "Hanya untuk senang-senang\t"),
				new Phrase("10.\t", "Try your best!\t", "Cobalah yang terbaik\t"),
				new Phrase("11.\t", "Don’t go yet\t", "Jangan pergi dulu\t"),
				new Phrase("12.\t", "Please go first. After you.\t", "Pergilah dahulu, saya menyusul.\t"),
				new Phrase("13.\t", "Thanks for letting me go first.\t", "Terimakasih telah mengijinkan saya pergi dulu.\t"),
				new Phrase("14.\t", "What a relief.\t", "Sangat melegakan.\t"),
				new Phrase("15.\t", "Bad luck!\t", "Sial!\t"),
				new Phrase("16.\t", "You’re a life saver.\t", "Anda adalah penyelamat hidup\t"),
				new Phrase("17.\t", "I know I can count on you\t", "Saya tahu saya bisa mengandalkan anda\t"),
				new Phrase("18.\t", "Anything else?\t", "Ada lagi?\t"),
				new Phrase("19.\t", "That’s a lie!\t", "Bohong!\t"),
				new Phrase("20.\t", "Do as I say.\t", "Lakukan seperti apa yang saya katakan.\t")
		};
		// Built from the application context rather than the activity; setup is asynchronous, so
		// language and rate are applied only when onInit reports a non-error status.
		tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {

	        @Override

	        public void onInit(int status) {
	            // TTS is successfully initialized

	            if(status != TextToSpeech.ERROR){
	                tts.setLanguage(Locale.UK);
	                // 0.5 is half the engine's normal speaking rate.
	                tts.setSpeechRate(0.5f);
	            }

	        }

	    });
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> adapter, View view, final int position, long arg) {
			
				// Position 0 is the header view, which has no phrase behind it, so it is ignored;
				// tapping row "3." gives position 3 and speaks phrases[2].
				if(position>0){
					String text=phrases[position-1].english.toString();
					// QUEUE_FLUSH drops any phrase still being spoken, so rapid taps play only the
					// latest one.
					tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
				}
			}
		});
		VocabularyAdapter adapter = new VocabularyAdapter(this, R.layout.list_item_row, phrases);
		ViewGroup headerilistview = (ViewGroup)getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);
		//---get the text view---
		TextView header = headerilistview.findViewById(R.id.judul);
	    header.setText("Hafalan 10");
		// Added before setAdapter, which older ListView versions require; the header shifts every
		// phrase row one position down, which the position-1 lookup above relies on.
		listView.addHeaderView(headerilistview);
		listView.setAdapter(adapter);
		// Any exception in the banner setup, from a missing container to a failed decryption, is
		// caught and printed, so the phrase list still works without an ad.
		try{
		LinearLayout content = findViewById(R.id.adView);
		AdView adView1 = new AdView(this);
		adView1.setAdSize(AdSize.BANNER);
		// the ad unit id is decrypted with a key derived from the banner_id resource
		MessageDigest digest = MessageDigest.getInstance("SHA-256");
		String text = getString(R.string.banner_id);
		byte[] bytes = text.getBytes("UTF-8");
		digest.update(bytes, 0, bytes.length);
		// SHA-256 always yields 32 bytes, so the key is a 256-bit AES key whatever the length of
		// the resource string.
		byte[] key = digest.digest();
		SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
		Cipher cipher = Cipher.getInstance("AES");
		cipher.init(Cipher.DECRYPT_MODE, skeySpec);
		// Flag 0 selects Base64 default decoding before the bytes are decrypted; an exception here
		// skips the rest of the banner setup.
		byte[] decoded = cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO",0));
		adView1.setAdUnitId(new String(decoded));

		AdRequest.Builder builder = new AdRequest.Builder();
		// Loading starts before the view is attached; the add to the container happens after.
		adView1.loadAd(builder.build());
		
		// The banner spans the container's width and takes the height of its own content.
		LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		content.addView(adView1, adParams);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
}
