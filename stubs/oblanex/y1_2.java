// Stand-in for an internal type of Play Core's asset delivery library, which is not available here: a provider factory with 3 dependencies.
package oblanex;

import f3.a0_2;

public final class y1_2 implements a0_2<x1_2> {
    public final a0_2<?> a, b, c;

    public y1_2(a0_2<?> a, a0_2<?> b, a0_2<?> c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
