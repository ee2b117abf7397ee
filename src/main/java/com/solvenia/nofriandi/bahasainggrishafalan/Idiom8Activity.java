/*
 * Presents fifteen English idioms with Indonesian explanations, and tapping one speaks its English
 * text. A banner and an interstitial ad are placed around the list. onCreate derives an AES key
 * from a string resource, decrypts the two ad unit ids, starts the interstitial load, and then
 * sets up the list, header, click handler, speech engine and banner. onBackPressed depends on the
 * interstitial prepared there: it shows the ad if loaded, otherwise it requests another and
 * finishes. onDestroy stops any speech and releases the engine.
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
import app.lesson.Idiom8AdListener;
import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

public class Idiom8Activity extends AppCompatActivity {

    public ListView listView;

    public InterstitialAd interstitialAd;

    public TextToSpeech textToSpeech;

    @Override
    public void onBackPressed() {
        AppHelper.handleBack();

        // Showing the ad leaves this activity open. The listener created with this activity is
        // attached for the rest of the ad's lifecycle.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            interstitialAd.setAdListener(new Idiom8AdListener(Idiom8Activity.this));
        } else {
            // The null check keeps a request from going out when onCreate never assigned a unit id
            // because decryption failed.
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


        // Built before the try block so the field exists for onBackPressed even when everything
        // after this throws.
        interstitialAd = new InterstitialAd(this);

        try {
            // Hashing the banner_id resource with SHA-256 yields 32 bytes, so SecretKeySpec gets
            // an AES-256 key and the provider's default "AES" mode and padding apply.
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
            // The unit id has to be set before loadInterstitialAd runs, so this load sits right
            // after it in the same block.
            interstitialAd.setAdUnitId(new String(cipher.doFinal(enc)));
            loadInterstitialAd();
        } catch (Exception ex) {
            // A missing resource, wrong key or bad padding ends up here. It is printed, and the
            // interstitial is left without a unit id.
            ex.printStackTrace();
        }

        listView = findViewById(com.solvenia.nofriandi.bahasainggrishafalan.R.id.listView1);
        // Single choice mode keeps one row checked at a time.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // Fifteen idioms, then an entry of empty strings that appears as a blank row at the end.
        // Tapping that row speaks nothing audible.
        final Phrase[] phrases = {
                new Phrase("1.\t","See eye to eye\t","Ketika dua orang atau lebih sepakat mengenai suatu hal\t"),
                new Phrase("2.\t","Separate sheep from goats\t","Memilih orang dalam suatu kelompok berdasarkan kecocokannya\t"),
                new Phrase("3.\t","Shape up or ship out\t","Untuk memperingatkan seseorang jika tidak melakukan improvisasi atas pekerjaannya, mereka akan dipecat\t"),
                new Phrase("4.\t","Sit on the fence\t","Ketika seseorang tidak ingin membuat keputusan atau memilih\t"),
                new Phrase("5.\t","Slipped my mind\t","Tidak sengaja melupakan sesuatu\t"),
                new Phrase("6.\t","Speak of the devil!\t","Saat sedang membicarakan seseorang, kemudian orang tersebut tiba-tiba hadir\t"),
                new Phrase("7.\t","Speak your mind\t","Katakan apa yang dirasakan\t"),
                new Phrase("8.\t","Steal someone\u2019s thunder\t","Mengakui pekerjaan orang lain sebagai jerih payah sendiri\t"),
                new Phrase("9.\t","Take with a grain of salt\t","Untuk tidak mendengarkan apa yang orang lain katakan dengan sangat serius\t"),
                new Phrase("10.\t","Think on your feet\t","Beradaptasi dengan cepat atas perubahan dan membuat keputusan dengan cepat\t"),
                new Phrase("11.\t","Tricks of the trade\t","Cara yang cerdas untuk menyelesaikan sesuatu.\t"),
                new Phrase("12.\t","Waiting in the wings\t","Menunggu kesempatan beraksi, kebanyakan digunakan untuk menggantikan seseorang dalam pekerjaannya\t"),
                new Phrase("13.\t","Whole nine yards\t","Seluruhnya. Semuanya.\t"),
                new Phrase("14.\t","Wolf in sheep\u2019s clothing\t","Serigala berbulu domba, berpura-pura baik tapi sebenarnya tidak\t"),
                new Phrase("15.\t","Wouldn\u2019t caught dead\t","Tidak pernah suka melakukan apa pun\t"),
                new Phrase("","","")
        };

        // The engine initialises asynchronously, so taps that arrive before onInit completes may
        // not be spoken.
        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // On success the UK English voice and a rate of 0.8, below the normal 1.0, are
                // set. On ERROR the engine keeps its defaults.
                if(status != TextToSpeech.ERROR) {
                    textToSpeech.setLanguage(Locale.UK);
                    textToSpeech.setSpeechRate((float) 0.8);
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 belongs to the header, so position 15 reads phrases[14], "Wolf in
                // sheep’s clothing", and position 16 reads the blank entry.
                if (position > 0) {
                    String rawData = phrases[position - 1].english.toString();
                    // QUEUE_FLUSH discards any utterance still queued or playing.
                    textToSpeech.speak(rawData, TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });

        final VocabularyAdapter kosakataAdapter = new VocabularyAdapter(this, com.solvenia.nofriandi.bahasainggrishafalan.R.layout.list_item_row_idiom, phrases);

        ViewGroup header = (ViewGroup)getLayoutInflater().inflate(com.solvenia.nofriandi.bahasainggrishafalan.R.layout.listview_header_idiom, listView, false);

        // The header goes in before setAdapter, the order older platform versions need for header
        // views.
        listView.addHeaderView(header);

        listView.setAdapter(kosakataAdapter);

        try {
            // A missing container or any decryption or ad error is caught, printed and skipped,
            // and the list still works without a banner.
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
            // A second Base64 constant, decrypted with the same derived key, provides the banner
            // unit id.
            adView.setAdUnitId(new String(cipher.doFinal(enc)));
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            // The banner is added at full width and wrapped height only after its request has been
            // sent.
            adContainer.addView(adView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        if (textToSpeech != null) {
            // stop ends any speech in progress before shutdown releases the engine, so audio does
            // not continue while the activity is being destroyed.
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

    /**
     * Uses AdRequestFactory for the request. It is called from onCreate after the unit id is set,
     * and from onBackPressed only when an id exists.
     */
    public void loadInterstitialAd() {
        AdRequest adRequest = AdRequestFactory.create();
        interstitialAd.loadAd(adRequest);
    }
}
