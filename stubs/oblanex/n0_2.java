// Stand-in for an internal type of Play Core's asset delivery library, which is not available here: a provider factory with 8 dependencies.
package oblanex;

import f3.a0_2;

public final class n0_2 implements a0_2<m0_2> {
    public final a0_2<?> a, b, c, d, e, f, g, h;

    public n0_2(a0_2<?> a, a0_2<?> b, a0_2<?> c, a0_2<?> d, a0_2<?> e, a0_2<?> f, a0_2<?> g, a0_2<?> h) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
    }
}
