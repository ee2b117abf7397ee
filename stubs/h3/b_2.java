// Stand-in for an internal type of Play Core's asset delivery library, which is not available here: the factory of the notification helper.
package h3;

import f3.a0_2;

public final class b_2 implements a0_2<a_2> {
    public final a0_2<?> a;

    public b_2(a0_2<?> context) {
        this.a = context;
    }
}
