/*
 * Displays the "Princess Rose and the Golden Bird" story in English, then in Indonesian, in a
 * WebView, surrounded by a banner ad and an exit interstitial. onCreate builds both ads first.
 * Each ad unit ID is obtained by Base64-decoding a constant and AES-decrypting it with a SHA-256
 * hash of the banner_id resource. Exceptions are printed and skipped so that the story still
 * loads. onBackPressed then uses the interstitial stored in the field: it is shown if it loaded,
 * and otherwise the activity finishes.
 */
package com.solvenia.nofriandi.bahasainggrishafalan;

import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.lesson.Cerita7Callback;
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

public class Cerita7Activity extends AppCompatActivity {
	/**
	 * Set early in onCreate, before any code that can throw, so the null-free call to isLoaded in
	 * onBackPressed holds even after ad setup errors.
	 */
	public InterstitialAd interstitialHelper;
	@Override
	public void onBackPressed() {
		AppHelper.handleBack();
		// With a loaded interstitial, back shows the ad and gives the listener role to
		// Cerita7Callback instead of calling finish here. Without one, for example while still
		// loading or after a failed request, finish runs right away.
		if (interstitialHelper.isLoaded()) {
			interstitialHelper.show();
			interstitialHelper.setAdListener(new Cerita7Callback(this));
		} else {
			finish();
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reuses activity_grammar01, so that layout must provide both the adView LinearLayout and
		// the webView1 WebView used further down.
		setContentView(R.layout.activity_grammar01);

		// Shown first because both ad requests and the page load happen afterwards in this method.
		Toast.makeText(Cerita7Activity.this,"Please wait....",Toast.LENGTH_LONG).show();
				// Created before the try block so the field is never null, whatever happens during
				// decryption.
				interstitialHelper = new InterstitialAd(this);
		try{
			String secret = getString(R.string.banner_id);

			// Hashing the resource string with SHA-256 gives exactly 32 key bytes, so
			// SecretKeySpec receives an AES-256 key. The banner block repeats this with the same
			// resource.
			MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
			byte[] secretBytes = secret.getBytes("UTF-8");
			messageDigest.update(secretBytes, 0, secretBytes.length);
			byte[] key = messageDigest.digest();

			SecretKeySpec secretKey = new SecretKeySpec(key, "AES");
			// With only "AES" as the transformation, the provider's default mode and padding
			// apply. The stored constants must match those to decrypt without error.
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.DECRYPT_MODE, secretKey);

			String encryptedData = "SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/";
			// This constant is 64 Base64 characters with no padding, so it decodes to 48 bytes,
			// three AES blocks. Corrupting it makes doFinal throw and skips the ad.
			byte[] encryptedByteData = Base64.decode(encryptedData, Base64.DEFAULT);
			byte[] decryptedData = cipher.doFinal(encryptedByteData);

			// The decrypted bytes become the ad unit ID through the platform's default charset.
			// Loading then proceeds in the background and is polled later via isLoaded.
			interstitialHelper.setAdUnitId(new String(decryptedData));
			AdRequest ar = new AdRequest.Builder().build();
			interstitialHelper.loadAd(ar);

		} catch (Exception e) {
			// Any failure above leaves the interstitial without an ad unit and without a request,
			// so onBackPressed falls through to finish.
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
			// The banner gets its own ad unit ID: the key is derived the same way but applied to a
			// different ciphertext below.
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
			// Throws if the 48-byte input fails padding under this key, which prevents the banner
			// from being attached.
			byte[] decryptedData = cipher.doFinal(encryptedByteData);

			av.setAdUnitId(new String(decryptedData));

			AdRequest ab = new AdRequest.Builder().build();
			av.loadAd(ab);
			// Only runs when every earlier step succeeded. An exception anywhere in this block
			// leaves the adView container with no child.
			ll.addView(av, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));

		}
		catch (Exception e){
			e.printStackTrace();
		}
		// The markup puts the English title and five paragraphs first, then the centred Indonesian
		// title and its five paragraphs, all justified with 24px line spacing.
		content = "<html>\n" +
				"<body style=\"text-align:justify;line-height:24px;\"><p align=\"center\">\n" +
				"\t<strong>Princess Rose and the Golden Bird</strong></p>\n" +
				"<p>\n" +
				"\tOnce upon a time there lived a beautiful Princess named Rose. She had long, wavy and shiny golden red hair! She was named perfectly as she loved and adored the roses. She had one glowing golden bird who will visit her in the evenings.</p>\n" +
				"<p>\n" +
				"\tThe princess and the golden bird will sing mesmerizing song, where all people in the kingdom peacefully sleep with sweet dreams. The bird will begin making the sounds seeing the beautiful hair of the princess and she will join with the bird. Both of them used to sing lullaby to make people sleep and keep singing the lullabies until sun rise.</p>\n" +
				"<p>\n" +
				"\tWhile people lived peacefully, a wicked witch came to know about the golden bird and the hair color of the princess rose. She cursed the princess and her hair turned ugly black!</p>\n" +
				"<p>\n" +
				"\tAs usual, the bird started singing seeing the black hair of the princess and she continued. While people fell asleep, none of them had sweet dreams; rather they were terrible and fearful. Princess heard about the nightmare dreams and was so worried!</p>\n" +
				"<p>\n" +
				"\tShe asked the golden bird what she should do to turn her hair red. The bird asked her to dip her hair in rose water and she did. Surprisingly, the hair turned beautiful red with the usual glow. Undoubtedly, everyone fell asleep hearing the lullaby and had sweet dreams. Knowing this, the witch cursed again and now removed all rose flowers and petals from the kingdom.</p>\n" +
				"<p align=\"center\">\n" +
				"\t<strong>Putri Mawar dan Burung Emas</strong></p>\n" +
				"<p>\n" +
				"\tAlkisah, hiduplah seorang putri cantik bernama Rose. Dia memiliki rambut panjang, bergelombang dan mengkilap keemasan merah! Ia sempurna karena ia mencintai dan mangagumi bunga mawar. Dia punya satu burung bercahaya emas yang mengunjunginya di malam hari.</p>\n" +
				"<p>\n" +
				"\tPutri dan burung bercahaya emas menyanyikan lagu yang memesona, dimana semua orang di kerajaan tidur dengan damai dan mimpi indah. Burung mulai membuat suara melihat rambut indah putri dan dia akan bernyanyi dengan burung. Keduanya menyanyikan lullaby untuk membuat orang tidur dan menemai tidur sampai matahari terbit.</p>\n" +
				"<p>\n" +
				"\tSementara orang-orang hidup dengan damai, seorang penyihir jahat datang untuk mengetahui tentang burung bercahaya emas dan warna rambut putri mawar. Dia mengutuk putri dan rambutnya menjadi hitam jelek!</p>\n" +
				"<p>\n" +
				"\tSeperti biasa, burung mulai bernyanyi melihat rambut hitam sang putri. Sementara orang-orang jatuh tertidur, tetapi tidak satupun dari mereka memiliki mimpi yang indah; Sebaliknya mengerikan dan menakutkan. Putri mendengar tentang mimpi mimpi buruk mereka dan Dia sangat khawatir!</p>\n" +
				"<p>\n" +
				"\tDia bertanya kepada burung bercahaya emas apa yang harus dia lakukan untuk mengubah rambutnya menjadi merah. Burung memintanya untuk mencelupkan rambutnya dengan air mawar dan dia melakukannya. Anehnya, rambutnya berubah merah dengan cahaya indah. Tidak diragukan lagi, semua orang jatuh tertidur mendengar lullaby dan memiliki mimpi indah. Mengetahui hal ini, penyihir mengutuk lagi dan sekarang menghapus semua bunga dan kelopak bunga mawar dari Kerajaan.</p>\n" +
				"</body>\n" +
				"</html>\n" +
				"\n" +
				"";
		WebView wb =  findViewById(R.id.webView1);

		// KitKat (API 19) and later route the HTML through WebViewLoader with UTF-8, flag 0 and
		// "base64". Earlier versions give the unencoded string directly to loadData.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			WebViewLoader.loadEncodedData(content, StandardCharsets.UTF_8, 0, wb, "text/html; charset=utf-8", "base64");
		} else {
			wb.loadData(content, "text/html; charset=utf-8", "UTF-8");
		}
				// Rendering in software with a fully transparent background (alpha 0) leaves
				// whatever the layout draws behind the WebView visible around the text.
				wb.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		wb.setBackgroundColor(0x00000000);
	}
}
