/*
 * Shows a lesson screen of twenty English phrases with Indonesian translations under a titled
 * header, and reads the English text of a tapped row aloud through the text-to-speech engine.
 * onCreate builds the phrase array, starts the speech engine and wires up the click handling. It
 * then attaches a banner ad whose unit id it recovers at runtime by AES decryption. The same array
 * is rendered by the adapter and indexed by the click listener. A back press finishes the screen
 * directly, and onDestroy stops and releases the speech engine.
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

public class Hafalan18Activity  extends AppCompatActivity {
    public ListView listView;
    /**
     * Created in onCreate and released in onDestroy; it only gets its language and rate once the
     * asynchronous init callback reports success.
     */
    public TextToSpeech speech;

    @Override
    public void onBackPressed() {
        AppHelper.handleBack();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hafalan);

        listView = findViewById(R.id.listView1);
        // Single-choice mode keeps the last tapped row marked as checked.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // Declared final so the anonymous click listener can read it; array index i sits at list
        // position i + 1 because the header takes position 0.
        final Phrase[] phrases = {
                new Phrase("1. ", "\tIsn't this fun?\t", "\tBukankah ini menyenangkan?\t"),
                new Phrase("2. ", "\tdon't touch him\t", "\tjangan sentuh dia\t"),
                new Phrase("3. ", "\tGoodness knows where he's been\t", "\tKebaikan tahu di mana dia berada\t"),
                new Phrase("4. ", "\tIt's biting me!!\t", "\tItu menggigitku !!\t"),
                new Phrase("5.\t", "\tHold on, son. \t", "\tTunggu sebentar, nak.\t"),
                new Phrase("6.\t", "\tLet me go!!\t", "\tBiarkan aku pergi!!\t"),
                new Phrase("7.\t", "\tGoing somewhere?\t", "\tPergi ke suatu tempat?\t"),
                new Phrase("8.\t", "\tThat already happened.\t", "\tItu sudah terjadi.\t"),
                new Phrase("9. ", "\tI've got a dream\t", "\tSaya punya mimpi\t"),
                new Phrase("10.\t", "\tNot anymore\t", "\tTidak lagi\t"),
                new Phrase("11.\t", "\tIt's a long story\t", "\tCeritanya panjang\t"),
                new Phrase("12.\t", "\tAll right\t", "\tBaiklah\t"),
                new Phrase("13.\t", "\tget them!!\t", "\tkejar mereka!!\t"),
                new Phrase("14.\t", "\tI'm loving this\t", "\tSaya suka ini\t"),
                new Phrase("15.\t", "\tThat's right\t", "\tTepat sekali\t"),
                new Phrase("16.\t", "\tHurry up. Let's go.\t", "\tCepat. Ayo pergi.\t"),
                new Phrase("17.\t", "\tStand back!!\t", "\tMundur!!\t"),
                new Phrase("18.\t", "\tClose your eyes\t", "\tTutup matamu\t"),
                new Phrase("19.\t", "\tNo!! It won't help.\t", "\tTidak!! Itu tidak akan membantu.\t"),
                new Phrase("20.\t", "\tWhere did it come from?\t", "\tDari mana asalnya?\t"),
        };

        // Engine start-up is asynchronous, so onInit runs later, and the language and rate are
        // applied only when the status is not ERROR.
        speech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if(status != TextToSpeech.ERROR){
                    speech.setLanguage(Locale.UK);

                    // A rate of 0.5f is half the engine's normal speaking speed, which is slower
                    // for learners.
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
                    // Tapping position 3 speaks phrases[2], the third phrase; QUEUE_FLUSH drops
                    // anything still being spoken, so only the latest tap is heard.
                    speech.speak(phrases[position-1].english.toString(), TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });

        VocabularyAdapter adapter = new VocabularyAdapter(Hafalan18Activity.this, R.layout.list_item_row, phrases);

        // Passing the list as parent with attachToRoot false gives the header the list's layout
        // params without adding it to the list here.
        ViewGroup header = (ViewGroup) getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);
        TextView judul = header.findViewById(R.id.judul);
        judul.setText("Hafalan 18");
        // The header is added before setAdapter, which older Android versions require, and it
        // shifts every phrase down one position.
        listView.addHeaderView(header);
        listView.setAdapter(adapter);

        try {
            LinearLayout layout = findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);

            // The ad unit id is stored encrypted; the key is the SHA-256 of banner_id
            String key = getString(R.string.banner_id);
            // Hashing the resource string gives a 32-byte digest, which serves directly as a
            // 256-bit AES key.
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = key.getBytes("UTF-8");
            digest.update(bytes, 0, bytes.length);
            byte[] key2 = digest.digest();
            SecretKeySpec sks = new SecretKeySpec(key2, "AES");
            // A bare "AES" transformation leaves the mode and padding to the provider's default.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, sks);
            // The Base64 text is decoded to bytes and decrypted in one step; a key that does not
            // match makes doFinal throw, and the catch below absorbs it.
            byte[] decrypted = cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT));
            String unencrypted = new String(decrypted);
            adView.setAdUnitId(unencrypted);

            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            // Full width and natural height, so the banner spans its container.
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layout.addView(adView,params1);

        } catch (Exception e) {
            // Any failure in this block, from a missing algorithm to a wrong key or a missing
            // container, is only logged, so the list still works and simply shows no banner.
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        if (speech != null) {
            // stop cuts off any utterance in progress before shutdown releases the engine; the
            // null check covers an onCreate that never reached the engine's creation.
            speech.stop();
            speech.shutdown();
        }
        super.onDestroy();
    }
}
