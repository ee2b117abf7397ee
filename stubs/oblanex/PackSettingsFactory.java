// Stand-in for an internal type of Play Core's asset delivery library, which is not available here: a provider without dependencies, held in INSTANCE.
package oblanex;

import f3.Provider;

public final class PackSettingsFactory implements Provider<PackSettings> {
    public static final Provider<PackSettings> INSTANCE = new PackSettingsFactory();
}
