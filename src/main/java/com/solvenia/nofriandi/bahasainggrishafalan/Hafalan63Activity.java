/*
 * Shows an eleven-phrase lesson in a list with a title header, speaks a tapped English phrase, and
 * shows two ads: a banner in the adView layout and an interstitial on back press. onCreate first
 * requests the interstitial, then builds the list and speech engine, then the banner. Both ad unit
 * ids are decrypted with the same key, derived from the banner_id string, from two different
 * Base64 blobs. Back navigation depends on the interstitial's state: once it has loaded it is
 * shown instead of finishing. onDestroy stops and releases the speech engine.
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

import app.lesson.Hafalan63AdListener;
import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

public class Hafalan63Activity extends AppCompatActivity {

    public ListView phraseList;
    /**
     * Requested in onCreate and read in onBackPressed, where its loaded state decides whether the
     * screen closes at once.
     */
    public InterstitialAd ad;
    public TextToSpeech converter;

    /**
     * finish() is called here only when ad.isLoaded() is false. In the other branch, this method leaves
     * the activity open.
     */
    @Override
    public void onBackPressed() {
        AppHelper.handleBack();
        if (ad.isLoaded()) {
            // The listener is attached right after show() and receives this activity.
            ad.show();
            ad.setAdListener(new Hafalan63AdListener(this));
        } else {
            // The screen also lands here when the id could not be decrypted, because loadAd was
            // then never reached and the ad never loaded.
            finish();
        }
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
            // This blob differs from the banner's blob, so the interstitial gets its own unit id
            // under the same key.
            byte[] by = c.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/", Base64.DEFAULT));
            ad.setAdUnitId(new String(by));
            AdRequest request = new AdRequest.Builder().build();
            // Loading is asynchronous, so isLoaded() stays false until the request completes. A
            // back press before then closes the screen directly.
            ad.loadAd(request);
        } catch (Exception e) {
            // On failure the interstitial keeps no unit id and stays unloaded, and every back
            // press then takes the finish() branch.
            e.printStackTrace();
        }

        phraseList = findViewById(R.id.listView1);
        phraseList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // The click listener indexes this final array directly, so its order must match the
        // adapter's rows. The tab characters around each string are passed to the speech engine as
        // they are.
        final Phrase[] phrases = new Phrase[]{
                new Phrase("\t1\t", "\tIf it feels wrong, don't do it\t", "\tKalau terasa salah, jangan lakukan\t"),
                new Phrase("\t2\t", "\tSay exactly what you mean\t", "\tKatakan sebenarnya apa yang Anda maksud\t"),
                new Phrase("\t3\t", "\tDon't be people pleaser\t", "\tJangan lupa bersenang-senang untuk diri sendiri\t"),
                new Phrase("\t4\t", "\tTrust your instinct\t", "\tPercayalah pada insting Anda\t"),
                new Phrase("\t5\t", "\tNever speak bad about yourself\t", "\tJangan pernah merendahkan diri Anda\t"),
                new Phrase("\t6\t", "\tNever give up on your dreams\t", "\tJangan pernah menyerah dengan mimpi Anda\t"),
                new Phrase("\t7\t", "\tDon't be afraid to say No\t", "\tJangan pernah takut untuk berkata tidak\t"),
                new Phrase("\t8\t", "\tDon't be afraid to say Yes\t", "\tJangan pernah takut berkata ya\t"),
                new Phrase("\t9\t", "\tBe kind to yourself\t", "\tBaiklah kepada diri sendiri\t"),
                new Phrase("\t10\t", "\tLet go of what you can't control\t", "\tLepaskan apa yang tidak bisa Anda kontrol\t"),
                new Phrase("\t11\t", "\tStay away from drama and negativity\t", "\tJauh-jauh dari drama dan hal-hal negatif\t")};

        converter = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // Language and rate apply only when initialisation did not report ERROR. The 0.5
                // rate is half the normal speed.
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
                    // For example, tapping the last row gives position 11, which selects
                    // phrases[10] ("Stay away from drama and negativity"); QUEUE_FLUSH cuts off
                    // the previous phrase.
                    String text = phrases[position - 1].english.toString();
                    converter.speak(text, TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });

        VocabularyAdapter adapter = new VocabularyAdapter(this, R.layout.list_item_row, phrases);

        final LayoutInflater inflater = getLayoutInflater();
        // The header is inflated against the list for its layout params but left unattached,
        // because addHeaderView adds it.
        final ViewGroup header = (ViewGroup) inflater.inflate(R.layout.listview_header_hafalan, phraseList, false);
        TextView judulLesson = header.findViewById(R.id.judul);
        judulLesson.setText("11 Cara Menjaga Diri");

        // The header must be added before setAdapter on older platform versions.
        phraseList.addHeaderView(header);
        phraseList.setAdapter(adapter);

        try {
            LinearLayout layout = findViewById(R.id.adView);
            AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.BANNER);
            // The key is derived again in the same way, the SHA-256 of banner_id's UTF-8 bytes
            // giving a 32-byte AES key, independently of the interstitial block above.
            String banner_id = getString(R.string.banner_id);
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] pass = banner_id.getBytes("UTF-8");
            digest.update(pass, 0, pass.length);
            byte[] key = digest.digest();
            SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
            Cipher c = Cipher.getInstance("AES");
            c.init(Cipher.DECRYPT_MODE, skeySpec);
            // This is the banner blob, so this banner gets the same unit id as the other lesson
            // screens.
            byte[] by = c.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT));
            mAdView.setAdUnitId(new String(by));
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            layout.addView(mAdView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            // A failure here only drops the banner. The interstitial and the list are already set
            // up and are unaffected.
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // stop() ends current speech before shutdown() frees the engine.
        if (converter != null) {
            converter.stop();
            converter.shutdown();
        }
        super.onDestroy();
    }
}
