/*
 * Shows a vocabulary screen of 54 English and Indonesian toiletry and accessory word pairs in a
 * headed ListView, speaking the English word of a tapped row through TextToSpeech. In onCreate, a
 * key made from the SHA-256 of banner_id decrypts two Base64 ciphertexts into ad unit IDs, one for
 * an interstitial and one for a banner in the adView container. loadAd requests the interstitial
 * through AdRequestFactory, both from onCreate and again on back press. On back press the screen
 * shows the interstitial if one is ready and hands the follow-up to a Kosakata36ExitAction
 * listener; otherwise it reloads and finishes.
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

import java.security.MessageDigest;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.lesson.Kosakata36ExitAction;
import app.lesson.AdRequestFactory;
import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

public class Kosakata36Activity extends AppCompatActivity {

    /**
     * Null until onCreate; used by the click listener and released in onDestroy.
     */
    public TextToSpeech textToSpeech;
    public ListView listView;
    /**
     * Shared by onCreate, loadAd and onBackPressed; it must be created in onCreate before either
     * of the other two use it.
     */
    public InterstitialAd adManager;

    //Override default android back button press action
    @Override
    public void onBackPressed() {
        // The helper runs on every back press, whichever branch follows.
        AppHelper.handleBack();
        // In this branch finish() is not called; what happens after the ad is left to the
        // Kosakata36ExitAction listener set on it.
        if (adManager.isLoaded()) {
            adManager.show();
            adManager.setAdListener(new Kosakata36ExitAction(this));
        } else {
            // The reload is skipped when no ad unit ID is present, as when decryption in onCreate
            // threw before setAdUnitId, but the screen closes either way.
            if (adManager.getAdUnitId() != null) {
                loadAd();
            }
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Set Layout
        setContentView(R.layout.activity_hafalan);
        // Created outside the try so onBackPressed can call isLoaded even if decryption fails.
        adManager = new InterstitialAd(this);
        try {
            String bi = getString(R.string.banner_id);
            // The AES key is the SHA-256 digest of the UTF-8 bytes of banner_id, so that resource
            // and the ciphertext must stay in step.
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] key = bi.getBytes("UTF-8");
            md.update(key, 0, key.length);
            byte[] hsk = md.digest();
            SecretKeySpec secretKeySpec = new SecretKeySpec(hsk, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            String encryptedString ="SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/";
            byte[] decval = cipher.doFinal(Base64.decode(encryptedString, Base64.DEFAULT));
            // The ad unit ID must be set before loadAd; the library rejects a load without one.
            adManager.setAdUnitId(new String(decval));
            loadAd();
        } catch (Exception e) {
            // Failures are only logged; the list below is still built.
            e.printStackTrace();
        }

        listView = findViewById(R.id.listView1);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // The click listener reads this array at index position - 1, so the order here must match
        // the displayed rows.
        final Phrase[] phrases = {
new Phrase("	1	","	Towel	","	Handuk	"),
new Phrase("	2	","	Soap	","	Sabun	"),
new Phrase("	3	","	Lipstick	","	Lip Stik	"),
new Phrase("	4	","	Tooth Brush	","	Sikat Gigi	"),
new Phrase("	5	","	Shampoo	","	Sampo	"),
new Phrase("	6	","	Nail Clipper	","	Pemotong Kuku	"),
new Phrase("	7	","	Powder	","	Bedak	"),
new Phrase("	8	","	Eye Shadow	","	Celak Mata	"),
new Phrase("	9	","	Mascara	","	Maskara	"),
new Phrase("	10	","	Lip Balm	","	Pelembab Bibir	"),
new Phrase("	11	","	Perfume	","	Parfum	"),
new Phrase("	12	","	Eyebrow Pencil	","	Pensil Alis	"),
new Phrase("	13	","	Nail Polish	","	Cat Kuku	"),
new Phrase("	14	","	Acetone	","	Aseton	"),
new Phrase("	15	","	Toothpaste	","	Pasta Gigi	"),
new Phrase("	16	","	Body Lotion	","	Lotion Badan	"),
new Phrase("	17	","	Sunblock	","	Tabir Surya	"),
new Phrase("	18	","	Comb	","	Sisir	"),
new Phrase("	19	","	Hair Gel	","	Gel Rambut	"),
new Phrase("	20	","	Pomade	","	Minyak Rambut	"),
new Phrase("	21	","	Razor	","	Pisau Cukur	"),
new Phrase("	22	","	Razor Blade	","	Silet	"),
new Phrase("	23	","	Shower Cap	","	Topi Mandi	"),
new Phrase("	24	","	Nail File	","	Kikir Kuku	"),
new Phrase("	25	","	Nail Brush	","	Sikat Kuku	"),
new Phrase("	26	","	Tweezers	","	Pinset	"),
new Phrase("	27	","	Bobby Pin	","	Jepitan Kecil	"),
new Phrase("	28	","	Hair Clip	","	jepitan Rambut	"),
new Phrase("	29	","	Scissors	","	Gunting	"),
new Phrase("	30	","	Rouge	","	Pemerah Muka	"),
new Phrase("	31	","	Conditioner	","	Kondisioner	"),
new Phrase("	32	","	Shoe Polish	","	Semir Sepatu	"),
new Phrase("	33	","	Hand Lotion	","	Lotion Tangan	"),
new Phrase("	34	","	Mouthwash	","	Obat Kumur	"),
new Phrase("	35	","	Dental Floss	","	Benang Gigi	"),
new Phrase("	36	","	Shaving Crème	","	Krim Cukur	"),
new Phrase("	37	","	Deodorant	","	Deodoran	"),
new Phrase("	38	","	Safety Pin	","	Peniti Cantel	"),
new Phrase("	39	","	Hair Dryer	","	Pengering Rambut	"),
new Phrase("	40	","	Hair Ribbon	","	Pita Rambut	"),
new Phrase("	41	","	Bracelet	","	Gelang	"),
new Phrase("	42	","	Ring	","	Cincin	"),
new Phrase("	43	","	Jewelry Box	","	Kotak Perhiasan	"),
new Phrase("	44	","	Pearl Necklace	","	Kalung Mutiara	"),
new Phrase("	45	","	Facial Cleaner	","	Pembersih Wajah	"),
new Phrase("	46	","	Bath Sponge	","	Spons Mandi	"),
new Phrase("	47	","	Shower Gel	","	Sabun Mandi Cair	"),
new Phrase("	48	","	Tissue	","	Tisu	"),
new Phrase("	49	","	Curling Iron	","	Alat Pengeriting Rambut	"),
new Phrase("	50	","	First Aid Kit	","	Pertolongan Pertama	"),
new Phrase("	51	","	Toilet Paper	","	Tisu Toilet	"),
new Phrase("	52	","	Cloth	","	Pakaian	"),
new Phrase("	53	","	Scrub	","	Lulur	"),
new Phrase("	54	","	Facial Foam	","	Sabun Muka	"),
        };

        // Language and the 0.5 speech rate are set only after asynchronous init succeeds.
        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    textToSpeech.setLanguage(Locale.UK);
                    textToSpeech.setSpeechRate((float) 0.5);
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Skips the header at position 0; for example, position 1 speaks phrases[0],
                // "Towel".
                if (position > 0) {
                    String text = phrases[position - 1].english.toString();
                    textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });

        final VocabularyAdapter adapter = new VocabularyAdapter(this, R.layout.list_item_row, phrases);

        ViewGroup headerView = (ViewGroup) getLayoutInflater()
                .inflate(R.layout.listview_header_hafalan, listView, false);
        TextView header_text = headerView.findViewById(R.id.judul);
        // The header title comes from the kosakata_36 string resource.
        header_text.setText(getString(R.string.kosakata_36));
        listView.addHeaderView(headerView);

        // Set our custom array adapter as the ListView's adapter.
        listView.setAdapter(adapter);

        // The banner builds its request with AdRequest.Builder directly rather than
        // AdRequestFactory, and is attached only if every step before addView succeeds.
        try {
            LinearLayout adContainer = this.findViewById(R.id.adView);
            AdView bav = new AdView(this);
            bav.setAdSize(AdSize.BANNER);
            String bi = getString(R.string.banner_id);
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] key = bi.getBytes("UTF-8");
            md.update(key, 0, key.length);
            byte[] hsk = md.digest();
            SecretKeySpec secretKeySpec = new SecretKeySpec(hsk, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            String encryptedString ="SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO";
            byte[] decval = cipher.doFinal(Base64.decode(encryptedString, Base64.DEFAULT));
            bav.setAdUnitId(new String(decval));
            AdRequest adRequest = new AdRequest.Builder().build();
            bav.loadAd(adRequest);
            LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            adContainer.addView(bav, adParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests a fresh interstitial with a request from AdRequestFactory.
     */
    public void loadAd() {
        AdRequest adRequest = AdRequestFactory.create();
        adManager.loadAd(adRequest);
    }

    @Override
    protected void onDestroy() {
        // Releases the engine without stopping it first.
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }
}
