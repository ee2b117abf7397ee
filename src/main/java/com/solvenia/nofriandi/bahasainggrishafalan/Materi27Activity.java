/*
 * Shows one grammar lesson, on the modal verbs can and could, in a WebView, with a banner ad and
 * an interstitial ad around it. onCreate recovers two ad unit ids by AES-decrypting Base64 strings
 * with a key hashed from the banner_id string resource. It gives one id to the interstitial, loads
 * it, and builds a banner with the other. The interstitial field is shared with onBackPressed and
 * loadInterstitialAd, so onCreate must run before either of them. Leaving the screen shows the
 * interstitial when one is ready; otherwise it asks for a new ad and closes the activity at once.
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

import app.lesson.Materi27ExitHandler;
import app.lesson.AdRequestFactory;
import app.lesson.WebViewLoader;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import androidx.appcompat.app.AppCompatActivity;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * Lesson screen whose ad state lives in the single interstitial field. The banner view is local to
 * onCreate and is not kept after setup.
 */
public class Materi27Activity extends AppCompatActivity {

    /**
     * Created in onCreate before anything else touches it, then read by onBackPressed and
     * loadInterstitialAd. It is never reassigned, so every load and show works on this one
     * instance.
     */
    public InterstitialAd interstitial;

    /**
     * Back navigation either shows a ready interstitial or closes the screen directly.
     * AppHelper.handleBack runs first in both cases.
     */
    @Override
    public void onBackPressed() {

        AppHelper.handleBack();
        // A ready ad is shown and handed a Materi27ExitHandler built from this activity. On this
        // branch the method itself does not call finish, so the activity stays open while the ad
        // is displayed.
        if (interstitial.isLoaded()) {

            interstitial.show();
            interstitial.setAdListener(new Materi27ExitHandler(this));
        }else {
            // The ad unit id is set only when decryption in onCreate reaches setAdUnitId. If that
            // step threw, no id was set, and this check skips a load request that would have none.
            if (interstitial.getAdUnitId() != null) {
                loadInterstitialAd();
            }
            // Runs whether or not a reload was started, so a back press with no ready ad always
            // closes the screen.
            Materi27Activity.this.finish();
        }
    }

