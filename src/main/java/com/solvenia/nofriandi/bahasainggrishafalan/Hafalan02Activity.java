/*
 * Shows a fixed lesson of twenty English phrases in a list under a titled header, reads a tapped
 * phrase aloud with text-to-speech, and places a banner ad below. onCreate builds the phrase array
 * and starts the speech engine, whose asynchronous init callback sets a UK voice at half speed. It
 * then wires a click handler that maps list positions back to the array past the header row. The
 * speech field is shared by that callback, the click handler and onDestroy, which stops and
 * releases the engine. The banner's ad unit ID is AES-decrypted at runtime with a key hashed from
 * a string resource, and any failure there only skips the banner.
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

public class Hafalan02Activity extends AppCompatActivity {
	public ListView listView;
	/**
	 * Created in onCreate and read by its init callback, the click handler and onDestroy.
	 */
	public TextToSpeech speech;

	@Override
	public void onBackPressed() {
		// Runs before finish on every back press; this screen shows no interstitial on the way
		// out.
		AppHelper.handleBack();
		finish();
	}

	@Override
	protected void onDestroy() {
		// Guards the case where onCreate ended before the engine was created; stop cuts off any
		// phrase still playing, then shutdown frees the engine.
		if (speech != null) {
			speech.stop();
			speech.shutdown();
		}
		super.onDestroy();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hafalan);
		listView = findViewById(R.id.listView1);
		// Single choice keeps the last tapped row checked, marking which phrase was played.
		listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);
		
		// Row order here is the list order, and the click handler relies on it: list position n (n
		// at least 1) maps to phrases[n-1]. Declared final so the anonymous listener can capture
		// it.
		final Phrase[] phrases = new Phrase[]{
			new Phrase("1.\t","This is the limit!\t","Ini adalah batasnya!\t"),
			new Phrase("2.\t","Explain to me why.\t","Jelaskan pada saya kenapa.\t"),
			new Phrase("3.\t","In the nick of time\t","Hampir terlambat\t"),
			new Phrase("4.\t","No litter.\t","Dilarang buang sampah sembarangan.\t"),
			new Phrase("5.\t","Ask for it!\t","Tanyalah!\t"),
			new Phrase("6.\t","Go for it!\t","Lanjutkan!\t"),
			new Phrase("7.\t","Don\u2019t forget.\t","Jangan lupa.\t"),
			new Phrase("8.\t","How cute.\t","Lucunya.\t"),
			new Phrase("9.\t","None of your business!\t","Bukan urusan anda!\t"),
			new Phrase("10.\t","Don\u2019t peep!\t","Jangan mengintip!\t"),
			new Phrase("11.\t","Right on!","Luar Biasa!\t"),
			new Phrase("12.\t","I did it! (I made it!)\t","Saya berhasil melakukannya!\t"),
			new Phrase("13.\t","Got a minute?\t","Anda punya waktu sebentar?\t"),
			new Phrase("14.\t","About when?\t","Sekitar kapan?\t"),
			new Phrase("15.\t","I won\u2019t take but a minute.\t","Saya tidak akan lama hanya sebentar.\t"),
			new Phrase("16.\t","Speak up!\t","Bicaralah!\t"),
			new Phrase("17.\t","Never mind!\t","Tidak masalah!\t"),
			new Phrase("18.\t","So we\u2019ve met again?\t","Jadi kita bertemu lagi kah?\t"),
			new Phrase("19.\t","Come here.\t","Kemarilah\t"),
			new Phrase("20.\t","Come over.\t","Datanglah\t")
		};
		speech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
			public void onInit(int status) {
				// Init runs asynchronously; only a non-error status applies the locale and rate,
				// otherwise engine defaults stay. A rate of 0.5 is half the normal speaking speed.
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
					// The header occupies position 0, so tapping the first phrase gives position 1
					// and index 0; without the position check a header tap would index -1 and
					// throw.
					Phrase phrase = phrases[position-1];
					String word = phrase.english.toString();
					// QUEUE_FLUSH drops whatever is being spoken, so a new tap interrupts the
					// previous phrase instead of queueing behind it.
					speech.speak(word, TextToSpeech.QUEUE_FLUSH, null);
				}
			}
		});

		final VocabularyAdapter adapter = new VocabularyAdapter(this, R.layout.list_item_row, phrases);

		// Inflating with the ListView as parent but attachToRoot false gives the header the list's
		// layout parameters without making it a child; addHeaderView does the attaching.
		ViewGroup header = (ViewGroup) getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);
		TextView title = header.findViewById(R.id.judul);
		title.setText("Hafalan 2");
		// The header is added before setAdapter, which older platform versions require for header
		// views.
		listView.addHeaderView(header);
		listView.setAdapter(adapter);

		// Everything in this block is optional: any exception, from a missing algorithm to a wrong
		// key, lands in the catch and the screen runs without a banner.
		try {
			LinearLayout layout = findViewById(R.id.adView);
			AdView bannerAdView = new AdView(this);
			bannerAdView.setAdSize(AdSize.BANNER);

			String key = getString(R.string.banner_id);
			// The key is the SHA-256 digest of the banner_id string, 32 bytes, which makes an
			// AES-256 key; changing that resource changes the key and doFinal then fails.
			MessageDigest sha = MessageDigest.getInstance("SHA-256");
			byte[] keyBytes = key.getBytes("UTF-8");
			sha.update(keyBytes, 0, keyBytes.length);
			byte[] keys = sha.digest();
			SecretKeySpec skeys = new SecretKeySpec(keys, "AES");
			// Plain "AES" lets the provider choose its default mode and padding, so decryption
			// succeeds only if the constant matches that default.
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.DECRYPT_MODE, skeys);

			byte[] decodeText = Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT);
			// new String without a charset uses the platform default to turn the decrypted bytes
			// into the ad unit ID.
			String adUnitId = new String(cipher.doFinal(decodeText));

			bannerAdView.setAdUnitId(adUnitId);

			//Create a load request.
			AdRequest loadAdRequest = new AdRequest.Builder().build();

			//Load an ad.
			bannerAdView.loadAd(loadAdRequest);

			//Add view to layout
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// The banner spans the full width of the adView container and takes only its own
			// height.
			layout.addView(bannerAdView, layoutParams);
		}
		catch (Exception e){
			// Failure is only logged; the phrase list above is already set up and keeps working.
			e.printStackTrace();
		}
	}
}
