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

import app.lesson.Hafalan59FinishAction;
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

/**
 * A phrase-list screen of paired English expressions; a tap reads the English aloud, and back may
 * show an interstitial before closing.
 */
public class Hafalan59Activity extends AppCompatActivity {

    public InterstitialAd interstitialAd;
	public TextToSpeech speech;
	public ListView listView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hafalan);

        // Created outside the try so it is never null in onBackPressed, even when key derivation
        // or decryption fails.
        interstitialAd = new InterstitialAd(Hafalan59Activity.this);
        try {
            // Both ad ids share one key, the SHA-256 of the banner_id resource; editing that
            // resource breaks both.
            SecretKeySpec key = generateKey(getString(R.string.banner_id));
            String secret_string = "SD7wwlVxbBzokt+dbMUx+dw5GtSl30Z1zs7QNxQHOzf5TFEqPM7r+roiH/ku02d/";
            String decrypt = decrypt(secret_string, key);
            interstitialAd.setAdUnitId(decrypt);
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        } catch (Exception e) {
            // On failure the interstitial has no ad loaded, so back goes straight to finish().
            e.printStackTrace();
        }

        listView = findViewById(R.id.listView1);
        listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);

        final Phrase[] phrases = new Phrase[]{
                /** 10 PASANGAN kata yang menarik dalam bahasa Inggris */
                new Phrase("\t1\t", "\tSafe and sound\t", "\tsegar bugar\t"),
                new Phrase("\t2\t", "\tFast and furious\t", "\tsangat cepat\t"),
                new Phrase("\t3\t", "\tNow and then\t", "\tkadang-kadang\t"),
                new Phrase("\t4\t", "\tGive and take\t", "\tmemberi dan menerima\t"),
                new Phrase("\t5\t", "\tDo's and don'ts\t", "\tbisa dan tidak bisa\t"),
                new Phrase("\t6\t", "\tPros and cons\t", "\tmenerima dan menolak\t"),
                new Phrase("\t7\t", "\tUps and downs\t", "\tbaik dan buruk\t"),
                new Phrase("\t8\t", "\tIns and outs\t", "\thal yang perlu diketahui\t"),
                new Phrase("\t9\t", "\tFlesh and bood\t", "\tsifat alami manusia\t"),
                new Phrase("\t10\t", "\tSpick and span\t", "\trapih dan bersih\t"),

        };

        // Initialisation is asynchronous; language and rate are set only if the engine reports
        // success.
        speech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    //if there is no error then set language
                    speech.setLanguage(Locale.UK);
                    // 0.5f halves the normal speaking rate.
                    speech.setSpeechRate(0.5f);
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onItemClick(AdapterView<?> parent, View caller, int i, long l) {
                // Position 0 is the header, so with ten phrases valid taps are positions 1 to 10
                // mapping to indexes 0 to 9.
                if (i>0) {
                    String ses = phrases[i - 1].english.toString();
                    // QUEUE_FLUSH stops the current phrase so only the latest tap is heard.
                    speech.speak(ses, TextToSpeech.QUEUE_FLUSH, null);
                }
            }

        });
		
		VocabularyAdapter adapter = new VocabularyAdapter(this, R.layout.list_item_row, phrases);

        // Create a custom header
        ViewGroup header = (ViewGroup) getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);

        /** Setting the header for the list view. It's set before the content is. */
        TextView headerText = header.findViewById(R.id.judul);
        headerText.setText("10 PASANGAN kata yang menarik dalam bahasa Inggris");
        // The header goes in before setAdapter so it sits at position 0, matching the minus-one
        // offset in the click handler.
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
            // A missing adView container throws here and is caught, leaving the screen without a
            // banner.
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
        // A shown ad leaves closing to the listener given this activity; without a loaded ad the
        // screen finishes immediately.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            Hafalan59FinishAction adListener = new Hafalan59FinishAction(this);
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
     * Decodes Base64 and decrypts with the default AES transformation, turning bytes into text
     * with the default charset; any mismatch throws.
     */
    private static String decrypt(String encrypted, SecretKeySpec key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, key);
        byte[] decrypted = cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT));
        return new String(decrypted);
    }
	
}
