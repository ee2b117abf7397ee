/*
 * Shows a single lesson screen: a fixed HTML lesson on English prepositions of time and place,
 * explained in Indonesian, drawn in a WebView, with a banner ad and an interstitial ad around it.
 * onCreate runs in a fixed order. It sets the layout, builds the interstitial and decrypts its ad
 * unit id, wires the home icon, builds the banner the same way, and then loads the HTML. The
 * interstitialAd field ties onCreate, onBackPressed and requestAd together: onCreate gives it an
 * ad unit id and makes the first request, and a back press either shows the loaded ad or requests
 * another one before the screen closes. Each ad setup sits in its own try block that only prints
 * the error, so a failed ad never stops the lesson from loading.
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
import app.lesson.Materi19AdListener;
import app.lesson.WebViewLoader;

/**
 * The layout must provide views with the ids home, adView and webView1. The adView lookup is
 * inside a try block, but home and webView1 are used directly in onCreate with no null check.
 */
public class Materi19Activity extends AppCompatActivity {

    /**
     * Assigned in onCreate before any step that can fail, so it is non-null whenever onBackPressed
     * or requestAd runs; only its ad unit id can be left unset.
     */
    public InterstitialAd interstitialAd;

    /**
     * Which branch runs depends only on the result of interstitialAd.isLoaded(). In the first branch the
     * activity does not call finish() here; closing is left to the listener given the activity
     * reference.
     */
    @Override
    public void onBackPressed() {
        // Runs first on every back press, before the ad state is checked, so it happens whichever
        // branch follows.
        AppHelper.handleBack();
        // isLoaded can only become true after a request made through requestAd has completed; the
        // first such request is sent from onCreate, so a back press that comes before that load
        // finishes takes the else branch.
        if (interstitialAd.isLoaded()) {
            // Shows the ad over this activity without finishing it, so the activity is still alive
            // when the ad's events reach the listener.
            interstitialAd.show();
            // A new Materi19AdListener is created on each back press that finds a loaded ad. It
            // replaces whatever listener interstitialAd had before, and it receives this activity
            // as its only argument.
            interstitialAd.setAdListener(new Materi19AdListener(this));
        } else {
            // Skips the request when no ad unit id is reported. That is the state left when
            // decryption in onCreate threw before setAdUnitId ran, and requesting without an id
            // would be pointless.
            if (interstitialAd.getAdUnitId() != null) {
                // Starts a fresh interstitial load just before the activity closes. The request is
                // sent first, and finish then runs without waiting for it.
                requestAd();
            }
            // Reached whether or not a request was made, so when no ad is ready a back press
            // always closes the screen at once rather than waiting for one.
            finish();
        }
    }

