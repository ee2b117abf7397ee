/*
 * Shows one bilingual reading lesson, an English story followed by its Indonesian version, in a
 * WebView, with a banner ad under it and an interstitial ad offered on exit. onCreate sets up both
 * ads first. For each ad it hashes the banner_id string resource with SHA-256, uses the digest as
 * an AES key to decrypt a Base64 constant into the ad unit ID, and then loads the ad. The
 * interstitial is kept in a field so that onBackPressed can later show it if it has loaded,
 * handing the rest of the exit to a Cerita8ExitHandler, or finish the screen at once if it has
 * not. Each ad setup sits in its own try block, so a failure in one leaves the other ad and the
 * story page unaffected.
 */
package com.solvenia.nofriandi.bahasainggrishafalan;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import androidx.appcompat.app.AppCompatActivity;

import app.lesson.Cerita8ExitHandler;
import app.lesson.WebViewLoader;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Screen class whose only state is the interstitial ad; all setup happens in onCreate.
 */
public class Cerita8Activity extends AppCompatActivity
{

	/**
	 * Created in onCreate before any step that can throw, so it is non-null when a back press
	 * arrives even if its ad unit ID could not be decrypted. In that case loadAd is never reached
	 * and the ad never loads.
	 */
	public InterstitialAd interstitialAd;

