// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: a provider factory
// without dependencies.
package ads2;

import f3.Provider;

public final class SingletonFactory implements Provider<Object> {
}
