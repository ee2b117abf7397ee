/*
 * Shows one grammar lesson as HTML in a WebView and places two ads around it: an interstitial tied
 * to the back button and a banner added to a layout container. onCreate creates the interstitial,
 * decrypts its ad unit id and starts loading it, wires the home button, decrypts a second id for
 * the banner, then loads the lesson markup by a path chosen from the Android version. The
 * interstitial field is shared by onCreate, onBackPressed and loadAd. On back, a loaded
 * interstitial is shown and the exit is left to Materi08ExitListener; otherwise a new ad is
 * requested when an id exists and the activity finishes at once.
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
import app.lesson.Materi08ExitListener;
import app.lesson.WebViewLoader;

/**
 * Activity for lesson screen 08; it reuses the activity_tenses01 layout, so the ids home, adView
 * and webView1 must exist in that layout.
 */
public class Materi08Activity extends AppCompatActivity {

    /**
     * Assigned in onCreate before any decryption runs, so it is non-null for onBackPressed and
     * loadAd even when the id could not be set.
     */
    public InterstitialAd interstitial;

    @Override
    public void onBackPressed() {
        AppHelper.handleBack();
        if (interstitial.isLoaded()) {
            interstitial.show();
            // This branch never calls finish(); the activity is handed to Materi08ExitListener,
            // and the listener is attached only after show() has been called.
            interstitial.setAdListener(new Materi08ExitListener(this));
        } else {
            // If decryption in onCreate threw, setAdUnitId was never called, and this check skips
            // the reload in that case; finish() below runs either way.
            if (interstitial.getAdUnitId() != null) {
                loadAd();
            }
            // Closing right away means an ad requested on this line has no chance to be shown by
            // this instance.
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before any findViewById call below, or those lookups find
        // nothing.
        setContentView(R.layout.activity_tenses01);
        Toast.makeText(Materi08Activity.this, "Please wait...", Toast.LENGTH_LONG).show();
        // Built outside the try so the field is set even when the key or cipher steps fail.
        interstitial = new InterstitialAd(this);
        try {
            // The ad unit id is AES-encrypted with the SHA-256 hash of the banner_id string.
            String yek = getString(R.string.banner_id);
            // SHA-256 always yields 32 bytes, so the key built from it is a 256-bit AES key
            // whatever the length of the resource string.
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] keyBytes = yek.getBytes("UTF-8");
            // The whole UTF-8 byte array is fed in, from offset 0 through keyBytes.length, so
            // every byte of the resource affects the key.
            digest.update(keyBytes,0,keyBytes.length);
            byte[] hash = digest.digest();
            String algorithm = "AES";
            SecretKeySpec secretKey = new SecretKeySpec(hash, algorithm);
            Cipher cipher = Cipher.getInstance("AES");
            // Both this block and the banner block derive the same key from the same banner_id
            // resource, so changing that string changes both decrypted ids.
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            // The Base64 text is decoded to raw ciphertext first; doFinal then decrypts all of it
            // in one call and throws if the key or padding does not match.
            byte[] decrypted = cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/", Base64.DEFAULT));
            // new String here uses the platform default charset to turn the decrypted bytes into
            // the id.
            interstitial.setAdUnitId(new String(decrypted));
            // Begin loading your interstitial.
            loadAd();
        } catch (Exception e){
            // Any failure in the hash, cipher or Base64 steps lands here: the stack trace is
            // printed, no ad is requested, and the screen still goes on to load its other parts.
            e.printStackTrace();
        }

        ImageView imgHome = findViewById(R.id.home);
        // The home image leads to GrammarLatihan08Activity rather than back to a menu.
        imgHome.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Materi08Activity.this, GrammarLatihan08Activity.class);
                startActivity(intent);
                // finish() removes this screen from the back stack, so going back from the next
                // screen does not return here, and this click skips onBackPressed and its
                // interstitial.
                finish();
            }
        });

        // Banner setup has its own try so that a failure here cannot undo the interstitial setup
        // or stop the lesson from loading.
        try {
            LinearLayout ll = findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            String keyText = getString(R.string.banner_id);
            MessageDigest keyDigest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = keyText.getBytes("UTF-8");
            keyDigest.update(bytes,0,bytes.length);
            // Same derivation as the interstitial block: 32 hash bytes of the banner_id string
            // become the AES key.
            final byte[] key = keyDigest.digest();
            final SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            final Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            // A different ciphertext from the interstitial one, so the banner gets its own ad unit
            // id under the same key.
            byte[] crypted = cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT));
            adView.setAdUnitId(new String(crypted));
            // Built directly with AdRequest.Builder, unlike loadAd, which takes its request from
            // AdRequestFactory.
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // addView is the last step in the try, so if any earlier step throws, the container is
            // left without a banner.
            ll.addView(adView, lp);
        } catch (Exception e){
            e.printStackTrace();
        }

        WebView myWebView = findViewById(R.id.webView1);
        // KitKat and later take the helper path with the "base64" encoding name; older versions
        // pass the HTML text to loadData with the "UTF-8" encoding name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Lesson markup in Indonesian with English examples; the same text is repeated in the
            // else branch, so a change to the lesson must be made in both strings.
            String data = "<html>\n            <head></head>\n            <body style=\"text-align:justify;line-height:18px;\">\n\n              \n\t\t\t\t  \t  <p style=\"margin-left:0cm; margin-right:0cm\"><span style=\"font-size:15px\">\n<span style=\"font-family:&quot;Arial&quot;,&quot;sans-serif&quot;\"><strong>\n<span style=\"font-size:16px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">\nCountable Nouns dan Uncountable Nouns\n</span></span></strong></span></span></p>\n\n\n\n<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"font-size:15px\">Pengetahuan tentang Countable dan Uncountable nouns sangat penting. Berikut ini penjelasannya dan disimak baik-baik ya..</span></span></p>\n\n<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"font-size:15px\"><strong>1. Countable Nouns (Benda yang dapat dihitung)</strong></span></span></p>\n\n<ol style=\"list-style-type:lower-alpha\">\n\t<li style=\"text-align:justify\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"font-size:15px\">Benda tersebut bisa dihitung secara langsung, misalnya &lsquo;pen&rdquo;.&nbsp; Kita bisa mengatakan 1 pen, 2 pens, 3 pens.</span></span></li>\n\t<li style=\"text-align:justify\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"font-size:15px\">Benda tersebut dapat dibuat jamak atau menjadi plural noun. </span></span></li>\n\t<li style=\"text-align:justify\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"font-size:15px\">Dapat ditambahkan artikel &quot;a&quot; ataupun &quot;an&quot;. </span></span></li>\n</ol>\n\n<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"font-size:15px\">Contoh Countable Nouns:</span></span></p>\n\n<ul>\n\t<li style=\"text-align:justify\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"font-size:15px\">Pen</span></span></li>\n\t<li style=\"text-align:justify\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"font-size:15px\">Book</span></span></li>\n\t<li style=\"text-align:justify\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"font-size:15px\">Table</span></span></li>\n\t<li style=\"text-align:justify\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"font-size:15px\">Chair</span></span></li>\n\t<li style=\"text-align:justify\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"font-size:15px\">Pencil, dst.</span></span></li>\n</ul>\n\n<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"font-size:15px\">Kata &ldquo;pen&rdquo; bisa kita katakan &ldquo;a pen&rdquo; (singular)&nbsp; dan juga bisa dirubah menjadi &ldquo;pens&rdquo; (plural). Bila countable noun tersebut singular, maka harus memakai artikel &ldquo;a/an/the&rdquo;. </span></span></p>\n\n<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"font-size:15px\">Contoh: </span></span></p>\n\n<ul>\n\t<li style=\"text-align:justify\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"font-size:15px\"><s>I have pen. </s><br />\n\tI have a pen. </span></span></li>\n\t<li style=\"text-align:justify\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"font-size:15px\"><s>My mother has apple.</s><br />\n\tMy mother has an apple. </span></span></li>\n\t<li style=\"text-align:justify\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"font-size:15px\"><s>They have book.</s><br />\n\tThey have one book.</span></span></li>\n</ul>\n\n<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"font-size:15px\"><strong>2. Uncountable Nouns (benda yang tidak dapat dihitung)</strong></span></span></p>\n\n<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"font-size:15px\">Benda yang&nbsp; tidak dapat dihitung&nbsp; mempunyai ciri2 antara lain:</span></span></p>\n\n<ol style=\"list-style-type:lower-alpha\">\n\t<li style=\"text-align:justify\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"font-size:15px\">Benda yang tidak dapat dihitung tidak bisa kita hitung secara langsung. Misalanya &ldquo;water&rdquo;, tidak bisa menjadi &ldquo;1 water, 2 water, 3 water&rsquo;</span></span></li>\n\t<li style=\"text-align:justify\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"font-size:15px\">Biasanya benda ini tidak bisa dibuat jamak.</span></span></li>\n\t<li style=\"text-align:justify\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"font-size:15px\">Tidak bisa ditambahkan artikel &ldquo;a&rdquo; ataupun &ldquo;an&rdquo;.</span></span></li>\n</ol>\n\n<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"font-size:15px\">Contoh Uncountable Nouns:</span></span></p>\n\n<ul>\n\t<li style=\"list-style-type:none; text-align:justify\">&nbsp;</li>\n\t<li style=\"text-align:justify\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"font-size:15px\">Water (air)</span></span></li>\n\t<li style=\"text-align:justify\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"font-size:15px\">Salt (garam)</span></span></li>\n\t<li style=\"text-align:justify\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"font-size:15px\">Sugar (gula)</span></span></li>\n\t<li style=\"text-align:justify\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"font-size:15px\">Oil (minyak)</span></span></li>\n\t<li style=\"text-align:justify\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"font-size:15px\">Sand (pasir)</span></span></li>\n\t<li style=\"text-align:justify\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"font-size:15px\">Pepper (merica)</span></span></li>\n\t<li style=\"text-align:justify\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"font-size:15px\">Pudding, dst</span></span></li>\n</ul>\n\n<p style=\"text-align:justify\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"font-size:15px\">kata benda yang tidak dapat dihitung sering menunjuk pada benda-benda yang sifatnya tidak sendiri, dan abstrak. Sebagai contoh <em>sugar</em> (gula) bukan merupakan benda yang sifatnya sendiri, nasi ditemukan dalam kumpulan dari ratusan biji-biji kecil. <em>Love</em> (cinta) dan <em>sadness </em>(kesedihan) adalah hal yang abstrak, tidak memiliki wujud fisik.</span></span><br />\n&nbsp;</p>\n\n</body>\n</html>";
            String mimeType = "text/html; charset=utf-8";
            String encoding = "base64";
            // The raw HTML goes to the helper with the UTF-8 charset, the DEFAULT Base64 flag, the
            // view, the MIME type and the "base64" encoding name.
            WebViewLoader.loadEncodedData(data, StandardCharsets.UTF_8, Base64.DEFAULT, myWebView, mimeType, encoding);
        } else {
            // Same markup as the KitKat branch; only how it reaches the WebView differs.
            String data = "<html>\n            <head></head>\n            <body style=\"text-align:justify;line-height:18px;\">\n\n              \n\t\t\t\t  \t  <p style=\"margin-left:0cm; margin-right:0cm\"><span style=\"font-size:15px\">\n<span style=\"font-family:&quot;Arial&quot;,&quot;sans-serif&quot;\"><strong>\n<span style=\"font-size:16px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">\nCountable Nouns dan Uncountable Nouns\n</span></span></strong></span></span></p>\n\n\n\n<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"font-size:15px\">Pengetahuan tentang Countable dan Uncountable nouns sangat penting. Berikut ini penjelasannya dan disimak baik-baik ya..</span></span></p>\n\n<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"font-size:15px\"><strong>1. Countable Nouns (Benda yang dapat dihitung)</strong></span></span></p>\n\n<ol style=\"list-style-type:lower-alpha\">\n\t<li style=\"text-align:justify\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"font-size:15px\">Benda tersebut bisa dihitung secara langsung, misalnya &lsquo;pen&rdquo;.&nbsp; Kita bisa mengatakan 1 pen, 2 pens, 3 pens.</span></span></li>\n\t<li style=\"text-align:justify\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"font-size:15px\">Benda tersebut dapat dibuat jamak atau menjadi plural noun. </span></span></li>\n\t<li style=\"text-align:justify\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"font-size:15px\">Dapat ditambahkan artikel &quot;a&quot; ataupun &quot;an&quot;. </span></span></li>\n</ol>\n\n<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"font-size:15px\">Contoh Countable Nouns:</span></span></p>\n\n<ul>\n\t<li style=\"text-align:justify\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"font-size:15px\">Pen</span></span></li>\n\t<li style=\"text-align:justify\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"font-size:15px\">Book</span></span></li>\n\t<li style=\"text-align:justify\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"font-size:15px\">Table</span></span></li>\n\t<li style=\"text-align:justify\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"font-size:15px\">Chair</span></span></li>\n\t<li style=\"text-align:justify\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"font-size:15px\">Pencil, dst.</span></span></li>\n</ul>\n\n<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"font-size:15px\">Kata &ldquo;pen&rdquo; bisa kita katakan &ldquo;a pen&rdquo; (singular)&nbsp; dan juga bisa dirubah menjadi &ldquo;pens&rdquo; (plural). Bila countable noun tersebut singular, maka harus memakai artikel &ldquo;a/an/the&rdquo;. </span></span></p>\n\n<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"font-size:15px\">Contoh: </span></span></p>\n\n<ul>\n\t<li style=\"text-align:justify\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"font-size:15px\"><s>I have pen. </s><br />\n\tI have a pen. </span></span></li>\n\t<li style=\"text-align:justify\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"font-size:15px\"><s>My mother has apple.</s><br />\n\tMy mother has an apple. </span></span></li>\n\t<li style=\"text-align:justify\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"font-size:15px\"><s>They have book.</s><br />\n\tThey have one book.</span></span></li>\n</ul>\n\n<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"font-size:15px\"><strong>2. Uncountable Nouns (benda yang tidak dapat dihitung)</strong></span></span></p>\n\n<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"font-size:15px\">Benda yang&nbsp; tidak dapat dihitung&nbsp; mempunyai ciri2 antara lain:</span></span></p>\n\n<ol style=\"list-style-type:lower-alpha\">\n\t<li style=\"text-align:justify\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"font-size:15px\">Benda yang tidak dapat dihitung tidak bisa kita hitung secara langsung. Misalanya &ldquo;water&rdquo;, tidak bisa menjadi &ldquo;1 water, 2 water, 3 water&rsquo;</span></span></li>\n\t<li style=\"text-align:justify\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"font-size:15px\">Biasanya benda ini tidak bisa dibuat jamak.</span></span></li>\n\t<li style=\"text-align:justify\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"font-size:15px\">Tidak bisa ditambahkan artikel &ldquo;a&rdquo; ataupun &ldquo;an&rdquo;.</span></span></li>\n</ol>\n\n<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"font-size:15px\">Contoh Uncountable Nouns:</span></span></p>\n\n<ul>\n\t<li style=\"list-style-type:none; text-align:justify\">&nbsp;</li>\n\t<li style=\"text-align:justify\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"font-size:15px\">Water (air)</span></span></li>\n\t<li style=\"text-align:justify\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"font-size:15px\">Salt (garam)</span></span></li>\n\t<li style=\"text-align:justify\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"font-size:15px\">Sugar (gula)</span></span></li>\n\t<li style=\"text-align:justify\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"font-size:15px\">Oil (minyak)</span></span></li>\n\t<li style=\"text-align:justify\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"font-size:15px\">Sand (pasir)</span></span></li>\n\t<li style=\"text-align:justify\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"font-size:15px\">Pepper (merica)</span></span></li>\n\t<li style=\"text-align:justify\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"font-size:15px\">Pudding, dst</span></span></li>\n</ul>\n\n<p style=\"text-align:justify\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"font-size:15px\">kata benda yang tidak dapat dihitung sering menunjuk pada benda-benda yang sifatnya tidak sendiri, dan abstrak. Sebagai contoh <em>sugar</em> (gula) bukan merupakan benda yang sifatnya sendiri, nasi ditemukan dalam kumpulan dari ratusan biji-biji kecil. <em>Love</em> (cinta) dan <em>sadness </em>(kesedihan) adalah hal yang abstrak, tidak memiliki wujud fisik.</span></span><br />\n&nbsp;</p>\n\n</body>\n</html>";
            String mimeType = "text/html; charset=utf-8";
            String encoding = "UTF-8";
            // Plain loadData call with the HTML text as given and the encoding name "UTF-8".
            myWebView.loadData(data, mimeType, encoding);
        }
        // Both calls run after the branch above, so they apply to the WebView whichever path
        // loaded the content; the transparent background lets whatever lies behind the WebView in
        // the layout show through.
        myWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        myWebView.setBackgroundColor(Color.TRANSPARENT);

    }

    /**
     * Called from onCreate once the ad unit id is set, and from onBackPressed when no ad is ready;
     * it expects the interstitial to exist and have an id.
     */
    public void loadAd() {
        // Each call gets a fresh request from AdRequestFactory and starts a new load on the shared
        // interstitial.
        AdRequest adRequest = AdRequestFactory.create();
        interstitial.loadAd(adRequest);
    }
}