    /**
     * Order matters here: setContentView must come before every findViewById call, and the
     * interstitial field is created before the back handler can ever use it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Supplies the home icon, the adView container and webView1 that are looked up further
        // down.
        setContentView(R.layout.activity_tenses01);
        // Shown at once and does not block; the ad requests and the HTML load below go ahead while
        // it is on screen.
        Toast.makeText(this, "Please wait...", Toast.LENGTH_LONG).show();

        // Created with the activity as context and before the try block, so an exception in the
        // decryption below leaves a usable object that simply has no ad unit id.
        interstitialAd = new InterstitialAd(this);

        // One exception anywhere in hashing, cipher setup, Base64 decoding or doFinal skips both
        // setAdUnitId and requestAd. The interstitial is then never requested here, and back
        // presses go straight to the finish path.
        try {
            // The ad unit id is AES-decrypted with a key derived from the SHA-256 of banner_id
            String adUnitIdBase64 = getString(R.string.banner_id);
            // SHA-256 always yields 32 bytes, so the key built below is a 256-bit AES key whatever
            // the length of the banner_id string.
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            // The string is encoded with an explicit UTF-8 charset, so the key bytes do not depend
            // on the device's default charset. The banner block repeats this exact call and must
            // keep doing so to derive the same key. The checked UnsupportedEncodingException is
            // caught below.
            byte[] key = sha.digest(adUnitIdBase64.getBytes("UTF-8"));
            // Wraps all 32 digest bytes as the key; no truncation or salt is applied.
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            // Naming only "AES" leaves the mode and padding to the provider's default, and the
            // ciphertext literals below can only be decrypted under that same transformation.
            Cipher cipher = Cipher.getInstance("AES");
            // Only the key is passed to init, with no parameter spec or IV.
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            // The literal is decoded with Base64.DEFAULT flags into the ciphertext of the
            // interstitial ad unit id. Editing banner_id changes the key, and this literal would
            // then no longer decrypt.
            byte[] encryptedData = Base64.decode("SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/", Base64.DEFAULT);
            // Decrypts the whole buffer in one call; any failure here is caught below and leaves
            // the interstitial without an id.
            byte[] decryptedData = cipher.doFinal(encryptedData);
            // new String without a charset uses the platform default, which on Android is UTF-8.
            interstitialAd.setAdUnitId(new String(decryptedData));
            // The first interstitial request is sent only once the id is set, so every later
            // requestAd call from onBackPressed runs against an id that was set here.
            requestAd();
        } catch (Exception e) {
            // The failure is only logged; no message reaches the user, and onCreate carries on to
            // the home button and banner setup.
            e.printStackTrace();
        }

        // Looked up outside any try block, so this view is required by the layout.
        ImageView home = findViewById(R.id.home);
        // The anonymous listener reaches the activity through Materi19Activity.this, both to build
        // the Intent and to finish.
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens GrammarLatihan19Activity with no extras attached.
                Intent i = new Intent(Materi19Activity.this, GrammarLatihan19Activity.class);
                // Starts the next screen first, so the finish that follows does not leave the app
                // without a foreground activity.
                startActivity(i);
                // Removes this lesson from the back stack, so going back from the next screen does
                // not return here. This path also bypasses onBackPressed and its interstitial
                // logic entirely.
                finish();
            }
        });

        // Independent of the interstitial try block, so a failure in either ad setup leaves the
        // other one unaffected.
        try {
            // This adView is a LinearLayout container from the layout, not an ad; the AdView
            // itself is created in code and added into it at the end of the block.
            LinearLayout layout = findViewById(R.id.adView);
            // Created with the activity as context, so it lives as long as this screen.
            AdView adView = new AdView(this);
            // A fixed BANNER size is set before loadAd, since the view needs its size before any
            // ad can be loaded into it.
            adView.setAdSize(AdSize.BANNER);
            // The same resource string used as the key source for the interstitial, so both blocks
            // derive identical AES keys.
            String adUnitIdBase64 = getString(R.string.banner_id);

            // Repeats the interstitial key derivation step by step; both blocks must stay in step,
            // or one of the two ad unit ids fails to decrypt.
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            byte[] key = sha.digest(adUnitIdBase64.getBytes("UTF-8"));
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            // Decrypt mode with only the key, as in the interstitial block.
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            // A separate ciphertext, holding the banner's own ad unit id, encrypted under the same
            // key as the interstitial literal.
            byte[] encryptedData = Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT);
            // Any exception here skips setAdUnitId, loadAd and addView, so no banner is added to
            // the container.
            byte[] decryptedData = cipher.doFinal(encryptedData);
            // The banner's ad unit id is set before loadAd, as the request needs it.
            adView.setAdUnitId(new String(decryptedData));

            // The banner builds its request directly with a default builder, while the
            // interstitial gets its requests from AdRequestFactory.create() in requestAd.
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            // loadAd starts an asynchronous load before the view is added to the container; the
            // add step below does not wait for it.
            adView.loadAd(adRequest);

            // Width fills the container and height wraps the content, so the container grows to
            // the banner's height once an ad is drawn.
            layout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            // Logs and continues, so the lesson HTML below loads even when the banner setup fails.
            e.printStackTrace();
        }

        // The charset is declared inside the MIME type itself, so the HTML is read as UTF-8 even
        // where no separate encoding argument applies.
        final String mimeType = "text/html; charset=utf-8";
        // Used only in the pre-KitKat branch, as the encoding argument to loadDataWithBaseURL.
        final String encoding = "UTF-8";
        // The lesson body is inline HTML with Indonesian text and named entities such as &rsquo;
        // and &eacute;. Non-ASCII text must stay UTF-8 all the way through the load path.
        final String materi = "<html>\n<head></head>\n" +
                      "<body style=\"text-align:justify;line-height:18px;\">\n\t\t\n" +
                      "<p style=\"margin-left:0cm; margin-right:0cm\"><span style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;sans-serif&quot;\">\n" +
                      "<strong><span style=\"font-size:16px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">" +
                      "\nPrepositions\n" +
                      " </span></span></strong></span></span></p>\n \n\n" +

                      "<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Prepositions dalam bahasa Indonesia disebut juga kata depan. Dalam bahasa Inggris ada banyak sekali prepostion. Prepositions diletakkan sebelum kata benda/noun. </span></span></p>\n\n" +

                      "<h4 style=\"text-align:left\"><span style=\"color:#ff0000\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"font-size:15px\"><strong>Preposition of Time </strong></span></span></span></h4>\n\n" +

                      "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>1. On</strong></span></span></p>\n\n" +

                      "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Hari-hari dalam satu minggu.</span></span></p>\n\n" +

                      "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">contoh :</span></span></p>\n\n" +

                      "<ul>\n\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">My mother goes to the market <strong><em>on</em></strong> Friday.<br />\n\tIbu saya pergi ke pasar pada hari Jumat.</span></span></li>\n</ul>\n\n" +

                      "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>2. In</strong></span></span></p>\n\n" +

                      "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Bulan; musim; waktu dalam sehari, tahun; beberapa masa setelah waktu-waktu tertentu.</span></span></p>\n\n" +

                      "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Contoh :</span></span></p>\n\n" +

                      "<ul>\n\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">I got this warm glove <strong><em>in </em></strong>December/<strong><em> in</em></strong> winter.<br />\n\tSaya mendapatkan sarung tangan hangat ini di bulan Desember/ di musim salju.</span></span></li>\n\t" +
                      "<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">I have a breakfast <strong><em>in</em></strong> the morning.<br />\n\tSaya sarapan di pagi hari</span></span></li>\n\t" +
                      "<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Tsunami Aceh <strong><em>in</em></strong> 2006 was so bad.<br />" +
                      "\n\tTsunami Aceh di tahun 2006 sangat buruk.</span></span></li>\n" +
                      "</ul>\n\n" +

                      "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>3. At</strong></span></span></p>\n\n" +

                      "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Digunakan untuk menunjukkan <em>night, weekend, </em>suatu masa pada waktu tertentu.</span></span></p>\n\n" +

                      "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Contoh:</span></span></p>\n\n" +

                      "<ul>\n\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">I am going to the caf&eacute;<strong><em> at</em></strong> night.<br />\n\tSaya pergi ke kafe pada malam hari.</span></span></li>\n\t" +
                      "<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">We are going to the sea <strong><em>at</em></strong> the weekend<br />\n\tKita pergi ke pantai pada akhir minggu.</span></span></li>\n\t" +
                      "<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">She&rsquo;s gone <strong><em>at</em></strong> half past ten.<br />\n\tDia menghilang pada jam setengah sebelas.</span></span></li>\n" +
                      "</ul>\n\n" +

                      "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>4.Since</strong></span></span></p>\n\n" +

                      "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Dari suatu titik waktu (dari lampau hingga saat ini).</span></span></p>\n\n" +

                      "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Contoh:</span></span></p>\n\n" +

                      "<ul>\n\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Bogor has been raining <strong><em>since</em></strong> last night.<br />\n\tBogor telah diguyur hujan sejak tadi malam.</span></span></li>\n\t" +
                      "<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong><em>Since </em></strong>1992.<br />\n\tSejak 1992.</span></span></li>\n" +
                      "</ul>\n\n" +

                      "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>5. For</strong></span></span></p>\n\n" +

                      "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Berakhirnya suatu periode waktu (dari lampau hingga saat ini).</span></span></p>\n\n" +

                      "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Contoh:</span></span></p>\n\n" +

                      "<ul>\n\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">We spent two hours <strong><em>for</em></strong> catching the thief.<br />\n\tKita menghabiskan waktu selama dua jam untuk menangkap pencuri.</span></span></li>\n" +
                      "</ul>\n\n" +

                      "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>6. Ago</strong></span></span></p>\n\n" +

                      "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Suatu waktu tertentu di masa lampau.</span></span></p>\n\n" +

                      "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Contoh :</span></span></p>\n\n" +

                      "<ul>\n\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Two years <strong><em>ago</em></strong>, I was in London.<br />\n\tDua tahun yang lalu, saya berada di London.</span></span></li>\n" +
                      "</ul>\n\n" +

                      "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>7. Before</strong></span></span></p>\n\n" +

                      "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Lebih awal dari suatu titik waktu.</span></span></p>\n\n" +

                      "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Contoh:</span></span></p>\n\n" +

                      "<ul>\n\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong><em>Before</em></strong> online ojek dominated, people are commonly used bus.<br />\n\tSebelum online ojek mendominasi, orang-orang biasanya menggunakan bus.</span></span></li>\n" +
                      "</ul>\n\n" +

                      "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>8. To/ till/ until</strong></span></span></p>\n\n" +

                      "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Menandakan awal dan akhir suatu periode waktu</span></span></p>\n\n" +

                      "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Contoh :</span></span></p>\n\n" +

                      "<ul>\n\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">We go to school from Monday <strong><em>to/till/ until </em></strong>Friday.<br />\n\tKita pergi ke sekolah dari hari Senin hingga Jumat.</span></span></li>\n" +
                      "</ul>\n\n" +

                      "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>9. By</strong></span></span></p>\n\n" +

                      "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Hingga suatu waktu; segera.</span></span></p>\n\n" +

                      "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Contoh :</span></span></p>\n\n" +

                      "<ul>\n\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">I will be back <strong><em>by</em></strong> 5 o&rsquo;clock.<br />\n\tSaya akan kembali pada jam 5.</span></span></li>\n\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong><em>By</em></strong> 12 o&rsquo;clock, I had written ten pages.<br />\n\tHingga jam 12, Saya telah menulis 10 halaman.</span></span></li>\n" +
                      "</ul>\n\n" +

                      "<p style=\"text-align:justify\">&nbsp;</p>\n\n" +

                      "<p style=\"text-align:justify\"><span style=\"color:#ff0000\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>Preposition of Place (tempat)</strong></span></span></span></p>\n\n" +

                      "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong><span style=\"color:#000000\">1.</span> In</strong></span></span></p>\n\n" +

                      "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Ruangan; bangunan; jalan; kota; negara; buku; kertas; mobil; gambar; dunia</span></span></p>\n\n" +

                      "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Contoh :</span></span></p>\n\n" +

                      "<ul>\n\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Mother is <strong><em>in </em></strong>the kitchen.<br />\n\tIbu sedang berada di dapur.</span></span></li>\n\t" +
                      "<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">He is <strong><em>in </em></strong>the car.<br />\n\tDia berada di dalam mobil.</span></span></li>\n\t" +
                      "<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">We are nothing <strong><em>in</em></strong> this world.</span></span><br />\n" +
                      "\t<span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Kita bukan siapa-siapa di dunia ini.</span></span></li>\n" +
                      "</ul>\n\n" +

                      "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>2. At</strong></span></span></p>\n\n" +

                      "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Disamping suatu objek; untuk acara tertentu; tempat dimana kita melakukan suatu hal tertentu.</span></span></p>\n\n" +

                      "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Contoh:</span></span></p>\n\n" +

                      "<ul>\n\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">I see a lady <strong><em>at </em></strong>the station.</span></span><br />\n" +
                      "\t<span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Saya melihat seorang wanita di stasiun.</span></span></li>\n" +

                      "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">We see Justin <strong><em>at </em></strong>the concert/ <strong><em>at</em></strong> the party.</span></span><br />\n" +
                      "\t<span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Kami melihat Justin di konser/ di pesta.</span></span></li>\n\t" +

                      "<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">at school; <strong><em>at</em></strong> the cinema; <strong><em>at</em></strong> work.</span></span><br />\n" +
                      "\t<span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">di sekolah; di bioskop; di tempat kerja.</span></span></li>\n" +
                      "</ul>\n\n" +

                      "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>3.On</strong></span></span></p>\n\n" +

                      "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Berada tepat; pada suatu permukaan; untuk suatu sisi (kanan, kiri); untuk transportasi umum; tv; radio</span></span></p>\n\n" +

                      "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">contoh:</span></span></p>\n\n" +

                      "<ul>\n\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">I put it <strong><em>on </em></strong>the table.</span></span><br />\n" +
                      "\t<span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Saya menyimpannya di meja.</span></span></li>\n" +

                      "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">She lives <strong><em>on</em></strong> the second floor.</span></span><br />\n" +
                      "\t<span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Dia tinggal di lantai dua.</span></span></li>\n\t" +

                      "<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">We are <strong><em>on</em></strong> the bus right now.</span></span><br />\n" +
                      "\t<span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Kita sedang berada di bus saat ini.</span></span></li>\n\t" +

                      "<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">I saw her <strong><em>on</em></strong> TV.</span></span><br />\n" +
                      "\t<span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Saya melihatnya di TV.</span></span></li>\n" +
                      "</ul>\n\n" +

                      "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>4. By; next to; beside</strong></span></span></p>\n\n" +

                      "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Berada di sisi (kanan/kiri) seseorang atau sesuatu.</span></span></p>\n\n" +

                      "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Contoh:</span></span></p>\n\n" +

                      "<ul>\n\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Mona is standing <strong><em>by/next to/ beside</em></strong> the handsome man.</span></span><br />\n" +
                      "\t<span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Mona sedang berdiri disamping seorang pria yang tampan.</span></span></li>\n" +
                      "</ul>\n\n" +

                      "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>5. Under</strong></span></span></p>\n\n" +

                      "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Dibawah; lebih rendah dari sesuatu</span></span></p>\n\n" +

                      "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Contoh:</span></span></p>\n\n" +

                      "<ul>\n\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">The cat is <strong><em>under</em></strong> the table.</span></span><br />\n" +
                      "\t<span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Kucing berada di bawah meja.</span></span></li>\n" +
                      "</ul>\n\n" +

                      "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>6. Below</strong></span></span></p>\n\n" +

                      "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Lebih rendah dari sesuatu.</span></span></p>\n\n" +

                      "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Contoh :</span></span></p>\n\n" +

                      "<ul>\n\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">There&rsquo;s a market <strong><em>below </em></strong>the first floor.</span></span><br />\n" +
                      "\t<span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Terdapat pasar di bawah lantai satu.</span></span></li>\n" +
                      "</ul>\n\n" +

                      "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>7. Over</strong></span></span></p>\n\n" +

                      "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Ditutupi oleh sesuatu; memiliki makna &ldquo;lebih dari&rdquo;; menuju sisi yang lain (sama halnya seperti <em>&lsquo;across&rsquo;</em></span></span></p>\n\n" +

                      "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><em>Contoh:</em></span></span></p>\n\n" +

                      "<ul>\n\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">We walk together <strong><em>over</em></strong> the bridge.</span></span><br />\n" +
                      "\t<span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Kita berjalan bersamaan melalui jembatan.</span></span></li>\n\t" +

                      "<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">It is <strong><em>over </em></strong>budget.</span></span><br />\n" +
                      "\t<span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Ini sudah melebihi anggaran belanja.</span></span></li>\n\t" +

                      "<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">The bird is flying <strong><em>over </em></strong>your head.</span></span><br />\n" +
                      "\t<span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Burung itu terbang di atas kepalamu.</span></span></li>\n" +
                      "</ul>\n\n" +

                      "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>8. Above</strong></span></span></p>\n\n" +

                      "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Di atas; lebih tinggi dari yang lainnya</span></span></p>\n\n" +

                      "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Contoh :</span></span></p>\n\n" +

                      "<ul>\n\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">The plan was hovering <strong><em>above</em></strong> the hill.</span></span><br />\n" +
                      "\t<span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Pesawat mendarat di atas bukit.</span></span></li>\n" +
                      "</ul>\n\n" +

                      "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>9. Across</strong></span></span></p>\n\n" +

                      "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Menuju sisi lain; melewati</span></span></p>\n\n" +

                      "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Contoh :</span></span></p>\n\n" +

                      "<ul>\n\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">We walk <strong><em>across</em></strong> the river.</span></span><br />\n" +
                      "\t<span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Kita berjalan melewati sungai.</span></span></li>\n" +
                      "</ul>\n\n" +

                      "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>10. Through</strong></span></span></p>\n\n" +

                      "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Melalui; melewati sesuatu</span></span></p>\n\n" +

                      "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Contoh : </span></span></p>\n\n" +

                      "<ul>\n\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">A train is going <strong><em>through</em></strong> the tunnel.</span></span><br />\n" +
                      "\t<span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Kereta api berjalan melalui terowongan.</span></span></li>\n" +
                      "</ul>\n\n" +

                      "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>11. To</strong></span></span></p>\n\n" +

                      "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Menuju seseorang atau bangunan; tempat; negara; <em>to bed</em></span></span></p>\n\n" +

                      "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><em>Contoh :</em></span></span></p>\n\n" +

                      "<ul>\n\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">We will go <strong><em>to</em></strong> the jungle.</span></span><br />\n" +
                      "\t<span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Kita akan pergi ke hutan.</span></span></li>\n\t" +

                      "<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">I am going <strong><em>to</em></strong> Paris now.</span></span><br />\n" +
                      "\t<span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Saya pergi ke Paris sekarang.</span></span></li>\n\t" +

                      "<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">I want to go <strong><em>to</em></strong> bed.</span></span><br />\n" +
                      "\t<span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Saya ingin pergi tidur.</span></span></li>\n" +
                      "</ul>\n\n" +

                      "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>12. Into</strong></span></span></p>\n\n" +

                      "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Memasuki suatu ruangan atau bangunan</span></span></p>\n\n" +

                      "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Contoh :</span></span></p>\n\n" +

                      "<ul>\n\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">A man goes <strong><em>into</em></strong> that house.</span></span><br />\n" +
                      "\t<span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Seorang pria masuk ke rumah itu.</span></span></li>\n" +
                      "</ul>\n\n" +

                      "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>13. Towards</strong></span></span></p>\n\n" +

                      "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Menuju ke suatu hal/tempat</span></span></p>\n\n" +

                      "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Contoh :</span></span></p>\n\n" +

                      "<ul>\n\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Let we go now <strong><em>towards</em></strong> that house.</span></span><br />\n" +
                      "\t<span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Ayo kita pergi sekarang menuju rumah itu.</span></span></li>\n" +
                      "</ul>\n\n" +

                      "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>14. Onto</strong></span></span></p>\n\n" +

                      "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Bergerak ke suatu tempat yang lebih tinggi.</span></span></p>\n\n" +

                      "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Contoh :</span></span></p>\n\n" +

                      "<ul>\n\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">A boy jump <strong><em>onto</em></strong> the car.</span></span><br />\n" +
                      "\t<span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Seorang anak laki-laki loncat ke atas mobil.</span></span></li>\n" +
                      "</ul>\n\n" +

                      "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>15. From</strong></span></span></p>\n\n" +

                      "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Berasal dari</span></span></p>\n\n" +

                      "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Contoh :</span></span></p>\n\n" +

                      "<ul>\n\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">I got this mail <strong><em>from</em></strong> him.</span></span><br />\n" +
                      "\t<span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Saya mendapatkan surat darinya.</span></span></li>\n" +
                      "</ul>\n\n" +

                      "<p style=\"text-align:justify\">&nbsp;</p>\n\n" +

                      "\n</body>\n</html>\n\n  ";
        // Looked up outside any try block, so webView1 must exist in the layout for onCreate to
        // complete.
        WebView webView = findViewById(R.id.webView1);
        // Chooses the load path by API level: KITKAT (API 19) and above use the helper, older
        // devices the direct call in the else branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Hands the HTML string, the UTF-8 charset, the number 0, the WebView itself, the MIME
            // type and the encoding name "base64" to WebViewLoader.loadEncodedData. The helper
            // then performs the load on the given WebView.
            WebViewLoader.loadEncodedData(materi, StandardCharsets.UTF_8, 0, webView, mimeType, "base64");
        } else {
            // Older devices get the raw HTML string through loadDataWithBaseURL with "UTF-8" as the
            // encoding.
            webView.loadDataWithBaseURL(null, materi, mimeType, encoding, null);
        }
        // Draws the WebView in a software layer instead of a hardware-accelerated one; this
        // applies to whichever load path ran above.
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // A transparent background lets the activity layout show behind the lesson text. It is set
        // after the load call, which does not wait for the page to finish loading.
        webView.setBackgroundColor(Color.TRANSPARENT);

    }

    /**
     * Builds a fresh request on every call and reuses the ad unit id already set in onCreate.
     * Callers must make sure that id was set: onCreate calls this only right after setAdUnitId,
     * and onBackPressed checks getAdUnitId first.
     */
    public void requestAd() {
        // The request comes from AdRequestFactory.create() rather than a builder here, so
        // interstitial requests can differ from the banner's default request.
        AdRequest adRequest = AdRequestFactory.create();
        // loadAd only starts the request; isLoaded in onBackPressed turns true only after this
        // load completes.
        interstitialAd.loadAd(adRequest);
    }
}
