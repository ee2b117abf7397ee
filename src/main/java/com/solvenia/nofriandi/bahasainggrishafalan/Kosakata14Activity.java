/*
 * Lists thirty-two maths vocabulary entries under a titled header, reads an entry aloud when its
 * row is tapped, and adds a banner ad below the list. onCreate first decrypts an interstitial unit
 * id and loads it. It then builds the list and header, prepares the speech engine with its tap
 * listener, and finally decrypts the banner id. Back presses run AppHelper.handleBack then finish,
 * and onDestroy stops and shuts down the speech engine.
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

public class Kosakata14Activity extends AppCompatActivity {

    /**
     * Created in onCreate and configured in its own init callback. It must be shut down in
     * onDestroy.
     */
    public TextToSpeech tts;
    /**
     * Holds the header at position 0 followed by the phrase rows.
     */
    public ListView listView;
    /**
     * Loaded in onCreate only when its unit id decrypts without error.
     */
    public InterstitialAd adManager;

    @Override
    public void onBackPressed() {
        // No waiting on ads here: the helper call is followed straight away by finish.
        AppHelper.handleBack();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_hafalan);

        // Built before the try so the field is never null, whatever happens during decryption.
        adManager = new InterstitialAd(this);

        try {
            // Ad unit id is stored AES-encrypted, keyed by the SHA-256 of banner_id
            String key = getString(R.string.banner_id);
            // Hashing the UTF-8 bytes of banner_id with SHA-256 yields 32 bytes, used as an
            // AES-256 key.
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] keyBytes = key.getBytes("UTF-8");
            digest.update(keyBytes, 0, keyBytes.length);
            SecretKeySpec keySpec = new SecretKeySpec(digest.digest(), "AES");
            // Relies on the provider's default AES mode and padding. A mismatch throws from
            // doFinal, and the load below is skipped.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            String encrypt = new String(cipher.doFinal(Base64.decode(
                    "SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/", Base64.DEFAULT)));
            adManager.setAdUnitId(encrypt);
            AdRequest adRequest = new AdRequest.Builder().build();
            adManager.loadAd(adRequest);
        } catch (Exception ex) {
            // Logged only, and the screen is still built.
            ex.printStackTrace();
        }

        listView = findViewById(R.id.listView1);

        listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);

        // Three tab-padded strings per entry: row number, word and translation. Rows appear in
        // array order, and the final array is read by the tap listener.
        final Phrase[] phrases = {
                new Phrase("	1	", "	Addition	", "	Penambahan	"),
                new Phrase("	2	", "	Compare	", "	Perbandingan	"),
                new Phrase("	3	", "	Compute	", "	Menghitung	"),
                new Phrase("	4	", "	Decimal	", "	Desimal	"),
                new Phrase("	5	", "	Diagram	", "	Diagram	"),
                new Phrase("	6	", "	Difference	", "	Perbedaan	"),
                new Phrase("	7	", "	Divide	", "	Membagi	"),
                new Phrase("	8	", "	Divisor	", "	Pembagi	"),
                new Phrase("	9	", "	Equals	", "	Sama Dengan	"),
                new Phrase("	10	", "	Equivalence	", "	Setara Dengan	"),
                new Phrase("	11	", "	Estimate	", "	Perkiraan	"),
                new Phrase("	12	", "	Fractional	", "	Fraksional	"),
                new Phrase("	13	", "	Greater	", "	Lebih Besar	"),
                new Phrase("	14	", "	Half	", "	Setengah	"),
                new Phrase("	15	", "	Length	", "	Panjang	"),
                new Phrase("	16	", "	Multiple	", "	Kelipatan	"),
                new Phrase("	17	", "	Multiply	", "	Perkalian	"),
                new Phrase("	18	", "	Number	", "	Bilangan	"),
                new Phrase("	19	", "	Numerator	", "	Pembilang	"),
                new Phrase("	20	", "	Operation	", "	Operasi	"),
                new Phrase("	21	", "	Partition	", "	Pembagian	"),
                new Phrase("	22	", "	Quantity	", "	Kuantitas	"),
                new Phrase("	23	", "	Quarter	", "	Perempat	"),
                new Phrase("	24	", "	Rectangle	", "	Empat Persegi	"),
                new Phrase("	25	", "	Rectangular	", "	Persegi Panjang	"),
                new Phrase("	26	", "	Scale	", "	Skala	"),
                new Phrase("	27	", "	Sequence	", "	Urutan	"),
                new Phrase("	28	", "	Subtract	", "	Mengurangi	"),
                new Phrase("	29	", "	Solve	", "	Memecahkan	"),
                new Phrase("	30	", "	Sum	", "	Jumlah	"),
                new Phrase("	31	", "	Weight	", "	Berat	"),
                new Phrase("	32	", "	Whole Number	", "	Seluruh Nomor	"),
        };

        tts = new TextToSpeech(getApplicationContext(),
                new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        // Language and half-speed rate are applied only after a non-error init
                        // status.
                        if (status != TextToSpeech.ERROR) {
                            tts.setLanguage(Locale.UK);
                            tts.setSpeechRate(0.50f);
                        }
                    }
                });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> adapterView, View view, final int i, final long l) {
                // Skips the header at 0 and shifts by one. "Addition" arrives as i = 1 and reads
                // phrases[0], and "Whole Number" arrives as i = 32 and reads phrases[31].
                if (i > 0) {
                    final String text = phrases[i - 1].english.toString();

                    // Flushing the queue means a new tap interrupts the previous word.
                    tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });

        VocabularyAdapter adapter = new VocabularyAdapter(this, R.layout.list_item_row,
                phrases);
        // Not attached here, since addHeaderView adds it to the list.
        ViewGroup header = (ViewGroup) getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);

        TextView judul = header.findViewById(R.id.judul);
        judul.setText(getString(R.string.kosakata_14));

        // Placed before setAdapter, as older ListView versions require for headers.
        listView.addHeaderView(header);

        // Assign adapter to ListView
        listView.setAdapter(adapter);

        // Iklan bawah
        try {
            // Any exception here, from a missing container to a failed decryption, only drops the
            // banner.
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
            // Same derived key, different ciphertext, giving the banner its own unit id.
            String encrypt = new String(cipher.doFinal(Base64.decode(
                    "SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT)));
            bannerAdView.setAdUnitId(encrypt);
            bannerAdView.loadAd(new AdRequest.Builder().build());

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
        // The null check covers an onCreate that failed early. Speech is stopped before the engine
        // is shut down.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }
}
