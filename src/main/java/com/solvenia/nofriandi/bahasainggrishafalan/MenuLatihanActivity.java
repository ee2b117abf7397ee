/*
 * Shows a list of 15 practice exam entries under a banner ad and opens the matching exam screen
 * when an entry is tapped. The banner is built the same way as in the vocabulary menu: the ad unit
 * id is decrypted from a Base64 literal with a key hashed from banner_id, inside a try so a
 * failure only drops the ad. The list titles are literal strings rather than resources, and the
 * click listener maps list position i to the exam activity numbered i+1.
 */
package com.solvenia.nofriandi.bahasainggrishafalan;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.AbsListView;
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

import app.lesson.MenuAdapter3;
import app.lesson.TextPair;

public class MenuLatihanActivity extends AppCompatActivity {
	/**
	 * Null until onCreate looks it up in the inflated layout.
	 */
	public ListView menuList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before the lookups below. In this layout the listview id has to be a ListView,
		// or the assignment to menuList throws.
		setContentView(R.layout.activity_menu_listview); // SETCONTENTVIEW

		// BANNER
		try {
			LinearLayout layout = findViewById(R.id.adView);

			AdView adView = new AdView(this);

			adView.setAdSize(AdSize.BANNER);

            // The ad unit id is AES-decrypted with a key made from the SHA-256 of banner_id
			String password = getString(R.string.banner_id);

            // Same key derivation as the vocabulary menu. Changing the banner_id resource breaks
            // the decryption on both screens at once.
            MessageDigest sha = MessageDigest.getInstance("SHA-256");
            byte[] key = password.getBytes("UTF-8");

            sha.update(key, 0, key.length);
            key = sha.digest();

            SecretKeySpec secretKey = new SecretKeySpec(key, "AES");

			Cipher cipher = null;
            byte[] byteDecode1, byteDecode2;

            // Same encrypted literal as the vocabulary menu, so both screens request the same ad
            // unit.
            byteDecode1 = android.util.Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO",android.util.Base64.DEFAULT);
            cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKey);

            // A wrong key or bad padding throws here, and the catch leaves this screen without a
            // banner.
            byteDecode2 = cipher.doFinal(byteDecode1);

            String newPasswordString = new String(byteDecode2);

            adView.setAdUnitId(newPasswordString);

            AdRequest request = new AdRequest.Builder().build();

            adView.loadAd(request);

			// Attached only when every earlier step succeeded; otherwise the container stays
			// empty.
			layout.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		}
		catch (Exception ex) { ex.printStackTrace(); }
		
         // Outside the try, so the list is built even when the banner fails.
         menuList = findViewById(R.id.listview);

        //To enable clicking, turn on choice mode
        //CHOICE_MODE_SINGLE to select a single item, or CHOICE_MODE_MULTIPLE for multiple items
        menuList.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);

        //Create the data for the items in the ListView
        TextPair[] menus = new TextPair[] { 
        		//STRING ARRAYNYA
        		new TextPair("Ujian 1", "Grammar & Tenses"),
        		new TextPair("Ujian 2", "Grammar & Tenses"),
        		new TextPair("Ujian 3", "Grammar & Tenses"),
        		new TextPair("Ujian 4", "Grammar & Tenses"),
        		new TextPair("Ujian 5", "Grammar & Tenses"),
        		new TextPair("Ujian 6", "Grammar & Tenses"),
        		new TextPair("Ujian 7", "Grammar & Tenses"),
        		new TextPair("Ujian 8", "Grammar & Tenses"),
        		new TextPair("Ujian 9", "Grammar & Tenses"),
        		new TextPair("Ujian 10", "Grammar & Tenses"),
        		new TextPair("Ujian 11", "Grammar & Tenses"),
        		new TextPair("Ujian 12", "Grammar & Tenses"),
        		new TextPair("Ujian 13", "Grammar & Tenses"),
        		new TextPair("Ujian 14", "Grammar & Tenses"),
        		new TextPair("Ujian 15", "Grammar & Tenses")
		
        };
        //inflate the data in the array adapter
        MenuAdapter3 mMainRowMenuAdapter = new MenuAdapter3(
        		MenuLatihanActivity.this, R.layout.list_item_row_menu_listview, menus);
        //setAdapter
        menuList.setAdapter(mMainRowMenuAdapter);

        // The position indexes the 15-element menus array; the row id, arg3, is unused.
        menuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long arg3) {
				Intent intent;
				// Position i opens the Ujian activity numbered i+1. For example, the third row,
				// position 2, opens Ujian03Activity. The array and the cases must grow together.
				switch (position) 
				{
	        		case 0:
	        			intent = new Intent(MenuLatihanActivity.this, Ujian01Activity.class);
	        			break;
	        		case 1:
	        			intent = new Intent(MenuLatihanActivity.this, Ujian02Activity.class);
	        			break;	
	        		case 2:
	        			intent = new Intent(MenuLatihanActivity.this, Ujian03Activity.class);
	        			break;
	        		case 3:
	        			intent = new Intent(MenuLatihanActivity.this, Ujian04Activity.class);
	        			break;
	        		case 4:
	        			intent = new Intent(MenuLatihanActivity.this, Ujian05Activity.class);
	        			break;
	        		case 5:
	        			intent = new Intent(MenuLatihanActivity.this, Ujian06Activity.class);
	        			break;
	        		case 6:
	        			intent = new Intent(MenuLatihanActivity.this, Ujian07Activity.class);
	        			break;	
	        		case 7:
	        			intent = new Intent(MenuLatihanActivity.this, Ujian08Activity.class);
	        			break;
	        		case 8:
	        			intent = new Intent(MenuLatihanActivity.this, Ujian09Activity.class);
	        			break;
	        		case 9:
	        			intent = new Intent(MenuLatihanActivity.this, Ujian10Activity.class);
	        			break;
	        		case 10:
	        			intent = new Intent(MenuLatihanActivity.this, Ujian11Activity.class);
	        			break;
	        		case 11:
	        			intent = new Intent(MenuLatihanActivity.this, Ujian12Activity.class);
	        			break;
	        		case 12:
	        			intent = new Intent(MenuLatihanActivity.this, Ujian13Activity.class);
	        			break;	
	        		case 13:
	        			intent = new Intent(MenuLatihanActivity.this, Ujian14Activity.class);
	        			break;
	        		case 14:
	        			intent = new Intent(MenuLatihanActivity.this, Ujian15Activity.class);
	        			break;
						
					// Positions without a case start nothing. The return also keeps intent
					// definitely assigned where startActivity uses it.
					default:
						return;
				}
	    		// Starts the exam on top of this list without finishing it, so going back returns
	    		// here.
	    		startActivity(intent);
			}
        	
        });
	}
}
