/*
 * Builds a grammar-lesson menu screen: onCreate first tries to attach a banner ad whose unit id is
 * decrypted at runtime, then fills a single-choice grid with 27 labelled entries and opens a
 * lesson activity when one is tapped. The ad setup runs inside its own try block, so any failure
 * there is printed and skipped while the grid is still built. Grid position, the TextPair array
 * order and the switch cases are tied by index: position p shows "Materi p+1" and starts the
 * activity numbered p+1, so all three must change together.
 */
package com.solvenia.nofriandi.bahasainggrishafalan;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.lesson.MenuListAdapter;
import app.lesson.TextPair;

public class MenuGrammarActivity extends AppCompatActivity {

    /**
     * Public field assigned once in onCreate from R.id.listview; it stays null until onCreate has
     * reached that assignment.
     */
    public GridView gridView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must contain both the adView LinearLayout and the listview GridView looked up
        // below. A missing adView only drops the banner through the catch, but a missing listview
        // makes setChoiceMode throw a NullPointerException outside any try.
        setContentView(R.layout.activity_menu_grid);

        try {

            LinearLayout adContainer = findViewById(R.id.adView);
            // The AdView is built in code rather than inflated, so its size and unit id can be set
            // before loadAd, which the ad SDK requires.
            AdView bannerAdView = new AdView(this);
            bannerAdView.setAdSize(AdSize.BANNER);
            // In the code shown, this string is only used as hash input at the getBytes step and
            // is never passed as the unit id itself.
            String ID_BANNER = getString(R.string.banner_id);
            // Base64 text of the ciphertext. Because the key comes from banner_id, changing that
            // resource changes the key, so this value and the resource must be updated together.
            String ID_BANNER_ENC = "SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO";

            // The ad unit id is stored encrypted; the AES key is the SHA-256 of the banner_id resource.
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // An explicit UTF-8 charset gives the same key bytes on every device. getBytes with a
            // charset name can throw UnsupportedEncodingException, which the surrounding catch
            // absorbs.
            byte[] bytes = ID_BANNER.getBytes("UTF-8");
            digest.update(bytes, 0, bytes.length);
            // SHA-256 yields 32 bytes, so SecretKeySpec receives a 256-bit AES key.
            byte[] key = digest.digest();

            SecretKeySpec sks = new SecretKeySpec(key, "AES");
            // The bare "AES" transformation leaves mode and padding to the security provider's
            // default, so the ciphertext above must match that default.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, sks);
            // If decoding or decryption throws here, control leaves the try before setAdUnitId, so
            // no ad is loaded or added to the container.
            byte[] decrypted = cipher.doFinal(Base64.decode(ID_BANNER_ENC,Base64.DEFAULT));
            // new String without a charset decodes with the platform default, which is UTF-8 on
            // Android.
            bannerAdView.setAdUnitId(new String(decrypted));
            AdRequest adRequest = new AdRequest.Builder().build();
            // loadAd starts the request without blocking. The view is attached to the container
            // afterwards, and the ad appears once the request completes.
            bannerAdView.loadAd(adRequest);

            // MATCH_PARENT width with WRAP_CONTENT height lets the BANNER-sized view decide its
            // own height inside the container.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            );
            adContainer.addView(bannerAdView, params);

        } catch (Exception e) {
            // The exception is only printed, with no retry or placeholder. Execution continues to
            // the grid setup.
            e.printStackTrace();
        }

