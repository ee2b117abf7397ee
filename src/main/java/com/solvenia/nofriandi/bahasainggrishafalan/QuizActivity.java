package com.solvenia.nofriandi.bahasainggrishafalan;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * An exercise or exam whose questions are not in the project: it ends at once, as its siblings
 * do when their questions run out, on the result screen with the number of right answers.
 */
public abstract class QuizActivity extends AppCompatActivity {
    private final Class<?> resultScreen;

    /**
     * The screen that showResult opens. Each subclass fixes it once in its constructor.
     */
    protected QuizActivity(Class<?> resultScreen) {
        this.resultScreen = resultScreen;
    }

    @Override
    public void onBackPressed() {
        // Does not call super.onBackPressed(); the screen is closed by the finish() below.
        AppHelper.handleBack();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exercise01);

        // Any failure while building the banner is only printed: a missing view, a bad key, or a
        // decode or decrypt error. The result screen still opens.
        try {
            LinearLayout layout = findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            // The ad unit id is stored encrypted, keyed by the SHA-256 of banner_id.
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            // SHA-256 always yields 32 bytes, so this is a 256-bit AES key.
            byte[] key = sha.digest(getString(R.string.banner_id).getBytes("UTF-8"));
            // Plain "AES" uses the provider's default mode and padding. The stored value must have
            // been encrypted to match them.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
            adView.setAdUnitId(new String(cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT))));
            adView.loadAd(new AdRequest.Builder().build());
            layout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs whether or not the banner was built, and closes this screen.
        showResult();
    }

    /** Opens the result screen; with no question, no answer was right. */
    protected void showResult() {
        Intent intent = new Intent(this, resultScreen);
        // The score is passed as the string "0" under this key.
        intent.putExtra("panduanbahasainggris.key_message", String.valueOf(0));
        startActivity(intent);
        finish();
    }
}
