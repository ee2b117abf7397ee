/*
 * Shows the "Hafalan 9" list of twenty English phrases with Indonesian meanings, speaks a tapped
 * row's English text, and carries an interstitial ad plus a bottom banner. onCreate requests the
 * interstitial first, then builds the list, the speech engine and the header, and finally loads
 * the banner. Each ad step sits in its own try, so a failed ad leaves the list and speech working.
 * On back, a loaded interstitial is shown and handed a Hafalan09AdListener built with this
 * activity; otherwise the activity finishes. onDestroy stops and shuts down the speech engine.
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

import app.lesson.Hafalan09AdListener;
import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

public class Hafalan09Activity extends AppCompatActivity 
{
	public ListView listView;
	public TextToSpeech textToSpeech;
	/**
	 * Assigned at the start of onCreate before anything can throw, so onBackPressed can always
	 * call isLoaded on it.
	 */
	public InterstitialAd interstitialAd;
	
	@Override
	public void onBackPressed() 
	{
		AppHelper.handleBack();
		// When loading failed or has not finished, including when the unit id could not be
		// decrypted, isLoaded is not true and back finishes at once.
		if (interstitialAd.isLoaded()) 
		{
			interstitialAd.show();
			// This branch does not call finish. The listener gets this activity as its constructor
			// argument while the ad is shown.
			interstitialAd.setAdListener(new Hafalan09AdListener(this));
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
		// The field is set before the try, so it exists even if decryption below fails.
		interstitialAd = ad;
		try 
		{
			// the ad unit id is stored AES-encrypted, keyed by the SHA-256 of a string resource
			MessageDigest sha = MessageDigest.getInstance("SHA-256");
            byte[] key = null;
            // This ciphertext differs from the banner's below, giving the interstitial its own
            // unit id under the same derived key.
            String strEnc = "SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/";
            String unitId = getString(R.string.banner_id);
            key = unitId.getBytes("UTF-8");
            sha.update(key, 0, key.length);
            // The digest of the banner_id text is 32 bytes, making the SecretKeySpec a 256-bit AES
            // key.
            key = sha.digest();
            SecretKeySpec skeyEnc = new SecretKeySpec(key, "AES");
    		Cipher cipher = Cipher.getInstance("AES");
    		cipher.init(Cipher.DECRYPT_MODE, skeyEnc);
    		byte plainText[] = null;
    		plainText = cipher.doFinal(Base64.decode(strEnc, 0));
    		String adUnitId =new String(plainText);
    		ad.setAdUnitId(adUnitId);
    		AdRequest request = new AdRequest.Builder().build();
			// The request goes out when the screen opens. The ad is shown only later, from
			// onBackPressed.
			interstitialAd.loadAd(request);
		} 
		catch (Exception e)
		{
			// An exception here skips only the interstitial, and the list is still built below.
			e.printStackTrace();
		}
		
		listView = findViewById(R.id.listView1);
		listView.setChoiceMode( ListView.CHOICE_MODE_SINGLE );

		// Final so the click listener can capture it. Row position p reads phrases[p-1] because
		// the header takes position 0.
		final Phrase[] phrases = {
				new Phrase("1.\t","Don't worry!\t","Jangan khawatir!\t"),
				new Phrase("2.\t","Be quiet!\t","Diam!\t"),
				new Phrase("3.\t","I'm broke\t","Saya bokek\t"),
				new Phrase("4.\t","Happy birthday\t","Selamat ulang tahun\t"),
				new Phrase("5.\t","I'm in good mod\t","Saya dalam suasana hati yang baik\t"),
				new Phrase("6.\t","I'm in bad mod\t","Saya dalam suasana hati yang buruk\t"),
				new Phrase("7.\t","All the best for you\t","Semua yang terbaik untukmu\t"),
				new Phrase("8.\t","Do the best\t","Lakukan yang terbaik\t"),
				new Phrase("9.\t","See you tomorrow\t","Sampai jumpa besok\t"),
				new Phrase("10.\t","On fire \t","Semangat\t"),
				new Phrase("11.\t","Who are you?\t","Siapa kamu?\t"),
				new Phrase("12.\t","Of course\t","tentu saja\t"),
				new Phrase("13.\t","Good\t","Baik\t"),
				new Phrase("14.\t","Excellent \t","Luar biasa\t"),
				new Phrase("15.\t","Let’s do it\t","mari kita lakukan\t"),
				new Phrase("16.\t","Let’s go\t","Ayo pergi\t"),
				new Phrase("17.\t","Do you speak English?\t","Apakah Anda berbicara bahasa Inggris?\t"),
				new Phrase("18.\t","see you soon\t","sampai jumpa lagi\t"),
				new Phrase("19.\t","good bye\t","Selamat tinggal\t"),
				new Phrase("20.\t","take care\t","Hati-hati\t")
		};
		
        // Bound to the application context. Language and rate are applied only once the
        // asynchronous onInit arrives.
        textToSpeech=new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() 
        {
			
			@Override
			public void onInit(int status) 
			{
				// If status is ERROR, nothing is configured, yet taps still call speak.
				if(status != TextToSpeech.ERROR)
				{
					textToSpeech.setLanguage(Locale.UK);
					// 0.5f is half the default speaking rate.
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
					// Example: tapping the tenth phrase row gives position 10, so phrases[9], "On
					// fire \t", is spoken with its trailing space and tab.
					String text=phrases[position-1].english.toString();
					// QUEUE_FLUSH stops the previous phrase, so a quick second tap replaces the
					// first.
					textToSpeech.speak(text,TextToSpeech.QUEUE_FLUSH,null);
				}
			}
		});
		
        VocabularyAdapter adapter=new VocabularyAdapter(this, R.layout.list_item_row, phrases);
        // Not attached on inflation, since ListView rejects addView. The header is attached
        // through addHeaderView.
        ViewGroup header = (ViewGroup) getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);
        TextView judul=header.findViewById(R.id.judul);
        judul.setText("Hafalan 9");
        // This call must come before setAdapter on older ListView versions, and it shifts each
        // phrase down one position.
        listView.addHeaderView(header);
		listView.setAdapter(adapter);
		
		try 
		{
            LinearLayout layout = findViewById(R.id.adView);
            AdView adBannerView = new AdView(this);
            adBannerView.setAdSize(AdSize.BANNER);
            
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            byte[] key = null;
            // Banner ciphertext, decrypted with the same key as the interstitial's above.
            String strEnc = "SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO";
            String unitId = getString(R.string.banner_id);
            key = unitId.getBytes("UTF-8");
            sha.update(key, 0, key.length);
            key = sha.digest();
            SecretKeySpec skeyEnc = new SecretKeySpec(key, "AES");
    		Cipher cipher = Cipher.getInstance("AES");
    		cipher.init(Cipher.DECRYPT_MODE, skeyEnc);
    		byte plainText[] = null;
    		// DEFAULT Base64 decoding (flag 0). A mismatched key or text makes doFinal throw
    		// before the banner is created in the layout.
    		plainText = cipher.doFinal(Base64.decode(strEnc, 0));
    		String adUnitId =new String(plainText);
    		adBannerView.setAdUnitId(adUnitId);
            AdRequest request = new AdRequest.Builder().build();
            adBannerView.loadAd(request);
            // The banner is added at full container width after loadAd is called.
            layout.addView(adBannerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            
		} 
		catch (Exception e) 
		{
			// Only the stack trace is printed, and the list and speech keep working with no
			// banner.
			e.printStackTrace();
		}
	}
	
	@Override
	protected void onDestroy()
	{
		if (textToSpeech != null)
		{
			// stop cuts off any phrase still playing, then shutdown releases the engine, both
			// before super.onDestroy.
			textToSpeech.stop();
			textToSpeech.shutdown();
		}
		super.onDestroy();
	}
}
