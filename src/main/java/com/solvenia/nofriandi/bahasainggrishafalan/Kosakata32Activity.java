/*
 * Lists seventeen English words for times of day with their Indonesian translations, speaks the
 * tapped English word through TextToSpeech, and loads an interstitial ad and a banner ad. onCreate
 * decrypts both ad unit ids with an AES key hashed from a string resource, then builds the header
 * and adapter. It also creates the speech engine that the click listener uses and onDestroy
 * releases.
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

public class Kosakata32Activity extends AppCompatActivity {

    public ListView listView;
    /**
     * Created before the try block, so it exists even if decrypting its id fails.
     */
    public InterstitialAd interstitialAd;
    /**
     * Assigned midway through onCreate, which is why onDestroy null-checks it.
     */
    public TextToSpeech tts;

    @Override
    public void onBackPressed() {
        // Closes the activity with finish() after the AppHelper hook, instead of the default back
        // handling.
        AppHelper.handleBack();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hafalan);

        interstitialAd = new InterstitialAd(this);
        // Any exception here is only printed. The interstitial then gets no ad unit id and no
        // request, and onCreate carries on building the list.
        try{

            // AES key is the SHA-256 hash of banner_id
            String message = getString(R.string.banner_id);

            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] keyBytes = message.getBytes("UTF-8");
            digest.update(keyBytes, 0, keyBytes.length);
            // The 32-byte digest makes a 256-bit AES key, and this same resource-derived key
            // decrypts both ad ids.
            byte[] keyBytes1  = digest.digest();

            SecretKeySpec sks = new SecretKeySpec(keyBytes1, "AES");

            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, sks);

            // Decrypt the id
            String target = "SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/";
            byte[] decoded = android.util.Base64.decode(target, Base64.DEFAULT);

            // Throws into the catch if the key or padding does not match the ciphertext.
            byte[] decryptedMessage = cipher.doFinal(decoded);


            // Converts the decrypted bytes with the platform default charset.
            interstitialAd.setAdUnitId(new String(decryptedMessage));

            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);

        }catch (Exception e){
            e.printStackTrace();
        }

        listView = findViewById(R.id.listView1);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // Each row is a tab-padded number, English word and Indonesian translation. The array is
        // final so the listener can capture it. Entry i appears at list position i + 1, below the
        // header.
        final Phrase[] phrases = {
                new Phrase("\t1\t","\tMorning\t","\tPagi\t"),
                new Phrase("\t2\t","\tSunrise\t","\tMatahari Terbit\t"),
                new Phrase("\t3\t","\tDawn\t","\tFajar\t"),
                new Phrase("\t4\t","\tMidday\t","\tPagi Menjelang Siang\t"),
                new Phrase("\t5\t","\tAfternoon\t","\tSore\t"),
                new Phrase("\t6\t","\tNoon\t","\tTengah Hari\t"),
                new Phrase("\t7\t","\tEvening\t","\tMalam\t"),
                new Phrase("\t8\t","\tSunset\t","\tMatahari Terbenam\t"),
                new Phrase("\t9\t","\tDusk\t","\tSenja\t"),
                new Phrase("\t10\t","\tNight\t","\tMalam\t"),
                new Phrase("\t11\t","\tCanonical Hours\t","\tIbadah Harian\t"),
                new Phrase("\t12\t","\tDaytime\t","\tSiang Hari\t"),
                new Phrase("\t13\t","\tDaylight\t","\tSiang Hari\t"),
                new Phrase("\t14\t","\tDusk\t","\tSenja\t"),
                new Phrase("\t15\t","\tForenoon\t","\tWaktu Sebelum Tengah Hari\t"),
                new Phrase("\t16\t","\tMidnight\t","\tTengah Malam\t"),
                new Phrase("\t17\t","\tTwilight\t","\tSenja\t"),
        };

        // onInit runs later; UK English at half speed is set only when initialisation did not
        // report ERROR.
        tts = new TextToSpeech(getApplicationContext(),
                new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {

                        if(status != TextToSpeech.ERROR) {
                            tts.setLanguage(Locale.UK);
                            tts.setSpeechRate((float) 0.5);
                        }

                    }
                });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Position 0 is the header view
                if(position > 0){
                    // For example, tapping position 3 speaks phrases[2].english, "\tDawn\t", with
                    // the tab characters included.
                    String toSpeak = phrases[position -1].english.toString();
                    // QUEUE_FLUSH cuts off any word still being spoken.
                    tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                }

            }
        });

        VocabularyAdapter adapter = new VocabularyAdapter(this, R.layout.list_item_row, phrases);
        // attachToRoot is false, so the list supplies layout params but the header is not attached
        // until addHeaderView.
        ViewGroup header = (ViewGroup)getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);
        TextView judul = header.findViewById(R.id.judul);
        judul.setText(getString(R.string.kosakata_32));
        // The header is added before setAdapter, which older ListView versions require.
        listView.addHeaderView(header);
        listView.setAdapter(adapter);

        try{
            // A failure anywhere below skips addView, leaving the holder empty.
            LinearLayout bannerHolder = findViewById(R.id.adView);

            AdView adView = new AdView(Kosakata32Activity.this);
            adView.setAdSize(AdSize.BANNER);

            // AES key is the SHA-256 hash of banner_id
            String message_banner = getString(R.string.banner_id);

            MessageDigest digest_banner = MessageDigest.getInstance("SHA-256");
            byte[] keyBytes_banner = message_banner.getBytes("UTF-8");
            digest_banner.update(keyBytes_banner, 0, keyBytes_banner.length);
            byte[] keyBytes1_banner  = digest_banner.digest();

            SecretKeySpec sks_banner = new SecretKeySpec(keyBytes1_banner, "AES");

            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, sks_banner);

            // Decrypt AdUnitId
            String target = "SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO";
            // This ciphertext differs from the interstitial one, so the banner decrypts to its own
            // ad unit id.
            byte[] decoded = android.util.Base64.decode(target, Base64.DEFAULT);

            byte[] decryptedMessage = cipher.doFinal(decoded);

            adView.setAdUnitId(new String(decryptedMessage));

            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            // The banner takes the full width of the holder and the height of its content.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            bannerHolder.addView(adView, lp);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        // tts is only set partway through onCreate, hence the guard; shutdown releases the engine.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }
}
