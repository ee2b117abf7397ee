// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: a provider factory (obfuscated name) with one
// dependency.
package ads2;

import f3.a0_2;

public final class v8 implements a0_2<Object> {
    public final a0_2<?> a;

    public v8(a0_2<?> dependency) {
        this.a = dependency;
    }
}
