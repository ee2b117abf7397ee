/*
 * Shows a headed list of 102 English and Indonesian vocabulary entries on days, months and
 * holidays, and speaks the English text of a tapped row through text-to-speech. onCreate runs the
 * setup in a fixed order: an interstitial ad whose unit id is decrypted with AES under a SHA-256
 * digest of the banner_id string, then the phrase array, the speech engine, the click listener,
 * and the adapter with its header. A banner ad decrypted the same way comes last. The phrase array
 * is shared by the adapter and the click listener. The interstitial is used again by onBackPressed
 * and loadAd, and onDestroy releases the speech engine.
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

import app.lesson.AdRequestFactory;
import app.lesson.Kosakata33ExitHandler;
import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

import java.security.MessageDigest;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Kosakata33Activity extends AppCompatActivity {
	
	/**
	 * Assigned in onCreate and configured later, when the engine calls onInit. Released in
	 * onDestroy.
	 */
	public TextToSpeech tts;	
	public ListView listView;
	
	/**
	 * Created in onCreate before the try block, so it exists even when decryption fails; in that
	 * case it has no unit id.
	 */
	public InterstitialAd adManager;
	
	@Override
	public void onBackPressed() {
		AppHelper.handleBack();
		// show the interstitial when it is ready, otherwise request a new one and leave
		if (adManager.isLoaded()) { 			
            adManager.show();
            // On this branch finish() is not called here, so the activity stays open behind the
            // ad. What happens after the ad is left to the listener, which is given this activity.
            adManager.setAdListener(new Kosakata33ExitHandler(this));
        } else {
			// The unit id is unset when the decryption in onCreate threw before setAdUnitId, and
			// then no new request is made.
			if (adManager.getAdUnitId() != null) {
				loadAd();
			}
            // Reached whether or not a new request was started, so a back press with no ready ad
            // always closes the screen.
            finish();
        }
		
	}
	 
	@Override
	public void onCreate(Bundle savedInstance) {		
		super.onCreate(savedInstance);
		setContentView(R.layout.activity_hafalan);

		// iklan
		
		adManager = new InterstitialAd(this);
		
		// Declared outside both try blocks so the banner block reuses the variables. Each block
		// assigns all three before using them.
		byte[] adId;
		SecretKeySpec sks;
		Cipher cipher;
		try{
			// the ad unit id is decrypted with a key derived from banner_id
			String Key = this.getString(R.string.banner_id);
			// Hashing banner_id with SHA-256 always yields 32 bytes, so the AES key is 256 bits
			// whatever the string's length. For example, a 10-character id still gives a 32-byte
			// key.
			MessageDigest sha = MessageDigest.getInstance("SHA-256");
			byte[] key = Key.getBytes("UTF-8");
			sha.update (key, 0, key.length);
			byte[] keyAES = sha.digest();
			sks = new SecretKeySpec(keyAES, "AES");
			// "AES" with no mode or padding takes the provider's default transformation, and the
			// ciphertext below must match it.
			cipher = Cipher.getInstance("AES");
			cipher.init( Cipher.DECRYPT_MODE, sks);
			// Any failure here (bad Base64, wrong key, padding error) skips both setAdUnitId() and loadAd().
			// The exception is only printed, and onCreate continues with the list.
			adId = cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/", Base64.DEFAULT));
			// The decrypted bytes become a String in the platform default charset.
			adManager.setAdUnitId(new String(adId));
			// Called only after setAdUnitId, because the request needs the unit id to be set.
			loadAd();
		} catch(Exception ex){
			ex.printStackTrace();
		}
		
		listView = findViewById(R.id.listView1);
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
				
		// Order matters, because the click listener maps list position p to element p-1. Row 1
		// under the header is element 0 ("Monday").
		final Phrase[] vocabularies = new Phrase[] {	
				new Phrase("	1	","	Monday	","	Senin	"),  
				new Phrase("	2	","	Tuesday	","	Selasa	"),  
				new Phrase("	3	","	Wednesday	","	Rabu	")  ,   
				new Phrase("	4	","	Thursday	","	Kamis	"),    
				new Phrase("	5	","	Friday	","	Jum’at	"),  
				new Phrase("	6	","	Saturday	","	Sabtu	"),   
				new Phrase("	7	","	Sunday	","	Minggu	"),  
				new Phrase("	8	","	Daily	","	Harian	"), 
				new Phrase("	9	","	Weekly	","	Mingguan	"),  				
				new Phrase("	10	","	January	","	Januari	"), 
				new Phrase("	11	","	February	","	Februari	"),
				new Phrase("	12	","	March	","	Maret	"),  
				new Phrase("	13	","	April	","	April	"),  
				new Phrase("	14	","	May	","	Mei	"),  
				new Phrase("	15	","	June	","	Juni	"),  
				new Phrase("	16	","	July	","	Juli	"),  
				new Phrase("	17	","	August	","	Agustus	"), 
				new Phrase("	18	","	September	","	September	"),  
				new Phrase("	19	","	October	","	Oktober	"), 
				new Phrase("	20	","	November	","	November	"),  
				new Phrase("	21	","	December	","	Desember	"),  
				new Phrase("	22	","	Early month	","	Awal Bulan	"),  
				new Phrase("	23	","	End of month	","	Akhir bulan	"), 
				new Phrase("	24	","	Holiday	","	Hari Libur	"),
				new Phrase("	25	","	Eid Al Fitr	","	Hari Raya Idul Fitri	"),  
				new Phrase("	26	","	Feast of the sacrifice	","	Hari raya Idul Adha	"),
				new Phrase("	27	","	Christmas day	","	Hari natal	"),  
				new Phrase("	28	","	New day	","	Hari baru	"),
				new Phrase("	29	","	Born day	","	Hari lahir	"),
				new Phrase("	30	","	Dead day	","	Hari kematian	"),
				new Phrase("	31	","	Heroes’ day	","	Hari Pahlawan	"),
				new Phrase("	32	","	Pancasila day	","	Hari Kebangkitan Pancasila	"),			
				new Phrase("	33	","	Mother’s day	","	Hari Ibu	"),
				new Phrase("	34	","	Father’s day	","	Hari ayah	"),
				new Phrase("	35	","	Valentine day	","	Hari kasih sayang	"),
				new Phrase("	36	","	Independence day	","	Hari kemerdekaan	"),
				new Phrase("	37	","	Labor day	","	Hari buruh internasional	"),
				new Phrase("	38	","	AIDS day	","	Hari AIDS	"),
				new Phrase("	39	","	Buddha’s birthday	","	Hari raya waisak	"),
				new Phrase("	40	","	Day of silence	","	Hari raya nyepi	"),
				new Phrase("	41	","	Good Friday	","	Hari jumat agung	"),
				new Phrase("	42	","	New year’s day	","	Tahun baru masehi	"),
				new Phrase("	43	","	Chinese new year	","	Tahun baru imlek	"),
				new Phrase("	44	","	Islamic new year	","	Tahun baru islam	"),
				new Phrase("	45	","	Birth of the prophet	","	Hari maulid nabi Muhamad	"),
				new Phrase("	46	","	Ascension of Jesus Christ	","	Hari kenaikan Isa Almasih	"),
				new Phrase("	47	","	Ascension of the prophet	","	Hari Isra Mi’raj nabi Muhamad	"),
				new Phrase("	48	","	Lantern festival	","	Hari raya Cap Go Meh	"),
				new Phrase("	49	","	Ocean duty day	","	Hari Dharma Samudera	"),
				new Phrase("	50	","	Day of the sea and ocean event	","	Hari Peristiwa Laut dan samudera	"),
				new Phrase("	51	","	Kartini’s day	","	Hari Kartini	"),
				new Phrase("	52	","	Earth day	","	Hari bumi	"),
				new Phrase("	53	","	National education day	","	Hari Pendidikan Nasional	"),
				new Phrase("	54	","	National children day	","	Hari Anak Nasional	"),
				new Phrase("	55	","	National fisherman day	","	Hari nelayan nasional	"),
				new Phrase("	56	","	National nutrition day	","	Hari Gizi Nasional	"),
				new Phrase("	57	","	National awakening day	","	Hari Kebangkitan Nasional	"),
				new Phrase("	58	","	National family day	","	Hari Keluarga Nasional	"),
				new Phrase("	59	","	National batik day	","	Hari Batik Nasional	"),
				new Phrase("	60	","	Indonesian National Army Forces day	","	Hari Tentara Nasional Indonesia	"),
				new Phrase("	61	","	Youth Pledge day	","	Hari Sumpah Pemuda	"),
				new Phrase("	62	","	National Health day	","	Hari Kesehatan Nasional	"),
				new Phrase("	63	","	Nusantara day	","	Hari Nusantara	"),
				new Phrase("	64	","	World diabetes day	","	Hari Diabetes Sedunia	"),
				new Phrase("	65	","	Indonesian Banknote day	","	Hari Keuangan Indonesia	"),
				new Phrase("	66	","	Mobile Brigade day	","	Hari Brigadi Mobil	"),
				new Phrase("	67	","	National Maritime day	","	Hari Maritim Nasional	"),
				new Phrase("	68	","	Ministry of religious affairs day	","	Hari Kementerian Agama Republik Indonesia	"),
				new Phrase("	69	","	Galungan and Kuningan day	","	Hari Raya Galungan dan Kuningan	"),
				new Phrase("	70	","	Day off	","	Hari Cuti	"),
				new Phrase("	71	","	Teacher day	","	Hari Guru Sedunia	"),
				new Phrase("	72	","	World cancer day	","	Hari Kanker Sedunia	"),
				new Phrase("	73	","	World radio day	","	Hari Radio Sedunia	"),
				new Phrase("	74	","	International woman’s day	","	Hari Wanita Sedunia	"),
				new Phrase("	75	","	Street Children’s day	","	Hari Anak-anak Jalanan Sedunia	"),
				new Phrase("	76	","	World day of social justice	","	Hari Kesetaraan Sosial Sedunia	"),
				new Phrase("	77	","	International Mother Language Day	","	Hari Bahasa Ibu Internasional	"),
				new Phrase("	78	","	World Consumer Rights Day	","	Hari Konsumen Sedunia	"),
				new Phrase("	79	","	World Wildlife day	","	Hari Flora dan Fauna Sedunia	"),
				new Phrase("	80	","	World Civil Defense Day	","	Hari Pertahanan Sipil Internasional	"),
				new Phrase("	81	","	World Poetry day	","	Hari Puisi Sedunia	"),
				new Phrase("	82	","	World water day	","	Hari Air Sedunia	"),
				new Phrase("	83	","	World Tuberculosis Day	","	Hari Tuberkulosis Sedunia	"),
				new Phrase("	84	","	International Day of Forests	","	Hari Hutan Internasional	"),
				new Phrase("	85	","	World Syndrome Down day	","	Hari Sindrom Down Sedunia	"),
				new Phrase("	86	","	April Fools day	","	Hari Lelucon April (April Mop)	"),
				new Phrase("	87	","	World autism awareness day	","	Hari Keprihatinan Autisme sedunia	"),
				new Phrase("	88	","	World Health day	","	Hari kesehatan Internasional	"),
				new Phrase("	89	","	English Language day	","	Hari Bahasa Inggris	"),
				new Phrase("	90	","	World Malaria day	","	Hari Malaria Sedunia	"),
				new Phrase("	91	","	World Press Freedom day	","	Hari Kebebasan Pers Sedunia	"),
				new Phrase("	92	","	International Friendship day	","	Hari Persahabatan Internasional	"),
				new Phrase("	93	","	International of family day	","	Hari Keluarga Internasional	"),
				new Phrase("	94	","	Global day of parents	","	Hari Orangtua Sedunia	"),
				new Phrase("	95	","	World Food Day	","	Hari Makanan Sedunia	"),
				new Phrase("	96	","	World Environment Day	","	Hari Lingkungan Hidup Sedunia	"),
				new Phrase("	97	","	World Ocean Day	","	Hari Laut Sedunia	"),
				new Phrase("	98	","	World blood donor day	","	Hari Donor Darah Sedunia	"),
				new Phrase("	99	","	International Day against Drug Abuse And Illicit Trafficking	","	Hari anti-narkoba internasional	"),
				new Phrase("	100	","	World Hepatitis day	","	Hari Hepatitis Sedunia	"),
				new Phrase("	101	","	International Youth Day	","	Hari Pemuda Internasional	"),
				new Phrase("	102	","	World No-tobacco day	","	Hari anti rokok sedunia	")  ,				
			};

		
		//Define Text to Speech
	   	
		tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {			
						
			// Runs asynchronously after construction. Language and speech rate are set only when
			// the engine does not report ERROR.
			public void onInit(int status) {
				if(status != TextToSpeech.ERROR){
					tts.setLanguage(Locale.UK);
					// A rate of 0.5 is half the normal speaking speed.
					tts.setSpeechRate((float) 0.5);
				}
		}});	
		
		
		//Inisialisasi saat item list diklik		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent,
						View view, int position, long id) {					
					// Position 0 is the header added by addHeaderView, so taps on it do nothing.
					// For example, position 5 reads vocabularies[4], "Friday".
					if (position > 0) {
						String String = vocabularies[position-1].english.toString();
						// QUEUE_FLUSH drops any utterance still playing, so repeated taps do not
						// pile up.
						tts.speak(String, TextToSpeech.QUEUE_FLUSH, null);
					}
				}			
		});		
		
		// Rows come from the same array the click listener indexes, which keeps positions and
		// phrases in step.
		VocabularyAdapter vocAdapter = new VocabularyAdapter(this, R.layout.list_item_row, vocabularies);		
		
		// Inflated against listView with attachToRoot false, so the header gets list layout params
		// while addHeaderView does the attaching.
		ViewGroup header = (ViewGroup)getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);
		((TextView)header.findViewById(R.id.judul)).setText(getString(R.string.kosakata_33));
		
		// The header is added before setAdapter; older Android versions throw if the order is
		// reversed.
		listView.addHeaderView(header);
		listView.setAdapter(vocAdapter);
				
		
		// Iklan banner
		try{
			// A LinearLayout in the activity layout that holds the banner created below.
			LinearLayout banner = findViewById(R.id.adView);
			
			AdView adView = new AdView(this);
			adView.setAdSize(AdSize.BANNER);
			
			// The key derivation repeats the interstitial block; only the Base64 ciphertext
			// differs.
			String Key = this.getString(R.string.banner_id);
			MessageDigest sha = MessageDigest.getInstance("SHA-256");
			byte[] key = Key.getBytes("UTF-8");
			sha.update (key, 0, key.length);
			byte[] keyAES = sha.digest();
			sks = new SecretKeySpec(keyAES, "AES");
			cipher = Cipher.getInstance("AES");
			cipher.init( Cipher.DECRYPT_MODE, sks);
			adId = cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT));
			adView.setAdUnitId(new String(adId));					
			
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
			
			// The banner is added only if nothing above threw; otherwise the container stays empty
			// and the list still works.
			banner.addView(adView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		 
	}
	
	
	@Override
	protected void onDestroy() {
		// Guards against onDestroy running when onCreate stopped before assigning tts.
		if (tts != null) {
			// stop() ends current speech before shutdown() frees the engine.
			tts.stop();
			tts.shutdown();
		}
		super.onDestroy();
	}
	
	/**
	 * Requests a fresh interstitial into adManager. onCreate calls it after the unit id is set,
	 * and onBackPressed calls it when no ad was ready.
	 */
	public void loadAd() {
		AdRequest adRequest = AdRequestFactory.create();
		adManager.loadAd(adRequest); 
	}
	
	

}
