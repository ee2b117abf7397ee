// Stand-in for an internal type of Play Core's asset delivery library, which is not available here: a helper built from the asset pack executor and
// the context.
package oblanex;

import f3.Provider;

public final class p2_2 {
    public final Provider<?> a, b;

    public p2_2(Provider<?> executor, Provider<?> context) {
        this.a = executor;
        this.b = context;
    }
}
