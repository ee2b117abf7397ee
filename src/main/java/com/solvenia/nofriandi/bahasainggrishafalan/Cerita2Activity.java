/*
 * Shows an English fable with its Indonesian translation as HTML in a WebView, framed by a banner
 * ad and an interstitial ad. onCreate first builds the interstitial, then a banner. Each gets its
 * ad unit id by decrypting a Base64 string with a key derived from the banner_id string resource.
 * It then loads the story through one of two paths chosen by API level. onBackPressed reads the
 * interstitial field that only onCreate assigns: it shows the ad if loading finished, and
 * otherwise finishes the activity at once.
 */
package com.solvenia.nofriandi.bahasainggrishafalan;

import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.lesson.Cerita2FinishHandler;
import app.lesson.WebViewLoader;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import androidx.appcompat.app.AppCompatActivity;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Cerita2Activity extends AppCompatActivity {
    /**
     * Assigned once in onCreate, before either try block, so it is non-null after onCreate even
     * when decrypting the id or loading the ad throws; onBackPressed calls it without a null check
     * and depends on this.
     */
    public InterstitialAd interstitialAds;
    @Override
    public void onBackPressed(){
        // Runs first on every back press, before the ad state is checked, whichever branch
        // follows.
        AppHelper.handleBack();
        // Stays false while the load is still in progress and also when setup threw before loadAd,
        // so in those cases a back press simply closes the activity.
        if (interstitialAds.isLoaded()) {
            interstitialAds.show();
            // This branch never calls finish(), so what happens once the ad is up is left to the
            // Cerita2FinishHandler, which receives this activity; the listener is attached only
            // after show() has been called.
            interstitialAds.setAdListener(new Cerita2FinishHandler(this));
        }else {
            finish();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grammar01);
        // Shown before any ad or page loading starts, so the user sees it while the steps below
        // run.
        Toast.makeText(this, "Please wait....",  Toast.LENGTH_LONG).show();
        interstitialAds = new InterstitialAd(this);
        try {
            // The ad unit id is AES-encrypted with the SHA-256 hash of banner_id as key
            String sref = getString(R.string.banner_id);
            // SHA-256 turns a resource string of any length into 32 bytes, so the AES key is
            // always 256 bits; a 10-character resource still gives a 32-byte key.
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] key = sref.getBytes("UTF-8");
            md.update(key, 0, key.length);
            key = md.digest();
            SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
            // Bare "AES" takes the provider's default mode and padding, so the stored ciphertext
            // must have been produced with that same default.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            String encrypted = "SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/";
            // doFinal throws if the key or padding does not match. That skips setAdUnitId and
            // loadAd and jumps to the catch below.
            byte[] decode  = cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT));
            // Decodes the decrypted bytes with the platform default charset.
            interstitialAds.setAdUnitId(new String(decode));
            AdRequest adRequest = new AdRequest.Builder().build();
            // Loading is asynchronous, so isLoaded in onBackPressed only turns true after the
            // request completes.
            interstitialAds.loadAd(adRequest);

        } catch (Exception e) {
            // Any failure is only printed; the interstitial keeps no id or request, and
            // onBackPressed then takes the finish() path.
            e.printStackTrace();
        }
        // A separate try block, so a failure in the interstitial setup above does not stop the
        // banner, and a banner failure does not stop the WebView setup below.
        try {
            // If the layout has no such view this is null, and the NullPointerException from
            // addView further down lands in this block's catch.
            LinearLayout ll = findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            String sref = getString(R.string.banner_id);
            // Same key derivation from the same resource as the interstitial block, so both blocks
            // use the same key and differ only in the ciphertext.
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] key = sref.getBytes("UTF-8");
            md.update(key, 0, key.length);
            key = md.digest();
            SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            String encrypted = "SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO";
            byte[] decode  = cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT));
            adView.setAdUnitId(new String(decode));
            // Make a call to request a new banner ad
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            // The banner is added last, so it appears only if every earlier step in this block
            // succeeded; it takes the full width and its own height.
            ll.addView(adView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }catch (Exception e){
            // On failure the container stays empty, and the page still loads below.
            e.printStackTrace();
        }
        WebView webView = this.findViewById(R.id.webView1);
        // KITKAT is API level 19; devices at or above it take the WebViewLoader path, older ones
        // call loadData directly.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            String commentary = "<html>\n<body style=\"text-align:justify;line-height:24px;\"><p align=\"center\">\n\t<strong>A Town Mouse and A Country Mouse</strong></p>\n<p>\n\tA Town Mouse and a Country Mouse were friends. The Country Mouse one day invited his friend to come and see him at his home in the fields. The Town Mouse came and they sat down to a dinner of barleycorns and roots the latter of which had a distinctly earthy flavour.</p>\n<p>\n\tThe flavour was not much to the taste of the guest and presently he broke out with &ldquo;My poor dear friend, you live here no better than the ants. Now, you should just see how I fare! My larder is a regular horn of plenty. You must come and stay with me and I promise you shall live on the fat of the land.&rdquo;</p>\n<p>\n\tSo when he returned to town he took the Country Mouse with him and showed him into a larder containing flour and oatmeal and figs and honey and dates.</p>\n<p>\n\tThe Country Mouse had never seen anything like it and sat down to enjoy the luxuries his friend provided. But before they had well begun, the door of the larder opened and someone came in. The two Mice scampered off and hid themselves in a narrow and exceedingly uncomfortable hole. Presently, when all was quiet, they ventured out again. But someone else came in, and off they scuttled again. This was too much for the visitor. &ldquo;Good bye,&rdquo; said he, &ldquo;I&rsquo;m off. You live in the lap of luxury, I can see, but you are surrounded by dangers whereas at home I can enjoy my simple dinner of roots and corn in peace.&rdquo;</p>\n<p align=\"center\">\n\t<strong>Tikus Kota dan Tikus Pedesaan</strong></p>\n<p>\n\t&nbsp;Tikus kota dan Tikus pedesaan berteman dengan baik. Tikus desa suatu hari mengajak temannya untuk datang dan menemuinya di rumahnya yang berada di ladang. Tikus Kota datang dan mereka duduk untuk makan malam dari jagung dan akar yang kedua nya memiliki rasa khas bersahaja.&nbsp;</p>\n<p>\n\tRasa makanan itu menjadi tidak berasa, saat si tamu berkata &ldquo;temanku yang malang, kamu tinggal di sini tidak lebih baik dari semut. Sekarang, kamu harus melihat bagaimana saya makan dengan kenyang! Lemari makan saya terbuat dari tanduk yang banyak. Kamu harus datang dan tinggal dengan saya dan saya berjanji akan hidup pada tanah yang luas. &nbsp;Jadi, ketika ia kembali ke kota ia mengajak tikus desa dan menunjukkan ke lemari makan yang berisi tepung dan oatmeal dan buah ara dan madu dan biji-bijian.&nbsp;</p>\n<p>\n\tTikus desa belum pernah melihat sesuatu seperti itu dan duduk untuk menikmati kemewahan yang disediakan oleh temannya. Tapi sebelum mereka mulai untuk bersantap, pintu lemari makan terbuka dan seseorang datang. Kedua Tikus itu berlarian dan bersembunyi di sebuah lubang yang sempit dan sangat tidak nyaman.</p>\n<p>\n\tDan ketika semua tenang, mereka memberanikan diri keluar lagi. Tetapi seseorang&nbsp; datang lagi, dan mereka bergegas kembali.</p>\n<p>\n\tDisini terlalu berlebihan bagi pengunjung. &ldquo;Selamat tinggal,&rdquo; kata Tikus Desa, &ldquo;saya akan pergi,&rdquo; teriak si Tikus desa, &ldquo;anda hidup dengan kemewahan akan tetapi dikelilingi oleh bahaya&rdquo;. sedangkan dirumah saya bisa menikmati makan malam sederhana dan akar dan jagung dengan damai.&rdquo;</p>\n<p>\n\t&nbsp;</p>\n<p>\n\t<em>Pesan moral: Lebih baik hidup sederhana dengan penuh kedamaian daripada hidup mewah tetapi berbahaya.</em></p>\n</body>\n</html>\n\n";
            // Passes the HTML, the UTF-8 charset, a flag of 0, the WebView, the MIME type and the
            // encoding name "base64" to WebViewLoader, whose code decides how the page is encoded
            // and loaded.
            WebViewLoader.loadEncodedData(commentary,StandardCharsets.UTF_8,0, webView,"text/html; charset=utf-8","base64");
        }else {
            String mime = "text/html; charset=utf-8";
            String encoding = "UTF-8";
            String commentary = "<html>\n<body style=\"text-align:justify;line-height:24px;\"><p align=\"center\">\n\t<strong>A Town Mouse and A Country Mouse</strong></p>\n<p>\n\tA Town Mouse and a Country Mouse were friends. The Country Mouse one day invited his friend to come and see him at his home in the fields. The Town Mouse came and they sat down to a dinner of barleycorns and roots the latter of which had a distinctly earthy flavour.</p>\n<p>\n\tThe flavour was not much to the taste of the guest and presently he broke out with &ldquo;My poor dear friend, you live here no better than the ants. Now, you should just see how I fare! My larder is a regular horn of plenty. You must come and stay with me and I promise you shall live on the fat of the land.&rdquo;</p>\n<p>\n\tSo when he returned to town he took the Country Mouse with him and showed him into a larder containing flour and oatmeal and figs and honey and dates.</p>\n<p>\n\tThe Country Mouse had never seen anything like it and sat down to enjoy the luxuries his friend provided. But before they had well begun, the door of the larder opened and someone came in. The two Mice scampered off and hid themselves in a narrow and exceedingly uncomfortable hole. Presently, when all was quiet, they ventured out again. But someone else came in, and off they scuttled again. This was too much for the visitor. &ldquo;Good bye,&rdquo; said he, &ldquo;I&rsquo;m off. You live in the lap of luxury, I can see, but you are surrounded by dangers whereas at home I can enjoy my simple dinner of roots and corn in peace.&rdquo;</p>\n<p align=\"center\">\n\t<strong>Tikus Kota dan Tikus Pedesaan</strong></p>\n<p>\n\t&nbsp;Tikus kota dan Tikus pedesaan berteman dengan baik. Tikus desa suatu hari mengajak temannya untuk datang dan menemuinya di rumahnya yang berada di ladang. Tikus Kota datang dan mereka duduk untuk makan malam dari jagung dan akar yang kedua nya memiliki rasa khas bersahaja.&nbsp;</p>\n<p>\n\tRasa makanan itu menjadi tidak berasa, saat si tamu berkata &ldquo;temanku yang malang, kamu tinggal di sini tidak lebih baik dari semut. Sekarang, kamu harus melihat bagaimana saya makan dengan kenyang! Lemari makan saya terbuat dari tanduk yang banyak. Kamu harus datang dan tinggal dengan saya dan saya berjanji akan hidup pada tanah yang luas. &nbsp;Jadi, ketika ia kembali ke kota ia mengajak tikus desa dan menunjukkan ke lemari makan yang berisi tepung dan oatmeal dan buah ara dan madu dan biji-bijian.&nbsp;</p>\n<p>\n\tTikus desa belum pernah melihat sesuatu seperti itu dan duduk untuk menikmati kemewahan yang disediakan oleh temannya. Tapi sebelum mereka mulai untuk bersantap, pintu lemari makan terbuka dan seseorang datang. Kedua Tikus itu berlarian dan bersembunyi di sebuah lubang yang sempit dan sangat tidak nyaman.</p>\n<p>\n\tDan ketika semua tenang, mereka memberanikan diri keluar lagi. Tetapi seseorang&nbsp; datang lagi, dan mereka bergegas kembali.</p>\n<p>\n\tDisini terlalu berlebihan bagi pengunjung. &ldquo;Selamat tinggal,&rdquo; kata Tikus Desa, &ldquo;saya akan pergi,&rdquo; teriak si Tikus desa, &ldquo;anda hidup dengan kemewahan akan tetapi dikelilingi oleh bahaya&rdquo;. sedangkan dirumah saya bisa menikmati makan malam sederhana dan akar dan jagung dengan damai.&rdquo;</p>\n<p>\n\t&nbsp;</p>\n<p>\n\t<em>Pesan moral: Lebih baik hidup sederhana dengan penuh kedamaian daripada hidup mewah tetapi berbahaya.</em></p>\n</body>\n</html>\n\n";
            // Here the raw HTML string goes straight to loadData with "UTF-8" as the encoding
            // argument, not "base64".
            webView.loadData(commentary, mime, encoding);
        }
        // Runs after loading has started on either path and makes the WebView draw in software
        // instead of on a hardware layer.
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Alpha 0 makes the WebView background fully transparent, so whatever lies behind it in
        // activity_grammar01 shows through the page.
        webView.setBackgroundColor(0x00000000);
    }

}
