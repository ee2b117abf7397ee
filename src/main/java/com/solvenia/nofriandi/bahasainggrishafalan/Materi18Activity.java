/*
 * Presents one verb lesson as an inline HTML page in a WebView and pairs it with two ads: a banner
 * view built in code and an interstitial that may appear when the user presses back. onCreate sets
 * everything up in a fixed order: it creates the interstitial, decrypts its ad unit id and starts
 * a load, wires the home image to the exercise screen, builds and loads the banner, then hands the
 * HTML to the WebView. The interstitialAds field is the only state shared between methods.
 * onBackPressed and loadAdRequest both read it, so they rely on onCreate having assigned it first.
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
import app.lesson.Materi18AdListener;
import app.lesson.WebViewLoader;

/**
 * Both ad unit ids are recovered at run time by decrypting a Base64 constant with one key derived
 * from the banner_id string resource. Any change to that resource's text changes the key, so both
 * doFinal calls would throw and neither ad would receive an id. The lesson text itself needs no
 * key and is never touched by the ad code.
 */
public class Materi18Activity extends AppCompatActivity {

    /**
     * Assigned once in onCreate, before any other use, and never reassigned. onBackPressed and
     * loadAdRequest call methods on it without a null check, so they work only after onCreate has
     * run.
     */
    public InterstitialAd interstitialAds;

    /**
     * On each back press, shows the interstitial if one has finished loading, and otherwise
     * requests a fresh load and closes the screen at once. Neither branch calls
     * super.onBackPressed, so the default back handling of the base class never runs from here;
     * closing happens only through the explicit finish() on the else branch or through whatever
     * acts on the screen later.
     */
    @Override
    public void onBackPressed() {
        // Called first on every back press, before the ad state is checked, so it runs whichever
        // branch follows.
        AppHelper.handleBack();
        // isLoaded turns true only after a loadAd request has completed with an ad. A pending or
        // failed load, or no load at all because decryption failed in onCreate, sends control to
        // the else branch.
        if (interstitialAds.isLoaded()) {
            // This branch does not finish the activity, so the lesson screen stays open underneath
            // the full-screen ad.
            interstitialAds.show();
            // Attached after show(), so ad events raised from then on reach this listener, which
            // receives this activity as its only argument to act on.
            interstitialAds.setAdListener(new Materi18AdListener(this));
        } else {
            // The ad unit id is unset when the decryption in onCreate threw before setAdUnitId
            // ran. A request without a unit id has nothing to load from, so the reload is skipped
            // in that case.
            if (interstitialAds.getAdUnitId() != null) {
                // The request is asynchronous, so finish() below runs at once without waiting for
                // an ad to arrive.
                loadAdRequest();
            }
            // Runs whether or not a reload was started, so a back press with no ready ad always
            // leaves the screen immediately.
            finish();
        }
    }

