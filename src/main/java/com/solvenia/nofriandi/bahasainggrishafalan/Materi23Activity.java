/*
 * Shows a grammar lesson on "was" and "were" in a WebView, together with a banner ad and an
 * interstitial ad that can appear when the user leaves. onCreate first builds the interstitial,
 * decrypts its ad unit id and requests an ad. It then decrypts a second id for a banner AdView
 * placed in the R.id.adView container, and finally loads the inline lesson HTML. The
 * interstitialAds field is shared by onCreate, onBackPressed and loadAdRequest, so onCreate must
 * run before the other two. Each ad block sits in its own try, so a failure in one leaves the
 * other ad and the lesson untouched.
 */
package com.solvenia.nofriandi.bahasainggrishafalan;

import android.graphics.Color;
import android.os.Build;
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

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.lesson.Materi23BackHandler;
import app.lesson.WebViewLoader;
import app.lesson.AdRequestFactory;

public class Materi23Activity extends AppCompatActivity {

    /**
     * Assigned only in onCreate; onBackPressed and loadAdRequest dereference it without a null
     * check, so they throw NullPointerException if called before onCreate.
     */
    public InterstitialAd interstitialAds;

    /**
     * When isLoaded() is true, the activity is not finished here; the handler passed to setAdListener() takes over.
     * Otherwise a new request is issued and the activity finishes at once.
     */
    @Override
    public void onBackPressed() {
        AppHelper.handleBack();
        // isLoaded() can only be true after a request finished, and requests come only from
        // onCreate or an earlier back press that found no ad ready.
        if (interstitialAds.isLoaded()) {
            interstitialAds.show();
            interstitialAds.setAdListener(new Materi23BackHandler(this));
        } else {
            // The id stays null when decryption in onCreate threw before setAdUnitId, and then no
            // request is made; finish() runs in both cases.
            if (interstitialAds.getAdUnitId() != null) {
                loadAdRequest();
            }
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout must supply both R.id.adView and R.id.webView1, which are looked up below.
        setContentView(R.layout.activity_grammar01);

        // The long toast runs while the ads and the lesson load and is never cancelled.
        Toast.makeText(Materi23Activity.this, "Please wait...", Toast.LENGTH_LONG).show();

        interstitialAds = new InterstitialAd(this);
        // The ad unit id is stored AES-encrypted; the key is the SHA-256 of banner_id.
        try {
            String namao = "SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/";
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // SHA-256 always yields 32 bytes, so the SecretKeySpec is an AES-256 key; any change
            // to the banner_id string gives a different key, and doFinal then fails or returns
            // different bytes.
            byte[] keyk = digest.digest(getString(R.string.banner_id).getBytes("UTF-8"));
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyk, "AES");
            // "AES" alone leaves mode and padding to the provider default, which must match how
            // the ciphertext was produced for doFinal to succeed.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            // Base64 text is decoded to bytes before decryption; malformed input or bad padding
            // throws and is caught below.
            byte[] cipherText = cipher.doFinal(Base64.decode(namao, Base64.DEFAULT));
            // new String(byte[]) decodes with the platform default charset, not the UTF-8 used for
            // the key.
            String esk = new String(cipherText);

            // If any step above throws, setAdUnitId() and the first request are skipped. The exception is
            // only logged, and the screen still loads.
            interstitialAds.setAdUnitId(esk);
            Materi23Activity.this.loadAdRequest();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The same key derivation is repeated with a different ciphertext to get the banner's unit
        // id; if this block fails, no banner is added, but the lesson still loads.
        try {
            LinearLayout layout = findViewById(R.id.adView);
            AdView adview = new AdView(this);
            adview.setAdSize(AdSize.BANNER);
            String namao = "SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO";
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] keyk = digest.digest(getString(R.string.banner_id).getBytes("UTF-8"));
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyk, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            byte[] cipherText = cipher.doFinal(Base64.decode(namao, Base64.DEFAULT));
            String esk = new String(cipherText);
            adview.setAdUnitId(esk);
            // The banner builds a plain request here, while the interstitial gets its request from
            // AdRequestFactory.
            AdRequest request = new AdRequest.Builder().build();
            adview.loadAd(request);

            // The banner fills the container's width and its height wraps the ad.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layout.addView(adview, params);
        } catch (Exception e) {
            e.printStackTrace();
        }

        WebView wv1;
        wv1 = findViewById(R.id.webView1);
        String mimeType = "text/html; charset=utf-8";
        String encoding = "base64";
        // Lesson text is inline HTML with justified text, an 18px line height and fixed pixel font
        // sizes; quotes and spaces are written as HTML entities.
        String linkTmp = "<html>\n<head></head>\n<body style=\"text-align:justify;line-height:18px;\">\n<p style=\"margin-left:0cm; margin-right:0cm\"><span style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;sans-serif&quot;\"><strong><span style=\"font-size:16px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Was and Were </span></span></strong></span></span></p>\n\n<p style=\"margin-left:0cm; margin-right:0cm\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Pada materi sebelumnya telah dibahas mengenai simple past tense dalam bentuk&nbsp;&nbsp;verbal sentence&nbsp; sekarang kita akan membahas&nbsp; simple past tense yang memakai &quot;was dan were&quot; atau dengan kata lain dalam bentuk nominal sentence. Jika dalam simple present tense kita mengenal adanya&nbsp;&nbsp;is, am, are&nbsp; maka dalam simple past tense kita mengenal adanya &quot;was dan were&quot;. Saya yakin semua sudah pada mengetahui bahwa dalam simple past tense kita menggunakan verb bentuk ke 2, dan bentuk kedua dari is, am, are adalah was dan were.<br />\n<br />\nis, am&nbsp; --------------- was<br />\nare&nbsp;&nbsp;&nbsp;&nbsp; ---------------- were<br />\nContoh:<br />\n<strong>Simple present tense&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; simple past tense</strong><br />\nI am a student.&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; I was a student.<br />\nShe is clever.&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; She was clever.<br />\nToni is in the bedroom.&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; Toni was in the bedroom 2 hours ago.<br />\n<br />\nPerhatikan contoh di atas, jika kita mengatakan &quot;I am a student&quot; berarti sekarang ini si subjek memang seorang pelajar, jika kalimat &quot;I was a student&quot; berarti sekarang si subjek bukan seorang pelajar lagi dengan kata lain si subjek mengatakan bahwa pada masa lampau ia adalah seorang pelajar.<br />\n&quot;Toni is in the bedroom&quot; berarti sekarang ini memang Toni sedang berada di kamar. &quot;Toni was in the bedroom 2 hours ago&quot; berarti dua jam yang lalu Toni ada di kamar sekarang dan sekarang tidak lagi.<br />\n<br />\nI ------ was<br />\nyou/we/they ----------------- were<br />\nshe/he/it -----------------------was<br />\nToni -------------------------- was<br />\nShinta ------------------------ was<br />\nToni and Shinta ------------------ were<br />\nThe boy ------------------------ was<br />\nThe boys ------------------------were<br />\nThe student --------------------- was<br />\nThe students ---------------------- were<br />\nContoh kalimat</span></span></span></span></p>\n\n<p style=\"margin-left:0cm; margin-right:0cm\"><br />\n<span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span  style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;serif&quot;\"><strong>Positif</strong><br />\nI was a doctor in 1995.<br />\nShe was sick yesterday.<br />\nThey were late.<br />\nToni was happy.<br />\nToni and Shinta were happy.</span></span></span></span></p>\n\n<p style=\"margin-left:0cm; margin-right:0cm\"><br />\n<span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span  style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;serif&quot;\"><strong>Negatif</strong><br />\nI was not a doctor in 1995.<br />\nShe was not sick yesterday.<br />\nThey were not late.<br />\nToni was not happy.<br />\nToni and shinta were not happy.</span></span></span></span></p>\n\n<p style=\"margin-left:0cm; margin-right:0cm\"><br />\n<span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span  style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;serif&quot;\"><strong>Pertanyaan</strong><br />\nWere you a doctor in 1995? Yes, I was/No, I was not<br />\nWas she sick yesterday? Yes, She was/ No, she was not<br />\nWere they late? Yes, They were/ No, they were not.<br />\nWas Toni happy? Yes, he was/ No, he was not<br />\nWere Toni and Shinta happy? Yes, they were/ No, they were not<br />\nWhere were you yesterday? I was at home.<br />\nWhat was she 2 years ago? She was a doctor.</span></span></span></span></p>\n\n<p style=\"margin-left:0cm; margin-right:0cm\">&nbsp;</p>\n\n</body>\n</html>\n\n  ";
        // On KitKat and later, the HTML, the UTF-8 charset and the "base64" encoding label go to
        // WebViewLoader; older versions use the WebView call directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebViewLoader.loadEncodedData(linkTmp, StandardCharsets.UTF_8, 0, wv1, mimeType, encoding);
        } else {
            // Here the third argument is "UTF-8" rather than "base64", so the raw HTML string is
            // passed as is.
            wv1.loadData(linkTmp, mimeType, "UTF-8");
        }
        // A software layer is set before the background is made transparent, so the layout behind
        // the WebView shows through the page.
        wv1.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        wv1.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * This is called both from onCreate and before finish() in onBackPressed, so each call sends a
     * fresh request to the same InterstitialAd instance.
     */
    public void loadAdRequest() {
        // The interstitial's request comes from the factory, unlike the banner's, which uses a
        // plain builder.
        AdRequest request = AdRequestFactory.create();
        interstitialAds.loadAd(request);
    }
}
