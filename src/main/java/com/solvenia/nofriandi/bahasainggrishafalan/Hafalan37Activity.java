/*
 * Shows sixteen numbered English phrases for apologising and answering apologies, with Indonesian
 * lines, reads a tapped phrase aloud, and shows a banner ad below the list. It also loads a
 * full-screen interstitial that onBackPressed may show before leaving. onCreate requests the
 * interstitial first, then builds the list, speech engine, click listener, header, adapter and
 * banner. The interstitialAd field links onCreate and onBackPressed. The textToSpeech field links
 * the init callback, the click handler and onDestroy.
 */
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import androidx.appcompat.app.AppCompatActivity;

import java.security.MessageDigest;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.lesson.Hafalan37ExitAction;
import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

public class Hafalan37Activity extends AppCompatActivity {

	public ListView listView ;
	/**
	 * Assigned in onCreate, configured by its init callback, read by the click handler and
	 * released in onDestroy.
	 */
	public TextToSpeech textToSpeech ;
	/**
	 * Created before the try block in onCreate, so it exists when onBackPressed reads it even if
	 * setting the ad unit id failed.
	 */
	public InterstitialAd interstitialAd;
	
	@Override
	public void onBackPressed() {
		AppHelper.handleBack();
		// The result of interstitialAd.isLoaded() picks the exit path; when it is false the activity
		// finishes immediately.
		if (interstitialAd.isLoaded()) {
            // This branch does not call finish, so the activity stays open under the ad. What
            // follows is left to Hafalan37ExitAction, which is handed this activity.
            interstitialAd.show();
            interstitialAd.setAdListener(new Hafalan37ExitAction(this));
        } else {
            finish();
        }
	}
	
	@Override
	protected void onDestroy() {
		if (textToSpeech != null) {
			textToSpeech.stop();
			// stop silences a phrase in progress, then shutdown frees the engine. The null check
			// covers an onCreate that ended before creating it.
			textToSpeech.shutdown();
		}
		super.onDestroy();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hafalan);
		
