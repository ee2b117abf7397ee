/*
 * Shows a grammar lesson from a bundled asset page in a WebView, together with a banner ad and an
 * interstitial shown on leaving. onCreate builds the interstitial, decrypts its ad unit id with an
 * AES key hashed from banner_id and requests an ad. It then decrypts a second id for a banner
 * placed in R.id.adView. onBackPressed shows a ready interstitial and hands control to a
 * Materi26ExitHandler listener; otherwise it re-requests and finishes. interstitialAds is shared
 * by all three methods, so onCreate must run first.
 */
package com.solvenia.nofriandi.bahasainggrishafalan;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import androidx.appcompat.app.AppCompatActivity;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.lesson.Materi26ExitHandler;
import app.lesson.AdRequestFactory;

public class Materi26Activity extends AppCompatActivity {
    /**
     * Assigned only in onCreate; back presses and loadAdRequest before that would throw
     * NullPointerException.
     */
    public InterstitialAd interstitialAds;

    @Override
    public void onBackPressed() {
        AppHelper.handleBack();
        if (interstitialAds.isLoaded()) {
            interstitialAds.show();
            interstitialAds.setAdListener(new Materi26ExitHandler(this));
        } else {
            // The id is null only if decryption in onCreate threw before setAdUnitId; then no
            // request is made, and the activity still finishes.
            if (interstitialAds.getAdUnitId() != null) {
                loadAdRequest();
            }
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grammar01);

        Toast.makeText(Materi26Activity.this, "Please wait...", Toast.LENGTH_LONG).show();

        interstitialAds = new InterstitialAd(this);
        // The ad unit id is stored AES-encrypted; the key is the SHA-256 of banner_id.
        try {
            String namao = "SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/";
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] keyk = digest.digest(getString(R.string.banner_id).getBytes("UTF-8"));
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyk, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            byte[] cipherText = cipher.doFinal(Base64.decode(namao, Base64.DEFAULT));
            String esk = new String(cipherText);

            interstitialAds.setAdUnitId(esk);
            Materi26Activity.this.loadAdRequest();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            LinearLayout layout = findViewById(R.id.adView);
            AdView adview = new AdView(this);
            adview.setAdSize(AdSize.BANNER);
            // Different ciphertext from the interstitial's, decrypted with the same
            // banner_id-derived key; if this block fails, only the banner is missing.
            String namao = "SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO";
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] keyk = digest.digest(getString(R.string.banner_id).getBytes("UTF-8"));
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyk, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            byte[] cipherText = cipher.doFinal(Base64.decode(namao, Base64.DEFAULT));
            String esk = new String(cipherText);
            adview.setAdUnitId(esk);
            AdRequest request = new AdRequest.Builder().build();
            adview.loadAd(request);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layout.addView(adview, params);
        } catch (Exception e) {
            e.printStackTrace();
        }

        WebView wv1;
        wv1 = findViewById(R.id.webView1);
        // The lesson page is loaded from the app's assets folder.
        wv1.loadUrl("file:///android_asset/grammar29.html");
        // A software layer plus a transparent background lets the layout behind the page show
        // through.
        wv1.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        wv1.setBackgroundColor(Color.TRANSPARENT);
    }

    public void loadAdRequest() {
        // Each call sends a fresh request to the single InterstitialAd created in onCreate.
        AdRequest request = AdRequestFactory.create();
        interstitialAds.loadAd(request);
    }
}
