/*
 * Lists 26 English crime-and-police vocabulary phrases with their Indonesian meanings, speaks a
 * tapped phrase in UK English, and shows a banner ad and an interstitial ad. onCreate builds
 * everything. It derives each ad unit id by decrypting a Base64 constant, fills the list below a
 * header, and starts the speech engine. That engine's init callback and the click listener share
 * t1. A back press shows a loaded interstitial before leaving, and onDestroy releases the speech
 * engine.
 */
package com.solvenia.nofriandi.bahasainggrishafalan;

import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import androidx.appcompat.app.AppCompatActivity;

import java.security.Key;
import java.security.MessageDigest;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.lesson.Kosakata75ExitAction;
import app.lesson.Phrase;
import app.lesson.VocabularyAdapter;
import app.lesson.AdRequestFactory;

public class Kosakata75Activity extends AppCompatActivity {

    public ListView	listView;
    /**
     * Created in onCreate, so onBackPressed relies on onCreate having run.
     */
    public InterstitialAd adManager;
    public TextToSpeech t1;

    @Override
    public void onBackPressed() {
        AppHelper.handleBack();
        // When an interstitial is ready, it is shown and leaving is handed to
        // Kosakata75ExitAction, which receives this activity; otherwise the activity finishes at
        // once.
        if(adManager.isLoaded())
        {
            adManager.show();
            adManager.setAdListener(new Kosakata75ExitAction(this));
        }else {
            // The unit id is set only if decryption in onCreate succeeded, so this guards the
            // request on an id being present.
            if (adManager.getAdUnitId() != null) {
                loadAd();
            }
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hafalan);
        adManager=new InterstitialAd(this);
        // SHA-256 of the banner_id string gives 32 bytes, used as an AES-256 key to decrypt the
        // Base64 constant into the interstitial unit id. Any failure here, such as a wrong key,
        // bad padding or a missing algorithm, is caught. The interstitial then has no id and is
        // not loaded, while the rest of onCreate still runs.
        try{
            String key=getString(R.string.banner_id);
            MessageDigest digest=MessageDigest.getInstance("SHA-256");
            byte[] b=key.getBytes("UTF-8");
            digest.update(b,0,b.length);
            byte[] key_a=digest.digest();
            Key k=new SecretKeySpec(key_a,"AES");
            Cipher c=Cipher.getInstance("AES");
            c.init(Cipher.DECRYPT_MODE,k);
            byte[] decode=c.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/",Base64.DEFAULT));
            // new String uses the platform default charset to turn the decrypted bytes into the
            // id.
            adManager.setAdUnitId(new String(decode));
            loadAd();
        }catch(Exception e){e.printStackTrace();}
        listView = findViewById(R.id.listView1);
        listView.setChoiceMode(AbsListView.CHOICE_MODE_SINGLE);

        // Each Phrase holds a number, the English phrase and its Indonesian meaning. The fields
        // keep their tab and space padding, which reaches both the adapter and the speech engine
        // unchanged. The array is final so the click listener can capture it.
        final Phrase[] phrases =
                new Phrase[] {
                        new Phrase("	1	", "	Arrest 	", "	menangkap di bawah kendali polisi	"),
                        new Phrase("	2	", "	Assailant 	", "	orang yang menyerang	"),
                        new Phrase("	3	", "	On the loose 	", "	bebas dan belum tertangkap	"),
                        new Phrase("	4	", "	Armed and dangerous 	", "	membawa senjata dan punya latar belakang kasus kekerasan	"),
                        new Phrase("	5	", "	Baton 	", "	tongkat berat yang digunakan polisi untuk perlindungan diri atau mengatur massa	"),
                        new Phrase("	6	", "	Break into 	", "	memasuki rumah, mobil, atau kantor secara ilegal	"),
                        new Phrase("	7	", "	Burglar 	", "	orang yang masuk ke rumah untuk mencuri	"),
                        new Phrase("	8	", "	Convict 	", "	orang yang sedang atau akan dipenjara	"),
                        new Phrase("	9	", "	Crime scene 	", "	tempat kejadian perkara	"),
                        new Phrase("	10	", "	Custody 	", "	di bawah kendali polisi	"),
                        new Phrase("	11	", "	Domestic dispute 	", "	argumen atau masalah di rumah, biasanya berkaitan dengan KDRT	"),
                        new Phrase("	12	", "	Firearms 	", "	senjata yang bisa menembak	"),
                        new Phrase("	13	", "	Guilty 	", "	bertanggung jawab atas sebuah tindak kriminal dan layak mendapat hukuman	"),
                        new Phrase("	14	", "	Misdemeanor 	", "	kriminal ringan biasanya diganjar hukuman denda atau penjara kurang dari 1 tahun	"),
                        new Phrase("	15	", "	Patrol 	", "	observasi dan menjaga sebuah wilayah	"),
                        new Phrase("	16	", "	Perpetrator 	", "	orang yang terlibat kriminal	"),
                        new Phrase("	17	", "	Pickpocket 	", "	pencuri yang mengambil barang dari kantong orang lain di tengah keramaian – copet	"),
                        new Phrase("	18	", "	Pursuit 	", "	upaya pencarian	"),
                        new Phrase("	19	", "	Radar 	", "	transmisi gelombang radio yang membantu polisi melacak mobil dan memetakan TKP	"),
                        new Phrase("	20	", "	Speeding ticket 	", "	denda yang diberikan pada pengemudi tertangkap menyetir melebihi batas kecepatan	"),
                        new Phrase("	21	", "	Steal 	", "	mengambil sesuatu bukan miliknya	"),
                        new Phrase("	22	", "	Street crime 	", "	kasus kriminal seperti narkoba dan prostitusi	"),
                        new Phrase("	23	", "	Walkie-talkie 	", "	radio genggam yang dibawa personel kepolisian untuk berkomunikasi	"),
                        new Phrase("	24	", "	Wanted 	", "	dalam pencarian kepolisian	"),
                        new Phrase("	25	", "	Witness 	", "	saksi yang melihat kejadian	"),
                        new Phrase("	26	", "	Young offender/ juvenile delinquent 	", "	pelaku kriminal di bawah umur, biasanya di bawah 18 tahun	")
                };
        t1=new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int error) {
                // Language and rate are applied only when initialisation did not fail; 0.5f is
                // half the normal speaking speed.
                if(error!=TextToSpeech.ERROR)
                {
                    t1.setLanguage(Locale.UK);
                    t1.setSpeechRate(0.5f);
                }
            }
        });

