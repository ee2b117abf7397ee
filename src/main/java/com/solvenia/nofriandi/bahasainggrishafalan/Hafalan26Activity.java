/*
 * Shows lesson "Hafalan 26" as a titled list of 20 phrases, each with a number, an English line
 * and an Indonesian line, and speaks the English line aloud through text-to-speech when a row is
 * tapped. onCreate builds the phrase array, starts the speech engine, wires the click listener,
 * then attaches the header and adapter, and finally adds a banner ad whose unit id is decrypted at
 * runtime. The adapter and the click listener share one phrase array, so a row's list position
 * maps directly to an array index. onDestroy releases the speech engine.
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

public class Hafalan26Activity extends AppCompatActivity {
    /**
     * Assigned in onCreate; its row positions count the header as position 0, which shifts every
     * phrase down by one.
     */
    public ListView listView;
    /**
     * Created in onCreate and configured only once its init callback reports success; stopped and
     * shut down in onDestroy.
     */
    public TextToSpeech tts;

    @Override
    public void onBackPressed() {
        // AppHelper.handleBack runs before finish, so it runs while this activity is still alive.
        AppHelper.handleBack();
        finish();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hafalan);

        listView = findViewById(R.id.listView1);
        // Single-choice mode lets the list mark the last tapped row as checked.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Order matters: entry k of this array is shown at list position k+1 and is spoken for
        // that row, because the header takes position 0.
        final Phrase[] phrases = {
                new Phrase("	1	","	You were right	","	Kamu benar	"),
    new Phrase("	2	","	I don't understand.	","	Saya tidak mengerti.	"),
    new Phrase("	3	","	hold my hand.	","	pegang tanganku.	"),
    new Phrase("	4	","	listen to me	","	dengarkan aku	"),
    new Phrase("	5	","	I can't change	","	Saya tidak bisa berubah	"),
    new Phrase("	6	","	that's all you need.	","	itu yang kamu butuhkan.	"),
    new Phrase("	7	","	Maybe nothing!!	","	Mungkin tidak ada !!	"),
    new Phrase("	8	","	That's a joke, right?	","	Itu hanya lelucon, bukan?	"),
    new Phrase("	9	","	You surprised me today	","	Anda mengejutkan saya hari ini	"),
    new Phrase("	10	","	I need to fix everything	","	Saya perlu memperbaiki semuanya	"),
    new Phrase("	11	","	Haven't seen him.	","	Belum pernah melihatnya.	"),
    new Phrase("	12	","	I know. It's bad.	","	Aku tahu. Itu buruk.	"),
    new Phrase("	13	","	We're here!!	","	kami di sini!!	"),
    new Phrase("	14	","	They kept us alive!!	","	Mereka membuat kita tetap hidup !!	"),
    new Phrase("	15	","	Keep talking.	","	Terus berbicara.	"),
    new Phrase("	16	","	Don't hide.	","	Jangan bersembunyi.	"),
    new Phrase("	17	","	I've got it.	","	Aku memahaminya.	"),
    new Phrase("	18	","	He's not coming over.	","	Dia tidak akan datang.	"),
    new Phrase("	19	","	Hold on!!	","	Tahan!!	"),
    new Phrase("	20	","	Come on!! We're going to make it!!	","	Ayolah!! Kita akan berhasil !!	")
        };

        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int i) {
                // Language and rate are set only when the engine starts; on ERROR the engine keeps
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
                // Position 0 is the header view and is skipped; for example, tapping position 3
                // speaks phrases[2], "listen to me".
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
        judul.setText("Hafalan 26");
        // The header is added before setAdapter, as older ListView versions require; this header
        // is also why click positions are offset by one.
        listView.addHeaderView(listViewTitle); // menambahkan lagi header judul terangko

        listView.setAdapter(adapter); // menambahkan lagi source datanya

// ===== mendapatkan listview kemudian load adsview
        try {
            // Every step in this try block is optional: any failure, such as a missing container
            // view, a missing resource or a decryption error, is printed, and the list keeps
            // working without a banner.
            LinearLayout banner_view_group = findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            // the ad unit id is stored encrypted, keyed by the SHA-256 of banner_id
            String adUnitIdOriginal = getString(R.string.banner_id);
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] bytes = adUnitIdOriginal.getBytes("UTF-8");
            md.update(bytes, 0, bytes.length);
            // A SHA-256 digest is 32 bytes, so the resulting key is an AES-256 key.
            byte[] key = md.digest();
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            // The bare "AES" transformation uses the provider's default mode and padding; the
            // ciphertext must match those settings, or doFinal throws and the banner is skipped.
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
        // tts is only null if onCreate never reached its creation; stop cuts off any speech in
        // progress before shutdown frees the engine.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }
}
