/*
 * Shows one grammar lesson on conditional sentences as inline HTML in a WebView, with a banner ad
 * and an interstitial ad around it. onCreate builds the interstitial, decrypts its ad unit id and
 * starts a load, then loads the lesson HTML by one of two paths chosen by API level, then decrypts
 * a second id for a banner it adds to a container view. The interstitial field is the state shared
 * by onCreate, onBackPressed and loadAdRequest. On back, a finished interstitial is shown;
 * otherwise it is reloaded and the screen closes. Each ad step sits in its own try block, so a
 * failed decryption drops only that ad and the lesson is still shown.
 */
package com.solvenia.nofriandi.bahasainggrishafalan;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import androidx.appcompat.app.AppCompatActivity;

import app.lesson.AdRequestFactory;
import app.lesson.Tenses23BackHandler;
import app.lesson.WebViewLoader;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * An activity whose layout is activity_grammar01; the interstitial is the only state it keeps
 * between calls.
 */
public class Tenses23Activity extends AppCompatActivity {
    /**
     * Created at the start of onCreate, before any decryption, so it is already non-null when
     * onBackPressed runs, even if its ad unit id could not be set.
     */
    public InterstitialAd interstitial;

    /**
     * Each back press either shows a finished interstitial or starts a reload and closes the
     * activity at once; only one of show and finish happens here.
     */
    @Override
    public void onBackPressed() {

        // AppHelper.handleBack runs on every back press, before either branch is taken.
        AppHelper.handleBack();
        // The branch depends on interstitial.isLoaded(); when it is true, show() and a callback to
        // Tenses23BackHandler run instead of finishing here, so closing the screen is left to that
        // handler.
        if (interstitial.isLoaded()) {
            // show() comes before setAdListener, so the Tenses23BackHandler built around this
            // activity is attached to an ad that is already on screen.
            interstitial.show();
            interstitial.setAdListener(new Tenses23BackHandler(this));
        } else {
            // The id is only set in onCreate after a successful decrypt, so when decryption threw,
            // this guard keeps loadAdRequest from requesting an ad without an id.
            if (interstitial.getAdUnitId() != null) {
                loadAdRequest();
            }
            // Reached whether or not a reload was started, so back always closes the screen when
            // no interstitial is ready.
            finish();
        }

    }

