/*
 * Shows one memorization lesson: twenty English phrases with Indonesian translations under a
 * titled header, where tapping a row reads its English text aloud through text-to-speech, with a
 * banner ad below the list. onCreate builds everything in one pass. It fills the list, starts the
 * speech engine asynchronously and wires a click handler that maps a row position back to the
 * phrase array. It then decrypts the banner's ad unit id and loads the ad. The speech engine is
 * the state shared across callbacks: the init callback configures it, the click handler uses it
 * and onDestroy releases it.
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
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

public class Hafalan22Activity extends AppCompatActivity {

    /**
     * Created in onCreate and given its language and rate only from inside its own init callback,
     * so it can exist before those settings are applied.
     */
    public TextToSpeech tts;
    public ListView listView;

    @Override
    protected void onDestroy() {
        // Null when onCreate never reached the engine's creation, for example if an earlier layout
        // lookup threw. stop halts any phrase in progress before shutdown releases the engine.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        
        // AppHelper.handleBack runs first, and then the activity finishes directly instead of
        // calling super, so the default back handling is not used.
        AppHelper.handleBack();
        finish();
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hafalan);
        
        listView = findViewById(R.id.listView1);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        
        // The array order is the row order that the click handler relies on. The numbers and texts
        // keep their surrounding tab characters exactly as written.
        final Phrase[] phrases = new Phrase[] {
            new Phrase("1	","	He was strong	","	Dia kuat	"),
            new Phrase("2	","	I'll go back in	","	Aku akan kembali	"),
            new Phrase("3	","	No, I mean …	","	Tidak. Maksudku ….	"),
            new Phrase("4	","	I'm waiting for the signal, Dad	","	Aku menunggu tandamu, ayah	"),
            new Phrase("5	","	Never mind!	","	sudahlah!	"),
            new Phrase("6	","	I know you're	","	saya tahu kamu	"),
            new Phrase("7	","	Mom, we're ready to leave	","	Ibu, Kami siap pergi	"), 
            new Phrase("8	","	Come on, Leo	","	Ayo, Leo	"),           
            new Phrase("9	","	That's all right	","	Tidak apa-apa	"), 
            new Phrase("10	","	The moon is full	","	Bulan purnama	"),    
            new Phrase("11	","	Bye, Dad!!	","	Sampai jumpa, Ayah !!	"),
            new Phrase("12	","	One for you	","	Satu untuk mu	"),
            new Phrase("13	","	Okay!! That's enough!!	","	Oke!! Cukup!!	"),
            new Phrase("14	","	Your way isn't safe	","	Jalanmu tidak aman	"),
            new Phrase("15	","	They can handle it	","	Mereka bisa mengatasinya	"),
            new Phrase("16	","	We can do it	","	Kita bisa melakukannya	"),
            new Phrase("17	","	I'm still in charge	","	Saya masih bertanggung jawab	"),
            new Phrase("18	","	for you two	","	Kalian berdua	"),
            new Phrase("19	","	Just tell me what to do	","	Katakan saja apa yang harus saya lakukan	"),
            new Phrase("20	","	What do I do?	","	Apa yang saya lakukan?	")         
        };
        
        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener(){
            @Override
            public void onInit(int status) {
                // Any status other than ERROR counts as ready. British English at half the normal
                // rate of 1.0 is set only then, so a failed init leaves the engine without these
                // settings.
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
                    // The header shifts every list position by one: tapping the first phrase row
                    // gives position 1, which reads phrases[0]. QUEUE_FLUSH drops a phrase still
                    // being spoken, so only the latest tap is heard.
                    final String toSpeak = phrases[position-1].english.toString();
                    tts.speak(toSpeak,TextToSpeech.QUEUE_FLUSH,null);
                }
            }
        });
        
        VocabularyAdapter adapter =
                new VocabularyAdapter(this,R.layout.list_item_row, phrases);

        ViewGroup headerView = (ViewGroup)getLayoutInflater().inflate(
                R.layout.listview_header_hafalan, listView, false);
        ((TextView)headerView.findViewById(R.id.judul)).setText("Hafalan 22");        
        // The header is added before setAdapter, because on older platform versions ListView
        // rejects a header view added after an adapter is set.
        listView.addHeaderView(headerView);
        listView.setAdapter(adapter);


        // Load an ad into the banner view.
        try{
            LinearLayout layout = findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);

            // The ad unit id is stored encrypted with a key derived from banner_id.
            String adInfo = getString(R.string.banner_id);
            // The AES key is the 32-byte SHA-256 digest of the UTF-8 bytes of the banner_id string
            // resource. Changing that resource changes the key, and the ciphertext below would
            // then fail to decrypt.
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            byte[] key = adInfo.getBytes("UTF-8");
            sha.update(key, 0, key.length);
            key = sha.digest();
            SecretKey secret = new SecretKeySpec(key, "AES");
            // Uses the provider's default AES mode and padding. The Base64 text is decoded to raw
            // bytes and decrypted in a single doFinal call, and the result becomes the ad unit id
            // through the platform default charset.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secret);
            byte[] data = Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT);
            data = cipher.doFinal(data);
            adView.setAdUnitId(new String(data));            

            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            AdRequest adRequest = adRequestBuilder.build();
            adView.loadAd(adRequest);
            // The banner is attached only after every earlier step succeeds, so any exception
            // leaves the adView container empty. The exception is only printed, and the list and
            // speech keep working.
            layout.addView(adView, new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));             
        }catch(Exception ex){
            ex.printStackTrace();
        }               
    }
}
