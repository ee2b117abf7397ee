/*
 * Shows a twelve-phrase lesson in a list under a title header, speaks a tapped English phrase in
 * UK English at half speed, and adds a banner ad in the adView layout. onCreate sets up the list,
 * the speech engine and the banner, in that order. The phrases array feeds both the adapter and
 * the click listener, and a tap at list position p speaks phrases[p - 1] because the header
 * occupies position 0. The engine in converter is released in onDestroy, and back navigation calls
 * AppHelper.handleBack() and then closes the screen.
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

import androidx.appcompat.app.AppCompatActivity;

import java.security.MessageDigest;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

public class Hafalan64Activity extends AppCompatActivity {

    /**
     * Row positions are offset by one because a header view sits at position 0.
     */
    public ListView phraseList;
    /**
     * Created in onCreate and shared by the click listener and onDestroy.
     */
    public TextToSpeech converter;

    /**
     * Back press calls AppHelper.handleBack() first, then always finishes.
     */
    @Override
    public void onBackPressed() {
        AppHelper.handleBack();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hafalan);

        phraseList = findViewById(R.id.listView1);
        // At most one row can be checked at a time.
        phraseList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // This array is final so the anonymous listener can capture it, and its order must match
        // the adapter's rows. Each string keeps its surrounding tabs, which are passed on to the
        // speech engine.
        final Phrase[] phrases = new Phrase[]{
                new Phrase("\t1\t", "\tDress up, touch up\t", "\tBerdandan, berikan sedikit sentuhan (make up)\t"),
                new Phrase("\t2\t", "\tArrive on time but not too early\t", "\tTiba tepat waktu tetapi tidak terlalu dini\t"),
                new Phrase("\t3\t", "\tEnter a room confidently\t", "\tMasuki ruangan dengan percaya diri\t"),
                new Phrase("\t4\t", "\tOffer a firm handshake\t", "\tTawarkan jabat tangan yang kuat\t"),
                new Phrase("\t5\t", "\tBe kind to everyone\t", "\tBersikap baik kepada semua orang\t"),
                new Phrase("\t6\t", "\tAct interested\t", "\tBertindak tertarik\t"),
                new Phrase("\t7\t", "\tDon’t open a conversation with careless remarks\t", "\tJangan membuka percakapan dengan komentar ceroboh\t"),
                new Phrase("\t8\t", "\tBe prepared to talk about the company and yourself\t", "\tBersiaplah untuk berbicara tentang perusahaan dan diri Anda sendiri\t"),
                new Phrase("\t9\t", "\tTurn off your cellphone\t", "\tMatikan ponsel Anda\t"),
                new Phrase("\t10\t", "\tCheck your smile\t", "\tPeriksa senyummu\t"),
                new Phrase("\t11\t", "\tCarry a portfolio\t", "\tBawa portofolio\t"),
                new Phrase("\t12\t", "\tKnow the answer “why you are here”\t", "\tKetahui jawabannya mengapa Anda ada di sini\t")};

        converter = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // On an ERROR status the language and rate are left unset, and the engine uses its
                // defaults.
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
                    // For example, position 12, the last row, selects phrases[11] ("Know the
                    // answer “why you are here”"). QUEUE_FLUSH replaces any phrase still playing.
                    String text = phrases[position - 1].english.toString();
                    converter.speak(text, TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });

        VocabularyAdapter adapter = new VocabularyAdapter(this, R.layout.list_item_row, phrases);

        final LayoutInflater inflater = getLayoutInflater();
        // attachToRoot is false, so the list only supplies layout params, and addHeaderView
        // attaches the header.
        final ViewGroup header = (ViewGroup) inflater.inflate(R.layout.listview_header_hafalan, phraseList, false);
        TextView judulLesson = header.findViewById(R.id.judul);
        judulLesson.setText("Cara Membuat Kesan Yang Menarik Dalam Interview Kerja");

        // Older platform versions reject addHeaderView after setAdapter, so the header goes first.
        phraseList.addHeaderView(header);
        phraseList.setAdapter(adapter);

        try {
            LinearLayout layout = findViewById(R.id.adView);
            AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.BANNER);
            // the ad unit id is stored encrypted with a key derived from banner_id
            String banner_id = getString(R.string.banner_id);
            // Hashing banner_id's UTF-8 bytes with SHA-256 gives the 32-byte AES key. A different
            // banner_id value makes the decryption below throw.
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] pass = banner_id.getBytes("UTF-8");
            digest.update(pass, 0, pass.length);
            byte[] key = digest.digest();
            SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
            Cipher c = Cipher.getInstance("AES");
            c.init(Cipher.DECRYPT_MODE, skeySpec);
            // Decryption uses the provider's default AES mode and padding, and a wrong key
            // surfaces as an exception caught below.
            byte[] by = c.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT));
            // The plaintext bytes become the unit id string using the default charset.
            mAdView.setAdUnitId(new String(by));
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            // The banner spans the layout's full width and takes the height of its own content.
            layout.addView(mAdView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            // A failure at any step, from the missing layout to decryption, is logged, and the
            // screen runs on without a banner.
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // stop() ends current speech, then shutdown() frees the engine's resources.
        if (converter != null) {
            converter.stop();
            converter.shutdown();
        }
        super.onDestroy();
    }
}
