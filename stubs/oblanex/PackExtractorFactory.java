// Stand-in for an internal type of Play Core's asset delivery library, which is not available here: a provider factory with 4 dependencies.
package oblanex;

import f3.Provider;

public final class PackExtractorFactory implements Provider<PackExtractor> {
    public final Provider<?> a, b, c, d;

    public PackExtractorFactory(Provider<?> a, Provider<?> b, Provider<?> c, Provider<?> d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
