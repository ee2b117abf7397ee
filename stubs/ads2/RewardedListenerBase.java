// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: the rewarded-video listener base.
package ads2;

public abstract class RewardedListenerBase {
    public abstract void onAdCompleted();

    public abstract void onAdStarted();

    public abstract void onRewarded(RewardItemProxy rewardItem);

    public abstract void onAdFailedToLoad(int errorCode);

    public abstract void onAdClosed();

    public abstract void onAdLeftApplication();

    public abstract void onAdLoaded();

    public abstract void onAdOpened();
}
