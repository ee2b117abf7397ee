/*
 * Shows a numbered list of 32 building and place names with Indonesian translations, under a
 * header titled from the kosakata_17 string; tapping a row reads its English text aloud. onCreate
 * first requests an interstitial and then builds the list, the text-to-speech engine and the click
 * handler. It ends by adding a banner ad. Both ad unit ids are decrypted from embedded Base64 text
 * with an AES key derived from the banner_id string resource. Back presses call
 * AppHelper.handleBack and finish directly, and onDestroy shuts the speech engine down.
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

public class Kosakata17Activity extends AppCompatActivity{
    /**
     * Set in onCreate; because a header row precedes the adapter's rows, list positions run one
     * ahead of phrase indices.
     */
    public ListView listView;
    public InterstitialAd interstitial;
    /**
     * Used from the click listener and released in onDestroy; configured only after its
     * asynchronous init succeeds.
     */
    public TextToSpeech textToSpeech;

    @Override
    public void onBackPressed() {
        // No interstitial is shown on back; the activity finishes right after
        // AppHelper.handleBack.
        AppHelper.handleBack();
        finish();
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hafalan);

        interstitial = new InterstitialAd(this);
        // The digest of banner_id is 32 bytes, so SecretKeySpec yields an AES-256 key. The cipher
        // uses the provider's default "AES" mode and padding with no IV, and doFinal throws if the
        // Base64 text or the key does not match.
        try {
            String pripid = getString(R.string.banner_id);
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            byte[] key = pripid.getBytes("UTF-8");
            sha.update(key, 0, key.length);
            key = sha.digest();
            SecretKeySpec secretKey = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            String iklan = "SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/";
            byte[] pesan = cipher.doFinal(Base64.decode(iklan, Base64.DEFAULT));
            interstitial.setAdUnitId(new String(pesan));
            AdRequest permintaaniklan = new AdRequest.Builder().build();
            // Reached only if decryption succeeded; otherwise the catch prints the error and the
            // interstitial keeps no unit id.
            interstitial.loadAd(permintaaniklan);
        } catch (Exception e) {
            e.printStackTrace();
        }

        listView = findViewById(R.id.listView1);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // Phrase takes the number, English text and Indonesian text, each wrapped in tabs; indices
        // 0 to 31 map to list positions 1 to 32.
        final Phrase[] phrases = {
                new Phrase("\t1\t","\tApartment\t", "\tApartemen\t"),
                new Phrase("\t2\t","\tBank\t", "\tBank\t"),
                new Phrase("\t3\t","\tBook Store\t", "\tToko Buku\t"),
                new Phrase("\t4\t","\tBus Station\t", "\tStasiun Bis\t"),
                new Phrase("\t5\t","\tCastle\t", "\tIstana\t"),
                new Phrase("\t6\t","\tChurch\t", "\tGereja\t"),
                new Phrase("\t7\t","\tCottage\t", "\tPondok\t"),
                new Phrase("\t8\t","\tDepartment Store\t", "\tPasar Swalayan\t"),
                new Phrase("\t9\t","\tFactory\t", "\tPabrik\t"),
                new Phrase("\t10\t","\tFortress\t", "\tBenteng\t"),
                new Phrase("\t11\t","\tHall\t", "\tAula\t"),
                new Phrase("\t12\t","\tHospital\t", "\tRumah Sakit\t"),
                new Phrase("\t13\t","\tHotel\t", "\tPenginapan\t"),
                new Phrase("\t14\t","\tHouse / Home\t", "\tRumah\t"),
                new Phrase("\t15\t","\tLibrary\t", "\tPerpustakaan\t"),
                new Phrase("\t16\t","\tMarket\t", "\tPasar\t"),
                new Phrase("\t17\t","\tMosque\t", "\tMasjid\t"),
                new Phrase("\t18\t","\tMuseum\t", "\tMusium\t"),
                new Phrase("\t19\t","\tOffice\t", "\tKantor\t"),
                new Phrase("\t20\t","\tPolice Office\t", "\tKantor Polisi\t"),
                new Phrase("\t21\t","\tPrison\t", "\tPenjara\t"),
                new Phrase("\t22\t","\tRailway Station\t", "\tStasiun Kereta Api\t"),
                new Phrase("\t23\t","\tRestaurant\t", "\tRestoran\t"),
                new Phrase("\t24\t","\tSchool\t", "\tSekolah\t"),
                new Phrase("\t25\t","\tSkyscraper\t", "\tGedung Pencakar Langit\t"),
                new Phrase("\t26\t","\tSport Hall\t", "\tGedung Olahraga\t"),
                new Phrase("\t27\t","\tStadium\t", "\tStadion\t"),
                new Phrase("\t28\t","\tStationary\t", "\tToko Alat Tulis\t"),
                new Phrase("\t29\t","\tStore\t", "\tToko\t"),
                new Phrase("\t30\t","\tTemple\t", "\tCandi\t"),
                new Phrase("\t31\t","\tTown Hall\t", "\tBalai Kota\t"),
                new Phrase("\t32\t","\tVillage Hall\t", "\tBalai Desa\t"),
        };

        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // On a successful init the engine speaks UK English at 0.5, half the normal 1.0
                // rate; on ERROR none of this is applied.
                if (status != TextToSpeech.ERROR) {
                    textToSpeech.setLanguage(Locale.UK);
                    textToSpeech.setSpeechRate((float) 0.5);
                }
            }
        });

        listView.setOnItemClickListener(new ListView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, final View view,
                                    int position, long id) {

                // Position 0 is the header and is skipped; tapping position 32 speaks phrases[31],
                // Village Hall, the last entry.
                if (position > 0) {

                    // QUEUE_FLUSH cuts off any phrase still playing, so only the most recent tap
                    // is heard.
                    String i = phrases[position - 1].english.toString();

                    //noinspection deprecation
                    textToSpeech.speak(i, TextToSpeech.QUEUE_FLUSH, null);

                }

            }

        });

        VocabularyAdapter adapter = new VocabularyAdapter(this, R.layout.list_item_row, phrases);

        // Add header view to the ListView
        ViewGroup header = (ViewGroup) getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);
        TextView judul = header.findViewById(R.id.judul);
        judul.setText(getString(R.string.kosakata_17));
        // addHeaderView precedes setAdapter, which older Android versions require, and it creates
        // the one-row offset used by the click handler.
        listView.addHeaderView(header);
        listView.setAdapter(adapter);

        // The banner decrypts a second ciphertext with the same banner_id-derived key. It is added
        // to the adView container at full width only after its load request. Any exception, such
        // as a missing container, leaves no banner.
        try {
            LinearLayout layout = findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);

            String pripid = getString(R.string.banner_id);
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            byte[] key = pripid.getBytes("UTF-8");
            sha.update(key, 0, key.length);
            key = sha.digest();
            SecretKeySpec secretKey = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);
            String iklan = "SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO";
            byte[] pesan = cipher.doFinal(Base64.decode(iklan, Base64.DEFAULT));
            adView.setAdUnitId(new String(pesan));

            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            layout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Guards against the engine never having been created; shutdown frees it before
        // super.onDestroy.
        if (textToSpeech != null) {
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

}
