/*
 * Presents twenty English phrases with Indonesian translations in a titled list, speaks the
 * English text of a tapped phrase, and carries two ads, an interstitial and a banner. onCreate
 * first decrypts an ad unit id and starts loading the interstitial. It then builds the list, the
 * speech engine and the click handling. Finally it decrypts a second unit id for the banner. The
 * interstitial is used in onBackPressed: if it has loaded by then it is shown instead of leaving
 * at once, otherwise the activity finishes. onDestroy stops and releases the speech engine.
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

import app.lesson.Hafalan19Callback;
import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import androidx.appcompat.app.AppCompatActivity;

import java.security.MessageDigest;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Hafalan19Activity extends AppCompatActivity {
    /**
     * Constructed in onCreate before the try block, so it is non-null by the time onBackPressed
     * can query it, even when setting its unit id failed.
     */
    public InterstitialAd adManager;
    public ListView listView;
    /**
     * Started in onCreate and released in onDestroy; it is configured only after a successful
     * asynchronous init.
     */
    public TextToSpeech speech;

    @Override
    public void onBackPressed() {
        AppHelper.handleBack();
        // Show the interstitial if it has loaded, otherwise close right away
        if(adManager.isLoaded()){
            // In this branch the activity does not call finish itself; the listener attached next
            // receives the ad's events and is given this activity.
            adManager.show();
            adManager.setAdListener(new Hafalan19Callback(this));
        }
        else
            finish();
    }

    @Override
    protected void onDestroy() {
        if(speech != null){
            // Halting the current utterance first, then shutting down, releases the engine before
            // the activity goes away.
            speech.stop();
            speech.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hafalan);

        // The interstitial is created and loaded before the list is built, which gives it the most
        // time to finish loading before a back press.
        adManager = new InterstitialAd(this);
        try {
            // The ad unit id is stored encrypted; the key is the SHA-256 of banner_id
            String key = getString(R.string.banner_id);
            // SHA-256 of the resource string yields 32 bytes, used as-is for an AES-256 key.
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = key.getBytes("UTF-8");
            digest.update(bytes, 0, bytes.length);
            byte[] key2 = digest.digest();
            SecretKeySpec sks = new SecretKeySpec(key2, "AES");
            // The default "AES" transformation takes the provider's default mode and padding.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, sks);
            // This ciphertext differs from the banner's below, so the same derived key yields a
            // separate unit id for the interstitial.
            byte[] decrypted = cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/", Base64.DEFAULT));
            String unencrypted = new String(decrypted);
            adManager.setAdUnitId(unencrypted);

            AdRequest adRequest = new AdRequest.Builder().build();
            // If any earlier step throws, loadAd is never reached, so isLoaded stays false and a
            // back press simply finishes.
            adManager.loadAd(adRequest);

        } catch (Exception e) {
            e.printStackTrace();
        }

        listView = findViewById(R.id.listView1);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // Final so the click listener can capture it; entry i is shown at list position i + 1
        // below the header.
        final Phrase[] phrases = {
                new Phrase("1\t", "\tWe lost him.\t", "\tKami kehilangan dia.\t"),
                new Phrase("2\t", "\tI need more\t", "\tsaya butuh lebih\t"),
                new Phrase("3\t", "What happened?\t", "apa yang terjadi\t"),
                new Phrase("4\t", "what do you mean?\t", "maksud kamu apa\t"),
                new Phrase("5\t", "where are you?\t", "dimana kamu\t"),
                new Phrase("6\t", "whatever\t", "terserah\t"),
                new Phrase("7\t", "what going on?\t", "apa yang terjadi\t"),
                new Phrase("8\t", "it's no use\t", "tidak berguna\t"),
                new Phrase("9\t", "I need my space!\t", "saya lagi pengen sendiri! saya gak mau diganggu!\t"),
                new Phrase("10\t", "You're freaking me out!\t", "kamu bikin saya takut!\t"),
                new Phrase("11\t", "\tI'll give you\t", "\tsaya akan memberimu\t"),
                new Phrase("12\t", "\thang on!\t", "\ttunggu sebentar!\t"),
                new Phrase("13\t", "\tWatch it!\t", "\tAwas!\t"),
                new Phrase("14\t", "\tWhat are you talking about?\t", "\tApa yang kau bicarakan?\t"),
                new Phrase("15\t", "\tGet out of here! \t", "\tKeluar dari sini!\t"),
                new Phrase("16\t", "\tIt's not possible\t", "\tItu tidak mungkin\t"),
                new Phrase("17\t", "\tDo you not agree with that?\t", "\tApakah kamu tidak setuju dengan itu?\t"),
                new Phrase("18\t", "\tTake a look all around you\t", "\tLihatlah sekeliling Anda\t"),
                new Phrase("19\t", "Anything to drink?\t", "mau minum apa?\t"),
                new Phrase("20\t", "It's not worth it\t", "gak penting sih\t"),
        };

        // onInit arrives asynchronously, and the UK locale and rate are applied only when init did
        // not return ERROR.
        speech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if(status != TextToSpeech.ERROR){
                    speech.setLanguage(Locale.UK);

                    // 0.5f halves the normal speaking rate.
                    speech.setSpeechRate(0.5f);
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onItemClick(AdapterView<?> parent, View v,int position, long id) {
                // position 0 is the header view
                if(position > 0){
                    // Position 20, the last row, maps to phrases[19]; QUEUE_FLUSH cancels whatever
                    // was playing so taps never pile up.
                    speech.speak(phrases[position-1].english.toString(), TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });

        VocabularyAdapter adapter = new VocabularyAdapter(Hafalan19Activity.this, R.layout.list_item_row, phrases);

        // Inflating against the list with attachToRoot false supplies proper list layout params
        // but leaves the attaching to addHeaderView.
        ViewGroup header = (ViewGroup) getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);
        TextView judul = header.findViewById(R.id.judul);
        judul.setText("Hafalan 19");
        // Adding the header before setAdapter satisfies older Android versions and offsets every
        // phrase by one position.
        listView.addHeaderView(header);
        listView.setAdapter(adapter);

        try {
            LinearLayout layout = findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);

            // The ad unit id is stored encrypted; the key is the SHA-256 of banner_id
            String key = getString(R.string.banner_id);
            // The key is derived again from the same resource exactly as for the interstitial
            // above.
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = key.getBytes("UTF-8");
            digest.update(bytes, 0, bytes.length);
            byte[] key2 = digest.digest();
            SecretKeySpec sks = new SecretKeySpec(key2, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, sks);
            // Decodes the Base64 text and decrypts it; a key mismatch throws from doFinal, and the
            // catch handles it.
            byte[] decrypted = cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT));
            String unencrypted = new String(decrypted);
            adView.setAdUnitId(unencrypted);

            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            // Full width and wrapped height for the banner inside its container.
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layout.addView(adView,params1);

        } catch (Exception e) {
            // Failures are only logged; the list and the interstitial keep working, and the screen
            // just has no banner.
            e.printStackTrace();
        }

    }
}
