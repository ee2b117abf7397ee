// Stand-in for an internal type of Play Core's asset delivery library, which is not available here: a helper built from the asset pack executor and
// the context.
package oblanex;

import f3.a0_2;

public final class p2_2 {
    public final a0_2<?> a, b;

    public p2_2(a0_2<?> executor, a0_2<?> context) {
        this.a = executor;
        this.b = context;
    }
}
