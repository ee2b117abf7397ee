/*
 * Shows a numbered list of 20 classroom and stationery words with Indonesian translations, under a
 * header titled from the kosakata_16 string; tapping a row reads its English text aloud. onCreate
 * sets up an interstitial and a banner ad whose unit ids are decrypted at run time, then the list,
 * the text-to-speech engine and the click handler. The engine field is shared with onDestroy. The
 * back handler calls AppHelper.handleBack and finishes without showing an ad.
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

public class Kosakata16Activity extends AppCompatActivity{
    public ListView listView;
    /**
     * Created before the try block, so it exists even when decrypting its unit id throws; after
     * that, onCreate only loads an ad into it.
     */
    public InterstitialAd interstitial;
    public TextToSpeech textToSpeech;

    @Override
    public void onBackPressed() {
        // AppHelper.handleBack runs before finish on every back press.
        AppHelper.handleBack();
        finish();
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hafalan);

        interstitial = new InterstitialAd(this);
        // SHA-256 of the banner_id string gives a 32-byte AES-256 key. With it, the Base64 text is
        // decrypted using the provider's default "AES" mode and padding with no IV. The plaintext
        // bytes become the unit id through the default charset.
        try {
            String pripid = getString(R.string.banner_id);
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            byte[] key = pripid.getBytes("UTF-8");
            sha.update(key, 0, key.length);
            key = sha.digest();
            SecretKeySpec secretKey = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            String iklan = "SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/";
            byte[] pesan = cipher.doFinal(Base64.decode(iklan, Base64.DEFAULT));
            interstitial.setAdUnitId(new String(pesan));
            // Unlike Kosakata15Activity, the request is built inline rather than through a
            // factory; it is sent only if every earlier step in the block succeeded.
            AdRequest permintaaniklan = new AdRequest.Builder().build();
            interstitial.loadAd(permintaaniklan);
        } catch (Exception e) {
            // A failure is only printed, so the screen still opens without an interstitial id.
            e.printStackTrace();
        }

        listView = findViewById(R.id.listView1);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // Array order is the display order; the Phrase arguments are the number, English text and
        // Indonesian text, each wrapped in tabs.
        final Phrase[] phrases = {
                new Phrase("\t1\t", "\tPaper\t", "\tKertas\t"),
                new Phrase("\t2\t", "\tBook\t", "\tBuku\t"),
                new Phrase("\t3\t", "\tPencil\t", "\tPensil\t"),
                new Phrase("\t4\t", "\tPen\t", "\tPulpen\t"),
                new Phrase("\t5\t", "\tComputer\t", "\tKomputer\t"),
                new Phrase("\t6\t", "\tLaptop\t", "\tLaptop\t"),
                new Phrase("\t7\t", "\tPrinter\t", "\tMesin Cetak\t"),
                new Phrase("\t8\t", "\tGlue\t", "\tLem\t"),
                new Phrase("\t9\t", "\tRuler\t", "\tPenggaris\t"),
                new Phrase("\t10\t", "\tSharpener\t", "\tPeraut\t"),
                new Phrase("\t11\t", "\tCorrectyion Pen\t", "\tTipe-X\t"),
                new Phrase("\t12\t", "\tDesk/Table\t", "\tMeja\t"),
                new Phrase("\t13\t", "\tChair\t", "\tKursi\t"),
                new Phrase("\t14\t", "\tCupboard\t", "\tLemari\t"),
                new Phrase("\t15\t", "\tClock\t", "\tJam\t"),
                new Phrase("\t16\t", "\tDustbin\t", "\tTong Sampah\t"),
                new Phrase("\t17\t", "\tProjector\t", "\tProyektor\t"),
                new Phrase("\t18\t", "\tMouse\t", "\tTetikus\t"),
                new Phrase("\t19\t", "\tRubber\t", "\tPenghapus Karet\t"),
                new Phrase("\t20\t", "\tTelephone\t", "\tTelepon\t"),
        };

        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // Language and the 0.5 rate, half of the normal 1.0, are set only when init
                // succeeds; on ERROR the engine keeps its defaults.
                if (status != TextToSpeech.ERROR) {
                    textToSpeech.setLanguage(Locale.UK);
                    textToSpeech.setSpeechRate((float) 0.5);
                }
            }
        });

        listView.setOnItemClickListener(new ListView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {

                // Position 0 is the header, so it is ignored and the index is shifted by one:
                // tapping position 2 speaks phrases[1], Book.
                if (position > 0) {

                    String i = phrases[position - 1].english.toString();

                    //noinspection deprecation
                    textToSpeech.speak(i, TextToSpeech.QUEUE_FLUSH, null);

                }

            }

        });

        VocabularyAdapter adapter = new VocabularyAdapter(this, R.layout.list_item_row, phrases);

        // Add header view to the ListView
        ViewGroup header = (ViewGroup) getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);
        TextView judul = header.findViewById(R.id.judul);
        judul.setText(getString(R.string.kosakata_16));
        // The header goes in before setAdapter, which older Android versions require; this is what
        // makes row 0 the header.
        listView.addHeaderView(header);
        listView.setAdapter(adapter);

        // The banner uses the same key from banner_id with a different ciphertext. It is added to
        // the adView container only after its load request, so any exception leaves no banner.
        try {
            LinearLayout layout = findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);

            String pripid = getString(R.string.banner_id);
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            byte[] key = pripid.getBytes("UTF-8");
            sha.update(key, 0, key.length);
            key = sha.digest();
            SecretKeySpec secretKey = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            String iklan = "SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO";
            byte[] pesan = cipher.doFinal(Base64.decode(iklan, Base64.DEFAULT));
            adView.setAdUnitId(new String(pesan));

            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            layout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        if (textToSpeech != null) {
            // stop interrupts any utterance in progress before shutdown releases the engine.
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

}
