// Stand-in for an internal type of Play Core's asset delivery library, which is not available here: a provider factory with 1 dependency.
package oblanex;

import f3.Provider;

public final class s2_2 implements Provider<String> {
    public final Provider<?> a;

    public s2_2(Provider<?> a) {
        this.a = a;
    }
}