		// Requesting first gives the interstitial the time spent on the list to load. loadAd
		// returns immediately, and isLoaded stays false until loading completes, so an early back
		// press simply finishes.
		interstitialAd = new InterstitialAd(this);
		// Decryption or request errors are only logged; back navigation still reaches finish
		// through the else branch when isLoaded() is false.
		try {
	        // the ad unit id is stored encrypted; the key is the SHA-256 of banner_id
	        String banner_id = getString(R.string.banner_id);
	        MessageDigest digest = MessageDigest.getInstance("SHA-256");
	        // The 32-byte SHA-256 digest of the banner_id resource is used directly as an AES-256
	        // key.
	        byte[] hash = digest.digest(banner_id.getBytes("UTF-8"));
	        SecretKeySpec key = new SecretKeySpec(hash, "AES");
	        Cipher cipher = Cipher.getInstance("AES");
	        cipher.init(Cipher.DECRYPT_MODE, key);
	        // This ciphertext differs from the one the banner block below decrypts with the same
	        // key.
	        String encrypted = "SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/";
	        String decrypted = new String(cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT)));
	        // The decrypted bytes, read with the platform default charset, become the
	        // interstitial's ad unit id.
	        interstitialAd.setAdUnitId(decrypted);
	        AdRequest adRequest = new AdRequest.Builder().build();
	        interstitialAd.loadAd(adRequest);
		}  catch (Exception exp) {
			exp.printStackTrace();
		 } // END-ADMOB
		listView = findViewById(R.id.listView1);
		listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);

		// Element i appears on list row i + 1 because the header takes row 0. Tabs inside the
		// strings are passed to speech too.
		final Phrase[] p = { 
				new Phrase("1.	","I’m terribly sorry	","Aku sungguh menyesal	"), 
				new Phrase("2.	","I didn’t mean to….	","Aku tak bermaksud…	"), 
				new Phrase("3.	","It’s all my fault.	","Semua ini kesalahanku.	"), 
				new Phrase("4.	","Please don’t be mad at me.	","Tolong jangan marah padaku.	"), 
				new Phrase("5.	","I hope you can forgive me	","Kuharap kamu mau memaafkanku	"), 
				new Phrase("6.	","Please forgive me.	","Mohon maafkan aku.	"), 
				new Phrase("7.	","I apologize for…	","Aku minta maaf untuk…	"), 
				new Phrase("8.	","I’d like to apologize for…	","Aku ingin minta maaf akan…	"), 
				new Phrase("9.	","Please accept my apologies.	","Mohon terima permintaan maafku	"), 
				new Phrase("10.	","It’s okay.	","Tak apa-apa.	"), 
				new Phrase("11.	","It’s no problem at all.	","Bukan masalah sama sekali.	"), 
				new Phrase("12.	","Don’t worry about it.	","Jangan khawatir tentang hal itu.	"), 
				new Phrase("13.	","Don’t take it to heart.	","Tak usah dimasukkan ke hati.	"), 
				new Phrase("14.	","Forget it.	","Lupakan saja.	"), 
				new Phrase("15.	","Never mind.	","Tak usah dipikirkan.	"), 
				new Phrase("16.	","Not a big deal.	","Bukan masalah besar.	"), 
		};


		// Setup is asynchronous. When onInit does not report ERROR, it selects British English at
		// a rate of 0.5, half the normal speed.
		textToSpeech = new TextToSpeech(getApplicationContext(),
				new TextToSpeech.OnInitListener() {
					@Override
					public void onInit(int status) {
						if (status != TextToSpeech.ERROR) {
							textToSpeech.setLanguage(Locale.UK);
							textToSpeech.setSpeechRate(0.5f);
						}
					}
				});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View v, int position,
					long arg3) {
				// position 0 is the header view
				if (position > 0) {
					// Example: tapping row 10 reads p[9], so "It’s okay." is spoken.
					String toSpeak = p[position - 1].english.toString();
					// QUEUE_FLUSH drops anything still playing, so each tap interrupts the
					// previous phrase.
					textToSpeech.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
				}
			}

		});

		VocabularyAdapter adapter = new VocabularyAdapter(Hafalan37Activity.this, R.layout.list_item_row, p);
		ViewGroup header = (ViewGroup)getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);
		TextView textview = header.findViewById(R.id.judul);
		textview.setText("Ungkapan untuk meminta maaf kepada orang lain");
		// Added before setAdapter, as older ListView versions require, which pushes every phrase
		// one row down.
		listView.addHeaderView(header);
		listView.setAdapter(adapter);
		// ADMOB
		try {
			// The layout must contain a LinearLayout with id adView. The banner is appended to it
			// in code after the request.
			LinearLayout layout = findViewById(R.id.adView);
			AdView mAdView = new AdView(this);
			mAdView.setAdSize(AdSize.BANNER);

			String banner_id = getString(R.string.banner_id);
			MessageDigest digest = MessageDigest.getInstance("SHA-256");
			byte[] hash = digest.digest(banner_id.getBytes("UTF-8"));
			// The key is derived the same way as for the interstitial: the SHA-256 of banner_id
			// used as an AES-256 key.
			SecretKeySpec key = new SecretKeySpec(hash, "AES");
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.DECRYPT_MODE, key);
			String encrypted = "SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO";
			String decrypted = new String(cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT)));
			// The banner's own ciphertext, decrypted and read with the platform default charset,
			// becomes the banner's ad unit id.
			mAdView.setAdUnitId(decrypted);  
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
			layout.addView(mAdView, new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		} catch (Exception exp) {
			// A banner failure is only logged. The list, speech and interstitial set up earlier
			// still work.
			exp.printStackTrace();
		} // END-ADMOB
	}
}
