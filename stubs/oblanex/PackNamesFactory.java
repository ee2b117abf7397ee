// Stand-in for an internal type of Play Core's asset delivery library, which is not available here: a provider factory with 1 dependency.
package oblanex;

import f3.Provider;

public final class PackNamesFactory implements Provider<String> {
    public final Provider<?> a;

    public PackNamesFactory(Provider<?> a) {
        this.a = a;
    }
}
