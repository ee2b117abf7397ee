/*
 * Shows one vocabulary lesson as a ListView: a title header sits above six English–Indonesian
 * phrase rows, and tapping a row speaks its English text through TextToSpeech in the UK locale at
 * half speed. onCreate runs in order: it sets up an interstitial ad, builds the list and its click
 * handler, attaches the adapter and header, and then adds a banner ad. Both ad unit ids come from
 * AES decryption of embedded Base64 ciphertext, keyed by the SHA-256 hash of the banner_id string
 * resource. The interstitial field is shared by onCreate, loadAd and onBackPressed, and onDestroy
 * releases the speech engine.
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

import app.lesson.AdRequestFactory;
import app.lesson.Kosakata54ExitListener;
import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

import java.security.MessageDigest;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Kosakata54Activity extends AppCompatActivity {
    /**
     * Kept as a field because the init callback created in onCreate reads it back to set language
     * and rate; it is released in onDestroy.
     */
    public TextToSpeech tts;
    public ListView listView;

    /**
     * Created in onCreate before any ad unit id is set, so if decryption throws it stays without
     * an id, which onBackPressed checks.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void onBackPressed() {
        AppHelper.handleBack();
        // When isLoaded() is true, finishing is left to Kosakata54ExitListener. Otherwise a new request
        // is made before the activity finishes.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            interstitialAd.setAdListener(new Kosakata54ExitListener(Kosakata54Activity.this));
        } else {
            // Skips a new request when onCreate never managed to set an ad unit id; finish still
            // runs either way.
            if (interstitialAd.getAdUnitId() != null) {
                loadAd();
            }
            finish();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hafalan);
        interstitialAd = new InterstitialAd(this);

        // Any failure in hashing, decryption or the request is caught and printed, so the list
        // below is still built without the interstitial.
        try {
            String id = getString(R.string.banner_id);

            // The ad unit id is decrypted with an AES key derived from the SHA-256 of banner_id
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(id.getBytes("UTF-8"));
            // SHA-256 yields 32 bytes, so the key is AES-256; the banner block below derives the
            // same key and differs only in ciphertext.
            SecretKeySpec spec = new SecretKeySpec(hash, "AES");
            // Plain "AES" uses the provider's default mode and padding, which must match how the
            // ciphertext was made; a mismatch makes doFinal throw into the catch.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, spec);
            byte[] encryptedBytes = Base64.decode("SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/", Base64.DEFAULT);
            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);

            interstitialAd.setAdUnitId(new String(decryptedBytes));
            loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }

        listView = findViewById(R.id.listView1);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // Final so the anonymous click listener can capture it; its order must match the adapter
        // rows.
        final Phrase[] kosa;
        kosa = new Phrase[]{
                new Phrase("	1	", "	by	", "	dengan/menggunakan	"),
                new Phrase("	2	", "	in	", "	dalam/dengan	"),
                new Phrase("	3	", "	like	", "	seperti	"),
                new Phrase("	4	", "	with	", "	dengan	"),
                new Phrase("	5	", "	without	", "	tanpa	"),
                new Phrase("	6	", "	as	", "	seperti	"),
        };

        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // Language and rate are applied on any status other than ERROR; the result of
                // setLanguage is not checked.
                if (status != TextToSpeech.ERROR) {
                    tts.setLanguage(Locale.UK);
                    tts.setSpeechRate(0.5f);
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the header view
                if (position > 0) {
                    // The header shifts positions by one, so tapping position 1 reads kosa[0],
                    // whose English text still carries its surrounding tabs into speak.
                    String s = kosa[position - 1].english.toString();
                    // QUEUE_FLUSH cuts off any phrase still playing, so the newest tap is heard at
                    // once.
                    tts.speak(s, TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });

        VocabularyAdapter vocabularyAdapter = new VocabularyAdapter(this, R.layout.list_item_row, kosa);
        // Inflated against listView for layout params but not attached, because addHeaderView does
        // the attaching.
        ViewGroup header = (ViewGroup)getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);
        ((TextView)header.findViewById(R.id.judul)).setText(getString(R.string.kosakata_54));
        // The header is added before setAdapter, which older ListView versions require.
        listView.addHeaderView(header);
        listView.setAdapter(vocabularyAdapter);

        // The banner is built in code with the same key derivation; a failure leaves the adView
        // container empty while the list still works.
        try {
            LinearLayout layout = findViewById(R.id.adView);
            AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.BANNER);

            String id = getString(R.string.banner_id);

            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(id.getBytes("UTF-8"));
            SecretKeySpec spec = new SecretKeySpec(hash, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, spec);
            byte[] encryptedBytes = Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT);
            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);

            mAdView.setAdUnitId(new String(decryptedBytes));
            mAdView.loadAd(new AdRequest.Builder().build());
            // Full width, with height wrapped to the banner size.
            layout.addView(mAdView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shared by onCreate and onBackPressed, so a request is issued at start and again on a back
     * press when no ad is ready.
     */
    public void loadAd() {
        AdRequest adRequest = AdRequestFactory.create();
        interstitialAd.loadAd(adRequest);
    }

    @Override
    protected void onDestroy() {
        // The null check covers onCreate throwing before tts was assigned; stop ends current
        // speech before shutdown frees the engine.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }
}
