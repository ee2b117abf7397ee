// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: a provider factory (obfuscated name) with one
// dependency.
package ads2;

import f3.Provider;

public final class v8 implements Provider<Object> {
    public final Provider<?> a;

    public v8(Provider<?> dependency) {
        this.a = dependency;
    }
}
