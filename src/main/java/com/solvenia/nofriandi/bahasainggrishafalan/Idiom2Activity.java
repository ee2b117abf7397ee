/*
 * Shows ten English idioms with Indonesian meanings, speaks a tapped idiom in UK English through
 * TextToSpeech, and runs a banner ad and an interstitial ad. onCreate sets everything up in order:
 * it derives both ad unit IDs by AES-decrypting Base64 constants, fills the list behind a header
 * row, and wires taps to the shared tts field. onBackPressed uses the interstitial that onCreate
 * loaded, and onDestroy releases the speech engine.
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import androidx.appcompat.app.AppCompatActivity;

import java.security.MessageDigest;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.lesson.AdRequestFactory;
import app.lesson.Idiom2ExitListener;
import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

public class Idiom2Activity extends AppCompatActivity {
	public ListView listView;
	public InterstitialAd interstitial;
	public TextToSpeech tts;
	
	@Override
	public void onBackPressed() {
		
		AppHelper.handleBack();
        // When an interstitial is ready it is shown and the activity is not finished here; the
        // listener set right after it receives the ad's later events.
        if (interstitial.isLoaded()) {
            interstitial.show();
            // set action ketika iklan ditutup
            interstitial.setAdListener(new Idiom2ExitListener(Idiom2Activity.this));
        
        } else {
        	// With no ready ad the activity finishes at once; a new load is requested only if
        	// onCreate assigned an ad unit ID, which it skips when decryption throws.
        	if (interstitial.getAdUnitId() != null) {
        		loadAd();
        	}
        	finish();
        }
	
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    	
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hafalan);
        
        // ambil variabel interstitial ad
        interstitial = new InterstitialAd(this);
        
        // The interstitial is built before this block so onBackPressed can query it even if
        // decryption fails; an exception here leaves it without an ID and skips loadAd.
        try
    	{
    		// The AES key is the 32-byte SHA-256 digest of the UTF-8 bytes of R.string.banner_id,
    		// so editing that resource changes the key for both ad IDs below.
    		MessageDigest digest = MessageDigest.getInstance("SHA-256");
        	byte[] bytes = getString(R.string.banner_id).getBytes("UTF-8");
        	digest.update(bytes, 0, bytes.length);
        	byte[] key = digest.digest();

        	SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
        	Cipher cipher = Cipher.getInstance("AES");
        	cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
    		
            interstitial.setAdUnitId(new String(cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/", Base64.DEFAULT))));
            
            loadAd();
            
    	}
    	catch (Exception e) { e.printStackTrace(); }
        
        listView = findViewById(R.id.listView1);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        
         // Indexes 0 to 9 hold the idioms and index 10 holds empty strings; each number, English
         // and Indonesian text ends with a tab.
         Phrase[] phrases=new Phrase[11];
         phrases[0]=new Phrase("1.\t","Be in hot water\t","Berada dalam masalah\t");
         phrases[1]=new Phrase("2.\t","Be in the same boat\t","Berada di situasi yang sama\t");
         phrases[2]=new Phrase("3.\t","Be second to none\t","Jadilah yang terbaik\t");
         phrases[3]=new Phrase("4.\t","Beat around the bush\t","Menghindari topik pembicaraan, tidak secara langsung berbicara mengenai suatu isu\t");
         phrases[4]=new Phrase("5.\t","Beat one’s brains out\t","Mencoba dengan keras memahami sesuatu.\t");
         phrases[5]=new Phrase("6.\t","Bent out of shape\t","Khawatir berlebihan akan sesuatu\t");
         phrases[6]=new Phrase("7.\t","Bite off more than one can chew\t","Mengambil tanggung jawab lebih dari yang bisa ditanggung\t");
         phrases[7]=new Phrase("8.\t","Blessing in disguise\t","Hal baik yang tidak disadari sebelumnya\t");
         phrases[8]=new Phrase("9.\t","But a bug in his ear\t","Memberikan saran pada seseorang\t");
         phrases[9]=new Phrase("10.\t","Call it a day\t","Saatnya untuk berhenti\t");
         
         phrases[10]=new Phrase("","","");
         
         // The callback reads the tts field, so the UK locale and 0.8 speech rate apply to this
         // engine for any status other than ERROR.
         tts=new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
 			
 			@Override
 			public void onInit(int status) {
 				if(status!=TextToSpeech.ERROR)
 				{
 					tts.setLanguage(Locale.UK);
 					tts.setSpeechRate((float) 0.8);
 				}
 			}
 		});
         
         listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

             @Override
        	    public void onItemClick(AdapterView<?> parent, View view,
        	        int position, long id) {

        	    	// Position 0 is the header, so positions run one ahead of array indexes:
        	    	// tapping position 3 speaks phrases[2], "Be second to none" plus its tab, and
        	    	// QUEUE_FLUSH drops speech still queued.
        	    	if(position>0)
        	    	{
	        			String toSpeak = phrases[position - 1].english.toString();
	        			tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
        	    	}

        	    }
        	});
         
         	VocabularyAdapter adapter=new VocabularyAdapter(this,R.layout.list_item_row_idiom,phrases);
			final ViewGroup header=(ViewGroup) getLayoutInflater().inflate(R.layout.listview_header_idiom, listView, false);
			// The header is added before setAdapter, the order older Android versions require for
			// header views.
			listView.addHeaderView(header);
         	listView.setAdapter(adapter);
         	 
         	// ====== banner ====== //
 	   try
    	{
 	    // The banner ID comes from another Base64 constant decrypted with the same hashed key; if
 	    // any step throws, no banner is added to this layout.
 	    LinearLayout layout = findViewById(R.id.adView);
        AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
    	byte[] bytes = getString(R.string.banner_id).getBytes("UTF-8");
    	digest.update(bytes, 0, bytes.length);
    	byte[] key = digest.digest();

    	SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
    	Cipher cipher = Cipher.getInstance("AES");
    	cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
		
        adView.setAdUnitId(new String(cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO",Base64.DEFAULT))));

        // Create an ad request.
        AdRequest adRequest = new AdRequest.Builder().build();

        // Start loading the ad.
        adView.loadAd(adRequest);

        // Add the AdView to the view hierarchy.
        layout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    	}
    	catch (Exception e) { e.printStackTrace(); }
         	
    }
    
    public void loadAd() {
		AdRequest ls = AdRequestFactory.create();
		interstitial.loadAd(ls);
	}

	@Override
	protected void onDestroy() {
		// stop ends current speech and shutdown releases the engine; the null check covers
		// destruction before onCreate assigned tts.
		if (tts != null) {
			tts.stop();
			tts.shutdown();
		}
		super.onDestroy();
	}
}
