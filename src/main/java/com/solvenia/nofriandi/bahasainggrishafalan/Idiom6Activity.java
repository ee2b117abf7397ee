/*
 * Shows a fixed list of ten English idioms, each with an Indonesian explanation, under a header.
 * Tapping a row speaks its English text with text-to-speech. A banner ad and an interstitial ad
 * are also set up. onCreate builds both ad unit ids by decrypting Base64 constants, starts loading
 * the interstitial, then builds the list, its click handler and the banner. onBackPressed later
 * reads the shared interstitialAd field to show that ad or to finish, and onDestroy releases the
 * speech engine held in textToSpeech.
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
import app.lesson.Idiom6ExitAction;
import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

public class Idiom6Activity extends AppCompatActivity {

    public ListView listView;

    public InterstitialAd interstitialAd;

    public TextToSpeech textToSpeech;

    @Override
    public void onBackPressed() {
        AppHelper.handleBack();

        // A loaded interstitial is shown and the activity is not finished here. It stays open
        // under the ad, and what follows is left to the listener built with this activity.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            interstitialAd.setAdListener(new Idiom6ExitAction(Idiom6Activity.this));
        } else {
            // A new load is started only if onCreate managed to set a unit id, because the
            // decryption there can fail and leave it unset. The activity then finishes at once.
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


        // Created before the try block so the field is not null in onBackPressed, even when the
        // unit id setup below throws.
        interstitialAd = new InterstitialAd(this);

        try {
            // The key is the SHA-256 digest of the banner_id string resource. That digest is 32
            // bytes, so the cipher runs as AES-256 with the provider's default mode and padding
            // for "AES".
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
            // setAdUnitId must come before loadInterstitialAd, which only builds and sends a
            // request.
            interstitialAd.setAdUnitId(new String(cipher.doFinal(enc)));
            loadInterstitialAd();
        } catch (Exception ex) {
            // A failure here, such as a missing resource or a padding error from a wrong key, is
            // only printed. The interstitial then has no unit id, and the rest of onCreate still
            // runs.
            ex.printStackTrace();
        }

        listView = findViewById(com.solvenia.nofriandi.bahasainggrishafalan.R.id.listView1);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // The last entry holds only empty strings, so the list ends with a blank row, and tapping
        // it sends an empty string to the speech engine.
        final Phrase[] phrases = {
                new Phrase("1.\t","If I had my druthers\t","Jika saya bisa melakukan hal yang saya inginkan\t"),
                new Phrase("2.\t","In the heat of the moment\t","Kewalahan dengan apa yang sedang terjadi saat ini\t"),
                new Phrase("3.\t","It takes two to tango\t","Aksi atau komunikasi membutuhkan lebih dari satu orang\t"),
                new Phrase("4.\t","Jump to Conclusions\t","Memutuskan sesuatu sangat cepat tanpa memikirkan semua faktanya\t"),
                new Phrase("5.\t","Keep in touch\t","Tidak memutuskan tali silaturahim\t"),
                new Phrase("6.\t","Keep your fingers on the pulse\t","Cepat tanggap akan sebuah perkembangan\t"),
                new Phrase("7.\t","Kill two birds with one stone\t","Setali tiga uang, menyelesaian dua hal berbeda dalam waktu bersamaan\t"),
                new Phrase("8.\t","Let the cat out of the bag\t","Membagikan informasi yang sebelumnya dirahasiakan\t"),
                new Phrase("9.\t","Make a long story short\t","Langsung menuju inti pembicaraan, tanpa menghiraukan detail\t"),
                new Phrase("10.\t","Missed the boat\t","Saat seseorang melewatkan kesempatannya\t"),
                new Phrase("","","")
        };

        // The engine starts asynchronously, so a tap before onInit has run may produce no sound.
        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // Language and rate are applied only when initialisation did not fail. A rate of
                // 0.8 is slower than the normal 1.0.
                if(status != TextToSpeech.ERROR) {
                    textToSpeech.setLanguage(Locale.UK);
                    textToSpeech.setSpeechRate((float) 0.8);
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the header view, so rows are shifted by one. Tapping the row
                // labelled "3." gives position 3 and reads phrases[2].
                if (position > 0) {
                    String rawData = phrases[position - 1].english.toString();
                    // QUEUE_FLUSH drops speech still playing, so a new tap cuts off the previous
                    // phrase.
                    textToSpeech.speak(rawData, TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });

        final VocabularyAdapter kosakataAdapter = new VocabularyAdapter(this, com.solvenia.nofriandi.bahasainggrishafalan.R.layout.list_item_row_idiom, phrases);

        ViewGroup header = (ViewGroup)getLayoutInflater().inflate(com.solvenia.nofriandi.bahasainggrishafalan.R.layout.listview_header_idiom, listView, false);

        // The header is added before setAdapter, an order that older platform versions require for
        // header views.
        listView.addHeaderView(header);

        listView.setAdapter(kosakataAdapter);

        try {
            // Any failure in this block, including a missing container, is caught and printed, and
            // the screen then has no banner.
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
            // The same key derivation decrypts a second constant, which becomes the banner unit
            // id.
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
     * Callers must have set the interstitial's unit id before calling this.
     */
    public void loadInterstitialAd() {
        AdRequest adRequest = AdRequestFactory.create();
        interstitialAd.loadAd(adRequest);
    }

    @Override
    protected void onDestroy() {
        // shutdown releases the engine, which was created with the application context rather than
        // this activity.
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }
}
