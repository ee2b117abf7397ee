/*
 * Shows a twenty-three-phrase lesson in a list under a title header, speaks a tapped English
 * phrase, and shows a banner ad plus an interstitial that appears on back press once it has
 * loaded. onCreate requests the interstitial first, then builds the list and speech engine, then
 * the banner. Both ad unit ids come from Base64 blobs decrypted with an AES key hashed from the
 * banner_id string. The speech engine held in converter is shared by the click listener and
 * onDestroy. The interstitial's loaded state decides whether a back press closes the screen at
 * once.
 */
package com.solvenia.nofriandi.bahasainggrishafalan;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Base64;
import android.view.LayoutInflater;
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

import app.lesson.Hafalan65AdListener;
import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

public class Hafalan65Activity extends AppCompatActivity {

    public ListView phraseList;
    /**
     * Requested in onCreate and checked in onBackPressed to choose between showing the ad and
     * finishing.
     */
    public InterstitialAd ad;
    /**
     * Assigned in onCreate after the interstitial request and released in onDestroy.
     */
    public TextToSpeech converter;

    /**
     * When ad.isLoaded() is false, the activity finishes now. Otherwise, this method does not finish it.
     */
    @Override
    public void onBackPressed() {
        AppHelper.handleBack();
        if (ad.isLoaded()) {
            // Hafalan65AdListener is attached right after show() and receives this activity.
            ad.show();
            ad.setAdListener(new Hafalan65AdListener(this));
        } else {
            // This branch is also taken when the interstitial's id failed to decrypt, since loadAd
            // was then never called.
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // shutdown() releases the engine created in onCreate before the superclass teardown runs.
        converter.shutdown();
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hafalan);

        // interstitial ad, shown on back press
        ad = new InterstitialAd(this);
        try {
            // the ad unit id is stored encrypted with a key derived from banner_id
            String banner_id = getString(R.string.banner_id);
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] pass = banner_id.getBytes("UTF-8");
            digest.update(pass, 0, pass.length);
            byte[] key = digest.digest();
            SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
            Cipher c = Cipher.getInstance("AES");
            c.init(Cipher.DECRYPT_MODE, skeySpec);
            // This blob differs from the banner's blob, so the interstitial receives its own unit
            // id under the same key.
            byte[] by = c.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/", Base64.DEFAULT));
            ad.setAdUnitId(new String(by));
            AdRequest request = new AdRequest.Builder().build();
            // The request completes asynchronously, so a back press before loading finishes takes
            // the finish() branch.
            ad.loadAd(request);
        } catch (Exception e) {
            // If any step fails, the interstitial stays without an id and unloaded, and the rest
            // of onCreate continues.
            e.printStackTrace();
        }

