// Stand-in for an internal type of Play Core's asset delivery library, which is not available here: a provider factory with 1 dependency.
package oblanex;

import f3.Provider;

public final class d0_2 implements Provider<Object> {
    public final Provider<?> a;

    public d0_2(Provider<?> a) {
        this.a = a;
    }
}
