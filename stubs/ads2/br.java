// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: a provider factory without dependencies
// (obfuscated name).
package ads2;

import f3.Provider;

public final class br implements Provider<Object> {
}