        phraseList = findViewById(R.id.listView1);
        phraseList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // The click listener indexes this final array directly, so its order must match the
        // adapter's rows. Each string's surrounding tabs reach the speech engine unchanged.
        final Phrase[] phrases = new Phrase[]{
                new Phrase("\t1\t", "\tI'd like a taxi, please\t", "\tSaya mau pesan taksi\t"),
                new Phrase("\t2\t", "\tSorry, there are none available at the moment\t", "\tMaaf, untuk saat ini tidak tersedia taksi untuk menjemput Anda\t"),
                new Phrase("\t3\t", "\tWhere are you?\t", "\tDimana Anda?\t"),
                new Phrase("\t4\t", "\tWhat's the address? \t", "\tAlamatnya dimana?\t"),
                new Phrase("\t5\t", "\tHow long will I have to wait?\t", "\tBerapa lama saya harus menunggu?\t"),
                new Phrase("\t6\t", "\tHow long will it be?\t", "\tBerapa lama perjalanannya?\t"),
                new Phrase("\t7\t", "\tIt's on its way\t", "\tSedang di jalan.\t"),
                new Phrase("\t8\t", "\tWhere would you like to go?\t", "\tKemana kita akan pergi?\t"),
                new Phrase("\t9\t", "\tI'd like to go to …\t", "\tSaya ingin pergi ke...\t"),
                new Phrase("\t10\t", "\tCould you take me to …?\t", "\tBisakah Anda membawa saya ke…?\t"),
                new Phrase("\t11\t", "\tHow much would it cost to …?\t", "\tBerapa biayanya untuk ke....?\t"),
                new Phrase("\t12\t", "\tCould we stop at a cashpoint?\t", "\tBisakah kita berhenti di ATM?\t"),
                new Phrase("\t13\t", "\tIs the meter switched on?\t", "\tApakah argonya sudah jalan?\t"),
                new Phrase("\t14\t", "\tPlease switch the meter on\t", "\tTolong nyalakan argonya\t"),
                new Phrase("\t15\t", "\tHow long will the journey take?\t", "\tBerapa lama untuk pergi ke sana?\t"),
                new Phrase("\t16\t", "\tDo you mind if I open the window?\t", "\tBolehkah saya membuka jendela?\t"),
                new Phrase("\t17\t", "\tAre we almost there?\t", "\tApakah kita sudah hampir sampai?\t"),
                new Phrase("\t18\t", "\tHave you got anything smaller?\t", "\tAdakah uang yang lebih kecil?\t"),
                new Phrase("\t19\t", "\tThat's fine, keep the change\t", "\tTidak apa-apa, ambil saja kembaliannya. \t"),
                new Phrase("\t20\t", "\tWould you like a receipt?\t", "\tApakah Anda butuh struknya?\t"),
                new Phrase("\t21\t", "\tCould I have a receipt, please?\t", "\tBoleh saya minta struknya?\t"),
                new Phrase("\t22\t", "\tCould you pick me up here at …?\t", "\tBisakah Anda menjemput saya di...\t"),
                new Phrase("\t23\t", "\tCould you wait for me here?\t", "\tBisakah Anda menunggu saya di sini?\t")};

        converter = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // Language and rate are applied only when initialisation did not report ERROR, and
                // 0.5 halves the normal speaking speed.
                if (status != TextToSpeech.ERROR) {
                    converter.setLanguage(Locale.UK);
                    converter.setSpeechRate((float) 0.5);
                }
            }
        });

        phraseList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the header view
                if (position > 0) {
                    // For example, tapping the row at position 13 selects phrases[12] ("Is the
                    // meter switched on?"). QUEUE_FLUSH interrupts whatever was playing.
                    String text = phrases[position - 1].english.toString();
                    converter.speak(text, TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });

        VocabularyAdapter adapter = new VocabularyAdapter(this, R.layout.list_item_row, phrases);

        final LayoutInflater inflater = getLayoutInflater();
        // The list is passed only to provide layout params; addHeaderView attaches the header.
        final ViewGroup header = (ViewGroup) inflater.inflate(R.layout.listview_header_hafalan, phraseList, false);
        TextView judulLesson = header.findViewById(R.id.judul);
        judulLesson.setText("Bepergian Dengan Menggunakan Taksi");

        // The header goes in before setAdapter, as older platform versions require.
        phraseList.addHeaderView(header);
        phraseList.setAdapter(adapter);

        try {
            LinearLayout layout = findViewById(R.id.adView);
            AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.BANNER);
            // The key is derived again as the SHA-256 of banner_id's UTF-8 bytes, giving a 32-byte
            // AES key.
            String banner_id = getString(R.string.banner_id);
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] pass = banner_id.getBytes("UTF-8");
            digest.update(pass, 0, pass.length);
            byte[] key = digest.digest();
            SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
            Cipher c = Cipher.getInstance("AES");
            c.init(Cipher.DECRYPT_MODE, skeySpec);
            // This is the banner blob shared with the other lesson screens, so this banner gets
            // the same unit id as theirs.
            byte[] by = c.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT));
            mAdView.setAdUnitId(new String(by));
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            // The banner is added at full width and content height.
            layout.addView(mAdView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            // A failure only leaves out the banner. The list, speech and interstitial set up
            // earlier keep working.
            e.printStackTrace();
        }
    }
}
