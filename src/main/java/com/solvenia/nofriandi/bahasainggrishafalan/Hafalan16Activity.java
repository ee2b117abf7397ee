/*
 * Shows twenty phrase entries under a header titled "Hafalan 16" and reads the tapped entry's
 * english text aloud. A banner ad sits in the layout. onCreate wires the list, the text-to-speech
 * engine and then the banner. The tts field is shared by the init callback, the click handler and
 * onDestroy. Back runs shared handling and closes the screen without any interstitial.
 */
package com.solvenia.nofriandi.bahasainggrishafalan;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.speech.tts.TextToSpeech.OnInitListener;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;

import androidx.appcompat.app.AppCompatActivity;

import java.security.MessageDigest;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.lesson.VocabularyAdapter;
import app.lesson.Phrase;

public class Hafalan16Activity extends AppCompatActivity {

	public ListView listView;
	public TextToSpeech tts;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hafalan);
		listView = findViewById(R.id.listView1);
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		
	// The click handler indexes this array directly, so its order must stay the order the adapter
	// displays. Declared final so the listener can capture it.
	final	Phrase[] phrases = {
				new Phrase("1.\t","\tYou hear me?\t","\tAnda mendengar saya?\t"),
				new Phrase("2.\t","\tWe'll get out of this.\t","\tKami akan keluar dari ini.\t"),
				new Phrase("3.\t","\tYou'll be there\t","\tAnda akan berada di sana\t"),
				new Phrase("4.\t","\tCome here, don't be afraid.\t","\tKemarilah, jangan takut.\t"),
				new Phrase("5.\t","\tIt's amazing!\t","\tLuar biasa!\t"),
				new Phrase("6.\t","\tDo not forget.\t","\tJangan lupa.\t"),
				new Phrase("7.\t","\tit's a sure thing\t","\titu hal yang pasti\t"),
				new Phrase("8.\t","\tIs it true?\t","\tApakah itu benar\t"),
				new Phrase("9.\t","\tBut of course you can!\t","\tTapi tentu saja kamu bisa!\t"),
				new Phrase("10.\t","\tYou've got to be kidding!\t","\tKamu pasti bercanda!\t"),
				new Phrase("11.\t","\tBut anyway\t","\tTapi bagaimanapun juga\t"),
				new Phrase("12.\t","\tTake care of yourself!\t","\tJaga dirimu!\t"),
				new Phrase("13.\t","\tThis looks horrible.\t","\tIni terlihat mengerikan.\t"),
				new Phrase("14.\t","\tOver the years\t","\tSelama bertahun-tahun\t"),
				new Phrase("15.\t","\tThey're everywhere.\t","\tMereka ada di mana-mana.\t"),
				new Phrase("16.\t","\tDon't panic.\t","\tJangan panik.\t"),
				new Phrase("17.\t","\tI already tried\t","\tSaya sudah mencoba\t"),
				new Phrase("18.\t","\tIt's too hard!\t","\tItu terlalu sulit!\t"),
				new Phrase("19.\t","\tI'll find a way out.\t","\tSaya akan menemukan jalan keluar.\t"),
				new Phrase("20.\t","\tI'll be right here\t","\tsaya akan berada di sini\t")


		
		};
		// Setup continues asynchronously. On ERROR the language and rate stay at the engine
		// defaults; otherwise British English at half speed is used.
		tts = new TextToSpeech(getApplicationContext(), new OnInitListener() {
			@Override
			public void onInit(int status) {
				if (status != TextToSpeech.ERROR) {
					tts.setLanguage(Locale.UK);
					tts.setSpeechRate(0.5f);
				}
			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// position 0 is the header view
				if (position > 0)
				{

					// Subtracting one undoes the header offset. Tapping the twentieth row arrives
					// as position 20 and reads phrases[19].
					String message = phrases[position - 1].english.toString();
					// Flushing the queue means a quick second tap replaces the first phrase rather
					// than queuing after it.
					tts.speak(message, TextToSpeech.QUEUE_FLUSH, null);
				}

			}
		});
		VocabularyAdapter adapter = new VocabularyAdapter(this, R.layout.list_item_row, phrases);
		// Inflated against the list only to get matching layout params; it is not attached here.
		ViewGroup header = (ViewGroup)getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);
		((TextView) header.findViewById(R.id.judul)).setText("Hafalan 16");
		// Must precede setAdapter on older platform versions.
		listView.addHeaderView(header);
		listView.setAdapter(adapter);
		// Anything thrown while building the banner is printed and swallowed, leaving the list
		// fully usable without an ad.
		try{
			LinearLayout adContainer = findViewById(R.id.adView);
			AdView adView = new AdView(this);
			adView.setAdSize(AdSize.BANNER);
			// the ad unit id is stored encrypted; the key is the SHA-256 of the banner_id resource
			String BANNER_ID=new String(getString(R.string.banner_id));
			MessageDigest digest = java.security.MessageDigest.getInstance("SHA-256");
            digest.update(BANNER_ID.getBytes("UTF-8"));
            // A 32-byte digest gives an AES-256 key tied to the banner_id text. Any change to that
            // resource makes doFinal throw into the catch.
            byte[] key = digest.digest();
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            // "AES" alone relies on the provider's default mode and padding.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            byte[] encrypted = android.util.Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", 0);
            byte[] decrypted = cipher.doFinal(encrypted);
            // Built with the platform default charset.
            BANNER_ID=new String(decrypted);
			adView.setAdUnitId(BANNER_ID);
			AdRequest ar=new AdRequest.Builder().build();
			adView.loadAd(ar);
			LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			adContainer.addView(adView, params1);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	@Override
	public void onBackPressed() {
		AppHelper.handleBack();
		// No ad is offered on exit, so the screen closes immediately after the shared handling.
		finish();
	}

	@Override
	protected void onDestroy() {
		if (tts != null) {
			// Stops current speech first, then frees the engine before the activity is destroyed.
			tts.stop();
			tts.shutdown();
		}
		super.onDestroy();
	}
}
