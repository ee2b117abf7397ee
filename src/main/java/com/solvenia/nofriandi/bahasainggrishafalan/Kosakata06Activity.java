/*
 * Shows ten English–Indonesian body-description phrases in a list under a titled header, speaks
 * the English text of a tapped row through text-to-speech, and hosts a banner ad and an
 * interstitial ad. onCreate decrypts both ad unit ids from Base64 AES ciphertext keyed by the
 * SHA-256 digest of the banner_id string, then builds the list and starts the speech engine.
 * onBackPressed shows the interstitial if it has loaded and otherwise closes the screen, and
 * onDestroy releases the speech engine. The phrases array and the speechEngine and interstitialAd
 * fields are shared between onCreate and the callbacks it registers.
 */
package com.solvenia.nofriandi.bahasainggrishafalan;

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
import app.lesson.Kosakata06AdListener;
import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

public class Kosakata06Activity extends AppCompatActivity {

    public InterstitialAd interstitialAd;
    public TextToSpeech speechEngine;
    public ListView listView;

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_hafalan);
        interstitialAd = new InterstitialAd(this);

        try{
            // The interstitial ad unit id is decrypted with a key derived from banner_id
            String appId = getString(R.string.banner_id);
            // The SHA-256 digest is always 32 bytes, so the key is a 256-bit AES key whatever the
            // length of banner_id.
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            messageDigest.update(appId.getBytes("UTF-8"), 0, appId.getBytes("UTF-8").length);
            byte[] keyBytes = messageDigest.digest();
            SecretKeySpec skeySpec = new SecretKeySpec(keyBytes, "AES");
            // Plain "AES" leaves mode and padding to the provider default; if the key or
            // ciphertext do not match, doFinal throws and the catch leaves the interstitial with
            // no id and no request.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            String encrypted = "SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/";
            byte[] TextNeedToDecoded = Base64.decode(encrypted, Base64.DEFAULT);
            byte[] rawData = cipher.doFinal(TextNeedToDecoded);
            interstitialAd.setAdUnitId(new String(rawData));
            // Placed after setAdUnitId, so a failure anywhere above also skips this first load.
            requestAd();
        }catch (Exception e){
            e.printStackTrace();
        }

        listView = findViewById(R.id.listView1);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        final Phrase[] phrases = new Phrase[] {
                new Phrase("\t1\t", "\tTall \t", "\tTinggi\t"),
                new Phrase("\t2\t", "\tShort \t", "\tPendek\t"),
                new Phrase("\t3\t", "\tMedium height \t", "\tTinggi sedang\t"),
                new Phrase("\t4\t", "\tSkinny/Thin \t", "\tKurus (negatif)\t"),
                new Phrase("\t5\t", "\tUnderweight \t", "\tKurang berat bedan (negatif)\t"),
                new Phrase("\t6\t", "\tSlim/Slender \t", "\tLangsing (positif)\t"),
                new Phrase("\t7\t", "\tFat \t", "\tGendut (negatif)\t"),
                new Phrase("\t8\t", "\tOverweight \t", "\tKelebihan berat badan (negatif)\t"),
                new Phrase("\t9\t", "\tPlump/Stocky \t", "\tGemuk (netral)\t"),
                new Phrase("\t10\t", "\tBonny \t", "\tBerisi (positif)\t")
        };

        speechEngine = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // Settings apply only when init did not report ERROR; 0.50 is half the normal rate
                // of 1.0.
                if (status != TextToSpeech.ERROR) {
                    speechEngine.setLanguage(Locale.UK);
                    speechEngine.setSpeechRate((float) 0.50); // read in bit slower speed
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> l, View view, int position, long id) {
                // position 0 is the header view
                if(position > 0) {
                    // With the header at position 0, position n reads phrases[n - 1]: tapping
                    // position 3 speaks phrases[2], the tab-padded "Medium height" text, and
                    // positions 1 to 10 cover all ten entries.
                    String text = phrases[position - 1].english.toString();
                    // QUEUE_FLUSH drops anything queued or playing, so each tap interrupts the
                    // previous word instead of waiting behind it.
                    speechEngine.speak(text, TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });

        VocabularyAdapter adapter = new VocabularyAdapter(this, R.layout.list_item_row, phrases);
        ViewGroup header = (ViewGroup) getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);
        TextView judul = header.findViewById(R.id.judul);
        judul.setText(getString(R.string.kosakata_06));
        // Added before setAdapter, which older ListView versions require; this header is what
        // shifts every data row down by one position.
        listView.addHeaderView(header);
        listView.setAdapter(adapter);

        try{

            LinearLayout layout = findViewById(R.id.adView);
            AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.BANNER);
            // The banner ad unit id is decrypted with a key derived from banner_id
            String appId = getString(R.string.banner_id);
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            messageDigest.update(appId.getBytes("UTF-8"), 0, appId.getBytes("UTF-8").length);
            byte[] keyBytes = messageDigest.digest();
            SecretKeySpec skeySpec = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            String encrypted = "SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO";
            byte[] TextNeedToDecoded = Base64.decode(encrypted, Base64.DEFAULT);
            byte[] rawData = cipher.doFinal(TextNeedToDecoded);
            mAdView.setAdUnitId(new String(rawData));
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);

            android.widget.LinearLayout.LayoutParams layoutParams = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
            // addView is the last step of the try, so a failure above leaves the container without
            // an AdView.
            layout.addView(mAdView, layoutParams);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {

        AppHelper.handleBack();

        // When an interstitial has loaded, it is shown and this activity is handed to
        // Kosakata06AdListener; finish is not called on this path, so the screen stays open behind
        // the ad.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            interstitialAd.setAdListener(new Kosakata06AdListener(this));
        } else {
            // Otherwise a new load is started only when getAdUnitId returns an id, and the screen
            // closes at once either way.
            if (interstitialAd.getAdUnitId() != null) {
                requestAd();
            }
            finish();
        }
    }

    public void requestAd() {
        // Requests come from AdRequestFactory; this runs from onCreate once the id is set and from
        // onBackPressed when nothing had loaded.
        AdRequest request = AdRequestFactory.create();
        interstitialAd.loadAd(request);
    }

    @Override
    protected void onDestroy() {
        // stop halts any current speech and shutdown releases the engine before super.onDestroy;
        // the null check covers onCreate throwing before the engine was assigned.
        if (speechEngine != null) {
            speechEngine.stop();
            speechEngine.shutdown();
        }
        super.onDestroy();
    }

}
