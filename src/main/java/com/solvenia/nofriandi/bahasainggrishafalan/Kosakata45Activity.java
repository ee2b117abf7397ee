/*
 * Shows seventeen numbered English frequency words with Indonesian meanings under a titled header,
 * speaks the English text of a tapped row through TextToSpeech, and carries a banner and an
 * interstitial ad. onCreate sets the interstitial's unit id and requests an ad via loadAd, which
 * onBackPressed calls again when no ad is ready. Back shows a loaded interstitial and hands its
 * events to Kosakata45ExitAction; otherwise it finishes at once. onDestroy stops and releases the
 * engine that the click handler speaks through.
 */
package com.solvenia.nofriandi.bahasainggrishafalan;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import app.lesson.AdRequestFactory;
import app.lesson.Kosakata45ExitAction;
import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

import java.security.MessageDigest;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Kosakata45Activity extends AppCompatActivity{
	public ListView listView;
	public TextToSpeech tts;
	public InterstitialAd adManager;
	
	@Override
	public void onBackPressed() {
		AppHelper.handleBack();
		// isLoaded stays false until a request completes, so an early back press takes the else
		// branch.
		if(adManager.isLoaded()){
			adManager.show();
			// This branch does not call finish, so the screen stays open behind the ad while the
			// listener gets its events.
			adManager.setAdListener(new Kosakata45ExitAction(this));
		}else{
			// Another request is made only when an ad unit id is reported; finish runs either way.
			if (adManager.getAdUnitId() != null) {
				loadAd();
			}
			finish();
		}
	}
	
	@Override
	protected void onDestroy() {
		if(tts!=null){
			tts.stop();
			tts.shutdown();
		}
		super.onDestroy();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hafalan);	
		adManager = new InterstitialAd(this);
		
		try {
			// The ad unit id is decrypted with an AES key derived from the SHA-256 hash of the banner id
			String bannerID=getString(R.string.banner_id);
			MessageDigest digest = MessageDigest.getInstance("SHA-256");
			byte[] text = bannerID.getBytes("UTF-8");
			digest.update(text, 0, text.length);
			byte[] keyBytes = digest.digest();
			SecretKeySpec key=new SecretKeySpec(keyBytes, "AES");
			
			Cipher cipher=Cipher.getInstance("AES");
			cipher.init(Cipher.DECRYPT_MODE, key);
			byte[] interad=cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/", Base64.DEFAULT));
			// loadAd follows setAdUnitId inside the try, so a decryption failure means no request
			// from onCreate.
			adManager.setAdUnitId(new String(interad));
			
			loadAd();			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		listView=findViewById(R.id.listView1);
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		
		final Phrase[] phrases=new Phrase[]{
				new Phrase("	1	",	"	always	",	"	selalu	"),
				new Phrase("	2	",	"	usually	",	"	biasanya	"),
				new Phrase("	3	",	"	sometimes	",	"	kadang-kadang	"),
				new Phrase("	4	",	"	often	",	"	sering	"),
				new Phrase("	5	",	"	seldom	",	"	jarang	"),
				new Phrase("	6	",	"	rarely	",	"	jarang	"),
				new Phrase("	7	",	"	ever	",	"	pernah	"),
				new Phrase("	8	",	"	never	",	"	tidak pernah	"),
				new Phrase("	9	",	"	hardly ever	",	"	hampir tak pernah	"),
				new Phrase("	10	",	"	frequently	",	"	seringkali	"),
				new Phrase("	11	",	"	generally	",	"	umumnya	"),
				new Phrase("	12	",	"	continually	",	"	terus menerus	"),
				new Phrase("	13	",	"	occasionally	",	"	adakalanya	"),
				new Phrase("	14	",	"	scarely	",	"	hampir tidak	"),
				new Phrase("	15	",	"	repeatedly	",	"	berulang-ulang	"),
				new Phrase("	16	",	"	regularly	",	"	secara teratur	"),
				new Phrase("	17	",	"	periodically	",	"	pada waktu tertentu 	")				
		};
		
		// Built on the application context so the engine holds no reference to this activity.
		tts=new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
			@Override
			public void onInit(int status) {
				// Any status but ERROR selects British English at half speed.
				if(status != TextToSpeech.ERROR){
					tts.setLanguage(Locale.UK);
					tts.setSpeechRate(0.5f);
				}
			}
		});
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				String text="";
				
				// Position 0 is the list header
				if(position>0){
					// Position 1 reads phrases[0] ("always") and position 17 reads phrases[16]
					// ("periodically"); the header at 0 speaks nothing.
					text=phrases[position-1].english.toString();
					// QUEUE_FLUSH cuts off the previous word when rows are tapped quickly.
					tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
				}				
			}
		});
				
		VocabularyAdapter adapter=new VocabularyAdapter(this, R.layout.list_item_row, phrases);
		
		ViewGroup header=(ViewGroup)getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);
		TextView judul=header.findViewById(R.id.judul);
		judul.setText(getString(R.string.kosakata_45));
		
		// Added before setAdapter so it takes position 0, matching the position-1 offset above.
		listView.addHeaderView(header);		
		listView.setAdapter(adapter);
		
		try {
			LinearLayout layout=findViewById(R.id.adView);
			AdView adView=new AdView(this);
			adView.setAdSize(AdSize.BANNER);
			String bannerID=getString(R.string.banner_id);
			MessageDigest digest = MessageDigest.getInstance("SHA-256");
			byte[] text = bannerID.getBytes("UTF-8");
			digest.update(text, 0, text.length);
			byte[] keyBytes = digest.digest();
			SecretKeySpec key=new SecretKeySpec(keyBytes, "AES");
			
			Cipher cipher=Cipher.getInstance("AES");
			cipher.init(Cipher.DECRYPT_MODE, key);
			// Different ciphertext from the interstitial's, decrypted with the same derived key,
			// giving the banner its own unit id.
			byte[] badad=cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT));
			adView.setAdUnitId(new String(badad));			
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
			
			layout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Called from onCreate after the unit id is set and from onBackPressed when one is reported;
	 * each call sends a fresh request built by AdRequestFactory.
	 */
	public void loadAd(){
		AdRequest adRequest = AdRequestFactory.create();
		adManager.loadAd(adRequest);	
	}
}
