/*
 * Lists fifty-two English–Indonesian furniture and household-item words under a titled header and
 * speaks the English word of a tapped row with text-to-speech, while showing a banner ad and
 * loading an interstitial ad. onCreate decrypts both ad unit ids from Base64 AES ciphertext keyed
 * by the SHA-256 digest of the banner_id string, then builds the list and starts the speech
 * engine. The phrases array and the speechEngine field are shared by onCreate and the init and
 * click callbacks it registers. Back closes the screen directly, and onDestroy stops and shuts
 * down the speech engine.
 */
package com.solvenia.nofriandi.bahasainggrishafalan;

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

public class Kosakata08Activity extends AppCompatActivity {

    public InterstitialAd interstitialAd;
    public TextToSpeech speechEngine;
    public ListView listView;

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_hafalan);
        interstitialAd = new InterstitialAd(this);

        try{
            // The interstitial ad unit id is decrypted with a key derived from banner_id
            String appId = getString(R.string.banner_id);
            // The 32-byte SHA-256 digest of banner_id becomes a 256-bit AES key, so the ciphertext
            // below only decrypts while banner_id keeps the value it was encrypted under.
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            messageDigest.update(appId.getBytes("UTF-8"), 0, appId.getBytes("UTF-8").length);
            byte[] keyBytes = messageDigest.digest();
            SecretKeySpec skeySpec = new SecretKeySpec(keyBytes, "AES");
            // "AES" alone picks the provider default mode and padding; if decryption fails,
            // doFinal throws and the catch leaves the interstitial with no id and no load.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            String encrypted = "SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/";
            byte[] TextNeedToDecoded = Base64.decode(encrypted, Base64.DEFAULT);
            byte[] rawData = cipher.doFinal(TextNeedToDecoded);
            // The plaintext bytes become a String in the platform default charset, which is UTF-8
            // on Android.
            interstitialAd.setAdUnitId(new String(rawData));
            AdRequest request = new AdRequest.Builder().build();
            // The only interstitial load in this activity happens here, after the id has been set.
            interstitialAd.loadAd(request);
        }catch (Exception e){
            e.printStackTrace();
        }

        listView = findViewById(R.id.listView1);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // Entries are looked up by position, not by text, so the repeated words (for example
        // "Chair" at 6 and 14, and "Bench" at 9 and 28) are independent rows that each speak their
        // own entry.
        final Phrase[] phrases = new Phrase[] {
                new Phrase("\t1\t", "\tArmchair\t", "\tKursi Berlengan\t"),
                new Phrase("\t2\t", "\tWardrobe\t", "\tLemari Baju\t"),
                new Phrase("\t3\t", "\tBar Stool\t", "\tBangku Bar\t"),
                new Phrase("\t4\t", "\tBaby Basket\t", "\tKeranjang Bayi\t"),
                new Phrase("\t5\t", "\tBeach Chair\t", "\tKursi Pantai\t"),
                new Phrase("\t6\t", "\tChair\t", "\tKursi\t"),
                new Phrase("\t7\t", "\tBed\t", "\tTempat Tidur\t"),
                new Phrase("\t8\t", "\tBed Table\t", "\tMeja Tempat Tidur\t"),
                new Phrase("\t9\t", "\tBench\t", "\tBangku\t"),
                new Phrase("\t10\t", "\tRocker\t", "\tKursi Goyang\t"),
                new Phrase("\t11\t", "\tBookcase\t", "\tRak Buku\t"),
                new Phrase("\t12\t", "\tBookshelf\t", "\tRak Buku\t"),
                new Phrase("\t13\t", "\tCabinet\t", "\tKabinet\t"),
                new Phrase("\t14\t", "\tChair\t", "\tKursi\t"),
                new Phrase("\t15\t", "\tCard Table\t", "\tMeja Kartu\t"),
                new Phrase("\t16\t", "\tCarpet\t", "\tKarpet\t"),
                new Phrase("\t17\t", "\tChandelier\t", "\tTempat Lilin\t"),
                new Phrase("\t18\t", "\tClub Chair\t", "\tKursi Klub\t"),
                new Phrase("\t19\t", "\tCoffe Table\t", "\tMeja Kopi\t"),
                new Phrase("\t20\t", "\tConsole\t", "\tKonsol\t"),
                new Phrase("\t21\t", "\tCrib\t", "\tTempat Tidur Bayi\t"),
                new Phrase("\t22\t", "\tCupboard\t", "\tLemari\t"),
                new Phrase("\t23\t", "\tCurtains\t", "\tTirai\t"),
                new Phrase("\t24\t", "\tCushion\t", "\tBantal\t"),
                new Phrase("\t25\t", "\tDeck Chair\t", "\tKursi Malas\t"),
                new Phrase("\t26\t", "\tDesk\t", "\tMeja Tulis\t"),
                new Phrase("\t27\t", "\tGame Table\t", "\tMeja Permainan\t"),
                new Phrase("\t28\t", "\tBench\t", "\tBangku\t"),
                new Phrase("\t29\t", "\tWatch\t", "\tJam\t"),
                new Phrase("\t30\t", "\tHammock\t", "\tTempat Tidur Gantung\t"),
                new Phrase("\t31\t", "\tHat Stand\t", "\tGantungan Topi\t"),
                new Phrase("\t32\t", "\tHighchair\t", "\tKursi Tinggi\t"),
                new Phrase("\t33\t", "\tLamp\t", "\tLampu\t"),
                new Phrase("\t34\t", "\tLawn Chair\t", "\tKursi Taman\t"),
                new Phrase("\t35\t", "\tMantle\t", "\tMantel\t"),
                new Phrase("\t36\t", "\tMattress\t", "\tMatras\t"),
                new Phrase("\t37\t", "\tMirror\t", "\tCermin\t"),
                new Phrase("\t38\t", "\tOffice Chair\t", "\tKursi Kantor\t"),
                new Phrase("\t39\t", "\tPantry\t", "\tSepen\t"),
                new Phrase("\t40\t", "\tPew\t", "\tBangku Gereja\t"),
                new Phrase("\t41\t", "\tPicnic Table\t", "\tMeja Piknik\t"),
                new Phrase("\t42\t", "\tPillow\t", "\tBantal\t"),
                new Phrase("\t43\t", "\tRack\t", "\tRak\t"),
                new Phrase("\t44\t", "\tRug\t", "\tPermadani\t"),
                new Phrase("\t45\t", "\tSofa\t", "\tSofa\t"),
                new Phrase("\t46\t", "\tTable\t", "\tMeja\t"),
                new Phrase("\t47\t", "\tTea Cart\t", "\tKeranjang Teh\t"),
                new Phrase("\t48\t", "\tWardrobe\t", "\tLemari Pakaian\t"),
                new Phrase("\t49\t", "\tBasket\t", "\tKeranjang\t"),
                new Phrase("\t50\t", "\tWindow Shades\t", "\tNuansa Jendela\t"),
                new Phrase("\t51\t", "\tWork Table\t", "\tMeja Kerja\t"),
                new Phrase("\t52\t", "\tWriting Desk\t", "\tMeja Tulis\t")
        };

        speechEngine = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status != TextToSpeech.ERROR) {
                    // These settings apply only when init did not report ERROR; 0.50 is half the
                    // normal rate of 1.0.
                    speechEngine.setLanguage(Locale.UK);
                    speechEngine.setSpeechRate((float) 0.50); // read in bit slower speed
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> l, View view, int position, long id) {
                // position 0 is the header view
                if(position > 0) {
                    // The header takes position 0, so positions 1 to 52 map to indexes 0 to 51;
                    // tapping position 52 reads phrases[51], the tab-padded "Writing Desk" text,
                    // and no position goes past the array.
                    String text = phrases[position - 1].english.toString();
                    // QUEUE_FLUSH stops whatever is speaking or queued, so a new tap cuts off the
                    // previous word.
                    speechEngine.speak(text, TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });

        VocabularyAdapter adapter = new VocabularyAdapter(this, R.layout.list_item_row, phrases);
        // The list is passed as parent with attachToRoot false so the header gets ListView layout
        // params without being attached here.
        ViewGroup header = (ViewGroup) getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);
        TextView judul = header.findViewById(R.id.judul);
        judul.setText(getString(R.string.kosakata_08));
        // Added before setAdapter, which older ListView versions require; the header is why click
        // positions are one higher than array indexes.
        listView.addHeaderView(header);
        listView.setAdapter(adapter);

        try{

            LinearLayout layout = findViewById(R.id.adView);
            AdView mAdView = new AdView(this);
            // The banner size and unit id are both set before loadAd runs below.
            mAdView.setAdSize(AdSize.BANNER);
            // The banner ad unit id is decrypted with a key derived from banner_id
            String appId = getString(R.string.banner_id);
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            messageDigest.update(appId.getBytes("UTF-8"), 0, appId.getBytes("UTF-8").length);
            byte[] keyBytes = messageDigest.digest();
            SecretKeySpec skeySpec = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            // This ciphertext differs from the interstitial one but uses the same key, so changing
            // banner_id means re-encrypting both strings.
            String encrypted = "SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO";
            byte[] TextNeedToDecoded = Base64.decode(encrypted, Base64.DEFAULT);
            byte[] rawData = cipher.doFinal(TextNeedToDecoded);
            mAdView.setAdUnitId(new String(rawData));
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);

            android.widget.LinearLayout.LayoutParams layoutParams = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
            // addView comes last in the try, so any failure above leaves the adView container
            // without a banner.
            layout.addView(mAdView, layoutParams);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // After AppHelper.handleBack, finish closes the screen directly, without calling
        // super.onBackPressed.
        AppHelper.handleBack();
        finish();
    }

    @Override
    protected void onDestroy() {
        if (speechEngine != null) {
            // stop halts any speech still playing, then shutdown releases the engine before
            // super.onDestroy; the null check covers onCreate throwing before the engine was
            // assigned.
            speechEngine.stop();
            speechEngine.shutdown();
        }
        super.onDestroy();
    }
}
