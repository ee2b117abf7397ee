/*
 * Shows a memorization lesson of eight English phrases for buying medicine, each with an
 * Indonesian translation, under a header, and speaks a phrase in UK English when its row is
 * tapped. onCreate builds the list, starts the speech engine, wires the item listener and adds the
 * header and adapter. It then tries to load a banner ad whose unit id is decrypted from Base64
 * text with an AES key hashed from the banner_id string resource. There is no interstitial here,
 * so back always finishes at once, and onDestroy stops and releases the speech engine.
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

public class Hafalan80Activity extends AppCompatActivity {

    /**
     * Set in onCreate; the row listener speaks through it, and onDestroy stops and shuts it down.
     */
    public TextToSpeech speech = null;
    public ListView phraseList = null;

    @Override
    public void onBackPressed() {
        // AppHelper.handleBack() runs before every finish from this screen.
        AppHelper.handleBack();


        // Finishes directly because this screen has no interstitial to show first.
        super.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hafalan);

        phraseList = findViewById(R.id.listView1);
        phraseList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // The size 8 must match the eight assignments below, because a null slot would make the
        // click listener throw for that row.
        final Phrase[] phrases = new Phrase[ 8 ];
        phrases[0] = new Phrase( "	1	", "	Can you fill this prescription for me.	", "	Bisakah Anda memberikan resep obat ini?	" );
        phrases[1] = new Phrase( "	2	", "	Do you have a medicine for (sickness name)?	", "	Apakah ada obat untuk (nama penyakit)?	" );
        phrases[2] = new Phrase( "	3	", "	Can you give me a medicine for an (sickness name)?	", "	Bisakah Anda memberikan obat untuk (nama penyakit)?	" );
        phrases[3] = new Phrase( "	4	", "	May I buy some (medicine name), please.	", "	Tolong, bolehkah saya beli (nama obat)	" );
        phrases[4] = new Phrase( "	5	", "	Is there any side effects from this medicine?	", "	Apakah obat ini memiliki efek samping?	" );
        phrases[5] = new Phrase( "	6	", "	Should I take the medicine with a glass of water?	", "	Apakah saya sebaiknya minum obatnya dengan air putih?	" );
        phrases[6] = new Phrase( "	7	", "	Will this medicine make me feel sleepy or drowsy?	", "	Apakah obat ini dapat menyebabkan kantuk?	" );
        phrases[7] = new Phrase( "	8	", "	Can I take this medicine with alcohol?	", "	Bolehkah saya minum obat dengan alkohol?	" );


        // TEXT TO SPEECH
        speech = new TextToSpeech( this.getApplicationContext(), new TextToSpeech.OnInitListener() {

            @Override
            public void onInit(int status) {
                // An init error leaves the engine at its defaults; otherwise it uses UK English at
                // 0.5f, half the normal rate.
                if( status != TextToSpeech.ERROR) {
                    speech.setLanguage( Locale.UK );
                    speech.setSpeechRate(0.5f);
                }
            }

        });

        // The listener reads the final phrases array captured from onCreate.
        phraseList.setOnItemClickListener( new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1,
                                    int pos, long arg3) {
                // The header occupies position 0, so pos 1 maps to phrases[0] and pos 8 to
                // phrases[7]; taps on the header are ignored.
                if( pos > 0 ) {
                    String text = phrases[ pos - 1 ].english.toString();
                    // QUEUE_FLUSH cuts off any phrase still being spoken so the tapped one starts
                    // at once.
                    speech.speak( text, TextToSpeech.QUEUE_FLUSH, null );
                }
            }

        });


        final VocabularyAdapter adapter =  new VocabularyAdapter( this, R.layout.list_item_row, phrases );
        // Inflated against the list for its layout params without attaching; addHeaderView
        // attaches it.
        final ViewGroup header          =  (ViewGroup)this.getLayoutInflater().inflate( R.layout.listview_header_hafalan, phraseList, false);
        final TextView judul            =  header.findViewById(R.id.judul);
        judul.setText("Ungkapan yang digunakan ketika membeli Obat");

        // The header is added before setAdapter, the order older Android versions require.
        phraseList.addHeaderView(header);
        phraseList.setAdapter( adapter );

        // ADSPACE BANNER
        try {
            LinearLayout layout = this.findViewById(R.id.adView);
            AdView bannerAdView = new AdView(this);
            bannerAdView.setAdSize( AdSize.BANNER );


            String pk             = this.getString(R.string.banner_id);

            // The SHA-256 digest of banner_id is 32 bytes and is used as a 256-bit AES key. The
            // default "AES" mode and padding must match how the Base64 text was encrypted.
            MessageDigest digest  = MessageDigest.getInstance("SHA-256");
            byte[] bytes          = pk.getBytes("UTF-8");
            digest.update(bytes, 0, bytes.length);
            byte[] key            = digest.digest();

            SecretKeySpec spec    = new SecretKeySpec(key, "AES");
            Cipher cipher         = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, spec);

            byte[] txt            = Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT);
            // Any failure here or above jumps to the catch, so no banner is added while the list
            // and speech still work.
            byte[] decryptedData  = cipher.doFinal(txt);
            String hasil          = new String(decryptedData);

            bannerAdView.setAdUnitId(hasil);
            AdRequest adRequest         = new AdRequest.Builder().build();

            bannerAdView.loadAd(adRequest);
            // The banner spans the container's width and wraps its height.
            layout.addView(bannerAdView, new LinearLayout.LayoutParams( ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        catch( Exception e ) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        if (speech != null) {
            // stop() halts speech in progress before shutdown() releases the engine.
            speech.stop();
            speech.shutdown();
        }
        super.onDestroy();
    }
}
