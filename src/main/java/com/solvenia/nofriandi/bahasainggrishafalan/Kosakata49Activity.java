/*
 * Shows 79 fruit and produce names in English with their Indonesian meanings and speaks the
 * English name aloud when a row is tapped. onCreate runs in a fixed order: it creates an
 * interstitial and sets its unit id from an embedded ciphertext, decrypted with a key hashed from
 * the banner_id resource. It then builds the phrase array, starts the text-to-speech engine,
 * attaches the tap listener, adds a title header and the adapter, and finally decrypts a second
 * string for a banner ad added to the adView container. The phrase array is captured by both the
 * adapter and the tap listener, so its order decides what is shown and what is spoken. The speech
 * engine lives in the textToSpeech field from onCreate until onDestroy shuts it down.
 */
package com.solvenia.nofriandi.bahasainggrishafalan;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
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

public class Kosakata49Activity extends AppCompatActivity {

    /**
     * Null until onCreate builds it; the tap listener reads it, and onDestroy checks it before
     * shutdown.
     */
    public TextToSpeech textToSpeech;

    /**
     * Only onCreate uses this field; it is created there and loaded when decryption succeeds.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void onBackPressed() {
        // After AppHelper.handleBack() only finish() follows; interstitialAd is not consulted on
        // this path.
        AppHelper.handleBack();
        finish();
    }
    public ListView listView;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before listView1 and adView are looked up below.
        setContentView(R.layout.activity_hafalan);

        // Created before the try, so a failed decryption leaves an ad with no unit id rather than
        // a null field.
        interstitialAd = new InterstitialAd(this);
        try {
            // The resource string is the passphrase: SHA-256 turns its UTF-8 bytes into a 32-byte
            // digest, which is used directly as an AES-256 key.
            String password = getString(R.string.banner_id);
            
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] bytes = password.getBytes("UTF-8");
            md.update(bytes, 0, bytes.length);
            byte[] key = md.digest();
            
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            
            // Decryption works on the Base64-decoded bytes. A bad key or corrupt input throws, and
            // the catch below only prints the stack trace.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            String encryptedString = "SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/";
            byte[] cipherText = android.util.Base64.decode(encryptedString, android.util.Base64.DEFAULT);
            byte[] decryptedStringAsBytes = cipher.doFinal(cipherText);

            // The unit id has to be set before loadAd. Both calls are skipped when any earlier
            // step in the try threw.
            interstitialAd.setAdUnitId(new String(decryptedStringAsBytes));
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        } catch (Exception E) {
            E.printStackTrace();
        }

        listView = findViewById(R.id.listView1);
        // At most one row can be checked at a time.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Each Phrase is a tab-padded row number, English name and Indonesian meaning. The tap
        // listener reads this array by index, so reordering entries changes both the list and what
        // is spoken for each row.
        final Phrase[] phrases = {
                new Phrase ("\t1\t","\tApple\t","\tApel\t") ,
                new Phrase ("\t2\t","\tOrange\t","\tJeruk\t") ,
                new Phrase ("\t3\t","\tWatermelon\t","\tSemangka\t") ,
                new Phrase ("\t4\t","\tMango\t","\tMangga\t") ,
                new Phrase ("\t5\t","\tBanana\t","\tPisang\t") ,
                new Phrase ("\t6\t","\tLychee\t","\tLeci\t") ,
                new Phrase ("\t7\t","\tStar fruit\t","\tBelimbing\t") ,
                new Phrase ("\t8\t","\tMelon\t","\tMelon\t") ,
                new Phrase ("\t9\t","\tDurian\t","\tDurian\t") ,
                new Phrase ("\t10\t","\tRambutan\t","\tRambutan\t") ,
                new Phrase ("\t11\t","\tLemon\t","\tLemon\t") ,
                new Phrase ("\t12\t","\tKiwi\t","\tKiwi\t") ,
                new Phrase ("\t13\t","\tGrape\t","\tAnggur\t") ,
                new Phrase ("\t14\t","\tLangsat\t","\tDuku\t") ,
                new Phrase ("\t15\t","\tTamarillo\t","\tTerong belanda\t") ,
                new Phrase ("\t16\t","\tEggplant\t","\tTerong\t") ,
                new Phrase ("\t17\t","\tStrawberry\t","\tStrawberi\t") ,
                new Phrase ("\t18\t","\tSnake fruit\t","\tSalak\t") ,
                new Phrase ("\t19\t","\tGuava\t","\tJambu biji\t") ,
                new Phrase ("\t20\t","\tRose Water\t","\tJambu air\t") ,
                new Phrase ("\t21\t","\tCashew\t","\tJambu monyet\t") ,
                new Phrase ("\t22\t","\tMangosteen\t","\tManggis\t") ,
                new Phrase ("\t23\t","\tPassion fruit\t","\tMarkisa\t") ,
                new Phrase ("\t24\t","\tPineapple\t","\tNanas\t") ,
                new Phrase ("\t25\t","\tJack-fruit\t","\tNangka\t") ,
                new Phrase ("\t26\t","\tSapodilla\t","\tSawo\t") ,
                new Phrase ("\t27\t","\tDragonfruit\t","\tBuah naga\t") ,
                new Phrase ("\t28\t","\tAvocado\t","\tAlpukat\t") ,
                new Phrase ("\t29\t","\tBlackberry\t","\tBeri hitam\t") ,
                new Phrase ("\t30\t","\tBlueberry\t","\tBluberi\t") ,
                new Phrase ("\t31\t","\tBlackcurrant\t","\tBuah buni\t") ,
                new Phrase ("\t32\t","\tApricot\t","\tAprikot\t") ,
                new Phrase ("\t33\t","\tAmbarella\t","\tKedondong\t") ,
                new Phrase ("\t34\t","\tCherry\t","\tCeri\t") ,
                new Phrase ("\t35\t","\tCoconut\t","\tKelapa\t") ,
                new Phrase ("\t36\t","\tDate\t","\tKurma\t") ,
                new Phrase ("\t37\t","\tLime\t","\tJeruk nipis\t") ,
                new Phrase ("\t38\t","\tLongan/Litchi\t","\tLengkeng\t") ,
                new Phrase ("\t39\t","\tNoni\t","\tMengkudu\t") ,
                new Phrase ("\t40\t","\tOlive\t","\tZaitun\t") ,
                new Phrase ("\t41\t","\tPapaya\t","\tPepaya\t") ,
                new Phrase ("\t42\t","\tPear\t","\tPir\t") ,
                new Phrase ("\t43\t","\tPeach\t","\tPersik\t") ,
                new Phrase ("\t44\t","\tJicama\t","\tBengkuang\t") ,
                new Phrase ("\t45\t","\tJujube\t","\tBidara\t") ,
                new Phrase ("\t46\t","\tPomegranate\t","\tDeima\t") ,
                new Phrase ("\t47\t","\tSour-sop\t","\tSirsak\t") ,
                new Phrase ("\t48\t","\tTangerine\t","\tJeruk keprok\t") ,
                new Phrase ("\t49\t","\tRaspberry\t","\tRasberi\t") ,
                new Phrase ("\t50\t","\tPersimmon\t","\tKesemek\t") ,
                new Phrase ("\t51\t","\tCustard apple\t","\tSrikaya\t") ,
                new Phrase ("\t52\t","\tCantaloupe\t","\tBlewah\t") ,
                new Phrase ("\t53\t","\tBreadfruit\t","\tSukun\t") ,
                new Phrase ("\t54\t","\tGooseberry\t","\tGojiberry\t") ,
                new Phrase ("\t55\t","\tCocoa\t","\tCokelat\t") ,
                new Phrase ("\t56\t","\tBit\t","\tBit\t") ,
                new Phrase ("\t57\t","\tChempedak\t","\tCempedak\t") ,
                new Phrase ("\t58\t","\tPummelo\t","\tJeruk bali\t") ,
                new Phrase ("\t59\t","\tNectarine\t","\tDelima\t") ,
                new Phrase ("\t60\t","\tYuzu\t","\tJeruk yuzu\t") ,
                new Phrase ("\t61\t","\tHoney dew\t","\tMelon madu\t") ,
                new Phrase ("\t62\t","\tKumquat\t","\tBuah kumkuat\t") ,
                new Phrase ("\t63\t","\tMandarine\t","\tJeruk mandarin\t") ,
                new Phrase ("\t64\t","\tPlantain\t","\tPisang raja\t") ,
                new Phrase ("\t65\t","\tFig\t","\tBuah tin\t") ,
                new Phrase ("\t66\t","\tBitter gourd\t","\tPare\t") ,
                new Phrase ("\t67\t","\tCanistel fruit\t","\tSawo mentega\t") ,
                new Phrase ("\t68\t","\tCucumber\t","\tKetimun\t") ,
                new Phrase ("\t69\t","\tElderberry\t","\tElderberi\t") ,
                new Phrase ("\t70\t","\tImbe fruit\t","\tCeremai\t") ,
                new Phrase ("\t71\t","\tIndian almond\t","\tKetapang\t") ,
                new Phrase ("\t72\t","\tPumpkin\t","\tLabu\t") ,
                new Phrase ("\t73\t","\tTomato\t","\tTomat\t") ,
                new Phrase ("\t74\t","\tYellow watermelon\t","\tSemangka kuning\t") ,
                new Phrase ("\t75\t","\tSweet pepper\t","\tCabai paprika\t") ,
                new Phrase ("\t76\t","\tSour\t","\tAsam\t") ,
                new Phrase ("\t77\t","\tRaisin\t","\tKismis\t") ,
                new Phrase ("\t78\t","\tPeppers\t","\tPaprika\t") ,
                new Phrase ("\t79\t","\tRadish\t","\tLobak\t") ,
        };

        // The engine reports readiness later through onInit, so settings are applied there and not
        // right after construction.
        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // Any status other than ERROR sets British English and a rate of 0.5, half of the
                // normal 1.0. On ERROR the engine keeps its defaults.
                if (status != TextToSpeech.ERROR) {
                    textToSpeech.setLanguage(Locale.UK);
                    textToSpeech.setSpeechRate((float) 0.5);
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {

                // The header takes list position 0, so rows are shifted by one. For example,
                // tapping the last row gives position 79 and speaks phrases[78], "Radish", while a
                // header tap does nothing.
                if (position > 0) {
                    String enchar = phrases[position - 1].english.toString();
                    // QUEUE_FLUSH replaces any word still being spoken, so quick taps play only
                    // the newest one. The tab padding is sent to the engine as is.
                    textToSpeech.speak(enchar, TextToSpeech.QUEUE_FLUSH, null);
                }

            }

        });

        VocabularyAdapter adapter = new VocabularyAdapter(this ,R.layout.list_item_row, phrases);

        // Passing listView as the parent with attachToRoot false gives the header list layout
        // params; addHeaderView attaches it later.
        ViewGroup header = (ViewGroup)this.getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);
        TextView judul = header.findViewById(R.id.judul);
        // The title text comes from the kosakata_49 string resource.
        judul.setText(getString(R.string.kosakata_49));

        // The header is added before setAdapter, which older platform versions require.
        listView.addHeaderView(header);
        listView.setAdapter(adapter);

        // The banner block is wrapped on its own, so a failure here leaves the list and speech
        // already set up and simply adds no banner.
        try {
            LinearLayout layout = findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            String password = getString(R.string.banner_id);
            
            // This is the same key derivation as above, but it decrypts a different embedded
            // string, which becomes the banner's unit id.
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] bytes = password.getBytes("UTF-8");
            md.update(bytes, 0, bytes.length);
            byte[] key = md.digest();
            
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            String encryptedString = "SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO";
            byte[] cipherText = android.util.Base64.decode(encryptedString, android.util.Base64.DEFAULT);
            byte[] decryptedStringAsBytes = cipher.doFinal(cipherText);

            // The unit id is set before loadAd, and the banner is only added to the container once
            // every step has succeeded.
            adView.setAdUnitId(new String(decryptedStringAsBytes));
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            // Full width, with the height wrapped to the banner size.
            layout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception E) {
            E.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // The field is null when onCreate threw before the engine was built. shutdown() frees the
        // engine before the screen is destroyed.
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

}
