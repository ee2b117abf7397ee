// Stand-in for an internal type of Play Core's asset delivery library, which is not available here: a provider without dependencies, held in a.
package oblanex;

import f3.Provider;

public final class g0_2 implements Provider<f0_2> {
    public static final Provider<f0_2> a = new g0_2();
}
