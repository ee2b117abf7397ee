/*
 * Shows one lesson screen: a long Indonesian-language lesson on English adverbs rendered into a
 * WebView, with a banner ad along the bottom container and an interstitial ad offered on leaving.
 * onCreate does all the setup in a fixed order: it creates the interstitial, decrypts its unit id
 * and requests an ad, wires the home image to open GrammarLatihan17Activity, decrypts a second
 * unit id for a banner built in code, and loads the lesson HTML by one of two paths chosen by SDK
 * level. The interstitial held in adManager is the one piece of state shared by onCreate,
 * onBackPressed and loadAdRequest. onCreate must have run before back is pressed. A back press
 * either shows a loaded interstitial and attaches a listener built with this activity, or starts a
 * fresh request when a unit id exists and finishes at once.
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

import app.lesson.AdRequestFactory;
import app.lesson.Materi17AdListener;
import app.lesson.WebViewLoader;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Lesson activity whose only field is the interstitial; the banner, the home button and the
 * WebView are reached through local variables in onCreate and are not kept. When the platform
 * recreates the activity, onCreate runs again in full, repeating both key derivations, both
 * decryptions, both ad requests and the whole HTML load.
 */
public class Materi17Activity extends AppCompatActivity {
    /**
     * Interstitial shared by the three methods: onCreate creates it and tries to set its unit id,
     * loadAdRequest asks it to fetch an ad, and onBackPressed checks, shows and listens to it. It
     * is null until onCreate assigns it, and afterwards it is never null, because the assignment
     * happens before any step that can throw. It is public and not final, so other code holding
     * this activity can read or replace it.
     */
    public InterstitialAd adManager;

    /**
     * Replaces the default back handling; super.onBackPressed is never called, so the screen
     * closes only through the explicit finish in the not-loaded branch, or later through whatever
     * the attached listener does with the activity it is given. When an ad is shown this method
     * itself does not finish the activity.
     */
    @Override
    public void onBackPressed() {
        // Runs first on every back press, before the ad check, so it happens whether the
        // interstitial is then shown or the activity simply finishes.
        AppHelper.handleBack();
        // isLoaded is true only after a request made through loadAdRequest has completed with an
        // ad. If the decryption in onCreate threw, no unit id was set and no request was made, so
        // this is false and every back press takes the else branch. adManager itself is non-null
        // here because onCreate creates it before the try block.
        if (adManager.isLoaded()) {
            // Shows the interstitial over this activity; the activity stays open underneath, since
            // this branch does not call finish.
            adManager.show();
            // The listener is attached after show() is called, not before, and each back press
            // with a loaded ad builds a new listener instance with this activity as its argument;
            // setting it replaces whatever listener the interstitial held before.
            adManager.setAdListener(new Materi17AdListener(this));
        }
        else{
            // Guards the request: the unit id is set only when the decryption in onCreate
            // succeeded, so when it failed the call is skipped and no load is attempted on an
            // interstitial that has no id.
            if (adManager.getAdUnitId() != null) {
                // Starts a new ad request through the shared helper; the request runs
                // asynchronously, so this call returns at once and finish below runs straight
                // after it.
                loadAdRequest();
            }
            // Closes the lesson without showing an ad; whatever activity lies below this one on
            // the back stack comes to the front.
            finish();
        }
    }

