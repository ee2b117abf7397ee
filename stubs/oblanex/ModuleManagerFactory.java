// Stand-in for an internal type of Play Core's asset delivery library, which is not available here: a provider factory with 6 dependencies.
package oblanex;

import f3.Provider;

public final class ModuleManagerFactory implements Provider<ModuleManager> {
    public final Provider<?> a, b, c, d, e, f;

    public ModuleManagerFactory(Provider<?> a, Provider<?> b, Provider<?> c, Provider<?> d, Provider<?> e, Provider<?> f) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }
}
