/*
 * Shows a lesson on English pronouns, written in Indonesian as one inline HTML string, inside a
 * WebView. A banner ad sits in a layout container, and an interstitial ad is offered when the user
 * backs out. onCreate runs its setup in a fixed order: a waiting toast, the interstitial with its
 * decrypted ad unit id and first request, the home button, the banner with its own decrypted id,
 * and last the HTML load. The interstitial field is the only state shared by onCreate,
 * onBackPressed and loadAdRequest, so onCreate must run before the other two. Leaving by home
 * opens GrammarLatihan01Activity and finishes; leaving by back either shows a loaded interstitial
 * and hands the exit to Materi01ExitHandler, or requests a new ad and finishes.
 */
package com.solvenia.nofriandi.bahasainggrishafalan;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import androidx.appcompat.app.AppCompatActivity;

import app.lesson.AdRequestFactory;
import app.lesson.Materi01ExitHandler;
import app.lesson.WebViewLoader;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * An AppCompat activity that overrides onCreate and onBackPressed and keeps one field. Every time
 * onCreate runs, it repeats both decryptions, both ad requests and the full HTML load, because
 * none of their results are kept anywhere else.
 */
public class Materi01Activity extends AppCompatActivity {
	
	/**
	 * Created once near the top of onCreate, before any step that can throw, so it is non-null
	 * whenever onBackPressed or loadAdRequest reads it, even if decryption failed. Its ad unit id
	 * is set only when the decryption in onCreate succeeds, so callers must not assume an id is
	 * present.
	 */
	public InterstitialAd interstitial;

