// Stand-in for an internal type of Play Core's asset delivery library, which is not available here: a provider factory with 5 dependencies.
package oblanex;

import f3.Provider;

public final class SplitInstallerFactory implements Provider<SplitInstaller> {
    public final Provider<?> a, b, c, d, e;

    public SplitInstallerFactory(Provider<?> a, Provider<?> b, Provider<?> c, Provider<?> d, Provider<?> e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
