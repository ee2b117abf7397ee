/*
 * Shows a list of ten English phrases for giving an opinion, each with its Indonesian translation,
 * under a title header, and reads a tapped phrase aloud in UK English at a slower rate. onCreate
 * runs in this order: it starts loading a full-screen ad, fills the list, prepares text-to-speech,
 * then adds a banner ad. Each ad step has its own try block, so a failure there skips only that
 * ad. When back is pressed, a loaded full-screen ad is shown; otherwise the screen closes.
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
import com.google.android.gms.ads.InterstitialAd;

import androidx.appcompat.app.AppCompatActivity;

import java.security.MessageDigest;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.lesson.Hafalan75BackHandler;
import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

public class Hafalan75Activity extends AppCompatActivity {
	/**
	 * Assigned at the start of onCreate, outside the try block, so onBackPressed can call isLoaded
	 * on it even when the ad setup below fails.
	 */
	public InterstitialAd interstitialAd;
	public TextToSpeech tts;
	public ListView listView;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hafalan);
		
		// Interstitial ads
		interstitialAd = new InterstitialAd(this);
		try {
			String publisher = getString(R.string.banner_id);
			// SHA-256 always yields 32 bytes, so the key built from banner_id is a 256-bit AES
			// key; a different banner_id string gives a different key and decryption fails.
			MessageDigest digest = MessageDigest.getInstance("SHA-256");
			digest.update(publisher.getBytes("UTF-8"), 0, publisher.getBytes("UTF-8").length);
			byte[] key = digest.digest();
			SecretKeySpec secretkey = new SecretKeySpec(key, "AES");

			// The ad unit id is stored encrypted with a key derived from banner_id
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.DECRYPT_MODE, secretkey);
			// A wrong key or damaged text makes doFinal throw; the catch below absorbs it, so no
			// unit id is set and loadAd is never reached.
			String appId = new String(cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/",0)));
			interstitialAd.setAdUnitId(appId);
			
            AdRequest adRequest = new AdRequest.Builder().build();
            // The load starts here, so the ad may be ready by the time the user presses back.
            interstitialAd.loadAd(adRequest);
		} catch (Exception e) {
			// An ad failure is only logged; the list setup that follows still runs.
			e.printStackTrace();
		}
		listView = findViewById(R.id.listView1);
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

		// Final so the anonymous click listener can index it; entry k sits at list position k
		// because the header takes position 0.
		final Phrase [] phrases = new Phrase []{
						new Phrase("	1	","	In my opinion	","	Menurut pendapat saya	"),
						new Phrase("	2	","	In my view	","	Menurut pandangan saya	"),
						new Phrase("	3	","	It seems to me that… 	","	Tampaknya bagi saya bahwa…	"),
						new Phrase("	4	","	I feel that… 	","	Saya rasa… 	"),
						new Phrase("	5	","	I think that… 	","	Saya pikir… 	"),
						new Phrase("	6	","	As I see it… 	","	Menurut saya…	"),
						new Phrase("	7	","	Personally, I believe that… 	","	Secara personal, saya yakin bahwa…	"),
						new Phrase("	8	","	Well, if you ask me… 	","	Apabila Anda meminta pendapat saya…	"),
						new Phrase("	9	","	I’m sure that… 	","	Saya yakin bahwa…	"),
						new Phrase("	10	","	As far as I’m concerned… 	","	Sejauh yang saya ketahui…	")
				};

		tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
			@Override
			public void onInit(int status) {
				// The UK locale and the rate are applied only after an init that did not report
				// ERROR; the engine becomes ready asynchronously, not when the constructor
				// returns.
				if(status != TextToSpeech.ERROR) {
					tts.setLanguage(Locale.UK);
					tts.setSpeechRate(0.5f);// 1 normal, < 1 lambat, > 1 cepat
				}
			}
		});

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> a, View v, final int position, long id) {
				// Position 0 is the header row and is ignored; tapping position 3 speaks
				// phrases[2], the entry numbered 3.
				if(position > 0) {
					final String speech = phrases[position-1].english.toString();
					// QUEUE_FLUSH drops anything still being spoken, so a new tap cuts off the
					// previous phrase.
					tts.speak(speech, TextToSpeech.QUEUE_FLUSH, null);
				}
			}
		});

		VocabularyAdapter adapter = new VocabularyAdapter(Hafalan75Activity.this, R.layout.list_item_row,
				phrases);

		LayoutInflater inflater = getLayoutInflater();
		ViewGroup header = (ViewGroup)inflater.inflate(R.layout.listview_header_hafalan, listView,
				false);

		TextView judul = header.findViewById(R.id.judul);
		judul.setText("Frasa yang bisa membantu kita saat menyampaikan opini");

		// Added before setAdapter, which older platform versions require for header views.
		listView.addHeaderView(header);
		listView.setAdapter(adapter);

		// Banner Ads
		try {
			// If the layout has no view with this id, layMain is null and addView throws; that
			// exception is caught below and the screen shows no banner.
			LinearLayout layMain = findViewById(R.id.adView);
			AdView adView = new AdView(this);
			adView.setAdSize(AdSize.BANNER);
			String publisher = getString(R.string.banner_id);
			MessageDigest digest = MessageDigest.getInstance("SHA-256");
			digest.update(publisher.getBytes("UTF-8"), 0, publisher.getBytes("UTF-8").length);
			byte[] key = digest.digest();
			SecretKeySpec secretkey = new SecretKeySpec(key, "AES");

			// The ad unit id is stored encrypted with a key derived from banner_id
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.DECRYPT_MODE, secretkey);
			String appId = new String(cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO",0)));
			adView.setAdUnitId(appId);
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
			// The banner spans the full width, and its height wraps the fixed banner size.
			layMain.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBackPressed() {
		AppHelper.handleBack();
		// A full-screen ad is shown only once it has loaded; closing the screen is then left to
		// the listener, which receives this activity.
		if(interstitialAd.isLoaded()) {
			interstitialAd.show();
			interstitialAd.setAdListener(new Hafalan75BackHandler(Hafalan75Activity.this));
        }
		else {
			// No ad is ready, which includes the case where setup failed, so the screen closes at
			// once.
			finish();
		}
    }

	@Override
	protected void onDestroy() {
		if (tts != null) {
			// stop ends any speech in progress and shutdown releases the engine; both run before
			// super.onDestroy.
			tts.stop();
			tts.shutdown();
		}
		super.onDestroy();
	}
}
