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

import app.lesson.AdRequestFactory;
import app.lesson.Kosakata30ExitHandler;
import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

/**
 * Kosakata30Activity displays a list of phrases related to weather vocabulary
 * for the 30th lesson in the Bahasa Inggris Hafalan app. It utilizes a listview layout
 * with a custom VocabularyAdapter and provides text-to-speech functionality for each phrase.
 * Additionally, it loads an interstitial ad when the activity starts, shows it on back press
 * once loaded, and shows a banner ad.
 *
 * <p>Dependencies:</p>
 * <ul>
 *   <li>Phrase: Data model representing a phrase with English and Indonesian translations.</li>
 *   <li>VocabularyAdapter: Custom adapter for the listview to display the phrases.</li>
 * </ul>
 *
 * <p>Note: This activity is part of the Bahasa Inggris Hafalan app for learning English vocabulary.</p>
 */
public class Kosakata30Activity extends AppCompatActivity {

    public TextToSpeech textToSpeech;
    public InterstitialAd interstitialAd;
    public ListView listView;

    @Override
    public void onBackPressed() {
        // The interstitial is constructed in onCreate before the try, so it is non-null here even
        // if its setup failed.
        AppHelper.handleBack();
        // When shown, this branch does not call finish. Closing is left to the listener, which is
        // given this activity.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            interstitialAd.setAdListener(new Kosakata30ExitHandler(this));
        } else {
            // With no ad ready, a new load is requested and the activity closes right away.
            if (interstitialAd.getAdUnitId() != null) {
                loadAd();
            }
            finish();
        }
    }

    /**
     * Called when the activity is starting. This is where most initialization should go.
     * Sets up the layout, initializes the interstitial ad, and configures the listview with phrases.
     *
     * @param savedInstanceState A Bundle containing the activity's previously frozen state,
     *                           if any. This may be null if the activity is being started for the first time.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The layout must be set before the findViewById calls below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hafalan);

        // interstitial ad
        interstitialAd = new InterstitialAd(this);
        // If key derivation or decryption throws, loadAd is never reached, and isLoaded stays
        // false on back press.
        try {
            // the ad unit id is stored encrypted; the key is the SHA-256 of the banner_id string
            String key = getString(R.string.banner_id);
            // The SHA-256 digest is 32 bytes, so the derived key is AES-256.
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] keyBytes = key.getBytes("UTF-8");
            digest.update(keyBytes, 0, keyBytes.length);
            SecretKeySpec keySpec = new SecretKeySpec(digest.digest(), "AES");
            // Without an explicit transformation, the provider default decides the mode and
            // padding. The ciphertext must match it.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            byte[] decrypted = cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/", Base64.DEFAULT));
            // Decoding uses the default charset, which is UTF-8 on Android.
            interstitialAd.setAdUnitId(new String(decrypted));
            loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }

        listView = findViewById(R.id.listView1);
        // 1 is ListView.CHOICE_MODE_SINGLE.
        listView.setChoiceMode(1);

        // Some English fields carry a trailing space before the tab, and that text is spoken
        // exactly as written.
        final Phrase[] phrases = {
                new Phrase("\t1\t", "\tSunny\t", "\tCerah\t"),
                new Phrase("\t2\t", "\tRainy\t", "\tHujan\t"),
                new Phrase("\t3\t", "\tSnowy\t", "\tBersalju\t"),
                new Phrase("\t4\t", "\tCloudy \t", "\tBerawan\t"),
                new Phrase("\t5\t", "\tRainy and snowy \t", "\tHujan dan Bersalju\t"),
                new Phrase("\t6\t", "\tThunder \t", "\tGuntur\t"),
                new Phrase("\t7\t", "\tThunder storm\t", "\tHujan Badai\t"),
                new Phrase("\t8\t", "\tOvercast \t", "\tMendung\t"),
                new Phrase("\t9\t", "\tWindy \t", "\tBerangin\t"),
                new Phrase("\t10\t", "\tStormy\t", "\tBadai\t"),
                new Phrase("\t11\t", "\tRainbow \t", "\tPelangi\t"),
                new Phrase("\t12\t", "\tFoggy \t", "\tBerkabut\t")};

        // Initialization is asynchronous. Until onInit succeeds, speech uses the engine's default
        // locale and rate.
        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    textToSpeech.setLanguage(Locale.UK);
                    textToSpeech.setSpeechRate(0.5f);
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                                    long arg3) {
                // position 0 is the header view
                if (position > 0) {
                    // Subtracting one skips the header at position 0. Twelve phrases give valid
                    // positions 1 to 12.
                    String data = phrases[position - 1].english.toString();
                    // QUEUE_FLUSH replaces any speech already playing.
                    textToSpeech.speak(data, TextToSpeech.QUEUE_FLUSH, null);

                }
            }
        });

        VocabularyAdapter vocabAdapter = new VocabularyAdapter(
                this,
                R.layout.list_item_row,
                phrases);

        ViewGroup header = (ViewGroup) getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);
        TextView headerText = header.findViewById(R.id.judul);
        headerText.setText(getString(R.string.kosakata_30));
        // The header must be added before setAdapter, because older ListView versions require that
        // order.
        listView.addHeaderView(header);
        listView.setAdapter(vocabAdapter);

        // banner ad
        try {
            // If R.id.adView is not in the layout, addView throws and the banner is skipped.
            LinearLayout myAdMob = findViewById(R.id.adView);
            final AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            // the ad unit id is stored encrypted; the key is the SHA-256 of the banner_id string
            String key = getString(R.string.banner_id);
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] keyBytes = key.getBytes("UTF-8");
            digest.update(keyBytes, 0, keyBytes.length);
            SecretKeySpec keySpec = new SecretKeySpec(digest.digest(), "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            byte[] decrypted = cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT));
            adView.setAdUnitId(new String(decrypted));
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            myAdMob.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // interstitial ad
    public void loadAd() {
        // Each call builds a fresh request from the factory. It is used both at start-up and when
        // back is pressed before an ad is ready.
        AdRequest adRequest = AdRequestFactory.create();
        interstitialAd.loadAd(adRequest);
    }

    @Override
    protected void onDestroy() {
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

}
