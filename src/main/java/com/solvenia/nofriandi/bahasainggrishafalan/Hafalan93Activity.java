/*
 * Shows a fixed list of fifteen English phrases built on "out" with their Indonesian meanings,
 * reads a tapped phrase aloud in UK English, and shows banner and interstitial ads. onCreate
 * builds everything in order: it starts loading the interstitial, fills the ListView with a header
 * row plus the phrase adapter, and then places a banner in the adView container. The click
 * listener and onDestroy share the tts field. onBackPressed relies on the interstitialAd field,
 * which onCreate assigns before any step that can throw.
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import androidx.appcompat.app.AppCompatActivity;

import java.security.MessageDigest;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.lesson.Hafalan93ExitAction;
import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

public class Hafalan93Activity extends AppCompatActivity {

    /**
     * Holds the header row at position 0 and then one row per phrase, so click positions are one
     * higher than indexes in the phrases array.
     */
    public ListView listView;
    /**
     * Engine shared by the click listener and onDestroy; it is set up asynchronously, and onInit
     * configures it only when initialisation did not report ERROR.
     */
    public TextToSpeech tts;
    /**
     * Created in onCreate and read on back press; if decrypting the ad unit id throws, it gets no
     * unit id and never loads, so back simply finishes.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void onBackPressed() {
        AppHelper.handleBack();
        // When an interstitial is ready, the activity does not finish here; it is handed to a
        // Hafalan93ExitAction, which is set as the ad listener after show().
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            interstitialAd.setAdListener(new Hafalan93ExitAction(Hafalan93Activity.this));
        } else {
            // No ad is ready, including when loading failed or never started, so the activity
            // leaves at once.
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hafalan);

        // Built before the try block so onBackPressed always has an object to query, even when the
        // steps below throw.
        interstitialAd = new InterstitialAd(Hafalan93Activity.this);

        try {
            // The ad unit id is stored AES-encrypted; the key is the SHA-256 hash of the banner id resource
            String bannerId = getString(R.string.banner_id);
            // The 32-byte SHA-256 digest becomes a 256-bit AES key, so the same resource string
            // yields the same key on every launch.
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] keyBytes = bannerId.getBytes("UTF-8");
            digest.update(keyBytes, 0, keyBytes.length);
            SecretKeySpec keySpec = new SecretKeySpec(digest.digest(), "AES");
            // Plain "AES" takes the provider's default mode and padding; a wrong key or bad
            // padding makes doFinal throw, and the catch below absorbs it.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            byte[] adUnitId = cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/", Base64.DEFAULT));
            interstitialAd.setAdUnitId(new String(adUnitId));

            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }

        listView = this.findViewById(R.id.listView1);
        listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);

        // Each entry holds a number label, the English phrase and its Indonesian meaning, each
        // ending in a tab; array index k shows at list position k+1 because of the header.
        final Phrase[] phrases=new Phrase[]{
            new Phrase("1.\t","Out of date\t","Kadaluarsa\t"),
            new Phrase("2.\t","Out of reach\t","Di luar jangkauan\t"),
            new Phrase("3.\t","Out of time\t","Kehabisan waktu\t"),
            new Phrase("4.\t","Out of stock\t","Persediaan habis\t"),
            new Phrase("5.\t","Out of work\t","Kehilangan pekerjaan\t"),
            new Phrase("6.\t","Out of breath\t","Kelelahan sampai kesulitan bernafas\t"),
            new Phrase("7.\t","Out of sight\t","Di luar pandangan\t"),
            new Phrase("8.\t","Out of mind\t","Lupa\t"),
            new Phrase("9.\t","Out of hand\t","Tidak terkendali\t"),
            new Phrase("10.\t","Out of control\t","Tidak terkendali\t"),
            new Phrase("11.\t","Out of focus\t","Tidak fokus\t"),
            new Phrase("12.\t","Out of luck\t","Tidak beruntung\t"),
            new Phrase("13.\t","Out of topic\t","Tidak sesuai dengan topic\t"),
            new Phrase("14.\t","Out of the ordinary\t","Luar biasa\t"),
            new Phrase("15.\t","Out of the money\t","Kehabisan uang\t"),
        };

        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int i) {
                // Speech setup is skipped when the engine reports ERROR; a rate of 0.5 is half the
                // normal speaking speed.
                if(i != TextToSpeech.ERROR){
                    tts.setLanguage(Locale.UK);
                    tts.setSpeechRate((float) 0.5);
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is the header, so taps on it are ignored; for example, tapping the
                // first phrase row gives i = 1 and speaks phrases[0], "Out of date" with its
                // trailing tab.
                if(i > 0) {
                    String toSpeak = phrases[i-1].english.toString();
                    // QUEUE_FLUSH drops anything still being spoken, so the latest tap is heard at
                    // once.
                    tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });

        VocabularyAdapter adapter = new VocabularyAdapter(Hafalan93Activity.this, R.layout.list_item_row, phrases);

        // Inflating with the ListView as parent but attachToRoot false gives the header
        // ListView-compatible layout params without attaching it yet.
        ViewGroup headerView = (ViewGroup) getLayoutInflater().inflate (R.layout.listview_header_hafalan, listView, false);
        TextView judul = headerView.findViewById(R.id.judul);
        judul.setText("Frasa penting dengan kata out");
        // The header is added before setAdapter, which is the order older Android versions require
        // for addHeaderView.
        listView.addHeaderView(headerView);

        listView.setAdapter(adapter);

        try {
            // The banner is created in code, sized BANNER, and stretched to the full container
            // width; if anything in this block throws, the container stays empty and the list
            // still works.
            LinearLayout adContainer = findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            // The ad unit id is stored AES-encrypted; the key is the SHA-256 hash of the banner id resource
            String bannerId = getString(R.string.banner_id);
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] keyBytes = bannerId.getBytes("UTF-8");
            digest.update(keyBytes, 0, keyBytes.length);
            SecretKeySpec keySpec = new SecretKeySpec(digest.digest(), "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            byte[] adUnitId = cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT));
            adView.setAdUnitId(new String(adUnitId));
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            adContainer.addView(adView, new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    protected void onDestroy() {
        // tts is null if onCreate stopped before creating it; stop followed by shutdown releases
        // the speech engine bound to the application context.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }
}