    /**
     * Builds the screen in four steps: interstitial, home button, banner, lesson page. Each ad
     * step has its own try/catch, so a failure in either one still leaves the home button, the
     * other ad and the lesson page in place.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView and the view lookups, because the AppCompat base class
        // prepares its window here.
        super.onCreate(savedInstanceState);
        // The layout must contain an ImageView with id home, a LinearLayout with id adView and a
        // WebView with id webView1. The home and webView1 lookups sit outside any try, so a layout
        // lacking either view makes onCreate throw.
        setContentView(R.layout.activity_tenses01);

        // Queued before the slower setup below, so it appears as soon as the main thread is free.
        // LENGTH_LONG keeps it visible while the ads and the page begin loading.
        Toast.makeText(this, "Please wait...", Toast.LENGTH_LONG).show();

        // Created outside the try so the field is non-null afterwards even when decryption fails.
        // onBackPressed depends on that, since it calls isLoaded and getAdUnitId unconditionally.
        interstitialAds = new InterstitialAd(this);
        // Any failure in hashing, cipher setup, Base64 decoding or doFinal lands in the single
        // catch below and skips both setAdUnitId and the first load.
        try {
            // Ad unit ids are stored AES-encrypted; the key is the SHA-256 hash of the banner_id resource
            String keySource = getString(R.string.banner_id);
            // SHA-256 yields 32 bytes whatever the resource's length, for example 32 bytes from a
            // 10-character string and from a 200-character one alike, so the key always has the
            // 256-bit size AES accepts.
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // Encoding as UTF-8 makes the key bytes independent of the device's default charset.
            // The checked UnsupportedEncodingException this call declares is absorbed by the
            // catch.
            byte[] keyBytes = keySource.getBytes("UTF-8");
            // Feeding the whole array with update and then calling digest() gives the same hash as
            // a single digest(keyBytes) call.
            digest.update(keyBytes, 0, keyBytes.length);
            // digest() also resets the MessageDigest, though this instance is not used again.
            byte[] keyHash = digest.digest();
            // The 32 hash bytes are used directly as raw key material, so the cipher runs as
            // AES-256.
            SecretKeySpec keySpec = new SecretKeySpec(keyHash, "AES");
            // Only the algorithm is named, so block mode and padding come from the security
            // provider's defaults. The stored ciphertext must match those defaults, or doFinal
            // fails and the catch takes over.
            Cipher cipher = Cipher.getInstance("AES");
            // Decrypt mode with the derived key. Key-size or provider problems surface here as
            // exceptions handled by the catch below.
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            // Base64.DEFAULT accepts the standard alphabet with '+' and '/', as used in the
            // constant. The decoded bytes go straight to doFinal as ciphertext, and the whole
            // plaintext is returned in one call.
            byte[] adUnitId = cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/",
                    Base64.DEFAULT));
            // new String uses the platform default charset, UTF-8 on Android, to turn the
            // plaintext bytes into the id. The SDK needs the id set before the first loadAd.
            interstitialAds.setAdUnitId(new String(adUnitId));
            // Inside the try, so no load is ever requested for an interstitial that has no id.
            loadAdRequest();
        } catch (Exception e) {
            // Errors are only printed. The activity carries on with an interstitial that has no
            // id, and onBackPressed detects that case through getAdUnitId.
            e.printStackTrace();
        }

        // Looked up outside any try, so the layout must provide this ImageView or the next line
        // throws.
        ImageView home = findViewById(R.id.home);
        // The anonymous listener reaches the activity through Materi18Activity.this for both the
        // Intent and finish().
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Explicit Intent to the exercise screen for this lesson. No extras are added, so
                // that screen receives no data from here.
                Intent i = new Intent(Materi18Activity.this, GrammarLatihan18Activity.class);
                startActivity(i);
                // Finishing right after startActivity removes this lesson from the back stack, so
                // going back from the exercise screen does not return here. No interstitial is
                // offered on this path.
                finish();
            }
        });

        // Independent of the interstitial block: it repeats the same key derivation and differs
        // only in the ciphertext and in building its ad request inline. A failure here does not
        // undo the interstitial set up above.
        try {
            // Container in the layout. The AdView is created in code and added to it only at the
            // end of this block, after its load has been requested.
            LinearLayout adLayout = findViewById(R.id.adView);
            // Built in code with this activity as context, so its size and unit id must be set
            // here rather than in the layout file.
            AdView mAdView = new AdView(this);
            // The standard banner size. The SDK requires both size and ad unit id to be set before
            // loadAd.
            mAdView.setAdSize(AdSize.BANNER);
            // Same resource and same steps as the interstitial block, recomputed here, so this
            // block derives the identical 32-byte key without depending on the earlier try having
            // succeeded.
            String keySource = getString(R.string.banner_id);
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] keyBytes = keySource.getBytes("UTF-8");
            digest.update(keyBytes, 0, keyBytes.length);
            byte[] keyHash = digest.digest();
            SecretKeySpec keySpec = new SecretKeySpec(keyHash, "AES");
            // The provider's default mode and padding apply here too, so this ciphertext must have
            // been produced with the same settings as the interstitial one.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            // A different ciphertext under the same key yields the banner's own unit id. Any
            // exception from here on skips setAdUnitId, the load and the addView.
            byte[] adUnitId = cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO",
                    Base64.DEFAULT));
            // Set before loadAd below, since an AdView cannot load without a unit id.
            mAdView.setAdUnitId(new String(adUnitId));
            // Built directly with a default AdRequest.Builder, unlike the interstitial, whose
            // request comes from AdRequestFactory.
            final AdRequest request = new AdRequest.Builder().build();
            // Loading starts before the view is attached to the layout. The banner fills in once
            // the request completes.
            mAdView.loadAd(request);
            // MATCH_PARENT width and WRAP_CONTENT height make the banner span the container's
            // width and take only the height of the ad it shows.
            adLayout.addView(mAdView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        } catch (Exception e) {
            // On any failure no banner is added, and the adView container stays empty.
            e.printStackTrace();
        }

        // The lesson is an inline HTML string. Styling is inline because no stylesheet is loaded
        // with it. Named entities such as &rsquo; and &nbsp; stay as text and are decoded by the
        // WebView.
        final String mydata = "<html>\n" +
                "<head></head>\n" +
                "<body style=\"text-align:justify;line-height:18px;\">\n" +
                "\n" +
                "<p style=\"margin-left:0cm; margin-right:0cm\"><span style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;sans-serif&quot;\">\n" +
                "<strong><span style=\"font-size:16px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">\n" +
                "Verb (Kata Kerja)\n" +
                " </span></span></strong></span></span></p>\n" +
                " \n" +
                " \n" +
                "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Sebuah kata kerja (verb) sering didefinisikan sebagai kata yang menunjukkan tindakan yang dilakukan subyek atau keadaan sekarang. Namun itu tidak sepenuhnya benar, ada beberapa verb yang tidak melakukan aksi contohnya adalah be, exist, seem dan belong. Kata kerja adalah jantung dari kalimat, setiap kalimat harus memiliki kata kerja. Mengenali kata kerja sering merupakan langkah yang paling penting dalam memahami arti dari suatu kalimat. Tidak seperti kebanyakan dari parts of speech lainnya, <strong>kata kerja dalam bahasa inggris</strong> berubah-ubah bentuknya. Sebenarnya ada bermacam-macam verb, tetapi agar tidak terlalu panjang, maka akan dibahas kata kerja dalam bahasa inggris yang pokok saja. Beberapa <strong>contoh verb</strong> yaitu:</span></span></p>\n" +
                "\n" +
                "<h2 style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Macam-Macam Kata Kerja dalam Bahasa Inggris (Verbs)</span></span></h2>\n" +
                "\n" +
                "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>1. Finitive Verb</strong></span></span></p>\n" +
                "\n" +
                "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Jenis verb ini adalah verb yang mempunyai subyek dan juga dapat berdiri sebagai pokok dari independent clause. Finite verb juga dapat dikatakan sebagai kata kerja utama di dalam sebuah kalimat yang dapat menjelaskan bentuk dari kalimat itu sendiri, apakah berbentuk masa lalu (past), sekarang (present) atau masa depan (future/progressive). Dengan kata lain, jenis kata kerja ini penggunaannya tergantung pada subjek dan tense yang digunakan dalam sebuah kalimat. Selain itu juga finite verb dapat menerangkan jumlah dari subyek, apakah berbentuk singular (tunggal) atau plural (jamak). Berikut adalah contoh dari Finite Verb adalah:</span></span></p>\n" +
                "\n" +
                "<table border=\"1\" cellpadding=\"3\" cellspacing=\"0\">\n" +
                "\t<tbody>\n" +
                "\t\t<tr>\n" +
                "\t\t\t<td colspan=\"2\">\n" +
                "\t\t\t<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Berdasarkan Tenses</span></span></p>\n" +
                "\t\t\t</td>\n" +
                "\t\t\t<td colspan=\"3\" style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Berdasarkan Person</span></span></td>\n" +
                "\t\t\t<td colspan=\"2\" style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Berdasarkan Number</span></span></td>\n" +
                "\t\t</tr>\n" +
                "\t\t<tr>\n" +
                "\t\t\t<td style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Present</span></span></td>\n" +
                "\t\t\t<td style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Past</span></span></td>\n" +
                "\t\t\t<td style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">First</span></span></td>\n" +
                "\t\t\t<td style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Second</span></span></td>\n" +
                "\t\t\t<td style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Third</span></span></td>\n" +
                "\t\t\t<td style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Singular</span></span></td>\n" +
                "\t\t\t<td style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Plural</span></span></td>\n" +
                "\t\t</tr>\n" +
                "\t\t<tr>\n" +
                "\t\t\t<td style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">See</span></span></td>\n" +
                "\t\t\t<td style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Saw</span></span></td>\n" +
                "\t\t\t<td style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">See</span></span></td>\n" +
                "\t\t\t<td style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">See</span></span></td>\n" +
                "\t\t\t<td style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Sees</span></span></td>\n" +
                "\t\t\t<td style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Sees</span></span></td>\n" +
                "\t\t\t<td style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">See</span></span></td>\n" +
                "\t\t</tr>\n" +
                "\t</tbody>\n" +
                "</table>\n" +
                "\n" +
                "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Contoh kalimat:</span></span></p>\n" +
                "\n" +
                "<ol>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">I <strong>saw</strong> my father in this building yesterday. (saya melihat ayahku di gedung ini kemarin)</span></span></li>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">He <strong>eats</strong> an apple every day. (dia makan sebuah apel setiap hari)</span></span></li>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Some people <strong>come</strong> to this library in the weekend. (beberapa orang datang ke perpustakaan ini di akhir pekan)</span></span></li>\n" +
                "</ol>\n" +
                "\n" +
                "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>2. Auxiliary Verb</strong></span></span></p>\n" +
                "\n" +
                "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Kata kerja dalam bahasa inggris&nbsp;jeni adalah jenis yang mempunyai kemampuan untuk memodifikasi makna dari sebuah kata kerja. Kemunculannya adalah sebelum kata kerja utama. Perbedaan antara auxiliary verb dan helping verb adalah jenis verb ini tidak mempunyai makna leksikal. Kata kerja dalam bahasa inggris ini dibagi menjadi dua, yaitu primary auxiliary dan modal auxiliary verb. Berikut ini pembagiannya:</span></span></p>\n" +
                "\n" +
                "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>a. Primary auxiliary verb</strong></span></span></p>\n" +
                "\n" +
                "<table border=\"1\" cellpadding=\"3\" cellspacing=\"0\">\n" +
                "\t<tbody>\n" +
                "\t\t<tr>\n" +
                "\t\t\t<td>\n" +
                "\t\t\t<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Do</span></span></p>\n" +
                "\t\t\t</td>\n" +
                "\t\t\t<td>\n" +
                "\t\t\t<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Be</span></span></p>\n" +
                "\t\t\t</td>\n" +
                "\t\t\t<td>\n" +
                "\t\t\t<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Have</span></span></p>\n" +
                "\t\t\t</td>\n" +
                "\t\t</tr>\n" +
                "\t\t<tr>\n" +
                "\t\t\t<td style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Do</span></span></td>\n" +
                "\t\t\t<td style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Is</span></span></td>\n" +
                "\t\t\t<td style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Has</span></span></td>\n" +
                "\t\t</tr>\n" +
                "\t\t<tr>\n" +
                "\t\t\t<td style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Does</span></span></td>\n" +
                "\t\t\t<td style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Are</span></span></td>\n" +
                "\t\t\t<td style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Have</span></span></td>\n" +
                "\t\t</tr>\n" +
                "\t\t<tr>\n" +
                "\t\t\t<td style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Did</span></span></td>\n" +
                "\t\t\t<td style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Am</span></span></td>\n" +
                "\t\t\t<td style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Had</span></span></td>\n" +
                "\t\t</tr>\n" +
                "\t\t<tr>\n" +
                "\t\t\t<td style=\"text-align:justify\">&nbsp;</td>\n" +
                "\t\t\t<td style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Was</span></span></td>\n" +
                "\t\t\t<td style=\"text-align:justify\">&nbsp;</td>\n" +
                "\t\t</tr>\n" +
                "\t\t<tr>\n" +
                "\t\t\t<td style=\"text-align:justify\">&nbsp;</td>\n" +
                "\t\t\t<td style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Were</span></span></td>\n" +
                "\t\t\t<td style=\"text-align:justify\">&nbsp;</td>\n" +
                "\t\t</tr>\n" +
                "\t\t<tr>\n" +
                "\t\t\t<td style=\"text-align:justify\">&nbsp;</td>\n" +
                "\t\t\t<td style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Be</span></span></td>\n" +
                "\t\t\t<td style=\"text-align:justify\">&nbsp;</td>\n" +
                "\t\t</tr>\n" +
                "\t\t<tr>\n" +
                "\t\t\t<td style=\"text-align:justify\">&nbsp;</td>\n" +
                "\t\t\t<td style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Being</span></span></td>\n" +
                "\t\t\t<td style=\"text-align:justify\">&nbsp;</td>\n" +
                "\t\t</tr>\n" +
                "\t\t<tr>\n" +
                "\t\t\t<td style=\"text-align:justify\">&nbsp;</td>\n" +
                "\t\t\t<td style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Been</span></span></td>\n" +
                "\t\t\t<td style=\"text-align:justify\">&nbsp;</td>\n" +
                "\t\t</tr>\n" +
                "\t</tbody>\n" +
                "</table>\n" +
                "\n" +
                "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Contoh kalimat:</span></span></p>\n" +
                "\n" +
                "<ol>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">He <strong>is</strong> my brother. (dia adalah saudara laki-lakiku)</span></span></li>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">They <strong>have</strong> played footbaal for an hour. (mereka sudah bermain sepakbola selama satu jam)</span></span></li>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">I <strong>do</strong> not buy a car every day. (saya tidak membeli sebuah mobil setiap hari)</span></span></li>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>Did</strong> you drink a cup of coffee last night? (apakah kamu minum secangkir kopi semalam?)</span></span></li>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">We <strong>are</strong> the students of this schhool. (kami adalah murid dari sekolah ini)</span></span></li>\n" +
                "</ol>\n" +
                "\n" +
                "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>b. Modal auxiliary verb</strong></span></span></p>\n" +
                "\n" +
                "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Contohnya, seperti: can, could, may, might, will, would, shall, should, must, ought to.</span></span></p>\n" +
                "\n" +
                "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Contoh kalimat:</span></span></p>\n" +
                "\n" +
                "<ol>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">We <strong>can</strong> buy it every Sunday. (kami bisa membelinya setiap minggu)</span></span></li>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">I <strong>could</strong> play futsal well last year. (saya mampu bermain futsal tahun lalu)</span></span></li>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>May</strong> I ask you to bring my bag? (bolehkah saya memintamu membawakan tasku?)</span></span></li>\n" +
                "</ol>\n" +
                "\n" +
                "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>3. Lingking Verb</strong></span></span></p>\n" +
                "\n" +
                "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Kata kerja dalam bahasa inggris yang digunakan untuk menghubungkan antara subyek dan dengan informasi tentang subyek tersebut. Selain subyek juga dapat berbentuk hubungan dengan deskripsinya sendiri. Karena kata ini tidak memberikan aksi terhadap obyeknya maka digolongkan kepada jenis intransitive verb. Ada dua jenis lingking verb, yaitu <em>verb of sensation</em> dan <em>verb of being</em>.</span></span></p>\n" +
                "\n" +
                "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>Jenis-jenis linking verb: </strong></span></span></p>\n" +
                "\n" +
                "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">a. Verb of sensation</span></span></p>\n" +
                "\n" +
                "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Contohnya: feel, look, smell, sound and taste.</span></span></p>\n" +
                "\n" +
                "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Contoh kalimat:</span></span></p>\n" +
                "\n" +
                "<ol>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">She is <strong>looked</strong> so beautiful. (dia terlihat begitu cantik)</span></span></li>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">I <strong>taste</strong> my sister&rsquo;s food . (saya mencicipi masakan adik perempuanku)</span></span></li>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">That&rsquo;s <strong>sound</strong> (itu kedengarannya bagus)</span></span></li>\n" +
                "</ol>\n" +
                "\n" +
                "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">b. Verb of being</span></span></p>\n" +
                "\n" +
                "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Jenis dari Linking verb be adalah is, am, are, was, were, dan be. Pada penggunaannya is, am, dan are (present tense), was dan were (past tense), be (present subjunctive dan imperative), dan were (past subjunctive).</span></span></p>\n" +
                "\n" +
                "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Contih kalimat:</span></span></p>\n" +
                "\n" +
                "<ol>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">She <strong>was</strong> a student here. (dia dulu seorang murid disini)</span></span></li>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">They <strong>were</strong> studying English last night. (mereka sedang belajar bahasa Inggris tadi malam)</span></span></li>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">John <strong>is</strong> taking a bath now. (John sedang mandi sekarang)</span></span></li>\n" +
                "</ol>\n" +
                "\n" +
                "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>4. Transitive Verb</strong></span></span></p>\n" +
                "\n" +
                "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Jenis verb ini selalu diikuti oleh obyek langsung dari subyek. Apabila tidak terdapat obyek langsung pada jenis kalimat dengan transitive verb maka akan terdengar janggal. Dengan kata lain, transitive verb adalah jenis kata kerja yang memerlukan obyek dalam penggunaannya di sebuah kalimat.</span></span></p>\n" +
                "\n" +
                "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Contoh kata: take, eat, drink, buy, sell, bring, put, catch and so on.</span></span></p>\n" +
                "\n" +
                "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Contoh kalimat:</span></span></p>\n" +
                "\n" +
                "<ol>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">David Beckham <strong>takes</strong> the free kick. (David Beckham melakukan tendangan bebas)</span></span></li>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">They <strong>buy</strong> some vegetables in the market. (mereka membeli beberapap sayuran di pasar)</span></span></li>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">I <strong>put</strong> my pen on the table. (saya meletakkan pulpenku diatas meja)</span></span></li>\n" +
                "</ol>\n" +
                "\n" +
                "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>5. Intransitive verb</strong></span></span></p>\n" +
                "\n" +
                "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Jenis kata kerja dalam bahasa inggris yang tidak diikuti oleh obyek langsung dari subyek. Dengan kata lain, jenis kata kerja ini tidak memerlukan obyek dalam penggunaanya di sebuah kalimat. Intransitive verb dapat adjective, adverb dan prepositional phrase. Intransitive verb sendiri tidak mempunyai bentuk passive.</span></span></p>\n" +
                "\n" +
                "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Contoh kata: come, go, sleep, arrive.</span></span></p>\n" +
                "\n" +
                "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Contoh kalimat:</span></span></p>\n" +
                "\n" +
                "<ol>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">The students always <strong>come</strong> earlier than the teacher. (murid-murid selalu datang lebih dulu daripada guru)</span></span></li>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Andi went to Berta&rsquo;s weeding party yesterday. (Andi pergi ke pesta pernikahan Berta kemarin)</span></span></li>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Katty arrives in her house at three o&rsquo;clock. (Katty tiba di rumahnya pada pukul 3)</span></span></li>\n" +
                "</ol>\n" +
                "\n" +
                "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>6. Regular and Irregular Verb</strong></span></span></p>\n" +
                "\n" +
                "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Untuk menandai dan membentuk sebuah kata kerja regular, dapat diketahui pada bentuk past tense dan past participle nya mendapatkan akhiran, -en, -d, -ed, -t, -ne, dan &ndash;n, sedangkan irregular verb tidak dapat diketahui. Regular verb juga dikenal sebagai verb yang lemah dan irregular verb adalah verb yang kuat. Contohnya regular adalah study &ndash; studied &ndash; studied sedangkan irregular seperti broke, brake dan broken.</span></span></p>\n" +
                "\n" +
                "<h3 style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Contoh Perubahan Base Form pada Regular Verb:</span></span></h3>\n" +
                "\n" +
                "<table border=\"1\" cellpadding=\"3\" cellspacing=\"0\">\n" +
                "\t<tbody>\n" +
                "\t\t<tr>\n" +
                "\t\t\t<td style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>Base Form</strong></span></span></td>\n" +
                "\t\t\t<td style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>Past Tense</strong></span></span></td>\n" +
                "\t\t\t<td style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>Past Participle</strong></span></span></td>\n" +
                "\t\t\t<td style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>Arti</strong></span></span></td>\n" +
                "\t\t</tr>\n" +
                "\t\t<tr>\n" +
                "\t\t\t<td style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>study</strong></span></span></td>\n" +
                "\t\t\t<td style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">studied</span></span></td>\n" +
                "\t\t\t<td style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">studied</span></span></td>\n" +
                "\t\t\t<td style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">belajar</span></span></td>\n" +
                "\t\t</tr>\n" +
                "\t\t<tr>\n" +
                "\t\t\t<td style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>walk</strong></span></span></td>\n" +
                "\t\t\t<td style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">walked</span></span></td>\n" +
                "\t\t\t<td style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">walked</span></span></td>\n" +
                "\t\t\t<td style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">berjalan</span></span></td>\n" +
                "\t\t</tr>\n" +
                "\t\t<tr>\n" +
                "\t\t\t<td style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>clean</strong></span></span></td>\n" +
                "\t\t\t<td style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">cleaned</span></span></td>\n" +
                "\t\t\t<td style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">cleaned</span></span></td>\n" +
                "\t\t\t<td style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">membersihkan</span></span></td>\n" +
                "\t\t</tr>\n" +
                "\t\t<tr>\n" +
                "\t\t\t<td style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>decide</strong></span></span></td>\n" +
                "\t\t\t<td style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">decided</span></span></td>\n" +
                "\t\t\t<td style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">decided</span></span></td>\n" +
                "\t\t\t<td style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">memutuskan</span></span></td>\n" +
                "\t\t</tr>\n" +
                "\t</tbody>\n" +
                "</table>\n" +
                "\n" +
                "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>Contoh kalimat:</strong></span></span></p>\n" +
                "\n" +
                "<ol>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">He <strong>studies</strong> English Every day (base form)<br />\n" +
                "\tHe <strong>studied</strong> English two years a go (past tense)</span></span></li>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">I <strong>walk</strong> around the park every morning (base form)<br />\n" +
                "\tI walked around the park last week (past tense)</span></span></li>\n" +
                "</ol>\n" +
                "\n" +
                "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>Contoh perubahan base form pada Irregular Verb:</strong></span></span></p>\n" +
                "\n" +
                "<table border=\"1\" cellpadding=\"3\" cellspacing=\"0\">\n" +
                "\t<tbody>\n" +
                "\t\t<tr>\n" +
                "\t\t\t<td style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>Base Form</strong></span></span></td>\n" +
                "\t\t\t<td style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>Past Tense</strong></span></span></td>\n" +
                "\t\t\t<td style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>Past Participle</strong></span></span></td>\n" +
                "\t\t\t<td style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>Arti</strong></span></span></td>\n" +
                "\t\t</tr>\n" +
                "\t\t<tr>\n" +
                "\t\t\t<td style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>eat</strong></span></span></td>\n" +
                "\t\t\t<td style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">ate</span></span></td>\n" +
                "\t\t\t<td style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">eaten</span></span></td>\n" +
                "\t\t\t<td style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">makan</span></span></td>\n" +
                "\t\t</tr>\n" +
                "\t\t<tr>\n" +
                "\t\t\t<td style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>drink</strong></span></span></td>\n" +
                "\t\t\t<td style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">drank</span></span></td>\n" +
                "\t\t\t<td style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">drunk</span></span></td>\n" +
                "\t\t\t<td style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">minum</span></span></td>\n" +
                "\t\t</tr>\n" +
                "\t\t<tr>\n" +
                "\t\t\t<td style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>take</strong></span></span></td>\n" +
                "\t\t\t<td style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">took</span></span></td>\n" +
                "\t\t\t<td style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">taken</span></span></td>\n" +
                "\t\t\t<td style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">mengambil</span></span></td>\n" +
                "\t\t</tr>\n" +
                "\t\t<tr>\n" +
                "\t\t\t<td style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>sleep</strong></span></span></td>\n" +
                "\t\t\t<td style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">slept</span></span></td>\n" +
                "\t\t\t<td style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">slept</span></span></td>\n" +
                "\t\t\t<td style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">tidur</span></span></td>\n" +
                "\t\t</tr>\n" +
                "\t</tbody>\n" +
                "</table>\n" +
                "\n" +
                "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Contoh kalimat:</span></span></p>\n" +
                "\n" +
                "<ol>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">She <strong>drinks</strong> a glass of milk (base form)<br />\n" +
                "\tShe has <strong>drunk</strong> a glass of milk since an hour a go (past participle)</span></span></li>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Ani <strong>takes</strong> her book (base form)<br />\n" +
                "\tAni <strong>took</strong> her book last year (pastt tense)</span></span></li>\n" +
                "</ol>\n" +
                "\n" +
                "\n" +
                "</body>\n" +
                "</html>\n" +
                "\n" +
                "   ";
        // Used without a null check, so the layout must provide this WebView or the calls below
        // throw.
        WebView wView = findViewById(R.id.webView1);

        // KITKAT is API level 19. Devices at or above it take the WebViewLoader path, and older
        // ones fall back to a direct loadData call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Passes the HTML, the UTF-8 charset, the Base64.DEFAULT flag, the view, the MIME type
            // and the encoding name "base64" to WebViewLoader. "base64" is the value under which
            // WebView.loadData reads its data as Base64 text rather than as plain text.
            WebViewLoader.loadEncodedData(mydata, StandardCharsets.UTF_8, Base64.DEFAULT, wView, "text/html; charset=utf-8", "base64");
        } else {
            // With an encoding other than "base64", loadData takes the string as URL-escaped text,
            // so characters such as '#' or '%' would be read specially. This page contains
            // neither, and named entities like &nbsp; pass through as plain text.
            wView.loadData(mydata, "text/html; charset=utf-8", "UTF-8");
        }
        // Puts the WebView on a software layer, so it draws without hardware acceleration. This
        // affects drawing only, so setting it after loading has started still changes how the page
        // appears.
        wView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // A transparent background lets whatever lies behind the WebView in the layout show
        // through the areas the page leaves unpainted. The HTML body sets no background colour of
        // its own.
        wView.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Requests a new interstitial with a request built by AdRequestFactory. The ad unit id must
     * already be set, which is why onCreate calls this only after setAdUnitId and onBackPressed
     * checks getAdUnitId first.
     */
    public void loadAdRequest() {
        // A fresh request object is built for each load rather than kept in a field.
        AdRequest request = AdRequestFactory.create();
        // Asynchronous: the method returns at once, and isLoaded turns true only if an ad arrives
        // later.
        interstitialAds.loadAd(request);
    }
}
