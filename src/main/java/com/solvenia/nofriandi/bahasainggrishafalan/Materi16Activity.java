/*
 * Shows one lesson page of HTML text in a WebView, with a banner ad below it and an interstitial
 * ad offered when the user presses back. onCreate fills the shared adManager field. It decrypts
 * each ad unit id with a key hashed from a string resource, starts the first interstitial load
 * through loadAdRequest, builds the banner, and then loads the lesson into the WebView.
 * onBackPressed later reads that same field: a loaded interstitial is shown with a listener
 * attached, and otherwise another load is requested and the activity finishes. The home image
 * leads to the exercise screen instead.
 */
package com.solvenia.nofriandi.bahasainggrishafalan;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.InterstitialAd;

import androidx.appcompat.app.AppCompatActivity;

import app.lesson.AdRequestFactory;
import app.lesson.Materi16ExitAction;
import app.lesson.WebViewLoader;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Lesson screen whose only state is the interstitial in adManager. onCreate creates it and gives
 * it an ad unit id, and onBackPressed and loadAdRequest both read it afterwards.
 */
public class Materi16Activity extends AppCompatActivity {
    /**
     * Null until onCreate runs, so onBackPressed and loadAdRequest rely on onCreate having run
     * first. It is created outside the try block, so it exists even when decrypting its ad unit id
     * fails.
     */
    public InterstitialAd adManager;

