/*
 * Shows fourteen English love phrases with their Indonesian translations, speaks a tapped phrase
 * in British English, and places a banner ad below the list. onCreate builds the phrase array and
 * creates the text-to-speech engine. It then wires the list's click handler to that engine, adds a
 * title header and sets the adapter. Last, it decrypts the banner's ad unit id and loads the
 * banner. No interstitial is used, so back simply closes the screen, and onDestroy shuts down the
 * engine created in onCreate.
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

import java.security.MessageDigest;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

public class Hafalan72Activity extends AppCompatActivity {
    public ListView listView;
    /**
     * Set in onCreate and read by both the init callback and the click handler; onDestroy tests it
     * for null before use.
     */
    public TextToSpeech speech;

    @Override
    public void onBackPressed() {
        AppHelper.handleBack();
        // Closes right after AppHelper.handleBack, with no ad shown first.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Skipped when onCreate ended before the engine existed.
        if (speech != null) {
            speech.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hafalan);

        listView = findViewById(R.id.listView1);
        // Single choice mode keeps one tapped row checked.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // Phrase entries are number, English text and Indonesian translation, in display order;
        // the array is final because the click listener captures it.
        final Phrase[] phrases = new Phrase[]{
                new Phrase("\t1\t", "\tYou’ve got me head over heels\t", "\tkamu membuatku tergila-gila\t"),
                new Phrase("\t2\t", "\tYou’re so mesmerizing\t", "\tkamu sangat mempesona\t"),
                new Phrase("\t3\t", "\tYou are so special\t", "\tkamu sangat spesial\t"),
                new Phrase("\t4\t", "\tI’ve got nothing but love for you\t", "\taku tidak punya apapun untukmu kecuali cinta\t"),
                new Phrase("\t5\t", "\tI would do anything and everything for you\t", "\taku akan melakukan apapun untukmu\t"),
                new Phrase("\t6\t", "\tYou are too precious to lose\t", "\tkamu terlalu berharga untuk dilepaskan\t"),
                new Phrase("\t7\t", "\tI cherish you\t", "\taku sangat menyayangi kamu\t"),
                new Phrase("\t8\t", "\tI’m devoted to you\t", "\taku setia padamu\t"),
                new Phrase("\t9\t", "\tYou make me so happy\t", "\tkamu membuatku bahagia\t"),
                new Phrase("\t10\t", "\tI have millions reason to love you\t", "\taku punya berjuta alasan untuk mencintaimu\t"),
                new Phrase("\t11\t", "\tYou’ve got me smitten\t", "\tkamu bikin aku kepincut\t"),
                new Phrase("\t12\t", "\tI am all better because of you\t", "\taku jadi lebih baik karena kamu\t"),
                new Phrase("\t13\t", "\tI would never find another you\t", "\taku nggak akan mencari kamu yang lain\t"),
                new Phrase("\t14\t", "\tMeeting you was the best moment in my life\t", "\tbertemu denganmu adalah momen terbaik di hidupku\t")
        };

        speech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // Settings apply only after a successful init: Locale.UK gives British English
                // pronunciation, and 0.5f halves the speaking rate.
                if (status != TextToSpeech.ERROR) {
                    speech.setLanguage(Locale.UK);
                    speech.setSpeechRate(0.5f);
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The header sits at position 0, so position n maps to phrases[n - 1]; for
                // example, tapping position 14 speaks the last entry, phrases[13].
                if (position > 0) {
                    String speak = phrases[position - 1].english.toString();
                    // QUEUE_FLUSH replaces any phrase still playing with the newly tapped one.
                    speech.speak(speak, TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });
        VocabularyAdapter adapter = new VocabularyAdapter(this, R.layout.list_item_row, phrases);
        // attachToRoot false takes layout params from the list without attaching the header;
        // addHeaderView attaches it.
        ViewGroup header = (ViewGroup)getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);
        TextView judul = header.findViewById(R.id.judul);
        judul.setText("Ungkapan Untuk Mengungkapkan Cinta (Expressing Love) part-2");
        // Added before setAdapter, as older ListView versions require, and it shifts item
        // positions by one.
        listView.addHeaderView(header);
        listView.setAdapter(adapter);

        // An exception anywhere here skips the rest of the block, so the banner is never added to
        // the layout.
        try {
            LinearLayout layout = findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            // The ad unit id is stored encrypted; the key is derived from banner_id
            String crypted = "SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO";
            String key = getString(R.string.banner_id);

            // The SHA-256 digest of banner_id gives 32 bytes, used directly as an AES-256 key
            // whatever the string's length.
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            byte[] keyBytes = key.getBytes("UTF-8");
            sha.update(keyBytes, 0, keyBytes.length);
            keyBytes = sha.digest();

            SecretKeySpec skey = new SecretKeySpec(keyBytes, "AES");
            // Default "AES" leaves mode and padding to the provider; decryption needs the same
            // settings the ciphertext was made with.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, skey);

            byte[] base = Base64.decode(crypted, Base64.DEFAULT);
            // Throws on a wrong key or malformed data, which the catch below turns into a printed
            // stack trace and no banner.
            byte[] decrypted = cipher.doFinal(base);

            // The plaintext bytes are read with the platform default charset to form the unit id.
            adView.setAdUnitId(new String(decrypted));
            adView.loadAd(new AdRequest.Builder().build());
            // Full container width and just enough height for the banner.
            layout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
