// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: an app event receiver (used only as a type).
package events;

public interface AppEventReceiver {
}
