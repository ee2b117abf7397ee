/*
 * Shows a memorization lesson of twelve English sentences expressing sympathy, hopes and wishes,
 * each with an Indonesian translation, and speaks a tapped sentence in UK English. onCreate fills
 * the list, starts the speech engine and wires a row listener that maps list positions past the
 * header to array indexes. It then adds the header and adapter and tries to add a banner ad whose
 * unit id is decrypted from Base64 text with an AES key hashed from the banner_id string resource.
 * Back always finishes directly, and onDestroy stops, releases and clears the speech engine.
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

import androidx.appcompat.app.AppCompatActivity;

import java.security.MessageDigest;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

public class Hafalan82Activity extends AppCompatActivity {

    /**
     * Set in onCreate, used by the row listener, and set back to null in onDestroy after shutdown.
     */
    public TextToSpeech speech = null;
    public ListView phraseList = null;

    @Override
    public void onBackPressed() {
        // AppHelper.handleBack() runs before finishing on every back press.
        AppHelper.handleBack();
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hafalan);

        phraseList = findViewById(R.id.listView1);
        // Single choice keeps at most one checked row.
        phraseList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // INSTANTIATE PHRASE OBJECTS
        final Phrase[] phrases = new Phrase[ 12 ];
        // The size 12 must match the number of entries, because an unset slot would make the click
        // listener throw. Each entry is a number label, an English sentence and its Indonesian
        // translation with tab padding.
        phrases[0] = new Phrase( "	1	", "	I’m going to miss her too	", "	Saya juga akan merindukan dia	" );
        phrases[1] = new Phrase( "	2	", "	Our thoughts and prayers are with you	", "	Pikiran dan doa kami bersama dengan kamu	" );
        phrases[2] = new Phrase( "	3	", "	I hope you feel surrounded by so much love	", "	Saya harap kamu dikelilingi oleh cinta yang luar biasa	" );
        phrases[3] = new Phrase( "	4	", "	We send you thoughts of comfort	", "	Kami mengirimkan kamu pikiran yang membuat nyaman	" );
        phrases[4] = new Phrase( "	5	", "	I am hoping for good results for my mid-term result	", "	Saya berharap akan hasil yang baik pada hasil ulangan pertengahan semester saya	" );
        phrases[5] = new Phrase( "	6	", "	I am hoping for your happiness	", "	Saya berharap untuk kebahagiaan kamu	" );
        phrases[6] = new Phrase( "	7	", "	I am hoping that she will come around next year with her new husband	", "	Saya berharap dia akan datang tahun depan dengan suami barunya	" );
        phrases[7] = new Phrase( "	8	", "	I am hoping for something better in my future	", "	Saya berharap untuk sesuatu yang lebih baik di masa depan saya	" );
        phrases[8] = new Phrase( "	9	", "	I am wishing for a million dollar right now	", "	Saya bermimpi/berharap untuk satu juta dollar sekarang	" );
        phrases[9] = new Phrase( "	10	", "	I am wishing for a better system of human body	", "	Saya bermimpi/berharap untuk sistem tubuh manusia yang lebih baik	" );
        phrases[10] = new Phrase( "	11	", "	I am wishing for world hunger to be ended	", "	Saya bermimpi/berharap agar kelaparan di dunia ini untuk berakhir	" );
        phrases[11] = new Phrase( "	12	", "	I am wishing for God to be here right now	", "	Saya bermimpi/berharap agar Tuhan berada disini saat ini	" );

        // TEXT TO SPEECH
        speech = new TextToSpeech( this.getApplicationContext(), new TextToSpeech.OnInitListener() {

            @Override
            public void onInit(int status) {
                // Skipped on init error; otherwise the engine uses UK English at 0.5f, half normal
                // speed. onInit reads the field, not a local, so it sees the engine stored by this
                // assignment.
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
                // The header sits at position 0, so pos 5 speaks phrases[4], the fifth sentence,
                // and pos 0 is ignored.
                if( pos > 0 ) {
                    String text = phrases[ pos - 1 ].english.toString();
                    // QUEUE_FLUSH stops a sentence still playing so the tapped one starts at once.
                    speech.speak( text, TextToSpeech.QUEUE_FLUSH, null );
                }
            }

        });


        final VocabularyAdapter adapter =  new VocabularyAdapter( this, R.layout.list_item_row, phrases );
        // Inflated against the list for its layout params but not attached; addHeaderView does the
        // attaching.
        final ViewGroup header          =  (ViewGroup)this.getLayoutInflater().inflate( R.layout.listview_header_hafalan, phraseList, false);
        final TextView judul            =  header.findViewById(R.id.judul);
        judul.setText("Cara Mengekspresikan Simpati dalam Bahasa Inggris, harapan, dan mimpi");

        // The header is added before the adapter, the order older Android versions require.
        phraseList.addHeaderView( header );
        phraseList.setAdapter( adapter );

        // ADSPACE BANNER
        try {
            LinearLayout layout = this.findViewById(R.id.adView);
            AdView bannerAdView = new AdView(this);
            bannerAdView.setAdSize( AdSize.BANNER );

            String pk             = this.getString(R.string.banner_id);

            MessageDigest digest  = MessageDigest.getInstance("SHA-256");
            // The 32-byte SHA-256 digest of banner_id's UTF-8 bytes serves as the 256-bit AES key.
            byte[] bytes          = pk.getBytes("UTF-8");
            digest.update(bytes, 0, bytes.length);
            byte[] key            = digest.digest();

            SecretKeySpec spec    = new SecretKeySpec(key, "AES");
            Cipher cipher         = Cipher.getInstance("AES");
            // Uses the provider's default AES mode and padding, which must match how the text was
            // encrypted.
            cipher.init(Cipher.DECRYPT_MODE, spec);

            byte[] txt            = Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT);
            // A wrong key or damaged text throws here and skips the banner entirely; the catch
            // only prints it.
            byte[] decryptedData  = cipher.doFinal(txt);
            // Decoded with the platform default charset.
            String hasil          = new String(decryptedData);

            bannerAdView.setAdUnitId(hasil);
            AdRequest adRequest         = new AdRequest.Builder().build();

            bannerAdView.loadAd(adRequest);
            // The banner fills the container's width and wraps its height.
            layout.addView(bannerAdView, new LinearLayout.LayoutParams( ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        catch( Exception e ) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        if( speech != null ) {
            speech.stop();
            speech.shutdown();
            // Cleared so the field no longer refers to the shut-down engine.
            speech = null;
        }
        super.onDestroy();
    }

}
