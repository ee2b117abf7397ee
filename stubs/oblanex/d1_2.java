// Stand-in for an internal type of Play Core's asset delivery library, which is not available here: a provider factory with 4 dependencies.
package oblanex;

import f3.a0_2;

public final class d1_2 implements a0_2<c1_2> {
    public final a0_2<?> a, b, c, d;

    public d1_2(a0_2<?> a, a0_2<?> b, a0_2<?> c, a0_2<?> d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }
}
