// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: the ad manager base. With no ad server here,
// rendering and reporting are hooks that do nothing until a manager overrides them.
package core;

import ads2.ViewUpdate;

public class BaseAdManager {
    public final AdState state = new AdState();

    public void handleUpdate(ViewUpdate update) {
    }

    public void recordImpression() {
    }

    public void recordClick() {
    }

    public void notifyClick() {
    }
}
