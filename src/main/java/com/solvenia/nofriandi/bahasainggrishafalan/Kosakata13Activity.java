/*
 * Lists forty-three number entries, from 1 up to 1,000,000,000, under a titled header, speaks an
 * entry with text-to-speech when its row is tapped, and adds a banner ad below the list. onCreate
 * runs the steps in order. It decrypts an interstitial unit id and starts a load, builds the list
 * with VocabularyAdapter and the header, sets up the speech engine and tap listener, then decrypts
 * the banner id and adds the banner. The back key runs AppHelper.handleBack and closes the screen,
 * and onDestroy stops and shuts down the speech engine.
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
import android.widget.TextView;

import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import androidx.appcompat.app.AppCompatActivity;

import java.security.MessageDigest;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Kosakata13Activity extends AppCompatActivity {

    /**
     * Assigned in onCreate before any tap can reach it. The init callback configures it, and
     * onDestroy releases it.
     */
    public TextToSpeech tts;
    /**
     * Row 0 of this list is the header, so number rows begin at position 1.
     */
    public ListView listView;
    /**
     * Gets a unit id and a load request in onCreate only when the decryption there succeeds.
     */
    public InterstitialAd adManager;

    @Override
    public void onBackPressed() {
        // The helper runs first, then the activity finishes at once.
        AppHelper.handleBack();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_hafalan);

        // Constructed outside the try so the field is set even when decryption fails.
        adManager = new InterstitialAd(this);

        try {
            // Ad unit id is stored AES-encrypted, keyed by the SHA-256 of banner_id
            String key = getString(R.string.banner_id);
            // The AES key is the 32-byte SHA-256 digest of banner_id's UTF-8 bytes, so both ids
            // here depend on that string resource staying unchanged.
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] keyBytes = key.getBytes("UTF-8");
            digest.update(keyBytes, 0, keyBytes.length);
            SecretKeySpec keySpec = new SecretKeySpec(digest.digest(), "AES");
            // The default "AES" transformation must match how the Base64 text was encrypted. A
            // wrong key or padding makes doFinal throw, which skips setAdUnitId and the load.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            String encrypt = new String(cipher.doFinal(Base64.decode(
                    "SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/", Base64.DEFAULT)));
            adManager.setAdUnitId(encrypt);
            // A plain request with no extra options.
            AdRequest adRequest = new AdRequest.Builder().build();
            adManager.loadAd(adRequest);
        } catch (Exception ex) {
            // Only logged, so the list below is still built when the ad setup fails.
            ex.printStackTrace();
        }

        listView = findViewById(R.id.listView1);

        listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);

        // The second string holds digits and the third the spelled-out number, each padded with
        // tabs. After entry 30 the values jump, so row 31 is 40 and row 43 is 1,000,000,000, and
        // row numbers no longer match the values.
        final Phrase[] phrases = {
                new Phrase("	1.	", "	1	", "	One	"),
                new Phrase("	2.	", "	2	", "	Two 	"),
                new Phrase("	3.	", "	3	", "	Three	"),
                new Phrase("	4.	", "	4	", "	Four	"),
                new Phrase("	5.	", "	5	", "	Five 	"),
                new Phrase("	6.	", "	6	", "	Six	"),
                new Phrase("	7.	", "	7	", "	Seven	"),
                new Phrase("	8.	", "	8	", "	Eight	"),
                new Phrase("	9.	", "	9	", "	Nine	"),
                new Phrase("	10.	", "	10	", "	Ten	"),
                new Phrase("	11.	", "	11	", "	Eleven	"),
                new Phrase("	12.	", "	12	", "	Twelve 	"),
                new Phrase("	13.	", "	13	", "	Thirteen	"),
                new Phrase("	14.	", "	14	", "	Fourteen	"),
                new Phrase("	15.	", "	15	", "	Fifteen	"),
                new Phrase("	16.	", "	16	", "	Sixteen	"),
                new Phrase("	17.	", "	17	", "	Seventeen	"),
                new Phrase("	18.	", "	18	", "	Eighteen	"),
                new Phrase("	19.	", "	19	", "	Nineteen	"),
                new Phrase("	20.	", "	20	", "	Twenty	"),
                new Phrase("	21.	", "	21	", "	Twenty one	"),
                new Phrase("	22.	", "	22	", "	Twenty two	"),
                new Phrase("	23.	", "	23	", "	Twenty three	"),
                new Phrase("	24.	", "	24	", "	Twenty four	"),
                new Phrase("	25.	", "	25	", "	Twenty five	"),
                new Phrase("	26.	", "	26	", "	Twenty six	"),
                new Phrase("	27.	", "	27	", "	Twenty seven	"),
                new Phrase("	28.	", "	28	", "	Twenty eight	"),
                new Phrase("	29.	", "	29	", "	Twenty nine	"),
                new Phrase("	30.	", "	30	", "	Thirty 	"),
                new Phrase("	31.	", "	40	", "	Forty	"),
                new Phrase("	32.	", "	50	", "	Fifty	"),
                new Phrase("	33.	", "	60	", "	Sixty	"),
                new Phrase("	34.	", "	70	", "	Seventy	"),
                new Phrase("	35.	", "	80	", "	Eighty	"),
                new Phrase("	36.	", "	90	", "	Ninety	"),
                new Phrase("	37.	", "	100	", "	One hundred	"),
                new Phrase("	38.	", "	101	", "	one hundred and one	"),
                new Phrase("	39.	", "	102	", "	One hundred and two	"),
                new Phrase("	40.	", "	103	", "	One hundred and three	"),
                new Phrase("	41.	", "	1,000	", "	One thousand	"),
                new Phrase("	42.	", "	1,000,000	", "	One million	"),
                new Phrase("	43.	", "	1,000,000,000	", "	One billion	"),
        };

        tts = new TextToSpeech(getApplicationContext(),
                new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        // Settings are applied only when initialisation did not fail. 0.50f makes
                        // speech half as fast as normal.
                        if (status != TextToSpeech.ERROR) {
                            tts.setLanguage(Locale.UK);
                            tts.setSpeechRate(0.50f);
                        }
                    }
                });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> adapterView, View view, final int i, final long l) {
                // The header occupies position 0 and is ignored. Tapping the row labelled 10
                // arrives as i = 10 and reads phrases[9].
                if (i > 0) {
                    final String text = phrases[i - 1].english.toString();

                    // QUEUE_FLUSH cuts off a word still being read so the new one starts at once.
                    tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });

        VocabularyAdapter adapter = new VocabularyAdapter(this, R.layout.list_item_row,
                phrases);
        // Attach is false because addHeaderView inserts the view. The list is passed only for
        // layout params.
        ViewGroup header = (ViewGroup) getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);

        TextView judul = header.findViewById(R.id.judul);
        judul.setText(getString(R.string.kosakata_13));

        // Must come before setAdapter on older ListView versions, and it is what shifts every data
        // position up by one.
        listView.addHeaderView(header);

        // Assign adapter to ListView
        listView.setAdapter(adapter);

        // Iklan bawah
        try {
            // A missing container or failed decryption throws into the catch, leaving the screen
            // without a banner.
            LinearLayout lay = findViewById(R.id.adView);
            AdView bannerAdView = new AdView(this);
            bannerAdView.setAdSize(AdSize.BANNER);

            // Ad unit id is stored AES-encrypted, keyed by the SHA-256 of banner_id
            String key = getString(R.string.banner_id);
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] keyBytes = key.getBytes("UTF-8");
            digest.update(keyBytes, 0, keyBytes.length);
            SecretKeySpec keySpec = new SecretKeySpec(digest.digest(), "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            // Shares the key with the interstitial but decrypts a different ciphertext into the
            // banner's own id.
            String encrypt = new String(cipher.doFinal(Base64.decode(
                    "SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT)));
            bannerAdView.setAdUnitId(encrypt);
            bannerAdView.loadAd(new AdRequest.Builder().build());

            // Full container width, height wrapped to the banner.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            lay.addView(bannerAdView, layoutParams);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Guards against an onCreate that threw before tts was assigned. stop comes before
        // shutdown so current speech ends first.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }
}
