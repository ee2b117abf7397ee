// Stand-in for an internal type of Play Core's asset delivery library, which is not available here: a placeholder provider bound to its target
// later (Dagger's DelegateFactory).
package f3;

public final class y_2<T> implements a0_2<T> {
    public a0_2<T> c;
}
