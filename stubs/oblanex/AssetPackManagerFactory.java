// Stand-in for an internal type of Play Core's asset delivery library, which is not available here: a provider factory with 8 dependencies.
package oblanex;

import f3.Provider;

public final class AssetPackManagerFactory implements Provider<AssetPackManager> {
    public final Provider<?> a, b, c, d, e, f, g, h;

    public AssetPackManagerFactory(Provider<?> a, Provider<?> b, Provider<?> c, Provider<?> d, Provider<?> e, Provider<?> f, Provider<?> g, Provider<?> h) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }
}
