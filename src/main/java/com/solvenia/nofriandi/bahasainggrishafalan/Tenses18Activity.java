/*
 * Shows one lesson page, a question-tag lesson written as embedded HTML, inside a WebView, with a
 * banner ad under it and an interstitial ad offered when the user presses back. onCreate builds
 * everything in order: a wait toast, the interstitial whose ad unit id is decrypted and then
 * loaded, the home button, the WebView content, and finally the banner with its own decrypted id.
 * Both ad unit ids use the same AES key, derived by hashing the banner_id string resource with
 * SHA-256. The interstitial field is the only state shared between onCreate, onBackPressed and
 * loadInterstitial.
 */
package com.solvenia.nofriandi.bahasainggrishafalan;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.lesson.AdRequestFactory;
import app.lesson.Tenses18AdListener;
import app.lesson.WebViewLoader;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import androidx.appcompat.app.AppCompatActivity;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Lesson screen whose back button either shows a ready interstitial or closes the screen, and
 * whose home button opens Exercise18Activity.
 */
public class Tenses18Activity extends AppCompatActivity {

    /**
     * Created unconditionally in onCreate before any decryption, so onBackPressed can use it even
     * if the ad unit id was never set; it is public so code outside this class can reach it.
     */
    public InterstitialAd interstitial;

