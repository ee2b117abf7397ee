// Stand-in for an internal type of Play Core's asset delivery library, which is not available here: a placeholder provider bound to its target
// later (Dagger's DelegateFactory).
package f3;

public final class DelegateProvider<T> implements Provider<T> {
    public Provider<T> delegate;
}
