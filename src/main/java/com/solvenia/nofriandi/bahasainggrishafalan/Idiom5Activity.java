/*
 * Presents ten English idioms and their Indonesian meanings, reads a tapped idiom aloud in UK
 * English, and runs a banner and an interstitial ad. onCreate derives both ad unit IDs through
 * SHA-256 and AES, builds the list behind a header row and connects taps to the tts engine.
 * onBackPressed shows the interstitial loaded during onCreate when it is ready, and onDestroy
 * shuts the speech engine down.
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
import app.lesson.Idiom5ExitAction;
import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

public class Idiom5Activity extends AppCompatActivity {
	public ListView listView;
	public TextToSpeech tts;
	public InterstitialAd interstitial;
	
	@Override
	public void onBackPressed() {
		AppHelper.handleBack();
        // A ready ad is shown and the Idiom5ExitAction listener attached; finishing is not done in
        // this branch.
        if (interstitial.isLoaded()) {
            interstitial.show();
            // set action ketika iklan ditutup
            interstitial.setAdListener(new Idiom5ExitAction(Idiom5Activity.this));
        
        } else {
        	// Without a ready ad the activity finishes, first asking for another load if an ad
        	// unit ID was assigned in onCreate.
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
        
        // The interstitial exists before this block, so a thrown exception leaves it without an ID
        // or load rather than null.
        try
    	{
    		// The key is the SHA-256 digest of R.string.banner_id in UTF-8, 32 bytes, so AES runs
    		// with a 256-bit key for both ad IDs.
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
        
         
         // Entries 0 to 9 are the idioms and entry 10 has empty strings; number, English and
         // meaning each end in a tab.
         Phrase[] phrases=new Phrase[11];
         phrases[0]=new Phrase("1.\t","Get your act together\t","Bersikaplah secara sopan\t");
         phrases[1]=new Phrase("2.\t","Give it a shot\t","Menyuruh seseorang untuk mencoba terlebih dahulu\t");
         phrases[2]=new Phrase("3.\t","Give someone a hand\t","Membantu seseorang\t");
         phrases[3]=new Phrase("4.\t","Give someone the cold shoulder\t","Mengacuhkan seseorang\t");
         phrases[4]=new Phrase("5.\t","Give the benefit of the doubt\t","Mempercayai pernyataan seseorang tanpa bukti\t");
         phrases[5]=new Phrase("6.\t","Golden handshake\t","Pesangon atau uang yang diberikan perusahaan pada karyawan yang telah pensiun\t");
         phrases[6]=new Phrase("7.\t","Grab a bite\t","Makan sesuatu\t");
         phrases[7]=new Phrase("8.\t","Have mixed feeling\t","Tidak yakin apa yang dirasakan\t");
         phrases[8]=new Phrase("9.\t","Hit the nail on the head\t","Melakukan atau mengatakan sesuatu dengan sangat tepat\t");
         phrases[9]=new Phrase("10.\t","Hit the sack / sheets\t","Tidur\t");
         
   
         phrases[10]=new Phrase("","","");
         
         // Once init reports a status other than ERROR, the callback sets the UK locale and 0.8
         // rate on the tts field.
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

        	    	// Position 0 is the header and does nothing; position 10 speaks phrases[9],
        	    	// "Hit the sack / sheets" with its tab, cutting off earlier speech.
        	    	if(position>0)
        	    	{
	        			String toSpeak = phrases[position - 1].english.toString();
	        			tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
        	    	}

        	    }
        	});
         
         	VocabularyAdapter adapter=new VocabularyAdapter(this,R.layout.list_item_row_idiom,phrases);
			// The header is inflated against listView without attaching, then added before
			// setAdapter as older Android versions require.
			final ViewGroup header=(ViewGroup) getLayoutInflater().inflate(R.layout.listview_header_idiom, listView, false);
			listView.addHeaderView(header);
         	listView.setAdapter(adapter);
         	 
         	// ====== banner ====== //
 	   try
    	{
 	    // The banner decrypts its own Base64 constant with the same key; any failure skips adding
 	    // it to the layout.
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
     * Loads the interstitial with AdRequestFactory's request, using the ad unit ID assigned in
     * onCreate.
     */
    public void loadAd() {
		AdRequest ls = AdRequestFactory.create();
		interstitial.loadAd(ls);
	}

	@Override
	protected void onDestroy() {
		// Speech is stopped and the engine released only if tts was created.
		if (tts != null) {
			tts.stop();
			tts.shutdown();
		}
		super.onDestroy();
	}
}
