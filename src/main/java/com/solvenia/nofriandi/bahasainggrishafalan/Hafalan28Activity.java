/*
 * Shows lesson "Hafalan 28" as a titled list of 20 numbered everyday English phrases with
 * Indonesian translations, and speaks a row's English text aloud through text-to-speech when it is
 * tapped. onCreate builds the phrase array, starts the speech engine, wires the click listener,
 * attaches the header and adapter, and then adds a banner ad whose unit id is decrypted at
 * runtime. The adapter and the listener share one phrase array, so list position minus one is the
 * array index. onDestroy releases the speech engine.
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

public class Hafalan28Activity extends AppCompatActivity {
    /**
     * Assigned in onCreate; its positions count the header row as 0.
     */
    public ListView listView;
    /**
     * Configured only after its init callback succeeds; released in onDestroy.
     */
    public TextToSpeech tts;

    @Override
    public void onBackPressed() {
        // AppHelper.handleBack runs before finish, while the activity is still alive.
        AppHelper.handleBack();
        finish();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hafalan);

        listView = findViewById(R.id.listView1);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Entry k appears at list position k+1 because the header takes position 0, so reordering
        // entries changes which row speaks what.
        final Phrase[] phrases = {
                new Phrase("1	","She is beautiful	","Dia cantik	"),
    new Phrase("2	","Don’t be lazy!	","Jangan malas!	"),
    new Phrase("3	","Don’t be wasteful!	","Jangan boros!	"),
    new Phrase("4	","Don’t do it again!	","Jangan lakukan itu lagi!	"),
    new Phrase("5	","Please Help me!	","Tolong saya	"),
    new Phrase("6	","Are you sleepy?	","Apakah kamu ngantuk?	"),
    new Phrase("7	","It’s time to go to school	","Waktunya berangkat ke sekolah	"),
    new Phrase("8	","Be patience!	","Yang sabar ya!	"),
    new Phrase("9	","I’m shy	","Saya malu	"),
    new Phrase("10	","Why are you late?	","Kenapa kamu telat?	"),
    new Phrase("11	","Don’t forget me	","Jangan lupakan saya	"),
    new Phrase("12	","Just kidding	","Cuma becanda	"),
    new Phrase("13	","Wherever you go	","Kemanapun kamu pergi	"),
    new Phrase("14	","What day is today?	","Sekarang hari apa sih?	"),
    new Phrase("15	","Do you still remember?	","Apa kamu masih ingat?	"),
    new Phrase("16	","Tell me the truth	","Jujurlah padaku / katakan yg sebenarnya	"),
    new Phrase("17	","Be careful!	","Hati hati ya!	"),
    new Phrase("18	","Move a bit please!	","Tolong geser sedikit	"),
    new Phrase("19	","Life is a gift	","Hidup adalah anugrah	"),
    new Phrase("20	","Anybody home?	","Ada orang dirumah?	")
        };

        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int i) {
                // Language and rate are set only on a successful start; on ERROR the engine keeps
                // its defaults.
                if(i != TextToSpeech.ERROR)
                {
                    tts.setLanguage(Locale.UK); // setting bahasa inggris sebagai default bahasa tts
                    // 0.5 is half the normal rate of 1.0, so phrases are spoken slowly.
                    tts.setSpeechRate((float) 0.5);
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The header at position 0 is ignored; for example, tapping position 5 speaks
                // phrases[4], "Please Help me!".
                if(i > 0)
                {
                    final String textToSpeech = phrases[i-1].english.toString();
                    //mengeset untuk bagian ENGLISH nya yang keluar suaranya

                    tts.speak(textToSpeech, TextToSpeech.QUEUE_FLUSH, null); // untuk mengaktifkan tts
                }
            }
        });

        final VocabularyAdapter adapter = new VocabularyAdapter(this, R.layout.list_item_row, phrases);
        ViewGroup listViewTitle = (ViewGroup)getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false); // menambahkan fill_xml, mendapatkan view dari layout xml
        TextView judul = listViewTitle.findViewById(R.id.judul);
        judul.setText("Hafalan 28");
        // The header is added before setAdapter, as older ListView versions require; it causes the
        // one-row offset used by the click listener.
        listView.addHeaderView(listViewTitle); // menambahkan lagi header judul terangko

        listView.setAdapter(adapter); // menambahkan lagi source datanya

// ===== mendapatkan listview kemudian load adsview
        try {
            // Any failure in this block, such as a missing view, a missing resource or a
            // decryption error, is printed and the screen keeps working without a banner.
            LinearLayout banner_view_group = findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            // the ad unit id is stored encrypted, keyed by the SHA-256 of banner_id
            String adUnitIdOriginal = getString(R.string.banner_id);
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] bytes = adUnitIdOriginal.getBytes("UTF-8");
            md.update(bytes, 0, bytes.length);
            // The 32-byte SHA-256 digest becomes an AES-256 key.
            byte[] key = md.digest();
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            // The bare "AES" transformation uses the provider's default mode and padding; if the
            // ciphertext does not match them, doFinal throws and the banner is skipped.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            byte[] adUnitIdCiphered = Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT);
            byte[] adUnitIdBytes = cipher.doFinal(adUnitIdCiphered);
            // The decrypted bytes are turned into text with the platform default charset.
            String adUnitId = new String(adUnitIdBytes);
            adView.setAdUnitId(adUnitId);

            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            //add_view
            LinearLayout.LayoutParams adsParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The banner fills the container's width and takes its own height.
            banner_view_group.addView(adView, adsParams);
        } catch (Exception exception){
            exception.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        // stop cuts off any speech in progress before shutdown frees the engine.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }
}
