/*
 * Shows twelve English ways to say "yes" with Indonesian translations, speaks the English text of
 * a tapped row in British English at half speed, and surrounds the lesson with an interstitial and
 * a banner ad. onCreate starts loading the interstitial, then builds the list, its header and the
 * speech engine, then adds the banner. Both ad unit ids are recovered at runtime by AES-decrypting
 * Base64 text with a key hashed from the banner_id string resource. onBackPressed relies on the
 * interstitial loaded in onCreate, and onDestroy releases the speech engine created there.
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

import app.lesson.Hafalan43ExitListener;
import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

import java.security.MessageDigest;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Hafalan43Activity extends AppCompatActivity {

    /**
     * Row 0 of this list is the header view, so phrase i of the array sits at row i + 1.
     */
    public ListView listView;
    /**
     * Shared by onCreate, the init callback, the click handler and onDestroy; the field is
     * assigned before onInit can run, so the callback can configure the engine through it.
     */
    public TextToSpeech tts;
    /**
     * Created before the decrypt step, so it is non-null even when decryption or loading fails; in
     * that case it just never reports loaded.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void onBackPressed() {
        // Runs on every back press, before the ad check.
        AppHelper.handleBack();
        // A loaded interstitial is shown and the activity is not finished on this branch; the
        // listener built with this activity is attached instead. An ad that failed or is still
        // loading falls through to an immediate finish.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            interstitialAd.setAdListener(new Hafalan43ExitListener(this));
        } else {
            finish();
        }
    }

    // Called when the activity is first created.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hafalan);

        // Prepare the Interstitial Ad
        interstitialAd = new InterstitialAd(this);
        // Any failure in this block, such as a wrong key, bad padding or malformed Base64, is only
        // printed; the activity carries on without an interstitial, and back then finishes
        // directly.
        try {
            // Decrypt the ad unit id with a key derived from the banner_id resource.
            String base64EncryptedString = "SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/";
            String decryptKey = getString(R.string.banner_id);
            byte[] decryptedBytes;
            // The AES key is the 32-byte SHA-256 digest of the resource string's UTF-8 bytes,
            // giving AES-256; if the resource text changes at all, doFinal fails and no ad loads.
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(decryptKey.getBytes("UTF-8"), 0, decryptKey.getBytes("UTF-8").length);
            byte[] key = digest.digest();
            SecretKeySpec secretKey = new SecretKeySpec(key, "AES");
            // A bare "AES" leaves mode and padding to the provider default, so any new ciphertext
            // must be produced with that same default.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            decryptedBytes = cipher.doFinal(Base64.decode(base64EncryptedString, Base64.DEFAULT));
            // Bytes are turned into text with the platform default charset.
            String adUnitId = new String(decryptedBytes);

            interstitialAd.setAdUnitId(adUnitId);
            // Create ad request.
            AdRequest adRequest = new AdRequest.Builder().build();

            // Begin loading your interstitial.
            interstitialAd.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This works only after setContentView, since listView1 belongs to activity_hafalan.
        listView = findViewById(R.id.listView1);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Each Phrase holds a numbered label, the English text that gets spoken, and the
        // Indonesian text; final so the click listener can capture it.
        final Phrase itemData[] = new Phrase[]{
                new Phrase("1.\t", "I do\t", "Saya setuju\t"),
                new Phrase("2.\t", "Let\u2019s do it\t", "Mari kita lakukan\t"),
                new Phrase("3.\t", "What are we waiting" + "for\t", "Apa yang kita tunggu\t"),
                new Phrase("4.\t", "I\u2019m in it\t", "Saya ikut\t"),
                new Phrase("5.\t", "Always\t","Selalu\t"),
                new Phrase("6.\t", "Of course\t","Tentu saja\t"),
                new Phrase("7.\t", "You\u2019ll lead, I\u2019ll follow\t", "Anda pimpin, saya ikut\t"),
                new Phrase("8.\t", "I was born for it\t", "Saya lahir untuk hal tersebut\t"),
                new Phrase("9.\t", "Hell, yes\t", "Benar sekali\t"),
                new Phrase("10.\t", "My thoughts exactly\t", "Seperti yang saya pikirkan\t"),
                new Phrase("11.\t", "Undoubtedly\t", "Tidak diragukan lagi\t"),
                new Phrase("12.\t", "Totally\t", "Sangat setuju\t"),
        };
        tts = new TextToSpeech(this.getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // On ERROR the language and rate are left at the engine defaults.
                if (status != TextToSpeech.ERROR) {
                    tts.setLanguage(Locale.UK);
                    // 0.5f is half the normal speaking rate.
                    tts.setSpeechRate(0.5f);
                }
            }
        });


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position > 0) {
                    String toSpeak = itemData[position - 1].english.toString();
                    // QUEUE_FLUSH drops speech still in progress, so quick taps only voice the
                    // latest phrase.
                    tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });

        VocabularyAdapter adapter = new VocabularyAdapter(this,
                R.layout.list_item_row, itemData);

        // Inflated against listView with attachToRoot false, so it gets list layout params without
        // being attached twice.
        ViewGroup header = (ViewGroup) getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);
        TextView headingText;
        headingText = header.findViewById(R.id.judul);
        headingText.setText("Cara lain untuk untuk mengatakan 'yes'");
        // Added before setAdapter, the order older ListView versions require for header views.
        listView.addHeaderView(header);

        listView.setAdapter(adapter);
        try {
            // The banner is built in code and placed in the adView layout; this runs after the
            // list is ready, so a failure here leaves the lesson usable.
            LinearLayout layout = findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            // Decrypt the ad unit id with a key derived from the banner_id resource.
            String base64EncryptedString = "SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO";
            // Same key derivation as for the interstitial, but a different ciphertext, so the
            // banner gets its own unit id.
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

    @Override
    protected void onDestroy() {
        // The null check covers destruction before tts was assigned.
        if (tts != null) {
            tts.stop();
            // stop ends current speech and shutdown releases the engine, so tts must not be used
            // after this.
            tts.shutdown();
        }
        super.onDestroy();
    }
}
