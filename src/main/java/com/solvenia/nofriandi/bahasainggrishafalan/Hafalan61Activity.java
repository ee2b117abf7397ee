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

import app.lesson.Hafalan61AdListener;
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

public class Hafalan61Activity extends AppCompatActivity {

	public TextToSpeech speech;
	public ListView listView;
    public InterstitialAd interstitialAd;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hafalan);

        // Built before the try block so onBackPressed can always query it, even if setup below
        // throws.
        interstitialAd = new InterstitialAd(Hafalan61Activity.this);
        try {
            // The key is the SHA-256 of the banner_id resource and decrypts both ad ids in this
            // class; changing the resource breaks both.
            SecretKeySpec key = generateKey(getString(R.string.banner_id));
            String secret_string = "SD7wwlVxbBzokt+dbMUx+dw5GtSl30Z1zs7QNxQHOzf5TFEqPM7r+roiH/ku02d/";
            String decrypt = decrypt(secret_string, key);
            interstitialAd.setAdUnitId(decrypt);
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        } catch (Exception e) {
            // On failure no ad loads, so back finishes straight away.
            e.printStackTrace();
        }

        listView   = findViewById(R.id.listView1);
        listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);

        final Phrase[] phrases = new Phrase[] {
                /** I love you */
                new Phrase("\t1\t", "\tYou complete me\t", "\tKamu melengkapiku\t"),
                new Phrase("\t2\t", "\tI\u2019m head over heels for you\t", "\tAku rela jungkir balik untukmu\t"),
                new Phrase("\t3\t", "\tI adore you so much\t", "\tAku mengagumimu sekali\t"),
                new Phrase("\t4\t", "\tYou\u2019re special to me\t", "\tKamu spesial bagiku\t"),
                new Phrase("\t5\t", "\tI can\u2019t live without you \t", "\tAku tidak bisa hidup tanpamu\t"),
                new Phrase("\t6\t", "\tYou\u2019re the light of my life \t", "\tKamu cahaya bagi hidupku\t"),
                new Phrase("\t7\t", "\tYou mean the world to me \t", "\tKamu segalanya bagiku\t"),
                new Phrase("\t8\t", "\tYou\u2019re everything to me \t", "\tKamu segalanya bagiku\t"),
                new Phrase("\t9\t", "\tYou\u2019re the love of my life \t", "\tKamu adalah cinta hidupku\t"),
                new Phrase("\t10\t", "\tI\u2019m crazy about you \t", "\tAku tergila-gila padamu\t"),

        };

        // Initialisation completes asynchronously; language and rate apply only when status is not
        // ERROR.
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
                // The header occupies position 0, so tapping position 10 speaks phrases[9];
                // tapping the header speaks nothing.
                if (i>0) {
                    String ses = phrases[i - 1].english.toString();
                    // QUEUE_FLUSH replaces the current utterance instead of appending.
                    speech.speak(ses, TextToSpeech.QUEUE_FLUSH, null);
                }
            }

        });
		
		VocabularyAdapter adapter = new VocabularyAdapter(this, R.layout.list_item_row, phrases);

        // Create a custom header
        ViewGroup header = (ViewGroup) getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);

        /** Setting the header for the list view. It's set before the content is. */
        TextView headerText = header.findViewById(R.id.judul);
        headerText.setText("10 Cara Mengatakan \u201cAku Sayang Kamu\u201d");
        // Added before setAdapter so the header is position 0, matching the click handler's
        // offset.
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
            // A missing adView container throws and is caught, so the screen just has no banner.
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
        // When the ad shows, the listener given this activity handles closing; otherwise finish()
        // runs at once.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            Hafalan61AdListener adListener = new Hafalan61AdListener(this);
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
     * Base64-decodes and decrypts with the default AES transformation, building text with the
     * default charset; a key or padding mismatch throws.
     */
    private static String decrypt(String encrypted, SecretKeySpec key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, key);
        byte[] decrypted = cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT));
        return new String(decrypted);
    }
	
}
