// Stand-in for an internal type of Play Core's asset delivery library, which is not available here: the provider that wraps another once
// (Dagger's DoubleCheck).
package f3;

public final class z_2<T> implements a0_2<T> {
    public final a0_2<T> a;

    public z_2(a0_2<T> provider) {
        this.a = provider;
    }
}
