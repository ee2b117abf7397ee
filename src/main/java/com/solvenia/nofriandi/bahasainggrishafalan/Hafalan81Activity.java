/*
 * Shows a memorization lesson of nineteen lines from a pharmacy conversation in English, with
 * Indonesian translations. Tapping a line speaks it in UK English, and the screen carries a banner
 * ad plus an interstitial offered on leaving. onCreate first creates the interstitial and loads it
 * with an ad unit id decrypted from Base64 text, using an AES key from the SHA-256 of the
 * banner_id string resource. It then builds the list, speech engine, listener, header and adapter,
 * and lastly tries the banner the same way. On back, a loaded interstitial is shown with
 * Hafalan81ExitHandler as its listener; otherwise the activity finishes. onDestroy stops and
 * releases the speech engine.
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

import app.lesson.Hafalan81ExitHandler;
import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

public class Hafalan81Activity extends AppCompatActivity {

    /**
     * Shared between onCreate, the row listener and onDestroy.
     */
    public TextToSpeech speech = null;
    public ListView phraseList = null;
    /**
     * Never null once onCreate has run, since it is created before the try that may fail.
     */
    public InterstitialAd interstitialAd = null;

    @Override
    public void onBackPressed() {
        // AppHelper.handleBack() runs on every back press, before the branch.
        AppHelper.handleBack();

        // When interstitialAd.isLoaded() is true, closing is handed to Hafalan81ExitHandler and finish is
        // not called here. When it is false, the screen closes at once.
        if( interstitialAd.isLoaded()) {
            interstitialAd.show();
            interstitialAd.setAdListener( new Hafalan81ExitHandler(this) );
        }
        else {
            super.finish();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hafalan);

        // Created outside the try so the isLoaded() call in onBackPressed has an object even when
        // decryption fails.
        interstitialAd = new InterstitialAd(this);

        try {

            String pk             = this.getString(R.string.banner_id);

            // SHA-256 turns the UTF-8 bytes of banner_id into a 32-byte digest that becomes the
            // 256-bit AES key. Both ad blocks derive the key the same way, so the resource and the
            // two Base64 texts must stay in step.
            MessageDigest digest  = MessageDigest.getInstance("SHA-256");
            byte[] bytes          = pk.getBytes("UTF-8");
            digest.update(bytes, 0, bytes.length);
            byte[] key            = digest.digest();

            SecretKeySpec spec    = new SecretKeySpec(key, "AES");
            // Plain "AES" takes the provider's default mode and padding.
            Cipher cipher         = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, spec);

            byte[] txt            = Base64.decode("SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/", Base64.DEFAULT);
            // A failure here skips setAdUnitId() and loadAd(). The exception is only printed.
            byte[] decryptedData  = cipher.doFinal(txt);
            // The bytes are decoded with the platform default charset into the ad unit id.
            String hasil          = new String(decryptedData);

            interstitialAd.setAdUnitId(hasil);

            AdRequest adRequest = new AdRequest.Builder().build();
            // Loading runs in the background; until it completes, isLoaded() is false and a back
            // press simply finishes.
            interstitialAd.loadAd(adRequest);
        }
        catch( Exception e ) {
            e.printStackTrace();
        }

        phraseList = findViewById(R.id.listView1);
        // At most one row is checked at a time.
        phraseList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // INSTANTIATE PHRASE OBJECTS
        final Phrase[] phrases = new Phrase[ 19 ];
        // Each entry holds a number label, an English line and its Indonesian translation,
        // including tab padding. The array size 19 must equal the number of entries, since an
        // unset slot would make the click listener throw.
        phrases[0] = new Phrase( "	1	", "	Hello there, how may I help you? 	", "	Halo, Ada yang bisa saya bantu?	" );
        phrases[1] = new Phrase( "	2	", "	Hello, I would like to take my prescription. 	", "	Halo, saya ingin mengambil resep obat.	" );
        phrases[2] = new Phrase( "	3	", "	Sure thing, can you give me the doctor’s note? 	", "	Tentu saja, bisa berikan resep obatnya?	" );
        phrases[3] = new Phrase( "	4	", "	Here you go. 	", "	Ini dia	" );
        phrases[4] = new Phrase( "	5	", "	Okay, give me a moment	", "	Baiklah, sebentar	" );
        phrases[5] = new Phrase( "	6	", "	There is also something else I wanted to buy	", "	Ada hal lain yang saya ingin beli	" );
        phrases[6] = new Phrase( "	7	", "	What do you need? 	", "	Apa yang Anda butuhkan?	" );
        phrases[7] = new Phrase( "	8	", "	Do you have a cough syrup? 	", "	Apakah Anda punya obat batuk sirup?	" );
        phrases[8] = new Phrase( "	9	", "	What kind of cough? Dry?	", "	Batuk apa? Batuk kering?	" );
        phrases[9] = new Phrase( "	10	", "	Yes, for dry cough.	", "	Iya, untuk batuk kering.	" );
        phrases[10] = new Phrase( "	11	", "	You can find one on the third aisle.	", "	Anda bisa menemukannya di lorong ketiga.	" );
        phrases[11] = new Phrase( "	12	", "	What does the packaging look like?	", "	Kemasannya terlihat seperti apa?	" );
        phrases[12] = new Phrase( "	13	", "	Okay!	", "	Baiklah!	" );
        phrases[13] = new Phrase( "	14	", "	Your prescription will be ready in a minute.	", "	Resep obat Anda akan siap sebentar lagi.	" );
        phrases[14] = new Phrase( "	15	", "	I don’t, actually. Is it better to have one? 	", "	Tidak, sesungguhnya. Apa sebaiknya saya beli?	" );
        phrases[15] = new Phrase( "	16	", "	Okay, I think I’ll take that as well.	", "	Baiklah, sepertinya saya akan beli itu juga.	" );
        phrases[16] = new Phrase( "	17	", "	Alright, you’re all set. 	", "	Baiklah, sudah semua.	" );
        phrases[17] = new Phrase( "	18	", "	Thank you! 	", "	Terima kasih!	" );
        phrases[18] = new Phrase( "	19	", "	Good day! 	", "	Semoga hari Anda menyenangkan!	" );

        // TEXT TO SPEECH
        speech = new TextToSpeech( this.getApplicationContext(), new TextToSpeech.OnInitListener() {

            @Override
            public void onInit(int status) {
                // Language and rate are applied only on a successful init; 0.5f is half the normal
                // speaking rate. The callback reads the speech field, not a local.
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
                // pos counts the header as 0, so pos 1 speaks phrases[0] and pos 19 speaks
                // phrases[18]; a header tap is ignored.
                if( pos > 0 ) {
                    String text = phrases[ pos - 1 ].english.toString();
                    // QUEUE_FLUSH replaces whatever is still being spoken with the tapped line.
                    speech.speak( text, TextToSpeech.QUEUE_FLUSH, null );
                }
            }

        });


        final VocabularyAdapter adapter =  new VocabularyAdapter( this, R.layout.list_item_row, phrases );
        // With attachToRoot false, inflate returns the header itself with list layout params,
        // ready for addHeaderView.
        final ViewGroup header          =  (ViewGroup)this.getLayoutInflater().inflate( R.layout.listview_header_hafalan, phraseList, false);
        final TextView judul            =  header.findViewById(R.id.judul);
        judul.setText("Ungkapan yang dapat digunakan untuk percakapan di Apotek");

        // Must come before setAdapter on older Android versions.
        phraseList.addHeaderView( header );
        phraseList.setAdapter( adapter );

        // ADSPACE BANNER
        try {
            LinearLayout layout = this.findViewById(R.id.adView);
            AdView bannerAdView = new AdView(this);
            // The banner size is set before the ad unit id and load request.
            bannerAdView.setAdSize( AdSize.BANNER );

            String pk             = this.getString(R.string.banner_id);

            MessageDigest digest  = MessageDigest.getInstance("SHA-256");
            byte[] bytes          = pk.getBytes("UTF-8");
            digest.update(bytes, 0, bytes.length);
            byte[] key            = digest.digest();

            SecretKeySpec spec    = new SecretKeySpec(key, "AES");
            Cipher cipher         = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, spec);

            // A different Base64 text from the interstitial's, decrypted with the same key into
            // the banner's unit id.
            byte[] txt            = Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT);
            byte[] decryptedData  = cipher.doFinal(txt);
            String hasil          = new String(decryptedData);

            bannerAdView.setAdUnitId(hasil);
            AdRequest adRequest         = new AdRequest.Builder().build();

            bannerAdView.loadAd(adRequest);
            // Reached only if decryption and the load call succeed; otherwise the catch prints the
            // error and the container stays empty.
            layout.addView(bannerAdView, new LinearLayout.LayoutParams( ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        catch( Exception e ) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        if (speech != null) {
            // Stops any speech in progress before shutdown() frees the engine.
            speech.stop();
            speech.shutdown();
        }
        super.onDestroy();
    }
}
