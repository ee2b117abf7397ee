// Stand-in for an internal type of Play Core's asset delivery library, which is not available here: a provider factory with 2 dependencies.
package oblanex;

import f3.Provider;

public final class PackManagerFactory implements Provider<PackManager> {
    public final Provider<?> a, b;

    public PackManagerFactory(Provider<?> a, Provider<?> b) {
        this.a = a;
        this.b = b;
    }
}
