/*
 * Lists eight English ways of telling an employee they are being let go, each with an Indonesian
 * rendering, and speaks a tapped phrase in UK English through text-to-speech. onCreate fills the
 * list under a title header, connects the click handler to the speech engine, and places a banner
 * ad below it. There is no interstitial here, so Back always closes the screen directly. onDestroy
 * releases the engine.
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

public class Hafalan84Activity extends AppCompatActivity {
	/**
	 * Created in onCreate, used by the click handler and shut down in onDestroy.
	 */
	public TextToSpeech t1;
	public ListView listView;
	@Override
	public void onBackPressed(){
		AppHelper.handleBack();
		// finish() follows AppHelper.handleBack immediately, with no ad shown in between.
		finish();
	}
	@Override
	public void onDestroy(){
		// Releases the speech engine before the base class tears the activity down.
		t1.shutdown();
		super.onDestroy();
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_hafalan);
		this.listView = findViewById(R.id.listView1);
		this.listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		// Eight entries. values[i] appears at list position i+1 because the header is position 0.
		final Phrase[] values = new Phrase[] {
				new Phrase("\t1\t", "\tWe're letting you go\t","\tkami melepaskan anda\t"),
				new Phrase("\t2\t", "\tYou don't fit our culture\t","\tanda tidak cocok dengan budaya kami\t"),
				new Phrase("\t3\t", "\tWe're downsizing\t","\tkami sedang mengurangi jumlah pekerja\t"),
				new Phrase("\t4\t", "\tWe feel this job isn't right for you\t","\tkami rasa pekerjaan ini tidak cocok dengan anda\t"),
				new Phrase("\t5\t", "\tYou're just not catching on\t","\tanda tidak sesuai\t"),
				new Phrase("\t6\t", "\tWe feel you'd be happier some place else\t","\tkami rasa anda akan lebih bahagia di tempat lain\t"),
				new Phrase("\t7\t", "\tWe're going to end our relationship at this time\t","\tkita akan mengakhiri hubungan kita saat ini\t"),
				new Phrase("\t8\t", "\tWe're going to allow you to pursue other career opportunities\t","\tkami memberikan waktu bagi anda untuk mengejar kesempatan lain\t")};
		t1=new TextToSpeech(this.getApplicationContext(),new TextToSpeech.OnInitListener(){
			@Override
			public void onInit(int status) {
				// Any status except -1 (TextToSpeech.ERROR) sets UK English at half the normal
				// speech rate.
				if(status != -1){
					t1.setLanguage(Locale.UK);
					t1.setSpeechRate((float) 0.5);
				}
			}});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Positions start at 1 for data, so the last row, position 8, speaks
				// values[7].english. QUEUE_FLUSH replaces any phrase still being spoken.
				if(position>0){
					String selectedFromList =(values[(int)position-1].english.toString());
					t1.speak(selectedFromList, TextToSpeech.QUEUE_FLUSH, null);
				}
			}
		});
		VocabularyAdapter adapter = new VocabularyAdapter(this, R.layout.list_item_row, values);
		ViewGroup	header;
		LayoutInflater	layoutInflater	=	getLayoutInflater();
		// With attachToRoot false the header gets list layout parameters but is attached only by
		// addHeaderView.
		header		=	(ViewGroup)layoutInflater.inflate(R.layout.listview_header_hafalan, listView,false);
		((TextView)header.findViewById(R.id.judul)).setText("8 cara berbeda untuk memecat karyawan dalam bahasa Inggris");
		// Adding the header makes it position 0, which is why the click handler subtracts one.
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
			// The decrypted text becomes the banner's ad unit id. If decoding or decryption
			// throws, the catch runs before addView and the banner is never added to the layout.
			t = new String(rijndaelCipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO",Base64.DEFAULT)));
			bannerAdView.setAdUnitId(t);
			AdRequest bannerAdRequest = new AdRequest.Builder().build();
			bannerAdView.loadAd(bannerAdRequest);
			// The banner spans the full width and its height wraps its content.
			layout.addView(bannerAdView,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		}catch(Exception e){
			e.printStackTrace();
		}
	}
}
