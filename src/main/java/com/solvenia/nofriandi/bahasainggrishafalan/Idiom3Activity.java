/*
 * Lists ten English idioms with Indonesian meanings, reads a tapped idiom aloud in UK English, and
 * shows a banner and an interstitial ad. onCreate decrypts both ad unit IDs, builds the phrase
 * array behind a header row and hooks taps to the tts engine it creates. Back presses show the
 * interstitial loaded by onCreate if it is ready, and onDestroy stops and frees the speech engine.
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
import app.lesson.Idiom3ExitListener;
import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

public class Idiom3Activity extends AppCompatActivity {
	public ListView listView;
	public InterstitialAd interstitial;
	public TextToSpeech tts;
	
	@Override
	public void onBackPressed() {
		// AppHelper.handleBack is called unconditionally before the ad check.
		AppHelper.handleBack();
        // A ready interstitial is shown and finishing is left to what happens after it; otherwise
        // the else branch finishes immediately.
        if (interstitial.isLoaded()) {
            interstitial.show();
            // set action ketika iklan ditutup
            interstitial.setAdListener(new Idiom3ExitListener(Idiom3Activity.this));
        
        } else {
        	// A new load is requested only when onCreate got as far as setting the ad unit ID;
        	// finish runs either way.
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
        
        // Key derivation: SHA-256 over the UTF-8 bytes of R.string.banner_id gives a 32-byte AES
        // key; any exception skips both setAdUnitId and loadAd.
        try
    	{
    		MessageDigest digest = MessageDigest.getInstance("SHA-256");
        	byte[] bytes = getString(R.string.banner_id).getBytes("UTF-8");
        	digest.update(bytes, 0, bytes.length);
        	byte[] key = digest.digest();

        	SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
        	// Plain "AES" leaves mode and padding to the provider default, which must match how
        	// the Base64 ciphertext was made.
        	Cipher cipher = Cipher.getInstance("AES");
        	cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
    		
            interstitial.setAdUnitId(new String(cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/", Base64.DEFAULT))));
            
            loadAd();
            
    	}
    	catch (Exception e) { e.printStackTrace(); }
        
        listView = findViewById(R.id.listView1);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        
         
         // Slot 10 is filled with empty strings after the ten idioms; every other field ends in a
         // tab.
         Phrase[] phrases=new Phrase[11];
         phrases[0]=new Phrase("1.\t","Can’t make heads or tails of\t","Tidak bisa memahami sesuatu karena membingungkan dan tidak logis\t");
         phrases[1]=new Phrase("2.\t","Catch one’s eyes\t","Menarik perhatian seseorang\t");
         phrases[2]=new Phrase("3.\t","Caught between two stools\t","Saat seseorang merasa kesulitan memilih 2 alternatif\t");
         phrases[3]=new Phrase("4.\t","Cross your finger\t","Tanda sebuah keberuntungan\t");
         phrases[4]=new Phrase("5.\t","Cry over spilt milk\t","Mengutuki hal yang sudah berlalu\t");
         phrases[5]=new Phrase("6.\t","Curiosity killed the cat\t","Rasa ingin tahu berlebihan dapat membuatmu terjebak di situasi tak menyenangkan\t");
         phrases[6]=new Phrase("7.\t","Cut it out!\t","Berhenti melakukan sesuatu\t");
         phrases[7]=new Phrase("8.\t","Dead wood\t","Orang atau barang yang tidak lagi berguna\t");
         phrases[8]=new Phrase("9.\t","Don’t count your chickens until they hatch\t","Jangan mengasumsikan sesuatu akan terjadi sebelum benar-benar terjadi\t");
         phrases[9]=new Phrase("10.\t","Don’t pull all your eggs in one basket\t","Jangan meletakkan seluruh sumber dayamu di satu tempat\t");
         
         phrases[10]=new Phrase("","","");
         
         // The listener sets locale and rate on the tts field once init reports anything but
         // ERROR.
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

        	    	// Taps on the header at position 0 are ignored; position 1 maps to phrases[0]
        	    	// and speaks "Can’t make heads or tails of" with its trailing tab, flushing
        	    	// earlier speech.
        	    	if(position>0)
        	    	{
	        			String toSpeak = phrases[position - 1].english.toString();
	        			tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
        	    	}

        	    }
        	});
         
         	VocabularyAdapter adapter=new VocabularyAdapter(this,R.layout.list_item_row_idiom,phrases);
			// Inflating with listView as parent but attachToRoot false gives the header list
			// layout params without attaching it; addHeaderView then puts it at position 0.
			final ViewGroup header=(ViewGroup) getLayoutInflater().inflate(R.layout.listview_header_idiom, listView, false);
			listView.addHeaderView(header);
         	listView.setAdapter(adapter);
         	 
         	// ====== banner ====== //
 	   try
    	{
 	    // The banner uses its own ciphertext with the same key and a plain AdRequest; a failure
 	    // here only leaves the banner out.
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
    
    /**
     * Loads the interstitial with the request from AdRequestFactory, using the ad unit ID set in
     * onCreate.
     */
    public void loadAd() {
		AdRequest ls = AdRequestFactory.create();
		interstitial.loadAd(ls);
	}

	@Override
	protected void onDestroy() {
		// tts may still be null if onCreate stopped before creating it, so it is checked before
		// stopping and shutting it down.
		if (tts != null) {
			tts.stop();
			tts.shutdown();
		}
		super.onDestroy();
	}
}
