/*
 * Displays ten English idioms with Indonesian meanings, speaks the tapped idiom in UK English, and
 * shows a banner and an interstitial ad. onCreate derives both ad unit IDs by AES-decrypting
 * Base64 constants with a key hashed from a string resource, then fills the list behind a header
 * and attaches the tap handler to the tts field. onBackPressed and onDestroy rely on the
 * interstitial and tts that onCreate created.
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
import app.lesson.Idiom4ExitAction;
import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

public class Idiom4Activity extends AppCompatActivity {
	public ListView listView;
	public TextToSpeech tts;
	public InterstitialAd interstitial;

	@Override
	public void onBackPressed() {
		AppHelper.handleBack();
        // If the interstitial is loaded it is shown with an Idiom4ExitAction listener and the
        // activity stays open here; otherwise it finishes right away.
        if (interstitial.isLoaded()) {
            interstitial.show();
            // set action ketika iklan ditutup
            interstitial.setAdListener(new Idiom4ExitAction(Idiom4Activity.this));
        
        } else {
        	// The reload is guarded so nothing is requested when no ad unit ID was ever assigned.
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
        
        // A failure anywhere in this block, including decryption, leaves the interstitial unloaded
        // but keeps the activity running.
        try
    	{
    		// Hashing R.string.banner_id with SHA-256 yields the 32-byte key for both ad IDs, so
    		// that resource must stay unchanged for them to decrypt.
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
        
         
         // Ten idioms at indexes 0 to 9 and a blank entry at index 10; texts carry a trailing tab.
         Phrase[] phrases=new Phrase[11];
         phrases[0]=new Phrase("1.\t","Draw a blank\t","Tidak bisa mengingat\t");
         phrases[1]=new Phrase("2.\t","Drop someone a line\t","Menulis untuk seseorang\t");
         phrases[2]=new Phrase("3.\t","Every cloud has a silver lining\t","Jadilah optimis, di setiap waktu sulit akan ada hari yang lebih baik\t");
         phrases[3]=new Phrase("4.\t","Explore all avenues\t","Mencoba setiap kemungkinan untuk mendapatkan hasil\t");
         phrases[4]=new Phrase("5.\t","Far cry from\t","Sangat berbeda dari\t");
         phrases[5]=new Phrase("6.\t","Feel a bit under the weather\t","Merasa sedikit tidak enak badan\t");
         phrases[6]=new Phrase("7.\t","Feel blue\t","Merasa sedih dan depresi\t");
         phrases[7]=new Phrase("8.\t","Get ducks in a row\t","Merapikan barang-barang sehingga terorganisir\t");
         phrases[8]=new Phrase("9.\t","Get the axe\t","Kehilangan pekerjaan\t");
         phrases[9]=new Phrase("10.\t","Get the show on the road\t","Menjalankan sebuah rencana melalui aksi\t");
         
   
         phrases[10]=new Phrase("","","");
         
         // Speech settings are applied only when init does not report ERROR; they target the same
         // tts field the click handler uses.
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

        	    	// The header shifts positions by one: position 7 speaks phrases[6], "Feel
        	    	// blue" plus a tab, and QUEUE_FLUSH replaces anything still playing.
        	    	if(position>0)
        	    	{
	        			String toSpeak = phrases[position - 1].english.toString();
	        			tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
        	    	}

        	    }
        	});
         
         	VocabularyAdapter adapter=new VocabularyAdapter(this,R.layout.list_item_row_idiom,phrases);
         	final ViewGroup header=(ViewGroup) getLayoutInflater().inflate(R.layout.listview_header_idiom, listView, false);
			// Adding the header before setAdapter keeps to the order older Android versions need.
			listView.addHeaderView(header);
         	listView.setAdapter(adapter);
         	 
         	// ====== banner ====== //
 	   try
    	{
 	    // Same key, different ciphertext for the banner; an exception just leaves the ad layout
 	    // empty.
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
     * Requests a new interstitial through AdRequestFactory; the ID set in onCreate must already be
     * present.
     */
    public void loadAd() {
		AdRequest ls = AdRequestFactory.create();
		interstitial.loadAd(ls);
	}

	@Override
	protected void onDestroy() {
		// Stops speech and releases the engine; the null check skips this if tts was never
		// created.
		if (tts != null) {
			tts.stop();
			tts.shutdown();
		}
		super.onDestroy();
	}
}
