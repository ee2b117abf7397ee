/*
 * Shows lesson 13, on English quantifiers, as HTML in a WebView, with a banner ad above it and an
 * interstitial ad shown when the user leaves with the back button. onCreate decrypts two ad unit
 * ids, starts loading both ads, wires the home button and loads the lesson text. onBackPressed and
 * loadAdRequest share the interstitial held in adManager, so onCreate must run before either is
 * used.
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

import app.lesson.AdRequestFactory;
import app.lesson.Materi13ExitAction;
import app.lesson.WebViewLoader;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Materi13Activity extends AppCompatActivity {

    /**
     * Created in onCreate before anything else reads it; onBackPressed and loadAdRequest
     * dereference it without a null check.
     */
    public InterstitialAd adManager;

    @Override
    public void onBackPressed() {
        AppHelper.handleBack();
        // When an interstitial is ready it is shown and given a Materi13ExitAction listener; this
        // branch does not call finish() itself.
        if (adManager.isLoaded())
        {
            adManager.show();
            adManager.setAdListener(new Materi13ExitAction(this));
        }
        else
        {
            // The unit id stays null when decryption in onCreate failed, so no new request is made
            // in that case; either way the activity then finishes.
            if (adManager.getAdUnitId() != null) {
                loadAdRequest();
            }
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The reused layout must contain the home, adView and webView1 ids looked up below, or
        // findViewById returns null.
        setContentView(R.layout.activity_tenses01);

        Toast.makeText(this, "Please wait...", Toast.LENGTH_LONG).show();

        adManager = new InterstitialAd(this);
        try {
            // the ad unit id is decrypted with a key derived from the banner id resource
            String algorithm = "AES";
            // SHA-256 always yields 32 bytes whatever the resource length, so the key spec below
            // is a 256-bit AES key.
            byte[] keyValue = getString(R.string.banner_id).getBytes("UTF-8");
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            sha.update(keyValue, 0, keyValue.length);
            byte[] fix = sha.digest();

            SecretKeySpec key = new SecretKeySpec(fix, algorithm);

            // A bare "AES" transformation takes the provider's default mode and padding, so the
            // stored ciphertext must have been produced with those same defaults.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, key);

            byte[] data = android.util.Base64.decode("SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/", android.util.Base64.DEFAULT);
            // The decrypted bytes are turned into text with the platform default charset.
            adManager.setAdUnitId(new String(cipher.doFinal(data)));

            loadAdRequest();
        } catch (Exception e) {
            e.printStackTrace();
        }


        ImageView home = findViewById(R.id.home);
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Materi13Activity.this, GrammarLatihan13Activity.class);
                startActivity(intent);
                finish();
            }
        });

        try {
            LinearLayout adView = this.findViewById(R.id.adView);
            AdView adMob_banner = new AdView(this);
            adMob_banner.setAdSize(AdSize.BANNER);

            // Same key derivation as the interstitial block, repeated because each block has its
            // own try scope.
            String algorithm = "AES";
            byte[] keyValue = getString(R.string.banner_id).getBytes("UTF-8");
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            sha.update(keyValue, 0, keyValue.length);
            byte[] fix = sha.digest();

            SecretKeySpec key = new SecretKeySpec(fix, algorithm);

            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, key);

            byte[] data = android.util.Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", android.util.Base64.DEFAULT);
            adMob_banner.setAdUnitId(new String(cipher.doFinal(data)));

            AdRequest adRequest = new AdRequest.Builder()
                    .build();

            adMob_banner.loadAd(adRequest);
            // The banner is attached only after its request is issued; if any step above throws,
            // nothing is added to the container and the page shows no banner.
            adView.addView(adMob_banner, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        WebView view = findViewById(R.id.webView1);
        String mime = "text/html; charset=utf-8";
        String encoding = "UTF-8";


        // The lesson is built as one inline HTML string with inline styles, so no asset files are
        // needed.
        String data1 = "<html>\n" +
                "<head></head>\n" +
                "<body style=\"text-align:justify;line-height:18px;\">\n\n\n" +
                "<p style=\"margin-left:0cm; margin-right:0cm\"><span style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;sans-serif&quot;\">\n" +
                "<strong><span style=\"font-size:16px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">\n" +
                "Quantifier\n" +
                " </span></span></strong></span></span></p>\n\n\n\n" +
                "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Quantifier adalah kata yang menunjukan kuantitas benda dan&nbsp; bisa juga dikatakan sebagai kata yang menunjukan jumlah benda tersebut. Beberapa contoh quantifier yang paling umum antara lain; some, any, much, many, a little, a few, a lot , several, enough.<br />\n" +
                "Quatifier dapat dibedakan menjadi beberapa bagian, yaitu:</span></span></p>\n\n" +
                "<ol>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\">Neutral quatifiers /quantifier netral: some, any, a number of, enough</span></li>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Quantifier of large quantity/quantifier untuk jumlah/kuantitas yang besar;</span><br />\n" +
                "\t<span style=\"font-family:Arial,Helvetica,sans-serif\">Much, many, a lots, plenty of, numerous, a large number of, dll.</span></span></li>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Quantifier of small quantity/quantifier untuk jumlah atau kuantitas kecil</span><br />\n" +
                "\t<span style=\"font-family:Arial,Helvetica,sans-serif\">a few, a little, not many, not much, a&nbsp; number of, dll.</span></span></li>\n" +
                "</ol>\n\n" +
                "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Perlu diperhatikan bahwa untuk memahami quantifier ini, kita harus memahami dulu masalah countable dan uncountable nouns, karena beberapa dari quatifier tersebut dalam pemakaiannya sangat berhubungan dengan countable dan uncontable nouns dan juga kalimat positif/affirmative, kalimat negative dan kalimat interrogative.<br />\n" +
                "Quantifier digunakan atau diletakkan sebelum kata benda ataupun&nbsp; noun phrase.<br />\n" +
                "Contoh;</span></span></p>\n\n" +
                "<ul>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\">book&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; &nbsp; &nbsp; <strong>some </strong>books</span></li>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">apple&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; &nbsp; &nbsp; &nbsp; <strong>a few </strong>apples</span></span></li>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">money&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp; &nbsp;&nbsp; <strong>much </strong>money</span></span></li>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">beautiful girl &nbsp;&nbsp; <strong>some </strong>beautiful girls</span></span></li>\n" +
                "</ul>\n\n" +
                "<p style=\"text-align:justify\">&nbsp;</p>\n\n\n" +
                "</body>\n" +
                "</html>\n\n   ";

        // From KitKat onward the HTML goes through WebViewLoader with a "base64" encoding
        // argument; older versions pass the raw HTML string to loadData.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebViewLoader.loadEncodedData(data1, StandardCharsets.UTF_8, 0, view, mime, "base64");
        } else {
            view.loadData(data1, mime, encoding);
        }
        // Rendering is switched to a software layer for this view.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Color 0 is fully transparent ARGB, so the layout's own background shows behind the text.
        view.setBackgroundColor(0);
    }

    /**
     * Sends a fresh interstitial request built by AdRequestFactory; called from onCreate after the
     * unit id is set and again from onBackPressed when no ad is ready.
     */
    public void loadAdRequest() {
        AdRequest interstitReq = AdRequestFactory.create();
        adManager.loadAd(interstitReq);
    }

}
