/*
 * Teaches twenty English verb and adjective phrases with their prepositions, with Indonesian
 * meanings, and reads a tapped phrase aloud in UK English at half speed. An interstitial ad is
 * requested first in onCreate; the list, speech engine, click handler, header, adapter and a
 * bottom banner follow. Both ad unit IDs are produced by AES-decrypting Base64 blobs with a key
 * derived from the banner_id string resource. The interstitial decides what back does: if loaded,
 * it is shown and given a Hafalan69FinishHandler for this activity; if not, the activity finishes.
 * The speech engine is shut down in onDestroy.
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

import app.lesson.Hafalan69FinishHandler;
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

public class Hafalan69Activity extends AppCompatActivity {

    public ListView listView;
    public TextToSpeech tts;
    // Declare an interstitial ad
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hafalan);
        // Created outside the try so the field is set before onBackPressed can use it. If
        // decryption or loading fails, isLoaded reports false and back finishes normally.
        interstitialAd = new InterstitialAd(this);
        try {

            // Key derivation: the UTF-8 bytes of banner_id are digested with SHA-256, and the
            // 32-byte result becomes an AES key. "AES" alone selects the provider's default mode
            // and padding. This blob is the interstitial's, distinct from the banner blob used
            // later.
            String base64 = getString(R.string.banner_id);
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] bytes2 = base64.getBytes("UTF-8");
            digest.update(bytes2, 0, bytes2.length);
            byte[] key = digest.digest();
            SecretKeySpec sks = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, sks);
            byte[] decrypted = cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/", 0));
            interstitialAd.setAdUnitId(new String(decrypted));

            // Create an ad request.
            AdRequest adRequest = new AdRequest.Builder().build();

            // Begin loading your interstitial.
            interstitialAd.loadAd(adRequest);
        } catch (Exception e) {
            // Only the interstitial is affected by a failure here; onCreate carries on building
            // the list.
            e.printStackTrace();
        }
        listView = findViewById(R.id.listView1);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Twenty rows follow the header; all values carry tab padding, which reaches the speech
        // engine unchanged.
        final Phrase[] phrases = {
                new Phrase("	1	", "	Accuse of	", "	Menuduh akan	"),
                new Phrase("	2	", "	Related to	", "	Berhubungan dengan	"),
                new Phrase("	3	", "	Afraid of	", "	Takut akan	"),
                new Phrase("	4	", "	Aim at	", "	Bertujuan pada	"),
                new Phrase("	5	", "	Angry with	", "	Marah dengan	"),
                new Phrase("	6	", "	Arrive at	", "	Tiba pada	"),
                new Phrase("	7	", "	Ashamed of	", "	Malu akan	"),
                new Phrase("	8	", "	Believe in	", "	Percaya pada	"),
                new Phrase("	9	", "	Careful of	", "	Hati-hati akan	"),
                new Phrase("	10	", "	Complain about	", "	Mengeluh tentang	"),
                new Phrase("	11	", "	Composed of	", "	Menulis tentang	"),
                new Phrase("	12	", "	Consist of	", "	Terdiri dari	"),
                new Phrase("	13	", "	Depend on	", "	Bergantung pada	"),
                new Phrase("	14	", "	Die of	", "	Sekarat	"),
                new Phrase("	15	", "	Different from	", "	Berbeda dari	"),
                new Phrase("	16	", "	Good at	", "	Baik di	"),
                new Phrase("	17	", "	Insist on	", "	Bersikeras pada	"),
                new Phrase("	18	", "	Prefer to	", "	Lebih memilih untuk	"),
                new Phrase("	19	", "	Married to	", "	Menikah dengan	"),
                new Phrase("	20	", "	Pleased with	", "	Senang dengan	")
        };
        // The speaking settings are applied inside the callback because the engine can only be
        // configured once init reports a non-error status.
        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    tts.setLanguage(Locale.UK);
                    tts.setSpeechRate(.5f);
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Position 0 is the header, so each row maps to the phrase one index lower:
                // position 1 speaks "Accuse of" and position 20 speaks phrases[19], "Pleased
                // with". The header tap is ignored.
                if (position > 0) {
                    String text = phrases[position - 1].english.toString();
                    tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
                }
            }

        });
        // The adapter renders each Phrase with the list_item_row layout and receives the same
        // array the click handler reads.
        VocabularyAdapter adapter = new VocabularyAdapter(this,
                R.layout.list_item_row, phrases);
        // The header is inflated detached, titled, and added before setAdapter, which older list
        // implementations require.
        ViewGroup header = (ViewGroup) getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);
        TextView t1 = header.findViewById(R.id.judul);
        t1.setText("Kata kata yang sering dijadikan kata depan (Preposition)");
        listView.addHeaderView(header);
        // Finally assign adapter to ListView
        listView.setAdapter(adapter);
        // A separate try keeps banner failures from touching the interstitial requested above;
        // errors are printed and the banner is skipped.
        try {
            LinearLayout layout = findViewById(R.id.adView);
            // Create a banner ad.
            AdView adView = new AdView(this);

            // ISI Banner ad size
            adView.setAdSize(AdSize.BANNER);

            // Same 32-byte SHA-256 key as the interstitial, applied to the banner's own blob to
            // get its unit ID.
            String base64 = getString(R.string.banner_id);
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] bytes2 = base64.getBytes("UTF-8");
            digest.update(bytes2, 0, bytes2.length);
            byte[] key = digest.digest();
            SecretKeySpec sks = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, sks);
            byte[] decrypted = cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", 0));
            adView.setAdUnitId(new String(decrypted));

            // Create an ad request.
            AdRequest adRequest = new AdRequest.Builder()
                    .build();

            // Start loading the ad.
            adView.loadAd(adRequest);
            // Reached after loadAd; a missing container makes addView throw, which the catch turns
            // into no banner.
            layout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        // Runs first on every back press, whatever the interstitial's state.
        AppHelper.handleBack();
        // Check if interstitial ad is loaded
        if (interstitialAd.isLoaded()) {
            // show ad
            interstitialAd.show();
            // Set interstitial ad listener
            interstitialAd.setAdListener(new Hafalan69FinishHandler(this));
        } else {
            // No loaded interstitial: still loading, failed, or never requested after an
            // exception. Back closes the activity here. When the ad is shown instead, this method
            // does not call finish.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // stop ends current speech and shutdown frees the engine, both before the platform's own
        // destroy handling.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }


}
