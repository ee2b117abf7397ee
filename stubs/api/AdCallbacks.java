// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: the ad callbacks of the API.
package api;

public interface AdCallbacks {
    void onOpened();

    void onClosed();

    void onLeftApplication();

    void onLoaded();

    void onImpression();

    void onFailed(int errorCode);

    void onCompleted();
}
