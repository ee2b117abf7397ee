package com.solvenia.nofriandi.bahasainggrishafalan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** Starts the app at its start screen; the tests then play the user through the Launch driver. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * JUnit makes a new instance for each test, so each test drives a fresh Launch.
     */
    public final Launch app = new Launch();

    @Before
    public void startApp() {
        app.start();
    }

    /**
     * Steps run in order. The top screen must then be exactly this class, not a subclass.
     */
    public <T extends Activity> T open(Class<T> screen, String... steps) {
        for (String step : steps) app.step(step);
        assertEquals(screen, app.top().getClass());
        return screen.cast(app.top());
    }

    public String text(int id) {
        return ((TextView) app.top().findViewById(id)).getText().toString();
    }

    public int background(int id) {
        View v = app.top().findViewById(id);
        // Compares the resource id the background was built from, not the drawable itself.
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    /**
     * Gives the screen's interstitial a unit id and loads it (the placeholder banner_id decrypts
     * none), then presses back: the screen must stay until the ad closes, and its listener then
     * closes it.
     */
    public void backThroughInterstitial() throws Exception {
        Activity screen = app.top();
        // getFields sees only public fields, so an interstitial in a non-public field is left
        // unloaded.
        for (Field f : screen.getClass().getFields()) {
            if (f.getType() == InterstitialAd.class) {
                InterstitialAd ad = (InterstitialAd) f.get(screen);
                ad.setAdUnitId("test-unit");
                ad.loadAd(new AdRequest.Builder().build());
            }
        }
        screen.onBackPressed();
        // Right after back the screen must still be open, waiting for the ad.
        assertFalse(screen.isFinishing());
        // Lets the ad close, after which its listener must have finished the screen.
        app.settle();
        assertTrue(screen.isFinishing());
    }
}
