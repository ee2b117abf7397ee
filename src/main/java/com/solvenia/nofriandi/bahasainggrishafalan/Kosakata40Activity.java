/*
 * Shows a fixed list of English words with Indonesian meanings under a titled header, speaks the
 * English word aloud through the platform text-to-speech engine when a row is tapped, and loads an
 * interstitial and a banner ad. All of this is built in onCreate. The ad unit ids are decrypted
 * from embedded Base64 text, the list gets its header and adapter, and the speech engine is
 * created with a callback that sets voice and speed once it is ready. The click handler and the
 * adapter share one phrase array, indexed past the header row, and onDestroy releases the engine
 * that onCreate created.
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

/**
 * The fields are public and filled in onCreate; textToSpeech stays null until then, which
 * onDestroy checks before releasing it.
 */
public class Kosakata40Activity extends AppCompatActivity {
    public TextToSpeech textToSpeech = null;
    public InterstitialAd interstitialAd;
    public ListView listView;

    @Override
    public void onBackPressed() {

        // AppHelper.handleBack runs first, then the activity is finished directly instead of
        // through the default back handling.
        AppHelper.handleBack();
        Kosakata40Activity.this.finish();

    }


    @Override
    protected void onDestroy() {
        // The engine is null if onCreate never reached its creation; stopping first cuts off
        // speech still playing, then shutdown frees the engine.
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hafalan);

        // The interstitial is created and loaded here, but nothing in this class shows it.
        interstitialAd = new InterstitialAd(this);
        try {

            String adb = getString(R.string.banner_id);
            // The key is the SHA-256 hash of the banner_id string resource's UTF-8 bytes, which
            // gives 32 bytes, so the AES key is 256 bits; the banner setup below derives the same
            // key.
            MessageDigest md = MessageDigest.getInstance("SHA-256");

            byte[] bytesOfMessage = adb.getBytes("UTF-8");

            md.update(bytesOfMessage, 0, bytesOfMessage.length);
            byte[] key = md.digest();

            SecretKeySpec secretKey = new SecretKeySpec(key, "AES");

            // The plain "AES" transformation uses the provider's default mode and padding, so the
            // ciphertext must match those settings or doFinal throws.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);

            byte[] decodedValue = Base64.decode("SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/", Base64.DEFAULT);
            byte[] decryptedValue = cipher.doFinal(decodedValue);

            adb = new String(decryptedValue);
            // The decrypted bytes, turned into a String, become the interstitial's ad unit id.
            interstitialAd.setAdUnitId(adb);

            // Request an ad.
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        } catch (Exception e) {
            // Any failure in hashing, decryption or loading is only printed, so the list below is
            // still built, just without the interstitial.
            e.printStackTrace();
        }

        // The view lookups depend on setContentView having run above.
        listView = findViewById(R.id.listView1);
        // Single choice mode keeps at most one row checked at a time.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);



        // Final so the anonymous click listener can read it; its 36 entries fill list positions 1
        // to 36. The tabs padding each string are part of the english text that the click handler
        // sends to the speech engine.
        final Phrase[] vacabulary = { new Phrase("\t1\t", "\tsea\t", "\tlaut\t"),
                new Phrase("\t2\t", "\tsky\t", "\tlangit\t"),
                new Phrase("\t3\t", "\triver\t", "\tsungai\t"),
                new Phrase("\t4\t", "\tMountain\t", "\tgunung\t"),
                new Phrase("\t5\t", "\tsun\t", "\tmatahari\t"),
                new Phrase("\t6\t", "\tmonth\t", "\tbulan\t"),
                new Phrase("\t7\t", "\tstar\t", "\tbintang\t"),
                new Phrase("\t8\t", "\tearth\t", "\tbumi\t"),
                new Phrase("\t9\t", "\tplanets\t", "\tplanet\t"),
                new Phrase("\t10\t", "\tsoil\t", "\ttanah\t"),
                new Phrase("\t11\t", "\twater\t", "\tair\t"),
                new Phrase("\t12\t", "\tair\t", "\tudara\t"),
                new Phrase("\t13\t", "\trock\t", "\tbatu\t"),
                new Phrase("\t14\t", "\ttree\t", "\tpohon\t"),
                new Phrase("\t15\t", "\tsand\t", "\tpasir\t"),
                new Phrase("\t16\t", "\tbeach\t", "\tpantai\t"),
                new Phrase("\t17\t", "\tLake\t", "\tdanau\t"),
                new Phrase("\t18\t", "\twind\t", "\tangin\t"),
                new Phrase("\t19\t", "\trainbow\t", "\tpelangi\t"),
                new Phrase("\t20\t", "\tForest\t", "\thutan \t"),
                new Phrase("\t21\t", "\tSummer\t", "\tmusim panas\t"),
                new Phrase("\t22\t", "\tSpring\t", "\tMusim semi\t"),
                new Phrase("\t23\t", "\tAutumn\t", "\tMusim gugur\t"),
                new Phrase("\t24\t", "\tWinter\t", "\tMusim dingin\t"),
                new Phrase("\t25\t", "\tSunny\t", "\tCerah\t"),
                new Phrase("\t26\t", "\tRainy\t", "\tHujan\t"),
                new Phrase("\t27\t", "\tSnowy\t", "\tBersalju\t"),
                new Phrase("\t28\t", "\tCloudy \t", "\tBerawan\t"),
                new Phrase("\t29\t", "\tRainy and snowy \t", "\tHujan dan Bersalju\t"),
                new Phrase("\t30\t", "\tThunder \t", "\tGuntur\t"),
                new Phrase("\t31\t", "\tThunder storm\t", "\tHujan Badai\t"),
                new Phrase("\t32\t", "\tOvercast \t", "\tMendung\t"),
                new Phrase("\t33\t", "\tWindy \t", "\tBerangin\t"),
                new Phrase("\t34\t", "\tStormy\t", "\tBadai\t"),
                new Phrase("\t35\t", "\tRainbow \t", "\tPelangi\t"),
                new Phrase("\t36\t", "\tFoggy \t", "\tBerkabut\t"),


        };


