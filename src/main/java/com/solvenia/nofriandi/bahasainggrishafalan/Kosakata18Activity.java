/*
 * Shows a vocabulary list of shape words and speaks the English word of a tapped row. It also runs
 * two ads, an interstitial and a banner. onCreate decrypts the interstitial unit id and requests
 * an ad, fills the list under a titled header, starts text-to-speech, then decrypts a second id
 * for the banner. Both ids are decrypted with one AES key made by hashing the banner_id string
 * resource with SHA-256. On back, a loaded interstitial is shown with Kosakata18Callback as its
 * listener; otherwise a new load may be requested and the screen closes. onDestroy stops and
 * releases the speech engine.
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

import app.lesson.AdRequestFactory;
import app.lesson.Kosakata18Callback;
import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;

import java.security.MessageDigest;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class Kosakata18Activity extends AppCompatActivity {

    /**
     * Shows one header row followed by one row per phrase. onItemClick turns its positions back
     * into phrases indexes by subtracting one.
     */
    public ListView listView;
    /**
     * Created in onCreate before any decryption. onBackPressed can therefore call isLoaded() and
     * getAdUnitId() on it even when the unit id never got set.
     */
    public InterstitialAd adManager;
    /**
     * Created in onCreate and configured later in onInit. Row taps use it to speak, and onDestroy
     * stops and shuts it down.
     */
    public TextToSpeech textToSpeech;

    @Override
    public void onBackPressed() {
        // AppHelper.handleBack() runs first on both paths, whether or not the activity finishes here.
        AppHelper.handleBack();

        // When isLoaded() returns true, this branch does not call finish(). The screen stays open and
        // whatever happens next is left to Kosakata18Callback. Only the else branch closes the
        // activity.
        if (adManager.isLoaded()){
            // show() is called first, and the listener is attached only after it.
            // Kosakata18Callback receives this activity as its constructor argument.
            adManager.show();
            adManager.setAdListener(new Kosakata18Callback(this));
        }else{
            // A reload is requested only when getAdUnitId() is non-null. onCreate calls
            // setAdUnitId() only after the decrypt has succeeded.
            if (adManager.getAdUnitId() != null) {
                loadAdRequest();
            }
            // finish() runs even if loadAdRequest() was just called, so that load finishes after
            // the screen is gone.
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hafalan);

        // The unit id is set on this object further down, and only if the decrypt succeeds.
        adManager = new InterstitialAd(Kosakata18Activity.this);
        try {
            // The ad unit id is stored encrypted; the key is derived from the banner id resource
            String adID = getString(R.string.banner_id);
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // SHA-256 always yields 32 bytes, so the SecretKeySpec below is a 256-bit AES key. The
            // same resource string gives the same key on every run, and the banner block derives
            // it the same way.
            byte[] hash = digest.digest(adID.getBytes("UTF-8"));
            SecretKey aesKey = new SecretKeySpec(hash, "AES");

            // A bare "AES" leaves the mode and padding to the provider's default. That default
            // must match how the stored bytes were encrypted, or doFinal fails.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, aesKey);

            // These 64 Base64 characters carry no '=' padding and decode to 48 bytes, which is
            // three 16-byte AES blocks.
            byte[] encrypted = Base64.decode("SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/", Base64.DEFAULT);
            // doFinal throws on a wrong key or bad padding. The catch then skips both setAdUnitId() and the
            // request in loadAdRequest(), but the list setup after the catch still runs.
            byte[] answer = cipher.doFinal(encrypted);

            // The decrypted bytes are turned into text with the platform default charset.
            adManager.setAdUnitId(new String(answer));
            // The request goes out as soon as the activity opens, so an ad has the whole visit to
            // load before onBackPressed checks isLoaded().
            loadAdRequest();

        } catch (Exception e) {
            // A failure here is only printed. onCreate carries on, so the list works with or
            // without the interstitial.
            e.printStackTrace();
        }

        listView         = findViewById(R.id.listView1);
        // Single choice mode lets the list track one selected row at a time.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Each Phrase holds a row number, an English word and an Indonesian word, each wrapped in
        // tab characters. Index i holds row number i+1. "Cylinder" appears twice, as rows 28 and
        // 37 with different Indonesian words, so both rows speak the same English text.
        final Phrase[] phrases            = new Phrase[]{
                new Phrase("\t" + (1) + "\t",    "\tCircle\t",            "\tLingkaran\t"),
                new Phrase("\t" + (2) + "\t",    "\tSquare\t",              "\tPersegi\t"),
                new Phrase("\t" + (3) + "\t",    "\tRectangle\t",         "\tPersegi panjang\t"),
                new Phrase("\t" + (4) + "\t",    "\tOval\t",              "\tLonjong\t"),
                new Phrase("\t" + (5) + "\t",    "\tSphere\t",             "\tKelereng\t"),
                new Phrase("\t" + (6) + "\t",    "\tHeart\t",               "\tHati\t"),
                new Phrase("\t" + (7) + "\t",    "\tPentagon\t",        "\tSegi lima\t"),
                new Phrase("\t" + (8) + "\t",    "\tHexagon\t",          "\tSegi enam\t"),
                new Phrase("\t" + (9) + "\t",    "\tHeptagon\t",       "\tSegi tuju\t"),
                new Phrase("\t" + (10) + "\t",   "\tOctagon\t",      "\tSegi delapan\t"),
                new Phrase("\t" + (11) + "\t",   "\tTrapezoid\t",       "\tTrapesium\t"),
                new Phrase("\t" + (12) + "\t",   "\tTriangle\t",        "\tSegitiga\t"),
                new Phrase("\t" + (13) + "\t",   "\tLong\t",                "\tPanjang\t"),
                new Phrase("\t" + (14) + "\t",   "\tShort\t",               "\tPendek\t"),
                new Phrase("\t" + (15) + "\t",   "\tWide\t",                "\tLebar\t"),
                new Phrase("\t" + (16) + "\t",   "\tTall\t",                "\tTinggi\t"),
                new Phrase("\t" + (17) + "\t",   "\tStar\t",              "\tBintang\t"),
                new Phrase("\t" + (18) + "\t",   "\tDecagon\t",       "\tSegi sepuluh\t"),
                new Phrase("\t" + (19) + "\t",   "\tDo-decagon\t",  "\tSegi dua belas\t"),
                new Phrase("\t" + (20) + "\t",   "\tDouble brace\t",  "\tKurung kurawal\t"),
                new Phrase("\t" + (21) + "\t",   "\tDouble bracket\t","\tKurung buka tutup\t"),
                new Phrase("\t" + (22) + "\t",   "\tRight triangle\t","\tSegitiga siku-siku\t"),
                new Phrase("\t" + (23) + "\t",   "\tCrescent\t",          "\tBulan sabit\t"),
                new Phrase("\t" + (24) + "\t",   "\tSemi Circle\t",     "\tSetengah lingkaran\t"),
                new Phrase("\t" + (25) + "\t",   "\tPie\t",                    "\tPai\t"),
                new Phrase("\t" + (26) + "\t",   "\tCone\t",                "\tKerucut\t"),
                new Phrase("\t" + (27) + "\t",   "\tPyramid\t",         "\tPiramit\t"),
                new Phrase("\t" + (28) + "\t",   "\tCylinder\t",          "\tSilinder\t"),
                new Phrase("\t" + (29) + "\t",   "\tUp arrow\t",         "\tPanah atas\t"),
                new Phrase("\t" + (30) + "\t",   "\tDown arrow\t",     "\tPanah bawah\t"),
                new Phrase("\t" + (31) + "\t",   "\tLeft arrow\t",     "\tPanah kiri\t"),
                new Phrase("\t" + (32) + "\t",   "\tRight arrow\t",   "\tPanah kanan\t"),
                new Phrase("\t" + (33) + "\t",   "\tDiamond\t",           "\tBerlian\t"),
                new Phrase("\t" + (34) + "\t",   "\tPlaque\t",             "\tLempengan\t"),
                new Phrase("\t" + (35) + "\t",   "\tParallelogram\t", "\tJajargenjang\t"),
                new Phrase("\t" + (36) + "\t",   "\tCube\t",                "\tKubus\t"),
                new Phrase("\t" + (37) + "\t",   "\tCylinder\t",          "\tTabung\t"),
                new Phrase("\t" + (38) + "\t",   "\tRhombus\t",          "\tWajik\t"),
                new Phrase("\t" + (39) + "\t",   "\tNonagon\t",        "\tSegi sembilan\t"),
                new Phrase("\t" + (40) + "\t",   "\tEllipse\t",            "\tElip\t"),
                new Phrase("\t" + (41) + "\t",   "\tKite\t",                 "\tLayang-layang\t"),
                new Phrase("\t" + (42) + "\t",   "\tEquilateral triangle\t",      "\tSegitiga sama sisi\t"),
                new Phrase("\t" + (43) + "\t",   "\tIsosceles triangle\t",            "\tSegitiga sama kaki\t"),
                new Phrase("\t" + (44) + "\t",   "\tScaleless triangle\t",        "\tSegitiga sembarang\t"),
                new Phrase("\t" + (45) + "\t",   "\tAcute triangle\t",         "\tSegitiga lancip\t"),
                new Phrase("\t" + (46) + "\t",   "\tObtuse triangle\t",         "\tSegituga tumpul\t"),
                new Phrase("\t" + (47) + "\t",   "\tTriangular based pyramid\t",    "\tSegitiga piramid\t"),
                new Phrase("\t" + (48) + "\t",   "\tCuboid\t",               "\tBalok\t"),
                new Phrase("\t" + (49) + "\t",   "\tTriangular prism\t",          "\tPrisma segitiga\t"),
                new Phrase("\t" + (50) + "\t",   "\tSquare based pyramid\t",        "\tPersegi piramid\t"),
                new Phrase("\t" + (51) + "\t",   "\tRectangular prism\t",       "\tPrisma segiempat\t"),
                new Phrase("\t" + (52) + "\t",   "\tPentagonal prism\t",       "\tPrisma segilima\t"),
                new Phrase("\t" + (53) + "\t",   "\tHexagonal prism\t",        "\tPrisma segienam\t"),
                new Phrase("\t" + (54) + "\t",   "\tHexagonal pyramid\t",     "\tSegienam piramid\t"),
                new Phrase("\t" + (55) + "\t",   "\tHemisphere\t",              "\tSetengah bola\t"),
                new Phrase("\t" + (56) + "\t",   "\tTorus\t",                   "\tDonat\t"),
                new Phrase("\t" + (57) + "\t",   "\tOctahedron\t",            "\tKetupat\t"),
                new Phrase("\t" + (58) + "\t",   "\tEllipsoid\t",            "\tBulat Telur\t")
        };

        // The constructor returns at once. onInit runs later with the engine's status, so the
        // language and rate are applied only after that callback.
        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // If the status is ERROR, the language and rate are left unset, but row taps still
                // call speak().
                if(status != TextToSpeech.ERROR) {
                    textToSpeech.setLanguage(Locale.UK);
                    // A rate of 0.5 speaks at half the normal speed.
                    textToSpeech.setSpeechRate((float) 0.5);
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the list header
                if (position>0){
                    // Worked example: tapping position 3 reads phrases[2], "\tRectangle\t", with
                    // its tabs, and the last row, position 58, reads phrases[57].
                    String toSpeak = phrases[position-1].english.toString();
                    // QUEUE_FLUSH drops whatever is still being spoken, so each new tap is heard
                    // at once instead of waiting in a queue.
                    textToSpeech.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });

        // The adapter builds one list_item_row view per phrase.
        VocabularyAdapter adapter = new VocabularyAdapter(this, R.layout.list_item_row, phrases);
        // Passing listView as the parent with attachToRoot false gives the header layout params
        // suited to the list without attaching it. addHeaderView attaches it below.
        ViewGroup listViewHeader = (ViewGroup) getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);
        TextView txtHeader = listViewHeader.findViewById(R.id.judul);
        // The header title comes from the kosakata_18 string resource.
        txtHeader.setText(getString(R.string.kosakata_18));
        // The header is added before setAdapter, which older Android versions require. It shifts
        // every phrase row down by one position.
        listView.addHeaderView(listViewHeader);

        listView.setAdapter(adapter);

        // This banner setup sits in its own try. A failure here leaves the list and the
        // interstitial set up above untouched.
        try{
            LinearLayout adContainer     = this.findViewById(R.id.adView);
            AdView  mAdView        = new AdView (this);
            // BANNER is a fixed standard size; the container's layout params decide its width.
            mAdView.setAdSize(AdSize.BANNER);

            // The key is derived exactly as for the interstitial, so one key decrypts both stored
            // ids.
            String adID = getString(R.string.banner_id);
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(adID.getBytes("UTF-8"));
            SecretKey aesKey = new SecretKeySpec(hash, "AES");

            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, aesKey);

            // This is a second 48-byte ciphertext, and its decrypted text becomes the banner's
            // unit id.
            byte[] encrypted = Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT);
            byte[] answer = cipher.doFinal(encrypted);

            mAdView.setAdUnitId(new String(answer));
            // The banner's request is built directly with the builder, not through
            // AdRequestFactory.
            mAdView.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
            // The banner is added only after its unit id is set and loadAd() has been called on it. It
            // fills the container width and wraps its own height.
            adContainer.addView(mAdView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        } catch (Exception e){
            // The error is only printed, and the ad container is left without a banner.
            e.printStackTrace();
        }
    }

    /**
     * adManager is always set in onCreate before this can run, so loadAd() is called on a non-null
     * object. The request object itself comes from AdRequestFactory.
     */
    public void loadAdRequest(){
        // onCreate and onBackPressed share this one path, so any change to how requests are built
        // applies to both loads.
        com.google.android.gms.ads.AdRequest adRequest = AdRequestFactory.create();
        adManager.loadAd(adRequest);
    }

    @Override
    protected void onDestroy() {
        if (textToSpeech != null) {
            // stop() cuts off any speech in progress, and shutdown() then releases the engine,
            // which cannot be used afterwards.
            textToSpeech.stop();
            textToSpeech.shutdown();
        }
        // super.onDestroy() runs last, after the speech engine has been released.
        super.onDestroy();
    }
}
