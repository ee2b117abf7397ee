// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: a type of the ad-manager interface (used only as a type).
package ads2;

public interface EventFallbackHandler {
}
