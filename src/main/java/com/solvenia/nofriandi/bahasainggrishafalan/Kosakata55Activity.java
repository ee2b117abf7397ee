/*
 * Shows one vocabulary lesson of seven English question words with Indonesian meanings in a
 * ListView under a title header, and tapping a row speaks the English word through TextToSpeech in
 * the UK locale at half speed. onCreate first creates an interstitial and requests an ad for it.
 * It then fills the list, wires the click handler, attaches the adapter and header, and finally
 * adds a banner ad. Both ad unit ids are AES-decrypted from embedded Base64 with a key hashed from
 * the banner_id string resource. A back press calls AppHelper.handleBack and finishes, and
 * onDestroy releases the speech engine.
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

import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

import java.security.MessageDigest;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Kosakata55Activity extends AppCompatActivity {
    /**
     * Field so the init listener can configure it after asynchronous start-up and onDestroy can
     * shut it down.
     */
    public TextToSpeech tts;
    public ListView listView;

    /**
     * Only set up and loaded in onCreate; onBackPressed here does not use it.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void onBackPressed() {
        AppHelper.handleBack();
        // The activity finishes right after handleBack, with no ad step in between.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hafalan);
        interstitialAd = new InterstitialAd(this);

        // Hashing, decrypting and requesting share one catch, so a failure at any step skips the
        // interstitial but not the list setup below.
        try {
            String id = getString(R.string.banner_id);

            // The ad unit id is decrypted with an AES key derived from the SHA-256 of banner_id
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(id.getBytes("UTF-8"));
            // The 32-byte SHA-256 digest serves directly as an AES-256 key; changing banner_id
            // changes the key, and then doFinal fails.
            SecretKeySpec spec = new SecretKeySpec(hash, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, spec);
            byte[] encryptedBytes = Base64.decode("SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/", Base64.DEFAULT);
            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);

            interstitialAd.setAdUnitId(new String(decryptedBytes));
            // Built with default options, unlike Kosakata54Activity, which goes through
            // AdRequestFactory.
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }

        listView = findViewById(R.id.listView1);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // Final for capture by the click listener; index i is shown as row i + 1 below the header.
        final Phrase[] kosa;
        kosa = new Phrase[]{
                new Phrase("	1	", "	What?	", "	Apa	"),
                new Phrase("	2	", "	Where?	", "	Dimana	"),
                new Phrase("	3	", "	When?	", "	Kapan	"),
                new Phrase("	4	", "	Why?	", "	Mengapa, kenapa	"),
                new Phrase("	5	", "	Which?	", "	Yang mana	"),
                new Phrase("	6	", "	Who?	", "	Siapa	"),
                new Phrase("	7	", "	How?	", "	Bagaimana	"),
        };

        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // Settings apply on success or any non-ERROR status; the locale result is ignored.
                if (status != TextToSpeech.ERROR) {
                    tts.setLanguage(Locale.UK);
                    tts.setSpeechRate(0.5f);
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the header view
                if (position > 0) {
                    // For example, tapping position 7 reads kosa[6], "How?", tabs included.
                    String s = kosa[position - 1].english.toString();
                    // Flushes the queue so rapid taps do not stack up speech.
                    tts.speak(s, TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });

        VocabularyAdapter vocabularyAdapter = new VocabularyAdapter(this, R.layout.list_item_row, kosa);
        // Not attached on inflation; addHeaderView attaches it, and it must come before
        // setAdapter.
        ViewGroup header = (ViewGroup)getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);
        ((TextView)header.findViewById(R.id.judul)).setText(getString(R.string.kosakata_55));
        listView.addHeaderView(header);
        listView.setAdapter(vocabularyAdapter);

        // The banner repeats the same key derivation with its own ciphertext; any exception leaves
        // the container without a banner.
        try {
            LinearLayout layout = findViewById(R.id.adView);
            AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.BANNER);

            String id = getString(R.string.banner_id);

            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(id.getBytes("UTF-8"));
            SecretKeySpec spec = new SecretKeySpec(hash, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, spec);
            byte[] encryptedBytes = Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT);
            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);

            mAdView.setAdUnitId(new String(decryptedBytes));
            mAdView.loadAd(new AdRequest.Builder().build());
            // Added at full width so the banner sits across the adView container.
            layout.addView(mAdView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // stop halts playback and shutdown frees the engine; the null check guards against
        // onCreate failing before tts was assigned.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }
}
