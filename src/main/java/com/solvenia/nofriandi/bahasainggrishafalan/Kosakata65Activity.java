/*
 * Presents a lesson of workplace and office vocabulary as a list of English terms with Indonesian
 * meanings, speaking a tapped term in British English at half speed. Everything is set up in
 * onCreate, in order: an interstitial ad is created and loaded, the list receives a title header
 * and a VocabularyAdapter over a fixed Phrase array, text-to-speech starts, and a banner ad is
 * added last. Each ad unit id is held as Base64 ciphertext and decrypted with an AES key made by
 * hashing the banner_id string resource with SHA-256. The tts field ties together its init
 * callback, the row click listener and onDestroy, where the engine is shut down.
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

public class Kosakata65Activity extends AppCompatActivity {
	
	public ListView listView;
	public TextToSpeech tts;
	public InterstitialAd interstitial;
	
	@Override
	public void onBackPressed() {
		// AppHelper.handleBack runs before every finish() triggered by the back button.
		AppHelper.handleBack();
	        // finish closes the screen directly instead of the default back behaviour, which is
	        // skipped because super is not called.
	        finish();
    }
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hafalan);
		
		// Creating the ad before the try block leaves the field non-null even if the unit id
		// cannot be decrypted; no ad is requested in that case.
		interstitial = new InterstitialAd(this);

        try{
            String SK = "SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/";

            // the ad unit id is stored encrypted with a key derived from banner_id
            String secretKey = getString(R.string.banner_id);
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // The digest of the UTF-8 bytes of banner_id is always 32 bytes long, a valid AES-256
            // key; the ciphertexts below only decrypt while banner_id keeps the text they were
            // made with.
            byte[] keyData = digest.digest(secretKey.getBytes("UTF-8"));

            SecretKeySpec key=new SecretKeySpec(keyData, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, key);
            // Decoding strips the Base64 layer to get ciphertext; doFinal decrypts and unpads it
            // in one call, and new String reads the result with the default charset.
            byte[] bdecoded = Base64.decode(SK, Base64.DEFAULT);
            byte decryptedBytes[] = cipher.doFinal(bdecoded);
            interstitial.setAdUnitId(new String(decryptedBytes));

            AdRequest adRequest = new AdRequest.Builder().build();
            interstitial.loadAd(adRequest);
        } catch (Exception e) {
            // Errors from hashing, decoding or decrypting are printed and swallowed, so the
            // vocabulary list is set up whether or not the ad loads.
            e.printStackTrace();
        }
		
		listView = findViewById(R.id.listView1);
		// Only one row at a time can be in the checked state.
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		
		// Every entry passes a running number, the English term and its Indonesian meaning, each
		// wrapped in tab characters that reach both the adapter and speech unchanged; the array is
		// final so the anonymous click listener can capture it, and its order sets the row order.
		final Phrase[] phrases = {
				new Phrase("	1	", "	Annual reports	", "	Laporan tahunan	"),
				new Phrase("	2	", "	Applicant	", "	Pelamar pekerjaan	"),
				new Phrase("	3	", "	Application letter	", "	Surat lamaran pekerjaan	"),
				new Phrase("	4	", "	Binder	", "	Buku catatan	"),
				new Phrase("	5	", "	Boss	", "	Kepala / atasan	"),
				new Phrase("	6	", "	Budget	", "	Anggaran belanja	"),
				new Phrase("	7	", "	Business	", "	Bisnis	"),
				new Phrase("	8	", "	 Cashregisterc 	", "	Mesin kasir	"),
				new Phrase("	9	", "	Check's ones's mail	", "	Memeriksa surat atau email yang masuk	"),
				new Phrase("	10	", "	Company	", "	Perusahaan	"),
				new Phrase("	11	", "	Computer	", "	Komputer	"),
				new Phrase("	12	", "	Corporate	", "	Perusahaan yang berhubungan dengan badan hukum	"),
				new Phrase("	13	", "	Corporation	", "	Badan hukum	"),
				new Phrase("	14	", "	Deadline	", "	Batas waktu pekerjaan	"),
				new Phrase("	15	", "	Director	", "	Direktur	"),
				new Phrase("	16	", "	 Documents	", "	 Dokumen surat menyurat	"),
				new Phrase("	17	", "	Employee	", "	Pegawai / pekerja	"),
				new Phrase("	18	", "	Performance	", "	Kinerja karyawan	"),
				new Phrase("	19	", "	Employer	", "	Majikan	"),
				new Phrase("	20	", "	Employment	", "	Pekerjaan	"),
				new Phrase("	21	", "	Envelope	", "	Amplop	"),
				new Phrase("	22	", "	File cabinet	", "	Lemari tempat arsip	"),
				new Phrase("	23	", "	File one's paper	", "	Menyimpan arsip	"),
				new Phrase("	24	", "	 Income	", "	Penghasilan / pendapatan	"),
				new Phrase("	25	", "	Ink stamp	", "	Tinta stempel	"),
				new Phrase("	26	", "	Interview	", "	Wawancara	"),
				new Phrase("	27	", "	Invoice	", "	Faktur	"),
				new Phrase("	28	", "	Job	", "	Pekerjaan	"),
				new Phrase("	29	", "	Job vacancy	", "	Lowongan pekerjaan	"),
				new Phrase("	30	", "	Jobdesk	", "	Rincian pekerjaan	"),
				new Phrase("	31	", "	Calls	", "	Menelepon	"),
				new Phrase("	32	", "	Meeting	", "	Rapat atau pertemuan	"),
				new Phrase("	33	", "	Monthly report	", "	Laporan bulanan	"),
				new Phrase("	34	", "	Negosiation	", "	Perundingan	"),
				new Phrase("	35	", "	Network	", "	Jaringan atau mitra kerja	"),
				new Phrase("	36	", "	Network	", "	Jaringan atau mitra kerja	"),
				new Phrase("	37	", "	Occupation	", "	Pekerjaan / jabatan	"),
				new Phrase("	38	", "	Organize one's file	", "	Menata arsip-arsip	"),
				new Phrase("	39	", "	Outing / outbond	", "	Kegiatan diluar	"),
				new Phrase("	40	", "	Overtime	", "	Kerja lembur	"),
				new Phrase("	41	", "	Pantry	", "	Ruangan tempat membuat kopi atau makanan kecil	"),
				new Phrase("	42	", "	Paperclip	", "	Penjepit kertas	"),
				new Phrase("	43	", "	Policy	", "	Kebijakan	"),
				new Phrase("	44	", "	Position	", "	Kedudukan / jabatan	"),
				new Phrase("	45	", "	Printer	", "	Mesin cetak	"),
				new Phrase("	46	", "	Proposal	", "	Surat tawaran / usualan	"),
				new Phrase("	47	", "	Safe	", "	Lemari brankas	"),
				new Phrase("	48	", "	Salary	", "	Gaji	"),
				new Phrase("	49	", "	Schedule	", "	Jadwal acara	"),
				new Phrase("	50	", "	Secretary	", "	Sekretaris	"),
				new Phrase("	51	", "	Signature	", "	Tanda tangan	"),
				new Phrase("	52	", "	Staff	", "	 karyawan	"),
				new Phrase("	53	", "	Stamp	", "	Stempel	"),
				new Phrase("	54	", "	Stapler	", "	Pengikat kawat	"),
				new Phrase("	55	", "	 Telephone book	", "	Buku telepon	"),
				new Phrase("	56	", "	Telephone number	", "	Nomor telepon	"),
				new Phrase("	57	", "	Typewriter	", "	Mesin ketik	"),
				new Phrase("	58	", "	Wage	", "	Upah atau gaji	"),
				new Phrase("	59	", "	Workplace	", "	Tempat kerja	"),
				};
		
		// The engine starts asynchronously, so settings are applied in onInit rather than right
		// after construction, and only when the status is not ERROR.
		tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
	        @Override
	        public void onInit(int status) {
	        	if(status != TextToSpeech.ERROR) {
	        		tts.setLanguage(Locale.UK);
	        		tts.setSpeechRate((float) 0.5);
	        	}				
	        }
	    });
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position 0 is the header view
				if(position > 0) {
					// With the header at position 0, the phrase index is position minus one:
					// tapping position 10 reads phrases[9], "Company", and position 59 reads the
					// last entry, phrases[58], "Workplace".
					String text = (String) phrases[position-1].english.toString();
			        // QUEUE_FLUSH replaces whatever is still being spoken, so quick successive
			        // taps do not pile up.
			        tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
				}
			}
		});
		
		VocabularyAdapter adapter = new VocabularyAdapter(this, R.layout.list_item_row, phrases);
		
		// The header must be added before setAdapter; passing false keeps the inflater from
		// attaching it to the list itself, while listView still supplies its layout params.
		ViewGroup header = (ViewGroup)getLayoutInflater().inflate(R.layout.listview_header_hafalan , listView, false);
		TextView judul = header.findViewById(R.id.judul);
		// The title text comes from the kosakata_65 string resource.
		judul.setText(getString(R.string.kosakata_65));		
		listView.addHeaderView(header);
		listView.setAdapter(adapter);
		
		try{
            // add ad to screen
            LinearLayout lay_banner = this.findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);

            // This second ciphertext is decrypted the same way as the interstitial's, yielding the
            // banner's unit id from the same banner_id-derived key.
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
            // Width matches the container and height wraps the banner; the view is added only
            // after every earlier step succeeds, so any exception leaves the container empty.
            lay_banner.addView(adView, layoutParams);
        } catch (Exception e) {
            e.printStackTrace();
        }
	}

	@Override
	protected void onDestroy() {
		if (tts != null) {
			// Shutting down releases the engine started in onCreate; the null check covers the
			// case where onCreate stopped before tts was assigned.
			tts.shutdown();
		}
		super.onDestroy();
	}

}
