/*
 * Shows a numbered list of sixty English verbs with their Indonesian meanings under a title
 * header, speaks a tapped row's English word aloud, and carries a banner ad and an interstitial
 * ad. onCreate first decrypts the interstitial's ad unit id and starts a load. It then builds the
 * list, the speech engine and the click handler, and last decrypts a second id for the banner. The
 * interstitial field links onCreate, requestAd and onBackPressed: a back press shows the ad if it
 * has loaded, and otherwise requests another and closes the screen. onDestroy releases the speech
 * engine.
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

import app.lesson.AdRequestFactory;
import app.lesson.Kosakata21BackHandler;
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

public class Kosakata21Activity extends AppCompatActivity {

	public ListView listView;

	/**
	 * Created in onCreate, read by the row click listener, and stopped and shut down in onDestroy.
	 */
	public TextToSpeech tts;
	/**
	 * Gets a unit id only if decryption in onCreate succeeds; onBackPressed reads its loaded state
	 * and id.
	 */
	public InterstitialAd adManager;

	@Override
	public void onBackPressed() {
		// AppHelper.handleBack runs on every back press, before the ad state is checked.
		AppHelper.handleBack();
		// When the ad is loaded, finish is not called here; the listener set after show is built
		// from this activity.
		if (adManager.isLoaded()) {
			adManager.show();
			adManager.setAdListener(new Kosakata21BackHandler(this));
		}
		else {
			// A new request is made only when a unit id was set, so a failed decryption in
			// onCreate never leads to a load without an id; the screen closes either way.
			if (adManager.getAdUnitId() != null) {
				requestAd();
			}
			finish();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hafalan);

		// Created before the try so the field is non-null even if decryption throws, which
		// onBackPressed depends on.
		adManager = new InterstitialAd(this);
		String enc_secure_key = "SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/";
		try{
			// The ad unit id is decrypted with a key derived from the banner_id string.
			String pass = this.getString(R.string.banner_id);

			// Hashing the UTF-8 bytes of the banner_id string with SHA-256 yields 32 bytes, used
			// as an AES-256 key.
			MessageDigest digest = MessageDigest.getInstance("SHA-256");
			byte[] bytes = pass.getBytes("UTF-8");
			digest.update(bytes, 0, bytes.length);
			byte[] key = digest.digest();

			byte[] raw = key;
			SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
			// "AES" alone selects the provider's default mode and padding, so the stored text
			// decrypts correctly only under the same transformation and key.
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.DECRYPT_MODE, skeySpec);
			// The Base64 text is decoded, then decrypted; any exception in this block is caught
			// below, leaving the interstitial with no id and no request.
			byte[] original = cipher.doFinal(Base64.decode(enc_secure_key, Base64.DEFAULT));
			// Converts the bytes with the platform default charset.
			String originalString = new String(original);

			adManager.setAdUnitId(originalString);
			// Called only after the id is set, since requestAd loads into adManager.
			requestAd();
		} catch(Exception e){
			e.printStackTrace();
		}

		listView = findViewById(R.id.listView1);
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

		// Declared final so the anonymous click listener can read it; entry i appears at list
		// position i + 1 because the header takes position 0.
		final Phrase phrases[] = {
				new Phrase("\t1.\t", "\taccept\t", "\tmenerima\t"),
				new Phrase("\t2.\t", "\tadd\t", "\tmenambahkan\t"),
				new Phrase("\t3.\t", "\tagree\t", "\tmenyetujui\t"),
				new Phrase("\t4.\t", "\tallow\t", "\tmengizinkan\t"),
				new Phrase("\t5.\t", "\tannounce\t", "\tmengumumkan\t"),
				new Phrase("\t6.\t", "\tannoy\t", "\tmengganggu\t"),
				new Phrase("\t7.\t", "\tanswer\t", "\tmanjawab\t"),
				new Phrase("\t8.\t", "\tapologize\t", "\tminta maaf\t"),
				new Phrase("\t9.\t", "\tarrive\t", "\ttiba\t"),
				new Phrase("\t10.\t", "\task\t", "\tmeminta, bertanya\t"),
				new Phrase("\t11.\t", "\tattach\t", "\tmelampirkan\t"),
				new Phrase("\t12.\t", "\tattend\t", "\tmenghadiri\t"),
				new Phrase("\t13.\t", "\tbuy\t", "\tmembeli\t"),
				new Phrase("\t14.\t", "\tcall\t", "\tmemanggil, menelpon\t"),
				new Phrase("\t15.\t", "\tcry\t", "\tmenangis\t"),
				new Phrase("\t16.\t", "\tdance\t", "\tmenari\t"),
				new Phrase("\t17.\t", "\tdo\t", "\tmelakukan\t"),
				new Phrase("\t18.\t", "\tdraw\t", "\tmenggambar\t"),
				new Phrase("\t19.\t", "\tdream\t", "\tbermimpi\t"),
				new Phrase("\t20.\t", "\tdrink\t", "\tminum\t"),
				new Phrase("\t21.\t", "\tdrive\t", "\tmengendarai\t"),
				new Phrase("\t22.\t", "\teat\t", "\tmakan\t"),
				new Phrase("\t23.\t", "\tforget\t", "\tlupa\t"),
				new Phrase("\t24.\t", "\tforgive\t", "\tmemaafkan\t"),
				new Phrase("\t25.\t", "\tgo\t", "\tpergi\t"),
				new Phrase("\t26.\t", "\tinvite\t", "\tmengundang\t"),
				new Phrase("\t27.\t", "\tkill\t", "\tmembunuh\t"),
				new Phrase("\t28.\t", "\tkiss\t", "\tmencium\t"),
				new Phrase("\t29.\t", "\tlaugh\t", "\ttertawa\t"),
				new Phrase("\t30.\t", "\tlearn\t", "\tbelajar\t"),
				new Phrase("\t31.\t", "\tlisten\t", "\tmendengar\t"),
				new Phrase("\t32.\t", "\tlook\t", "\tmelihat\t"),
				new Phrase("\t33.\t", "\tmake\t", "\tmembuat\t"),
				new Phrase("\t34.\t", "\tmiss\t", "\tkangen\t"),
				new Phrase("\t35.\t", "\tmistake\t", "\tsalah mengira\t"),
				new Phrase("\t36.\t", "\topen\t", "\tmembuka\t"),
				new Phrase("\t37.\t", "\tride\t", "\tnaik, menunggang\t"),
				new Phrase("\t38.\t", "\tsave\t", "\tmenyimpan\t"),
				new Phrase("\t39.\t", "\tsaw\t", "\tmenggergaji\t"),
				new Phrase("\t40.\t", "\tsay\t", "\tmengatakan\t"),
				new Phrase("\t41.\t", "\tsearch\t", "\tmencari\t"),
				new Phrase("\t42.\t", "\tsee\t", "\tmelihat\t"),
				new Phrase("\t43.\t", "\tseek\t", "\tmencari\t"),
				new Phrase("\t44.\t", "\tserve\t", "\tmelayani\t"),
				new Phrase("\t45.\t", "\tswim\t", "\tberenang\t"),
				new Phrase("\t46\t", "\ttake\t", "\tmengambil\t"),
				new Phrase("\t47.\t", "\ttalk\t", "\tberbicara\t"),
				new Phrase("\t48.\t", "\tthink\t", "\tberpikir\t"),
				new Phrase("\t49\t", "\tuse\t", "\tmenggunakan\t"),
				new Phrase("\t50.\t", "\tvisit\t", "\tmengunjungi\t"),
				new Phrase("\t51.\t", "\twait\t", "\tmenunggu\t"),
				new Phrase("\t52.\t", "\twake\t", "\tbangun\t"),
				new Phrase("\t53.\t", "\twalk\t", "\tberjalan\t"),
				new Phrase("\t54.\t", "\twant\t", "\tingin\t"),
				new Phrase("\t55.\t", "\twash\t", "\tmencuci\t"),
				new Phrase("\t56.\t", "\twatch\t", "\tmenonton\t"),
				new Phrase("\t57.\t", "\twrite\t", "\tmenulis\t"),
				new Phrase("\t58.\t", "\tapprove\t", "\tmenyetujui\t"),
				new Phrase("\t59.\t", "\tborrow\t", "\tmeminjam\t"),
				new Phrase("\t60.\t", "\tchoose\t", "\tmemilih\t"),
		};

		// The application context is passed rather than the activity; setup is asynchronous, so
		// language and rate are applied only in onInit.
		tts = new TextToSpeech(getApplicationContext(),
				new TextToSpeech.OnInitListener() {
					@Override
					public void onInit(int status) {
						// On ERROR the engine keeps its defaults and no language or rate is set.
						if (status != TextToSpeech.ERROR) {
							tts.setLanguage(Locale.UK);
							// 0.5 is half the normal speaking rate.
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
					// Tapping position 5 reads phrases[4], whose English text is "\tannoy\t", tabs
					// included.
					String roger = phrases[position-1].english.toString();
					// QUEUE_FLUSH drops anything still being spoken, so quick taps speak only the
					// latest word.
					tts.speak(roger, TextToSpeech.QUEUE_FLUSH, null);
				}
			}
		});

		VocabularyAdapter vocabularyAdapter = new VocabularyAdapter(this,
				R.layout.list_item_row, phrases);

		// The list is passed as parent only for layout parameters; attachToRoot is false because
		// addHeaderView attaches the view.
		ViewGroup header = (ViewGroup)getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);
		TextView judul = header.findViewById(R.id.judul);
		judul.setText(getString(R.string.kosakata_21));
		// The header is added before setAdapter, which ListView required on older API levels.
		listView.addHeaderView(header);

		listView.setAdapter(vocabularyAdapter);

		// The banner has its own try, so a failure here leaves the list and interstitial
		// untouched.
		try {
			LinearLayout adContainerView = findViewById(R.id.adView);

			AdView adView = new AdView(this);
			adView.setAdSize(AdSize.BANNER);
			// A second ciphertext decrypted with the same banner_id-derived key.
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
			// The banner spans the container's width and takes only the height it needs.
			adContainerView.addView(adView, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
		} catch (Exception e1) {
			e1.printStackTrace();
		}
	}

	/**
	 * Builds a request through AdRequestFactory and loads it into adManager; callers set the unit
	 * id first.
	 */
	public void requestAd() {
		AdRequest adRequest = AdRequestFactory.create();
		adManager.loadAd(adRequest);
	}

	@Override
	protected void onDestroy() {
		// The null check covers an onCreate that failed before the engine was created; stop halts
		// speech before shutdown releases the engine.
		if (tts != null) {
			tts.stop();
			tts.shutdown();
		}
		super.onDestroy();
	}
}
