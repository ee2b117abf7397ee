package com.solvenia.nofriandi.bahasainggrishafalan;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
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
import app.lesson.WebViewLoader;

/**
 * A Materi, Tenses, Percakapan or Cerita page whose lesson text is not in the project: the WebView
 * shows the title and subtitle that its menu row gives. A page with an exercise has the home
 * button to it (activity_tenses01), the others use activity_grammar01. Banner, interstitial and
 * back handling are those of the Materi and Tenses pages.
 */
public abstract class LessonPageActivity extends AppCompatActivity {
    public InterstitialAd interstitialAd;
    private final String title;
    private final String subtitle;
    /**
     * Zero when the string constructor is used; it is read only when subtitle is null.
     */
    private final int subtitleId;
    /**
     * Non-null picks activity_tenses01 and makes its home button open this class, then close the
     * page.
     */
    private final Class<?> exercise;

    protected LessonPageActivity(String title, String subtitle, Class<?> exercise) {
        this.title = title;
        this.subtitle = subtitle;
        this.subtitleId = 0;
        this.exercise = exercise;
    }

    protected LessonPageActivity(String title, int subtitleId, Class<?> exercise) {
        this.title = title;
        this.subtitle = null;
        this.subtitleId = subtitleId;
        this.exercise = exercise;
    }

    /** The app.lesson listener that closes this page once its interstitial closes; null: back just finishes. */
    protected AdListener exitListener() {
        return null;
    }

    /** Runs when back closes the page without an ad, if the interstitial has a unit id: pages whose listener reloads the ad do so here too. */
    protected void beforeFinish() {
    }

    /** Asks for the next interstitial; pages call it under the name their listener uses. */
    protected void requestNewInterstitial() {
        interstitialAd.loadAd(AdRequestFactory.create());
    }

    @Override
    public void onBackPressed() {
        AppHelper.handleBack();
        AdListener listener = exitListener();
        // Without a listener the ad is never shown, since nothing would finish the page after it
        // closes.
        if (listener != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
            // The listener closes this screen once the ad is closed.
            interstitialAd.setAdListener(listener);
        } else {
            // The unit id is set only when decryption succeeded; without it, beforeFinish would
            // reload an ad that has no unit.
            if (interstitialAd.getAdUnitId() != null) {
                beforeFinish();
            }
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Decided by exercise alone, so the home button lookup below only runs on the layout that
        // has it.
        setContentView(exercise != null ? R.layout.activity_tenses01 : R.layout.activity_grammar01);

        // Created before the try, so onBackPressed never finds it null.
        interstitialAd = new InterstitialAd(this);
        try {
            // The ad unit ids are stored encrypted, keyed by the SHA-256 of banner_id.
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            // SHA-256 yields 32 bytes, so the AES key is always 256-bit whatever the length of
            // banner_id.
            byte[] key = sha.digest(getString(R.string.banner_id).getBytes("UTF-8"));
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
            interstitialAd.setAdUnitId(new String(cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/", Base64.DEFAULT))));
            // Must follow setAdUnitId; a request made before the unit id is set cannot load.
            requestNewInterstitial();
        } catch (Exception e) {
            // Any failure leaves the unit id unset and no ad requested, but the page still opens.
            e.printStackTrace();
        }

        if (exercise != null) {
            // The button leads on to this lesson's exercise.
            findViewById(R.id.home).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(LessonPageActivity.this, exercise));
                    // Finishing here means back from the exercise does not return to this page.
                    finish();
                }
            });
        }

        // Kept apart from the interstitial block, so a banner failure leaves the interstitial as
        // it was.
        try {
            LinearLayout layout = findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            byte[] key = sha.digest(getString(R.string.banner_id).getBytes("UTF-8"));
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
            adView.setAdUnitId(new String(cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT))));
            adView.loadAd(new AdRequest.Builder().build());
            // Reached only if every step above succeeded; on any failure no banner is added.
            layout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The resource id is read only when no string subtitle was given.
        String sub = subtitle != null ? subtitle : getString(subtitleId);
        // Escaped so a title like "Frasa & Idiom" becomes "Frasa &amp; Idiom" and shows as text.
        String page = "<html>\n<body><p align=\"center\"><strong>" + Html.escapeHtml(title) + "</strong></p>\n"
                + "<p align=\"center\">" + Html.escapeHtml(sub) + "</p>\n</body>\n</html>\n";
        WebView webView = findViewById(R.id.webView1);
        // Sent base64-encoded with an explicit UTF-8 charset, so non-ASCII letters in the text
        // survive.
        WebViewLoader.loadEncodedData(page, StandardCharsets.UTF_8, 0, webView, "text/html; charset=utf-8", "base64");
    }
}
