// Stand-in for an internal type of Play Core's asset delivery library, which is not available here: a provider factory with 2 dependencies.
package oblanex;

import f3.Provider;

public final class AssetPackServiceClientFactory implements Provider<AssetPackServiceClient> {
    public final Provider<?> a, b;

    public AssetPackServiceClientFactory(Provider<?> a, Provider<?> b) {
        this.a = a;
        this.b = b;
    }
}