    @Override
    public void onBackPressed() {
        // Runs before the ad check on every back press, whichever branch follows.
        AppHelper.handleBack();
        // Only true after a load started by loadAdRequest has completed, so an early back press
        // takes the else branch.
        if (adManager.isLoaded()) {
            adManager.show();
            // The listener is attached after show has been called, and this branch has no finish
            // call, so what happens when the ad is dismissed depends on Materi16ExitAction.
            adManager.setAdListener(new Materi16ExitAction(this));
        } else {
            // The ad unit id is set only when the decryption in onCreate succeeds. If that failed,
            // the id may still be unset, and this check skips the load request.
            if (adManager.getAdUnitId() != null) {
                loadAdRequest();
            }
            // Reached whether or not a new load was requested, so a back press with no ready ad
            // always closes the screen.
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tenses01);

        // Shown before the ad and WebView work begins, so the user sees feedback while the page is
        // prepared.
        Toast.makeText(this, "Please wait...", Toast.LENGTH_LONG).show();

        adManager = new InterstitialAd(this);
        try {
            // Ad unit ids are stored AES-encrypted, keyed by the SHA-256 of the banner_id resource
            String pass = getString(R.string.banner_id);
            // SHA-256 always yields 32 bytes whatever the input length, so the result fits an
            // AES-256 key without any padding or trimming.
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = pass.getBytes("UTF-8");
            digest.update(bytes, 0, bytes.length);
            byte[] key = digest.digest();

            SecretKeySpec sks = new SecretKeySpec(key, "AES");
            // With only "AES" given, the provider chooses its default mode and padding. The
            // ciphertexts must have been produced with that same default.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, sks);
            // Decodes the Base64 text to raw ciphertext and decrypts it in one call. A wrong key
            // or corrupted data throws here, and the catch below swallows it, so no ad unit id is
            // set.
            byte[] payload = cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/", Base64.DEFAULT));
            // Builds the id with the platform default charset.
            adManager.setAdUnitId(new String(payload));

            // Only reached after the id is set, so the first load never runs without an ad unit
            // id.
            loadAdRequest();
        } catch (Exception e) {
            // Logs the failure only. The activity continues, and any interstitial path needing a
            // loaded ad then falls back to finishing on back.
            e.printStackTrace();
        }

        ImageView ImageView05 = findViewById(R.id.home);
        // The home image leaves the lesson for the exercise screen for this lesson.
        ImageView05.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent ImageView04 = new Intent(Materi16Activity.this, GrammarLatihan16Activity.class);
                startActivity(ImageView04);
                // Removes this lesson from the back stack, so pressing back on the exercise screen
                // does not return here. This path also skips the interstitial in onBackPressed.
                finish();
            }
        });

        try {
            // The banner goes into the LinearLayout with id adView. The AdView is created in code
            // here rather than declared in the layout.
            LinearLayout layout = findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            // Repeats the interstitial key derivation with the same resource, so both ids share
            // one key. Only the Base64 ciphertext below differs.
            String pass = getString(R.string.banner_id);
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = pass.getBytes("UTF-8");
            digest.update(bytes, 0, bytes.length);
            byte[] key = digest.digest();

            SecretKeySpec sks = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, sks);
            // The first part of this ciphertext matches the interstitial's, which is consistent
            // with the same key and default mode. The decrypted result is a separate id for the
            // banner.
            byte[] payload = cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT));
            adView.setAdUnitId(new String(payload));

            // Uses a plain builder here, not AdRequestFactory as loadAdRequest does, so the banner
            // request gets no extra settings that the factory may add.
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            // Added only after loadAd has been called. Any exception earlier in the block skips
            // the addView, so no empty banner view is inserted.
            layout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            // A banner failure is logged only. The lesson text below still loads.
            e.printStackTrace();
        }

        // The lesson HTML is embedded in the code, so changing its text means editing both string
        // literals below, which must be kept identical.
        WebView wv = findViewById(R.id.webView1);
        // Chooses the loading path by API level: from KitKat on, the HTML, UTF-8 charset, a zero,
        // the WebView, the MIME type and the name "base64" are passed to WebViewLoader. Older
        // versions load the same HTML directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            WebViewLoader.loadEncodedData("<html>\n<head></head>\n<body style=\"text-align:justify;line-height:18px;\">\n\n<p style=\"margin-left:0cm; margin-right:0cm\"><span style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;sans-serif&quot;\">\n<strong><span style=\"font-size:16px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">\nA little/little dan A few/few\n </span></span></strong></span></span></p>\n\t\t\t\t  \n\t\t\t\t  \n\t\t\t\t  \n<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Tiba saatnya kita membahas <em>a little</em> dan<em> a few</em>. Dalam bahasa Indonesia, <em>a little </em>dan <em>a few</em> mempunyai arti sedikit/tidak banyak dan bisa juga mempunyai arti beberapa. Mereka ini juga termasuk quantifier sama hal nya dengan &quot;much, many, some, any&quot;. Untuk mememudahkan kita memahami pemakaian <em>a little</em> dan <em>a few,</em> kita harus memahami countable dan uncountable nouns lebih dahulu. Countable dan uncountable nouns telah dijelaskan pada pembahasan sebelumnya.</span></span><br />\n&nbsp;</p>\n\n<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>1. A Little</strong><br />\nKata ini dipakai untuk benda yang tidak bisa dihitung, seperti gula (sugar), garam (salt), air (udara), money (uang), water (air), dll. Kata <em>a little</em> mempunyai makna positif, dengan kata lain makna positif ini berarti si pembicara merasa puas, merasa cukup atas benda yang mengikuti sesudah kata <em>a little</em> tersebut. Masih bingung? heee Kita langsung masuk pada contoh kalimat saja.</span></span></p>\n\n<ul>\n\t<li style=\"text-align:justify\"><span style=\"font-size:15px\">She needs a little <strong>sugar</strong><br />\n\tDia membutuhkan sedikit gula.</span></li>\n\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">There is a little milk in the refrigerator<br />\n\tAda sedikit susu di dalam lemari es.</span></span></li>\n\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">They buy a little <strong>salt</strong><br />\n\tMereka membeli sedikit garam.</span></span></li>\n\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">I have a little <strong>money</strong><br />\n\tSaya mempunyai sedikit uang.</span></span></li>\n</ul>\n\n<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Perhatikan contoh kalimat di atas! Kata-kata yang dicetak tebal adalah kata benda yang tidak bisa dihitung, oleh karena itu jika kita ingin mengatakan &quot;sedikit gula&quot; dalam bahasa Inggris menjadi &quot;a little sugar&quot;. Bagaimana, mudah bukan cara pemakaiannya.<br />\nJika kita mengatakan &quot; I have a little money.&quot; Berarti si pembicara merasa puas, merasa cukup atas uang yang dimilikinya walaupun itu sedikit atau tidak banyak. Nah, inilah yang dimaksud dari &quot;makna positif&quot; pada penjelasan di atas.</span></span><br />\n&nbsp;</p>\n\n<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>2. Little</strong><br />\nDisamping a little, dalam bahasa Inggris orang sering juga menggunakan &quot;little&quot; tanpa memberikan artikel <em>a</em> sebelum kata little. Perlu diketahui bahwa a little dan little itu berbeda, walau dalam bahasa Indonesia kita terjemahkan dengan kata yang sama yaitu &#39;sedikit&#39; akan tetapi mempunyai makna yang berbeda. Di atas telah dijelaskan bahwa a little mempunyai makna positif dan&nbsp; little mempunyai makna negatif.<br />\nJika kita mengatakan &quot;I have little money&quot;, berarti si pembicara merasa tidak cukup, merasa tidak puas atau merasa tidak senang atas uang yang ia miliki tersebut.</span></span><br />\n&nbsp;</p>\n\n<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>3. A Few</strong><br />\nKata ini kebalikan dari <em>a little</em>, jika <em>a little </em>untuk benda yang tidak bisa dihitung, <em>a few </em>untuk benda yang bisa dihitung atau countable nouns. Perhatikan contoh-contoh di bawah ini!</span></span></p>\n\n<ul>\n\t<li style=\"text-align:justify\"><span style=\"font-size:15px\">Doni has a few books.</span></li>\n\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Rina doesn&#39;t have a few <strong>pens</strong>.</span></span></li>\n\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Do you bring a few <strong>pencils</strong>?</span></span></li>\n\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Do they need a few <strong>spoons</strong>?</span></span></li>\n\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">A few <strong>cars </strong>are parked in the yard.</span></span></li>\n\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">There are a few <strong>cats </strong>in the room.</span></span></li>\n</ul>\n\n<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Perhatikan contoh-contoh diatas! Setelah kata a few terdapat kata benda yang bisa dihitung, di samping itu perlu juga diperhatikan bahwa, kata benda sesudahnya haruslah berbentuk jamak. Untuk masalah kata benda jamak/plural dan juga kata benda tunggal/singular telah dibahas pada pembahasan-pembahasan sebelumnya.<br />\nSemoga penjelasan mengenai a little dan a few ini bisa dipahami. Sama halnya dengan a little, a few juga mempunyai makna positif.</span></span><br />\n&nbsp;</p>\n\n<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>4. Few</strong><br />\n<em>Few </em>sama halnya dengan little, <em>few </em>mepunyai makna negatif.<br />\nContoh:</span></span></p>\n\n<ul>\n\t<li style=\"text-align:justify\"><span style=\"font-size:15px\">I&nbsp; have few books.</span></li>\n</ul>\n\n<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Pada kalimat ini berarti si pembicara tidak merasa cukup, tidak merasa senang dan juga puas atas buku yang ia miliki, ini yang dimaksud makna negatif pada kata <em>few</em>.<br />\nSemoga penjelasan ini bisa dimengerti. <em>A little/little</em> dipakai untuk benda yang tidak bisa dihitung atau uncountable noun, akan tetapi <em>a little</em> mempunyai makna positif dan<em> little</em> mempunyai makna negatif.</span></span><br />\n&nbsp;</p>\n\n</body>\n</html>\n",
                    StandardCharsets.UTF_8, 0, wv, "text/html; charset=utf-8", "base64");
        else
            wv.loadDataWithBaseURL(null, "<html>\n<head></head>\n<body style=\"text-align:justify;line-height:18px;\">\n\n<p style=\"margin-left:0cm; margin-right:0cm\"><span style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;sans-serif&quot;\">\n<strong><span style=\"font-size:16px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">\nA little/little dan A few/few\n </span></span></strong></span></span></p>\n\t\t\t\t  \n\t\t\t\t  \n\t\t\t\t  \n<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Tiba saatnya kita membahas <em>a little</em> dan<em> a few</em>. Dalam bahasa Indonesia, <em>a little </em>dan <em>a few</em> mempunyai arti sedikit/tidak banyak dan bisa juga mempunyai arti beberapa. Mereka ini juga termasuk quantifier sama hal nya dengan &quot;much, many, some, any&quot;. Untuk mememudahkan kita memahami pemakaian <em>a little</em> dan <em>a few,</em> kita harus memahami countable dan uncountable nouns lebih dahulu. Countable dan uncountable nouns telah dijelaskan pada pembahasan sebelumnya.</span></span><br />\n&nbsp;</p>\n\n<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>1. A Little</strong><br />\nKata ini dipakai untuk benda yang tidak bisa dihitung, seperti gula (sugar), garam (salt), air (udara), money (uang), water (air), dll. Kata <em>a little</em> mempunyai makna positif, dengan kata lain makna positif ini berarti si pembicara merasa puas, merasa cukup atas benda yang mengikuti sesudah kata <em>a little</em> tersebut. Masih bingung? heee Kita langsung masuk pada contoh kalimat saja.</span></span></p>\n\n<ul>\n\t<li style=\"text-align:justify\"><span style=\"font-size:15px\">She needs a little <strong>sugar</strong><br />\n\tDia membutuhkan sedikit gula.</span></li>\n\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">There is a little milk in the refrigerator<br />\n\tAda sedikit susu di dalam lemari es.</span></span></li>\n\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">They buy a little <strong>salt</strong><br />\n\tMereka membeli sedikit garam.</span></span></li>\n\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">I have a little <strong>money</strong><br />\n\tSaya mempunyai sedikit uang.</span></span></li>\n</ul>\n\n<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Perhatikan contoh kalimat di atas! Kata-kata yang dicetak tebal adalah kata benda yang tidak bisa dihitung, oleh karena itu jika kita ingin mengatakan &quot;sedikit gula&quot; dalam bahasa Inggris menjadi &quot;a little sugar&quot;. Bagaimana, mudah bukan cara pemakaiannya.<br />\nJika kita mengatakan &quot; I have a little money.&quot; Berarti si pembicara merasa puas, merasa cukup atas uang yang dimilikinya walaupun itu sedikit atau tidak banyak. Nah, inilah yang dimaksud dari &quot;makna positif&quot; pada penjelasan di atas.</span></span><br />\n&nbsp;</p>\n\n<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>2. Little</strong><br />\nDisamping a little, dalam bahasa Inggris orang sering juga menggunakan &quot;little&quot; tanpa memberikan artikel <em>a</em> sebelum kata little. Perlu diketahui bahwa a little dan little itu berbeda, walau dalam bahasa Indonesia kita terjemahkan dengan kata yang sama yaitu &#39;sedikit&#39; akan tetapi mempunyai makna yang berbeda. Di atas telah dijelaskan bahwa a little mempunyai makna positif dan&nbsp; little mempunyai makna negatif.<br />\nJika kita mengatakan &quot;I have little money&quot;, berarti si pembicara merasa tidak cukup, merasa tidak puas atau merasa tidak senang atas uang yang ia miliki tersebut.</span></span><br />\n&nbsp;</p>\n\n<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>3. A Few</strong><br />\nKata ini kebalikan dari <em>a little</em>, jika <em>a little </em>untuk benda yang tidak bisa dihitung, <em>a few </em>untuk benda yang bisa dihitung atau countable nouns. Perhatikan contoh-contoh di bawah ini!</span></span></p>\n\n<ul>\n\t<li style=\"text-align:justify\"><span style=\"font-size:15px\">Doni has a few books.</span></li>\n\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Rina doesn&#39;t have a few <strong>pens</strong>.</span></span></li>\n\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Do you bring a few <strong>pencils</strong>?</span></span></li>\n\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Do they need a few <strong>spoons</strong>?</span></span></li>\n\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">A few <strong>cars </strong>are parked in the yard.</span></span></li>\n\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">There are a few <strong>cats </strong>in the room.</span></span></li>\n</ul>\n\n<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Perhatikan contoh-contoh diatas! Setelah kata a few terdapat kata benda yang bisa dihitung, di samping itu perlu juga diperhatikan bahwa, kata benda sesudahnya haruslah berbentuk jamak. Untuk masalah kata benda jamak/plural dan juga kata benda tunggal/singular telah dibahas pada pembahasan-pembahasan sebelumnya.<br />\nSemoga penjelasan mengenai a little dan a few ini bisa dipahami. Sama halnya dengan a little, a few juga mempunyai makna positif.</span></span><br />\n&nbsp;</p>\n\n<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>4. Few</strong><br />\n<em>Few </em>sama halnya dengan little, <em>few </em>mepunyai makna negatif.<br />\nContoh:</span></span></p>\n\n<ul>\n\t<li style=\"text-align:justify\"><span style=\"font-size:15px\">I&nbsp; have few books.</span></li>\n</ul>\n\n<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Pada kalimat ini berarti si pembicara tidak merasa cukup, tidak merasa senang dan juga puas atas buku yang ia miliki, ini yang dimaksud makna negatif pada kata <em>few</em>.<br />\nSemoga penjelasan ini bisa dimengerti. <em>A little/little</em> dipakai untuk benda yang tidak bisa dihitung atau uncountable noun, akan tetapi <em>a little</em> mempunyai makna positif dan<em> little</em> mempunyai makna negatif.</span></span><br />\n&nbsp;</p>\n\n</body>\n</html>\n", "text/html; charset=utf-8", "UTF-8", null);

        // Switches the WebView to a software layer before the background change below.
        wv.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // With a transparent background, whatever the layout draws behind the WebView shows
        // through around the justified lesson text.
        wv.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Shared by onCreate for the first interstitial load and by onBackPressed to request a new one
     * when none was ready. It needs adManager to be non-null and to have an ad unit id.
     */
    public void loadAdRequest() {
        // Built by AdRequestFactory, unlike the banner's request, which is built inline in
        // onCreate.
        AdRequest adRequest = AdRequestFactory.create();
        // Runs in the background. isLoaded in onBackPressed becomes true only once this request
        // succeeds.
        adManager.loadAd(adRequest);
    }
}
