/*
 * Lists fifteen English phrases for presenting arguments, each with an Indonesian translation, and
 * reads a tapped phrase aloud in British English, with a banner ad below. onCreate builds the
 * phrase array and the text-to-speech engine. It then attaches the click handler that indexes that
 * array, adds a titled header and sets the adapter. Last, it decrypts and loads the banner's ad
 * unit id. Back simply finishes the screen, and onDestroy stops and shuts down the engine created
 * in onCreate.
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

public class Hafalan74Activity extends AppCompatActivity {
    public ListView listView;
    /**
     * Created in onCreate and read later by the init callback, the click handler and onDestroy.
     */
    public TextToSpeech speech;

    @Override
    public void onBackPressed() {
        AppHelper.handleBack();
        // Finishes immediately after AppHelper.handleBack; no ad is shown on exit.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hafalan);

        listView = findViewById(R.id.listView1);
        // Single choice mode keeps one tapped row checked.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // Entries hold number, English phrase and Indonesian translation in display order; the
        // array is final so the click listener can read it.
        final Phrase[] phrases = new Phrase[]{
                new Phrase("\t1\t", "\tFirst of all, I’d like to point out… \t", "\tPertama-tama, saya ingin menunjukkan…\t"),
                new Phrase("\t2\t", "\tLet me come to my first argument… \t", "\tIzinkan saya menyampaikan argument pertama saya…\t"),
                new Phrase("\t3\t", "\tThe first reason why we’re proposing  \t", "\tAlasan pertama kami mengajukan\t"),
                new Phrase("\t4\t", "\topposing this motion is… \t", "\tmelawan mosi ini adalah…\t"),
                new Phrase("\t5\t", "\tTo begin with,…\t", "\tUntuk memulainya,…\t"),
                new Phrase("\t6\t", "\tFor a start,… \t", "\tSebagai permulaan,…\t"),
                new Phrase("\t7\t", "\tI would start by… \t", "\tSaya akan memulainya dengan…\t"),
                new Phrase("\t8\t", "\tIn addition to that,… \t", "\tSebagai tambahan,…\t"),
                new Phrase("\t9\t", "\tMoreover / furthermore,… \t", "\tTerlebih lagi,…\t"),
                new Phrase("\t10\t", "\tI might add that… \t", "\tSaya ingin menambahkan bahwa…\t"),
                new Phrase("\t11\t", "\tPerhaps I should also mention… \t", "\tMungkin saya juga harus menyebutkan…\t"),
                new Phrase("\t12\t", "\tNot only that, but also… \t", "\tTidak hanya itu saja, tetapi juga…\t"),
                new Phrase("\t13\t", "\tPlus the fact that… \t", "\tDitambah lagi fakta bahwa…\t"),
                new Phrase("\t14\t", "\tNot to mention the fact that… \t", "\tDitambah lagi fakta bahwa…\t"),
                new Phrase("\t15\t", "\tWhat’s more,…\t", "\tTerlebih lagi,…\t")
        };

        speech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // Applied only on a successful init: Locale.UK for British English and 0.5f for
                // half the normal speaking rate.
                if (status != TextToSpeech.ERROR) {
                    speech.setLanguage(Locale.UK);
                    speech.setSpeechRate(0.5f);
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The header takes position 0, so position n speaks phrases[n - 1]; tapping
                // position 15 reads the last entry, phrases[14].
                if (position > 0) {
                    String speak = phrases[position - 1].english.toString();
                    // QUEUE_FLUSH interrupts any phrase still playing.
                    speech.speak(speak, TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });
        VocabularyAdapter adapter = new VocabularyAdapter(this, R.layout.list_item_row, phrases);
        // attachToRoot false gives the header the list's layout params and leaves attaching it to
        // addHeaderView.
        ViewGroup header = (ViewGroup)getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);
        TextView judul = header.findViewById(R.id.judul);
        judul.setText("Frasa untuk menyampaikan argumen");
        // The header is added before setAdapter, which older ListView versions require, and it is
        // what shifts row positions by one.
        listView.addHeaderView(header);
        listView.setAdapter(adapter);

        // An exception in any step skips the remaining steps, so no banner is added on failure.
        try {
            LinearLayout layout = findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            // The ad unit id is stored encrypted; the key is derived from banner_id
            String crypted = "SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO";
            String key = getString(R.string.banner_id);

            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            // The banner_id string is hashed with SHA-256 into a 32-byte AES-256 key, whatever the
            // string's length.
            byte[] keyBytes = key.getBytes("UTF-8");
            sha.update(keyBytes, 0, keyBytes.length);
            keyBytes = sha.digest();

            SecretKeySpec skey = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            // Default "AES" transformation: mode and padding come from the provider and must match
            // how the ciphertext was made.
            cipher.init(Cipher.DECRYPT_MODE, skey);

            byte[] base = Base64.decode(crypted, Base64.DEFAULT);
            // A wrong key or malformed input throws here, which the catch below turns into a
            // printed stack trace and no banner.
            byte[] decrypted = cipher.doFinal(base);

            // The plaintext, read with the default charset, becomes the banner's unit id.
            adView.setAdUnitId(new String(decrypted));
            adView.loadAd(new AdRequest.Builder().build());
            // The banner spans the full width and wraps its own height.
            layout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        if (speech != null) {
            // stop ends any speech in progress before shutdown frees the engine; the null check
            // covers an engine never created.
            speech.stop();
            speech.shutdown();
        }
        super.onDestroy();
    }
}
