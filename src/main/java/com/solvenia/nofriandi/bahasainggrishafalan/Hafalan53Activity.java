/*
 * Lists eleven English phrases built on "come", each with an Indonesian meaning, and speaks the
 * English phrase when its row is tapped. onCreate first starts loading an interstitial ad, then
 * sets up the phrase list, text-to-speech engine, click handler and header, and finally a banner
 * ad. Both ad unit ids are AES-decrypted with a key hashed from the same string resource. The
 * interstitial field links onCreate to onBackPressed: leaving the screen shows the ad if it has
 * loaded, and otherwise closes the activity at once. onDestroy releases the speech engine.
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

import app.lesson.Hafalan53FinishAction;
import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

public class Hafalan53Activity extends AppCompatActivity {
	public ListView listView;
    public TextToSpeech speech;
    /**
     * This field is assigned in onCreate outside the try, so it is non-null afterwards even when
     * its unit id could not be set.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hafalan);
      //interstitial
      		interstitialAd = new InterstitialAd(this);
      		// Loading starts at the top of onCreate, so the ad has the whole visit to load before
      		// a back press can ask for it. Any exception here is printed, and the ad then never
      		// reports itself loaded.
      		try{
      	        // Despite the variable name, the key material is the banner_id resource. Its
      	        // SHA-256 digest becomes a 32-byte AES key, the same key the banner setup derives
      	        // below.
      	        String INTERSTICIAL_ID = getString(R.string.banner_id);
      	      MessageDigest sha = MessageDigest.getInstance("SHA-256");
      	      byte[] idBytes = INTERSTICIAL_ID.getBytes("UTF-8");
      	      sha.update(idBytes, 0, idBytes.length);
      	        byte[] key = sha.digest();
      	        SecretKeySpec skeySpec = new SecretKeySpec(key,"AES");
      	        final Cipher cipher= Cipher.getInstance("AES");
      	        cipher.init(Cipher.DECRYPT_MODE, skeySpec);
      	        byte[] decoded = Base64.decode("SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/", 0); 
      	        // The variable is reused: from here on it holds the decrypted interstitial unit
      	        // id, not the resource text.
      	        INTERSTICIAL_ID = new String(cipher.doFinal(decoded));
      	        
      	        interstitialAd.setAdUnitId(INTERSTICIAL_ID);
      	        // Create ad request.
      	        AdRequest request = new AdRequest.Builder().build();

      	        // Begin loading your interstitial.
      	        interstitialAd.loadAd(request);
      		}catch(Exception e){
      			e.printStackTrace();
      		}
        listView=findViewById(R.id.listView1);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // The row order must match this array, because the click handler indexes it by row
        // position minus one.
        final Phrase[] phrases = {
        		new Phrase("\t1\t",	"\tCome up\t",	"\tMaju\t"),
        		new Phrase("\t2\t",	"\tCome across\t",	"\tMenemukan\t"),
        		new Phrase("\t3\t",	"\tCome apart\t",	"\tHancur\t"),
        		new Phrase("\t4\t",	"\tCome back\t",	"\tKembali\t"),
        		new Phrase("\t5\t",	"\tCome down\t",	"\tTurun\t"),
        		new Phrase("\t6\t",	"\tCome from\t",	"\tBerasal dari\t"),
        		new Phrase("\t7\t",	"\tCome rough\t",	"\tDatang dengan kasar\t"),
        		new Phrase("\t8\t",	"\tCome out\t",	"\tKeluar\t"),
        		new Phrase("\t9\t",	"\tCome into\t",	"\tMasuk\t"),
        		new Phrase("\t10\t",	"\tCome in\t",	"\tMasuk\t"),
        		new Phrase("\t11\t",	"\tCome by\t",	"\tMampir\t"),
        };
        
        // Language and rate can only be applied once the engine reports its init status, so they
        // are set in the callback.
        speech= new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int arg0) {
                if (arg0!=TextToSpeech.ERROR) {
                    speech.setLanguage(Locale.UK);
                    // Half the normal speech rate of 1.0.
                    speech.setSpeechRate((float) 0.50);
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int which, long arg3) {
            	// The header at position 0 is ignored. The last row, position 11, reads
            	// phrases[10], "Come by".
            	if(which>0){
            		final String texttospeak = phrases[which-1].english.toString();
            		// QUEUE_FLUSH interrupts any phrase still playing, so only the latest tap is
            		// heard.
            		speech.speak(texttospeak, TextToSpeech.QUEUE_FLUSH, null);
            	}
            }
      });
        VocabularyAdapter adapter = new VocabularyAdapter( this, R.layout.list_item_row, phrases);
        ViewGroup header = (ViewGroup)getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView,false);
        TextView judul = header.findViewById(R.id.judul);
        judul.setText("11 frasa penting \"Come\" yang perlu anda ketahui");
        // The header is added before setAdapter, as older platform versions require. It is also
        // what offsets item positions by one.
        listView.addHeaderView(header);
        listView.setAdapter( adapter );
        
      //banner Admob
		try{
		    // A failure anywhere in this block is printed and leaves the screen without a banner.
		    // It does not touch the interstitial, which was set up in its own try.
		    LinearLayout layout;
			final AdView mAdMobAdView;
			layout = findViewById(R.id.adView);
	        mAdMobAdView = new AdView(this);
	        mAdMobAdView.setAdSize(AdSize.BANNER);
	        // The key is again the SHA-256 digest of banner_id. Only the ciphertext differs from
	        // the interstitial's.
	        String BANNER_ID = getString(R.string.banner_id);
	        MessageDigest sha = MessageDigest.getInstance("SHA-256");
	        byte[] bannerBytes = BANNER_ID.getBytes("UTF-8");
	        sha.update(bannerBytes, 0, bannerBytes.length);
            byte[] key = sha.digest();
            SecretKeySpec skeySpec = new SecretKeySpec(key,"AES");
            final Cipher cipher= Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            byte[] decoded = Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", 0); 
	        String UNIT_ID = new String(cipher.doFinal(decoded));
	        mAdMobAdView.setAdUnitId(UNIT_ID);
			AdRequest request = new AdRequest.Builder().build();
	        mAdMobAdView.loadAd(request);
	        // The banner fills the container's width at its natural height.
	        layout.addView(mAdMobAdView, new LinearLayout.LayoutParams (LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		}catch(Exception e){
			e.printStackTrace();
		}
    }

	@Override
	protected void onDestroy() {
		if (speech != null) {
			// The engine is shut down only if it was created, and this happens before
			// super.onDestroy.
			speech.shutdown();
		}
		super.onDestroy();
	}

	@Override
	public void onBackPressed() {
		// handleBack runs first on both paths below.
		AppHelper.handleBack();
		// isLoaded is false while the ad is still loading, after a failed load, or when the unit
		// id setup threw. In each of those cases the screen closes straight away.
		if (interstitialAd.isLoaded()) {
    		// finish is not called on this path. The listener, which is given this activity, is
    		// attached right after show and is left to react to the ad's events.
    		interstitialAd.show();
    		interstitialAd.setAdListener(new Hafalan53FinishAction(this));
    	}else{
    		finish();
    	}
	}
}
