/*
 * Lists ten English phrases for body movements, each with an Indonesian meaning, and speaks the
 * English phrase when its row is tapped. onCreate first starts loading an interstitial ad, then
 * builds the phrase list, text-to-speech engine, click handler and header, and finally a banner
 * ad. Both ad unit ids are AES-decrypted with a key hashed from the banner_id resource. The
 * interstitial field is shared with onBackPressed, which shows the ad if it has loaded and
 * otherwise finishes at once. onDestroy releases the engine.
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

import app.lesson.Hafalan55FinishAction;
import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

public class Hafalan55Activity extends AppCompatActivity {
	public ListView listView;
    public TextToSpeech speech;
    /**
     * This field is created outside the try in onCreate, so it exists even when loading could not
     * be started, and isLoaded then stays false.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hafalan);
      //interstitial
      		interstitialAd = new InterstitialAd(this);
      		// Loading begins before the list is built, giving the ad the longest time to be ready
      		// for a back press. Any exception is printed and leaves the ad unloaded.
      		try{
      	        // The name aside, this is the banner_id resource, whose SHA-256 digest becomes the
      	        // 32-byte AES key.
      	        String INTERSTICIAL_ID = getString(R.string.banner_id);
      	      MessageDigest sha = MessageDigest.getInstance("SHA-256");
      	      byte[] idBytes = INTERSTICIAL_ID.getBytes("UTF-8");
      	      sha.update(idBytes, 0, idBytes.length);
      	        byte[] key = sha.digest();
      	        SecretKeySpec skeySpec = new SecretKeySpec(key,"AES");
      	        final Cipher cipher= Cipher.getInstance("AES");
      	        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
      	        byte[] decoded = Base64.decode("SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/", 0); 
      	        // The same variable now holds the decrypted interstitial unit id.
      	        INTERSTICIAL_ID = new String(cipher.doFinal(decoded));
      	        
      	        interstitialAd.setAdUnitId(INTERSTICIAL_ID);
      	        // Create ad request.
      	        AdRequest request = new AdRequest.Builder().build();

      	        // Begin loading your interstitial.
      	        interstitialAd.loadAd(request);
      		}catch(Exception e){
      			e.printStackTrace();
      		}
        // Single choice mode lets only one row be marked at a time.
        listView=findViewById(R.id.listView1);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Each entry is number, English phrase and Indonesian meaning. The order must follow the
        // displayed rows, since taps index this array by position minus one.
        final Phrase[] phrases = {
        		new Phrase("\t1\t",	"\tNot your head\t",	"\tAnggukan kepala anda\t"),
        		new Phrase("\t2\t",	"\tShake your head\t",	"\tGelenggkan kepala anda\t"),
        		new Phrase("\t3\t",	"\tRoll your eyes\t",	"\tPutarkan mata anda\t"),
        		new Phrase("\t4\t",	"\tBlink your eyes\t",	"\tKedipkan mata anda\t"),
        		new Phrase("\t5\t",	"\tCross your arms\t",	"\tSilangkan lengan anda\t"),
        		new Phrase("\t6\t",	"\tStick out your tongue\t",	"\tJulurkan lidah anda\t"),
        		new Phrase("\t7\t",	"\tShrug your shoulders\t",	"\tAngkat bahu anda\t"),
        		new Phrase("\t8\t",	"\tRaise your eyebrows\t",	"\tNaikan alis anda\t"),
        		new Phrase("\t9\t",	"\tTurn your head\t",	"\tPutar kepala anda\t"),
        		new Phrase("\t10\t",	"\tGive the thumbs up/down\t",	"\tBerikan jempol ke atas/ke bawah\t"),
        		
        };
        
        // The engine reports readiness through the callback, so configuration waits for it.
        speech= new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int arg0) {
                if (arg0!=TextToSpeech.ERROR) {
                    speech.setLanguage(Locale.UK);
                    // 0.5 halves the normal rate of 1.0.
                    speech.setSpeechRate((float) 0.50);
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int which, long arg3) {
            	// Position 0 is the header and is skipped. Position 10, the last row, reads
            	// phrases[9], "Give the thumbs up/down".
            	if(which>0){
            		final String texttospeak = phrases[which-1].english.toString();
            		// QUEUE_FLUSH cancels any phrase still playing, so each tap starts fresh.
            		speech.speak(texttospeak, TextToSpeech.QUEUE_FLUSH, null);
            	}
            }
      });
        VocabularyAdapter adapter = new VocabularyAdapter( this, R.layout.list_item_row, phrases);
        // The header is inflated with the list as parent for its layout parameters, but attach is
        // false.
        ViewGroup header = (ViewGroup)getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView,false);
        TextView judul = header.findViewById(R.id.judul);
        judul.setText("Kosakata gerakan-gerakan tubuh dalam bahasa Inggris");
        // The header is added before setAdapter, as older platform versions require. It pushes
        // every phrase row down one position.
        listView.addHeaderView(header);
        listView.setAdapter( adapter );
        
      //banner Admob
		try{
		    // The whole banner setup shares one try, so any failing step is printed and the banner
		    // is simply absent. The interstitial, set up separately, is unaffected.
		    LinearLayout layout;
			final AdView mAdMobAdView;
			layout = findViewById(R.id.adView);
	        mAdMobAdView = new AdView(this);
	        mAdMobAdView.setAdSize(AdSize.BANNER);
	        // The key is the SHA-256 digest of the same resource used for the interstitial key.
	        String BANNER_ID = getString(R.string.banner_id);
	        MessageDigest sha = MessageDigest.getInstance("SHA-256");
	        byte[] bannerBytes = BANNER_ID.getBytes("UTF-8");
	        sha.update(bannerBytes, 0, bannerBytes.length);
            byte[] key = sha.digest();
            SecretKeySpec skeySpec = new SecretKeySpec(key,"AES");
            final Cipher cipher= Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            // Only this ciphertext differs from the interstitial's; the key is identical.
            byte[] decoded = Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", 0); 
	        String UNIT_ID = new String(cipher.doFinal(decoded));
	        mAdMobAdView.setAdUnitId(UNIT_ID);
			AdRequest request = new AdRequest.Builder().build();
	        mAdMobAdView.loadAd(request);
	        // The banner is added at full width and wrap-content height.
	        layout.addView(mAdMobAdView, new LinearLayout.LayoutParams (LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		}catch(Exception e){
			e.printStackTrace();
		}
    }

	@Override
	public void onBackPressed() {
		// handleBack runs on both branches.
		AppHelper.handleBack();
		// isLoaded is false while loading, after a failed load, or when the setup threw, and the
		// screen then closes immediately.
		if (interstitialAd.isLoaded()) {
    		interstitialAd.show();
    		// finish is not called here. The listener, which is handed this activity, is attached
    		// after show and is left to respond to the ad's events.
    		interstitialAd.setAdListener(new Hafalan55FinishAction(this));
    	}else{
    		finish();
    	}
	}

	@Override
	protected void onDestroy() {
		if (speech != null) {
			// shutdown releases the engine only if it was created. super.onDestroy runs after it.
			speech.shutdown();
		}
		super.onDestroy();
	}
}
