// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: the host of a state machine (used only as a type).
package ads2;

public interface StateHost {
}
