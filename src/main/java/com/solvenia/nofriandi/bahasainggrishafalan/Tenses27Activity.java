/*
 * Shows one grammar lesson, on another, other and others, as inline HTML in a WebView, with a
 * banner ad and an interstitial ad around it. onCreate builds the interstitial and recovers two ad
 * unit ids by AES decryption under a key hashed from a string resource. It then loads the
 * interstitial through loadInterstitial, adds the banner to the adView container and loads the
 * page. The interstitial in adManager is shared with onBackPressed, which shows it when it is
 * ready and otherwise reloads it and closes the screen. Each ad step has its own try block, so a
 * failure there still leaves the lesson page loading.
 */
package com.solvenia.nofriandi.bahasainggrishafalan;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import androidx.appcompat.app.AppCompatActivity;

import app.lesson.AdRequestFactory;
import app.lesson.Tenses27ExitHandler;
import app.lesson.WebViewLoader;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Activity whose layout, activity_grammar01, supplies both the adView container and the webView1
 * page view.
 */
public class Tenses27Activity extends AppCompatActivity {
	/**
	 * Created in onCreate and read again by loadInterstitial and onBackPressed. onBackPressed uses
	 * it without a null check, so it relies on onCreate having run first.
	 */
	public InterstitialAd adManager;

	/**
	 * Builds the screen in a fixed order. The layout comes first because every findViewById below
	 * needs it, then the interstitial, the banner and finally the lesson page.
	 */
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grammar01);
		
        // The interstitial exists before its unit id is known, so onBackPressed can still query it
        // even when the decryption below fails.
        adManager = new InterstitialAd(this);
		// id unit iklan dibuka dengan kunci AES dari SHA-256 banner_id
		try {
			String key = getString(R.string.banner_id);
			// SHA-256 always yields 32 bytes, which SecretKeySpec takes as a 256-bit AES key. The
			// ciphertext only decrypts to the right id if banner_id holds exactly the text used
			// when it was encrypted.
			MessageDigest sha = MessageDigest.getInstance("SHA-256");
			byte[] key1 = key.getBytes("UTF-8");
			sha.update(key1, 0, key1.length);
			byte[] key2 = sha.digest();

			SecretKeySpec skeySpec = new SecretKeySpec(key2, "AES");

			// Only the algorithm name is given, so mode and padding are the provider's defaults.
			// If init or doFinal throws, the catch below skips both setAdUnitId and
			// loadInterstitial.
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.DECRYPT_MODE, skeySpec);

			byte[] decrypted = cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/", Base64.DEFAULT));
	        // new String turns the plain bytes into the id using the platform default charset.
	        // loadInterstitial is reached only after the id has been set.
	        adManager.setAdUnitId(new String(decrypted));
	        loadInterstitial();
		} catch (Exception e){
			// The failure is only logged, and adManager keeps no unit id from this block.
			// onBackPressed checks for that before it reloads.
			e.printStackTrace();
		}

		//load iklan baner
		try {  
		   LinearLayout layout = findViewById(R.id.adView);
		    // The banner view is built in code rather than declared in the layout. Its id is
		    // recovered the same way as the interstitial's, from a second ciphertext under the
		    // same derived key.
		    AdView adView = new AdView(this);
		    adView.setAdSize(AdSize.BANNER);
		    String key = getString(R.string.banner_id);
			MessageDigest sha = MessageDigest.getInstance("SHA-256");
			byte[] key1 = key.getBytes("UTF-8");
			sha.update(key1, 0, key1.length);
			byte[] key2 = sha.digest();

			SecretKeySpec skeySpec = new SecretKeySpec(key2, "AES");

			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.DECRYPT_MODE, skeySpec);

			byte[] decrypted = cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT));

		    adView.setAdUnitId(new String(decrypted));
		    // Unlike the interstitial, the banner's request is built directly here and not through
		    // AdRequestFactory.
		    AdRequest adRequest = new AdRequest.Builder().build();
		    adView.loadAd(adRequest);
		    // The banner fills the container's width and takes its own height. If the layout has
		    // no adView, layout is null and this call throws after loadAd. The catch then leaves
		    // the screen without a banner.
		    layout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		}catch(Exception e){
			e.printStackTrace();
		}
		
		WebView webView = findViewById(R.id.webView1);
		// The lesson is inline HTML with justified text and fixed font sizes. Quotes in it must
		// stay escaped for the Java literal, and apostrophes use the &#39; entity.
		String exes = "<html>\n<head></head>\n<body style=\"text-align:justify;line-height:18px;\">\n\n<p style=\"margin-left:0cm; margin-right:0cm\"><span style=\"font-size:15px\">\n<span style=\"font-family:&quot;Arial&quot;,&quot;sans-serif&quot;\"><strong>\n<span style=\"font-size:16px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">\nAnother, other, others\n</span></span></strong></span></span></p>\n\n<p><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Terkadang kita sering bingung tentang perbedaan antara <em>another</em>, <em>other </em>dan <em>the other</em>. Sebenarnya tidak terlalu sulit untuk membedakannya. <em>Another </em>dan <em>other </em>adalah untuk benda yang tidak spesifik atau belum jelas benda yang mana yang dimaksud. Sedangkan the other adalah untuk benda yang spesific atau bendanya sudah jelas benda yang mana yang kita maksud. JIka masalah spesifik atau tidak spesifik, saya yakin teman-teman sudah pada paham. Berikut ini penjelasan pemakaian kata another, other dan others:<br />\n<br />\n<strong>Other</strong><br />\n<br />\nMakna dari kata <em>other </em>adalah untuk menunjukkan benda atau sesuatu yang berbeda atau yang lainnya. Misalnya &#39;I do not want this book. I want other book.&#39; (Saya tidak mau buku ini. Saya mau buku yang lainnya.)<br />\nOther bisa digunakan dengan kata benda yang tidak bisa dihitung/uncountable noun maupun kata benda yang bisa dihitung baik plural maupun singular.<br />\ncontoh:<br />\n&nbsp;<em>The other door is open. </em><br />\n<em>The other streets are paved. </em><br />\n<em>Do you have any other sugar?</em><br />\n<br />\nPada contoh di atas, kata <em>other </em>menjelaskan</span></span><span style=\"font-size:11.0pt\"><span style=\"font-family:&quot;Arial&quot;,&quot;sans-serif&quot;\"><em>singular countable noun</em></span></span><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"> &#39;door&#39;, </span></span><span style=\"font-size:11.0pt\"><span style=\"font-family:&quot;Arial&quot;,&quot;sans-serif&quot;\">plural </span></span><em><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">countable noun</span></span></em><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"> &#39;streets&#39;, dan&nbsp; </span></span><span style=\"font-size:11.0pt\"><span style=\"font-family:&quot;Arial&quot;,&quot;sans-serif&quot;\">uncountable noun</span></span><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"> &#39;sugar&#39;.<br />\nKita juga bisa&nbsp; menggunakan <em>other </em>dengan </span></span><span style=\"font-size:11.0pt\"><span style=\"font-family:&quot;Arial&quot;,&quot;sans-serif&quot;\">singular </span></span><em><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">countable noun </span></span></em><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">dengan&nbsp; tidak mencantumkan bendanya, akan tetapi dengan menambahkan&nbsp; &#39;the&#39; menjadi &#39;the other&#39;.<br />\ncontoh:<br />\n<em>I have two pens. One is green and <strong>the </strong>other is blue. </em><br />\n<em>One of my parents is a teacher; <strong>the </strong>other is a doctor.</em><br />\n<br />\n&nbsp;<strong>Another</strong><br />\n<br />\nKata <em>another </em>adalah kombinasi dari kata &#39;an&#39; dan kata &#39;other&#39; yang mempunyai makna merujuk pada sesuatu yang merupakan tambahan. Contohnya ketika saya memakan sepotong kue dan saya mau tambah lagi, maka saya gunakan &#39;another&#39;.<br />\nAnother bisa berfungsi sebagai </span></span><span style=\"font-size:11.0pt\"><span style=\"font-family:&quot;Arial&quot;,&quot;sans-serif&quot;\">adjective </span></span><span  style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">dan juga <em>pronoun</em>. Jika berfungsi sebagai kata sifat/adjective, maka <em>another </em>diikuti oleh benda bisa dihitung berbentuk tunggal /<em>singular countable noun</em>. Sedangkan jika berfungsi sebagai <em>pronoun</em>, maka <em>another </em>menggunakan kata kerja tunggal/singular verb.<br />\ncontoh:<br />\n<br />\n<em>Please bring me another knife. </em><br />\n<em>Another of her uncles lives in Montreal.</em><br />\n<br />\nPada contoh pertama, kata another diikuti oleh kata benda tunggal &#39;knife&#39; sedangkan pada contoh kedua, another &nbsp;&nbsp; berfungsi sebagai kata ganti maka dari itu kata kerja ditambah &#39;s&#39;- lives.&nbsp;<em> </em><br />\n<br />\n&nbsp;<strong>Others</strong><br />\n<br />\nOthers bisa berfungsi sebagai pronoun. Kata <em>others </em>menggantikan kata <em>other </em>yang diikuti oleh <em>plural</em> <em>countable noun </em>atau sebuah kata benda yang bisa dihitung dan berbentuk jamak.<br />\ncontoh:<br />\n<br />\n<em><span style=\"color:black\">Those trees are hemlocks; the others are pines.</span></em><br />\n<br />\n<span style=\"color:black\">Pada contoh ini, kata <em>others </em>menggantikan kata <em>the other trees</em>, mengapa demikian, karena kalimat ini bisa juga kita buat menjadi &#39;<em>Those trees are hemlocks; the other trees are pines</em>.&#39; Dikarenakan kita menggukan <em>the others</em> maka kata <em>trees </em>tidak perlu dimasukkkan lagi karena <em>others </em>berfungsi sebagai <em>pronoun </em>atau kata ganti.&nbsp;</span><br />\n<br />\n<strong><span style=\"color:black\">another one,&nbsp; the othher one, the other ones</span></strong><br />\n<br />\n<span style=\"color:black\">Kata <em>another </em>bisa kita tambahkan kata &#39;one&#39; setelahnya. Akan tetapi dilarang memasukkan kata benda setelahnya karena kata &#39;one&#39; setelah kata <em>another </em>tersebut adalah sebagai kata pengganti benda yang kita maksud. contoh:&nbsp;</span><br />\n<br />\n<span style=\"color:black\">I don&#39;t want this book. Please give me another one.&nbsp;</span><br />\n<br />\n<span style=\"color:black\">Pada contoh ini, kata &#39;one&#39; setelah kata another adalah pengganti dari kata &#39;book&#39;. Tidak boleh memasukkan kembali kata &#39;book&#39; jika Anda menggunakan another one.&nbsp;</span><br />\n<br />\n<span style=\"color:black\">I don&#39;t want this book. Please give me antoher one <s>book</s>. (kalimat ini salah).</span><br />\n<br />\n<span style=\"color:black\">Kita juga bisa menambahkan kata &#39;one&#39; atau &#39;ones&#39; setelah kata &#39;the other&#39;. Kita tambahkan &#39;one&#39; setelah <em>the other </em>jika untuk menggantik kata benda tunggal.&nbsp;</span><br />\n<span style=\"color:black\">contoh:</span><br />\n<br />\n<span style=\"color:black\">I don&#39;t want this <strong><em><u>book</u></em></strong>. Please give me the onther <strong><em><u>one</u></em></strong>.&nbsp; </span><br />\n<br />\n<span style=\"color:black\">Kata<em> the other one,</em> menggantikan kata &#39;book&#39;.</span><br />\n<br />\n<span style=\"color:black\">Kita gunakan &#39;ones&#39; setelah kata &#39;the other&#39; = The other ones, jika benda yang kita gantikan berbentuk jamak.&nbsp;</span><br />\n<br />\n<span style=\"color:black\">contoh:</span><br />\n<br />\n<span style=\"color:black\">I do not want these <strong><em><u>books</u></em></strong>. Please give me the other <strong><em><u>ones</u></em></strong>.</span><br />\n<br />\n<span style=\"color:black\">Karena &#39;<em>books</em>&#39; berbentuk jamak, maka pakailah &#39;ones&#39; setelah <em>the other</em>.&nbsp;&nbsp;</span></span></span></p>\n\n</body>\n</html>\n\n  ";
		
		// From KitKat on, the page goes through WebViewLoader as base64 with an explicit UTF-8
		// charset, so the Indonesian text and the HTML entities render unchanged. Older versions
		// get the string through loadData with hash characters percent-escaped.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			WebViewLoader.loadEncodedData(exes, StandardCharsets.UTF_8, 0, webView, "text/html; charset=utf-8", "base64");
		} else {
			// loadData reads its data as a URL, where a raw # starts a fragment. The page would be
			// cut short at its first entity such as &#39;, so each # becomes %23 first.
			webView.loadData(exes.replace("#", "%23"), "text/html; charset=utf-8", "UTF-8");
		}
        // These view settings come after the load call, which is fine because WebView loads its
        // content asynchronously.
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		// A transparent WebView lets the activity layout show behind the page, since the HTML body
		// sets no background colour of its own.
		webView.setBackgroundColor(Color.TRANSPARENT);
	}
	
	/**
	 * Requests a fresh interstitial built by AdRequestFactory. It is called from onCreate once the
	 * unit id is set, and from onBackPressed when no ad is ready. It returns at once while the ad
	 * loads in the background.
	 */
	public void  loadInterstitial()  {
	    AdRequest adRequest = AdRequestFactory.create();
	    adManager.loadAd(adRequest);
	 }
	 
	    /**
	     * When an interstitial is ready, back shows it instead of leaving, and the activity is not
	     * finished here. Tenses27ExitHandler, given this activity, then receives the ad's later
	     * events.
	     */
	    @Override
	    public void onBackPressed() {
	    		// Runs on every back press, before the ad check, whichever branch follows.
	    		AppHelper.handleBack();

	           if (adManager.isLoaded()) {
	               adManager.show() ;
	               // Attached after show is called, and it replaces any listener set on adManager
	               // before.
	               adManager.setAdListener(new Tenses27ExitHandler(this));

	            } else {
	              // Only the decryption path in onCreate sets a unit id, so this check skips
	              // reloading when that path failed. Either way the screen then finishes.
	              if (adManager.getAdUnitId() != null) {
	                  loadInterstitial();
	              }
	              finish();
	            }
	    }
}
