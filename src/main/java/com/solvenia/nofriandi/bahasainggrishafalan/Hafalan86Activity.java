/*
 * Shows nine common English conversational phrases with Indonesian meanings and speaks a tapped
 * one in UK English through text-to-speech. onCreate builds the list under a header, connects
 * clicks to the speech engine, and adds a banner ad at the bottom. No interstitial is involved, so
 * Back closes the screen at once. onDestroy releases the speech engine.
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

import androidx.appcompat.app.AppCompatActivity;

import java.security.MessageDigest;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

public class Hafalan86Activity extends AppCompatActivity {
	/**
	 * Created in onCreate and shut down in onDestroy; the click handler speaks through it.
	 */
	public TextToSpeech t1;
	public ListView listView;
	@Override
	public void onBackPressed(){
		AppHelper.handleBack();
		// Closes the screen immediately after AppHelper.handleBack; no ad is shown first.
		finish();
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_hafalan);
		this.listView = findViewById(R.id.listView1);
		this.listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		// Nine entries shifted by one row in the list because of the header: values[0] sits at
		// position 1.
		final Phrase[] values = new Phrase[] {
				new Phrase("1.\t", "Time after time\t","Berkali-kali\t"),
				new Phrase("2.\t", "Year after year\t","Dari tahun ke tahun\t"),
				new Phrase("3.\t", "Step by step\t","Selangkah demi selangkah\t"),
				new Phrase("4.\t", "Mind to mind\t","Sepemikiran\t"),
				new Phrase("5.\t", "Heart to heart\t","Percakapan intim\t"),
				new Phrase("6.\t", "By and by\t","Dalam waktunya\t"),
				new Phrase("7.\t", "Shoulder to shoulder\t","Bersama\t"),
				new Phrase("8.\t", "Hand over hand\t","Dengan tangan\t"),
				new Phrase("9.\t", "More and more\t","Lebih dan lebih\t")};
		t1=new TextToSpeech(this.getApplicationContext(),new TextToSpeech.OnInitListener(){
			@Override
			public void onInit(int status) {
				// Any status other than TextToSpeech.ERROR (-1) switches to UK English at half
				// speed (0.5 against a default of 1.0).
				if(status != -1){
					t1.setLanguage(Locale.UK);
					t1.setSpeechRate((float) 0.5);
				}
			}});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The header at position 0 is skipped. The last row, position 9, speaks values[8],
				// "More and more" with a trailing tab.
				if(position>0){
					String selectedFromList =(values[(int)position-1].english.toString());
					t1.speak(selectedFromList, TextToSpeech.QUEUE_FLUSH, null);
				}
			}
		});
		VocabularyAdapter adapter = new VocabularyAdapter(this, R.layout.list_item_row, values);
		ViewGroup	header;
		LayoutInflater	layoutInflater	=	getLayoutInflater();
		// The ListView is passed only for layout parameters; addHeaderView does the attaching.
		header		=	(ViewGroup)layoutInflater.inflate(R.layout.listview_header_hafalan, listView,false);
		((TextView)header.findViewById(R.id.judul)).setText("Frasa penting dalam percakapan sehari-hari");
		listView.addHeaderView(header);
		listView.setAdapter(adapter);
		try{
			LinearLayout layout = findViewById(R.id.adView);
			AdView bannerAdView =	new AdView(this);
			bannerAdView.setAdSize(AdSize.BANNER);
			// the ad unit id is stored AES-encrypted, keyed by the SHA-256 hash of banner_id
			String	t = getString(R.string.banner_id);
			Cipher rijndaelCipher = Cipher.getInstance("AES");
			MessageDigest digest = MessageDigest.getInstance("SHA-256");
			byte[]	hash = digest.digest(t.getBytes("UTF-8"));
			SecretKeySpec keySpec = new SecretKeySpec(hash, "AES");
			rijndaelCipher.init(Cipher.DECRYPT_MODE, keySpec);
			// The decrypted value is the banner's ad unit id. If this throws, the banner is never
			// added to the layout.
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
		// Guards against t1 never having been created. stop cuts off speech before shutdown frees
		// the engine.
		if (t1 != null) {
			t1.stop();
			t1.shutdown();
		}
		super.onDestroy();
	}
}
