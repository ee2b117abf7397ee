package com.solvenia.nofriandi.bahasainggrishafalan;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import app.lesson.Hafalan57FinishAction;
import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import androidx.appcompat.app.AppCompatActivity;

import java.security.MessageDigest;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Hafalan57Activity extends AppCompatActivity {

    public InterstitialAd interstitialAd;
	public TextToSpeech speech;
	public ListView listView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hafalan);

        // The interstitial exists before the try block so onBackPressed can call isLoaded() on it
        // even when key setup or decryption throws.
        interstitialAd = new InterstitialAd(Hafalan57Activity.this);
        try {
            // The ad unit id is stored encrypted; the key is the SHA-256 of the banner_id string
            // resource, so changing that resource breaks decryption of both ids below.
            SecretKeySpec key = generateKey(getString(R.string.banner_id));
            String secret_string = "SD7wwlVxbBzokt+dbMUx+dw5GtSl30Z1zs7QNxQHOzf5TFEqPM7r+roiH/ku02d/";
            String decrypt = decrypt(secret_string, key);
            interstitialAd.setAdUnitId(decrypt);
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }

        listView   = findViewById(R.id.listView1);
        listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);

        final Phrase[] phrases = new Phrase[] {
                /** 10 adjective umum untuk menjelaskan makanan */
                new Phrase("\t1\t", "\tYummy\t", "\tsedap\t"),
                new Phrase("\t2\t", "\tTasty\t", "\tenak\t"),
                new Phrase("\t3\t", "\tDelicious\t", "\tlezat/sedap/enak\t"),
                new Phrase("\t4\t", "\tEnjoyable\t", "\tlezat\t"),
                new Phrase("\t5\t", "\tCrispy\t", "\trenyah\t"),
                new Phrase("\t6\t", "\tCreamy\t", "\tseperti krim\t"),
                new Phrase("\t7\t", "\tFruity\t", "\trasa buah\t"),
                new Phrase("\t8\t", "\tSweet\t", "\tmanis\t"),
                new Phrase("\t9\t", "\tSalty\t", "\tasin\t"),
                new Phrase("\t10\t", "\tSpicy\t", "\tPedas\t"),

        };

        // The engine starts asynchronously; a tap before onInit runs speaks with the default
        // language and rate.
        speech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    //if there is no error then set language
                    speech.setLanguage(Locale.UK);
                    // 0.5f is half the normal speaking rate.
                    speech.setSpeechRate(0.5f);
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onItemClick(AdapterView<?> parent, View caller, int i, long l) {
                // Position 0 is the header view added below, so list positions are one ahead of
                // the array: tapping position 3 speaks phrases[2].
                if (i>0) {
                    String ses = phrases[i - 1].english.toString();
                    // QUEUE_FLUSH drops any phrase still being spoken, so rapid taps never pile
                    // up.
                    speech.speak(ses, TextToSpeech.QUEUE_FLUSH, null);
                }
            }

        });
		
		VocabularyAdapter adapter = new VocabularyAdapter(this, R.layout.list_item_row, phrases);

        // Create a custom header
        ViewGroup header = (ViewGroup) getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);

        /** Setting the header for the list view. It's set before the content is. */
        TextView headerText = header.findViewById(R.id.judul);
        headerText.setText("10 Adjective umum untuk menjelaskan makanan");
        // The header must be added before setAdapter so it becomes position 0, matching the offset
        // in the click handler.
        listView.addHeaderView(header);

		listView.setAdapter(adapter);

        try {
            LinearLayout layout = findViewById(R.id.adView);
            AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.BANNER);
            SecretKeySpec key = generateKey(getString(R.string.banner_id));
            String secret_string = "SD7rhrAyqTokyh+sfBCw+zGHGA+1wmyqi4kqSjQQLVAaYBoqpfFp21JD9gbZqJLN";
            String decrypt = decrypt(secret_string, key);
            mAdView.setAdUnitId(decrypt);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            // If the layout has no adView container, the resulting exception is caught and the
            // screen runs without a banner.
            layout.addView(mAdView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        } catch (Exception e) {
            e.printStackTrace();
        }
	}

    @Override
    protected void onDestroy() {
        if (speech != null) {
            speech.stop();
            speech.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        AppHelper.handleBack();
        // When the ad is shown, finishing is left to the listener built with this activity;
        // otherwise the screen closes at once.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            Hafalan57FinishAction adListener = new Hafalan57FinishAction(this);
            interstitialAd.setAdListener(adListener);
        } else {
            finish();
        }
    }

    // Derives an AES key from the SHA-256 hash of the given text
    private static SecretKeySpec generateKey(String password) throws Exception {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        byte[] bytes = password.getBytes("UTF-8");
        digest.update(bytes, 0, bytes.length);
        byte[] key = digest.digest();
        return new SecretKeySpec(key, "AES");
    }

    /**
     * Decodes Base64, decrypts with the platform's default AES transformation, and builds the text
     * with the platform default charset; a wrong key or malformed input throws.
     */
    private static String decrypt(String encrypted, SecretKeySpec key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, key);
        byte[] decrypted = cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT));
        return new String(decrypted);
    }
}
