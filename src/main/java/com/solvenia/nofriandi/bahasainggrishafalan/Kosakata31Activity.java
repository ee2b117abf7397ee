/*
 * Shows a numbered list of sixty English colour words with their Indonesian translations, speaks
 * the English word aloud when a row is tapped, and loads an interstitial ad and a banner ad. All
 * setup happens in onCreate. It decrypts two ad unit ids with a key derived from a string
 * resource, fills the ListView through VocabularyAdapter below a title header, and creates the
 * TextToSpeech engine. The click listener uses that engine and onDestroy releases it.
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

public class Kosakata31Activity extends AppCompatActivity {

    public ListView listView;
    /**
     * Constructed before the try block, so the field is non-null even when decrypting its ad unit
     * id throws.
     */
    public InterstitialAd interstitialAd;
    /**
     * Assigned partway through onCreate and read by the click listener; it is null before that
     * point, which is why onDestroy checks it.
     */
    public TextToSpeech tts;

    @Override
    protected void onDestroy() {
        // The guard is needed because tts is only set midway through onCreate. stop halts any word
        // being spoken and shutdown releases the engine before the activity goes away.
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Ends the activity with finish() after the AppHelper hook, in place of calling
        // super.onBackPressed().
        AppHelper.handleBack();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hafalan);

        interstitialAd = new InterstitialAd(this);
        // Any failure in key derivation, Base64 decoding or decryption is caught and printed. The
        // interstitial is then left with no ad unit id and no request, while the rest of the
        // screen still builds.
        try{

            // AES key is the SHA-256 hash of banner_id
            String message = getString(R.string.banner_id);

            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // SHA-256 always yields 32 bytes, so the key is a 256-bit AES key. Hashing the
            // resource as UTF-8 keeps the key independent of the platform charset.
            byte[] keyBytes = message.getBytes("UTF-8");
            digest.update(keyBytes, 0, keyBytes.length);
            byte[] keyBytes1  = digest.digest();

            SecretKeySpec sks = new SecretKeySpec(keyBytes1, "AES");

            // The transformation names only the algorithm, so mode and padding are the provider
            // defaults, and the ciphertext must have been produced with those same defaults.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, sks);

            // Decrypt the id
            String target = "SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/";
            byte[] decoded = android.util.Base64.decode(target, Base64.DEFAULT);

            // doFinal throws if the key or padding does not fit the ciphertext, which jumps to the
            // catch below.
            byte[] decryptedMessage = cipher.doFinal(decoded);


            // The plaintext bytes become the id using the platform default charset.
            interstitialAd.setAdUnitId(new String(decryptedMessage));

            AdRequest adRequest = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest);

        }catch (Exception e){
            e.printStackTrace();
        }

        // Both listView1 and the adView holder come from activity_hafalan, so setContentView must
        // run before these lookups.
        listView = findViewById(R.id.listView1);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // Each row holds a number, the English word and the Indonesian translation, each wrapped
        // in tab characters. The array is final so the anonymous click listener can read it. Array
        // index i is shown at list position i + 1 because of the header.
        final Phrase[] phrases = {
                new Phrase("\t1\t", "\tWhite\t", "\tputih\t"),
                new Phrase("\t2\t", "\tBlack\t", "\thitam\t"),
                new Phrase("\t3\t", "\tYellow\t", "\tkuning\t"),
                new Phrase("\t4\t", "\tRed \t", "\tmerah\t"),
                new Phrase("\t5\t", "\tPurple\t", "\tungu\t"),
                new Phrase("\t6\t", "\tGreen \t", "\thijau\t"),
                new Phrase("\t7\t", "\tBlue \t", "\tbiru\t"),
                new Phrase("\t8\t", "\tOrange\t", "\toranye\t"),
                new Phrase("\t9\t", "\tBrown\t", "\tcokelat\t"),
                new Phrase("\t10\t", "\tGrey \t", "\tabu-abu\t"),
                new Phrase("\t11\t", "\tPink \t", "\tmerah muda\t"),
                new Phrase("\t12\t", "\tDark red \t", "\tmerah tua\t"),
                new Phrase("\t13\t", "\tDark blue\t", "\tbiru tua\t"),
                new Phrase("\t14\t", "\tDark grey \t", "\tabu-abu tua\t"),
                new Phrase("\t15\t", "\tDark yellow \t", "\tkuning tua\t"),
                new Phrase("\t16\t", "\tDark green \t", "\thijau tua\t"),
                new Phrase("\t17\t", "\tDark brown \t", "\tcokelat tua\t"),
                new Phrase("\t18\t", "\tDark purple \t", "\tungu tua\t"),
                new Phrase("\t19\t", "\tLight blue \t", "\tbiru muda\t"),
                new Phrase("\t20\t", "\tLight grey \t", "\tabu-abu muda\t"),
                new Phrase("\t21\t", "\tLight yellow \t", "\tkuning muda\t"),
                new Phrase("\t22\t", "\tLight green \t", "\thijau muda\t"),
                new Phrase("\t23\t", "\tLight brown \t", "\tcokelat muda\t"),
                new Phrase("\t24\t", "\tLight purple\t", "\tungu muda\t"),
                new Phrase("\t25\t", "\tMagenta\t", "\tmagenta\t"),
                new Phrase("\t26\t", "\tIndigo \t", "\tnila\t"),
                new Phrase("\t27\t", "\tAzure \t", "\tbiru langit\t"),
                new Phrase("\t28\t", "\tCyan \t", "\tbiru terang\t"),
                new Phrase("\t29\t", "\tCrimson \t", "\tmerah tua terang\t"),
                new Phrase("\t30\t", "\tAmber\t", "\tkuning sawo\t"),
                new Phrase("\t31\t", "\tApricot \t", "\tkuning aprikot\t"),
                new Phrase("\t32\t", "\tGold\t", "\temas\t"),
                new Phrase("\t33\t", "\tMustard \t", "\tkuning pucat\t"),
                new Phrase("\t34\t", "\tNavy blue\t", "\tbiru navy\t"),
                new Phrase("\t35\t", "\tAqua\t", "\tbiru air\t"),
                new Phrase("\t36\t", "\tBeige\t", "\tabu-abu kecokelatan\t"),
                new Phrase("\t37\t", "\tBurgundy\t", "\tungu kemerahan gelap\t"),
                new Phrase("\t38\t", "\tMaroon\t", "\tmerah marun\t"),
                new Phrase("\t39\t", "\tCarmine \t", "\tmerah terang\t"),
                new Phrase("\t40\t", "\tCharcoal \t", "\twarna arang\t"),
                new Phrase("\t41\t", "\tSalmon\t", "\tmerah muda kekuningan\t"),
                new Phrase("\t42\t", "\tDenim \t", "\tbiru agak gelap\t"),
                new Phrase("\t43\t", "\tIvory \t", "\tputih gading\t"),
                new Phrase("\t44\t", "\tFuchsia\t", "\tmerah muda terang\t"),
                new Phrase("\t45\t", "\tLavender \t", "\tungu muda\t"),
                new Phrase("\t46\t", "\tLilac\t", "\tmerah muda keunguan pudar\t"),
                new Phrase("\t47\t", "\tMauve \t", "\tungu lembayung\t"),
                new Phrase("\t48\t", "\tPeach \t", "\twarna peach\t"),
                new Phrase("\t49\t", "\tSilver\t", "\tperak\t"),
                new Phrase("\t50\t", "\tScarlet \t", "\tmerah padam\t"),
                new Phrase("\t51\t", "\tTurquoise \t", "\tbiru kehijauan\t"),
                new Phrase("\t52\t", "\tEmerald \t", "\thijau zamrud\t"),
                new Phrase("\t53\t", "\tCerise \t", "\tJingga muda\t"),
                new Phrase("\t54\t", "\tCinnamon \t", "\tcokelat dengan kesan merah\t"),
                new Phrase("\t55\t", "\tCream \t", "\tkrem\t"),
                new Phrase("\t56\t", "\tCoral \t", "\tmerah kekuning-kuningan\t"),
                new Phrase("\t57\t", "\tEbony \t", "\thitam gelap\t"),
                new Phrase("\t58\t", "\tJade\t", "\thijau lumut\t"),
                new Phrase("\t59\t", "\tLime \t", "\thijau tua\t"),
                new Phrase("\t60\t", "\tPuce\t", "\tungu kecokelatan.\t"),
        };

        // The engine initialises asynchronously; the listener configures it only when onInit
        // reports a status other than ERROR.
        tts = new TextToSpeech(getApplicationContext(),
                new TextToSpeech.OnInitListener() {
                    @Override
                    public void onInit(int status) {

                        if(status != TextToSpeech.ERROR) {
                            tts.setLanguage(Locale.UK);
                            // 0.5 is half the normal speaking rate.
                            tts.setSpeechRate((float) 0.5);
                        }

                    }
                });

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // Position 0 is the header view
                if(position > 0){
                    // Shifts the position back by one for the header. For example, tapping the
                    // first word row gives position 1 and speaks phrases[0].english, "\tWhite\t",
                    // with the tab characters included.
                    String toSpeak = phrases[position -1].english.toString();
                    // QUEUE_FLUSH drops anything still being spoken, so a new tap cuts off the
                    // previous word.
                    tts.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, null);
                }

            }
        });

        VocabularyAdapter adapter = new VocabularyAdapter(this, R.layout.list_item_row, phrases);
        // Inflating with listView as parent but attachToRoot false gives the header list layout
        // params without attaching it directly.
        ViewGroup header = (ViewGroup)getLayoutInflater().inflate(R.layout.listview_header_hafalan, listView, false);
        TextView judul = header.findViewById(R.id.judul);
        judul.setText(getString(R.string.kosakata_31));
        // The header is added before setAdapter, an order that older Android versions require for
        // ListView headers.
        listView.addHeaderView(header);
        listView.setAdapter(adapter);

        try{
            // A failure anywhere in this block, including the same key and decryption steps as
            // above, skips addView, so the holder stays empty.
            LinearLayout bannerHolder = findViewById(R.id.adView);

            AdView adView = new AdView(Kosakata31Activity.this);
            adView.setAdSize(AdSize.BANNER);

            // AES key is the SHA-256 hash of banner_id
            String message_banner = getString(R.string.banner_id);

            MessageDigest digest_banner = MessageDigest.getInstance("SHA-256");
            byte[] keyBytes_banner = message_banner.getBytes("UTF-8");
            digest_banner.update(keyBytes_banner, 0, keyBytes_banner.length);
            byte[] keyBytes1_banner  = digest_banner.digest();

            SecretKeySpec sks_banner = new SecretKeySpec(keyBytes1_banner, "AES");

            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, sks_banner);

            // Decrypt AdUnitId
            String target = "SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO";
            // Uses the same key as the interstitial but a different ciphertext, so the banner
            // decrypts to its own ad unit id.
            byte[] decoded = android.util.Base64.decode(target, Base64.DEFAULT);

            byte[] decryptedMessage = cipher.doFinal(decoded);

            adView.setAdUnitId(new String(decryptedMessage));

            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            // FILL_PARENT is the older name for MATCH_PARENT, so the banner spans the holder's
            // width and is only as tall as its content.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);

            bannerHolder.addView(adView, lp);
        }catch (Exception e){
            e.printStackTrace();
        }

    }
}
