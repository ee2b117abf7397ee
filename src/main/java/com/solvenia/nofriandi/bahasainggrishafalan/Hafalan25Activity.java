/*
 * Shows a memorization lesson of twenty English phrases with Indonesian translations, numbered
 * "1." to "20.", and speaks a tapped phrase aloud. Alongside the lesson it loads a banner and
 * requests an interstitial ad. onCreate requests the interstitial before building the list, speech
 * engine and click handler, and loads the banner last. Both ad unit ids are AES-decrypted from
 * different Base64 ciphertexts with a key hashed from the banner_id resource. On back navigation,
 * a loaded interstitial is shown with a Hafalan25Callback as its listener, and otherwise the
 * activity finishes immediately.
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
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import app.lesson.Hafalan25Callback;
import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

public class Hafalan25Activity extends AppCompatActivity {

    public TextToSpeech tts;
    /**
     * Constructed before the try block, so it exists even if decryption fails. In that case it
     * never gets a unit id or a load request and never reports loaded.
     */
    public InterstitialAd interstitialAd;
    public ListView listView;

    @Override
    public void onBackPressed() {
        
        AppHelper.handleBack();
        // Only the not-loaded branch finishes here. After show, the activity stays open, and the
        // listener built with this activity is set right after the ad is displayed.
        if(interstitialAd.isLoaded()){
            interstitialAd.show();
            interstitialAd.setAdListener(new Hafalan25Callback(this));
        }else{
            finish();
        }        
    }
    
    @Override
    protected void onDestroy() {
        // Null only if onCreate never reached the engine's creation. stop ends current speech, and
        // then shutdown frees the engine.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hafalan);
        
        // Created ahead of the try so onBackPressed always finds an instance to query.
        interstitialAd = new InterstitialAd(this);
        try{            
            // The ad unit id is stored encrypted with a key derived from banner_id.
            String adInfo = getString(R.string.banner_id);
            // SHA-256 over the banner_id resource's UTF-8 bytes yields a 32-byte AES key, used
            // with the provider's default AES mode and padding. The banner block below derives the
            // same key, so the resource and both ciphertexts must stay in step.
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            byte[] key = adInfo.getBytes("UTF-8");
            sha.update(key, 0, key.length);
            key = sha.digest();
            SecretKey secret = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secret);
            byte[] data = Base64.decode("SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/", Base64.DEFAULT);
            data = cipher.doFinal(data);
            // The decrypted bytes are read as a string in the platform default charset. A failure
            // in doFinal skips this assignment and the load request together.
            interstitialAd.setAdUnitId(new String(data));
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);            
        }catch( Exception ex){
            ex.printStackTrace();
        }
        
        listView = findViewById(R.id.listView1);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        
        // Row order here defines the click mapping, with list position 1 mapping to index 0. The
        // numbers include a trailing dot, and the texts keep their tabs.
        final Phrase[] phrases = new Phrase[] {            
                new Phrase("1.	","	Really?	","	Benarkah?	"    ),
                new Phrase("2.	","	See? She's listening	","	Lihat? Dia mendengarkan	"    ),
                new Phrase("3.	","	tell us a story	","	ceritakan pada kami	"    ),
                new Phrase("4.	","	Okay. Can I borrow that?	","	Baik. Bisakah saya meminjam itu?	"    ),
                new Phrase("5.	","	A long time ago	","	dahulu kala	"    ),
                new Phrase("6.	","	So she was happy	","	Jadi dia senang	"    ),
                new Phrase("7.	","	And one day	","	Dan suatu hari	"    ),
                new Phrase("8.	","	Just like that?	","	Seperti itu?	"    ),
                new Phrase("9.	","	I get it	","	saya mengerti	"    ),
                new Phrase("10.	","	All right, everyone	","	Baiklah, semuanya	"    ),
                new Phrase("11.	","	I'm a person, like you	","	Saya seorang manusia, seperti Anda	"    ),
                new Phrase("12.	","	Quiet!!	","	Diam!!	"    ),
                new Phrase("13.	","	I'm not supposed to be out here	","	Aku seharusnya tidak di sini	"    ),
                new Phrase("14.	","	Wow. You are really strong	","	Wow. Kamu sangat kuat	"    ),
                new Phrase("15.	","	Hey!! No!! It's mine	","	Hei!! Tidak!! Ini milikku	"    ),
                new Phrase("16.	","	please wait a moment	","	tolong tunggu sebentar	"    ),
                new Phrase("17.	","	I can fix it!!	","	Saya bisa memperbaikinya!!	"    ),
                new Phrase("18.	","	Make some for me	","	Buatkan beberapa untukku	"    ),
                new Phrase("19.	","	You do this a lot	","	Anda sering melakukan ini	"    ),
                new Phrase("20.	","	I concur	","	Saya setuju	"    )          
        };
        
        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener(){
            @Override
            public void onInit(int status) {
                // Settings are applied only when init did not report ERROR. Rate 0.5 is half the
                // normal 1.0.
                if(status != TextToSpeech.ERROR)
                {
                    tts.setLanguage( Locale.UK);
                    tts.setSpeechRate((float)0.5);
                }                
            }
        });
        
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                    int position, long arg3) {
                
                // Position 0 is the header view
                if (position > 0)
                {
                    // The header holds position 0, so tapping the second phrase row gives position
                    // 2 and speaks phrases[1]. QUEUE_FLUSH interrupts any phrase still speaking.
                    final String toSpeak = phrases[position-1].english.toString();
                    tts.speak(toSpeak,TextToSpeech.QUEUE_FLUSH,null);
                }
            }
        });
        
        VocabularyAdapter adapter =
                new VocabularyAdapter(this,R.layout.list_item_row, phrases);

        ViewGroup headerView = (ViewGroup)getLayoutInflater().inflate(
                R.layout.listview_header_hafalan, listView, false);
        ((TextView)headerView.findViewById(R.id.judul)).setText("Hafalan 25");        
        // Added before setAdapter, the order older ListView versions require for header views.
        listView.addHeaderView(headerView);
        listView.setAdapter(adapter);


		// Load an ad into the banner view.
		try{
			LinearLayout rootLayout = findViewById(R.id.adView);
			AdView adView = new AdView(this);
			adView.setAdSize(AdSize.BANNER);

			// Same key derivation as the interstitial block, using fresh digest and cipher
			// instances. This ciphertext is the banner's.
			String adInfo = getString(R.string.banner_id);
			MessageDigest sha = MessageDigest.getInstance("SHA-256");
			byte[] key = adInfo.getBytes("UTF-8");
			sha.update(key, 0, key.length);
			key = sha.digest();
			SecretKey secret = new SecretKeySpec(key, "AES");
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.DECRYPT_MODE, secret);
			byte[] data = Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT);
			data = cipher.doFinal(data);
			adView.setAdUnitId(new String(data));

			AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
			AdRequest adRequest = adRequestBuilder.build();
			adView.loadAd(adRequest);
			// The banner is attached only after every step succeeds, so any exception leaves the
			// container empty and is just printed.
			rootLayout.addView(adView,  new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		}catch(Exception ex){
			ex.printStackTrace();
		}
    }
}
