/*
 * Shows a titled list of 28 English prepositions of place and position, each with a translation. A
 * tapped row's English text is spoken through TextToSpeech, set to UK English at half speed once
 * initialized. onCreate first decrypts an interstitial ad unit id with an AES key hashed from
 * banner_id and loads it. It then builds the list and the speech engine, and last adds a banner
 * whose id is decrypted the same way. The header at list position 0 shifts each row against the
 * phrases array by one. Back press calls AppHelper.handleBack and finishes, and onDestroy frees
 * the engine if it exists.
 */
package com.solvenia.nofriandi.bahasainggrishafalan;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import androidx.appcompat.app.AppCompatActivity;

import java.security.MessageDigest;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

public class Kosakata53Activity extends AppCompatActivity {
    /**
     * Position 0 of this list is the header, and positions 1 to 28 are the phrase rows.
     */
    public ListView phraseList;
    /**
     * Set in onCreate, read by the click listener, released in onDestroy.
     */
    public TextToSpeech tts;
    public InterstitialAd adManager;

    @Override
    public void onBackPressed() {
        // AppHelper.handleBack runs first, then the activity finishes straight away.
        AppHelper.handleBack();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hafalan);
        adManager = new InterstitialAd(this);
        try {
            // The ad unit id is stored encrypted with a key derived from banner_id.
            String bannerId = getString(R.string.banner_id);
            // The key is the SHA-256 of banner_id's UTF-8 bytes, 32 bytes long, so it is an
            // AES-256 key.
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] bannerIdBytes = bannerId.getBytes("UTF-8");
            digest.update(bannerIdBytes, 0, bannerIdBytes.length);
            SecretKeySpec keySpec = new SecretKeySpec(digest.digest(), "AES");
            // The provider's default AES transformation is used; any mismatch with the stored
            // ciphertext makes doFinal throw.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            byte[] adUnitId = cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/", Base64.DEFAULT));
            adManager.setAdUnitId(new String(adUnitId));
            // The interstitial is loaded with a default request once its id is set.
            AdRequest adRequest = new AdRequest.Builder().build();
            adManager.loadAd(adRequest);
        } catch(Exception ex){
            // A decryption or loading error is printed, and onCreate moves on to the list.
            ex.printStackTrace();
        }
        phraseList = findViewById(R.id.listView1);
        phraseList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // There are 28 entries of tab-wrapped number, English preposition and translation. List
        // position 28 is the last row and maps to phrases[27], "Underneath". Several English
        // entries share a translation, but each row still speaks its own English text.
        final Phrase[] phrases = {
                new Phrase("\t1\t", "\tAboard\t", "\tDi atas kapal\t"),
                new Phrase("\t2\t", "\tAbove / over\t", "\tDi atas / lebih\t"),
                new Phrase("\t3\t", "\tAgainst\t", "\tMelawan\t"),
                new Phrase("\t4\t", "\tAlong\t", "\tSepanjang\t"),
                new Phrase("\t5\t", "\tAlongside\t", "\tDi samping\t"),
                new Phrase("\t6\t", "\tAmid\t", "\tDi tengah-tengah\t"),
                new Phrase("\t7\t", "\tAmong\t", "\tAntara\t"),
                new Phrase("\t8\t", "\tAround\t", "\tSekitar\t"),
                new Phrase("\t9\t", "\tAt\t", "\tDi\t"),
                new Phrase("\t10\t", "\tAway from\t", "\tJauh dari\t"),
                new Phrase("\t11\t", "\tBehind\t", "\tDibelakang\t"),
                new Phrase("\t12\t", "\tBeside\t", "\tDi samping\t"),
                new Phrase("\t13\t", "\tBelow\t", "\tDi bawah\t"),
                new Phrase("\t14\t", "\tBeneath\t", "\tDi bawah\t"),
                new Phrase("\t15\t", "\tBetween\t", "\tAntara\t"),
                new Phrase("\t16\t", "\tBy\t", "\tOleh\t"),
                new Phrase("\t17\t", "\tIn\t", "\tDi\t"),
                new Phrase("\t18\t", "\tInside\t", "\tDalam\t"),
                new Phrase("\t19\t", "\tIn front of\t", "\tDi depan\t"),
                new Phrase("\t20\t", "\tIn the middle of\t", "\tDi tengah-tengah\t"),
                new Phrase("\t21\t", "\tNear\t", "\tDekat\t"),
                new Phrase("\t22\t", "\tNext to\t", "\tDi samping\t"),
                new Phrase("\t23\t", "\tOn\t", "\tDi\t"),
                new Phrase("\t24\t", "\tOutside\t", "\tDi luar\t"),
                new Phrase("\t25\t", "\tOver\t", "\tLebih\t"),
                new Phrase("\t26\t", "\tRound\t", "\tBulat\t"),
                new Phrase("\t27\t", "\tUnder\t", "\tDibawah\t"),
                new Phrase("\t28\t", "\tUnderneath\t", "\tDi bawah\t")
        };
        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener(){
            @Override
            public void onInit(int init) {
                // Only a non-ERROR init applies UK English and the 0.5 (half-speed) rate.
                if (init != TextToSpeech.ERROR) {
                    tts.setLanguage(Locale.UK);
                    tts.setSpeechRate((float) 0.5);
                }
            }
        });
        phraseList.setOnItemClickListener(
                new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Position 0 is the header view
                        if (position>0){
                            // The header check rules out position 0; position 1 reads phrases[0],
                            // "Aboard".
                            String text = phrases[position - 1].english.toString();
                            // QUEUE_FLUSH replaces any speech still playing with the tapped row's
                            // text.
                            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
                        }
                    }
                });

        // The adapter renders the same final array the listener indexes, so row order and spoken
        // order match.
        VocabularyAdapter adapter = new VocabularyAdapter(this, R.layout.list_item_row, phrases);
        ViewGroup headerView = (ViewGroup)getLayoutInflater().inflate(
                R.layout.listview_header_hafalan, phraseList, false);
        ((TextView)headerView.findViewById(R.id.judul)).setText(getString(R.string.kosakata_53));
        // The header is added before setAdapter, which fixes the one-place offset used in
        // onItemClick.
        phraseList.addHeaderView(headerView);
        phraseList.setAdapter(adapter);
		try {
			LinearLayout layout = findViewById(R.id.adView);
			// Create a banner ad. AdView is a subclass of
			// View.
			AdView bav = new AdView(this);
			bav.setAdSize(AdSize.BANNER);
			// The same banner_id-derived key decrypts a second ciphertext, which gives the
			// banner's own ad unit id.
			String bannerId = getString(R.string.banner_id);
			MessageDigest digest = MessageDigest.getInstance("SHA-256");
			byte[] bannerIdBytes = bannerId.getBytes("UTF-8");
			digest.update(bannerIdBytes, 0, bannerIdBytes.length);
			SecretKeySpec keySpec = new SecretKeySpec(digest.digest(), "AES");
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			byte[] adUnitId = cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT));
			bav.setAdUnitId(new String(adUnitId));
			// Create an ad request.
			AdRequest adRequest = new AdRequest.Builder().build();
			// Start loading the ad.
			bav.loadAd(adRequest);
			LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			// The banner is appended to the adView container, full width and with its natural
			// height.
			layout.addView(bav, adParams);
		} catch (Exception ex) {
			// A banner error is only logged, and the list above is unaffected.
			ex.printStackTrace();
		}
	}

    @Override
    protected void onDestroy() {
        // tts is null only if onCreate stopped before creating the engine, and the check avoids
        // calling into it then.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }
}
