/*
 * Shows a list of 20 English–Indonesian word pairs under a titled header, and reads the English
 * word of a tapped row aloud in British English. onCreate works in order. It decrypts an
 * interstitial ad unit id and requests an ad, binds the Phrase array to the ListView through
 * VocabularyAdapter, then decrypts a second id for a banner that it appends to the adView
 * container. The interstitial field is shared with onBackPressed, which either shows the loaded ad
 * or asks for another and finishes. onDestroy releases the TextToSpeech engine that onCreate
 * created.
 */
package com.solvenia.nofriandi.bahasainggrishafalan;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;

import androidx.appcompat.app.AppCompatActivity;

import app.lesson.AdRequestFactory;
import app.lesson.Kosakata09AdListener;
import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

import java.security.MessageDigest;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Kosakata09Activity extends AppCompatActivity {

    public ListView listView;
    public TextToSpeech textToSpeech;
    /**
     * Created in onCreate and read again in onBackPressed. Its ad unit id is set only if the
     * decryption in onCreate completes without throwing.
     */
    public InterstitialAd adManager;

    @Override
    public void onBackPressed() {
        AppHelper.handleBack();

        // When an interstitial has finished loading, it is shown instead of leaving. This branch
        // does not call finish(), so the activity is still open after show() returns. The
        // Kosakata09AdListener is attached only after show() has been called.
        if(adManager.isLoaded()) {
            adManager.show();
            adManager.setAdListener(new Kosakata09AdListener(Kosakata09Activity.this));
        } else {
            // The id is set only when the decryption in onCreate did not throw, so without an id
            // no new request is made. Either way the activity finishes right after.
            if (adManager.getAdUnitId() != null) {
                loadAd();
            }
            finish();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hafalan);

        // Created before the try, so onBackPressed always finds an object here even when
        // decrypting the id fails.
        adManager = new InterstitialAd(this);
        try {
            // The ad unit id is stored encrypted; the key is the SHA-256 hash of the banner_id resource
            String key = getString(R.string.banner_id);
            // A SHA-256 digest is always 32 bytes, so the derived key is a 256-bit AES key
            // whatever the length of the resource string.
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            byte[] bytes = key.getBytes("UTF-8");
            sha.update(bytes, 0, bytes.length);
            byte[] keyBytes = sha.digest();
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "AES");
            // Only the algorithm is named, so mode and padding are the provider's defaults. The
            // ciphertext must match them or doFinal throws.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            byte[] encodedBytes = Base64.decode("SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/", Base64.DEFAULT);
            byte[] plainBytes = cipher.doFinal(encodedBytes);
            // Without a charset argument the bytes are read with the platform default, which is
            // UTF-8 on Android.
            String adUnitId = new String(plainBytes);

            adManager.setAdUnitId(adUnitId);
            loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }

        listView = findViewById(R.id.listView1);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // Declared final so the click listener below can read it. Each string keeps its
        // surrounding tab characters, and these reach both the adapter and speak() unchanged.
        final Phrase[] phrase = {
                new Phrase("	1	" ,"	Roof	" ,"	Atap	"),
                new Phrase("	2	" ,"	Floor	" ,"	Lantai	"),
                new Phrase("	3	" ,"	Window	" ,"	Jendela	"),
                new Phrase("	4	" ,"	Door	" ,"	Pintu	"),
                new Phrase("	5	" ,"	Balcony	" ,"	Balkon	"),
                new Phrase("	6	" ,"	Terrace	" ,"	Teras	"),
                new Phrase("	7	" ,"	Garage	" ,"	Garasi	"),
                new Phrase("	8	" ,"	Chimney	" ,"	Cerobong Asap	"),
                new Phrase("	9	" ,"	Chimney Pot	" ,"	Pipa Cerobong Asap	"),
                new Phrase("	10	" ,"	Post Box	" ,"	Kotak Pos	"),
                new Phrase("	11	" ,"	Tile	" ,"	Genting	"),
                new Phrase("	12	" ,"	Drain-Pipe	" ,"	Pipa Saluran Air	"),
                new Phrase("	13	" ,"	Wall	" ,"	Dinding	"),
                new Phrase("	14	" ,"	Brick	" ,"	Batu Bata	"),
                new Phrase("	15	" ,"	Windowsill	" ,"	Kusen Jendela	"),
                new Phrase("	16	" ,"	Buzzer	" ,"	Bel Listrik	"),
                new Phrase("	17	" ,"	Antenna	" ,"	Antena	"),
                new Phrase("	18	" ,"	Gutter	" ,"	Selokan	"),
                new Phrase("	19	" ,"	Fence	" ,"	Pagar	"),
                new Phrase("	20	" ,"	Window-Glass	" ,"	Kaca Jendela	"),

        };

        // Built on the application context. The engine starts asynchronously and reports its
        // status through onInit.
        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int i) {
                // On ERROR the language and rate are never set, but taps still call speak() on the
                // same object.
                if (i != TextToSpeech.ERROR) {
                    textToSpeech.setLanguage(Locale.UK);
                    // 0.5f is half the normal speaking rate.
                    textToSpeech.setSpeechRate(0.5f);
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                // Position 0 is the list header
                if(pos > 0){
                    // The header shifts positions by one. For example, tapping the first word row
                    // gives pos 1, so phrase[0] (Roof) is spoken; pos runs from 1 to 20 for this
                    // 20-entry array.
                    String english = phrase[pos-1].english.toString();
                    // QUEUE_FLUSH drops any utterance still playing or queued, so a new tap cuts
                    // off the previous word.
                    textToSpeech.speak(english, TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });

        VocabularyAdapter adapter = new VocabularyAdapter(this, R.layout.list_item_row, phrase);

        LayoutInflater inflater = getLayoutInflater();
        // attachToRoot is false because ListView, as an AdapterView, does not accept addView. The
        // parent is passed only so the header gets matching layout params.
        ViewGroup header = (ViewGroup)inflater.inflate(R.layout.listview_header_hafalan, listView, false);

        TextView textView = header.findViewById(R.id.judul);
        textView.setText(getString(R.string.kosakata_09));

        // The header is added before setAdapter, since older platform versions throw when a header
        // is added after an adapter is set. It takes position 0, which the click handler skips.
        listView.addHeaderView(header);
        listView.setAdapter(adapter);

        try {
            LinearLayout layout = findViewById(R.id.adView);
            final com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(this);
            adView.setAdSize(AdSize.BANNER);

            String key = getString(R.string.banner_id);

            // Same decryption scheme as above, for the banner's ad unit id
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            byte[] bytes = key.getBytes("UTF-8");
            sha.update(bytes, 0, bytes.length);
            byte[] keyBytes = sha.digest();
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            // A different ciphertext from the interstitial one, decrypted with the same
            // SHA-256-derived key.
            byte[] encodedBytes = Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT);
            byte[] plainBytes = cipher.doFinal(encodedBytes);
            String adUnitId = new String(plainBytes);

            adView.setAdUnitId(adUnitId);

            com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
            adView.loadAd(adRequest);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Reached only if every step above succeeded, so on any failure the container gets no
            // banner at all.
            layout.addView(adView, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void loadAd() {
        // Called once from onCreate, and again from onBackPressed when no interstitial has loaded
        // yet but an id is set.
        com.google.android.gms.ads.AdRequest adRequest = AdRequestFactory.create();
        adManager.loadAd(adRequest);
    }

    @Override
    protected void onDestroy() {
        // The null check covers an onCreate that threw before the engine was created. stop() halts
        // current speech and shutdown() releases the engine before the activity is torn down.
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }
}
