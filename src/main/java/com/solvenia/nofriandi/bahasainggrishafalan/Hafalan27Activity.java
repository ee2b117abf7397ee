/*
 * Shows lesson "Hafalan 27" as a titled list of 23 numbered English phrases with Indonesian
 * translations; tapping a row speaks its English text through text-to-speech. onCreate first
 * requests an interstitial ad, then builds the phrase array, starts the speech engine, wires the
 * click listener, attaches the header and adapter, and adds a banner ad. Both ad unit ids are
 * decrypted at runtime with a key derived from the same string resource. The interstitial field is
 * shared with onBackPressed, which shows the ad if it has loaded and otherwise finishes the
 * activity. onDestroy releases the speech engine.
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

import app.lesson.Hafalan27ExitHandler;
import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

public class Hafalan27Activity extends AppCompatActivity {
    public ListView listView;
    public TextToSpeech tts;
    /**
     * Assigned in onCreate before the ad setup that can throw, so onBackPressed finds an object
     * even when loading failed.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void onBackPressed() {
        AppHelper.handleBack();
        // If the request failed or is still pending, isLoaded is false and the activity finishes
        // at once.
        if(interstitialAd.isLoaded()) {
            interstitialAd.show();
            // The listener is attached after show and is handed this activity; on this path the
            // activity is not finished here.
            interstitialAd.setAdListener(new Hafalan27ExitHandler(this));
        } else
            finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hafalan);

        // Created outside the try, so a failed id decryption leaves an ad that simply never loads
        // rather than a null field.
        interstitialAd = new InterstitialAd(this);
        try {
            // the ad unit id is stored encrypted, keyed by the SHA-256 of banner_id
            String adUnitIdOriginal = getString(R.string.banner_id);
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] bytes = adUnitIdOriginal.getBytes("UTF-8");
            md.update(bytes, 0, bytes.length);
            byte[] key = md.digest();
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            // This is a different ciphertext from the banner's, decrypted with the same derived
            // key, giving the interstitial its own unit id.
            byte[] adUnitIdCiphered = Base64.decode("SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/", Base64.DEFAULT);
            byte[] adUnitIdBytes = cipher.doFinal(adUnitIdCiphered);
            String adUnitId = new String(adUnitIdBytes);

            interstitialAd.setAdUnitId(adUnitId);
            AdRequest adRequest = new AdRequest.Builder().build();
            // Loading is asynchronous; isLoaded in onBackPressed turns true only after this
            // request completes.
            interstitialAd.loadAd(adRequest);
        } catch (Exception exception){
            exception.printStackTrace();
        }

        listView = findViewById(R.id.listView1);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Entry k is shown at list position k+1 because the header occupies position 0; with 23
        // entries, the valid click positions are 1 to 23.
        final Phrase[] phrases = {
                new Phrase("	1	","	I'll find you	","	Aku akan menemukanmu	"),
    new Phrase("	2	","	we'll get out	","	kita akan keluar	"),
    new Phrase("	3	","	Remember, never not be afraid.	","	Ingat, jangan pernah takut.	"),
    new Phrase("	4	","	It's going to be okay,	","	Ini akan baik-baik saja	"),
    new Phrase("	5	","	I'm going to pass out	","	Saya akan pingsan	"),
    new Phrase("	6	","	That makes no sense.	","	Itu tidak masuk akal.	"),
    new Phrase("	7	","	I want to show you something	","	Saya ingin menunjukkan sesuatu kepada Anda	"),
    new Phrase("	8	","	Come with us	","	Ikut dengan kami	"),
    new Phrase("	9	","	I can't go without you	","	Aku tidak bisa pergi tanpamu	"),
    new Phrase("	10	","	No, that's not true.	","	Tidak itu tidak benar.	"),
    new Phrase("11	","	I don't need your input	","	saya tidak butuh masukan anda	"),
    new Phrase("12	","	I already know that	","	saya sudah tahu itu	"),
    new Phrase("14	","	I can't 	","	saya tidak bisa	"),
    new Phrase("15	","	We've got to be careful.	","	Kita harus berhati-hati.	"),
    new Phrase("16	","	Just hold on!	","	Tahan dulu!	"),
    new Phrase("17	","	Follow me!	","	Ikuti aku!	"),
    new Phrase("18	","	Oh, you poor thing.	","	Oh, kau yang malang.	"),
    new Phrase("19	","	A bit strange though.	","	Agak aneh sih.	"),
    new Phrase("20	","	Indeed we did.	","	Memang kami melakukannya.	"),
    new Phrase("21	","	I've been searching	","	Saya sudah mencari	"),
    new Phrase("22	","	You're not alone	","	Kamu tidak sendiri	"),
    new Phrase("23	","	That's crazy	","	Itu gila	"),
    new Phrase("24	","	I made it all up.	","	Saya mengada-ada.	")
        };

        tts = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int i) {
                // Language and rate are set only when the engine starts; on ERROR the engine keeps
                // its defaults.
                if(i != TextToSpeech.ERROR)
                {
                    tts.setLanguage(Locale.UK); // setting bahasa inggris sebagai default bahasa tts
                    // 0.5 is half the normal rate of 1.0, so phrases are spoken slowly.
                    tts.setSpeechRate((float) 0.5);
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if(i > 0)
                {
                    final String textToSpeech = phrases[i-1].english.toString();
                    //mengeset untuk bagian ENGLISH nya yang keluar suaranya

                    tts.speak(textToSpeech, TextToSpeech.QUEUE_FLUSH, null); // untuk mengaktifkan tts
                }
            }
        });

        final VocabularyAdapter adapter = new VocabularyAdapter(this, R.layout.list_item_row, phrases);
        ViewGroup listViewTitle = (ViewGroup)getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false); // menambahkan fill_xml, mendapatkan view dari layout xml
        TextView judul = listViewTitle.findViewById(R.id.judul);
        judul.setText("Hafalan 27");
        // The header is added before setAdapter, as older ListView versions require, and it is the
        // reason for the i-1 index in the click listener.
        listView.addHeaderView(listViewTitle); // menambahkan lagi header judul terangko

        listView.setAdapter(adapter); // menambahkan lagi source datanya

// ===== mendapatkan listview kemudian load adsview
        try {
            // This try is separate from the interstitial one above, so a banner failure leaves the
            // interstitial unaffected, and the reverse also holds.
            LinearLayout banner_view_group = findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            String adUnitIdOriginal = getString(R.string.banner_id);
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] bytes = adUnitIdOriginal.getBytes("UTF-8");
            md.update(bytes, 0, bytes.length);
            // The 32-byte SHA-256 digest becomes an AES-256 key, the same key used for the
            // interstitial id.
            byte[] key = md.digest();
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            // The bare "AES" transformation uses the provider's default mode and padding; a
            // mismatch makes doFinal throw, and the banner is skipped.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            byte[] adUnitIdCiphered = Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT);
            byte[] adUnitIdBytes = cipher.doFinal(adUnitIdCiphered);
            // The decrypted bytes are turned into text with the platform default charset.
            String adUnitId = new String(adUnitIdBytes);

            adView.setAdUnitId(adUnitId);

            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            //add_view
            LinearLayout.LayoutParams adsParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The banner fills the container's width and takes its own height.
            banner_view_group.addView(adView, adsParams);
        } catch (Exception exception){
            // The failure is only printed; the list and speech stay usable without the banner.
            exception.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        // stop cuts off any speech in progress, and shutdown then frees the engine so it does not
        // outlive the activity.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }
}
