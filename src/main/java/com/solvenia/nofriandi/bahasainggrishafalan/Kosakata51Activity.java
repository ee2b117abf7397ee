/*
 * Shows a titled list of 40 English linking words and phrases paired with translations, and reads
 * a tapped row's English text aloud. Speech uses TextToSpeech, set to UK English at half speed
 * once the engine initializes. onCreate decrypts two ad unit ids with an AES key hashed from the
 * banner_id string. One id is for an interstitial that is requested at start. The other is for a
 * banner appended below the list. The interstitial is the state shared with requestAd and
 * onBackPressed, which either shows it with Kosakata51ExitListener attached or re-requests it and
 * finishes.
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

import app.lesson.AdRequestFactory;
import app.lesson.Kosakata51ExitListener;
import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

public class Kosakata51Activity extends AppCompatActivity {
    /**
     * Holds the header at position 0 and one row per phrase after it, so list position n belongs
     * to phrases[n - 1].
     */
    public ListView phraseList;
    /**
     * Speech engine built in onCreate, used by the row click listener and released in onDestroy.
     */
    public TextToSpeech tts;
    /**
     * Interstitial shared by onCreate, requestAd and onBackPressed; its ad unit id is set only if
     * the decryption in onCreate succeeds.
     */
    public InterstitialAd adManager;

    /**
     * AppHelper.handleBack runs on every back press, before the ad check decides how the screen
     * closes.
     */
    @Override
    public void onBackPressed() {
        AppHelper.handleBack();
        // When adManager.isLoaded() is true, finishing is handed to Kosakata51ExitListener instead of
        // happening here; otherwise a new request is made and the activity finishes right away.
        if (adManager.isLoaded()) {
            adManager.show();
            adManager.setAdListener(new Kosakata51ExitListener(Kosakata51Activity.this));
        } else {
            // A fresh interstitial is requested only when an ad unit id is present; finish() runs
            // whether or not a request was made.
            if (adManager.getAdUnitId() != null) {
                requestAd();
            }
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The content view must be set first, because the findViewById calls for listView1 and
		// adView below would otherwise find nothing.
		setContentView(R.layout.activity_hafalan);
        // The interstitial object is created before the try block, so it exists for onBackPressed
        // even when decryption fails.
        adManager = new InterstitialAd(this);
        try {
            // The ad unit id is stored encrypted with a key derived from banner_id.
            String bannerId = getString(R.string.banner_id);
            // The key is the SHA-256 hash of banner_id's UTF-8 bytes: 32 bytes used directly as an
            // AES-256 key, so changing banner_id changes the key for both stored ids.
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] bannerIdBytes = bannerId.getBytes("UTF-8");
            digest.update(bannerIdBytes, 0, bannerIdBytes.length);
            SecretKeySpec keySpec = new SecretKeySpec(digest.digest(), "AES");
            // Plain "AES" leaves mode and padding to the provider default; the stored ciphertext
            // only decrypts under that same transformation.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, keySpec);
            // The Base64 text is decoded to ciphertext and decrypted in one doFinal call; a key or
            // padding mismatch throws and goes to the catch below.
            byte[] adUnitId = cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/", Base64.DEFAULT));
            adManager.setAdUnitId(new String(adUnitId));
            // Loading starts here so the interstitial may be ready by the time the user presses
            // back.
            requestAd();
        } catch (Exception ex) {
            // A failure is only printed; the list setup still runs, and the interstitial is left
            // without an ad unit id or a request.
            ex.printStackTrace();
        }
        phraseList = findViewById(R.id.listView1);
        phraseList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // There are 40 entries, each built from three tab-wrapped strings: a row number, the
        // English text and its translation. Because of the header, entry i sits at list position i
        // + 1, so tapping position 3 speaks phrases[2], the "Despite" entry. Repeated English
        // texts such as entries 14 and 15 are separate rows, and each row speaks its own entry.
        final Phrase[] phrases = {
                new Phrase("\t1.\t", "\tAlthough\t", "\tmeskipun\t"),
                new Phrase("\t2.\t", "\tEven though\t", "\tmeskipun\t"),
                new Phrase("\t3.\t", "\tDespite\t", "\tmeskipun\t"),
                new Phrase("\t4.\t", "\tMeanwhile\t", "\tsementara itu\t"),
                new Phrase("\t5.\t", "\tTherefore\t", "\toleh karena itu\t"),
                new Phrase("\t6.\t", "\tThen\t", "\tkemudian\t"),
                new Phrase("\t7.\t", "\tHowever\t", "\tnamun, bagaimanapun\t"),
                new Phrase("\t8.\t", "\tIn contrast\t", "\tsebaliknya\t"),
                new Phrase("\t9.\t", "\tOn the other hand\t", "\tsebaliknya\t"),
                new Phrase("\t10.\t", "\tWhile\t", "\tsementara, sedangkan, sambil\t"),
                new Phrase("\t11.\t", "\tSo that\t", "\tsehingga, maka\t"),
                new Phrase("\t12.\t", "\tIn order that\t", "\tsehingga\t"),
                new Phrase("\t13.\t", "\tIn orther to\t", "\tuntuk\t"),
                new Phrase("\t14.\t", "\tIn that case\t", "\tdalam hal itu\t"),
                new Phrase("\t15.\t", "\tIn that case\t", "\tkalau begitu\t"),
                new Phrase("\t16.\t", "\tFor\t", "\tkarena, untuk, bagi\t"),
                new Phrase("\t17.\t", "\tBecause\t", "\tkarena\t"),
                new Phrase("\t18.\t", "\tBut\t", "\ttapi\t"),
                new Phrase("\t19.\t", "\tWhen\t", "\tketika\t"),
                new Phrase("\t20.\t", "\tSince\t", "\tsejak\t"),
                new Phrase("\t21.\t", "\tAnd\t", "\tdan\t"),
                new Phrase("\t22.\t", "\tUntil\t", "\tsampai, sehingga\t"),
                new Phrase("\t23.\t", "\tTill\t", "\tsampai, sehingga\t"),
                new Phrase("\t24.\t", "\tUp to\t", "\tHingga\t"),
                new Phrase("\t25.\t", "\tUnless\t", "\tkecuali kalau, kalau tidak\t"),
                new Phrase("\t26.\t", "\tWhereas\t", "\tsedangkan, padahal\t"),
                new Phrase("\t27.\t", "\tSo\t", "\tOleh karena itu\t"),
                new Phrase("\t28.\t", "\tBoth.. and\u2026\t", "\tbaik.. maupun..\t"),
                new Phrase("\t29.\t", "\tNot only.. but also\t", "\ttdk hanya.. tapi juga..\t"),
                new Phrase("\t30.\t", "\tIf only\t", "\tseandainya\t"),
                new Phrase("\t31.\t", "\tSupposing, suppose that\t", "\tseandainya\t"),
                new Phrase("\t32.\t", "\tLest\t", "\tjangan sampai, agar tidak\t"),
                new Phrase("\t33.\t", "\tIf then\t", "\tjika kemudian\t"),
                new Phrase("\t34.\t", "\tThan\t", "\tdaripada\t"),
                new Phrase("\t35.\t", "\tWhenever\t", "\tkapanpun, sewaktu-waktu\t"),
                new Phrase("\t36.\t", "\tWhether\t", "\tapakah\t"),
                new Phrase("\t37.\t", "\tAfter\t", "\tsetelah, sesudah\t"),
                new Phrase("\t38.\t", "\tBefore\t", "\tsebelum\t"),
                new Phrase("\t39.\t", "\tNor\t", "\tmaupun\t"),
                new Phrase("\t40.\t", "\tYet\t", "\tnamun, tapi\t")
        };
        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener(){
            @Override
            public void onInit(int init) {
                // Language and rate are applied only when init is not ERROR; otherwise neither
                // setting is made.
                if (init != TextToSpeech.ERROR) {
                    tts.setLanguage(Locale.UK);
                    // A rate of 0.5 is half the normal speaking speed.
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
                            // Subtracting one skips the header, so position 1 maps to phrases[0],
                            // the "Although" entry; the tabs in the text are passed to speak as
                            // they are.
                            String text = phrases[position - 1].english.toString();
                            // QUEUE_FLUSH drops whatever is being spoken or queued, so quick taps
                            // in a row leave only the latest one speaking.
                            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
                        }
                    }
                });

        // The adapter binds the same final phrases array that the click listener indexes, so rows
        // and spoken text stay aligned.
        VocabularyAdapter adapter = new VocabularyAdapter(this, R.layout.list_item_row, phrases);
        // Passing the list as parent with attach set to false gives the header its layout params
        // without adding it; addHeaderView adds it.
        ViewGroup headerView = (ViewGroup)getLayoutInflater().inflate(
                R.layout.listview_header_hafalan, phraseList, false);
        ((TextView)headerView.findViewById(R.id.judul)).setText(getString(R.string.kosakata_51));
        // The header is added before setAdapter, which keeps it at position 0; this is where the
        // one-place offset in the click handler comes from.
        phraseList.addHeaderView(headerView);
        phraseList.setAdapter(adapter);
		try {
			LinearLayout layout = findViewById(R.id.adView);
			// Create a banner ad. AdView is a subclass of
			// View.
			AdView bav = new AdView(this);
			bav.setAdSize(AdSize.BANNER);
			// The key is derived the same way as for the interstitial; only the ciphertext
			// differs, which yields a separate banner ad unit id.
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
			// The banner fills the container's width and takes its own height.
			layout.addView(bav, adParams);
		} catch (Exception ex) {
			// Banner failures are only logged; the list built above keeps working.
			ex.printStackTrace();
		}
	}

    /**
     * Builds a request with AdRequestFactory and loads it into adManager. Called from onCreate
     * after the id is set and from onBackPressed when no ad is loaded, so adManager must already
     * exist.
     */
    public void requestAd(){
        AdRequest adRequest = AdRequestFactory.create();
        adManager.loadAd(adRequest);
    }

    @Override
    protected void onDestroy() {
        // Stops any speech in progress, then releases the engine before the activity is torn down.
        tts.stop();
        tts.shutdown();
        super.onDestroy();
    }

}
