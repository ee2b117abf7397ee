// Stand-in for an internal type of Play Core's asset delivery library, which is not available here: a provider without dependencies, held in INSTANCE.
package oblanex;

import f3.Provider;

public final class PackSyncFactory implements Provider<PackSync> {
    public static final Provider<PackSync> INSTANCE = new PackSyncFactory();
}
