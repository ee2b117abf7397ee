/*
 * Shows an eight-word English list with Indonesian meanings and speaks the tapped word through
 * text-to-speech, and it also ties an interstitial ad to the back button. onCreate sets the
 * interstitial's unit id from a decrypted embedded string and calls loadAd, then builds the list,
 * speech engine, header and banner. onBackPressed shows the interstitial when it has loaded and
 * gives it a Kosakata48ExitAction listener; otherwise it asks for a new load and finishes. The
 * interstitialAd field is shared by onCreate, loadAd and onBackPressed, so it must be created
 * before loadAd runs.
 */
package com.solvenia.nofriandi.bahasainggrishafalan;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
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

import app.lesson.AdRequestFactory;
import app.lesson.Kosakata48ExitAction;
import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

public class Kosakata48Activity extends AppCompatActivity {

    /**
     * Set in onCreate, used by the tap listener, then stopped and shut down in onDestroy.
     */
    public TextToSpeech textToSpeech;

    /**
     * Created in onCreate before any call that can throw, so onBackPressed can call isLoaded on it
     * even when decryption failed.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void onBackPressed() {
        // Runs first on every back press, whichever branch follows.
        AppHelper.handleBack();
        // When the ad is ready it is shown, and finish() is not called in this branch, so the
        // screen stays open behind the ad. The listener is built from this activity.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            interstitialAd.setAdListener(new Kosakata48ExitAction(this));
        } else {
            // The null check keeps loadAd from running on an interstitial that has no unit id, as
            // happens when onCreate's decryption failed. finish() runs either way.
            if (interstitialAd.getAdUnitId() != null) {
                loadAd();
            }
            finish();
        }
    }
    public ListView listView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hafalan);

        // Constructed before the try, so the field is never null after onCreate.
        interstitialAd = new InterstitialAd(this);
        try {
            // SHA-256 of the banner_id resource's UTF-8 bytes gives a 32-byte AES key, which
            // decrypts the embedded Base64 text into the interstitial unit id.
            String password = getString(R.string.banner_id);
            
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] bytes = password.getBytes("UTF-8");
            md.update(bytes, 0, bytes.length);
            byte[] key = md.digest();
            
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            String encryptedString = "SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/";
            byte[] cipherText = android.util.Base64.decode(encryptedString, android.util.Base64.DEFAULT);
            byte[] decryptedStringAsBytes = cipher.doFinal(cipherText);

            // The unit id must be set before loadAd. If any step above throws, neither call runs
            // and the catch only logs.
            interstitialAd.setAdUnitId(new String(decryptedStringAsBytes));
            loadAd();
        } catch (Exception E) {
            E.printStackTrace();
        }

        listView = findViewById(R.id.listView1);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Each entry is a tab-padded row number, English word and Indonesian meaning. Because of
        // the header, a row's list position is its array index plus one.
        final Phrase[] phrases = {
                new Phrase ("\t1\t","\tjust\t","\thanya\t") ,
                new Phrase ("\t2\t","\tmainly\t","\tterutama\t") ,
                new Phrase ("\t3\t","\tonly\t","\thanya\t") ,
                new Phrase ("\t4\t","\talso\t","\tjuga\t") ,
                new Phrase ("\t5\t","\tas well\t","\tdemikian juga\t") ,
                new Phrase ("\t6\t","\teven\t","\tbahkan\t") ,
                new Phrase ("\t7\t","\tin addition\t","\tsebagai tambahan\t") ,
                new Phrase ("\t8\t","\ttoo\t","\tterlalu\t") ,
        };

        // onInit fires asynchronously; only a status other than ERROR sets UK English at half the
        // normal rate.
        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    textToSpeech.setLanguage(Locale.UK);
                    textToSpeech.setSpeechRate((float) 0.5);
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {

                // For example, tapping the third word row gives position 3 and speaks phrases[2],
                // "only". Position 0 is the header, so that tap does nothing.
                if (position > 0) {
                    String enchar = phrases[position - 1].english.toString();
                    // QUEUE_FLUSH cuts off any word still being spoken, so only the latest tap is
                    // heard.
                    textToSpeech.speak(enchar, TextToSpeech.QUEUE_FLUSH, null);
                }

            }

        });

        VocabularyAdapter adapter = new VocabularyAdapter(this ,R.layout.list_item_row, phrases);

        // Inflated with the list as parent for layout params but not attached; addHeaderView
        // attaches it.
        ViewGroup header = (ViewGroup)this.getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);
        TextView judul = header.findViewById(R.id.judul);
        judul.setText(getString(R.string.kosakata_48));

        // The header goes in before setAdapter, which older platform versions require.
        listView.addHeaderView(header);
        listView.setAdapter(adapter);

        // The banner repeats the key derivation with a second embedded string. On any exception
        // the banner is never added to the container.
        try {
            LinearLayout layout = findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            String password = getString(R.string.banner_id);
            
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] bytes = password.getBytes("UTF-8");
            md.update(bytes, 0, bytes.length);
            byte[] key = md.digest();
            
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            String encryptedString = "SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO";
            byte[] cipherText = android.util.Base64.decode(encryptedString, android.util.Base64.DEFAULT);
            byte[] decryptedStringAsBytes = cipher.doFinal(cipherText);

            adView.setAdUnitId(new String(decryptedStringAsBytes));
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            layout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception E) {
            E.printStackTrace();
        }
    }

    /**
     * Asks for a new interstitial with a request from AdRequestFactory, and needs the unit id
     * already set. It is called from onCreate after setAdUnitId and from onBackPressed when no ad
     * is ready.
     */
    public void loadAd() {
        AdRequest adRequest = AdRequestFactory.create();
        interstitialAd.loadAd(adRequest);
    }

    @Override
    protected void onDestroy() {
        // stop() halts any word still playing, and then shutdown() releases the engine. The field
        // is null when onCreate ended before creating it.
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

}
