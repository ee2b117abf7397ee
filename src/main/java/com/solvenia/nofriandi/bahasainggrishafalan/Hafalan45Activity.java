/*
 * Presents ten English phrases of encouragement with Indonesian translations, speaks the English
 * text of a tapped row in British English at half speed, and shows ads around the lesson. onCreate
 * first starts loading an interstitial, then builds the list, header and speech engine, then adds
 * a banner. Both ad unit ids come from AES-decrypting Base64 text with a key hashed from the
 * banner_id string resource. Back shows the interstitial if it has loaded, and onDestroy releases
 * the speech engine.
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

import app.lesson.Hafalan45ExitListener;
import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

import java.security.MessageDigest;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Hafalan45Activity extends AppCompatActivity {

    /**
     * Row 0 is the header view, so phrase i is at row i + 1.
     */
    public ListView listView;
    /**
     * Assigned before its init callback can fire, and used by the click handler and onDestroy.
     */
    public TextToSpeech tts;
    /**
     * Always created in onCreate before decryption, so onBackPressed can query it even when
     * loading never succeeded.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void onBackPressed() {
        // Called on every back press, before the ad check.
        AppHelper.handleBack();
        // A loaded ad is shown and the listener built with this activity is attached, with no
        // finish here; an ad that failed or is not ready yet leads to an immediate finish.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            interstitialAd.setAdListener(new Hafalan45ExitListener(this));
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Null check for destruction before tts was set.
        if (tts != null) {
            tts.stop();
            // shutdown releases the engine, so tts must not be used afterwards.
            tts.shutdown();
        }
        super.onDestroy();
    }

    // Called when the activity is first created.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hafalan);

        // Prepare the Interstitial Ad
        interstitialAd = new InterstitialAd(this);
        // Any exception here is only printed; the interstitial then never loads and back simply
        // finishes.
        try {
            // Decrypt the ad unit id with a key derived from the banner_id resource.
            String base64EncryptedString = "SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/";
            String decryptKey = getString(R.string.banner_id);
            byte[] decryptedBytes;
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // Hashing the resource's UTF-8 bytes with SHA-256 yields the 32-byte AES-256 key; the
            // resource text must stay unchanged or doFinal throws.
            digest.update(decryptKey.getBytes("UTF-8"), 0, decryptKey.getBytes("UTF-8").length);
            byte[] key = digest.digest();
            SecretKeySpec secretKey = new SecretKeySpec(key, "AES");
            // A bare "AES" takes the provider default mode and padding, which new ciphertexts must
            // match.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            decryptedBytes = cipher.doFinal(Base64.decode(base64EncryptedString, Base64.DEFAULT));
            // Uses the platform default charset.
            String adUnitId = new String(decryptedBytes);

            interstitialAd.setAdUnitId(adUnitId);
            // Create ad request.
            AdRequest adRequest = new AdRequest.Builder().build();

            // Begin loading your interstitial.
            interstitialAd.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Valid only after setContentView, which supplies listView1.
        listView = findViewById(R.id.listView1);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Each row is a label, the spoken English text and the Indonesian text; final so the click
        // listener can capture it.
        final Phrase itemData[] = new Phrase[]{
                new Phrase("1.\t", "Give it a try\t", "Coba saja dulu\t"),
                new Phrase("2.\t", "Go for it\t", "Ayo kerjakan\t"),
                new Phrase("3.\t", "What are you waiting " + "for ?\t", "Apa yang anda tunggu?\t"),
                new Phrase("4.\t", "Just do it\t", "Lakukan saja\t"),
                new Phrase("5.\t", "Keep it up\t","Lanjutkan\t"),
                new Phrase("6.\t", "Good job\t","Kerja yang bagus\t"),
                new Phrase("7.\t", "I\u2019m so proud of you !\t", "Saya sangat banngga terhadap anda\t"),
                new Phrase("8.\t", "Keep fighting\t", "Teruslah berjuang\t"),
                new Phrase("9.\t", "Come on! You can do it\t", "Ayolah ! Anda dapat melakukanya!\t"),
                new Phrase("10.\t", "Never give up\t", "Jangan menyerah\t"),
        };
        tts = new TextToSpeech(this.getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // On ERROR the engine keeps its default language and rate.
                if (status != TextToSpeech.ERROR) {
                    tts.setLanguage(Locale.UK);
                    // 0.5f halves the normal speaking rate.
                    tts.setSpeechRate(0.5f);
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the header; tapping row 10 speaks itemData[9], "Never give up".
                if (position > 0) {
                    String toSpeak = itemData[position - 1].english.toString();
                    // QUEUE_FLUSH replaces whatever is still being spoken.
                    tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });

        VocabularyAdapter adapter = new VocabularyAdapter(this,
                R.layout.list_item_row, itemData);

        // attachToRoot is false, so the header gets list layout params without being attached.
        ViewGroup header = (ViewGroup) getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);
        TextView headingText;
        headingText = header.findViewById(R.id.judul);
        headingText.setText("Ungkapan yang berguna untuk memberikan semangat");
        // Added before setAdapter, as older ListView versions require.
        listView.addHeaderView(header);

        listView.setAdapter(adapter);
        // Banner setup runs after the list, so a failure here leaves the lesson working without a
        // banner.
        try {
            LinearLayout layout = findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            // Decrypt the ad unit id with a key derived from the banner_id resource.
            String base64EncryptedString = "SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO";
            // Same key as the interstitial, but a different ciphertext and so a different unit id.
            String decryptKey = getString(R.string.banner_id);
            byte[] decryptedBytes;
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(decryptKey.getBytes("UTF-8"), 0, decryptKey.getBytes("UTF-8").length);
            byte[] key = digest.digest();
            SecretKeySpec secretKey = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            decryptedBytes = cipher.doFinal(Base64.decode(base64EncryptedString, Base64.DEFAULT));
            String adUnitId = new String(decryptedBytes);
            adView.setAdUnitId(adUnitId);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            // Full width, with height wrapped to the banner size.
            layout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

}
