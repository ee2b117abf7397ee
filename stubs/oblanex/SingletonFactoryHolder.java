// Stand-in for an internal type of Play Core's asset delivery library, which is not available here: the holder of a provider without
// dependencies.
package oblanex;

import ads2.SingletonFactory;

public final class SingletonFactoryHolder {
    public static final SingletonFactory INSTANCE = new SingletonFactory();
}