	@Override
	public void onBackPressed()
	{
		// Runs on every back press, before the ad check, whichever branch follows.
		AppHelper.handleBack();

		// isLoaded is true only once the request from onCreate has filled. A failed decryption, a
		// failed request, or a back press before loading finishes all fall through to the finish
		// branch.
		if (this.interstitialAd.isLoaded()) {
			// This branch neither calls finish nor super.onBackPressed, so closing the screen is
			// left to the listener set on the next line.
			this.interstitialAd.show();
			// Attached after show(), so the handler built with this activity receives the ad's
			// events from this point on.
			this.interstitialAd.setAdListener(new Cerita8ExitHandler(this));
		} else {
			// No ad is ready, so the screen is closed directly instead of through
			// super.onBackPressed.
			finish();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The layout must supply adView, a LinearLayout, and webView1, both looked up further
		// down.
		setContentView(R.layout.activity_grammar01);
		// Shown right away, before ad and page setup start.
		Toast.makeText(this, "Please wait....", Toast.LENGTH_LONG).show();

		interstitialAd = new InterstitialAd(this);
		try {
			// The resource text is not used as an ID here; only its SHA-256 digest is used, as the
			// decryption key.
			String publisherId = getString(R.string.banner_id);

			// SHA-256 always yields 32 bytes, so the key below is a 256-bit AES key. The resource
			// must match the one used when the constant was encrypted, or doFinal throws or yields
			// other bytes.
			MessageDigest md = MessageDigest.getInstance("SHA-256");

			// 2. Memasukkan byte[] dari String mentah ke dalam MessageDigest
			byte[] byte0 = publisherId.getBytes("UTF-8");
			// Encoding to UTF-8 fixes the hashed bytes regardless of the device's default charset.
			md.update(byte0, 0, byte0.length);

			// 3. Mendapatkan byte penghasil pemproses
			byte[] byte1 = md.digest();

			// 4. Mendapatkan Kunci Rahasia
			SecretKeySpec byte2 = new SecretKeySpec(byte1, "AES");

			// (III) DECRYPTED / PEMUNGKAP: Mengambil yang Disembunyikan
			// 1. Komputasi dengan kunci rahasia
			Cipher cipher2 = Cipher.getInstance("AES");

			// 2. Set up Cipher ke mode pengguna
			cipher2.init(Cipher.DECRYPT_MODE, byte2);

			// 3. Memproses Data Tersandi
			byte[] bytex = Base64.decode("SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/", Base64.DEFAULT);

			// 4. Mendapatkan Data Mentah
			byte[] bytex2 = cipher2.doFinal(bytex);

			// 5. Lihat rahasianya, ubah bytes menjadi string
			String jadi = new String(bytex2);

			// The 64-character Base64 constant decodes to 48 bytes, which is three 16-byte AES
			// blocks. Once the padding is stripped, the ad unit ID is at most 47 bytes.
			interstitialAd.setAdUnitId(jadi);
			AdRequest request1 = new AdRequest.Builder().build();
			// Loading finishes asynchronously; onBackPressed only checks the outcome.
			interstitialAd.loadAd(request1);
		} catch (Exception e) {
			// Any failure in this block, from an unavailable algorithm to a bad key or bad
			// padding, is only printed and leaves the interstitial unloaded.
			e.printStackTrace();
		}


		// Create the admob banner view and set the ad unit ID.
		try {
			// Container the banner is added to at the end of this block.
			LinearLayout linjaut3ktaja = findViewById(R.id.adView);
			AdView banneriklan = new AdView(this);
			// The size must be set before loadAd is called.
			banneriklan.setAdSize(AdSize.BANNER);
			// Same resource and same steps as the interstitial block, so the derived key is
			// identical; only the encrypted constant differs.
			String publisherIdbanner = getString(R.string.banner_id);

			MessageDigest md = MessageDigest.getInstance("SHA-256");

			// 2. Memasukkan byte[] dari String mentah ke dalam MessageDigest
			byte[] byte0 = publisherIdbanner.getBytes("UTF-8");
			md.update(byte0, 0, byte0.length);

			// 3. Mendapatkan byte penghasil pemproses
			byte[] byte1 = md.digest();

			// 4. Mendapatkan Kunci Rahasia
			SecretKeySpec byte2 = new SecretKeySpec(byte1, "AES");

			// (III) DECRYPTED / PEMUNGKAP: Mengambil yang Disembunyikan
			// 1. Komputasi dengan kunci rahasia
			Cipher cipher2 = Cipher.getInstance("AES");

			// 2. Set up Cipher ke mode pengguna
			cipher2.init(Cipher.DECRYPT_MODE, byte2);

			// 3. Memproses Data Tersandi banner
			byte[] bytexbanner = Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT);

			// 4. Mendapatkan Data Mentah
			byte[] bytex2banner = cipher2.doFinal(bytexbanner);

			// 5. Lihat rahasianya, ubah bytes menjadi string
			String jadibanner = new String(bytex2banner);

			// Set before loadAd, which needs the ad unit ID.
			banneriklan.setAdUnitId(jadibanner);

			AdRequest request1 = new AdRequest.Builder().build();
			// The request starts before the view is attached; the view shows the ad once it
			// arrives.
			banneriklan.loadAd(request1);
			// Added last, so if any earlier step throws, the banner view is never attached and the
			// container keeps what the layout gave it. The banner fills the width and takes the
			// ad's own height.
			linjaut3ktaja.addView(banneriklan, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		} catch (Exception e) {
			// Failures are only printed; the interstitial and the page are set up independently of
			// this block.
			e.printStackTrace();
		}
		// The whole story page is one HTML document: centered headings, justified paragraphs with
		// a 24px line height, HTML entities for quotes and apostrophes, the English text and then
		// its Indonesian version. On KitKat and later it is handed to webView1 through
		// WebViewLoader.loadEncodedData with UTF-8 and Base64 arguments, and on older versions it
		// goes straight through loadData. The view is then switched to software rendering and
		// given a transparent background so the layout behind it shows through.
		String data = "<html>\n<body style=\"text-align:justify;line-height:24px;\"><h3 align=\"center\">\n\tMalin Kundang</h3>\n<p>\n\tVery long time earlier, there was a poor household which included a mother and also her only child, Malin Kudang. Malin&rsquo;s dad was gone, when he was a baby. Malin&rsquo;s mother worked so difficult throughout the day, so they might eat and survive.</p>\n<p>\n\tMalin was a good wise boy; yet he was bit naughty. He always helped her mom. He enjoyed her so much. Time went quickly, Malin grew up to be a great looking, wise, and strong man. Although he and also her mom had actually functioned so hard, they were still inadequate. Feeling unfortunate seeing his mom still worked in her senior time, Malin requested leaving to locate a job in a big city.</p>\n<p>\n\t&ldquo;Ma, I intend to most likely to huge city to find a work.&rdquo; asked Malin.<br />\n\t&ldquo;Don&rsquo;t leave me alone, boy&rdquo; said his mommy.</p>\n<p>\n\t&ldquo;I should go, Ma. I do not wish to see you work hard any longer. I guarantee I&rsquo;ll return.&rdquo; claimed Malin.</p>\n<p>\n\tWith tough feeling, Malin&rsquo;s mommy allowed her boy go. The next day Malin went to the large city by a ship. Malin excelled looking, wise, and solid male. Numerous ladies felt crazy with him, consisting of a daughter of the wealthiest vendor in the city. Malin also really felt in love with her too. To marry the girl, Malin functioned so difficult. He also hidden all his past; his beginning as well as his own mother. In short, they lastly married. Malin then ended up being the wealthiest man in the city with many vendor ships, a huge lovely residence, as well as numerous servants.</p>\n<p>\n\tMalin was prosperous right now, but he forgot his very own mother. He forgot his mother who in all her prays cried wishing Malin&rsquo;s safety and security. He forgot his mother who constantly waited her kid returned every early morning in the harbor. He neglect his mom that enjoyed as well as missed her child, Malin, so much. Yet, Malin never came back.</p>\n<p>\n\tEventually, Malin&rsquo;s partner wished to go vacation in the next island which took 3 days cruising. So Malin prepared his big lavish ship and also whatever to cruise. However, in the center of his trip, storm blockaded his ship. Therefore, the ship needed to board in the closest island, the island where Malin was born.</p>\n<p>\n\tIt was uncommon event, a huge extravagant ship boarded in the harbor of the island where all the villagers are angler. So, when the ship boarded, every citizen near the harbor came to see, including Malin&rsquo;s mother. Malin&rsquo;s mom was shock as well as wept happily. She saw Malin in that ship. She saw Malin returned to see his mom. With hurry, Malin&rsquo;s mom mosted likely to fulfill her beloved child.</p>\n<p>\n\t&ldquo;Is that you, Malin? Is that you, my precious child? I&rsquo;m your mommy, you bear in mind?&rdquo; asked Malin&rsquo;s mom.</p>\n<p>\n\t&ldquo;Son? She claimed you are her boy? Is it real, Malin? Is this bad, old, stink lady your mommy?&rdquo; Malin&rsquo;s wife shocked.</p>\n<p>\n\t&ldquo;No. No, my dear better half. I have no idea this poor lady. I aren&rsquo;t sure you bad, old, have an odor female!&rdquo; stated Malin.</p>\n<p>\n\tWhat Malin stated really injure his mother heart. She cried and cried. She really did not think that her own kid did terrible point on her, his mom. With anger, she prayed to the almighty God to respond exactly what her son had actually done to her.</p>\n<p>\n\tUnexpectedly, the wind blew hard and also the tornado roared. Malin and his better half returned to the ship take shelter. The tornado got worst as well as hit Malin&rsquo;s hip, destroyed it. Every person inside was died, including Malin&rsquo;s better half. Malin himself was cursed. His body was transformed to rock as well as allied with the coral reef.</p>\n<p align=\"center\">\n\t<strong>Malin Kundang</strong></p>\n<p>\n\tPada zaman dahulu kala, ada&nbsp;sebuah keluarga miskin yang terdiri dari sorang ibu dan anak satu-satunya yang bernama Malin Kundang. Bapak dari Malin sudah tiada ketika dia masih bayi. Sedangkan, ibu Malin bekerja sangat keras sepanjang hari agar mereka bisa makan dan bertahan hidup.</p>\n<p>\n\tSang anak, Malin adalah anak baik dan pintar, meskipun agak sedikit nakal. Ia selalu membantu ibunya setiap saat dan sangat mencintainya. Tidak terasa waktu &nbsp;cepat berlalu , Malin pun tumbuh menjadi pria pintar, tampan, dan kuat. Namun, meskipun ia dan ibunya bekerja sangat keras, masih saja mereka tetap miskin. Akhrinya Malin pun sedih melihat ibunya masih bekerja di waktu tuanya, ia akhirnya meminta&nbsp;ijin pergi untuk mencari kerja di kota.</p>\n<p>\n\t&ldquo;Mak, saya ingin pergi ke kota besar untuk mencari pekerjaan.&rdquo; Ungkapnya.</p>\n<p>\n\t&ldquo;Hmm, Jangan tinggalkan ibu sendiri anakku.&rdquo; jawab Ibunya.</p>\n<p>\n\t&ldquo;Tapi, saya harus pergi, Ma. Saya tidak mau melihat Ma bekerja keras seperti ini. Saya janji saya akan kembali ketika sukses nanti.&rdquo; sambutnya.</p>\n<p>\n\tAkhirnya, dengan perasaan berat hati, sang ibu &nbsp;merelakan anaknya pergi ke kota. Pada&nbsp;keesokan harinya, Malin pergi ke kota besar dengan menumpang sebuah kapal besar. Sang malin adalah pria yang tampan, cerdas, dan kuat. Hal ini membuat banyak gadis jatuh cinta, termasuk juga puteri sodagar terkaya di kota tersebut.</p>\n<p>\n\tTernyata Malin juga jatuh cinta padanya. Oleh karena itu, untuk menikahi gadis itu, ia&nbsp;bekerja sangat keras. Ia bahkan mengubur semua masa lalunya, mulai dari asal, bahkan ibu kandungnya sendiri. Hingga akhirnya mereka menikah. Kemudian ia pun menjadi orang terkaya di kota dengan memiliki banyak rumah besar, kapal dagang, dan banyak buruh atau budak.</p>\n<p>\n\tSang Malin pun hidup dengan sejahtera saat itu, namun dia lupa akan ibu kandungnya. Ia lupa ibunya yang selalu berdoa memohon keselamatannya. Ia lupa ibunya yang selalu menunggu anaknya kembali setiap pagi di tepi laut. Ia lupa ibunya yang sangat mencintai dan merindukannya. Namun, Malin tidak pernah kembali.</p>\n<p>\n\tPada Suatu hari, istri Malin ingin pergi liburan di pulau sebarang yang memakan waktu 3 hari perjalanan menggunakan kapal. &nbsp;Malin pun menyiapkan kapal besar mewah miliknya untuk berlayar kesana. Namun, di tengah perjalanan kesana, badai menghadang laju kapalnya, sehingga menyebabkan&nbsp;kapal harus berlabuh di pulau paling dekat. Tak disadari ternyata pulau tersebut adalah pulau dimana Malin lahir.</p>\n<p>\n\tLangka sekali, sebuah kapal mewah besar berlabuh di pelabuhan pulau dimana semua warganya adalah nelayan ikan. Pada saat kapal tersebut berlabuh, ramai warga yang tinggal dekat pelabuhan datang untuk melihat dan berkumpul, termasuk pula ibunya Malin. Sang ibu pun terkejut dan menagis senang. Ia melihat Malin di kapal tersebut. Ia melihat Malin kembali untuk menemui sang ibu. Dengan teburu buru, Sang Ibu Malin pergi menemui anak tercintanya, Malin.</p>\n<p>\n\t&ldquo;Hei, Apakah itu kau, Malin? Apa kah itu kau, anakku yang tercinta? Saya ibu mu, kamu masih ingat?&rdquo; Tanya Ibu.</p>\n<p>\n\t&ldquo;Hah, Anak? Ia bilang kamu adalah anaknya? Apakah itu benar, Malin ku sayang? Wanita miskin, bau, tua ini adalah ibumu?&rdquo; sang Istri Malin terkejut.</p>\n<p>\n\t&ldquo;haah, Buk.. Bukan, istri ku sayang. aku tidak tahu wanita miskin ini. Aku&nbsp;tidak tahu kamu wanita tua, miskin bau!&rdquo; Jawab&nbsp;Malin.</p>\n<p>\n\tJawaban dari Malin tersebut sugguh melukai hati ibunya. Sang Ibu pun menangis. Iia tidak percaya anak kandungnya akan melakukan hal buruk itu padanya. Dengan pasrah, ia berdoa kepada Tuhan yang kuasa untuk membalas apa yang telah anaknya perbuat kepada dirinya.</p>\n<p>\n\tTak disangka tiba-tiba, angin bertiup kencang dan badai bergemuruh dengan hebat. Kemudian, Malin dan istrinya kembali ke kapalnya untuk berlindung. Badai tersebut&nbsp;menjadi lebih buruk dan menghantam kapal Malin hingga menhancurkannya. Hampir setiap orang yang berada di dalam meninggal, termasuk juga istri Malin. Tak disangka, Malin sendiri terkutuk&nbsp;dan &nbsp;tubuhnya berubah menjadi batu dan menyatu dengan karang.</p>\n</body>\n</html>\n\n";
		//tampilkan string html utama
		WebView utamaweb = findViewById(R.id.webView1);
		//versi kitkat
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			//karakter html = UTF-8
			//loaddata versi kitkat
			WebViewLoader.loadEncodedData(data, StandardCharsets.UTF_8,
					Base64.DEFAULT, utamaweb, "text/html; charset=utf-8", "base64");
		} else {
			//loaddata selain kitkat
			utamaweb.loadData(data, "text/html; charset=utf-8", "UTF-8");
		}
// render webview secara software
		utamaweb.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
// latar belakang transparan
		utamaweb.setBackgroundColor(Color.TRANSPARENT);

	}
}
