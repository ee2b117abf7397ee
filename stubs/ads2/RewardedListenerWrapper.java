// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: the wrapper of the remote rewarded listener.
package ads2;

public final class RewardedListenerWrapper {
    public final RewardedListenerService service;

    public RewardedListenerWrapper(RewardedListenerService service) {
        this.service = service;
    }
}
