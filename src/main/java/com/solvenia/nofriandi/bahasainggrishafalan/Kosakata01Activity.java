/*
 * Shows a list of thirty-five English pronouns and possessive forms, each with its Indonesian
 * meaning, under a titled header. Tapping an entry speaks the English word or phrase slowly
 * through text-to-speech. onCreate decrypts two ad unit ids from Base64 constants and starts an
 * interstitial load. It then builds the list, sets the header title from a string resource, wires
 * the speech engine and click handler, and adds a banner. The back handler in this class finishes
 * directly, and onDestroy shuts down the engine held in textToSpeech.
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

public class Kosakata01Activity extends AppCompatActivity {

    public ListView listView;

    public InterstitialAd interstitialAd;

    public TextToSpeech textToSpeech;

    @Override
    public void onBackPressed() {
        // Unlike the idiom screens, back does not check the interstitial; it finishes right after
        // handleBack.
        AppHelper.handleBack();
        this.finish();
    }

    @Override
    protected void onDestroy() {
        if (textToSpeech != null) {
            // The engine uses the application context, so it is released here when the activity is
            // destroyed. The null check covers the case where onCreate failed before creating it.
            textToSpeech.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(com.solvenia.nofriandi.bahasainggrishafalan.R.layout.activity_hafalan);

        // Create the interstitial.
        interstitialAd = new InterstitialAd(this);

        try {
            // The AES key is the SHA-256 digest of the banner_id string resource, 32 bytes, giving
            // AES-256 with the provider's default "AES" mode and padding. The same derivation is
            // repeated for the banner below.
            String k = getString(com.solvenia.nofriandi.bahasainggrishafalan.R.string.banner_id);
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            byte[] key = k.getBytes("UTF-8");
            sha.update(key, 0, key.length);
            byte[] digest = sha.digest();
            SecretKeySpec skc = new SecretKeySpec(digest, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, skc);

            String e = "SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/";
            byte[] enc = Base64.decode(e, Base64.DEFAULT);
            // The decrypted bytes become the interstitial unit id. The request below is built
            // directly with AdRequest.Builder rather than through a helper, and must follow this
            // call.
            interstitialAd.setAdUnitId(new String(cipher.doFinal(enc)));
            // Create ad request.
            AdRequest adRequest = new AdRequest.Builder().build();
            // Begin loading your interstitial.
            interstitialAd.loadAd(adRequest);
        } catch (Exception ex) {
            // Decryption or ad errors are printed and otherwise ignored, so the list is still
            // built when no ad is configured.
            ex.printStackTrace();
        }

        listView = findViewById(com.solvenia.nofriandi.bahasainggrishafalan.R.id.listView1);
        // Single choice mode keeps at most one row checked at a time.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // Every field is wrapped in tab characters, and there is no trailing blank entry, so the
        // list has exactly thirty-five rows after the header.
        final Phrase[] phrases = {
            new Phrase("\t1.\t","\tI\t","\tSaya\t"),
            new Phrase("\t2.\t","\tYou\t","\tKamu, Anda, Kalian\t"),
            new Phrase("\t3.\t","\tWe\t","\tKami\t"),
            new Phrase("\t4.\t","\tHe\t","\tDia (laki-laki)\t"),
            new Phrase("\t5.\t","\tShe\t","\tDia (Perempuan)\t"),
            new Phrase("\t6.\t","\tThey\t","\tMereka\t"),
            new Phrase("\t7.\t","\tIt\t","\tDia, itu, -nya\t"),
            new Phrase("\t8.\t","\tMyself\t","\tSaya sendiri\t"),
            new Phrase("\t9.\t","\tYourself/yourselves\t","\tKamu sendiri/kalian sendiri\t"),
            new Phrase("\t10.\t","\tThemselves\t","\tMereka sendiri\t"),
            new Phrase("\t11.\t","\tOurselves\t","\tKami sendiri\t"),
            new Phrase("\t12.\t","\tHimself\t","\tDia sendiri (laki-laki)\t"),
            new Phrase("\t13.\t","\tHerself\t","\tDia sendiri (perempuan)\t"),
            new Phrase("\t14.\t","\tItself\t","\tDia sendiri (benda atau binatang)\t"),
            new Phrase("\t15.\t","\tMe\t","\tSaya, aku (sebagai objek)\t"),
            new Phrase("\t16.\t","\tYou\t","\tKamu, Anda, kalian (sebagai objek)\t"),
            new Phrase("\t17.\t","\tHer\t","\tDia (perempuan) (sebagai objek)\t"),
            new Phrase("\t18.\t","\tHim\t","\tDia (laki-laki)(sebagai objek)\t"),
            new Phrase("\t19.\t","\tIt\t","\tDia, itu, -nya (sebagai objek)\t"),
            new Phrase("\t20.\t","\tUs\t","\tKita, kami (sebagai objek)\t"),
            new Phrase("\t21.\t","\tThem\t","\tMereka (sebagai objek)\t"),
            new Phrase("\t22.\t","\tMy food\t","\tMakanan Saya\t"),
            new Phrase("\t23.\t","\tYour food\t","\tMakanan Kamu, Anda, Kalian\t"),
            new Phrase("\t24.\t","\tHis food\t","\tMakanan Dia (laki-laki)\t"),
            new Phrase("\t25.\t","\tHer food\t","\tMakanan Dia (Perempuan)\t"),
            new Phrase("\t26.\t","\tIts food\t","\tMakanan Dia, itu, -nya\t"),
            new Phrase("\t27.\t","\tOur food\t","\tMakanan Kami\t"),
            new Phrase("\t28.\t","\tTheir food\t","\tMakanan Mereka\t"),
            new Phrase("\t29.\t","\tMine\t","\tmilik saya\t"),
            new Phrase("\t30.\t","\tYours\t","\tmilikmu\t"),
            new Phrase("\t31.\t","\tHis\t","\tmilik Dia (laki-laki)\t"),
            new Phrase("\t32.\t","\tHers\t","\tmilik Dia (Perempuan)\t"),
            new Phrase("\t33.\t","\tIts\t","\tmiliknya (benda/binatang)\t"),
            new Phrase("\t34.\t","\tOurs\t","\tmilik kami\t"),
            new Phrase("\t35.\t","\tTheirs\t","\tmilik mereka\t")
        };

        // Initialisation is asynchronous, so a tap before onInit has run may be silent.
        textToSpeech = new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if(status != TextToSpeech.ERROR) {
                    textToSpeech.setLanguage(Locale.UK);
                    // A rate of 0.5 is half the normal speed, slower than the idiom screens, and
                    // suits single words. It is only set when initialisation did not report ERROR.
                    textToSpeech.setSpeechRate((float) 0.5);
                }
            }
        });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The header occupies position 0, so position n reads phrases[n - 1]. For example,
                // tapping "15." gives position 15 and speaks phrases[14], "Me".
                if (position > 0) {
                    // The English field is passed as is, tabs included, to the speech engine.
                    String rawData = phrases[position - 1].english.toString();
                    // QUEUE_FLUSH stops the word still being spoken so the new one plays at once.
                    textToSpeech.speak(rawData, TextToSpeech.QUEUE_FLUSH, null);
                }
            }
        });

        // Uses the list_item_row layout and the header layout with a title view, instead of the
        // idiom layouts.
        final VocabularyAdapter kosakataAdapter = new VocabularyAdapter(this, com.solvenia.nofriandi.bahasainggrishafalan.R.layout.list_item_row, phrases);

        ViewGroup header = (ViewGroup)getLayoutInflater().inflate(com.solvenia.nofriandi.bahasainggrishafalan.R.layout.listview_header_hafalan, listView, false);

        TextView headerText = header.findViewById(com.solvenia.nofriandi.bahasainggrishafalan.R.id.judul);
        // The header's title text comes from the kosakata_01 string resource, so this screen's
        // title changes there.
        headerText.setText(getString(com.solvenia.nofriandi.bahasainggrishafalan.R.string.kosakata_01));

        // Added before setAdapter, an order older platform versions require for header views.
        listView.addHeaderView(header);

        listView.setAdapter(kosakataAdapter);

        // A missing container or any decryption or ad failure is caught and printed, and the
        // screen then shows no banner.
        try {
            LinearLayout adContainer=this.findViewById(com.solvenia.nofriandi.bahasainggrishafalan.R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);

            String k = getString(com.solvenia.nofriandi.bahasainggrishafalan.R.string.banner_id);
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            byte[] key = k.getBytes("UTF-8");
            sha.update(key, 0, key.length);
            byte[] digest = sha.digest();
            SecretKeySpec skc = new SecretKeySpec(digest, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, skc);

            String e = "SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO";
            byte[] enc = Base64.decode(e, Base64.DEFAULT);
            // The banner unit id is decrypted from a second constant with the same derived key.
            adView.setAdUnitId(new String(cipher.doFinal(enc)));
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            // The banner is added at full width with its own height after its load request has
            // been sent.
            adContainer.addView(adView, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
