/*
 * Shows a list of twenty numbered English phrases with their Indonesian lines under a header
 * titled "Hafalan 34", reads a tapped phrase aloud in English, and adds a banner ad below the
 * list. onCreate sets things up in this order: the list and phrase array, the speech engine, the
 * click listener, the header and adapter, and then the banner. The textToSpeech field links the
 * engine's init callback, the click handler and onDestroy, which releases the engine. Back
 * navigation calls AppHelper.handleBack and then finishes.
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

public class Hafalan34Activity extends AppCompatActivity {

	public ListView listView;
	/**
	 * Assigned in onCreate, configured by its own init callback, used by the click handler and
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
		// Final so the anonymous click listener can read it. Element i appears on list row i + 1
		// because the header takes row 0. The tab characters inside the strings are part of the
		// text handed to the speech engine.
		final Phrase[] phrases = { 		
				// Hafalan 34
				new Phrase("1.	","What I’m going to do if….	","Apa yang akan saya lakukan jika…	"), 
				new Phrase("2.	","Stop it right away!	","Berhenti sekarang!	"), 
				new Phrase("3.	","A wise guy, eh?	","Laki-laki yang bijaksana bukan?	"), 
				new Phrase("4.	","You’d better stop dawdling.	","Berhenti membuang waktu.	"), 
				new Phrase("5.	","Say cheese!	","Katakan  cheese!	"), 
				new Phrase("6.	","Be good!	","Jadilah anak baik!	"), 
				new Phrase("7.	","Please speak more slowly	","Tolong bicara lebih pelan	"),
				new Phrase("8.	","Me? Not likely!	","Saya? Tidak seperti itu!	"), 
				new Phrase("9.	","Scratch one’s head.	","Berpikir keras	"), 
				new Phrase("10.	","Take it or leave it!	","Ambil atau tinggalkan!	"), 
				new Phrase("11.	","	Stop looking for things	","	Berhenti mencari sesuatu	"), 
				new Phrase("12.	","	Never not be afraid	","	Jangan pernah takut	"), 
				new Phrase("13.	","	What was that?	","	Apa itu tadi?	"), 
				new Phrase("14.	","	Why are we here?	","	Mengapa kita disini?	"), 
				new Phrase("15.	","	No one said that was fun	","	Tidak ada yang mengatakan itu menyenangkan	"), 
				new Phrase("16.	","	Nothing is fun	","	Tidak ada yang menyenangkan	"), 
				new Phrase("17.	","	Yes, I know	","	Ya saya tahu	"), 
				new Phrase("18.	","	That's what this is about?	","	Tentang apa ini?	"), 
				new Phrase("19.	","	She's working through some things	","	Dia sedang mengerjakan beberapa hal	"), 
				new Phrase("20.	","	What things?	","	Hal apa?	"), 
		};


		// The engine starts asynchronously. When onInit reports anything other than ERROR, it
		// selects British English and a rate of 0.5, which is half the normal speed. On ERROR both
		// settings are skipped.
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
					// Example: tapping row 3 reads phrases[2], so "A wise guy, eh?" is spoken,
					// trailing tab included.
					String toSpeak = phrases[position - 1].english.toString();
					// QUEUE_FLUSH drops whatever is still playing, so a new tap cuts off the
					// previous phrase instead of waiting behind it.
					textToSpeech.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
				}
			}

		});

		VocabularyAdapter adapter = new VocabularyAdapter(Hafalan34Activity.this, R.layout.list_item_row, phrases);
		// Inflating with the list as parent but attachToRoot false applies the header's layout
		// params without attaching it; addHeaderView does the attaching.
		ViewGroup header = (ViewGroup)getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);
		TextView textview = header.findViewById(R.id.judul);
		textview.setText("Hafalan 34");
		// The header is added before setAdapter, as older ListView versions require, and it shifts
		// every phrase down one position.
		listView.addHeaderView(header);
		listView.setAdapter(adapter);
		// ADMOB
		try {
			// The layout must contain a LinearLayout with id adView. The banner is built in code
			// and added to it only after the request is made.
			LinearLayout layout = findViewById(R.id.adView);
			AdView mAdView = new AdView(this);
			mAdView.setAdSize(AdSize.BANNER);

			// the ad unit id is stored encrypted; the key is the SHA-256 of banner_id
			String banner_id = getString(R.string.banner_id);
			MessageDigest digest = MessageDigest.getInstance("SHA-256");
			// SHA-256 always yields 32 bytes, so the AES key is 256 bits and depends entirely on
			// the banner_id string resource. Changing that resource makes decryption fail.
			byte[] hash = digest.digest(banner_id.getBytes("UTF-8"));
			SecretKeySpec key = new SecretKeySpec(hash, "AES");
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.DECRYPT_MODE, key);
			String encrypted = "SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO";
			// The Base64 text is decoded, decrypted with that key, and turned into the ad unit id
			// using the platform default charset.
			String decrypted = new String(cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT)));
			mAdView.setAdUnitId(decrypted);  
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
			layout.addView(mAdView, new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		} catch (Exception exp) {
			// Any failure in the banner block is only logged. The list and speech set up above
			// keep working, and no banner is shown.
			exp.printStackTrace();
		} // END-ADMOB
	}

	@Override
	protected void onDestroy() {
		// stop cuts off a phrase still being spoken, and shutdown frees the engine this activity
		// created. The null check covers an onCreate that ended before the engine was made.
		if (textToSpeech != null) {
			textToSpeech.stop();
			textToSpeech.shutdown();
		}
		super.onDestroy();
	}
}
