// Stand-in for an internal type of Play Core's asset delivery library, which is not available here: the provider of the state store.
package e3;

import f3.a0_2;

public final class c_2 implements a0_2<b_2> {
    public static final a0_2<b_2> a = new c_2();
}
