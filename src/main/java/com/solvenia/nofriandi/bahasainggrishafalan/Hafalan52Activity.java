/*
 * Shows 21 English words for "awesome", each with an Indonesian meaning, and reads a word aloud
 * when its row is tapped. onCreate builds the phrase array, starts a text-to-speech engine, ties
 * the click handler to both, adds a titled header row, and then attaches a banner ad whose unit id
 * is decrypted at runtime. The engine is kept in a field so that onDestroy can stop and release
 * it.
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

public class Hafalan52Activity extends AppCompatActivity {
	public ListView listView;
    public TextToSpeech speech;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hafalan);
        listView=findViewById(R.id.listView1);
        // Single choice mode keeps at most one row marked as selected.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Each entry holds a number, the English word and its Indonesian meaning. The array is
        // final so the anonymous click listener can capture it. Its order must match the row
        // order, because the handler indexes it by row position.
        final Phrase[] phrases = {
        		new Phrase("\t1\t",	"\tAstonishing\t",	"\tMengherankan\t"),
        		new Phrase("\t2\t",	"\tbeautiful\t",	"\tCantik\t"),
        		new Phrase("\t3\t",	"\tBreathtaking\t",	"\tMenarik hati\t"),
        		new Phrase("\t4\t",	"\tBrilliant\t",	"\tCerdas\t"),
        		new Phrase("\t5\t",	"\tClever\t",	"\tPintar\t"),
        		new Phrase("\t6\t",	"\tCool\t",	"\tBagus\t"),
        		new Phrase("\t7\t",	"\tDazzling\t",	"\tMempesona\t"),
        		new Phrase("\t8\t",	"\texcellent\t",	"\tLuar biasa\t"),
        		new Phrase("\t9\t",	"\tExceptional\t",	"\tLain dari yang lain\t"),
        		new Phrase("\t10\t",	"\tFabulous\t",	"\tMenakjubkan\t"),
        		new Phrase("\t11\t",	"\tFantastic\t",	"\tFantastik\t"),
        		new Phrase("\t12\t",	"\tImpressive\t",	"\tMengesankan\t"),
        		new Phrase("\t13\t",	"\tIncredible\t",	"\tLuar biasa\t"),
        		new Phrase("\t14\t",	"\tIngenious\t",	"\tMenarik\t"),
        		new Phrase("\t15\t",	"\tMagnificent\t",	"\tIndah\t"),
        		new Phrase("\t16\t",	"\tMarvelous\t",	"\tMenakjubkan\t"),
        		new Phrase("\t17\t",	"\tOutstanding\t",	"\tSangat baik\t"),
        		new Phrase("\t18\t",	"\tOverwhelming\t",	"\tLuar biasa\t"),
        		new Phrase("\t19\t",	"\tRemarkable\t",	"\tLuar biasa\t"),
        		new Phrase("\t20\t",	"\tSpectacular\t",	"\tSpektakuler\t"),
        		new Phrase("\t21\t",	"\tSuperb\t",	"\tLuar biasa\t"),
        		
        };
        
        // The engine initialises asynchronously, so language and rate are set in the callback. The
        // application context is passed rather than the activity itself.
        speech= new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int arg0) {
                // Any status other than ERROR counts as ready. On ERROR the engine keeps its
                // default language and rate.
                if (arg0!=TextToSpeech.ERROR) {
                    speech.setLanguage(Locale.UK);
                    // A rate of 0.5 is half the normal rate of 1.0.
                    speech.setSpeechRate((float) 0.50);
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int which, long arg3) {
            	// Position 0 is the header row, so tapping it speaks nothing. Every other row sits
            	// one past its array index: tapping the first word row gives which = 1 and reads
            	// phrases[0], "Astonishing".
            	if(which>0){
            		final String texttospeak = phrases[which-1].english.toString();
            		// QUEUE_FLUSH drops anything still being spoken or queued, so a new tap cuts
            		// off the previous word.
            		speech.speak(texttospeak, TextToSpeech.QUEUE_FLUSH, null);
            	}
            }
      });
        VocabularyAdapter adapter = new VocabularyAdapter( this, R.layout.list_item_row, phrases);
        // Passing the list as parent with attach set to false gives the header the list's layout
        // parameters without adding it yet. addHeaderView does the attaching.
        ViewGroup header = (ViewGroup)getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView,false);
        TextView judul = header.findViewById(R.id.judul);
        judul.setText("Cara lain untuk mengatakan \"Awesome (Mengagumkan)\"");
        // The header is added before setAdapter, an order that older platform versions require. It
        // also shifts every data row down one position.
        listView.addHeaderView(header);
        listView.setAdapter( adapter );
        
      //banner Admob
		try{
		    // The banner setup runs inside one try. A failure in any step (missing algorithm,
		    // wrong key, bad padding, missing container) is printed, and the screen carries on
		    // without a banner.
		    LinearLayout layout;
			final AdView mAdMobAdView;
			layout = findViewById(R.id.adView);
	        mAdMobAdView = new AdView(this);
	        mAdMobAdView.setAdSize(AdSize.BANNER);
	        // The key comes from the banner_id string resource. Its SHA-256 digest is 32 bytes,
	        // which SecretKeySpec uses as an AES-256 key, so changing that resource changes the
	        // key and the decryption below then fails.
	        String BANNER_ID = getString(R.string.banner_id);
	        MessageDigest sha = MessageDigest.getInstance("SHA-256");
	        byte[] bannerBytes = BANNER_ID.getBytes("UTF-8");
	        sha.update(bannerBytes, 0, bannerBytes.length);
            byte[] key = sha.digest();
            SecretKeySpec skeySpec = new SecretKeySpec(key,"AES");
            final Cipher cipher= Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            // The ad unit id is kept as Base64-encoded AES ciphertext. Flag 0 is Base64.DEFAULT.
            byte[] decoded = Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", 0); 
	        // new String turns the decrypted bytes into the unit id using the platform default
	        // charset.
	        String UNIT_ID = new String(cipher.doFinal(decoded));
	        mAdMobAdView.setAdUnitId(UNIT_ID);
			AdRequest request = new AdRequest.Builder().build();
	        mAdMobAdView.loadAd(request);
	        // The banner spans the container's full width and takes only the height it needs. It
	        // is added after loading has started.
	        layout.addView(mAdMobAdView, new LinearLayout.LayoutParams (LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		}catch(Exception e){
			e.printStackTrace();
		}
    }

	@Override
	public void onBackPressed() {
		// handleBack is called before finish closes the screen directly.
		AppHelper.handleBack();
		finish();
	}

    @Override
    protected void onDestroy() {
        // speech is null only if the screen is destroyed before onCreate reached the engine's
        // construction.
        if (speech != null) {
            speech.stop();
            // stop halts any word still playing and shutdown releases the engine. Both happen
            // before super.onDestroy.
            speech.shutdown();
        }
        super.onDestroy();
    }
}
