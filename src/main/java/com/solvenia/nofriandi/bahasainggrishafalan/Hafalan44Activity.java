/*
 * Shows nine English ways to say goodbye with Indonesian translations and speaks the English text
 * of a tapped row in British English at half speed. It carries only a banner ad, and back closes
 * the screen straight away. onCreate builds the list, its header and the speech engine first, then
 * decrypts the banner unit id from Base64 with an AES key hashed from the banner_id resource.
 * onDestroy releases the engine that onCreate created.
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

import androidx.appcompat.app.AppCompatActivity;

import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

import java.security.MessageDigest;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Hafalan44Activity extends AppCompatActivity {

    public ListView listView;
    /**
     * Assigned in onCreate and read by the init callback, the click handler and onDestroy.
     */
    public TextToSpeech tts;

    @Override
    public void onBackPressed() {
        // Runs before finish on every back press; no interstitial is involved on this screen.
        AppHelper.handleBack();
        finish();
    }


    // Called when the activity is first created.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hafalan);

        listView = findViewById(R.id.listView1);

        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Each row is a label, the English text that is spoken, and the Indonesian text; final so
        // the click listener can capture it.
        final Phrase itemData[] = new Phrase[]{
                new Phrase("1.\t", "See you soon\t", "Sampai jumpa\t"),
                new Phrase("2.\t", "Have a good day!\t", "Semoga hari anda menyenangkan!\t"),
                new Phrase("3.\t", "It was nice to see you again\t", "Senang melihat anda lagi\t"),
                new Phrase("4.\t", "Catch you later\t", "Sampai bertemu\t"),
                new Phrase("5.\t", "I gotta go\t","Saya harus pergi\t"),
                new Phrase("6.\t", "Take care\t", "Hati-hati\t"),
                new Phrase("7.\t", "Peace out\t", "Sampai jumpa\t"),
                new Phrase("8.\t", "Talk to you later\t", "Bicara dengan anda nanti\t"),
                new Phrase("9.\t", "I must be going\t", "Saya harus pergi\t"),
        };
        // Initialisation is asynchronous; the listener below sets voice and rate once it reports
        // back.
        tts = new TextToSpeech(this.getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // On ERROR language and rate stay at the engine defaults; otherwise UK English at
                // 0.5f, half normal speed.
                if (status != TextToSpeech.ERROR) {
                    tts.setLanguage(Locale.UK);
                    tts.setSpeechRate(0.5f);
                }
            }
        });


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0) {
                    String toSpeak = itemData[position - 1].english.toString();
                    // QUEUE_FLUSH cuts off any phrase still being read.
                    tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });

        VocabularyAdapter adapter = new VocabularyAdapter(this,
                R.layout.list_item_row, itemData);

        // attachToRoot is false so the header is not added to the list twice.
        ViewGroup header = (ViewGroup) getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);
        TextView headingText;
        headingText = header.findViewById(R.id.judul);
        headingText.setText("Cara lain untuk mengatakan 'sampai jumpa'");
        // Must precede setAdapter on older ListView versions.
        listView.addHeaderView(header);

        listView.setAdapter(adapter);
        // The banner comes last and is wrapped, so a decrypt or ad failure only leaves the banner
        // out.
        try {
            LinearLayout layout = findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            // Decrypt the ad unit id with a key derived from the banner_id resource.
            String base64EncryptedString = "SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO";
            String decryptKey = getString(R.string.banner_id);
            byte[] decryptedBytes;
            // The SHA-256 digest of the resource string's UTF-8 bytes is the 32-byte AES key; any
            // change to that resource breaks decryption.
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(decryptKey.getBytes("UTF-8"), 0, decryptKey.getBytes("UTF-8").length);
            byte[] key = digest.digest();
            SecretKeySpec secretKey = new SecretKeySpec(key, "AES");
            // A bare "AES" uses the provider's default mode and padding.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            decryptedBytes = cipher.doFinal(Base64.decode(base64EncryptedString, Base64.DEFAULT));
            String adUnitId = new String(decryptedBytes);
            adView.setAdUnitId(adUnitId);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            // Full width, with height wrapped to the banner.
            layout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Guards against destruction before tts was assigned; stop then shutdown frees the engine.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }
}
