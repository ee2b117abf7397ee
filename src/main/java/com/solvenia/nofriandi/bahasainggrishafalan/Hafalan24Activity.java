/*
 * Shows a memorization lesson of twenty everyday English phrases with Indonesian translations
 * under a "Hafalan 24" header. Tapping a row speaks its English text in British English at half
 * speed, and a banner ad is loaded below the list. onCreate does all setup in one pass: list,
 * speech engine, click handler, header and adapter, then banner decryption and loading. The speech
 * engine is the state shared by the init callback, the click handler and onDestroy. Back
 * navigation just finishes the screen.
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

public class Hafalan24Activity extends AppCompatActivity {

    /**
     * Assigned in onCreate and configured asynchronously in its init callback. The click handler
     * and onDestroy read it afterwards.
     */
    public TextToSpeech tts;
    public ListView listView;

    @Override
    public void onBackPressed() {
        
        AppHelper.handleBack();
        // AppHelper.handleBack runs before the activity finishes itself. super is not called, so
        // the default back handling is skipped.
        finish();
    }
    
    @Override
    protected void onDestroy() {
        // May be null if onCreate failed before creating the engine. Stopping before shutdown ends
        // any phrase still playing.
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
        
        listView = findViewById(R.id.listView1);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        
        // These entries carry only trailing tabs, and two translations offer alternatives
        // separated by a slash. The array order is what the click handler's position-1 lookup
        // depends on.
        final Phrase[] phrases = new Phrase[] {            
                new Phrase("1	","Don’t forget me	","Jangan lupakan saya	"    ),           
                new Phrase("2	","Just kidding	","Cuma becanda	"    ),          
                new Phrase("3	","Wherever you go	","Kemanapun kamu pergi	"    ),          
                new Phrase("4	","What day is today?	","Sekarang hari apa sih?	"    ),         
                new Phrase("5	","Do you still remember?	","Apa kamu masih ingat?	"    ),         
                new Phrase("6	","Tell me the truth	","Jujurlah padaku / katakan yg sebenarnya	"    ),        
                new Phrase("7	","Be careful!	","Hati hati ya!	"    ),    
                new Phrase("8	","Move a bit please!	","Tolong geser sedikit	"    ),         
                new Phrase("9	","Life is a gift	","Hidup adalah anugrah	"    ),         
                new Phrase("10	","Anybody home?	","Ada orang dirumah?	"    ),         
                new Phrase("11	","Will you be my friend?	","Kamu mau jadi teman saya gak?	"    ),          
                new Phrase("12	","I miss my parent at home	","Saya kangen orang tua dirumah	"    ),         
                new Phrase("13	","There is no one here	","Gak ada siapa-siapa disini	"    ),        
                new Phrase("14	","Is it yours?	"," Apakah ini punya kamu?	"    ),         
                new Phrase("15	","Don’t be late!	","Jangan telat ya!	"    ),         
                new Phrase("16	","I hate you	","Saya benci kamu	"    ),        
                new Phrase("17	","I’m happy you are here	"," Saya senang kamu disini	"    ),         
                new Phrase("18	","God always listen and understand you	","Allah SWT selalu mendengar dan mengerti kamu	"    ),          
                new Phrase("19	","She is like her mother	","Dia seperti ibunya	"    ),          
                new Phrase("20	","What’s wrong with you?	","Ada apa denganmu?	"    )          
        };
        
        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener(){
            @Override
            public void onInit(int status) {
                // Only a non-ERROR status applies British English at rate 0.5, half the normal
                // 1.0. After a failed init, the engine keeps its defaults.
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
                    // Position 0 is taken by the header, so tapping the fifth phrase row gives
                    // position 5 and reads phrases[4]. QUEUE_FLUSH replaces any phrase still
                    // speaking.
                    final String toSpeak = phrases[position-1].english.toString();
                    tts.speak(toSpeak,TextToSpeech.QUEUE_FLUSH,null);
                }
            }
        });
        
        VocabularyAdapter adapter =
                new VocabularyAdapter(this,R.layout.list_item_row, phrases);

        ViewGroup headerView = (ViewGroup)getLayoutInflater().inflate(
                R.layout.listview_header_hafalan, listView, false);
        ((TextView)headerView.findViewById(R.id.judul)).setText("Hafalan 24");        
        // The header must be added before setAdapter, because older ListView versions refuse a
        // header added after an adapter.
        listView.addHeaderView(headerView);
        listView.setAdapter(adapter);
        
        
        try{
            LinearLayout layout = findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            
            // The ad unit id is stored encrypted with a key derived from banner_id.
            String adInfo = getString(R.string.banner_id);
            // The key is the SHA-256 digest of the banner_id resource's UTF-8 bytes, giving 32
            // bytes for AES. Editing that resource breaks decryption of the ciphertext below.
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            byte[] key = adInfo.getBytes("UTF-8");
            sha.update(key, 0, key.length);
            key = sha.digest();
            SecretKey secret = new SecretKeySpec(key, "AES");
            // Uses AES with the provider's default mode and padding. doFinal throws on a wrong key
            // or damaged input, and that failure lands in the catch below.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secret);
            byte[] data = Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT);
            data = cipher.doFinal(data);
            // The plaintext bytes are turned into the unit id string with the platform default
            // charset.
            adView.setAdUnitId(new String(data));
            

            AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
            AdRequest adRequest = adRequestBuilder.build();
            adView.loadAd(adRequest);
            // The banner joins the layout only if every prior step worked. Any exception is
            // printed, and the screen continues without an ad.
            layout.addView(adView, new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));             
        }catch( Exception ex){
            ex.printStackTrace();
        }       
    }
}
