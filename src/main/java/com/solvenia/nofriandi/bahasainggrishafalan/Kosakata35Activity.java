/*
 * Shows a vocabulary screen of 47 English and Indonesian body-part word pairs in a ListView below
 * a title header, and speaks the English word of a tapped row aloud through TextToSpeech. onCreate
 * does all the setup. An AES key is derived from the SHA-256 digest of the banner_id string
 * resource, and two embedded Base64 ciphertexts are decrypted with it into ad unit IDs. One ID
 * goes to an interstitial, which this class loads but does not show itself, and the other to a
 * banner added to the adView container. onDestroy stops and releases the speech engine.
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

import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

public class Kosakata35Activity extends AppCompatActivity {

    /**
     * Assigned in onCreate and read by the row click listener, so it is null until onCreate runs;
     * onDestroy checks for that null before releasing it.
     */
    public TextToSpeech textToSpeech;
    public ListView listView;
    /**
     * Interstitial whose ad unit ID comes from decryption in onCreate; if that step throws, it
     * keeps no ID and no ad is requested.
     */
    public InterstitialAd adManager;

    //Override default android back button press action
    @Override
    public void onBackPressed() {
        // The shared helper runs first, then the screen closes at once without showing the
        // interstitial.
        AppHelper.handleBack();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Set Layout
        setContentView(R.layout.activity_hafalan);
        // Created before the try block so the field is non-null even when decryption below fails.
        adManager = new InterstitialAd(this);
        try {
            String bi = getString(R.string.banner_id);
            // The key is the 32-byte SHA-256 digest of the UTF-8 bytes of banner_id, so editing
            // that resource changes the key and the ciphertexts here no longer decrypt.
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] key = bi.getBytes("UTF-8");
            md.update(key, 0, key.length);
            byte[] hsk = md.digest();
            SecretKeySpec secretKeySpec = new SecretKeySpec(hsk, "AES");
            // A bare "AES" name means the provider's default mode and padding, which must match
            // how the ciphertext was made.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            String encryptedString ="SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/";
            // A wrong key or bad padding throws here and jumps to the catch, so setAdUnitId and
            // loadAd are skipped.
            byte[] decval = cipher.doFinal(Base64.decode(encryptedString, Base64.DEFAULT));
            adManager.setAdUnitId(new String(decval));
            AdRequest adRequest = new AdRequest.Builder().build();
            adManager.loadAd(adRequest);
        } catch (Exception e) {
            // Errors are only logged; setup continues after the catch, so the word list still
            // appears without ads.
            e.printStackTrace();
        }

        listView = findViewById(R.id.listView1);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // Row order matters because the click listener maps a list position to array index
        // position - 1; the strings keep their surrounding tab characters.
        final Phrase[] phrases = {
                new Phrase("	1	",	"	Hair	",	"	Rambut	"),
                new Phrase("	2	",	"	Head	",	"	Kepala	"),
                new Phrase("	3	",	"	Forehead	",	"	Dahi	"),
                new Phrase("	4	",	"	Eyebrow  	",	"	Alis mata	"),
                new Phrase("	5	",	"	Eye	",	"	Mata	"),
                new Phrase("	6	",	"	Eyelid	",	"	Kelopak mata	"),
                new Phrase("	7	",	"	Face 	",	"	Wajah	"),
                new Phrase("	8	",	"	Eyelash 	",	"	Bulu mata	"),
                new Phrase("	9	",	"	Ear 	",	"	Telinga	"),
                new Phrase("	10	",	"	Nose 	",	"	Hidung	"),
                new Phrase("	11	",	"	Chin 	",	"	Dagu	"),
                new Phrase("	12	",	"	Cheek	",	"	Pipi	"),
                new Phrase("	13	",	"	Neck	",	"	Leher	"),
                new Phrase("	14	",	"	Nostril  	",	"	Lubang hidung	"),
                new Phrase("	15	",	"	Shoulder	",	"	Bahu	"),
                new Phrase("	16	",	"	Mustache	",	"	Kumis	"),
                new Phrase("	17	",	"	Throat	",	"	Tenggorokan	"),
                new Phrase("	18	",	"	Mouth 	",	"	Mulut	"),
                new Phrase("	19	",	"	Armpit	",	"	Ketiak	"),
                new Phrase("	20	",	"	Tooth	",	"	Gigi	"),
                new Phrase("	21	",	"	Arm	",	"	Lengan	"),
                new Phrase("	22	",	"	Tongue	",	"	Lidah	"),
                new Phrase("	23	",	"	Elbow	",	"	Siku	"),
                new Phrase("	24	",	"	Lip	",	"	Bibir	"),
                new Phrase("	25	",	"	Arm	",	"	Lengah bawah	"),
                new Phrase("	26	",	"	Beard	",	"	Jambang/Janggut	"),
                new Phrase("	27	",	"	Little Finger	",	"	Jari Kelingking	"),
                new Phrase("	28	",	"	Chest	",	"	Dada	"),
                new Phrase("	29	",	"	Ring finger	",	"	 Jari manis	"),
                new Phrase("	30	",	"	Wrist 	",	"	Pergelanngan	"),
                new Phrase("	31	",	"	Middle fingge	",	"	Jari tengah	"),
                new Phrase("	32	",	"	Hand	",	"	Tangan	"),
                new Phrase("	33	",	"	Palm	",	"	Telapak Tangan	"),
                new Phrase("	34	",	"	Fore finger	",	"	Jari Telunjuk	"),
                new Phrase("	35	",	"	Stomach	",	"	Perut	"),
                new Phrase("	36	",	"	Thumb	",	"	Ibu jari	"),
                new Phrase("	37	",	"	Thigh	",	"	Paha	"),
                new Phrase("	38	",	"	Leg	",	"	Kaki	"),
                new Phrase("	39	",	"	Knee	",	"	Lutut	"),
                new Phrase("	40	",	"	Calf	",	"	Betis	"),
                new Phrase("	41	",	"	Ankle 	",	"	Matakaki	"),
                new Phrase("	42	",	"	Skin	",	"	Kulit	"),
                new Phrase("	43	",	"	Instep	",	"	Kura-kura kaki	"),
                new Phrase("	44	",	"	Nail 	",	"	Kuku	"),
                new Phrase("	45	",	"	Toes	",	"	Jari kaki	"),
                new Phrase("	46	",	"	Sole	",	"	Telapak kaki	"),
                new Phrase("	47	",	"	Heel	",	"	Tumit	"),
        };

        // Initialisation finishes asynchronously. UK English and half the normal rate (1.0 is
        // normal) are applied only if the status is not ERROR.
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
                // Position 0 is the header view, so phrase rows start at 1; for example, tapping
                // position 3 speaks phrases[2], "Forehead". QUEUE_FLUSH cuts off any word still
                // being spoken.
                if (position > 0) {
                    String text = phrases[position - 1].english.toString();
                    textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null);
                }
            }
       });

        // Renders each Phrase with the list_item_row layout.
        final VocabularyAdapter adapter = new VocabularyAdapter(this, R.layout.list_item_row, phrases);

        ViewGroup headerView = (ViewGroup) getLayoutInflater()
                .inflate(R.layout.listview_header_hafalan, listView, false);
        TextView header_text = headerView.findViewById(R.id.judul);
        header_text.setText(getString(R.string.kosakata_35));
        // The header is added before setAdapter, an order that older platform versions require for
        // header views.
        listView.addHeaderView(headerView);

        // Set our custom array adapter as the ListView's adapter.
        listView.setAdapter(adapter);
        // The banner uses the same key derivation with a different ciphertext. addView is the last
        // step, so a failure anywhere earlier leaves the container empty.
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
            // The banner spans the container's width and wraps its own height.
            LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            adContainer.addView(bav, adParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // stop() ends any speech in progress, and shutdown() then releases the engine before the
        // activity is destroyed.
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }
}
