/*
 * Shows a spoken list of 62 English vegetable and food words with their Indonesian meanings, plus
 * a banner ad. onCreate first decrypts an interstitial unit ID and requests that ad. It then
 * builds the list with a title header and sets up TextToSpeech, and finally decrypts a second ID
 * for a banner that it adds in code. Tapping a data row speaks that row's English word, and the
 * header at position 0 is skipped. Back runs AppHelper.handleBack and finishes directly, and
 * onDestroy releases the speech engine.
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

public class Kosakata73Activity extends AppCompatActivity {

    /**
     * Given its decrypted unit ID and its first load request in onCreate; if that step throws, it
     * is left without an ID.
     */
    public InterstitialAd adHelper; // objek iklan
    /**
     * A header view takes position 0, so the data rows begin at position 1.
     */
    public ListView lv;
    /**
     * Lives from onCreate until onDestroy; its language and rate are applied asynchronously in the
     * init callback.
     */
    public TextToSpeech tts; // objek TTS

    @Override
    public void onBackPressed() {
        // handleBack runs first, and then the activity closes at once, with no ad step in between.
        AppHelper.handleBack();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting the layout first is what allows the findViewById lookups for listView1 and
        // adView to succeed.
        setContentView(R.layout.activity_hafalan);

        // Constructed before the try block, so the field is non-null even when the decryption
        // below throws.
        adHelper = new InterstitialAd(this);
        // set ID iklan pertama
        try {
            // The key is the SHA-256 digest of the banner_id string's UTF-8 bytes. That is 32
            // bytes, so the cipher runs as AES-256 in the provider's default mode and padding.
            Cipher cipher = Cipher.getInstance("AES");
            String password = getString(R.string.banner_id);
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            byte[] psBytes2 = password.getBytes("UTF-8");
            sha.update(psBytes2, 0, psBytes2.length);
            byte[] rawKey2 = sha.digest();

            SecretKeySpec skeySpec2 = new SecretKeySpec(rawKey2, "AES");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec2);
            String encrypted2 = "SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/";
            // Base64.DEFAULT reads the standard alphabet, including '+' and '/' as used in this
            // literal. A wrong key or damaged ciphertext typically makes doFinal throw, which
            // jumps to the catch block.
            byte[] encoded2 = Base64.decode(encrypted2, Base64.DEFAULT);
            byte[] result2 = cipher.doFinal(encoded2);

            // The decrypted bytes are turned into the ID using the platform default charset, and
            // the request is built inline from an empty AdRequest.Builder.
            adHelper.setAdUnitId(new String(result2));
            AdRequest adRequest = new AdRequest.Builder().build();
            // loadAd returns at once and the ad loads in the background while the list is set up.
            adHelper.loadAd(adRequest);

        } catch (Exception e) {
            // Failures are only logged: no unit ID is set and no ad is requested, but the list
            // still appears.
            e.printStackTrace();
        }

        // Setup List View
        lv = findViewById(R.id.listView1);
        // Single choice mode lets the ListView keep one row checked after it is tapped.
        lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // List Isi Kata dan Artinya
        final Phrase[] phrases = {
                new Phrase("	1	","	Squash	","	Labu	"),
                new Phrase("	2	","	Corn	","	Jagung	"),
                new Phrase("	3	","	Asparagus	","	Asparagus	"),
                new Phrase("	4	","	Bamboo Shoots	","	Rebung	"),
                new Phrase("	5	","	Basil	","	Kemangi	"),
                new Phrase("	6	","	Beans	","	Kacang Polong	"),
                new Phrase("	7	","	Beets	","	Buah Bit	"),
                new Phrase("	8	","	Bell Pepper	","	Paprika	"),
                new Phrase("	9	","	Broccoli	","	Brokoli	"),
                new Phrase("	10	","	Brussels Sprouts	","	Kubis Brussel	"),
                new Phrase("	11	","	Carrot	","	Wortel	"),
                new Phrase("	12	","	Cauliflower	","	Kol Bunga	"),
                new Phrase("	13	","	Celery	","	Seledri	"),
                new Phrase("	14	","	Chard	","	Bit	"),
                new Phrase("	15	","	Chick Peas	","	Buncis	"),
                new Phrase("	16	","	Chinese Cabbage	","	Sawi Putih	"),
                new Phrase("	17	","	Collard Greens	","	Sejenis Sawi	"),
                new Phrase("	18	","	Cress	","	Kubis	"),
                new Phrase("	19	","	Cucumber	","	Timun	"),
                new Phrase("	20	","	Eggplant	","	Terong	"),
                new Phrase("	21	","	Endive	","	Endif	"),
                new Phrase("	22	","	Fava Bean	","	Kacang Fava	"),
                new Phrase("	23	","	Garlic	","	Bawang Putih	"),
                new Phrase("	24	","	Ginger	","	Jahe	"),
                new Phrase("	25	","	Gourd	","	Kundur	"),
                new Phrase("	26	","	Green bean	","	Kacang Hijau	"),
                new Phrase("	27	","	Greens	","	Sayuran Hijau	"),
                new Phrase("	28	","	Hot Chile Peppers	","	Cabe Rawit Panas	"),
                new Phrase("	29	","	Iceberg Lettuce	","	Selada	"),
                new Phrase("	30	","	Kale	","	Kubis	"),
                new Phrase("	31	","	Kohlrabi	","	Kolrabi	"),
                new Phrase("	32	","	Leek	","	Bawang Perai	"),
                new Phrase("	33	","	Lentils	","	Kacang-Kacangan	"),
                new Phrase("	34	","	Lettuce	","	Selada	"),
                new Phrase("	35	","	Lima Bean	","	Kacang Lima	"),
                new Phrase("	36	","	Maize	","	Jagung	"),
                new Phrase("	37	","	Mung Bean	","	Kacang Hijau	"),
                new Phrase("	38	","	Mushroom	","	Jamur	"),
                new Phrase("	39	","	Mustard Greens	","	Sawi Hijau	"),
                new Phrase("	40	","	Onion	","	Bawang	"),
                new Phrase("	41	","	Parsley	","	Peterseli	"),
                new Phrase("	42	","	Parsnip	","	Ubi Jalar	"),
                new Phrase("	43	","	Pea	","	Kacang	"),
                new Phrase("	44	","	Pea pod	","	Kacang Polong	"),
                new Phrase("	45	","	Peanut	","	Kacang	"),
                new Phrase("	46	","	Peppers	","	Paprika	"),
                new Phrase("	47	","	Pickle	","	Acar	"),
                new Phrase("	48	","	Potato	","	Kentang	"),
                new Phrase("	49	","	Pumpkin	","	Labu	"),
                new Phrase("	50	","	Radish	","	Lobak	"),
                new Phrase("	51	","	Rutabaga	","	Rutabaga	"),
                new Phrase("	52	","	Salad	","	Salad	"),
                new Phrase("	53	","	Scallion	","	Daun Bawang	"),
                new Phrase("	54	","	Seaweed	","	Rumput Laut	"),
                new Phrase("	55	","	Shallot	","	Bawang Merah	"),
                new Phrase("	56	","	Sorrel	","	Warna Coklat Kemerahan	"),
                new Phrase("	57	","	Soybean	","	Kedelai	"),
                new Phrase("	58	","	Spinach	","	Bayam	"),
                new Phrase("	59	","	Sweet Potato	","	Ubi	"),
                new Phrase("	60	","	Swiss Chard	","	Swiss Chard	"),
                new Phrase("	61	","	Taro	","	Talas	"),
                new Phrase("	62	","	Tomato	","	Tomat	")
        };

        // Inisialisasi objek TTS
        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener(){

            @Override
            public void onInit(int status) {
                // The UK locale and half-normal speech rate are applied only when initialisation
                // did not return ERROR.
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
                    // arg2 counts the header row, so the index is arg2 - 1. For example, position
                    // 1 reads phrases[0] (Squash) and position 62 reads phrases[61] (Tomato).
                    // Position 0 is the header and is filtered out by the check above.
                    String content = phrases[arg2 - 1].english.toString();
                    // QUEUE_FLUSH cuts off any word still playing, so each tap is heard on its
                    // own.
                    tts.speak(content, TextToSpeech.QUEUE_FLUSH, null);
                }
            }

        });

        // Setup adapter
        LayoutInflater inflater = getLayoutInflater();
        // One row per Phrase, 62 rows in all, each drawn with list_item_row.
        VocabularyAdapter adapter = new VocabularyAdapter(this, R.layout.list_item_row, phrases);

        // Passing lv as the parent with attachToRoot false gives the header the right layout
        // params without attaching it; addHeaderView attaches it.
        ViewGroup header = (ViewGroup)inflater.inflate(R.layout.listview_header_hafalan, lv, false);
        TextView judul = header.findViewById(R.id.judul); // Get handle for title
        // The kosakata_73 string is the title for this list.
        judul.setText(getString(R.string.kosakata_73));
        // Must come before setAdapter on older ListView versions; after this call, every data row
        // sits one position later.
        lv.addHeaderView(header);
        lv.setAdapter(adapter);

        // ad
        try {
            // The banner block has its own try, so a failure here loses only the banner and not
            // the list set up above.
            LinearLayout container = findViewById(R.id.adView);
            AdView adView = new AdView(this);
            // An AdView needs its size and unit ID set before loadAd is called.
            adView.setAdSize(AdSize.BANNER);

            // Same derivation and banner_id key as the interstitial, but a different ciphertext,
            // which gives the banner's unit ID.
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
            // Added to the container only after loading has started; the width fills the container
            // and the height wraps the ad.
            container.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // stop ends any speech in progress and shutdown frees the engine; both happen before
        // super.onDestroy.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }

}
