/*
 * Shows a titled list of nine English words with Indonesian meanings, speaks the English word of a
 * tapped row through a text-to-speech engine, and puts a banner ad at the bottom. onCreate wires
 * everything in one pass: list, phrase data, speech engine, click handler, header, adapter, then
 * the ad. The click handler keeps the phrases array, and the tts field is shared by the init
 * callback, the click handler and onDestroy, which releases the engine. Back finishes the
 * activity.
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

public class Hafalan66Activity extends AppCompatActivity {

    /**
     * Assigned once in onCreate; the header added later takes row 0 of this list, which shifts
     * every phrase down by one position.
     */
    public ListView listView;
    /**
     * Created in onCreate, configured only when its asynchronous init callback reports success,
     * and released in onDestroy.
     */
    public TextToSpeech tts;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hafalan);
        listView = findViewById(R.id.listView1);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Every field is padded with tab characters, and the english value is later spoken exactly
        // as stored, padding included.
        final Phrase[] phrases = {
                new Phrase("	1	", "	Delightful	", "	Sangat bagus	"),
                new Phrase("	2	", "	Lovely	", "	Indah	"),
                new Phrase("	3	", "	Agreeable	", "	Serasi	"),
                new Phrase("	4	", "	Pleasurable	", "	Nyaman	"),
                new Phrase("	5	", "	Pleasant	", "	Menyenangkan	"),
                new Phrase("	6	", "	Enjoyable	", "	Nikmat	"),
                new Phrase("	7	", "	Amusing	", "	Lucu	"),
                new Phrase("	8	", "	Amazing	", "	Luar biasa	"),
                new Phrase("	9	", "	Beautiful	", "	cantik	")
        };
        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // Init completes asynchronously; on ERROR the UK locale and the half-speed rate
                // (0.5, where 1.0 is normal) are never applied.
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
                // Position 0 is the header, so a tap on position p reads phrases[p - 1]: position
                // 3 gives phrases[2], "Agreeable". QUEUE_FLUSH cuts off any word still being
                // spoken.
                if (position > 0) {
                    String text = phrases[position - 1].english.toString();
                    tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
                }
            }

        });
        VocabularyAdapter adapter = new VocabularyAdapter(this,
                R.layout.list_item_row, phrases);
        // attachToRoot is false, so the header gets the list's layout params but is attached only
        // by addHeaderView. It is added before setAdapter because older platform versions reject
        // headers added after an adapter is set.
        ViewGroup header = (ViewGroup) getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);
        TextView t1 = header.findViewById(R.id.judul);
        t1.setText("Cara lain untuk mengatakan \"nice\"");
        listView.addHeaderView(header);
        // Finally assign adapter to ListView
        listView.setAdapter(adapter);
        // Any exception in this block, such as a failed decryption or a missing container, is
        // printed and swallowed. The list keeps working and only the banner is lost.
        try {
            LinearLayout layout = findViewById(R.id.adView);
            // Create a banner ad.
            AdView adView = new AdView(this);

            // ISI Banner ad size
            adView.setAdSize(AdSize.BANNER);

            // The ad unit ID is decrypted at runtime. The UTF-8 bytes of the banner_id string
            // resource are hashed with SHA-256 into a 32-byte AES key, and that key decrypts the
            // Base64 blob below with the provider's default AES mode and padding. The resulting
            // bytes become the ID in the platform default charset.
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
            // Added only after loadAd, so a missing adView container fails here and the catch
            // drops the banner.
            layout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        // AppHelper.handleBack() runs before finish() on every back press.
        AppHelper.handleBack();
        finish();
    }

    @Override
    protected void onDestroy() {
        // tts is assigned in onCreate, so this check matters only if onCreate stopped early. stop
        // ends current speech before shutdown releases the engine.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }


}
