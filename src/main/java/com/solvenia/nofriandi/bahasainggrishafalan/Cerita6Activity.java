/*
 * Shows a short story in English followed by its Indonesian translation inside a WebView, with a
 * banner ad above or beside it and an interstitial ad on exit. onCreate sets up both ads before
 * loading the story. Each ad unit ID comes from AES-decrypting a Base64 constant, using a key
 * hashed from the banner_id string resource. A failure in either ad setup is only printed, so the
 * story still appears. The interstitial is kept in a field so that onBackPressed can decide
 * whether to show it or close at once.
 */
package com.solvenia.nofriandi.bahasainggrishafalan;

import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.lesson.Cerita6Callback;
import app.lesson.WebViewLoader;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import androidx.appcompat.app.AppCompatActivity;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Cerita6Activity extends AppCompatActivity {
	/**
	 * Assigned in onCreate before any step that can throw, so onBackPressed always finds a
	 * non-null object even when decryption or loading failed.
	 */
	public InterstitialAd interstitialHelper;
	@Override
	public void onBackPressed() {
		AppHelper.handleBack();
		// If an interstitial finished loading, back shows it and attaches Cerita6Callback instead
		// of finishing here. If none is loaded (still pending, failed, or never given an ad unit),
		// the activity closes immediately.
		if (interstitialHelper.isLoaded()) {
			interstitialHelper.show();
			interstitialHelper.setAdListener(new Cerita6Callback(this));
		} else {
			finish();
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must contain a LinearLayout with id adView and a WebView with id webView1,
		// since both are looked up below.
		setContentView(R.layout.activity_grammar01);

		Toast.makeText(Cerita6Activity.this,"Please wait....",Toast.LENGTH_LONG).show();
				// Created outside the try block so the field is set even if the key or decryption
				// steps throw.
				interstitialHelper = new InterstitialAd(this);
		try{
			String secret = getString(R.string.banner_id);

			// SHA-256 always yields 32 bytes, so the key is an AES-256 key. Both ads derive their
			// key from the same resource, so changing banner_id breaks both ciphertexts.
			MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
			byte[] secretBytes = secret.getBytes("UTF-8");
			messageDigest.update(secretBytes, 0, secretBytes.length);
			byte[] key = messageDigest.digest();

			SecretKeySpec secretKey = new SecretKeySpec(key, "AES");
			// Plain "AES" uses the provider's default mode and padding. Each constant below must
			// have been produced with that same setup to decrypt.
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.DECRYPT_MODE, secretKey);

			String encryptedData = "SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/";
			// The 64 Base64 characters, with no '=' padding, decode to 48 bytes, which is three
			// 16-byte AES blocks. A bad length or padding makes doFinal throw.
			byte[] encryptedByteData = Base64.decode(encryptedData, Base64.DEFAULT);
			byte[] decryptedData = cipher.doFinal(encryptedByteData);

			// loadAd only starts an asynchronous request. isLoaded in onBackPressed reports
			// whether it has completed.
			interstitialHelper.setAdUnitId(new String(decryptedData));
			AdRequest ar = new AdRequest.Builder().build();
			interstitialHelper.loadAd(ar);

		} catch (Exception e) {
			// Reaching here means loadAd was never called, so isLoaded stays false and back simply
			// finishes.
			e.printStackTrace();
		}
		String content;

		try{
			// mengambil referensi object linear layout yg telah kita buat di activity
			final LinearLayout ll = findViewById(R.id.adView);

			// membuat banner ad view object
			final AdView av = new AdView(this);

			// menetapkan banner Always set the ad size first
			av.setAdSize(AdSize.BANNER);
			// Same key derivation as the interstitial, but with a different ciphertext, giving the
			// banner its own ad unit ID.
			String secret = getString(R.string.banner_id);

			MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
			byte[] secretBytes = secret.getBytes("UTF-8");
			messageDigest.update(secretBytes, 0, secretBytes.length);
			byte[] key = messageDigest.digest();

			SecretKeySpec secretKey = new SecretKeySpec(key, "AES");
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.DECRYPT_MODE, secretKey);

			String encryptedData = "SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO";
			byte[] encryptedByteData = Base64.decode(encryptedData, Base64.DEFAULT);
			byte[] decryptedData = cipher.doFinal(encryptedByteData);

			av.setAdUnitId(new String(decryptedData));

			AdRequest ab = new AdRequest.Builder().build();
			av.loadAd(ab);
			// Reached only after every step above succeeds. On any exception the banner is never
			// added, and the adView container stays empty.
			ll.addView(av, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));

		}
		catch (Exception e){
			e.printStackTrace();
		}
		// The HTML centres each title and justifies the paragraphs with a 24px line height.
		content = "<html>\n" +
				"<body style=\"text-align:justify;line-height:24px;\"><p align=\"center\">\n" +
				"\t<strong>The Ant and the Dove</strong></p>\n" +
				"<p>\n" +
				"\tOne hot day, an ant was searching for some water. After walking around for some time, she came to a spring. To reach the spring, she had to climb up a blade of grass. While making her way up, she slipped and fell into the water.</p>\n" +
				"<p>\n" +
				"\tShe could have drowned if a dove up a nearby tree had not seen her. Seeing that the ant was in trouble, the dove quickly plucked off a leaf and dropped it into the water near the struggling ant. The ant moved towards the leaf and climbed up there. Soon it carried her safely to dry ground. Just at that time, a hunter nearby was throwing out his net towards the dove, hoping to trap it.</p>\n" +
				"<p>\n" +
				"\tGuessing what he was about to do, the ant quickly bit him on the heel. Feeling the pain, the hunter dropped his net. The dove was quick to fly away to safety.</p>\n" +
				"<p align=\"center\">\n" +
				"\t<strong>Semut dan Merpati</strong></p>\n" +
				"<p>\n" +
				"\tSuatu hari yang panas, semut sedang mencari air. Setelah berjalan ke sekitar untuk beberapa waktu, dia datang ke mata air. Untuk mencapai mata air, dia harus memanjat rumput. Dan membuat jalan ke atas, tetapi dia terpeleset dan jatuh ke dalam air.</p>\n" +
				"<p>\n" +
				"\tDia bisa tenggelam jika burung merpati di atas pohon di dekatnya tidak melihatnya. Melihat semut dalam kesulitan, burung merpati cepat memetik daun dan menjatuhkannya ke dalam air dekat semut yang sedang berjuang.</p>\n" +
				"<p>\n" +
				"\tsemut bergerak menuju daun dan naik ke sana. Dan segera bergerak dengan selamat ke tanah yang kering. Tepat pada saat itu, seorang pemburu di dekatnya sedang melempar jaringnya ke arah burung merpati, berharap bisa menangkapnya.</p>\n" +
				"<p>\n" +
				"\tMengetahuai apa yang akan ia lakukan, semut cepat menggigit tumitnya. Pemburu merasakan sakit dan menjatuhkan jaringnya. merpati pun terbang ke tempat yang aman.</p>\n" +
				"</body>\n" +
				"</html>\n" +
				"\n" +
				"";
		WebView wb =  findViewById(R.id.webView1);

		// From KitKat (API 19) on, the HTML goes through WebViewLoader with UTF-8, flag 0 and the
		// "base64" encoding name. Older versions pass the raw string to loadData.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			WebViewLoader.loadEncodedData(content, StandardCharsets.UTF_8, 0, wb, "text/html; charset=utf-8", "base64");
		} else {
			wb.loadData(content, "text/html; charset=utf-8", "UTF-8");
		}
				// Software rendering and an alpha-0 background together let the layout's own
				// background show behind the text.
				wb.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		wb.setBackgroundColor(0x00000000);
	}
}
