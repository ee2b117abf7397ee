// Stand-in for an internal type of Play Core's asset delivery library, which is not available here: a provider factory with 1 dependency.
package oblanex;

import f3.Provider;

public final class r1_2 implements Provider<q1_2> {
    public final Provider<?> a;

    public r1_2(Provider<?> a) {
        this.a = a;
    }
}
