// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: an action run later.
package ads2;

public interface DeferredAction {
    void execute();
}
