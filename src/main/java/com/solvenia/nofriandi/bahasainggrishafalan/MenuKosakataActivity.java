/*
 * Builds a 75-cell vocabulary menu grid under a banner ad and opens the matching lesson screen
 * when a cell is tapped. onCreate first inflates the layout. It then tries to build the banner,
 * whose ad unit id is recovered at run time by decrypting a Base64 literal with a key derived from
 * a string resource. Any failure there is caught, so the grid is still built. The grid shows
 * title/subtitle pairs read from numbered string resources, and the click listener maps each cell
 * position to a numbered activity class. The array order and the switch cases must stay aligned,
 * because the position is the only link between what is shown and what is opened.
 */
package com.solvenia.nofriandi.bahasainggrishafalan;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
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

import app.lesson.MenuAdapter2;
import app.lesson.TextPair;

/**
 * Keeps only the grid reference as a field. The adapter, the data array and the banner view are
 * locals of onCreate, kept alive by the view tree they are attached to.
 */
public class MenuKosakataActivity extends AppCompatActivity {
	/**
	 * Null until onCreate looks it up in the inflated layout.
	 */
	public GridView menuGrid;

	/**
	 * Runs each time the activity is created, rebuilding both the banner and the grid from
	 * scratch. savedInstanceState is only handed to the superclass; no selection or scroll
	 * position is restored here.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must run before anything else in this method; an Activity subclass that skips the super
		// call is rejected by the framework at run time.
		super.onCreate(savedInstanceState);
		// Must precede every findViewById below. Without the inflated layout the banner lookup
		// would fail inside the try, but the grid lookup sits outside it and would crash onCreate.
		setContentView(R.layout.activity_menu_grid);

		// BANNER
		try {
			// The container with id adView is a LinearLayout in the layout, not an AdView. The
			// banner itself is created in code and appended to this container at the end of the
			// block.
			LinearLayout layout = findViewById(R.id.adView);

			AdView adView = new AdView(this);

			// Both the size and the ad unit id are set before loadAd, which needs them in place
			// when the request is made.
			adView.setAdSize(AdSize.BANNER);

            // The ad unit id is AES-decrypted with a key made from the SHA-256 of banner_id
			String password = getString(R.string.banner_id);

            // An unavailable digest algorithm would throw here and land in the catch, leaving the
            // screen without a banner.
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            // The key depends on the exact UTF-8 bytes of the banner_id resource text. Editing
            // that resource, even by one character, changes the derived key and makes the
            // decryption below fail.
            byte[] key = password.getBytes("UTF-8");

            sha.update(key, 0, key.length);
            // SHA-256 always yields 32 bytes, so the key below is a 256-bit AES key whatever the
            // length of the resource string.
            key = sha.digest();

            // Wraps the raw digest bytes directly as the AES key, with no further stretching or
            // salt.
            SecretKeySpec secretKey = new SecretKeySpec(key, "AES");

			// Starts as null and is assigned two lines later; if getInstance throws, the catch is
			// entered before the variable is ever used.
			Cipher cipher = null;
            byte[] byteDecode1, byteDecode2;

            // The literal holds the encrypted ad unit id. It decrypts only under the key derived
            // from the current banner_id, so the two must be changed together. Base64.DEFAULT
            // reads the standard alphabet that uses '+' and '/'.
            byteDecode1 = android.util.Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO",android.util.Base64.DEFAULT);
            // Only the algorithm name is given, so mode and padding come from the provider's
            // default for AES. Decryption succeeds only if the stored bytes were produced with
            // that same transformation and this key.
            cipher = Cipher.getInstance("AES");
            // A key the provider rejects throws here, and that is also caught below.
            cipher.init(Cipher.DECRYPT_MODE, secretKey);

            // doFinal throws if the key does not match or the padding check fails. The catch below
            // swallows it, so the screen shows no banner instead of crashing. The length of the
            // decoded bytes must also be a whole number of 16-byte AES blocks.
            byteDecode2 = cipher.doFinal(byteDecode1);

            // Bytes are turned into text with the platform default charset, which is UTF-8 on
            // Android.
            String newPasswordString = new String(byteDecode2);

            // The decrypted text is used as-is as the ad unit id, with no trimming or check.
            adView.setAdUnitId(newPasswordString);

            // Builds a plain request with no extra targeting or options.
            AdRequest request = new AdRequest.Builder().build();

            // loadAd starts the request asynchronously. The view is attached on the next step, and
            // the ad fills it when the response arrives.
            adView.loadAd(request);

			// Reached only if every step above succeeded, so a failed decryption leaves the
			// container empty. The banner spans the container's width and takes only the height it
			// needs.
			layout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		}
		catch (Exception ex) { ex.printStackTrace(); }
		
         // Looked up outside the try, so a banner failure never stops the grid from being set up.
         // The listview id is assigned to a GridView here, so the layout must declare that view as
         // a GridView or this assignment throws a ClassCastException.
         menuGrid = findViewById(R.id.listview);

        //To enable clicking, turn on choice mode
        //CHOICE_MODE_SINGLE to select a single item, or CHOICE_MODE_MULTIPLE for multiple items
        menuGrid.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);

        //Create the data for the items in the grid
        TextPair[] menus = new TextPair[] { 
        		//STRING ARRAYNYA
        		new TextPair(getString(R.string.menu_kosakata_01), getString(R.string.nav_kosakata_01)),
        		new TextPair(getString(R.string.menu_kosakata_02), getString(R.string.nav_kosakata_02)),
        		new TextPair(getString(R.string.menu_kosakata_03), getString(R.string.nav_kosakata_03)),
        		
        		new TextPair(getString(R.string.menu_kosakata_04), getString(R.string.nav_kosakata_04)),
        		new TextPair(getString(R.string.menu_kosakata_05), getString(R.string.nav_kosakata_05)),
        		new TextPair(getString(R.string.menu_kosakata_06), getString(R.string.nav_kosakata_06)),
        		new TextPair(getString(R.string.menu_kosakata_07), getString(R.string.nav_kosakata_07)),
        		new TextPair(getString(R.string.menu_kosakata_08), getString(R.string.nav_kosakata_08)),
        		new TextPair(getString(R.string.menu_kosakata_09), getString(R.string.nav_kosakata_09)),
        		new TextPair(getString(R.string.menu_kosakata_10), getString(R.string.nav_kosakata_10)),
        		new TextPair(getString(R.string.menu_kosakata_11), getString(R.string.nav_kosakata_11)),
        		new TextPair(getString(R.string.menu_kosakata_12), getString(R.string.nav_kosakata_12)),
        		new TextPair(getString(R.string.menu_kosakata_13), getString(R.string.nav_kosakata_13)),
        		new TextPair(getString(R.string.menu_kosakata_14), getString(R.string.nav_kosakata_14)),
        		new TextPair(getString(R.string.menu_kosakata_15), getString(R.string.nav_kosakata_15)),
        		new TextPair(getString(R.string.menu_kosakata_16), getString(R.string.nav_kosakata_16)),
        		new TextPair(getString(R.string.menu_kosakata_17), getString(R.string.nav_kosakata_17)),
        		new TextPair(getString(R.string.menu_kosakata_18), getString(R.string.nav_kosakata_18)),
        		new TextPair(getString(R.string.menu_kosakata_19), getString(R.string.nav_kosakata_19)),
        		new TextPair(getString(R.string.menu_kosakata_20), getString(R.string.nav_kosakata_20)),
        		new TextPair(getString(R.string.menu_kosakata_21), getString(R.string.nav_kosakata_21)),
        		new TextPair(getString(R.string.menu_kosakata_22), getString(R.string.nav_kosakata_22)),
        		new TextPair(getString(R.string.menu_kosakata_23), getString(R.string.nav_kosakata_23)),
        		new TextPair(getString(R.string.menu_kosakata_24), getString(R.string.nav_kosakata_24)),
        		new TextPair(getString(R.string.menu_kosakata_25), getString(R.string.nav_kosakata_25)),

        		new TextPair(getString(R.string.menu_kosakata_26), getString(R.string.nav_kosakata_26)),
        		new TextPair(getString(R.string.menu_kosakata_27), getString(R.string.nav_kosakata_27)),
        		new TextPair(getString(R.string.menu_kosakata_28), getString(R.string.nav_kosakata_28)),
        		new TextPair(getString(R.string.menu_kosakata_29), getString(R.string.nav_kosakata_29)),
        		new TextPair(getString(R.string.menu_kosakata_30), getString(R.string.nav_kosakata_30)),
        		new TextPair(getString(R.string.menu_kosakata_31), getString(R.string.nav_kosakata_31)),
        		new TextPair(getString(R.string.menu_kosakata_32), getString(R.string.nav_kosakata_32)),
        		new TextPair(getString(R.string.menu_kosakata_33), getString(R.string.nav_kosakata_33)),
        		new TextPair(getString(R.string.menu_kosakata_34), getString(R.string.nav_kosakata_34)),
        		new TextPair(getString(R.string.menu_kosakata_35), getString(R.string.nav_kosakata_35)),
        		new TextPair(getString(R.string.menu_kosakata_36), getString(R.string.nav_kosakata_36)),
        		new TextPair(getString(R.string.menu_kosakata_37), getString(R.string.nav_kosakata_37)),
        		new TextPair(getString(R.string.menu_kosakata_38), getString(R.string.nav_kosakata_38)),
        		new TextPair(getString(R.string.menu_kosakata_39), getString(R.string.nav_kosakata_39)),
        		new TextPair(getString(R.string.menu_kosakata_40), getString(R.string.nav_kosakata_40)),
        		new TextPair(getString(R.string.menu_kosakata_41), getString(R.string.nav_kosakata_41)),
        		new TextPair(getString(R.string.menu_kosakata_42), getString(R.string.nav_kosakata_42)),
        		new TextPair(getString(R.string.menu_kosakata_43), getString(R.string.nav_kosakata_43)),
        		new TextPair(getString(R.string.menu_kosakata_44), getString(R.string.nav_kosakata_44)),
        		new TextPair(getString(R.string.menu_kosakata_45), getString(R.string.nav_kosakata_45)),
        		new TextPair(getString(R.string.menu_kosakata_46), getString(R.string.nav_kosakata_46)),
        		new TextPair(getString(R.string.menu_kosakata_47), getString(R.string.nav_kosakata_47)),
        		new TextPair(getString(R.string.menu_kosakata_48), getString(R.string.nav_kosakata_48)),
        		new TextPair(getString(R.string.menu_kosakata_49), getString(R.string.nav_kosakata_49)),
        		new TextPair(getString(R.string.menu_kosakata_50), getString(R.string.nav_kosakata_50)),
        		
        		new TextPair(getString(R.string.menu_kosakata_51), getString(R.string.nav_kosakata_51)),
        		new TextPair(getString(R.string.menu_kosakata_52), getString(R.string.nav_kosakata_52)),
        		new TextPair(getString(R.string.menu_kosakata_53), getString(R.string.nav_kosakata_53)),
        		new TextPair(getString(R.string.menu_kosakata_54), getString(R.string.nav_kosakata_54)),
        		new TextPair(getString(R.string.menu_kosakata_55), getString(R.string.nav_kosakata_55)),
        		new TextPair(getString(R.string.menu_kosakata_56), getString(R.string.nav_kosakata_56)),
        		new TextPair(getString(R.string.menu_kosakata_57), getString(R.string.nav_kosakata_57)),
        		new TextPair(getString(R.string.menu_kosakata_58), getString(R.string.nav_kosakata_58)),
        		new TextPair(getString(R.string.menu_kosakata_59), getString(R.string.nav_kosakata_59)),
        		new TextPair(getString(R.string.menu_kosakata_60), getString(R.string.nav_kosakata_60)),
        		new TextPair(getString(R.string.menu_kosakata_61), getString(R.string.nav_kosakata_61)),
        		new TextPair(getString(R.string.menu_kosakata_62), getString(R.string.nav_kosakata_62)),
        		new TextPair(getString(R.string.menu_kosakata_63), getString(R.string.nav_kosakata_63)),
        		new TextPair(getString(R.string.menu_kosakata_64), getString(R.string.nav_kosakata_64)),
        		new TextPair(getString(R.string.menu_kosakata_65), getString(R.string.nav_kosakata_65)),
        		new TextPair(getString(R.string.menu_kosakata_66), getString(R.string.nav_kosakata_66)),
        		new TextPair(getString(R.string.menu_kosakata_67), getString(R.string.nav_kosakata_67)),
        		new TextPair(getString(R.string.menu_kosakata_68), getString(R.string.nav_kosakata_68)),
        		new TextPair(getString(R.string.menu_kosakata_69), getString(R.string.nav_kosakata_69)),
        		new TextPair(getString(R.string.menu_kosakata_70), getString(R.string.nav_kosakata_70)),
        		new TextPair(getString(R.string.menu_kosakata_71), getString(R.string.nav_kosakata_71)),
        		new TextPair(getString(R.string.menu_kosakata_72), getString(R.string.nav_kosakata_72)),
        		new TextPair(getString(R.string.menu_kosakata_73), getString(R.string.nav_kosakata_73)),
        		new TextPair(getString(R.string.menu_kosakata_74), getString(R.string.nav_kosakata_74)),
        		new TextPair(getString(R.string.menu_kosakata_75), getString(R.string.nav_kosakata_75)),
        		
        };
        //inflate the data in the array adapter
        MenuAdapter2 mMainRowMenuKosakataAdapter = new MenuAdapter2(
        		MenuKosakataActivity.this, R.layout.list_main_row_menu_perckapan, menus);
        // SetAdapter
        menuGrid.setAdapter(mMainRowMenuKosakataAdapter);

        // Installed after the adapter. The position it receives indexes the same menus array, so
        // element i of the array leads to case i. The row id, arg3, is not used.
        menuGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long arg3) {
				// Assigned only inside the cases. That is why default returns instead of reaching
				// startActivity; without that return the compiler would reject the later use as
				// possibly unassigned.
				Intent intent;
				// Each case opens the activity numbered one higher than the position. For example,
				// the first cell, position 0, opens Kosakata01Activity, and position 74, the last
				// of the 75 cells, opens Kosakata75Activity. A new menu entry needs both a new
				// array element and a new case at the matching index.
				switch (position) 
				{
	        		// Position 0 pairs with menu_kosakata_01 / nav_kosakata_01, the first element
	        		// of the array.
	        		case 0:
	        			intent = new Intent(MenuKosakataActivity.this, Kosakata01Activity.class);
	        			break;
	        		case 1:
	        			intent = new Intent(MenuKosakataActivity.this, Kosakata02Activity.class);
	        			break;	
	        		case 2:
	        			intent = new Intent(MenuKosakataActivity.this, Kosakata03Activity.class);
	        			break;
	        		case 3:
	        			intent = new Intent(MenuKosakataActivity.this, Kosakata04Activity.class);
	        			break;
	        		case 4:
	        			intent = new Intent(MenuKosakataActivity.this, Kosakata05Activity.class);
	        			break;
	        		
	        		
	        		case 5:
	        			intent = new Intent(MenuKosakataActivity.this, Kosakata06Activity.class);
	        			break;
	        		case 6:
	        			intent = new Intent(MenuKosakataActivity.this, Kosakata07Activity.class);
	        			break;	
	        		case 7:
	        			intent = new Intent(MenuKosakataActivity.this, Kosakata08Activity.class);
	        			break;
	        		case 8:
	        			intent = new Intent(MenuKosakataActivity.this, Kosakata09Activity.class);
	        			break;
	        		case 9:
	        			intent = new Intent(MenuKosakataActivity.this, Kosakata10Activity.class);
	        			break;
	        			
	        		case 10:
	        			intent = new Intent(MenuKosakataActivity.this, Kosakata11Activity.class);
	        			break;
	        		case 11:
	        			intent = new Intent(MenuKosakataActivity.this, Kosakata12Activity.class);
	        			break;	
	        		case 12:
	        			intent = new Intent(MenuKosakataActivity.this, Kosakata13Activity.class);
	        			break;
	        		case 13:
	        			intent = new Intent(MenuKosakataActivity.this, Kosakata14Activity.class);
	        			break;
	        		case 14:
	        			intent = new Intent(MenuKosakataActivity.this, Kosakata15Activity.class);
	        			break;	

	        		case 15:
	        			intent = new Intent(MenuKosakataActivity.this, Kosakata16Activity.class);
	        			break;
	        		case 16:
	        			intent = new Intent(MenuKosakataActivity.this, Kosakata17Activity.class);
	        			break;
	        		case 17:
	        			intent = new Intent(MenuKosakataActivity.this, Kosakata18Activity.class);
	        			break;
	        		case 18:
	        			intent = new Intent(MenuKosakataActivity.this, Kosakata19Activity.class);
	        			break;
	        		case 19:
	        			intent = new Intent(MenuKosakataActivity.this, Kosakata20Activity.class);
	        			break;	
	        			
	        		case 20:
	        			intent = new Intent(MenuKosakataActivity.this, Kosakata21Activity.class);
	        			break;
	        		case 21:
	        			intent = new Intent(MenuKosakataActivity.this, Kosakata22Activity.class);
	        			break;
	        		case 22:
	        			intent = new Intent(MenuKosakataActivity.this, Kosakata23Activity.class);
	        			break;
	        		case 23:
	        			intent = new Intent(MenuKosakataActivity.this, Kosakata24Activity.class);
	        			break;
	        		case 24:
	        			intent = new Intent(MenuKosakataActivity.this, Kosakata25Activity.class);
	        			break;
	        			
	        		case 25:
	        			intent = new Intent(MenuKosakataActivity.this, Kosakata26Activity.class);
	        			break;
	        		case 26:
	        			intent = new Intent(MenuKosakataActivity.this, Kosakata27Activity.class);
	        			break;
	        		case 27:
	        			intent = new Intent(MenuKosakataActivity.this, Kosakata28Activity.class);
	        			break;
	        		case 28:
	        			intent = new Intent(MenuKosakataActivity.this, Kosakata29Activity.class);
	        			break;
	        		case 29:
	        			intent = new Intent(MenuKosakataActivity.this, Kosakata30Activity.class);
	        			break;
	        			
	        		case 30:
	        			intent = new Intent(MenuKosakataActivity.this, Kosakata31Activity.class);
	        			break;
	        		case 31:
	        			intent = new Intent(MenuKosakataActivity.this, Kosakata32Activity.class);
	        			break;
	        		case 32:
	        			intent = new Intent(MenuKosakataActivity.this, Kosakata33Activity.class);
	        			break;
	        		case 33:
	        			intent = new Intent(MenuKosakataActivity.this, Kosakata34Activity.class);
	        			break;
	        		case 34:
	        			intent = new Intent(MenuKosakataActivity.this, Kosakata35Activity.class);
	        			break;		
	        			
	        		case 35:
	        			intent = new Intent(MenuKosakataActivity.this, Kosakata36Activity.class);
	        			break;
	        		case 36:
	        			intent = new Intent(MenuKosakataActivity.this, Kosakata37Activity.class);
	        			break;
	        		case 37:
	        			intent = new Intent(MenuKosakataActivity.this, Kosakata38Activity.class);
	        			break;
	        		case 38:
	        			intent = new Intent(MenuKosakataActivity.this, Kosakata39Activity.class);
	        			break;
	        		case 39:
	        			intent = new Intent(MenuKosakataActivity.this, Kosakata40Activity.class);
	        			break;	
	        		
	        			
	        		case 40:
	        			intent = new Intent(MenuKosakataActivity.this, Kosakata41Activity.class);
	        			break;
	        		case 41:
	        			intent = new Intent(MenuKosakataActivity.this, Kosakata42Activity.class);
	        			break;
	        		case 42:
	        			intent = new Intent(MenuKosakataActivity.this, Kosakata43Activity.class);
	        			break;
	        		case 43:
	        			intent = new Intent(MenuKosakataActivity.this, Kosakata44Activity.class);
	        			break;
	        		case 44:
	        			intent = new Intent(MenuKosakataActivity.this, Kosakata45Activity.class);
	        			break;	
	        			
	        		case 45:
	        			intent = new Intent(MenuKosakataActivity.this, Kosakata46Activity.class);
	        			break;
	        		case 46:
	        			intent = new Intent(MenuKosakataActivity.this, Kosakata47Activity.class);
	        			break;
	        		case 47:
	        			intent = new Intent(MenuKosakataActivity.this, Kosakata48Activity.class);
	        			break;
	        		case 48:
	        			intent = new Intent(MenuKosakataActivity.this, Kosakata49Activity.class);
	        			break;
	        		case 49:
	        			intent = new Intent(MenuKosakataActivity.this, Kosakata50Activity.class);
	        			break;
	        		
	        		

	        		// The 51st cell, index 50, pairs with menu_kosakata_51 and opens
	        		// Kosakata51Activity, following the same off-by-one numbering.
	        		case 50:
	        			intent = new Intent(MenuKosakataActivity.this, Kosakata51Activity.class);
	        			break;
	        		case 51:
	        			intent = new Intent(MenuKosakataActivity.this, Kosakata52Activity.class);
	        			break;
	        		case 52:
	        			intent = new Intent(MenuKosakataActivity.this, Kosakata53Activity.class);
	        			break;
	        		case 53:
	        			intent = new Intent(MenuKosakataActivity.this, Kosakata54Activity.class);
	        			break;
	        		case 54:
	        			intent = new Intent(MenuKosakataActivity.this, Kosakata55Activity.class);
	        			break;
	        			
	        			
	        		case 55:
	        			intent = new Intent(MenuKosakataActivity.this, Kosakata56Activity.class);
	        			break;
	        		case 56:
	        			intent = new Intent(MenuKosakataActivity.this, Kosakata57Activity.class);
	        			break;
	        		case 57:
	        			intent = new Intent(MenuKosakataActivity.this, Kosakata58Activity.class);
	        			break;
	        		case 58:
	        			intent = new Intent(MenuKosakataActivity.this, Kosakata59Activity.class);
	        			break;
	        		case 59:
	        			intent = new Intent(MenuKosakataActivity.this, Kosakata60Activity.class);
	        			break;
	        			
	        		case 60:
	        			intent = new Intent(MenuKosakataActivity.this, Kosakata61Activity.class);
	        			break;
	        		
	        		case 61:
	        			intent = new Intent(MenuKosakataActivity.this, Kosakata62Activity.class);
	        			break;
	        		case 62:
	        			intent = new Intent(MenuKosakataActivity.this, Kosakata63Activity.class);
	        			break;
	        		case 63:
	        			intent = new Intent(MenuKosakataActivity.this, Kosakata64Activity.class);
	        			break;
	        		case 64:
	        			intent = new Intent(MenuKosakataActivity.this, Kosakata65Activity.class);
	        			break;	
	        			
	        		case 65:
	        			intent = new Intent(MenuKosakataActivity.this, Kosakata66Activity.class);
	        			break;
	        			
	        		case 66:
	        			intent = new Intent(MenuKosakataActivity.this, Kosakata67Activity.class);
	        			break;
	        		case 67:
	        			intent = new Intent(MenuKosakataActivity.this, Kosakata68Activity.class);
	        			break;
	        		case 68:
	        			intent = new Intent(MenuKosakataActivity.this, Kosakata69Activity.class);
	        			break;
	        			
	        		case 69:
	        			intent = new Intent(MenuKosakataActivity.this, Kosakata70Activity.class);
	        			break;	

	        		// Position 70 pairs with menu_kosakata_71, the first of the last five entries.
	        		case 70:
	        			intent = new Intent(MenuKosakataActivity.this, Kosakata71Activity.class);
	        			break;	
	        		case 71:
	        			intent = new Intent(MenuKosakataActivity.this, Kosakata72Activity.class);
	        			break;
	        		case 72:
	        			intent = new Intent(MenuKosakataActivity.this, Kosakata73Activity.class);
	        			break;
	        		case 73:
	        			intent = new Intent(MenuKosakataActivity.this, Kosakata74Activity.class);
	        			break;
	        		case 74:
	        			intent = new Intent(MenuKosakataActivity.this, Kosakata75Activity.class);
	        			break;
						
					// Any position without a case, such as a negative one or 75 and above, starts
					// nothing.
					default:
                    	return;
				}
	    		// Launches the chosen lesson on top of this menu. This activity is not finished,
	    		// so going back returns to the grid.
	    		startActivity(intent);
			}
        	
        });
	}
}
