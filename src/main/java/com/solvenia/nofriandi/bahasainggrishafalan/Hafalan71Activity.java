/*
 * Shows a list of twelve English love phrases with their Indonesian translations, speaks a tapped
 * phrase aloud in British English, and runs an interstitial ad and a banner ad. onCreate first
 * decrypts an ad unit id and starts loading the interstitial. It then builds the phrase array, the
 * text-to-speech engine, and the list with a title header. Last, it decrypts a second id for the
 * banner. onBackPressed checks the interstitial loaded here and either shows it or closes the
 * screen, and onDestroy releases the speech engine created in onCreate.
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

import app.lesson.Hafalan71Callback;
import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

public class Hafalan71Activity extends AppCompatActivity {
    public ListView listView;
    /**
     * Constructed in onCreate before any decryption, so it is not null when onBackPressed reads it
     * even if the ad id could not be decrypted.
     */
    public InterstitialAd interstitialAd;
    /**
     * Assigned in onCreate; the init listener and the click listener read this field rather than a
     * local, and onDestroy checks it for null before releasing it.
     */
    public TextToSpeech speech;

    @Override
    public void onBackPressed() {
        AppHelper.handleBack();
        // isLoaded is false while loading is unfinished or has failed, and also when decrypting
        // the unit id threw and loadAd was never reached; in those cases the screen closes at
        // once.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            // The listener is attached after show; what happens when the ad is dismissed is left
            // to Hafalan71Callback, since finish is not called on this branch.
            interstitialAd.setAdListener(new Hafalan71Callback(this));
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hafalan);

        // Created outside the try block so a decryption failure still leaves an object for
        // onBackPressed to query.
        interstitialAd = new InterstitialAd(this);
        try {
            // The ad unit id is stored encrypted; the key is derived from banner_id
            String crypted = "SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/";
            String key = getString(R.string.banner_id);

            // The banner_id string is hashed with SHA-256, and the 32-byte digest is used directly
            // as an AES-256 key, so banner_id may be any length.
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            byte[] keyBytes = key.getBytes("UTF-8");
            sha.update(keyBytes, 0, keyBytes.length);
            keyBytes = sha.digest();

            SecretKeySpec skey = new SecretKeySpec(keyBytes,  "AES");
            // Plain "AES" leaves mode and padding to the provider's default; the ciphertext must
            // match those settings or doFinal throws.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, skey);

            // Base64 text is decoded to raw ciphertext first; a wrong key or damaged text makes
            // doFinal throw, and the catch below then skips setAdUnitId and loadAd.
            byte[] base = Base64.decode(crypted, Base64.DEFAULT);
            byte[] decrypted = cipher.doFinal(base);

            // The decrypted bytes become a String in the platform default charset and are set as
            // the unit id before the request is issued.
            interstitialAd.setAdUnitId(new String(decrypted));
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        listView = findViewById(R.id.listView1);
        // Single choice mode lets the list keep one tapped row marked as checked.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // Each Phrase holds a number, the English text and its Indonesian translation; array order
        // is display order, and the click handler indexes into this array, which is final so the
        // listener can capture it.
        final Phrase[] phrases = new Phrase[]{
        new Phrase("\t1\t", "\tI’m falling hard for you\t", "\taku sungguh jatuh hati padamu\t"),
        new Phrase("\t2\t", "\tI want a lifetime with you\t", "\taku ingin bersamamu seumur hidup\t"),
        new Phrase("\t3\t", "\tIt’s like there are butterflies in my stomach\t", "\tseperti ada kupu-kupu di dalam perutku\t"),
        new Phrase("\t4\t", "\tI cannot stop thinking about you\t", "\taku tidak bisa berhenti memikirkanmu\t"),
        new Phrase("\t5\t", "\tMy love for you is eternal and unconditional\t", "\tcintaku padamu abadi dan tanpa syarat\t"),
        new Phrase("\t6\t", "\tOur forever is going to be amazing\t", "\twaktu kita bersama selamanya akan sangat menakjubkan\t"),
        new Phrase("\t7\t", "\tWith you, forever won’t be too long\t", "\tbersamamu, selamanya tidak akan terasa lama\t"),
        new Phrase("\t8\t", "\tYou are everything I’ve ever had\t", "\tkamu adalah segalanya untukku\t"),
        new Phrase("\t9\t", "\tI want you around me always\t", "\taku ingin kamu selalu bersamaku\t"),
        new Phrase("\t10\t", "\tLike puzzle pieces that got together perfectly\t", "\tseperti potongan puzzle yang bersatu dengan sempurna\t"),
        new Phrase("\t11\t", "\tI need you by my side\t", "\taku membutuhkanmu di sampingku\t"),
        new Phrase("\t12\t", "\tI’m yours to keep\t", "\taku milikmu\t")
        };
        speech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // Language and rate are applied only when init succeeds; Locale.UK selects British
                // English and 0.5f speaks at half the normal rate.
                if (status != TextToSpeech.ERROR) {
                    speech.setLanguage(Locale.UK);
                    speech.setSpeechRate(0.5f);
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the header view, so rows are shifted by one: tapping position 3
                // speaks phrases[2], the third entry.
                if (position > 0) {
                    String speak = phrases[position - 1].english.toString();
                    // QUEUE_FLUSH drops whatever is still being spoken, so a new tap cuts off the
                    // previous phrase.
                    speech.speak(speak, TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });
        VocabularyAdapter adapter = new VocabularyAdapter(this, R.layout.list_item_row, phrases);
        // Inflating with the list as parent but attachToRoot false gives the header the list's
        // layout params and leaves attaching it to addHeaderView.
        ViewGroup header = (ViewGroup)getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);
        TextView judul = header.findViewById(R.id.judul);
        judul.setText("Ungkapan Untuk Mengungkapkan Cinta (Expressing Love) part-1");
        // The header is added before setAdapter, which older ListView versions require; it is also
        // the reason click positions are offset by one.
        listView.addHeaderView(header);
        listView.setAdapter(adapter);

        // A failure in this block only loses the banner, because adding it to the layout is the
        // final step.
        try {
            LinearLayout layout = findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            // Same key derivation and decryption as the interstitial above, applied to a different
            // ciphertext that holds the banner's unit id.
            String crypted = "SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO";
            String key = getString(R.string.banner_id);

            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            byte[] keyBytes = key.getBytes("UTF-8");
            sha.update(keyBytes, 0, keyBytes.length);
            keyBytes = sha.digest();

            SecretKeySpec skey = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, skey);

            byte[] base = Base64.decode(crypted, Base64.DEFAULT);
            byte[] decrypted = cipher.doFinal(base);

            adView.setAdUnitId(new String(decrypted));
            adView.loadAd(new AdRequest.Builder().build());
            // The banner spans the container's width and takes only the height it needs.
            layout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        // The null check covers an onCreate that stopped before the engine was created; stop cuts
        // off current speech before shutdown frees the engine.
        if (speech != null) {
            speech.stop();
            speech.shutdown();
        }
        super.onDestroy();
    }
}
