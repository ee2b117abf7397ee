/*
 * Shows a list of 120 English adverbs with their Indonesian meanings under a titled header, speaks
 * a tapped word aloud in UK English, and carries an interstitial and a banner ad. onCreate builds
 * everything in order. It first decrypts and sets the interstitial's ad unit id and starts loading
 * that ad, then fills the list and starts the speech engine, and finally decrypts a second id for
 * the banner. The interstitial field is shared with onBackPressed and loadAd: on back, a ready ad
 * is shown, or another is requested before the activity finishes. onDestroy releases the speech
 * engine that onCreate created.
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

import java.security.MessageDigest;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.lesson.AdRequestFactory;
import app.lesson.Kosakata42ExitAction;
import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

/**
 * State lives in three public fields, all assigned in onCreate, so that method must run before the
 * back handler, loadAd or onDestroy use them.
 */
public class Kosakata42Activity extends AppCompatActivity {

	/**
	 * Configured in its init callback and shut down in onDestroy; it stays null until onCreate
	 * reaches its construction, which is why onDestroy checks it.
	 */
	public TextToSpeech tts;
    public ListView listView;
    /**
     * Created at the start of onCreate, outside the try block, so it is non-null for onBackPressed
     * and loadAd even when decrypting the id throws; in that case setAdUnitId is never called on
     * it.
     */
    public InterstitialAd adManager;


