/*
 * Shows a scrollable list of 168 English–Indonesian family and kinship word pairs under a titled
 * header, and speaks the English word aloud in British English at half speed when a row is tapped.
 * onCreate does all the setup in a fixed order. It first configures and loads an interstitial ad,
 * then builds the phrase array, the text-to-speech engine, the click handler, the header and the
 * adapter, and finally adds a banner ad. Both ad unit ids are decrypted at runtime with an AES key
 * computed from the banner_id string resource. Each ad step sits in its own try block, so a
 * failure there only prints a stack trace and the vocabulary list still works. The speech engine
 * is held in a field shared by onCreate, the click listener and onDestroy, which shuts it down.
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

public class Kosakata02Activity extends AppCompatActivity {

	/**
	 * Looked up in onCreate; because a header view is added, its row positions run one ahead of
	 * the phrase array indexes.
	 */
	public ListView listView;
	/**
	 * Created in onCreate, then read by its own init callback and by the click listener; onDestroy
	 * shuts it down.
	 */
	public TextToSpeech textToSpeech;
	/**
	 * Gets its ad unit id and load request in onCreate; if decryption throws, it is left without
	 * an id and never loaded.
	 */
	public InterstitialAd interstitialAd;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hafalan);
		// Created before the try, so the field is non-null even when decryption or loading below
		// throws.
		interstitialAd = new InterstitialAd(this);
		try {
			// The ad unit id is stored AES-encrypted with a key derived from the banner id resource.
			String bannerId = getString(R.string.banner_id);
			// SHA-256 yields a 32-byte digest, which SecretKeySpec uses whole as a 256-bit AES
			// key; any change to the banner_id text gives a different key, so decryption below
			// fails or yields a different id.
			MessageDigest digest = MessageDigest.getInstance("SHA-256");
			// An explicit UTF-8 encoding keeps the key bytes independent of the device's default
			// charset.
			byte[] bannerIdBytes = bannerId.getBytes("UTF-8");
			digest.update(bannerIdBytes, 0, bannerIdBytes.length);
			SecretKeySpec key = new SecretKeySpec(digest.digest(), "AES");
			// Only the algorithm name is given, so mode and padding are the provider defaults,
			// which must match how the stored value was produced.
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.DECRYPT_MODE, key);
			// 64 Base64 characters with no padding decode to 48 bytes, which is three 16-byte AES
			// blocks.
			String encryptedPropertyValue = "SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/";
			// doFinal throws on a wrong key or bad padding, which sends control to the catch; new
			// String decodes the plaintext with the platform default charset.
			String adUnitId = new String(cipher.doFinal(Base64.decode(encryptedPropertyValue, Base64.DEFAULT)));
			interstitialAd.setAdUnitId(adUnitId);
			// The request carries no extra options; loadAd only starts the fetch and returns.
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitialAd.loadAd(adRequest);

		} catch (Exception e ) {
			// Any failure here (unknown algorithm, bad Base64, wrong key, bad padding) is only
			// printed, and onCreate goes on to build the list.
			e.printStackTrace();
		}
		listView = findViewById(R.id.listView1);
		// Single-choice mode keeps the last tapped row checked; how that shows depends on the row
		// layout.
		listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

		// Each Phrase holds a number, the English term and its Indonesian meaning, all padded with
		// tab characters. Array index i appears at list position i + 1 because of the header.
		// Repeated terms, such as Wife at 5 and 167, still each get their own row. The array is
		// final so the anonymous click listener can capture it.
		final Phrase[] phrases = {
				new Phrase("	1	",        "	Grandparents	",          "	Kakek-nenek	"),
				new Phrase("	2	",        "	Grandfather	",          "	Kakek	"),
				new Phrase("	3	",        "	Grandmother	",          "	Nenek	"),
				new Phrase("	4	",        "	Husband	",          "	 Suami	"),
				new Phrase("	5	",        "	Wife	",          "	Istri	"),
				new Phrase("	6	",        "	Parent	",          "	Orang tua	"),
				new Phrase("	7	",        "	Father	",          "	Ayah	"),
				new Phrase("	8	",        "	Mother	",          "	Ibu	"),
				new Phrase("	9	",        "	Daughter	",          "	Anak perempuan	"),
				new Phrase("	10	",        "	Son	",          "	Anak laki-laki	"),
				new Phrase("	11	",        "	Sister	",          "	Saudara perempuan	"),
				new Phrase("	12	",        "	Brother	",          "	Saudara laki-laki	"),
				new Phrase("	13	",        "	Granddaughter	",          "	Cucu perempuan	"),
				new Phrase("	14	",        "	Grandson	",          "	Cucu laki-laki	"),
				new Phrase("	15	",        "	Uncle	",          "	Paman	"),
				new Phrase("	16	",        "	Aunt	",          "	Bibi	"),
				new Phrase("	17	",        "	Niece	",          "	Keponakan perempuan	"),
				new Phrase("	18	",        "	Nephew	",          "	Keponakan laki-laki	"),
				new Phrase("	19	",        "	Cousin	",          "	Sepupu	"),
				new Phrase("	20	",        "	Parent-in-law	",          "	Mertua	"),
				new Phrase("	21	",        "	Son-in-law	",          "	Menantu laki-laki	"),
				new Phrase("	22	",        "	Daughter-in-law	",          "	Menantu perempuan	"),
				new Phrase("	23	",        "	Step child	",          "	Anak tiri	"),
				new Phrase("	24	",        "	Stepson	",          "	Anak tiri laki-laki	"),
				new Phrase("	25	",        "	Stepdaughter	",          "	Anak tiri perempuan	"),
				new Phrase("	26	",        "	Adoption	",          "	Adopsi	"),
				new Phrase("	27	",        "	Adoptive father	",          "	Ayah dari adopsi	"),
				new Phrase("	28	",        "	Adoptive mother	",          "	Ibu dari adopsi	"),
				new Phrase("	29	",        "	Ancestor	",          "	nenek moyang, leluhur	"),
				new Phrase("	30	",        "	Bachelor	",          "	perjaka	"),
				new Phrase("	31	",        "	Birth mother	",          "	ibu kandung	"),
				new Phrase("	32	",        "	Blood relative	",          "	kerabat sedarah	"),
				new Phrase("	33	",        "	Bride	",          "	 pengantin perempuan	"),
				new Phrase("	34	",        "	Bridegroom	",          "	pengantin laki-laki	"),
				new Phrase("	35	",        "	brotherhood	",          "	persaudaraan	"),
				new Phrase("	36	",        "	brotherly	",          "	(bersifat) persaudaraan	"),
				new Phrase("	37	",        "	brother-in-law	",          "	Saudara ipar lk	"),
				new Phrase("	38	",        "	care-giver	",          "	orang yang mengurus anggota keluarga	"),
				new Phrase("	39	",        "	child	",          "	anak	"),
				new Phrase("	40	",        "	childhood	",          "	masa anak-anak	"),
				new Phrase("	41	",        "	children	",          "	anak-anak	"),
				new Phrase("	42	",        "	clan	",          "	klan (keluarga besar)	"),
				new Phrase("	43	",        "	close-knit	",          "	 hubungan erat	"),
				new Phrase("	44	",        "	connection	",          "	koneksi, hubungan	"),
				new Phrase("	45	",        "	dad	",          "	Ayah	"),
				new Phrase("	46	",        "	daddy	",          "	ayah	"),
				new Phrase("	47	",        "	descendant	",          "	keturunan, anak-cucu	"),
				new Phrase("	48	",        "	divorce	",          "	perceraian	"),
				new Phrase("	49	",        "	engaged	",          "	bertunangan	"),
				new Phrase("	50	",        "	engagement	",          "	tunangan	"),
				new Phrase("	51	",        "	estranged	",          "	diasingkan	"),
				new Phrase("	52	",        "	ex	",          "	mantan, bekas	"),
				new Phrase("	53	",        "	ex husband	",          "	mantan suami	"),
				new Phrase("	54	",        "	ex wife	",          "	mantan istri	"),
				new Phrase("	55	",        "	extended family	",          "	keluarga besar	"),
				new Phrase("	56	",        "	family tree	",          "	pohon keluarga	"),
				new Phrase("	57	",        "	fiancée	",          "	pasangan tunangan	"),
				new Phrase("	58	",        "	flesh and blood	",          "	darah daging	"),
				new Phrase("	59	",        "	folks	",          "	sanak saudara	"),
				new Phrase("	60	",        "	foster child	",          "	anak angkat	"),
				new Phrase("	61	",        "	foster father	",          "	ayah angkat	"),
				new Phrase("	62	",        "	foster mother	",          "	ibu angkat	"),
				new Phrase("	63	",        "	foster parent	",          "	orang tua angkat	"),
				new Phrase("	64	",        "	fraternal	",          "	persaudaraan	"),
				new Phrase("	65	",        "	friend	",          "	teman	"),
				new Phrase("	66	",        "	fraternal twin	",          "	saudara kembar	"),
				new Phrase("	67	",        "	genealogy	",          "	silsilah keturunan	"),
				new Phrase("	68	",        "	grandpa	",          "	kakek	"),
				new Phrase("	69	",        "	gramps	",          "	kakek (lebih informal)	"),
				new Phrase("	70	",        "	grandma	",          "	nenek	"),
				new Phrase("	71	",        "	granny	",          "	nenek	"),
				new Phrase("	72	",        "	great-granddaughter	",          "	cicit perempuan (anak dari cucu)	"),
				new Phrase("	73	",        "	great-grandfather	",          "	buyut laki-laki	"),
				new Phrase("	74	",        "	great-grandmother	",          "	buyut perempuan	"),
				new Phrase("	75	",        "	great-grandparent	",          "	buyut	"),
				new Phrase("	76	",        "	great-grandson	",          "	cicit laki-laki (anak dari cucu)	"),
				new Phrase("	77	",        "	great-aunt	",          "	bibi dari orang tua	"),
				new Phrase("	78	",        "	great-uncle	",          "	paman dari orang tua	"),
				new Phrase("	79	",        "	groom	",          "	mempelai laki-laki	"),
				new Phrase("	80	",        "	grownup	",          "	dewasa	"),
				new Phrase("	81	",        "	half-brother	",          "	Abang tiri	"),
				new Phrase("	82	",        "	half-sister	",          "	Kakak tiri	"),
				new Phrase("	83	",        "	heir	",          "	ahli waris	"),
				new Phrase("	84	",        "	heiress	",          "	ahli waris perempuan	"),
				new Phrase("	85	",        "	Helpmate	",          "	pembantu (suami istri)	"),
				new Phrase("	86	",        "	Hereditary	",          "	turun-temurun	"),
				new Phrase("	87	",        "	Heritage	",          "	warisan	"),
				new Phrase("	88	",        "	History	",          "	sejarah	"),
				new Phrase("	89	",        "	Home	",          "	rumah	"),
				new Phrase("	90	",        "	Household	",          "	rumah tangga	"),
				new Phrase("	91	",        "	identical twin	",          "	kembar identik	"),
				new Phrase("	92	",        "	inherit	",          "	mewarisi, ahli waris	"),
				new Phrase("	93	",        "	inheritance	",          "	warisan	"),
				new Phrase("	94	",        "	infant	",          "	bayi baru lahir	"),
				new Phrase("	95	",        "	infancy	",          "	masa bayi	"),
				new Phrase("	96	",        "	juvenile	",          "	anak muda, remaja	"),
				new Phrase("	97	",        "	kin	",          "	kerabat, sanak famili	"),
				new Phrase("	98	",        "	kindred	",          "	keluarga	"),
				new Phrase("	99	",        "	kinfolk	",          "	kerabat	"),
				new Phrase("	100	",        "	kinship	",          "	kekerabatan	"),
				new Phrase("	101	",        "	kith	",          "	kenalan-kenalan, handai taulan, sanak keluarga	"),
				new Phrase("	102	",	     "	lineage	",          "	garis silsilah keluarga	"),
				new Phrase("	103	",        "	love	",          "	cinta, kasih sayang	"),
				new Phrase("	104	",        "	loyalty	",          "	kesetiaan	"),
				new Phrase("	105	",        "	maiden name	",          "	nama gadis	"),
				new Phrase("	106	",        "	mama	",          "	ibu	"),
				new Phrase("	107	",        "	marriage	",          "	pernikahan	"),
				new Phrase("	108	",        "	mate	",          "	kawan, kerabat, pasangan, dsb.	"),
				new Phrase("	109	",        "	Maternal	",          "	keibuan, berhubungan dengan ibu	"),
				new Phrase("	110	",        "	Matriarch	",          "	ibu sebagai pemimpin keluarga	"),
				new Phrase("	111	",        "	Matrimony	",          "	ikatan suci pernikahan	"),
				new Phrase("	112	",        "	Minor	",          "	orang yang belum dewasa	"),
				new Phrase("	113	",        "	Miss	",          "	nona	"),
				new Phrase("	114	",        "	Mom	",          "	Ibu	"),
				new Phrase("	115	",        "	Mommy	",          "	Ibu	"),
				new Phrase("	116	",        "	Monogamy	",          "	pernikahan tunggal (beristri satu)	"),
				new Phrase("	117	",        "	Mother	",          "	ibu	"),
				new Phrase("	118	",        "	Mr.	",          "	Tuan	"),
				new Phrase("	119	",        "	Mrs.	",          "	Nyonya	"),
				new Phrase("	120	",        "	Ms.	",          "	Nona	"),
				new Phrase("	121	",        "	Newlywed	",          "	Pasangan baru menikah	"),
				new Phrase("	122	",        "	nuclear family	",          "	keluarga inti	"),
				new Phrase("	123	",        "	nuptial 	",          "	berhubungan dengan pernikahan	"),
				new Phrase("	124	",        "	nurture	",          "	pengasuhan	"),
				new Phrase("	125	",        "	offspring	",          "	keturunan	"),
				new Phrase("	126	",        "	orphan	",          "	yatim-piatu	"),
				new Phrase("	127	",        "	papa	",          "	Ayah	"),
				new Phrase("	128	",        "	partner	",          "	Rekan	"),
				new Phrase("	129	",        "	paternal	",          "	berhubungan dengan Ayah	"),
				new Phrase("	130	",        "	patriarch	",          "	ayah sebagai kepala keluarga	"),
				new Phrase("	131	",        "	pop	",          "	Ayah (panggilan)	"),
				new Phrase("	132	",        "	posterity	",          "	anak-cucu	"),
				new Phrase("	133	",        "	progenitor	",          "	nenek moyang	"),
				new Phrase("	134	",        "	progeny	",          "	anak-cucu, keturunan	"),
				new Phrase("	135	",        "	quadruplets	",          "	kembar empat	"),
				new Phrase("	136	",        "	quints	",          "	kembar lima	"),
				new Phrase("	137	",        "	quintuplets	",          "	kembar lima	"),
				new Phrase("	138	",        "	related	",          "	berhubunagan erat	"),
				new Phrase("	139	",        "	relations	",          "	 relasi, hubungan	"),
				new Phrase("	140	",        "	relative	",          "	sanak kerabat	"),
				new Phrase("	141	",        "	second cousin	",          "	sepupu kedua	"),
				new Phrase("	142	",        "	senior	",          "	senior	"),
				new Phrase("	143	",        "	separation	",          "	perceraian	"),
				new Phrase("	144	",        "	sibling	",          "	saudara kandung	"),
				new Phrase("	145	",        "	single	",          "	lajang	"),
				new Phrase("	146	",        "	sisterhood	",          "	persaudaraan	"),
				new Phrase("	147	",        "	sisterly	",          "	(bersifat) persaudaraan	"),
				new Phrase("	148	",        "	spouse	",          "	pasangan (suami atau istri)	"),
				new Phrase("	149	",        "	stepbrother	",          "	saudara tiri laki-laki	"),
				new Phrase("	150	",        "	stepdad	",          "	Ayah tiri	"),
				new Phrase("	151	",        "	stepdaughter	",          "	Anak tiri perempuan	"),
				new Phrase("	152	",        "	Stepfather	",          "	Ayah tiri	"),
				new Phrase("	153	",        "	Stepmom	",          "	ibu tiri	"),
				new Phrase("	154	",        "	Stepmother	",          "	ibu tiri	"),
				new Phrase("	155	",        "	Stepsister	",          "	saudara tiri perempuan	"),
				new Phrase("	156	",        "	Stepson	",          "	anak tiri lk.	"),
				new Phrase("	157	",        "	surrogate mother	",          "	wali perempuan	"),
				new Phrase("	158	",        "	Tribe	",          "	suku	"),
				new Phrase("	159	",        "	Triplets	",          "	kembar tiga	"),
				new Phrase("	160	",        "	Trust	",          "	kepercayaan	"),
				new Phrase("	161	",        "	Trustworthy	",          "	dapat dipercaya	"),
				new Phrase("	162	",        "	twin brother	",          "	saudara kembar laki-laki	"),
				new Phrase("	163	",        "	twin sister	",          "	saudara kembar perempuan	"),
				new Phrase("	164	",        "	Twins	",          "	saudara kembar	"),
				new Phrase("	165	",        "	Wedding	",          "	pernikahan	"),
				new Phrase("	166	",        "	Wedlock	",          "	ikatan pernikahan	"),
				new Phrase("	167	",        "	Wife	",          "	istri	"),
				new Phrase("	168	",        "	Youth	",          "	kaum muda	"),
		};

		// The application context keeps the engine from holding this activity's context. The
		// engine binds in the background and reports through onInit.
		textToSpeech = new TextToSpeech(getApplicationContext(),
										new TextToSpeech.OnInitListener() {
											@Override
											public void onInit(int status) {
												// Language and rate are applied for any status other
												// than ERROR; on ERROR nothing is configured.
												if (status != android.speech.tts.TextToSpeech.ERROR) {
													// The callback reads the field rather than a local,
													// so it relies on the constructor having returned
													// and assigned textToSpeech before onInit is
													// delivered.
													textToSpeech.setLanguage(Locale.UK);
													// 1.0 is the normal speech rate, so 0.5 speaks at
													// half speed.
													textToSpeech.setSpeechRate((float) 0.5);
												}
											}
										});

		// Tapping a row speaks its English term; the Indonesian meaning is never spoken.
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				// Position 0 is the header view.
				if (position > 0) {
					// Position 1 maps to phrases[0] and position 168 to phrases[167]. The tab
					// padding around the English text is passed to the engine unchanged.
					String toSpeak = phrases[position - 1].english.toString();
					// QUEUE_FLUSH drops whatever is still being spoken or queued, so a new tap
					// cuts off the previous word. The null third argument means no extra speech
					// parameters.
					textToSpeech.speak(toSpeak, TextToSpeech.QUEUE_FLUSH,
										null);
				}
			}
		});

		// The adapter renders each phrase with the list_item_row layout; the list calls into it
		// for rows after the header.
		final VocabularyAdapter adapter = new VocabularyAdapter(this, R.layout.list_item_row,
																phrases);
		// Inflating with the ListView as parent but attachToRoot false gives the header the list's
		// layout params without adding it as a child yet.
		ViewGroup headerView = (ViewGroup) getLayoutInflater().inflate(R.layout.listview_header_hafalan,
																	   listView, false);
		final TextView textView = headerView.findViewById(R.id.judul);
		// The header title comes from the kosakata_02 string resource.
		String namaHari = getString(R.string.kosakata_02);
		textView.setText(namaHari);
		// The header is added before setAdapter, which keeps the order older Android versions
		// require. It takes position 0, which is why the click handler subtracts one.
		listView.addHeaderView(headerView);
		listView.setAdapter(adapter);
		try {
			// The container must exist in activity_hafalan; if it does not, addView below throws
			// and the catch swallows it.
			LinearLayout linearLayout = findViewById(R.id.adView);
			// The banner is built in code, and it is added to the container only after its load
			// request has been issued.
			AdView adView = new AdView(this);
			adView.setAdSize(AdSize.BANNER);

			// Same key derivation as for the interstitial, so both ad ids depend on the single
			// banner_id resource; only the stored ciphertext differs.
			String bannerId = getString(R.string.banner_id);
			MessageDigest digest = MessageDigest.getInstance("SHA-256");
			byte[] bannerIdBytes = bannerId.getBytes("UTF-8");
			digest.update(bannerIdBytes, 0, bannerIdBytes.length);
			SecretKeySpec key = new SecretKeySpec(digest.digest(), "AES");
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.DECRYPT_MODE, key);
			// Also 64 Base64 characters, so it decodes to 48 bytes, three AES blocks.
			String encryptedPropertyValue = "SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO";
			String adUnitId = new String(cipher.doFinal(Base64.decode(encryptedPropertyValue, Base64.DEFAULT)));
			adView.setAdUnitId(adUnitId);
			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
			// The banner spans the full width, and its height wraps to the banner's own size.
			linearLayout.addView(adView,new LinearLayout.LayoutParams(ViewGroup.
																			  LayoutParams.MATCH_PARENT,
																	  ViewGroup.LayoutParams.WRAP_CONTENT));
		} catch (Exception e ) {
			// A failure leaves the ad container empty, while the list set up above keeps working.
			e.printStackTrace();
		}
	}

	@Override
	public void onBackPressed() {
		// The shared back handling runs first. super.onBackPressed is not called; finish alone
		// closes this activity.
		AppHelper.handleBack();
		finish();
	}

	@Override
	protected void onDestroy() {
		// The check avoids a NullPointerException if the field was never assigned.
		if (textToSpeech != null) {
			// shutdown releases the speech engine bound in onCreate, and it runs before
			// super.onDestroy so the release happens while the activity is still being torn down.
			textToSpeech.shutdown();
		}
		super.onDestroy();
	}


}
