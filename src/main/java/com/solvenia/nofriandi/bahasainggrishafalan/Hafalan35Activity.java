/*
 * Shows nineteen numbered greeting phrases in English with Indonesian lines, reads a tapped phrase
 * aloud, and shows a banner ad below the list. It also loads a full-screen interstitial ad that
 * may be shown when the user presses back. onCreate first requests the interstitial, then builds
 * the list, speech engine, click listener, header, adapter and banner. onBackPressed reads the
 * interstitialAd field to choose between showing the ad and finishing at once. onDestroy releases
 * the speech engine.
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

import app.lesson.Hafalan35ExitAction;
import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

public class Hafalan35Activity extends AppCompatActivity {

	public ListView listView ;
	/**
	 * Assigned in onCreate, configured by its init callback, used by the click handler and
	 * released in onDestroy.
	 */
	public TextToSpeech textToSpeech ;
	/**
	 * Created before the try block in onCreate, so it is non-null by the time onBackPressed reads
	 * it, even if no ad unit id could be set.
	 */
	public InterstitialAd interstitialAd;
	
	@Override
	public void onBackPressed() {
		AppHelper.handleBack();
		// The exit path depends on the result of interstitialAd.isLoaded(); when it is false the activity
		// finishes at once.
		if (interstitialAd.isLoaded()) {
            // finish is not called on this branch, so the activity stays open behind the ad. What
            // happens afterwards is left to Hafalan35ExitAction, which receives this activity.
            interstitialAd.show();
            interstitialAd.setAdListener(new Hafalan35ExitAction(this));
        } else {
            finish();
        }
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hafalan);
		
		// Requesting the interstitial at the start of onCreate gives it the time the user spends
		// on the list to load. loadAd returns at once, and isLoaded becomes true only after
		// loading completes, so an early back press takes the finish branch.
		interstitialAd = new InterstitialAd(this);
		// A failure while decrypting or requesting is only logged; back navigation then goes
		// through the else branch if isLoaded() reports false.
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
	        // This ciphertext differs from the one the banner block uses, although both are
	        // decrypted with the same key.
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

		// Element i appears on list row i + 1 because the header occupies row 0. The tabs inside
		// the strings are also passed to speech.
		final Phrase[] phrases = { 
				new Phrase("1.	","Hello	","Halo	"), 
				new Phrase("2.	","Hi	","Hai	"), 
				new Phrase("3.	","Good morning	","Selamat Pagi	"), 
				new Phrase("4.	","Good afternoon	","Selamat Siang	"), 
				new Phrase("5.	","Good evening	","Selamat Malam	"), 
				new Phrase("6.	","Good night	","Selamat malam (Lebih larut)	"), 
				new Phrase("7.	","How are you?	","apa kabarmu?	"), 
				new Phrase("8.	","How Are you Doing?	","apa kabarmu?	"), 
				new Phrase("9.	","What’s up?	","Apa kabar?	"), 
				new Phrase("10.	","How do you do?	","apa kabarmu?	"),
				new Phrase("11.	","How is it going?	","Bagaimana kabarmu?	"), 
				new Phrase("12.	","What’s good?	","Apa kabar?	"), 
				new Phrase("13.	","What’s happening?	","Apa yang terjadi?	"), 
				new Phrase("14.	","It has been a long time.	","Sudah lama sekali tidak bertemu	"), 
				new Phrase("15.	","How long has it been?	","Sudah berapa lama kita tidak bertemu	"), 
				new Phrase("16.	","It’s been too long	","Sudah sangat lama tidak bertemu	"), 
				new Phrase("17.	","It’s always pleasure to see you	","Selalu menyenangkan dapat bertemu denganmu	"), 
				new Phrase("18.	","Long time no see.	","Sudah lama tidak berjumpa	"), 
				new Phrase("19.	","Where have you been hiding?	","Dimana kamu bersembunyi selama ini?	"), 
		};


		// Setup is asynchronous. Unless onInit reports ERROR, it selects British English at a rate
		// of 0.5, half the normal speed.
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
					// Example: tapping row 7 reads phrases[6], so "How are you?" is spoken.
					String toSpeak = phrases[position - 1].english.toString();
					// QUEUE_FLUSH discards any phrase still playing, so each tap interrupts the
					// previous one.
					textToSpeech.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
				}
			}

		});

		VocabularyAdapter adapter = new VocabularyAdapter(Hafalan35Activity.this, R.layout.list_item_row, phrases);
		ViewGroup header = (ViewGroup)getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);
		TextView textview = header.findViewById(R.id.judul);
		textview.setText("Ungkapan yang digunakan untuk memberi salam");
		// Added before setAdapter, as older ListView versions require, which shifts each phrase
		// one row down.
		listView.addHeaderView(header);
		listView.setAdapter(adapter);
		// ADMOB
		try {
			// The layout must contain a LinearLayout with id adView. The banner is appended to it
			// in code once the request is made.
			LinearLayout layout = findViewById(R.id.adView);
			AdView mAdView = new AdView(this);
			mAdView.setAdSize(AdSize.BANNER);

			String banner_id = getString(R.string.banner_id);
			MessageDigest digest = MessageDigest.getInstance("SHA-256");
			byte[] hash = digest.digest(banner_id.getBytes("UTF-8"));
			SecretKeySpec key = new SecretKeySpec(hash, "AES");
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.DECRYPT_MODE, key);
			String encrypted = "SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO";
			String decrypted = new String(cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT)));
			// Decrypted the same way as the interstitial id, but from the banner's ciphertext.
			mAdView.setAdUnitId(decrypted);  
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
			layout.addView(mAdView, new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		} catch (Exception exp) {
			// A banner failure is only logged. The list, speech and interstitial set up earlier
			// are unaffected.
			exp.printStackTrace();
		} // END-ADMOB
	}

	@Override
	protected void onDestroy() {
		if (textToSpeech != null) {
			// shutdown releases the engine this activity owns. The null check covers an onCreate
			// that stopped before creating it.
			textToSpeech.shutdown();
		}
		super.onDestroy();
	}
}
