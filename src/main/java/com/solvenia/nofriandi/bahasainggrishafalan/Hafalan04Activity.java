/*
 * Shows the fourth phrase lesson as a list of twenty English phrases under a titled header, speaks
 * the tapped phrase with text-to-speech, and places a banner ad below. onCreate builds the phrase
 * array and starts the speech engine, whose asynchronous init sets a UK voice at half speed. It
 * then connects a click handler that skips the header row and decrypts the banner's ad unit ID
 * with an AES key hashed from a string resource. onDestroy stops and releases the engine created
 * here, and back always finishes the activity after calling AppHelper.handleBack.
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

public class Hafalan04Activity extends AppCompatActivity {
	public ListView listView;
	/**
	 * Set in onCreate; used by the init callback, the click handler and onDestroy.
	 */
	public TextToSpeech speech;

	@Override
	public void onBackPressed() {
		AppHelper.handleBack();
		// No interstitial on this screen, so back closes it right away.
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hafalan);
		listView = findViewById(R.id.listView1);
		// Single choice leaves the tapped row checked as a marker of the phrase last played.
		listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
		
		// Array order drives both the rows and the click mapping from position n to phrases[n-1];
		// final so the listener can capture it.
		final Phrase[] phrases = new Phrase[]{
			new Phrase("1\t","Nice talking with you\t","\tSenang berbicara dengan Anda\t"),
			new Phrase("2\t","I wanna help you\t","\taku ingin membantumu\t"),
			new Phrase("3\t","I want you safe\t","\tAku ingin kamu aman\t"),
			new Phrase("4\t","I want it!\t","\tSaya menginginkannya!\t"),
			new Phrase("5\t","Give it to me!\t","\tBerikan padaku!\t"),
			new Phrase("6\t","Get out of there!\t","\tPergi dari sana!\t"),
			new Phrase("7\t","No! Leave them alone!\t","\tTidak! Tinggalkan mereka sendiri!\t"),
			new Phrase("8\t","That was cool!\t","\tItu keren!\t"),
			new Phrase("9\t","Excuse me. Pardon me\t","\tPermisi. Maaf\t"),
			new Phrase("10\t","you're cheating\t","\tkamu curang\t"),
			new Phrase("11\t","You have my word\t","Kamu pegang perkataanku (Saya janji)\t"),
			new Phrase("12\t","Look  at me! \t","Lihatlah saya\t"),
			new Phrase("13\t","open your Holy Qur\u2019an!\t","Bukalah Alqur\u2019an mu\t"),
			new Phrase("14\t","Read the text loudly!\t","Bacalah bacaan itu dengan keras\t"),
			new Phrase("15\t","Take my Pen on the table!\t","Ambilkan Pena saya diatas meja\t"),
			new Phrase("16\t","Please, keep silent! \t","Tolong Diam\t"),
			new Phrase("17\t","Have you Had Lunch? \t"," Kamu sudah makan siang?\t"),
			new Phrase("18\t","I am tired \t","Saya capek\t"),
			new Phrase("19\t","I have a cold\t","Saya sedang demam\t"),
			new Phrase("20\t","You make me angry\t","Kamu membuatku marah\t")
		};
		speech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
			public void onInit(int status) {
				// Init is asynchronous; only a non-error status applies the UK locale and the 0.5
				// rate, half normal speed.
				if (status != TextToSpeech.ERROR) {
					speech.setLanguage(Locale.UK);
					speech.setSpeechRate((float) 0.5);
				}
			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position 0 is the header view
				if (position > 0) {
					// Skips the header at position 0; position 3, for example, speaks phrases[2].
					Phrase phrase = phrases[position-1];
					String word = phrase.english.toString();
					// QUEUE_FLUSH replaces any phrase still playing; the stored English text,
					// spaces and tabs included, is passed as is.
					speech.speak(word, TextToSpeech.QUEUE_FLUSH, null);
				}
			}
		});

		final VocabularyAdapter adapter = new VocabularyAdapter(this, R.layout.list_item_row, phrases);

		// With attachToRoot false the header borrows the list's layout params and is attached by
		// addHeaderView instead.
		ViewGroup header = (ViewGroup) getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);
		TextView title = header.findViewById(R.id.judul);
		title.setText("Hafalan 4");
		listView.addHeaderView(header);
		// The header goes in before setAdapter, as older platform versions require.
		listView.setAdapter(adapter);

		// Banner setup; any exception here is caught below and only the banner is lost.
		try {
			LinearLayout layout = findViewById(R.id.adView);
			AdView bannerAdView = new AdView(this);
			bannerAdView.setAdSize(AdSize.BANNER);

			String key = getString(R.string.banner_id);
			MessageDigest sha = MessageDigest.getInstance("SHA-256");
			byte[] keyBytes = key.getBytes("UTF-8");
			sha.update(keyBytes, 0, keyBytes.length);
			// SHA-256 of banner_id yields 32 bytes, an AES-256 key; editing that resource makes
			// decryption fail.
			byte[] keys = sha.digest();
			SecretKeySpec skeys = new SecretKeySpec(keys, "AES");
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.DECRYPT_MODE, skeys);

			byte[] decodeText = Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT);
			// doFinal throws if the key or padding does not match; the bytes become text through
			// the platform default charset.
			String adUnitId = new String(cipher.doFinal(decodeText));

			bannerAdView.setAdUnitId(adUnitId);

			//Create a load request.
			AdRequest loadAdRequest = new AdRequest.Builder().build();

			//Load an ad.
			bannerAdView.loadAd(loadAdRequest);

			//Add view to layout
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			layout.addView(bannerAdView, layoutParams);
		}
		catch (Exception e){
			// Logged only; the list keeps working without the banner.
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		// Guarded in case onCreate ended before the engine existed; stop cuts off speech, then
		// shutdown releases the engine.
		if (speech != null) {
			speech.stop();
			speech.shutdown();
		}
		super.onDestroy();
	}
}
