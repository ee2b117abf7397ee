/*
 * Shows twenty fixed phrase entries under a header titled "Hafalan 14". Tapping a row reads that
 * entry's english text aloud with text-to-speech, and a banner ad sits in the layout. onCreate
 * builds the list, then the speech engine, then the banner. The click handler and onInit share the
 * tts field, and onDestroy releases it. The banner's unit id is derived at runtime, and any
 * failure there only skips the banner, because the list is already built by then.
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;

import java.security.MessageDigest;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.lesson.VocabularyAdapter;
import app.lesson.Phrase;

public class Hafalan14Activity extends AppCompatActivity {

	public ListView listView;
	public TextToSpeech tts;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hafalan);
		listView = findViewById(R.id.listView1);
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

	// Final so the anonymous click listener can capture it. The adapter shows entries in array
	// order and the click handler indexes this same array, so reordering entries here changes the
	// display and the speech together.
	final	Phrase[] phrases = {

                new Phrase("1.\t","Provincial!\t","Orang udik!\t"),
                new Phrase("2.\t","Discourages me much!\t","Mematahkan semangat saya!\t"),
                new Phrase("3.\t","It’s a kind of once-in-life!\t","Sangat jarang terjadi!\t"),
                new Phrase("4.\t","The God knows!\t","Hanya Tuhan yang tahu!\t"),
                new Phrase("5.\t","Poor you!\t","Kasihan anda!\t"),
                new Phrase("6.\t","Got a minute?\t","Punya waktu sebentar?\t"),
                new Phrase("7.\t","I’ll be shot if he know.\t","Saya bisa dibunuh jika dia tahu.\t"),
                new Phrase("8.\t","To argue hot and long.\t","Beragumen yang tiada habisnya.\t"),
                new Phrase("9.\t","This one is on me!\t","Biar saya selesaikan yang ini!\t"),
                new Phrase("10.\t","Thank you\t","Terimakasih\t"),
                new Phrase("11.\t","Be in hot water\t","Berada dalam masalah\t"),
                new Phrase("12.\t","Be in the same boat\t","Berada di situasi yang sama\t"),
                new Phrase("13.\t","Be second to none\t","Jadilah yang terbaik\t"),
                new Phrase("14.\t","Beat around the bush\t","Menghindari topik pembicaraan, tidak secara langsung berbicara mengenai suatu isu\t"),
                new Phrase("15.\t","Beat one’s brains out\t","Mencoba dengan keras memahami sesuatu.\t"),
                new Phrase("16.\t","Bent out of shape\t","Khawatir berlebihan akan sesuatu\t"),
                new Phrase("17.\t","Bite off more than one can chew\t","Mengambil tanggung jawab lebih dari yang bisa ditanggung\t"),
                new Phrase("18.\t","Blessing in disguise\t","Hal baik yang tidak disadari sebelumnya\t"),
                new Phrase("19.\t","But a bug in his ear\t","Memberikan saran pada seseorang\t"),
                new Phrase("20.\t","Call it a day\t","Saatnya untuk berhenti\t"),
        };
		// Engine startup is asynchronous. Language and rate are only applied once onInit reports a
		// status other than ERROR; otherwise the engine keeps its defaults. A rate of 0.5f is half
		// the normal speed, and Locale.UK selects British English.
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

					// The header shifts every adapter row down by one. A tap at position 3
					// therefore reads phrases[2], the third entry.
					String message = phrases[position - 1].english.toString();
					// QUEUE_FLUSH drops whatever is still being spoken or queued, so a new tap
					// cuts off the previous phrase instead of waiting behind it.
					tts.speak(message, TextToSpeech.QUEUE_FLUSH, null);
				}

			}
		});
		VocabularyAdapter adapter = new VocabularyAdapter(this, R.layout.list_item_row, phrases);
		// Passing the list as parent with attachToRoot false gives the header ListView layout
		// params without attaching it; addHeaderView does the attaching.
		ViewGroup header = (ViewGroup)getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);
		((TextView) header.findViewById(R.id.judul)).setText("Hafalan 14");
		// The header is added before setAdapter, an order that older platform versions require.
		listView.addHeaderView(header);
		listView.setAdapter(adapter);
		// The banner is optional. Any exception here, from a missing container to a failed
		// decryption, is printed, and the screen simply stays without a banner.
		try{
			LinearLayout adContainer = findViewById(R.id.adView);
			AdView adView = new AdView(this);
			adView.setAdSize(AdSize.BANNER);
			// the ad unit id is stored encrypted; the key is the SHA-256 of the banner_id resource
			String BANNER_ID=new String(getString(R.string.banner_id));
			MessageDigest digest = java.security.MessageDigest.getInstance("SHA-256");
            digest.update(BANNER_ID.getBytes("UTF-8"));
            // SHA-256 always yields 32 bytes, so this is an AES-256 key. If the banner_id string
            // changes, the key changes, doFinal fails, and control lands in the catch.
            byte[] key = digest.digest();
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            // Plain "AES" uses the provider's default mode and padding, which must match how the
            // stored bytes were produced.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            // Flag 0 is Base64.DEFAULT.
            byte[] encrypted = android.util.Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", 0);
            byte[] decrypted = cipher.doFinal(encrypted);
            BANNER_ID=new String(decrypted);
			adView.setAdUnitId(BANNER_ID);
			AdRequest ar=new AdRequest.Builder().build();
			adView.loadAd(ar);
			// Full width and content height inside the container.
			LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			adContainer.addView(adView, params1);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	@Override
	public void onBackPressed() {
		// Runs the shared back handling, then closes the screen directly; this activity shows no
		// ad on exit.
		AppHelper.handleBack();
		finish();
	}
	@Override
	protected void onDestroy() {
		// shutdown releases the engine's connection before the activity itself is torn down.
		if (tts != null) {
			tts.shutdown();
		}
		super.onDestroy();
	}


}
