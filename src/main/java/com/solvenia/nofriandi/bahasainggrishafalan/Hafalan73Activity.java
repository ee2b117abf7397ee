/*
 * Lists ten common English idioms with Indonesian explanations, speaks a tapped idiom in British
 * English, and runs an interstitial ad and a banner ad. onCreate starts with the interstitial: it
 * decrypts that ad's unit id and begins loading it. It then builds the idiom array, the speech
 * engine, and the list with a header, and ends by decrypting the banner's id and loading the
 * banner. onBackPressed shows the interstitial if it has loaded, otherwise it finishes, and
 * onDestroy stops and frees the speech engine.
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
import javax.crypto.spec.SecretKeySpec;

import app.lesson.Hafalan73Callback;
import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

public class Hafalan73Activity extends AppCompatActivity {
    public ListView listView;
    /**
     * Created in onCreate ahead of the try block, so it exists for onBackPressed even when
     * decrypting its unit id fails.
     */
    public InterstitialAd interstitialAd;
    /**
     * Shared between the init callback, the click handler and onDestroy; all of them use this
     * field, not a local copy.
     */
    public TextToSpeech speech;

    @Override
    public void onBackPressed() {
        AppHelper.handleBack();
        // False when the ad has not loaded yet, failed to load, or never got a unit id because
        // decryption threw; the screen then finishes immediately.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            // Set after show; finishing is left to Hafalan73Callback on this branch, since finish
            // is not called here.
            interstitialAd.setAdListener(new Hafalan73Callback(this));
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hafalan);

        // Built before the try so a later exception cannot leave the field null.
        interstitialAd = new InterstitialAd(this);
        try {
            // The ad unit id is stored encrypted; the key is derived from banner_id
            String crypted = "SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/";
            String key = getString(R.string.banner_id);

            // SHA-256 turns banner_id into a 32-byte value that serves as the AES-256 key, so any
            // string length yields a valid key.
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            byte[] keyBytes = key.getBytes("UTF-8");
            sha.update(keyBytes, 0, keyBytes.length);
            keyBytes = sha.digest();

            SecretKeySpec skey = new SecretKeySpec(keyBytes,  "AES");
            // "AES" with no mode or padding uses the provider's defaults, which must match how the
            // ciphertext was produced.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, skey);

            byte[] base = Base64.decode(crypted, Base64.DEFAULT);
            // A bad key or damaged ciphertext throws here, and the catch skips setting the unit id
            // and loading the ad.
            byte[] decrypted = cipher.doFinal(base);

            // The decrypted bytes are read with the default charset and set as the unit id before
            // loadAd is called.
            interstitialAd.setAdUnitId(new String(decrypted));
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        listView = findViewById(R.id.listView1);
        // Lets the list hold one tapped row as checked.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // Each entry holds a numbered label, the English idiom and its Indonesian explanation;
        // order is display order and the final array is captured by the click handler.
        final Phrase[] phrases = new Phrase[]{
                new Phrase("1.\t", "A hot potato\t", "Pembicaraan mengenai isu yang sedang hangat diperbincangkan\t"),
                new Phrase("2.\t", "A little bird told me\t", "Seseorang memberitahu rahasia\t"),
                new Phrase("3.\t", "A penny for your thought\t", "Cara halus menanyakan seseorang mengenai pendapatnya\t"),
                new Phrase("4.\t", "A rip off\t", "Sangat mahal\t"),
                new Phrase("5.\t", "An arm and a leg\t", "Sangat mahal dan membutuhkan banyak uang\t"),
                new Phrase("6.\t", "An eager beaver\t", "Seseorang yang selalu bersedia menjadi volunteer\t"),
                new Phrase("7.\t", "Back-room boys\t", "Orang yang punya pekerjaan penting namun tidak berkontak dengan publik\t"),
                new Phrase("8.\t", "Ball is in your court\t", "Keputusan ada di tanganmu\t"),
                new Phrase("9.\t", "Barking up the wrong tree\t", "Salah sambung, mencari di tempat yang salah\t"),
                new Phrase("10.\t", "Be fed up with\t", "Muak akan sesuatu\t")
        };
        speech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // Only a successful init applies British English and a half-speed rate of 0.5f.
                if (status != TextToSpeech.ERROR) {
                    speech.setLanguage(Locale.UK);
                    speech.setSpeechRate(0.5f);
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 belongs to the header, so tapping position 1 speaks phrases[0], the
                // first idiom, and taps on the header are ignored.
                if (position > 0) {
                    String speak = phrases[position - 1].english.toString();
                    // QUEUE_FLUSH stops any idiom still playing before starting the new one.
                    speech.speak(speak, TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });
        VocabularyAdapter adapter = new VocabularyAdapter(this, R.layout.list_item_row, phrases);
        // The list is passed as parent only for layout params; attachToRoot false leaves attaching
        // the header to addHeaderView.
        ViewGroup header = (ViewGroup)getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);
        TextView judul = header.findViewById(R.id.judul);
        judul.setText("Idiom umum dalam kehidupan sehari-hari");
        // Added before setAdapter, as older ListView versions require; this header is what offsets
        // item positions by one.
        listView.addHeaderView(header);
        listView.setAdapter(adapter);

        // Errors here only cost the banner, because adding it to the layout is the last statement
        // of the block.
        try {
            LinearLayout layout = findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            // Decrypted with the same key derivation as the interstitial, but this ciphertext
            // holds the banner's unit id.
            String crypted = "SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO";
            String key = getString(R.string.banner_id);

            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            byte[] keyBytes = key.getBytes("UTF-8");
            sha.update(keyBytes, 0, keyBytes.length);
            keyBytes = sha.digest();

            SecretKeySpec skey = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, skey);

            byte[] base = Base64.decode(crypted, Base64.DEFAULT);
            byte[] decrypted = cipher.doFinal(base);

            adView.setAdUnitId(new String(decrypted));
            adView.loadAd(new AdRequest.Builder().build());
            // The banner fills the container's width and wraps its own height.
            layout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        // Guards against an onCreate that stopped before the engine existed; stop cuts off speech
        // and shutdown frees the engine.
        if (speech != null) {
            speech.stop();
            speech.shutdown();
        }
        super.onDestroy();
    }
}
