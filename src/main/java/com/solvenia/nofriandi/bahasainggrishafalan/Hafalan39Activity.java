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
import com.google.android.gms.ads.InterstitialAd;

import androidx.appcompat.app.AppCompatActivity;

import java.security.MessageDigest;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.lesson.Hafalan39ExitAction;
import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

public class Hafalan39Activity extends AppCompatActivity{
    /**
     * Created in onCreate and released in onDestroy; the click handler reads it while the list is
     * on screen.
     */
    public TextToSpeech tts;
    public ListView listView;
    /**
     * Built in onCreate outside any try block, so it is non-null by the time back is pressed, even
     * if fetching its unit id failed.
     */
    public InterstitialAd interstitialAd;
    @Override
    public void onBackPressed(){
        // AppHelper.handleBack runs on each back press, whether or not the ad is shown.
        AppHelper.handleBack();
        // isLoaded stays false until the asynchronous load succeeds, and never turns true if
        // loadAd was not reached; on that path the activity finishes directly.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            // The exit action receives this activity and is attached after show is called; finish
            // is not called on this branch, so leaving the screen depends on that listener.
            interstitialAd.setAdListener(new Hafalan39ExitAction(this));
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy(){
        // The null check covers an activity destroyed before tts was created; stop ends any
        // utterance before shutdown frees the engine.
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
        // Constructed before the try so onBackPressed can always query it.
        interstitialAd = new InterstitialAd(this);
        try {
            // The ad unit id is decrypted with a key derived from the banner_id resource
            String publicKey = getString(R.string.banner_id);
            // Same key derivation as the banner below: SHA-256 of the banner_id string gives 32
            // bytes used as an AES key.
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] bs = publicKey.getBytes("UTF-8");
            md.update(bs, 0, bs.length);
            byte[] key = md.digest();
            SecretKeySpec secretKey = new SecretKeySpec(key, "AES");
            Cipher ci = Cipher.getInstance("AES");
            ci.init(Cipher.DECRYPT_MODE, secretKey);
            // A different ciphertext from the banner's, decrypted under the same key, gives the
            // interstitial unit id.
            byte[] des = Base64.decode("SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/", Base64.DEFAULT);
            byte[] decipheredText = ci.doFinal(des);
            interstitialAd.setAdUnitId(new String(decipheredText));
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            // Loading runs in the background; its result is only checked in onBackPressed.
            interstitialAd.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
        listView = findViewById(R.id.listView1);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Each entry holds a number label, English text and Indonesian meaning, each ending in a
        // tab; the click handler indexes this array, so its order must match the drawn rows.
        final Phrase[] phrases = {
                new Phrase("1.\t", "Let it go\t", "Biarkanlah, tidak usah ditanggapi\t"),
                new Phrase("2.\t", "Take a deep breath\t", "Ambil napas dalam-dalam\t"),
                new Phrase("3.\t", "Loosen up\t", "Bersikap santai\t"),
                new Phrase("4.\t", "Chew slowly\t", "Mengunyah secara perlahan\t"),
                new Phrase("5.\t", "Enjoy the journey\t", "Nikmati perjalanan anda\t"),
                new Phrase("6.\t", "Look at the big picture\t", "Lihat suatu peristiwa dari berbagai segi.\t"),
                new Phrase("7.\t", "Stop demanding perfection of yourself\t", "Berhentilah bersikap perfeksionis terhadap diri sendiri\t"),
                new Phrase("8.\t", "Practice patience every day\t", "Berlatih untuk bersabar setiap hari\t"),
                new Phrase("9.\t", "Talk less, listen more\t", "Kurangi bicara dan mendengarkan lebih banyak\t"),
        };
        // onInit runs asynchronously after tts is assigned, so the callback can use the field.
        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // On an ERROR status the engine keeps its default locale and rate.
                if (status != TextToSpeech.ERROR) {
                    tts.setLanguage(Locale.UK);
                    // 0.5 halves the normal speaking rate.
                    tts.setSpeechRate((float) 0.5);
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent,View view,int position,long id){
                // position 0 is the header view
                if (position > 0) {
                    // The header takes position 0, so positions run one ahead of the array:
                    // position 1 reads phrases[0], "Let it go".
                    String text = phrases[position - 1].english.toString();
                    // QUEUE_FLUSH interrupts any phrase still being spoken, so the latest tap
                    // wins.
                    tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });
        VocabularyAdapter myAdap = new VocabularyAdapter(Hafalan39Activity.this,
                R.layout.list_item_row, phrases);
        // attachToRoot false yields list-compatible layout params without attaching the header;
        // addHeaderView attaches it.
        ViewGroup header = (ViewGroup)getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);
        TextView judul = header.findViewById(R.id.judul);
        judul.setText("Kiat-kiat untuk tetap tenang");
        // Before API 19 headers must be added before setAdapter, so keep this order.
        listView.addHeaderView(header);
        listView.setAdapter(myAdap);
        try {
            LinearLayout iklanLayout = findViewById(R.id.adView);
            AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.BANNER);
            String publicKey = getString(R.string.banner_id);
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] bs = publicKey.getBytes("UTF-8");
            md.update(bs, 0, bs.length);
            byte[] key = md.digest();
            SecretKeySpec secretKey = new SecretKeySpec(key, "AES");
            // No mode or padding is named, so the provider default for "AES" applies, matching the
            // interstitial decryption above.
            Cipher ci = Cipher.getInstance("AES");
            ci.init(Cipher.DECRYPT_MODE, secretKey);
            byte[] des = Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO",Base64.DEFAULT);
            byte[] decipheredText = ci.doFinal(des);
            // The decrypted bytes become the banner unit id through the platform default charset.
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
            // A banner failure is only logged; the list and the interstitial set up earlier are
            // unaffected.
            e.printStackTrace();
        }
    }
}
