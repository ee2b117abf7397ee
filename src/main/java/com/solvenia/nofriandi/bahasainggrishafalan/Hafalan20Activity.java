/*
 * Shows twenty English phrases with Indonesian translations in a titled list and speaks the
 * English text of a tapped row with text-to-speech. onCreate fills the phrase array and starts the
 * speech engine. It then connects the click listener and the adapter, both of which use that
 * array, and last adds a banner ad whose unit id it decrypts with AES from a key derived from a
 * string resource. A back press finishes the activity directly, and onDestroy releases the speech
 * engine.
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

public class Hafalan20Activity  extends AppCompatActivity {
    public ListView listView;
    /**
     * Created in onCreate and shut down in onDestroy; its language and rate are set only once init
     * succeeds.
     */
    public TextToSpeech speech;

    @Override
    public void onBackPressed() {
        AppHelper.handleBack();
        finish();
    }

    @Override
    protected void onDestroy() {
        if (speech != null) {
            // shutdown frees the engine's resources; the null check covers an onCreate that
            // stopped before creating it.
            speech.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hafalan);

        listView = findViewById(R.id.listView1);
        // Single-choice mode leaves the last tapped row checked.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // Final so the anonymous listener can use it; the header occupies position 0, so phrase i
        // appears at position i + 1.
        final Phrase[] phrases = {
                new Phrase("1\t", "\tA new beginning\t", "\tAwal yang baru\t"),
                new Phrase("2\t", "\tI don't know\t", "\tSaya tidak tahu\t"),
                new Phrase("3\t", "\tA hope that things will be better\t", "\tHarapan agar hari ini lebih baik\t"),
                new Phrase("4\t", "\tBut not for me\t", "\tTapi tidak buatku\t"),
                new Phrase("5\t", "\tThis is my family\t", "\tini keluargaku\t"),
                new Phrase("6\t", "\tin the dark\t", "\tdalam kegelapan\t"),
                new Phrase("7\t", "\tNight after night\t", "\tMalam berganti malam\t"),
                new Phrase("8\t", "\tday after day\t", "\tHari berganti hari\t"),
                new Phrase("9\t", "\thome sweet home\t", "\tRumah tercinta\t"),
                new Phrase("10\t", "\tAnd I struggled to survive my family\t", "\tdan aku berjuang menyelamatkan keluargaku\t"),
                new Phrase("11\t", "\tthat was good\t", "\titu bagus\t"),
                new Phrase("12\t", "\tThis is serious!\t", "\tIni serius!\t"),
                new Phrase("13\t", "\tI'm doing fine\t", "\tsaya baik-baik saja\t"),
                new Phrase("14\t", "\tIt's gonna be great!\t", "\tIni akan menjadi luar biasa!\t"),
                new Phrase("15\t", "\tI'll do it!\t", "\tAku akan melakukannya!\t"),
                new Phrase("16\t", "\tGet away from me\t", "\tMenjauh dari saya\t"),
                new Phrase("17\t", "\tPlease let me in\t", "\tTolong biarkan saya masuk\t"),
                new Phrase("18\t", "\tDoes it really work?\t", "\tApakah ini benar-benar berfungsi?\t"),
                new Phrase("19\t", "\tThere's a storm coming\t", "\tAkan ada badai\t"),
                new Phrase("20\t", "\tThat's nice, kid\t", "\tItu bagus, nak\t"),
        };

        // Initialization completes asynchronously, and onInit only configures the engine when the
        // status is not ERROR.
        speech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if(status != TextToSpeech.ERROR){
                    speech.setLanguage(Locale.UK);

                    // Half the default speaking rate.
                    speech.setSpeechRate(0.5f);
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onItemClick(AdapterView<?> parent, View v,int position, long id) {
                // position 0 is the header view
                if(position > 0){
                    // A tap on position 1 speaks phrases[0]; QUEUE_FLUSH drops any speech still
                    // playing, so only the newest phrase is heard.
                    speech.speak(phrases[position-1].english.toString(), TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });

        VocabularyAdapter adapter = new VocabularyAdapter(Hafalan20Activity.this, R.layout.list_item_row, phrases);

        // The list is passed as parent for layout params, while attachToRoot false leaves the
        // adding to addHeaderView.
        ViewGroup header = (ViewGroup) getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);
        TextView judul = header.findViewById(R.id.judul);
        judul.setText("Hafalan 20");
        // The header goes in before setAdapter, as older Android versions require, and pushes each
        // phrase down one position.
        listView.addHeaderView(header);
        listView.setAdapter(adapter);

        try {
            LinearLayout layout = findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);

            // The ad unit id is stored encrypted; the key is the SHA-256 of banner_id
            String key = getString(R.string.banner_id);
            // The SHA-256 digest of the resource is 32 bytes long and becomes an AES-256 key.
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = key.getBytes("UTF-8");
            digest.update(bytes, 0, bytes.length);
            byte[] key2 = digest.digest();
            SecretKeySpec sks = new SecretKeySpec(key2, "AES");
            // With only "AES" given, the provider chooses its default mode and padding.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, sks);
            // Base64-decodes the literal and decrypts it in one call; a wrong key makes doFinal
            // throw.
            byte[] decrypted = cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT));
            String unencrypted = new String(decrypted);
            adView.setAdUnitId(unencrypted);

            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            // Makes the banner fill the container's width at its natural height.
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layout.addView(adView,params1);

        } catch (Exception e) {
            // Any exception in this block is only logged, so the phrase list keeps working without
            // a banner.
            e.printStackTrace();
        }

    }
}
