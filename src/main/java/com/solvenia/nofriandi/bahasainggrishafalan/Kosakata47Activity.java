/*
 * Shows 18 English words with their Indonesian meanings in a list and speaks the English word
 * aloud when its row is tapped. onCreate builds everything in order: an interstitial ad whose unit
 * id is decrypted from an embedded string, then the phrase array, the speech engine, the tap
 * listener, the adapter with a title header, and finally a banner ad placed in the adView
 * container. The phrase array is shared by the adapter and the tap listener. The textToSpeech
 * field is created in onCreate, read by the listener and released in onDestroy.
 */
package com.solvenia.nofriandi.bahasainggrishafalan;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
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
import javax.crypto.spec.SecretKeySpec;

import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

public class Kosakata47Activity extends AppCompatActivity {

    /**
     * Assigned in onCreate and still null before that, so onDestroy checks it before shutting it
     * down.
     */
    public TextToSpeech textToSpeech;

    /**
     * Only onCreate touches this field; it creates the ad and, when decryption succeeds, loads it.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void onBackPressed() {
        // AppHelper.handleBack() runs before finish() on every back press. The interstitial loaded in
        // onCreate is never shown from this screen.
        AppHelper.handleBack();
        finish();
    }

    @Override
    protected void onDestroy() {
        // The field is null when onCreate threw before the engine was built. shutdown() releases
        // the engine so it does not outlive the screen.
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }
    public ListView listView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because the findViewById calls below look up listView1 and
        // adView in it.
        setContentView(R.layout.activity_hafalan);

        // The ad is created outside the try, so the field is non-null even when decryption fails;
        // in that case it just gets no unit id and no load.
        interstitialAd = new InterstitialAd(this);
        try {
            // The banner_id string resource acts as the passphrase. Its UTF-8 bytes are hashed
            // with SHA-256, and the 32-byte digest becomes a 256-bit AES key.
            String password = getString(R.string.banner_id);
            
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] bytes = password.getBytes("UTF-8");
            md.update(bytes, 0, bytes.length);
            byte[] key = md.digest();
            
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            
            // The Base64-decoded ciphertext is decrypted with that key. A wrong passphrase or
            // corrupt text throws, the catch below only logs it, and setAdUnitId and loadAd are
            // skipped.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            String encryptedString = "SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/";
            byte[] cipherText = android.util.Base64.decode(encryptedString, android.util.Base64.DEFAULT);
            byte[] decryptedStringAsBytes = cipher.doFinal(cipherText);

            // The decrypted bytes become the unit id through the platform default charset. The id
            // has to be set before loadAd is called.
            interstitialAd.setAdUnitId(new String(decryptedStringAsBytes));
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        } catch (Exception E) {
            E.printStackTrace();
        }

        listView = findViewById(R.id.listView1);
        // Single choice mode lets at most one row be checked at a time.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Each Phrase holds a row number, an English word and its Indonesian meaning, each padded
        // with tabs. The array order sets both the display order and the index the tap listener
        // reads.
        final Phrase[] phrases = {
                new Phrase ("\t1\t","\ttoo\t","\tterlalu\t") ,
                new Phrase ("\t2\t","\tvery\t","\tsangat\t") ,
                new Phrase ("\t3\t","\tenough\t","\tcukup\t") ,
                new Phrase ("\t4\t","\tequally\t","\tsama\t") ,
                new Phrase ("\t5\t","\treasonably\t","\tlayak\t") ,
                new Phrase ("\t6\t","\tonly\t","\thanya\t") ,
                new Phrase ("\t7\t","\tfairly\t","\tagak\t") ,
                new Phrase ("\t8\t","\tsomewhat\t","\tagak\t") ,
                new Phrase ("\t9\t","\texceedingly\t","\tsangat\t") ,
                new Phrase ("\t10\t","\tmuch\t","\tbanyak\t") ,
                new Phrase ("\t11\t","\tquite\t","\tsangat/sungguh\t") ,
                new Phrase ("\t12\t","\tenormously\t","\tsecara besar\t") ,
                new Phrase ("\t13\t","\tslightly\t","\tsedikit\t") ,
                new Phrase ("\t14\t","\tpartly\t","\tsebagian\t") ,
                new Phrase ("\t15\t","\tmoderately\t","\tsedang\t") ,
                new Phrase ("\t16\t","\trather\t","\tagak\t") ,
                new Phrase ("\t17\t","\textremely\t","\tsangat\t") ,
                new Phrase ("\t18\t","\tgreatly\t","\tsangat\t") ,
        };

        // The engine starts asynchronously, so language and rate are applied in onInit when it
        // reports back, not right after construction.
        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // Any status other than ERROR applies British English and a speaking rate of 0.5,
                // which is half of the normal 1.0.
                if (status != TextToSpeech.ERROR) {
                    textToSpeech.setLanguage(Locale.UK);
                    textToSpeech.setSpeechRate((float) 0.5);
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {

                // Position 0 is the header view added below, so word rows are offset by one. For
                // example, tapping the first word gives position 1 and reads phrases[0], "too". A
                // tap on the header is ignored.
                if (position > 0) {
                    String enchar = phrases[position - 1].english.toString();
                    // QUEUE_FLUSH drops whatever is still being spoken, so quick taps play only
                    // the latest word. The tab padding is passed to the engine unchanged.
                    textToSpeech.speak(enchar, TextToSpeech.QUEUE_FLUSH, null);
                }

            }

        });

        VocabularyAdapter adapter = new VocabularyAdapter(this ,R.layout.list_item_row, phrases);

        // Inflating with listView as the parent but attachToRoot false gives the header list
        // layout params without attaching it; addHeaderView attaches it.
        ViewGroup header = (ViewGroup)this.getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);
        TextView judul = header.findViewById(R.id.judul);
        // The title text comes from the kosakata_47 string resource.
        judul.setText(getString(R.string.kosakata_47));

        // The header is added before setAdapter, which older platform versions require for header
        // views.
        listView.addHeaderView(header);
        listView.setAdapter(adapter);

        // This is the same key derivation as the interstitial, but it decrypts a second embedded
        // string into the banner's unit id. If any step throws, the rest is skipped and no banner
        // is added to the container.
        try {
            LinearLayout layout = findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            String password = getString(R.string.banner_id);
            
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] bytes = password.getBytes("UTF-8");
            md.update(bytes, 0, bytes.length);
            byte[] key = md.digest();
            
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            String encryptedString = "SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO";
            byte[] cipherText = android.util.Base64.decode(encryptedString, android.util.Base64.DEFAULT);
            byte[] decryptedStringAsBytes = cipher.doFinal(cipherText);

            adView.setAdUnitId(new String(decryptedStringAsBytes));
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            // The banner fills the container's width, and its height wraps to the banner size.
            layout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception E) {
            E.printStackTrace();
        }
    }
}
