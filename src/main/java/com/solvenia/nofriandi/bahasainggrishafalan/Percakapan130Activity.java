package com.solvenia.nofriandi.bahasainggrishafalan;

import android.os.Bundle;
import android.webkit.WebView;
import android.util.Base64;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import androidx.appcompat.app.AppCompatActivity;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.lesson.AdRequestFactory;
import app.lesson.Percakapan130Callback;
import app.lesson.WebViewLoader;

/**
 * Conversation page 130. The lesson text is not in the project, so the page shows the title and subtitle that its
 * menu row gives.
 */
public class Percakapan130Activity extends AppCompatActivity {
    public InterstitialAd interstitialAd;

    @Override
    public void onBackPressed() {
        AppHelper.handleBack();
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            // The listener closes this screen once the ad is closed.
            interstitialAd.setAdListener(new Percakapan130Callback(this));
        } else {
            loadInterstitialAd();
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grammar01);

        // Created before the try, so onBackPressed never finds it null.
        interstitialAd = new InterstitialAd(this);
        try {
            // The ad unit id is stored encrypted, keyed by the SHA-256 of banner_id.
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            byte[] key = sha.digest(getString(R.string.banner_id).getBytes("UTF-8"));
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
            interstitialAd.setAdUnitId(new String(cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/", Base64.DEFAULT))));
            loadInterstitialAd();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            LinearLayout layout = (LinearLayout) findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            // The ad unit id is stored encrypted, keyed by the SHA-256 of banner_id.
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            byte[] key = sha.digest(getString(R.string.banner_id).getBytes("UTF-8"));
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
            adView.setAdUnitId(new String(cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT))));
            adView.loadAd(new AdRequest.Builder().build());
            layout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }

        final String page = "<html>\n<body><p align=\"center\"><strong>Buying a plane ticket.</strong></p>\n<p align=\"center\">Membeli tiket pesawat terbang</p>\n</body>\n</html>\n";
        WebView webView = (WebView) findViewById(R.id.webView1);
        WebViewLoader.loadEncodedData(page, StandardCharsets.UTF_8, 0, webView, "text/html; charset=utf-8", "base64");
    }

    // Asks for another interstitial.
    public void loadInterstitialAd() {
        interstitialAd.loadAd(AdRequestFactory.create());
    }
}
