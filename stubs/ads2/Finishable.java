// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: the last step of a transform.
package ads2;

public interface Finishable {
    void finish();
}
