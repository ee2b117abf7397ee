/*
 * Lists thirty English–Indonesian household-chore phrases under a titled header and speaks the
 * English text of a tapped row with text-to-speech, while showing a banner ad and loading an
 * interstitial ad. Both ad unit ids are decrypted in onCreate from Base64 AES ciphertext whose key
 * is the SHA-256 digest of the banner_id string. The phrases array and the speechEngine field are
 * shared by onCreate and the init and click callbacks it registers. Back closes the screen
 * directly, and onDestroy shuts the speech engine down.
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

public class Kosakata07Activity extends AppCompatActivity {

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
            // SHA-256 yields 32 bytes whatever the length of banner_id, so the key is always a
            // 256-bit AES key; the same banner_id string must be in place for doFinal below to
            // succeed.
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            messageDigest.update(appId.getBytes("UTF-8"), 0, appId.getBytes("UTF-8").length);
            byte[] keyBytes = messageDigest.digest();
            SecretKeySpec skeySpec = new SecretKeySpec(keyBytes, "AES");
            // "AES" with no mode or padding uses the provider default transformation; a key or
            // format mismatch makes doFinal throw, and the catch then leaves the interstitial with
            // no id and no load request.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            String encrypted = "SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/";
            byte[] TextNeedToDecoded = Base64.decode(encrypted, Base64.DEFAULT);
            byte[] rawData = cipher.doFinal(TextNeedToDecoded);
            // The decrypted bytes are read as a String in the platform default charset, which is
            // UTF-8 on Android.
            interstitialAd.setAdUnitId(new String(rawData));
            AdRequest request = new AdRequest.Builder().build();
            // The load starts here, after setAdUnitId, and no other interstitial request is made
            // in this activity.
            interstitialAd.loadAd(request);
        }catch (Exception e){
            e.printStackTrace();
        }

        listView = findViewById(R.id.listView1);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        final Phrase[] phrases = new Phrase[] {
                new Phrase("\t1\t", "\tMop the Floor\t", "\tMengepel Lantai\t"),
                new Phrase("\t2\t", "\tSweep\t", "\tMenyapu\t"),
                new Phrase("\t3\t", "\tWash the Dishes\t", "\tMencuci Piring\t"),
                new Phrase("\t4\t", "\tCook\t", "\tMemasak\t"),
                new Phrase("\t5\t", "\tIron\t", "\tMenyetrika\t"),
                new Phrase("\t6\t", "\tOpen the Window\t", "\tMembuka Jendela\t"),
                new Phrase("\t7\t", "\tTurn Off the Lamp\t", "\tMematikan Lampu\t"),
                new Phrase("\t8\t", "\tTidy Up\t", "\tMerapikan\t"),
                new Phrase("\t9\t", "\tFold the Blanket\t", "\tMelipat Selimut\t"),
                new Phrase("\t10\t", "\tMake a Breakfast\t", "\tMembuat Sarapan\t"),
                new Phrase("\t11\t", "\tWash Clothes\t", "\tMencuci Baju\t"),
                new Phrase("\t12\t", "\tPlant the Flower\t", "\tMenanam Bunga\t"),
                new Phrase("\t13\t", "\tWater the Flower\t", "\tMenyiram Bunga\t"),
                new Phrase("\t14\t", "\tWash Motorcycle\t", "\tMencuci Motor\t"),
                new Phrase("\t15\t", "\tPrepare the Lunch\t", "\tMenyiapkan Makan Siang\t"),
                new Phrase("\t16\t", "\tPeel the Union\t", "\tMengupas Bawang\t"),
                new Phrase("\t17\t", "\tMow the Lawn\t", "\tMemotong Rumput\t"),
                new Phrase("\t18\t", "\tWipe the Dishes\t", "\tMengelap Piring\t"),
                new Phrase("\t19\t", "\tClean the Bath\t", "\tMembersihkan Bak Mandi\t"),
                new Phrase("\t20\t", "\tPolish the Tile\t", "\tMemoles Ubin\t"),
                new Phrase("\t21\t", "\tWash the Laundry\t", "\tMencuci Cucian\t"),
                new Phrase("\t22\t", "\tHang the Laundry\t", "\tMenjemur Cucian\t"),
                new Phrase("\t23\t", "\tTake Out the Rubbish\t", "\tMembuang Sampah\t"),
                new Phrase("\t24\t", "\tDry the Dishes\t", "\tMengeringkan Piring\t"),
                new Phrase("\t25\t", "\tPaint the Walls\t", "\tMengecat Tembok\t"),
                new Phrase("\t26\t", "\tDust the Furniture\t", "\tMembersihkan Perabotan\t"),
                new Phrase("\t27\t", "\tPick Up the Clothes\t", "\tMengangkat Pakaian\t"),
                new Phrase("\t28\t", "\tSet the Table\t", "\tMenata Meja\t"),
                new Phrase("\t29\t", "\tTurn On the Lamp\t", "\tMenyalakan Lampu\t"),
                new Phrase("\t30\t", "\tFeed the Pet\t", "\tMemberi Makan Hewan Peliharaan\t")
        };

        speechEngine = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // Language and rate are set only when init did not report ERROR; 0.50 is half the
                // normal rate of 1.0.
                if (status != TextToSpeech.ERROR) {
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
                    // Because the header holds position 0, row positions run from 1 to 30 and
                    // position n reads phrases[n - 1]; tapping position 30 speaks phrases[29], the
                    // tab-padded "Feed the Pet" text.
                    String text = phrases[position - 1].english.toString();
                    // QUEUE_FLUSH discards whatever is queued or playing, so each tap replaces the
                    // previous utterance.
                    speechEngine.speak(text, TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });

        VocabularyAdapter adapter = new VocabularyAdapter(this, R.layout.list_item_row, phrases);
        // Inflating with the list as parent but attachToRoot false gives the header ListView
        // layout params without attaching it yet.
        ViewGroup header = (ViewGroup) getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);
        TextView judul = header.findViewById(R.id.judul);
        judul.setText(getString(R.string.kosakata_07));
        // The header is added before setAdapter, which older ListView versions require, and it is
        // what makes the data rows start at position 1.
        listView.addHeaderView(header);
        listView.setAdapter(adapter);

        try{
            LinearLayout layout = findViewById(R.id.adView);
            AdView mAdView = new AdView(this);
            // The size and the unit id are both set before loadAd is called below.
            mAdView.setAdSize(AdSize.BANNER);
            // The banner ad unit id is decrypted with a key derived from banner_id
            String appId = getString(R.string.banner_id);
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            messageDigest.update(appId.getBytes("UTF-8"), 0, appId.getBytes("UTF-8").length);
            byte[] keyBytes = messageDigest.digest();
            SecretKeySpec skeySpec = new SecretKeySpec(keyBytes, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            String encrypted = "SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO";
            byte[] TextNeedToDecoded = Base64.decode(encrypted, Base64.DEFAULT);
            byte[] rawData = cipher.doFinal(TextNeedToDecoded);
            // The key is the same as for the interstitial, with a different ciphertext, so any
            // change to banner_id must be matched by re-encrypting both strings.
            mAdView.setAdUnitId(new String(rawData));
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);

            android.widget.LinearLayout.LayoutParams layoutParams = new android.widget.LinearLayout.LayoutParams(android.widget.LinearLayout.LayoutParams.MATCH_PARENT, android.widget.LinearLayout.LayoutParams.WRAP_CONTENT);
            // addView is the final step of the try, so a failure anywhere above leaves the adView
            // container without a banner.
            layout.addView(mAdView, layoutParams);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // After AppHelper.handleBack, finish closes the screen directly; super.onBackPressed is
        // not called.
        AppHelper.handleBack();
        finish();
    }

    @Override
    protected void onDestroy() {
        // shutdown releases the speech engine before super.onDestroy; the null check covers
        // onCreate having thrown before the engine was assigned.
        if (speechEngine != null) {
            speechEngine.shutdown();
        }
        super.onDestroy();
    }
}
