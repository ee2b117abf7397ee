/*
 * Shows the outcome of a twenty-question test. It reads the number of correct answers from the
 * launching Intent and scores 5 points each, so a full test reaches 100. It then shows the count,
 * the score, a fixed total of 20 and a rating message coloured by score band, reusing the practice
 * result layout. Interstitial and banner ads are set up around that, and back shows the
 * interstitial if it is ready and otherwise finishes.
 */
package com.solvenia.nofriandi.bahasainggrishafalan;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import androidx.appcompat.app.AppCompatActivity;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.lesson.HasilUjianExitListener;

public class HasilUjianActivity extends AppCompatActivity {

    public TextView messageView, correctView, scoreView, totalView;
    /**
     * Created first in onCreate so onBackPressed can always query it; it stays unloaded if
     * decryption throws.
     */
    public InterstitialAd interstitialAd;
    public int score;
    /**
     * Parsed from the Intent extra; the score is this value times five.
     */
    public int correctCount;

    @Override
    public void onBackPressed() {
        AppHelper.handleBack();
        // With an ad loaded, leaving is left to the HasilUjianExitListener attached after show();
        // finish() is not called on this path.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            interstitialAd.setAdListener(new HasilUjianExitListener(HasilUjianActivity.this));
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Same layout as the practice result screen; only the scoring and the total differ.
        setContentView(R.layout.activity_hasil_latihan);

        // Created before the try so the field is set on back press even when ad setup fails.
        interstitialAd = new InterstitialAd(HasilUjianActivity.this);

        try {
            // The ad unit id is stored AES-encrypted; the key is the SHA-256 hash of the banner id resource
            String bannerId = getString(R.string.banner_id);
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] keyBytes = bannerId.getBytes("UTF-8");
            digest.update(keyBytes, 0, keyBytes.length);
            SecretKeySpec keySpec = new SecretKeySpec(digest.digest(), "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            byte[] adUnitId = cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/", Base64.DEFAULT));
            interstitialAd.setAdUnitId(new String(adUnitId));

            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The extra must hold a decimal integer, because parseInt below throws on anything else
        // and nothing in this method catches it.
        String correctCountString = getIntent().getStringExtra("panduanbahasainggris.key_message");
        Log.e("Pesan", correctCountString);

        correctCount = Integer.parseInt(correctCountString);
        // Five points per correct answer, so 20 correct reach 100; for example, 13 correct gives
        // 65.
        score=correctCount*5;

        messageView = findViewById(R.id.pesan);
        scoreView = findViewById(R.id.nilai);
        totalView = findViewById(R.id.jmlsoal);
        correctView = findViewById(R.id.benar);

        scoreView.setText("" + score);
        // Fixed total of 20 questions, so five points each sums to 100.
        totalView.setText("20");
        correctView.setText("" + correctCount);

        // The bands use strict >, so 18 correct (90) shows "Awesome", not "Excelent", which needs
        // 19 or more; 13 correct (65) shows "Great".
        if (score>90){
            messageView.setText("Excelent");
            messageView.setTextColor(Color.parseColor ("#7cc623"));
        }else if(score>80){
            messageView.setText("Awesome");
            messageView.setTextColor(Color.parseColor ("#7cc623"));
        }else if(score>70){
            messageView.setText("Well done");
            messageView.setTextColor(Color.parseColor ("#7cc623"));
        }else if(score>60){
            messageView.setText("Great");
            messageView.setTextColor(Color.parseColor ("#7cc623"));
        }else if(score>50){
            messageView.setText("Good Work");
            messageView.setTextColor(Color.parseColor ("#7cc623"));
        }else if(score>40){
            messageView.setText("Nice");
            messageView.setTextColor(Color.parseColor ("#7cc623"));
        }else{
            // Scores of 40 or below, that is 8 or fewer correct, fall through to the orange
            // study-again message.
            messageView.setText("Belajar lagi!");
            messageView.setTextColor(Color.parseColor ("#ff9900"));
        }

        // The banner is built in code and added at full width; any failure here leaves the result
        // text shown without an ad.
        try {
            LinearLayout adContainer = findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            // The ad unit id is stored AES-encrypted; the key is the SHA-256 hash of the banner id resource
            String bannerId = getString(R.string.banner_id);
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] keyBytes = bannerId.getBytes("UTF-8");
            digest.update(keyBytes, 0, keyBytes.length);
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

}