        // Create the text-to-speech object w/ an OnInitListener.
        textToSpeech = new TextToSpeech(getApplicationContext(),
                new TextToSpeech.OnInitListener() {
                    // Runs asynchronously once the engine is bound; any status other than ERROR
                    // counts as success, and a rate of 0.5 is half the normal speaking speed.
                    @Override
                    public void onInit(int status) {

                        // The "status" value returned from the listener
                        // is *not* the resource id of the String value;
                        // it's actually one of the following ints:
                        // TextToSpeech.SUCCESS, or TextToSpeech.ERROR.
                        if (status != TextToSpeech.ERROR) {
                            // Set language to UK English.
                            textToSpeech.setLanguage(Locale.UK);

                            // Set the TTS speed lower than default.
                            textToSpeech.setSpeechRate((float) 0.5);
                        }
                    }
                });

        // The header counts as row 0, so the data index is position minus one: tapping position 1
        // speaks vacabulary[0], "sea", and a tap on the header does nothing. QUEUE_FLUSH drops
        // whatever is still being spoken, so only the latest tap is heard.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // tambahkan method onItemClick()
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                if (position > 0) { // <-------untuk membedakan position 0 (header)
                    String url = vacabulary[position - 1].english.toString();

                    // Speak just-set text.
                    textToSpeech.speak(url, TextToSpeech.QUEUE_FLUSH, null);
                }


            }
        });

        // The adapter draws each phrase with the list_item_row layout.
        final VocabularyAdapter adapter = new VocabularyAdapter(this,
                R.layout.list_item_row, vacabulary);

        //----HeaderListView
        // inflate the header layout
        ViewGroup mHeaderViewGroup = (ViewGroup) getLayoutInflater().inflate(
                R.layout.listview_header_hafalan, listView, false);

        // set the header attributes
        final TextView judlu =  mHeaderViewGroup.findViewById(R.id.judul);
        // The header title comes from the kosakata_40 string resource.
        judlu.setText(getString(R.string.kosakata_40));

        // add the header to the listview
        listView.addHeaderView(mHeaderViewGroup);


        // The header was inflated against listView without attaching, so its layout params suit
        // the list, and it is added before the adapter is set, which older ListView versions
        // require.
        listView.setAdapter(adapter);

        // The banner has its own try block, so a failure here leaves the list and the interstitial
        // untouched.
        try {
            LinearLayout linearLayout = findViewById(R.id.adView);
            // Create a banner ad.
            AdView mBannerAdView = new AdView(this);
            // The size must be set before loadAd is called.
            mBannerAdView.setAdSize(AdSize.BANNER);


            String ad = getString(R.string.banner_id);
            MessageDigest md = MessageDigest.getInstance("SHA-256");

            byte[] bytesOfMessage = ad.getBytes("UTF-8");

            md.update(bytesOfMessage, 0, bytesOfMessage.length);
            byte[] key = md.digest();

            SecretKeySpec secretKey = new SecretKeySpec(key, "AES");

            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);

            // The key is the same as above but the ciphertext differs, so this yields the banner's
            // own ad unit id.
            byte[] decodedValue = Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT);
            byte[] decryptedValue = cipher.doFinal(decodedValue);

            ad = new String(decryptedValue);

            mBannerAdView.setAdUnitId(ad);

            // Create an ad request to load the banner ad.
            mBannerAdView.loadAd(new AdRequest.Builder().build());

            // The banner is added only if everything above succeeded; it fills the container's
            // width and takes its own height.
            linearLayout.addView(mBannerAdView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            // If anything above throws, the adView container stays empty.
            e.printStackTrace();
        }
    }
}
