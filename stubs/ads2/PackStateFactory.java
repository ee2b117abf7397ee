// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: the factory of the
// pack state, with one dependency.
package ads2;

import f3.Provider;

public final class PackStateFactory implements Provider<Object> {
    public final Provider<?> a;

    public PackStateFactory(Provider<?> dependency) {
        this.a = dependency;
    }
}
