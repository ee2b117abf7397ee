/*
 * Shows a fixed list of 164 English time expressions with their Indonesian meanings, with a title
 * header, and speaks the English text aloud when a row is tapped. onCreate does all the setup in
 * order: it creates an interstitial ad, builds the phrase array, starts text-to-speech, wires the
 * tap listener, attaches the header and adapter, and finally adds a banner ad. Each ad unit id is
 * decrypted at runtime from a Base64 string using a key derived from a string resource. The tts
 * field is shared by the init callback, the click listener and onDestroy, which shuts the engine
 * down.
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import androidx.appcompat.app.AppCompatActivity;

import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

import java.security.MessageDigest;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Screen for one vocabulary lesson; its list content and header title are fixed in onCreate, and
 * the only other behaviour is in back handling and teardown.
 */
public class Kosakata43Activity extends AppCompatActivity {
	
	/**
	 * Set in onCreate after setContentView; the item-click listener and header are attached to it.
	 */
	public ListView listView;
	/**
	 * Created and loaded in onCreate; if decryption fails it keeps no ad unit id and no ad is
	 * requested.
	 */
	public InterstitialAd interstitialAd;
	/**
	 * Read by the init callback, the click listener and onDestroy, so it must be assigned before
	 * any of them runs.
	 */
	public TextToSpeech tts;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before every findViewById call below, otherwise listView1, judul and adView
        // would resolve to null.
        setContentView(R.layout.activity_hafalan);
		interstitialAd = new InterstitialAd(this);
			// Any failure here, such as a missing algorithm, a wrong key or bad padding, is caught
			// and only printed, so onCreate goes on to build the list without an interstitial.
			try{ 
				// The ad unit id is stored encrypted; the AES key is the SHA-256 of banner_id.
				String text = getString(R.string.banner_id);
				MessageDigest digest = MessageDigest.getInstance("SHA-256"); 
				// Hashes the full UTF-8 encoding of the resource string, so a different string,
				// even by one character, gives a different key and doFinal fails.
				digest.update(text.getBytes("UTF-8"), 0, text.getBytes("UTF-8").length); 
				// SHA-256 always yields 32 bytes, so SecretKeySpec gets a 256-bit AES key.
				byte[] key = digest.digest();
				SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
				// The bare "AES" name takes the provider's default mode and padding, which must
				// match whatever produced the Base64 strings or decryption fails.
				Cipher cipher = Cipher.getInstance("AES");
				cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
				byte[] decryptedBytes = cipher.doFinal( Base64.decode("SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/", Base64.DEFAULT));
				// Converts the decrypted bytes with the platform default charset; setAdUnitId has
				// to run before loadAd.
				interstitialAd.setAdUnitId(new String(decryptedBytes));
				AdRequest adRequest = new AdRequest.Builder().build();
				interstitialAd.loadAd(adRequest);
			} catch (Exception ex) {
				ex.printStackTrace(); 
			}
        listView = findViewById(R.id.listView1);
        // Single choice mode lets at most one row be checked at a time.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Final so the anonymous click listener can read it. Index i holds the entry numbered i+1
        // (values[0] is number 1, values[163] is number 164). Every field is wrapped in tab
        // characters, and those tabs stay in the text that is spoken.
        final Phrase[] values= new Phrase[] {
        	new Phrase("	1	", "	After	", "	Setelah	"),
			new Phrase("	2	", "	Afterwards	", "	Setelah itu, lalu, kemudian	"),
			new Phrase("	3	", "	Ago	", "	Yang lalu	"),
			new Phrase("	4	", "	All day	", "	Sepanjang hari	"),
			new Phrase("	5	", "	Already	", "	Sudah	"),
			new Phrase("	6	", "	Always	", "	Selalu	"),
			new Phrase("	7	", "	Annually	", "	Tiap tahun	"),
			new Phrase("	8	", "	At half past ten	", "	Jam 10 lewat 30 menit	"),
			new Phrase("	9	", "	At quarter past ten	", "	Jam 10 lewat 15 menit	"),
			new Phrase("	10	", "	At the moment	", "	Pada saat sekarang ini	"),
			new Phrase("	11	", "	At this moment	", "	Pada saat ini	"),
			new Phrase("	12	", "	At twelve o’clock	", "	Jam dua belas	"),
			new Phrase("	13	", "	Before	", "	Sebelum, lebih dulu	"),
			new Phrase("	14	", "	Constantly	", "	Selalu	"),
			new Phrase("	15	", "	Daily	", "	Tiap hari	"),
			new Phrase("	16	", "	During	", "	Selama	"),
			new Phrase("	17	", "	Earlier	", "	Lebih dahulu	"),
			new Phrase("	18	", "	Early	", "	Segera, dini	"),
			new Phrase("	19	", "	Eight months	", "	Delapan bulan	"),
			new Phrase("	20	", "	Eventually	", "	Akhirnya	"),
			new Phrase("	21	", "	Ever	", "	Pernah	"),
			new Phrase("	22	", "	Every century	", "	Setiap abad	"),
			new Phrase("	23	", "	Every day	", "	Setiap hari	"),
			new Phrase("	24	", "	Every decade	", "	Setiap sepuluh tahun sekali	"),
			new Phrase("	25	", "	Every hour	", "	Setiap jam	"),
			new Phrase("	26	", "	Every minute	", "	Setiap menit	"),
			new Phrase("	27	", "	Every Monday	", "	Setiap senin	"),
			new Phrase("	28	", "	Every month	", "	Setiap bulan	"),
			new Phrase("	29	", "	Every morning	", "	Setiap pagi	"),
			new Phrase("	30	", "	Every night	", "	Setiap malam	"),
			new Phrase("	31	", "	Every second	", "	Setiap detik	"),
			new Phrase("	32	", "	Every time	", "	Setiap waktu	"),
			new Phrase("	33	", "	Every week	", "	Setiap minggu	"),
			new Phrase("	34	", "	Every year	", "	Setiap tahun	"),
			new Phrase("	35	", "	Finally	", "	Akhirnya	"),
			new Phrase("	36	", "	First	", "	Awalnya	"),
			new Phrase("	37	", "	For	", "	Selama	"),
			new Phrase("	38	", "	For an hour	", "	Selama satu jam	"),
			new Phrase("	39	", "	For five years	", "	Selama lima tahun	"),
			new Phrase("	40	", "	For seven days	", "	Selama tujuh hari	"),
			new Phrase("	41	", "	For six months	", "	Selama enam bulan	"),
			new Phrase("	42	", "	For three minutes	", "	Selama tiga menit	"),
			new Phrase("	43	", "	For three weeks	", "	Selama tiga minggu	"),
			new Phrase("	44	", "	For two years	", "	Selama dua tahun	"),
			new Phrase("	45	", "	Formerly	", "	Dahulunya	"),
			new Phrase("	46	", "	Fortnightly	", "	Dua minggu sekali	"),
			new Phrase("	47	", "	Four weeks	", "	Empat minggu	"),
			new Phrase("	48	", "	Four years ago	", "	Empat tahun yang lalu	"),
			new Phrase("	49	", "	Frequently	", "	Seringkali	"),
			new Phrase("	50	", "	From 2010 to 2012	", "	Dari tahun 2010 hingga 2012	"),
			new Phrase("	51	", "	From sunday until wednesday	", "	Dari hari minggu sampai hari rabu	"),
			new Phrase("	52	", "	Generally	", "	Biasanya, umumnya	"),
			new Phrase("	53	", "	Hardly ever	", "	Hampir tidak pernah	"),
			new Phrase("	54	", "	Hourly	", "	Tiap jam	"),
			new Phrase("	55	", "	Immediately	", "	Dengan segera	"),
			new Phrase("	56	", "	In 1998	", "	Di tahun 1998	"),
			new Phrase("	57	", "	In 4 days	", "	Dalam 4 hari	"),
			new Phrase("	58	", "	In a fortnight	", "	Dalam 2 minggu	"),
			new Phrase("	59	", "	In a moment for a while	", "	Untuk sementara	"),
			new Phrase("	60	", "	In february	", "	Di bulan februari	"),
			new Phrase("	61	", "	In january	", "	Di bulan januari	"),
			new Phrase("	62	", "	In the 20th century	", "	Di abad ke 20	"),
			new Phrase("	63	", "	In the afternoon	", "	Sore, di sore hari, siang	"),
			new Phrase("	64	", "	In the day	", "	Siang, di siang hari	"),
			new Phrase("	65	", "	In the evening	", "	Di malam hari / sore hari	"),
			new Phrase("	66	", "	In the future	", "	Nanti	"),
			new Phrase("	67	", "	In the last 3 years	", "	Dalam 3 tahun terakhir	"),
			new Phrase("	68	", "	In the morning	", "	Pagi, di pagi hari	"),
			new Phrase("	69	", "	In the next decade	", "	Pada dasawarsa berikutnya	"),
			new Phrase("	70	", "	In the night	", "	Di malam hari	"),
			new Phrase("	71	", "	In the past	", "	Dahulu	"),
			new Phrase("	72	", "	Infrequently	", "	Jarang	"),
			new Phrase("	73	", "	Instantly	", "	Segera, sekarang juga	"),
			new Phrase("	74	", "	Just	", "	Baru saja	"),
			new Phrase("	75	", "	Last	", "	Lalu	"),
			new Phrase("	76	", "	Last century	", "	Seabad yang lalu	"),
			new Phrase("	77	", "	Last decade	", "	Sepuluh tahun yang lalu	"),
			new Phrase("	78	", "	Last Friday	", "	Jumat lalu	"),
			new Phrase("	79	", "	Last month	", "	Bulan lalu	"),
			new Phrase("	80	", "	Last night	", "	Malam lalu	"),
			new Phrase("	81	", "	Last Saturday	", "	Sabtu lalu	"),
			new Phrase("	82	", "	Last week	", "	Minggu lalu	"),
			new Phrase("	83	", "	Last year	", "	Tahun lalu	"),
			new Phrase("	84	", "	Late	", "	Akhir-akhir ini	"),
			new Phrase("	85	", "	Lately	", "	Belakangan ini	"),
			new Phrase("	86	", "	Later	", "	Nanti	"),
			new Phrase("	87	", "	Monthly	", "	Tiap bulan	"),
			new Phrase("	88	", "	Never	", "	Tidak pernah	"),
			new Phrase("	89	", "	Next	", "	Berikutnya	"),
			new Phrase("	90	", "	Next day	", "	Hari berikutnya	"),
			new Phrase("	91	", "	Next friday	", "	Hari Jumat depan	"),
			new Phrase("	92	", "	Next monday	", "	Hari Senin depan	"),
			new Phrase("	93	", "	Next month	", "	Bulan depan	"),
			new Phrase("	94	", "	Next tuesday	", "	Selasa depan	"),
			new Phrase("	95	", "	Next week	", "	Minggu depan	"),
			new Phrase("	96	", "	Next year	", "	Tahun depan	"),
			new Phrase("	97	", "	Nightly	", "	Tiap malam	"),
			new Phrase("	98	", "	Normally	", "	Biasanya	"),
			new Phrase("	99	", "	Not often	", "	Tidak sering	"),
			new Phrase("	100	", "	Now	", "	Sekarang	"),
			new Phrase("	101	", "	Now and then	", "	Terkadang	"),
			new Phrase("	102	", "	Occasionally	", "	Ada kalanya, kadang-kadang	"),
			new Phrase("	103	", "	Often	", "	Sering	"),
			new Phrase("	104	", "	On monday	", "	Pada hari senin	"),
			new Phrase("	105	", "	On mondays	", "	Setiap hari senin	"),
			new Phrase("	106	", "	On tuesday	", "	Pada hari selasa	"),
			new Phrase("	107	", "	On tuesdays	", "	Setiap hari selasa	"),
			new Phrase("	108	", "	On wednesday	", "	Pada hari rabu	"),
			new Phrase("	109	", "	On wednesdays	", "	Setiap hari rabu	"),
			new Phrase("	110	", "	One week ago	", "	Seminggu yang lalu	"),
			new Phrase("	111	", "	One year	", "	Satu tahun	"),
			new Phrase("	112	", "	Presently	", "	Segera, segera akan	"),
			new Phrase("	113	", "	Previously	", "	Sebelumnya	"),
			new Phrase("	114	", "	Quarterly	", "	Triwulanan	"),
			new Phrase("	115	", "	Rarely	", "	Jarang	"),
			new Phrase("	116	", "	Recently	", "	Akhir-akhir ini	"),
			new Phrase("	117	", "	Regularly	", "	Rutin	"),
			new Phrase("	118	", "	Right now	", "	Sekarang juga	"),
			new Phrase("	119	", "	Seldom	", "	Jarang	"),
			new Phrase("	120	", "	Shortly	", "	Tak lama, segera	"),
			new Phrase("	121	", "	Since	", "	Sejak	"),
			new Phrase("	122	", "	Since 15th january	", "	Sejak tanggal 15 januari	"),
			new Phrase("	123	", "	Since 2011	", "	Sejak tahun 2011	"),
			new Phrase("	124	", "	Since 9 o’clock	", "	Sejak jam 9	"),
			new Phrase("	125	", "	Since Friday	", "	Sejak hari jum’at	"),
			new Phrase("	126	", "	Since last night	", "	Sejak malam kemarin	"),
			new Phrase("	127	", "	Since Monday	", "	Sejak hari senin	"),
			new Phrase("	128	", "	Since October	", "	Sejak bulan oktober	"),
			new Phrase("	129	", "	Since seven hours ago	", "	Sejak tujuh jam yang lalu	"),
			new Phrase("	130	", "	Sometimes	", "	Kadang-kadang	"),
			new Phrase("	131	", "	Soon	", "	Segera, dengan segera	"),
			new Phrase("	132	", "	Still	", "	Masih	"),
			new Phrase("	133	", "	The day after tomorrow	", "	Hari setelah besok	"),
			new Phrase("	134	", "	The day before yesterday	", "	Hari sebelum kemarin	"),
			new Phrase("	135	", "	Then	", "	Lalu, kemudian	"),
			new Phrase("	136	", "	This evening	", "	Sore ini	"),
			new Phrase("	137	", "	This month	", "	Bulan ini	"),
			new Phrase("	138	", "	This morning	", "	Pagi ini	"),
			new Phrase("	139	", "	This night	", "	Malam ini	"),
			new Phrase("	140	", "	This week	", "	Minggu ini	"),
			new Phrase("	141	", "	This weekend	", "	Akhir minggu ini	"),
			new Phrase("	142	", "	This year	", "	Tahun ini	"),
			new Phrase("	143	", "	Three days	", "	Tiga hari	"),
			new Phrase("	144	", "	Three days ago	", "	Tiga hari yang lalu	"),
			new Phrase("	145	", "	Three months ago	", "	Tiga bulan yang lalu	"),
			new Phrase("	146	", "	Today	", "	Hari ini	"),
			new Phrase("	147	", "	Tomorrow	", "	Besok	"),
			new Phrase("	148	", "	Tomorrow afternoon	", "	Besok sore, siang	"),
			new Phrase("	149	", "	Tomorrow evening	", "	Besok sore / malam	"),
			new Phrase("	150	", "	Tomorrow morning	", "	Besok pagi	"),
			new Phrase("	151	", "	Tomorrow night	", "	Besok malam	"),
			new Phrase("	152	", "	Tonight	", "	Malam ini	"),
			new Phrase("	153	", "	Two days ago	", "	Dua hari yang lalu	"),
			new Phrase("	154	", "	Two hours ago	", "	Dua jam yang lalu	"),
			new Phrase("	155	", "	Two weeks ago	", "	Dua minggu yang lalu	"),
			new Phrase("	156	", "	Usually	", "	Biasanya	"),
			new Phrase("	157	", "	Weekly	", "	Tiap minggu	"),
			new Phrase("	158	", "	Yearly	", "	Tiap tahun	"),
			new Phrase("	159	", "	Yesterday	", "	Kemarin	"),
			new Phrase("	160	", "	Yesterday afternoon	", "	Kemarin sore	"),
			new Phrase("	161	", "	Yesterday evening	", "	Kemarin malam	"),
			new Phrase("	162	", "	Yesterday morning	", "	Kemarin pagi	"),
			new Phrase("	163	", "	Yesterday night	", "	Kemarin malam	"),
			new Phrase("	164	", "	Yet	", "	Masih/Belum	")
        };
        // The engine starts asynchronously and onInit is called later. A tap that comes before
        // initialisation finishes is handled by the engine itself, not by this code.
        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // Only on a non-error status are the UK locale and half-speed rate applied. On
                // ERROR the engine keeps its defaults, and the click listener still calls speak.
                if (status != TextToSpeech.ERROR) {
                    tts.setLanguage(Locale.UK);
                    // 0.5 is half the normal speech rate, for slower listening.
                    tts.setSpeechRate((float) 0.5);
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the header view, so entries are shifted by one.
                if (position > 0 ){
                    // Taking position 1 gives values[0] ("After") and position 164 gives
                    // values[163] ("Yet"), so every row after the header maps to one array entry.
                    String textToSpeech = values[position-1].english.toString(); 
                    // QUEUE_FLUSH drops any phrase still being spoken, so quick repeated taps
                    // speak only the latest row.
                    tts.speak(textToSpeech, TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });
        // Each Phrase is drawn with the list_item_row layout; the adapter holds this same array,
        // so adapter positions and values indices agree.
        VocabularyAdapter adapter = new VocabularyAdapter(this, R.layout.list_item_row, values);
        // Passing listView as parent with attachToRoot false gives the header the list's layout
        // params without attaching it; addHeaderView attaches it.
        ViewGroup header = (ViewGroup)getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);
        ((TextView)header.findViewById(R.id.judul)).setText(getString(R.string.kosakata_43));
        // On older platform versions a header must be added before setAdapter. Adding it here also
        // shifts every adapter row down by one position.
        listView.addHeaderView(header);
        listView.setAdapter(adapter);
			// Builds the banner ad with the same key derivation as the interstitial but a
			// different ciphertext. If any step throws, nothing is added to the adView container
			// and the list still works.
			try{
				LinearLayout adViewLayout = findViewById(R.id.adView);
                AdView bannerView = new AdView(this);
                // Size and unit id both have to be set before loadAd.
                bannerView.setAdSize(AdSize.BANNER);
				String text = getString(R.string.banner_id);
				MessageDigest digest = MessageDigest.getInstance("SHA-256"); 
				digest.update(text.getBytes("UTF-8"), 0, text.getBytes("UTF-8").length); 
				byte[] key = digest.digest();
				SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
				Cipher cipher = Cipher.getInstance("AES");
				cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
				byte[] decryptedBytes = cipher.doFinal( Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT));
				bannerView.setAdUnitId(new String(decryptedBytes));
                AdRequest adRequest = new AdRequest.Builder().build();
                bannerView.loadAd(adRequest);
                // MATCH_PARENT width with WRAP_CONTENT height lets the banner span the container
                // while taking only the height the ad needs.
                LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Added after loadAd was called, so the view can appear before the ad content
                // arrives.
                adViewLayout.addView(bannerView, adParams);
			} catch (Exception ex) {
				ex.printStackTrace(); 
			}
    }
	/**
	 * Does not call super.onBackPressed; closing the screen depends on the explicit finish below.
	 */
	@Override
    public void onBackPressed() {
		// AppHelper.handleBack runs before finish, so whatever it does happens while this activity is
		// still alive.
		AppHelper.handleBack();
		// Ends this activity and returns to the previous screen in the back stack.
		finish();
	}
	@Override
	protected void onDestroy() {
		// The null check covers a teardown in which tts was never assigned.
		if (tts != null) {
			tts.stop();
			// stop halts any speech in progress, then shutdown releases the engine; tts must not
			// be used after this call.
			tts.shutdown();
		}
		// Called after the engine is released, so the activity is torn down last.
		super.onDestroy();
	}
}
