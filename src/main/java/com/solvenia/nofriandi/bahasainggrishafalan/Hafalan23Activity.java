/*
 * Shows a memorization lesson of twenty English phrases with Indonesian translations and speaks a
 * tapped phrase aloud. It carries two ads: a banner under the list and an interstitial offered
 * when the user leaves. onCreate first requests the interstitial, then builds the list, the speech
 * engine and the click handler, and loads the banner last. Both ad unit ids are decrypted the same
 * way, from different Base64 ciphertexts, with one AES key hashed from the banner_id resource.
 * Back navigation depends on the interstitial created in onCreate: a loaded ad is shown and handed
 * a Hafalan23Callback, and otherwise the activity finishes at once.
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

import app.lesson.Hafalan23Callback;
import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

public class Hafalan23Activity extends AppCompatActivity {

    public TextToSpeech tts;
    /**
     * Created before the decryption block, so it is not null after onCreate even when that block
     * throws. In that case no unit id is set, no ad is requested and isLoaded stays false, which
     * sends back navigation straight to finish.
     */
    public InterstitialAd interstitialAd;
    public ListView listView;

    @Override
    public void onBackPressed() {
        
        AppHelper.handleBack();
        // Only the not-loaded branch finishes here. When the ad is shown, the activity stays open,
        // and the listener built with this activity is attached right after show is called.
        if (interstitialAd.isLoaded()){
            interstitialAd.show();
            interstitialAd.setAdListener(new Hafalan23Callback(this));
        }else{
            finish();
        }        
    }
    
    @Override
    protected void onDestroy() {
        // Guards against the engine never having been created. stop cuts off current speech, and
        // then shutdown releases the engine.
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
        
        interstitialAd = new InterstitialAd(this);
        try{            
            // The ad unit id is stored encrypted with a key derived from banner_id.
            String adInfo = getString(R.string.banner_id);
            // SHA-256 of the banner_id resource's UTF-8 bytes gives 32 bytes, used as an AES-256
            // key with the provider's default AES mode and padding. The same key serves both ads,
            // so the resource and both ciphertexts must change together.
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            byte[] key = adInfo.getBytes("UTF-8");
            sha.update(key, 0, key.length);
            key = sha.digest();
            SecretKey secret = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secret);
            byte[] data = Base64.decode("SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/", Base64.DEFAULT);
            data = cipher.doFinal(data);
            // The decrypted bytes become the unit id through the platform default charset. A wrong
            // key or ciphertext throws in doFinal, which skips both this assignment and the load
            // request.
            interstitialAd.setAdUnitId(new String(data));
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);            
        }catch( Exception ex){
            ex.printStackTrace();
        }
        
        listView = findViewById(R.id.listView1);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        
        // Row order here is the order the click handler indexes, with list position 1 mapping to
        // index 0. The entries keep their tab characters as written.
        final Phrase[] phrases = new Phrase[] {            
                new Phrase("	1	","	I did not see that coming	","	aku tidak melihatnya datang	"    ),
                new Phrase("	2	","	Finally	","	Akhirnya	"    ),
                new Phrase("	3	","	Yes, it is.	","	Ya itu.	"    ),
                new Phrase("	4	","	I've seen it.	","	Aku telah melihatnya.	"    ),
                new Phrase("	5	","	That's where I'm going.	","	Itu tujuan saya.	"    ),
                new Phrase("	6	","	Hey, do you have a minute?	","	Hei, apa kamu punya waktu sebentar?	"    ),
                new Phrase("	7	","	Leave this to me.	","	Serahkan ini padaku.	"    ),
                new Phrase("	8	","	Get back here now!!	","	Kembali ke sini sekarang !!	"    ),
                new Phrase("	9	","	now what?	","	sekarang apa?	"    ),
                new Phrase("	10	","	You're really heavy.	","	Kamu sangat berat.	"    ),
                new Phrase("	11	","	Look at that	","	Lihat itu	"    ),
                new Phrase("	12	","	Stay away!!	","	Menjauh !!	"    ),
                new Phrase("	13	","	So, what do we do?	","	Jadi apa yang kita lakukan?	"    ),
                new Phrase("	14	","	You're good at this	","	Anda pandai dalam hal ini	"    ),
                new Phrase("	15	","	Yeah, that's yours.	","	Ya, itu milikmu.	"    ),
                new Phrase("	16	","	Okay, I'm moving it	","	Oke, saya memindahkannya	"    ),
                new Phrase("	17	","	Yeah, I noticed!!	","	Ya, saya perhatikan !!	"    ),
                new Phrase("	18	","	Once upon a time	","	Pada suatu ketika	"    ),
                new Phrase("	19	","	So easy to remember!!	","	Sangat mudah diingat !!	"    ),
                new Phrase("	20	","	she went out anyway.	","	dia tetap pergi.	"    )
        };
        
        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener(){
            @Override
            public void onInit(int status) {
                // Language and rate are applied only when init did not report ERROR. A rate of 0.5
                // is half the normal speed.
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
                    // The header is position 0, so tapping the third phrase row gives position 3
                    // and speaks phrases[2]. QUEUE_FLUSH drops anything still being spoken.
                    final String toSpeak = phrases[position-1].english.toString();
                    tts.speak(toSpeak,TextToSpeech.QUEUE_FLUSH,null);
                }
            }
        });
        
        VocabularyAdapter adapter =
                new VocabularyAdapter(this,R.layout.list_item_row, phrases);

        ViewGroup headerView = (ViewGroup)getLayoutInflater().inflate(
        		R.layout.listview_header_hafalan, listView, false);
        ((TextView)headerView.findViewById(R.id.judul)).setText("Hafalan 23");        
        // Added before the adapter is set, which is the order older ListView versions require for
        // header views.
        listView.addHeaderView(headerView);
        listView.setAdapter(adapter);

        // Load an ad into the banner view.
        try{
            LinearLayout layout = findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);

            // Repeats the interstitial block's key derivation with its own digest and cipher
            // instances. Only the ciphertext differs, and here it decrypts to the banner's unit
            // id.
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
            // Added only after every step above succeeds. Any exception leaves the container
            // without a banner and is merely printed.
            layout.addView(adView, new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));             
        }catch(Exception ex){
            ex.printStackTrace();
        }        
    }
}
