/*
 * Shows one grammar lesson on "much" and "many" in a WebView, with a banner ad and an interstitial
 * ad offered on leaving. onCreate builds both ads by deriving an AES key from the banner_id string
 * resource, decrypting each ad unit id, and loading the ads, then renders the lesson markup. The
 * interstitial lives in adManager, which onBackPressed reads: a loaded ad is shown, otherwise the
 * activity reloads it when it has an id and finishes. The home button leaves for the matching
 * exercise screen instead.
 */
package com.solvenia.nofriandi.bahasainggrishafalan;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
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

import app.lesson.AdRequestFactory;
import app.lesson.Materi15ExitAction;
import app.lesson.WebViewLoader;

public class Materi15Activity extends AppCompatActivity {
    /**
     * Created in onCreate before any other use; onBackPressed assumes it is non-null, and its ad
     * unit id stays unset when decryption fails.
     */
    public InterstitialAd adManager;

    @Override
    public void onBackPressed() {
        // AppHelper.handleBack runs first on every back press, whichever ad branch follows.
        AppHelper.handleBack();
        // show the interstitial and set its listener
        if (adManager.isLoaded()) {
            adManager.show();
            // Materi15ExitAction is constructed with this activity; this branch does not call
            // finish itself.
            adManager.setAdListener(new Materi15ExitAction(Materi15Activity.this));

        }else {
            // A null id means decryption in onCreate threw before setAdUnitId, so no request is
            // made; in both cases the activity finishes without waiting for an ad.
            if (adManager.getAdUnitId() != null) {
                loadAd();
            }
            finish();
        }

    }

