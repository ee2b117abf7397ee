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

import app.lesson.Hafalan41ExitAction;
import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

public class Hafalan41Activity extends AppCompatActivity{
    /**
     * Set in onCreate, read by the click handler and released in onDestroy.
     */
    public TextToSpeech tts;
    public ListView listView;
    /**
     * Constructed in onCreate before any try block, so it is non-null by the time back is pressed
     * even if its unit id could not be set.
     */
    public InterstitialAd interstitialAd;
    @Override
    public void onBackPressed(){
        // AppHelper.handleBack runs on each back press, ad or not.
        AppHelper.handleBack();
        // isLoaded is true only after the background load succeeds; if loadAd was never reached it
        // stays false and the activity finishes directly.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            // The exit action receives this activity and is attached after show; finish is not
            // called on this branch, so leaving depends on that listener.
            interstitialAd.setAdListener(new Hafalan41ExitAction(this));
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hafalan);
        // Created before the try so onBackPressed can always query it.
        interstitialAd = new InterstitialAd(this);
        try {
            // The ad unit id is decrypted with a key derived from the banner_id resource
            String publicKey = getString(R.string.banner_id);
            // Same key derivation as the banner: SHA-256 of banner_id gives 32 bytes used as an
            // AES key.
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] bs = publicKey.getBytes("UTF-8");
            md.update(bs, 0, bs.length);
            byte[] key = md.digest();
            SecretKeySpec secretKey = new SecretKeySpec(key, "AES");
            Cipher ci = Cipher.getInstance("AES");
            ci.init(Cipher.DECRYPT_MODE, secretKey);
            // A different ciphertext from the banner's, under the same key, gives the interstitial
            // unit id.
            byte[] des = Base64.decode("SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/", Base64.DEFAULT);
            byte[] decipheredText = ci.doFinal(des);
            interstitialAd.setAdUnitId(new String(decipheredText));
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            // Loading runs in the background; only onBackPressed checks the result.
            interstitialAd.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
        listView = findViewById(R.id.listView1);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Each entry is a number label, English word and Indonesian meaning, each ending in a tab.
        // Several words share the same Indonesian meaning; array order must match the drawn rows,
        // since clicks index into it.
        final Phrase[] phrases = {
                new Phrase("1.\t", "Astonishing\t", "Mengherankan\t"),
                new Phrase("2.\t", "beautiful\t", "Cantik\t"),
                new Phrase("3.\t", "Breathtaking\t", "Menarik hati\t"),
                new Phrase("4.\t", "Brilliant\t", "Cerdas\t"),
                new Phrase("5.\t", "Clever\t", "Pintar\t"),
                new Phrase("6.\t", "Cool\t", "Bagus\t"),
                new Phrase("7.\t", "Dazzling\t", "Mempesona\t"),
                new Phrase("8.\t", "excellent\t", "Luar biasa\t"),
                new Phrase("9.\t", "Exceptional\t", "Lain dari yang lain\t"),
                new Phrase("10.\t", "Fabulous\t", "Menakjubkan\t"),
                new Phrase("11.\t", "Fantastic\t", "Fantastik\t"),
                new Phrase("12.\t", "Impressive\t", "Mengesankan\t"),
                new Phrase("13.\t", "Incredible\t", "Luar biasa\t"),
                new Phrase("14.\t", "Ingenious\t", "Menarik\t"),
                new Phrase("15.\t", "Magnificent\t", "Indah\t"),
                new Phrase("16.\t", "Marvelous\t", "Menakjubkan\t"),
                new Phrase("17.\t", "Outstanding\t", "Sangat baik\t"),
                new Phrase("18.\t", "Overwhelming\t", "Luar biasa\t"),
                new Phrase("19.\t", "Remarkable\t", "Luar biasa\t"),
                new Phrase("20.\t", "Spectacular\t", "Spektakuler\t"),
                new Phrase("21.\t", "Superb\t", "Luar biasa\t"),
        };
        // onInit runs asynchronously after tts is assigned, so the callback can use the field.
        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // On an ERROR status locale and rate stay at engine defaults.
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
                    // position 21 reads phrases[20], "Superb".
                    String text = phrases[position - 1].english.toString();
                    // QUEUE_FLUSH cuts off any word still being spoken.
                    tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });
        VocabularyAdapter myAdap = new VocabularyAdapter(Hafalan41Activity.this,
                R.layout.list_item_row, phrases);
        // attachToRoot false gives list-compatible layout params without attaching; addHeaderView
        // attaches the header.
        ViewGroup header = (ViewGroup)getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);
        TextView judul = header.findViewById(R.id.judul);
        judul.setText("Cara lain untuk mengatakan hebat atau bagus");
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
            // No mode or padding is named, so the provider default for "AES" applies, as in the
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
            // A banner failure is only logged; the list and the interstitial are unaffected.
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // The null check covers destruction before tts was created; stop ends speech before
        // shutdown frees the engine.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }
}
