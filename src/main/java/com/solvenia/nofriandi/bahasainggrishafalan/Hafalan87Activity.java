/*
 * Lists twelve English phrases beginning with "At" alongside Indonesian meanings and speaks a
 * tapped phrase in UK English. The entries are assembled from two parallel string arrays rather
 * than written out one by one. onCreate starts loading an interstitial, builds the list under a
 * header, connects clicks to the speech engine, and adds a banner. onBackPressed shows the
 * interstitial when it is ready, and onDestroy releases the speech engine.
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

import app.lesson.Hafalan87ExitAction;
import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

public class Hafalan87Activity extends AppCompatActivity {
	public TextToSpeech t1;
	public ListView listView;
	/**
	 * Assigned before any ad setup can fail, so onBackPressed can always query it.
	 */
	public InterstitialAd interstitialAd;
	@Override
	public void onBackPressed(){
		AppHelper.handleBack();
		// When an interstitial has loaded, it is shown and a Hafalan87ExitAction holding this
		// activity is set as its listener, without calling finish() here. Otherwise finish() runs
		// immediately after AppHelper.handleBack.
		if (interstitialAd.isLoaded()) {
			interstitialAd.show();
			interstitialAd.setAdListener(new Hafalan87ExitAction(this));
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
			// The 32-byte SHA-256 digest yields an AES-256 key, with mode and padding left to the
			// provider default.
			Cipher	rijndaelCipher = Cipher.getInstance("AES");
			MessageDigest	digest = MessageDigest.getInstance("SHA-256");
			byte[]	hash = digest.digest(t.getBytes("UTF-8"));
			SecretKeySpec keySpec = new SecretKeySpec(hash, "AES");
			rijndaelCipher.init(Cipher.DECRYPT_MODE, keySpec);
			// Decrypts the interstitial ad unit id. If any step throws, no unit id is set and no
			// ad is requested, so Back always just finishes.
			t = new String(rijndaelCipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/",Base64.DEFAULT)));
			interstitialAd.setAdUnitId(t);
			
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitialAd.loadAd(adRequest);
		}catch (Exception e) {
			e.printStackTrace();
		}
		this.listView = findViewById(R.id.listView1);
		this.listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		String	arrW[]	=	//	Word/Phrase
		{"At worst", "At disadvantage",	"At times", "At heart", "At all cost", "At ease",
				"At rest", "At risk", "At first sight", "At the end of", "At least", "At a profit"};
		String	arrM[]	=	//	Translation
		{"Yang terburuk", "Kerugian", "Kadang", "Hati", "Dengan berbagai resiko", "Tenang",
				"Istirahat", "Beresiko", "Pada pandangan pertama", "Di akhir", "Setidaknya", "Keuntungan"};
		// Sized by arrW, so arrM must have at least as many entries or the loop throws
		// ArrayIndexOutOfBoundsException. Any extra translations would be ignored. Both arrays
		// currently hold twelve.
		final Phrase[] values =	new Phrase[arrW.length];
		for (int i=0;i<arrW.length;i++){
			// Numbering starts at 1 and each part gets a trailing tab. For i = 0 this builds
			// "1.\t", "At worst\t" and "Yang terburuk\t".
			values[i]=new Phrase(String.valueOf(i+1)+".\t",arrW[i]+"\t",arrM[i]+"\t");
		}
		t1=new TextToSpeech(this.getApplicationContext(),new TextToSpeech.OnInitListener(){
			@Override
			public void onInit(int status) {
				// A status of -1 (TextToSpeech.ERROR) leaves the engine unconfigured. Otherwise it
				// uses UK English at rate 0.5.
				if(status != -1){
					t1.setLanguage(Locale.UK);
					t1.setSpeechRate((float) 0.5);
				}
			}});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Position 0 is the header, so a data row at position p speaks values[p-1]. For
				// example, position 11 speaks "At least" with a trailing tab.
				if(position>0){
					String selectedFromList =(values[(int)position-1].english.toString());
					t1.speak(selectedFromList, TextToSpeech.QUEUE_FLUSH, null);
				}
			}
		});
		VocabularyAdapter adapter = new VocabularyAdapter(this, R.layout.list_item_row, values);
		ViewGroup	header;
		LayoutInflater	layoutInflater	=	getLayoutInflater();
		// attachToRoot false keeps the header detached until addHeaderView places it at position
		// 0.
		header		=	(ViewGroup)layoutInflater.inflate(R.layout.listview_header_hafalan, listView,false);
		((TextView)header.findViewById(R.id.judul)).setText("Frasa penting dengan kata At");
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
			// This ciphertext differs from the interstitial's, so the banner has its own unit id.
			// If decryption fails, the banner is never added.
			t = new String(rijndaelCipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO",Base64.DEFAULT)));
			bannerAdView.setAdUnitId(t);
			AdRequest bannerAdRequest = new AdRequest.Builder().build();
			bannerAdView.loadAd(bannerAdRequest);
			layout.addView(bannerAdView,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		// t1 can be null if onCreate ended before creating it. stop precedes shutdown so any
		// speech is halted first.
		if (t1 != null) {
			t1.stop();
			t1.shutdown();
		}
		super.onDestroy();
	}
}
