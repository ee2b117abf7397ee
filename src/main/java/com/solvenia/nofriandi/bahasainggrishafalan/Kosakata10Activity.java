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

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;

import androidx.appcompat.app.AppCompatActivity;

import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

import java.security.MessageDigest;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Kosakata10Activity extends AppCompatActivity {

    /**
     * Looked up in onCreate from the shared activity_hafalan layout; it holds the header row
     * followed by one row per Phrase.
     */
    public ListView listView;
    /**
     * Assigned in onCreate. It is used by the click listener and its own init callback, and
     * released in onDestroy.
     */
    public TextToSpeech textToSpeech;

    /**
     * Created and given a load request in onCreate. Its ad unit id is set only if the decryption
     * there completes.
     */
    public InterstitialAd adManager;

    @Override
    public void onBackPressed() {
        AppHelper.handleBack();

        // Called right after handleBack returns, so the back press always closes this activity.
        finish();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain listView1 and adView, since both are looked up below without a
        // null check.
        setContentView(R.layout.activity_hafalan);

        // Created before the try, so the field holds an object even when decrypting the id fails.
        adManager = new InterstitialAd(this);
        try {
            // The ad unit id is stored encrypted; the key is the SHA-256 hash of the banner_id resource
            String key = getString(R.string.banner_id);
            // SHA-256 turns the resource string of any length into exactly 32 bytes, which is then
            // used as a 256-bit AES key.
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            // getBytes with a charset name can throw UnsupportedEncodingException, a checked
            // exception handled by the catch below.
            byte[] bytes = key.getBytes("UTF-8");
            sha.update(bytes, 0, bytes.length);
            byte[] keyBytes = sha.digest();
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "AES");
            // With only "AES" named, the provider's default mode and padding apply. The ciphertext
            // must match them or doFinal throws.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            // Base64.DEFAULT accepts the standard alphabet, including the '+' and '/' characters
            // in this literal.
            byte[] encodedBytes = Base64.decode("SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/", Base64.DEFAULT);
            // doFinal throws when the padding does not check out, for example if the key string
            // differs from the one used to encrypt. Control then jumps to the catch, and no id is
            // set.
            byte[] plainBytes = cipher.doFinal(encodedBytes);
            // The decrypted bytes are read with the platform default charset, UTF-8 on Android.
            String adUnitId = new String(plainBytes);

            adManager.setAdUnitId(adUnitId);

            // A plain request with no extra targeting, built inline rather than through a helper.
            com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
            adManager.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }

        listView = findViewById(R.id.listView1);
        // Single choice lets at most one row be marked as checked at a time.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // Final so the anonymous click listener can capture it. The array order matches list
        // order, one position below the ListView index because of the header. Values keep their
        // surrounding tab characters, which reach the adapter and speak() as they are.
        final Phrase[] phrase = {
                new Phrase("	1	", "	Spoon	", "	Sendok	"),
                new Phrase("	2	", "	Plate	", "	Piring	"),
                new Phrase("	3	", "	Tray	", "	Baki	"),
                new Phrase("	4	", "	Spatula	", "	Spatula	"),
                new Phrase("	5	", "	Fork	", "	Garpu	"),
                new Phrase("	6	", "	Knife	", "	Pisau	"),
                new Phrase("	7	", "	Glass	", "	Gelas	"),
                new Phrase("	8	", "	Bowl	", "	Mangkuk	"),
                new Phrase("	9	", "	Stove	", "	Kompor	"),
                new Phrase("	10	", "	Frying Pan	", "	Wajan	"),
                new Phrase("	11	", "	Apron	", "	Celemek	"),
                new Phrase("	12	", "	Bottle	", "	Botol	"),
                new Phrase("	13	", "	Chopstick	", "	Sumpit	"),
                new Phrase("	14	", "	Coffee Maker	", "	Alat Pembuat Kopi	"),
                new Phrase("	15	", "	Cup	", "	Cangkir	"),
                new Phrase("	16	", "	Cutting Board	", "	Talenan	"),
                new Phrase("	17	", "	Mixer	", "	Pengocok	"),
                new Phrase("	18	", "	Grater	", "	Parutan	"),
                new Phrase("	19	", "	Kettle	", "	Ceret	"),
                new Phrase("	20	", "	Napkin	", "	Lap/Serbet	"),
                new Phrase("	21	", "	Spice Rack	", "	Rak Bumbu	"),
                new Phrase("	22	", "	Cookbook	", "	Buku Masak	"),
                new Phrase("	23	", "	Refrigerator	", "	Kulkas	"),
                new Phrase("	24	", "	Freezer	", "	Pendingin	"),
                new Phrase("	25	", "	Rice Cooker	", "	Penanak Nasi	"),
                new Phrase("	26	", "	Tea Cup	", "	Cangkir Teh	"),
                new Phrase("	27	", "	Teaspoon	", "	Sendok Teh	"),
                new Phrase("	28	", "	Dish Rack	", "	Rak Piring	"),
                new Phrase("	29	", "	Blender	", "	Mesin Pencampur	"),
                new Phrase("	30	", "	Soup Spoon	", "	Sendok Sup	"),
                new Phrase("	31	", "	Thermos	", "	Termos	"),
                new Phrase("	32	", "	Fire Extinguisher	", "	Alat Pemadam Kebakaran	"),
                new Phrase("	33	", "	Gas Stove	", "	Kompor Gas	"),
                new Phrase("	34	", "	Pot	", "	Teko	"),
                new Phrase("	35	", "	Toaster	", "	Pemanggang Roti	"),
                new Phrase("	36	", "	Microwave (Oven)	", "	Mesin Pemanggang (Oven)	"),
                new Phrase("	37	", "	Wall Cupboard	", "	Lemari Dinding	"),
                new Phrase("	38	", "	Sink	", "	Bak Tempat Cuci	"),
                new Phrase("	39	", "	Trash Bin	", "	Tempat Sampah	"),
                new Phrase("	40	", "	Chopping Knife	", "	Pisau Cincang	"),
                new Phrase("	41	", "	Dish Washer	", "	Mesin Pencuci Piring	"),
                new Phrase("	42	", "	Knife Sharpener	", "	Pengasah Pisau	"),
                new Phrase("	43	", "	Match	", "	Korek Api	"),
                new Phrase("	44	", "	Pan	", "	Panci	"),
                new Phrase("	45	", "	Pestle	", "	Alu (Alat Penumbuk)	"),
                new Phrase("	46	", "	Tablespoon	", "	Sendok Makan	"),
                new Phrase("	47	", "	Cookie Cutter	", "	Pemotong Kue	"),
                new Phrase("	48	", "	Baking Sheet	", "	Loyang	"),
                new Phrase("	49	", "	Barbecue Grill	", "	Panggangan Barbecue	"),
                new Phrase("	50	", "	Measuring Cup	", "	Gelas Pengukur	"),
                new Phrase("	51	", "	Egg Beater	", "	Pengocok Telur	"),
                new Phrase("	52	", "	Bread Basket	", "	Keranjang Roti	"),
                new Phrase("	53	", "	Bread Knife	", "	Pisau Roti	"),
                new Phrase("	54	", "	Measuring Spoon	", "	Sendok Pengukur	"),
                new Phrase("	55	", "	Mold	", "	Cetakan	"),
                new Phrase("	56	", "	Espresso Machine	", "	Mesin Epresso	"),
                new Phrase("	57	", "	Can Opener	", "	Pembuka Kaleng	"),
                new Phrase("	58	", "	Grinder	", "	Penggiling	"),
                new Phrase("	59	", "	Honey Pot	", "	Wadah Madu	"),
                new Phrase("	60	", "	Charcoal Grill	", "	Panggangan Arang	"),
                new Phrase("	61	", "	Tea Kettle	", "	Ceret Teh	"),
                new Phrase("	62	", "	Coffee Pot	", "	Teko Kopi	"),
                new Phrase("	63	", "	Oven Mitts	", "	Sarung Tangan Oven	"),
                new Phrase("	64	", "	Peeler	", "	Alat Pengupas	"),
                new Phrase("	65	", "	Pepper Mill	", "	Gilingan Merica	"),
                new Phrase("	66	", "	Trivet	", "	Tatakan Kaki Tiga	"),
                new Phrase("	67	", "	Vegetable Peeler	", "	Pengupas Sayuran	"),
                new Phrase("	68	", "	Rolling Pin	", "	Gilingan/Penggilas	"),
                new Phrase("	69	", "	Salt Shaker	", "	Tempat Garam	"),
                new Phrase("	70	", "	Waffle Iron	", "	Cetakan Kue Wafel	"),
                new Phrase("	71	", "	Scissors	", "	Gunting	"),
                new Phrase("	72	", "	Water Filter	", "	Filter Air	"),
                new Phrase("	73	", "	Shears	", "	Gunting Besar	"),
                new Phrase("	74	", "	Strainer	", "	Saringan/Ayakan	"),
                new Phrase("	75	", "	Skewer	", "	Tusuk Sate	"),
                new Phrase("	76	", "	Corer	", "	Alat untuk Mengeluarkan Biji	"),
                new Phrase("	77	", "	Crock	", "	Tempayan	"),
                new Phrase("	78	", "	Percolator	", "	Cerek Penyaring Kopi	"),
                new Phrase("	79	", "	Pitcher	", "	Kendi/Buyung	"),
                new Phrase("	80	", "	Pizza Cutter	", "	Pemotong Pizza	"),
                new Phrase("	81	", "	Pot Holder	", "	Pemegang Panci	"),
                new Phrase("	82	", "	Pressure Cooker	", "	Panci Presto	"),
                new Phrase("	83	", "	Steak Knife	", "	Pisau Steak	"),
                new Phrase("	84	", "	Wooden Spoon	", "	Sendok Kayu	"),
                new Phrase("	85	", "	Bottle Opener	", "	Pembuka Botol	"),
                new Phrase("	86	", "	Coffee Grinder	", "	Penggiling Kopi	"),
                new Phrase("	87	", "	Cleaver	", "	Parang	"),
                new Phrase("	88	", "	Meat Tenderizer	", "	Pelunak Daging	"),
                new Phrase("	89	", "	Pastry Brush	", "	Kuas Kue	"),

        };

        // The application context keeps the engine from holding this activity. Initialisation is
        // asynchronous and ends in onInit.
        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int i) {
                // Any status other than ERROR counts as ready. On ERROR, language and rate are
                // left unset while taps still call speak().
                if (i != TextToSpeech.ERROR) {
                    // Locale.UK selects British English pronunciation if the engine supports it.
                    textToSpeech.setLanguage(Locale.UK);
                    // 0.5f halves the normal rate, so each word is spoken slowly.
                    textToSpeech.setSpeechRate(0.5f);
                }
            }
        });

        // Position 0 here is the header added below, so word rows start at 1.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
                // Position 0 is the list header
                if (pos > 0) {
                    // Example: tapping the 10th word row gives pos 10, so phrase[9] ("Frying Pan"
                    // with its tabs) is spoken. pos can reach 89, the last index plus one, so it
                    // never runs past the array.
                    String english = phrase[pos - 1].english.toString();
                    // QUEUE_FLUSH discards anything still playing or queued, so rapid taps speak
                    // only the latest word.
                    textToSpeech.speak(english, TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });

        // The adapter draws each Phrase with the list_item_row layout.
        VocabularyAdapter adapter = new VocabularyAdapter(this, R.layout.list_item_row, phrase);

        LayoutInflater inflater = getLayoutInflater();
        // The ListView is passed as parent only for layout params. Attaching is off because an
        // AdapterView does not accept addView.
        ViewGroup header = (ViewGroup) inflater.inflate(R.layout.listview_header_hafalan, listView, false);

        TextView textView = header.findViewById(R.id.judul);
        // The header title is the only thing here that tells this lesson apart on screen from the
        // other lessons using the same layout.
        textView.setText(getString(R.string.kosakata_10));

        // Must come before setAdapter, because older platform versions throw if a header is added
        // after an adapter is set.
        listView.addHeaderView(header);
        listView.setAdapter(adapter);

        try {
            // The banner goes into the container looked up here and is created in code rather than
            // declared in the layout.
            LinearLayout layout = findViewById(R.id.adView);
            final com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(this);
            // The size must be set before the ad is loaded.
            adView.setAdSize(AdSize.BANNER);

            String key = getString(R.string.banner_id);

            // Same decryption scheme as above, for the banner's ad unit id
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            byte[] bytes = key.getBytes("UTF-8");
            sha.update(bytes, 0, bytes.length);
            byte[] keyBytes = sha.digest();
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            // A different ciphertext from the interstitial one, opened with the same
            // SHA-256-derived key.
            byte[] encodedBytes = Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT);
            byte[] plainBytes = cipher.doFinal(encodedBytes);
            String adUnitId = new String(plainBytes);

            adView.setAdUnitId(adUnitId);

            com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
            // The load is started before the view is added to the layout. The request runs on its
            // own and fills the view when it returns.
            adView.loadAd(adRequest);
            // Full width, with height following the banner's own size.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Skipped if any earlier step threw, so a failed decryption leaves the container
            // empty.
            layout.addView(adView, params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // The null check covers an onCreate that failed before the engine was assigned.
        if (textToSpeech != null) {
            textToSpeech.stop();
            // shutdown() frees the engine's resources, so the object cannot speak again after
            // this.
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

}