    /**
     * Setup runs in a fixed order: interstitial id and load, then banner, then lesson page. Each
     * ad block has its own try, so a failure in one is only printed and the other block and the
     * lesson page still run.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grammar01);
        Toast.makeText(this,"Please wait...", Toast.LENGTH_LONG).show();

        // Created outside the try below so the field is non-null even when decryption fails, which
        // lets onBackPressed call isLoaded safely.
        interstitial = new InterstitialAd(this);

        try {

            // the ad unit id is stored encrypted with a key derived from the banner_id resource
            String apikey = "";
            apikey = (getString(R.string.banner_id));

            // Hashing the UTF-8 bytes of the resource with SHA-256 always gives a 32-byte digest,
            // which SecretKeySpec uses directly as a 256-bit AES key. Any change to banner_id
            // changes the key, and doFinal will then fail or return different text.
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            byte[] key = apikey.getBytes("UTF-8");
            sha.update(key, 0, key.length);
            key = sha.digest();
            SecretKey secKy = new SecretKeySpec(key, "AES");
            Cipher dcpr = Cipher.getInstance("AES");
            dcpr.init(Cipher.DECRYPT_MODE, secKy);
            String datachiper1 = "SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/";
            byte[] tmpByte1;
            // The stored text is Base64, so it is decoded to raw cipher bytes before doFinal. A
            // padding or key mismatch throws here and skips the setAdUnitId and load that follow.
            tmpByte1 = Base64.decode(datachiper1, Base64.DEFAULT);
            byte[] utf8 = dcpr.doFinal(tmpByte1);
            String iklan = new String(utf8);
            interstitial.setAdUnitId(iklan);
            // Loads only after the id is set. If any earlier step throws, this call is skipped and
            // no interstitial request is made from onCreate.
            loadInterstitialAd();

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            //AdView banner
            LinearLayout baner = findViewById(R.id.adView);
            // The banner is built in code rather than in the layout and later added to the
            // LinearLayout with id adView.
            AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.BANNER);

            String apikey = "";
            apikey = (getString(R.string.banner_id));

            // Same key derivation as the interstitial block, repeated here so this block does not
            // depend on the first one succeeding. Only the ciphertext differs, which gives the
            // banner its own unit id.
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            byte[] key = apikey.getBytes("UTF-8");
            sha.update(key, 0, key.length);
            key = sha.digest();
            SecretKey secKy = new SecretKeySpec(key, "AES");
            Cipher dcpr = Cipher.getInstance("AES");
            dcpr.init(Cipher.DECRYPT_MODE, secKy);
            String datachiper1= "SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO";
            byte[] tmpByte1;
            tmpByte1 = Base64.decode(datachiper1, Base64.DEFAULT);
            byte[] utf8 = dcpr.doFinal(tmpByte1);

            String iklan = new String(utf8);

            mAdView.setAdUnitId(iklan);
            // A plain AdRequest built here, unlike the interstitial's, which comes from
            // AdRequestFactory.
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            // The banner fills the container's width and takes its own height. It is added after
            // loadAd, so an exception in the earlier steps leaves the container empty.
            baner.addView(mAdView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The whole lesson page as one inline HTML string, with Indonesian explanations and
        // English examples, styled with inline CSS. The trailing newline and spaces come after the
        // closing html tag.
        String data = "<html>\n<head></head>\n<body style=\"text-align:justify;line-height:18px;\">\n\n<p style=\"margin-left:0cm; margin-right:0cm\"><span style=\"font-size:15px\"><span style=\"font-family:&quot;Arial&quot;,&quot;sans-serif&quot;\">\n<strong><span style=\"font-size:16px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">\nAuxiliary verbs (can and could)\n </span></span></strong></span></span></p>\n\n<p style=\"text-align:justify\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"font-size:15px\">Auxiliary verb atau kata kerja bantu yang juga bisa disebut dengan modal verb. Dalam bahasa Inggris kita mengenal banyak sekali modal verbs, misalnya: can, must, have to, has to, may dll. Sekarang kita fokus ke modal verb <em>can </em>dan <em>could</em>.<br />\n<strong><em>Can </em>bisa digunakan untuk:</strong><br />\n*Menyatakan kemampuan/ability<br />\nContoh:</span></span></p>\n\n<ul>\n\t<li style=\"text-align:justify\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"font-size:15px\">&nbsp;I can swim.<br />\n\tSaya bisa berenang.</span></span></li>\n\t<li style=\"text-align:justify\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"font-size:15px\">She can speak English<br />\n\tDia bisa berbicara bahasa Inggris.</span></span></li>\n\t<li style=\"text-align:justify\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"font-size:15px\">Roni can drive a car.<br />\n\tRoni bisa menyetir mobil.</span></span></li>\n</ul>\n\n<p style=\"text-align:justify\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"font-size:15px\">*Dipakai untuk membuat kalimat permitaan/request<br />\nKita biasanya menggunakan kalimat tanya jika kita ingin meminta seseorang melakukan sesuatu.<br />\nContoh:</span></span></p>\n\n<ul>\n\t<li style=\"text-align:justify\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"font-size:15px\">Can you turn on the TV?</span></span></li>\n\t<li style=\"text-align:justify\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"font-size:15px\">Can you help me?</span></span></li>\n\t<li style=\"text-align:justify\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"font-size:15px\">Can you be quiet!</span></span></li>\n</ul>\n\n<p style=\"text-align:justify\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"font-size:15px\">*Permission atau izin<br />\nKita biasanya memakai <em>can </em>untuk meminta atau memberi izin.<br />\nContoh:</span></span></p>\n\n<p style=\"margin-left:40px; text-align:justify\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"font-size:15px\">A: Can I smoke in this room?<br />\nB: You can&#39;t smoke here.</span></span></p>\n\n<p style=\"text-align:justify\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"font-size:15px\">Untuk lebih jelasnya perhatikan formula penggunaan <em>can </em>di bawah ini:<br />\n<strong>Kalimat Positif</strong></span></span></p>\n\n<p style=\"margin-left:40px; text-align:justify\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"font-size:15px\">S + can + V1<br />\nContoh:<br />\nShe can play soccer.<br />\nThey can swim.</span></span></p>\n\n<p style=\"text-align:justify\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"font-size:15px\"><strong>Kalimat negatif</strong></span></span></p>\n\n<p style=\"margin-left:40px; text-align:justify\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"font-size:15px\">S + cannot/can&#39;t + V1<br />\ncontoh:<br />\nShe can&#39;t play soccer.<br />\nThey can&#39;t swim.</span></span></p>\n\n<p style=\"text-align:justify\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"font-size:15px\"><strong>Kalimat tanya</strong></span></span></p>\n\n<p style=\"margin-left:40px; text-align:justify\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"font-size:15px\">Can + S + V1<br />\ncontoh:<br />\nCan you sing a song? Yes, I can/ No, I can&#39;t<br />\nCan she play soccer? Yes, She can/ No, She can&#39;t<br />\nCan they swim?&nbsp; Yes, They can / No, They can&#39;t</span></span></p>\n\n<p style=\"text-align:justify\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"font-size:15px\"><strong><em>Could </em>digunakan untuk:</strong><br />\n*bentuk lampau/past dari <em>can</em>, bisa dipakai untuk menerangkan kemampuan/ability di masa lampau.<br />\nContoh:</span></span></p>\n\n<ul>\n\t<li style=\"text-align:justify\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"font-size:15px\">I could swim when I was 5 years old. (saya bisa berenang ketika saya berusia&nbsp; tahun)</span></span></li>\n\t<li style=\"text-align:justify\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"font-size:15px\">Toni could speak 7 languages.</span></span></li>\n</ul>\n\n<p style=\"text-align:justify\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"font-size:15px\">Untuk merubah kalimat-kalimat tersebut menjadi kalimat negatif, tinggal menambahkan &quot;not&quot; setelah <em>could</em>.</span></span></p>\n\n<ul>\n\t<li style=\"text-align:justify\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"font-size:15px\">I could not swim when I was 5 years old.</span></span></li>\n\t<li style=\"text-align:justify\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"font-size:15px\">Toni Couldn&#39;t speak 7 languages.</span></span></li>\n</ul>\n\n<p style=\"text-align:justify\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"font-size:15px\">*Untuk membuat kalimat permintaan/request dan juga perintah/order<br />\nDalam hal ini jika kita menggunakan <em>could </em>dalam sebuah kalimat perintah atau permintaan, maka akan terlihat formal atau lebih sopan jika dibandingkan dengan menggunakan <em>can</em>.<br />\nContoh:</span></span></p>\n\n<ul>\n\t<li style=\"text-align:justify\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"font-size:15px\">Could you help me, please?</span></span></li>\n\t<li style=\"text-align:justify\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"font-size:15px\">Could you turn on the Tv, please?</span></span></li>\n\t<li style=\"text-align:justify\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"font-size:15px\">Could you tell me where the hospital is, please?</span></span></li>\n</ul>\n\n\n</body>\n</html>\n\n   ";

        WebView mWebView;
        mWebView = findViewById(R.id.webView1);
        // From API 19 on, the page goes through WebViewLoader with base64 transfer encoding. Older
        // versions pass the raw HTML to loadDataWithBaseURL.
        if (Build.VERSION.SDK_INT >= 19) {
            WebViewLoader.loadEncodedData(data, StandardCharsets.UTF_8, 0, mWebView, "text/html; charset=utf-8", "base64");
        } else {
            mWebView.loadDataWithBaseURL(null, data, "text/html; charset=utf-8", "UTF-8", null);
        }

        // The page is drawn in a software layer, and setBackgroundColor(0) makes the background
        // fully transparent, because ARGB 0 has zero alpha. Together they let the activity layout
        // show through behind the text.
        mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mWebView.setBackgroundColor(0);

    }

    /**
     * Sends a new request for the shared interstitial. onCreate calls it once the id is set, and
     * onBackPressed calls it when no ad was ready. It depends on onCreate having created the field
     * first.
     */
    public void loadInterstitialAd() {
        AdRequest adRequest = AdRequestFactory.create();
        interstitial.loadAd(adRequest);
    }
}
