/*
 * Lists fifteen English character traits with Indonesian translations, speaks a tapped trait in
 * British English at half speed, and adds a banner ad. Back closes the screen at once. onCreate
 * builds the list, header and speech engine, then decrypts the banner unit id from Base64 with an
 * AES key hashed from the banner_id resource. onDestroy releases the engine that onCreate made.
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

public class Hafalan46Activity extends AppCompatActivity {

    /**
     * Row 0 holds the header, so trait i is at row i + 1.
     */
    public ListView listView;
    /**
     * Assigned in onCreate and used by the init callback, the click handler and onDestroy.
     */
    public TextToSpeech tts;

    @Override
    public void onBackPressed() {
        // Runs on each back press just before finish; no interstitial is used on this screen.
        AppHelper.handleBack();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Covers destruction before tts was assigned; stop ends speech, and shutdown frees the
        // engine.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }


    // Called when the activity is first created.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hafalan);

        // Needs setContentView first, since listView1 belongs to activity_hafalan.
        listView = findViewById(R.id.listView1);

        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Every string here is padded with tabs on both sides, and the English text is passed to
        // speak with that padding; final so the click listener can capture it.
        final Phrase itemData[] = new Phrase[]{
                new Phrase("\t1\t", "\tCareless\t", "\tCeroboh\t"),
                new Phrase("\t2\t", "\tLazy\t", "\tMalas\t"),
                new Phrase("\t3\t", "\tConceited\t", "\tSombong\t"),
                new Phrase("\t4\t", "\tStubborn\t", "\tKeras kepala\t"),
                new Phrase("\t5\t", "\tPassive\t", "\tPendiam\t"),
                new Phrase("\t6\t", "\tCheating\t", "\tCurang\t"),
                new Phrase("\t7\t", "\tImpatient\t", "\tTidak sabaran\t"),
                new Phrase("\t8\t", "\tShy\t", "\tPemalu\t"),
                new Phrase("\t9\t", "\tMean\t", "\tJahat\t"),
                new Phrase("\t10\t", "\tStupid\t", "\tBodoh\t"),
                new Phrase("\t11\t", "\tPessimistic\t", "\tPesimistis\t"),
                new Phrase("\t12\t", "\tReckless\t", "\tSembrono\t"),
                new Phrase("\t13\t", "\tSelfish\t", "\tEgois\t"),
                new Phrase("\t14\t", "\tHaughty\t", "\tAngkuh\t"),
                new Phrase("\t15\t", "\tGruff\t", "\tKasar\t"),
        };
        // Initialisation is asynchronous; voice settings are applied in onInit.
        tts = new TextToSpeech(this.getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // On ERROR language and rate are left at their defaults; otherwise UK English at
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
                // The header at position 0 is skipped; position 15 maps to itemData[14], "Gruff",
                // the last entry.
                if (position > 0) {
                    String toSpeak = itemData[position - 1].english.toString();
                    // QUEUE_FLUSH stops any trait still being read.
                    tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });

        VocabularyAdapter adapter = new VocabularyAdapter(this,
                R.layout.list_item_row, itemData);

        // attachToRoot is false so the view is not attached twice.
        ViewGroup header = (ViewGroup) getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);
        TextView headingText;
        headingText = header.findViewById(R.id.judul);
        headingText.setText("15 Karakter yang menghalangi anda untuk sukses");
        // Placed before setAdapter, the order older ListView versions require.
        listView.addHeaderView(header);

        listView.setAdapter(adapter);
        // The banner comes last and is wrapped, so any decrypt or ad error just leaves it out.
        try {
            LinearLayout layout = findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            // Decrypt the ad unit id with a key derived from the banner_id resource.
            String base64EncryptedString = "SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO";
            String decryptKey = getString(R.string.banner_id);
            byte[] decryptedBytes;
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // The 32-byte SHA-256 digest of the resource text is the AES key; changing banner_id
            // breaks decryption.
            digest.update(decryptKey.getBytes("UTF-8"), 0, decryptKey.getBytes("UTF-8").length);
            byte[] key = digest.digest();
            SecretKeySpec secretKey = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            // A bare "AES" uses the provider default mode and padding.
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
}
