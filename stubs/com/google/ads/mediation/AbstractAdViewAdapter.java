// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: the mediation adapter base (a public name),
// with its rewarded listener wrapper read and set through the static zza accessors.
package com.google.ads.mediation;

import ads2.RewardedListenerWrapper;

public abstract class AbstractAdViewAdapter {
    private RewardedListenerWrapper rewardedListener;

    public static RewardedListenerWrapper zza(AbstractAdViewAdapter adapter) {
        return adapter.rewardedListener;
    }

    public static void zza(AbstractAdViewAdapter adapter, RewardedListenerWrapper listener) {
        adapter.rewardedListener = listener;
    }
}
