/*
 * Shows twenty numbered English phrases of praise with Indonesian lines under a descriptive
 * header, reads a tapped phrase aloud, and shows a banner ad under the list. onCreate builds the
 * list from the array, starts the speech engine, attaches the click listener, adds the header and
 * adapter, and finally requests the banner. The textToSpeech field is shared by the engine's init
 * callback, the click handler and onDestroy, which releases it. Back navigation calls
 * AppHelper.handleBack and then finishes.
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

import androidx.appcompat.app.AppCompatActivity;

import java.security.MessageDigest;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

public class Hafalan36Activity extends AppCompatActivity {

	public ListView listView;
	/**
	 * Assigned in onCreate, configured by its init callback, read by the click handler and
	 * released in onDestroy.
	 */
	public TextToSpeech textToSpeech;

	@Override
	public void onBackPressed() {
		AppHelper.handleBack();
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hafalan);

		listView = findViewById(R.id.listView1);
		listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
		// Final so the click listener can capture it. Element i sits on list row i + 1 because the
		// header is row 0, and the tabs inside the strings are part of what gets spoken.
		final Phrase[] p = { 
				new Phrase("1.	","Excellent	","Luar biasa	"), 
				new Phrase("2.	","Nice	","Bagus	"), 
				new Phrase("3.	","Awesome	","Mengagumkan	"), 
				new Phrase("4.	","Outstanding	","Luar biasa	"), 
				new Phrase("5.	","Perfect	","Sempurna	"), 
				new Phrase("6.	","Well done	","Kerja bagus	"), 
				new Phrase("7.	","Impressive	","Menarik	"), 
				new Phrase("8.	","Good work	","Kerja yang bagus	"), 
				new Phrase("9.	","Fantastic	","Fantastik	"), 
				new Phrase("10.	","Great	","Hebat	"), 
				new Phrase("11.	","You did it!	","Anda berhasil!	"), 
				new Phrase("12.	","Marvelous	","Menakjubkan	"), 
				new Phrase("13.	","I have never seen anyone get it done that quickly	","Saya belum perna melihat orang lain menyelesaikannya secepat itu	"), 
				new Phrase("14.	","I knew you could do it!	","Saya tahu anda bisa melakukannya	"), 
				new Phrase("15.	","I’m so proud of you	","Saya bangga dengan anda	"), 
				new Phrase("16.	","Much better	","Jauh lebih baik	"), 
				new Phrase("17.	","You make it look so easy	","Anda membuatnya terlihat mudah	"), 
				new Phrase("18.	","How come I never knew you could … so well?	","Saya tidak mengira anda bisa melakukannya … dengan baik?	"), 
				new Phrase("19.	","You did better than I could have done it	","Anda melakukan lebih baik dari apa yang saya bisa lakukan	"), 
				new Phrase("20.	","Good job	","Kerja bagus	"), 
		};


		// The engine initialises asynchronously. Only a non-ERROR status applies British English
		// and a rate of 0.5, half the normal speed.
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
					// Example: tapping row 2 reads p[1], so "Nice" is spoken.
					String toSpeak = p[position - 1].english.toString();
					// QUEUE_FLUSH stops any phrase still playing, so a new tap replaces it instead
					// of queuing.
					textToSpeech.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
				}
			}

		});

		VocabularyAdapter adapter = new VocabularyAdapter(Hafalan36Activity.this, R.layout.list_item_row, p);
		// attachToRoot false lets the header use layout params from the list without being
		// attached twice; addHeaderView attaches it.
		ViewGroup header = (ViewGroup)getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);
		TextView textview = header.findViewById(R.id.judul);
		textview.setText("Ungkapan untuk memberikan penghargaan/pujian kepada orang lain");
		// Added before setAdapter, as older ListView versions require, which moves every phrase
		// one row down.
		listView.addHeaderView(header);
		listView.setAdapter(adapter);
		// ADMOB
		try {
			// The layout must offer a LinearLayout with id adView. The banner is added to it only
			// after the request is made.
			LinearLayout layout = findViewById(R.id.adView);
			AdView mAdView = new AdView(this);
			mAdView.setAdSize(AdSize.BANNER);

			// the ad unit id is stored encrypted; the key is the SHA-256 of banner_id
			String banner_id = getString(R.string.banner_id);
			MessageDigest digest = MessageDigest.getInstance("SHA-256");
			// The 32-byte SHA-256 digest serves as an AES-256 key, so decryption depends on the
			// exact banner_id resource text.
			byte[] hash = digest.digest(banner_id.getBytes("UTF-8"));
			SecretKeySpec key = new SecretKeySpec(hash, "AES");
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.DECRYPT_MODE, key);
			String encrypted = "SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO";
			// The decoded and decrypted bytes, read with the platform default charset, become the
			// banner's ad unit id.
			String decrypted = new String(cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT)));
			mAdView.setAdUnitId(decrypted);  
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
			layout.addView(mAdView, new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		} catch (Exception exp) {
			// Failures are only logged. The list and speech keep working without a banner.
			exp.printStackTrace();
		} // END-ADMOB
	}

	@Override
	protected void onDestroy() {
		if (textToSpeech != null) {
			// stop ends any phrase in progress before shutdown frees the engine this activity
			// created.
			textToSpeech.stop();
			textToSpeech.shutdown();
		}
		super.onDestroy();
	}
}
