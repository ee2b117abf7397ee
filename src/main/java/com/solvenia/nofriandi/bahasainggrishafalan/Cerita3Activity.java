/*
 * Shows a bilingual English and Indonesian story in a WebView, with a banner ad and a full-screen
 * interstitial ad. The activity runs onCreate first. It builds the interstitial, decrypts its ad
 * unit id and starts loading it. It then does the same for a banner added to the adView layout,
 * and finally loads the fixed story HTML. The interstitial field is shared with onBackPressed,
 * which shows that ad if it has loaded and otherwise finishes the activity.
 */
package com.solvenia.nofriandi.bahasainggrishafalan;

import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.lesson.Cerita3Callback;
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

public class Cerita3Activity extends AppCompatActivity   {

	/**
	 * Assigned in onCreate before any step that can throw, so onBackPressed sees a non-null
	 * instance whenever onCreate has run. It is public and the activity itself is handed to
	 * Cerita3Callback.
	 */
	public InterstitialAd interstitial;
	@Override
	public void onBackPressed() {
		// Runs on every back press, before either the ad branch or finish().
		AppHelper.handleBack();
		// When isLoaded() returns true, the activity is not finished here. The callback built with this
		// activity takes over after show().
		if (interstitial.isLoaded()) {
			interstitial.show();
			// The listener is attached after show() has been called. It receives this activity so
			// that it can act on it once the ad is done.
			interstitial.setAdListener(new Cerita3Callback(this));
		}
		else{
			finish();
		}	
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_grammar01);
		// Shown before the ad and WebView setup, which run on this thread and can take a moment.
		Toast.makeText(this, "Please wait....", Toast.LENGTH_LONG).show();
		//addFullAds
		interstitial = new InterstitialAd(Cerita3Activity.this);
		// Any failure in this block skips loadAd and leaves the interstitial unloaded. Causes
		// include a missing digest or cipher algorithm, a wrong key, bad padding or an unsupported
		// charset. In that case isLoaded() stays false and back presses take the finish() branch.
		try
		{
			// the ad unit id is stored AES-encrypted, keyed by the SHA-256 of banner_id
			String keystring = getString( R.string.banner_id);
			final MessageDigest md = MessageDigest.getInstance("SHA-256");
			// SHA-256 always yields 32 bytes, so SecretKeySpec gets a 256-bit AES key whatever the
			// length of the resource string.
			byte[] digestOfPassword = md.digest(keystring.getBytes("UTF-8"));
			final SecretKeySpec key = new SecretKeySpec(digestOfPassword, "AES");
			final Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.DECRYPT_MODE, key);


			byte[] encryptedData = Base64.decode("SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/", Base64.DEFAULT);
			byte[] decryptedData = cipher.doFinal(encryptedData);


			// new String uses the platform default charset to turn the plaintext bytes into the
			// id.
			interstitial.setAdUnitId( new String(decryptedData));
			AdRequest adRequest = new AdRequest.Builder().build();		    
			interstitial.loadAd(adRequest);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		

		//addads
		try
		{
			
			LinearLayout ll = findViewById(R.id.adView);
			AdView adView = new AdView(this);
			adView.setAdSize(AdSize.BANNER);
			
			// Repeats the interstitial key derivation step by step. The same banner_id string
			// gives the same 32-byte key, so only the Base64 ciphertext differs between the two
			// blocks.
			String keystring = getString( R.string.banner_id);
			final MessageDigest md = MessageDigest.getInstance("SHA-256");
			byte[] digestOfPassword = md.digest(keystring.getBytes("UTF-8"));
			final SecretKeySpec key = new SecretKeySpec(digestOfPassword, "AES");
			final Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.DECRYPT_MODE, key);


