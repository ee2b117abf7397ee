/*
 * Shows one Indonesian grammar lesson as HTML in a WebView and surrounds it with an interstitial
 * ad and a banner ad. onCreate creates the interstitial and derives its unit ID by AES-decrypting
 * a Base64 blob with a key hashed from a string resource, then starts loading it. It then wires a
 * home button to the exercise screen, loads the lesson HTML, and builds the banner with the same
 * key and a second blob. The interstitial in adManager is shared by onCreate, loadAd and
 * onBackPressed, so it must be assigned in onCreate before the other two can run.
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import androidx.appcompat.app.AppCompatActivity;

import app.lesson.AdRequestFactory;
import app.lesson.Tenses19AdListener;
import app.lesson.WebViewLoader;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The lesson text is embedded in code, so the layout only has to supply the home icon, the WebView
 * and the container that receives the banner.
 */
public class Tenses19Activity extends AppCompatActivity {
    /**
     * Assigned in onCreate before any ID setup that can fail, so it is non-null whenever
     * onBackPressed or loadAd runs after creation. It is null before onCreate, and both methods
     * would throw if called earlier.
     */
    public InterstitialAd adManager;

    @Override
    public void onBackPressed() {
        // Runs on every back press before the ad decision, whichever branch follows.
        AppHelper.handleBack();
        // A back press either shows a ready interstitial or leaves the screen. It never does both,
        // and it never calls super.onBackPressed.
        if (adManager.isLoaded()) {
            // This branch does not finish the activity. The listener below is given this activity
            // as its only handle, so anything that happens after the ad goes through it.
            adManager.show();
            // The listener is attached after show() is called rather than before.
            adManager.setAdListener(new Tenses19AdListener(this));
        } else {
            // Reloads only when the ad reports a unit ID, so an interstitial whose ID setup failed
            // in onCreate is not sent a request.
            if (adManager.getAdUnitId() != null) {
                loadAd();
            }
            // Reached whether or not a reload was started, so a back press with no ready ad always
            // closes the screen straight away.
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the activity_tenses01 layout. It must define home, webView1 and adView, or the
        // lookups below return null. A missing home view throws outside any try block, while a
        // missing adView is caught in the banner block.
        setContentView(R.layout.activity_tenses01);

        // Shown first so the user gets feedback while the ad requests and the WebView load are
        // still in progress.
        Toast.makeText(this, "Please wait...", Toast.LENGTH_LONG).show();

        // Created outside the try so that a failure in the key or cipher steps still leaves a
        // usable, though ID-less, interstitial for onBackPressed to query.
        adManager = new InterstitialAd(this);
        try {
            //ad Interstitial Id
            String unityBannerId = getString(R.string.banner_id);
            // The key is the SHA-256 digest of the banner_id string resource. That gives 32 bytes,
            // used as an AES-256 key, so editing that resource changes the key and the stored
            // ciphertext will no longer decrypt to the same ID.
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(unityBannerId.getBytes("UTF-8"));
            Key key = new SecretKeySpec(md.digest(), "AES");
            // "AES" with no mode or padding leaves both to the security provider's default, and
            // decryption must use the same settings that produced the blob.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, key);
            // The blob is Base64 text holding the ciphertext. It is decrypted in one doFinal call,
            // and a wrong key or malformed data throws into the catch below.
            byte[] original = cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/", Base64.DEFAULT));
            // The decrypted bytes become the unit ID through the platform default charset, which
            // on Android is UTF-8.
            adManager.setAdUnitId(new String(original));
            // Loading is requested only after the ID is set. If any earlier step throws, no
            // request is made and the interstitial stays unloaded for the rest of this activity.
            loadAd();
        } catch (Exception e) {
            // Failures are only printed. The lesson still displays, and onBackPressed then takes
            // its finish path.
            e.printStackTrace();
        }

        ImageView home = findViewById(R.id.home);
        // The home icon opens the exercise screen and finishes this one. That route skips
        // onBackPressed, so no interstitial is shown on it.
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Tenses19Activity.this, Exercise19Activity.class);
                startActivity(intent);
                finish();
            }
        });

        WebView web = findViewById(R.id.webView1);
        // The lesson is one HTML document built by concatenation. The "\n" pieces only separate
        // source lines, and every paragraph carries inline styles for justified text, 15px or 18px
        // sizes and left indents, with no external CSS.
        String summary0 =
                "<html>" +
                        "\n" +
                        "<head></head>" +
                        "\n" +
                        "<body style=\"text-align:justify;\">" +
                        "\n" +
                        "<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:18px\"><span style=\"color:#27ae60\"><strong>Degree Of Comparison</strong></span></span></p>" +
                        "\n" +
                        "\n" +
                        "<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">Comparison degree adalah tata bahasa (Grammar) yang berfungsi untuk membandingkan kualitas maupun kuatitas dari adjective (sifat) atau adverb (keterangan) dari dua objeck atau lebih.</span></p>" +
                        "\n" +
                        "\n" +
                        "<p style=\"text-align:justify\"><span style=\"font-size:15px\">Dalam bahasa inggris comparison degree (Tingkat perbandingan) terbagi menjadi 3 macam yaitu:</span></p>" +
                        "\n" +
                        "\n" +
                        "<p style=\"text-align:justify\">&nbsp;</p>" +
                        "\n" +
                        "\n" +
                        "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"color:#27ae60\"><strong>1. Positive Degree</strong></span><br />" +
                        "\n" +
                        "Positive degree sering diartikan &ldquo;<strong>se</strong>&hellip;. atau <strong>sama</strong>&hellip;..&rdquo;.</span></p>" +
                        "\n" +
                        "\n" +
                        "<p style=\"text-align:justify\">&nbsp;</p>" +
                        "\n" +
                        "\n" +
                        "<p style=\"margin-left:40px; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">Rumus :<br />" +
                        "\n" +
                        "<strong>S + to be + as adjective as + O</strong></span></p>" +
                        "\n" +
                        "\n" +
                        "<p style=\"margin-left:40px; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><strong>Contoh :</strong><br />" +
                        "\n" +
                        "Tari&nbsp; is <strong>as beautiful as</strong> Winda<br />" +
                        "\n" +
                        "Tari sama cantiknya dengan Winda</span></p>" +
                        "\n" +
                        "\n" +
                        "<p style=\"margin-left:40px; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">Rudi <strong>as smart as </strong>Fajri<br />" +
                        "\n" +
                        "Rudi sama pintarnya dengan Fajri</span></p>" +
                        "\n" +
                        "\n" +
                        "<p style=\"margin-left:40px; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">You <strong>as fat as</strong> my brother<br />" +
                        "\n" +
                        "Kamu sama gemuknya dengan saudaraku</span></p>" +
                        "\n" +
                        "\n" +
                        "<p style=\"margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">Selain cara diatas ada cara lain dalam menyatakan positive degree yaitu dengan menggunakan like, alike dan, similar to.</span></p>" +
                        "\n" +
                        "\n" +
                        "<p style=\"margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><strong>Contoh:</strong></span></p>" +
                        "\n" +
                        "\n" +
                        "<p style=\"margin-left:40px; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">You book is <strong>like</strong> Yudi&rsquo;s<br />" +
                        "\n" +
                        "Bukumu seperti milik Yudi</span></p>" +
                        "\n" +
                        "\n" +
                        "<p style=\"margin-left:40px; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">Your book and Yudi&rsquo;s <strong>are alike</strong><br />" +
                        "\n" +
                        "Bukumu dan milik Yudi sama</span></p>" +
                        "\n" +
                        "\n" +
                        "<p style=\"margin-left:40px; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">Your book <strong>is similar to </strong>Yudi&rsquo;s<br />" +
                        "\n" +
                        "Bukumu mirip dengan milik Yudi</span></p>" +
                        "\n" +
                        "\n" +
                        "<p style=\"margin-left:40px; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">Your book is the same as Yudi&rsquo;s<br />" +
                        "\n" +
                        "Bukumu sama dengan milik Yudi</span></p>" +
                        "\n" +
                        "\n" +
                        "<p style=\"margin-left:40px; margin-right:0cm; text-align:justify\">&nbsp;</p>" +
                        "\n" +
                        "\n" +
                        "<p style=\"margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><span style=\"color:#27ae60\"><strong>2. Comparative Degree</strong></span><br />" +
                        "\n" +
                        "Comparative degree sering diartikan dengan &ldquo;lebih&rdquo;.</span></p>" +
                        "\n" +
                        "\n" +
                        "<p style=\"margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">Rumus :<br />" +
                        "\n" +
                        "<strong>S+to be+adjective-er+than+O</strong></span></p>" +
                        "\n" +
                        "\n" +
                        "<p style=\"margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">Contoh:</span></p>" +
                        "\n" +
                        "\n" +
                        "<p style=\"margin-left:40px; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">Tari is <strong>prettier</strong> than Yani<br />" +
                        "\n" +
                        "Tari lebih cantik dari Yani</span></p>" +
                        "\n" +
                        "\n" +
                        "<p style=\"margin-left:40px; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">Rudi is <strong>smarter</strong> than Fajri<br />" +
                        "\n" +
                        "Rudi lebih pintar dari Fajri</span></p>" +
                        "\n" +
                        "\n" +
                        "<p style=\"margin-left:40px; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">You are <strong>fatter than</strong> my brother<br />" +
                        "\n" +
                        "Kamu lebih gemuk dari saudaraku</span></p>" +
                        "\n" +
                        "\n" +
                        "<p style=\"margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">namun jika adjective lebih dari satu suku kata seperti <strong>expensive, beautiful, poisonous, diligent, interesting</strong>, maka harus menggunakan more sebelum kata sifat tersebut.</span></p>" +
                        "\n" +
                        "\n" +
                        "<p style=\"margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">Contoh:</span></p>" +
                        "\n" +
                        "\n" +
                        "<p style=\"margin-left:40px; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">Tari is <strong>more beautiful</strong> than Winda<br />" +
                        "\n" +
                        "Tari lebih cantik dari Winda</span></p>" +
                        "\n" +
                        "\n" +
                        "<p style=\"margin-left:40px; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">He is <strong>more handsome</strong> than me<br />" +
                        "\n" +
                        "Dia lebih tampan dari saya</span></p>" +
                        "\n" +
                        "\n" +
                        "<p style=\"margin-left:40px; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">This car is <strong>more expensive</strong> than that car<br />" +
                        "\n" +
                        "Mobil ini lebih mahal dari mobil itu</span></p>" +
                        "\n" +
                        "\n" +
                        "<p style=\"margin-left:40px; margin-right:0cm; text-align:justify\">&nbsp;</p>" +
                        "\n" +
                        "\n" +
                        "<p style=\"margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><span style=\"color:#27ae60\"><strong>3. Superlative Degree</strong></span><br />" +
                        "\n" +
                        "kita bisa mengartikan superlative degree sebagai tingkat &ldquo;<strong>paling</strong>&rdquo;.</span></p>" +
                        "\n" +
                        "\n" +
                        "<p style=\"margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">Rumus :<br />" +
                        "\n" +
                        "<strong>S+tobe+adjective-est</strong></span></p>" +
                        "\n" +
                        "\n" +
                        "<p style=\"text-align:justify\"><span style=\"font-size:15px\">Contoh:</span></p>" +
                        "\n" +
                        "\n" +
                        "<p style=\"margin-left:40px; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">Tari is the <strong>prettiest</strong><br />" +
                        "\n" +
                        "Tari adalah yang tercantik</span></p>" +
                        "\n" +
                        "\n" +
                        "<p style=\"margin-left:40px; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">Rudi is the <strong>smartest</strong><br />" +
                        "\n" +
                        "Rudi adalah yang terpitar</span></p>" +
                        "\n" +
                        "\n" +
                        "<p style=\"margin-left:40px; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">You are the <strong>fattest</strong><br />" +
                        "\n" +
                        "Kamu yang paling gemuk</span></p>" +
                        "\n" +
                        "\n" +
                        "<p style=\"margin-left:40px; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">Namun jika adjectivenya lebih dari satu suku kata seperti: expensive, beautiful, poisonous, diligent, interesting, maka sobat bisa menggunakan kata &ldquo;<strong>The most</strong>&rdquo; sebelum kata sifat tersebut.</span></p>" +
                        "\n" +
                        "\n" +
                        "<p style=\"margin-left:40px; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><strong>Contoh:</strong></span></p>" +
                        "\n" +
                        "\n" +
                        "<p style=\"margin-left:40px; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">Tari is the <strong>most beautiful</strong><br />" +
                        "\n" +
                        "Tari adalah yang paling cantik</span></p>" +
                        "\n" +
                        "\n" +
                        "<p style=\"margin-left:40px; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">He is the <strong>most handsome</strong><br />" +
                        "\n" +
                        "Dia yang paling tampan</span></p>" +
                        "\n" +
                        "\n" +
                        "<p style=\"margin-left:40px; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">This car is the<strong> most expensive</strong><br />" +
                        "\n" +
                        "Mobil ini adalah yang paling mahal</span></p>" +
                        "\n" +
                        "<p>&nbsp;</p>" +
                        "\n" +
                        "\n" +
                        "\n" +
                        "</body>" +
                        "\n" +
                        "</html>" +
                        "\n" +
                        "\n" +
                        "  ";

        // The API level picks between two loading paths. From KitKat on, the HTML goes to
        // WebViewLoader with UTF-8, the Base64.DEFAULT flag, the MIME type and the encoding name
        // "base64".
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            WebViewLoader.loadEncodedData(summary0, StandardCharsets.UTF_8, Base64.DEFAULT, web, "text/html; charset=utf-8", "base64");
        } else {
            // Before KitKat the raw string goes to loadDataWithBaseURL with no base or history
            // URL. This call does not treat '#' as a URL fragment, so the '#' in the color values
            // needs no escaping.
            web.loadDataWithBaseURL(null, summary0, "text/html; charset=utf-8", "UTF-8", null);
        }

        // Turns off hardware acceleration for this view only, so the WebView draws in software.
        web.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // A transparent background lets the layout's own background show behind the justified
        // text.
        web.setBackgroundColor(Color.TRANSPARENT);

        // The banner is built in code and added to the adView container. Any failure here,
        // including a missing container, is printed and leaves the lesson without a banner.
        try {
            LinearLayout linearLayout = findViewById(R.id.adView);
            //Display Ad Banner
            AdView bannerAdView = new AdView(this);
            // AdSize.BANNER is the fixed 320x50 dp format. The container below still gives it full
            // width and wrapped height.
            bannerAdView.setAdSize(AdSize.BANNER);
            //ad Banner Id
            String unityBannerId = getString(R.string.banner_id);
            // Uses the same key as the interstitial, since both derive from the banner_id
            // resource. Only the ciphertext differs, so the two ad units get separate IDs from one
            // key.
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(unityBannerId.getBytes("UTF-8"));
            Key key = new SecretKeySpec(md.digest(), "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, key);
            // This blob shares its Base64 prefix with the interstitial's but decodes to different
            // ciphertext, and so to a different unit ID.
            byte[] original = cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT));
            bannerAdView.setAdUnitId(new String(original));
            // The banner's request comes straight from AdRequest.Builder, while the interstitial's
            // request comes from AdRequestFactory in loadAd.
            AdRequest adRequest = new AdRequest.Builder().build();
            // The load starts before the view is attached, so the request is in flight while the
            // view is added to the layout.
            bannerAdView.loadAd(adRequest);

            // The container must be a LinearLayout, because the lookup assigns it to one and the
            // layout params are LinearLayout's.
            linearLayout.addView(bannerAdView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Requests a new interstitial into the shared adManager. It is called from onCreate once the
     * unit ID is set, and from onBackPressed when no ad is ready and an ID is present.
     */
    public void loadAd() {
        // The request comes from AdRequestFactory, so any settings it applies hold for every
        // interstitial load, while the banner above builds its own request.
        AdRequest adRequest = AdRequestFactory.create();
        adManager.loadAd(adRequest);
    }
}
