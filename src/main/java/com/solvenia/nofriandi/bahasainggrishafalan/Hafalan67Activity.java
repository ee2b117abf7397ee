/*
 * Presents eleven airport terms with Indonesian meanings and reads a tapped term aloud in UK
 * English at half speed. A banner ad sits below the list, and an interstitial ad is requested as
 * soon as the screen is created. onCreate first prepares the interstitial, then the list, speech
 * engine, click handler, header, adapter and banner. Both ad unit IDs come from decrypting Base64
 * blobs with an AES key hashed from the banner_id string resource. On back, a loaded interstitial
 * is shown and given a Hafalan67AdListener holding this activity; otherwise the activity finishes
 * at once. onDestroy releases the speech engine.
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

import app.lesson.Hafalan67AdListener;
import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import androidx.appcompat.app.AppCompatActivity;

import java.security.MessageDigest;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Hafalan67Activity extends AppCompatActivity {

    public ListView listView;
    public TextToSpeech tts;
    // Declare an interstitial ad
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hafalan);
        // Constructed before the try, so onBackPressed can call isLoaded even if decrypting the ID
        // throws. In that case no ad loads and back simply finishes.
        interstitialAd = new InterstitialAd(this);
        try {

            // SHA-256 over the UTF-8 bytes of banner_id yields 32 bytes, which make an AES-256
            // key. Cipher.getInstance("AES") uses the provider's default mode and padding. This
            // blob differs from the banner's, so the interstitial decrypts its own ID with the
            // same key.
            String base64 = getString(R.string.banner_id);
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] bytes2 = base64.getBytes("UTF-8");
            digest.update(bytes2, 0, bytes2.length);
            byte[] key = digest.digest();
            SecretKeySpec sks = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, sks);
            byte[] decrypted = cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/", 0));
            interstitialAd.setAdUnitId(new String(decrypted));

            // Create an ad request.
            AdRequest adRequest = new AdRequest.Builder().build();

            // Begin loading your interstitial.
            interstitialAd.loadAd(adRequest);
        } catch (Exception e) {
            // A failure here only leaves the interstitial unloaded; the list and banner setup
            // below still run.
            e.printStackTrace();
        }
        listView = findViewById(R.id.listView1);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // The leading numbers are display labels only; the click handler indexes by list position,
        // not by these strings.
        final Phrase[] phrases = {
                new Phrase("	1	", "	arrivals	", "	kedatangan	"),
                new Phrase("	2	", "	departures	", "	keberangkatan	"),
                new Phrase("	3	", "	gate 	", "	pintu	"),
                new Phrase("	4	", "	information 	", "	informasi	"),
                new Phrase("	5	", "	ticket offices	", "	kantor tiket	"),
                new Phrase("	6	", "	cancelled	", "	dibatalkan	"),
                new Phrase("	7	", "	international check-in	", "	pintu masuk internasional	"),
                new Phrase("	8	", "	international departures	", "	kedatangan internasional	"),
                new Phrase("	9	", "	domestic flights	", "	penerbangan domestik	"),
                new Phrase("	10	", "	duty free shopping	", "	belanja bebas pajak	"),
                new Phrase("	11	", "	departures board	", "	papan keberangkatan	")
        };
        // Configured only when init succeeds: UK English at rate 0.5, half the normal speed.
        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    tts.setLanguage(Locale.UK);
                    tts.setSpeechRate(.5f);
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The header sits at position 0 and is skipped. The last row, position 11, maps to
                // phrases[10], "departures board", so row positions stay within the array.
                if (position > 0) {
                    String text = phrases[position - 1].english.toString();
                    tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
                }
            }

        });
        VocabularyAdapter adapter = new VocabularyAdapter(this,
                R.layout.list_item_row, phrases);
        // Inflated without attaching and added as a header before setAdapter, the order older list
        // implementations require; its title text is set first.
        ViewGroup header = (ViewGroup) getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);
        TextView t1 = header.findViewById(R.id.judul);
        t1.setText("Kata umum tentang bandara yang harus anda ketahui");
        listView.addHeaderView(header);
        // Finally assign adapter to ListView
        listView.setAdapter(adapter);
        // Kept in its own try so a banner failure cannot undo the interstitial already requested
        // above.
        try {
            LinearLayout layout = findViewById(R.id.adView);
            // Create a banner ad.
            AdView adView = new AdView(this);

            // ISI Banner ad size
            adView.setAdSize(AdSize.BANNER);

            // Same key derivation as the interstitial, but this blob yields the banner's ad unit
            // ID.
            String base64 = getString(R.string.banner_id);
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] bytes2 = base64.getBytes("UTF-8");
            digest.update(bytes2, 0, bytes2.length);
            byte[] key = digest.digest();
            SecretKeySpec sks = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, sks);
            byte[] decrypted = cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", 0));
            adView.setAdUnitId(new String(decrypted));

            // Create an ad request.
            AdRequest adRequest = new AdRequest.Builder()
                    .build();

            // Start loading the ad.
            adView.loadAd(adRequest);
            // Runs after loadAd, so if the adView container is missing the exception surfaces here
            // and the banner is dropped.
            layout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        // Runs on every back press, before the choice between showing the ad and finishing.
        AppHelper.handleBack();
        // Check if interstitial ad is loaded
        if (interstitialAd.isLoaded()) {
            // show ad
            interstitialAd.show();
            // Set interstitial ad listener
            interstitialAd.setAdListener(new Hafalan67AdListener(this));
        } else {
            // The interstitial is still loading, failed to load or was never requested, so back
            // closes the activity immediately. In the shown-ad branch above, this method does not
            // call finish.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Stop cuts off speech in progress, then shutdown frees the engine, before the platform's
        // own teardown.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }


}
