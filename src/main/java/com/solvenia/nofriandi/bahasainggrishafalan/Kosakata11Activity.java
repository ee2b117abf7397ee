/*
 * Shows a scrollable list of 157 English–Indonesian vocabulary entries about tableware, tastes and
 * dishes, speaks the English word aloud when a row is tapped, and loads a banner and an
 * interstitial ad. onCreate builds everything in one pass: interstitial load, list setup,
 * text-to-speech engine, click handler, titled header and adapter, then the banner. Both ad unit
 * ids are recovered at runtime by AES-decrypting a Base64 string with a key hashed from a string
 * resource, and any failure there is only logged so the list still works. The text-to-speech
 * engine is shared by the init callback, the click listener and onDestroy, which releases it.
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

import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

public class Kosakata11Activity extends AppCompatActivity {
	public ListView listView;
	public InterstitialAd interstitialAd;
	/**
	 * Assigned once in onCreate, read by its own init callback and by the row click listener, and
	 * stopped and shut down in onDestroy.
	 */
	public TextToSpeech tts;

	@Override
	public void onBackPressed() {
		// AppHelper.handleBack runs before finish on back press, so whatever it frees is let go
		// before the activity closes; the super call is not made.
		AppHelper.handleBack();
		finish();
    }

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hafalan);

		// Created before the try block so the field is non-null even when the id decryption below
		// throws.
		interstitialAd = new InterstitialAd(this);
		try
		{
			// The ad unit id is stored AES-encrypted with a key derived from the SHA-256 of banner_id
			String name = getString(R.string.banner_id);
			// Hashing the UTF-8 bytes of the resource with SHA-256 always yields 32 bytes, so the
			// SecretKeySpec built from the digest is a 256-bit AES key; the banner block below
			// repeats the same derivation.
			MessageDigest md = MessageDigest.getInstance("SHA-256");
			byte[] key = name.getBytes("UTF-8");
			md.update(key, 0, key.length);
			byte[] byteKey = md.digest();
			SecretKeySpec skc = new SecretKeySpec(byteKey, "AES");
			
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.DECRYPT_MODE, skc);
			// doFinal decrypts the whole decoded buffer in one call, and the plain bytes are
			// turned into the id string with the platform default charset.
			byte[] result = Base64.decode("SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/", Base64.DEFAULT);
			interstitialAd.setAdUnitId(new String(cipher.doFinal(result)));
			AdRequest adRequest = new AdRequest.Builder().build();
			// Loading only happens after the unit id is set; if any earlier step throws,
			// setAdUnitId and loadAd are both skipped.
			interstitialAd.loadAd(adRequest);
		}
		catch (Exception e)
		{
			// The exception is only printed, so onCreate carries on and the vocabulary list is
			// built without the interstitial.
			e.printStackTrace();
		}
		
		// Declared here but assigned only inside the banner try block near the end of onCreate.
		AdView adView;
		
        listView = findViewById(R.id.listView1);
        
    	// Single choice mode keeps at most one row marked as checked at a time.
    	listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        
        // Each Phrase takes a number, the English text and the Indonesian text, and every value is
        // wrapped in tab characters that reach the adapter and the speech engine unchanged. Array
        // position is number minus one, so "Fork", numbered 11, sits at phrases[10]. The array is
        // final so the anonymous click listener can read it.
        final Phrase[] phrases = { new Phrase("	1	", "	Spoon	","	Sendok	"),
    			 new Phrase("	2	", "	Tea spoon	","	Sendok teh	"),
    			 new Phrase("	3	", "	Coffee spoon	","	Sendok Kopi	"),
    			 new Phrase("	4	", "	Soup spoon	","	Sendok sop	"),
    			 new Phrase("	5	", "	Ice cream spoon	","	Sendok Es krim	"),
    			 new Phrase("	6	", "	Demitasse spoon	","	Sendok selai	"),
    			 new Phrase("	7	", "	Long spoon	","	Sendok jus	"),
    			 new Phrase("	8	", "	Dessert spoon	","	Sendok hidangan penutup	"),
    			 new Phrase("	9	", "	Dining room	","	Ruang makan	"),
    			 new Phrase("	10	", "	Meals	","	Makanan	"),
    			 new Phrase("	11	", "	Fork	","	Garpu	"),
    			 new Phrase("	12	", "	Dessert fork	","	Garpu hidangan pembuka	"),
    			 new Phrase("	13	", "	Dinner fork	","	Garpu hidangan utama	"),
    			 new Phrase("	14	", "	Fish fork	","	Garpu hidangan ikan	"),
    			 new Phrase("	15	", "	Oyster fork	","	Garpu hidangan seafood	"),
    			 new Phrase("	16	", "	Fruit fork	","	Garpu buah	"),
    			 new Phrase("	17	", "	Cake fork	","	Garpu kue	"),
    			 new Phrase("	18	", "	Knife	","	Pisau	"),
    			 new Phrase("	19	", "	Fruit knife	","	Pisau buah	"),
    			 new Phrase("	20	", "	Cake knife	","	Pisau kue	"),
    			 new Phrase("	21	", "	Dessert knife	","	Pisau hidangan pembuka	"),
    			 new Phrase("	22	", "	Dinner knife	","	Pisau hidangan utama	"),
    			 new Phrase("	23	", "	Plate	","	Piring	"),
    			 new Phrase("	24	", "	Bowl	","	Mangkuk	"),
    			 new Phrase("	25	", "	Soup bowl	","	Mangkuk sop	"),
    			 new Phrase("	26	", "	Finger bowl	","	Mangkuk cuci tangan	"),
    			 new Phrase("	27	", "	Glass	","	Gelas	"),
    			 new Phrase("	28	", "	Mug/cup	","	Cangkir	"),
    			 new Phrase("	29	", "	Tea cup	","	Cangkir teh	"),
    			 new Phrase("	30	", "	Coffee cup	","	Cangkir kopi	"),
    			 new Phrase("	31	", "	Water goblet	","	Gelas air es	"),
    			 new Phrase("	32	", "	Milkshake glass	","	Gelas milkshake	"),
    			 new Phrase("	33	", "	Beer mug	","	Gelas bir	"),
    			 new Phrase("	34	", "	Ice tea glass	","	Gelas es teh	"),
    			 new Phrase("	35	", "	Shot glass	","	Gelas pengukur	"),
    			 new Phrase("	36	", "	High ball glass	","	Gelas minuman ringan	"),
    			 new Phrase("	37	", "	Juice glass	","	Gelas jus	"),
    			 new Phrase("	38	", "	Tea pot	","	 Teko teh	"),
    			 new Phrase("	39	", "	Rice cooker	","	Penanak nasi	"),
    			 new Phrase("	40	", "	Tissue	","	Tisu	"),
    			 new Phrase("	41	", "	Napkin	","	Serbet	"),
    			 new Phrase("	42	", "	Lunch box	","	Kotak makan	"),
    			 new Phrase("	43	", "	Coffee pot	","	Teko kopi	"),
    			 new Phrase("	44	", "	Milk jug	","	Tempat susu	"),
    			 new Phrase("	45	", "	Juice jug	","	Tempat jus	"),
    			 new Phrase("	46	", "	Ashtray	","	Asbak	"),
    			 new Phrase("	47	", "	Apron	","	Celemek	"),
    			 new Phrase("	48	", "	Dining table	","	Meja makan	"),
    			 new Phrase("	49	", "	Dining chair	","	Kursi makan	"),
    			 new Phrase("	50	", "	Sweet	","	Manis	"),
    			 new Phrase("	51	", "	Sweetness	","	Kemanisan	"),
    			 new Phrase("	52	", "	Sour	","	Asam	"),
    			 new Phrase("	53	", "	Sourness	","	Keasaman	"),
    			 new Phrase("	54	", "	Salty	","	Asin	"),
    			 new Phrase("	55	", "	So salty	","	Keasinan	"),
    			 new Phrase("	56	", "	Bitter	","	Pahit	"),
    			 new Phrase("	57	", "	Tasteless	","	Hambar	"),
    			 new Phrase("	58	", "	Spicy	","	Pedas	"),
    			 new Phrase("	59	", "	So spicy	","	Sangat pedas	"),
    			 new Phrase("	60	", "	Smell	","	Bau	"),
    			 new Phrase("	61	", "	Fishy	","	Amis	"),
    			 new Phrase("	62	", "	Umami	","	Gurih	"),
    			 new Phrase("	63	", "	Frozen	","	Dingin	"),
    			 new Phrase("	64	", "	Hot	","	Panas	"),
    			 new Phrase("	65	", "	Warm	","	Hangat	"),
    			 new Phrase("	66	", "	Delicious	","	Enak	"),
    			 new Phrase("	67	", "	Undelicious	","	Tidak enak	"),
    			 new Phrase("	68	", "	Tasty	","	Nikmat	"),
    			 new Phrase("	69	", "	Fresh	","	Segar	"),
    			 new Phrase("	70	", "	Crispy	","	Renyah	"),
    			 new Phrase("	71	", "	Smooth	","	Lembut	"),
    			 new Phrase("	72	", "	Spoiled	","	Basi	"),
    			 new Phrase("	73	", "	Greasy	","	Berminyak	"),
    			 new Phrase("	74	", "	Bland	","	Tawar	"),
    			 new Phrase("	75	", "	Fried rice	","	Nasi goreng	"),
    			 new Phrase("	76	", "	Fried chicken	","	Ayam goreng	"),
    			 new Phrase("	77	", "	Satay	","	Sate	"),
    			 new Phrase("	78	", "	Soup	","	Sop	"),
    			 new Phrase("	79	", "	Chicken soup	","	Sop ayam	"),
    			 new Phrase("	80	", "	Mushroom soup	","	Sop jamur	"),
    			 new Phrase("	81	", "	Macaroni soup	","	Sop makaroni	"),
    			 new Phrase("	82	", "	Chicken roast	","	Ayam bakar	"),
    			 new Phrase("	83	", "	Beef roast	","	Daging bakar	"),
    			 new Phrase("	84	", "	Fried fries	","	Kentang goreng	"),
    			 new Phrase("	85	", "	Curry	","	Gulai	"),
    			 new Phrase("	86	", "	Chicken curry	","	Gulai ayam	"),
    			 new Phrase("	87	", "	Beef curry	","	Gulai kambing	"),
    			 new Phrase("	88	", "	Fried noodles	","	Mie goreng	"),
    			 new Phrase("	89	", "	Fried fermented soybean cakes	","	Tempe goreng	"),
    			 new Phrase("	90	", "	Chicken satay	","	Sate ayam	"),
    			 new Phrase("	91	", "	Vegetables salad with peanut sauce	","	Gado-gado	"),
    			 new Phrase("	92	", "	Rice rolls	","	Lontong	"),
    			 new Phrase("	93	", "	Braised chicken in Coconut milk	","	Opor	"),
    			 new Phrase("	94	", "	Shrimp paste sauce	","	Sambal terasi	"),
    			 new Phrase("	95	", "	Sunny side up	","	Telor mata sapi	"),
    			 new Phrase("	96	", "	Rice cooked in coconut milk	","	Nasi uduk	"),
    			 new Phrase("	97	", "	Fruit salad	","	Rujak	"),
    			 new Phrase("	98	", "	Spicy coconut beef	","	Rendang	"),
    			 new Phrase("	99	", "	Diced beef in black sheep	","	Rawon	"),
    			 new Phrase("	100	", "	Meat ball	","	Baskso	"),
    			 new Phrase("	101	", "	White rice with assortment of side dishes	","	Nasi campur	"),
    			 new Phrase("	102	", "	Beef in soy sauce	","	Semur daging	"),
    			 new Phrase("	103	", "	Spicy sweet chicken liver saute	","	Sambal goreng ati	"),
    			 new Phrase("	104	", "	Stuffed soybean cake	","	Tahu isi	"),
    			 new Phrase("	105	", "	Turmeric rice	","	Nasi kunyit	"),
    			 new Phrase("	106	", "	White curry jackfruit	","	Gudeg putih	"),
    			 new Phrase("	107	", "	Tofu omelet	","	Tahu telor	"),
    			 new Phrase("	108	", "	Fruit in soy sauce	","	Rujak manis	"),
    			 new Phrase("	109	", "	Tripe fried rice	","	Nasi goreng babat	"),
    			 new Phrase("	110	", "	Steamed fish roe	","	Pepes telor ikan	"),
    			 new Phrase("	111	", "	Stuffed milk fish	","	Otak-otak bandeng	"),
    			 new Phrase("	112	", "	Prawns in tamarind sauce	","	Udang garang asam	"),
    			 new Phrase("	113	", "	Steamed dumpling bandung style	","	Siomay bandung	"),
    			 new Phrase("	114	", "	Baked coconut topping	","	Serundeng	"),
    			 new Phrase("	115	", "	Shrimp fritters	","	Rempeyek udang	"),
    			 new Phrase("	116	", "	Sweet fried beef	","	Empal	"),
    			 new Phrase("	117	", "	Shrimp in spicy nut sauce	","	Pepes udang	"),
    			 new Phrase("	118	", "	Vegetables cooked in coconut milk	","	Sayur lodeh	"),
    			 new Phrase("	119	", "	Sweet stuffed sticky rice roll	","	Lemper	"),
    			 new Phrase("	120	", "	Fried soybean curd	","	Tahu goreng	"),
    			 new Phrase("	121	", "	Sweet and sour cucumber salad	","	Asinan	"),
    			 new Phrase("	122	", "	Yellow rice	","	Nasi kuning	"),
    			 new Phrase("	123	", "	Fragrant rice	","	Nasi gurih	"),
    			 new Phrase("	124	", "	Sweet eggplant stew	","	Semur terong	"),
    			 new Phrase("	125	", "	Fresh salad with peanut sauce	","	Keredok	"),
    			 new Phrase("	126	", "	Stuffed rice rolls	","	Arem-arem	"),
    			 new Phrase("	127	", "	Barbecued chicken in sweet soy sauce	","	Ayam panggang kecap	"),
    			 new Phrase("	128	", "	Fried beef tripe	","	Babat goreng	"),
    			 new Phrase("	129	", "	Cabbage scramble	","	Orak-arik	"),
    			 new Phrase("	130	", "	Coconut milk in chicken broth garnishes	","	Laksa	"),
    			 new Phrase("	131	", "	Beef on a tick with peanut sauce	","	Sate daging	"),
    			 new Phrase("	132	", "	Cooked vegetables with grated coconut	","	Urap	"),
    			 new Phrase("	133	", "	Chicken in aromatic nut sauce	","	Ayam panggang klaten	"),
    			 new Phrase("	134	", "	Indonesian pork shrimp pancakes	","	Foo Yong Hay	"),
    			 new Phrase("	135	", "	Deep fried beef and vegetables wrap	","	Martabak telor	"),
    			 new Phrase("	136	", "	Crispy sweet rolls	","	Kue semprong	"),
    			 new Phrase("	137	", "	Beef	","	Daging sapi	"),
    			 new Phrase("	138	", "	Bacon	","	Daging babi	"),
    			 new Phrase("	139	", "	Pastry	","	Kue kering	"),
    			 new Phrase("	140	", "	Wheat bread	","	Roti gandum	"),
    			 new Phrase("	141	", "	Waffles	","	Kue wafle	"),
    			 new Phrase("	142	", "	Toast	","	Daging panggang	"),
    			 new Phrase("	143	", "	Pie	","	Kue pai	"),
    			 new Phrase("	144	", "	Sandwich	","	Roti isi	"),
    			 new Phrase("	145	", "	Dough nut	","	Donat	"),
    			 new Phrase("	146	", "	Corn bread	","	Roti jagung	"),
    			 new Phrase("	147	", "	Biscuit	","	Biskuit	"),
    			 new Phrase("	148	", "	Cheese stick	","	Kue keju	"),
    			 new Phrase("	149	", "	Potato chips	","	Keripik kentang	"),
    			 new Phrase("	150	", "	Pudding	","	Puding	"),
    			 new Phrase("	151	", "	Ice cream	","	Es krim	"),
    			 new Phrase("	152	", "	Birthday cake	","	Kue ulang tahun	"),
    			 new Phrase("	153	", "	Candy	","	Permen	"),
    			 new Phrase("	154	", "	Sausage	","	Sosis	"),
    			 new Phrase("	155	", "	Omelet	","	Telur dadar	"),
    			 new Phrase("	156	", "	Hamburger	","	Roti isi sayur	"),
    			 new Phrase("	157	", "	Chinese food	","	Masakan china	")
    	};
        
        // Engine setup is asynchronous: the constructor returns at once and onInit is called later
        // with the result.
        tts = new TextToSpeech(getApplicationContext(), 
                new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {
                        // Language and rate are applied only when initialisation did not report
                        // ERROR; otherwise the engine keeps its defaults.
                        if(status != TextToSpeech.ERROR) {
                            tts.setLanguage(Locale.UK);
                            // A rate of 0.5 is half the normal speaking speed, which suits
                            // repeating single words.
                            tts.setSpeechRate(0.5f);
                        }				
                    }
                });
        
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int index,
					long id) {
				// Position 0 is the header view
				if (index > 0) {
					// Worked example: tapping the first vocabulary row gives index 1 and speaks
					// phrases[0], "Spoon"; the last row gives index 157 and reads phrases[156], so
					// only the header needs the offset.
					String text = phrases[index - 1].english.toString();
					// QUEUE_FLUSH drops anything still being spoken, so a new tap replaces the
					// previous word instead of queueing behind it.
					tts.speak(text, TextToSpeech.QUEUE_FLUSH, null);
				}
			}
	    	
	    });
        
        // The adapter draws each Phrase with the list_item_row layout, one row per array entry in
        // array order.
        VocabularyAdapter adapter = new VocabularyAdapter(this, R.layout.list_item_row, phrases);
        // Inflating against listView with attachToRoot false gives the header the list's layout
        // params while leaving it to addHeaderView to attach it.
        ViewGroup header = (ViewGroup) getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);
        ((TextView) header.findViewById(R.id.judul)).setText(getString(R.string.kosakata_11));
        
        // The header is added before setAdapter, an order older platform versions require for
        // header views.
        listView.addHeaderView(header);
        listView.setAdapter(adapter);
        
        try
		{
			// This LinearLayout from the activity layout is the container the banner is appended
			// to.
			LinearLayout layout = findViewById(R.id.adView);

			// A banner-size AdView is built in code rather than declared in the layout, so it only
			// appears if the steps below succeed.
			adView = new AdView(this);
			adView.setAdSize(AdSize.BANNER);
			
			String name = getString(R.string.banner_id);
			MessageDigest md = MessageDigest.getInstance("SHA-256");
			byte[] key = name.getBytes("UTF-8");
			md.update(key, 0, key.length);
			byte[] byteKey = md.digest();
			SecretKeySpec skc = new SecretKeySpec(byteKey, "AES");
			
			Cipher cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.DECRYPT_MODE, skc);
			// A separate Base64 string is decrypted with the same derived key to obtain the
			// banner's unit id.
			byte[] result = Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT);
			adView.setAdUnitId(new String(cipher.doFinal(result)));
			AdRequest adRequest = new AdRequest.Builder().build();
		    adView.loadAd(adRequest);
			
			// The banner spans the container's full width and takes only the height it needs.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			layout.addView(adView, params);
		}
		catch (Exception e)
		{
			// Any failure before addView leaves the container empty; the rest of the screen is
			// already set up.
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		// stop halts any speech in progress and shutdown releases the engine, both before
		// super.onDestroy so nothing keeps speaking after the activity is gone.
		if (tts != null) {
			tts.stop();
			tts.shutdown();
		}
		super.onDestroy();
	}
}
