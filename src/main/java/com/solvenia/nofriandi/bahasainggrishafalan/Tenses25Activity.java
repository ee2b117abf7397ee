/*
 * Shows one grammar lesson, on English relative pronouns explained in Indonesian, as inline HTML
 * in a WebView, together with a banner ad and an interstitial ad. onCreate sets the layout,
 * decrypts two ad unit ids with a key derived from the banner_id string resource, starts loading
 * the interstitial through requestAd and the banner directly, wires the home image to open
 * Exercise25Activity, and then loads the page. The interstitial held in adManager is the state
 * shared between onCreate, requestAd and onBackPressed. Both ad setups in onCreate sit in their
 * own try blocks, so an exception there skips only that ad and the lesson page still loads.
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
import app.lesson.Tenses25Callback;
import app.lesson.WebViewLoader;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Tenses25Activity extends AppCompatActivity {

    /**
     * Interstitial created in onCreate and given its unit id there; requestAd and onBackPressed
     * both depend on it having been created, so neither may run before onCreate.
     */
    public InterstitialAd adManager;


    /**
     * Order matters: the layout must be set before any findViewById, and the interstitial object
     * must exist before requestAd is called from inside the first try block.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain the ids home, adView and webView1; a missing id gives a null
        // view and, for the two ad lookups, an exception that the surrounding catch swallows.
        setContentView(R.layout.activity_tenses01);

        // Shown at once because the ad requests and the page load below complete asynchronously.
        Toast.makeText(this, "Please wait...", Toast.LENGTH_LONG).show();

        //Iklan interstitial
        adManager = new InterstitialAd(this);

        // The ad unit id is stored AES-encrypted, keyed by the SHA-256 of banner_id
        try {
            // The transformation is only "AES", so mode and padding are the provider's defaults;
            // the same choice must have been used to produce the ciphertext below or doFinal will
            // throw.
            final Cipher c1 = Cipher
                    .getInstance("AES");
            // Changing the banner_id resource changes the derived key, so both ciphertexts in this
            // method would stop decrypting and land in the catch blocks.
            String key = this.getString(R.string.banner_id);
            final MessageDigest digest = MessageDigest.getInstance("SHA-256");
            final byte[] bytes1 = key.getBytes("UTF-8");
            digest.update(bytes1, 0, bytes1.length);
            // SHA-256 always yields 32 bytes, so the key below is a 256-bit AES key whatever the
            // length of banner_id, for example a 20-character id still gives 32 key bytes.
            final byte[] key1 = digest.digest();
            final SecretKeySpec sks = new SecretKeySpec(key1, "AES");
            c1.init(Cipher.DECRYPT_MODE, sks);
            final String thisIsIT = "SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/";
            // Base64.DEFAULT tolerates line breaks in the input; a wrong key or corrupted text
            // makes doFinal throw, which skips both setAdUnitId and requestAd.
            final byte[] output = c1.doFinal(Base64.decode(thisIsIT, Base64.DEFAULT));
            // Decoded with the platform default charset, unlike the key bytes, which are taken
            // explicitly as UTF-8.
            final String output_str = new String(output);

            // The unit id has to be set before the first loadAd call in requestAd.
            adManager.setAdUnitId(output_str);
            requestAd();
        } catch (Exception e) {
            // On failure adManager stays created but without a unit id; onBackPressed checks for
            // that before requesting again.
            e.printStackTrace();
        }

        ImageView back = findViewById(R.id.home);
        // Outside the try blocks, so the home button works even when both ad setups fail.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent home = new Intent(Tenses25Activity.this, Exercise25Activity.class);
                startActivity(home);
                // Finishing after starting Exercise25Activity removes this lesson from the back
                // stack, so pressing back there does not return here.
                finish();
            }
        });


        //Tampil iklan
        try {
            // The banner is built in code rather than in the layout because its unit id is only
            // known after decryption.
            LinearLayout adContainer = findViewById(R.id.adView);
            // Created before decryption; if anything later in this block throws, this view is
            // never attached and is simply dropped.
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);


            // Same key derivation as for the interstitial, repeated with its own cipher and digest
            // objects; only the ciphertext differs.
            final Cipher c2 = Cipher
                    .getInstance("AES");
            String key2 = this.getString(R.string.banner_id);
            final MessageDigest digest2 = MessageDigest.getInstance("SHA-256");
            final byte[] bytes2 = key2.getBytes("UTF-8");
            digest2.update(bytes2, 0, bytes2.length);
            final byte[] key2_digest = digest2.digest();
            final SecretKeySpec sks2 = new SecretKeySpec(key2_digest, "AES");
            c2.init(Cipher.DECRYPT_MODE, sks2);
            final String thisIsIT2 = "SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO";
            // A failure here, like the one above, ends this block before the banner is loaded or
            // added.
            final byte[] output2 = c2.doFinal(Base64.decode(thisIsIT2, Base64.DEFAULT));
            final String output_str2 = new String(output2);
            adView.setAdUnitId(output_str2);
            // Unlike the interstitial, the banner builds a plain request here instead of going
            // through AdRequestFactory.
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            // Loading starts before the view is attached; the request completes asynchronously, so
            // attaching it right after still shows the ad when it arrives.
            adView.loadAd(adRequest);
            // Full width of the container and only as tall as the banner needs.
            adContainer.addView(adView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            // The rest of onCreate continues, so the lesson text is shown without a banner.
            e.printStackTrace();
        }


        // Complete HTML page for the lesson: a title, then numbered sections for who, whom, which,
        // that and whose, each with example sentences joined by the pronoun and an Indonesian
        // translation. Text is justified with an 18px line height.
        String data = "<html>\n" +
                "<head></head>\n" +
                "<body style=\"text-align:justify;line-height:18px;\">\n" +
                "\n" +
                "<p style=\"margin-left:0cm; margin-right:0cm\"><span style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;sans-serif&quot;\">\n" +
                "<strong><span style=\"font-size:16px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">\n" +
                "RELATIVE PRONOUNS\n" +
                " </span></span></strong></span></span></p>\n" +
                " \n" +
                " \n" +
                "<div style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-size:15px\">Relative Pronouns (Kata Ganti sebagai penghubung dalam Kalimat Majemuk), adalah kata yang digunakan untuk mengganti pronoun dalam kalimat majemuk. Kata yang digunakan sebagai relative pronoun antara lain:</span></span></div>\n" +
                "\n" +
                "<div style=\"margin-left:0cm; margin-right:0cm\">&nbsp;</div>\n" +
                "\n" +
                "<div style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-size:15px\">&nbsp;<strong>1. Who</strong></span></span></div>\n" +
                "\n" +
                "<div style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-size:15px\">&ldquo;Who&rdquo; digunakan untuk mengganti pronoun yang berfungsi sebagai </span><span style=\"font-size:15px\">subject</span><span style=\"font-size:15px\">atau menggantikan subject orang. Jadi hanya bisa menggantikan subject yang berbentuk orang atau manusia bukan hewan atau lainnya. Perhatikan contoh di bawah ini:</span></span></div>\n" +
                "\n" +
                "<div style=\"margin-left:0cm; margin-right:0cm; text-align:justify\">&nbsp;</div>\n" +
                "\n" +
                "<div style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-size:15px\">Lila is a teacher. She has long black hair.</span></span></div>\n" +
                "\n" +
                "<div style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-size:15px\">(Lila adalah seorang guru. Dia berambut panjang berwarna hitam.)</span></span></div>\n" +
                "\n" +
                "<div style=\"margin-left:0cm; margin-right:0cm; text-align:justify\">&nbsp;</div>\n" +
                "\n" +
                "<div style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-size:15px\">Pada contoh di atas terdapat dua kalimat. Pada kalimat ke-2 terdapat&nbsp; pronoun dan berfungsi sebagai subject yaitu&nbsp; &ldquo;she&rdquo; yang merujuk kepada &ldquo;Lila&rdquo;. Sekarang kita bisa menggabungkan kedua kalimat tersebut menjadi satu kalimat dengan menggunakan relative pronoun &ldquo;who&rdquo; menjadi: </span></span></div>\n" +
                "\n" +
                "<div style=\"margin-left:0cm; margin-right:0cm; text-align:center\"><span style=\"font-size:15px\"><span style=\"font-size:15px\">Lila who has long black hair is a teacher.</span></span></div>\n" +
                "\n" +
                "<div style=\"margin-left:0cm; margin-right:0cm; text-align:justify\">&nbsp;</div>\n" +
                "\n" +
                "<div style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-size:15px\">Contoh lain:</span></span></div>\n" +
                "\n" +
                "<div style=\"margin-left:40px; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-size:15px\">The boy is my cousin. He won the contest.</span></span></div>\n" +
                "\n" +
                "<div style=\"margin-left:40px; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-size:15px\">Pada contoh di atas terdapat dua kalimat. Yaitu:</span></span></div>\n" +
                "\n" +
                "<div style=\"margin-left:40px; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-size:15px\">The <strong>boy</strong> is my cousin. (Anak laki-laki itu sepupu saya.)</span></span></div>\n" +
                "\n" +
                "<div style=\"margin-left:40px; margin-right:0cm; text-align:justify\"><span style=\"font-size:11pt\"><strong><span style=\"font-size:15px\">He</span></strong><span style=\"font-size:15px\"> won the contest. (Dia memenangkan kontes.)</span></span></div>\n" +
                "\n" +
                "<div style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-size:15px\">Pada kalimat ke dua terdapat subject&nbsp; pronoun &ldquo;he&rdquo; yang merujuk pada &ldquo;the boy&rdquo;. Kita bisa menggabungkan kedua kalimat tersebut dengan menggunakan &ldquo;who&rdquo; yang merujuk atau berhubungan atau menjelaskan subject menjadi:</span></span></div>\n" +
                "\n" +
                "<div style=\"margin-left:0cm; margin-right:0cm; text-align:justify\">&nbsp;</div>\n" +
                "\n" +
                "<div style=\"margin-left:0cm; margin-right:0cm; text-align:center\"><span style=\"font-size:15px\"><span style=\"font-size:15px\">The boy <strong>who</strong> won the contest is my cousin./Anak laki-laki <strong>yang</strong> memenangkan kontes adalah sepupu saya&rdquo;</span></span></div>\n" +
                "\n" +
                "<div style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:11pt\"><strong><span style=\"font-size:15px\">2. Whom</span></strong></span></div>\n" +
                "\n" +
                "<div style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:11pt\"><em><span style=\"font-size:15px\">Whom</span></em><span style=\"font-size:15px\"> adalah relative pronoun yang digunakan untuk menggantikan </span><span style=\"font-size:15px\">object</span><span style=\"font-size:15px\">yang berbentuk orang atau manusia bukan hewan atau yang lainnya. Di dalam kalimat mempunyai arti &ldquo;<em>yang</em>&rdquo;. </span></span></div>\n" +
                "\n" +
                "<div style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-size:15px\">Contoh:</span></span></div>\n" +
                "\n" +
                "<div style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-size:15px\">The <strong>man</strong> is sleeping in the bedroom. I hate <strong>him</strong>.</span></span></div>\n" +
                "\n" +
                "<div style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-size:15px\">Pada kalimat kedua yang ada pada contoh di atas terdapat object yaitu &ldquo;him&rdquo; yang merujuk kepada &ldquo;the man&rdquo;.&nbsp; Kita bisa menggabungkan kedua kalimat tersebut dengan menggunakan &ldquo;whom&rdquo; untuk menggantikan object menjadi:</span></span></div>\n" +
                "\n" +
                "<div style=\"margin-left:0cm; margin-right:0cm; text-align:justify\">&nbsp;</div>\n" +
                "\n" +
                "<div style=\"margin-left:0cm; margin-right:0cm; text-align:center\"><span style=\"font-size:15px\"><span style=\"font-size:15px\">The man <strong>whom</strong> I hate is sleeping in the bedroom.</span></span></div>\n" +
                "\n" +
                "<div style=\"margin-left:0cm; margin-right:0cm; text-align:center\"><span style=\"font-size:15px\"><span style=\"font-size:15px\">(Laki-laki <strong>yang</strong> saya benci itu sedang tidur di kamar.)</span></span></div>\n" +
                "\n" +
                "<div style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:11pt\"><strong><span style=\"font-size:15px\">3. Which</span></strong></span></div>\n" +
                "\n" +
                "<div style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:11pt\"><strong><span style=\"font-size:15px\">Which </span></strong><span style=\"font-size:15px\">berfungsi sebagai relative pronoun yang menggantikan subject dan juga object yang berbentuk kata benda selain manusia. Misalnya benda hidup selain manusia&nbsp; dan juga benda mati selain manusia, misalnya: kambing, batu, meja, dll. Di dalam kalimat juga mempunyai arti &ldquo;<strong>yang</strong>&rdquo;.</span></span></div>\n" +
                "\n" +
                "<div style=\"margin-left:0cm; margin-right:0cm; text-align:justify\">&nbsp;</div>\n" +
                "\n" +
                "<div style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-size:15px\">The house is big. <strong>It</strong> is my house. (Rumah itu besar. Rumah itu adalah rumahku.)</span></span></div>\n" +
                "\n" +
                "<div style=\"margin-left:0cm; margin-right:0cm; text-align:justify\">&nbsp;</div>\n" +
                "\n" +
                "<div style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-size:15px\">Pada contoh di atas terdapat subject &ldquo;it&rdquo; yang merujuk pada &ldquo;the house&rdquo;. Kita bisa menggunakan&nbsp; relative pronoun &ldquo;which&rdquo; untuk menggabungkan kedua kalimat tersebut menjadi:</span></span></div>\n" +
                "\n" +
                "<div style=\"margin-left:0cm; margin-right:0cm; text-align:justify\">&nbsp;</div>\n" +
                "\n" +
                "<div style=\"margin-left:0cm; margin-right:0cm; text-align:center\"><span style=\"font-size:15px\"><span style=\"font-size:15px\">The house <strong>which</strong> is big is my house.</span></span></div>\n" +
                "\n" +
                "<div style=\"margin-left:0cm; margin-right:0cm; text-align:center\"><span style=\"font-size:15px\"><span style=\"font-size:15px\">(Rumah yang besar itu adalah rumahku.)</span></span></div>\n" +
                "\n" +
                "<div style=\"margin-left:0cm; margin-right:0cm; text-align:justify\">&nbsp;</div>\n" +
                "\n" +
                "<div style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:11pt\"><strong><span style=\"font-size:15px\">4. That</span></strong></span></div>\n" +
                "\n" +
                "<div style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:11pt\"><em><span style=\"font-size:15px\">That</span></em><span style=\"font-size:15px\"> adalah relative pronoun yang berfungsi netral bisa menggantikan &ldquo;who/which/whom&rdquo;. Dikarenakan kenetrallannya banyak orang yang suka dan sering menggunakan relative pronoun ini. Saya tidak perlu lagi menjelaskan cara pemakaian &ldquo;that&rdquo; ini karena sama dengan cara pemakaian &ldquo;who/whom/which&rdquo;.</span></span></div>\n" +
                "\n" +
                "<div style=\"margin-left:0cm; margin-right:0cm; text-align:justify\">&nbsp;</div>\n" +
                "\n" +
                "<div style=\"margin-left:0cm; margin-right:0cm; text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-size:15px\">Contoh dalam kalimat:</span></span></div>\n" +
                "\n" +
                "<div style=\"margin-left:40px; margin-right:0cm\"><span style=\"font-size:15px\"><span style=\"font-size:15px\">The person <strong>who</strong> phoned me last night is my teacher.<br />\n" +
                "The person <strong>that</strong> phoned me last night is my teacher.</span></span></div>\n" +
                "\n" +
                "<div style=\"margin-left:40px; margin-right:0cm\"><span style=\"font-size:15px\"><span style=\"font-size:15px\">The car <strong>which</strong> hit me was yellow.<br />\n" +
                "The car <strong>that</strong> hit me was yellow.</span></span></div>\n" +
                "\n" +
                "<div style=\"margin-left:0cm; margin-right:0cm\">&nbsp;</div>\n" +
                "\n" +
                "<div style=\"margin-left:0cm; margin-right:0cm\"><span style=\"font-size:11pt\"><strong><span style=\"font-size:15px\">5. Whose</span></strong></span></div>\n" +
                "\n" +
                "<div style=\"margin-left:0cm; margin-right:0cm\">&nbsp;</div>\n" +
                "\n" +
                "<div style=\"margin-left:0cm; margin-right:0cm\"><span style=\"font-size:11pt\"><strong><span style=\"font-size:15px\">Whose </span></strong><span style=\"font-size:15px\">adalah relative pronoun yang berfungsi mengganti </span><span style=\"font-size:15px\">possessive pronoun </span><span style=\"font-size:15px\">(kata ganti kepunyaan).</span></span></div>\n" +
                "\n" +
                "<div style=\"margin-left:0cm; margin-right:0cm\">&nbsp;</div>\n" +
                "\n" +
                "<div style=\"margin-left:0cm; margin-right:0cm\"><span style=\"font-size:15px\"><span style=\"font-size:15px\">The girl is sleeping. <strong>Her</strong> mother is my sister. (Anak perempuan itu mengantuk. Ibunya adalah saudara perempuanku.)</span></span></div>\n" +
                "\n" +
                "<div style=\"margin-left:0cm; margin-right:0cm\">&nbsp;</div>\n" +
                "\n" +
                "<div style=\"margin-left:0cm; margin-right:0cm\"><span style=\"font-size:15px\"><span style=\"font-size:15px\">Pada contoh kalimat di atas terdapat kata &ldquo;<strong>her</strong>&rdquo; yang merupakan possessive adjective yang merujuk pada &ldquo;the girl&rdquo; whose mother? The girl&rsquo;s mother. Kita bisa mengganti &ldquo;her&rdquo; dengan menggunakan &ldquo;whose&rdquo; untuk menggabungkan kedua kalimat di atas.</span></span></div>\n" +
                "\n" +
                "<div style=\"margin-left:0cm; margin-right:0cm\">&nbsp;</div>\n" +
                "\n" +
                "<div style=\"margin-left:0cm; margin-right:0cm; text-align:center\"><span style=\"font-size:15px\"><span style=\"font-size:15px\">The girl whose mother is my sister is sleepy. </span></span></div>\n" +
                "\n" +
                "<div style=\"margin-left:0cm; margin-right:0cm; text-align:center\"><span style=\"font-size:15px\"><span style=\"font-size:15px\">Anak perempuan yang ibunya adalah saudara perempuanku sedang tidur.</span></span></div>\n" +
                "\n" +
                "<div style=\"margin-left:0cm; margin-right:0cm\">&nbsp;</div>\n" +
                "\n" +
                "</body>\n" +
                "</html>\n" +
                "\n" +

                "  ";
        // Loaded last, after both ad blocks, so the page appears regardless of what happened with
        // the ads.
        WebView view = findViewById(R.id.webView1);
        // On KitKat and later the page goes through WebViewLoader with UTF-8, Base64.DEFAULT, the
        // HTML MIME type and the "base64" encoding name; older versions pass the raw string to
        // loadData instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WebViewLoader.loadEncodedData(data, StandardCharsets.UTF_8, Base64.DEFAULT, view, "text/html; charset=utf-8", "base64");
        } else {
            view.loadData(data, "text/html; charset=utf-8", "UTF-8");
        }
        // Software rendering is set together with the transparent background below, so the
        // activity background shows through behind the text.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        view.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Loads the next interstitial into adManager; it needs adManager's unit id to be set already,
     * which is why onBackPressed checks it before calling here.
     */
    public void requestAd() {

        // The request comes from AdRequestFactory rather than being built inline as the banner's
        // is.
        AdRequest adRequest = AdRequestFactory.create();

        // Asynchronous: isLoaded in onBackPressed only turns true once this request has finished
        // successfully.
        adManager.loadAd(adRequest);
    }

    /**
     * Back either shows a ready interstitial and leaves closing to the listener, or keeps the ad
     * pipeline going and closes at once.
     */
    @Override
    public void onBackPressed() {
        // Called first on every back press, before either branch.
        AppHelper.handleBack();

        // When adManager.isLoaded() is true, the activity is not finished here. Closing is left to
        // Tenses25Callback, which receives this activity.
        if (adManager.isLoaded()) {
            adManager.show();
            // The callback is registered after show(), and the activity is passed so the callback can
            // act on it later.
            adManager.setAdListener(new Tenses25Callback(this));

        } else {
            // A new request is made only when a unit id is present; the catch in onCreate leaves
            // it unset if decryption fails, and loading without one is avoided.
            if (adManager.getAdUnitId() != null) {
                // Requested just before finishing, so an interstitial can still be loading when
                // the activity goes away.
                requestAd();
            }
            // Without a loaded ad the activity closes immediately, returning to whatever started
            // it.
            finish();
        }
    }

}
