/*
 * Shows lesson "Hafalan 29" as a titled list of 20 numbered English phrases with Indonesian
 * translations, and speaks a tapped row's English text through text-to-speech. onCreate requests
 * an interstitial ad first, then builds the phrase array, starts the speech engine, wires the
 * click listener, attaches the header and adapter, and adds a banner ad. Both ad unit ids are
 * decrypted at runtime with a key derived from one string resource. Back navigation runs
 * AppHelper.handleBack and finishes the activity, and onDestroy releases the speech engine.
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

public class Hafalan29Activity extends AppCompatActivity{
    /**
     * Assigned in onCreate; the header occupies position 0 of this list.
     */
    public ListView listView;
    /**
     * Configured only after its init callback succeeds; released in onDestroy.
     */
    public TextToSpeech tts;
    /**
     * Created in onCreate before the ad setup that can throw, so the field is set even if
     * decryption fails.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void onBackPressed() {
        // AppHelper.handleBack runs before finish, while the activity is still alive.
        AppHelper.handleBack();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hafalan);

        // Created outside the try, so a failed id decryption leaves an ad object that never loads
        // instead of a null field.
        interstitialAd = new InterstitialAd(this);
        try {
            // the ad unit id is stored encrypted, keyed by the SHA-256 of banner_id
            String adUnitIdOriginal = getString(R.string.banner_id);
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] bytes = adUnitIdOriginal.getBytes("UTF-8");
            md.update(bytes, 0, bytes.length);
            // The 32-byte SHA-256 digest becomes an AES-256 key; the banner code below derives the
            // same key.
            byte[] key = md.digest();
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            // This is a different ciphertext from the banner's, so the interstitial gets its own
            // unit id.
            byte[] adUnitIdCiphered = Base64.decode("SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/", Base64.DEFAULT);
            byte[] adUnitIdBytes = cipher.doFinal(adUnitIdCiphered);
            String adUnitId = new String(adUnitIdBytes);

            interstitialAd.setAdUnitId(adUnitId);
            AdRequest adRequest = new AdRequest.Builder().build();
            // The request runs asynchronously, and failures are reported to the ad rather than
            // thrown here.
            interstitialAd.loadAd(adRequest);
        } catch (Exception exception){
            exception.printStackTrace();
        }

        listView = findViewById(R.id.listView1);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Entry k is displayed at list position k+1, because the header takes position 0.
        final Phrase[] phrases = {
                new Phrase("1	","It was my fault	","Ini salah saya	"),
    new Phrase("2	","I want to be a Teacher	","Saya mau jadi seorang guru	"),
    new Phrase("3	","You are not alone	","Kamu tidak sendiri	"),
    new Phrase("4	","Let’s go together!	","Mari kita pergi bareng-bareng	"),
    new Phrase("5	","Let me know it	","Biarkan/izinkan aku mengetahuinya	"),
    new Phrase("6	","I need your help	","Saya membutuhkan bantuanmu	"),
    new Phrase("7	","I’m here	","Saya disini	"),
    new Phrase("8	","Watch out!	","Awas!	"),
    new Phrase("9	","Come back to your room	","Kembalilah ke kamarmu	"),
    new Phrase("10	","Don’t be afraid!	","Jangan takut	"),
    new Phrase("11	","Will you be my friend?	","Kamu mau jadi teman saya gak?	"),
    new Phrase("12	","I miss my parent at home	","Saya kangen orang tua dirumah	"),
    new Phrase("13	","There is no one here	","Gak ada siapa-siapa disini	"),
    new Phrase("14	","Is it yours?	"," Apakah ini punya kamu?	"),
    new Phrase("15	","Don’t be late!	","Jangan telat ya!	"),
    new Phrase("16	","I hate you	","Saya benci kamu	"),
    new Phrase("17	","I’m happy you are here	"," Saya senang kamu disini	"),
    new Phrase("18	","God always listen and understand you	","Allah SWT selalu mendengar dan mengerti kamu	"),
    new Phrase("19	","She is like her mother	","Dia seperti ibunya	"),
    new Phrase("20	","What’s wrong with you?	","Ada apa denganmu?	")
        };

        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int i) {
                // Language and rate are set only on a successful start; on ERROR the engine keeps
                // its defaults.
                if(i != TextToSpeech.ERROR)
                {
                    tts.setLanguage(Locale.UK); // setting bahasa inggris sebagai default bahasa tts
                    // 0.5 is half the normal rate of 1.0, so phrases are spoken slowly.
                    tts.setSpeechRate((float) 0.5);
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The header at position 0 is ignored; for example, tapping position 8 speaks
                // phrases[7], "Watch out!".
                if(i > 0)
                {
                    final String textToSpeech = phrases[i-1].english.toString();
                    //mengeset untuk bagian ENGLISH nya yang keluar suaranya

                    tts.speak(textToSpeech, TextToSpeech.QUEUE_FLUSH, null); // untuk mengaktifkan tts
                }
            }
        });

        final VocabularyAdapter adapter = new VocabularyAdapter(this, R.layout.list_item_row, phrases);
        ViewGroup listViewTitle = (ViewGroup)getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false); // menambahkan fill_xml, mendapatkan view dari layout xml
        TextView judul = listViewTitle.findViewById(R.id.judul);
        judul.setText("Hafalan 29");
        // The header is added before setAdapter, as older ListView versions require, which is why
        // the listener subtracts one.
        listView.addHeaderView(listViewTitle); // menambahkan lagi header judul terangko

        listView.setAdapter(adapter); // menambahkan lagi source datanya


// ===== mendapatkan listview kemudian load adsview
        try {
            // This try is separate from the interstitial one, so a banner failure does not affect
            // the interstitial; errors are printed and the list still works.
            LinearLayout banner_view_group = findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            String adUnitIdOriginal = getString(R.string.banner_id);
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] bytes = adUnitIdOriginal.getBytes("UTF-8");
            md.update(bytes, 0, bytes.length);
            byte[] key = md.digest();
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            // The bare "AES" transformation uses the provider's default mode and padding; a
            // mismatch makes doFinal throw, and the banner is skipped.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            byte[] adUnitIdCiphered = Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT);
            byte[] adUnitIdBytes = cipher.doFinal(adUnitIdCiphered);
            // The decrypted bytes are turned into text with the platform default charset.
            String adUnitId = new String(adUnitIdBytes);
            adView.setAdUnitId(adUnitId);

            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            //add_view
            LinearLayout.LayoutParams adsParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The banner fills the container's width and takes its own height.
            banner_view_group.addView(adView, adsParams);
        } catch (Exception exception){
            exception.printStackTrace();
        }

    }


    @Override
    protected void onDestroy() {
        // stop cuts off any speech in progress before shutdown frees the engine.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }
}
