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

import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

/**
 * Kosakata29Activity displays a list of phrases related to weather vocabulary
 * for the 29th lesson in the Bahasa Inggris Hafalan app. It utilizes a listview layout
 * with a custom VocabularyAdapter and provides text-to-speech functionality for each phrase.
 * Additionally, it loads an interstitial ad when the activity starts and shows a banner ad.
 *
 * <p>Dependencies:</p>
 * <ul>
 *   <li>Phrase: Data model representing a phrase with English and Indonesian translations.</li>
 *   <li>VocabularyAdapter: Custom adapter for the listview to display the phrases.</li>
 * </ul>
 *
 * <p>Note: This activity is part of the Bahasa Inggris Hafalan app for learning English vocabulary.</p>
 */
public class Kosakata29Activity extends  AppCompatActivity {

    public TextToSpeech textToSpeech;
    public InterstitialAd interstitialAd;
    public ListView listView;

    @Override
    public void onBackPressed() {
        AppHelper.handleBack();
        finish();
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

        // The layout must be set before the findViewById calls below, or they return null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hafalan);

        // interstitial ad
        interstitialAd = new InterstitialAd(this);
        // Any exception here leaves the interstitial unloaded. The catch lets the list setup that
        // follows still run.
        try {
            // the ad unit id is stored encrypted; the key is the SHA-256 of the banner_id string
            String key = getString(R.string.banner_id);
            // SHA-256 gives a 32-byte digest, which is used as a 256-bit AES key.
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] keyBytes = key.getBytes("UTF-8");
            digest.update(keyBytes, 0, keyBytes.length);
            // The key depends only on the banner_id string, so both blobs below decrypt only while
            // that resource is unchanged.
            SecretKeySpec keySpec = new SecretKeySpec(digest.digest(), "AES");
            // A bare "AES" takes the provider's default mode and padding. The stored ciphertext
            // must match it.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            byte[] decrypted = cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/", Base64.DEFAULT));
            // new String decodes with the platform default charset, which is UTF-8 on Android.
            interstitialAd.setAdUnitId(new String(decrypted));
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }

        listView = findViewById(R.id.listView1);
        // 1 is ListView.CHOICE_MODE_SINGLE.
        listView.setChoiceMode(1);

        // "Autumn" and "Fall" share a translation on purpose, so entries are not unique by
        // Indonesian text. The tab padding is passed to speak along with the word.
        final Phrase[] phrases = {
                new Phrase("\t1\t", "\tSpring\t", "\tMusim Semi\t"),
                new Phrase("\t2\t", "\tSummer\t", "\tMusim Panas\t"),
                new Phrase("\t3\t", "\tAutumn\t", "\tMusim Gugur\t"),
                new Phrase("\t4\t", "\tFall\t", "\tMusim Gugur\t"),
                new Phrase("\t5\t", "\tWinter\t", "\tMusim Dingin\t"),
                new Phrase("\t6\t", "\tSunny\t", "\tCerah\t"),
                new Phrase("\t7\t", "\tCloudy\t", "\tBerawan\t"),
                new Phrase("\t8\t", "\tPartly Cloudy\t", "\tBerawan Sebagian\t"),
                new Phrase("\t9\t", "\tRain\t", "\tHujan\t"),
                new Phrase("\t10\t", "\tLight Rain\t", "\tGerimis\t"),
                new Phrase("\t11\t", "\tHeavy Rain\t", "\tHujan Deras\t"),
                new Phrase("\t12\t", "\tFreezing Rain\t", "\tHujan Beku\t"),
                new Phrase("\t13\t", "\tThunder Storm\t", "\tBadai Petir\t"),
                new Phrase("\t14\t", "\tFog\t", "\tKabut\t"),
                new Phrase("\t15\t", "\tWindy\t", "\tBerangin\t"),
                new Phrase("\t16\t", "\tFrost\t", "\tEmbun Beku\t"),
                new Phrase("\t17\t", "\tSnow\t", "\tSalju\t"),
                new Phrase("\t18\t", "\tBlizzard\t", "\tBadai Salju\t"),
                new Phrase("\t19\t", "\tTornado\t", "\tAngin Topan\t")
        };

        // onInit arrives later. Clicks made before it runs use the engine's defaults, not UK
        // English at half speed.
        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    textToSpeech.setLanguage(Locale.UK);
                    // A rate of 0.5 means half the normal speed.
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
                    // Position 0 is the header, so the phrase index is position minus one.
                    // Position 19 maps to phrases[18], the last entry.
                    String data = phrases[position - 1].english.toString();
                    // QUEUE_FLUSH drops any word still playing in favour of this one.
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
        headerText.setText(getString(R.string.kosakata_29));
        // The header goes in before setAdapter, because older ListView versions do not allow
        // adding it afterwards.
        listView.addHeaderView(header);
        listView.setAdapter(vocabAdapter);

        // banner ad
        try {
            // If this container is absent, addView throws and the catch leaves the screen without
            // a banner.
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
            // This is the banner's own ciphertext, decrypted with the same key as the
            // interstitial's.
            byte[] decrypted = cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT));
            adView.setAdUnitId(new String(decrypted));
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            myAdMob.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

}
