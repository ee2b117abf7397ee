/*
 * Displays fifteen items forbidden in luggage, in English with Indonesian meanings, and reads a
 * tapped item aloud in UK English at half speed. onCreate sets up the list and phrase data, starts
 * the speech engine, installs the click handler, adds the title header and adapter, and finally
 * tries to place a banner ad. The ad unit ID is decrypted at runtime from a Base64 blob. The click
 * handler reads the phrases array and the shared tts field. Back finishes the activity, and
 * onDestroy releases the engine.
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

import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;

import java.security.MessageDigest;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Hafalan70Activity extends AppCompatActivity {

    /**
     * Receives the header first and then the adapter, so row 0 is the title and phrases start at
     * row 1.
     */
    public ListView listView;
    /**
     * Assigned in onCreate; its settings are applied only when its asynchronous init reports a
     * status other than ERROR.
     */
    public TextToSpeech tts;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hafalan);
        listView = findViewById(R.id.listView1);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Each value is wrapped in tabs; the spoken english text includes that padding as stored.
        final Phrase[] phrases = {
                new Phrase("	1	", "	Animal	", "	hewan/binatang	"),
                new Phrase("	2	", "	Shears	", "	gunting besar	"),
                new Phrase("	3	", "	Alcohol	", "	minuman beralkohol	"),
                new Phrase("	4	", "	Gun	", "	senjata	"),
                new Phrase("	5	", "	knife	", "	pisau	"),
                new Phrase("	6	", "	Dynamite	", "	bahan peledak	"),
                new Phrase("	7	", "	Toxic	", "	bahan beracun	"),
                new Phrase("	8	", "	Sword	", "	pedang	"),
                new Phrase("	9	", "	Liquid	", "	cairan	"),
                new Phrase("	10	", "	Lighter	", "	pemantik api	"),
                new Phrase("	11	", "	Shower cream	", "	krim mandi	"),
                new Phrase("	12	", "	Shampoo	", "	sampo	"),
                new Phrase("	13	", "	Jackfruit	", "	buah nangka	"),
                new Phrase("	14	", "	Durian	", "	durian	"),
                new Phrase("	15	", "	Remains	", "	bahan sisa	")
        };
        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // Sets UK English and a 0.5 speech rate, half the default speed; an ERROR status
                // leaves both unset.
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
                // The header at position 0 is skipped. Position 13 reads phrases[12], "Jackfruit".
                // QUEUE_FLUSH interrupts any word still playing.
                if (position > 0) {
                    String text = phrases[position - 1].english.toString();
                    tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
                }
            }

        });
        VocabularyAdapter adapter = new VocabularyAdapter(this,
                R.layout.list_item_row, phrases);
        // Inflated with attachToRoot false so the list attaches it as a header. Adding it before
        // setAdapter keeps older platform versions from rejecting it.
        ViewGroup header = (ViewGroup) getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);
        TextView t1 = header.findViewById(R.id.judul);
        t1.setText("Barang-barang yang terlarang dalam barang bawaan (bagasi)");
        listView.addHeaderView(header);
        // Finally assign adapter to ListView
        listView.setAdapter(adapter);
        // Ads are optional here: any exception, from decryption to a missing container, is printed
        // and the screen stays usable.
        try {
            LinearLayout layout = findViewById(R.id.adView);
            // Create a banner ad.
            AdView adView = new AdView(this);

            // ISI Banner ad size
            adView.setAdSize(AdSize.BANNER);

            // The 32-byte AES key is the SHA-256 hash of banner_id's UTF-8 bytes. It decrypts the
            // blob with the provider's default AES mode and padding, and the bytes become the unit
            // ID in the default charset.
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
            // Comes after loadAd, so a missing container fails here and no banner is attached.
            layout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        // Invoked on every back press ahead of finish.
        AppHelper.handleBack();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Guards against an onCreate that stopped before tts was assigned. stop silences current
        // speech, and shutdown releases the engine's resources.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }


}
