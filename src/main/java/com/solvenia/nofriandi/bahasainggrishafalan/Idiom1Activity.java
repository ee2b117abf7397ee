/*
 * Lists ten English idioms with their Indonesian meanings, speaks a tapped idiom in UK English at
 * rate 0.8, and shows banner and interstitial ads. onCreate decrypts the interstitial unit id and
 * loads it through loadInterstitialAd, fills the ListView with a header and the idiom adapter,
 * then adds the banner. On back, a loaded interstitial is shown and control passes to
 * Idiom1ExitListener. Otherwise another load is requested when a unit id is set, and the activity
 * finishes. onDestroy releases tts.
 */
package com.solvenia.nofriandi.bahasainggrishafalan;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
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
import app.lesson.Idiom1ExitListener;
import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

public class Idiom1Activity extends AppCompatActivity {

    public ListView listView;
    public TextToSpeech tts;
    /**
     * Shared by onCreate, onBackPressed and loadInterstitialAd; it is created before ad setup can
     * throw.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void onBackPressed() {
        AppHelper.handleBack();
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            // With an ad loaded, leaving is left to the Idiom1ExitListener attached after show();
            // finish() is not called on this path.
            interstitialAd.setAdListener(new Idiom1ExitListener(Idiom1Activity.this));
        } else {
            // The unit id stays unset when decryption in onCreate threw before setAdUnitId; in
            // that case no load is requested and the activity just finishes.
            if (interstitialAd.getAdUnitId() != null) {
                loadInterstitialAd();
            }
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hafalan);

        interstitialAd = new InterstitialAd(Idiom1Activity.this);

        try {
            // The ad unit id is stored AES-encrypted; the key is the SHA-256 hash of the banner id resource
            String bannerId = getString(R.string.banner_id);
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] keyBytes = bannerId.getBytes("UTF-8");
            digest.update(keyBytes, 0, keyBytes.length);
            SecretKeySpec keySpec = new SecretKeySpec(digest.digest(), "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            byte[] adUnitId = cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/", Base64.DEFAULT));
            interstitialAd.setAdUnitId(new String(adUnitId));
            // The interstitial request comes from loadInterstitialAd and AdRequestFactory, while
            // the banner below builds its request directly.
            loadInterstitialAd();
        } catch (Exception e) {
            // A failure only prints a stack trace; the list still builds, and onBackPressed later
            // sees no unit id.
            e.printStackTrace();
        }

        listView = this.findViewById(R.id.listView1);
        listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);

        // Ten idioms followed by an all-empty entry; the adapter gets all eleven, and tapping the
        // empty row at position 11 sends an empty string to speak().
        final Phrase[] phrases=new Phrase[]{
            new Phrase("1.\t","A hot potato\t","Pembicaraan mengenai isu yang sedang hangat diperbincangkan\t"),
            new Phrase("2.\t","A little bird told me\t","Seseorang memberitahu rahasia\t"),
            new Phrase("3.\t","A penny for your thought\t","Cara halus menanyakan seseorang mengenai pendapatnya\t"),
            new Phrase("4.\t","A rip off\t","Sangat mahal\t"),
            new Phrase("5.\t","An arm and a leg\t","Sangat mahal dan membutuhkan banyak uang\t"),
            new Phrase("6.\t","An eager beaver\t","Seseorang yang selalu bersedia menjadi volunteer\t"),
            new Phrase("7.\t","Back-room boys\t","Orang yang punya pekerjaan penting namun tidak berkontak dengan publik\t"),
            new Phrase("8.\t","Ball is in your court\t","Keputusan ada di tanganmu\t"),
            new Phrase("9.\t","Barking up the wrong tree\t","Salah sambung, mencari di tempat yang salah\t"),
            new Phrase("10.\t","Be fed up with\t","Muak akan sesuatu\t"),
            new Phrase("","","")
        };

        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int i) {
                if(i != TextToSpeech.ERROR){
                    tts.setLanguage(Locale.UK);
                    // 0.8 is faster than the 0.5 used on the phrase screens but still below normal
                    // speed.
                    tts.setSpeechRate((float) 0.8);
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is the header; for example, position 8 speaks phrases[7], "Ball is in
                // your court" with its trailing tab.
                if(i > 0) {
                    String toSpeak = phrases[i-1].english.toString();
                    // QUEUE_FLUSH stops any idiom still being read, so the newest tap is heard at
                    // once.
                    tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });

        VocabularyAdapter adapter = new VocabularyAdapter(Idiom1Activity.this, R.layout.list_item_row_idiom, phrases);

        // The idiom header is added without setting any title text, unlike the phrase screens, and
        // is attached before setAdapter.
        ViewGroup headerView = (ViewGroup) getLayoutInflater().inflate (R.layout.listview_header_idiom_awal, listView, false);
        listView.addHeaderView(headerView);
        listView.setAdapter(adapter);

        // The banner is built in code and added to the adView container at full width; if anything
        // here throws, the idiom list still works without it.
        try {
            LinearLayout adContainer = findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            // The ad unit id is stored AES-encrypted; the key is the SHA-256 hash of the banner id resource
            String bannerId = getString(R.string.banner_id);
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] keyBytes = bannerId.getBytes("UTF-8");
            digest.update(keyBytes, 0, keyBytes.length);
            SecretKeySpec keySpec = new SecretKeySpec(digest.digest(), "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            byte[] adUnitId = cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT));
            adView.setAdUnitId(new String(adUnitId));
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            adContainer.addView(adView, new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        // Guarded because tts is only assigned partway through onCreate; stop followed by shutdown
        // frees the engine.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }

    /**
     * Starts a load into the existing interstitialAd field; an ad unit id must already be set,
     * which is why onBackPressed checks getAdUnitId() before calling this.
     */
    public void loadInterstitialAd()
    {
        AdRequest adRequest = AdRequestFactory.create();
        interstitialAd.loadAd(adRequest);
    }
}
