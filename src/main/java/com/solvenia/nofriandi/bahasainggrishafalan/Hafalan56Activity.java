/*
 * Shows eleven English expressions for asking someone to wait, each with an Indonesian meaning,
 * and reads the English text aloud when its row is tapped. onCreate builds the phrase array,
 * starts a UK English text-to-speech engine at half speed, maps taps past a header row onto the
 * array, and attaches a banner ad whose unit id is AES-decrypted at runtime. A back press calls
 * AppHelper.handleBack and finishes. onDestroy stops any speech and releases the engine.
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

public class Hafalan56Activity extends AppCompatActivity {
	public ListView listView;
    public TextToSpeech speech;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hafalan);
        listView=findViewById(R.id.listView1);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        final Phrase[] phrases = {
        		new Phrase("\t1\t",	"\tDon\u2019t be so impatient  \t",	"\tJangan menjadi orang yang tidak sabar\t"),
        		new Phrase("\t2\t",	"\tYou\u2019ll just have to be patient\t",	"\tAnda hanya harus sabar\t"),
        		new Phrase("\t3\t",	"\tWe wish to apologize for the delay to..\t",	"\tKami mohon maaf atas tertundanya...\t"),
        		new Phrase("\t4\t",	"\tSteady on!\t",	"\tTenanglah\t"),
        		new Phrase("\t5\t",	"\tHang on a second. \t",	"\tTunggu sebentar\t"),
        		new Phrase("\t6\t",	"\tHalf a moment. \t",	"\tTunggu sebentar\t"),
        		new Phrase("\t7\t",	"\tOne moment, please! \t",	"\tMohon tunggu sebentar!\t"),
        		new Phrase("\t8\t",	"\tJust a moment!\t",	"\tSebentar\t"),
        		new Phrase("\t9\t",	"\tGive us a second!\t",	"\tBerikan kami waktu!\t"),
        		new Phrase("\t10\t",	"\tI\u2019ll be right with you\t",	"\tSaya akan pergi segera dengan Anda\t"),
        		new Phrase("\t11\t",	"\tWait and see\t",	"\tTunggu dan lihat\t"),
        };
        
        // Language and rate are set only from the init callback, once the engine has reported its
        // status.
        speech= new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int arg0) {
                // On ERROR the engine is left unconfigured. Any other status applies the UK locale
                // and a 0.5 rate, half of normal.
                if (arg0!=TextToSpeech.ERROR) {
                    speech.setLanguage(Locale.UK);
                    speech.setSpeechRate((float) 0.50);
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int which, long arg3) {
            	// The header takes position 0. Tapping position 4, for example, reads phrases[3],
            	// "Steady on!".
            	if(which>0){
            		final String texttospeak = phrases[which-1].english.toString();
            		// QUEUE_FLUSH drops anything queued or playing, so the newest tap is spoken at
            		// once.
            		speech.speak(texttospeak, TextToSpeech.QUEUE_FLUSH, null);
            	}
            }
      });
        VocabularyAdapter adapter = new VocabularyAdapter( this, R.layout.list_item_row, phrases);
        // The header is inflated against the list for layout parameters only; attach is false.
        ViewGroup header = (ViewGroup)getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView,false);
        TextView judul = header.findViewById(R.id.judul);
        judul.setText("\"Tunggu Sebentar...!\"");
        // The header is added before setAdapter, which older platform versions require. It offsets
        // rows by one.
        listView.addHeaderView(header);
        listView.setAdapter( adapter );
        
      //banner Admob
		try{
		    // Any exception in this block is printed, and the screen stays usable without a
		    // banner.
		    LinearLayout layout;
			final AdView mAdMobAdView;
			layout = findViewById(R.id.adView);
	        mAdMobAdView = new AdView(this);
	        mAdMobAdView.setAdSize(AdSize.BANNER);
	        // The AES key is the 32-byte SHA-256 digest of the banner_id resource.
	        String BANNER_ID = getString(R.string.banner_id);
	        MessageDigest sha = MessageDigest.getInstance("SHA-256");
	        byte[] bannerBytes = BANNER_ID.getBytes("UTF-8");
	        sha.update(bannerBytes, 0, bannerBytes.length);
            byte[] key = sha.digest();
            SecretKeySpec skeySpec = new SecretKeySpec(key,"AES");
            final Cipher cipher= Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            // Decoding this Base64 ciphertext and decrypting it yields the banner's unit id.
            byte[] decoded = Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", 0); 
	        String UNIT_ID = new String(cipher.doFinal(decoded));
	        mAdMobAdView.setAdUnitId(UNIT_ID);
			AdRequest request = new AdRequest.Builder().build();
	        mAdMobAdView.loadAd(request);
	        // The banner takes the container's full width and its own natural height.
	        layout.addView(mAdMobAdView, new LinearLayout.LayoutParams (LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		}catch(Exception e){
			e.printStackTrace();
		}
    }

	@Override
	public void onBackPressed() {
		// handleBack is called before the screen finishes.
		AppHelper.handleBack();
		finish();
	}

	@Override
	protected void onDestroy() {
		// The null check covers destruction before onCreate created the engine.
		if (speech != null) {
			speech.stop();
			// stop ends any expression still playing, then shutdown releases the engine before
			// super.onDestroy.
			speech.shutdown();
		}
		super.onDestroy();
	}
}
