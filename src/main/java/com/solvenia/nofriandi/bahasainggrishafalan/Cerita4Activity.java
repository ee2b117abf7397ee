/*
 * Shows one story in a WebView, English first and then an Indonesian translation, with a banner ad
 * in a layout container and an interstitial ad offered when the user backs out. onCreate builds
 * the interstitial and decrypts both ad unit ids from Base64 text, using an AES key made from the
 * banner_id string resource. It then starts both ad loads and fills the WebView through one of two
 * loading paths, chosen by API level. The interstitialAd field is the only state shared between
 * onCreate and onBackPressed, and whether it finished loading decides whether back shows the ad or
 * closes the screen.
 */
package com.solvenia.nofriandi.bahasainggrishafalan;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.lesson.Cerita4Callback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import androidx.appcompat.app.AppCompatActivity;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.lesson.WebViewLoader;

public class Cerita4Activity extends AppCompatActivity {
    /**
     * Created in onCreate before the decryption step, so it is non-null when onBackPressed runs
     * even if the unit id could not be decrypted. In that case loadAd is never reached, isLoaded
     * stays false and back simply finishes.
     */
    public InterstitialAd interstitialAd;

    /**
     * AppHelper.handleBack runs first on every back press, whatever the ad state.
     * super.onBackPressed is never called, so the activity closes only through the finish call
     * here or through whatever Cerita4Callback does once the interstitial is up.
     */
    @Override
    public void onBackPressed() {
        AppHelper.handleBack();
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            // The listener is attached after show returns and is given this activity; this branch
            // itself never calls finish, so leaving the screen after the ad depends on that
            // callback.
            interstitialAd.setAdListener(new Cerita4Callback(this));
        } else {
            // No ad ready, whether still loading, failed or never requested, means the screen
            // closes at once.
            finish();
        }
    }

    /**
     * setContentView must come before any findViewById. The interstitial is constructed outside
     * its try, so a failure in key derivation or decryption leaves an unloaded ad object rather
     * than a null field. Each ad has its own try block, so a failure in one does not stop the
     * other or the story.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_grammar01);
        // The long toast shows at once and is not tied to either ad load finishing.
        Toast.makeText(this, "Please wait....", Toast.LENGTH_LONG).show();
        interstitialAd = new InterstitialAd(this);
        try {
            // The ad unit id is stored AES-encrypted, keyed by the SHA-256 of banner_id.
            String keyAsString = getString(R.string.banner_id);
            // SHA-256 always yields 32 bytes, so the key is an AES-256 key whatever the length of
            // the banner_id string; changing that resource changes the key and stops both stored
            // ids from decrypting to the same values.
            MessageDigest mdDigest = MessageDigest.getInstance("SHA-256");
            byte[] data = keyAsString.getBytes("UTF-8");
            mdDigest.update(data, 0, data.length);
            byte[] key = mdDigest.digest();
            SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
            // Plain "AES" leaves mode and padding to the security provider's default, so the
            // stored text only decrypts under the same default it was made with.
            Cipher aesCipher = Cipher.getInstance("AES");
            aesCipher.init(Cipher.DECRYPT_MODE, keySpec);
            // The Base64 text is 64 characters with no padding, which decodes to 48 bytes, three
            // 16-byte AES blocks; a wrong key or altered text makes doFinal throw, which lands in
            // the catch below.
            byte[] clearByte = aesCipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+ea3CcUw70J0kz5AGqFRLdf2FPPwIC1f+xbpB/al71k/", Base64.DEFAULT));
            // new String turns the decrypted bytes into the id using the platform default charset.
            interstitialAd.setAdUnitId(new String(clearByte));
            AdRequest adRequest = new AdRequest.Builder().build();
            // Loading runs asynchronously from here; onBackPressed later checks isLoaded to see
            // whether it completed.
            interstitialAd.loadAd(adRequest);
        } catch (Exception e) {
            // Any exception is only printed; the interstitial is left without a unit id or load,
            // and setup carries on with the banner.
            e.printStackTrace();
        }
        try {
            // If the layout has no LinearLayout with this id, adContainer is null and addView
            // below throws, which the catch absorbs after loadAd has already been called.
            LinearLayout adContainer = findViewById(R.id.adView);
            AdView adView = new AdView(this);
            adView.setAdSize(AdSize.BANNER);
            // The ad unit id is stored AES-encrypted, keyed by the SHA-256 of banner_id.
            String keyAsString = getString(R.string.banner_id);
            // Same key derivation as the interstitial block, written out again rather than shared,
            // so a change to one copy has to be made in the other.
            MessageDigest mdDigest = MessageDigest.getInstance("SHA-256");
            byte[] data = keyAsString.getBytes("UTF-8");
            mdDigest.update(data, 0, data.length);
            byte[] key = mdDigest.digest();
            SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
            Cipher aesCipher = Cipher.getInstance("AES");
            aesCipher.init(Cipher.DECRYPT_MODE, keySpec);
            // A different 48-byte ciphertext from the interstitial one, decrypted with the same
            // key, gives the banner's unit id.
            byte[] clearByte = aesCipher.doFinal(Base64.decode("SD7jisTjpVeeuu+dnWRa+fLWZU+4fknbf2mdDbKKEXUzMWlhmsGn73NW2uyYlMWO", Base64.DEFAULT));
            adView.setAdUnitId(new String(clearByte));
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            // The banner spans the container's width and takes only the height it needs.
            adContainer.addView(adView,
                    new LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        } catch (Exception e) {
            // A failure here leaves the screen without a banner but does not affect the
            // interstitial or the story.
            e.printStackTrace();
        }
        // This WebView is used by both loading branches and by the styling calls after them.
        WebView text = this.findViewById(R.id.webView1);
        // KITKAT is API level 19: from there on the HTML goes through WebViewLoader, below it
        // straight through WebView.loadData.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            // The page is justified with a 24px line height. The English story comes first and the
            // Indonesian version follows under its own centred title, with curly quotes and
            // apostrophes written as HTML entities.
            String data = "<html>\n<body style=\"text-align:justify;line-height:24px;\"><p align=\"center\">\n\t<strong>Gold Snail</strong></p>\n<p>\n\tOnce, there was a couple living in a royal residence. They were Prince Raden Putra and also Dewi Limaran. Royal prince Raden Putra&rsquo;s papa was the king of the kingdom.</p>\n<p>\n\tOne day, Dewi Limaran was walking in the royal residence yard. All of a sudden she saw a snail. It was awful as well as disgusting.</p>\n<p>\n\t&rdquo; Yuck!&rdquo; stated Dewi Limaran and afterwards she threw it away right into a river.</p>\n<p>\n\tShe did not know that the snail was actually an old and also powerful witch. She might transform herself right into anything. The witch was mad to Dewi Limaran. The witch put a spell on her and also changed her into a gold snail. The witch after that tossed it away into the river.</p>\n<p>\n\tThe golden snail was drifting away in the river as well as got caught into a net. An old lady was angling as well as utilized her net to catch some fish. She was surprised to see a gold snail in her web. She took it and brought it residence. When the old woman got up in the morning, she was stunned that the house was in the excellent condition.</p>\n<p>\n\tThe floor was wiped. And also she also had food on the table. She was thinking very hard.</p>\n<p>\n\t&rdquo; That did this to me? The person is really kind.&rdquo; It took place repeatedly every early morning.</p>\n<p>\n\tThe old lady was very interested. One night she chose to stay up late. She was peeping from her room to know that prepared for her. Then, she could not believe what she saw. The gold snail she caught in the river became a lovely female. The old female approached her.</p>\n<p>\n\t&rdquo; Who are you, girl?&rdquo;</p>\n<p>\n\t&ldquo;I am Dewi Limaran, Ma&rsquo;am. A witch cursed me. I can alter back as a human just in the evening,&rdquo; explained Dewi Limaran.</p>\n<p>\n\t&ldquo;The spell could be broken if I listen to the tune from the divine gamelan,&rdquo; proceeded Dewi Limaran.</p>\n<p>\n\tThe old woman after that rushed to the palace. She spoke with Royal prince Raden Putra concerning her other half.</p>\n<p>\n\tRoyal prince Raden Putra was so happy. He had actually been seeking his better half all over.</p>\n<p>\n\tHe then prayed and meditated. He asked the gods to offer him the divine gamelan. He wanted to break the witch&rsquo;s spell. After numerous days hoping as well as meditating, lastly gods provided his dream. He immediately brought the divine gamelan to the old woman&rsquo;s house. He played it beautifully. And then remarkably the gold snail turned into the beautiful Dewi Limaran.</p>\n<p>\n\tThe couple was so happy that they could be together again. They also said thanks to the old lady for her kindness. As a return, they asked her to remain in the palace</p>\n<p align=\"center\">\n\t<strong>Siput Emas</strong></p>\n<p>\n\tSuatu hari, ada pasangan yang tinggal di kediaman kerajaan. Mereka adalah Pangeran Raden Putra dan juga Dewi Limaran. Ayah pangeran Raden Putra adalah raja kerajaan.</p>\n<p>\n\tSuatu hari, Dewi Limaran sedang berjalan di halaman kediaman kerajaan. Tiba-tiba dia melihat siput. Itu mengerikan dan menjijikkan.</p>\n<p>\n\t&quot;Yuck!&quot; Kata Dewi Limaran dan setelah itu dia membuangnya ke sungai.</p>\n<p>\n\tDia tidak tahu bahwa siput itu sebenarnya adalah penyihir tua dan juga kuat. Dia mungkin mengubah dirinya menjadi apa pun. Penyihir itu marah pada Dewi Limaran. Penyihir itu memantrainya dan juga mengubahnya menjadi siput emas. setelah itu Penyihir melemparkannya ke sungai.</p>\n<p>\n\tSiput emas itu hanyut di sungai dan tertangkap di jaring seorang wanita tua sedang memancing dan memanfaatkan jaringnya untuk menangkap ikan. Dia terkejut melihat siput emas di jaringnya. Dia mengambilnya dan membawanya ke tempat tinggalnya. Ketika wanita tua itu bangun di pagi hari, dia terkejut bahwa rumah itu dalam kondisi sangat baik.</p>\n<p>\n\tLantai itu dilap. Dan dia juga punya makanan di atas meja. Dia berpikir sangat keras.</p>\n<p>\n\t&quot;siapa yang melakukan ini untukkku? Siapa Orang sangat baik itu.&rdquo; Itu terjadi berulang kali setiap pagi.</p>\n<p>\n\tWanita tua itu sangat penasaran. Suatu malam dia memilih untuk begadang. Dia mengintip dari kamarnya untuk mengetahui apa yang disiapkan untuknya. Kemudian, dia tidak bisa mempercayai apa yang dilihatnya. Siput emas yang ia tangkap di sungai berubah menjadi wanita yang cantik. Wanita tua itu mendekatinya.</p>\n<p>\n\t&quot;Siapa kamu, gadis?&quot;</p>\n<p>\n\t&quot;Aku Dewi Limaran, Bu. Seorang penyihir mengutuk saya. Saya bisa kembali sebagai manusia di malam hari, &rdquo;jelas Dewi Limaran.</p>\n<p>\n\t&quot;Mantra itu bisa dipatahkan jika aku mendengarkan nada dari gamelan ilahi,&quot; lanjut Dewi Limaran.</p>\n<p>\n\tWanita tua setelah itu bergegas ke istana. Dia berbicara dengan Pangeran Kerajaan Raden Putra tentang setengah lainnya.</p>\n<p>\n\tPangeran kerajaan Raden Putra sangat senang. Dia benar-benar telah mencarinya kemanapun.</p>\n<p>\n\tDia kemudian berdoa dan bermeditasi. Dia meminta para dewa untuk menawarkan gamelan ilahi. Dia ingin mematahkan mantra penyihir. Setelah beberapa hari berharap dan juga bermeditasi, para dewa terakhir memberikan mimpinya. Dia segera membawa gamelan ilahi ke rumah wanita tua itu. Dia memainkannya dengan indah. Dan kemudian siput emas berubah kembali menjadi Dewi Limaran yang cantik.</p>\n<p>\n\tPasangan itu begitu bahagia sehingga mereka bisa bersama lagi. Mereka juga mengucapkan terima kasih kepada wanita tua itu atas kebaikannya. Sebagai imbalan, mereka memintanya untuk tetap di istana.</p>\n</body>\n</html>\n\n";
            // WebViewLoader receives the HTML along with the UTF-8 charset, the Base64.DEFAULT
            // flag, the MIME type and the encoding name "base64"; how the page is actually loaded
            // is decided in that class.
            WebViewLoader.loadEncodedData(data, StandardCharsets.UTF_8, Base64.DEFAULT, text, "text/html; charset=utf-8", "base64");
        } else {
            // Identical to the HTML in the other branch; an edit to the story has to be made in
            // both strings, or the two API ranges will show different text.
            String data = "<html>\n<body style=\"text-align:justify;line-height:24px;\"><p align=\"center\">\n\t<strong>Gold Snail</strong></p>\n<p>\n\tOnce, there was a couple living in a royal residence. They were Prince Raden Putra and also Dewi Limaran. Royal prince Raden Putra&rsquo;s papa was the king of the kingdom.</p>\n<p>\n\tOne day, Dewi Limaran was walking in the royal residence yard. All of a sudden she saw a snail. It was awful as well as disgusting.</p>\n<p>\n\t&rdquo; Yuck!&rdquo; stated Dewi Limaran and afterwards she threw it away right into a river.</p>\n<p>\n\tShe did not know that the snail was actually an old and also powerful witch. She might transform herself right into anything. The witch was mad to Dewi Limaran. The witch put a spell on her and also changed her into a gold snail. The witch after that tossed it away into the river.</p>\n<p>\n\tThe golden snail was drifting away in the river as well as got caught into a net. An old lady was angling as well as utilized her net to catch some fish. She was surprised to see a gold snail in her web. She took it and brought it residence. When the old woman got up in the morning, she was stunned that the house was in the excellent condition.</p>\n<p>\n\tThe floor was wiped. And also she also had food on the table. She was thinking very hard.</p>\n<p>\n\t&rdquo; That did this to me? The person is really kind.&rdquo; It took place repeatedly every early morning.</p>\n<p>\n\tThe old lady was very interested. One night she chose to stay up late. She was peeping from her room to know that prepared for her. Then, she could not believe what she saw. The gold snail she caught in the river became a lovely female. The old female approached her.</p>\n<p>\n\t&rdquo; Who are you, girl?&rdquo;</p>\n<p>\n\t&ldquo;I am Dewi Limaran, Ma&rsquo;am. A witch cursed me. I can alter back as a human just in the evening,&rdquo; explained Dewi Limaran.</p>\n<p>\n\t&ldquo;The spell could be broken if I listen to the tune from the divine gamelan,&rdquo; proceeded Dewi Limaran.</p>\n<p>\n\tThe old woman after that rushed to the palace. She spoke with Royal prince Raden Putra concerning her other half.</p>\n<p>\n\tRoyal prince Raden Putra was so happy. He had actually been seeking his better half all over.</p>\n<p>\n\tHe then prayed and meditated. He asked the gods to offer him the divine gamelan. He wanted to break the witch&rsquo;s spell. After numerous days hoping as well as meditating, lastly gods provided his dream. He immediately brought the divine gamelan to the old woman&rsquo;s house. He played it beautifully. And then remarkably the gold snail turned into the beautiful Dewi Limaran.</p>\n<p>\n\tThe couple was so happy that they could be together again. They also said thanks to the old lady for her kindness. As a return, they asked her to remain in the palace</p>\n<p align=\"center\">\n\t<strong>Siput Emas</strong></p>\n<p>\n\tSuatu hari, ada pasangan yang tinggal di kediaman kerajaan. Mereka adalah Pangeran Raden Putra dan juga Dewi Limaran. Ayah pangeran Raden Putra adalah raja kerajaan.</p>\n<p>\n\tSuatu hari, Dewi Limaran sedang berjalan di halaman kediaman kerajaan. Tiba-tiba dia melihat siput. Itu mengerikan dan menjijikkan.</p>\n<p>\n\t&quot;Yuck!&quot; Kata Dewi Limaran dan setelah itu dia membuangnya ke sungai.</p>\n<p>\n\tDia tidak tahu bahwa siput itu sebenarnya adalah penyihir tua dan juga kuat. Dia mungkin mengubah dirinya menjadi apa pun. Penyihir itu marah pada Dewi Limaran. Penyihir itu memantrainya dan juga mengubahnya menjadi siput emas. setelah itu Penyihir melemparkannya ke sungai.</p>\n<p>\n\tSiput emas itu hanyut di sungai dan tertangkap di jaring seorang wanita tua sedang memancing dan memanfaatkan jaringnya untuk menangkap ikan. Dia terkejut melihat siput emas di jaringnya. Dia mengambilnya dan membawanya ke tempat tinggalnya. Ketika wanita tua itu bangun di pagi hari, dia terkejut bahwa rumah itu dalam kondisi sangat baik.</p>\n<p>\n\tLantai itu dilap. Dan dia juga punya makanan di atas meja. Dia berpikir sangat keras.</p>\n<p>\n\t&quot;siapa yang melakukan ini untukkku? Siapa Orang sangat baik itu.&rdquo; Itu terjadi berulang kali setiap pagi.</p>\n<p>\n\tWanita tua itu sangat penasaran. Suatu malam dia memilih untuk begadang. Dia mengintip dari kamarnya untuk mengetahui apa yang disiapkan untuknya. Kemudian, dia tidak bisa mempercayai apa yang dilihatnya. Siput emas yang ia tangkap di sungai berubah menjadi wanita yang cantik. Wanita tua itu mendekatinya.</p>\n<p>\n\t&quot;Siapa kamu, gadis?&quot;</p>\n<p>\n\t&quot;Aku Dewi Limaran, Bu. Seorang penyihir mengutuk saya. Saya bisa kembali sebagai manusia di malam hari, &rdquo;jelas Dewi Limaran.</p>\n<p>\n\t&quot;Mantra itu bisa dipatahkan jika aku mendengarkan nada dari gamelan ilahi,&quot; lanjut Dewi Limaran.</p>\n<p>\n\tWanita tua setelah itu bergegas ke istana. Dia berbicara dengan Pangeran Kerajaan Raden Putra tentang setengah lainnya.</p>\n<p>\n\tPangeran kerajaan Raden Putra sangat senang. Dia benar-benar telah mencarinya kemanapun.</p>\n<p>\n\tDia kemudian berdoa dan bermeditasi. Dia meminta para dewa untuk menawarkan gamelan ilahi. Dia ingin mematahkan mantra penyihir. Setelah beberapa hari berharap dan juga bermeditasi, para dewa terakhir memberikan mimpinya. Dia segera membawa gamelan ilahi ke rumah wanita tua itu. Dia memainkannya dengan indah. Dan kemudian siput emas berubah kembali menjadi Dewi Limaran yang cantik.</p>\n<p>\n\tPasangan itu begitu bahagia sehingga mereka bisa bersama lagi. Mereka juga mengucapkan terima kasih kepada wanita tua itu atas kebaikannya. Sebagai imbalan, mereka memintanya untuk tetap di istana.</p>\n</body>\n</html>\n\n";
            // On this path the raw HTML is handed over unencoded, with "UTF-8" as the encoding
            // name.
            text.loadData(data, "text/html; charset=utf-8", "UTF-8");
        }
        // Runs after either branch; the WebView is drawn in a software layer instead of being
        // hardware accelerated.
        text.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // A transparent background lets whatever the layout draws behind the WebView show through
        // the page.
        text.setBackgroundColor(Color.TRANSPARENT);
    }
}
