/*
 * Shows a headed list of 24 English ways of telling the time, each paired with its Indonesian
 * reading, and speaks the English text of a tapped row. onCreate follows the same order as the
 * other vocabulary screens: it builds an interstitial with an AES-decrypted unit id and loads it
 * at once, then sets up the phrase array, speech engine, click listener, header and adapter, and
 * finally a decrypted banner. A back press calls AppHelper.handleBack and finishes without
 * touching the interstitial. onDestroy stops and shuts down the speech engine.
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import androidx.appcompat.app.AppCompatActivity;

import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

import java.security.MessageDigest;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Kosakata34Activity extends AppCompatActivity {
	
	public TextToSpeech tts;	
	public ListView listView;

	/**
	 * Created in onCreate. It is loaded there but not read again anywhere in this class.
	 */
	public InterstitialAd adManager;
	
	@Override
	public void onBackPressed() {  
		AppHelper.handleBack();
		finish(); 
	}
	
	
	@Override
	public void onCreate(Bundle savedInstance) {		
		super.onCreate(savedInstance);
		setContentView(R.layout.activity_hafalan);
		
		// iklan pop-up
		
		adManager = new InterstitialAd(this);
		
		byte[] adId;
		SecretKeySpec sks;
		Cipher cipher;
		// Any exception skips both setAdUnitId() and the request. It is only printed, and the list setup
		// still runs.
		try{
			// the ad unit id is decrypted with a key derived from banner_id
			String Key = this.getString(R.string.banner_id);
			// SHA-256 of banner_id gives a 32-byte AES key for any string length.
			MessageDigest sha = MessageDigest.getInstance("SHA-256");
			byte[] key = Key.getBytes("UTF-8");
			sha.update (key, 0, key.length);
			byte[] keyAES = sha.digest();
			sks = new SecretKeySpec(keyAES, "AES");
			// With no mode or padding given, the provider's default AES transformation is used.
			cipher = Cipher.getInstance("AES");
			cipher.init( Cipher.DECRYPT_MODE, sks);
			adId = cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/", Base64.DEFAULT));
			// The string is built from the decrypted bytes in the platform default charset.
			adManager.setAdUnitId(new String(adId));					
			
			AdRequest adRequest2 = new AdRequest.Builder().build();			
			// The request is built inline here, unlike the shared request helper the other screens
			// use.
			adManager.loadAd(adRequest2);
		} catch(Exception ex){
			ex.printStackTrace();
		}
		
		listView = findViewById(R.id.listView1);
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		
		// Position p in the list maps to element p-1 because of the header row, so entry order
		// must match the row numbers. Several entries give the same time two ways, such as 5 and
		// 6, both 5.53.
		final Phrase[] vocabularies2 = new Phrase[] {	
				new Phrase("	1	","	AM / Ante Meridian	","	Pukul 12.00 malam – 12.00 siang	"), 
				new Phrase("	2	","	PM / Post Meridian	","	Pukul 12.00 siang – 12.00 malam	"), 
				new Phrase("	3	","	It’s ten o’clock	","	Pukul 10 tepat	"),  
				new Phrase("	4	","	It’s five o’clock	","	Pukul 5 tepat	"), 
				new Phrase("	5	","	It’s seven minutes to six	","	Pukul 5.53	"), 
				new Phrase("	6	","	It’s five fifty three	","	Pukul 5.53	"), 
				new Phrase("	7	","	It’s twelve minutes to twelve	","	Pukul 11.48	"), 
				new Phrase("	8	","	It’s eleven fourty eight	","	Pukul 11.48	"), 
				new Phrase("	9	","	It’s five past five	","	Pukul 5.05	"), 
				new Phrase("	10	","	It’s five five	","	Pukul 5.05	"), 
				new Phrase("	11	","	It’s twenty past ten	","	Pukul 10.20	"), 
				new Phrase("	12	","	It’s ten twenty	","	Pukul 10.20	"), 
				new Phrase("	13	","	It’s half past six	","	Pukul 6.30	"), 
				new Phrase("	14	","	It’s six thirty	","	Pukul 6.30	"), 
				new Phrase("	15	","	It’s half pas ten	","	Pukul 10.30	"), 
				new Phrase("	16	","	It’s ten thirty	","	Pukul 10.30	"), 
				new Phrase("	17	","	It’s a quarter to four	","	Pukul 3.45	"), 
				new Phrase("	18	","	It’s three fourty five	","	Pukul 3.45	"), 
				new Phrase("	19	","	It’s a quarter to ten	","	Pukul 9.45	"), 
				new Phrase("	20	","	It’s nine fourty five	","	Pukul 9.45	"), 
				new Phrase("	21	","	It’s a quarter pas five	","	Pukul 5.15	"), 
				new Phrase("	22	","	It’s five fifteen	","	Pukul 5.15	"), 
				new Phrase("	23	","	It’s a quarter past nine	","	Pukul 9.15	"), 
				new Phrase("	24	","	It’s nine fifteen	","	Pukul 9.15	")
			};

		
		//Define Text to Speech
	   	
		tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {			
						
			// Invoked asynchronously once the engine is ready. On ERROR the UK locale and
			// half-speed rate are left unset.
			public void onInit(int status) {
				if(status != TextToSpeech.ERROR){
					tts.setLanguage(Locale.UK);
					tts.setSpeechRate((float) 0.5);
				}
		}});	
		
		
		//Inisialisasi saat item list diklik		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent,
						View view, int position, long id) {					
					// Skips the header at position 0. For example, position 13 speaks
					// vocabularies2[12], "It’s half past six".
					if (position > 0) {
						String String = vocabularies2[position-1].english.toString();
						// QUEUE_FLUSH interrupts speech still in progress.
						tts.speak(String, TextToSpeech.QUEUE_FLUSH, null);
					}
				}		
		});		
		
		VocabularyAdapter vocAdapter = new VocabularyAdapter(this, R.layout.list_item_row, vocabularies2);		
		
		// Inflated without attaching, so the list can attach it as a header with the right layout
		// params.
		ViewGroup header = (ViewGroup)getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);
		((TextView)header.findViewById(R.id.judul)).setText(getString(R.string.kosakata_34));
		
		// The header is added before setAdapter, which older platform versions require.
		listView.addHeaderView(header);
		listView.setAdapter(vocAdapter);
				
		
		// Iklan banner
		try{
			LinearLayout banner = findViewById(R.id.adView);
			
			AdView adView = new AdView(this);
			adView.setAdSize(AdSize.BANNER);
			
			// Same key derivation as the interstitial, applied to the banner's own ciphertext.
			String Key = this.getString(R.string.banner_id);
			MessageDigest sha = MessageDigest.getInstance("SHA-256");
			byte[] key = Key.getBytes("UTF-8");
			sha.update (key, 0, key.length);
			byte[] keyAES = sha.digest();
			sks = new SecretKeySpec(keyAES, "AES");
			cipher = Cipher.getInstance("AES");
			cipher.init( Cipher.DECRYPT_MODE, sks);
			adId = cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT));
			adView.setAdUnitId(new String(adId));					

			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
			
			// Reached only when decryption and setup succeed; any exception leaves the banner
			// container empty.
			banner.addView(adView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		 
	}
	
	@Override
	protected void onDestroy() {
		// Stops any speech and frees the engine; skipped if tts was never assigned.
		if (tts != null) {
			tts.stop();
			tts.shutdown();
		}
		super.onDestroy();
	}
}