    @Override
    public void onBackPressed() {
        // Runs first on both branches below, before any ad logic.
        AppHelper.handleBack();

        // A ready ad is shown and the listener is then attached; this branch does not call finish
        // itself, so what follows the ad depends on the Kosakata42ExitAction listener.
        if (adManager.isLoaded()) {
            adManager.show();
            adManager.setAdListener(new Kosakata42ExitAction(this));
        } else {
            // Skips the reload when no ad unit id was set, for example when decryption in onCreate
            // threw; either way the activity finishes right after, so a started load is not
            // awaited.
            if (adManager.getAdUnitId() != null) {
                loadAd();
            }
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hafalan);

        // Built before the try block so the field is set even when the id setup below fails.
        adManager = new InterstitialAd(this);
        try {
            // The ad unit id is stored AES-encrypted; the key is the SHA-256 of the banner id resource.
            String key = getString(R.string.banner_id);
            // Hashing the UTF-8 bytes of the resource gives a 32-byte digest, so the AES key is
            // 256 bits whatever the resource's length.
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] keyData = key.getBytes("UTF-8");
            md.update(keyData, 0, keyData.length);
            byte[] keyBytes = md.digest();

            SecretKeySpec sks = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, sks);
            // The Base64 text is decoded to bytes and decrypted in one call; a wrong key or bad
            // padding makes doFinal throw, which skips setAdUnitId and loadAd and jumps to the
            // catch.
            byte[] decrypted = cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/", Base64.DEFAULT));
            // The decrypted bytes become text using the platform default charset.
            String adUnitId = new String(decrypted);
            adManager.setAdUnitId(adUnitId);
            // The first interstitial request starts right after the id is set, so an ad may be
            // ready by the time back is pressed.
            loadAd();
        } catch (Exception e) {
            // A failure only prints the trace; the rest of onCreate still builds the list and the
            // banner.
            e.printStackTrace();
        }
		
		listView = findViewById(R.id.listView1);
		// 1 is ListView.CHOICE_MODE_SINGLE, so at most one row is checked at a time.
		listView.setChoiceMode(1);
		
		// Each Phrase holds a number, the English word and its Indonesian meaning, every string
		// padded with tab characters; the array is final so the click listener can capture it, and
		// its order is the row order.
		final Phrase[] phrases = new Phrase[] {
				new Phrase("	1	", "	accidentally	", "	Dengan tidak sengaja	"),
				new Phrase("	2	", "	angrily	", "	Dengan marah	"),
				new Phrase("	3	", "	anxiously	", "	Dengan cemas	"),
				new Phrase("	4	", "	awkwardly	", "	Dengan canggung	"),
				new Phrase("	5	", "	badly	", "	Dengan buruk	"),
				new Phrase("	6	", "	beautifully	", "	Dengan indah	"),
				new Phrase("	7	", "	blindly	", "	Dengan membabi buta	"),
				new Phrase("	8	", "	boldly	", "	Dengan gagah berani	"),
				new Phrase("	9	", "	bravely	", "	Dengan berani	"),
				new Phrase("	10	", "	brightly	", "	Dengan ceria	"),
				new Phrase("	11	", "	busily	", "	Dengan sibuk	"),
				new Phrase("	12	", "	calmly	", "	Dengan tenang	"),
				new Phrase("	13	", "	carefully	", "	Secara hati-hati	"),
				new Phrase("	14	", "	carelessly	", "	Dengan ceroboh	"),
				new Phrase("	15	", "	cautiously	", "	Secara hati-hati	"),
				new Phrase("	16	", "	cheerfully	", "	Dengan riang	"),
				new Phrase("	17	", "	clearly	", "	Dengan jelas	"),
				new Phrase("	18	", "	closely	", "	Dengan erat	"),
				new Phrase("	19	", "	correctly	", "	Dengan benar	"),
				new Phrase("	20	", "	courageously	", "	Dengan nekad	"),
				new Phrase("	21	", "	cruelly	", "	Dengan kejam	"),
				new Phrase("	22	", "	daringly	", "	Dengan berani	"),
				new Phrase("	23	", "	deliberately	", "	Dengan sengaja	"),
				new Phrase("	24	", "	doubtfully	", "	Dengan ragu-ragu	"),
				new Phrase("	25	", "	eagerly	", "	Dengan bersemangat	"),
				new Phrase("	26	", "	easily	", "	Dengan mudah	"),
				new Phrase("	27	", "	elegantly	", "	Dengan elegan	"),
				new Phrase("	28	", "	enormously	", "	Sangat banyak	"),
				new Phrase("	29	", "	enthusiastically	", "	Secara antusias	"),
				new Phrase("	30	", "	equally	", "	Bersamaan, rata-rata	"),
				new Phrase("	31	", "	eventually	", "	Pada akhirnya	"),
				new Phrase("	32	", "	exactly	", "	Dengan tepat	"),
				new Phrase("	33	", "	faithfully	", "	Dengan setia	"),
				new Phrase("	34	", "	fast	", "	Dengan cepat	"),
				new Phrase("	35	", "	fatally	", "	Secara fatal	"),
				new Phrase("	36	", "	fiercely	", "	Dengan buas	"),
				new Phrase("	37	", "	fondly	", "	Dengan sayang	"),
				new Phrase("	38	", "	foolishly	", "	Dengan bodoh	"),
				new Phrase("	39	", "	fortunately	", "	Untungnya	"),
				new Phrase("	40	", "	frankly	", "	Dengan terus terang	"),
				new Phrase("	41	", "	frantically	", "	Dengan panik	"),
				new Phrase("	42	", "	generously	", "	Dengan murah hati	"),
				new Phrase("	43	", "	gently	", "	Dengan lembut	"),
				new Phrase("	44	", "	gladly	", "	Dengan senang hati	"),
				new Phrase("	45	", "	gracefully	", "	Dengan anggun	"),
				new Phrase("	46	", "	greedily	", "	Dengan rakus	"),
				new Phrase("	47	", "	happily	", "	Dengan gembira	"),
				new Phrase("	48	", "	hard	", "	Dengan keras	"),
				new Phrase("	49	", "	hastily	", "	Dengan terburu-buru	"),
				new Phrase("	50	", "	healthily	", "	Dengan sehat	"),
				new Phrase("	51	", "	honestly	", "	Dengan jujur	"),
				new Phrase("	52	", "	hungrily	", "	Dengan lahap	"),
				new Phrase("	53	", "	hurriedly	", "	Dengan buru-buru	"),
				new Phrase("	54	", "	inadequately	", "	Secara tidak cukup	"),
				new Phrase("	55	", "	ingeniously	", "	Dengan cerdik	"),
				new Phrase("	56	", "	innocently	", "	Dengan polos	"),
				new Phrase("	57	", "	inquisitively	", "	Dengan rasa ingin tahu	"),
				new Phrase("	58	", "	irritably	", "	Dengan kesal	"),
				new Phrase("	59	", "	joyously	", "	Dengan gembira	"),
				new Phrase("	60	", "	justly	", "	Dengan adil	"),
				new Phrase("	61	", "	kindly	", "	Dengan ramah	"),
				new Phrase("	62	", "	lazily	", "	Dengan malas	"),
				new Phrase("	63	", "	loosely	", "	Dengan bebas	"),
				new Phrase("	64	", "	loudly	", "	Dengan keras	"),
				new Phrase("	65	", "	madly	", "	Dengan liar	"),
				new Phrase("	66	", "	mortally	", "	Dengan fatal	"),
				new Phrase("	67	", "	mysteriously	", "	Secara misterius	"),
				new Phrase("	68	", "	naturally	", "	secara alami	"),
				new Phrase("	69	", "	neatly	", "	Dengan rapi	"),
				new Phrase("	70	", "	nervously	", "	Dengan gugup	"),
				new Phrase("	71	", "	noisily	", "	Dengan ribut	"),
				new Phrase("	72	", "	obediently	", "	Dengan patuh	"),
				new Phrase("	73	", "	openly	", "	Secara terbuka	"),
				new Phrase("	74	", "	painfully	", "	Secara menyakitkan	"),
				new Phrase("	75	", "	patiently	", "	Dengan sabar	"),
				new Phrase("	76	", "	perfectly	", "	Dengan sempurna	"),
				new Phrase("	77	", "	politely	", "	Dengan sopan	"),
				new Phrase("	78	", "	poorly	", "	Dengan buruk	"),
				new Phrase("	79	", "	powerfully	", "	Dengan kuat	"),
				new Phrase("	80	", "	promptly	", "	Dengan segera	"),
				new Phrase("	81	", "	punctually	", "	Tepat waktu	"),
				new Phrase("	82	", "	quickly	", "	Dengan cepat	"),
				new Phrase("	83	", "	quietly	", "	Secara diam-diam	"),
				new Phrase("	84	", "	rapidly	", "	Dengan cepat	"),
				new Phrase("	85	", "	rarely	", "	Jarang	"),
				new Phrase("	86	", "	really	", "	benar-benar	"),
				new Phrase("	87	", "	recklessly	", "	Dengan ceroboh	"),
				new Phrase("	88	", "	regularly	", "	Dengan teratur	"),
				new Phrase("	89	", "	reluctantly	", "	Dengan keengganan	"),
				new Phrase("	90	", "	repeatedly	", "	Dengan berulang kali	"),
				new Phrase("	91	", "	rightfully	", "	Dengan adil	"),
				new Phrase("	92	", "	roughly	", "	Dengan kasar	"),
				new Phrase("	93	", "	rudely	", "	Dengan kasar	"),
				new Phrase("	94	", "	sadly	", "	Dengan sedih	"),
				new Phrase("	95	", "	safely	", "	Dengan aman	"),
				new Phrase("	96	", "	selfishly	", "	Dengan egois	"),
				new Phrase("	97	", "	sensibly	", "	Secara bijaksana	"),
				new Phrase("	98	", "	seriously	", "	Dengan serius	"),
				new Phrase("	99	", "	sharply	", "	Dengan tajam	"),
				new Phrase("	100	", "	shyly	", "	Dengan malu-malu	"),
				new Phrase("	101	", "	silently	", "	Dengan diam-diam	"),
				new Phrase("	102	", "	sleepily	", "	Dengan mengantuk	"),
				new Phrase("	103	", "	slowly	", "	Secara perlahan-lahan	"),
				new Phrase("	104	", "	smoothly	", "	Dengan lancar	"),
				new Phrase("	105	", "	Soberly	", "	dengan waras	"),
				new Phrase("	106	", "	softly	", "	Dengan lembut	"),
				new Phrase("	107	", "	solemnly	", "	Dengan sungguh-sungguh	"),
				new Phrase("	108	", "	speedily	", "	Dengan cepat	"),
				new Phrase("	109	", "	stealthily	", "	Secara diam-diam	"),
				new Phrase("	110	", "	sternly	", "	Dengan tegas	"),
				new Phrase("	111	", "	straight	", "	Dengan lurus	"),
				new Phrase("	112	", "	stupidly	", "	Dengan bodoh	"),
				new Phrase("	113	", "	successfully	", "	Dengan sukses	"),
				new Phrase("	114	", "	suddenly	", "	Dengan tiba-tiba	"),
				new Phrase("	115	", "	suspiciously	", "	Dengan curiga	"),
				new Phrase("	116	", "	swiftly	", "	Dengan cepat	"),
				new Phrase("	117	", "	tenderly	", "	Dengan lembut	"),
				new Phrase("	118	", "	tensely	", "	Dengan tegang	"),
				new Phrase("	119	", "	thoughtfully	", "	Dengan serius	"),
				new Phrase("	120	", "	tightly	", "	Dengan erat	")
		};

		// The listener reads the field tts, which holds the engine once this constructor returns.
		tts = new TextToSpeech(getApplicationContext(),
				new TextToSpeech.OnInitListener() {
			@Override
			public void onInit(int status) {
				// Any status other than ERROR counts as ready; on ERROR the engine keeps its
				// default language and rate.
				if (status != TextToSpeech.ERROR) {
					tts.setLanguage(Locale.UK);
					// 0.5 is half the normal speaking rate.
					tts.setSpeechRate(0.5f);
				}
			}
		});
		
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	        @Override
	        public void onItemClick(final AdapterView<?> adapterView, View view, final int i, long l) {
                // Position 0 is the header view.
                if (i > 0) {
                    // Row positions count the header, so position i maps to phrases[i - 1].
                    // Tapping position 1 speaks phrases[0], accidentally with its tab padding, and
                    // position 120 speaks tightly.
                    String word = phrases[i - 1].english.toString();
                    // QUEUE_FLUSH drops whatever is still being spoken, so a new tap is heard at
                    // once instead of queuing behind earlier words.
                    tts.speak(word, TextToSpeech.QUEUE_FLUSH, null);
                }
	        }
	    });

		// The adapter renders each phrase with the list_item_row layout.
		VocabularyAdapter vocabularyAdapter = new VocabularyAdapter(this, R.layout.list_item_row, phrases);
		// Passing listView as parent with attachToRoot false gives the header list layout params
		// without attaching it here; addHeaderView attaches it.
		ViewGroup header = (ViewGroup)getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);
		TextView letter = header.findViewById(R.id.judul);
		letter.setText(getString(R.string.kosakata_42));
		// The header is added before setAdapter, because older Android versions reject
		// addHeaderView once an adapter is set.
		listView.addHeaderView(header);
		listView.setAdapter(vocabularyAdapter);

        try {
            // The banner is built in code and placed in this container; its id comes from a second
            // ciphertext decrypted with a key derived the same way as the interstitial's.
            LinearLayout bannerContainer = findViewById(R.id.adView);
            AdView bannerAdView = new AdView(this);
            bannerAdView.setAdSize(AdSize.BANNER);
            String key = getString(R.string.banner_id);
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] keyData = key.getBytes("UTF-8");
            md.update(keyData, 0, keyData.length);
            byte[] keyBytes = md.digest();

            SecretKeySpec sks = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, sks);
            byte[] decrypted = cipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT));
            String adUnitId = new String(decrypted);
            bannerAdView.setAdUnitId(adUnitId);
            // Unlike the interstitial, the banner loads with a plain AdRequest rather than one
            // from AdRequestFactory.
            bannerAdView.loadAd(new AdRequest.Builder().build());
            // The banner takes the container's full width and its own height.
            bannerContainer.addView(bannerAdView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            // If anything in this block fails, the container stays empty and the list still works.
            e.printStackTrace();
        }
	}

    /**
     * Requests a new interstitial with the request from AdRequestFactory; it is called from
     * onCreate after the id is set and from onBackPressed when no ad was ready.
     */
    public void loadAd() {
        AdRequest adRequest = AdRequestFactory.create();
        adManager.loadAd(adRequest);
    }

    @Override
    protected void onDestroy() {
        // tts is null if onCreate stopped before creating it. stop ends any current speech and
        // shutdown frees the engine, both before super.onDestroy.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }
}