        gridView=findViewById(R.id.listview);
        // Single choice mode lets the grid mark at most one item as checked at a time.
        gridView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);

        // Labels are numbered in array order, but the resource names follow a different numbering.
        // For example, index 2 shows "Materi 3" with menu_8_demonstrative and opens
        // Materi03Activity. The displayed number, not the resource name, matches the activity
        // opened, so reordering this array changes which text sits over which lesson.
        TextPair[] textPair = {
                new TextPair("Materi 1",getString(R.string.menu_1_pronoun)),
                new TextPair("Materi 2",getString(R.string.menu_2_articles)),
                new TextPair("Materi 3",getString(R.string.menu_8_demonstrative)),
                new TextPair("Materi 4",getString(R.string.menu_9_this_and_these)),
                new TextPair("Materi 5",getString(R.string.menu_10_that_and_those)),
                new TextPair("Materi 6",getString(R.string.menu_3_noun)),
                new TextPair("Materi 7",getString(R.string.menu_4_singular_and_plural)),
                new TextPair("Materi 8",getString(R.string.menu_5_countable_uncountable)),
                new TextPair("Materi 9",getString(R.string.menu_6_adjective)),
                new TextPair("Materi 10",getString(R.string.menu_7_has_and_have)),
                new TextPair("Materi 11",getString(R.string.menu_11_there_is)),
                new TextPair("Materi 12",getString(R.string.menu_12_noun_phrase)),
                new TextPair("Materi 13",getString(R.string.menu_13_quantifier)),
                new TextPair("Materi 14",getString(R.string.menu_14_some_and_any)),
                new TextPair("Materi 15",getString(R.string.menu_15_much_and_many)),
                new TextPair("Materi 16",getString(R.string.menu_16_a_little)),
                new TextPair("Materi 17",getString(R.string.menu_17_adverbs)),
                new TextPair("Materi 18",getString(R.string.menu_18_verb)),
                new TextPair("Materi 19",getString(R.string.menu_20_preposition)),
                new TextPair("Materi 20",getString(R.string.menu_21_conjunction)),
                new TextPair("Materi 21",getString(R.string.menu_22_interjection)),
                new TextPair("Materi 22",getString(R.string.menu_26_to_be_am_is_are)),
                new TextPair("Materi 23",getString(R.string.menu_31_was_and_were)),
                new TextPair("Materi 24",getString(R.string.menu_27_determiners)),
                new TextPair("Materi 25",getString(R.string.menu_28_regullar_verb)),
                new TextPair("Materi 26",getString(R.string.menu_29_irregullar_verb)),
                new TextPair("Materi 27",getString(R.string.menu_19_auxilliary_verb)),
        };

        // The adapter receives this activity, a row layout and the array, and renders each
        // TextPair as one grid cell.
        MenuListAdapter menuListAdapter = new MenuListAdapter(this, R.layout.list_main_row_menu_perckapan, textPair);
        gridView.setAdapter(menuListAdapter);
        // The anonymous listener refers to the activity through MenuGrammarActivity.this to build
        // each Intent.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent;
                // Each case builds a fresh Intent with no extras, so nothing about the tapped item
                // is passed to the lesson. Positions outside 0 to 26 match no case and the tap
                // does nothing, so a new array entry also needs a new case here.
                switch (position) {
                    case 0:
                        intent = new Intent(MenuGrammarActivity.this, Materi01Activity.class);
                        startActivity(intent);
                        break;
                    case 1:
                        intent = new Intent(MenuGrammarActivity.this, Materi02Activity.class);
                        startActivity(intent);
                        break;
                    case 2:
                        intent = new Intent(MenuGrammarActivity.this, Materi03Activity.class);
                        startActivity(intent);
                        break;
                    case 3:
                        intent = new Intent(MenuGrammarActivity.this, Materi04Activity.class);
                        startActivity(intent);
                        break;
                    case 4:
                        intent = new Intent(MenuGrammarActivity.this, Materi05Activity.class);
                        startActivity(intent);
                        break;
                    case 5:
                        intent = new Intent(MenuGrammarActivity.this, Materi06Activity.class);
                        startActivity(intent);
                        break;
                    case 6:
                        intent = new Intent(MenuGrammarActivity.this, Materi07Activity.class);
                        startActivity(intent);
                        break;
                    case 7:
                        intent = new Intent(MenuGrammarActivity.this, Materi08Activity.class);
                        startActivity(intent);
                        break;
                    case 8:
                        intent = new Intent(MenuGrammarActivity.this, Materi09Activity.class);
                        startActivity(intent);
                        break;
                    case 9:
                        intent = new Intent(MenuGrammarActivity.this, Materi10Activity.class);
                        startActivity(intent);
                        break;
                    case 10:
                        intent = new Intent(MenuGrammarActivity.this, Materi11Activity.class);
                        startActivity(intent);
                        break;
                    case 11:
                        intent = new Intent(MenuGrammarActivity.this, Materi12Activity.class);
                        startActivity(intent);
                        break;
                    case 12:
                        intent = new Intent(MenuGrammarActivity.this, Materi13Activity.class);
                        startActivity(intent);
                        break;
                    case 13:
                        intent = new Intent(MenuGrammarActivity.this, Materi14Activity.class);
                        startActivity(intent);
                        break;
                    case 14:
                        intent = new Intent(MenuGrammarActivity.this, Materi15Activity.class);
                        startActivity(intent);
                        break;
                    case 15:
                        intent = new Intent(MenuGrammarActivity.this, Materi16Activity.class);
                        startActivity(intent);
                        break;
                    case 16:
                        intent = new Intent(MenuGrammarActivity.this, Materi17Activity.class);
                        startActivity(intent);
                        break;
                    case 17:
                        intent = new Intent(MenuGrammarActivity.this, Materi18Activity.class);
                        startActivity(intent);
                        break;
                    case 18:
                        intent = new Intent(MenuGrammarActivity.this, Materi19Activity.class);
                        startActivity(intent);
                        break;
                    case 19:
                        intent = new Intent(MenuGrammarActivity.this, Materi20Activity.class);
                        startActivity(intent);
                        break;
                    case 20:
                        intent = new Intent(MenuGrammarActivity.this, Materi21Activity.class);
                        startActivity(intent);
                        break;
                    case 21:
                        intent = new Intent(MenuGrammarActivity.this, Materi22Activity.class);
                        startActivity(intent);
                        break;
                    case 22:
                        intent = new Intent(MenuGrammarActivity.this, Materi23Activity.class);
                        startActivity(intent);
                        break;
                    case 23:
                        intent = new Intent(MenuGrammarActivity.this, Materi24Activity.class);
                        startActivity(intent);
                        break;
                    case 24:
                        intent = new Intent(MenuGrammarActivity.this, Materi25Activity.class);
                        startActivity(intent);
                        break;
                    case 25:
                        intent = new Intent(MenuGrammarActivity.this, Materi26Activity.class);
                        startActivity(intent);
                        break;
                    case 26:
                        // Last case: index 26 is "Materi 27", the final of the 27 array entries.
                        intent = new Intent(MenuGrammarActivity.this, Materi27Activity.class);
                        startActivity(intent);
                        break;
                }
            }
        });
    }
}
