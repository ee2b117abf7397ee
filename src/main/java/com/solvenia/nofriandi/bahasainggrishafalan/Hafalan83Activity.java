/*
 * Shows fourteen English alternatives for choosing and finding, each beside an Indonesian note,
 * and reads a tapped entry aloud with a UK-English text-to-speech engine. onCreate sets things up
 * in order: it starts loading an interstitial ad, builds the list under a title header, connects
 * the click handler to the speech engine, and then adds a banner ad. onBackPressed later checks
 * the interstitial field to decide how leaving happens. onDestroy releases the speech engine that
 * onCreate created.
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

import app.lesson.Hafalan83ExitHandler;
import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

public class Hafalan83Activity extends AppCompatActivity {
	/**
	 * The speech engine is created in onCreate. The click handler speaks through it, and onDestroy
	 * stops and releases it.
	 */
	public TextToSpeech t1;
	public ListView listView;
	/**
	 * It is assigned before the decrypt block, so it is non-null whenever Back is pressed, even if
	 * setting the ad unit id failed. In that case isLoaded simply returns false.
	 */
	public InterstitialAd interstitialAd;
	@Override
	public void onBackPressed(){
		// AppHelper.handleBack always runs first. finish() runs only when no interstitial has
		// loaded. Otherwise the ad is shown and a Hafalan83ExitHandler holding this activity
		// becomes its listener, and this method does not finish the activity itself.
		AppHelper.handleBack();
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
			interstitialAd.setAdListener(new Hafalan83ExitHandler(this));
		}else{
			finish();
		}
	}
	@Override
	protected void onDestroy(){
		// The null check covers a destroy where onCreate never reached the assignment of t1. stop
		// ends any phrase in progress before shutdown releases the engine.
		if (t1 != null) {
			t1.stop();
			t1.shutdown();
		}
		super.onDestroy();
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_hafalan);
		interstitialAd = new InterstitialAd(this);
		try{
			// the ad unit id is stored AES-encrypted, keyed by the SHA-256 hash of banner_id
			String	t = getString(R.string.banner_id);
			// The 32-byte SHA-256 digest gives an AES-256 key. The plain "AES" name leaves the
			// mode and padding to the provider default.
			Cipher	rijndaelCipher = Cipher.getInstance("AES");
			MessageDigest	digest = MessageDigest.getInstance("SHA-256");
			byte[]	hash = digest.digest(t.getBytes("UTF-8"));
			SecretKeySpec keySpec = new SecretKeySpec(hash, "AES");
			rijndaelCipher.init(Cipher.DECRYPT_MODE, keySpec);
			// The Base64 text is decoded and decrypted, and the result becomes the interstitial's
			// ad unit id. If anything in this block throws, setAdUnitId and loadAd are skipped, so
			// no interstitial loads and Back just finishes.
			t = new String(rijndaelCipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/",Base64.DEFAULT)));
			interstitialAd.setAdUnitId(t);
			
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitialAd.loadAd(adRequest);
		}catch (Exception e) {
			e.printStackTrace();
		}
		this.listView = findViewById(R.id.listView1);
		this.listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		// values[0] appears at list position 1 because the header occupies position 0. The english
		// field of each entry is the text that gets spoken.
		final Phrase[] values = new Phrase[] {
				new Phrase("\t1\t", "\tSelect (an option)\t","\tdigunakan untuk sebuah pilihan\t"),
				new Phrase("\t2\t", "\tPick (a winning horse)\t","\tuntuk sesuatu yang dijagokan\t"),
				new Phrase("\t3\t", "\tElect (a president)\t","\tuntuk memilih pemimpin\t"),
				new Phrase("\t4\t", "\tName (your favourite)\t","\tuntuk benda favorit\t"),
				new Phrase("\t5\t", "\tTake (the one you want)\t","\tapa yang Anda inginkan\t"),
				new Phrase("\t6\t", "\tMake a choice \t","\tuntuk buat pilihan\t"),
				new Phrase("\t7\t", "\tOpt for (the best one)\t","\tuntuk memilih yang terbaik\t"),
				new Phrase("\t8\t", "\tDetect (a liar)\t","\tseorang pembohong/sesuatu yang mencurigakan\t"),
				new Phrase("\t9\t", "\tDiscover (treasure)\t","\tharta karun/sesuatu yang belum pernah ditemui\t"),
				new Phrase("\t10\t", "\tLocate (the burglar) \t","\tperampokan/sesuatu hal yang negatif\t"),
				new Phrase("\t11\t", "\tSpot (a rare bird) \t","\tburung yang langka/sesuatu yang menarik\t"),
				new Phrase("\t12\t", "\tUnearth (secrets) \t","\trahasia\t"),
				new Phrase("\t13\t", "\tNotice (a mistake) \t","\tkesalahan/sesuatu yang janggal\t"),
				new Phrase("\t14\t", "\tPinpoint (her location) \t","\tlokasi dia/tempat\t")};
		t1=new TextToSpeech(this.getApplicationContext(),new TextToSpeech.OnInitListener(){
			@Override
			public void onInit(int status) {
				// -1 is TextToSpeech.ERROR. For any other status the engine switches to UK English
				// at a rate of 0.5, half the normal 1.0.
				if(status != -1){
					t1.setLanguage(Locale.UK);
					t1.setSpeechRate((float) 0.5);
				}
			}});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Position 0 is the header, so it is ignored and data rows shift down by one. For
				// example, tapping position 3 speaks values[2], "Elect (a president)" with its
				// surrounding tabs. QUEUE_FLUSH cuts off any phrase that is still playing.
				if(position>0){
					String selectedFromList =(values[(int)position-1].english.toString());
					t1.speak(selectedFromList, TextToSpeech.QUEUE_FLUSH, null);
				}
			}
		});
		VocabularyAdapter adapter = new VocabularyAdapter(this, R.layout.list_item_row, values);
		ViewGroup	header;
		LayoutInflater	layoutInflater	=	getLayoutInflater();
		// The header is inflated with listView as its parent but attachToRoot set to false. This
		// gives it list layout parameters without attaching it; addHeaderView attaches it.
		header		=	(ViewGroup)layoutInflater.inflate(R.layout.listview_header_hafalan, listView,false);
		((TextView)header.findViewById(R.id.judul)).setText("Cara Lain Mengatakan \"Choose\" dan \"Find\" (menyuruh memilih dan menemukan)");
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
			// The key derivation is the same as for the interstitial, but the ciphertext differs,
			// so the banner has its own ad unit id. A failure here jumps past addView, so no
			// banner is added.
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
