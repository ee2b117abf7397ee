/*
 * Shows a menu of 50 conversation topics under a banner ad and opens the matching lesson screen
 * when one is tapped. Each topic is an English phrase paired with its Indonesian translation.
 * onCreate first inflates the shared list layout, then tries to build the banner. It hashes the
 * banner_id string with SHA-256 into an AES key, decrypts a Base64 constant into the ad unit id
 * and loads an AdView into the ad container. Any failure there is only printed, so the list is
 * still built. The TextPair array feeds MenuAdapter3, and the click listener maps list position n
 * to Percakapan(101+n)Activity, so the array order and the switch cases must stay in step.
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

import app.lesson.MenuAdapter3;
import app.lesson.TextPair;

/**
 * Holds no state besides listView; everything, including the ad request, is set up again on each
 * onCreate call.
 */
public class MenuPercakapanActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate from the inflated layout, so it is null before onCreate has run; the
     * adapter and click listener are attached through it.
     */
    public ListView listView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must come first for AppCompatActivity, and setContentView must come
        // before every findViewById below, or those lookups return null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_listview);

        // Every banner step that can fail sits inside this one try, so an ad failure never stops
        // the menu from being built. That covers a missing algorithm, a wrong key, bad ciphertext
        // and a missing container.
        try {
            // R.id.adView names a LinearLayout used as a holder; the AdView itself is created in
            // code and added at the end of this block.
            LinearLayout adContainerView = findViewById(R.id.adView);
            AdView adView = new AdView(this);
            // Size and ad unit id must both be set before loadAd is called, because the Mobile Ads
            // SDK refuses to load an AdView that lacks either one.
            adView.setAdSize(AdSize.BANNER);
            // The banner_id resource is only the key; the real ad unit id is AES-encrypted below
            String adUnitId = getString(R.string.banner_id);
            // The key is the SHA-256 digest of the UTF-8 bytes of the resource text, always 32
            // bytes, so any banner_id string yields a valid AES-256 key. Editing that resource
            // changes the key, doFinal then most likely throws, and no banner appears.
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            byte[] key = adUnitId.getBytes("UTF-8");
            md.update(key, 0, key.length);
            key = md.digest();
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, "AES");
            // Plain "AES" leaves the mode and padding to the provider's defaults, so the
            // ciphertext below only decrypts under the same defaults it was made with; no IV is
            // passed to init.
            Cipher cipher = Cipher.getInstance("AES");
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            // The decoded bytes must form whole cipher blocks or doFinal throws, and the catch
            // below absorbs that.
            byte[] encode = Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT);
            byte[] toDecryption = cipher.doFinal(encode);
            // new String without a charset uses the platform default, UTF-8 on Android, so the
            // decrypted bytes are read as text in that encoding.
            String adUni = new String(toDecryption);
            // The unit id can be set only once per AdView; a second setAdUnitId on the same view
            // throws.
            adView.setAdUnitId(adUni);
            AdRequest adRequest = new AdRequest.Builder().build();
            // loadAd returns at once and the ad is fetched asynchronously. No listener is set, so
            // a failed load is not reported by this code.
            adView.loadAd(adRequest);
            // The view is added after the load has started; full width and wrap-content height let
            // the container take the banner's own height.
            adContainerView.addView(adView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            // Only the stack trace is printed. The container is left without an AdView and
            // onCreate goes on to build the list.
            e.printStackTrace();
        }

        // Looked up outside the try, so a missing listview id leads to an exception on the next
        // line that ends onCreate.
        listView = findViewById(R.id.listview);
        // Single choice lets at most one row be checked; the navigation below ignores the checked
        // state and uses only the clicked position.
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        TextPair[] data=new TextPair[]{
                new TextPair("  Where Are You From?\t","\tDari mana kamu berasal?\t"),
                new TextPair("  Do you speak English?\t","\tApakah Anda berbicara bahasa Inggris?\t"),
                new TextPair("  What's your name?\t","\tSiapa namamu?\t"),
                new TextPair("  I'm Hungry\t","\tSaya Lapar\t"),
                new TextPair("  Asking directions?\t","\tMenanyakan arah jalan?\t"),
                new TextPair("  Do you want something to drink?\t","\tKamu mau sesuatu untuk diminum?\t"),
                new TextPair("  That\u2019s too late\t","\tTerlalu malam/larut\t"),
                new TextPair("  Choosing a time to meet\t","\tMemilih waktu tepat untuk bertemu\t"),
                new TextPair("\tWhen do you want to go?\t","\tKapan kamu mau pergi?\u00a0\t"),
                new TextPair("\tOrdering Food\t","\tmemesan makanan\u00a0\t"),
                new TextPair("\tNow Or Later?\t","\tSekarang atau nanti?\u00a0\t"),
                new TextPair("\tDo you have enough money?\t","\tApakah kamu punya cukup uang\u00a0\t"),
                new TextPair("\tHow have you been?\t","\tBagaimana kabarmu\u00a0\t"),
                new TextPair("\tBuying a shirt\t","\tMembeli kemeja\u00a0\t"),
                new TextPair("\tAsking about location\t","\tBertanya tentang tempat/lokasi\u00a0\t"),
                new TextPair("\tDo you know the address?\t","\tApakah kamu tahu alamatnya?\u00a0\t"),
                new TextPair("\tWho is that woman?\t","\tSiapa wanita itu\u00a0\t"),
                new TextPair("\tThe supermarket is closed\t","\tsupermarketnya tutup\u00a0\t"),
                new TextPair("\tVacation to Canada ","\tBerlibur ke Kanada\t"),
                new TextPair("\tDo you have any children? \t","\tApakah kamu punya anak?\t"),
                new TextPair("\tI lost my wallet \t","\tSaya kehilangan dompet\t"),
                new TextPair("\tPhone call at work \t","\tpanggilan telepon di tempat kerja\t"),
                new TextPair("\tFamily trip \t","\tPerjalanan keluarga\t"),
                new TextPair("\tI went to shopping \t","\tsaya pergi berbelanja\t"),
                new TextPair("\tWhat kind of music do you like? \t","\tAnda senang musik jenis apa?\t"),
                new TextPair("\tGoing to the library \t","\tPergi ke perpustakaan\t"),
                new TextPair("\tWhere do your parents live? \t","\tOrang tuamu tinggal dimana?\t"),
                new TextPair("\tCan you help me find a few things? \t","\tapakah kamu bisa membantu saya menemukan beberapa barang?\t"),
                new TextPair("\tPaying for dinner \t","\tMembayar untuk makan malam\t"),
                new TextPair("\tBuying a plane ticket. \t","\tMembeli tiket pesawat terbang\t"),
                new TextPair("\tPutting things in order \t","\tmengatur barang-barang\t"),
                new TextPair("\tAt the  restaurant \t","\tDi restoran\t"),
                new TextPair("\tI need to do laundry. \t","\tSaya perlu mencuci pakaian\t"),
                new TextPair("\tFinding a convenience store \t","\tMencari warung / toko kecil\t"),
                new TextPair("\tGeography and direction \t","\tGeografi dan arah\t"),
                new TextPair("\tI ate at the hotel","\tSaya makan di hotel\t"),
                new TextPair("\tGoing to the movies. \t","\tPergi ke bioskop\t"),
                new TextPair("\tThe food tastes great. \t","\tMakanannya terasa enak sekali\t"),
                new TextPair("\tHelping friend move \t","\tMenolong teman pindah\t"),
                new TextPair("\tVisiting family. \t","\tMengunjungi keluarga\t"),
                new TextPair("\tLooking at vacation pictures \t","\tMelihat foto-foto liburan\t"),
                new TextPair("\tOrdering flowers \t","\tMemesan bunga\t"),
                new TextPair("\tLeaving a message \t","\tMeninggalkan pesan\t"),
                new TextPair("\tTalking about the weather \t","\tBicara tentang cuaca\t"),
                new TextPair("\tMeeting a friend. \t","\tBertemu teman\t"),
                new TextPair("\tI\u2019m a student. \t","\tSaya seorang mahasiswa\t"),
                new TextPair("\tStudying for exams. \t","\tBelajar untuk ujian\t"),
                new TextPair("\tDid you get my message? \t","\tApakah anda mendapat pesan saya?\t"),
                new TextPair("\tMaking a doctor\u2019s appointment.  \t","\tMembuat janji dengan dokter\t"),
                new TextPair("\tMail \t","\tSurat\t"),
        };

        // MenuAdapter3 receives this activity as context, the row layout and the whole array; how
        // each pair is drawn is decided there.
        MenuAdapter3 adapter = new MenuAdapter3(this,
                R.layout.list_item_row_menu_listview, data);
        listView.setAdapter(adapter);

        // The listener gets the clicked row's position. That position equals the TextPair index as
        // long as MenuAdapter3 shows the array in order.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {

                // Declared once; each case assigns a fresh explicit Intent and starts it at once,
                // so the lesson opens over this menu and Back returns here.
                Intent myIntent;

                switch(position) {

                    // Position 0, "Where Are You From?", opens the first lesson,
                    // Percakapan101Activity.
                    case 0:
                        myIntent = new Intent(MenuPercakapanActivity.this, Percakapan101Activity.class);
                        startActivity(myIntent);
                        break;
                    case 1:
                        myIntent = new Intent(MenuPercakapanActivity.this, Percakapan102Activity.class);
                        startActivity(myIntent);
                        break;
                    case 2:
                        myIntent = new Intent(MenuPercakapanActivity.this, Percakapan103Activity.class);
                        startActivity(myIntent);
                        break;
                    case 3:
                        myIntent = new Intent(MenuPercakapanActivity.this, Percakapan104Activity.class);
                        startActivity(myIntent);
                        break;
                    case 4:
                        myIntent = new Intent(MenuPercakapanActivity.this, Percakapan105Activity.class);
                        startActivity(myIntent);
                        break;
                    case 5:
                        myIntent = new Intent(MenuPercakapanActivity.this, Percakapan106Activity.class);
                        startActivity(myIntent);
                        break;
                    case 6:
                        myIntent = new Intent(MenuPercakapanActivity.this, Percakapan107Activity.class);
                        startActivity(myIntent);
                        break;
                    case 7:
                        myIntent = new Intent(MenuPercakapanActivity.this, Percakapan108Activity.class);
                        startActivity(myIntent);
                        break;
                    // Position 8, "When do you want to go?", is the first entry written with a
                    // leading tab instead of two spaces. The mapping is unchanged and gives
                    // Percakapan109Activity.
                    case 8:
                        myIntent = new Intent(MenuPercakapanActivity.this, Percakapan109Activity.class);
                        startActivity(myIntent);
                        break;
                    case 9:
                        myIntent = new Intent(MenuPercakapanActivity.this, Percakapan110Activity.class);
                        startActivity(myIntent);
                        break;
                    case 10:
                        myIntent = new Intent(MenuPercakapanActivity.this, Percakapan111Activity.class);
                        startActivity(myIntent);
                        break;
                    case 11:
                        myIntent = new Intent(MenuPercakapanActivity.this, Percakapan112Activity.class);
                        startActivity(myIntent);
                        break;
                    case 12:
                        myIntent = new Intent(MenuPercakapanActivity.this, Percakapan113Activity.class);
                        startActivity(myIntent);
                        break;
                    case 13:
                        myIntent = new Intent(MenuPercakapanActivity.this, Percakapan114Activity.class);
                        startActivity(myIntent);
                        break;
                    case 14:
                        myIntent = new Intent(MenuPercakapanActivity.this, Percakapan115Activity.class);
                        startActivity(myIntent);
                        break;
                    case 15:
                        myIntent = new Intent(MenuPercakapanActivity.this, Percakapan116Activity.class);
                        startActivity(myIntent);
                        break;
                    case 16:
                        myIntent = new Intent(MenuPercakapanActivity.this, Percakapan117Activity.class);
                        startActivity(myIntent);
                        break;
                    case 17:
                        myIntent = new Intent(MenuPercakapanActivity.this, Percakapan118Activity.class);
                        startActivity(myIntent);
                        break;
                    case 18:
                        myIntent = new Intent(MenuPercakapanActivity.this, Percakapan119Activity.class);
                        startActivity(myIntent);
                        break;
                    case 19:
                        myIntent = new Intent(MenuPercakapanActivity.this, Percakapan120Activity.class);
                        startActivity(myIntent);
                        break;
                    case 20:
                        myIntent = new Intent(MenuPercakapanActivity.this, Percakapan121Activity.class);
                        startActivity(myIntent);
                        break;
                    case 21:
                        myIntent = new Intent(MenuPercakapanActivity.this, Percakapan122Activity.class);
                        startActivity(myIntent);
                        break;
                    case 22:
                        myIntent = new Intent(MenuPercakapanActivity.this, Percakapan123Activity.class);
                        startActivity(myIntent);
                        break;
                    case 23:
                        myIntent = new Intent(MenuPercakapanActivity.this, Percakapan124Activity.class);
                        startActivity(myIntent);
                        break;
                    case 24:
                        myIntent = new Intent(MenuPercakapanActivity.this, Percakapan125Activity.class);
                        startActivity(myIntent);
                        break;
                    case 25:
                        myIntent = new Intent(MenuPercakapanActivity.this, Percakapan126Activity.class);
                        startActivity(myIntent);
                        break;
                    case 26:
                        myIntent = new Intent(MenuPercakapanActivity.this, Percakapan127Activity.class);
                        startActivity(myIntent);
                        break;
                    case 27:
                        myIntent = new Intent(MenuPercakapanActivity.this, Percakapan128Activity.class);
                        startActivity(myIntent);
                        break;
                    case 28:
                        myIntent = new Intent(MenuPercakapanActivity.this, Percakapan129Activity.class);
                        startActivity(myIntent);
                        break;
                    case 29:
                        myIntent = new Intent(MenuPercakapanActivity.this, Percakapan130Activity.class);
                        startActivity(myIntent);
                        break;
                    // Position 30, "Putting things in order", gives 101 + 30 =
                    // Percakapan131Activity.
                    case 30:
                        myIntent = new Intent(MenuPercakapanActivity.this, Percakapan131Activity.class);
                        startActivity(myIntent);
                        break;
                    case 31:
                        myIntent = new Intent(MenuPercakapanActivity.this, Percakapan132Activity.class);
                        startActivity(myIntent);
                        break;
                    case 32:
                        myIntent = new Intent(MenuPercakapanActivity.this, Percakapan133Activity.class);
                        startActivity(myIntent);
                        break;
                    case 33:
                        myIntent = new Intent(MenuPercakapanActivity.this, Percakapan134Activity.class);
                        startActivity(myIntent);
                        break;
                    case 34:
                        myIntent = new Intent(MenuPercakapanActivity.this, Percakapan135Activity.class);
                        startActivity(myIntent);
                        break;
                    case 35:
                        myIntent = new Intent(MenuPercakapanActivity.this, Percakapan136Activity.class);
                        startActivity(myIntent);
                        break;
                    case 36:
                        myIntent = new Intent(MenuPercakapanActivity.this, Percakapan137Activity.class);
                        startActivity(myIntent);
                        break;
                    case 37:
                        myIntent = new Intent(MenuPercakapanActivity.this, Percakapan138Activity.class);
                        startActivity(myIntent);
                        break;
                    case 38:
                        myIntent = new Intent(MenuPercakapanActivity.this, Percakapan139Activity.class);
                        startActivity(myIntent);
                        break;
                    case 39:
                        myIntent = new Intent(MenuPercakapanActivity.this, Percakapan140Activity.class);
                        startActivity(myIntent);
                        break;
                    case 40:
                        myIntent = new Intent(MenuPercakapanActivity.this, Percakapan141Activity.class);
                        startActivity(myIntent);
                        break;
                    case 41:
                        myIntent = new Intent(MenuPercakapanActivity.this, Percakapan142Activity.class);
                        startActivity(myIntent);
                        break;
                    case 42:
                        myIntent = new Intent(MenuPercakapanActivity.this, Percakapan143Activity.class);
                        startActivity(myIntent);
                        break;
                    case 43:
                        myIntent = new Intent(MenuPercakapanActivity.this, Percakapan144Activity.class);
                        startActivity(myIntent);
                        break;
                    case 44:
                        myIntent = new Intent(MenuPercakapanActivity.this, Percakapan145Activity.class);
                        startActivity(myIntent);
                        break;
                    case 45:
                        myIntent = new Intent(MenuPercakapanActivity.this, Percakapan146Activity.class);
                        startActivity(myIntent);
                        break;
                    case 46:
                        myIntent = new Intent(MenuPercakapanActivity.this, Percakapan147Activity.class);
                        startActivity(myIntent);
                        break;
                    case 47:
                        myIntent = new Intent(MenuPercakapanActivity.this, Percakapan148Activity.class);
                        startActivity(myIntent);
                        break;
                    case 48:
                        myIntent = new Intent(MenuPercakapanActivity.this, Percakapan149Activity.class);
                        startActivity(myIntent);
                        break;
                    // The last entry, "Mail" at index 49, opens Percakapan150Activity; a 51st
                    // TextPair would need a matching case 50, or its row would open nothing.
                    case 49:
                        myIntent = new Intent(MenuPercakapanActivity.this, Percakapan150Activity.class);
                        startActivity(myIntent);
                        break;
                }}});}}
