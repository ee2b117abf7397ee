/*
 * Shows a numbered list of English words and phrases with Indonesian meanings under a titled
 * header, speaks the English text of a tapped row through TextToSpeech, and sets up a banner and
 * an interstitial ad. onCreate works in a fixed order: interstitial, list, phrase array, speech
 * engine, click handler, adapter with header, then banner. Each ad block sits in its own try, so a
 * failure there is printed and the list still appears. The tts field links the click handler to
 * onDestroy, which stops and releases the engine; back calls AppHelper.handleBack and then
 * finishes.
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

public class Kosakata44Activity extends AppCompatActivity{
	public ListView listView;
	/**
	 * Null until onCreate builds it; engine setup finishes asynchronously, and only onInit with a
	 * non-error status applies the language and rate.
	 */
	public TextToSpeech tts;
	public InterstitialAd adManager;
	
	@Override
	public void onBackPressed() {
		AppHelper.handleBack();
		finish();
	}
	
	@Override
	protected void onDestroy() {
		// tts is still null if onCreate threw before building the engine; stop cuts off any word
		// still playing, then shutdown frees the engine, after which this instance cannot speak
		// again.
		if(tts!=null){
			tts.stop();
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
			// SHA-256 always yields 32 bytes, so the key is a 256-bit AES key however long the
			// banner_id string is.
			MessageDigest digest = MessageDigest.getInstance("SHA-256");
			byte[] text = bannerID.getBytes("UTF-8");
			digest.update(text, 0, text.length);
			byte[] keyBytes = digest.digest();
			SecretKeySpec key=new SecretKeySpec(keyBytes, "AES");
			
			// With only "AES" given, Android's provider uses ECB mode with PKCS5 padding, so no IV
			// is needed; a padding mismatch makes doFinal throw, which the catch below absorbs.
			Cipher cipher=Cipher.getInstance("AES");
			cipher.init(Cipher.DECRYPT_MODE, key);
			byte[] interad=cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/", Base64.DEFAULT));
			// new String decodes with the platform default charset, which is UTF-8 on Android.
			adManager.setAdUnitId(new String(interad));
			
			// Reached only when every step above succeeded; any exception skips the request,
			// leaving the interstitial with no unit id and no ad.
			AdRequest adRequest = new AdRequest.Builder().build();
			adManager.loadAd(adRequest);			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		listView=findViewById(R.id.listView1);
		// Single-choice mode lets the list keep the tapped row checked.
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		
		// 87 entries, each a number, an English term and its Indonesian meaning, with tabs around
		// every string; array index i is shown at list position i + 1 because of the header.
		final Phrase[] phrases=new Phrase[]{
				new Phrase("	1	",	"	Above	",	"	Di atas	"),
				new Phrase("	2	",	"	Abroad	",	"	Ke luar negeri	"),
				new Phrase("	3	",	"	Across	",	"	Di seberang	"),
				new Phrase("	4	",	"	After all	",	"	Setelah semuanya / akhirnya	"),
				new Phrase("	5	",	"	Afterwards	",	"	Setelah itu	"),
				new Phrase("	6	",	"	Ahead	",	"	Lurus / terus	"),
				new Phrase("	7	",	"	Anywhere	",	"	Di manapun	"),
				new Phrase("	8	",	"	Around	",	"	Sekitar	"),
				new Phrase("	9	",	"	As far as	",	"	Sejauh	"),
				new Phrase("	10	",	"	At	",	"	Di	"),
				new Phrase("	11	",	"	At home	",	"	Di rumah	"),
				new Phrase("	12	",	"	At school	",	"	Di sekolah	"),
				new Phrase("	13	",	"	At station	",	"	Di stasiun	"),
				new Phrase("	14	",	"	At the end	",	"	Di ujung	"),
				new Phrase("	15	",	"	Away	",	"	Jauh	"),
				new Phrase("	16	",	"	Back	",	"	Kembali / di belakang	"),
				new Phrase("	17	",	"	Backward	",	"	Mundur / belakang	"),
				new Phrase("	18	",	"	Before	",	"	Sebelum	"),
				new Phrase("	19	",	"	Behind	",	"	Di belakang	"),
				new Phrase("	20	",	"	Below	",	"	Di bawah	"),
				new Phrase("	21	",	"	Between	",	"	Diantara	"),
				new Phrase("	22	",	"	Close-by	",	"	Dekat	"),
				new Phrase("	23	",	"	Down	",	"	Turun / bawah	"),
				new Phrase("	24	",	"	Downstairs	",	"	Di bawah	"),
				new Phrase("	25	",	"	Downwards	",	"	Ke bawah	"),
				new Phrase("	26	",	"	East	",	"	Timur	"),
				new Phrase("	27	",	"	East Southeast	",	"	Timur Tenggara	"),
				new Phrase("	28	",	"	Eastwards	",	"	Ke timur	"),
				new Phrase("	29	",	"	Elsewhere	",	"	Di tempat lain	"),
				new Phrase("	30	",	"	Everywhere	",	"	Di mana-mana	"),
				new Phrase("	31	",	"	Far	",	"	Jauh	"),
				new Phrase("	32	",	"	Far apart	",	"	Sangat jauh	"),
				new Phrase("	33	",	"	Far away	",	"	Sangat jauh	"),
				new Phrase("	34	",	"	Here	",	"	Di sini	"),
				new Phrase("	35	",	"	Hereabouts	",	"	Disekitar sini	"),
				new Phrase("	36	",	"	Hereby	",	"	Dengan ini	"),
				new Phrase("	37	",	"	Homeward	",	"	Ke arah rumah	"),
				new Phrase("	38	",	"	In	",	"	Di dalam	"),
				new Phrase("	39	",	"	In back	",	"	Di belakang / ke belakang	"),
				new Phrase("	40	",	"	In front of	",	"	Di depan	"),
				new Phrase("	41	",	"	In the corner	",	"	Di pojok	"),
				new Phrase("	42	",	"	In there	",	"	Di dalam sana	"),
				new Phrase("	43	",	"	Indoors	",	"	Di dalam ruangan	"),
				new Phrase("	44	",	"	Inside	",	"	Di dalam	"),
				new Phrase("	45	",	"	Left	",	"	Kiri	"),
				new Phrase("	46	",	"	Miles apart	",	"	Terpisah jauh	"),
				new Phrase("	47	",	"	Near	",	"	Dekat	"),
				new Phrase("	48	",	"	Nearby	",	"	Terdekat	"),
				new Phrase("	49	",	"	Next	",	"	Berikutnya	"),
				new Phrase("	50	",	"	North	",	"	Utara	"),
				new Phrase("	51	",	"	Northeast	",	"	Timur laut	"),
				new Phrase("	52	",	"	Northwest	",	"	Barat laut	"),
				new Phrase("	53	",	"	Nowhere	",	"	Tidak dimana-mana / di manapun juga	"),
				new Phrase("	54	",	"	Off	",	"	Jauh	"),
				new Phrase("	55	",	"	On	",	"	Di / di atas	"),
				new Phrase("	56	",	"	On the left	",	"	Di kiri	"),
				new Phrase("	57	",	"	On the right	",	"	Di kanan	"),
				new Phrase("	58	",	"	Out	",	"	Di luar	"),
				new Phrase("	59	",	"	Outside	",	"	Di luar	"),
				new Phrase("	60	",	"	Over	",	"	Di atas	"),
				new Phrase("	61	",	"	Right	",	"	Kanan	"),
				new Phrase("	62	",	"	Secondly	",	"	Kedua	"),
				new Phrase("	63	",	"	Somewhere	",	"	Di suatu tempat	"),
				new Phrase("	64	",	"	South	",	"	Selatan	"),
				new Phrase("	65	",	"	Southeast	",	"	Tenggara	"),
				new Phrase("	66	",	"	Southwards	",	"	Ke selatan	"),
				new Phrase("	67	",	"	Southwest	",	"	Barat daya	"),
				new Phrase("	68	",	"	Straight on	",	"	Lurus	"),
				new Phrase("	69	",	"	There	",	"	Di sana	"),
				new Phrase("	70	",	"	Therewith	",	"	Bersamaan dengan itu	"),
				new Phrase("	71	",	"	Thirdly	",	"	Ketiga	"),
				new Phrase("	72	",	"	To	",	"	Ke	"),
				new Phrase("	73	",	"	To the left	",	"	Ke kiri	"),
				new Phrase("	74	",	"	To the right	",	"	Ke kanan	"),
				new Phrase("	75	",	"	Toward	",	"	Ke arah/menuju	"),
				new Phrase("	76	",	"	Towards	",	"	Menuju	"),
				new Phrase("	77	",	"	Turn left	",	"	Belok kiri	"),
				new Phrase("	78	",	"	Turn right	",	"	Belok kanan	"),
				new Phrase("	79	",	"	Under	",	"	Di bawah	"),
				new Phrase("	80	",	"	Up	",	"	Di atas	"),
				new Phrase("	81	",	"	Upstairs	",	"	Di lantai atas	"),
				new Phrase("	82	",	"	Upwards	",	"	Ke atas	"),
				new Phrase("	83	",	"	West	",	"	Barat	"),
				new Phrase("	84	",	"	Where	",	"	Dimana	"),
				new Phrase("	85	",	"	Whereabouts	",	"	Di bagian mana	"),
				new Phrase("	86	",	"	Whereby	",	"	Dengan jalan mana	"),
				new Phrase("	87	",	"	Within	",	"	Dalam	")				
		};
		
		// The application context keeps the engine from holding this activity, and tts is shut
		// down in onDestroy.
		tts=new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
			// Runs once the engine has bound; every status other than ERROR is treated as ready.
			@Override
			public void onInit(int status) {
				if(status != TextToSpeech.ERROR){
					// British English at half the normal rate of 1.0, so each word is heard
					// slowly.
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
					// Position 1 reads phrases[0] ("Above") and position 87 reads phrases[86]
					// ("Within"); a tap on the header leaves text empty and speaks nothing.
					text=phrases[position-1].english.toString();
					// QUEUE_FLUSH drops any word still playing, so fast taps never build up a
					// backlog.
					tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
				}				
			}
		});
				
		// The adapter receives the same phrases array the click handler indexes into.
		VocabularyAdapter adapter=new VocabularyAdapter(this, R.layout.list_item_row, phrases);
		
		// Inflated against listView with attachToRoot false, so list layout params apply while
		// addHeaderView does the attaching.
		ViewGroup header=(ViewGroup)getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);
		TextView judul=header.findViewById(R.id.judul);
		judul.setText(getString(R.string.kosakata_44));
		
		// Added before setAdapter so the header takes position 0, which the position-1 offset in
		// the click handler relies on.
		listView.addHeaderView(header);		
		listView.setAdapter(adapter);
		
		try {
			// The banner goes into the adView LinearLayout from the layout; if any step below
			// throws, that container stays empty.
			LinearLayout layout=findViewById(R.id.adView);
			AdView adView=new AdView(this);
			adView.setAdSize(AdSize.BANNER);
			
			// Same key derivation as the interstitial block, but a different ciphertext, so the
			// banner gets its own unit id.
			String bannerID=getString(R.string.banner_id);
			MessageDigest digest = MessageDigest.getInstance("SHA-256");
			byte[] text = bannerID.getBytes("UTF-8");
			digest.update(text, 0, text.length);
			byte[] keyBytes = digest.digest();
			SecretKeySpec key=new SecretKeySpec(keyBytes, "AES");
			
			Cipher cipher=Cipher.getInstance("AES");
			cipher.init(Cipher.DECRYPT_MODE, key);
			byte[] badad=cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT));
			adView.setAdUnitId(new String(badad));
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
			
			// Attached only after its load request is sent, as wide as the container and as tall
			// as its content.
			layout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
