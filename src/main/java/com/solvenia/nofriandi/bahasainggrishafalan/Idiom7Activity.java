/*
 * Lists ten more English idioms with Indonesian explanations and reads the English text of a
 * tapped row aloud. A banner and an interstitial ad are set up around the list. onCreate decrypts
 * the two ad unit ids from Base64 constants, requests the interstitial, and wires the list,
 * header, speech engine and banner. onBackPressed uses the interstitialAd field filled in onCreate
 * to decide between showing the ad and finishing. onDestroy shuts down the textToSpeech engine.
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
import app.lesson.Idiom7ExitAction;
import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

public class Idiom7Activity extends AppCompatActivity {

    public ListView listView;

    public InterstitialAd interstitialAd;

    public TextToSpeech textToSpeech;

    @Override
    public void onBackPressed() {
        AppHelper.handleBack();

        // When the ad is ready it is shown and finish is not called here. The listener given this
        // activity handles what happens after the ad.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            interstitialAd.setAdListener(new Idiom7ExitAction(Idiom7Activity.this));
        } else {
            // No request is made when the unit id was never set, which happens if the decryption
            // in onCreate threw. The activity finishes either way.
            if (interstitialAd.getAdUnitId() != null) {
                loadInterstitialAd();
            }
            this.finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(com.solvenia.nofriandi.bahasainggrishafalan.R.layout.activity_hafalan);


        // Created outside the try block so onBackPressed can call it even if the unit id setup
        // fails.
        interstitialAd = new InterstitialAd(this);

        try {
            // The SHA-256 digest of the banner_id resource's UTF-8 bytes gives a 32-byte AES key.
            // Both decryptions in onCreate depend on this resource staying unchanged.
            String k = getString(com.solvenia.nofriandi.bahasainggrishafalan.R.string.banner_id);
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            byte[] key = k.getBytes("UTF-8");
            sha.update(key, 0, key.length);
            byte[] digest = sha.digest();
            SecretKeySpec skc = new SecretKeySpec(digest, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, skc);

            String e = "SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/";
            byte[] enc = Base64.decode(e, Base64.DEFAULT);
            // The plaintext bytes are turned into a String with the platform default charset,
            // which is UTF-8 on Android, and used as the interstitial unit id.
            interstitialAd.setAdUnitId(new String(cipher.doFinal(enc)));
            loadInterstitialAd();
        } catch (Exception ex) {
            // Errors are only printed, leaving the interstitial without a unit id, and setup of
            // the list continues.
            ex.printStackTrace();
        }

        listView = findViewById(com.solvenia.nofriandi.bahasainggrishafalan.R.id.listView1);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // Ten idioms followed by an all-empty entry that shows as a blank last row.
        final Phrase[] phrases = {
                new Phrase("1.\t","Not a spark of decency\t","Perilaku tidak sopan\t"),
                new Phrase("2.\t","Not playing with a full deck\t","Seseorang yang kurang cerdas\t"),
                new Phrase("3.\t","On the ball\t","Saat seseorang mengerti situasi dengan sangat baik\t"),
                new Phrase("4.\t","Once in a blue moon\t","Sangat jarang terjadi\t"),
                new Phrase("5.\t","Out of the blue\t","Tanpa pemberitahuan sebelumnya\t"),
                new Phrase("6.\t","Picture paints a thousand words\t","Sebuah presentasi visual akan jauh lebih deskriptif dibanding kata-kata\t"),
                new Phrase("7.\t","Piece of cake\t","Pekerjaan yang sangat sederhana dan mudah dilakukan\t"),
                new Phrase("8.\t","Put wool over other people\u2019s eyes\t","Memperdaya seseorang sehingga berpikir dirinya baik\t"),
                new Phrase("9.\t","Read between the lines\t","Mencari makna tersembunyi\t"),
                new Phrase("10.\t","Sail through something\t","Berhasil melakukan sesuatu tanpa merasa kesulitan\t"),
                new Phrase("","","")
        };

        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // A rate of 0.8 slows speech below the normal 1.0. Neither setting is applied when
                // initialisation reports ERROR.
                if(status != TextToSpeech.ERROR) {
                    textToSpeech.setLanguage(Locale.UK);
                    textToSpeech.setSpeechRate((float) 0.8);
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The header takes position 0, so position n maps to phrases[n - 1]. For example,
                // position 10 reads "Sail through something".
                if (position > 0) {
                    String rawData = phrases[position - 1].english.toString();
                    // QUEUE_FLUSH replaces any phrase still being spoken with the new one.
                    textToSpeech.speak(rawData, TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });

        final VocabularyAdapter kosakataAdapter = new VocabularyAdapter(this, com.solvenia.nofriandi.bahasainggrishafalan.R.layout.list_item_row_idiom, phrases);

        // The header is inflated against the list but not attached, so addHeaderView can insert it
        // with list layout params.
        ViewGroup header = (ViewGroup)getLayoutInflater().inflate(com.solvenia.nofriandi.bahasainggrishafalan.R.layout.listview_header_idiom, listView, false);

        listView.addHeaderView(header);

        // The adapter is set after the header is added, as older platform versions require.
        listView.setAdapter(kosakataAdapter);

        // If decryption, ad setup or the container lookup fails, the exception is printed and no
        // banner is added.
        try {
            LinearLayout adContainer=this.findViewById(com.solvenia.nofriandi.bahasainggrishafalan.R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);

            String k = getString(com.solvenia.nofriandi.bahasainggrishafalan.R.string.banner_id);
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            byte[] key = k.getBytes("UTF-8");
            sha.update(key, 0, key.length);
            byte[] digest = sha.digest();
            SecretKeySpec skc = new SecretKeySpec(digest, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, skc);

            String e = "SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO";
            byte[] enc = Base64.decode(e, Base64.DEFAULT);
            // The banner unit id comes from a second constant decrypted with the same key.
            adView.setAdUnitId(new String(cipher.doFinal(enc)));
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            adContainer.addView(adView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests an ad built by AdRequestFactory. It is only meaningful once the unit id is set.
     */
    public void loadInterstitialAd() {
        AdRequest adRequest = AdRequestFactory.create();
        interstitialAd.loadAd(adRequest);
    }

    @Override
    protected void onDestroy() {
        // The engine is bound to the application context, so it is shut down here to free it when
        // the activity goes away.
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }
}
