/*
 * Shows the "Hafalan 7" list of twenty English phrases with Indonesian meanings, speaks a tapped
 * row's English text, and carries two ads: an interstitial loaded at start and a bottom banner.
 * onCreate first requests the interstitial, then builds the list, the speech engine and the
 * banner. Each ad block has its own try, so a failure in one leaves the rest of the screen
 * working. On back, a loaded interstitial is shown and gets a Hafalan07AdListener built with this
 * activity; otherwise the activity finishes at once. onDestroy shuts down the speech engine.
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

import java.security.MessageDigest;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.lesson.Hafalan07AdListener;
import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

public class Hafalan07Activity extends AppCompatActivity 
{
	public ListView listView;
	public TextToSpeech textToSpeech;
	/**
	 * Created at the very start of onCreate, so onBackPressed always finds an object to ask
	 * isLoaded, even if its load request failed.
	 */
	public InterstitialAd interstitialAd;
	
	@Override
	public void onBackPressed() 
	{
		AppHelper.handleBack();
		// If the ad has not finished loading, including when its unit id could not be decrypted,
		// isLoaded does not report true and back closes the screen directly.
		if (interstitialAd.isLoaded()) 
		{
			interstitialAd.show();
			// This branch does not call finish itself. The listener is built with this activity,
			// so it holds a reference to it while the ad is on screen.
			interstitialAd.setAdListener(new Hafalan07AdListener(this));
		} 
		else 
		{
			finish();
		}
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hafalan);
		InterstitialAd ad = new InterstitialAd(this);
		// The field is set before the try block, so it is assigned even when decryption below
		// throws.
		interstitialAd = ad;
		try 
		{
			// the ad unit id is stored AES-encrypted, keyed by the SHA-256 of a string resource
			MessageDigest sha = MessageDigest.getInstance("SHA-256");
            byte[] key = null;
            // This ciphertext differs from the banner's further down, so the same derived key
            // yields a separate unit id for the interstitial.
            String strEnc = "SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/";
            String unitId = getString(R.string.banner_id);
            key = unitId.getBytes("UTF-8");
            sha.update(key, 0, key.length);
            // The 32-byte SHA-256 digest of the banner_id text becomes a 256-bit AES key.
            key = sha.digest();
            SecretKeySpec skeyEnc = new SecretKeySpec(key, "AES");
    		Cipher cipher = Cipher.getInstance("AES");
    		cipher.init(Cipher.DECRYPT_MODE, skeyEnc);
    		byte plainText[] = null;
    		plainText = cipher.doFinal(Base64.decode(strEnc, 0));
    		String adUnitId =new String(plainText);
    		ad.setAdUnitId(adUnitId);
    		AdRequest request = new AdRequest.Builder().build();
			// Loading starts as soon as the screen opens. onBackPressed shows the ad only once
			// isLoaded reports true.
			interstitialAd.loadAd(request);
		} 
		catch (Exception e)
		{
			// A failure here skips only the interstitial, and the list setup below still runs.
			e.printStackTrace();
		}
		
		listView = findViewById(R.id.listView1);
		listView.setChoiceMode( ListView.CHOICE_MODE_SINGLE );

		// Declared final so the click listener can read it. With the header at position 0, row
		// position p maps to phrases[p-1].
		final Phrase[] phrases = {
				new Phrase("1.\t","Whatever\t","Terserah\t"),
				new Phrase("2.\t","I dunno\t","Saya tidak tahu\t"),
				new Phrase("3.\t","Wish me luck\t","Doakan aku berhasil\t"),
				new Phrase("4.\t","Alright!\t","Baiklah!\t"),
				new Phrase("5.\t","What's going on?\t","Apa yang terjadi\t"),
				new Phrase("6.\t","Of course\t","Tentu saja\t"),
				new Phrase("7.\t","As soon as possible (ASAP)\t","Secepat mungkin\t"),
				new Phrase("8.\t","Long time no see\t","Lama tak bertemu\t"),
				new Phrase("9.\t","Just kidding\t","Cuma bercanda\t"),
				new Phrase("10.\t","Hurry up!\t","Cepat!\t"),
				new Phrase("11.\t","How’s it going?\t","Bagaimana kabarmu?\t"),
				new Phrase("12.\t","Definitely!\t","Tentu saja!\t"),
				new Phrase("13.\t","Of course!\t","Pastinya!\t"),
				new Phrase("14.\t","You better believe it\t","Anda harus mempercayainya\t"),
				new Phrase("15.\t","I guess so\t","Saya pikir begitu\t"),
				new Phrase("16.\t","There’s no way to know\t","Tidak ada cara lain untuk mengetahuinya\t"),
				new Phrase("17.\t","I can’t say for sure\t","Saya tidak dapat memastikannya\t"),
				new Phrase("18.\t","This is too good to be true\t","Terlalu baik untuk jadi kenyataan\t"),
				new Phrase("19.\t","No way! (stop joking!)\t","Sudah! Cukup bercandanya!\t"),
				new Phrase("20.\t","I got it\t","Saya paham\t")

		};
		
        // Bound to the application context, and configured only once the asynchronous onInit
        // callback arrives.
        textToSpeech=new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() 
        {
			
			@Override
			public void onInit(int status) 
			{
				// On ERROR nothing is configured, but row taps still call speak.
				if(status != TextToSpeech.ERROR)
				{
					textToSpeech.setLanguage(Locale.UK);
					// 0.5f halves the normal speaking rate.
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
					String text=phrases[position-1].english.toString();
					// QUEUE_FLUSH interrupts any phrase still playing, so the latest tap wins.
					textToSpeech.speak(text,TextToSpeech.QUEUE_FLUSH,null);
				}
			}
		});
		
        VocabularyAdapter adapter=new VocabularyAdapter(this, R.layout.list_item_row, phrases);
        // Inflated with the list as parent for its layout params but not attached, since a
        // ListView rejects addView. addHeaderView attaches it.
        ViewGroup header = (ViewGroup) getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);
        TextView judul=header.findViewById(R.id.judul);
        judul.setText("Hafalan 7");
        // The header is added before setAdapter, the order older ListView versions require.
        listView.addHeaderView(header);
		listView.setAdapter(adapter);
		
		try 
		{
            LinearLayout layout = findViewById(R.id.adView);
            AdView adBannerView = new AdView(this);
            adBannerView.setAdSize(AdSize.BANNER);
            
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            byte[] key = null;
            // This is the banner ciphertext, decrypted with the same key as the interstitial's
            // above.
            String strEnc = "SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO";
            String unitId = getString(R.string.banner_id);
            key = unitId.getBytes("UTF-8");
            sha.update(key, 0, key.length);
            key = sha.digest();
            SecretKeySpec skeyEnc = new SecretKeySpec(key, "AES");
    		Cipher cipher = Cipher.getInstance("AES");
    		cipher.init(Cipher.DECRYPT_MODE, skeyEnc);
    		byte plainText[] = null;
    		// Flag 0 is DEFAULT Base64. A bad key or ciphertext makes doFinal throw, which skips
    		// the banner entirely.
    		plainText = cipher.doFinal(Base64.decode(strEnc, 0));
    		String adUnitId =new String(plainText);
    		adBannerView.setAdUnitId(adUnitId);
            AdRequest request = new AdRequest.Builder().build();
            adBannerView.loadAd(request);
            // The banner is inserted into the adView container at full width after its load
            // request.
            layout.addView(adBannerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            
		} 
		catch (Exception e) 
		{
			// Only the stack trace is printed, and the list and speech remain usable without a
			// banner.
			e.printStackTrace();
		}
	}
	
	@Override
	protected void onDestroy()
	{
		if (textToSpeech != null)
		{
			// The engine is released before super.onDestroy. Unlike Hafalan06Activity, there is no
			// separate stop call here.
			textToSpeech.shutdown();
		}
		super.onDestroy();
	}
}
