// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: the ad listener base.
package ads2;

public abstract class AdListenerBase {
    public abstract void onOpen();

    public abstract void onClose();

    public abstract void onLeave();

    public abstract void onLoad();

    public abstract void onImpression();

    public abstract void onError(int errorCode);

    public abstract void onComplete();
}
