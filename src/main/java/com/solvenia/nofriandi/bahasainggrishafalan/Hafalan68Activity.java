/*
 * Lists fifteen English time expressions with their Indonesian meanings under a title row and
 * reads the tapped expression aloud in UK English at half speed. onCreate builds the list, starts
 * the speech engine, attaches the click handler, header and adapter, then tries to add a banner ad
 * whose unit ID is decrypted at runtime. The phrases array is read by the click handler, and the
 * tts engine started in onCreate is released in onDestroy. Back finishes the activity directly.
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

public class Hafalan68Activity extends AppCompatActivity {

    /**
     * The list the header and adapter are attached to; single choice mode keeps at most one row
     * checked.
     */
    public ListView listView;
    /**
     * Shared by the init callback, the click handler and onDestroy; it can speak only once its
     * asynchronous init has completed.
     */
    public TextToSpeech tts;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hafalan);
        listView = findViewById(R.id.listView1);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Fifteen entries, one per row below the header. Tabs pad each value and are passed to the
        // speech engine unchanged.
        final Phrase[] phrases = {
                new Phrase("	1	", "	Afterward	", "	setelah itu	"),
                new Phrase("	2	", "	At the same time	", "	di waktu yang sama	"),
                new Phrase("	3	", "	Currently	", "	Sekarang ini/sedang berlangsung	"),
                new Phrase("	4	", "	Earlier	", "	Tadi/sebelumnya	"),
                new Phrase("	5	", "	Immediately	", "	Langsung/secepatnya	"),
                new Phrase("	6	", "	In the meantime	", "	Sementara itu	"),
                new Phrase("	7	", "	In the past	", "	di masa lalu/dulu	"),
                new Phrase("	8	", "	in the future	", "	di masa depan/nanti	"),
                new Phrase("	9	", "	at the moment	", "	saat ini	"),
                new Phrase("	10	", "	meanwhile	", "	sementara itu	"),
                new Phrase("	11	", "	previously	", "	sebelumnya	"),
                new Phrase("	12	", "	simultaneously	", "	bersamaan	"),
                new Phrase("	13	", "	then	", "	kemudian	"),
                new Phrase("	14	", "	until now	", "	sampai sekarang	"),
                new Phrase("	15	", "	at the present	", "	saat ini	")
        };
        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // Any status other than ERROR counts as ready: the locale is set to UK English and
                // the speech rate is halved.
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
                // Row 0 is the header and is ignored. Row 15 reads phrases[14], "at the present",
                // the last entry. QUEUE_FLUSH replaces anything already queued.
                if (position > 0) {
                    String text = phrases[position - 1].english.toString();
                    tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
                }
            }

        });
        VocabularyAdapter adapter = new VocabularyAdapter(this,
                R.layout.list_item_row, phrases);
        // Passing listView as parent with attachToRoot false gives the header correct layout
        // params without attaching it twice. addHeaderView must come before setAdapter on older
        // platform versions.
        ViewGroup header = (ViewGroup) getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);
        TextView t1 = header.findViewById(R.id.judul);
        t1.setText("15 keterangan waktu penting");
        listView.addHeaderView(header);
        // Finally assign adapter to ListView
        listView.setAdapter(adapter);
        // Ad setup is best effort: any exception is printed and the activity continues without a
        // banner.
        try {
            LinearLayout layout = findViewById(R.id.adView);
            // Create a banner ad.
            AdView adView = new AdView(this);

            // ISI Banner ad size
            adView.setAdSize(AdSize.BANNER);

            // The AES key is the SHA-256 digest of the banner_id string's UTF-8 bytes, so the key
            // is exactly 32 bytes. The decrypted bytes are turned into the ad unit ID with the
            // default charset.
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
            // The banner fills the container's width and wraps its height; a missing container
            // throws here and is caught below.
            layout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onBackPressed() {
        // Called before finish so it runs on every back press.
        AppHelper.handleBack();
        finish();
    }

    @Override
    protected void onDestroy() {
        // tts is non-null whenever onCreate completed; stop halts speech before shutdown releases
        // the engine.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }


}
