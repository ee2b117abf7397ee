/*
 * Shows a numbered list of 20 faculty and department names with Indonesian translations, under a
 * header titled from the kosakata_15 string, and reads a row's English text aloud when it is
 * tapped. onCreate sets up an interstitial and a banner ad, then the list, the text-to-speech
 * engine and the click handler. Each ad's unit id is recovered by decrypting embedded Base64 text
 * with an AES key hashed from the banner_id string resource. The three fields are shared between
 * onCreate, the back handler and onDestroy. On back, a loaded interstitial is shown; otherwise the
 * activity finishes.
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

import java.security.MessageDigest;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.lesson.AdRequestFactory;
import app.lesson.Kosakata15Callback;
import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

public class Kosakata15Activity extends AppCompatActivity{
    /**
     * Assigned in onCreate; a header view is added before the adapter, so each phrase sits one row
     * below its array index.
     */
    public ListView listView;
    /**
     * Created in onCreate before the decrypting try block, so onBackPressed can call it even when
     * setting its ad unit id failed.
     */
    public InterstitialAd interstitial;
    /**
     * Read by the click listener and shut down in onDestroy; its language and rate are applied
     * only once its asynchronous init reports success.
     */
    public TextToSpeech textToSpeech;

    @Override
    public void onBackPressed() {
        // AppHelper.handleBack runs first on every back press, whichever branch follows.
        AppHelper.handleBack();
        // With a loaded interstitial, the ad is shown and the activity is not finished here; a
        // Kosakata15Callback built with this activity is attached as the ad listener after show is
        // called.
        if (interstitial.isLoaded()) {
            interstitial.show();
            interstitial.setAdListener(new Kosakata15Callback(this));
        } else {
            // With nothing loaded, a new request is sent only if an ad unit id was set in
            // onCreate, and the activity finishes in both cases.
            if (interstitial.getAdUnitId() != null) {
                loadAd();
            }
            finish();
        }
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hafalan);

        interstitial = new InterstitialAd(this);
        // The interstitial's unit id is recovered at run time: the banner_id string is hashed with
        // SHA-256, and the 32-byte digest becomes an AES-256 key for decrypting the Base64 text
        // below. Any exception is printed and skipped, leaving the interstitial with no id and no
        // load.
        try {
            String pripid = getString(R.string.banner_id);
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            byte[] key = pripid.getBytes("UTF-8");
            sha.update(key, 0, key.length);
            key = sha.digest();
            SecretKeySpec secretKey = new SecretKeySpec(key, "AES");
            // Plain "AES" takes the provider's default mode and padding, and no IV is supplied, so
            // decryption succeeds only for text made with that same transformation and key.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            String iklan = "SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/";
            byte[] pesan = cipher.doFinal(Base64.decode(iklan, Base64.DEFAULT));
            interstitial.setAdUnitId(new String(pesan));
            // Goes through loadAd, so the request comes from AdRequestFactory, unlike the banner's
            // request below.
            loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }

        listView = findViewById(R.id.listView1);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // Each Phrase gets a number, English text and Indonesian text, each wrapped in tabs; array
        // order is the on-screen order below the header.
        final Phrase[] phrases = {
                new Phrase("\t1\t","\tFaculty Of Economy\t", "\tEkonomi\t"),
                new Phrase("\t2\t","\tFaculty Of Medicine\t", "\tKedokteran\t"),
                new Phrase("\t3\t","\tEnglish Education Department\t", "\tPendidikan Bahasa Inggris\t"),
                new Phrase("\t4\t","\tEnglish Literature Department\t", "\tSastra Bahasa Inggris\t"),
                new Phrase("\t5\t","\tFaculty Of Accountancy\t", "\tAkuntansi\t"),
                new Phrase("\t6\t","\tFaculty Of Electro Engineering\t", "\tTeknik Elektro\t"),
                new Phrase("\t7\t","\tFaculty Of Engineering\t", "\tTeknik Mesin\t"),
                new Phrase("\t8\t","\tFaculty Of Law\t", "\tHukum\t"),
                new Phrase("\t9\t","\tMusic Department\t", "\tMusik\t"),
                new Phrase("\t10\t","\tPhilosophy Department\t", "\tIlmu Filsafat\t"),
                new Phrase("\t11\t","\tFaculty Of Communication\t", "\tIlmu Komunikasi\t"),
                new Phrase("\t12\t","\tPharmaceutical Department\t", "\tFarmasi\t"),
                new Phrase("\t13\t","\tPharmacist Department\t", "\tProfesi Apoteker\t"),
                new Phrase("\t14\t","\tFaculty Of Informatics Engineering\t", "\tTeknik Informatika\t"),
                new Phrase("\t15\t","\tNutritional Science Department\t", "\tIlmu Gizi\t"),
                new Phrase("\t16\t","\tFaculty Of Psychology\t", "\tPsikologi\t"),
                new Phrase("\t17\t","\tFaculty Of Business Management\t", "\tManajemen Bisnis\t"),
                new Phrase("\t18\t","\tInternational Relation Department\t", "\tHubungan Internasional\t"),
                new Phrase("\t19\t","\tPublic Health Department\t", "\tKesehatan Masyarakat\t"),
                new Phrase("\t20\t","\tTaxation Department\t", "\tPerpajakan\t"),
        };

        textToSpeech=new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // Only on success is the engine set to UK English at 0.5, half the normal rate of
                // 1.0; on ERROR it keeps the engine's defaults.
                if (status != TextToSpeech.ERROR)
                {
                    textToSpeech.setLanguage(Locale.UK);
                    textToSpeech.setSpeechRate((float) 0.5);
                }
            }
        });

        listView.setOnItemClickListener(new ListView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {

                // Row 0 is the header and is skipped, and later rows shift down by one: tapping
                // position 3 speaks phrases[2], English Education Department.
                if (position > 0) {

                    // QUEUE_FLUSH drops any phrase still being spoken, so rapid taps play only the
                    // latest one.
                    String i = phrases[position - 1].english.toString();

                    //noinspection deprecation
                    textToSpeech.speak(i, TextToSpeech.QUEUE_FLUSH, null);

                }

            }

        });

        VocabularyAdapter adapter = new VocabularyAdapter(this, R.layout.list_item_row, phrases);

        // Add header view to the ListView
        ViewGroup header = (ViewGroup) getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);
        TextView judul = header.findViewById(R.id.judul);
        judul.setText(getString(R.string.kosakata_15));
        // The header goes in before setAdapter, which older Android versions require.
        listView.addHeaderView(header);
        listView.setAdapter(adapter);

        // The banner repeats the same key derivation with its own ciphertext. addView is the last
        // step, so any exception, including a missing adView container, leaves no banner on
        // screen.
        try {
            LinearLayout layout = findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);

            String pripid = getString(R.string.banner_id);
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            byte[] key = pripid.getBytes("UTF-8");
            sha.update(key, 0, key.length);
            key = sha.digest();
            SecretKeySpec secretKey = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            String iklan = "SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO";
            byte[] pesan = cipher.doFinal(Base64.decode(iklan, Base64.DEFAULT));
            adView.setAdUnitId(new String(pesan));

            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            layout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Used by onCreate and onBackPressed; interstitial must already exist.
     */
    public void loadAd() {
        AdRequest adRequest = AdRequestFactory.create();
        interstitial.loadAd(adRequest);
    }

    @Override
    protected void onDestroy() {
        // The null check covers an onCreate that failed before creating the engine; shutdown runs
        // before super.onDestroy.
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

}
