// Stand-in for an internal type of Play Core's asset delivery library, which is not available here: the provider of the state store.
package e3;

import f3.Provider;

public final class StateStoreFactory implements Provider<StateStore> {
    public static final Provider<StateStore> INSTANCE = new StateStoreFactory();
}
