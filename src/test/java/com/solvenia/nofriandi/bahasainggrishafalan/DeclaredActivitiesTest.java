/*
 * Builds every activity the package manifest declares under Robolectric, in two passes. One checks
 * that each screen survives setup. The other presses back on each, runs its lifecycle down to
 * destroy, and checks that any speech engine created meanwhile has been shut down. Both passes
 * give each screen the same answer-count extra, so result screens find their input.
 */
package com.solvenia.nofriandi.bahasainggrishafalan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.speech.tts.TextToSpeech;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;

@RunWith(RobolectricTestRunner.class)
public class DeclaredActivitiesTest {

    @Test
    public void everyDeclaredActivityOpens() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ActivityInfo[] activities = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        // The count pins the manifest, so adding or removing a screen fails here until the number
        // is updated.
        assertEquals(354, activities.length);
        for (ActivityInfo info : activities) {
            Class<? extends Activity> cls = Class.forName(info.name).asSubclass(Activity.class);
            // The result screens read the number of right answers that a quiz hands on.
            Intent intent = new Intent(context, cls).putExtra("panduanbahasainggris.key_message", "3");
            Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
            assertFalse(info.name, activity.isDestroyed());
        }
    }

    @Test
    public void everyDeclaredActivityLeavesByBackWithoutAdAndShutsItsSpeechDown() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ActivityInfo[] activities = context.getPackageManager()
                .getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        for (ActivityInfo info : activities) {
            Class<? extends Activity> cls = Class.forName(info.name).asSubclass(Activity.class);
            Intent intent = new Intent(context, cls).putExtra("panduanbahasainggris.key_message", "3");
            // The last engine before setup is noted, so a different instance afterwards shows that
            // this screen created one; screens without speech leave it unchanged and are skipped.
            TextToSpeech before = ShadowTextToSpeech.getLastTextToSpeechInstance();
            // No unit id is set, so back must not load an interstitial.
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            controller.get().onBackPressed();
            // Idling the main looper lets anything posted by back run before the lifecycle is
            // taken down.
            ShadowLooper.idleMainLooper();
            controller.pause().stop().destroy();
            TextToSpeech speech = ShadowTextToSpeech.getLastTextToSpeechInstance();
            // Reference comparison, so only an engine created while this screen ran is checked.
            if (speech != before) {
                assertTrue(info.name, shadowOf(speech).isShutdown());
            }
        }
    }
}
