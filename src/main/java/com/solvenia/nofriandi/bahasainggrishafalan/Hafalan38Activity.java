/*
 * Shows fourteen English phrases for asking someone to wait, each with its Indonesian meaning, in
 * a ListView under a titled header, and reads a phrase's English text aloud when its row is
 * tapped. onCreate builds the phrase array, starts the TextToSpeech engine, wires the click
 * listener and adapter, then adds a banner ad. The click handler and onDestroy share the tts
 * field. The ad setup runs last inside its own try block, so a failure there leaves the list
 * working.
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

public class Hafalan38Activity extends AppCompatActivity{
    /**
     * Created in onCreate and released in onDestroy; the click handler reads it, so it has to stay
     * set while the list is on screen.
     */
    public TextToSpeech tts;
    public ListView listView;
    @Override
    public void onBackPressed(){
        // AppHelper.handleBack runs first, then the activity closes directly with no ad step.
        AppHelper.handleBack();
        finish();
    }

    @Override
    protected void onDestroy(){
        // The null check covers an activity destroyed before onCreate reached the TextToSpeech
        // constructor; stop ends any utterance in progress before shutdown frees the engine.
        if (tts != null) {
            tts.stop();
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
        // Each entry holds a number label, the English text and its Indonesian meaning, each
        // ending in a tab. The click handler indexes this array, so its order must match the rows
        // the adapter draws.
        final Phrase[] phrases = {
                new Phrase("1.\t", "Hang on a moment\t", "Tunggu sebentar\t"),
                new Phrase("2.\t", "Give us a second\t", "Beri kami waktu\t"),
                new Phrase("3.\t", "Half a moment\t", "Sebentar\t"),
                new Phrase("4.\t", "I’ll be right with you\t", "Saya akan segera bersama anda\t"),
                new Phrase("5.\t", "Sorry, I’m a bit tied up right now\t", "Maaf, saya agak kerepotan sekarang\t"),
                new Phrase("6.\t", "Wait and see\t", "Tunggu dan lihat saja\t"),
                new Phrase("7.\t", "You’ll just have to be patient\t", "Anda hanya harus sabar sebentar\t"),
                new Phrase("8.\t", "Give me a chance\t", "Beri aku kesempatan\t"),
                new Phrase("9.\t", "Don’t be so impatient\t", "Jangan menjadi tidak sabar seperti itu\t"),
                new Phrase("10.\t", "We wish to apologise for the delay to\t", "Kami mohon maaf atas tertundanya\t"),
                new Phrase("11.\t", "Just wait a minute\t", "Tunggu sebentar saja\t"),
                new Phrase("12.\t", "Could you wait a moment\t", "Dapatkan anda menunggu sebentar\t"),
                new Phrase("13.\t", "I need to do it first, please wait\t", "Saya harus mengerjakan ini dulu, tolong tunggu\t"),
                new Phrase("14.\t", "I’ll be right back\t", "Saya akan segera kembali\t"),
        };
        // Engine setup is asynchronous: onInit runs after the constructor has returned and tts is
        // assigned, so the callback can use the field.
        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // On an ERROR status the locale and rate are left at the engine defaults.
                if (status != TextToSpeech.ERROR) {
                    tts.setLanguage(Locale.UK);
                    // 0.5 is half the normal speaking rate, for slower listening.
                    tts.setSpeechRate((float) 0.5);
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent,View view,int position,long id){
                // position 0 is the header view
                if (position > 0) {
                    // The header takes position 0, so list positions are one ahead of the array:
                    // tapping position 3 reads phrases[2], the third phrase. The trailing tab is
                    // passed to the engine along with the words.
                    String text = phrases[position - 1].english.toString();
                    // QUEUE_FLUSH drops whatever is being spoken, so a new tap cuts off the
                    // previous phrase instead of queuing after it.
                    tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });
        VocabularyAdapter myAdap = new VocabularyAdapter(Hafalan38Activity.this,
                R.layout.list_item_row, phrases);
        // Passing listView as parent with attachToRoot false gives the header list-compatible
        // layout params without attaching it; addHeaderView does the attaching.
        ViewGroup header = (ViewGroup)getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);
        TextView judul = header.findViewById(R.id.judul);
        judul.setText("Ungkapan yang digunakan untuk meminta orang lain menunggu");
        // Before API 19, ListView needs headers added before setAdapter, so this order has to be
        // kept.
        listView.addHeaderView(header);
        listView.setAdapter(myAdap);
        try {
            LinearLayout iklanLayout = findViewById(R.id.adView);
            AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.BANNER);
            // The ad unit id is decrypted with a key derived from the banner_id resource
            String publicKey = getString(R.string.banner_id);
            // SHA-256 of the resource string yields 32 bytes, which SecretKeySpec uses as a
            // 256-bit AES key.
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] bs = publicKey.getBytes("UTF-8");
            md.update(bs, 0, bs.length);
            byte[] key = md.digest();
            SecretKeySpec secretKey = new SecretKeySpec(key, "AES");
            // No mode or padding is named, so the provider default for "AES" applies; the stored
            // bytes must have been encrypted the same way for doFinal to succeed.
            Cipher ci = Cipher.getInstance("AES");
            ci.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] des = Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO",Base64.DEFAULT);
            byte[] decipheredText = ci.doFinal(des);
            // The decrypted bytes become the unit id through the platform default charset.
            mAdView.setAdUnitId(new String(decipheredText));
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            mAdView.loadAd(adRequest);
            // FILL_PARENT equals MATCH_PARENT, so the banner spans the container's width and takes
            // its own height.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            iklanLayout.addView(mAdView, params);
        } catch (Exception e) {
            // Any failure in this block, such as a missing adView container, bad Base64 or a
            // decryption error, is only logged, and the activity runs without a banner.
            e.printStackTrace();
        }
    }
}
