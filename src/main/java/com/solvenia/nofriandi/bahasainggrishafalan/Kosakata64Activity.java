/*
 * Shows one vocabulary lesson as a scrollable list of English words with Indonesian meanings, and
 * reads a tapped word aloud in British English. onCreate does all setup in a fixed order: it
 * creates and loads an interstitial ad, fills the list from a Phrase array through
 * VocabularyAdapter under an inflated title header, starts text-to-speech, and finally adds a
 * banner ad. Both ad unit ids are stored as Base64 ciphertext and decrypted at runtime with an AES
 * key hashed from the banner_id string resource. The TextToSpeech field is shared by the init
 * callback, the click listener and onDestroy, which releases it.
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

import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import androidx.appcompat.app.AppCompatActivity;

import java.security.MessageDigest;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Kosakata64Activity extends AppCompatActivity {
	
	public ListView listView;
	public TextToSpeech tts;
	public InterstitialAd interstitial;
	
	@Override
	public void onBackPressed() {
		// AppHelper.handleBack runs first; then finish closes the screen in place of the default
		// back handling, since super is not called.
		AppHelper.handleBack();
	        finish();
    }
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hafalan);
		
		// The ad object is created before the try block, so the field is set even when decryption
		// fails; in that case no ad is loaded.
		interstitial = new InterstitialAd(this);

        try{
            String SK = "SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/";

            // the ad unit id is stored encrypted with a key derived from banner_id
            String secretKey = getString(R.string.banner_id);
            // SHA-256 turns the banner_id text into exactly 32 bytes, which SecretKeySpec uses as
            // a 256-bit AES key; changing banner_id changes the key, and the stored ciphertext
            // would then fail to decrypt.
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] keyData = digest.digest(secretKey.getBytes("UTF-8"));

            SecretKeySpec key=new SecretKeySpec(keyData, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, key);
            // The Base64 text is decoded to raw ciphertext, doFinal decrypts it in one call, and
            // the plain bytes become the ad unit id through the platform default charset.
            byte[] bdecoded = Base64.decode(SK, Base64.DEFAULT);
            byte decryptedBytes[] = cipher.doFinal(bdecoded);
            interstitial.setAdUnitId(new String(decryptedBytes));

            AdRequest adRequest = new AdRequest.Builder().build();
            interstitial.loadAd(adRequest);
        } catch (Exception e) {
            // Any failure above, such as a bad Base64 string or a padding error from a wrong key,
            // is only printed, so the list below is still built.
            e.printStackTrace();
        }
		
		listView = findViewById(R.id.listView1);
		// Single choice mode lets at most one row be checked at a time.
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		
		// Each Phrase holds a number, the English text and its Indonesian meaning, all padded with
		// tab characters; array order is row order below the header, and final lets the click
		// listener read it.
		final Phrase[] phrases = {
				new Phrase("	1	", "	school	", "	sekolah	"),
				new Phrase("	2	", "	nursery school	", "	taman kanak-kanak	"),
				new Phrase("	3	", "	primary school	", "	sekolah dasar	"),
				new Phrase("	4	", "	secondary school	", "	sekolah menengah	"),
				new Phrase("	5	", "	state school	", "	sekolah negeri	"),
				new Phrase("	6	", "	university	", "	universitas	"),
				new Phrase("	7	", "	classroom	", "	kelas	"),
				new Phrase("	8	", "	desk	", "	meja	"),
				new Phrase("	9	", "	blackboard	", "	papan tulis	"),
				new Phrase("	10	", "	whiteboard	", "	papan tulis	"),
				new Phrase("	11	", "	chalk	", "	kapur	"),
				new Phrase("	12	", "	marker	", "	spidol	"),
				new Phrase("	13	", "	pen	", "	pulpen	"),
				new Phrase("	14	", "	pencil	", "	pensil	"),
				new Phrase("	15	", "	lesson	", "	pelajaran	"),
				new Phrase("	16	", "	homework	", "	pekerjaan rumah	"),
				new Phrase("	17	", "	test	", "	ujian	"),
				new Phrase("	18	", "	class	", "	kelas	"),
				new Phrase("	19	", "	reading	", "	bacaan	"),
				new Phrase("	20	", "	writing	", "	tulisan	"),
				new Phrase("	21	", "	arithmetic	", "	aritmetika	"),
				new Phrase("	22	", "	spelling	", "	ejaan	"),
				new Phrase("	23	", "	to read	", "	membaca	"),
				new Phrase("	24	", "	to write	", "	menulis	"),
				new Phrase("	25	", "	to spell	", "	mengeja	"),
				new Phrase("	26	", "	to teach	", "	mengajar	"),
				new Phrase("	27	", "	headmaster	", "	kepala sekolah	"),
				new Phrase("	28	", "	teacher	", "	guru	"),
				new Phrase("	29	", "	pupil	", "	murid	"),
				new Phrase("	30	", "	break	", "	istirahat	"),
				new Phrase("	31	", "	school holidays	", "	libur sekolah	"),
				new Phrase("	32	", "	school meals	", "	makanan sekolah	"),
				new Phrase("	33	", "	computer room	", "	ruang komputer	"),
				new Phrase("	34	", "	changing room	", "	ruang ganti	"),
				new Phrase("	35	", "	playground	", "	taman bermain	"),
				new Phrase("	36	", "	library	", "	perpustakaan	"),
				new Phrase("	37	", "	exam	", "	ujian	"),
				new Phrase("	38	", "	to fail an exam	", "	gagal ujian	"),
				new Phrase("	39	", "	to pass an exam	", "	lulus ujian	"),
				new Phrase("	40	", "	to study	", "	belajar	"),
				new Phrase("	41	", "	to learn	", "	mempelajari	"),
				new Phrase("	42	", "	to revise	", "	merevisi	"),
				new Phrase("	43	", "	student	", "	murid	"),
				new Phrase("	44	", "	curriculum	", "	kurikulum	"),
				new Phrase("	45	", "	course	", "	kuliah	"),
				new Phrase("	46	", "	attendance	", "	kehadiran	"),
				
				};
		
		tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
	        @Override
	        public void onInit(int status) {
	        	if(status != TextToSpeech.ERROR) {
	        		tts.setLanguage(Locale.UK);
	        		// The rate is half the normal speed of 1.0; language and rate are applied only
	        		// once the engine reports a status other than ERROR.
	        		tts.setSpeechRate((float) 0.5);
	        	}				
	        }
	    });
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position 0 is the header view
				if(position > 0) {
					// For example, tapping position 3 reads phrases[2], "primary school" with its
					// tab padding; QUEUE_FLUSH drops any speech still playing so only the latest
					// tap is heard.
					String text = (String) phrases[position-1].english.toString();
			        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
				}
			}
		});
		
		VocabularyAdapter adapter = new VocabularyAdapter(this, R.layout.list_item_row, phrases);
		
		// The header is inflated with listView as parent only for layout params; it is attached by
		// addHeaderView before setAdapter, and it is what shifts every row position by one.
		ViewGroup header = (ViewGroup)getLayoutInflater().inflate(R.layout.listview_header_hafalan , listView, false);
		TextView judul = header.findViewById(R.id.judul);
		judul.setText(getString(R.string.kosakata_64));		
		listView.addHeaderView(header);
		listView.setAdapter(adapter);
		
		try{
            // add ad to screen
            LinearLayout lay_banner = this.findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);

            // A second ciphertext, decrypted with the same banner_id-derived key, gives the
            // banner's unit id.
            String SK = "SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO";
            String secretKey = getString(R.string.banner_id);
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] keyData = digest.digest(secretKey.getBytes("UTF-8"));
            SecretKeySpec key=new SecretKeySpec(keyData, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] bdecoded = Base64.decode(SK, Base64.DEFAULT);
            byte decryptedBytes[] = cipher.doFinal(bdecoded);
            adView.setAdUnitId(new String(decryptedBytes));

            // Iklan
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            LinearLayout.LayoutParams layoutParams
                    = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // The banner fills the width at its own height; if any step above throws, nothing is
            // added and the container stays empty.
            lay_banner.addView(adView, layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
	}
	
	@Override
	protected void onDestroy() {
		// The null check covers an onCreate that stopped before the engine was created; shutdown
		// releases the engine so it does not outlive the screen.
		if (tts != null) {
			tts.shutdown();
		}
		super.onDestroy();
	}

}
