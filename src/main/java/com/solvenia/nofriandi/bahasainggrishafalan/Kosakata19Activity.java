/*
 * Shows a vocabulary list of entertainment places and people and speaks the English word of a
 * tapped row. It also sets up an interstitial ad and a banner ad. onCreate decrypts and loads the
 * interstitial unit id, builds the list under a titled header, starts text-to-speech, then
 * decrypts and adds the banner. Each ad step sits in its own try, so its failure only prints a
 * stack trace. Both ids use an AES key made from a SHA-256 hash of the banner_id string resource.
 * Nothing in this class shows the loaded interstitial, and onDestroy releases the speech engine.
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

import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

import java.security.MessageDigest;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class Kosakata19Activity extends AppCompatActivity {

    /**
     * Holds one header row plus one row per phrase, so each phrase sits one position below its
     * array index.
     */
    public ListView listView;
    /**
     * Created and loaded in onCreate. No method in this class reads it afterwards.
     */
    public InterstitialAd adManager;
    /**
     * Created in onCreate, used by row taps and released in onDestroy.
     */
    public TextToSpeech textToSpeech;

    @Override
    public void onBackPressed() {
        // Back runs AppHelper.handleBack() and then closes the screen unconditionally. adManager plays
        // no part here.
        AppHelper.handleBack();
        finish();
    }

    @Override
    protected void onDestroy() {
        // The null check covers an onCreate that stopped before the engine was assigned. stop()
        // ends current speech, and shutdown() frees the engine.
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hafalan);

        // The object is created before the try, so the field is non-null even when decryption
        // fails.
        adManager = new InterstitialAd(Kosakata19Activity.this);

        try {
            // The ad unit id is stored encrypted; the key is derived from the banner id resource
            String adID = getString(R.string.banner_id);
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // The 32-byte SHA-256 digest of the resource string becomes a 256-bit AES key. The
            // banner block repeats this same derivation.
            byte[] hash = digest.digest(adID.getBytes("UTF-8"));
            SecretKey aesKey = new SecretKeySpec(hash, "AES");

            // A bare "AES" uses the provider's default mode and padding.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, aesKey);

            // 64 Base64 characters decode to 48 bytes, three AES blocks. doFinal throws if the
            // key, default mode or padding do not match, and the catch then skips setAdUnitId() and loadAd().
            byte[] encrypted = Base64.decode("SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/", Base64.DEFAULT);
            byte[] answer = cipher.doFinal(encrypted);
            // The decrypted bytes are decoded with the platform default charset.
            String decryptedAdID = new String(answer);

            adManager.setAdUnitId(decryptedAdID);

            // The request is built inline here with the AdRequest builder, not through AdRequestFactory
            // as in lesson 18.
            com.google.android.gms.ads.AdRequest adRequest = new AdRequest.Builder().build();
            adManager.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }

        listView         = findViewById(R.id.listView1);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // Each entry holds a row number and an English and an Indonesian word, all wrapped in
        // tabs. Index i is row i+1, from 0 to 19.
        final Phrase[] phrases            = new Phrase[]{
                new Phrase("\t" + (1) + "\t",   "\tCinema\t",      "\tBioskop\t"),
                new Phrase("\t" + (2) + "\t",   "\tMuseum\t",      "\tMusium\t"),
                new Phrase("\t" + (3) + "\t",   "\tKaraoke\t",      "\tKaraoke\t"),
                new Phrase("\t" + (4) + "\t",   "\tPub\t",             "\tBar\t"),
                new Phrase("\t" + (5) + "\t",   "\tTheater\t",      "\tPanggung Sandiwara\t"),
                new Phrase("\t" + (6) + "\t",   "\tExhibition\t",   "\tPameran\t"),
                new Phrase("\t" + (7) + "\t",   "\tArt Gallery\t",       "\tBalai Kesenian\t"),
                new Phrase("\t" + (8) + "\t",   "\tNight Club\t",   "\tKlub Malam\t"),
                new Phrase("\t" + (9) + "\t",   "\tZoo\t",            "\tTaman Safari\t"),
                new Phrase("\t" + (10) + "\t",  "\tCafé\t",                 "\tKafe\t"),
                new Phrase("\t" + (11) + "\t",  "\tConcert\t",    "\tKonser\t"),
                new Phrase("\t" + (12) + "\t",  "\tCircus\t",      "\tSirkus\t"),
                new Phrase("\t" + (13) + "\t",  "\tRestaurant\t",          "\tRestoran\t"),
                new Phrase("\t" + (14) + "\t",  "\tOpera House\t",      "\tGedung Opera\t"),
                new Phrase("\t" + (15) + "\t",  "\tActor\t",            "\tAktor\t"),
                new Phrase("\t" + (16) + "\t",  "\tActress\t",         "\tAktris\t"),
                new Phrase("\t" + (17) + "\t",  "\tMovie\t",           "\tFilm\t"),
                new Phrase("\t" + (18) + "\t",  "\tSinger\t",          "\tPenyanyi\t"),
                new Phrase("\t" + (19) + "\t",  "\tDancer\t",           "\tPenari\t"),
                new Phrase("\t" + (20) + "\t",  "\tPlay Ground\t",       "\tTaman Bermain\t"),
        };

        // onInit arrives after the constructor has returned, so the language and rate are set
        // asynchronously.
        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // On ERROR the engine is left unconfigured, but taps still call speak().
                if(status != TextToSpeech.ERROR) {
                    textToSpeech.setLanguage(Locale.UK);
                    // 0.5 halves the normal speaking rate.
                    textToSpeech.setSpeechRate((float) 0.5);
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the list header
                if (position>0){
                    // Worked example: position 1 reads phrases[0], "\tCinema\t", and the last row,
                    // position 20, reads phrases[19], "\tPlay Ground\t".
                    String toSpeak = phrases[position-1].english.toString();
                    // QUEUE_FLUSH interrupts any earlier word, so only the latest tap is spoken.
                    textToSpeech.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });

        VocabularyAdapter adapter = new VocabularyAdapter(this, R.layout.list_item_row, phrases);
        // Inflating against listView without attaching gives the header the list's layout params;
        // addHeaderView then adds it.
        ViewGroup listViewHeader = (ViewGroup) getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);
        TextView txtHeader = listViewHeader.findViewById(R.id.judul);
        txtHeader.setText(getString(R.string.kosakata_19));
        // The header must be added before setAdapter on older Android versions, and it takes
        // position 0.
        listView.addHeaderView(listViewHeader);

        listView.setAdapter(adapter);

        // Kept in a separate try, so a banner failure cannot affect the list built above.
        try{
            LinearLayout adContainer     = this.findViewById(R.id.adView);
            AdView  mAdView        = new AdView(this);
            mAdView.setAdSize(AdSize.BANNER);

            String adID = getString(R.string.banner_id);
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(adID.getBytes("UTF-8"));
            SecretKey aesKey = new SecretKeySpec(hash, "AES");

            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, aesKey);

            // A different 48-byte ciphertext from the interstitial's. It decrypts with the same
            // key into the banner's unit id.
            byte[] encrypted = Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT);
            byte[] answer = cipher.doFinal(encrypted);
            String decryptedAdID = new String(answer);

            mAdView.setAdUnitId(decryptedAdID);
            mAdView.loadAd(new AdRequest.Builder().build());
            // The banner is added only after its unit id is set and a load is requested. It fills
            // the width and wraps its own height.
            adContainer.addView(mAdView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } catch (Exception e){
            // On failure the container just stays empty.
            e.printStackTrace();
        }
    }
}