    @Override
    public void onBackPressed(){
        // Runs on every back press before the ad decision; super.onBackPressed is never called, so
        // the screen closes only through the finish calls in this class or in code given this
        // activity.
        AppHelper.handleBack();
        // A loaded interstitial is shown instead of closing, so the activity stays open while the
        // ad is on screen.
        if (interstitial.isLoaded()) {
            interstitial.show();
            // The listener is attached after show and receives this activity; whatever happens
            // once the ad closes is left to Tenses18AdListener.
            interstitial.setAdListener(new Tenses18AdListener(this));
        } else {
            // Only asks for a new ad when an ad unit id is present, which it is not if decryption
            // failed in onCreate.
            if (interstitial.getAdUnitId() != null) {
                loadInterstitial();
            }
            // Closes the screen at once when no ad is ready, even though a load may just have been
            // started.
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the activity_tenses01 layout, which must contain the home, webView1 and adView
        // ids; a missing home or webView1 view makes the later calls on it throw.
        setContentView(R.layout.activity_tenses01);

        // Loading toast
        Toast.makeText(this, "Please wait...", Toast.LENGTH_LONG).show();

        // Interstitial Ad; the ad unit id is AES-decrypted with a key derived from banner_id
        interstitial = new InterstitialAd(this);
        // Any failure in this block (missing algorithm, wrong key, bad padding or Base64) is only
        // printed, leaving the interstitial without an ad unit id and never loaded.
        try {
            String b = getString(R.string.banner_id);
            // SHA-256 of the resource string's UTF-8 bytes always gives 32 bytes, so the key is
            // AES-256 whatever the string's length.
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            // Feeds every byte of the encoded string to the digest: offset 0 and the full array
            // length.
            md.update(b.getBytes("UTF-8"), 0, b.getBytes("UTF-8").length);
            byte[] key = md.digest();
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            // The bare "AES" transformation leaves mode and padding to the provider's default, so
            // the stored ciphertext only decrypts if it was produced with that same default.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            // The Base64 text is decoded to raw bytes first and then decrypted in one doFinal
            // call; changing the banner_id resource changes the key and makes this call fail.
            byte[] secret = cipher.doFinal(Base64.decode("SD7czuXmxKywnn+dfHOb+pi4FyAf71H4et5TAfWYDdl7IJDgNL3h+bnzL/ds57a/", Base64.DEFAULT));
            // Decrypted bytes are turned into a string with the platform default charset and used
            // directly as the interstitial's ad unit id.
            interstitial.setAdUnitId(new String(secret));
            // The first interstitial load happens here, so an ad can already be ready by the time
            // the user presses back.
            loadInterstitial();
        } catch (Exception e) {
            // Printing the stack trace is the only reaction; the rest of onCreate still runs.
            e.printStackTrace();
        }

        // Home
        ImageView home = findViewById(R.id.home);
        // Home does not return to a previous screen; it starts the exercise activity for this
        // lesson and closes this one.
        home.setOnClickListener(new View.OnClickListener(){
            public void onClick(View view){
                Intent mainIntent = new Intent(Tenses18Activity.this, Exercise18Activity.class);
                Tenses18Activity.this.startActivity(mainIntent);
                // Finishing here removes this lesson from the back stack, so backing out of the
                // exercise does not return to it.
                finish();
            }
        });

        // WebView
        final WebView myWebView = findViewById(R.id.webView1);
        // API 19 and up go through WebViewLoader with the text encoded as UTF-8 and the "base64"
        // encoding named; older versions use the raw-text path below. Both branches hold the same
        // HTML, so a change to the lesson must be made in both strings.
        if (Build.VERSION.SDK_INT >= 19) {
            // Arguments are the HTML, its charset, a flag value of 0, the target view, the MIME
            // type with charset and the encoding name.
            WebViewLoader.loadEncodedData("<html>\n<head></head>\n<body style=\"text-align:justify;\">\n <p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><strong><span style=\"color:#27ae60\"><span style=\"font-size:18px\">Question tag</span></span></strong></p>\n\n<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">Question tag adalah bentuk sebuah pertanyaan yang dibuat dalam satu kalimat untuk sebuah pengesan. Kadang-kadang pertanyaan jenis ini tidak membutuhkan jawaban apapun kecuali hanya untuk penegas sipembicara kepada yang diajak bicara. Dalam bahasa Indonesia question tag adalah &ldquo;<strong>Bukan?</strong>&rdquo;.</span></p>\n\n<p style=\"text-align:justify\"><span style=\"font-size:15px\">Perhatikan contoh berikut:</span></p>\n\n<p style=\"margin-left:40px; text-align:justify\"><span style=\"font-size:15px\">1. Dia cantik bukan?<br />\n2. Dia pintar bukan? </span></p>\n\n<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">Berikut ini adalah ketentuan-ketentuan yang harus diketahui dalam membuat question Tag.</span></p>\n\n<p style=\"text-align:justify\">&nbsp;</p>\n\n<ul>\n\t<li style=\"text-align:justify\"><span style=\"font-size:15px\">Jika pernyataanny positif maka question tagnya harus berbentuk negatif atau sebaliknya. </span></li>\n</ul>\n\n<p style=\"margin-left:40px; text-align:justify\"><span style=\"font-size:15px\"><span style=\"color:#27ae60\"><strong>Contoh:</strong></span></span></p>\n\n<p style=\"margin-left:40px; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">Ahsan <strong>is</strong> a student, <strong>isn&rsquo;t he</strong>?<br />\nAhsan adalah seorang siswa bukan?</span></p>\n\n<p style=\"margin-left:40px; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">Fatimah <strong>is</strong> doctor, <strong>isn&rsquo;t she</strong>?<br />\nFatimah adalah seorang dokter bukan?</span></p>\n\n<p style=\"margin-left:40px; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">Ahsan <strong>is not</strong> a doctor, <strong>is he</strong>?<br />\nAhsan bukan seorang dokter bukan?</span></p>\n\n<p style=\"margin-left:40px; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">Susi <strong>isn&rsquo;t </strong>a student, <strong>is he</strong>?<br />\nSusi bukan seorang siswa bukan?</span></p>\n\n<p style=\"text-align:justify\">&nbsp;</p>\n\n<ul>\n\t<li style=\"text-align:justify\"><span style=\"font-size:15px\">Jika dalam pernyataannya ada kata kerja, maka question tagnya memakai <strong>don&rsquo;t</strong> atau <strong>doesn&rsquo;t </strong>jika berbentuk present. Dan <strong>didn&rsquo;t </strong>jika berbentuk Past tense.<br />\n\t<span style=\"color:#27ae60\"><strong>Contoh:</strong></span></span></li>\n</ul>\n\n<p style=\"margin-left:40px; text-align:justify\"><span style=\"font-size:15px\">They study English every day, <strong>don&rsquo;t they?</strong><br />\nMereka belajar bahasa inggris setiap hari bukan?</span></p>\n\n<p style=\"text-align:justify\">&nbsp;</p>\n\n<ul>\n\t<li style=\"text-align:justify\"><span style=\"font-size:15px\">Jika dalam pernyatannya ada kata bantu (modal auxiliaries) seperti will, can, is, are, am, maka kata bantu tersebut yang dipakai di question tagnya.</span></li>\n</ul>\n\n<p style=\"margin-left:40px; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><span style=\"color:#27ae60\"><strong>Contoh:</strong></span></span></p>\n\n<p style=\"margin-left:40px; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">You are not a nurse, are you?<br />\nKamu bukan seorang perawat bukan?</span></p>\n\n<p style=\"margin-left:40px; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">He will become a policeman, won&rsquo;t he?<br />\nDia akan menjadi seorang polisi bukan?</span></p>\n\n<p style=\"margin-left:40px; text-align:justify\"><span style=\"font-size:15px\">He won&rsquo;t become a policeman, will he?<br />\nDia tidak akan menjadi seorang polisi bukan?</span></p>\n\n<ul>\n\t<li style=\"text-align:justify\"><span style=\"font-size:15px\">Pernyataan yang berisi kata neither,&nbsp; none, no one, no body, nothing, never, seldom, dianggap sebagai pernyataan negatif. Maka question tagnya harus berbentuk positif</span></li>\n</ul>\n\n<p style=\"margin-left:40px; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><span style=\"color:#27ae60\"><strong>Contoh:</strong></span></span></p>\n\n<p style=\"margin-left:40px; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">Nobody of them cared, did they?<br />\nTidak ada seorangpun dari mereka peduli bukan?</span></p>\n\n<ul>\n\t<li style=\"text-align:justify\"><span style=\"font-size:15px\">Jika pernyataan positifnya <strong>I am</strong>, maka question tagnya adalah <strong>aren&rsquo;t I </strong>bukan <span style=\"color:red\">am not I. </span>untuk pernyataan negatif <strong>I am not</strong> maka question tagnya adalah <strong>am I</strong></span></li>\n</ul>\n\n<p style=\"margin-left:40px; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><span style=\"color:#27ae60\"><strong>Contoh:</strong></span></span></p>\n\n<p style=\"margin-left:40px; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">I am smart, aren&rsquo;t I?<br />\nSaya pintar bukan?</span></p>\n\n<p style=\"margin-left:40px; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">I am not stupid, am I?<br />\nSaya tidak bodoh bukan?</span></p>\n\n\n</body>\n</html>\n\n  ",
                    StandardCharsets.UTF_8, 0, myWebView, "text/html; charset=utf-8", "base64");
        } else {
            // loadDataWithBaseURL takes the HTML as plain text, so characters such as '#' in the
            // inline colour styles need no escaping; the null base URL gives relative URLs nothing
            // to resolve against.
            myWebView.loadDataWithBaseURL(null, "<html>\n<head></head>\n<body style=\"text-align:justify;\">\n <p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><strong><span style=\"color:#27ae60\"><span style=\"font-size:18px\">Question tag</span></span></strong></p>\n\n<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">Question tag adalah bentuk sebuah pertanyaan yang dibuat dalam satu kalimat untuk sebuah pengesan. Kadang-kadang pertanyaan jenis ini tidak membutuhkan jawaban apapun kecuali hanya untuk penegas sipembicara kepada yang diajak bicara. Dalam bahasa Indonesia question tag adalah &ldquo;<strong>Bukan?</strong>&rdquo;.</span></p>\n\n<p style=\"text-align:justify\"><span style=\"font-size:15px\">Perhatikan contoh berikut:</span></p>\n\n<p style=\"margin-left:40px; text-align:justify\"><span style=\"font-size:15px\">1. Dia cantik bukan?<br />\n2. Dia pintar bukan? </span></p>\n\n<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">Berikut ini adalah ketentuan-ketentuan yang harus diketahui dalam membuat question Tag.</span></p>\n\n<p style=\"text-align:justify\">&nbsp;</p>\n\n<ul>\n\t<li style=\"text-align:justify\"><span style=\"font-size:15px\">Jika pernyataanny positif maka question tagnya harus berbentuk negatif atau sebaliknya. </span></li>\n</ul>\n\n<p style=\"margin-left:40px; text-align:justify\"><span style=\"font-size:15px\"><span style=\"color:#27ae60\"><strong>Contoh:</strong></span></span></p>\n\n<p style=\"margin-left:40px; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">Ahsan <strong>is</strong> a student, <strong>isn&rsquo;t he</strong>?<br />\nAhsan adalah seorang siswa bukan?</span></p>\n\n<p style=\"margin-left:40px; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">Fatimah <strong>is</strong> doctor, <strong>isn&rsquo;t she</strong>?<br />\nFatimah adalah seorang dokter bukan?</span></p>\n\n<p style=\"margin-left:40px; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">Ahsan <strong>is not</strong> a doctor, <strong>is he</strong>?<br />\nAhsan bukan seorang dokter bukan?</span></p>\n\n<p style=\"margin-left:40px; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">Susi <strong>isn&rsquo;t </strong>a student, <strong>is he</strong>?<br />\nSusi bukan seorang siswa bukan?</span></p>\n\n<p style=\"text-align:justify\">&nbsp;</p>\n\n<ul>\n\t<li style=\"text-align:justify\"><span style=\"font-size:15px\">Jika dalam pernyataannya ada kata kerja, maka question tagnya memakai <strong>don&rsquo;t</strong> atau <strong>doesn&rsquo;t </strong>jika berbentuk present. Dan <strong>didn&rsquo;t </strong>jika berbentuk Past tense.<br />\n\t<span style=\"color:#27ae60\"><strong>Contoh:</strong></span></span></li>\n</ul>\n\n<p style=\"margin-left:40px; text-align:justify\"><span style=\"font-size:15px\">They study English every day, <strong>don&rsquo;t they?</strong><br />\nMereka belajar bahasa inggris setiap hari bukan?</span></p>\n\n<p style=\"text-align:justify\">&nbsp;</p>\n\n<ul>\n\t<li style=\"text-align:justify\"><span style=\"font-size:15px\">Jika dalam pernyatannya ada kata bantu (modal auxiliaries) seperti will, can, is, are, am, maka kata bantu tersebut yang dipakai di question tagnya.</span></li>\n</ul>\n\n<p style=\"margin-left:40px; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><span style=\"color:#27ae60\"><strong>Contoh:</strong></span></span></p>\n\n<p style=\"margin-left:40px; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">You are not a nurse, are you?<br />\nKamu bukan seorang perawat bukan?</span></p>\n\n<p style=\"margin-left:40px; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">He will become a policeman, won&rsquo;t he?<br />\nDia akan menjadi seorang polisi bukan?</span></p>\n\n<p style=\"margin-left:40px; text-align:justify\"><span style=\"font-size:15px\">He won&rsquo;t become a policeman, will he?<br />\nDia tidak akan menjadi seorang polisi bukan?</span></p>\n\n<ul>\n\t<li style=\"text-align:justify\"><span style=\"font-size:15px\">Pernyataan yang berisi kata neither,&nbsp; none, no one, no body, nothing, never, seldom, dianggap sebagai pernyataan negatif. Maka question tagnya harus berbentuk positif</span></li>\n</ul>\n\n<p style=\"margin-left:40px; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><span style=\"color:#27ae60\"><strong>Contoh:</strong></span></span></p>\n\n<p style=\"margin-left:40px; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">Nobody of them cared, did they?<br />\nTidak ada seorangpun dari mereka peduli bukan?</span></p>\n\n<ul>\n\t<li style=\"text-align:justify\"><span style=\"font-size:15px\">Jika pernyataan positifnya <strong>I am</strong>, maka question tagnya adalah <strong>aren&rsquo;t I </strong>bukan <span style=\"color:red\">am not I. </span>untuk pernyataan negatif <strong>I am not</strong> maka question tagnya adalah <strong>am I</strong></span></li>\n</ul>\n\n<p style=\"margin-left:40px; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><span style=\"color:#27ae60\"><strong>Contoh:</strong></span></span></p>\n\n<p style=\"margin-left:40px; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">I am smart, aren&rsquo;t I?<br />\nSaya pintar bukan?</span></p>\n\n<p style=\"margin-left:40px; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">I am not stupid, am I?<br />\nSaya tidak bodoh bukan?</span></p>\n\n\n</body>\n</html>\n\n  ",
                    "text/html; charset=utf-8", "UTF-8", null);
        }
        // Software rendering goes together with the transparent background set next, letting the
        // layout behind the WebView show through the page.
        myWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Set after loading started; it only affects how the view is drawn.
        myWebView.setBackgroundColor(Color.TRANSPARENT);

        // AdView
        try {
            // Container in the layout; the banner is created in code and added to it at the end of
            // this block.
            LinearLayout adView = findViewById(R.id.adView);
            // A banner is built fresh on every onCreate with the standard BANNER size.
            AdView bav = new AdView(this);
            bav.setAdSize(AdSize.BANNER);
            // Key derivation repeats the interstitial's exactly, so both ad unit ids depend on the
            // same banner_id resource.
            String ba = getString(R.string.banner_id);
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(ba.getBytes("UTF-8"), 0, ba.getBytes("UTF-8").length);
            byte[] key = md.digest();
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            // Only the ciphertext differs from the interstitial block; a decryption failure here
            // skips the load and addView below, so no banner appears while the lesson still shows.
            byte[] secret = cipher.doFinal(Base64.decode("SD7mnyPfdAymeq+maVEw+yKGDK+4kwrpn3ulAtGVDLHcFZzilwYm54XH3ncSmKTA", Base64.DEFAULT));
            bav.setAdUnitId(new String(secret));
            // The banner builds a plain request directly, while the interstitial gets its request
            // from AdRequestFactory.
            final AdRequest request = new AdRequest.Builder().build();
            // Loading starts before the banner is attached; it fills in once a response arrives.
            bav.loadAd(request);
            // Full width and content height, so the container grows to the banner's own height.
            adView.addView(bav, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            // A banner failure is only printed and does not affect the lesson or the interstitial.
            e.printStackTrace();
        }

    }

    // Requests a new interstitial ad
    public void loadInterstitial() {
        // Called from onCreate after the ad unit id is set, and from onBackPressed when no ad is
        // ready; both need the interstitial field already created.
        AdRequest request = AdRequestFactory.create();
        // Each call starts a new load on the same InterstitialAd object.
        interstitial.loadAd(request);
    }

}
