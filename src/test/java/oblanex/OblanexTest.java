/*
 * Tests, under Robolectric, the pack-file helpers and the wiring of the asset pack component. The
 * first test creates real files in a temporary folder. It checks which names the APK filter
 * accepts and which pack directories the stale-file cleaner leaves. The second test builds the
 * component from a fresh parent and unwraps each provider through target. It checks that each
 * provider is scoped exactly once and that factories hold the component's own provider instances.
 */
package oblanex;

import static org.junit.Assert.*;

import java.io.File;
import java.util.Arrays;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import f3.Provider;
import f3.DelegateProvider;
import f3.ScopedProvider;

@RunWith(RobolectricTestRunner.class)
public class OblanexTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void filterAndCleanerWorkOnPackFiles() throws Exception {
        File apks = tmp.newFolder("apks");
        for (String name : new String[] {"a-1.apk", "ab-1.apk", "a-2.txt", "a.apk"}) new File(apks, name).createNewFile();
        // Of the four names, only a-1.apk passes the filter for "a": ab-1.apk has a longer prefix,
        // a-2.txt does not end in .apk, and a.apk has no dash part.
        assertArrayEquals(new String[] {"a-1.apk"}, apks.list(new ApkFilenameFilter("a")));

        File packs = tmp.newFolder("packs");
        PackManager storage = new PackManager(packs, new AppVersion(RuntimeEnvironment.getApplication()));
        int current = storage.appVersion.versionCode();
        // Versions are set relative to the running app's version code, so the test holds whatever
        // that code is; only "current" sits at exactly that version.
        for (String dir : new String[] {"keep/" + (current + 1), "old/" + (current + 1), "current/" + current}) {
            assertTrue(new File(packs, dir).mkdirs());
        }
        new StaleFileCleaner(storage).onSuccess(Arrays.asList("keep"));
        // Only "old" is expected to go, because it is neither named in the list given to onSuccess
        // nor at the current version.
        assertEquals(Set.of("keep", "current"), Set.of(packs.list()));
    }

    /**
     * Unwraps one scoping layer and fails if the provider is unscoped or is scoped twice.
     */
    private static Object target(Provider<?> provider) {
        assertTrue(provider instanceof ScopedProvider);
        Object inner = ((ScopedProvider<?>) provider).provider;
        assertFalse(inner instanceof ScopedProvider);
        return inner;
    }

    @Test
    public void componentBuildsItsGraph() {
        AssetPackComponent c = new AssetPackComponent(new ParentComponent());
        assertSame(c.parent, ((ContextFactory) c.contextProvider).parent);
        for (Provider<?> p : Arrays.asList(c.packStateProvider, c.settingsProvider, c.assetPackServiceProvider, c.packNamesProvider,
                c.executorProvider, c.extractorProvider, c.taskQueueProvider, c.sliceDownloaderProvider, c.cleanerProvider,
                c.splitInstallerProvider, c.stateStoreProvider, c.fileCleanerProvider, c.managerProvider, c.syncProvider,
                c.notificationProvider, c.assetPackExecutorProvider)) {
            target(p);
        }
        // assertSame requires the factory to hold the component's own provider instance, not an
        // equal or newly built one.
        assertSame(c.packStateProvider, ((PackManagerFactory) target(c.packManagerProvider)).b);
        // listenerProvider and callbackDelegate are delegates, so their scoped factory is reached
        // through the delegate field.
        assertTrue(target(((DelegateProvider<?>) c.listenerProvider).delegate) instanceof PackListenerFactory);
        assertTrue(target(((DelegateProvider<?>) c.callbackDelegate).delegate) instanceof CallbackTargetFactory);
        ModuleManagerFactory moduleManager = (ModuleManagerFactory) target(c.moduleManagerProvider);
        assertSame(c.callbackDelegate, moduleManager.b);
        assertSame(c.listenerProvider, ((PackExtractorFactory) target(c.extractorProvider)).b);
    }
}
