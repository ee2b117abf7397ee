// Stand-in for an internal type of Play Core's asset delivery library, which is not available here: the provider that wraps another once
// (Dagger's DoubleCheck).
package f3;

public final class ScopedProvider<T> implements Provider<T> {
    public final Provider<T> provider;

    public ScopedProvider(Provider<T> provider) {
        this.provider = provider;
    }
}
