/*
 * Tests the native ad builder and the small runnables that act on a NativeAdController. The
 * controller posts work to the main looper, and Robolectric keeps that looper paused, so the tests
 * advance time with idleFor to run delayed work.
 */
package app.nativead;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.View;

import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ads2.AdRequestData;
import ads2.AppInstallAd;
import ads2.TemplateListener;

@RunWith(RobolectricTestRunner.class)
public class NativeAdTasksTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Handler main = new Handler(Looper.getMainLooper());

    @Test
    public void builderRejectsEmptyTemplateIdAndBuildsLoader() {
        NativeAdBuilder builder = new NativeAdBuilder(context, "unit", null, null, null);
        // An empty template id is rejected, and nothing is added.
        assertThrows(IllegalArgumentException.class, () -> builder.addTemplateListeners("", null, null));
        assertTrue(builder.templateListeners.isEmpty());
        TemplateListener listener = new TemplateListener() { };
        builder.addTemplateListeners("tpl", listener, null);
        // build carries the unit id and the template listener into the loader. A click listener
        // key is present even though null was passed for it.
        NativeAdLoaderImpl loader = (NativeAdLoaderImpl) builder.build();
        assertEquals("unit", loader.adUnitId);
        assertSame(listener, loader.templateListeners.get("tpl"));
        assertTrue(loader.templateClickListeners.containsKey("tpl"));
    }

    @Test
    public void refreshTaskLoadsWhenShownElseRetriesInAMinute() {
        NativeAdController manager = new NativeAdController(context, main);
        RefreshHolder holder = manager.refreshScheduler;
        AdRequestData request = new AdRequestData();
        holder.pending = true;
        holder.request = request;
        // With the owner reference cleared, the task only clears pending.
        new RefreshTask(holder, new WeakReference<>(null)).run();
        assertFalse(holder.pending);
        // With a live controller whose view is not shown, the task keeps pending set and loads
        // nothing yet.
        new RefreshTask(holder, new WeakReference<>(manager)).run();
        assertTrue(holder.pending);
        assertNull(manager.lastRequest);
        View view = new View(context);
        // Attaching the view to an activity's window makes it count as shown for the retry.
        Robolectric.setupActivity(Activity.class).setContentView(view);
        manager.state.renderedView = view;
        // The retry fires one minute later: at 59 seconds nothing has loaded, and at 60 the stored
        // request is loaded and pending is cleared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertNull(manager.lastRequest);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertSame(request, manager.lastRequest);
        assertFalse(holder.pending);
    }

    @Test
    public void loadAndAppInstallTasksActOnTheirOwner() {
        List<Object> got = new ArrayList<>();
        NativeAdController owner = new NativeAdController(context, main) {
            @Override public void reload(AdRequestData request) { got.add(request); }
        };
        LoadTask load = new LoadTask(owner);
        AdRequestData request = new AdRequestData();
        owner.lastRequest = request;
        // LoadTask reloads its owner with the owner's last request.
        load.run();
        AppInstallAd ad = new AppInstallAd();
        // With no listener set, this run records nothing.
        new AppInstallAdTask(owner, ad).run();
        owner.state.appInstallListener = got::add;
        new AppInstallAdTask(owner, ad).run();
        owner.state.appInstallListener = a -> { throw new RemoteException("gone"); };
        // A listener that throws RemoteException must not make the task throw, and the ad is
        // recorded only once.
        new AppInstallAdTask(owner, ad).run();
        assertEquals(List.of(request, ad), got);
    }
}
