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
 * A phrase-list screen for asking someone's time; a tap reads the English aloud, and back closes
 * directly with no interstitial.
 */
public class Hafalan60Activity extends AppCompatActivity {

	public TextToSpeech speech;
    public ListView listView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hafalan);
        listView   = findViewById(R.id.listView1);
        listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);

        // Seven entries, so valid tapped positions are 1 to 7 once the header takes position 0.
        final Phrase[] phrases = new Phrase[] {
                /** Bisakah Kamu Menyisihkan Waktumu? */
                new Phrase("\t1\t", "\tWhen are you next free?\t", "\tKapan kamu selanjutnya punya waktu senggang?\t"),
                new Phrase("\t2\t", "\tIt's a shame we couldn't go together\t", "\tSayang sekali kita tidak bisa pergi bersama\t"),
                new Phrase("\t3\t", "\tWe should definitely hang out/have dinner/whatever sometime soon!\t", "\tKita harus pergi/makan malam/apapun nanti segera!\t"),
                new Phrase("\t4\t", "\tI hope you make short work of the deal\t", "\tSaya berharap Anda dapat mempersingkat rapatnya\t"),
                new Phrase("\t5\t", "\tI hope you don't have so much on your plate next weekend\t", "\tAku berharap kamu tidak punya banyak jadwal di akhir pekan depan\t"),
                new Phrase("\t6\t", "\tI hope your schedule clears up a bit\t", "\tAku berharap kamu punya jadwal kosong\t"),
                new Phrase("\t7\t", "\tCould you please just spare your time? Just 2 hours!\t", "\tDapatkah kamu menyisihkan waktumu? 2 jam saja!\t"),

        };

        // The engine is ready only after onInit; earlier taps use engine defaults.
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
                // Skips the header at position 0 and shifts by one: position 7 speaks phrases[6].
                if (i>0) {
                    String ses = phrases[i - 1].english.toString();
                    // QUEUE_FLUSH cancels whatever is still being spoken.
                    speech.speak(ses, TextToSpeech.QUEUE_FLUSH, null);
                }
            }

        });
		
		VocabularyAdapter adapter = new VocabularyAdapter(this, R.layout.list_item_row, phrases);

        // Create a custom header
        ViewGroup header = (ViewGroup) getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);

        /** Setting the header for the list view. It's set before the content is. */
        TextView headerText = header.findViewById(R.id.judul);
        headerText.setText("Bisakah Kamu Menyisihkan Waktumu?");
        // Must precede setAdapter so the header is position 0, as the click handler assumes.
        listView.addHeaderView(header);

		listView.setAdapter(adapter);

        try {
            LinearLayout layout = findViewById(R.id.adView);
            AdView mAdView = new AdView(this);
            mAdView.setAdSize(AdSize.BANNER);
            // The key comes from hashing the banner_id resource with SHA-256; if it changes,
            // decryption fails and only the banner is lost.
            SecretKeySpec key = generateKey(getString(R.string.banner_id));
            String secret_string = "SD7rhrAyqTokyh+sfBCw+zGHGA+1wmyqi4kqSjQQLVAaYBoqpfFp21JD9gbZqJLN";
            String decrypt = decrypt(secret_string, key);
            mAdView.setAdUnitId(decrypt);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            layout.addView(mAdView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        } catch (Exception e) {
            // Errors are logged and ignored, leaving the list working without an ad.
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
     * Default AES transformation and default charset; a wrong key or bad input throws to the
     * caller.
     */
    private static String decrypt(String encrypted, SecretKeySpec key) throws Exception {
        Cipher cipher = Cipher.getInstance("AES");
        cipher.init(Cipher.DECRYPT_MODE, key);
        byte[] decrypted = cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT));
        return new String(decrypted);
    }
}
