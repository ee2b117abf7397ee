/*
 * Shows a spoken vocabulary list of 27 English words with their Indonesian meanings, together with
 * a banner ad and an interstitial ad tied to the Back button. onCreate decrypts two ad unit IDs
 * with an AES key hashed from a string resource and starts the interstitial loading. It then
 * builds the list with a title header and connects row taps to a TextToSpeech engine. Pressing
 * Back shows the interstitial if it has loaded and passes the exit to Kosakata72ExitAction;
 * otherwise the activity finishes at once. onDestroy stops the speech engine and shuts it down.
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

import app.lesson.AdRequestFactory;
import app.lesson.Kosakata72ExitAction;
import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

public class Kosakata72Activity extends AppCompatActivity {

    /**
     * Created in onCreate before anything else, and used again by onBackPressed and loadAd, which
     * call methods on it directly.
     */
    public InterstitialAd adHelper; // objek iklan
    /**
     * Position 0 of this list is the header view, so the data rows start at position 1.
     */
    public ListView lv;
    /**
     * Lives from onCreate until onDestroy; its language and speech rate are set only after its
     * init callback reports a status other than ERROR.
     */
    public TextToSpeech tts; // objek TTS

    @Override
    public void onBackPressed() {
        // Runs first on every Back press, before either of the branches below.
        AppHelper.handleBack();

        // tampilkan iklan saat tombol Back ditekan
        if (adHelper.isLoaded()) {
            // The activity is not finished here when the ad is ready; the exit is left to the
            // listener installed on the next line.
            adHelper.show();
            // The listener is set right after show() and receives this activity, so it can act on
            // it when the ad's events arrive.
            adHelper.setAdListener(new Kosakata72ExitAction(this));
        } else {
            // A null unit ID means no ID was ever set, as happens when the decryption in onCreate
            // throws, so no new request is made in that case.
            if (adHelper.getAdUnitId() != null) {
                loadAd(); // jika iklan belum selesai diload meminta ads lagi
            }
            // Reached whether or not a new request was made, so an ad that has not loaded never
            // delays leaving.
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, or the findViewById lookups for listView1 and adView below
        // return null.
        setContentView(R.layout.activity_hafalan);

        // Constructed before the try block, so the field is set even when the key or ciphertext
        // handling below throws.
        adHelper = new InterstitialAd(this);
        // set ID iklan pertama
        try {
            // The interstitial unit ID is recovered as follows: SHA-256 of the banner_id string's
            // UTF-8 bytes gives a 32-byte, AES-256 key, and that key decrypts a Base64 ciphertext
            // using the provider's default AES mode and padding.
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
            // A wrong key or damaged ciphertext typically makes doFinal throw, which skips both
            // setting the ID and loading the ad.
            byte[] result2 = cipher.doFinal(encoded2);

            // The decrypted bytes become the ID using the platform default charset, and loadAd
            // then starts the first request, so the ad can be ready by the time Back is pressed.
            adHelper.setAdUnitId(new String(result2));
            loadAd();

        } catch (Exception e) {
            // Failures are only logged, and the list and speech setup below still run.
            e.printStackTrace();
        }

        // Setup List View
        lv = findViewById(R.id.listView1);
        lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // List Isi Kata dan Artinya
        final Phrase[] phrases = {
                new Phrase("	1	","	Bald	","	Botak	"),
                new Phrase("	2	","	Bangs	","	Rambut Poni	"),
                new Phrase("	3	","	Beautiful	","	Cantik	"),
                new Phrase("	4	","	Big	","	Besar	"),
                new Phrase("	5	","	Curly Hair	","	Rambut Keriting	"),
                new Phrase("	6	","	Dark Skin	","	Kulit Hitam	"),
                new Phrase("	7	","	Elegant	","	Elegan	"),
                new Phrase("	8	","	Fat	","	gemuk	"),
                new Phrase("	9	","	Good Looking	","	Menarik	"),
                new Phrase("	10	","	Handsome	","	Tampan	"),
                new Phrase("	11	","	Muscular	","	Berotot	"),
                new Phrase("	12	","	Obese	","	Obesitas	"),
                new Phrase("	13	","	Old	","	Tua	"),
                new Phrase("	14	","	Pale	","	Pucat	"),
                new Phrase("	15	","	Pigtail	","	Rambut dikuncir	"),
                new Phrase("	16	","	Small	","	Kecil	"),
                new Phrase("	17	","	Scruffy	","	Semerawut	"),
                new Phrase("	18	","	Short	","	Pendek	"),
                new Phrase("	19	","	Slim	","	Langsing	"),
                new Phrase("	20	","	Smart	","	Pintar	"),
                new Phrase("	21	","	Straight Hair	","	Rambut Lurus	"),
                new Phrase("	22	","	Tall	","	Tinggi	"),
                new Phrase("	23	","	Thin	","	Kurus	"),
                new Phrase("	24	","	Ugly	","	Jelek	"),
                new Phrase("	25	","	Wavy Hair	","	Rambut Ikal	"),
                new Phrase("	26	","	Wrinkles	","	Keriput	"),
                new Phrase("	27	","	Young	","	Muda	")
        };

        // Inisialisasi objek TTS
        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener(){

            @Override
            public void onInit(int status) {
                // 0.5 sets speech to half the normal rate.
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
                    // Position 0 is the header, so each row position is one ahead of the array
                    // index: tapping position 3 reads phrases[2], the Beautiful entry, with the
                    // whitespace around the word kept as written in the literal. The array is
                    // final so this anonymous listener can capture it.
                    String content = phrases[arg2 - 1].english.toString();
                    // QUEUE_FLUSH drops any word still being spoken, so a quick second tap
                    // replaces the first instead of queueing behind it.
                    tts.speak(content, TextToSpeech.QUEUE_FLUSH, null);
                }
            }

        });

        // Setup adapter
        LayoutInflater inflater = getLayoutInflater();
        // Binds the 27 phrases to the list, one row each, drawn with the list_item_row layout.
        VocabularyAdapter adapter = new VocabularyAdapter(this, R.layout.list_item_row, phrases);

        // Inflating with lv as parent but attachToRoot false gives the header the ListView's
        // layout params without adding it as a child; addHeaderView does the adding.
        ViewGroup header = (ViewGroup)inflater.inflate(R.layout.listview_header_hafalan, lv, false);
        TextView judul = header.findViewById(R.id.judul); // Get handle for title
        judul.setText(getString(R.string.kosakata_72));
        // Added before setAdapter, which older ListView versions require; this header is what
        // shifts every data row down by one position.
        lv.addHeaderView(header);
        lv.setAdapter(adapter);

        // ad
        try {
            // The banner is built in code and added to the adView container; if anything here
            // throws, no banner appears but the activity keeps running.
            LinearLayout container = findViewById(R.id.adView);
            AdView adView = new AdView(this);
            // The ads library needs an AdView's size and unit ID set before loadAd is called.
            adView.setAdSize(AdSize.BANNER);

            // Uses the same key derivation from banner_id as the interstitial, but a different
            // ciphertext, which yields the banner's own unit ID.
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
            // The banner spans the full width of the container and is only as tall as the ad.
            container.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // request iklan kembali
    public void loadAd() {
        // Each call gets a fresh request from AdRequestFactory; both onCreate and onBackPressed
        // use this method.
        AdRequest adRequest = AdRequestFactory.create();
        adHelper.loadAd(adRequest);
    }

    @Override
    protected void onDestroy() {
        // stop ends any speech in progress and shutdown releases the engine; both run before
        // super.onDestroy.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }
}
