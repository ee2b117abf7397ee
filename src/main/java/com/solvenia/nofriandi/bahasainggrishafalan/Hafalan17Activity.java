/*
 * Lists twenty phrase entries under a header titled "Hafalan 17", speaks the tapped entry's
 * english text, and shows a banner plus an interstitial on leaving. The interstitial is created
 * and starts loading at the top of onCreate, before the list, the speech engine and the banner.
 * onBackPressed reads its loaded state to decide between showing the ad and finishing at once.
 * Both ad unit ids are decrypted with a key derived from the banner_id string resource, and each
 * ad's failure is caught separately.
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
import app.lesson.Hafalan17Callback;

public class Hafalan17Activity extends AppCompatActivity {

	public ListView listView;
	/**
	 * Non-null after onCreate because it is assigned before the guarded block.
	 */
	public InterstitialAd interstitialAd;
	public TextToSpeech tts;
	@Override
	public void onBackPressed() {
		AppHelper.handleBack();
		// Covers a pending request, a failed load, and a setup that threw: in all three the
		// activity finishes right away.
		if (this.interstitialAd.isLoaded()) {
			interstitialAd.show();
			// The loaded branch does not finish here. The listener receives this activity and
			// governs what follows the ad.
			interstitialAd.setAdListener(new Hafalan17Callback(this));
		}else{
			finish();
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hafalan);

		// Kept outside the try so that onBackPressed never meets a null field.
		this.interstitialAd=new InterstitialAd(this);
		// If anything here throws, it is printed and the interstitial simply never loads. The list
		// is set up afterwards regardless.
		try{
			// the ad unit id is stored encrypted; the key is the SHA-256 of the banner_id resource
			String BANNER_ID=new String(getString(R.string.banner_id));
			// The same SHA-256 key derivation as the banner below; only the stored bytes differ,
			// giving the interstitial's own id.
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
			// The request completes in the background. Pressing back before it finishes falls
			// through to finish.
			interstitialAd.loadAd(b2.build());
		}catch(Exception e){
			e.printStackTrace();
		}
		listView = findViewById(R.id.listView1);
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		
	// Final so the click listener can capture it. Entries display in array order below the header,
	// so row n maps to element n-1.
	final	Phrase[] phrases = {
				new Phrase("1.\t","\tIt's too far\t","\tItu terlalu jauh\t"),
				new Phrase("2.\t","\tLet's go\t","\tAyo pergi\t"),
				new Phrase("3.\t","\tI've made a decision\t","\tSaya sudah membuat keputusan\t"),
				new Phrase("4.\t","\tJust feels right\t","\tRasanya benar\t"),
				new Phrase("5.\t","\tI don't know\t","\tSaya tidak tahu\t"),
				new Phrase("6. ","\tLet's do it\t","\tAyo lakukan\t"),
				new Phrase("7. ","\tI gotta go!!\t","\tAku harus pergi!!\t"),
				new Phrase("8.\t","\tI don't think so\t","\tSaya kira tidak\t"),
				new Phrase("9.\t","\tSomething bit me!!\t","\tSesuatu menggangguku !!\t"),
				new Phrase("10.\t","\tI don't blame it\t","\tSaya tidak menyalahkannya\t"),
				new Phrase("11.\t","\tHow about now?\t","\tBagaimana kalau sekarang?\t"),
				new Phrase("12.\t","\tIt's taking too long!!\t","\tTerlalu lama !!\t"),
				new Phrase("13.\t","\tDon't do that\t","\tJangan lakukan itu\t"),
				new Phrase("14.\t","\tNo, please!!\t","\tTidak, kumohon !!\t"),
				new Phrase("15.\t","\tYou look tense\t","\tKamu terlihat tegang\t"),
				new Phrase("16.\t","\tI'm not tense\t","\tSaya tidak tegang\t"),
				new Phrase("17.\t","\tI wasn't ready\t","\tSaya belum siap\t"),
				new Phrase("18.\t","\tHang on, I'm coming!!\t","\tTunggu, aku datang !!\t"),
				new Phrase("19.\t","\tGet it off!!\t","\tLepaskan!!\t"),
				new Phrase("20.\t","\tYou stay away from me.\t","\tAnda tinggal jauh dari saya.\t")


		
		};
		// Settings apply only after asynchronous init succeeds: Locale.UK at half the normal rate.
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

					// The header occupies position 0. Position 5, for example, reads phrases[4].
					String message = phrases[position - 1].english.toString();
					// QUEUE_FLUSH stops the current utterance so that each tap is heard at once.
					tts.speak(message, TextToSpeech.QUEUE_FLUSH, null);
				}

			}
		});
		VocabularyAdapter adapter = new VocabularyAdapter(this, R.layout.list_item_row, phrases);
		// attachToRoot false keeps the header detached until addHeaderView.
		ViewGroup header = (ViewGroup)getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);
		((TextView) header.findViewById(R.id.judul)).setText("Hafalan 17");
		// The header goes in before the adapter, as older platform versions require.
		listView.addHeaderView(header);
		listView.setAdapter(adapter);
		// Banner errors are printed and ignored independently of the interstitial.
		try{
			LinearLayout adContainer = findViewById(R.id.adView);
			AdView adView = new AdView(this);
			adView.setAdSize(AdSize.BANNER);
			String BANNER_ID=new String(getString(R.string.banner_id));
			MessageDigest digest = java.security.MessageDigest.getInstance("SHA-256");
            digest.update(BANNER_ID.getBytes("UTF-8"));
            // 32 bytes, so AES-256; the key is tied to the exact banner_id text.
            byte[] key = digest.digest();
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            // These are the banner's stored bytes, different from the interstitial's.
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
			// Halts any ongoing speech before shutdown releases the engine.
			tts.stop();
			tts.shutdown();
		}
		super.onDestroy();
	}
}