			byte[] encryptedData = Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT);
			byte[] decryptedData = cipher.doFinal(encryptedData);

			// The id must be set before loadAd is called on the same view.
			adView.setAdUnitId( new String(decryptedData));
		    AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
			
			// Full width and content height, so the banner takes only the height it needs inside
			// the adView container.
			LinearLayout.LayoutParams params =
					  new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
					                                LinearLayout.LayoutParams.WRAP_CONTENT);
			// The view is added last, after the load request has been issued. A failure earlier in
			// this block leaves the container empty without affecting the story below.
			ll.addView(adView, params);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}	
		// The story is loaded whether or not either ad block succeeded.
		WebView webView=findViewById(R.id.webView1);	
		// The HTML entities such as &ldquo; and &nbsp; are resolved by the WebView. The literal
		// newlines and tabs only affect the source layout, not the rendered text.
		String html=
			"<html>\n<body style=\"text-align:justify;line-height:24px;\">"
			+"<p align=\"center\">\n\t<strong>Elephant and Friends</strong></p>\n<p>\n\tOne day an elephant wandered into a forest in search of friends.&nbsp;He saw a monkey on a tree.&nbsp;&ldquo;Will you be my friend?&rdquo; asked the elephant.&nbsp;</p>\n<p>\n\tReplied the monkey, &ldquo;You are too big. You cannot swing from trees like me.&rdquo;&nbsp;</p>\n<p>\n\tNext, the elephant met a rabbit. He asked him to be his friends.&nbsp;But the rabbit said, &ldquo;You are too big to play in my burrow!&rdquo;&nbsp;</p>\n<p>\n\tThen the elephant met a frog. &ldquo;Will you be my friend? He asked.</p>\n<p>\n\t&ldquo;How can I?&rdquo; asked the frog.</p>\n<p>\n\t&ldquo;You are too big to leap about like me.&rdquo;</p>\n<p>\n\tThe elephant was upset. He met a fox next.</p>\n<p>\n\t&ldquo;Will you be my friend?&rdquo; he asked the fox.</p>\n<p>\n\tThe fox said, &ldquo;Sorry, sir, you are too big.&rdquo;</p>\n<p>\n\tThe next day, the elephant saw all the animals in the forest running for their lives.&nbsp;The elephant asked them what the matter was.&nbsp;The bear replied, &ldquo;There is a tiger in the forest. He&rsquo;s trying to gobble us all up!&rdquo;&nbsp;The animals all ran away to hide.&nbsp;The elephant wondered what he could do to solve everyone in the forest.&nbsp;Meanwhile, the tiger kept eating up whoever he could find.&nbsp;The elephant walked up to the tiger and said, &ldquo;Please, Mr. Tiger, do not eat up these poor animals.&rdquo;</p>\n<p>\n\t&ldquo;Mind your own business!&rdquo; growled the tiger.</p>\n<p>\n\tThe elephant has a no choice but to give the tiger a hefty kick.&nbsp;The frightened tiger ran for his life.&nbsp;The elephant ambled back into the forest to announce the good news to everyone.&nbsp;All the animals thanked the elephant.&nbsp;They said, &ldquo;You are just the right size to be our friend.&rdquo;</p>\n<p align=\"center\">\n\t<strong>Gajah dan Teman-Teman</strong></p>\n<p>\n\tSuatu hari seekor gajah mengembara ke hutan untuk mencari teman. Dia melihat monyet di atas pohon.</p>\n<p>\n\t&ldquo;Maukah kau menjadi temanku?&rdquo; Tanya gajah.</p>\n<p>\n\t&nbsp;Jawab monyet, &ldquo;Kamu terlalu besar. Kamu tidak dapat berayun dari pohon seperti saya.&nbsp;&rdquo;</p>\n<p>\n\tSelanjutnya, gajah bertemu kelinci. Dia meminta kelinci untuk menjadi temannya.&nbsp;Tapi kelinci itu berkata, &ldquo;Kamu terlalu besar untuk bermain di lubang saya!&rdquo;&nbsp;</p>\n<p>\n\tKemudian gajah bertemu kodok. &ldquo;Maukah kamu menjadi temanku?&ldquo;</p>\n<p>\n\tDia bertanya. &ldquo;Bagaimana bisa?&rdquo; Tanya katak. &ldquo;Kamu terlalu besar untuk melompat seperti saya.&rdquo;</p>\n<p>\n\tGajah kesal. berikutnya dia bertemu rubah. &ldquo;Maukah kau menjadi temanku?&rdquo; Tanyanya kepada rubah.&nbsp;Rubah berkata, &ldquo;Maaf, Pak, Anda terlalu besar.&rdquo;</p>\n<p>\n\tKeesokan harinya, gajah melihat semua binatang di hutan berlarian keluar hutan.&nbsp;Gajah bertanya kepada mereka apa yang terjadi.&nbsp;Beruang itu menjawab, &ldquo;Ada Harimau di hutan. Dia mencoba untuk melahap kita semua!&rdquo;</p>\n<p>\n\tHewan-hewan semua lari bersembunyi.&nbsp;Gajah bertanya-tanya apa yang bisa ia lakukan untuk membantu semua binatang di hutan.&nbsp;Sementara itu, harimau terus makan siapa pun yang dia temukan.&nbsp;Gajah berjalan menemui harimau dan berkata, &ldquo;Tuan harimau, tolong jangan memakan binatang-binatang yang malang.&rdquo;</p>\n<p>\n\t&ldquo;Urusi saja urusanmu sendiri!&rdquo;Geram harimau.&nbsp;</p>\n<p>\n\tGajah tidak memiliki pilihan selain memberikan harimau tendangan yang hebat dan kuat.&nbsp;Harimau yang ketakutan &nbsp;dan berlari untuk menyelamatkan nyawanya.&nbsp;Gajah melenggang kembali ke hutan memberitahukan kepada semua binatang.&nbsp;Semua binatang berterima kasih kepada gajah.&nbsp;Mereka berkata, &ldquo;Kamu mempunyai ukuran yang tepat untuk menjadi teman kita.&rdquo;</p>\n</body>\n</html>\n\n";		
		// API 19 and later go through WebViewLoader with the UTF-8 charset, an HTML MIME type and
		// a base64 encoding label. Older versions pass the raw HTML string directly to loadData.
		if(Build.VERSION.SDK_INT>=19)
		{
			WebViewLoader.loadEncodedData(html, StandardCharsets.UTF_8, 0, webView, "text/html; charset=utf-8", "base64");
		}
		else
		{
			String mime = "text/html; charset=utf-8";		
	        String encoding = "UTF-8";
			webView.loadData(html, mime, encoding);
		}		
		// Software rendering is applied to this view only, after the content load has been
		// started.
		webView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);
		// ARGB value with alpha 0, so the WebView is fully transparent and whatever the layout
		// draws behind it shows through the text.
		webView.setBackgroundColor(0x00000000);
		
	}
 

	

}