    @Override
    public void onCreate(Bundle s) {
        super.onCreate(s);
        // The layout must provide home, adView and webView1; button3 and view are used outside any
        // try, so a missing id there throws.
        setContentView(R.layout.activity_tenses01);

        // Shown at once, before any ad request, while the ads and the page load.
        Toast.makeText(this, "Please wait...",
                Toast.LENGTH_LONG).show();

        // Create the interstitial ad
        adManager = new InterstitialAd(this);
        // Any failure in this block (unknown algorithm, wrong key, bad padding) is caught below,
        // leaving the interstitial without an id and never loaded. Example: changing banner_id
        // changes the derived key, so doFinal fails and no interstitial appears.
        try {
            // Decrypt and set the interstitial ad id; the key is the SHA-256 of banner_id
            String bannerId = getString(R.string.banner_id);
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] keyBytes = bannerId.getBytes("UTF-8");
            digest.update(keyBytes, 0, keyBytes.length);
            // digest() returns 32 bytes, so the key is a 256-bit AES key.
            SecretKeySpec keySpec = new SecretKeySpec(digest.digest(), "AES");
            // No mode or padding is named, so the provider's default transformation for "AES"
            // applies; the ciphertext must have been produced with that same transformation.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            byte[] decrypted = cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/",
                    Base64.DEFAULT));
            // new String uses the platform default charset, which is UTF-8 on Android.
            adManager.setAdUnitId(new String(decrypted));
            // Load the ad
            loadAd();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Despite its id, this button opens the exercise screen GrammarLatihan15Activity.
        ImageView button3 = findViewById(R.id.home);
        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(Materi15Activity.this, GrammarLatihan15Activity.class);
                Materi15Activity.this.startActivity(myIntent);
                // finish removes this lesson from the back stack, so pressing back in the exercise
                // does not return here and this screen's interstitial is not offered.
                finish();
            }
        });

        // Runs independently of the interstitial block: a failure here leaves no banner but keeps
        // the interstitial.
        try {//LOAD BANNER ADS
            LinearLayout linearLayout = findViewById(R.id.adView);
            AdView bannerAdView = new AdView(this);
            bannerAdView.setAdSize(AdSize.BANNER);
            // Decrypt the banner ad unit id with the same SHA-256 derived key
            String bannerId = getString(R.string.banner_id);
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] keyBytes = bannerId.getBytes("UTF-8");
            digest.update(keyBytes, 0, keyBytes.length);
            SecretKeySpec keySpec = new SecretKeySpec(digest.digest(), "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            // A different ciphertext decrypted with the same key gives the banner its own unit id.
            byte[] decrypted = cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO",
                    Base64.DEFAULT));
            bannerAdView.setAdUnitId(new String(decrypted));
            // Unlike the interstitial, the banner builds its request directly rather than through
            // AdRequestFactory.
            bannerAdView.loadAd(new AdRequest.Builder().build());
            LinearLayout.LayoutParams LP = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Reached only after every earlier step succeeds; the banner fills the container's
            // width and takes its own height.
            linearLayout.addView(bannerAdView, LP);
            //END LOAD BANNER ADS
        } catch (Exception e){
            e.printStackTrace();
        }


        // Static lesson markup. Its Indonesian text and &quot; and &nbsp; entities rely on the
        // UTF-8 charset declared when the page is loaded below.
        String html = "<html>\n" +
                "<head></head>\n" +
                "<body style=\"text-align:justify;line-height:18px;\">\n" +
                "\n" +
                "\n" +
                " <p style=\"margin-left:0cm; margin-right:0cm\"><span style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;sans-serif&quot;\">\n" +
                "<strong><span style=\"font-size:16px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">\n" +
                "Much and many\n" +
                " </span></span></strong></span></span></p>\n" +
                " \n" +
                "<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Much dan many mempunyai arti banyak. Much dan many juga termasuk dalam quantifier. Pengetahuan mengenai countable dan uncountable nouns sangatlah penting diketahui jika kita ingin dengan mudah memahami pemakaian much dan many.<br />\n" +
                "Much digunakan untuk benda yang tidak bisa dihitung/uncountable nouns dan many digunakan untuk benda yang bisa dihitung/countable nouns. Much dan many dapat digunakan dalam kalimat positif, negatif maupun kalimat interrogative.<br />\n" +
                "Perlu diperhatikan bahwa, dalam penggunaan &quot;many&quot;, kata benda yang diletakkan sesudahnya haruslah berbentuk jamak/plural.<br />\n" +
                "contoh dalam kalimat:<br />\n" +
                "<strong>Many</strong></span></span></p>\n" +
                "\n" +
                "<ul>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Many people can drive.</span></span></li>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">There are so many books in the bedroom.</span></span></li>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Do you have many friends?</span></span></li>\n" +
                "</ul>\n" +
                "\n" +
                "<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>Much</strong></span></span></p>\n" +
                "\n" +
                "<ul>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">I have much money.</span></span></li>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">There is much sugar in the kitchen.</span></span></li>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Do you have much milk?</span></span></li>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">My father and my mother have much free time.</span></span></li>\n" +
                "</ul>\n" +
                "\n" +
                "<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>HOw much dan How many</strong><br />\n" +
                "How much dan how many digunakan pada kalimat tanya, dan mempunyai arti &quot;berapa banyak...?&quot;<br />\n" +
                "How much digunakan untuk menanyakan jumlah atau kuantitas benda yang tidak bisa dihitung. How many digunakan untuk menanyakan kuantitas benda yang bisa dihitung.<br />\n" +
                "Contoh:</span></span></p>\n" +
                "\n" +
                "<ul>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">How many books do you have?<br />\n" +
                "\tBerapa banyak buku yang kamu miliki?</span></span></li>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">How many people are there in the room?<br />\n" +
                "\tAda berapa banyak orang yang ada di ruangan itu?</span></span></li>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">How many students do you have?<br />\n" +
                "\tBerapa banyak murid yang kamu miliki?</span></span></li>\n" +
                "</ul>\n" +
                "\n" +
                "<ul>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">How much sugar do you have?<br />\n" +
                "\tBerapa banyak gula yang kamu miliki.</span></span></li>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">How much water do you drink in a day?<br />\n" +
                "\tBerapa banyak air&nbsp; yang kamu minum dalam sehari?</span></span></li>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">How much salt do you want?<br />\n" +
                "\tBerapa banyak garam yang kamu inginkan?</span></span></li>\n" +
                "</ul>\n" +
                "\n" +
                "\n" +
                "</body>\n" +
                "</html>\n" +
                "\n" +
                "   ";

        WebView view = findViewById(R.id.webView1);
        // API 19 is KitKat; from there the markup goes through WebViewLoader with the UTF-8
        // charset, flag 0 and "base64" as the encoding, while older releases pass the raw string
        // to loadData with the UTF-8 charset.
        if (Build.VERSION.SDK_INT >= 19) {
            WebViewLoader.loadEncodedData(html, StandardCharsets.UTF_8, 0, view, "text/html; charset=utf-8", "base64");
        } else {
            view.loadData(html, "text/html; charset=utf-8", "UTF-8");
        }
        // Layer type 1 is View.LAYER_TYPE_SOFTWARE, so the WebView is drawn in software.
        view.setLayerType(1, null);
        // Color 0 is fully transparent ARGB, letting the layout background show behind the text.
        view.setBackgroundColor(0);
    }

    /**
     * Called from onCreate once the id is set and from onBackPressed when no ad is ready; each
     * call builds a fresh request through AdRequestFactory, and adManager must already exist.
     */
    public void loadAd() {
        AdRequest adRequest = AdRequestFactory.create();
        adManager.loadAd(adRequest);
    }
}
