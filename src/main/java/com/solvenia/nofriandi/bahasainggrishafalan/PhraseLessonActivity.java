package com.solvenia.nofriandi.bahasainggrishafalan;

import android.os.Bundle;
import android.util.Base64;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import androidx.appcompat.app.AppCompatActivity;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

/**
 * A Hafalan or Kosakata lesson whose phrases are not in the project: the list shows only its
 * header, with the text its menu row gives. Banner, interstitial and back handling are those of
 * its sibling lessons.
 */
public abstract class PhraseLessonActivity extends AppCompatActivity {
    /**
     * Null until onCreate binds it to listView1.
     */
    public ListView listView;
    public InterstitialAd interstitialAd;
    /**
     * Exactly one source is used: header when non-null, otherwise the string resource headerId.
     */
    private final String header;
    private final int headerId;

    protected PhraseLessonActivity(String header) {
        this.header = header;
        this.headerId = 0;
    }

    /**
     * headerId must name an existing string resource, or getString throws in onCreate.
     */
    protected PhraseLessonActivity(int headerId) {
        this.header = null;
        this.headerId = headerId;
    }

    /** The app.lesson listener that closes this lesson once its interstitial closes; null: back just finishes. */
    protected AdListener exitListener() {
        return null;
    }

    @Override
    public void onBackPressed() {
        // Runs on every back press, whether or not an ad follows.
        AppHelper.handleBack();
        // Called afresh on each press, so a subclass may return a new listener each time.
        AdListener listener = exitListener();
        // If decryption failed, loadAd never ran, so isLoaded stays false and back just finishes.
        if (listener != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
            // The listener closes this screen once the ad is closed.
            interstitialAd.setAdListener(listener);
        } else {
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hafalan);

        // Created before the try, so onBackPressed never finds it null.
        interstitialAd = new InterstitialAd(this);
        try {
            // The ad unit ids are stored encrypted, keyed by the SHA-256 of banner_id.
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            // The banner below derives the same key; a changed banner_id breaks both ad ids.
            byte[] key = sha.digest(getString(R.string.banner_id).getBytes("UTF-8"));
            // Plain "AES" takes the provider's default mode and padding; the stored texts must
            // decrypt under it.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
            interstitialAd.setAdUnitId(new String(cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/", Base64.DEFAULT))));
            interstitialAd.loadAd(new AdRequest.Builder().build());
        } catch (Exception e) {
            // Any failure is only logged; the lesson still opens, without an interstitial.
            e.printStackTrace();
        }

        listView = findViewById(R.id.listView1);
        VocabularyAdapter adapter = new VocabularyAdapter(this, R.layout.list_item_row, new Phrase[0]);
        // Inflated with listView for layout params but not attached; addHeaderView attaches it.
        ViewGroup headerView = (ViewGroup) getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);
        TextView judul = headerView.findViewById(R.id.judul);
        judul.setText(header != null ? header : getString(headerId));
        // Header goes in before setAdapter; before Android 4.4, ListView threw otherwise.
        listView.addHeaderView(headerView);
        listView.setAdapter(adapter);

        // A separate try, so a banner failure leaves the interstitial and list intact.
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
            // Reached only if every step above succeeded; otherwise the adView container stays
            // empty.
            layout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
