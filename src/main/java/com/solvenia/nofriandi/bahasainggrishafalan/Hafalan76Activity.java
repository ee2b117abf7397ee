/*
 * Shows seventeen English phrases for agreeing with an argument, each with its Indonesian
 * translation, under a title header, and reads a tapped phrase aloud in UK English at a slower
 * rate. onCreate fills the list, prepares text-to-speech, then adds a banner ad whose unit id is
 * decrypted at run time. Any ad failure is only logged. Back closes the screen directly, and
 * onDestroy releases the speech engine.
 */
package com.solvenia.nofriandi.bahasainggrishafalan;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class Hafalan76Activity extends AppCompatActivity {
	public TextToSpeech tts;
	public ListView listView;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hafalan);
		listView = findViewById(R.id.listView1);
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

		// Final so the click listener can index it; entry k appears at list position k because the
		// header row occupies position 0.
		final Phrase [] phrases = new Phrase []{
						new Phrase("	1	","	I agree. 	","	Saya setuju	"),
						new Phrase("	2	","	I agree with that. 	","	Saya setuju dengan itu	"),
						new Phrase("	3	","	I completely agree with you on that. 	","	Saya sangat setuju dengan Anda akan hal itu	"),
						new Phrase("	4	","	I couldn’t agree more. 	","	Saya setuju sekali	"),
						new Phrase("	5	","	That’s true.	","	Itu benar	"),
						new Phrase("	6	","	That’s right.	","	Itu benar	"),
						new Phrase("	7	","	Exactly!	","	Benar!	"),
						new Phrase("	8	","	Precisely!	","	Benar!	"),
						new Phrase("	9	","	Right!	","	Benar!	"),
						new Phrase("	10	","	Definitely!	","	Benar!	"),
						new Phrase("	11	","	Certainly!	","	Benar!	"),
						new Phrase("	12	","	Correct!	","	Benar!	"),
						new Phrase("	13	","	I think so too.	","	Saya juga berpikiran sama	"),
						new Phrase("	14	","	So do I	","	Saya setuju	"),
						new Phrase("	15	","	so am I.	","	Saya setuju	"),
						new Phrase("	16	","	That’s what I think.	","	Itu yang saya pikirkan	"),
						new Phrase("	17	","	That’s a good point.	","	Itu poin yang bagus	")
				};

		tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
			@Override
			public void onInit(int status) {
				// Locale and rate are set only after a successful init; the engine is ready
				// asynchronously, some time after the constructor returns.
				if(status != TextToSpeech.ERROR) {
					tts.setLanguage(Locale.UK);
					tts.setSpeechRate(0.5f);// 1 normal, < 1 lambat, > 1 cepat
				}
			}
		});

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> a, View v, final int position, long id) {
				// Taps on the header are ignored; tapping position 17 speaks phrases[16], "That’s
				// a good point.".
				if(position > 0) {
					final String speech = phrases[position-1].english.toString();
					// QUEUE_FLUSH cuts off a phrase still playing, so only the latest tap is
					// heard.
					tts.speak(speech, TextToSpeech.QUEUE_FLUSH, null);
				}
			}
		});

		VocabularyAdapter adapter = new VocabularyAdapter(Hafalan76Activity.this, R.layout.list_item_row,
				phrases);

		LayoutInflater inflater = getLayoutInflater();
		ViewGroup header = (ViewGroup)inflater.inflate(R.layout.listview_header_hafalan, listView,
				false);

		TextView judul = header.findViewById(R.id.judul);
		judul.setText("Frasa untuk menyampaikan kesetujuan terhadap suatu argumen");

		// The header goes in before setAdapter, as older platform versions require.
		listView.addHeaderView(header);
		listView.setAdapter(adapter);

		// Banner Ads
		try {
			LinearLayout layMain = findViewById(R.id.adView);
			AdView adView = new AdView(this);
			adView.setAdSize(AdSize.BANNER);
			String publisher = getString(R.string.banner_id);
			MessageDigest digest = MessageDigest.getInstance("SHA-256");
			// The AES key is the 32-byte SHA-256 digest of the banner_id string.
			digest.update(publisher.getBytes("UTF-8"), 0, publisher.getBytes("UTF-8").length);
			byte[] key = digest.digest();
			SecretKeySpec secretkey = new SecretKeySpec(key, "AES");

			// The ad unit id is stored encrypted with a key derived from banner_id
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.DECRYPT_MODE, secretkey);
			// If the view lookup or the decryption fails, the exception lands in the catch below
			// and the banner is simply not added; the list stays usable.
			String appId = new String(cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO",0)));
			adView.setAdUnitId(appId);
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
			// The banner spans the full width, with its height wrapping the banner size.
			layMain.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBackPressed() {
		AppHelper.handleBack();
		// This screen has no full-screen ad, so back always finishes right after the helper call.
		finish();
	}

	@Override
	public void onDestroy() {
		if (tts != null) {
			// Stops speech in progress and frees the engine before the activity is torn down.
			tts.stop();
			tts.shutdown();
		}
		super.onDestroy();
	}
}