	/**
	 * Builds the whole screen. Each ad step sits in its own try block, so a failure there is
	 * printed and skipped while the rest of the screen still appears. The WebView step has no try
	 * around it, so a problem there stops onCreate.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// super runs first so the AppCompat setup is in place before setContentView inflates the
		// layout.
		super.onCreate(savedInstanceState);
		// Inflates activity_tenses01. Every findViewById below (home, adView, webView1) relies on
		// this layout having those ids, so this call must stay ahead of them.
		setContentView(R.layout.activity_tenses01);

		// Shown right away, before the ad setup and the large HTML load, so the user gets feedback
		// before the rest of onCreate runs.
		Toast.makeText(Materi01Activity.this, "Please wait...", Toast.LENGTH_LONG).show();

		// Constructed outside the try so the field is set even if the decryption below throws;
		// onBackPressed calls isLoaded() on it without a null check.
		interstitial = new InterstitialAd(Materi01Activity.this);
		// Any failure in this block, such as a bad key, bad Base64 or a padding error, skips both
		// setAdUnitId and the first ad request, leaving the interstitial with no id.
		try {
			// The ad unit id is stored AES-encrypted; the key is the SHA-256 of the banner id resource
			String keySource = getString(R.string.banner_id);
			// SHA-256 turns the resource string, whatever its length, into exactly 32 bytes, which
			// is a valid AES-256 key length; a short id and a long id both yield a 32-byte key.
			MessageDigest digest = MessageDigest.getInstance("SHA-256");
			// Encoding as UTF-8 keeps the key independent of the device's default charset. The
			// checked encoding exception this call declares is covered by the catch below.
			byte[] keyBytes = keySource.getBytes("UTF-8");
			// Feeds the whole array, from offset 0 through its full length, so this is the same as
			// hashing keyBytes in a single call.
			digest.update(keyBytes, 0, keyBytes.length);
			// digest() finishes the hash and returns the 32-byte result, which SecretKeySpec wraps
			// as raw AES key material. A different banner_id string gives a different key, and the
			// decryption below then fails or yields other bytes.
			SecretKeySpec keySpec = new SecretKeySpec(digest.digest(), "AES");
			// Only the algorithm name is given, so the mode and padding are the provider defaults.
			// The ciphertext must have been produced with those same defaults for doFinal to
			// succeed.
			Cipher cipher = Cipher.getInstance("AES");
			// init must come before doFinal. An unusable key throws here and is caught below,
			// which leaves the interstitial without an id.
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			// The literal is decoded from Base64 text to ciphertext bytes, then decrypted in a
			// single doFinal call. A wrong key or damaged text can throw here, which skips the two
			// lines after it. The banner block uses a different literal with the same key, so the
			// two ads get different ids.
			byte[] decrypted = cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/", Base64.DEFAULT));
			// The plaintext bytes become the interstitial's ad unit id. The id must be set before
			// any loadAd, which is why loadAdRequest runs only after this line.
			interstitial.setAdUnitId(new String(decrypted));
			// Starts the first interstitial load now, so an ad may be ready by the time the user
			// presses back.
			loadAdRequest();
		} catch (Exception e) {
			// Failures are only printed. The activity keeps running with an interstitial that has
			// no ad unit id, and onBackPressed checks for that before asking for another ad.
			e.printStackTrace();
		}
		
		// The home image leaves the lesson for the exercise screen. This path never shows the
		// interstitial, which is offered only on back.
		ImageView home = findViewById(R.id.home);
		// The anonymous listener refers to the enclosing activity, so it can start the next screen
		// and finish this one.
		home.setOnClickListener(new View.OnClickListener() {		
            // onClick runs when home is tapped and reads no ad state, so it behaves the same
            // whether or not an interstitial is loaded.
            @Override
            public void onClick(View v) {
            	// Explicit intent to GrammarLatihan01Activity, built with this activity as its
            	// context.
            	Intent intent = new Intent(Materi01Activity.this, GrammarLatihan01Activity.class);
                // Starts the exercise screen before this one is finished, so the new screen is
                // launched from a still-running activity.
                startActivity(intent);
                // finish() after startActivity takes this lesson off the back stack, so backing
                // out of the next screen does not return here.
                finish();
            }
        });

		// A separate try from the interstitial block, so a failed interstitial setup does not stop
		// the banner, and a failed banner does not stop the lesson text.
		try {
			// The id adView names a LinearLayout container in the layout, not the AdView itself.
			// If the view with that id is not a LinearLayout, the assignment's cast throws and the
			// catch skips the whole banner.
			LinearLayout adContainer = findViewById(R.id.adView);
			// A new banner view is created in code on each onCreate, with this activity as its
			// context. Until addView below runs, it is not part of the screen.
			AdView adView = new AdView(this);
			// The size has to be set before loadAd. The ads library will not load a banner that
			// has no size or no ad unit id.
			adView.setAdSize(AdSize.BANNER);
			// The ad unit id is stored AES-encrypted; the key is the SHA-256 of the banner id resource
			String keySource = getString(R.string.banner_id);
			// Each block builds its own MessageDigest and Cipher; neither object is shared between
			// the interstitial and banner blocks.
			MessageDigest digest = MessageDigest.getInstance("SHA-256");
			// Same UTF-8 encoding as the interstitial block. If the two blocks used different
			// charsets for a non-ASCII banner_id, they would derive different keys.
			byte[] keyBytes = keySource.getBytes("UTF-8");
			// Hashes the whole array, so every character of banner_id affects the key.
			digest.update(keyBytes, 0, keyBytes.length);
			// Again 32 bytes from SHA-256, so this key equals the interstitial's key as long as
			// banner_id returns the same string both times.
			SecretKeySpec keySpec = new SecretKeySpec(digest.digest(), "AES");
			// Same provider-default transformation as the interstitial, so both literals must have
			// been encrypted the same way under the same key.
			Cipher cipher = Cipher.getInstance("AES");
			// A failure in init lands in this block's catch, and only the banner is lost.
			cipher.init(Cipher.DECRYPT_MODE, keySpec);
			// A different literal from the interstitial's. If it fails to decrypt, the catch runs
			// before addView, so the container stays empty and no banner view is attached.
			byte[] decrypted = cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT));
			// The id must be set before the request is passed to adView.loadAd below.
			adView.setAdUnitId(new String(decrypted));
			// A plain request built here rather than through AdRequestFactory as the
			// interstitial's is, so whatever AdRequestFactory puts into its requests does not
			// apply to the banner.
			AdRequest request = new AdRequest.Builder()
					.build();
			// loadAd starts the request and returns without waiting, so the steps after it run
			// before any ad has arrived.
			adView.loadAd(request);
			// The view is added after its request is started; full width and wrap-content height
			// let the banner size itself to the chosen AdSize.BANNER size.
			adContainer.addView(adView,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		} catch (Exception e) {
			// Any failure in the banner steps is printed, and onCreate goes on to the lesson text.
			e.printStackTrace();
		}

		// The layout must hold a WebView with id webView1. This lookup and the loads below are
		// outside any try, so a missing view would end onCreate with an exception.
		WebView webView = findViewById(R.id.webView1);
        // The whole lesson is one inline HTML string; text must stay valid HTML, with entities
        // such as &nbsp; and &rsquo; kept encoded.
        final String body ="<html>\n" +
                "\n" +
                "            <body style=\"text-align:justify;line-height:18px;\">\n" +
                "\n" +
                "\n" +
                "<p style=\"margin-left:0cm; margin-right:0cm\"><span style=\"font-size:15px\">\n" +
                "<span style=\"font-family:&quot;Arial&quot;,&quot;sans-serif&quot;\"><strong>\n" +
                "<span style=\"font-size:16px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">\n" +
                "Pronoun\n" +
                "</span></span></strong></span></span></p>\n" +
                "\n" +
                "\n" +
                "\n" +
                "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Pronoun atau kata ganti adalah kata yang dapat menggantikan suatu kata benda atau frasa kata benda. Kata ganti berfungsi menghindari pengulangan kata benda atau frasa kata benda yang sama yang telah disebut sebelumnya.</span></span></p>\n" +
                "\n" +
                "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Dalam bahasa Inggris, pronoun terdiri dari tujuh jenis, yaitu:</span></span></p>\n" +
                "\n" +
                "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong><span style=\"color:#2980b9\">1.&nbsp; Personal Pronoun (kata ganti orang)</span></strong></span></span></p>\n" +
                "\n" +
                "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Personal pronoun adalah kata ganti yang menunjukkan pada orang atau penamaan. Kata ganti orang ini digunakan sebagai subjek dan objek. Tabel di bawah ini menjelaskan penggunaan tersebut. </span></span></p>\n" +
                "\n" +
                "<table border=\"1\" cellpadding=\"3\" cellspacing=\"0\">\n" +
                "\t<tbody>\n" +
                "\t\t<tr>\n" +
                "\t\t\t<td style=\"vertical-align:top\">\n" +
                "\t\t\t<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>Subjek</strong></span></span></p>\n" +
                "\t\t\t</td>\n" +
                "\t\t\t<td style=\"vertical-align:top\">\n" +
                "\t\t\t<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>Objek</strong></span></span></p>\n" +
                "\t\t\t</td>\n" +
                "\t\t\t<td style=\"vertical-align:top\">\n" +
                "\t\t\t<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>Arti</strong></span></span></p>\n" +
                "\t\t\t</td>\n" +
                "\t\t</tr>\n" +
                "\t\t<tr>\n" +
                "\t\t\t<td style=\"vertical-align:top\">\n" +
                "\t\t\t<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">I</span></span></p>\n" +
                "\n" +
                "\t\t\t<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">You</span></span></p>\n" +
                "\n" +
                "\t\t\t<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">She</span></span></p>\n" +
                "\n" +
                "\t\t\t<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">He</span></span></p>\n" +
                "\n" +
                "\t\t\t<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">It</span></span></p>\n" +
                "\n" +
                "\t\t\t<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">We</span></span></p>\n" +
                "\n" +
                "\t\t\t<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">They</span></span></p>\n" +
                "\t\t\t</td>\n" +
                "\t\t\t<td style=\"vertical-align:top\">\n" +
                "\t\t\t<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Me</span></span></p>\n" +
                "\n" +
                "\t\t\t<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">You</span></span></p>\n" +
                "\n" +
                "\t\t\t<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Her</span></span></p>\n" +
                "\n" +
                "\t\t\t<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Him</span></span></p>\n" +
                "\n" +
                "\t\t\t<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">It</span></span></p>\n" +
                "\n" +
                "\t\t\t<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Us</span></span></p>\n" +
                "\n" +
                "\t\t\t<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Them</span></span></p>\n" +
                "\t\t\t</td>\n" +
                "\t\t\t<td style=\"vertical-align:top\">\n" +
                "\t\t\t<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Saya, aku</span></span></p>\n" +
                "\n" +
                "\t\t\t<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Kamu, Anda, kalian</span></span></p>\n" +
                "\n" +
                "\t\t\t<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Dia (perempuan)</span></span></p>\n" +
                "\n" +
                "\t\t\t<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Dia (laki-laki)</span></span></p>\n" +
                "\n" +
                "\t\t\t<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Dia, itu, -nya</span></span></p>\n" +
                "\n" +
                "\t\t\t<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Kita, kami</span></span></p>\n" +
                "\n" +
                "\t\t\t<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Mereka</span></span></p>\n" +
                "\t\t\t</td>\n" +
                "\t\t</tr>\n" +
                "\t</tbody>\n" +
                "</table>\n" +
                "\n" +
                "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Contoh kalimatnya:</span></span></p>\n" +
                "\n" +
                "<ul>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><span style=\"color:#000000\">Three days ago I met <u>Beni</u>. Yesterday I met <u>him</u> again.</span><br />\n" +
                "\t<span style=\"color:#2c3e50\"><em>Tiga hari yang lalu saya bertemu Beni. Kemarin saya bertemu dia lagi.</em></span></span></span></li>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>My sister</strong> bought <u>a new book</u>. <strong>She</strong> loves <u>it</u> very much.<br />\n" +
                "\t<span style=\"color:#4e5f70\"><em>Saudara perempuan saya membeli sebuah buku baru. Dia sangat menyukainya.</em></span></span></span></li>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Sule borrowed <strong>three books</strong> from the library. He must return <strong>them</strong> in two days.<br />\n" +
                "\t<span style=\"color:#4e5f70\"><em>Sule meminjam tiga buku dari perpustakaan. Dia harus mengembalikannya dalam dua hari.</em> </span></span></span></li>\n" +
                "</ul>\n" +
                "\n" +
                "<h3 style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong><span style=\"color:#2980b9\">2. Possessive Pronoun (kata ganti milik)</span></strong></span></span></h3>\n" +
                "\n" +
                "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Possessive pronoun adalah kata yang menunjukkan kepemilikan. Ada dua bentuk possessive pronoun yaitu dependent (ditempatkan sebelum suatu kata benda) dan independent (ditempatkan setelah suatu kata kerja). Untuk lebih jelasnya, silakan Anda lihat tabel di bawah ini.</span></span></p>\n" +
                "\n" +
                "<table border=\"1\" cellpadding=\"3\" cellspacing=\"0\">\n" +
                "\t<tbody>\n" +
                "\t\t<tr>\n" +
                "\t\t\t<td style=\"vertical-align:top\">\n" +
                "\t\t\t<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>Dependent</strong></span></span></p>\n" +
                "\t\t\t</td>\n" +
                "\t\t\t<td style=\"vertical-align:top\">\n" +
                "\t\t\t<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>Independent</strong></span></span></p>\n" +
                "\t\t\t</td>\n" +
                "\t\t</tr>\n" +
                "\t\t<tr>\n" +
                "\t\t\t<td style=\"vertical-align:top\">\n" +
                "\t\t\t<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">My</span></span></p>\n" +
                "\n" +
                "\t\t\t<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Your</span></span></p>\n" +
                "\n" +
                "\t\t\t<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">His</span></span></p>\n" +
                "\n" +
                "\t\t\t<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Her</span></span></p>\n" +
                "\n" +
                "\t\t\t<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Its</span></span></p>\n" +
                "\n" +
                "\t\t\t<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Our</span></span></p>\n" +
                "\n" +
                "\t\t\t<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Their</span></span></p>\n" +
                "\t\t\t</td>\n" +
                "\t\t\t<td style=\"vertical-align:top\">\n" +
                "\t\t\t<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Mine</span></span></p>\n" +
                "\n" +
                "\t\t\t<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Your</span></span></p>\n" +
                "\n" +
                "\t\t\t<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">His</span></span></p>\n" +
                "\n" +
                "\t\t\t<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Hers</span></span></p>\n" +
                "\n" +
                "\t\t\t<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Its</span></span></p>\n" +
                "\n" +
                "\t\t\t<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Ours</span></span></p>\n" +
                "\n" +
                "\t\t\t<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Theirs</span></span></p>\n" +
                "\t\t\t</td>\n" +
                "\t\t</tr>\n" +
                "\t</tbody>\n" +
                "</table>\n" +
                "\n" +
                "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Contohnya:</span></span></p>\n" +
                "\n" +
                "<ul>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">This is my book. The book is mine.<br />\n" +
                "\t<span style=\"color:#4e5f70\"><em>Ini buku saya. Buku ini punya saya</em></span></span></span></li>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">This house is theirs.<br />\n" +
                "\t<span style=\"color:#4e5f70\"><em>Rumah ini milik mereka.</em></span></span></span></li>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">This is your pencil and those are hers.<br />\n" +
                "\t<span style=\"color:#4e5f70\"><em>Ini pensilmu dan itu punya dia.</em></span></span></span></li>\n" +
                "</ul>\n" +
                "\n" +
                "<h3 style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong><span style=\"color:#2980b9\">3. Reflexive Pronoun</span></strong></span></span></h3>\n" +
                "\n" +
                "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Reflexive pronoun adalah kata ganti yang menunjuk kegiatan untuk pelaku sendiri dalam kalimat bersangkutan, atau memberi penekanan pada unsur subjek atau objek. Kata ganti ini mendapat akhiran &ndash;self untuk bentuk tunggal, dan akhiran &ndash;selves untuk bentuk jamak.</span></span></p>\n" +
                "\n" +
                "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Perhatikan tabel di bawah ini.</span></span></p>\n" +
                "\n" +
                "<table border=\"1\" cellpadding=\"3\" cellspacing=\"0\">\n" +
                "\t<tbody>\n" +
                "\t\t<tr>\n" +
                "\t\t\t<td style=\"vertical-align:top\">\n" +
                "\t\t\t<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>Reflexive Pronoun</strong></span></span></p>\n" +
                "\t\t\t</td>\n" +
                "\t\t\t<td style=\"vertical-align:top\">\n" +
                "\t\t\t<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>Arti</strong></span></span></p>\n" +
                "\t\t\t</td>\n" +
                "\t\t</tr>\n" +
                "\t\t<tr>\n" +
                "\t\t\t<td style=\"vertical-align:top\">\n" +
                "\t\t\t<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Myself</span></span></p>\n" +
                "\n" +
                "\t\t\t<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Yourself/yourselves</span></span></p>\n" +
                "\n" +
                "\t\t\t<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Themselves</span></span></p>\n" +
                "\n" +
                "\t\t\t<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Ourselves</span></span></p>\n" +
                "\n" +
                "\t\t\t<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Himself</span></span></p>\n" +
                "\n" +
                "\t\t\t<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Herself</span></span></p>\n" +
                "\n" +
                "\t\t\t<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Itself</span></span></p>\n" +
                "\t\t\t</td>\n" +
                "\t\t\t<td style=\"vertical-align:top\">\n" +
                "\t\t\t<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Saya sendiri</span></span></p>\n" +
                "\n" +
                "\t\t\t<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Kamu sendiri/kalian sendiri</span></span></p>\n" +
                "\n" +
                "\t\t\t<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Mereka sendiri</span></span></p>\n" +
                "\n" +
                "\t\t\t<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Kami sendiri</span></span></p>\n" +
                "\n" +
                "\t\t\t<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Dia sendiri (laki-laki)</span></span></p>\n" +
                "\n" +
                "\t\t\t<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Dia sendiri (perempuan)</span></span></p>\n" +
                "\n" +
                "\t\t\t<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Dia sendiri (benda atau binatang)</span></span></p>\n" +
                "\t\t\t</td>\n" +
                "\t\t</tr>\n" +
                "\t</tbody>\n" +
                "</table>\n" +
                "\n" +
                "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Contoh kalimatnya:</span></span></p>\n" +
                "\n" +
                "<ul>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">She laughed at herself.<br />\n" +
                "\t<span style=\"color:#4e5f70\"><em>Dia menertawakan dirinya sendiri.</em></span></span></span></li>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">He himself drives to school.<br />\n" +
                "\t<span style=\"color:#4e5f70\"><em>Dia sendiri yang menyetir ke sekolah.</em></span></span></span></li>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">I myself open the door.<br />\n" +
                "\t<span style=\"color:#4e5f70\"><em>Saya sendiri yang membuka pintu itu.</em></span></span></span></li>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">My father cooked this meal himself.<br />\n" +
                "\t<span style=\"color:#4e5f70\"><em>Ayah saya memasak makanannya sendiri.</em></span></span></span></li>\n" +
                "</ul>\n" +
                "\n" +
                "<h3 style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong><span style=\"color:#2980b9\">4. Demonstrative Pronoun</span></strong></span></span></h3>\n" +
                "\n" +
                "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Kata-kata yang dikategorikan sebagai demonstrative pronoun (kata ganti penunjuk), misalnya : </span></span></p>\n" +
                "\n" +
                "<div style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">this, that, these, those, one, ones dan such.</span></span></div>\n" +
                "\n" +
                "<ul>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">This is my pen. Ini penaku</span></span></li>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">That is my house. Itu rumahku</span></span></li>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">These are your books. Ini buku-bukumu</span></span></li>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Those are your clothes. Itu baju-bajumu</span></span></li>\n" +
                "</ul>\n" +
                "\n" +
                "<h3 style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong><span style=\"color:#2980b9\">5. Interrogative Pronoun</span></strong></span></span></h3>\n" +
                "\n" +
                "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Kata ganti penanya (interrogative pronoun) dipakai untuk mengajukan suatu pertanyaan, yaitu:</span></span></p>\n" +
                "\n" +
                "<div style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>1) Who</strong> = siapa (menanyakan orang sebagai subjek/pokok kalimat)</span></span></div>\n" +
                "\n" +
                "<ul>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Who is that girl?<br />\n" +
                "\t<span style=\"color:#4e5f70\"><em>siapakah gadis itu?</em></span></span></span></li>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Who gave you this book?<br />\n" +
                "\t<span style=\"color:#4e5f70\"><em>siapakah yang memberimu buku ini?</em></span></span></span></li>\n" +
                "</ul>\n" +
                "\n" +
                "<div style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>2) Whom</strong> = siapa (menanyakan orang sebagai objek pelengkap penderita)</span></span></div>\n" +
                "\n" +
                "<ul>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">For whom does she make the dress?<br />\n" +
                "\t<em><span style=\"color:#4e5f70\">untuk siapakah dia membuat gaun itu?</span></em></span></span></li>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">With whom do you go to school?<br />\n" +
                "\t<span style=\"color:#4e5f70\"><em>dengan siapakah kau pergi ke sekolah?</em></span></span></span></li>\n" +
                "</ul>\n" +
                "\n" +
                "<div style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>3) Whose</strong> = milik siapa (menanyakan kepunyaan)</span></span></div>\n" +
                "\n" +
                "<ul>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Whose bag is that?<br />\n" +
                "\t<em><span style=\"color:#4e5f70\">tas milik siapakah ini?</span></em></span></span></li>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Whose pencils are these?<br />\n" +
                "\t<span style=\"color:#4e5f70\"><em>pensil-pensil milik siapakah ini?</em></span></span></span></li>\n" +
                "</ul>\n" +
                "\n" +
                "<div style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>4) What</strong> = Apa (menanyakan nama, benda, pekerjaan atau jabatan seseorang)</span></span></div>\n" +
                "\n" +
                "<ul>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">What is your name?<br />\n" +
                "\t<em><span style=\"color:#4e5f70\">siapakah namamu?</span></em></span></span></li>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">What is he?<br />\n" +
                "\t<em><span style=\"color:#4e5f70\">apakah pekerjaannya?</span></em></span></span></li>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">What is this?<br />\n" +
                "\t<span style=\"color:#4e5f70\"><em>apakah ini?</em></span></span></span></li>\n" +
                "</ul>\n" +
                "\n" +
                "<div style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong>5) Which</strong> = yang mana (menanyakan pilihan)</span></span></div>\n" +
                "\n" +
                "<ul>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Which do you prefer, the apple or the manggo?<br />\n" +
                "\t<em><span style=\"color:#4e5f70\">manakah yang anda sukai, apel atau mangga?</span></em></span></span></li>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Which of these girls will win the prize?<br />\n" +
                "\t<em><span style=\"color:#4e5f70\">siapakah diantara gadis-gadis ini yang akan memenangkan hadiah?</span></em></span></span></li>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Which is your car?<br />\n" +
                "\t<span style=\"color:#4e5f70\"><em>yang manakah mobilmu?</em></span></span></span></li>\n" +
                "</ul>\n" +
                "\n" +
                "<p><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong><span style=\"color:#2980b9\">6. Indefinite Pronoun</span></strong></span></span></p>\n" +
                "\n" +
                "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Indefinite pronoun adalah kata ganti yang mengacu pada seseorang atau sesuatu yang dianggap tidak tentu, seperti: somebody (seseorang), something, anything (sesuatu), everyone (setiap orang), dan everything (segala sesuatu).</span></span></p>\n" +
                "\n" +
                "<h3 style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\"><strong><span style=\"color:#2980b9\">7. Relative Pronoun</span></strong></span></span></h3>\n" +
                "\n" +
                "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Relative pronoun adalah kata-kata yang merangkai suatu kata benda atau frasa kata benda dengan klausa penjelasnya, seperti who, whom, whose, which, dan that yang diterjemahkan ke dalam bahasa Indonesia menjadi kata yang.</span></span></p>\n" +
                "\n" +
                "<p style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Contoh kalimatnya:</span></span></p>\n" +
                "\n" +
                "<ul>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">I don&rsquo;t like people who lose temper easily.<br />\n" +
                "\t<span style=\"color:#4e5f70\"><em>Saya tidak senang pada orang yang mudah naik pitam.</em></span></span></span></li>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">Cat that I always feed everyday is my cat.<br />\n" +
                "\t<span style=\"color:#4e5f70\"><em>Kucing yang saya beri makan setiap hari adalah kucing saya.</em></span></span></span></li>\n" +
                "\t<li style=\"text-align:justify\"><span style=\"font-size:15px\"><span style=\"font-family:Arial,Helvetica,sans-serif\">This is Steve whose brother you met last week.<br />\n" +
                "\t<span style=\"color:#4e5f70\"><em>Ini Steve yang kakaknya kamu temui minggu lalu.</em></span></span></span></li>\n" +
                "</ul>\n" +
                "\n" +
                "<p style=\"text-align:justify\">&nbsp;</p>\n" +
                "\n" +
                "<p style=\"text-align:justify\">&nbsp;</p>\n" +
                "\n" +
                "\n" +
                "             </body>\n" +
                "            </html>\n" +
                "\n";
        // KITKAT is API level 19. A device on API 19 or later passes the HTML to WebViewLoader
        // with the encoding name base64, while API 18 or lower takes the else branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Passes the same body along with UTF-8 as the charset, 0 as a flag, the target view,
            // a MIME type that carries the charset, and the encoding name base64, so the lesson's
            // non-ASCII text is declared as UTF-8.
            WebViewLoader.loadEncodedData(body, StandardCharsets.UTF_8, 0, webView, "text/html; charset=utf-8", "base64");
        } else {
            // Below KitKat, the string is passed straight to loadDataWithBaseURL with a UTF-8 charset.
            webView.loadDataWithBaseURL(null, body, "text/html", "UTF-8", null);
        }
        // Switches this view to a software layer, which turns off hardware acceleration for this
        // view alone. It applies whichever branch loaded the content.
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // 0 is the ARGB value 0x00000000, a fully transparent color, so whatever lies behind the
        // WebView in the layout shows through the page, whose body sets no background.
        webView.setBackgroundColor(0);
	}

    /**
     * Back is handled without calling super. This activity closes on back only through the
     * finish() below or through whatever Materi01ExitHandler does after the ad.
     */
    @Override
	public void onBackPressed() {
		// Runs on every back press, before the ad check and before either branch.
		AppHelper.handleBack();
		// When interstitial.isLoaded() is true, the activity is not finished here; leaving is left to
		// Materi01ExitHandler.
		if (interstitial.isLoaded()){
    		// show() puts the full-screen ad over this activity, which stays open underneath it.
    		interstitial.show();
    		// The handler gets this activity, so it can act on it after show() has been called.
    		interstitial.setAdListener(new Materi01ExitHandler(this));
        } else {
            // The ad unit id is set only when the decryption in onCreate succeeds, and a load
            // needs an id. This check keeps loadAdRequest from running when getAdUnitId() returns
            // null.
            if (interstitial.getAdUnitId() != null) {
                // Requests a fresh ad on the same interstitial object just before the activity
                // closes.
                loadAdRequest();
            }
            // Closes the lesson when no ad is ready, so a back press never waits for an ad to
            // finish loading.
            finish();
        }
	}

	/**
	 * Shared by onCreate and onBackPressed; each call builds a fresh request from AdRequestFactory
	 * and passes it to interstitial.loadAd.
	 */
	public void loadAdRequest(){
		// Both callers reach this only after the ad unit id is set: onCreate calls it straight
		// after setAdUnitId, and onBackPressed checks getAdUnitId first.
		AdRequest adRequest = AdRequestFactory.create();
		// loadAd starts the load and returns at once. isLoaded() in onBackPressed becomes true
		// only after a load has finished successfully.
		interstitial.loadAd(adRequest);
	}

}