    /**
     * Builds the whole screen in one pass on the main thread. The order matters in three places:
     * the interstitial must exist before its try block so adManager is never null later, each unit
     * id must be set before its ad is loaded, and the WebView lookup must come after
     * setContentView. Each of the two ad blocks has its own try/catch, so a failure in one leaves
     * the other ad and the lesson content unaffected.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView and the view lookups, since AppCompatActivity prepares
        // its window and delegate here.
        super.onCreate(savedInstanceState);
        // Inflates the shared activity_tenses01 layout; every lookup below depends on it. A
        // missing R.id.home or R.id.webView1 in it would yield null and crash onCreate, because
        // those lookups sit outside any try. A missing R.id.adView would throw inside the banner
        // try and only drop the banner.
        setContentView(R.layout.activity_tenses01);
        // Queued before the slow steps that follow (two key derivations, two decryptions, two ad
        // requests and a large HTML load), all of which run on the main thread inside this method;
        // LENGTH_LONG keeps it visible for the platform's long duration.
        Toast.makeText(Materi17Activity.this, "Please wait...", Toast.LENGTH_LONG).show();

        // Created outside the try on purpose: even if key derivation or decryption fails,
        // adManager is a real object, so onBackPressed can call isLoaded and getAdUnitId on it
        // without a null check.
        adManager = new InterstitialAd(this);
        // Anything thrown from here on in this block, whether an unsupported algorithm, a bad
        // Base64 literal, a wrong key or bad padding in doFinal, or an error while requesting the
        // ad, lands in the catch below. The interstitial then keeps no unit id and no request is
        // made.
        try {
            // Ad unit id is stored AES-encrypted with the SHA-256 of banner_id as key
            String bannerId = getString(R.string.banner_id);
            // SHA-256 always produces 32 bytes, so the key handed to AES is 256 bits whatever the
            // length of banner_id. For example, a 10-character id and a 40-character id both hash
            // to exactly 32 bytes, which is a valid AES key size.
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // The key depends on the exact bytes of the banner_id string resource; changing that
            // resource by a single character changes the hash, and both ciphertexts in this method
            // then fail to decrypt. The charset is named as a string, so the checked
            // UnsupportedEncodingException is covered by the catch, although UTF-8 support is
            // required of every Java platform.
            byte[] keyBytes = bannerId.getBytes("UTF-8");
            // Feeds the whole byte array, offset 0 through its full length, into the digest; this
            // gives the same result as passing the array to digest(byte[]) in one call.
            digest.update(keyBytes, 0, keyBytes.length);
            // digest() finishes the hash and resets the MessageDigest; the 32 resulting bytes
            // become the raw AES key with no further stretching or salting.
            SecretKeySpec keySpec = new SecretKeySpec(digest.digest(), "AES");
            // Only the algorithm name is given, so the cipher mode and padding are the security
            // provider's defaults; the stored ciphertext decrypts correctly only under the same
            // mode and padding that produced it.
            Cipher cipher = Cipher.getInstance("AES");
            // No IV or other parameters are supplied, so this works only when the default mode
            // needs none; a mode that requires an IV would make init throw in decrypt mode, and
            // the catch would take over.
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            // The literal has 64 Base64 characters and no padding, which decode to 48 bytes, a
            // whole number of 16-byte AES blocks as block decryption requires. Base64.DEFAULT
            // accepts the input as written; malformed Base64 throws IllegalArgumentException, and
            // a wrong key usually shows up as a padding failure in doFinal, both caught below.
            byte[] plain = cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/",
                    Base64.DEFAULT));
            // new String(byte[]) uses the platform default charset, which on Android is UTF-8. The
            // unit id must be set before any load request, and it is only set at all when every
            // previous step succeeded.
            adManager.setAdUnitId(new String(plain));
            // Placed after setAdUnitId so the first request is never made without an id. It runs
            // only on success, so a failed decryption means no interstitial request at all until a
            // later back press, which is itself guarded by getAdUnitId.
            loadAdRequest();
        } catch (Exception e) {
            // The failure is only printed; onCreate carries on with the home button, the banner
            // and the lesson, and the interstitial stays without a unit id, which onBackPressed
            // detects.
            e.printStackTrace();
        }

        // Looked up outside any try, so this lookup and the listener call below need R.id.home to
        // exist in the inflated layout.
        ImageView home = findViewById(R.id.home);
        // The anonymous listener holds a reference to this activity for as long as the view
        // exists; it needs that reference both as the Intent's context and to call finish.
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Explicit Intent naming the next screen directly; no extras are attached, so the
                // next activity receives nothing from this lesson.
                Intent intent = new Intent(Materi17Activity.this, GrammarLatihan17Activity.class);
                // Starts the next screen before finishing, so there is no gap in which neither
                // activity is visible.
                startActivity(intent);
                // Removes this lesson from the back stack, so pressing back on the next screen
                // does not return here. This path bypasses onBackPressed, so tapping home never
                // shows the interstitial.
                finish();
            }
        });

        // Independent of the interstitial block: a failure here leaves the screen without a banner
        // but does not affect the interstitial, and a failure there did not stop this block from
        // running. If anything throws before addView, no banner view is attached at all.
        try {
            // The banner host is a LinearLayout with the id adView; the AdView itself is created
            // in code below and placed inside it.
            LinearLayout container = findViewById(R.id.adView);
            // Built in code rather than inflated, so its size and unit id can be set before
            // loading; an AdView needs both before loadAd is called.
            AdView bannerView = new AdView(this);
            // AdSize.BANNER is the fixed 320x50 dp banner size, so the ad keeps that height rather
            // than filling the container's full height.
            bannerView.setAdSize(AdSize.BANNER);
            // Same key derivation as the interstitial block, repeated from the same banner_id
            // resource, so both blocks produce the identical 32-byte key; the only difference
            // between the two decryptions is the ciphertext.
            String bannerId = getString(R.string.banner_id);
            // A fresh MessageDigest is requested here, so no hash state carries over from the
            // first block.
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // Same UTF-8 byte conversion as above; the two keys match only because both blocks
            // encode the same string in the same charset.
            byte[] keyBytes = bannerId.getBytes("UTF-8");
            // The whole byte array is hashed, from offset 0 through its full length.
            digest.update(keyBytes, 0, keyBytes.length);
            // digest() returns the 32-byte hash, which becomes a 256-bit AES key.
            SecretKeySpec keySpec = new SecretKeySpec(digest.digest(), "AES");
            // Provider default mode and padding again; both ciphertexts must have been produced
            // under them.
            Cipher cipher = Cipher.getInstance("AES");
            // Decrypt mode with no IV, as in the first block; a mode that needs an IV would throw
            // here and skip the banner.
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            // A different 64-character literal, again decoding to 48 bytes or three AES blocks;
            // its decrypted text becomes the banner's unit id, separate from the interstitial's.
            byte[] plain = cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO",
                    Base64.DEFAULT));
            // Same default-charset decoding as the interstitial id; this must come before loadAd
            // below.
            bannerView.setAdUnitId(new String(plain));
            // A plain request built right here, unlike the interstitial, which gets its request
            // from AdRequestFactory, so any settings that factory adds do not apply to the banner.
            AdRequest adRequest = new AdRequest.Builder().build();
            // The request runs asynchronously; the view is attached next while the ad is still
            // loading, and the banner fills in when the ad arrives.
            bannerView.loadAd(adRequest);
            // Full width of the container and only as tall as the banner content, so the banner
            // does not stretch vertically inside the LinearLayout.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Last step of the block, so an exception at any earlier step means no AdView is ever
            // added to the container.
            container.addView(bannerView, params);
        } catch (Exception e) {
            // The banner failure is only printed; the lesson content below still loads.
            e.printStackTrace();
        }

        // Looked up outside any try and used in both branches and the two calls after them, so
        // R.id.webView1 must be a WebView in the inflated layout.
        WebView webView = findViewById(R.id.webView1);
        // Chooses the loading path by API level: KITKAT is API 19, so a device on API 21 takes the
        // WebViewLoader branch and a device on API 16 takes the loadDataWithBaseURL branch. Both
        // branches carry their own full copy of the same lesson HTML, so any change to the text
        // must be made in both literals or old and new devices will show different lessons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Hands the lesson HTML to WebViewLoader together with the UTF-8 charset, the value 0,
            // the target WebView, a MIME type that itself states the charset, and the encoding
            // name base64. The HTML writes quotes, spaces and apostrophes as entities such as
            // &quot;, &nbsp; and &rsquo;, and styles every paragraph inline with the same font
            // family and a 15px size.
            WebViewLoader.loadEncodedData("<html>\n" +
                    "<head></head>\n" +
                    "<body style=\"text-align:justify;line-height:18px;\">\n" +
                    "\n" +
                    "<p style=\"margin-left:0cm; margin-right:0cm\"><span style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;sans-serif&quot;\">\n" +
                    "<strong><span style=\"font-size:16px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">\n" +
                    "Adverbs\n" +
                    " </span></span></strong></span></span></p>\n" +
                    " \n" +
                    " \n" +
                    "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Dalam bahasa Inggris fungsi adverb itu sendiri adalah untuk menerangkan kata kerja (verb), adjective (kata sifat) dan bahkan sebuah adverb juga bisa berfungsi untuk menerangkan adverb lainnya. Masih bingung? Silahkan perhatikan contoh di&nbsp; bawah ini;</span></span></p>\n" +
                    "\n" +
                    "<ol>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">The man is <strong>very </strong>tall.</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">I go to school <strong>everyday</strong>.</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">She walks <strong>incredibly </strong>slowly.&nbsp;</span></span></li>\n" +
                    "</ol>\n" +
                    "\n" +
                    "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Pada contoh 1, kata &quot;very&quot; adalah adverb dan kata &quot;tall&quot; adalah adjective. Adverb pada kalimat diatas menerangkan adjective &quot;tall&quot;. Seberapa tinggi kah? &#39;sangat tinggi&quot;. Jika kita tidak memakai kata &quot;very&quot; juga tidak mengapa, tetapi dengan memakai kata &quot;very&quot; berarti kita bisa mengetahui seberapa tinggi, yaitu sangat tinggi.<br />\n" +
                    "Pada contoh 2, adverb &quot;everyday&quot; menjelaskan kata kerja/verb &quot;go&quot; yang mana dengan menambahkan adverb tersebut kita bisa mengetahuai bahwa aktifitas pada kalimat tersebut &quot;<strong>go </strong>to school&quot; dilakukuan setiap hari/everyday.<br />\n" +
                    "Pada contoh 3, adverb &quot;incredibly&quot; menjelaskan adverb &quot;slowly&quot;. Adverb &quot;slowly&#39; menjelaskan kata kerja &quot;walk&quot; yang mana bisa diketahui bahwa subjek berjalan/walk dengan lambat. Adverb &quot;incredibly&quot; menjelaskan seberapa lambat yaitu sangat-sangat lambat. Bagaimana, apa sudah mengerti apa itu adverb dan fungsinya. Jadi kesimpulannya, adverb adalah kata sifat yang fungsinya menjelaskan kata kerja/verb, kata sifat/adjective dan sebuah adverb bisa juga menjelaskan adverb lainnya seperti contoh nomor 3 di atas.&nbsp;<br />\n" +
                    "Dalam bahasa Inggris kita mengenal banyak adverb, beberapa diantaranya yaitu:</span></span></p>\n" +
                    "\n" +
                    "<ul>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Adverb of frequency. (menjawab pertanyaan how often (seberapa sering)</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Adverb of manner (menjawab pertanyaan how/bagaimana), adverb ini mejelaskan bagaimana sesuatu itu&nbsp;&nbsp;&nbsp; dikerjakan atau terjadi.</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Adverb of degree/kata keterangan tingkat (untuk menjawab pertanyaan &quot;how much&quot;&nbsp; yaitu menjelaskan intensitas dari kegiatan atau kata kerja.</span></span></li>\n" +
                    "</ul>\n" +
                    "\n" +
                    "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>1. Adeverb of Frequency </strong><br />\n" +
                    "Diatas sudah dijelaskan sedikit bahwa adverbs of frequency adakah kata keterangan yang menjawab pertanyaan &quot;how often&quot; atau seberapa sering. <strong><em>Jadi dengan memakai/memasukan adverb of frequency kita jadi mengetahui seberapa sering suatu aktifitas atau kegiatan itu dilakukan.&nbsp; </em></strong><br />\n" +
                    "Kita dapat mengetahui arti dari macam-macam adverbs of frequency tersebut dan juga perbandingan dalam % untuk tiap-tiap adverbs tersebut.</span></span></p>\n" +
                    "\n" +
                    "<ul>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Always = selalu</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">usually = biasanya</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">often = sering</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">sometimes = kadang-kadang</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">seldom/rarely = jarang</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">never = tidak pernah</span></span></li>\n" +
                    "</ul>\n" +
                    "\n" +
                    "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Jenis-jenis adverb of frequency di atas bisa kita bagi menjadi dua bagian, yaitu adverbs of frequency afirmatif/positif dan adverbs of frequency negatif. Adverbs of frequency positif bisa kita pakai dalam kalimat positif dan negatif dan adverb of frequency negatif hanya bisa dipakai dalam bentuk positif saja dan tidak bisa dipakai dalam bentuk negatif karena sudah terdapat makna &quot;tidak&quot; pada kata tersebut.<br />\n" +
                    "Adverb of frequency negatif yaitu &quot;never&quot; dan sisanya adalah adverbs of frequency positif.&nbsp;<br />\n" +
                    "Jadi kita tidak boleh memakai kata &quot;never&#39; pada kalimat negatif tetapi kata tersebut harus selalu dalam kalimat berbentuk positif.&nbsp; </span></span></p>\n" +
                    "\n" +
                    "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">contoh;</span></span></p>\n" +
                    "\n" +
                    "<ul>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><s>I don&#39;t never go to Jambi.</s> &nbsp; </span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">I never go to Jambi.</span></span></li>\n" +
                    "</ul>\n" +
                    "\n" +
                    "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Adverbs of frequency positif bisa digunakan dalam kalimat pisitif maupun negatif, contoh;</span></span></p>\n" +
                    "\n" +
                    "<ul>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">I always go to Jambi.</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">I don&#39;t always go to Jambi.</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">She often eats pizza.</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">She doesn&#39;t often eat pizza.</span></span></li>\n" +
                    "</ul>\n" +
                    "\n" +
                    "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>Posisi atau letak adverbs of frequency dalam kalimat</strong><br />\n" +
                    "Adverb of frequency bisa diletakkan pada:<strong> </strong><br />\n" +
                    "1. Di awal kalimat.</span></span></p>\n" +
                    "\n" +
                    "<p style=\"margin-left:40px; text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">contoh;</span></span></p>\n" +
                    "\n" +
                    "<ul>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Sometimes they play cards.</span></span></li>\n" +
                    "</ul>\n" +
                    "\n" +
                    "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">2. Sebelum kata kerja utama/setelah subjek</span></span></p>\n" +
                    "\n" +
                    "<p style=\"margin-left:40px; text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Contoh:</span></span></p>\n" +
                    "\n" +
                    "<ul>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">He often watches TV.</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Rika seldom goes swimming.</span></span></li>\n" +
                    "</ul>\n" +
                    "\n" +
                    "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">3. Di akhir kalimat</span></span></p>\n" +
                    "\n" +
                    "<ul>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">We eat pizza sometimes.</span></span></li>\n" +
                    "</ul>\n" +
                    "\n" +
                    "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Note: Adverb of frequency tidak boleh diletakkan antara kata kerja dan objek. Contoh;</span></span></p>\n" +
                    "\n" +
                    "<ul>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><s>I play often cards.</s></span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><s>We eat rarely pizza.</s></span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><s>My father buys sometimes candies.</s></span></span></li>\n" +
                    "</ul>\n" +
                    "\n" +
                    "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Contoh pemakaian adverb of frequency dalam kalimat.</span></span></p>\n" +
                    "\n" +
                    "<ul>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Joe: HI, Andy. Do you like pizza?</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Andy: Yes, I like it very much.</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Joe: <strong>How often </strong>do you eat pizza?</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Andy: I <strong>seldom </strong>eat pizza.</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Joe: Why do you seldom eat pizza?</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Andy: Because pizza is expensive.</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Hello, My name is Rina. I like travelling. I <strong>often </strong>go to Jambi. It&#39;s a beautiful province. I <strong>usually </strong>go to Jambi on holiday.&nbsp; What about you, Where do you <strong>usually </strong>go on holiday?</span></span></li>\n" +
                    "</ul>\n" +
                    "\n" +
                    "<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>2. Adverbs of Manner </strong></span></span></p>\n" +
                    "\n" +
                    "<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Adverb or manner adalah kata keterangan yang mengungkapkan atau menjelaskan bagaimana sesuatu aktifitas/pekerjaan&nbsp; itu terjadi atau dilakukan. Contohnya: carefully (dengan hati-hati), slowly (dengan lambat), well (dengan baik), dll. Oleh karena itu adverbs of manner ini menjawab pertanyaan <em>how </em>(bagaimana).<br />\n" +
                    "Adverb ini sering dibentuk dari sebuah kata sifat yang kemudian dirubah menjadi adverb. Contoh:</span></span></p>\n" +
                    "\n" +
                    "<table border=\"1\" cellpadding=\"3\" cellspacing=\"0\" style=\"width:500px\">\n" +
                    "\t<tbody>\n" +
                    "\t\t<tr>\n" +
                    "\t\t\t<td><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>Adjective&nbsp;&nbsp;</strong></span></span></td>\n" +
                    "\t\t\t<td><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>adverb of manner</strong></span></span></td>\n" +
                    "\t\t</tr>\n" +
                    "\t\t<tr>\n" +
                    "\t\t\t<td><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">good (baik) &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</span></span></td>\n" +
                    "\t\t\t<td><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">well (dengan baik)</span></span></td>\n" +
                    "\t\t</tr>\n" +
                    "\t\t<tr>\n" +
                    "\t\t\t<td><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">careful (hati-hati) &nbsp;</span></span></td>\n" +
                    "\t\t\t<td><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">carefully (dengan hati-hati)</span></span></td>\n" +
                    "\t\t</tr>\n" +
                    "\t\t<tr>\n" +
                    "\t\t\t<td><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">beautiful (cantik/indah) &nbsp;&nbsp;</span></span></td>\n" +
                    "\t\t\t<td><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">beautifully (dengan cantik/indah)</span></span></td>\n" +
                    "\t\t</tr>\n" +
                    "\t\t<tr>\n" +
                    "\t\t\t<td><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">slow (lambat) </span></span></td>\n" +
                    "\t\t\t<td><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">slowly (dengan lambat)</span></span></td>\n" +
                    "\t\t</tr>\n" +
                    "\t\t<tr>\n" +
                    "\t\t\t<td><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">soft (lembut) &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</span></span></td>\n" +
                    "\t\t\t<td><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">&nbsp; softly (dengan lembut)</span></span></td>\n" +
                    "\t\t</tr>\n" +
                    "\t</tbody>\n" +
                    "</table>\n" +
                    "\n" +
                    "<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Diatas saya hanya memberikan sedikit contoh adverbs of manner. Yang terpenting adalah kita harus mengetahui bagaimana bentuk perubahan dari adjective menjadi adverb of manner. Sebagian besar perubahan bentuk adjective menjadi adverb of manner yaitu dengan menambahkan &quot;ly&quot; setelah adverb tersebut. Lebih jelasnya perhatikan penjelasan di bawah ini;</span></span></p>\n" +
                    "\n" +
                    "<ul>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Jika adjective tersebut berakhiran &quot;-L&quot; maka kita menambahkan &quot;ly&quot;<br />\n" +
                    "\tContoh: Careful-carefully, beautiful-beautifully</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Jika adjective tersebut berakhiran &quot;y&quot; maka dirubah menjadi &quot;ily&quot;<br />\n" +
                    "\tContoh: Lucky - luckily, healthy - healthily</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Jika adjective tersebut berakhiran &quot;ble&quot; maka diganti dengan &quot;bly&quot;<br />\n" +
                    "\tContoh: responsible - respobsibly<br />\n" +
                    "\tAkan tetapi ada beberapa adjecitve yang berubah menjadi adverb of manner tanpa &nbsp; merubah akihran kata tersebut dengan &quot;ly/ily/bly&quot; misalnya; good (baik) - well (dengan baik).</span></span></li>\n" +
                    "</ul>\n" +
                    "\n" +
                    "<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Untuk posisi adverbs of manner di dalam kalimat kurang lebih sama dengan adverbs of frequency, yaitu:</span></span></p>\n" +
                    "\n" +
                    "<ul>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Di awal kalimat<br />\n" +
                    "\tcontoh;<br />\n" +
                    "\t<strong>Slowly, </strong>he answers th equestions.<br />\n" +
                    "\t<strong>Beautifully</strong>, she sings the song.</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Di akhir kalimat<br />\n" +
                    "\tContoh:<br />\n" +
                    "\tI drive the car <strong>carefully</strong>.<br />\n" +
                    "\tThey work <strong>well</strong>.</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Setelah subjek<br />\n" +
                    "\tContoh:<br />\n" +
                    "\tShe <strong>quietly </strong>asked me to leave the room.</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Jika ada preposisi sebelum objek, misalnya: <em>at, towards, etc.</em>, kita dapat meletakkan adverbia sebelum preposisi atau setelah objek.<br />\n" +
                    "\tContoh:<br />\n" +
                    "\tThe boy ran <strong>happily </strong>towards his mother.<br />\n" +
                    "\tatau<br />\n" +
                    "\tThe boy ran towards his mother <strong>happily</strong>./Happily, the boy ran towards his mother.</span></span></li>\n" +
                    "</ul>\n" +
                    "\n" +
                    "<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Note: Adeverbs of manner juga tidak boleh diletakkan antara kata kerja dan objeknya.&nbsp;<br />\n" +
                    "Contoh:</span></span></p>\n" +
                    "\n" +
                    "<ul>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">I sing <strong>beautifully </strong>the song. (salah)</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">I sing the song <strong>beautifully</strong>. (benar)</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>Beautifully</strong>, I sing the song. (benar)</span></span></li>\n" +
                    "</ul>\n" +
                    "\n" +
                    "<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>3. Adverbs of Degree </strong></span></span></p>\n" +
                    "\n" +
                    "<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Dalam bahasa Indonesia Adverbs of Degree adalah kata keterangan tingkat. Adverb ini menerangkan atau menunjukan sejauh mana sesuatu itu terjadi, menerangkan intensitas suatu kata sifat dan juga adverb/kata keterangan. Jadi adverbs of degree bisa menerangkan kata sifat/adjective, kata keterangan/adverb dan juga kata kerja/verb.<br />\n" +
                    "Ada banyak adverbs of degree. Antara lain:</span></span></p>\n" +
                    "\n" +
                    "<ul>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">almost = hampir/nyaris</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">enough = cukup</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">too = terlalu/terlampau/kelewat/juga</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">very =&nbsp; sekali/teramat/sangat</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">just = hanya</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">hardly = hampir tidak</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">nearly = hampir/nyaris</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">extremely = teramat/secara ekstrim</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">quite = sangat/agaknya</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">scarcely = hampir tidak</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">completely = seluruhnya/secara utuh</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">dll</span></span></li>\n" +
                    "</ul>\n" +
                    "\n" +
                    "<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>Posisi adverbs of degree</strong><br />\n" +
                    "* Adverbs of degree diletakkan sebelum adjective, adverb, dan juga kata kerja<br />\n" +
                    "Contoh:</span></span></p>\n" +
                    "\n" +
                    "<ul>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">The book is <strong><em>very </em></strong>expensive.</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">My house is <strong><em>quite </em></strong>small.</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">I am <strong><em>too </em></strong>tired.</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">He <strong><em>hardly </em></strong>noticed what she was saying.</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">They are <strong><em>completely</em></strong><em> </em>exhausted from the trip.</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">The water was <strong><em>extremely</em></strong> cold.</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">He had <strong><em>hardly </em></strong>begun.</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">I <strong><em>just </em></strong>asked.</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">His work is <strong><em>almost </em></strong>finished.</span></span></li>\n" +
                    "</ul>\n" +
                    "\n" +
                    "<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">*Pengecualian pada <em>enough</em>, <em>too</em>, dan <em>very&nbsp;</em><br />\n" +
                    "<em>&nbsp;</em><strong>Enough</strong><br />\n" +
                    "<em>Enough </em>berarti jumlah atau tingkat yang memuaskan.<br />\n" +
                    "Contoh:</span></span></p>\n" +
                    "\n" +
                    "<ul>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">I&rsquo;m so busy, I haven&rsquo;t got <strong>enough</strong> time.</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Do you have <strong>enough</strong> potatoes?</span></span></li>\n" +
                    "</ul>\n" +
                    "\n" +
                    "<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong><em>Enough</em> ditempatkan setelah adjective dan adverb:</strong><br />\n" +
                    "Contoh:</span></span></p>\n" +
                    "\n" +
                    "<ul>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">This jacket isn&rsquo;t <strong>big enough</strong> for me.</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">They work <strong><em>good enough </em></strong>today.</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">He didn&#39;t work <strong><em>hard enough</em></strong>.</span></span></li>\n" +
                    "</ul>\n" +
                    "\n" +
                    "<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong><em>Enough </em>biasanya ditempatkan sebelum kata benda:</strong><br />\n" +
                    "Contoh<strong>: </strong></span></span></p>\n" +
                    "\n" +
                    "<ul>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">I have <strong><em>enough </em></strong>money to buy a car.</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">She doesn&#39;t have <strong><em>enough </em></strong>time to sleep.</span></span></li>\n" +
                    "</ul>\n" +
                    "\n" +
                    "<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>Kita sering menggunakan <em>enough&hellip;for</em>, khususnya untuk orang dan hal.&nbsp;</strong><br />\n" +
                    "Contoh:</span></span></p>\n" +
                    "\n" +
                    "<ul>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">This fruit isn&#39;t good <strong><em>enough for </em></strong>me.</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">She has <strong><em>enough </em></strong>time <strong><em>for </em></strong>lunch.</span></span></li>\n" +
                    "</ul>\n" +
                    "\n" +
                    "<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong><em>Enough&hellip;to infinitif </em>juga merupakan struktur yang umum.&nbsp;</strong><br />\n" +
                    "Contoh:</span></span></p>\n" +
                    "\n" +
                    "<ul>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">My grand father is old <strong><em>enough to </em></strong>drive.</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Toni and Tono have <strong><em>enough </em></strong>time <strong><em>to </em></strong>dance.</span></span></li>\n" +
                    "</ul>\n" +
                    "\n" +
                    "<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>Too </strong><br />\n" +
                    "<em>Too</em> berarti lebih dari cukup, jumlah atau tingkat yang berlebihan.<br />\n" +
                    "Contoh:</span></span></p>\n" +
                    "\n" +
                    "<ul>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">My bedroom is <strong><em>too </em></strong>hot.</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">The fruit is <strong><em>too </em></strong>sweet.</span></span></li>\n" +
                    "</ul>\n" +
                    "\n" +
                    "<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong><em>Too</em> juga digunakan bersama <em>for</em>:</strong><br />\n" +
                    "Contoh<strong>:</strong></span></span></p>\n" +
                    "\n" +
                    "<ul>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">This room is <strong><em>too </em></strong>small <strong><em>for </em></strong>me.</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">The girl is <strong><em>too </em></strong>ugly <strong><em>for </em></strong>me.<em>&nbsp;</em></span></span></li>\n" +
                    "</ul>\n" +
                    "\n" +
                    "<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong><em>Too&hellip;to</em> <em>infinitif</em> juga merupakan struktur yang umum.&nbsp;</strong><br />\n" +
                    "Contoh<strong>:</strong></span></span></p>\n" +
                    "\n" +
                    "<ul>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Our house is <strong><em>too </em></strong>small <strong><em>to </em></strong>live in.</span></span></li>\n" +
                    "</ul>\n" +
                    "\n" +
                    "<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>Too dan very </strong><br />\n" +
                    "<em>Very</em> berarti sesuatu dilakukan sampai tingkat yang tinggi, biasanya faktual.<br />\n" +
                    "Contoh:</span></span></p>\n" +
                    "\n" +
                    "<ul>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">He finishes his work <strong>very </strong>quickly</span></span></li>\n" +
                    "</ul>\n" +
                    "\n" +
                    "<p style=\"text-align:justify\">&nbsp;&nbsp;</p>\n" +
                    "\n" +
                    "\n" +
                    "</body>\n" +
                    "</html>\n",
                    StandardCharsets.UTF_8, 0, webView, "text/html; charset=utf-8", "base64");
        } else {
            // Older devices load the same HTML directly with a null base URL, declaring UTF-8 as
            // the encoding argument.
            webView.loadDataWithBaseURL(null, "<html>\n" +
                    "<head></head>\n" +
                    "<body style=\"text-align:justify;line-height:18px;\">\n" +
                    "\n" +
                    "<p style=\"margin-left:0cm; margin-right:0cm\"><span style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;sans-serif&quot;\">\n" +
                    "<strong><span style=\"font-size:16px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">\n" +
                    "Adverbs\n" +
                    " </span></span></strong></span></span></p>\n" +
                    " \n" +
                    " \n" +
                    "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Dalam bahasa Inggris fungsi adverb itu sendiri adalah untuk menerangkan kata kerja (verb), adjective (kata sifat) dan bahkan sebuah adverb juga bisa berfungsi untuk menerangkan adverb lainnya. Masih bingung? Silahkan perhatikan contoh di&nbsp; bawah ini;</span></span></p>\n" +
                    "\n" +
                    "<ol>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">The man is <strong>very </strong>tall.</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">I go to school <strong>everyday</strong>.</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">She walks <strong>incredibly </strong>slowly.&nbsp;</span></span></li>\n" +
                    "</ol>\n" +
                    "\n" +
                    "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Pada contoh 1, kata &quot;very&quot; adalah adverb dan kata &quot;tall&quot; adalah adjective. Adverb pada kalimat diatas menerangkan adjective &quot;tall&quot;. Seberapa tinggi kah? &#39;sangat tinggi&quot;. Jika kita tidak memakai kata &quot;very&quot; juga tidak mengapa, tetapi dengan memakai kata &quot;very&quot; berarti kita bisa mengetahui seberapa tinggi, yaitu sangat tinggi.<br />\n" +
                    "Pada contoh 2, adverb &quot;everyday&quot; menjelaskan kata kerja/verb &quot;go&quot; yang mana dengan menambahkan adverb tersebut kita bisa mengetahuai bahwa aktifitas pada kalimat tersebut &quot;<strong>go </strong>to school&quot; dilakukuan setiap hari/everyday.<br />\n" +
                    "Pada contoh 3, adverb &quot;incredibly&quot; menjelaskan adverb &quot;slowly&quot;. Adverb &quot;slowly&#39; menjelaskan kata kerja &quot;walk&quot; yang mana bisa diketahui bahwa subjek berjalan/walk dengan lambat. Adverb &quot;incredibly&quot; menjelaskan seberapa lambat yaitu sangat-sangat lambat. Bagaimana, apa sudah mengerti apa itu adverb dan fungsinya. Jadi kesimpulannya, adverb adalah kata sifat yang fungsinya menjelaskan kata kerja/verb, kata sifat/adjective dan sebuah adverb bisa juga menjelaskan adverb lainnya seperti contoh nomor 3 di atas.&nbsp;<br />\n" +
                    "Dalam bahasa Inggris kita mengenal banyak adverb, beberapa diantaranya yaitu:</span></span></p>\n" +
                    "\n" +
                    "<ul>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Adverb of frequency. (menjawab pertanyaan how often (seberapa sering)</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Adverb of manner (menjawab pertanyaan how/bagaimana), adverb ini mejelaskan bagaimana sesuatu itu&nbsp;&nbsp;&nbsp; dikerjakan atau terjadi.</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Adverb of degree/kata keterangan tingkat (untuk menjawab pertanyaan &quot;how much&quot;&nbsp; yaitu menjelaskan intensitas dari kegiatan atau kata kerja.</span></span></li>\n" +
                    "</ul>\n" +
                    "\n" +
                    "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>1. Adeverb of Frequency </strong><br />\n" +
                    "Diatas sudah dijelaskan sedikit bahwa adverbs of frequency adakah kata keterangan yang menjawab pertanyaan &quot;how often&quot; atau seberapa sering. <strong><em>Jadi dengan memakai/memasukan adverb of frequency kita jadi mengetahui seberapa sering suatu aktifitas atau kegiatan itu dilakukan.&nbsp; </em></strong><br />\n" +
                    "Kita dapat mengetahui arti dari macam-macam adverbs of frequency tersebut dan juga perbandingan dalam % untuk tiap-tiap adverbs tersebut.</span></span></p>\n" +
                    "\n" +
                    "<ul>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Always = selalu</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">usually = biasanya</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">often = sering</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">sometimes = kadang-kadang</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">seldom/rarely = jarang</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">never = tidak pernah</span></span></li>\n" +
                    "</ul>\n" +
                    "\n" +
                    "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Jenis-jenis adverb of frequency di atas bisa kita bagi menjadi dua bagian, yaitu adverbs of frequency afirmatif/positif dan adverbs of frequency negatif. Adverbs of frequency positif bisa kita pakai dalam kalimat positif dan negatif dan adverb of frequency negatif hanya bisa dipakai dalam bentuk positif saja dan tidak bisa dipakai dalam bentuk negatif karena sudah terdapat makna &quot;tidak&quot; pada kata tersebut.<br />\n" +
                    "Adverb of frequency negatif yaitu &quot;never&quot; dan sisanya adalah adverbs of frequency positif.&nbsp;<br />\n" +
                    "Jadi kita tidak boleh memakai kata &quot;never&#39; pada kalimat negatif tetapi kata tersebut harus selalu dalam kalimat berbentuk positif.&nbsp; </span></span></p>\n" +
                    "\n" +
                    "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">contoh;</span></span></p>\n" +
                    "\n" +
                    "<ul>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><s>I don&#39;t never go to Jambi.</s> &nbsp; </span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">I never go to Jambi.</span></span></li>\n" +
                    "</ul>\n" +
                    "\n" +
                    "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Adverbs of frequency positif bisa digunakan dalam kalimat pisitif maupun negatif, contoh;</span></span></p>\n" +
                    "\n" +
                    "<ul>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">I always go to Jambi.</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">I don&#39;t always go to Jambi.</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">She often eats pizza.</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">She doesn&#39;t often eat pizza.</span></span></li>\n" +
                    "</ul>\n" +
                    "\n" +
                    "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>Posisi atau letak adverbs of frequency dalam kalimat</strong><br />\n" +
                    "Adverb of frequency bisa diletakkan pada:<strong> </strong><br />\n" +
                    "1. Di awal kalimat.</span></span></p>\n" +
                    "\n" +
                    "<p style=\"margin-left:40px; text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">contoh;</span></span></p>\n" +
                    "\n" +
                    "<ul>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Sometimes they play cards.</span></span></li>\n" +
                    "</ul>\n" +
                    "\n" +
                    "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">2. Sebelum kata kerja utama/setelah subjek</span></span></p>\n" +
                    "\n" +
                    "<p style=\"margin-left:40px; text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Contoh:</span></span></p>\n" +
                    "\n" +
                    "<ul>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">He often watches TV.</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Rika seldom goes swimming.</span></span></li>\n" +
                    "</ul>\n" +
                    "\n" +
                    "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">3. Di akhir kalimat</span></span></p>\n" +
                    "\n" +
                    "<ul>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">We eat pizza sometimes.</span></span></li>\n" +
                    "</ul>\n" +
                    "\n" +
                    "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Note: Adverb of frequency tidak boleh diletakkan antara kata kerja dan objek. Contoh;</span></span></p>\n" +
                    "\n" +
                    "<ul>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><s>I play often cards.</s></span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><s>We eat rarely pizza.</s></span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><s>My father buys sometimes candies.</s></span></span></li>\n" +
                    "</ul>\n" +
                    "\n" +
                    "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Contoh pemakaian adverb of frequency dalam kalimat.</span></span></p>\n" +
                    "\n" +
                    "<ul>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Joe: HI, Andy. Do you like pizza?</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Andy: Yes, I like it very much.</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Joe: <strong>How often </strong>do you eat pizza?</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Andy: I <strong>seldom </strong>eat pizza.</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Joe: Why do you seldom eat pizza?</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Andy: Because pizza is expensive.</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Hello, My name is Rina. I like travelling. I <strong>often </strong>go to Jambi. It&#39;s a beautiful province. I <strong>usually </strong>go to Jambi on holiday.&nbsp; What about you, Where do you <strong>usually </strong>go on holiday?</span></span></li>\n" +
                    "</ul>\n" +
                    "\n" +
                    "<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>2. Adverbs of Manner </strong></span></span></p>\n" +
                    "\n" +
                    "<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Adverb or manner adalah kata keterangan yang mengungkapkan atau menjelaskan bagaimana sesuatu aktifitas/pekerjaan&nbsp; itu terjadi atau dilakukan. Contohnya: carefully (dengan hati-hati), slowly (dengan lambat), well (dengan baik), dll. Oleh karena itu adverbs of manner ini menjawab pertanyaan <em>how </em>(bagaimana).<br />\n" +
                    "Adverb ini sering dibentuk dari sebuah kata sifat yang kemudian dirubah menjadi adverb. Contoh:</span></span></p>\n" +
                    "\n" +
                    "<table border=\"1\" cellpadding=\"3\" cellspacing=\"0\" style=\"width:500px\">\n" +
                    "\t<tbody>\n" +
                    "\t\t<tr>\n" +
                    "\t\t\t<td><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>Adjective&nbsp;&nbsp;</strong></span></span></td>\n" +
                    "\t\t\t<td><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>adverb of manner</strong></span></span></td>\n" +
                    "\t\t</tr>\n" +
                    "\t\t<tr>\n" +
                    "\t\t\t<td><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">good (baik) &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</span></span></td>\n" +
                    "\t\t\t<td><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">well (dengan baik)</span></span></td>\n" +
                    "\t\t</tr>\n" +
                    "\t\t<tr>\n" +
                    "\t\t\t<td><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">careful (hati-hati) &nbsp;</span></span></td>\n" +
                    "\t\t\t<td><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">carefully (dengan hati-hati)</span></span></td>\n" +
                    "\t\t</tr>\n" +
                    "\t\t<tr>\n" +
                    "\t\t\t<td><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">beautiful (cantik/indah) &nbsp;&nbsp;</span></span></td>\n" +
                    "\t\t\t<td><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">beautifully (dengan cantik/indah)</span></span></td>\n" +
                    "\t\t</tr>\n" +
                    "\t\t<tr>\n" +
                    "\t\t\t<td><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">slow (lambat) </span></span></td>\n" +
                    "\t\t\t<td><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">slowly (dengan lambat)</span></span></td>\n" +
                    "\t\t</tr>\n" +
                    "\t\t<tr>\n" +
                    "\t\t\t<td><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">soft (lembut) &nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;</span></span></td>\n" +
                    "\t\t\t<td><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">&nbsp; softly (dengan lembut)</span></span></td>\n" +
                    "\t\t</tr>\n" +
                    "\t</tbody>\n" +
                    "</table>\n" +
                    "\n" +
                    "<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Diatas saya hanya memberikan sedikit contoh adverbs of manner. Yang terpenting adalah kita harus mengetahui bagaimana bentuk perubahan dari adjective menjadi adverb of manner. Sebagian besar perubahan bentuk adjective menjadi adverb of manner yaitu dengan menambahkan &quot;ly&quot; setelah adverb tersebut. Lebih jelasnya perhatikan penjelasan di bawah ini;</span></span></p>\n" +
                    "\n" +
                    "<ul>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Jika adjective tersebut berakhiran &quot;-L&quot; maka kita menambahkan &quot;ly&quot;<br />\n" +
                    "\tContoh: Careful-carefully, beautiful-beautifully</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Jika adjective tersebut berakhiran &quot;y&quot; maka dirubah menjadi &quot;ily&quot;<br />\n" +
                    "\tContoh: Lucky - luckily, healthy - healthily</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Jika adjective tersebut berakhiran &quot;ble&quot; maka diganti dengan &quot;bly&quot;<br />\n" +
                    "\tContoh: responsible - respobsibly<br />\n" +
                    "\tAkan tetapi ada beberapa adjecitve yang berubah menjadi adverb of manner tanpa &nbsp; merubah akihran kata tersebut dengan &quot;ly/ily/bly&quot; misalnya; good (baik) - well (dengan baik).</span></span></li>\n" +
                    "</ul>\n" +
                    "\n" +
                    "<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Untuk posisi adverbs of manner di dalam kalimat kurang lebih sama dengan adverbs of frequency, yaitu:</span></span></p>\n" +
                    "\n" +
                    "<ul>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Di awal kalimat<br />\n" +
                    "\tcontoh;<br />\n" +
                    "\t<strong>Slowly, </strong>he answers th equestions.<br />\n" +
                    "\t<strong>Beautifully</strong>, she sings the song.</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Di akhir kalimat<br />\n" +
                    "\tContoh:<br />\n" +
                    "\tI drive the car <strong>carefully</strong>.<br />\n" +
                    "\tThey work <strong>well</strong>.</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Setelah subjek<br />\n" +
                    "\tContoh:<br />\n" +
                    "\tShe <strong>quietly </strong>asked me to leave the room.</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Jika ada preposisi sebelum objek, misalnya: <em>at, towards, etc.</em>, kita dapat meletakkan adverbia sebelum preposisi atau setelah objek.<br />\n" +
                    "\tContoh:<br />\n" +
                    "\tThe boy ran <strong>happily </strong>towards his mother.<br />\n" +
                    "\tatau<br />\n" +
                    "\tThe boy ran towards his mother <strong>happily</strong>./Happily, the boy ran towards his mother.</span></span></li>\n" +
                    "</ul>\n" +
                    "\n" +
                    "<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Note: Adeverbs of manner juga tidak boleh diletakkan antara kata kerja dan objeknya.&nbsp;<br />\n" +
                    "Contoh:</span></span></p>\n" +
                    "\n" +
                    "<ul>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">I sing <strong>beautifully </strong>the song. (salah)</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">I sing the song <strong>beautifully</strong>. (benar)</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>Beautifully</strong>, I sing the song. (benar)</span></span></li>\n" +
                    "</ul>\n" +
                    "\n" +
                    "<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>3. Adverbs of Degree </strong></span></span></p>\n" +
                    "\n" +
                    "<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Dalam bahasa Indonesia Adverbs of Degree adalah kata keterangan tingkat. Adverb ini menerangkan atau menunjukan sejauh mana sesuatu itu terjadi, menerangkan intensitas suatu kata sifat dan juga adverb/kata keterangan. Jadi adverbs of degree bisa menerangkan kata sifat/adjective, kata keterangan/adverb dan juga kata kerja/verb.<br />\n" +
                    "Ada banyak adverbs of degree. Antara lain:</span></span></p>\n" +
                    "\n" +
                    "<ul>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">almost = hampir/nyaris</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">enough = cukup</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">too = terlalu/terlampau/kelewat/juga</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">very =&nbsp; sekali/teramat/sangat</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">just = hanya</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">hardly = hampir tidak</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">nearly = hampir/nyaris</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">extremely = teramat/secara ekstrim</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">quite = sangat/agaknya</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">scarcely = hampir tidak</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">completely = seluruhnya/secara utuh</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">dll</span></span></li>\n" +
                    "</ul>\n" +
                    "\n" +
                    "<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>Posisi adverbs of degree</strong><br />\n" +
                    "* Adverbs of degree diletakkan sebelum adjective, adverb, dan juga kata kerja<br />\n" +
                    "Contoh:</span></span></p>\n" +
                    "\n" +
                    "<ul>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">The book is <strong><em>very </em></strong>expensive.</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">My house is <strong><em>quite </em></strong>small.</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">I am <strong><em>too </em></strong>tired.</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">He <strong><em>hardly </em></strong>noticed what she was saying.</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">They are <strong><em>completely</em></strong><em> </em>exhausted from the trip.</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">The water was <strong><em>extremely</em></strong> cold.</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">He had <strong><em>hardly </em></strong>begun.</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">I <strong><em>just </em></strong>asked.</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">His work is <strong><em>almost </em></strong>finished.</span></span></li>\n" +
                    "</ul>\n" +
                    "\n" +
                    "<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">*Pengecualian pada <em>enough</em>, <em>too</em>, dan <em>very&nbsp;</em><br />\n" +
                    "<em>&nbsp;</em><strong>Enough</strong><br />\n" +
                    "<em>Enough </em>berarti jumlah atau tingkat yang memuaskan.<br />\n" +
                    "Contoh:</span></span></p>\n" +
                    "\n" +
                    "<ul>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">I&rsquo;m so busy, I haven&rsquo;t got <strong>enough</strong> time.</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Do you have <strong>enough</strong> potatoes?</span></span></li>\n" +
                    "</ul>\n" +
                    "\n" +
                    "<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong><em>Enough</em> ditempatkan setelah adjective dan adverb:</strong><br />\n" +
                    "Contoh:</span></span></p>\n" +
                    "\n" +
                    "<ul>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">This jacket isn&rsquo;t <strong>big enough</strong> for me.</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">They work <strong><em>good enough </em></strong>today.</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">He didn&#39;t work <strong><em>hard enough</em></strong>.</span></span></li>\n" +
                    "</ul>\n" +
                    "\n" +
                    "<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong><em>Enough </em>biasanya ditempatkan sebelum kata benda:</strong><br />\n" +
                    "Contoh<strong>: </strong></span></span></p>\n" +
                    "\n" +
                    "<ul>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">I have <strong><em>enough </em></strong>money to buy a car.</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">She doesn&#39;t have <strong><em>enough </em></strong>time to sleep.</span></span></li>\n" +
                    "</ul>\n" +
                    "\n" +
                    "<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>Kita sering menggunakan <em>enough&hellip;for</em>, khususnya untuk orang dan hal.&nbsp;</strong><br />\n" +
                    "Contoh:</span></span></p>\n" +
                    "\n" +
                    "<ul>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">This fruit isn&#39;t good <strong><em>enough for </em></strong>me.</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">She has <strong><em>enough </em></strong>time <strong><em>for </em></strong>lunch.</span></span></li>\n" +
                    "</ul>\n" +
                    "\n" +
                    "<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong><em>Enough&hellip;to infinitif </em>juga merupakan struktur yang umum.&nbsp;</strong><br />\n" +
                    "Contoh:</span></span></p>\n" +
                    "\n" +
                    "<ul>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">My grand father is old <strong><em>enough to </em></strong>drive.</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Toni and Tono have <strong><em>enough </em></strong>time <strong><em>to </em></strong>dance.</span></span></li>\n" +
                    "</ul>\n" +
                    "\n" +
                    "<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>Too </strong><br />\n" +
                    "<em>Too</em> berarti lebih dari cukup, jumlah atau tingkat yang berlebihan.<br />\n" +
                    "Contoh:</span></span></p>\n" +
                    "\n" +
                    "<ul>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">My bedroom is <strong><em>too </em></strong>hot.</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">The fruit is <strong><em>too </em></strong>sweet.</span></span></li>\n" +
                    "</ul>\n" +
                    "\n" +
                    "<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong><em>Too</em> juga digunakan bersama <em>for</em>:</strong><br />\n" +
                    "Contoh<strong>:</strong></span></span></p>\n" +
                    "\n" +
                    "<ul>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">This room is <strong><em>too </em></strong>small <strong><em>for </em></strong>me.</span></span></li>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">The girl is <strong><em>too </em></strong>ugly <strong><em>for </em></strong>me.<em>&nbsp;</em></span></span></li>\n" +
                    "</ul>\n" +
                    "\n" +
                    "<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong><em>Too&hellip;to</em> <em>infinitif</em> juga merupakan struktur yang umum.&nbsp;</strong><br />\n" +
                    "Contoh<strong>:</strong></span></span></p>\n" +
                    "\n" +
                    "<ul>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Our house is <strong><em>too </em></strong>small <strong><em>to </em></strong>live in.</span></span></li>\n" +
                    "</ul>\n" +
                    "\n" +
                    "<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>Too dan very </strong><br />\n" +
                    "<em>Very</em> berarti sesuatu dilakukan sampai tingkat yang tinggi, biasanya faktual.<br />\n" +
                    "Contoh:</span></span></p>\n" +
                    "\n" +
                    "<ul>\n" +
                    "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">He finishes his work <strong>very </strong>quickly</span></span></li>\n" +
                    "</ul>\n" +
                    "\n" +
                    "<p style=\"text-align:justify\">&nbsp;&nbsp;</p>\n" +
                    "\n" +
                    "\n" +
                    "</body>\n" +
                    "</html>\n",
                    "text/html", "UTF-8", null);
        }
        // Runs after either load path, so both API ranges get it; a software layer draws the
        // WebView without hardware acceleration, which is the setting in effect when the
        // transparent background below is painted.
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Replaces the WebView's default white backing with transparency, so whatever the layout
        // draws behind the WebView shows through the lesson text.
        webView.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Used from two places: onCreate calls it right after the interstitial's unit id is set, and
     * onBackPressed calls it only when getAdUnitId is not null. Callers must make sure a unit id
     * is set first. Each call builds a new request and starts a new asynchronous load on the same
     * shared interstitial.
     */
    public void loadAdRequest(){
        // A new request object on every call, obtained from AdRequestFactory rather than built
        // inline, so every interstitial request follows whatever that factory sets.
        AdRequest adRequest = AdRequestFactory.create();
        // Returns at once; adManager.isLoaded turns true only after the load completes with an ad,
        // so a back press made while the request is still pending finds nothing to show and
        // finishes the screen.
        adManager.loadAd(adRequest);
    }
}