    /**
     * The order matters: the layout must be set before findViewById looks up the WebView and the
     * banner container, and the interstitial must exist before loadAdRequest uses it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grammar01);

        // Built outside the try, so the field is set even if the id decryption below throws.
        interstitial = new InterstitialAd(Tenses23Activity.this);
        // Insert the Ad Unit ID
        try {
            // The ad unit id is AES-decrypted with the SHA-256 of the banner_id resource as key
            String bannerId = getString(R.string.banner_id);
            // SHA-256 always yields 32 bytes, so the key below is a 256-bit AES key whatever the
            // length of the banner_id string.
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // Naming the encoding can throw a checked exception, which the catch below absorbs
            // along with the crypto errors.
            byte[] bannerIdBytes = bannerId.getBytes("UTF-8");
            // Hashes the whole array, from offset 0 to its full length. digest() on the next line
            // both finishes and resets the digest.
            digest.update(bannerIdBytes, 0, bannerIdBytes.length);
            SecretKeySpec keySpec = new SecretKeySpec(digest.digest(), "AES");
            // Only the algorithm is named, so the mode and padding are the provider's defaults for
            // AES.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            // The Base64 literal is decoded into ciphertext bytes first. If the key does not
            // match, doFinal can throw on the padding, which skips both setting the id and
            // starting the load.
            byte[] adUnitId = cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/", Base64.DEFAULT));
            // new String without a charset turns the plaintext bytes into text with the platform
            // default charset.
            interstitial.setAdUnitId(new String(adUnitId));
            // Begin loading your interstitial.
            loadAdRequest();
        } catch (Exception e) {
            // On any failure the interstitial keeps no ad unit id and no load is started; the
            // lesson below still loads because it comes after this block.
            e.printStackTrace();
        }


        // webView1 comes from the activity_grammar01 layout set above.
        WebView webView = findViewById(R.id.webView1);
        // KITKAT is API level 19. From that level on, the lesson goes through WebViewLoader; below
        // it, the lesson goes straight through loadDataWithBaseURL. Both branches carry the same
        // HTML string.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            // The lesson is Indonesian text with English example sentences, in three sections for
            // type 1, type 2 and type 3 conditionals.
            WebViewLoader.loadEncodedData("<html>\n<head></head>\n<body style=\"text-align:justify;\">\n<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"color:#27ae60\"><span style=\"font-size:18px\"><strong>Conditional sentences</strong></span></span></p>\n\n<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">Conditional sentences adalah kalimat <strong>pengandaian</strong>. Ada tiga tipe conditional sentences dengan karakteristik dan fungsi yang berbeda. Berikut penjabaran dari tipe-tipe tersebut berserta contoh-contohhnya:</span></p>\n\n<p style=\"text-align:justify\"><span style=\"color:#0033cc\"><strong><span style=\"font-size:15px\">A. Type 1</span></strong></span></p>\n\n<p style=\"margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">Type 1 digunakan untuk mendeskripsikan situasi yang mungkin terjadi di waktu yang akan datang. Pada conditional sentences type 1 ini kalimat anak (if clause) berbentuk <strong>Simple Present</strong> dan kalimat induk berbentuk <strong>Simple Future</strong>.</span></p>\n\n<p style=\"margin-left:36pt; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">Contoh:</span></p>\n\n<ol>\n\t<li style=\"text-align:justify\"><span style=\"font-size:15px\">If you study hard, you will pass the test</span><br />\n\t<span style=\"font-size:15px\">Jika kamu giat belajar, kamu akan lulus ujian</span><br />\n\t&nbsp;</li>\n\t<li style=\"text-align:justify\"><span style=\"font-size:15px\">We will come to your party, if you invite us</span><br />\n\t<span style=\"font-size:15px\">Kami akan akan ke pestamu, jika kamu mengundang kami</span><br />\n\t&nbsp;</li>\n\t<li style=\"text-align:justify\"><span style=\"font-size:15px\">She will go to the party, if it doesn&rsquo;t rain</span><br />\n\t<span style=\"font-size:15px\">Dia akan pergi ke pesta, jika tidak hujan.</span></li>\n</ol>\n\n<p style=\"margin-left:36pt; margin-right:0cm; text-align:justify\">&nbsp;</p>\n\n<p style=\"text-align:justify\"><span style=\"color:#0033cc\"><strong><span style=\"font-size:15px\">B. Type 2</span></strong></span></p>\n\n<p style=\"margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">Type 2 digunakan untuk menyatakan sesuatu yang bertolak belakang dengan fakta atau kenyataan saat ini.</span><span style=\"font-size:15px\"> Pada conditional sentences type 2 ini kalimat anak (if clause) berbentuk <strong>Simple Past</strong> dan kalimat induk berbentuk <strong>Past Future</strong>.</span></p>\n\n<p style=\"margin-left:36pt; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">Contoh:</span></p>\n\n<ul>\n\t<li style=\"text-align:justify\"><span style=\"font-size:15px\">Roni would buy a new car if he got the job in foreign company</span><br />\n\t<span style=\"font-size:15px\">Roni akan membeli mobil baru jika dia mendapatkan pekerjaan di perusahaan asing.</span><br />\n\t&nbsp;</li>\n\t<li style=\"text-align:justify\"><span style=\"font-size:15px\">If I were you, I would apply for that scholarship</span><br />\n\t<span style=\"font-size:15px\">Jika saya adalah kamu, saya akan melamar untuk beasiswa itu</span><br />\n\t&nbsp;</li>\n\t<li style=\"text-align:justify\"><span style=\"font-size:15px\">If I had enough money, I would lend some to you.</span><br />\n\t<span style=\"font-size:15px\">Jika saya memiliki banyak uang, saya akan meminjamkannya kepadamu.</span></li>\n</ul>\n\n<p style=\"text-align:justify\"><span style=\"font-size:15px\">Perhatikan lagi contoh-contoh diatas. Semua contoh diatas merupakan kejadian pada masa lampau (past) yang tidak terjadi sekarang ini (bertolak belakang dengan kenyataan saat ini).</span></p>\n\n<p style=\"text-align:justify\">&nbsp;</p>\n\n<p style=\"text-align:justify\"><span style=\"color:#0033cc\"><strong><span style=\"font-size:15px\">C. Type 3</span></strong></span></p>\n\n<p style=\"margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">Conditional sentences type 3 digunakan untuk menyatakan sesuatu yang bertolak belakang dengan kenyataan di waktu sebelumnya. Kalimat ini biasanya digunakan untuk menyatakan suatu penyesalan.</span><span style=\"font-size:15px\"> Pada conditional sentences type 3 ini kalimat anak (if clause) berbentuk <strong>Past</strong> <strong>Perfect</strong> dan kalimat induk berbentuk <strong>Past Future Perfect</strong>.</span></p>\n\n<p style=\"margin-left:36pt; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">Contoh:</span></p>\n\n<ul>\n\t<li style=\"text-align:justify\"><span style=\"font-size:15px\">If the driver had not driven the car carelessly, the accident wouldn&rsquo;t happened.</span><br />\n\t<span style=\"font-size:15px\">Jika saja pengemudi tersebut tidak mengendarai mobil dengan ceroboh, kecelakaan itu tidak akan terjadi.</span><br />\n\t&nbsp;</li>\n\t<li style=\"text-align:justify\"><span style=\"font-size:15px\">If I had enough time, I would have come to your wedding party.</span><br />\n\t<span style=\"font-size:15px\">Jika saya memiliki cukup waktu, saya akan datang ke pesta pernikahanmu.</span><br />\n\t&nbsp;</li>\n\t<li style=\"text-align:justify\"><span style=\"font-size:15px\">If I hadn&rsquo;t gone to the mountain, I would have had an accident.</span><br />\n\t<span style=\"font-size:15px\">Jika saya tidak pergi kegunung, saya tidak akan mengalami kecelakaan.</span></li>\n</ul>\n\n<p style=\"margin-left:36pt; margin-right:0cm; text-align:justify\">&nbsp;</p>\n\n\n<p>&nbsp;</p>\n\n<p>&nbsp;</p>\n\n\n</body>\n</html>\n\n  ", StandardCharsets.UTF_8, 0, webView, "text/html; charset=utf-8", "base64");
        } else {
            // The base URL and history URL are both null; the text is passed as UTF-8 with the
            // same MIME type as the other branch.
            webView.loadDataWithBaseURL(null, "<html>\n<head></head>\n<body style=\"text-align:justify;\">\n<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"color:#27ae60\"><span style=\"font-size:18px\"><strong>Conditional sentences</strong></span></span></p>\n\n<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">Conditional sentences adalah kalimat <strong>pengandaian</strong>. Ada tiga tipe conditional sentences dengan karakteristik dan fungsi yang berbeda. Berikut penjabaran dari tipe-tipe tersebut berserta contoh-contohhnya:</span></p>\n\n<p style=\"text-align:justify\"><span style=\"color:#0033cc\"><strong><span style=\"font-size:15px\">A. Type 1</span></strong></span></p>\n\n<p style=\"margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">Type 1 digunakan untuk mendeskripsikan situasi yang mungkin terjadi di waktu yang akan datang. Pada conditional sentences type 1 ini kalimat anak (if clause) berbentuk <strong>Simple Present</strong> dan kalimat induk berbentuk <strong>Simple Future</strong>.</span></p>\n\n<p style=\"margin-left:36pt; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">Contoh:</span></p>\n\n<ol>\n\t<li style=\"text-align:justify\"><span style=\"font-size:15px\">If you study hard, you will pass the test</span><br />\n\t<span style=\"font-size:15px\">Jika kamu giat belajar, kamu akan lulus ujian</span><br />\n\t&nbsp;</li>\n\t<li style=\"text-align:justify\"><span style=\"font-size:15px\">We will come to your party, if you invite us</span><br />\n\t<span style=\"font-size:15px\">Kami akan akan ke pestamu, jika kamu mengundang kami</span><br />\n\t&nbsp;</li>\n\t<li style=\"text-align:justify\"><span style=\"font-size:15px\">She will go to the party, if it doesn&rsquo;t rain</span><br />\n\t<span style=\"font-size:15px\">Dia akan pergi ke pesta, jika tidak hujan.</span></li>\n</ol>\n\n<p style=\"margin-left:36pt; margin-right:0cm; text-align:justify\">&nbsp;</p>\n\n<p style=\"text-align:justify\"><span style=\"color:#0033cc\"><strong><span style=\"font-size:15px\">B. Type 2</span></strong></span></p>\n\n<p style=\"margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">Type 2 digunakan untuk menyatakan sesuatu yang bertolak belakang dengan fakta atau kenyataan saat ini.</span><span style=\"font-size:15px\"> Pada conditional sentences type 2 ini kalimat anak (if clause) berbentuk <strong>Simple Past</strong> dan kalimat induk berbentuk <strong>Past Future</strong>.</span></p>\n\n<p style=\"margin-left:36pt; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">Contoh:</span></p>\n\n<ul>\n\t<li style=\"text-align:justify\"><span style=\"font-size:15px\">Roni would buy a new car if he got the job in foreign company</span><br />\n\t<span style=\"font-size:15px\">Roni akan membeli mobil baru jika dia mendapatkan pekerjaan di perusahaan asing.</span><br />\n\t&nbsp;</li>\n\t<li style=\"text-align:justify\"><span style=\"font-size:15px\">If I were you, I would apply for that scholarship</span><br />\n\t<span style=\"font-size:15px\">Jika saya adalah kamu, saya akan melamar untuk beasiswa itu</span><br />\n\t&nbsp;</li>\n\t<li style=\"text-align:justify\"><span style=\"font-size:15px\">If I had enough money, I would lend some to you.</span><br />\n\t<span style=\"font-size:15px\">Jika saya memiliki banyak uang, saya akan meminjamkannya kepadamu.</span></li>\n</ul>\n\n<p style=\"text-align:justify\"><span style=\"font-size:15px\">Perhatikan lagi contoh-contoh diatas. Semua contoh diatas merupakan kejadian pada masa lampau (past) yang tidak terjadi sekarang ini (bertolak belakang dengan kenyataan saat ini).</span></p>\n\n<p style=\"text-align:justify\">&nbsp;</p>\n\n<p style=\"text-align:justify\"><span style=\"color:#0033cc\"><strong><span style=\"font-size:15px\">C. Type 3</span></strong></span></p>\n\n<p style=\"margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">Conditional sentences type 3 digunakan untuk menyatakan sesuatu yang bertolak belakang dengan kenyataan di waktu sebelumnya. Kalimat ini biasanya digunakan untuk menyatakan suatu penyesalan.</span><span style=\"font-size:15px\"> Pada conditional sentences type 3 ini kalimat anak (if clause) berbentuk <strong>Past</strong> <strong>Perfect</strong> dan kalimat induk berbentuk <strong>Past Future Perfect</strong>.</span></p>\n\n<p style=\"margin-left:36pt; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">Contoh:</span></p>\n\n<ul>\n\t<li style=\"text-align:justify\"><span style=\"font-size:15px\">If the driver had not driven the car carelessly, the accident wouldn&rsquo;t happened.</span><br />\n\t<span style=\"font-size:15px\">Jika saja pengemudi tersebut tidak mengendarai mobil dengan ceroboh, kecelakaan itu tidak akan terjadi.</span><br />\n\t&nbsp;</li>\n\t<li style=\"text-align:justify\"><span style=\"font-size:15px\">If I had enough time, I would have come to your wedding party.</span><br />\n\t<span style=\"font-size:15px\">Jika saya memiliki cukup waktu, saya akan datang ke pesta pernikahanmu.</span><br />\n\t&nbsp;</li>\n\t<li style=\"text-align:justify\"><span style=\"font-size:15px\">If I hadn&rsquo;t gone to the mountain, I would have had an accident.</span><br />\n\t<span style=\"font-size:15px\">Jika saya tidak pergi kegunung, saya tidak akan mengalami kecelakaan.</span></li>\n</ul>\n\n<p style=\"margin-left:36pt; margin-right:0cm; text-align:justify\">&nbsp;</p>\n\n\n<p>&nbsp;</p>\n\n<p>&nbsp;</p>\n\n\n</body>\n</html>\n\n  ", "text/html; charset=utf-8", "UTF-8", null);
        }
        // Set after the load call in both branches. The software layer draws the page without
        // hardware acceleration, and the transparent colour lets what sits behind the WebView show
        // through, since the page's body sets no background.
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webView.setBackgroundColor(Color.TRANSPARENT);


        // A separate try block, so a failure here only drops the banner and leaves the
        // interstitial set up earlier untouched.
        try {
            // Despite its id, this view is a LinearLayout that serves as a container; the AdView
            // itself is created in code and added to it.
            LinearLayout linearLayoutTop = findViewById(R.id.adView);
            AdView bannerAdView = new AdView(Tenses23Activity.this);
            // AdSize.BANNER is the standard 320x50 dp banner size.
            bannerAdView.setAdSize(AdSize.BANNER);
            // Same SHA-256 key derivation as for the interstitial, so both ids are decrypted with
            // one key taken from banner_id; only the Base64 ciphertext differs.
            String bannerId = getString(R.string.banner_id);
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] bannerIdBytes = bannerId.getBytes("UTF-8");
            digest.update(bannerIdBytes, 0, bannerIdBytes.length);
            SecretKeySpec keySpec = new SecretKeySpec(digest.digest(), "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            byte[] adUnitId = cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT));
            // The id must be set before loadAd on the next lines.
            bannerAdView.setAdUnitId(new String(adUnitId));

            // The banner builds a plain request here instead of going through AdRequestFactory as
            // the interstitial does.
            AdRequest adRequest = new AdRequest.Builder().build();
            // Loading starts before the view is in the layout. The view is added below only if
            // everything up to here ran without throwing.
            bannerAdView.loadAd(adRequest);
            // Takes the full width of the container, with the height taken from the banner's own
            // size.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // addView with no index appends the banner after any children the container already
            // has.
            linearLayoutTop.addView(bannerAdView, lp);
        } catch (Exception e) {
            // On failure the container stays as the layout defined it, with no banner.
            e.printStackTrace();
        }
    }

    /**
     * Every call makes a fresh request from AdRequestFactory. It is called once at start-up and
     * again from onBackPressed when interstitial.isLoaded() is false.
     */
    public void loadAdRequest() {
        // Needs interstitial to be non-null with an ad unit id. onCreate calls this only after
        // setAdUnitId succeeds, and onBackPressed checks getAdUnitId first.
        AdRequest ar = AdRequestFactory.create();
        // isLoaded() in onBackPressed turns true only after a load started here completes, so the
        // first back press can come before any ad is ready.
        interstitial.loadAd(ar);
    }


}
