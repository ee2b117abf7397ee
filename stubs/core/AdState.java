// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: an ad manager's state.
package core;

import android.content.Context;
import android.view.View;

import ads2.AppInstallAdLoadedListener;

public final class AdState {
    public Context context;
    public AppInstallAdLoadedListener appInstallListener;
    public View renderedView;
    public Object currentAd;
}
