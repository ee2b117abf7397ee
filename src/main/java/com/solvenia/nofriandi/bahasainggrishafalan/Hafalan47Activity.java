/*
 * Shows ten English alternatives to "looking forward to" with Indonesian translations, speaks the
 * English text of a tapped row in British English at half speed, and runs an interstitial and a
 * banner ad. onCreate starts the interstitial load first, then builds the list, header and speech
 * engine, then adds the banner. Each ad unit id is recovered by AES-decrypting Base64 text with a
 * key hashed from the banner_id string resource. onBackPressed depends on the interstitial from
 * onCreate, and onDestroy releases the speech engine.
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

import app.lesson.Hafalan47ExitListener;
import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

import java.security.MessageDigest;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Hafalan47Activity extends AppCompatActivity {

    /**
     * The header sits at row 0, so phrase i is at row i + 1.
     */
    public ListView listView;
    /**
     * Assigned before its init callback fires, and used by the click handler and onDestroy.
     */
    public TextToSpeech tts;
    /**
     * Created ahead of the decrypt step, so it exists for onBackPressed even if loading failed.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void onBackPressed() {
        // Runs on every back press, before the ad decision.
        AppHelper.handleBack();
        // A loaded interstitial is shown with the listener built from this activity attached, and
        // nothing finishes here; an ad that failed or is still loading means an immediate finish.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            interstitialAd.setAdListener(new Hafalan47ExitListener(this));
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
        // Any failure in decryption or ad setup is printed and swallowed; the interstitial then
        // never loads and back simply finishes.
        try {
            // Decrypt the ad unit id with a key derived from the banner_id resource.
            String base64EncryptedString = "SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/";
            String decryptKey = getString(R.string.banner_id);
            byte[] decryptedBytes;
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // The key is the SHA-256 digest of the resource's UTF-8 bytes, 32 bytes for AES-256;
            // the resource text must not change or doFinal throws.
            digest.update(decryptKey.getBytes("UTF-8"), 0, decryptKey.getBytes("UTF-8").length);
            byte[] key = digest.digest();
            SecretKeySpec secretKey = new SecretKeySpec(key, "AES");
            // A bare "AES" leaves mode and padding to the provider default, which any new
            // ciphertext has to match.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            decryptedBytes = cipher.doFinal(Base64.decode(base64EncryptedString, Base64.DEFAULT));
            // Converted with the platform default charset.
            String adUnitId = new String(decryptedBytes);

            interstitialAd.setAdUnitId(adUnitId);
            // Create ad request.
            AdRequest adRequest = new AdRequest.Builder().build();

            // Begin loading your interstitial.
            interstitialAd.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only valid after setContentView supplies listView1.
        listView = findViewById(R.id.listView1);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Each row is a tab-padded label, the English text that is spoken, and the Indonesian
        // text; several English entries end in an ellipsis character, which is passed to speak as
        // is. Final so the click listener can capture it.
        final Phrase itemData[] = new Phrase[]{
                new Phrase("\t1\t", "\tI can't wait to meet you\t", "\tSaya tidak sabar bertemu anda\t"),
                new Phrase("\t2\t", "\tI'm excited about \u2026\t", "\tSaya tertarik tentang \u2026\t"),
                new Phrase("\t3\t", "\tI'm counting downs the days until we meet again\t", "\tSaya menghitung hari sampai kita jumpa lagi\t"),
                new Phrase("\t4\t", "\tPlease feel free to contact me anytime\t","\tSilahkan hubungi saya kapan saja\t"),
                new Phrase("\t5\t", "\tI have high hopes of \u2026\t","\tSaya sangat berharap \u2026.\t"),
                new Phrase("\t6\t", "\tI'm longing to hear from you\t", "\tSaya ingin mendengar kabar dari anda\t"),
                new Phrase("\t7\t", "\tI anticipate\t","\tSaya mengantisipasi\t"),
                new Phrase("\t8\t", "\tI await the opportunity to \u2026.\t", "\tSaya menunggu kesempatan untuk\t"),
                new Phrase("\t9\t", "\tI have high expectations of \u2026..\t","\tSaya memiliki harapan yang tinggi\t"),
                new Phrase("\t10\t", "\tI await your response\t", "\tSaya menunggu respon anda\t"),
        };
        tts = new TextToSpeech(this.getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // On ERROR language and rate stay at the engine defaults.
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
                // Position 0 is the header; tapping position 4 speaks itemData[3], "Please feel
                // free to contact me anytime".
                if (position > 0) {
                    String toSpeak = itemData[position - 1].english.toString();
                    // QUEUE_FLUSH drops speech still in progress.
                    tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });

        VocabularyAdapter adapter = new VocabularyAdapter(this,
                R.layout.list_item_row, itemData);

        // attachToRoot is false, so the header gets list params without being attached.
        ViewGroup header = (ViewGroup) getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);
        TextView headingText;
        headingText = header.findViewById(R.id.judul);
        headingText.setText("Cara lain untuk mengatakan \"looking forward to\" (menantikan)");
        // Added before setAdapter, as older ListView versions require.
        listView.addHeaderView(header);

        listView.setAdapter(adapter);
        // The banner is added last and wrapped, so a failure here only leaves the banner out.
        try {
            LinearLayout layout = findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            // Decrypt the ad unit id with a key derived from the banner_id resource.
            String base64EncryptedString = "SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO";
            // Same key derivation as the interstitial, but a different ciphertext, which yields
            // the banner's own unit id.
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
            // Full width, with height wrapped to the banner.
            layout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Null check for destruction before tts was set; shutdown releases the engine for good.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }
}
