/*
 * Shows eight numbered English words of certainty with Indonesian meanings under a titled header,
 * speaks the English text of a tapped row through TextToSpeech, and sets up a banner and an
 * interstitial ad in onCreate. Each ad block sits in a try that only prints failures, so the list
 * appears even if decryption or loading throws. Back calls AppHelper.handleBack and then finishes;
 * onDestroy shuts the speech engine down.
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

import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

import java.security.MessageDigest;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Kosakata46Activity extends AppCompatActivity{
	public ListView listView;
	public TextToSpeech tts;
	public InterstitialAd adManager;
	
	@Override
	public void onBackPressed() {
		AppHelper.handleBack();
		finish();
	}
	
	@Override
	protected void onDestroy() {
		// tts is null only if onCreate threw before the engine was built; shutdown releases the
		// engine.
		if(tts!=null){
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
			// The 32-byte SHA-256 digest of banner_id serves directly as an AES-256 key.
			byte[] keyBytes = digest.digest();
			SecretKeySpec key=new SecretKeySpec(keyBytes, "AES");
			
			Cipher cipher=Cipher.getInstance("AES");
			cipher.init(Cipher.DECRYPT_MODE, key);
			byte[] interad=cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/", Base64.DEFAULT));
			adManager.setAdUnitId(new String(interad));
			
			AdRequest adRequest = new AdRequest.Builder().build();
			// Sent only when decryption and setAdUnitId succeeded; otherwise the catch skips it.
			adManager.loadAd(adRequest);			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		listView=findViewById(R.id.listView1);
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		
		// Eight entries of number, English term and Indonesian meaning, each padded with tabs;
		// index i appears at list position i + 1.
		final Phrase[] phrases=new Phrase[]{
				new Phrase("	1	",	"	certainly 	",	"	pasti	"),
				new Phrase("	2	",	"	definitely	",	"	pastinya	"),
				new Phrase("	3	",	"	probably	",	"	mungkin	"),
				new Phrase("	4	",	"	undoubtedly	",	"	niscaya	"),
				new Phrase("	5	",	"	surely	",	"	pasti	"),
				new Phrase("	6	",	"	clearly	",	"	jelas	"),
				new Phrase("	7	",	"	obviously	",	"	jelas	"),
				new Phrase("	8	",	"	may be	",	"	mungkin	")
		};
		
		tts=new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
			@Override
			public void onInit(int status) {
				if(status != TextToSpeech.ERROR){
					// British English at half the normal rate, applied only when init did not
					// report ERROR.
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
					// Position 1 reads phrases[0] ("certainly") and position 8 reads phrases[7]
					// ("may be"); the header tap speaks nothing.
					text=phrases[position-1].english.toString();
					// QUEUE_FLUSH replaces any word still playing.
					tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
				}				
			}
		});
				
		VocabularyAdapter adapter=new VocabularyAdapter(this, R.layout.list_item_row, phrases);
		
		ViewGroup header=(ViewGroup)getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);
		TextView judul=header.findViewById(R.id.judul);
		judul.setText(getString(R.string.kosakata_46));
		
		// Added before setAdapter so the header is position 0, the row the click handler skips.
		listView.addHeaderView(header);		
		listView.setAdapter(adapter);
		
		try {
			// Banner container from the layout; it stays empty if any step below throws.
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
			// Same derived key, different ciphertext from the interstitial, so the banner gets its
			// own unit id.
			byte[] badad=cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT));
			adView.setAdUnitId(new String(badad));				
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
			
			// Added last, after the request is sent, full width and content height.
			layout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
