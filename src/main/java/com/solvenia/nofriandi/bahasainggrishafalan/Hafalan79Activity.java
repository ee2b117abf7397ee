/*
 * Shows one memorization lesson: nine English phrases about making appointments, each with an
 * Indonesian translation, listed under a header. Tapping a row reads its phrase aloud in UK
 * English, and the screen also carries a banner ad and an interstitial ad that is offered on
 * leaving. onCreate builds everything in order: it creates and loads the interstitial, then sets
 * up the list, speech engine, item listener, header and adapter, and finally the banner. Both ad
 * unit ids come from decrypting Base64 text with an AES key derived from the banner_id string
 * resource. A failure in either ad block is only printed, and the rest of the screen still works.
 * onBackPressed checks the interstitial's load state to choose between showing it and finishing,
 * and onDestroy releases the speech engine.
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

import app.lesson.Hafalan79Callback;
import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

public class Hafalan79Activity extends AppCompatActivity {

    /**
     * Created in onCreate and released in onDestroy; the row listener speaks through it.
     */
    public TextToSpeech speech = null;
    public ListView phraseList = null;
    /**
     * Shared by onCreate, which loads it, and onBackPressed, which shows it only if loaded.
     */
    public InterstitialAd interstitialAd = null;

    @Override
    public void onBackPressed() {
        AppHelper.handleBack();

        // If interstitialAd.isLoaded() is false, the screen finishes at once. Otherwise closing is handed
        // to Hafalan79Callback, so finish is not called here.
        if( interstitialAd.isLoaded()) {
            interstitialAd.show();
            interstitialAd.setAdListener( new Hafalan79Callback(this) );
        }
        else {
            super.finish();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hafalan);

        // Constructed outside the try so that a decryption failure below still leaves a non-null
        // object for the isLoaded() call in onBackPressed.
        interstitialAd = new InterstitialAd(this);

        try {

            String pk             = this.getString(R.string.banner_id);

            // The SHA-256 of the UTF-8 bytes of banner_id is a 32-byte digest, used directly as a
            // 256-bit AES key. Changing that resource changes the key and makes doFinal fail for
            // both Base64 texts in this class.
            MessageDigest digest  = MessageDigest.getInstance("SHA-256");
            byte[] bytes          = pk.getBytes("UTF-8");
            digest.update(bytes, 0, bytes.length);
            byte[] key            = digest.digest();

            SecretKeySpec spec    = new SecretKeySpec(key, "AES");
            // The bare "AES" name takes the provider's default mode and padding, which must match
            // how the Base64 text was produced.
            Cipher cipher         = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, spec);

            byte[] txt            = Base64.decode("SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/", Base64.DEFAULT);
            // A wrong key or corrupted text throws here. The catch below only prints the trace,
            // and interstitialAd is left without the value from setAdUnitId().
            byte[] decryptedData  = cipher.doFinal(txt);
            // new String without a charset uses the platform default charset to turn the decrypted
            // bytes into the ad unit id.
            String hasil          = new String(decryptedData);

            interstitialAd.setAdUnitId(hasil);

            AdRequest adRequest = new AdRequest.Builder().build();
            // loadAd works in the background, so isLoaded() stays false until the load completes,
            // and an early back press simply finishes.
            interstitialAd.loadAd(adRequest);
        }
        catch( Exception e ) {
            e.printStackTrace();
        }

        phraseList = findViewById(R.id.listView1);
        // Single choice mode keeps at most one row checked at a time.
        phraseList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // INSTANTIATE PHRASE OBJECTS
        final Phrase[] phrases = new Phrase[ 9 ];
        // The array size on the line above must equal the number of entries, because an unset slot
        // would make the click listener throw on .english for that row. Each entry is a number
        // label, an English sentence and its Indonesian translation, with surrounding tab
        // characters kept in the strings.
        phrases[0] = new Phrase( "	1	", "	Are you available tonight?	", "	Apakah kamu bisa malam ini?	" );
        phrases[1] = new Phrase( "	2	", "	Are you free next Tuesday?	", "	Apakah kamu luang Selasa besok?	" );
        phrases[2] = new Phrase("	3	", "	How does the fifth sound to you?	", "	Bagaimana menurutmu di tanggal lima?	");
        phrases[3] = new Phrase( "	4	", "	Can we meet on Wednesday?	", "	Bisakah kita bertemu hari Rabu?	" );
        phrases[4] = new Phrase( "	5	", "	Would next Thursday be okay?	", "	Apakah Kamis besok oke?	" );
        phrases[5] = new Phrase( "	6	", "	Tomorrow would be fine	", "	Besok bisa	" );
        phrases[6] = new Phrase( "	7	", "	Thursday would be perfect	", "	Baik, hari Kamis saja	" );
        phrases[7] = new Phrase( "	8	", "	Please confirm if this date and time is convenient for you	", "	Tolong konfirmasi bila tanggal dan waktunya tepat untuk Anda	" );
        phrases[8] = new Phrase( "	9	", "	I’m afraid/I’m sorry I can’t make it tonight.	", "	Maaf saya tidak bisa datang malam ini	" );

        // TEXT TO SPEECH
        speech = new TextToSpeech( this.getApplicationContext(), new TextToSpeech.OnInitListener() {

            @Override
            public void onInit(int status) {
                // Language and rate are applied only after a successful init, and onInit reads the
                // speech field, which holds this engine once the constructor has returned. A rate
                // of 0.5f is half the normal speaking speed.
                if( status != TextToSpeech.ERROR) {
                    speech.setLanguage( Locale.UK );
                    speech.setSpeechRate(0.5f);
                }
            }

        });


        phraseList.setOnItemClickListener( new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int pos, long arg3) {
                // Position 0 is the header added below, so rows are shifted by one. For example,
                // tapping pos 3 speaks phrases[2], the third phrase, and tapping the header does
                // nothing.
                if( pos > 0 ) {
                    String text = phrases[ pos - 1 ].english.toString();
                    // QUEUE_FLUSH drops any utterance still playing or queued, so a new tap
                    // replaces the previous one.
                    speech.speak( text, TextToSpeech.QUEUE_FLUSH, null );
                }
            }

        });


        final VocabularyAdapter adapter =  new VocabularyAdapter( this, R.layout.list_item_row, phrases );
        // Inflated with the list as parent but not attached, so it gets list layout params;
        // addHeaderView does the attaching.
        final ViewGroup header          =  (ViewGroup)this.getLayoutInflater().inflate( R.layout.listview_header_hafalan, phraseList, false);
        final TextView judul            =  header.findViewById(R.id.judul);
        judul.setText("Ungkapan dalam bahasa Inggris yang berhubungan dengan membuat janji");

        // Added before setAdapter, the order older Android versions require for header views.
        phraseList.addHeaderView( header );
        phraseList.setAdapter( adapter );

        // ADSPACE BANNER
        try {
            LinearLayout layout = this.findViewById(R.id.adView);
            AdView bannerAdView = new AdView(this);
            bannerAdView.setAdSize( AdSize.BANNER );

            String pk             = this.getString(R.string.banner_id);

            MessageDigest digest  = MessageDigest.getInstance("SHA-256");
            byte[] bytes          = pk.getBytes("UTF-8");
            digest.update(bytes, 0, bytes.length);
            byte[] key            = digest.digest();

            SecretKeySpec spec    = new SecretKeySpec(key, "AES");
            Cipher cipher         = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, spec);

            // Uses the same key as the interstitial block but a different Base64 text, which
            // yields the banner's ad unit id.
            byte[] txt            = Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT);
            byte[] decryptedData  = cipher.doFinal(txt);
            String hasil          = new String(decryptedData);

            bannerAdView.setAdUnitId(hasil);
            AdRequest adRequest         = new AdRequest.Builder().build();

            bannerAdView.loadAd(adRequest);
            // Reached only when every step above succeeds, so a failed decryption leaves the ad
            // container empty.
            layout.addView(bannerAdView, new LinearLayout.LayoutParams( ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        catch( Exception e ) {
            e.printStackTrace();
        }

    }

    @Override
    public void onDestroy() {
        if( speech != null ) {
            // The null check covers a destroy that happens before onCreate reached the assignment.
            speech.shutdown();
        }
        super.onDestroy();
    }

}
