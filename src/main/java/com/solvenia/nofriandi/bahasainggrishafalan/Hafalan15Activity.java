/*
 * Lists nineteen phrase entries under a header titled "Hafalan 15" and speaks an entry's english
 * text when its row is tapped. It carries two ads: a banner in the layout and an interstitial
 * offered when leaving. onCreate starts loading the interstitial first, then builds the list, the
 * speech engine and the banner. onBackPressed later checks whether that interstitial has finished
 * loading. Both ad unit ids come from the banner_id string resource through the same key steps,
 * each from its own stored bytes.
 */
package com.solvenia.nofriandi.bahasainggrishafalan;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.TextToSpeech.OnInitListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import androidx.appcompat.app.AppCompatActivity;

import java.security.MessageDigest;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.lesson.VocabularyAdapter;
import app.lesson.Phrase;
import app.lesson.Hafalan15FinishHandler;

public class Hafalan15Activity extends AppCompatActivity {

	public ListView listView;
	/**
	 * Assigned before the try block in onCreate, so it is non-null by the time back is pressed,
	 * even when ad setup threw.
	 */
	public InterstitialAd interstitialAd;
	public TextToSpeech tts;
	@Override
	public void onBackPressed() {
		AppHelper.handleBack();
		// isLoaded is false while the request is still pending, after it failed, or when setup
		// threw; in each of these cases the screen closes at once.
		if (this.interstitialAd.isLoaded()) {
			interstitialAd.show();
			// In the loaded branch this method does not call finish. What happens after the ad is
			// left to the listener, which is handed this activity.
			interstitialAd.setAdListener(new Hafalan15FinishHandler(this));
		}else{
			finish();
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hafalan);
		// Constructed outside the try so that onBackPressed can always query it.
		this.interstitialAd=new InterstitialAd(this);
		// A failure here is printed and leaves the interstitial without a loaded ad, so back just
		// finishes. The list below is still built either way.
		try{
			// the ad unit id is stored encrypted; the key is the SHA-256 of the banner_id resource
			String BANNER_ID=new String(getString(R.string.banner_id));
			// The key is the 32-byte SHA-256 of banner_id, the same derivation the banner uses.
			// Only the ciphertext differs, so both ids depend on that one resource.
			MessageDigest digest = java.security.MessageDigest.getInstance("SHA-256");
				digest.update(BANNER_ID.getBytes("UTF-8"));
				byte[] key = digest.digest();
				SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
				Cipher cipher = Cipher.getInstance("AES");
				cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
				byte[] encrypted = android.util.Base64.decode("SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/", 0);
				byte[] decrypted = cipher.doFinal(encrypted);
				BANNER_ID=new String(decrypted);
				this.interstitialAd.setAdUnitId(BANNER_ID);
			AdRequest.Builder b2 = new AdRequest.Builder();
			// Loading is asynchronous. The ad is shown only if it completes before the user
			// presses back.
			interstitialAd.loadAd(b2.build());
		}catch(Exception e){
			e.printStackTrace();
		}
		listView = findViewById(R.id.listView1);
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		
	// Final for capture by the click listener. Row n after the header is element n-1, so with
	// nineteen entries the last row, at position 19, reads phrases[18].
	final	Phrase[] phrases = {
				new Phrase("1.\t","\tLeave us alone!\t","\tTinggalkan kami sendiri!\t"),
				new Phrase("2.\t","\tThat's all you got?\t","\tHanya itu yang kamu punya?\t"),
				new Phrase("3.\t","\tYou were incredible!\t","\tKamu luar biasa!\t"),
				new Phrase("4.\t","\tAre you OK?\t","\tApa kau baik-baik saja?\t"),
				new Phrase("5.\t","\tDon't give up.\t","\tJangan menyerah.\t"),
				new Phrase("6.\t","\tI don't think so.\t","\tSaya kira tidak.\t"),
				new Phrase("7.\t","\tJust a minute\t","\tTunggu sebentar!\t"),
				new Phrase("8.\t","\tthat was fate\t","\titu adalah takdir\t"),
				new Phrase("9.\t","\tAre you as hungry as I am?\t","\tApakah Anda sama laparnya dengan saya?\t"),
				new Phrase("10.\t","\tWhat do you mean?\t","\tMaksud kamu apa?\t"),
				new Phrase("11.\t","\tTurn around, let me see.\t","\tBerbaliklah, biarkan aku melihat.\t"),
				new Phrase("12.\t","\tI have told you.\t","\tAku sudah memberitahumu.\t"),
				new Phrase("13.\t","\tYou really don't get it?\t","\tAnda benar-benar tidak mengerti?\t"),
				new Phrase("15.\t","\tI'm so glad to see you\t","\tAku sangat senang melihatmu\t"),
				new Phrase("16.\t","\tThis is just what I needed\t","\tInilah yang saya butuhkan\t"),
				new Phrase("17.\t","\tAre you hurt?\t","\tApakah kamu terluka?\t"),
				new Phrase("18.\t","\tHe's coming back.\t","\tDia akan kembali.\t"),
				new Phrase("19.\t","\tKeep going!\t","\tTeruskan!\t"),
				new Phrase("20.\t","\tThat was close!\t","\tHampir saja!\t")


		
		};
		// Language and speech rate are set only after asynchronous startup succeeds. A rate of
		// 0.5f halves the normal speed.
		tts = new TextToSpeech(getApplicationContext(), new OnInitListener() {
			@Override
			public void onInit(int status) {
				if (status != TextToSpeech.ERROR) {
					tts.setLanguage(Locale.UK);
					tts.setSpeechRate(0.5f);
				}
			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// position 0 is the header view
				if (position > 0)
				{

					// Positions count the header as 0, so a tap at position 1 reads phrases[0].
					String message = phrases[position - 1].english.toString();
					// QUEUE_FLUSH interrupts any phrase still playing, so the latest tap wins.
					tts.speak(message, TextToSpeech.QUEUE_FLUSH, null);
				}

			}
		});
		VocabularyAdapter adapter = new VocabularyAdapter(this, R.layout.list_item_row, phrases);
		// attachToRoot false: the header takes ListView layout params but is attached only by
		// addHeaderView.
		ViewGroup header = (ViewGroup)getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);
		((TextView) header.findViewById(R.id.judul)).setText("Hafalan 15");
		// Added before setAdapter, as older platform versions require.
		listView.addHeaderView(header);
		listView.setAdapter(adapter);
		// Banner setup is independent of the interstitial. Its failure is only printed and removes
		// nothing else.
		try{
			LinearLayout adContainer = findViewById(R.id.adView);
			AdView adView = new AdView(this);
			adView.setAdSize(AdSize.BANNER);
			String BANNER_ID=new String(getString(R.string.banner_id));
			MessageDigest digest = java.security.MessageDigest.getInstance("SHA-256");
            digest.update(BANNER_ID.getBytes("UTF-8"));
            byte[] key = digest.digest();
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            // Same key as the interstitial but different stored bytes, which yield the banner's
            // own unit id.
            byte[] encrypted = android.util.Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", 0);
            byte[] decrypted = cipher.doFinal(encrypted);
            BANNER_ID=new String(decrypted);
			adView.setAdUnitId(BANNER_ID);
			AdRequest ar=new AdRequest.Builder().build();
			adView.loadAd(ar);
			LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			adContainer.addView(adView, params1);
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		if (tts != null) {
			// stop ends any utterance in progress before shutdown releases the engine.
			tts.stop();
			tts.shutdown();
		}
		super.onDestroy();
	}


}
