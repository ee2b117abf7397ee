// Stand-in for an internal type of Play Core's asset delivery library, which is not available here: a provider factory with 1 dependency.
package oblanex;

import f3.Provider;

public final class f2_2 implements Provider<e2_2> {
    public final Provider<?> a;

    public f2_2(Provider<?> a) {
        this.a = a;
    }
}
