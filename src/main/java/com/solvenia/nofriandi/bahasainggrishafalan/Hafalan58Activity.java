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

import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;

import java.security.MessageDigest;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * A phrase-list screen for sentences heard on failure; a tap reads the English aloud, and back
 * closes without an interstitial.
 */
public class Hafalan58Activity extends AppCompatActivity {

	public TextToSpeech speech;
    public ListView listView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hafalan);
        // No interstitial is created here, so onBackPressed has nothing to check before finishing.
        listView   = findViewById(R.id.listView1);
        listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);

        final Phrase[] phrases = new Phrase[] {
        /** Kata yang sering didengar ketika mengalami kegagalan*/
                new Phrase("\t1\t", "\tthat's impossible\t", "\thal tersebut tidak mungkin\t"),
                new Phrase("\t2\t", "\tI can do it all by myself\t", "\tsaya dapat mengerjakan semuanya sendiri\t"),
                new Phrase("\t3\t", "\tThat won't happen fo me\t", "\tHal itu tidak akan terjadi kepada saya\t"),
                new Phrase("\t4\t", "\tHe is so ahead for me\t", "\tdia sangat lebih baik dari saya\t"),
                new Phrase("\t5\t", "\tI have a problem with that\t", "\tsaya ada masalah dengan hal itu\t"),
                new Phrase("\t6\t", "\tI don't need your input\t", "\tsaya tidak butuh masukan anda\t"),
                new Phrase("\t7\t", "\tI already know that\t", "\tsaya sudah tahu itu\t"),
                new Phrase("\t8\t", "\tyou must be wrong about that\t", "\tanda pasti salah tentang hal itu\t"),
                new Phrase("\t9\t", "\tI can't \t", "\tsaya tidak bisa\t"),

        };

        // The engine starts asynchronously; until onInit succeeds, speech uses default language
        // and rate.
        speech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    //if there is no error then set language
                    speech.setLanguage(Locale.UK);
                    // 0.5f is half the normal speaking rate, slowed for learners.
                    speech.setSpeechRate(0.5f);
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @SuppressWarnings("deprecation")
            @Override
            public void onItemClick(AdapterView<?> parent, View caller, int i, long l) {
                // Position 0 is the header view, so list positions are one ahead of the array:
                // tapping position 1 speaks phrases[0].
                if (i>0) {
                    String ses = phrases[i - 1].english.toString();
                    // QUEUE_FLUSH interrupts the previous phrase instead of queueing after it.
                    speech.speak(ses, TextToSpeech.QUEUE_FLUSH, null);
                }
            }

        });
		
		VocabularyAdapter adapter = new VocabularyAdapter(this, R.layout.list_item_row, phrases);

        // Create a custom header
        ViewGroup header = (ViewGroup) getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);

        /** Setting the header for the list view. It's set before the content is. */
        TextView headerText = header.findViewById(R.id.judul);
        headerText.setText("Kata yang sering didengar ketika mengalami kegagalan");
        // Adding the header before setAdapter makes it position 0, which the click handler's
        // offset relies on.
        listView.addHeaderView(header);

		listView.setAdapter(adapter);

        try {
            LinearLayout layout = findViewById(R.id.adView);
            AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.BANNER);
            // The key is the SHA-256 of the banner_id resource; changing that resource makes this
            // id fail to decrypt and no banner appears.
            SecretKeySpec key = generateKey(getString(R.string.banner_id));
            String secret_string = "SD7rhrAyqTokyh+sfBCw+zGHGA+1wmyqi4kqSjQQLVAaYBoqpfFp21JD9gbZqJLN";
            String decrypt = decrypt(secret_string, key);
            mAdView.setAdUnitId(decrypt);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            layout.addView(mAdView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        } catch (Exception e) {
            // Failures only log, so the list stays usable without a banner.
            e.printStackTrace();
        }
	}

    @Override
    public void onBackPressed() {
        AppHelper.handleBack();
        finish();
    }

    @Override
    protected void onDestroy() {
        if (speech != null) {
            speech.stop();
            speech.shutdown();
        }
        super.onDestroy();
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
     * Uses the platform's default AES transformation and default charset; wrong key or bad Base64
     * throws to the caller's catch.
     */
    private static String decrypt(String encrypted, SecretKeySpec key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, key);
        byte[] decrypted = cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT));
        return new String(decrypted);
    }
}
