/*
 * Shows one lesson page in a WebView: an Indonesian explanation of the English words "each" and
 * "every", with English example sentences. The page also carries a banner ad and an interstitial
 * ad. onCreate builds the interstitial, decrypts its ad unit id from a key derived from the
 * banner_id string and requests the first ad. It then builds the banner the same way and loads the
 * page's HTML by one of two routes chosen by API level. The interstitial field is the only state
 * shared between onCreate, requestAd and onBackPressed, so onCreate must run first. Back shows a
 * loaded interstitial, or else asks for a new one and finishes; the home icon jumps to
 * Exercise24Activity instead.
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
import app.lesson.Tenses24Callback;
import app.lesson.WebViewLoader;

/**
 * Keeps no state besides the interstitial. The banner, the WebView and the home click listener are
 * locals of onCreate and live on only through the view hierarchy.
 */
public class Tenses24Activity extends AppCompatActivity {

    /**
     * Assigned in onCreate and read by onBackPressed and requestAd, so neither of those may run
     * before onCreate. It is public, so code handed this activity, such as the Tenses24Callback
     * built on back, can reach it. It holds an ad unit id only if the decryption in onCreate got
     * as far as setAdUnitId.
     */
    public InterstitialAd interstitial;

    /**
     * Replaces the default back handling: super.onBackPressed is never called. The screen closes
     * here only through finish in the not-loaded branch. When an ad is shown, no finish call runs
     * in this method.
     */
    @Override
    public void onBackPressed() {
        // Runs on every back press before the ad check, whichever branch follows.
        AppHelper.handleBack();
        // isLoaded is false while a request is still in flight, after a failed load, and when no
        // load was ever started because onCreate could not set an ad unit id. All of these fall to
        // the else branch.
        if (interstitial.isLoaded()) {
            interstitial.show();
            // The listener is attached only when an ad is actually displayed, and a new
            // Tenses24Callback holding this activity replaces the previous listener on each such
            // back press.
            interstitial.setAdListener(new Tenses24Callback(this));
        } else {
            // A null ad unit id means onCreate never reached setAdUnitId. The interstitial must
            // have an ad unit id before loadAd, so in that case no request is made and back just
            // finishes.
            if (interstitial.getAdUnitId() != null) {
                // Starts a fresh load on the same interstitial; finish follows at once, whatever
                // the outcome of that load.
                requestAd();
            }
            // Closes this lesson screen; the branch that shows an ad has no such call.
            finish();
        }

    }

