/*
 * Lists English adjectives with their Indonesian meanings under a titled header, speaks the tapped
 * word aloud with the platform text-to-speech engine, and loads an interstitial and a banner ad.
 * All setup happens in onCreate. Ad unit ids are decrypted from embedded Base64 text with a key
 * hashed from a string resource, then the list gets its header and adapter, and the speech engine
 * is created with a callback that sets a UK voice and slower speed once ready. The click handler
 * and the adapter read the same phrase array, offset by one for the header row, and onDestroy
 * stops and releases the engine.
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
 * Public fields filled in onCreate; textToSpeech is null before creation and again after
 * onDestroy.
 */
public class Kosakata41Activity extends AppCompatActivity {
    public TextToSpeech textToSpeech = null;
    public InterstitialAd interstitialAd;
    public ListView listView;

    @Override
    public void onBackPressed() {

        // AppHelper.handleBack runs first, then the activity finishes itself rather than using the
        // default back behaviour.
        AppHelper.handleBack();
        Kosakata41Activity.this.finish();

    }

    @Override
    protected void onDestroy() {
        // The check covers an onCreate that ended before the engine was created. Stop halts
        // current speech before shutdown frees the engine, and nulling the field afterwards keeps
        // any later null check from reusing a shut-down engine.
        if (textToSpeech != null) {
            textToSpeech.stop();
            textToSpeech.shutdown();
            textToSpeech = null;
        }
        super.onDestroy();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hafalan);

