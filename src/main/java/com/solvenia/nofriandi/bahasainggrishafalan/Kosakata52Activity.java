/*
 * Shows a titled list of 32 English time expressions built with in, on and at, each paired with a
 * translation. Tapping a row reads its English text aloud through TextToSpeech, set to UK English
 * at half speed. onCreate decrypts two ad unit ids with an AES key hashed from banner_id. With one
 * it loads an interstitial, and with the other it adds a banner under the list. The header row
 * offsets every click position by one against the phrases array. onBackPressed calls
 * AppHelper.handleBack and finishes at once, and onDestroy releases the speech engine if it was
 * created.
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

public class Kosakata52Activity extends AppCompatActivity {
    /**
     * The header occupies position 0, so each phrase row's position is one more than its array
     * index.
     */
    public ListView phraseList;
    /**
     * Created in onCreate, used by the row click listener, and shut down in onDestroy.
     */
    public TextToSpeech tts;
    public InterstitialAd adManager;

    @Override
    public void onBackPressed() {
        // Back calls AppHelper.handleBack and then closes this screen directly, with no
        // interstitial step.
        AppHelper.handleBack();
        finish();
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Setting the layout first lets the later findViewById calls for listView1 and adView find
		// their views.
		setContentView(R.layout.activity_hafalan);
        adManager = new InterstitialAd(this);
        try {
            // The ad unit id is stored encrypted with a key derived from banner_id.
            String bannerId = getString(R.string.banner_id);
            // SHA-256 over banner_id's UTF-8 bytes gives a 32-byte value, used as the AES-256 key
            // that decrypts both ad unit ids below.
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] bannerIdBytes = bannerId.getBytes("UTF-8");
            digest.update(bannerIdBytes, 0, bannerIdBytes.length);
            SecretKeySpec keySpec = new SecretKeySpec(digest.digest(), "AES");
            // "AES" without mode or padding uses the provider's default transformation, which must
            // match how the stored value was encrypted.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            // A wrong key or bad padding makes doFinal throw, so setAdUnitId and the load below
            // are skipped.
            byte[] adUnitId = cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/", Base64.DEFAULT));
            adManager.setAdUnitId(new String(adUnitId));
            // A plain builder request is loaded as soon as the ad unit id is set.
            AdRequest adRequest = new AdRequest.Builder().build();
            adManager.loadAd(adRequest);
        } catch(Exception ex){
            // Errors are only printed, and the list setup continues.
            ex.printStackTrace();
        }
        phraseList = findViewById(R.id.listView1);
        phraseList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // There are 32 entries, each with three tab-wrapped strings: number, English expression
        // and translation. Entry i appears at list position i + 1, so tapping position 2 speaks
        // phrases[1], "in April". Entries 20 and 22 carry extra spaces inside the tabs, and these
        // are spoken as they are.
        final Phrase[] phrases = {
                new Phrase("\t1\t", "\tin\t", "\tdi\t"),
                new Phrase("\t2\t", "\tin April\t", "\tpada bulan April\t"),
                new Phrase("\t3\t", "\tin June\t", "\tpada bulan Juni\t"),
                new Phrase("\t4\t", "\tin July\t", "\tdi Juli\t"),
                new Phrase("\t5\t", "\tin 1991\t", "\tpada tahun 1991\t"),
                new Phrase("\t6\t", "\tin 2007\t", "\tpada tahun 2007\t"),
                new Phrase("\t7\t", "\tin spring\t", "\tdi musim semi\t"),
                new Phrase("\t8\t", "\tin summer\t", "\tdi musim panas\t"),
                new Phrase("\t9\t", "\tin the morning\t", "\tdi pagi hari\t"),
                new Phrase("\t10\t", "\tin the afternoon\t", "\tsaat sore hari\t"),
                new Phrase("\t11\t", "\tin the evening\t", "\tpada malam hari\t"),
                new Phrase("\t12\t", "\tin the last few years\t", "\tbeberapa tahun terakhir\t"),
                new Phrase("\t13\t", "\tin the past\t", "\tdi masa lalu\t"),
                new Phrase("\t14\t", "\tin five minutes\t", "\tdalam lima menit\t"),
                new Phrase("\t15\t", "\tin a few days\t", "\tdalam beberapa hari\t"),
                new Phrase("\t16\t", "\ton\t", "\tdi\t"),
                new Phrase("\t17\t", "\ton Monday\t", "\tpada hari Senin\t"),
                new Phrase("\t18\t", "\ton Sunday\t", "\tpada hari Minggu\t"),
                new Phrase("\t19\t", "\ton Sunday morning\t", "\tpada Minggu pagi\t"),
                new Phrase("\t20\t", "\ton Tuesday evenings   \t", "\tpada hari Selasa malam\t"),
                new Phrase("\t21\t", "\ton November 22nd\t", "\tpada 22 November\t"),
                new Phrase("\t22\t", "\ton 22 November  \t", "\tpada 22 November\t"),
                new Phrase("\t23\t", "\ton my birthday\t", "\tpada hari ulang tahun saya\t"),
                new Phrase("\t24\t", "\ton New Year\u2019s Day\t", "\tdi hari Tahun Baru\t"),
                new Phrase("\t25\t", "\tat\t", "\tdi\t"),
                new Phrase("\t26\t", "\tat 7 o\u2019clock\t", "\tjam 7 pagi\t"),
                new Phrase("\t27\t", "\tat 6.30 a.m\t", "\tjam 6.30 pagi\t"),
                new Phrase("\t28\t", "\tat Eid ul-Fitr\t", "\tdi Idul Fitri\t"),
                new Phrase("\t29\t", "\tat night\t", "\tdi malam hari\t"),
                new Phrase("\t30\t", "\tat the weekend\t", "\tdi akhir pekan\t"),
                new Phrase("\t31\t", "\tat the end of\t", "\tpada akhir\t"),
                new Phrase("\t32\t", "\tat the moment\t", "\tsaat ini\t")
        };
        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener(){
            @Override
            public void onInit(int init) {
                // UK English and the 0.5 rate are set only when initialization did not return
                // ERROR.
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
                            // Positions 1 to 32 map to indexes 0 to 31, and the header check keeps
                            // the index from reaching -1.
                            String text = phrases[position - 1].english.toString();
                            // QUEUE_FLUSH cuts off earlier speech, so each tap replaces whatever
                            // was still being read.
                            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
                        }
                    }
                });

        // The adapter and the click listener share one final array, which keeps the visible rows
        // and the spoken text in the same order.
        VocabularyAdapter adapter = new VocabularyAdapter(this, R.layout.list_item_row, phrases);
        // The header is inflated against the list for its layout params but not attached;
        // addHeaderView attaches it.
        ViewGroup headerView = (ViewGroup)getLayoutInflater().inflate(
                R.layout.listview_header_hafalan, phraseList, false);
        ((TextView)headerView.findViewById(R.id.judul)).setText(getString(R.string.kosakata_52));
        // The header goes in before setAdapter, so it sits at position 0 ahead of every phrase
        // row.
        phraseList.addHeaderView(headerView);
        phraseList.setAdapter(adapter);
		try {
			LinearLayout layout = findViewById(R.id.adView);
			// Create a banner ad. AdView is a subclass of
			// View.
			AdView bav = new AdView(this);
			bav.setAdSize(AdSize.BANNER);
			// This repeats the key derivation above with a second ciphertext, which yields the
			// banner's ad unit id.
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
			// The banner spans the width of the adView container and wraps its own height.
			layout.addView(bav, adParams);
		} catch (Exception ex) {
			// A banner failure is only logged, and the list stays usable.
			ex.printStackTrace();
		}
	}

    @Override
    protected void onDestroy() {
        // The null check covers the case where onCreate never reached the TextToSpeech
        // constructor.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }
}
