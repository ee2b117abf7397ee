/*
 * Follows the same flow as Cerita4Activity with a shorter fable. onCreate decrypts two ad unit ids
 * with a key made from the SHA-256 of banner_id, loads an interstitial and a banner, and fills the
 * WebView with the English story and its Indonesian translation. onBackPressed shows the
 * interstitial if it has loaded and otherwise finishes.
 */
package com.solvenia.nofriandi.bahasainggrishafalan;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.lesson.Cerita5BackHandler;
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

public class Cerita5Activity extends AppCompatActivity {
    /**
     * Constructed before the decryption can fail, so onBackPressed can call isLoaded on it without
     * a null check.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void onBackPressed() {
        AppHelper.handleBack();
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            // Cerita5BackHandler gets this activity and is attached after show; this branch never
            // calls finish, so closing after the ad rests on that handler.
            interstitialAd.setAdListener(new Cerita5BackHandler(this));
        } else {
            // Back with no loaded ad closes the screen at once.
            finish();
        }
    }

    /**
     * setContentView precedes every findViewById; each ad block has its own try, so a failed
     * decryption or a missing container skips only that ad.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_grammar01);
        Toast.makeText(this, "Please wait....", Toast.LENGTH_LONG).show();
        interstitialAd = new InterstitialAd(this);
        try {
            // The ad unit id is stored AES-encrypted, keyed by the SHA-256 of banner_id.
            String keyAsString = getString(R.string.banner_id);
            MessageDigest mdDigest = MessageDigest.getInstance("SHA-256");
            byte[] data = keyAsString.getBytes("UTF-8");
            mdDigest.update(data, 0, data.length);
            // The 32-byte digest gives an AES-256 key; editing the banner_id string resource
            // changes the key and stops both stored ids from decrypting to the same values.
            byte[] key = mdDigest.digest();
            SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
            Cipher aesCipher = Cipher.getInstance("AES");
            aesCipher.init(Cipher.DECRYPT_MODE, keySpec);
            // 64 Base64 characters decode to 48 bytes, three AES blocks; a wrong key or altered
            // text throws in doFinal and ends in the catch without a load.
            byte[] clearByte = aesCipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/", Base64.DEFAULT));
            interstitialAd.setAdUnitId(new String(clearByte));
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // A null container makes addView throw after loadAd has already been called; the catch
            // absorbs it.
            LinearLayout adContainer = findViewById(R.id.adView);
            AdView adView = new AdView(this);
            // The banner size comes from AdSize.BANNER as it stands.
            adView.setAdSize(AdSize.BANNER);
            // The ad unit id is stored AES-encrypted, keyed by the SHA-256 of banner_id.
            String keyAsString = getString(R.string.banner_id);
            MessageDigest mdDigest = MessageDigest.getInstance("SHA-256");
            byte[] data = keyAsString.getBytes("UTF-8");
            mdDigest.update(data, 0, data.length);
            byte[] key = mdDigest.digest();
            SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
            Cipher aesCipher = Cipher.getInstance("AES");
            aesCipher.init(Cipher.DECRYPT_MODE, keySpec);
            // The banner ciphertext differs from the interstitial one but is decrypted with the
            // same key.
            byte[] clearByte = aesCipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT));
            adView.setAdUnitId(new String(clearByte));
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            adContainer.addView(adView,
                    new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
        WebView text = this.findViewById(R.id.webView1);
        // From API 19 the HTML goes through WebViewLoader, below it through loadData; the two
        // strings are separate copies that must be kept identical by hand.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            String data = "<html>\n<body style=\"text-align:justify;line-height:24px;\"><p align=\"center\">\n\t<strong>The Goose with the Golden Eggs</strong></p>\n<p>\n\tOnce upon a time, a man and his wife had the good fortune to have a goose which laid a golden egg every day. Lucky though they were, they soon began to think they were not getting rich fast enough.</p>\n<p>\n\tThey imagined that if the goose must be able to lay golden eggs, its insides must be made of gold. And they thought that if they could get all that precious metal at once, they would get mighty rich very soon. So the man and his wife decided to kill the goose.</p>\n<p>\n\tHowever, upon cutting the goose open, they were shocked to find that its innards were like that of any other goose!</p>\n<p align=\"center\">\n\t<strong>Angsa dan telur emas</strong></p>\n<p>\n\tSuatu hari, seorang pria dan istrinya memiliki nasib baik untuk memiliki angsa yang menetaskan&nbsp; telur emas setiap hari. Meskipun &nbsp;beruntung, mereka mulai berpikir mereka tidak cepat kaya.</p>\n<p>\n\tMereka membayangkan bahwa jika angsa mampu bertelur emas, bagian dalamnya pasti terbuat dari emas. Dan mereka berpikir bahwa jika mereka bisa mendapatkan semua&nbsp; emas sekaligus, maka mereka akan segera mendapatkan kekayaan. Jadi pria dan istrinya memutuskan untuk memotong angsa tersebut.</p>\n<p>\n\tNamun, setelah membela angsa tersebut, mereka terkejut karena menemukan bahwa bagian dalamnya sama saja dengan angsa lainya.</p>\n</body>\n</html>\n\n";
            WebViewLoader.loadEncodedData(data, StandardCharsets.UTF_8, Base64.DEFAULT, text, "text/html; charset=utf-8", "base64");
        } else {
            String data = "<html>\n<body style=\"text-align:justify;line-height:24px;\"><p align=\"center\">\n\t<strong>The Goose with the Golden Eggs</strong></p>\n<p>\n\tOnce upon a time, a man and his wife had the good fortune to have a goose which laid a golden egg every day. Lucky though they were, they soon began to think they were not getting rich fast enough.</p>\n<p>\n\tThey imagined that if the goose must be able to lay golden eggs, its insides must be made of gold. And they thought that if they could get all that precious metal at once, they would get mighty rich very soon. So the man and his wife decided to kill the goose.</p>\n<p>\n\tHowever, upon cutting the goose open, they were shocked to find that its innards were like that of any other goose!</p>\n<p align=\"center\">\n\t<strong>Angsa dan telur emas</strong></p>\n<p>\n\tSuatu hari, seorang pria dan istrinya memiliki nasib baik untuk memiliki angsa yang menetaskan&nbsp; telur emas setiap hari. Meskipun &nbsp;beruntung, mereka mulai berpikir mereka tidak cepat kaya.</p>\n<p>\n\tMereka membayangkan bahwa jika angsa mampu bertelur emas, bagian dalamnya pasti terbuat dari emas. Dan mereka berpikir bahwa jika mereka bisa mendapatkan semua&nbsp; emas sekaligus, maka mereka akan segera mendapatkan kekayaan. Jadi pria dan istrinya memutuskan untuk memotong angsa tersebut.</p>\n<p>\n\tNamun, setelah membela angsa tersebut, mereka terkejut karena menemukan bahwa bagian dalamnya sama saja dengan angsa lainya.</p>\n</body>\n</html>\n\n";
            // The older path hands over the HTML unencoded, with "UTF-8" as the encoding name.
            text.loadData(data, "text/html; charset=utf-8", "UTF-8");
        }
        // After either path the WebView is drawn in a software layer and made transparent, so the
        // layout's background shows behind the text.
        text.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        text.setBackgroundColor(Color.TRANSPARENT);
    }
}
