/*
 * Shows fifty-six English phone and settings terms with Indonesian meanings, and reads the English
 * term of a tapped row aloud. onCreate runs in a fixed order: it decrypts an interstitial ad unit
 * id and loads that ad, builds the list with a title header, starts text-to-speech, attaches the
 * click handler and adapter, then decrypts a banner id and adds the banner to its container. The
 * speech engine lives in a field shared by the click handler and onDestroy, which releases it.
 * Pressing back runs AppHelper.handleBack and closes the screen.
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

public class Kosakata23Activity extends AppCompatActivity {

	public ListView listView;

	/**
	 * Assigned in onCreate; the click listener reads this field, so speech becomes available only
	 * after asynchronous initialization.
	 */
	public TextToSpeech tts;
	public InterstitialAd adManager;

	@Override
	public void onBackPressed() {
		// Shared back handling runs, then the screen closes with no ad shown.
		AppHelper.handleBack();
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hafalan);

		// Constructed before the try so a decryption failure still leaves a non-null object.
		adManager = new InterstitialAd(this);
		String enc_secure_key = "SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/";
		try{
			// The ad unit id is decrypted with a key derived from the banner_id string.
			String pass = this.getString(R.string.banner_id);

			// SHA-256 over banner_id's UTF-8 bytes gives a 32-byte AES-256 key; changing that
			// string changes the key and breaks decryption of both stored texts.
			MessageDigest digest = MessageDigest.getInstance("SHA-256");
			byte[] bytes = pass.getBytes("UTF-8");
			digest.update(bytes, 0, bytes.length);
			byte[] key = digest.digest();

			byte[] raw = key;
			SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
			Cipher cipher = Cipher.getInstance("AES");
			// Plain "AES" means the provider's default mode and padding; the stored Base64 text
			// decrypts correctly only under that same setup.
			cipher.init(Cipher.DECRYPT_MODE, skeySpec);
			// If decoding or decryption throws, the catch below prints the trace and the ad gets
			// no id and no request.
			byte[] original = cipher.doFinal(Base64.decode(enc_secure_key, Base64.DEFAULT));
			// The bytes become text through the platform default charset.
			String originalString = new String(original);

			adManager.setAdUnitId(originalString);
			AdRequest adRequest = new AdRequest.Builder().build();
			adManager.loadAd(adRequest);
		} catch(Exception e){
			e.printStackTrace();
		}

		listView = findViewById(R.id.listView1);
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

		// Final for capture by the listener; entry k is shown at list position k + 1 under the
		// header.
		final Phrase phrases[] = {
				new Phrase("\t1\t", "\tBattery\t", "\tBaterai\t"),
				new Phrase("\t2\t", "\tSignal\t", "\tSinyal\t"),
				new Phrase("\t3\t", "\tMissed Call\t", "\tPanggilan Tidak Terjawab\t"),
				new Phrase("\t4\t", "\tPower\t", "\tDaya\t"),
				new Phrase("\t5\t", "\tVolume\t", "\tSuara\t"),
				new Phrase("\t6\t", "\tCharge\t", "\tCas\t"),
				new Phrase("\t7\t", "\tContact\t", "\tKontak\t"),
				new Phrase("\t8\t", "\tApplication\t", "\tAplikasi\t"),
				new Phrase("\t9\t", "\tCall\t", "\tMenelepon\t"),
				new Phrase("\t10\t", "\tPick Up\t", "\tMengangkat Panggilan Telepon\t"),
				new Phrase("\t11\t", "\tHang Up\t", "\tMengakhiri Panggilan Telepon\t"),
				new Phrase("\t12\t", "\tConnection\t", "\tKoneksi\t"),
				new Phrase("\t13\t", "\tInternet\t", "\tInternet\t"),
				new Phrase("\t14\t", "\tTethering\t", "\tPenambatan\t"),
				new Phrase("\t15\t", "\tMobile Data\t", "\tData Seluler\t"),
				new Phrase("\t16\t", "\tVibrate\t", "\tBergetar\t"),
				new Phrase("\t17\t", "\tAirplane Mode\t", "\tMode Pesawat\t"),
				new Phrase("\t18\t", "\tNotification\t", "\tNotifikasi\t"),
				new Phrase("\t19\t", "\tDisplay\t", "\tLayar\t"),
				new Phrase("\t20\t", "\tLock Screen\t", "\tLayar Kunci\t"),
				new Phrase("\t21\t", "\tHome Screen\t", "\tTampilan Depan\t"),
				new Phrase("\t22\t", "\tStorage\t", "\tTempat Penyimpanan\t"),
				new Phrase("\t23\t", "\tSound\t", "\tSuara\t"),
				new Phrase("\t24\t", "\tPower Saving\t", "\tPenghematan Energi\t"),
				new Phrase("\t25\t", "\tMessage\t", "\tPesan\t"),
				new Phrase("\t26\t", "\tShut Down\t", "\tMematikan\t"),
				new Phrase("\t27\t", "\tAccessibility\t", "\tAksesibilitas\t"),
				new Phrase("\t28\t", "\tNetwork\t", "\tJaringan\t"),
				new Phrase("\t29\t", "\tMusic\t", "\tMusik\t"),
				new Phrase("\t30\t", "\tPhone\t", "\tMenelepon\t"),
				new Phrase("\t31\t", "\tGame\t", "\tPermainan\t"),
				new Phrase("\t32\t", "\tGallery\t", "\tGaleri\t"),
				new Phrase("\t33\t", "\tDownload\t", "\tUnduhan\t"),
				new Phrase("\t34\t", "\tSetting\t", "\tPengaturan\t"),
				new Phrase("\t35\t", "\tCamera\t", "\tKamera\t"),
				new Phrase("\t36\t", "\tFeature\t", "\tFitur\t"),
				new Phrase("\t37\t", "\tTouch Screen\t", "\tLayar Sentuh\t"),
				new Phrase("\t38\t", "\tProcessor\t", "\tProsesor\t"),
				new Phrase("\t39\t", "\tSpecification\t", "\tSpesifikasi\t"),
				new Phrase("\t40\t", "\tAccessories\t", "\tAksesoris\t"),
				new Phrase("\t41\t", "\tInternal Storage\t", "\tPenyimpanan Internal\t"),
				new Phrase("\t42\t", "\tExternal Storage\t", "\tPenyimpanan Eksternal\t"),
				new Phrase("\t43\t", "\tMobile Network\t", "\tJaringan Seluler\t"),
				new Phrase("\t44\t", "\tDevice\t", "\tPerangkat\t"),
				new Phrase("\t45\t", "\tBrightness\t", "\tTingkat Kecerahan\t"),
				new Phrase("\t46\t", "\tText Size\t", "\tUkuran Teks\t"),
				new Phrase("\t47\t", "\tScreen Rotation\t", "\tRotasi Layar\t"),
				new Phrase("\t48\t", "\tConnected Device\t", "\tPerangkat Terhubung\t"),
				new Phrase("\t49\t", "\tTheme\t", "\tTema\t"),
				new Phrase("\t50\t", "\tAlarm\t", "\tAlarm\t"),
				new Phrase("\t51\t", "\tRingtone\t", "\tNada Dering\t"),
				new Phrase("\t52\t", "\tAudio Setting\t", "\tSetelan Audio\t"),
				new Phrase("\t53\t", "\tPassword\t", "\tSandi\t"),
				new Phrase("\t54\t", "\tScreenshoot\t", "\tTangkapan Layar\t"),
				new Phrase("\t55\t", "\tPrivacy\t", "\tPrivasi\t"),
				new Phrase("\t56\t", "\tInstall\t", "\tMemasang\t"),
		};

		// The application context is used, and language and rate are set in onInit once setup
		// finishes.
		tts = new TextToSpeech(getApplicationContext(),
				new TextToSpeech.OnInitListener() {
					@Override
					public void onInit(int status) {
						// Only a status other than ERROR applies UK English at 0.5, half the
						// normal rate.
						if (status != TextToSpeech.ERROR) {
							tts.setLanguage(Locale.UK);
							tts.setSpeechRate((float) 0.5);
						}
					}
				});

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Position 0 is the header view.
				if (position > 0) {
					// Position 3 reads phrases[2], "\tMissed Call\t", so multi-word terms are
					// spoken whole.
					String roger = phrases[position-1].english.toString();
					// QUEUE_FLUSH replaces any utterance still playing with the new one.
					tts.speak(roger, TextToSpeech.QUEUE_FLUSH, null);
				}
			}
		});

		VocabularyAdapter vocabularyAdapter = new VocabularyAdapter(this,
				R.layout.list_item_row, phrases);

		// attachToRoot is false because addHeaderView attaches the header; the list parent
		// supplies only layout parameters.
		ViewGroup header = (ViewGroup)getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);
		TextView judul = header.findViewById(R.id.judul);
		judul.setText(getString(R.string.kosakata_23));
		// The header goes in before setAdapter, as ListView needed on older API levels.
		listView.addHeaderView(header);

		listView.setAdapter(vocabularyAdapter);

		// Errors here are caught apart from the list setup, so the vocabulary still shows without
		// a banner.
		try {
			LinearLayout adContainerView = findViewById(R.id.adView);

			AdView adView = new AdView(this);
			adView.setAdSize(AdSize.BANNER);
			// Decrypted with the same banner_id-derived key as the interstitial id.
			String enc_secure_key2 = "SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO";

			String pass2 = this.getString(R.string.banner_id);

			MessageDigest digest2 = MessageDigest.getInstance("SHA-256");
			byte[] bytes2 = pass2.getBytes("UTF-8");
			digest2.update(bytes2, 0, bytes2.length);
			byte[] key2 = digest2.digest();

			byte[] raw2 = key2;
			SecretKeySpec skeySpec2 = new SecretKeySpec(raw2, "AES");
			Cipher cipher2 = Cipher.getInstance("AES");
			cipher2.init(Cipher.DECRYPT_MODE, skeySpec2);
			byte[] original2 = cipher2.doFinal(Base64.decode(enc_secure_key2, Base64.DEFAULT));
			String originalString2 = new String(original2);

			adView.setAdUnitId(originalString2);
			adView.loadAd(new AdRequest.Builder().build());
			// Added with full width and wrap-content height inside the adView container.
			adContainerView.addView(adView, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	@Override
	public void onDestroy() {
		// Skips cleanup if onCreate threw before the engine was created; stop comes before
		// shutdown so speech halts first.
		if (tts != null) {
			tts.stop();
			tts.shutdown();
		}
		super.onDestroy();
	}
}
