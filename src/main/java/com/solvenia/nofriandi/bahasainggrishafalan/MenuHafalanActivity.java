/*
 * Shows a scrolling list of 84 memorisation lessons and opens the lesson screen for whichever row
 * is tapped, with a banner ad above the list. onCreate first inflates the layout, then tries to
 * build the banner: it derives an AES key from a string resource, decrypts a fixed ciphertext into
 * the ad unit ID, starts the ad load and attaches the banner. Any failure in the ad setup is
 * caught and logged so that the list is still built. The items array and the click switch are kept
 * in step by position: row i opens Hafalan(i+1)Activity.
 */
package com.solvenia.nofriandi.bahasainggrishafalan;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import app.lesson.LessonListAdapter;
import app.lesson.TextPair;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import androidx.appcompat.app.AppCompatActivity;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class MenuHafalanActivity extends AppCompatActivity {
    /**
     * Holds the list view found in onCreate; it stays null until onCreate has run setContentView
     * and findViewById.
     */
    public ListView listView;

    /**
     * Runs AppHelper.handleBack() and then closes this screen with finish().
     * super.onBackPressed() is not called, so back handling stays in these two steps.
     */
    @Override
    public void onBackPressed(){
        AppHelper.handleBack();
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView must run before any findViewById below, or those lookups find no views
        // and the later calls on them fail.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_listview);
        try {
            // The banner goes into this LinearLayout container; if the layout has no view with
            // this id, the addView call at the end of the block throws and the exception is caught
            // below.
            LinearLayout layout = findViewById(R.id.adView);
            AdView adView = new AdView(this);
            // The size is set on the fresh AdView before any load request, since the banner cannot
            // be requested without a size.
            adView.setAdSize(AdSize.BANNER);
            String banner_id;
            // Only the text of this resource is used, as key material; the ad unit ID itself comes
            // from the decryption that follows.
            banner_id = getString(R.string.banner_id);
            // The decryption key is the SHA-256 hash of the banner_id resource
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // Naming UTF-8 gives the same bytes, and so the same key, on every device;
            // getBytes(String) can throw UnsupportedEncodingException, which the catch below also
            // handles.
            byte[] bytes = banner_id.getBytes("UTF-8");
            digest.update(bytes, 0, bytes.length);
            // SHA-256 yields 32 bytes, so the key is an AES-256 key; editing the banner_id
            // resource changes the key and the decryption below then fails.
            byte[] key = digest.digest();
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            // With only "AES" given, the provider's default mode and padding apply, and they must
            // match those used to produce the ciphertext.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);

            // The ciphertext is a fixed Base64 constant; the same literal appears in
            // MenuIdiomActivity, so both screens get the same unit ID when they share the
            // resource.
            byte[] encdyptedValue = Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO",Base64.DEFAULT);
            // With a wrong key or a malformed ciphertext, doFinal throws (for example
            // BadPaddingException), the rest of the block is skipped, and no banner is shown.
            byte[] decryptedByteValue =cipher.doFinal(encdyptedValue);
            // The decrypted bytes become a String in the platform's default charset.
            String postInString = new String(decryptedByteValue);


            // The Mobile Ads SDK needs the unit ID set before loadAd, so this line must stay ahead
            // of the load call.
            adView.setAdUnitId(postInString);
            // Create an ad request.
            AdRequest adRequest = new AdRequest.Builder().build();

            // Start loading the ad.
            adView.loadAd(adRequest);
            // The banner is attached after the load has started; it fills the container's width
            // and is only as tall as its content.
            layout.addView(adView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));

        }
        catch (Exception e){e.printStackTrace();}

        // In this layout the list is found under the id listview.
        listView = findViewById(R.id.listview);
        // Single-choice mode lets the list mark only one row as checked at a time.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Each row's index in this array is the position the click handler switches on, so
        // inserting, removing or reordering an entry changes which screen a row opens unless the
        // switch is changed to match.
        TextPair[] items = {
                new TextPair("Hafalan 1","20 Ungkapan Penting"),
                new TextPair("Hafalan 2","20 Ungkapan Penting"),
                new TextPair("Hafalan 3","20 Ungkapan Penting"),
                new TextPair("Hafalan 4","20 Ungkapan Penting"),
                new TextPair("Hafalan 5","20 Ungkapan Penting"),
                new TextPair("Hafalan 6","20 Ungkapan Penting"),
                new TextPair("Hafalan 7","20 Ungkapan Penting"),
                new TextPair("Hafalan 8","20 Ungkapan Penting"),
                new TextPair("Hafalan 9","20 Ungkapan Penting"),
                new TextPair("Hafalan 10","20 Ungkapan Penting"),
                new TextPair("Hafalan 11","20 Ungkapan Penting"),
                new TextPair("Hafalan 12","20 Ungkapan Penting"),
                new TextPair("Hafalan 13","20 Ungkapan Penting"),
                new TextPair("Hafalan 14","20 Ungkapan Penting"),
                new TextPair("Hafalan 15","20 Ungkapan Penting"),
                new TextPair("Hafalan 16","20 Ungkapan Penting"),
                new TextPair("Hafalan 17","20 Ungkapan Penting"),
                new TextPair("Hafalan 18","20 Ungkapan Penting"),
                new TextPair("Hafalan 19","20 Ungkapan Penting"),
                new TextPair("Hafalan 20","20 Ungkapan Penting"),
                new TextPair("Hafalan 21","20 Ungkapan Penting"),
                new TextPair("Hafalan 22","20 Ungkapan Penting"),
                new TextPair("Hafalan 23","20 Ungkapan Penting"),
                new TextPair("Hafalan 24","20 Ungkapan Penting"),
                new TextPair("Hafalan 25","20 Ungkapan Penting"),
                new TextPair("Hafalan 26","20 Ungkapan Penting"),
                new TextPair("Hafalan 27","24 Ungkapan Penting"),
                new TextPair("Hafalan 28","20 Ungkapan Penting"),
                new TextPair("Hafalan 29","20 Ungkapan Penting"),
                new TextPair("Hafalan 30","20 Ungkapan Penting"),
                new TextPair("Hafalan 31","20 Ungkapan Penting"),
                new TextPair("Hafalan 32","20 Ungkapan Penting"),
                new TextPair("Hafalan 33","20 Ungkapan Penting"),
                new TextPair("Hafalan 34","20 Ungkapan Penting"),
                new TextPair("Hafalan 35","Cara memberi salam"),
                new TextPair("Hafalan 36","Memberi pujian"),
                new TextPair("Hafalan 37","Meminta maaf"),
                new TextPair("Hafalan 38","Meminta menunggu"),
                new TextPair("Hafalan 39","Meminta tenang"),
                new TextPair("Hafalan 40","Mendukung seseorang"),
                new TextPair("Hafalan 41","Memberikan penghargaan"),
                new TextPair("Hafalan 42","Saya mengerti"),
                new TextPair("Hafalan 43","Mengatakan Yes"),
                new TextPair("Hafalan 44","Sampai jumpa"),
                new TextPair("Hafalan 45","Memberi semangat"),
                new TextPair("Hafalan 46","15 Karakter penghalang sukses"),
                new TextPair("Hafalan 47","looking forward to"),
                new TextPair("Hafalan 48","Meminta mengulang sesuatu"),
                new TextPair("Hafalan 49","Menyatakan aktivitas"),
                new TextPair("Hafalan 50","Mendiskripsikan cuaca"),
                new TextPair("Hafalan 51","12 Ungkapan orang gagal"),
                new TextPair("Hafalan 52","Awesome (Mengagumkan)"),
                new TextPair("Hafalan 53","11 Ungkapan Come"),
                new TextPair("Hafalan 54","Ungkapan marah"),
                new TextPair("Hafalan 55","Gerakan tubuh"),
                new TextPair("Hafalan 56","Tunggu Sebentar...!"),
                new TextPair("Hafalan 57","10 Adjective makanan"),
                new TextPair("Hafalan 58","Mengalami kegagalan"),
                new TextPair("Hafalan 59","10 PASANGAN kata"),
                new TextPair("Hafalan 60","Menyisihkan Waktumu"),
                new TextPair("Hafalan 61","Aku Sayang Kamu"),
                new TextPair("Hafalan 62","Ingin Bahagia"),
                new TextPair("Hafalan 63","11 Cara Menjaga Diri"),
                new TextPair("Hafalan 64","Interview Kerja"),
                new TextPair("Hafalan 65","Menggunakan Taksi"),
                new TextPair("Hafalan 66","Mengatakan nice"),
                new TextPair("Hafalan 67","Kata umum bandara"),
                new TextPair("Hafalan 68","15 keterangan waktu"),
                new TextPair("Hafalan 69","Kata depan (Preposition)"),
                new TextPair("Hafalan 70","Barang bawaan (bagasi)"),
                new TextPair("Hafalan 71","Expressing Love part-1"),
                new TextPair("Hafalan 72","Expressing Love part-2"),
                new TextPair("Hafalan 73","Idiom umum"),
                new TextPair("Hafalan 74","Menyampaikan argumen "),
                new TextPair("Hafalan 75","Menyampaikan opini "),
                new TextPair("Hafalan 76","Menyampaikan kesetujuan"),
                new TextPair("Hafalan 77","Ketidak setujuan"),
                new TextPair("Hafalan 78","Memotong pembicaraan"),
                new TextPair("Hafalan 79","Membuat janji "),
                new TextPair("Hafalan 80","Membeli Obat "),
                new TextPair("Hafalan 81","Percakapan di Apotek "),
                new TextPair("Hafalan 82","Mengekspresikan Simpati"),
                new TextPair("Hafalan 83","menyuruh memilih dan menemukan ") ,
                new TextPair("Hafalan 84","Memecat karyawan"),
        };

        // The adapter builds each row from one TextPair using the list_item_row_menu_listview row
        // layout.
        LessonListAdapter adapter = new LessonListAdapter(this, R.layout.list_item_row_menu_listview, items);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> av, View v, int i, long id) {
                Intent n;
                // Each position maps to the lesson numbered one higher: position 0 ("Hafalan 1")
                // opens Hafalan01Activity, and position 83 ("Hafalan 84") opens Hafalan84Activity.
                switch (i) {
                    case 0:
                        // Class names are zero-padded for lessons 1 to 9 (Hafalan01 to Hafalan09),
                        // though the row titles are not.
                        n = new Intent(MenuHafalanActivity.this, Hafalan01Activity.class);
                        break;
                    case 1:
                        n = new Intent(MenuHafalanActivity.this, Hafalan02Activity.class);
                        break;
                    case 2:
                        n = new Intent(MenuHafalanActivity.this, Hafalan03Activity.class);
                        break;
                    case 3:
                        n = new Intent(MenuHafalanActivity.this, Hafalan04Activity.class);
                        break;
                    case 4:
                        n = new Intent(MenuHafalanActivity.this, Hafalan05Activity.class);
                        break;
                    case 5:
                        n = new Intent(MenuHafalanActivity.this, Hafalan06Activity.class);
                        break;
                    case 6:
                        n = new Intent(MenuHafalanActivity.this, Hafalan07Activity.class);
                        break;
                    case 7:
                        n = new Intent(MenuHafalanActivity.this, Hafalan08Activity.class);
                        break;
                    case 8:
                        n = new Intent(MenuHafalanActivity.this, Hafalan09Activity.class);
                        break;
                    case 9:
                        n = new Intent(MenuHafalanActivity.this, Hafalan10Activity.class);
                        break;
                    case 10:
                        n = new Intent(MenuHafalanActivity.this, Hafalan11Activity.class);
                        break;
                    case 11:
                        n = new Intent(MenuHafalanActivity.this, Hafalan12Activity.class);
                        break;
                    case 12:
                        n = new Intent(MenuHafalanActivity.this, Hafalan13Activity.class);
                        break;
                    case 13:
                        n = new Intent(MenuHafalanActivity.this, Hafalan14Activity.class);
                        break;
                    case 14:
                        n = new Intent(MenuHafalanActivity.this, Hafalan15Activity.class);
                        break;
                    case 15:
                        n = new Intent(MenuHafalanActivity.this, Hafalan16Activity.class);
                        break;
                    case 16:
                        n = new Intent(MenuHafalanActivity.this, Hafalan17Activity.class);
                        break;
                    case 17:
                        n = new Intent(MenuHafalanActivity.this, Hafalan18Activity.class);
                        break;
                    case 18:
                        n = new Intent(MenuHafalanActivity.this, Hafalan19Activity.class);
                        break;
                    case 19:
                        n = new Intent(MenuHafalanActivity.this, Hafalan20Activity.class);
                        break;
                    case 20:
                        n = new Intent(MenuHafalanActivity.this, Hafalan21Activity.class);
                        break;
                    case 21:
                        n = new Intent(MenuHafalanActivity.this, Hafalan22Activity.class);
                        break;
                    case 22:
                        n = new Intent(MenuHafalanActivity.this, Hafalan23Activity.class);
                        break;
                    case 23:
                        n = new Intent(MenuHafalanActivity.this, Hafalan24Activity.class);
                        break;
                    case 24:
                        n = new Intent(MenuHafalanActivity.this, Hafalan25Activity.class);
                        break;
                    case 25:
                        n = new Intent(MenuHafalanActivity.this, Hafalan26Activity.class);
                        break;
                    case 26:
                        n = new Intent(MenuHafalanActivity.this, Hafalan27Activity.class);
                        break;
                    case 27:
                        n = new Intent(MenuHafalanActivity.this, Hafalan28Activity.class);
                        break;
                    case 28:
                        n = new Intent(MenuHafalanActivity.this, Hafalan29Activity.class);
                        break;
                    case 29:
                        n = new Intent(MenuHafalanActivity.this, Hafalan30Activity.class);
                        break;
                    case 30:
                        n = new Intent(MenuHafalanActivity.this, Hafalan31Activity.class);
                        break;
                    case 31:
                        n = new Intent(MenuHafalanActivity.this, Hafalan32Activity.class);
                        break;
                    case 32:
                        n = new Intent(MenuHafalanActivity.this, Hafalan33Activity.class);
                        break;
                    case 33:
                        n = new Intent(MenuHafalanActivity.this, Hafalan34Activity.class);
                        break;
                    case 34:
                        n = new Intent(MenuHafalanActivity.this, Hafalan35Activity.class);
                        break;
                    case 35:
                        n = new Intent(MenuHafalanActivity.this, Hafalan36Activity.class);
                        break;
                    case 36:
                        n = new Intent(MenuHafalanActivity.this, Hafalan37Activity.class);
                        break;
                    case 37:
                        n = new Intent(MenuHafalanActivity.this, Hafalan38Activity.class);
                        break;
                    case 38:
                        n = new Intent(MenuHafalanActivity.this, Hafalan39Activity.class);
                        break;
                    case 39:
                        n = new Intent(MenuHafalanActivity.this, Hafalan40Activity.class);
                        break;
                    case 40:
                        n = new Intent(MenuHafalanActivity.this, Hafalan41Activity.class);
                        break;
                    case 41:
                        n = new Intent(MenuHafalanActivity.this, Hafalan42Activity.class);
                        break;
                    case 42:
                        n = new Intent(MenuHafalanActivity.this, Hafalan43Activity.class);
                        break;
                    case 43:
                        n = new Intent(MenuHafalanActivity.this, Hafalan44Activity.class);
                        break;
                    case 44:
                        n = new Intent(MenuHafalanActivity.this, Hafalan45Activity.class);
                        break;
                    case 45:
                        n = new Intent(MenuHafalanActivity.this, Hafalan46Activity.class);
                        break;
                    case 46:
                        n = new Intent(MenuHafalanActivity.this, Hafalan47Activity.class);
                        break;
                    case 47:
                        n = new Intent(MenuHafalanActivity.this, Hafalan48Activity.class);
                        break;
                    case 48:
                        n = new Intent(MenuHafalanActivity.this, Hafalan49Activity.class);
                        break;
                    case 49:
                        n = new Intent(MenuHafalanActivity.this, Hafalan50Activity.class);
                        break;
                    case 50:
                        n = new Intent(MenuHafalanActivity.this, Hafalan51Activity.class);
                        break;
                    case 51:
                        n = new Intent(MenuHafalanActivity.this, Hafalan52Activity.class);
                        break;
                    case 52:
                        n = new Intent(MenuHafalanActivity.this, Hafalan53Activity.class);
                        break;
                    case 53:
                        n = new Intent(MenuHafalanActivity.this, Hafalan54Activity.class);
                        break;
                    case 54:
                        n = new Intent(MenuHafalanActivity.this, Hafalan55Activity.class);
                        break;
                    case 55:
                        n = new Intent(MenuHafalanActivity.this, Hafalan56Activity.class);
                        break;
                    case 56:
                        n = new Intent(MenuHafalanActivity.this, Hafalan57Activity.class);
                        break;
                    case 57:
                        n = new Intent(MenuHafalanActivity.this, Hafalan58Activity.class);
                        break;
                    case 58:
                        n = new Intent(MenuHafalanActivity.this, Hafalan59Activity.class);
                        break;
                    case 59:
                        n = new Intent(MenuHafalanActivity.this, Hafalan60Activity.class);
                        break;
                    case 60:
                        n = new Intent(MenuHafalanActivity.this, Hafalan61Activity.class);
                        break;
                    case 61:
                        n = new Intent(MenuHafalanActivity.this, Hafalan62Activity.class);
                        break;
                    case 62:
                        n = new Intent(MenuHafalanActivity.this, Hafalan63Activity.class);
                        break;
                    case 63:
                        n = new Intent(MenuHafalanActivity.this, Hafalan64Activity.class);
                        break;
                    case 64:
                        n = new Intent(MenuHafalanActivity.this, Hafalan65Activity.class);
                        break;
                    case 65:
                        n = new Intent(MenuHafalanActivity.this, Hafalan66Activity.class);
                        break;
                    case 66:
                        n = new Intent(MenuHafalanActivity.this, Hafalan67Activity.class);
                        break;
                    case 67:
                        n = new Intent(MenuHafalanActivity.this, Hafalan68Activity.class);
                        break;
                    case 68:
                        n = new Intent(MenuHafalanActivity.this, Hafalan69Activity.class);
                        break;
                    case 69:
                        n = new Intent(MenuHafalanActivity.this, Hafalan70Activity.class);
                        break;
                    case 70:
                        n = new Intent(MenuHafalanActivity.this, Hafalan71Activity.class);
                        break;
                    case 71:
                        n = new Intent(MenuHafalanActivity.this, Hafalan72Activity.class);
                        break;
                    case 72:
                        n = new Intent(MenuHafalanActivity.this, Hafalan73Activity.class);
                        break;
                    case 73:
                        n = new Intent(MenuHafalanActivity.this, Hafalan74Activity.class);
                        break;
                    case 74:
                        n = new Intent(MenuHafalanActivity.this, Hafalan75Activity.class);
                        break;
                    case 75:
                        n = new Intent(MenuHafalanActivity.this, Hafalan76Activity.class);
                        break;
                    case 76:
                        n = new Intent(MenuHafalanActivity.this, Hafalan77Activity.class);
                        break;
                    case 77:
                        n = new Intent(MenuHafalanActivity.this, Hafalan78Activity.class);
                        break;
                    case 78:
                        n = new Intent(MenuHafalanActivity.this, Hafalan79Activity.class);
                        break;
                    case 79:
                        n = new Intent(MenuHafalanActivity.this, Hafalan80Activity.class);
                        break;
                    case 80:
                        n = new Intent(MenuHafalanActivity.this, Hafalan81Activity.class);
                        break;
                    case 81:
                        n = new Intent(MenuHafalanActivity.this, Hafalan82Activity.class);
                        break;
                    case 82:
                        n = new Intent(MenuHafalanActivity.this, Hafalan83Activity.class);
                        break;
                    case 83:
                        n = new Intent(MenuHafalanActivity.this, Hafalan84Activity.class);
                        break;
                    // Any position outside 0 to 83 returns without starting anything; this return
                    // is also what lets Java see n as always assigned before startActivity.
                    default:
                        return;
                }
                // This menu is not finished here, so it stays on the back stack and pressing back
                // in the lesson returns to it.
                startActivity(n);
            }
        });
    }
}