// listener untuk menangani klik pada item
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                // Position 0 is the header view added below, so rows are shifted by one: tapping
                // position 1 speaks phrases[0], "Arrest". QUEUE_FLUSH cuts off any phrase still
                // being spoken.
                if(position>0)
                {
                    CharSequence eng=phrases[position-1].english;
                    String hasil= eng.toString();
                    t1.speak(hasil, TextToSpeech.QUEUE_FLUSH, null);
                }
            };
        });

        VocabularyAdapter adapter = new VocabularyAdapter(this, R.layout.list_item_row, phrases);
        // attachToRoot is false, so the list supplies layout params without the header being added
        // to it directly. The header is added before setAdapter, which older Android versions
        // require.
        ViewGroup header=(ViewGroup)getLayoutInflater().inflate(R.layout.listview_header_hafalan,listView,false);
        TextView txt=header.findViewById(R.id.judul);
        txt.setText(getString(R.string.kosakata_75));
        listView.addHeaderView(header);
        listView.setAdapter(adapter);
        // The banner repeats the same key derivation with a second constant. An exception anywhere
        // before addView leaves the container empty without affecting the list.
        try {
        LinearLayout bannerContainer = findViewById(R.id.adView);
        AdView mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        String adKey=getString(R.string.banner_id);
        MessageDigest digest=MessageDigest.getInstance("SHA-256");
        byte[] b=adKey.getBytes("UTF-8");
        digest.update(b,0,b.length);
        byte[] key_a=digest.digest();
        Key k=new SecretKeySpec(key_a,"AES");
        Cipher c=Cipher.getInstance("AES");
        c.init(Cipher.DECRYPT_MODE,k);
        byte[] decode=c.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO",Base64.DEFAULT));
        mAdView.setAdUnitId(new String(decode));
        mAdView.loadAd(new AdRequest.Builder().build());
        bannerContainer.addView(mAdView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }catch(Exception e){e.printStackTrace();}
    }

    public void loadAd()
    {
        // The request comes from AdRequestFactory. It is used both at creation and on a back press
        // when no interstitial was ready.
        AdRequest request= AdRequestFactory.create();
        adManager.loadAd(request);
    }

    @Override
    protected void onDestroy() {
        // t1 is set only once onCreate reaches the TextToSpeech construction. stop ends current
        // speech, and shutdown releases the engine bound to the application context.
        if (t1 != null) {
            t1.stop();
            t1.shutdown();
        }
        super.onDestroy();
    }
}
