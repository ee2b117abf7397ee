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
 * Kosakata28Activity displays a list of phrases related to transportation vocabulary
 * for the 28th lesson in the Bahasa Inggris Hafalan app. It utilizes a listview layout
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
public class Kosakata28Activity extends AppCompatActivity {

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

        // The layout must be set before any findViewById call below, or those lookups return null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hafalan);


        // interstitial ad
        interstitialAd = new InterstitialAd(this);
        // Every step in this block can throw, and a failure leaves the interstitial without a unit
        // id or request. The catch keeps onCreate going, so the list below is still built.
        try {
            // the ad unit id is stored encrypted; the key is the SHA-256 of the banner_id string
            String key = getString(R.string.banner_id);
            // SHA-256 always yields 32 bytes, so the AES key is 256 bits whatever the length of
            // the banner_id string.
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] keyBytes = key.getBytes("UTF-8");
            digest.update(keyBytes, 0, keyBytes.length);
            // Both encrypted strings in this file must have been made with this same derived key.
            // Changing the banner_id resource makes doFinal throw, and the catch swallows it.
            SecretKeySpec keySpec = new SecretKeySpec(digest.digest(), "AES");
            // With no mode or padding given, the provider's default transformation is used. The
            // stored ciphertext has to match that default.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            byte[] decrypted = cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/", Base64.DEFAULT));
            // new String uses the platform default charset, which is UTF-8 on Android.
            interstitialAd.setAdUnitId(new String(decrypted));
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }


        listView = findViewById(R.id.listView1);
        // 1 is ListView.CHOICE_MODE_SINGLE.
        listView.setChoiceMode(1);

        // The tabs around each field are part of the text. The English field reaches speak with
        // them included.
        final Phrase[] phrases = {
                new Phrase("\t1\t", "\tAirplane\t", "\tPesawat\t"),
                new Phrase("\t2\t", "\tTrain\t", "\tKereta\t"),
                new Phrase("\t3\t", "\tBus\t", "\tBis\t"),
                new Phrase("\t4\t", "\tCar\t", "\tMobil\t"),
                new Phrase("\t5\t", "\tMotorcycle\t", "\tMotor\t"),
                new Phrase("\t6\t", "\tBicycle\t", "\tSepeda\t"),
                new Phrase("\t7\t", "\tTricycle\t", "\tSepeda Roda Tiga\t"),
                new Phrase("\t8\t", "\tPedicab\t", "\tBecak\t"),
                new Phrase("\t9\t", "\tTaxi\t", "\tTaksi\t"),
                new Phrase("\t10\t", "\tTruck\t", "\tTruk\t"),
                new Phrase("\t11\t", "\tScooter\t", "\tSkuter\t"),
                new Phrase("\t12\t", "\tBoat\t", "\tPerahu\t"),
                new Phrase("\t13\t", "\tShip\t", "\tKapal\t"),
                new Phrase("\t14\t", "\tHelicopter\t", "\tHelikopter\t"),
                new Phrase("\t15\t", "\tHot-Air Balloon\t", "\tBalon Udara\t"),
                new Phrase("\t16\t", "\tCable Car\t", "\tKereta Gantung\t"),
                new Phrase("\t17\t", "\tAmbulance\t", "\tAmbulans\t"),
                new Phrase("\t18\t", "\tSubmarine\t", "\tKapal Selam\t"),
                new Phrase("\t19\t", "\tSubway\t", "\tKereta Bawah Tanah\t"),
                new Phrase("\t20\t", "\tTractor\t", "\tTraktor\t")
        };


        // Engine setup is asynchronous. A tap before onInit runs gets no UK locale or slowed rate.
        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // On ERROR the engine is left unconfigured, and later speak calls still go to it.
                if (status != TextToSpeech.ERROR) {
                    textToSpeech.setLanguage(Locale.UK);
                    // 0.5 is half the normal speaking rate.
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
                    // The header takes list position 0, so position 1 maps to phrases[0]. If the
                    // header view is removed, this offset must go too.
                    String data = phrases[position - 1].english.toString();
                    // QUEUE_FLUSH cuts off any word still being spoken, so rapid taps only play
                    // the last one.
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
        headerText.setText(getString(R.string.kosakata_28));
        // Add the header before setAdapter, because older ListView versions reject addHeaderView
        // after an adapter is set.
        listView.addHeaderView(header);
        listView.setAdapter(vocabAdapter);

        // banner ad
        try {
            // The banner is added as a child of this container. If the view is missing, addView
            // throws and the banner is skipped.
            LinearLayout myAdMob = findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            // the ad unit id is stored encrypted; the key is the SHA-256 of the banner_id string
            String key = getString(R.string.banner_id);
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] keyBytes = key.getBytes("UTF-8");
            digest.update(keyBytes, 0, keyBytes.length);
            SecretKeySpec keySpec = new SecretKeySpec(digest.digest(), "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            // This ciphertext differs from the interstitial one, so each ad slot gets its own unit
            // id from the same key.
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
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }


}
