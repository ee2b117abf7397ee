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

public class Hafalan40Activity extends AppCompatActivity{
    /**
     * Set in onCreate, read by the click handler, released in onDestroy.
     */
    public TextToSpeech tts;
    public ListView listView;
    @Override
    public void onBackPressed(){
        // AppHelper.handleBack runs first, then the activity closes directly.
        AppHelper.handleBack();
        finish();
    }

    @Override
    public void onDestroy(){
        // Here only shutdown is called, with no stop first; the null check covers destruction
        // before tts was created.
        if (tts != null) {
            tts.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hafalan);
        listView = findViewById(R.id.listView1);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Each entry is a number label, English text and Indonesian meaning, each ending in a tab;
        // array order must match the drawn rows, since clicks index into it.
        final Phrase[] phrases = {
                new Phrase("1.\t", "I’m on your side\t", "Saya disisi mu\t"),
                new Phrase("2.\t", "I stand by you\t", "Saya berada disamping mu\t"),
                new Phrase("3.\t", "I’m here for you\t", "Saya disini untukmu\t"),
                new Phrase("4.\t", "I’m your biggest fan!\t", "Saya adalah penggemar terberatmu\t"),
                new Phrase("5.\t", "I’m rooting for you\t", "Saya hadir untukmu\t"),
                new Phrase("6.\t", "I never leave you\t", "Saya tidak akan pernah meninggalkan mu\t"),
                new Phrase("7.\t", "I’m with you all the way!\t", "Saya bersamamu sepanjang jalan\t"),
                new Phrase("8.\t", "I know you can do it!\t", "Saya tahu kamu bisa\t"),
                new Phrase("9.\t", "Whatever makes you happy makes me happy to\t", "Apa saya yang membuatmu bahagia akan membuat ku bahagia\t"),
        };
        // Initialization is asynchronous; onInit runs after tts is assigned, so it can use the
        // field.
        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // On an ERROR status locale and rate stay at engine defaults.
                if (status != TextToSpeech.ERROR) {
                    tts.setLanguage(Locale.UK);
                    // 0.5 is half the normal speaking rate.
                    tts.setSpeechRate((float) 0.5);
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent,View view,int position,long id){
                // position 0 is the header view
                if (position > 0) {
                    // Position 0 is the header, so each position is one ahead of its array index:
                    // position 9 reads phrases[8], the last phrase.
                    String text = phrases[position - 1].english.toString();
                    // QUEUE_FLUSH stops the current utterance, so a new tap replaces rather than
                    // queues.
                    tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });
        VocabularyAdapter myAdap = new VocabularyAdapter(Hafalan40Activity.this,
                R.layout.list_item_row, phrases);
        // attachToRoot false gives the header list-compatible layout params without attaching it;
        // addHeaderView attaches it.
        ViewGroup header = (ViewGroup)getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);
        TextView judul = header.findViewById(R.id.judul);
        judul.setText("Ungkapan yang digunakan untuk mendukung seseorang");
        // Before API 19 headers must be added before setAdapter, so this order matters.
        listView.addHeaderView(header);
        listView.setAdapter(myAdap);
        try {
            LinearLayout iklanLayout = findViewById(R.id.adView);
            AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.BANNER);
            // The ad unit id is decrypted with a key derived from the banner_id resource
            String publicKey = getString(R.string.banner_id);
            // SHA-256 of the banner_id string yields 32 bytes, used as a 256-bit AES key.
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] bs = publicKey.getBytes("UTF-8");
            md.update(bs, 0, bs.length);
            byte[] key = md.digest();
            SecretKeySpec secretKey = new SecretKeySpec(key, "AES");
            // With no mode or padding named, the provider default for "AES" applies; the
            // ciphertext must match it or doFinal throws.
            Cipher ci = Cipher.getInstance("AES");
            ci.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] des = Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO",Base64.DEFAULT);
            byte[] decipheredText = ci.doFinal(des);
            // The decrypted bytes become the unit id through the platform default charset.
            mAdView.setAdUnitId(new String(decipheredText));
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            mAdView.loadAd(adRequest);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // FILL_PARENT equals MATCH_PARENT, so the banner spans the container's width.
            iklanLayout.addView(mAdView, params);
        } catch (Exception e) {
            // Any failure here, from a missing container to a decryption error, is only logged and
            // the screen runs without a banner.
            e.printStackTrace();
        }
    }
}
