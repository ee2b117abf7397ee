// Stand-in for an internal type of Play Core's asset delivery library, which is not available here: a provider factory with 1 dependency.
package oblanex;

import f3.a0_2;

public final class r1_2 implements a0_2<q1_2> {
    public final a0_2<?> a;

    public r1_2(a0_2<?> a) {
        this.a = a;
    }
}
