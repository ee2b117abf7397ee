// Stand-in for an internal type of Play Core's asset delivery library, which is not available here: a provider factory with 1 dependency.
package oblanex;

import f3.Provider;

public final class SliceDownloaderFactory implements Provider<SliceDownloader> {
    public final Provider<?> a;

    public SliceDownloaderFactory(Provider<?> a) {
        this.a = a;
    }
}
