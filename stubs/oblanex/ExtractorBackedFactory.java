// Stand-in for an internal type of Play Core's asset delivery library, which is not available here: a provider factory with 3 dependencies.
package oblanex;

import f3.Provider;

public final class ExtractorBackedFactory implements Provider<Object> {
    public final Provider<?> a, b, c;

    public ExtractorBackedFactory(Provider<?> a, Provider<?> b, Provider<?> c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
