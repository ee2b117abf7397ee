/*
 * Lists twelve English phrases built on "By" with their Indonesian meanings and speaks a tapped
 * phrase in UK English at half speed, with a banner ad at the bottom. onCreate fills the ListView
 * with a header row and the phrase adapter, wires the click listener to the tts field, then adds
 * the banner. onDestroy releases tts. This screen has no interstitial, so back calls
 * AppHelper.handleBack() and finishes.
 */
package com.solvenia.nofriandi.bahasainggrishafalan;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;

import java.security.MessageDigest;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

public class Hafalan94Activity extends AppCompatActivity {

    public ListView listView;
    /**
     * Assigned in onCreate; both its onInit callback and the click listener go through this field.
     */
    public TextToSpeech tts;

    @Override
    public void onBackPressed() {
        AppHelper.handleBack();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hafalan);

        listView = this.findViewById(R.id.listView1);
        listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);

        // Index k shows at list position k+1 because a header row sits above the adapter rows; for
        // example, "By heart" at index 9 is at position 10.
        final Phrase[] phrases=new Phrase[]{
            new Phrase("1.\t","By accident\t","Tidak sengaja\t"),
            new Phrase("2.\t","By all means\t","Tentu saja\t"),
            new Phrase("3.\t","By no means\t","Dengan tidak bermaksud\t"),
            new Phrase("4.\t","By hand\t","Dengan tangan\t"),
            new Phrase("5.\t","By degrees\t","Sedikit demi sedikit\t"),
            new Phrase("6.\t","By the way\t","Ngomong-ngomong\t"),
            new Phrase("7.\t","By the time/by now\t","Pada saat\t"),
            new Phrase("8.\t","By oneself\t","Sendiri\t"),
            new Phrase("9.\t","By mistake\t","Tidak sengaja\t"),
            new Phrase("10.\t","By heart\t","Dihafal\t"),
            new Phrase("11.\t","By a mile\t","Jarak jauh\t"),
            new Phrase("12.\t","By courtesy\t","Dengan gratis\t"),
        };

        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int i) {
                // Language and rate are set only when initialisation did not fail; 0.5 slows
                // speech to half speed.
                if(i != TextToSpeech.ERROR){
                    tts.setLanguage(Locale.UK);
                    tts.setSpeechRate((float) 0.5);
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The header at position 0 has no phrase, so only positions 1 to 12 speak, each
                // reading phrases[i-1].
                if(i > 0) {
                    String toSpeak = phrases[i-1].english.toString();
                    // QUEUE_FLUSH cuts off earlier speech, so repeated taps do not pile up.
                    tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });

        VocabularyAdapter adapter = new VocabularyAdapter(Hafalan94Activity.this, R.layout.list_item_row, phrases);

        // attachToRoot is false, so the ListView supplies the layout params; addHeaderView does
        // the actual attaching, before setAdapter.
        ViewGroup headerView = (ViewGroup) getLayoutInflater().inflate (R.layout.listview_header_hafalan, listView, false);
        TextView judul = headerView.findViewById(R.id.judul);
        judul.setText("Frasa penting dengan kata By");
        listView.addHeaderView(headerView);

        listView.setAdapter(adapter);

        // Banner setup runs last and inside its own try, so a failed decryption or a missing
        // container leaves the phrase list working with no ad.
        try {
            LinearLayout adContainer = findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            // The ad unit id is stored AES-encrypted; the key is the SHA-256 hash of the banner id resource
            String bannerId = getString(R.string.banner_id);
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] keyBytes = bannerId.getBytes("UTF-8");
            digest.update(keyBytes, 0, keyBytes.length);
            // The SHA-256 of the resource string yields 32 bytes, giving a 256-bit AES key derived
            // the same way on every launch.
            SecretKeySpec keySpec = new SecretKeySpec(digest.digest(), "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            byte[] adUnitId = cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT));
            adView.setAdUnitId(new String(adUnitId));
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            adContainer.addView(adView, new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        // Guarded because tts is only assigned partway through onCreate; stop followed by shutdown
        // frees the engine.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }


}
