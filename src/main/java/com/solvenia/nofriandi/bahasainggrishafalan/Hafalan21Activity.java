/*
 * Lists twenty English phrases with Indonesian translations under a titled header and reads the
 * English text of a tapped phrase aloud. onCreate runs in three stages. It first decrypts an ad
 * unit id and begins loading an interstitial. It then builds the phrase list, the speech engine
 * and the click handling. Last, it decrypts a second unit id for a banner. onBackPressed shows the
 * interstitial if it has loaded by then and otherwise finishes at once. onDestroy releases the
 * speech engine.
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

import app.lesson.Hafalan21BackHandler;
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

public class Hafalan21Activity extends AppCompatActivity {
    /**
     * Constructed ahead of the try block in onCreate, so onBackPressed can always query it, even
     * when loading never started.
     */
    public InterstitialAd adManager;
    public ListView listView;
    /**
     * Assigned in onCreate and shut down in onDestroy; it is configured only after its
     * asynchronous init succeeds.
     */
    public TextToSpeech speech;

    @Override
    public void onBackPressed() {
        AppHelper.handleBack();
        // Show the interstitial if it has loaded, otherwise close right away
        if(adManager.isLoaded()){
            // finish is not called in this branch; the listener set next gets this activity and
            // receives the ad's events.
            adManager.show();
            adManager.setAdListener(new Hafalan21BackHandler(this));
        }
        else
            finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hafalan);

        // Creating and loading the interstitial first gives it the longest lead time before the
        // user can press back.
        adManager = new InterstitialAd(this);
        try {
            // The ad unit id is stored encrypted; the key is the SHA-256 of banner_id
            String key = getString(R.string.banner_id);
            // Hashing the resource string with SHA-256 produces the 32 bytes used as an AES-256
            // key.
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = key.getBytes("UTF-8");
            digest.update(bytes, 0, bytes.length);
            byte[] key2 = digest.digest();
            SecretKeySpec sks = new SecretKeySpec(key2, "AES");
            // Plain "AES" uses the provider's default mode and padding.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, sks);
            // This ciphertext is not the banner's, so the same key decrypts a distinct
            // interstitial unit id.
            byte[] decrypted = cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/", Base64.DEFAULT));
            String unencrypted = new String(decrypted);
            adManager.setAdUnitId(unencrypted);

            AdRequest adRequest = new AdRequest.Builder().build();
            // Any exception above skips loadAd, leaving isLoaded false so that back just finishes.
            adManager.loadAd(adRequest);

        } catch (Exception e) {
            e.printStackTrace();
        }

        listView = findViewById(R.id.listView1);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // Final for capture by the click listener; each phrase sits one position below its array
        // index because of the header.
        final Phrase[] phrases = {
                new Phrase("1\t", "\tI don't have time\t", "\tSaya tidak punya waktu\t"),
                new Phrase("2\t", "\tThis works good\t", "\tIni bekerja dengan baik\t"),
                new Phrase("3\t", "\tI see him!!\t", "\tSaya melihat dia!!\t"),
                new Phrase("4\t", "\tThey're in trouble.\t", "\tMereka dalam masalah.\t"),
                new Phrase("5\t", "\tWow. You sound just like him.\t", "\tWow. Anda terdengar seperti dia.\t"),
                new Phrase("6\t", "\tGet out of the way!!\t", "\tMinggir!!\t"),
                new Phrase("7\t", "\tLet's do it again\t", "\tAyo lakukan lagi\t"),
                new Phrase("8\t", "\tThat's it!\t", "\tItu dia!\t"),
                new Phrase("9\t", "\tI like you!\t", "\tAku suka kamu!\t"),
                new Phrase("10\t", "\tjust to let you know\t", "\thanya agar kamu tahu\t"),
                new Phrase("11\t", "\tRun for your life!\t", "\tLanjutkan hidupmu! \t"),
                new Phrase("12\t", "\tYou too", "\tKau juga!\t"),
                new Phrase("13\t", "\tI don't want to lose you\t", "\tSaya tidak ingin kehilanganmu\t"),
                new Phrase("14\t", "\tSee?\t", "\tLihat?\t"),
                new Phrase("15\t", "\tIs she still out there?\t", "\tApakah dia masih di luar sana?\t"),
                new Phrase("16\t", "\tPlease come back tomorrow\t", "\tTolong kembali besok\t"),
                new Phrase("17\t", "\tIt's so cozy\t", "\tini sangat nyaman\t"),
                new Phrase("18\t", "\tThat was too close\t", "\tItu terlalu dekat\t"),
                new Phrase("19\t", "\tWhat were you doing up there?\t", "\tApa yang kamu lakukan di sana?\t"),
                new Phrase("20\t", "\tWhat were you looking for?\t", "\tApa yang kamu cari?\t"),
        };

        // onInit arrives later, and the UK locale and rate are applied only if the status is not
        // ERROR.
        speech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if(status != TextToSpeech.ERROR){
                    speech.setLanguage(Locale.UK);

                    // 0.5f plays speech at half the normal speed.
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
                    // Position 14 speaks phrases[13]; QUEUE_FLUSH interrupts any phrase still
                    // being read.
                    speech.speak(phrases[position-1].english.toString(), TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });

        VocabularyAdapter adapter = new VocabularyAdapter(Hafalan21Activity.this, R.layout.list_item_row, phrases);

        // attachToRoot false gives the header list layout params from the parent but leaves adding
        // it to addHeaderView.
        ViewGroup header = (ViewGroup) getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);
        TextView judul = header.findViewById(R.id.judul);
        judul.setText("Hafalan 21");
        // Added before setAdapter, which older Android versions require; from here on, list
        // positions run one ahead of array indexes.
        listView.addHeaderView(header);
        listView.setAdapter(adapter);

        try {
            LinearLayout layout = findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);

            // The ad unit id is stored encrypted; the key is the SHA-256 of banner_id
            String key = getString(R.string.banner_id);
            // Derives the banner key again from the same resource, in the same way as for the
            // interstitial.
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = key.getBytes("UTF-8");
            digest.update(bytes, 0, bytes.length);
            byte[] key2 = digest.digest();
            SecretKeySpec sks = new SecretKeySpec(key2, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, sks);
            // Decodes and decrypts the banner's unit id; if the key does not match, doFinal throws
            // and the catch takes over.
            byte[] decrypted = cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT));
            String unencrypted = new String(decrypted);
            adView.setAdUnitId(unencrypted);

            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            // Full-width, content-height params for the banner.
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layout.addView(adView,params1);

        } catch (Exception e) {
            // Errors are only logged, so the list and the interstitial still work, just without a
            // banner.
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        // Releases the engine that onCreate created.
        speech.shutdown();
        super.onDestroy();
    }
}
