/*
 * Shows a vocabulary list of film genres and speaks the English word of a tapped row. It also sets
 * up an interstitial ad and a banner ad. onCreate first decrypts the interstitial unit id and
 * loads it, then builds the list with a header and starts text-to-speech. Last, it decrypts a
 * second id and adds the banner to its container. Both ids come from one AES key, the SHA-256 hash
 * of the banner_id string resource, and each ad step has its own try so failures only print. Back
 * closes the screen without showing the interstitial, and onDestroy releases the speech engine.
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

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import androidx.appcompat.app.AppCompatActivity;

import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

import java.security.MessageDigest;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class Kosakata20Activity extends AppCompatActivity {

    /**
     * Holds the header at position 0 and the 44 phrases at positions 1 to 44.
     */
    public ListView listView;
    /**
     * Created before decryption so the field is non-null even if the decrypt fails. Nothing in
     * this class shows the ad it loads.
     */
    public InterstitialAd adManager;
    /**
     * Created in onCreate, configured in onInit, used on taps and shut down in onDestroy.
     */
    public TextToSpeech textToSpeech;

    @Override
    public void onBackPressed() {
        // Back always finishes right after AppHelper.handleBack(), with no adManager check.
        AppHelper.handleBack();
        finish();
    }

    @Override
    protected void onDestroy() {
        // The null check handles an onCreate that failed before the engine was assigned. stop()
        // then shutdown() halts speech and frees the engine before the activity is torn down.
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

        // The unit id is set on this object below, only once the decrypt succeeds.
        adManager = new InterstitialAd(Kosakata20Activity.this);

        try {
            // The ad unit id is stored encrypted; the key is derived from the banner id resource
            String adID = getString(R.string.banner_id);
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // Hashing the UTF-8 bytes with SHA-256 always gives 32 bytes, so the key is 256-bit
            // AES. The same resource gives the same key for both ad ids.
            byte[] hash = digest.digest(adID.getBytes("UTF-8"));
            SecretKey aesKey = new SecretKeySpec(hash, "AES");

            // A bare "AES" uses the provider's default mode and padding, which must match the
            // stored ciphertext.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, aesKey);

            // 48 decoded bytes form three 16-byte blocks. A wrong key or padding makes doFinal
            // throw, and execution jumps to the catch before setAdUnitId() and loadAd() run.
            byte[] encrypted = Base64.decode("SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/", Base64.DEFAULT);
            byte[] answer = cipher.doFinal(encrypted);
            // The platform default charset turns the decrypted bytes into the unit id string.
            String decryptedAdID = new String(answer);

            adManager.setAdUnitId(decryptedAdID);

            // The request is built inline with the builder, with no extra options set on it.
            com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
            adManager.loadAd(adRequest);
        } catch (Exception e) {
            // A failure here is printed, and onCreate still goes on to build the list.
            e.printStackTrace();
        }

        listView         = findViewById(R.id.listView1);
        // Single choice mode lets at most one row be marked as selected.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // Each Phrase holds a row number and an English and an Indonesian word, all wrapped in tab
        // characters. Index i holds row i+1. "Drama" is both row 15 and row 31, so tapping either
        // row speaks the same word.
        final Phrase[] phrases            = new Phrase[]{
                new Phrase("\t" + (1) + "\t",   "\tHorror\t",            "\tHoror\t"),
                new Phrase("\t" + (2) + "\t",   "\tAction\t",            "\tAksi\t"),
                new Phrase("\t" + (3) + "\t",   "\tMartial Arts\t",       "\tSeni Bela Diri\t"),
                new Phrase("\t" + (4) + "\t",   "\tAdventure\t",        "\tPetualangan\t"),
                new Phrase("\t" + (5) + "\t",   "\tComedy\t",              "\tKomedi\t"),
                new Phrase("\t" + (6) + "\t",   "\tRomance\t",              "\tPercintaan\t"),
                new Phrase("\t" + (7) + "\t",   "\tRomantic Comedy\t",    "\tKomedi Romantis\t"),
                new Phrase("\t" + (8) + "\t",   "\tMockumentary\t",    "\tTiruan Sakartis\t"),
                new Phrase("\t" + (9) + "\t",   "\tDocumentary\t",         "\tDokumenter\t"),
                new Phrase("\t" + (10) + "\t",  "\tAnimation\t",              "\tAnimasi\t"),
                new Phrase("\t" + (11) + "\t",  "\tBiographical\t",          "\tBiografis\t"),
                new Phrase("\t" + (12) + "\t",  "\tDisaster\t",                "\tBencana\t"),
                new Phrase("\t" + (13) + "\t",  "\tSuperhero\t",            "\tPahlawan Super\t"),
                new Phrase("\t" + (14) + "\t",  "\tScience-Fiction\t",       "\tFiksi Ilmiah\t"),
                new Phrase("\t" + (15) + "\t",  "\tDrama\t",              "\tDrama\t"),
                new Phrase("\t" + (16) + "\t",  "\tHistorical Drama\t",          "\tDrama Sejarah\t"),
                new Phrase("\t" + (17) + "\t",  "\tThriller\t",                  "\tSejenis Horor\t"),
                new Phrase("\t" + (18) + "\t",  "\tDetective Story\t",            "\tCerita Detektif\t"),
                new Phrase("\t" + (19) + "\t",  "\tWhimsical\t",                  "\tAneh\t"),
                new Phrase("\t" + (20) + "\t",  "\tHeroic Blooshed\t",           "\tPertumpahan Darah\t"),
                new Phrase("\t" + (21) + "\t",  "\tMilitary Fiction\t",           "\tFiksi Militer\t"),
                new Phrase("\t" + (22) + "\t",  "\tSpy Fiction\t",               "\tFiksi Agen Rahasia\t"),
                new Phrase("\t" + (23) + "\t",  "\tAnime\t",                   "\tAnimasi Jepang\t"),
                new Phrase("\t" + (24) + "\t",  "\tParody\t",          "\tParodi\t"),
                new Phrase("\t" + (25) + "\t",  "\tHumorous\t",          "\tLucu\t"),
                new Phrase("\t" + (26) + "\t",  "\tComedy Horror\t",          "\tKomedi Horor\t"),
                new Phrase("\t" + (27) + "\t",  "\tZombie\t",          "\tZombi\t"),
                new Phrase("\t" + (28) + "\t",  "\tCrime\t",          "\tKejahatan\t"),
                new Phrase("\t" + (29) + "\t",  "\tMurder Mystery\t",          "\tMisteri Pembunuhan\t"),
                new Phrase("\t" + (30) + "\t",  "\tMystery\t",          "\tMisteri\t"),
                new Phrase("\t" + (31) + "\t",  "\tDrama\t",          "\tDrama\t"),
                new Phrase("\t" + (32) + "\t",  "\tRealistic Drama\t",          "\tDrama Realistis\t"),
                new Phrase("\t" + (33) + "\t",  "\tCrime Drama\t",          "\tDrama Kejahatan\t"),
                new Phrase("\t" + (34) + "\t",  "\tMusic Drama\t",          "\tDrama Musikal\t"),
                new Phrase("\t" + (35) + "\t",  "\tTeen Drama\t",          "\tDrama Remaja\t"),
                new Phrase("\t" + (36) + "\t",  "\tFantasy\t",          "\tFantasi\t"),
                new Phrase("\t" + (37) + "\t",  "\tMagic\t",          "\tSihir\t"),
                new Phrase("\t" + (38) + "\t",  "\tSupernatural\t",          "\tSupenatural\t"),
                new Phrase("\t" + (39) + "\t",  "\tUrban Fantasy\t",          "\tFantasy Perkotaan\t"),
                new Phrase("\t" + (40) + "\t",  "\tFairy Tales\t",          "\tDongeng\t"),
                new Phrase("\t" + (41) + "\t",  "\tLegends\t",          "\tLegenda\t"),
                new Phrase("\t" + (42) + "\t",  "\tPhilosophical\t",          "\tFilosofi\t"),
                new Phrase("\t" + (43) + "\t",  "\tPolitical\t",          "\tPolitik\t"),
                new Phrase("\t" + (44) + "\t",  "\tSlice Of Life\t",          "\tPotongan Kehidupan\t"),
        };

        // The constructor returns at once, and onInit later reports whether the engine started.
        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // When the status is ERROR, nothing is configured, but taps still reach speak().
                if(status != TextToSpeech.ERROR) {
                    textToSpeech.setLanguage(Locale.UK);
                    // 0.5 is half of the normal speaking rate.
                    textToSpeech.setSpeechRate((float) 0.5);
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the list header
                if (position>0){
                    // Worked example: position 2 reads phrases[1], "\tAction\t", and position 44,
                    // the last row, reads phrases[43], "\tSlice Of Life\t". The tabs are passed to
                    // the engine along with the word.
                    String toSpeak = phrases[position-1].english.toString();
                    // QUEUE_FLUSH drops speech already queued or playing, so a quick second tap
                    // replaces the first word.
                    textToSpeech.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });

        // The adapter builds one list_item_row view per phrase.
        VocabularyAdapter adapter = new VocabularyAdapter(this, R.layout.list_item_row, phrases);
        // The header is inflated with listView as parent but not attached, so it gets list layout
        // params; addHeaderView attaches it.
        ViewGroup listViewHeader = (ViewGroup) getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);
        TextView txtHeader = listViewHeader.findViewById(R.id.judul);
        // The header title comes from the kosakata_20 string resource.
        txtHeader.setText(getString(R.string.kosakata_20));
        // The header is added before setAdapter, which older Android versions require. It is also
        // why row positions are one past the array indexes.
        listView.addHeaderView(listViewHeader);

        listView.setAdapter(adapter);

        // Its own try keeps a banner failure from touching the list or the interstitial set up
        // above.
        try{
            LinearLayout adContainer     = this.findViewById(R.id.adView);
            AdView  mAdView        = new AdView(this);
            // BANNER is the standard fixed banner size.
            mAdView.setAdSize(AdSize.BANNER);

            // This is the same key derivation as the interstitial block, repeated so this block
            // stands on its own.
            String adID = getString(R.string.banner_id);
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(adID.getBytes("UTF-8"));
            SecretKey aesKey = new SecretKeySpec(hash, "AES");

            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, aesKey);

            // A second 48-byte ciphertext, three AES blocks, that decrypts to the banner's unit
            // id.
            byte[] encrypted = Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT);
            byte[] answer = cipher.doFinal(encrypted);
            String decryptedAdID = new String(answer);

            mAdView.setAdUnitId(decryptedAdID);
            // The banner request is built directly, with no extra options set on it.
            mAdView.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
            // The banner only appears if decryption and loadAd() both succeed. Otherwise the exception
            // is printed and the container stays empty.
            adContainer.addView(mAdView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } catch (Exception e){
            // The stack trace is printed and onCreate ends with no banner shown.
            e.printStackTrace();
        }
    }
}
