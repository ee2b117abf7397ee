/*
 * Shows the largest lesson here: 115 English words for household places and objects, each with an
 * Indonesian meaning, listed under a title header. Tapping a row speaks its English word through
 * TextToSpeech in the UK locale at half speed. onCreate creates and loads an interstitial ad,
 * builds the list, wires the click handler, attaches the adapter and header, and then adds a
 * banner ad. Both ad unit ids are decrypted with AES from embedded Base64 using a key hashed from
 * the banner_id string resource. A back press calls AppHelper.handleBack and finishes, and
 * onDestroy stops and frees the speech engine.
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

public class Kosakata56Activity extends AppCompatActivity {
    /**
     * Stored in a field so the init listener, the click listener and onDestroy all reach the same
     * engine instance.
     */
    public TextToSpeech tts;
    /**
     * Holds the header plus 115 rows, so item positions run from 0 for the header to 115 for the
     * last word.
     */
    public ListView listView;

    /**
     * Requested in onCreate; this class does not show it on back.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void onBackPressed() {
        AppHelper.handleBack();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hafalan);
        // Created before the try so the field is never null afterwards, even if decryption below
        // fails.
        interstitialAd = new InterstitialAd(this);

        // Any exception in key derivation, decryption or the ad request is printed and swallowed,
        // so the lesson list still appears.
        try {
            String id = getString(R.string.banner_id);

            // The ad unit id is decrypted with an AES key derived from the SHA-256 of banner_id
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // The bytes of banner_id are taken as UTF-8, so the same string resource gives the
            // same 32-byte key on every device.
            byte[] hash = digest.digest(id.getBytes("UTF-8"));
            SecretKeySpec spec = new SecretKeySpec(hash, "AES");
            // "AES" without a mode uses the provider default, so the ciphertext must have been
            // produced to match; otherwise doFinal throws and the catch takes over.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, spec);
            byte[] encryptedBytes = Base64.decode("SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/", Base64.DEFAULT);
            byte[] decryptedBytes = cipher.doFinal(encryptedBytes);

            // new String decodes the result with the platform default charset.
            interstitialAd.setAdUnitId(new String(decryptedBytes));
            AdRequest adRequest = new AdRequest.Builder().build();
            // A fresh default request; no listener is attached, so load failures pass silently.
            interstitialAd.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }

        listView = findViewById(R.id.listView1);
        // Single choice mode lets the list mark the tapped row.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        final Phrase[] kosa;
        // Row numbers are display labels only: the click handler maps by array index, so
        // reordering entries keeps speech matched to the tapped row but leaves the shown numbers
        // out of order. The fields keep tabs, and some keep trailing spaces or non-breaking
        // spaces, which also go into the spoken text. Duplicate words such as Bathroom and perfume
        // are separate rows.
        kosa = new Phrase[]{
                // List Kosakata berdasarkan urutan nomor 1, 2, 3 dst melanjutkan kode "\t"
                // Untuk Display English dan Indonesia menggunakan spasi "\t"
                // English dan Indonesia di pisahkan dengan tanda koma ","
                // cara membuat kosakata susunan nya adalah ("no urut", "English", "Indonesia");
                new Phrase("	1	", "	House	", "	Rumah	"),
                new Phrase("	2	", "	Attic	", "	 Loteng	"),
                new Phrase("	3	", "	Bathroom	", "	Kamar mandi	"),
                new Phrase("	4	", "	Bed Room	", "	Tempat tidur	"),
                new Phrase("	5	", "	Dining Room	", "	Ruang makan	"),
                new Phrase("	6	", "	Door	", "	Pintu	"),
                new Phrase("	7	", "	doorbell	", "	bel pintu	"),
                new Phrase("	8	", "	Fence 	", "	Pagar	"),
                new Phrase("	9	", "	Floor	", "	 Lantai	"),
                new Phrase("	10	", "	Garage	", "	Garasi	"),
                new Phrase("	11	", "	Gate	", "	Gerbang	"),
                new Phrase("	12	", "	living room	", "	ruang tamu	"),
                new Phrase("	13	", "	Plafond	", "	langit-langit	"),
                new Phrase("	14	", "	Roof	", "	Atap	"),
                new Phrase("	15	", "	Room	", "	Ruangan	"),
                new Phrase("	16	", "	Wall 	", "	Dinding	"),
                new Phrase("	17	", "	well	", "	sumur	"),
                new Phrase("	18	", "	Window	", "	Jendela	"),
                new Phrase("	19	", "	Yard	", "	Halaman rumah	"),
                new Phrase("	20	", "	Kitchen	", "	Dapur	"),
                new Phrase("	21	", "	Television	", "	Televisi (TV)	"),
                new Phrase("	22	", "	Refrigerator	", "	Kulkas	"),
                new Phrase("	23	", "	Air Conditioner	", "	Pengatur Udara (AC)	"),
                new Phrase("	24	", "	Lamp	", "	Lampu	"),
                new Phrase("	25	", "	Fan	", "	Kipas Angin	"),
                new Phrase("	26	", "	Water Pam	", "	 Pompa \u00a0Air	"),
                new Phrase("	27	", "	Washing Machine 	", "	Mesin Cuci	"),
                new Phrase("	28	", "	Vacuum Cleaner 	", "	Penyedot debu	"),
                new Phrase("	29	", "	Iron 	", "	Setrika	"),
                new Phrase("	30	", "	Phone 	", "	Telepon Rumah	"),
                new Phrase("	31	", "	Hair Dryer 	", "	Pengering Rambut	"),
                new Phrase("	32	", "	Electric Stove 	", "	Kompor listrik	"),
                new Phrase("	33	", "	Freezer 	", "	 Lemari Es khusus	"),
                new Phrase("	34	", "	Toaster 	", "	 Pemanggang Roti	"),
                new Phrase("	35	", "	Bookcase 	", "	 Lemari Buku	"),
                new Phrase("	36	", "	carpet	", "	karpet	"),
                new Phrase("	37	", "	Chair 	", "	 Kursi	"),
                new Phrase("	38	", "	drawer	", "	laci	"),
                new Phrase("	39	", "	Fireplace 	", "	 Perapian	"),
                new Phrase("	40	", "	sofa	", "	sofa	"),
                new Phrase("	41	", "	Stool 	", "	Bangku	"),
                new Phrase("	42	", "	Table 	", "	Meja	"),
                new Phrase("	43	", "	Vase 	", "	 Vas	"),
                new Phrase("	44	", "	Bedroom 	", "	Kamar Tidur	"),
                new Phrase("	45	", "	Bed 	", "	Tempat tidur	"),
                new Phrase("	46	", "	Mattress 	", "	Kasur tidur	"),
                new Phrase("	47	", "	Bed Sheet 	", "	Seprai	"),
                new Phrase("	48	", "	Pillow 	", "	Bantal	"),
                new Phrase("	49	", "	Blanket 	", "	 Selimut	"),
                new Phrase("	50	", "	Dresser 	", "	Lemari Hias	"),
                new Phrase("	51	", "	Wardrobe 	", "	Lemari Baju	"),
                new Phrase("	52	", "	Bunk Bed 	", "	Tempat tidur Tingkat	"),
                new Phrase("	53	", "	Alarm Clock 	", "	Jam alarm	"),
                new Phrase("	54	", "	Chest of drawers 	", "	Lemari laci	"),
                new Phrase("	55	", "	Dolls 	", "	Boneka	"),
                new Phrase("	56	", "	Bolster 	", "	Bantal Panjang	"),
                new Phrase("	57	", "	Bedspread 	", "	Penutup tempat tidur	"),
                new Phrase("	58	", "	Deodorant 	", "	Deodoran	"),
                new Phrase("	59	", "	Perfume 	", "	Parfum	"),
                new Phrase("	60	", "	Dining room	", "	Ruang Makan	"),
                new Phrase("	61	", "	Plate 	", "	 piring	"),
                new Phrase("	62	", "	Glass 	", "	Gelas	"),
                new Phrase("	63	", "	Spoon 	", "	Sendok	"),
                new Phrase("	64	", "	Fork 	", "	Garpu	"),
                new Phrase("	65	", "	Bowl \u00a0 	", "	Mangkuk	"),
                new Phrase("	66	", "	Napkin 	", "	Serbet	"),
                new Phrase("	67	", "	Knife 	", "	Pisau	"),
                new Phrase("	68	", "	Teapot 	", "	Poci	"),
                new Phrase("	69	", "	Pitcher 	", "	Kendi	"),
                new Phrase("	70	", "	Bottle 	", "	Botol	"),
                new Phrase("	71	", "	Bottle cup 	", "	 tutup botol	"),
                new Phrase("	72	", "	Cork 	", "	Penyumbat Botol	"),
                new Phrase("	73	", "	Ladle 	", "	Sendok Sup	"),
                new Phrase("	74	", "	Straw 	", "	Sedotan	"),
                new Phrase("	75	", "	Rice Cooker 	", "	penanak nasi	"),
                new Phrase("	76	", "	Pepper Shaker 	", "	 Tempat merica	"),
                new Phrase("	77	", "	Salt Shaker 	", "	Tempat garam	"),
                new Phrase("	78	", "	Chopstick 	", "	Sumpit	"),
                new Phrase("	79	", "	Colander 	", "	 Saringan	"),
                new Phrase("	80	", "	Jar 	", "	Toples	"),
                new Phrase("	81	", "	Can 	", "	Kaleng	"),
                new Phrase("	82	", "	Skillet 	", "	Kuali	"),
                new Phrase("	83	", "	Pan 	", "	Wajan	"),
                new Phrase("	84	", "	Oven Mitt 	", "	Sarung tangan Oven	"),
                new Phrase("	85	", "	Oven 	", "	Oven	"),
                new Phrase("	86	", "	Coffee Grinder 	", "	 Penghalus Kopi	"),
                new Phrase("	87	", "	Can Opener 	", "	 Pembuka Kaleng	"),
                new Phrase("	88	", "	Coffee Maker 	", "	Pembuat Kopi	"),
                new Phrase("	89	", "	Detergent 	", "	detergen	"),
                new Phrase("	90	", "	Sponge 	", "	 Spons	"),
                new Phrase("	91	", "	Sink 	", "	Wastafel	"),
                new Phrase("	92	", "	Rag 	", "	Lap	"),
                new Phrase("	93	", "	Dishwasher 	", "	 Pencuci Piring	"),
                new Phrase("	94	", "	Paper towels 	", "	 Pembersih kertas	"),
                new Phrase("	95	", "	Dishes 	", "	 Piring piring	"),
                new Phrase("	96	", "	Strainer 	", "	 Penyaring	"),
                new Phrase("	97	", "	Grater 	", "	Parutan	"),
                new Phrase("	98	", "	Cutting Board 	", "	Talenan	"),
                new Phrase("	99	", "	Rolling pin 	", "	Penggilas adonan	"),
                new Phrase("	100	", "	Dough 	", "	Adonan	"),
                new Phrase("	101	", "	Tea Kettle 	", "	 Ceret teh	"),
                new Phrase("	102	", "	Bathroom	", "	Kamar mandi	"),
                new Phrase("	103	", "	Razor Blade 	", "	Silet Cukur	"),
                new Phrase("	104	", "	Nail Clippers 	", "	Pemotong Kuku	"),
                new Phrase("	105	", "	soap	", "	sabun	"),
                new Phrase("	106	", "	shampoo	", "	sampo	"),
                new Phrase("	107	", "	bucket	", "	ember	"),
                new Phrase("	108	", "	perfume	", "	parfum	"),
                new Phrase("	109	", "	toothpaste	", "	pasta gigi	"),
                new Phrase("	110	", "	toothbrush	", "	sikat gigi	"),
                new Phrase("	111	", "	scrub brush	", "	sikat penggosok	"),
                new Phrase("	112	", "	hairbrush comb	", "	sisir sikat rambut	"),
                new Phrase("	113	", "	bathtub	", "	bak mandi	"),
                new Phrase("	114	", "	tub	", "	bak mandi	"),
                new Phrase("	115	", "	faucet	", "	keran	"),
        };

        // The engine starts asynchronously on the application context, so a tap before init
        // finishes may speak without the UK locale and slower rate.
        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // Any status except ERROR counts as ready; a missing UK voice is not detected.
                if (status != TextToSpeech.ERROR) {
                    // The UK locale is used for every entry, including lower-case words such as
                    // well and faucet.
                    tts.setLanguage(Locale.UK);
                    // 0.5f is half the normal speaking rate, which makes single words easier to
                    // follow.
                    tts.setSpeechRate(0.5f);
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the header view
                if (position > 0) {
                    // With the header at position 0, the last row at position 115 reads kosa[114],
                    // "faucet"; positions above 115 cannot occur because the list only has 116
                    // items.
                    String s = kosa[position - 1].english.toString();
                    // QUEUE_FLUSH interrupts the previous word so each tap plays right away; the
                    // null third argument passes no extra parameters.
                    tts.speak(s, TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });

        // The adapter receives the same array the listener indexes, keeping displayed rows and
        // spoken words aligned.
        VocabularyAdapter vocabularyAdapter = new VocabularyAdapter(this, R.layout.list_item_row, kosa);
        // Inflated with the list as parent only for layout params; addHeaderView attaches it.
        ViewGroup header = (ViewGroup)getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);
        ((TextView)header.findViewById(R.id.judul)).setText(getString(R.string.kosakata_56));
        // The header must be added before setAdapter on older ListView versions, and it is the
        // reason for the position minus one offset.
        listView.addHeaderView(header);
        listView.setAdapter(vocabularyAdapter);

        // The banner block repeats the key derivation with different ciphertext; if anything
        // fails, the adView container stays empty.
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
            // MATCH_PARENT width and WRAP_CONTENT height let the banner span its container without
            // stretching vertically.
            layout.addView(mAdView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // The null check covers onCreate throwing before tts was created; stop cuts off current
        // speech, then shutdown releases the engine before the activity is destroyed.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }
}
