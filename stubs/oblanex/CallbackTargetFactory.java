// Stand-in for an internal type of Play Core's asset delivery library, which is not available here: a provider factory with 9 dependencies.
package oblanex;

import f3.Provider;

public final class CallbackTargetFactory implements Provider<CallbackTarget> {
    public final Provider<?> a, b, c, d, e, f, g, h, i;

    public CallbackTargetFactory(Provider<?> a, Provider<?> b, Provider<?> c, Provider<?> d, Provider<?> e, Provider<?> f, Provider<?> g, Provider<?> h, Provider<?> i) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
    }
}
