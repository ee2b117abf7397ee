/*
 * Shows one screen of grammar text: a fixed HTML page of passive-voice formulas in a WebView, a
 * banner ad under it, and an interstitial ad that is loaded at start and checked on back press.
 * onCreate derives an AES key from the banner_id string resource with SHA-256 and uses it to turn
 * two Base64 constants into the two ad unit ids. It stores the interstitial in the shared
 * interstitialAd field and makes the first load through requestAd. onBackPressed later reads that
 * same field, either to show a ready ad and hand the exit to Tenses17ExitAction or to request
 * again and close. The field must be assigned in onCreate before any back press reads it, and the
 * order inside onCreate is arranged so that a failed ad setup never blocks the text.
 */
package com.solvenia.nofriandi.bahasainggrishafalan;

import android.content.Intent;
import android.graphics.Color;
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
import app.lesson.Tenses17ExitAction;
import app.lesson.WebViewLoader;

public class Tenses17Activity extends AppCompatActivity{
    /**
     * Set once per onCreate and then read by onBackPressed and requestAd. It is built before the
     * try block in onCreate, so it is non-null after onCreate even when key or cipher setup
     * throws; in that case setAdUnitId never ran, which onBackPressed checks through getAdUnitId
     * before it asks for another ad.
     */
    public InterstitialAd interstitialAd;

