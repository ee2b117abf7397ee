/*
 * Shows twenty English phrases for disagreeing with an argument, each with its Indonesian
 * translation, under a title header, and reads a tapped phrase aloud in UK English at a slower
 * rate. onCreate runs in this order: it starts loading a full-screen ad, fills the list, prepares
 * text-to-speech, then adds a banner ad. Each ad block catches and logs its own errors, so the
 * list appears even if both ads fail. When back is pressed, a loaded full-screen ad is shown and
 * its listener is given this activity; otherwise the screen closes. onDestroy releases the speech
 * engine.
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

import app.lesson.Hafalan77Callback;
import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

public class Hafalan77Activity extends AppCompatActivity {
	/**
	 * Created before the try block in onCreate, so the field is set even when the unit id cannot
	 * be decrypted; isLoaded then stays false.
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
			// The 32-byte SHA-256 digest of banner_id serves as a 256-bit AES key, so this
			// decryption works only with the matching banner_id string.
			MessageDigest digest = MessageDigest.getInstance("SHA-256");
			digest.update(publisher.getBytes("UTF-8"), 0, publisher.getBytes("UTF-8").length);
			byte[] key = digest.digest();
			SecretKeySpec secretkey = new SecretKeySpec(key, "AES");

			// The ad unit id is stored encrypted with a key derived from banner_id
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.DECRYPT_MODE, secretkey);
			// doFinal throws on a wrong key or a damaged value; control then jumps to the catch
			// below, skipping setAdUnitId and loadAd.
			String appId = new String(cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/",0)));
			interstitialAd.setAdUnitId(appId);
			
            AdRequest adRequest = new AdRequest.Builder().build();
            // The load starts early, so the ad may be ready by the time back is pressed.
            interstitialAd.loadAd(adRequest);
		} catch (Exception e) {
			// The failure is logged and onCreate carries on with the list.
			e.printStackTrace();
		}
		listView = findViewById(R.id.listView1);
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

		// Twenty entries; final so the click listener can read them, with array index equal to
		// list position minus one because of the header.
		final Phrase [] phrases = new Phrase []{
						new Phrase("	1	","	I don’t agree with that.	","	Saya tidak setuju dengan itu	"),
						new Phrase("	2	","	I don’t agree with you about… 	","	Saya tidak setuju dengan Anda tentang…	"),
						new Phrase("	3	","	I’m of a different opinion. 	","	Saya punya pendapat yang berbeda	"),
						new Phrase("	4	","	I’m afraid I disagree with you. 	","	Saya takut saya tidak setuju dengan Anda	"),
						new Phrase("	5	","	I really can’t agree. 	","	Saya tidak bisa setuju	"),
						new Phrase("	6	","	I’m not convinced that… 	","	Saya tidak yakin bahwa…	"),
						new Phrase("	7	","	I don’t think so. 	","	Saya tidak berpikir demikian	"),
						new Phrase("	8	","	I don’t think that’s right. 	","	Saya kira itu tidak benar	"),
						new Phrase("	9	","	I have my problems with what you’re saying. 	","	Saya punya masalah dengan apa yang Anda ucapkan	"),
						new Phrase("	10	","	I’m not sure about that. 	","	Saya tidak yakin terhadap itu	"),
						new Phrase("	11	","	That isn’t point. 	","	Itu bukan poinnya	"),
						new Phrase("	12	","	I’m afraid you’re wrong. 	","	Saya takut Anda salah	"),
						new Phrase("	13	","	I wonder whether that is the case. 	","	Saya ingin tahu apakah itu masalahnya	"),
						new Phrase("	14	","	That’s highly unlikely. 	","	Itu tidak mungkin	"),
						new Phrase("	15	","	I guess you could be right, but… 	","	Saya rasa Anda bisa saja benar, tetapi…	"),
						new Phrase("	16	","	Yes, I agree up to that point. However… 	","	Ya, saya setuju sampai poin itu. Namun…	"),
						new Phrase("	17	","	Well, you have a point there, but… 	","	Anda benar, tetapi…	"),
						new Phrase("	18	","	There’s something there, I suppose. However… 	","	Anda benar, saya rasa. Akan tetapi…	"),
						new Phrase("	19	","	That’s worth thinking about, but… 	","	Itu pantas dipikirkan, tetapi…	"),
						new Phrase("	20	","	I agree with you that… On the other hand,… 	","	Saya setuju dengan Anda bahwa… Di sisi lain,…	")
				};

		tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
			@Override
			public void onInit(int status) {
				// Only a non-error init applies the UK locale and the slower rate; nothing is
				// configured when init reports ERROR.
				if(status != TextToSpeech.ERROR) {
					tts.setLanguage(Locale.UK);
					tts.setSpeechRate(0.5f);// 1 normal, < 1 lambat, > 1 cepat
				}
			}
		});

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> a, View v, final int position, long id) {
				// Position 0 is the header; tapping position 20 speaks phrases[19], the entry
				// numbered 20.
				if(position > 0) {
					final String speech = phrases[position-1].english.toString();
					// QUEUE_FLUSH replaces any phrase still being spoken instead of queueing the
					// new one.
					tts.speak(speech, TextToSpeech.QUEUE_FLUSH, null);
				}
			}
		});

		VocabularyAdapter adapter = new VocabularyAdapter(Hafalan77Activity.this, R.layout.list_item_row,
				phrases);

		LayoutInflater inflater = getLayoutInflater();
		ViewGroup header = (ViewGroup)inflater.inflate(R.layout.listview_header_hafalan, listView,
				false);

		TextView judul = header.findViewById(R.id.judul);
		judul.setText("Frasa untuk menyampaikan ketidak setujuan terhadap suatu argumen");

		// The header is added before setAdapter, which older platform versions need.
		listView.addHeaderView(header);
		listView.setAdapter(adapter);

		// Banner Ads
		try {
			// A missing view with this id makes layMain null, so addView throws and the catch
			// leaves the screen without a banner.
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
			// A decryption failure skips the rest of this block, so the AdView is never added to
			// the layout.
			String appId = new String(cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO",0)));
			adView.setAdUnitId(appId);
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
			// The banner fills the width and wraps its height.
			layMain.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onBackPressed() {
		AppHelper.handleBack();
		// The ad is shown only when loaded; finishing is then not done here but left to the
		// listener built with this activity.
		if(interstitialAd.isLoaded()) {
			interstitialAd.show();
			interstitialAd.setAdListener(new Hafalan77Callback(Hafalan77Activity.this));
        }
		else {
			// Covers both a slow load and a failed setup: with no ad ready, back closes the screen
			// at once.
			finish();
		}
    }

	@Override
	protected void onDestroy() {
		if (tts != null) {
			// stop halts current speech and shutdown frees the engine, both before
			// super.onDestroy.
			tts.stop();
			tts.shutdown();
		}
		super.onDestroy();
	}
}
