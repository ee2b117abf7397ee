// Stand-in for an internal type of Play Core's asset delivery library, which is not available here: a provider without dependencies, held in a.
package oblanex;

import f3.a0_2;

public final class q0_2 implements a0_2<p0_2> {
    public static final a0_2<p0_2> a = new q0_2();
}
