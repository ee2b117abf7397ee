/*
 * Shows a numbered list of twenty English phrases with Indonesian meanings under a "Hafalan 6"
 * header, reads a tapped row's English text aloud, and shows a banner ad at the bottom. onCreate
 * builds the list, then the speech engine and click handling, then the banner, in that order. The
 * click listener and onDestroy share the textToSpeech field, and onDestroy stops and releases it.
 * Pressing back runs AppHelper.handleBack and then closes the activity, with no interstitial on
 * this screen.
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

import androidx.appcompat.app.AppCompatActivity;

import java.security.MessageDigest;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

public class Hafalan06Activity extends AppCompatActivity 
{
	public ListView listView;
	/**
	 * Created in onCreate and set up later in onInit, used by row taps, released in onDestroy. A
	 * tap that comes before onInit reaches an engine whose language and rate are not yet set.
	 */
	public TextToSpeech textToSpeech;

	@Override
	public void onBackPressed() 
	{
		// handleBack is called while the activity is still open, then finish closes it.
		AppHelper.handleBack();
		finish();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hafalan);
		listView = findViewById(R.id.listView1);
		// Single choice mode lets the list keep one tapped row marked as checked.
		listView.setChoiceMode( ListView.CHOICE_MODE_SINGLE );

		// Declared final so the anonymous click listener can read it. Because of the header, array
		// index i appears at list position i+1.
		final Phrase[] phrases = {
				new Phrase("1.\t","On fire\t","Semangat \t"),
				new Phrase("2.\t","Absolutely\t","Benar\t"),
				new Phrase("3.\t","Any questions?\t","Ada pertanyaan?\t"),
				new Phrase("4.\t","By the way\t","Ngomong-ngomong\t"),
				new Phrase("5.\t","For your information\t","Sebagai informasi\t"),
				new Phrase("6.\t","Keep calm\t","Tetap tenang\t"),
				new Phrase("7.\t","Go ahead!\t","Lanjutkan!\t"),
				new Phrase("8.\t","Let it be\t","Biarlah\t"),
				new Phrase("9.\t","Keep going!\t","Teruskan!\t"),
				new Phrase("10.\t","Sleep tight\t","Tidur yang nyenyak\t"),
				new Phrase("11.\t","Take it easy\t","Santai saja\t"),
				new Phrase("12.\t","Thanks a lot\t","Terimakasih banyak\t"),
				new Phrase("13.\t","You are welcome\t","Sama-sama\t"),
				new Phrase("14.\t","Take your time\t","Pelan-pelan\t"),
				new Phrase("15.\t","Sounds good\t","Kedengarannya bagus\t"),
				new Phrase("16.\t","What should I do?\t","Apa yang harus saya lakukan?\t"),
				new Phrase("17.\t","Watch out!\t","Awas!\t"),
				new Phrase("18.\t","Never mind\t","Lupakan\t"),
				new Phrase("19.\t","What's up?\t","Apa kabar\t"),
				new Phrase("20.\t","Stay cool\t","Tetap tenang\t")
		};
		
        // The engine is bound to the application context rather than the activity. Its onInit
        // callback arrives later, so language and rate are set there and not here.
        textToSpeech=new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() 
        {
			
			@Override
			public void onInit(int status) 
			{
				// Any status other than ERROR counts as ready. On ERROR the engine keeps its
				// defaults, and taps still call speak.
				if(status != TextToSpeech.ERROR)
				{
					textToSpeech.setLanguage(Locale.UK);
					// 0.5f is half the normal speaking rate, so each phrase is read slowly.
					textToSpeech.setSpeechRate(0.5f);
				}
			}
		});
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id)
			{
				// position 0 is the header view
				if(position>0)
				{
					// Example: tapping the third phrase row gives position 3, so phrases[2], "Any
					// questions?\t", is spoken with its trailing tab.
					String text=phrases[position-1].english.toString();
					// QUEUE_FLUSH drops whatever is still being spoken, so a new tap cuts off the
					// previous phrase.
					textToSpeech.speak(text,TextToSpeech.QUEUE_FLUSH,null);
				}
			}
		});
		
        VocabularyAdapter adapter=new VocabularyAdapter(this, R.layout.list_item_row, phrases);
        // attachToRoot is false because a ListView cannot take children through addView. The
        // header is attached by addHeaderView below instead.
        ViewGroup header = (ViewGroup) getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);
        TextView judul=header.findViewById(R.id.judul);
        judul.setText("Hafalan 6");
        // The header is added before setAdapter, which older ListView versions require, and it
        // moves every phrase down one position.
        listView.addHeaderView(header);
		listView.setAdapter(adapter);
		
		try 
		{
            LinearLayout layout = findViewById(R.id.adView);
            AdView adBannerView = new AdView(this);
            adBannerView.setAdSize(AdSize.BANNER);
            
            // the ad unit id is stored AES-encrypted, keyed by the SHA-256 of a string resource
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            byte[] key = null;
            String strEnc = "SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO";
            String unitId = getString(R.string.banner_id);
            key = unitId.getBytes("UTF-8");
            sha.update(key, 0, key.length);
            // Hashing the banner_id resource text gives a 32-byte digest, which serves directly as
            // a 256-bit AES key.
            key = sha.digest();
            SecretKeySpec skeyEnc = new SecretKeySpec(key, "AES");
    		Cipher cipher = Cipher.getInstance("AES");
    		cipher.init(Cipher.DECRYPT_MODE, skeyEnc);
    		byte plainText[] = null;
    		// Flag 0 is Base64 DEFAULT decoding. A wrong key or damaged text makes doFinal throw,
    		// and control goes to the catch below.
    		plainText = cipher.doFinal(Base64.decode(strEnc, 0));
    		String adUnitId =new String(plainText);
    		adBannerView.setAdUnitId(adUnitId);
            AdRequest request = new AdRequest.Builder().build();
            adBannerView.loadAd(request);
            // The banner is placed in the adView container after its load request, spanning the
            // full width.
            layout.addView(adBannerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            
		} catch (Exception e) {
			// Any failure in this block only prints the stack trace. The list and speech set up
			// above keep working without a banner.
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		if (textToSpeech != null) {
			// stop ends any phrase still playing before shutdown releases the engine, and both run
			// before super.onDestroy.
			textToSpeech.stop();
			textToSpeech.shutdown();
		}
		super.onDestroy();
	}
}