    /**
     * Back handling depends on whether the interstitial reports itself ready through isLoaded(). If it is
     * ready, the ad is used and a Tenses17ExitAction holding this activity is attached, so the
     * screen does not finish here. If it is not ready, another request is queued before the screen
     * closes.
     */
    @Override
    public void onBackPressed() {
        // AppHelper.handleBack() runs before the ad check on every back press, whichever branch follows.
        AppHelper.handleBack();
        // isLoaded only turns true after a load started by requestAd has finished. A back press
        // while the first request is still pending therefore takes the else branch and closes the
        // screen without an ad.
        if(interstitialAd.isLoaded()){
            interstitialAd.show();
            // The listener is set right after show(), and this branch never calls finish, so
            // leaving the screen after the ad depends on the Tenses17ExitAction built with this
            // activity. Removing this line would leave the user on this screen once the ad is
            // closed.
            interstitialAd.setAdListener(new Tenses17ExitAction(this));
        }else{
            // A new request is sent only when a unit id was set in onCreate. If decryption threw
            // there, no id exists and requestAd is skipped, but the screen still closes below.
            if (interstitialAd.getAdUnitId() != null) {
                requestAd();
            }
            // Runs whether or not a request was just sent, so a back press with no ready ad closes
            // the screen at once and does not wait for the pending load to finish.
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run before setContentView and findViewById, because
        // AppCompatActivity sets up its window and theme there.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tenses01);
        // Posted before any ad or WebView work starts on this thread; LENGTH_LONG is the longer of
        // the two fixed toast durations.
        Toast.makeText(this,"Please wait...",Toast.LENGTH_LONG).show();

        // Built outside the try so onBackPressed and requestAd always find a non-null object, even
        // when the later key or cipher steps throw.
        interstitialAd = new InterstitialAd(this);
        try {
            // The ad unit id is stored AES-encrypted with a key derived from banner_id
            String banner_id = getString(R.string.banner_id);
            // SHA-256 always yields 32 bytes, so SecretKeySpec below gets a 256-bit AES key, and
            // the same banner_id text always yields the same key.
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // Asking for UTF-8 explicitly keeps the key bytes the same on every device, whatever
            // its default charset is.
            byte[] idBytes = banner_id.getBytes("UTF-8");
            // Passing offset 0 and the full length hashes the whole array, the same as
            // update(idBytes).
            digest.update(idBytes, 0, idBytes.length);
            byte[] keyBytes = digest.digest();
            SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");
            // A bare "AES" leaves mode and padding to the provider default. The constants below
            // must have been encrypted with that same default, or doFinal fails.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, key);
            // The constant is 64 Base64 characters with no '=' padding, which decodes to 48 bytes,
            // a whole multiple of the 16-byte AES block (three blocks). A length that is not a
            // multiple of 16 would make doFinal throw.
            byte[] byteData = Base64.decode("SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/", Base64.DEFAULT);
            // If doFinal throws, for example on bad padding after banner_id has changed and
            // produced another key, control jumps to the catch, and setAdUnitId and requestAd are
            // both skipped.
            byte[] decrypt = cipher.doFinal(byteData);
            // new String(byte[]) uses the platform default charset, which on Android is UTF-8.
            interstitialAd.setAdUnitId(new String(decrypt));
            // The first interstitial request goes out only after the unit id is set, because the
            // load needs that id.
            requestAd();
        }catch (Exception ex){
            // The error is only printed. onCreate carries on, and the interstitial stays without a
            // unit id for the life of this activity.
            ex.printStackTrace();
        }


        ImageView home = findViewById(R.id.home);
        // The anonymous listener refers to the activity through Tenses17Activity.this, because a
        // bare this inside it would mean the listener.
        home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping this image opens Exercise17Activity, whatever its view id says.
                Intent exercises = new Intent(Tenses17Activity.this,Exercise17Activity.class);
                startActivity(exercises);
                // finish removes this screen from the back stack, so back from Exercise17Activity
                // does not return here. This exit also skips onBackPressed, so no interstitial is
                // shown on this path.
                finish();
            }
        });

        // Must be looked up after setContentView. The rest of onCreate uses it directly without a
        // null check.
        WebView mWebView = findViewById(R.id.webView1);


        // The whole page, inline styles included, is one string constant. Edits must keep the
        // escaped quotes and the trailing \n on each piece, and both load paths below turn it into
        // UTF-8 bytes, which the charset in the MIME type then declares.
        String mywebview = "<html>\n" +
                "<head></head>\n" +
                "<body style=\"text-align:justify;\">\n" +
                "   <p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:18px\"><strong><span style=\"color:#27ae60\">Passive voice</span></strong></span></p>\n" +
                "\n" +
                "<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">Passive voice (<strong>Kalimat pasif)</strong> merupakan kalimat yang subjeknya sebelum predikat. Kalimat pasif adalah kalimat yang subjeknya dikenai suatu perbuatan atau aktivitas. Kalimat pasif biasanya diawali oleh awalan ter- atau di-.</span></p>\n" +
                "\n" +
                "<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">Adapun <strong>ciri-ciri</strong> dari kalimat pasif adalah:</span></p>\n" +
                "\n" +
                "<ol>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\">Subjeknya sebagai penderita.</span></li>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\">Predikatnya berimbuhan di-, ter-, atau ter-kan.</span></li>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\">Predikatnya berupa predikat personal (kata ganti orang, disusul oleh kata kerja yang kehilangan awalan).</span></li>\n" +
                "</ol>\n" +
                "\n" +
                "<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">Contoh: </span></p>\n" +
                "\n" +
                "<ol>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\">Jambu dilempar Tono.</span></li>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\">Ikan mas dimasak Bu Susi.</span></li>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\">Ayam dipukul Udin.</span></li>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\">Novel dibaca Andi di kamar.</span></li>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\">Baju yang bersih telah disetrika Ibu.</span></li>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\">Pameran itu akan dibuka oleh Pak Bupati.</span></li>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\">Buku itu sudah kubeli.</span></li>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\">Soal-soal itu sedang mereka kerjakan.</span></li>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\">Makalah ini harus kami tulis kembali.</span></li>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\">Pak Lurah dimintai pertanggung jawaban oleh Pak Camat.</span></li>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\">Ali terkejut mendengar kematian sahabatnya.</span></li>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\">Bunga anggrek hitam itu terinjak si Anita.</span></li>\n" +
                "</ol>\n" +
                "\n" +
                "<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">Nah untuk lebih jelasnya silahkan sobat perhatikan contoh-contoh dibawah ini:</span></p>\n" +
                "\n" +
                "<p style=\"margin-left:40px; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">Fajri <strong>cleans</strong> the park every week<br />\n" +
                "Fajri membersihkan taman setiap minggu</span></p>\n" +
                "\n" +
                "<p style=\"margin-left:40px; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">The park <strong>is cleaned</strong> by Fajri every week<br />\n" +
                "Taman dibersihkan oleh Fajri setiap minggu</span></p>\n" +
                "\n" +
                "<p style=\"margin-left:40px; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">Muhammad Ridwan<strong> reads</strong> a book<br />\n" +
                "Muhammad Ridwan membaca sebuah buku</span></p>\n" +
                "\n" +
                "<p style=\"margin-left:40px; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">A book <strong>is read </strong>by Muhammad Ridwan<br />\n" +
                "Buku dibaca oleh Muhammad Ridwan</span></p>\n" +
                "\n" +
                "<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">pada contoh diatas subjek (<strong>Fajri dan Muhammad Ridwan</strong>) berubah menjadi objek pada kalimat pasif. Dan kata kerja pada kalimat aktif (<strong>membersihkan dan membaca</strong>) berubah menjadi (dibersihkan dan dibaca) pada kalimat pasif.</span></p>\n" +
                "\n" +
                "<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><br />\n" +
                "<span style=\"font-size:15px\">Berikut ini adalah ketentuan-ketentuan yang harus dipahami dalam membuat kalimat pasif.</span></p>\n" +
                "\n" +
                "<h2 style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><span style=\"color:#27ae60\"><strong>1. Simple present</strong></span></span></h2>\n" +
                "\n" +
                "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"color:#d35400\"><strong>Rumus : S + to be + V3</strong></span></span></p>\n" +
                "\n" +
                "<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><strong>Contoh:</strong></span></p>\n" +
                "\n" +
                "<p style=\"margin-left:40px; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">Rifky <strong>buys </strong>a comic<br />\n" +
                "Rifky membeli sebuah komik</span></p>\n" +
                "\n" +
                "<p style=\"margin-left:40px; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">a comic <strong>is bought</strong> by Rifky<br />\n" +
                "komik dibeli oleh Rifky</span></p>\n" +
                "\n" +
                "<p style=\"margin-left:40px; margin-right:0cm; text-align:justify\">&nbsp;</p>\n" +
                "\n" +
                "<p style=\"margin-left:40px; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">a comic <strong>is not bought</strong> by Rifky<br />\n" +
                "sebuah komik tidak dibeli oleh Rifky</span></p>\n" +
                "\n" +
                "<p style=\"margin-left:40px; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">is a comic <strong>bought </strong>by Rifky ?<br />\n" +
                "apakah sebuah komik dibeli oleh Rifky</span></p>\n" +
                "\n" +
                "<p style=\"margin-left:36pt; margin-right:0cm; text-align:justify\">&nbsp;</p>\n" +
                "\n" +
                "<h2 style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><strong><span style=\"color:#27ae60\">2. Present continuous</span></strong></span></h2>\n" +
                "\n" +
                "<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><span style=\"color:#d35400\"><strong>Rumus : S + to be + being + V3</strong></span></span></p>\n" +
                "\n" +
                "<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><strong>Contoh:</strong></span></p>\n" +
                "\n" +
                "<p style=\"margin-left:40px; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">Rifky <strong>is buying</strong> a comic<br />\n" +
                "Rifky sedang membeli sebuah komik</span></p>\n" +
                "\n" +
                "<p style=\"margin-left:40px; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">a comic <strong>is being bought</strong> by Rifky<br />\n" +
                "komik sedang dibeli oleh Rifky</span></p>\n" +
                "\n" +
                "<p style=\"margin-left:36pt; margin-right:0cm; text-align:justify\">&nbsp;</p>\n" +
                "\n" +
                "<h2 style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><span style=\"color:#27ae60\"><strong>3. Present Perfect</strong></span></span></h2>\n" +
                "\n" +
                "<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><span style=\"color:#d35400\"><strong>Rumus : S + Has/Have + been + V3</strong></span></span></p>\n" +
                "\n" +
                "<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><strong>Contoh:</strong></span></p>\n" +
                "\n" +
                "<p style=\"margin-left:40px; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">Rifky <strong>has bought</strong> a comic<br />\n" +
                "Rifky sudah membeli sebuah komik</span></p>\n" +
                "\n" +
                "<p style=\"margin-left:40px; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">a comic <strong>has been bought</strong> by Rifky<br />\n" +
                "sebuah komik telah dibeli oleh Rifky</span></p>\n" +
                "\n" +
                "<p style=\"margin-left:36pt; margin-right:0cm; text-align:justify\">&nbsp;</p>\n" +
                "\n" +
                "<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><span style=\"color:#27ae60\"><strong>4. Present Perfect Continuous Tense</strong></span></span></p>\n" +
                "\n" +
                "<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><span style=\"color:#d35400\"><strong>Rumus : S+has/have+been+being+V3</strong></span></span></p>\n" +
                "\n" +
                "<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><strong>Contoh:</strong></span></p>\n" +
                "\n" +
                "<p style=\"margin-left:40px; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">Rifky <strong>has been buying</strong> comic<br />\n" +
                "Rifky sudah membeli sebuah komik</span></p>\n" +
                "\n" +
                "<p style=\"margin-left:40px; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">a comic <strong>has been being bought</strong> by Rifky<br />\n" +
                "sebuah komik telah dibeli oleh Rifky</span></p>\n" +
                "\n" +
                "<p style=\"margin-left:36pt; margin-right:0cm; text-align:justify\">&nbsp;</p>\n" +
                "\n" +
                "<h2 style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><span style=\"color:#27ae60\"><strong>5. Simple Past</strong></span></span></h2>\n" +
                "\n" +
                "<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><span style=\"color:#d35400\"><strong>Rumus : S+was/were+V3</strong></span></span></p>\n" +
                "\n" +
                "<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><strong>Contoh:</strong></span></p>\n" +
                "\n" +
                "<p style=\"margin-left:40px; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">Rifky <strong>bought</strong> a comic<br />\n" +
                "Rifky membeli sebuah komik</span></p>\n" +
                "\n" +
                "<p style=\"margin-left:40px; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">a comic <strong>was bought</strong> by Rifky<br />\n" +
                "sebuah komik dibeli oleh Rifky</span></p>\n" +
                "\n" +
                "<p style=\"margin-left:36pt; margin-right:0cm; text-align:justify\">&nbsp;</p>\n" +
                "\n" +
                "<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><span style=\"color:#27ae60\"><strong>6. Past Continuous</strong></span></span></p>\n" +
                "\n" +
                "<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><span style=\"color:#d35400\"><strong>Rumus : S+was/were+being+V3</strong></span></span></p>\n" +
                "\n" +
                "<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><strong>Contoh:</strong></span></p>\n" +
                "\n" +
                "<p style=\"margin-left:40px; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">Rifky <strong>was buying</strong> a comic<br />\n" +
                "Rifky sedang membeli sebuah komik</span></p>\n" +
                "\n" +
                "<p style=\"margin-left:40px; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">a comic <strong>was being bought</strong> by Rifky<br />\n" +
                "sebuah komik sedang dibeli oleh Rifky</span></p>\n" +
                "\n" +
                "<p style=\"margin-left:36pt; margin-right:0cm; text-align:justify\">&nbsp;</p>\n" +
                "\n" +
                "<h2 style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><span style=\"color:#27ae60\"><strong>7. Past Perfect</strong></span></span></h2>\n" +
                "\n" +
                "<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><span style=\"color:#d35400\"><strong>Rumus : S+had+been+V3</strong></span></span></p>\n" +
                "\n" +
                "<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><strong>Contoh:</strong></span></p>\n" +
                "\n" +
                "<p style=\"margin-left:40px; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">Rifky <strong>had bought</strong> a comic<br />\n" +
                "Rifky sudah membeli sebuah komik</span></p>\n" +
                "\n" +
                "<p style=\"margin-left:40px; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">a comic <strong>had been bought</strong> by Rifky<br />\n" +
                "sebuah komik telah dibeli oleh Rifky</span></p>\n" +
                "\n" +
                "<p style=\"margin-left:36pt; margin-right:0cm; text-align:justify\">&nbsp;</p>\n" +
                "\n" +
                "<h2 style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><span style=\"color:#27ae60\"><strong>8. Past Perfect Continuous</strong></span></span></h2>\n" +
                "\n" +
                "<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><strong><span style=\"color:#e67e22\">Rumus: S+had+been+being+V3</span></strong></span></p>\n" +
                "\n" +
                "<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><strong>Contoh:</strong></span></p>\n" +
                "\n" +
                "<p style=\"margin-left:40px; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">Rifky <strong>had been buying</strong> a comic<br />\n" +
                "Rifky telah membeli sebuah komik</span></p>\n" +
                "\n" +
                "<p style=\"margin-left:40px; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">a comic <strong>had been being bought</strong> by Rifky<br />\n" +
                "sebuah komik telah dibeli oleh Rifky</span></p>\n" +
                "\n" +
                "<p style=\"margin-left:36pt; margin-right:0cm; text-align:justify\">&nbsp;</p>\n" +
                "\n" +
                "<h2 style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><span style=\"color:#27ae60\"><strong>9. Simple Future</strong></span></span></h2>\n" +
                "\n" +
                "<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><span style=\"color:#d35400\"><strong>Rumus : S+will+be+V3</strong></span></span></p>\n" +
                "\n" +
                "<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><strong>Contoh:</strong></span></p>\n" +
                "\n" +
                "<p style=\"margin-left:40px; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">Rifky <strong>will buy</strong> a comic<br />\n" +
                "Rifky akan membeli sebuah komik</span></p>\n" +
                "\n" +
                "<p style=\"margin-left:40px; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">a comic <strong>will be bought</strong> by Rifky<br />\n" +
                "sebuah komik akan dibeli oleh Rifky</span></p>\n" +
                "\n" +
                "<p style=\"margin-left:36pt; margin-right:0cm; text-align:justify\">&nbsp;</p>\n" +
                "\n" +
                "<h2 style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><span style=\"color:#27ae60\"><strong>10. Future continous</strong></span></span></h2>\n" +
                "\n" +
                "<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><span style=\"color:#e67e22\"><strong>Rumus : S+will+be+being+V3</strong></span></span></p>\n" +
                "\n" +
                "<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><strong>Contoh:</strong></span></p>\n" +
                "\n" +
                "<p style=\"margin-left:40px; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">Rifky <strong>will be buying</strong> a comic<br />\n" +
                "Rifky akan membeli sebuah komik</span></p>\n" +
                "\n" +
                "<p style=\"margin-left:40px; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">a comic <strong>will be being bought</strong> by Rifky<br />\n" +
                "sebuah komik akan dibeli oleh Rifky</span></p>\n" +
                "\n" +
                "<p style=\"margin-left:36pt; margin-right:0cm; text-align:justify\">&nbsp;</p>\n" +
                "\n" +
                "<h2 style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><span style=\"color:#27ae60\"><strong>11. Future Perfect</strong></span></span></h2>\n" +
                "\n" +
                "<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><span style=\"color:#e67e22\"><strong>Rumus: S+will+have+been+V3</strong></span></span></p>\n" +
                "\n" +
                "<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><strong>Contoh:</strong></span></p>\n" +
                "\n" +
                "<p style=\"margin-left:40px; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">Rifky <strong>will have bought</strong>&nbsp; a comic<br />\n" +
                "Rifky akan membeli sebuah komik</span></p>\n" +
                "\n" +
                "<p style=\"margin-left:40px; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">a comic <strong>will have been bought </strong>by Rifky<br />\n" +
                "sebuah komik akan dibeli oleh Rifky</span></p>\n" +
                "\n" +
                "<p style=\"margin-left:36pt; margin-right:0cm; text-align:justify\">&nbsp;</p>\n" +
                "\n" +
                "<h2 style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><span style=\"color:#27ae60\"><strong>12. Future Continuous</strong></span></span></h2>\n" +
                "\n" +
                "<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><span style=\"color:#d35400\"><strong>Rumus : S+will+have+been+being+V3</strong></span></span></p>\n" +
                "\n" +
                "<p style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><strong>Contoh:</strong></span></p>\n" +
                "\n" +
                "<p style=\"margin-left:40px; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">Rifky <strong>will have been buying</strong>&nbsp; a comic<br />\n" +
                "Rifky akan membeli sebuah komik</span></p>\n" +
                "\n" +
                "<p style=\"margin-left:40px; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\">a comic <strong>will have been being bought</strong> by Rifky<br />\n" +
                "sebuah komik akan dibeli oleh Rifky</span></p>\n" +
                "<p style=\"margin-left:40px; margin-right:0cm; text-align:justify\"></p>\n" +
                "<p style=\"margin-left:40px; margin-right:0cm; text-align:justify\"></p>\n" +
                "\n" +
                "</body>\n" +
                "</html>\n" +
                "\n" +
                "  ";


        // KITKAT is API 19. From that level on, the content goes through WebViewLoader with UTF-8
        // bytes and a "base64" encoding argument. Older devices pass Base64 text to loadData.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT)

        {
            // The string, UTF-8 charset, view, MIME type and encoding name are passed straight
            // through. The 0 equals Base64.DEFAULT, the same flag the older branch gives
            // encodeToString.
            WebViewLoader.loadEncodedData(mywebview, StandardCharsets.UTF_8, 0, mWebView, "text/html; charset=utf-8", "base64");

        }

        else

        {

            // On older devices the HTML goes to loadData as Base64 of its UTF-8 bytes, so
            // characters such as '#' or '%' in the markup are not read as URL syntax.
            mWebView.loadData(Base64.encodeToString(mywebview.getBytes(java.nio.charset.Charset.forName("UTF-8")), Base64.DEFAULT), "text/html; charset=utf-8", "base64");

        }

        // 1 is View.LAYER_TYPE_SOFTWARE, so this WebView is drawn without hardware acceleration.
        // Setting it after the load call still takes effect, because drawing happens later on the
        // UI thread.
        mWebView.setLayerType(1, null);
        // The body style sets no background, so a transparent WebView lets whatever the layout
        // draws behind it show through the page.
        mWebView.setBackgroundColor(Color.TRANSPARENT);

        // Banner setup repeats the interstitial key steps with a second Base64 constant. Both use
        // banner_id, so both derive the same key, and changing that resource affects both ad unit
        // ids at once.
        try{
            // If the layout has no view with this id, the result is null and addView below throws.
            // The catch then drops only the banner.
            LinearLayout adsContainer = findViewById(R.id.adView);
            // The banner is created in code rather than in XML, so its size and unit id must both
            // be set here before loadAd.
            AdView ads = new AdView(this);
            ads.setAdSize(AdSize.BANNER);
            // The ad unit id is stored AES-encrypted with a key derived from banner_id
            String banner_id = getString(R.string.banner_id);
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] idBytes = banner_id.getBytes("UTF-8");
            digest.update(idBytes, 0, idBytes.length);
            byte[] keyBytes = digest.digest();
            SecretKeySpec key = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, key);
            // Also 64 characters with no padding, so 48 bytes or three AES blocks, and it goes
            // through the same doFinal rule as the interstitial constant.
            byte[] byteData = Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT);
            byte[] decrypt = cipher.doFinal(byteData);
            ads.setAdUnitId(new String(decrypt));
            // Unlike requestAd, which gets its request from AdRequestFactory, the banner uses a
            // plain default request built on the spot.
            ads.loadAd(new AdRequest.Builder().build());
            // Attached after loadAd has been called. MATCH_PARENT width fills the container, and
            // WRAP_CONTENT height lets the banner's own size decide how tall it is.
            adsContainer.addView(ads,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        }catch (Exception ex){
            // Any failure in banner setup is only printed, so the page and the interstitial keep
            // working and no banner is added.
            ex.printStackTrace();
        }

    }

    /**
     * Shared by onCreate for the first load and by onBackPressed to load again. It expects
     * interstitialAd to exist and already have a unit id, which both callers make sure of before
     * calling it.
     */
    public void requestAd(){
        AdRequest request = AdRequestFactory.create();
        // Each call starts a new load on the same InterstitialAd object instead of creating
        // another one, so isLoaded in onBackPressed reflects the latest request.
        interstitialAd.loadAd(request);
    }
}
