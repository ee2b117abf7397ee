// Stand-in for an internal type of Play Core's asset delivery library, which is not available here: a provider without dependencies, held in a.
package oblanex;

import f3.Provider;

public final class q0_2 implements Provider<p0_2> {
    public static final Provider<p0_2> a = new q0_2();
}
