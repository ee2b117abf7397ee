/*
 * Shows forty vocabulary entries in a list under a titled header, reads an entry aloud with
 * text-to-speech when its row is tapped, and shows both a banner ad and an interstitial ad.
 * onCreate works in a fixed order. It decrypts an interstitial unit id and starts loading it,
 * fills the ListView through VocabularyAdapter, sets up the speech engine and tap listener, then
 * decrypts a second id for the banner. The interstitial in adManager is shared with onBackPressed,
 * which shows it once it has loaded and otherwise reloads it and closes the screen. onDestroy
 * releases the speech engine.
 */
package com.solvenia.nofriandi.bahasainggrishafalan;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.lesson.AdRequestFactory;
import app.lesson.Kosakata12ExitHandler;
import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import androidx.appcompat.app.AppCompatActivity;

import java.security.MessageDigest;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Kosakata12Activity extends AppCompatActivity {

    /**
     * Speech engine created in onCreate. Its init callback reads this field to set language and
     * rate, and onDestroy stops and shuts it down.
     */
    public TextToSpeech tts;
    /**
     * Position 0 of this list is the header view added in onCreate, so data rows start at position
     * 1.
     */
    public ListView listView;
    /**
     * Interstitial ad that gets a unit id only if decryption in onCreate succeeds. It is read
     * again by onBackPressed and loadAd.
     */
    public InterstitialAd adManager;

    @Override
    public void onBackPressed() {
        AppHelper.handleBack();

        // When the interstitial is ready, this branch does not call finish. The activity is handed
        // to Kosakata12ExitHandler as the ad's listener, so leaving the screen depends on that
        // listener.
        if (adManager.isLoaded()) {
            adManager.show();
            adManager.setAdListener(new Kosakata12ExitHandler(Kosakata12Activity.this));
        } else{
            // No loaded ad: another one is requested only if onCreate got as far as setting a unit
            // id, which stays unset when decryption threw. The screen then closes without waiting
            // for that load.
            if (adManager.getAdUnitId() != null) {
                loadAd();
            }
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_hafalan);

        // Created before the try block so that adManager is never null in onBackPressed, even when
        // the decryption below fails.
        adManager = new InterstitialAd(this);
        try {
            // Ad unit id is stored AES-encrypted, keyed by the SHA-256 of banner_id
            String key = getString(R.string.banner_id);
            // The 32-byte SHA-256 digest of the UTF-8 bytes of banner_id becomes an AES-256 key.
            // Changing that string resource therefore breaks both ids decrypted in this class.
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] keyBytes = key.getBytes("UTF-8");
            digest.update(keyBytes, 0, keyBytes.length);
            SecretKeySpec keySpec = new SecretKeySpec(digest.digest(), "AES");
            // Plain "AES" takes the provider's default mode and padding, and the ciphertext must
            // have been made with the same settings. Otherwise doFinal throws and the catch leaves
            // the ad without a unit id.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            String encrypt = new String(cipher.doFinal(Base64.decode(
                    "SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/", Base64.DEFAULT)));
            adManager.setAdUnitId(encrypt);
            // Loading starts right away so the ad may be ready by the time back is pressed.
            loadAd();
        } catch (Exception ex) {
            // Failures are only logged, and setup of the list and speech engine continues either
            // way.
            ex.printStackTrace();
        }

        listView = findViewById(R.id.listView1);

        listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);

        // Each Phrase is built from three tab-padded strings: a row number, a word and its
        // translation. Array order is display order. The tap listener indexes into this array,
        // which is why it is final.
        final Phrase[] phrases = {
                new Phrase("	1	", "	Bag	", "	Tas	"),
                new Phrase("	2	", "	Book	", "	Buku	"),
                new Phrase("	3	", "	Table	", "	Meja	"),
                new Phrase("	4	", "	Chair	", "	Kursi	"),
                new Phrase("	5	", "	Teacher	", "	Guru	"),
                new Phrase("	6	", "	Student	", "	Murid	"),
                new Phrase("	7	", "	Chalk	", "	Kapur	"),
                new Phrase("	8	", "	Clock	", "	Jam Dinding	"),
                new Phrase("	9	", "	Blackboard	", "	Papan Tulis (Hitam)	"),
                new Phrase("	10	", "	Eraser	", "	Penghapus	"),
                new Phrase("	11	", "	Ruler	", "	Penggaris	"),
                new Phrase("	12	", "	Shoes	", "	Sepatu	"),
                new Phrase("	13	", "	Marker	", "	Spidol	"),
                new Phrase("	14	", "	Paper	", "	Kertas	"),
                new Phrase("	15	", "	White board	", "	Papan Tulis (Putih)	"),
                new Phrase("	16	", "	Bookcase	", "	Rak Buku	"),
                new Phrase("	17	", "	Bulletin Board	", "	Papan Buletin (Mading)	"),
                new Phrase("	18	", "	Calendar	", "	Kalender	"),
                new Phrase("	19	", "	Dictionary	", "	Kamus	"),
                new Phrase("	20	", "	Map	", "	Peta	"),
                new Phrase("	21	", "	Notebook	", "	Buku Catatan	"),
                new Phrase("	22	", "	Pen	", "	Pena	"),
                new Phrase("	23	", "	Pencil	", "	Pensil	"),
                new Phrase("	24	", "	Pencil Sharpener	", "	Serutan Pensil	"),
                new Phrase("	25	", "	Textbook	", "	Buku Pelajaran	"),
                new Phrase("	26	", "	Calculator	", "	Kalkulator	"),
                new Phrase("	27	", "	Globe	", "	Bola Dunia	"),
                new Phrase("	28	", "	Highlighter	", "	Stabilo	"),
                new Phrase("	29	", "	Paper Clip	", "	Penjepit Kertas	"),
                new Phrase("	30	", "	Folder	", "	Map	"),
                new Phrase("	31	", "	Scissors	", "	Gunting	"),
                new Phrase("	32	", "	Glue	", "	Lem	"),
                new Phrase("	33	", "	Crayon	", "	Krayon	"),
                new Phrase("	34	", "	Pencil Case	", "	Tempat Pensil	"),
                new Phrase("	35	", "	Homework	", "	PR	"),
                new Phrase("	36	", "	Task	", "	Tugas	"),
                new Phrase("	37	", "	Classmate	", "	Teman Sekelas	"),
                new Phrase("	38	", "	Bin	", "	Tempat Sampah	"),
                new Phrase("	39	", "	Ink	", "	Tinta	"),
                new Phrase("	40	", "	Projector	", "	Proyektor	"),
        };

        tts = new TextToSpeech(getApplicationContext(),
                new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        // Language and rate are set only when the engine does not report an error.
                        // A rate of 0.50f is half the normal speaking speed.
                        if (status != TextToSpeech.ERROR) {
                            tts.setLanguage(Locale.UK);
                            tts.setSpeechRate(0.50f);
                        }
                    }
                });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> adapterView, View view, final int i, final long l) {
                // Position 0 is the header, so it is skipped and every other position shifts down
                // by one. Tapping the first word row arrives as i = 1 and reads phrases[0], the
                // "Bag" entry.
                if (i > 0) {
                    final String text = phrases[i - 1].english.toString();
                    // QUEUE_FLUSH drops anything still being spoken, so only the latest tap is
                    // heard.
                    tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });

        VocabularyAdapter adapter = new VocabularyAdapter(this, R.layout.list_item_row,
                phrases);
        // Inflated with the list as parent only to get layout params, with attach set to false,
        // because addHeaderView attaches it.
        ViewGroup header = (ViewGroup) getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);

        TextView judul = header.findViewById(R.id.judul);
        judul.setText(getString(R.string.kosakata_12));

        // Added before setAdapter, which older ListView versions require for header views.
        listView.addHeaderView(header);

        // Assign adapter to ListView
        listView.setAdapter(adapter);

        // Iklan bawah
        try {
            // Any exception in this block, such as a missing adView container or a failed
            // decryption, only leaves the screen without a banner.
            LinearLayout lay = findViewById(R.id.adView);
            AdView bannerAdView = new AdView(this);
            bannerAdView.setAdSize(AdSize.BANNER);

            // Ad unit id is stored AES-encrypted, keyed by the SHA-256 of banner_id
            String key = getString(R.string.banner_id);
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] keyBytes = key.getBytes("UTF-8");
            digest.update(keyBytes, 0, keyBytes.length);
            SecretKeySpec keySpec = new SecretKeySpec(digest.digest(), "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            // Same key as the interstitial but a different ciphertext, which gives the banner its
            // own unit id.
            String encrypt = new String(cipher.doFinal(Base64.decode(
                    "SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT)));
            bannerAdView.setAdUnitId(encrypt);
            bannerAdView.loadAd(new AdRequest.Builder().build());

            // The banner spans the container's full width and takes only the height it needs.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            lay.addView(bannerAdView, layoutParams);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // stop ends speech in progress, then shutdown frees the engine. The null check covers an
        // onCreate that threw before the engine was created.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }

    /**
     * Builds the request through AdRequestFactory and loads it into adManager. A unit id must
     * already be set, which onBackPressed checks before calling this.
     */
    public void loadAd() {
        AdRequest adRequest = AdRequestFactory.create();
        adManager.loadAd(adRequest);
    }

}
