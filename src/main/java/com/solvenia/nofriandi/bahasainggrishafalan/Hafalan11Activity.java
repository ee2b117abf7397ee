/*
 * Shows the "Hafalan 11" screen: twenty English phrases with Indonesian translations in a list,
 * each spoken aloud when tapped, with a banner ad placed below the list and an interstitial ad
 * handled on back press. onCreate first builds and starts loading the interstitial, then sets up
 * the list, speech engine, click listener, header and adapter, and finally the banner. Both ad
 * unit ids are decrypted with the same key, derived from one string resource, from two different
 * Base64 strings. The interstitial is shared between onCreate and onBackPressed, and tts between
 * onCreate, the click listener and onDestroy.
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

import app.lesson.Hafalan11AdListener;
import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

public class Hafalan11Activity extends AppCompatActivity {

	/**
	 * Set in onCreate and not used after it returns.
	 */
	public ListView listView;
	/**
	 * Null before onCreate; spoken through by the click listener and released in onDestroy.
	 */
	public TextToSpeech tts;
	/**
	 * Created and loaded in onCreate; onBackPressed decides from its loaded state whether to show
	 * it or close the screen.
	 */
	public InterstitialAd interstitial;
	/**
	 * super.onBackPressed is never called, so the screen closes only through finish in the else
	 * branch or through whatever the listener does with this activity.
	 */
	@Override
	public void onBackPressed() {
	    AppHelper.handleBack();
	    //kalau sudah diklik tombol backnya, tampilkan lagi iklaninya
	    if (interstitial.isLoaded()) {
	        // The activity is not finished here, so it stays open behind the ad.
	        interstitial.show();
	        // The listener is given this activity and is attached after show has been called.
	        interstitial.setAdListener(new Hafalan11AdListener(this));
	    } else {
	        // No loaded ad, whether still loading or failed, means the screen closes at once.
	        finish();
	    }
	    
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hafalan);
		 
        // Constructed outside the try, so the field is never null even when the id setup below
        // throws.
        interstitial = new InterstitialAd(this);
        // Any failure in key derivation, decryption or the load call is only printed; the list
        // setup after this block still runs.
        try{
	        // the ad unit id is decrypted with a key derived from the banner_id resource
	        MessageDigest digest = MessageDigest.getInstance("SHA-256");
			String text = getString(R.string.banner_id);
			byte[] bytes = text.getBytes("UTF-8");
			digest.update(bytes, 0, bytes.length);
			// The 32-byte SHA-256 digest becomes a 256-bit AES key.
			byte[] key = digest.digest();
			SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.DECRYPT_MODE, skeySpec);
			// This Base64 string differs from the banner's, so the interstitial and the banner get
			// separate ad unit ids from the same key.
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
		// Final because the anonymous click listener reads it; rows and click lookups both follow
		// this array's order.
		final Phrase[] phrases = {
				new Phrase("1.\t", "Help yourself!\t", "Bantu diri anda sendiri\t"),
				new Phrase("2.\t", "Absolutely!\t", "Tentu saja!\t"),
				new Phrase("3.\t", "What have you been doing?\t", "Apa yang telah anda lakukan?\t"),
				new Phrase("4.\t", "Nothing much\t", "Bukan apa-apa\t"),
				new Phrase("5.\t", "What’s on your mind?\t", "Apa yang anda pikirkan?\t"),
				new Phrase("6.\t", "I was just thinking\t", "Saya hanya sedang berpikir\t"),
				new Phrase("7.\t", "I was just daydreaming\t", "Saya hanya sedang melamun\t"),
				new Phrase("8.\t", "It’s none of your business\t", "Bukan urusan anda\t"),
				new Phrase("9.\t", "Is that so?\t", "Hanya itu?\t"),
				new Phrase("10.\t", "How come?\t", "Bagaimana bisa?\t"),
				new Phrase("11.\t", "I want to see them!\t", "\tAku ingin melihat mereka!\t"),
				new Phrase("12.\t", "What's not to like?\t", "\tApa yang tidak disukai?\t"),
				new Phrase("13.\t", "So, just how exactly\t", "\tJadi, bagaimana tepatnya\t"),
				new Phrase("14.\t", "Yes, I suppose it is.\t", "\tYa, saya kira begitu.\t"),
				new Phrase("15.\t", "I'm not sure.\t", "\tSaya tidak yakin.\t"),
				new Phrase("16.\t", "I feel it, too!\t", "\tSaya merasakannya juga!\t"),
				new Phrase("17.\t", "Good luck!\t", "\tSemoga berhasil!\t"),
				new Phrase("18.\t", "Let's move on.\t", "\tMari kita lanjutkan.\t"),
				new Phrase("19.\t", "We have a plan.\t", "\tKami punya rencana.\t"),
				new Phrase("20.\t", "I think you're right\t", "\tSaya pikir kamu benar\t")
		};
		// Engine setup finishes asynchronously, so the UK locale and 0.5 rate, half the normal
		// speed, are set only after a non-error init status.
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
			
				// The header occupies position 0 and carries no phrase; a tap on row "10." arrives
				// as position 10 and reads phrases[9].
				if(position>0){
					String text=phrases[position-1].english.toString();
					// QUEUE_FLUSH interrupts any phrase still playing.
					tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
				}
			}
		});
		VocabularyAdapter adapter = new VocabularyAdapter(this, R.layout.list_item_row, phrases);
		ViewGroup headerilistview = (ViewGroup)getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);
		//---get the text view---
		TextView header = headerilistview.findViewById(R.id.judul);
	    header.setText("Hafalan 11");
		// Added before setAdapter, as older ListView versions require; it pushes each phrase row
		// one position down.
		listView.addHeaderView(headerilistview);
		listView.setAdapter(adapter);
		// Failures in the banner setup are printed and skipped, leaving the list usable with no
		// banner.
		try{
		LinearLayout content = findViewById(R.id.adView);
		AdView adView1 = new AdView(this);
		adView1.setAdSize(AdSize.BANNER);
		// The same key is derived again from the same resource, so it matches the one used for the
		// interstitial.
		MessageDigest digest = MessageDigest.getInstance("SHA-256");
		String text = getString(R.string.banner_id);
		byte[] bytes = text.getBytes("UTF-8");
		digest.update(bytes, 0, bytes.length);
		byte[] key = digest.digest();
		SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
		Cipher cipher = Cipher.getInstance("AES");
		cipher.init(Cipher.DECRYPT_MODE, skeySpec);
		// Flag 0 means default Base64 decoding; this blob yields the banner's ad unit id.
		byte[] decoded = cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO",0));
		adView1.setAdUnitId(new String(decoded));

		AdRequest.Builder builder = new AdRequest.Builder();
		adView1.loadAd(builder.build());
		
		LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
		// Full width, with height wrapped to the banner.
		content.addView(adView1, adParams);
		}catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		// Guards against destruction before onCreate created the engine; stop halts speech before
		// shutdown frees the engine.
		if (tts != null) {
			tts.stop();
			tts.shutdown();
		}
		super.onDestroy();
	}
	
	
}
