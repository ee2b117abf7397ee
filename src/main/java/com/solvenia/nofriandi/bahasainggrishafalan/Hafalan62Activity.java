/*
 * Shows a lesson of nine numbered English phrases with their Indonesian counterparts in a list
 * under a title header, reads a tapped phrase aloud, and places a banner ad in the adView layout.
 * onCreate builds the list, then the speech engine, then the banner, in that order. The click
 * listener and the adapter both read the same phrases array, so a row's position maps straight to
 * an array index once the header is skipped. The speech engine held in converter is shared by the
 * click listener and onDestroy, which stops and releases it.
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

public class Hafalan62Activity extends AppCompatActivity {

    /**
     * Holds the header at position 0, followed by one row per phrase in array order.
     */
    public ListView phraseList;
    /**
     * Assigned once in onCreate, then used by the click listener to speak and by onDestroy to
     * release the engine.
     */
    public TextToSpeech converter;

    /**
     * Goes back by calling AppHelper.handleBack() and then finishing this screen.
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
        // In single choice mode the list keeps at most one row checked at a time.
        phraseList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // Each Phrase gets three tab-wrapped strings, and the tabs stay part of the values handed
        // to the speech engine. The array is final so the anonymous click listener can capture it,
        // and the listener indexes it directly, so its order must match what the adapter shows.
        final Phrase[] phrases = new Phrase[]{
                new Phrase("\t1\t", "\tComplaining\t", "\tMengeluh\t"),
                new Phrase("\t2\t", "\tLimiting beliefs\t", "\tMembatasi kepercayaan \t"),
                new Phrase("\t3\t", "\tBlaming others\t", "\tMenyalahkan orang lain\t"),
                new Phrase("\t4\t", "\tNegative self-talk\t", "\tMerenung tentang kenegatifan\t"),
                new Phrase("\t5\t", "\tDwelling on the past\t", "\tMenyesali masa lalu\t"),
                new Phrase("\t6\t", "\tResistance to change\t", "\tBertahan untuk tidak berubah\t"),
                new Phrase("\t7\t", "\tThe need to impress others\t", "\tKeinginan untuk berkesan bagi orang lain\t"),
                new Phrase("\t8\t", "\tThe need to always be right\t", "\tKeinginan untuk selalu benar\t"),
                new Phrase("\t9\t", "\tThe need for other’s approval\t", "\tKeinginan untuk selalu diterima oleh orang lain\t")};

        converter = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // Language and rate are set only when the engine reports a non-ERROR status;
                // otherwise the engine keeps its own defaults. A rate of 0.5 is half the normal
                // speaking speed.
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
                    // For example, tapping the third phrase row gives position 3, so phrases[2]
                    // ("Blaming others") is spoken; QUEUE_FLUSH drops any phrase that is still
                    // being spoken.
                    String text = phrases[position - 1].english.toString();
                    converter.speak(text, TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });

        VocabularyAdapter adapter = new VocabularyAdapter(this, R.layout.list_item_row, phrases);

        final LayoutInflater inflater = getLayoutInflater();
        // The list is passed as parent so the header gets list layout params, and attachToRoot is
        // false because addHeaderView does the attaching.
        final ViewGroup header = (ViewGroup) inflater.inflate(R.layout.listview_header_hafalan, phraseList, false);
        TextView judulLesson = header.findViewById(R.id.judul);
        judulLesson.setText("9 Hal Yang Harus Berhenti Dilakukan Jika Ingin Bahagia");

        // The header is added before setAdapter, which older platform versions require.
        phraseList.addHeaderView(header);
        phraseList.setAdapter(adapter);

        try {
            LinearLayout layout = findViewById(R.id.adView);
            AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.BANNER);
            // the ad unit id is stored encrypted with a key derived from banner_id
            String banner_id = getString(R.string.banner_id);
            // The key is the SHA-256 digest of the UTF-8 bytes of banner_id, 32 bytes, so AES runs
            // with a 256-bit key. Changing that string resource changes the key, and decryption
            // then fails.
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] pass = banner_id.getBytes("UTF-8");
            digest.update(pass, 0, pass.length);
            byte[] key = digest.digest();
            SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
            Cipher c = Cipher.getInstance("AES");
            c.init(Cipher.DECRYPT_MODE, skeySpec);
            // The cipher decrypts with the provider's default AES mode and padding, and a wrong
            // key or bad padding throws an exception here.
            byte[] by = c.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT));
            // The decrypted bytes become a String using the platform default charset.
            mAdView.setAdUnitId(new String(by));
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            // The banner fills the layout's width and takes the height of its own content.
            layout.addView(mAdView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            // Any failure in this block, such as a missing layout or a decryption error, is only
            // logged. The screen then shows no banner, and the list and speech keep working.
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // stop() ends any utterance in progress before shutdown() releases the engine.
        if (converter != null) {
            converter.stop();
            converter.shutdown();
        }
        super.onDestroy();
    }
}
