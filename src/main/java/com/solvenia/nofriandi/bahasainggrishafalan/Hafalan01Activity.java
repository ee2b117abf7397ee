/*
 * Shows a list of twenty English phrases with Indonesian translations under a "Hafalan 1" header,
 * and speaks the tapped phrase in UK English through text-to-speech. onCreate starts loading an
 * interstitial ad, builds the phrase array, starts the speech engine, wires the list click handler
 * and adapter, and then loads a banner ad. Both ad unit IDs come from AES decryption keyed by the
 * SHA-256 digest of the banner_id resource. On back, the interstitial is shown if it has loaded,
 * otherwise the screen closes. onDestroy stops and shuts down the speech engine.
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

import app.lesson.Hafalan01FinishAction;
import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

public class Hafalan01Activity extends AppCompatActivity {


    public ListView wordListView;
    /**
     * Usable for speech only after its asynchronous onInit has set the language and rate.
     */
    public TextToSpeech textToSpeech;
    /**
     * Created in onCreate before any step that can fail, so onBackPressed can rely on it being
     * non-null.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void onBackPressed(){

        AppHelper.handleBack();

        // When the ad is ready, it is shown and the listener is set; when it is not, the branch
        // below closes the screen at once.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            interstitialAd.setAdListener(new Hafalan01FinishAction(this));
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops any speech in progress and then releases the engine, so it does not outlive the
        // screen.
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hafalan);

        // Created outside the try, so if decryption fails the ad simply never loads and back just
        // finishes.
        interstitialAd = new InterstitialAd(this);
        try {
            // get key raw
            String text = getString(R.string.banner_id);

            // Same key derivation as the banner below, but with a different ciphertext, giving the
            // interstitial unit ID.
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] data = text.getBytes("UTF-8");
            digest.update(data, 0, data.length);
            byte[] key = digest.digest();

            SecretKeySpec spec = new SecretKeySpec(key,"AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, spec);
            byte[] encrypted = Base64.decode("SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/", Base64.DEFAULT);
            byte[] cleartext = cipher.doFinal(encrypted);

            String result = new String(cleartext);

            //load iklan interstitial
            interstitialAd.setAdUnitId(result);

            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest adRequest = builder.build();
            interstitialAd.loadAd(adRequest);

        } catch (Exception e) {
            e.printStackTrace();
        }

        wordListView = findViewById(R.id.listView1);
        wordListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Final so the click listener can read it; row order here is the order in the list below
        // the header.
        final Phrase[] data = new Phrase[] {
                new Phrase("1.\t", "Take it easy\t", "Santai saja\t"),
                new Phrase("2.\t", "Let me be\t", "Biarkan aku saja\t"),
                new Phrase("3.\t", "For what\t", "Untuk apa\t"),
                new Phrase("4.\t", "Dead meat\t", "Matilah kau\t"),
                new Phrase("5.\t", "What’s up\t", "Apa kabar\t"),
                new Phrase("6.\t", "Nothing much\t", "Biasa saja\t"),
                new Phrase("7.\t", "I guess so\t", "Saya pikir juga begitu\t"),
                new Phrase("8.\t", "Don’t bother\t", "Jangan ganggu\t"),
                new Phrase("9.\t", "No hard feeling\t", "Jangan tersinggung\t"),
                new Phrase("10.\t", "Don’t be noisy\t", "Jangan ribut\t"),
                new Phrase("11.\t", "Piece of cake\t", "Mudah sekali\t"),
                new Phrase("12.\t", "Poor thing\t", "Kasihannya\t"),
                new Phrase("13.\t", "So what?\t", "Lalu kenapa?\t"),
                new Phrase("14.\t", "So so\t", "Biasa saja\t"),
                new Phrase("15.\t", "Just for fun\t", "Hanya untuk senang-senang\t"),
                new Phrase("16.\t", "One way or another\t", "Ini atau itu\t"),
                new Phrase("17.\t", "Help yourself \t", "Bantu diri anda sendiri\t"),
                new Phrase("18.\t", "Absolutely!\t", "Tentu saja\t"),
                new Phrase("19.\t", "What have you been doing\t", "Apa yang telah anda lakukan\t"),
                new Phrase("20.\t", "Nothing much\t", "Bukan apa-apa\t")

        };

        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // On ERROR the engine keeps its defaults; 0.5 halves the normal speech rate.
                if(status != TextToSpeech.ERROR) {
                    textToSpeech.setLanguage(Locale.UK);
                    textToSpeech.setSpeechRate(0.5f);
                }
            }
        });

        wordListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position 0 is the header row
                if(position > 0) {
                    // Shifts past the header row, so position 1 speaks data[0], "Take it easy".
                    String toSpeak = data[position - 1].english.toString();
                    // QUEUE_FLUSH cuts off any phrase still being spoken.
                    textToSpeech.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });

        final VocabularyAdapter adapter = new VocabularyAdapter(this, R.layout.list_item_row, data);
        // Inflated with the list as parent for layout params but not attached, since addHeaderView
        // attaches it.
        ViewGroup header = (ViewGroup) getLayoutInflater().inflate(R.layout.listview_header_hafalan, wordListView, false);
        TextView txtJudul = header.findViewById(R.id.judul);
        String judul = "Hafalan 1";
        txtJudul.setText(judul);
        // Added before setAdapter, as older ListView versions require.
        wordListView.addHeaderView(header);

        wordListView.setAdapter(adapter);

        try {

            LinearLayout layout = findViewById(R.id.adView);

            AdView adView = new AdView(this); // Create a new banner ad.
            adView.setAdSize(AdSize.BANNER); // Set the banner ad size.

            // get key raw
            String text = getString(R.string.banner_id);

            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // Named data2 to avoid clashing with the phrase array data.
            byte[] data2 = text.getBytes("UTF-8");
            digest.update(data2, 0, data2.length);
            byte[] key = digest.digest();

            SecretKeySpec spec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES");

            cipher.init(Cipher.DECRYPT_MODE, spec);

            // This ciphertext is the same one the quiz screen uses for its banner, so both screens
            // get the same banner unit ID.
            byte[] encrypted = Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT);
            byte[] cleartext = cipher.doFinal(encrypted);

            String result = new String(cleartext);

            adView.setAdUnitId(result); // Set the ad unit ID.

            // Create an ad request.
            AdRequest.Builder builder = new AdRequest.Builder();

            // Start loading the ad.
            adView.loadAd(builder.build());

            // Add the AdView to the view hierarchy.
            layout.addView(adView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            );

        } catch (Exception e) {

            // A failure only skips the banner; the phrase list is already set up.
            e.printStackTrace();

        }
    }
}
