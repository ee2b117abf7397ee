/*
 * Shows the "Hafalan 8" list of twenty English phrases with Indonesian meanings, speaks the
 * English text of a tapped row, and adds a banner ad at the bottom. onCreate sets up the list and
 * its phrases, then the speech engine and the tap handler, then the header and adapter, and
 * finally the banner inside a try so an ad failure cannot stop the screen. The textToSpeech field
 * links the tap handler to onDestroy, which shuts it down. Back runs AppHelper.handleBack and then
 * finishes, with no interstitial here.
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

public class Hafalan08Activity extends AppCompatActivity 
{
	public ListView listView;
	/**
	 * Created in onCreate, configured when onInit fires, read by the tap handler, and shut down in
	 * onDestroy.
	 */
	public TextToSpeech textToSpeech;

	@Override
	public void onBackPressed() 
	{
		AppHelper.handleBack();
		// finish follows handleBack directly, so back always closes this screen.
		finish();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hafalan);
		listView = findViewById(R.id.listView1);
		// Single choice mode keeps the last tapped row marked as checked.
		listView.setChoiceMode( ListView.CHOICE_MODE_SINGLE );

		// Declared final so the anonymous listener below can capture it. Each entry holds a number
		// label, the English phrase and its Indonesian meaning.
		final Phrase[] phrases = {
				new Phrase("1.\t","Hello\t","Halo\t"),
				new Phrase("2.\t","How are you?\t","Apak kabar ?\t"),
				new Phrase("3.\t","Let it go\t","Biarkan saja\t"),
				new Phrase("4.\t","What is your name?\t","siapa namamu?\t"),
				new Phrase("5.\t","Where do you come from?\t","dari mana kamu berasal?\t"),
				new Phrase("6.\t","excuse me\t","Permisi\t"),
				new Phrase("7.\t","Yes\t","Ya\t"),
				new Phrase("8.\t","No\t","Tidak\t"),
				new Phrase("9.\t","I’m John\t","Saya bernama John.\t"),
				new Phrase("10.\t","Fine, thanks\t","Baik-baik saja.\t"),
				new Phrase("11.\t","Make some noise\t","Membuat kegaduhan\t"),
				new Phrase("12.\t","Congratulations!\t","Selamat!\t"),
				new Phrase("13.\t","Calm down!\t","Tenanglah!\t"),
				new Phrase("14.\t","Go for it!\t","Lanjutkanlah!\t"),
				new Phrase("15.\t","Always the same.\t","Selalu begitu/sama saja\t"),
				new Phrase("16.\t","Hit it off\t","Supel\t"),
				new Phrase("17.\t","Hit or miss\t","Sekarang atau kehilangan kesempatan\t"),
				new Phrase("18.\t","Add fuel to the fire\t","Semakin membuat parah keadaan\t"),
				new Phrase("19.\t","Strike it lucky\t","Membuat keberuntungan\t"),
				new Phrase("20.\t","Don’t mention it!\t","Bukan apa-apa\t")
		};
		
        // The application context is used for the engine. Setup waits for the onInit callback,
        // because the engine is not ready when the constructor returns.
        textToSpeech=new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() 
        {
			
			@Override
			public void onInit(int status) 
			{
				// Anything other than ERROR is treated as ready. On ERROR, language and rate stay
				// unset.
				if(status != TextToSpeech.ERROR)
				{
					textToSpeech.setLanguage(Locale.UK);
					// Half the normal rate, so learners hear each phrase slowly.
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
					// Example: tapping the first phrase row gives position 1, so phrases[0],
					// "Hello\t", is spoken.
					String text=phrases[position-1].english.toString();
					// QUEUE_FLUSH cancels any queued or playing phrase before this one starts.
					textToSpeech.speak(text,TextToSpeech.QUEUE_FLUSH,null);
				}
			}
		});
		
        VocabularyAdapter adapter=new VocabularyAdapter(this, R.layout.list_item_row, phrases);
        // attachToRoot must be false here, because a ListView does not accept children through
        // addView.
        ViewGroup header = (ViewGroup) getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);
        TextView judul=header.findViewById(R.id.judul);
        judul.setText("Hafalan 8");
        // Called before setAdapter, as older ListView versions require. This header is the reason
        // for the position-1 offset in the tap handler.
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
            // The SHA-256 digest of the banner_id text is 32 bytes long, so it forms a 256-bit AES
            // key.
            key = sha.digest();
            SecretKeySpec skeyEnc = new SecretKeySpec(key, "AES");
    		Cipher cipher = Cipher.getInstance("AES");
    		cipher.init(Cipher.DECRYPT_MODE, skeyEnc);
    		byte plainText[] = null;
    		// Base64 flag 0 means DEFAULT. If the key or text does not match, doFinal throws and
    		// the banner is never added.
    		plainText = cipher.doFinal(Base64.decode(strEnc, 0));
    		String adUnitId =new String(plainText);
    		adBannerView.setAdUnitId(adUnitId);
            AdRequest request = new AdRequest.Builder().build();
            adBannerView.loadAd(request);
            // The banner fills the container's width and is added after its load request has
            // started.
            layout.addView(adBannerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            
		} catch (Exception e) {
			// A failure only prints the trace, and everything set up earlier in onCreate stays in
			// place.
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		if (textToSpeech != null) {
			// shutdown frees the engine before super.onDestroy runs.
			textToSpeech.shutdown();
		}
		super.onDestroy();
	}

}