        // The interstitial is only created and loaded here; this class never shows it.
        interstitialAd = new InterstitialAd(this);
        try {

            String adb = getString(R.string.banner_id);
            // SHA-256 over the UTF-8 bytes of the banner_id resource gives a 32-byte digest, used
            // directly as a 256-bit AES key; the banner block below repeats this derivation.
            MessageDigest md = MessageDigest.getInstance("SHA-256");

            byte[] bytesOfMessage = adb.getBytes("UTF-8");

            md.update(bytesOfMessage, 0, bytesOfMessage.length);
            byte[] key = md.digest();

            SecretKeySpec secretKey = new SecretKeySpec(key, "AES");

            // "AES" with no mode or padding uses the provider defaults, and the embedded
            // ciphertext has to match them for doFinal to succeed.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);

            byte[] decodedValue = Base64.decode("SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/", Base64.DEFAULT);
            byte[] decryptedValue = cipher.doFinal(decodedValue);

            adb = new String(decryptedValue);
            // The decrypted text is used as the interstitial's ad unit id.
            interstitialAd.setAdUnitId(adb);

            // Request an ad.
            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);
        } catch (Exception e) {
            // Exceptions are only printed, so a failed decryption or load leaves the activity
            // running without the interstitial while the list is still set up.
            e.printStackTrace();
        }

        // Lookup works only because setContentView ran first.
        listView = findViewById(R.id.listView1);
        // At most one row can be checked at a time.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);


        // Final so the click listener can capture it, with 49 entries shown at list positions 1 to
        // 49. Here the tabs only trail the strings, and they stay in the english text passed to
        // speak.
        final Phrase[] vacabulary = { new Phrase("\t1.\t", "Amazing\t", "Menakjubkan\t"), new Phrase("\t2.\t", "Angry\t", "Marah\t")

                , new Phrase("\t3.\t", "Awesome\t", "Mengagumkan\t")
                , new Phrase("\t4.\t", "Beautiful\t", "Cantik\t")
                , new Phrase("\t5.\t", "Beneficial\t", "Bermanfaat\t")
                , new Phrase("\t6.\t", "Best\t", "Terbaik\t")
                , new Phrase("\t7.\t", "Brave\t", "Berani\t")
                , new Phrase("\t8.\t", "Careful\t", "Cermat\t")
                , new Phrase("\t9.\t", "Clever\t", "Cerdas\t")
                , new Phrase("\t10.\t", "Clumsy\t", "Ceroboh\t")
                , new Phrase("\t11.\t", "Cool\t", "Keren\t")
                , new Phrase("\t12.\t", "Crazy\t", "Gila\t")
                , new Phrase("\t13.\t", "Cruel\t", "Kejam\t")
                , new Phrase("\t14.\t", "Cute\t", "Imut\t")
                , new Phrase("\t15.\t", "Fair\t", "Adil\t")
                , new Phrase("\t16.\t", "Faithful\t", "Setia\t")
                , new Phrase("\t17.\t", "Familiar\t", "Akrab\t")
                , new Phrase("\t18.\t", "Fearful\t", "Takut\t")
                , new Phrase("\t19.\t", "Forgetful\t", "Pelupa\t")
                , new Phrase("\t20.\t", "Friendly\t", "Ramah\t")
                , new Phrase("\t21.\t", "Good\t", "Baik\t")
                , new Phrase("\t22.\t", "Graceful\t", "Anggun\t")
                , new Phrase("\t23.\t", "Great\t", "Hebat \t")
                , new Phrase("\t24.\t", "Greedy\t", "Serakah\t")
                , new Phrase("\t25.\t", "Handsome\t", "Tampan\t")
                , new Phrase("\t26.\t", "Happy\t", "Senang\t")
                , new Phrase("\t27.\t", "Impolite\t", "Tidak Sopan\t")
                , new Phrase("\t28.\t", "Jealous\t", "Cemburu\t")
                , new Phrase("\t29.\t", "Jolly\t", "Riang\t")
                , new Phrase("\t30.\t", "Lazy\t", "Malas\t")
                , new Phrase("\t31.\t", "Lucky\t", "Beruntung\t")
                , new Phrase("\t32.\t", "Naughty\t", "Nakal\t")
                , new Phrase("\t33.\t", "Nervous\t", "Gugup\t")
                , new Phrase("\t34.\t", "Noisy\t", "Berisik\t")
                , new Phrase("\t35.\t", "Obedient\t", "Taat\t")
                , new Phrase("\t36.\t", "Powerful\t", "Berkuasa\t")
                , new Phrase("\t37.\t", "Proud\t", "Bangga\t")
                , new Phrase("\t38.\t", "Rich\t", "Kaya\t")
                , new Phrase("\t39.\t", "Scary\t", "Mengerikan\t")
                , new Phrase("\t40.\t", "Selfish\t", "Egois\t")
                , new Phrase("\t41.\t", "Short\t", "Pendek\t")
                , new Phrase("\t42.\t", "Shy\t", "Malu\t")
                , new Phrase("\t43.\t", "stupid\t", "Bodoh\t")
                , new Phrase("\t44.\t", "Smart\t", "Pintar\t")
                , new Phrase("\t45.\t", "Strong\t", "Kuat\t")
                , new Phrase("\t46.\t", "Tall\t", "Tinggi\t")
                , new Phrase("\t47.\t", "Warm\t", "Hangat\t")
                , new Phrase("\t48.\t", "Weak\t", "Lemah\t")
                , new Phrase("\t49.\t", "Worried\t", "Cemas\t")};


        // Create the text-to-speech object w/ an OnInitListener.
        textToSpeech = new TextToSpeech(getApplicationContext(),
                new TextToSpeech.OnInitListener() {
                    // Called asynchronously when the engine finishes binding; anything but ERROR
                    // is treated as ready, and the 0.5 rate makes speech half the normal speed.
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

        // Row 0 is the header, so the phrase index is position minus one. For example, position 1
        // speaks vacabulary[0], "Amazing", and position 49 speaks vacabulary[48], "Worried";
        // position 0 is ignored. QUEUE_FLUSH discards any speech still queued, so a new tap
        // replaces the old word.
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

        // Each phrase is rendered with the list_item_row layout.
        final VocabularyAdapter adapter = new VocabularyAdapter(this,
                R.layout.list_item_row, vacabulary);

        //----HeaderListView
        // inflate the header layout
        ViewGroup mHeaderViewGroup = (ViewGroup) getLayoutInflater().inflate(
                R.layout.listview_header_hafalan, listView, false);

        // set the header attributes
        final TextView judlu =  mHeaderViewGroup.findViewById(R.id.judul);
        // The header title comes from the kosakata_41 string resource.
        judlu.setText(getString(R.string.kosakata_41));

        // add the header to the listview
        listView.addHeaderView(mHeaderViewGroup);


        // The header was inflated with listView as parent but not attached, so it gets
        // list-appropriate layout params, and it is added before setAdapter, an order older
        // ListView versions insist on.
        listView.setAdapter(adapter);

        // The banner block is wrapped separately, so its failure cannot undo the list or the
        // interstitial.
        try {
            LinearLayout linearLayout = findViewById(R.id.adView);
            // Create a banner ad.
            AdView mBannerAdView = new AdView(this);
            // The ad size has to be fixed before the ad is loaded.
            mBannerAdView.setAdSize(AdSize.BANNER);


            String ad = getString(R.string.banner_id);
            MessageDigest md = MessageDigest.getInstance("SHA-256");

            byte[] bytesOfMessage = ad.getBytes("UTF-8");

            md.update(bytesOfMessage, 0, bytesOfMessage.length);
            byte[] key = md.digest();

            SecretKeySpec secretKey = new SecretKeySpec(key, "AES");

            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);

            // This reuses the same derived key with different ciphertext, giving the banner its
            // own ad unit id.
            byte[] decodedValue = Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT);
            byte[] decryptedValue = cipher.doFinal(decodedValue);

            ad = new String(decryptedValue);

            mBannerAdView.setAdUnitId(ad);

            // Create an ad request to load the banner ad.
            mBannerAdView.loadAd(new AdRequest.Builder().build());

            // The view is added only after every earlier step succeeded; it spans the container's
            // width and wraps its height.
            linearLayout.addView(mBannerAdView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            // On failure the adView container is simply left empty.
            e.printStackTrace();
        }
    }
}
