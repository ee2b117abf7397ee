/*
 * Shows one grammar lesson, on exclamatory sentences with Indonesian translations, as inline HTML
 * in a WebView, and places two ads around it. onCreate decrypts an interstitial ad unit id and a
 * banner ad unit id with the same derived key, starts loading the interstitial through
 * loadAdRequest, and adds the banner below the page. The interstitial field is shared with
 * onBackPressed, which either shows the loaded ad or requests another one and closes the screen.
 * onCreate must run before onBackPressed, because onCreate is where the field is created.
 */
package com.solvenia.nofriandi.bahasainggrishafalan;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import androidx.appcompat.app.AppCompatActivity;

import app.lesson.AdRequestFactory;
import app.lesson.Tenses22Callback;
import app.lesson.WebViewLoader;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Tenses22Activity extends AppCompatActivity {
    /**
     * Created in onCreate before any decryption, so it is non-null once onCreate has run, even if
     * its ad unit id could not be set.
     */
    public InterstitialAd interstitialAd;
    @Override
    public void onBackPressed () {
        // AppHelper.handleBack() runs on every back press, whether or not an ad is shown.
        AppHelper.handleBack();
        // When an ad is ready the screen stays open: finish is not called in this branch, and the
        // Tenses22Callback listener is attached right after show.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();

            interstitialAd.setAdListener(new Tenses22Callback(this));

    } else {
            // The ad unit id stays null when decryption in onCreate failed, and that case skips
            // the new request before the screen closes.
            if (interstitialAd.getAdUnitId() != null) {
                loadAdRequest();
            }
            finish();
    }
}
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grammar01);

        interstitialAd = new InterstitialAd(Tenses22Activity.this);
        try {
            // The ad unit id is stored AES-encrypted with a key derived from the SHA-256 of banner_id.
            String t1 = getString(R.string.banner_id);
            // Hashing the string gives a 32-byte digest, which becomes a 256-bit AES key.
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(t1.getBytes("UTF-8"));
            SecretKeySpec spec = new SecretKeySpec(hash, "AES");
            // Asking for plain "AES" leaves the cipher mode and padding to the provider's default.
            javax.crypto.Cipher c = Cipher.getInstance("AES");
            c.init(Cipher.DECRYPT_MODE, spec);
            // The 64-character Base64 text decodes to 48 bytes, which is three 16-byte AES blocks.
            byte[] decodedValue = Base64.decode("SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/", Base64.DEFAULT);
            byte[] decryptedByteValue = c.doFinal(decodedValue);

            // new String decodes with the platform default charset. loadAdRequest runs only if
            // every step above succeeds. An exception from hashing, key setup, Base64 or padding
            // goes to the catch, and the interstitial is left without a unit id.
            interstitialAd.setAdUnitId(new String(decryptedByteValue));
            loadAdRequest();
        } catch (Exception e) {
            e.printStackTrace();
        }
        WebView displayWebView = findViewById(R.id.webView1);

        String tenses1 = "<html>\n" +
                "<head></head>\n" +
                "<body style=\"text-align:justify;\">\n" +
                "\n" +
                "\n" +
                "<p style=\"text-align:justify\"><span style=\"color:#27ae60\"><strong><span style=\"font-size:18px\">Exclamatory Sentence</span></strong></span></p>\n" +
                "\n" +
                "<p style=\"margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><em>Exclamatory sentence</em> atau kalimat seruan merupakan tipe kalimat dalam bahasa inggris&nbsp;yang menyatakan perasaan yang kuat (<em>strong feeling</em>) melalui seruan. Kalimat ini digunakan untuk mengungkapkan perasaan seseorang tentang sesuatu secara spontan, perasaan bahagia, sedih, heran, dan sebagainya. Pada bagian akhir exclamatory sentence ini selalu diakhiri dengan tanda baca &lsquo;!&rsquo; (<em>exclamation mark</em>/ tanda seru).</span></p>\n" +
                "\n" +
                "<p style=\"margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><strong>Contoh Exclamatory Sentence</strong></span></p>\n" +
                "\n" +
                "<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">Berikut beberapa contoh<em> exclamatory sentence</em> yang kerap digunakan dalam kehidupan sehari-hari.</span></p>\n" +
                "\n" +
                "<ul>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><em>What a lovely eyes!</em><br />\n" +
                "\t(Alangkah indah matanya!)</span><br />\n" +
                "\t&nbsp;</li>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><em>What a very beautiful place!</em><br />\n" +
                "\t(Tempat yang sangat indah!)</span><br />\n" +
                "\t&nbsp;</li>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><em>Hey! Your mom comes!</em><br />\n" +
                "\t(Hei! Ibu Anda telah tiba!)</span><br />\n" +
                "\t&nbsp;</li>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><em>How lucky she is!</em><br />\n" +
                "\t(Betapa beruntungnya dia!)</span><br />\n" +
                "\t&nbsp;</li>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><em>It is a wonderful day!</em><br />\n" +
                "\t(Ini hari yang cerah!)</span><br />\n" +
                "\t&nbsp;</li>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><em>Oh, no! I did many mistakes last day!</em><br />\n" +
                "\t(Oh, tidak! Saya membuat banyak kesalahan kemarin!)</span><br />\n" +
                "\t&nbsp;</li>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><em>Watch out, Jeny!</em><br />\n" +
                "\t(Awas, Jeny!)</span><br />\n" +
                "\t&nbsp;</li>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><em>Don&rsquo;t close the window!</em><br />\n" +
                "\t(Jangan tutup jendela itu!)</span></li>\n" +
                "</ul>\n" +
                "\n" +
                "<p>&nbsp;</p>\n" +
                "\n" +
                "\n" +
                "   \n" +
                "</body>\n" +
                "</html>\n" +
                "\n" +
                "  ";
        // On API 19 and later the page goes through WebViewLoader with base64 transfer encoding.
        // Earlier versions use loadDataWithBaseURL with a null base URL, so the HTML gets no
        // origin for resolving relative links.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebViewLoader.loadEncodedData(tenses1,StandardCharsets.UTF_8,0,displayWebView,"text/html; charset=utf-8","base64");
        }
        else
        {
            displayWebView.loadDataWithBaseURL(null, tenses1,"text/html; charset=utf-8","UTF-8", null);
        }
        // Software rendering plus a transparent background means the WebView paints no background
        // of its own behind the lesson text.
        displayWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        displayWebView.setBackgroundColor(Color.TRANSPARENT);
        try {
            LinearLayout layout =  findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            // This repeats the interstitial's key derivation, but a different ciphertext yields
            // the banner's unit id.
            String t1 = getString(R.string.banner_id);
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(t1.getBytes("UTF-8"));
            SecretKeySpec spec = new SecretKeySpec(hash, "AES");
            javax.crypto.Cipher c = Cipher.getInstance("AES");
            c.init(Cipher.DECRYPT_MODE, spec);
            byte[] decodedValue = Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT);
            byte[] decryptedByteValue = c.doFinal(decodedValue);

            adView.setAdUnitId(new String(decryptedByteValue));
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest request = builder.build();
            adView.loadAd(request);
            // addView is the last step in the try, so the banner is attached only if every earlier
            // step succeeded; otherwise the container stays empty. The banner fills the width and
            // wraps its height.
            layout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Requires interstitialAd to already have its ad unit id. It is called from onCreate after
     * decryption succeeds, and from onBackPressed when no ad was loaded and the id is non-null.
     */
    public void loadAdRequest() {
        AdRequest adRequest = AdRequestFactory.create();
        interstitialAd.loadAd(adRequest);

    }
}
