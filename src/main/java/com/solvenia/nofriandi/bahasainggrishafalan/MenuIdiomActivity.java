/*
 * Shows a grid of 18 phrase and idiom lessons and opens the matching lesson screen when a cell is
 * tapped, with a banner ad added above the grid. The banner setup repeats MenuHafalanActivity's:
 * the AES key is the SHA-256 hash of the banner_id resource, a fixed ciphertext is decrypted into
 * the ad unit ID, and any failure there is caught so that the grid is still built. The first ten
 * cells open Hafalan85Activity to Hafalan94Activity, which continue on from the other menu's
 * numbering, and the last eight open Idiom1Activity to Idiom8Activity.
 */
package com.solvenia.nofriandi.bahasainggrishafalan;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import app.lesson.MenuAdapter;
import app.lesson.TextPair;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class MenuIdiomActivity extends AppCompatActivity {
    /**
     * Holds the grid found in onCreate; it is null until then.
     */
    public GridView gridView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_grid);
        try {
            LinearLayout layout = findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            String banner_id;
            banner_id = getString(R.string.banner_id);
            // The decryption key is the SHA-256 hash of the banner_id resource
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // Key bytes come from UTF-8 so the key matches the one MenuHafalanActivity derives.
            byte[] bytes = banner_id.getBytes("UTF-8");
            digest.update(bytes, 0, bytes.length);
            byte[] key = digest.digest();
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);

            byte[] encdyptedValue = Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO",Base64.DEFAULT);
            // A wrong key makes doFinal throw, which skips the banner but not the grid.
            byte[] decryptedByteValue =cipher.doFinal(encdyptedValue);
            String postInString = new String(decryptedByteValue);


            // Set before loadAd, as the SDK requires.
            adView.setAdUnitId(postInString);
            // Create an ad request.
            AdRequest adRequest = new AdRequest.Builder().build();

            // Start loading the ad.
            adView.loadAd(adRequest);
            layout.addView(adView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

        }
        catch (Exception e){e.printStackTrace();}

        // The grid is found under the id listview, here in the activity_menu_grid layout.
        gridView = findViewById(R.id.listview);
        gridView.setChoiceMode(GridView.CHOICE_MODE_SINGLE);
        // Positions 0 to 9 are the Frasa cells and 10 to 17 are the Idiom cells; the switch below
        // depends on this order.
        TextPair[] items = {
                new TextPair("Frasa 1","Frasa Save"),
                new TextPair("Frasa 2","Frasa percakapan sehari-hari"),
                new TextPair("Frasa 3","Frasa At"),
                new TextPair("Frasa 4","Frasa waktu"),
                new TextPair("Frasa 5","Frasa In"),
                new TextPair("Frasa 6","Frasa On"),
                new TextPair("Frasa 7","Frasa Get"),
                new TextPair("Frasa 8","Frasa No"),
                new TextPair("Frasa 9","Frasa out"),
                new TextPair("Frasa 10","Frasa By"),
                new TextPair("Idiom 1","A hot potato"),
                new TextPair("Idiom 2","Be in hot water"),
                new TextPair("Idiom 3","Catch one’s eyes"),
                new TextPair("Idiom 4","Draw a blank"),
                new TextPair("Idiom 5","Give it a shot"),
                new TextPair("Idiom 6","Keep in touch"),
                new TextPair("Idiom 7","On the ball"),
                new TextPair("Idiom 8","See eye to eye"),
        };

        // MenuAdapter fills each cell from one TextPair using the list_main_row_menu_perckapan
        // layout.
        MenuAdapter adapter = new MenuAdapter(this, R.layout.list_main_row_menu_perckapan, items);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> av, View v, int i, long id) {
                Intent n;
                switch (i) {
                    case 0:
                        // Frasa cells map to Hafalan85 and above: position 0 opens
                        // Hafalan85Activity and position 9 ("Frasa 10") opens Hafalan94Activity.
                        n = new Intent(MenuIdiomActivity.this, Hafalan85Activity.class);
                        break;
                    case 1:
                        n = new Intent(MenuIdiomActivity.this, Hafalan86Activity.class);
                        break;

                    case 2:
                        n = new Intent(MenuIdiomActivity.this, Hafalan87Activity.class);
                        break;
                    case 3:
                        n = new Intent(MenuIdiomActivity.this, Hafalan88Activity.class);
                        break;
                    case 4:
                        n = new Intent(MenuIdiomActivity.this, Hafalan89Activity.class);
                        break;
                    case 5:
                        n = new Intent(MenuIdiomActivity.this, Hafalan90Activity.class);
                        break;
                    case 6:
                        n = new Intent(MenuIdiomActivity.this, Hafalan91Activity.class);
                        break;
                    case 7:
                        n = new Intent(MenuIdiomActivity.this, Hafalan92Activity.class);
                        break;
                    case 8:
                        n = new Intent(MenuIdiomActivity.this, Hafalan93Activity.class);
                        break;
                    case 9:
                        n = new Intent(MenuIdiomActivity.this, Hafalan94Activity.class);
                        break;
                    case 10:
                        // From position 10 the targets switch to the idiom screens: position 10
                        // ("Idiom 1") opens Idiom1Activity and position 17 opens Idiom8Activity.
                        n = new Intent(MenuIdiomActivity.this, Idiom1Activity.class);
                        break;
                    case 11:
                        n = new Intent(MenuIdiomActivity.this, Idiom2Activity.class);
                        break;
                    case 12:
                        n = new Intent(MenuIdiomActivity.this, Idiom3Activity.class);
                        break;
                    case 13:
                        n = new Intent(MenuIdiomActivity.this, Idiom4Activity.class);
                        break;
                    case 14:
                        n = new Intent(MenuIdiomActivity.this, Idiom5Activity.class);
                        break;
                    case 15:
                        n = new Intent(MenuIdiomActivity.this, Idiom6Activity.class);
                        break;
                    case 16:
                        n = new Intent(MenuIdiomActivity.this, Idiom7Activity.class);
                        break;
                    case 17:
                        n = new Intent(MenuIdiomActivity.this, Idiom8Activity.class);
                        break;
                    default:
                        // Positions outside 0 to 17 start nothing, and returning here keeps n
                        // definitely assigned for startActivity.
                        return;
                }
                // This activity has no onBackPressed override, so back from a lesson returns here
                // through the default back stack.
                startActivity(n);
            }
        });
    }
}
