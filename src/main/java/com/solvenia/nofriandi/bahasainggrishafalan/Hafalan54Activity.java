/*
 * Lists seven English expressions said in anger, each with an Indonesian translation, and speaks
 * the chosen expression aloud. onCreate builds the array and starts a UK English text-to-speech
 * engine at half speed. It then maps list taps to array entries past a header row and attaches a
 * banner ad whose unit id is AES-decrypted at runtime. A back press calls AppHelper.handleBack and
 * finishes the screen, and onDestroy shuts the engine down.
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

public class Hafalan54Activity extends AppCompatActivity {
	public ListView listView;
    public TextToSpeech speech;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hafalan);
        listView=findViewById(R.id.listView1);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // These entries are whole sentences rather than single words. The English field,
        // punctuation and trailing tab included, is exactly what the engine is asked to speak.
        final Phrase[] phrases = {
        		new Phrase("1.\t",	"Damn it!\t",	"sial\t"),
        		new Phrase("2.\t",	"Goddamn !\t",	"Sialan\t"),
        		new Phrase("3.\t",	"Keep your nose out of my business !\t",	"Jauhkan batang hidungmu\t"),
        		new Phrase("4.\t",	"Go away! I want to be left alone !\t",	"Pergi jauh ! tinggalkan aku sendirian\t"),
        		new Phrase("5.\t",	"Keep your mouth out of my business !\t",	"Jaga mulutmu\t"),
        		new Phrase("6.\t",	"Do you Wanna die? (wanna die?)\t",	"Kamu mau mati? (mau mati?)\t"),
        		new Phrase("7.\t",	"Shut up! , and go away!\t",	"Diam! Dan pergi!\t"),
        };
        
        // Engine setup completes asynchronously, so language and rate are applied in the callback.
        speech= new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int arg0) {
                // The UK locale and 0.5 rate (half of normal) take effect only when init did not
                // return ERROR.
                if (arg0!=TextToSpeech.ERROR) {
                    speech.setLanguage(Locale.UK);
                    speech.setSpeechRate((float) 0.50);
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int which, long arg3) {
            	// Position 0 is the header. Tapping position 7, for example, reads phrases[6],
            	// "Shut up! , and go away!".
            	if(which>0){
            		final String texttospeak = phrases[which-1].english.toString();
            		// QUEUE_FLUSH stops any expression still being spoken before starting the new
            		// one.
            		speech.speak(texttospeak, TextToSpeech.QUEUE_FLUSH, null);
            	}
            }
      });
        VocabularyAdapter adapter = new VocabularyAdapter( this, R.layout.list_item_row, phrases);
        // The header is inflated against the list for its layout parameters but is not attached
        // here.
        ViewGroup header = (ViewGroup)getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView,false);
        TextView judul = header.findViewById(R.id.judul);
        judul.setText("Ungkapan yang sering dilontarkan seseorang ketika marah");
        // The header is added before setAdapter, which older platform versions require. It offsets
        // every item position by one.
        listView.addHeaderView(header);
        listView.setAdapter( adapter );
        
      //banner Admob
		try{
		    // Any exception in the banner setup is printed, and the screen then shows no banner.
		    LinearLayout layout;
			final AdView mAdMobAdView;
			layout = findViewById(R.id.adView);
	        mAdMobAdView = new AdView(this);
	        mAdMobAdView.setAdSize(AdSize.BANNER);
	        // The SHA-256 digest of the banner_id resource (32 bytes) serves as the AES key.
	        String BANNER_ID = getString(R.string.banner_id);
	        MessageDigest sha = MessageDigest.getInstance("SHA-256");
	        byte[] bannerBytes = BANNER_ID.getBytes("UTF-8");
	        sha.update(bannerBytes, 0, bannerBytes.length);
            byte[] key = sha.digest();
            SecretKeySpec skeySpec = new SecretKeySpec(key,"AES");
            final Cipher cipher= Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            // The unit id is decrypted from this Base64 ciphertext; flag 0 selects default
            // decoding.
            byte[] decoded = Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", 0); 
	        String UNIT_ID = new String(cipher.doFinal(decoded));
	        mAdMobAdView.setAdUnitId(UNIT_ID);
			AdRequest request = new AdRequest.Builder().build();
	        mAdMobAdView.loadAd(request);
	        // The banner is added at full width and natural height.
	        layout.addView(mAdMobAdView, new LinearLayout.LayoutParams (LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		}catch(Exception e){
			e.printStackTrace();
		}
    }

	@Override
	public void onBackPressed() {
		AppHelper.handleBack();
		// handleBack runs before the activity finishes.
		finish();
	}

	@Override
	protected void onDestroy() {
		if (speech != null) {
			// shutdown releases the engine if onCreate got as far as creating it.
			speech.shutdown();
		}
		super.onDestroy();
	}
}