    /**
     * Sets the screen up in a fixed order: layout, wait notice, interstitial and its first load,
     * home button, banner, lesson HTML, then WebView rendering flags. Each ad block sits in its
     * own try, so a failure in either is printed and skipped while the later steps still run. The
     * view lookups outside those blocks have no such cover.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the activity_tenses01 layout, which must contain the home, adView and webView1 ids
        // looked up below. findViewById returns null for an id that is not in the layout. Calls on
        // the home and webView1 views would then throw, because they sit outside any try.
        setContentView(R.layout.activity_tenses01);


        // A long toast shown before anything loads; nothing here cancels it, so it stays for its
        // full duration even if the page appears sooner.
        Toast.makeText(this, "Please wait...", Toast.LENGTH_LONG).show();
        // Created before the try, so the field is non-null even when decryption fails.
        // onBackPressed relies on that when it calls isLoaded and getAdUnitId.
        interstitial = new InterstitialAd(this);
        MessageDigest sha = null;
        // Any exception in this block lands in the single catch below: a missing string, an
        // unsupported algorithm or charset, bad Base64 or a failed decryption. A failure before
        // setAdUnitId leaves the interstitial with no ad unit id and no request made.
        try {
            // The ad unit id is stored encrypted with a key derived from banner_id
            String str1 = getString(R.string.banner_id);
            // SHA-256 always yields 32 bytes, whatever the length of banner_id, so the key below
            // always has a valid AES length.
            sha = MessageDigest.getInstance("SHA-256");
            // getBytes with a charset name can throw the checked UnsupportedEncodingException,
            // which the catch Exception below covers.
            sha.update(str1.getBytes("UTF-8"));
            // The same banner_id string gives the same key on every run. The banner block below
            // derives an identical key in the same steps, so both ad unit ids hang on this one
            // resource string.
            byte[] key = sha.digest();
            // All 32 digest bytes become the key, so decryption runs as AES-256.
            SecretKeySpec sks = new SecretKeySpec(key, "AES");
            // Only the algorithm is named, so mode and padding are the crypto provider's defaults.
            // The Base64 ciphertexts below decrypt correctly only under those same defaults and
            // this exact key.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, sks);
            // Flag 0 is Base64.DEFAULT. The decoded bytes are decrypted in one doFinal call and
            // turned into a String with the platform default charset. If doFinal throws, the two
            // following lines are skipped.
            str1 = new String(cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/", 0)));
            // The ad unit id has to be in place before the first loadAd, which is why requestAd
            // comes after this line and not before.
            interstitial.setAdUnitId(str1);
            // First interstitial request, made as soon as the id is known. The load completes in
            // the background, so an ad may be ready by the time the user presses back.
            requestAd();
        } catch (Exception e) {
            // Errors are only printed, and the screen keeps working without an interstitial.
            // onBackPressed then finds isLoaded false and simply finishes.
            e.printStackTrace();
        }

        // The ImageView with id home acts as a forward link to the exercise screen, not as a back
        // button.
        ImageView ivBack = findViewById(R.id.home);
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens Exercise24Activity and then finishes this lesson, so backing out of the
                // exercise does not return here. This path bypasses onBackPressed, so no
                // interstitial is shown and AppHelper.handleBack does not run.
                Intent intent = new Intent(Tenses24Activity.this, Exercise24Activity.class);
                startActivity(intent);
                finish();
            }
        });

        // The outer try also covers findViewById and the AdView constructor. A failure there
        // skips only the banner, not the WebView setup below.
        try {
            // A LinearLayout placeholder from the layout. The AdView is created in code and added
            // into it below, so the layout itself holds no AdView.
            LinearLayout adView = this.findViewById(R.id.adView);
            // Built with the activity as context. It is attached to the screen only if every step
            // of the inner block succeeds.
            AdView mBannerAdView = new AdView(this);
            // The ad size must be set before loadAd; BANNER is a fixed-size format.
            mBannerAdView.setAdSize(AdSize.BANNER);
            MessageDigest bannerSha = null;
            // Same derivation as the interstitial block: the SHA-256 of banner_id used as an
            // AES-256 key. Only the ciphertext differs, so a change to banner_id affects both ad
            // unit ids at once.
            try {
                String str1 = getString(R.string.banner_id);
                bannerSha = MessageDigest.getInstance("SHA-256");
                bannerSha.update(str1.getBytes("UTF-8"));
                byte[] key = bannerSha.digest();
                SecretKeySpec sks = new SecretKeySpec(key, "AES");
                Cipher cipher = Cipher.getInstance("AES");
                cipher.init(Cipher.DECRYPT_MODE, sks);
                // The decrypted text becomes the banner's own ad unit id. If this line throws, the
                // banner is neither loaded nor added to the container.
                str1 = new String(cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", 0)));
                mBannerAdView.setAdUnitId(str1);
                // The request is built here directly with AdRequest.Builder, unlike the
                // interstitial, which gets its request from AdRequestFactory.create.
                mBannerAdView.loadAd(new AdRequest.Builder()
                        .build());
                // MATCH_PARENT width lets the banner span the container, and WRAP_CONTENT height
                // lets its height follow the ad size.
                LinearLayout.LayoutParams lLparam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Added right after loadAd starts. The load completes asynchronously, so the view
                // is attached whether or not the ad later arrives.
                adView.addView(mBannerAdView, lLparam);
            } catch (Exception e) {
                // This inner catch takes resource, crypto and load-call failures. Only exceptions
                // from the container lookup or the AdView constructor reach the outer catch, and
                // both catches just print the stack trace.
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Looked up outside any try, so a missing webView1 id makes the calls below throw and ends
        // onCreate there.
        WebView webView = findViewById(R.id.webView1);
        // From KitKat on, the page goes through WebViewLoader with a "base64" encoding argument.
        // Older versions use plain loadData with "UTF-8". Both declare charset=utf-8 in the MIME
        // type so the Indonesian text and the &nbsp; entities render the same way.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // The lesson page has three rules on each versus every, each followed by a Contoh
            // heading and a list of English examples with Indonesian translations in parentheses;
            // the lists hold four, four and five items. Styling is inline: a justified body, 18px
            // line height, 15px text and a 16px bold title. The else branch holds the same string,
            // so any edit to the lesson must be made in both, or devices below KitKat show
            // different content.
            String text = "<html>\n" +
                    "<head></head>\n" +
                    "<body style=\"text-align:justify;line-height:18px;\">\n" +
                    "\n" +
                    "\n" +
                    "<p style=\"margin-left:0cm; margin-right:0cm\"><span style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;sans-serif&quot;\">\n" +
                    "<strong><span style=\"font-size:16px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">\n" +
                    "Each Vs Every\n" +
                    " </span></span></strong></span></span></p>\n" +
                    " \n" +
                    " \n" +
                    "<p style=\"margin-left:0cm; margin-right:0cm\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><em><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Each</span></span></em><span  style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;serif&quot;\">&nbsp;adalah cara memandang anggota dari suatu kelompok sebagai individu, sedangkan&nbsp;<em>every</em> adalah cara memandang suatu kelompok sebagai sekumpulan anggota. Kedua&nbsp;<em>distributive</em> ini hanya dapat digunakan dengan kata benda yang dapat dihitung (<em>countable noun</em>). Keduanya biasanya digunakan dengan kata benda tunggal dan diletakkan sebelum kata benda. Dalam banyak kasus, keduanya dapat digunakan secara bergantian.</span></span></span></span></p>\n" +
                    "\n" +
                    "<p style=\"margin-left:0cm; margin-right:0cm\"><span style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;sans-serif&quot;\"><strong><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Contoh</span></span></strong></span></span></p>\n" +
                    "\n" +
                    "<ul>\n" +
                    "\t<li><span style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;sans-serif&quot;\"><strong><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Each child</span></span></strong><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"> received a present</span></span><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"> (</span></span><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Setiap anak menerima hadiah</span></span><span  style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;serif&quot;\">)</span></span><span  style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;serif&quot;\">.</span></span></span></span></li>\n" +
                    "\t<li><span style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;sans-serif&quot;\"><strong><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Every child</span></span></strong><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"> received a present</span></span><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"> (</span></span><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Setiap anak menerima hadiah</span></span><span  style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;serif&quot;\">)</span></span><span  style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;serif&quot;\">.</span></span></span></span></li>\n" +
                    "\t<li><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">I gave <strong>each plant</strong> some water</span></span><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"> (</span></span><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Saya memberi masing-masing tanaman air</span></span><span  style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;serif&quot;\">)</span></span><span  style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;serif&quot;\">.</span></span></span></span></li>\n" +
                    "\t<li><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">I gave <strong>every plant</strong> some water</span></span><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"> (</span></span><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Saya memberi setiap tanaman air</span></span><span  style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;serif&quot;\">)</span></span><span  style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;serif&quot;\">.</span></span></span></span></li>\n" +
                    "</ul>\n" +
                    "\n" +
                    "<p style=\"margin-left:0cm; margin-right:0cm\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><em><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Each</span></span></em><span  style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;serif&quot;\">&nbsp;juga dapat digunakan dengan kata benda jamak dan kata ganti (<em>pronoun</em>), tetapi harus diikuti dengan <em>of</em>.&nbsp;<em>Every</em>&nbsp;tidak dapat digunakan dengan kata benda jamak.</span></span></span></span></p>\n" +
                    "\n" +
                    "<p style=\"margin-left:0cm; margin-right:0cm\"><span style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;sans-serif&quot;\"><strong><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Contoh</span></span></strong></span></span></p>\n" +
                    "\n" +
                    "<ul>\n" +
                    "\t<li><span style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;sans-serif&quot;\"><strong><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Each of the children</span></span></strong><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"> received a present</span></span><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"> (</span></span><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Setiap anak menerima hadiah</span></span><span  style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;serif&quot;\">)</span></span><span  style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;serif&quot;\">.</span></span></span></span></li>\n" +
                    "\t<li><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">I gave <strong>each of the plants</strong> some water</span></span><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"> (</span></span><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Saya memberi masing-masing tanaman air</span></span><span  style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;serif&quot;\">)</span></span><span  style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;serif&quot;\">.</span></span></span></span></li>\n" +
                    "\t<li><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">He told <strong>each of us</strong> our jobs</span></span><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"> (</span></span><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Dia memberi tahu kita masing-masing tentang pekerjaan kita</span></span><span  style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;serif&quot;\">)</span></span><span  style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;serif&quot;\">.</span></span></span></span></li>\n" +
                    "\t<li><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">I gave <strong>each of them</strong> a kiss</span></span><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"> (</span></span><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Saya memberi mereka masing-masing ciuman</span></span><span  style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;serif&quot;\">)</span></span><span  style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;serif&quot;\">.</span></span></span></span></li>\n" +
                    "</ul>\n" +
                    "\n" +
                    "<p style=\"margin-left:0cm; margin-right:0cm\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><em><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Every</span></span></em><span  style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;serif&quot;\">&nbsp;dapat menyatakan titik atau poin yang berbeda dalam suatu kelompok, terutama dengan ekspresi waktu.&nbsp;<em>Each</em> juga memiliki fungsi yang sama, tetapi lebih jarang digunakan.</span></span></span></span></p>\n" +
                    "\n" +
                    "<p style=\"margin-left:0cm; margin-right:0cm\"><span style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;sans-serif&quot;\"><strong><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Contoh</span></span></strong></span></span></p>\n" +
                    "\n" +
                    "<ul>\n" +
                    "\t<li><span style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;sans-serif&quot;\"><strong><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Every morning</span></span></strong><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"> John goes jogging</span></span><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"> (</span></span><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Setiap pagi John pergi jogging</span></span><span  style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;serif&quot;\">)</span></span><span  style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;serif&quot;\">.</span></span></span></span></li>\n" +
                    "\t<li><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">This magazine is published <strong>every week</strong></span></span><strong><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"> (</span></span></strong><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Majalah ini diterbitkan setiap minggu</span></span><strong><span  style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;serif&quot;\">)</span></span></strong><span  style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;serif&quot;\">.</span></span></span></span></li>\n" +
                    "\t<li><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">I have my coffee here <strong>every day</strong></span></span><strong><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"> (</span></span></strong><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Saya minum kopi di sini setiap hari</span></span><strong><span  style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;serif&quot;\">)</span></span></strong><span  style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;serif&quot;\">.</span></span></span></span></li>\n" +
                    "\t<li><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">I go visit my mother <strong>each week</strong></span></span><strong><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"> (</span></span></strong><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Saya mengunjungi ibu saya setiap minggu</span></span><strong><span  style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;serif&quot;\">)</span></span></strong><span  style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;serif&quot;\">.</span></span></span></span></li>\n" +
                    "\t<li><span style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;sans-serif&quot;\"><strong><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Each Monday</span></span></strong><span  style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;serif&quot;\">, he buys a kilo of apples</span></span><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"> (</span></span><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Setiap hari Senin, dia membeli satu kilo apel</span></span><span  style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;serif&quot;\">)</span></span><span  style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;serif&quot;\">.</span></span></span></span></li>\n" +
                    "</ul>\n" +
                    "\n" +
                    "</body>\n" +
                    "</html>\n" +
                    "\n" +
                    "  ";
            // Hands the string, its UTF-8 charset, the 0 argument, the WebView, the MIME type and
            // the "base64" encoding name to WebViewLoader, which does the actual loading on this
            // path.
            WebViewLoader.loadEncodedData(text, StandardCharsets.UTF_8, 0, webView, "text/html; charset=utf-8", "base64");
        } else {
            // Same HTML as the KitKat branch, character for character; only the loading call below
            // differs between the two branches.
            String text = "<html>\n" +
                    "<head></head>\n" +
                    "<body style=\"text-align:justify;line-height:18px;\">\n" +
                    "\n" +
                    "\n" +
                    "<p style=\"margin-left:0cm; margin-right:0cm\"><span style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;sans-serif&quot;\">\n" +
                    "<strong><span style=\"font-size:16px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">\n" +
                    "Each Vs Every\n" +
                    " </span></span></strong></span></span></p>\n" +
                    " \n" +
                    " \n" +
                    "<p style=\"margin-left:0cm; margin-right:0cm\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><em><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Each</span></span></em><span  style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;serif&quot;\">&nbsp;adalah cara memandang anggota dari suatu kelompok sebagai individu, sedangkan&nbsp;<em>every</em> adalah cara memandang suatu kelompok sebagai sekumpulan anggota. Kedua&nbsp;<em>distributive</em> ini hanya dapat digunakan dengan kata benda yang dapat dihitung (<em>countable noun</em>). Keduanya biasanya digunakan dengan kata benda tunggal dan diletakkan sebelum kata benda. Dalam banyak kasus, keduanya dapat digunakan secara bergantian.</span></span></span></span></p>\n" +
                    "\n" +
                    "<p style=\"margin-left:0cm; margin-right:0cm\"><span style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;sans-serif&quot;\"><strong><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Contoh</span></span></strong></span></span></p>\n" +
                    "\n" +
                    "<ul>\n" +
                    "\t<li><span style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;sans-serif&quot;\"><strong><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Each child</span></span></strong><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"> received a present</span></span><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"> (</span></span><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Setiap anak menerima hadiah</span></span><span  style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;serif&quot;\">)</span></span><span  style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;serif&quot;\">.</span></span></span></span></li>\n" +
                    "\t<li><span style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;sans-serif&quot;\"><strong><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Every child</span></span></strong><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"> received a present</span></span><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"> (</span></span><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Setiap anak menerima hadiah</span></span><span  style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;serif&quot;\">)</span></span><span  style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;serif&quot;\">.</span></span></span></span></li>\n" +
                    "\t<li><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">I gave <strong>each plant</strong> some water</span></span><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"> (</span></span><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Saya memberi masing-masing tanaman air</span></span><span  style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;serif&quot;\">)</span></span><span  style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;serif&quot;\">.</span></span></span></span></li>\n" +
                    "\t<li><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">I gave <strong>every plant</strong> some water</span></span><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"> (</span></span><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Saya memberi setiap tanaman air</span></span><span  style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;serif&quot;\">)</span></span><span  style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;serif&quot;\">.</span></span></span></span></li>\n" +
                    "</ul>\n" +
                    "\n" +
                    "<p style=\"margin-left:0cm; margin-right:0cm\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><em><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Each</span></span></em><span  style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;serif&quot;\">&nbsp;juga dapat digunakan dengan kata benda jamak dan kata ganti (<em>pronoun</em>), tetapi harus diikuti dengan <em>of</em>.&nbsp;<em>Every</em>&nbsp;tidak dapat digunakan dengan kata benda jamak.</span></span></span></span></p>\n" +
                    "\n" +
                    "<p style=\"margin-left:0cm; margin-right:0cm\"><span style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;sans-serif&quot;\"><strong><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Contoh</span></span></strong></span></span></p>\n" +
                    "\n" +
                    "<ul>\n" +
                    "\t<li><span style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;sans-serif&quot;\"><strong><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Each of the children</span></span></strong><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"> received a present</span></span><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"> (</span></span><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Setiap anak menerima hadiah</span></span><span  style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;serif&quot;\">)</span></span><span  style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;serif&quot;\">.</span></span></span></span></li>\n" +
                    "\t<li><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">I gave <strong>each of the plants</strong> some water</span></span><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"> (</span></span><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Saya memberi masing-masing tanaman air</span></span><span  style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;serif&quot;\">)</span></span><span  style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;serif&quot;\">.</span></span></span></span></li>\n" +
                    "\t<li><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">He told <strong>each of us</strong> our jobs</span></span><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"> (</span></span><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Dia memberi tahu kita masing-masing tentang pekerjaan kita</span></span><span  style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;serif&quot;\">)</span></span><span  style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;serif&quot;\">.</span></span></span></span></li>\n" +
                    "\t<li><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">I gave <strong>each of them</strong> a kiss</span></span><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"> (</span></span><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Saya memberi mereka masing-masing ciuman</span></span><span  style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;serif&quot;\">)</span></span><span  style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;serif&quot;\">.</span></span></span></span></li>\n" +
                    "</ul>\n" +
                    "\n" +
                    "<p style=\"margin-left:0cm; margin-right:0cm\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><em><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Every</span></span></em><span  style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;serif&quot;\">&nbsp;dapat menyatakan titik atau poin yang berbeda dalam suatu kelompok, terutama dengan ekspresi waktu.&nbsp;<em>Each</em> juga memiliki fungsi yang sama, tetapi lebih jarang digunakan.</span></span></span></span></p>\n" +
                    "\n" +
                    "<p style=\"margin-left:0cm; margin-right:0cm\"><span style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;sans-serif&quot;\"><strong><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Contoh</span></span></strong></span></span></p>\n" +
                    "\n" +
                    "<ul>\n" +
                    "\t<li><span style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;sans-serif&quot;\"><strong><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Every morning</span></span></strong><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"> John goes jogging</span></span><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"> (</span></span><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Setiap pagi John pergi jogging</span></span><span  style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;serif&quot;\">)</span></span><span  style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;serif&quot;\">.</span></span></span></span></li>\n" +
                    "\t<li><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">This magazine is published <strong>every week</strong></span></span><strong><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"> (</span></span></strong><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Majalah ini diterbitkan setiap minggu</span></span><strong><span  style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;serif&quot;\">)</span></span></strong><span  style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;serif&quot;\">.</span></span></span></span></li>\n" +
                    "\t<li><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">I have my coffee here <strong>every day</strong></span></span><strong><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"> (</span></span></strong><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Saya minum kopi di sini setiap hari</span></span><strong><span  style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;serif&quot;\">)</span></span></strong><span  style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;serif&quot;\">.</span></span></span></span></li>\n" +
                    "\t<li><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">I go visit my mother <strong>each week</strong></span></span><strong><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"> (</span></span></strong><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Saya mengunjungi ibu saya setiap minggu</span></span><strong><span  style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;serif&quot;\">)</span></span></strong><span  style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;serif&quot;\">.</span></span></span></span></li>\n" +
                    "\t<li><span style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;sans-serif&quot;\"><strong><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Each Monday</span></span></strong><span  style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;serif&quot;\">, he buys a kilo of apples</span></span><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"> (</span></span><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Setiap hari Senin, dia membeli satu kilo apel</span></span><span  style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;serif&quot;\">)</span></span><span  style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;serif&quot;\">.</span></span></span></span></li>\n" +
                    "</ul>\n" +
                    "\n" +
                    "</body>\n" +
                    "</html>\n" +
                    "\n" +
                    "  ";
            // The raw HTML string goes straight to the WebView, with "UTF-8" rather than "base64"
            // as the encoding argument.
            webView.loadData(text, "text/html; charset=utf-8", "UTF-8");
        }


        // Runs after either load call, on every API level. A software layer makes the WebView draw
        // on the CPU into an offscreen bitmap instead of using hardware acceleration.
        webView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
        // The page's HTML sets no background colour, so with a transparent WebView whatever the
        // layout draws behind webView1 shows through around the text.
        webView.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Called from onCreate right after the ad unit id is set, and from onBackPressed only when
     * getAdUnitId is non-null. Both callers keep the rule that the interstitial has an ad unit id
     * before any loadAd. Every call loads into the same InterstitialAd held in the field.
     */
    public void requestAd() {
        // The request comes from AdRequestFactory.create, so request settings for the interstitial
        // live there rather than here.
        AdRequest adRequest = AdRequestFactory.create();
        // Returns at once; isLoaded becomes true only after the ad has arrived, which is what the
        // check in onBackPressed tests.
        interstitial.loadAd(adRequest);
    }

}
