// Stand-in for an internal type of Play Core's asset delivery library, which is not available here: the context factory, taken from the parent
// component.
package oblanex;

import android.content.Context;

import f3.Provider;

public final class r2_2 implements Provider<Context> {
    public final n2_2 a;

    public r2_2(n2_2 parent) {
        this.a = parent;
    }
}
