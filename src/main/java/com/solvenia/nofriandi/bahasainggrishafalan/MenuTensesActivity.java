/*
 * Shows a menu of 27 grammar lessons under a banner ad built the same way as in
 * MenuPercakapanActivity. The lessons are labelled "Materi 1" to "Materi 27", each paired with a
 * topic title read from string resources. onCreate inflates the shared list layout and tries the
 * banner setup inside a try whose failures are only printed. It then fills MenuAdapter4 with the
 * TextPair array. A tap at list position n starts Tenses(n+1)Activity, so the array order and the
 * switch cases must change together.
 */
package com.solvenia.nofriandi.bahasainggrishafalan;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.lesson.MenuAdapter4;
import app.lesson.TextPair;

/**
 * Keeps no state besides listView; the ad and the list are set up again on every onCreate call.
 */
public class MenuTensesActivity extends AppCompatActivity {

    /**
     * Null until onCreate assigns it from R.id.listview; the adapter and click listener are
     * attached through it.
     */
    public ListView listView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout must be set before any findViewById. It is the same activity_menu_listview
        // layout the conversation menu uses, so both ids looked up below must exist in it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_listview);

        // The banner uses the same steps, key resource and Base64 constant as
        // MenuPercakapanActivity, so changing the ad unit for both menus means editing both files.
        try {
            LinearLayout adContainerView = findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            // The banner_id resource is only the key; the real ad unit id is AES-encrypted below
            String adUnitId = getString(R.string.banner_id);
            // The 32-byte digest fits AES-256 whatever the resource's length. A different resource
            // text gives a different key, and doFinal then most likely throws, leaving no banner.
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] key = adUnitId.getBytes("UTF-8");
            md.update(key, 0, key.length);
            key = md.digest();
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            // The mode and padding come from the provider's defaults for plain "AES"; no IV is
            // passed to init.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            byte[] encode = Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT);
            byte[] toDecryption = cipher.doFinal(encode);
            // Decoded with the platform default charset, UTF-8 on Android.
            String adUni = new String(toDecryption);
            adView.setAdUnitId(adUni);
            AdRequest adRequest = new AdRequest.Builder().build();
            // The request is sent asynchronously with no listener, so a failed load is not
            // reported here.
            adView.loadAd(adRequest);
            adContainerView.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            // Ad failures stop at this print, and the list setup below runs either way.
            e.printStackTrace();
        }

        // Outside the try, so a missing listview id makes the next line throw and ends onCreate.
        listView = findViewById(R.id.listview);
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        // Each pair is a fixed "Materi n" label plus a title fetched by getString when this array
        // is built. The resource names don't follow the Materi numbers: Materi 11 reads
        // menu_11_future_perfect, and Materi 24 to 27 read the menu_23, menu_25, menu_24 and
        // menu_30 resources. The list shows whatever each resource holds, in this array's order.
        TextPair[] data=new TextPair[]{
                new TextPair("Materi 1",getString(R.string.tenses_1_simple_present)),
                new TextPair("Materi 2",getString(R.string.tenses_2_present_continuous)),
                new TextPair("Materi 3",getString(R.string.tenses_3_present_perfect)),
                new TextPair("Materi 4",getString(R.string.tenses_4_present_perfect_continuous)),
                new TextPair("Materi 5",getString(R.string.tenses_5_simple_past)),
                new TextPair("Materi 6",getString(R.string.tenses_6_past_continuous)),
                new TextPair("Materi 7",getString(R.string.tenses_7_past_perfect)),
                new TextPair("Materi 8",getString(R.string.tenses_8_past_perfect_continuous)),
                new TextPair("Materi 9",getString(R.string.tenses_9_simple_future)),
                new TextPair("Materi 10",getString(R.string.tenses_10_future_continuous)),
                new TextPair("Materi 11",getString(R.string.menu_11_future_perfect)),
                new TextPair("Materi 12",getString(R.string.tenses_12_future_perfect_continuous)),
                new TextPair("Materi 13",getString(R.string.tenses_13_simple_past_future)),
                new TextPair("Materi 14",getString(R.string.tenses_14_past_future_continuous)),
                new TextPair("Materi 15",getString(R.string.tenses_15_past_future_perfect)),
                new TextPair("Materi 16",getString(R.string.tenses_16_past_future_perfect_continuous)),
                new TextPair("Materi 17",getString(R.string.tenses_17_pasive_voice)),
                new TextPair("Materi 18",getString(R.string.tenses_18_question_tag)),
                new TextPair("Materi 19",getString(R.string.tenses_19_degree_of_comparison)),
                new TextPair("Materi 20",getString(R.string.tenses_20_direct_and_indirect)),
                new TextPair("Materi 21",getString(R.string.tenses_21_preferences)),
                new TextPair("Materi 22",getString(R.string.tenses_22_exclamatory)),
                new TextPair("Materi 23",getString(R.string.tenses_23_conditional_sentences)),
                new TextPair("Materi 24",getString(R.string.menu_23_each_and_every)),
                new TextPair("Materi 25",getString(R.string.menu_25_relatvie_pronoun)),
                new TextPair("Materi 26",getString(R.string.menu_24_because_vs_because_of)),
                new TextPair("Materi 27",getString(R.string.menu_30_another_other_others)),
        };

        // MenuAdapter4 gets the context, the shared row layout and the array; how the label and
        // title are drawn is decided there.
        MenuAdapter4 adapter = new MenuAdapter4(this,
                R.layout.list_item_row_menu_listview, data);
        listView.setAdapter(adapter);

        // The position is used directly as the lesson index. It matches the array index as long as
        // MenuAdapter4 lists the array in order.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                Intent myIntent;

                // Cases 0 to 26 map position n to Tenses(n+1)Activity; for example, position 4,
                // Materi 5, opens Tenses5Activity. Other positions match nothing and the tap is
                // ignored.
                switch(position) {

                    case 0:
                        myIntent = new Intent(MenuTensesActivity.this, Tenses1Activity.class);
                        startActivity(myIntent);
                        break;
                    case 1:
                        myIntent = new Intent(MenuTensesActivity.this, Tenses2Activity.class);
                        startActivity(myIntent);
                        break;
                   case 2:
                       myIntent = new Intent(MenuTensesActivity.this, Tenses3Activity.class);
                        startActivity(myIntent);
                       break;
                    case 3:
                        myIntent = new Intent(MenuTensesActivity.this, Tenses4Activity.class);
                        startActivity(myIntent);
                        break;
                    case 4:
                        myIntent = new Intent(MenuTensesActivity.this, Tenses5Activity.class);
                        startActivity(myIntent);
                        break;
                    case 5:
                        myIntent = new Intent(MenuTensesActivity.this, Tenses6Activity.class);
                        startActivity(myIntent);
                        break;
                    case 6:
                        myIntent = new Intent(MenuTensesActivity.this, Tenses7Activity.class);
                        startActivity(myIntent);
                        break;
                    case 7:
                        myIntent = new Intent(MenuTensesActivity.this, Tenses8Activity.class);
                        startActivity(myIntent);
                        break;
                    case 8:
                        myIntent = new Intent(MenuTensesActivity.this, Tenses9Activity.class);
                        startActivity(myIntent);
                        break;
                    case 9:
                        myIntent = new Intent(MenuTensesActivity.this, Tenses10Activity.class);
                        startActivity(myIntent);
                        break;
                    // Materi 11's title comes from menu_11_future_perfect rather than a tenses_
                    // resource, but it still opens Tenses11Activity.
                    case 10:
                        myIntent = new Intent(MenuTensesActivity.this, Tenses11Activity.class);
                        startActivity(myIntent);
                        break;
                    case 11:
                        myIntent = new Intent(MenuTensesActivity.this, Tenses12Activity.class);
                        startActivity(myIntent);
                        break;
                    case 12:
                        myIntent = new Intent(MenuTensesActivity.this, Tenses13Activity.class);
                        startActivity(myIntent);
                        break;
                    case 13:
                        myIntent = new Intent(MenuTensesActivity.this, Tenses14Activity.class);
                        startActivity(myIntent);
                        break;
                    case 14:
                        myIntent = new Intent(MenuTensesActivity.this, Tenses15Activity.class);
                        startActivity(myIntent);
                        break;
                    case 15:
                        myIntent = new Intent(MenuTensesActivity.this, Tenses16Activity.class);
                        startActivity(myIntent);
                        break;
                    case 16:
                        myIntent = new Intent(MenuTensesActivity.this, Tenses17Activity.class);
                        startActivity(myIntent);
                        break;
                    case 17:
                        myIntent = new Intent(MenuTensesActivity.this, Tenses18Activity.class);
                        startActivity(myIntent);
                        break;
                    case 18:
                        myIntent = new Intent(MenuTensesActivity.this, Tenses19Activity.class);
                        startActivity(myIntent);
                        break;
                    case 19:
                        myIntent = new Intent(MenuTensesActivity.this, Tenses20Activity.class);
                        startActivity(myIntent);
                        break;
                    case 20:
                        myIntent = new Intent(MenuTensesActivity.this, Tenses21Activity.class);
                        startActivity(myIntent);
                        break;
                    case 21:
                        myIntent = new Intent(MenuTensesActivity.this, Tenses22Activity.class);
                        startActivity(myIntent);
                        break;
                    case 22:
                        myIntent = new Intent(MenuTensesActivity.this, Tenses23Activity.class);
                        startActivity(myIntent);
                        break;
                    // Position 23, Materi 24, whose title comes from menu_23_each_and_every, opens
                    // Tenses24Activity; the class follows the position, not the resource's number.
                    case 23:
                        myIntent = new Intent(MenuTensesActivity.this, Tenses24Activity.class);
                        startActivity(myIntent);
                        break;
                    case 24:
                        myIntent = new Intent(MenuTensesActivity.this, Tenses25Activity.class);
                        startActivity(myIntent);
                        break;
                    case 25:
                        myIntent = new Intent(MenuTensesActivity.this, Tenses26Activity.class);
                        startActivity(myIntent);
                        break;
                    // Last case: Materi 27 opens Tenses27Activity. A 28th TextPair would need a
                    // case 27 here, or its row would do nothing.
                    case 26:
                        myIntent = new Intent(MenuTensesActivity.this, Tenses27Activity.class);
                        startActivity(myIntent);
                        break;
                }}});}}
