// Stand-in for an internal type of Play Core's asset delivery library, which is not available here: a provider factory with 2 dependencies.
package oblanex;

import f3.a0_2;

public final class p_2 implements a0_2<o> {
    public final a0_2<?> a, b;

    public p_2(a0_2<?> a, a0_2<?> b) {
        this.a = a;
        this.b = b;
    }
}
