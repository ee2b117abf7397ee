/*
 * Shows a spoken list of 19 English punctuation names, each with its Indonesian name and symbol.
 * onCreate requests an interstitial ad and a banner ad. Each ad's unit ID is decrypted from a
 * Base64 ciphertext with an AES key hashed from the banner_id string. Between those two steps,
 * onCreate builds the list, its header and a TextToSpeech engine. Tapping a data row speaks only
 * its English name, and the header at position 0 does nothing. Back calls AppHelper.handleBack and
 * then finishes, and onDestroy stops and shuts down the speech engine.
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

import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

public class Kosakata74Activity extends AppCompatActivity {

    /**
     * Receives its decrypted unit ID and a first load request in onCreate; if that step throws, it
     * stays without an ID.
     */
    public InterstitialAd adHelper; // objek iklan
    public ListView lv;
    public TextToSpeech tts; // objek TTS

    @Override
    public void onBackPressed() {
        // handleBack runs before finish on every Back press.
        AppHelper.handleBack();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hafalan);

        // Assigned before the try block, so the field is set even when the ad setup fails.
        adHelper = new InterstitialAd(this);
        // set ID iklan pertama
        try {
            // SHA-256 over the UTF-8 bytes of banner_id gives a 32-byte AES-256 key. The
            // Base64-decoded ciphertext is then decrypted with the provider's default AES mode and
            // padding to get the unit ID.
            Cipher cipher = Cipher.getInstance("AES");
            String password = getString(R.string.banner_id);
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            byte[] psBytes2 = password.getBytes("UTF-8");
            sha.update(psBytes2, 0, psBytes2.length);
            byte[] rawKey2 = sha.digest();

            SecretKeySpec skeySpec2 = new SecretKeySpec(rawKey2, "AES");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec2);
            String encrypted2 = "SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/";
            byte[] encoded2 = Base64.decode(encrypted2, Base64.DEFAULT);
            byte[] result2 = cipher.doFinal(encoded2);

            adHelper.setAdUnitId(new String(result2));
            AdRequest adRequest = new AdRequest.Builder().build();
            // loadAd returns immediately, and the ad loads in the background while the list is
            // built.
            adHelper.loadAd(adRequest);

        } catch (Exception e) {
            // Any failure is logged and skipped, leaving no ID and no request, while the rest of
            // the setup continues.
            e.printStackTrace();
        }

        // Setup List View
        lv = findViewById(R.id.listView1);
        lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        final Phrase[] phrases = {
                new Phrase("	1	","	period	","	Titik (.)	"),
                new Phrase("	2	","	Full stop	","	Titik (.)	"),
                new Phrase("	3	","	comma	","	Koma (,)	"),
                new Phrase("	4	","	semi-colon	","	titik koma (;)	"),
                new Phrase("	5	","	colon	","	titik dua (:)	"),
                new Phrase("	6	","	hyphen	","	tanda hubung (-)	"),
                new Phrase("	7	","	dash	","	tanda pisah (\u2013)	"),
                new Phrase("	8	","	question mark	","	tanda tanya (?)	"),
                new Phrase("	9	","	exclamation mark	","	tanda seru (!)	"),
                new Phrase("	10	","	slash, forward slash or oblique	","	garis miring  (/)	"),
                new Phrase("	11	","	backslash	","	garis miring balik (\\)	"),
                new Phrase("	12	","	double quotation marks	","	tanda petik dua (\u201c \u201d)	"),
                new Phrase("	13	","	single quotation marks	","	tanda petik satu (\u2018 \u2018)	"),
                new Phrase("	14	","	apostrophe	","	penyingkat atau apostrof (\u2018)	"),
                new Phrase("	15	","	underline	","	garis bawah (________)	"),
                new Phrase("	16	","	underscore	","	garis bawah (_)	"),
                new Phrase("	17	","	round brackets	","	tanda kurung  ()	"),
                new Phrase("	18	","	square brackets	","	tanda kurung siku ( [] )	"),
                new Phrase("	19	","	ellipsis mark	","	tanda elipsis (\u2026.)	")
        };

        // Inisialisasi objek TTS
        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener(){

            @Override
            public void onInit(int status) {
                // Only a non-error init applies the UK locale and the half-speed rate.
                if (status != TextToSpeech.ERROR) {
                    tts.setLanguage(Locale.UK); // set bahasa.
                    tts.setSpeechRate((float) 0.5);
                }
            }

        });

        // Aksi yang dilakukan saat item List View diklik
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener(){

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {
                // Speak item List View yang diklik
                if (arg2 > 0) { // abaikan posisi 0
                    // The header holds position 0, so phrases[arg2 - 1] is the tapped entry. For
                    // example, position 10 speaks phrases[9], the slash entry, and all three names
                    // in its English text are spoken. Only the english field is read, so the
                    // symbols in the meaning are never spoken.
                    String content = phrases[arg2 - 1].english.toString();
                    // QUEUE_FLUSH stops the previous word, so taps never pile up.
                    tts.speak(content, TextToSpeech.QUEUE_FLUSH, null);
                }
            }

        });

        // Setup adapter
        LayoutInflater inflater = getLayoutInflater();
        VocabularyAdapter adapter = new VocabularyAdapter(this, R.layout.list_item_row, phrases);

        // Inflated with lv as its parent but not attached, so it carries list layout params until
        // addHeaderView adds it.
        ViewGroup header = (ViewGroup)inflater.inflate(R.layout.listview_header_hafalan, lv, false);
        TextView judul = header.findViewById(R.id.judul); // Get handle for title
        judul.setText(getString(R.string.kosakata_74));
        // Added before setAdapter, as older ListView versions require; this row is what shifts
        // every data position by one.
        lv.addHeaderView(header);
        lv.setAdapter(adapter);

        // ad
        try {
            // The banner has its own try block, so a failure here loses only the banner.
            LinearLayout container = findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);

            // Uses the same banner_id key as above but a second ciphertext, so the banner gets a
            // different unit ID.
            Cipher cipher = Cipher.getInstance("AES");
            String password = getString(R.string.banner_id);
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            byte[] psBytes = password.getBytes("UTF-8");
            sha.update(psBytes, 0, psBytes.length);
            byte[] rawKey = sha.digest();

            SecretKeySpec skeySpec = new SecretKeySpec(rawKey, "AES");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            String encrypted = "SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO";
            byte[] encoded = Base64.decode(encrypted, Base64.DEFAULT);
            byte[] result = cipher.doFinal(encoded);

            adView.setAdUnitId(new String(result));
            adView.loadAd(new AdRequest.Builder().build());
            // Attached after loading has started, at full width and content height.
            container.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // stop and shutdown release the speech engine before super.onDestroy.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }
}
