/*
 * Presents ten English phrases built on "save", each beside an Indonesian meaning, and speaks a
 * tapped phrase in UK English. onCreate first starts loading an interstitial ad, then fills the
 * list under a header, connects clicks to the speech engine, and adds a banner ad. onBackPressed
 * reads the interstitial that onCreate created to choose between showing it and finishing.
 * onDestroy stops and releases the speech engine.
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

import app.lesson.Hafalan85ExitAction;
import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

public class Hafalan85Activity extends AppCompatActivity {
	public TextToSpeech t1;
	public ListView listView;
	/**
	 * It exists from the start of onCreate onward, so isLoaded can be called in onBackPressed even
	 * when ad setup failed.
	 */
	public InterstitialAd interstitialAd;
	@Override
	protected void onDestroy(){
		// t1 stays null if onCreate did not get as far as creating it. stop halts speech before
		// shutdown frees the engine.
		if (t1 != null) {
			t1.stop();
			t1.shutdown();
		}
		super.onDestroy();
	}
	@Override
	public void onBackPressed(){
		AppHelper.handleBack();
		// Only a fully loaded interstitial is shown. Once it is shown, a Hafalan85ExitAction built
		// with this activity takes over as listener and this method does not call finish(). With
		// no loaded ad, the activity finishes right away.
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
			interstitialAd.setAdListener(new Hafalan85ExitAction(this));
		}else{
			finish();
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_hafalan);
		interstitialAd = new InterstitialAd(this);
		try{
			// the ad unit id is stored AES-encrypted, keyed by the SHA-256 hash of banner_id
			String	t = getString(R.string.banner_id);
			// A SHA-256 digest is 32 bytes, so the key is AES-256. Mode and padding come from the
			// provider default for "AES".
			Cipher	rijndaelCipher = Cipher.getInstance("AES");
			MessageDigest	digest = MessageDigest.getInstance("SHA-256");
			byte[]	hash = digest.digest(t.getBytes("UTF-8"));
			SecretKeySpec keySpec = new SecretKeySpec(hash, "AES");
			rijndaelCipher.init(Cipher.DECRYPT_MODE, keySpec);
			// Decrypts to the interstitial ad unit id. Any exception in this block leaves the ad
			// without a unit id and never requests it, so Back falls through to finish().
			t = new String(rijndaelCipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/",Base64.DEFAULT)));
			interstitialAd.setAdUnitId(t);
			
			AdRequest adRequest = new AdRequest.Builder().build();
			// The load completes asynchronously; isLoaded reflects whether it has finished.
			interstitialAd.loadAd(adRequest);
		}catch (Exception e) {
			e.printStackTrace();
		}
		this.listView = findViewById(R.id.listView1);
		this.listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		// Unlike the tab-wrapped entries in other lists, these labels carry only a trailing tab.
		// values[i] appears at list position i+1.
		final Phrase[] values = new Phrase[] {
				new Phrase("1.\t", "Save electricity\t","Hemat listrik\t"),
				new Phrase("2.\t", "Save energy\t","Hemat energi\t"),
				new Phrase("3.\t", "Save money\t","Hemat uang\t"),
				new Phrase("4.\t", "Save space\t","Hemat ruangan\t"),
				new Phrase("5.\t", "Save time\t","Hemat waktu\t"),
				new Phrase("6.\t", "Save someone\u2019s life\t","Menyelamatkan hidup seseorang\t"),
				new Phrase("7.\t", "Save one\u2019s strength\t","Menghemat kekuatan seseorang\t"),
				new Phrase("8.\t", "Save someone a seat\t","Menyediakan kursi bagi seseorang\t"),
				new Phrase("9.\t", "Save something to a disk\t","Menyimpan sesuatu kedalam disket\t"),
				new Phrase("10.\t", "Save yourself the trouble\t","Menyelamatkan diri dari anda dari masalah\t")};
		t1=new TextToSpeech(this.getApplicationContext(),new TextToSpeech.OnInitListener(){
			@Override
			public void onInit(int status) {
				// When the engine did not report TextToSpeech.ERROR (-1), it is set to UK English
				// at rate 0.5, half the default.
				if(status != -1){
					t1.setLanguage(Locale.UK);
					t1.setSpeechRate((float) 0.5);
				}
			}});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The header fills position 0 and is ignored. For example, tapping position 6
				// speaks values[5], "Save someone’s life" with a trailing tab.
				if(position>0){
					String selectedFromList =(values[(int)position-1].english.toString());
					t1.speak(selectedFromList, TextToSpeech.QUEUE_FLUSH, null);
				}
			}
		});
		VocabularyAdapter adapter = new VocabularyAdapter(this, R.layout.list_item_row, values);
		ViewGroup	header;
		LayoutInflater	layoutInflater	=	getLayoutInflater();
		// The header is inflated against the ListView for its layout parameters but left
		// unattached until addHeaderView.
		header		=	(ViewGroup)layoutInflater.inflate(R.layout.listview_header_hafalan, listView,false);
		((TextView)header.findViewById(R.id.judul)).setText("Frasa penting dengan kata Save");
		// The header becomes position 0, which is the offset the click handler removes.
		listView.addHeaderView(header);
		listView.setAdapter(adapter);
		try{
			LinearLayout layout = findViewById(R.id.adView);
			AdView bannerAdView =	new AdView(this);
			bannerAdView.setAdSize(AdSize.BANNER);
			String	t = getString(R.string.banner_id);
			Cipher rijndaelCipher = Cipher.getInstance("AES");
			MessageDigest digest = MessageDigest.getInstance("SHA-256");
			byte[]	hash = digest.digest(t.getBytes("UTF-8"));
			SecretKeySpec keySpec = new SecretKeySpec(hash, "AES");
			rijndaelCipher.init(Cipher.DECRYPT_MODE, keySpec);
			// This is a different ciphertext from the interstitial, giving the banner its own id.
			// On failure the catch skips addView, so the layout gets no banner.
			t = new String(rijndaelCipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO",Base64.DEFAULT)));
			bannerAdView.setAdUnitId(t);
			AdRequest bannerAdRequest = new AdRequest.Builder().build();
			bannerAdView.loadAd(bannerAdRequest);
			layout.addView(bannerAdView,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		}catch(Exception e){
			e.printStackTrace();
		}
		
	}
}
