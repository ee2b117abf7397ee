// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: the mediation adapter's callbacks; the concrete
// callbacks handle completion and start.
package adapter;

import com.google.ads.mediation.AbstractAdViewAdapter;

import mediation.MediationListener;

public abstract class AdapterCallbacks implements MediationListener {
    public final AbstractAdViewAdapter adapter;

    protected AdapterCallbacks(AbstractAdViewAdapter adapter) {
        this.adapter = adapter;
    }

    public abstract void onCompleted();

    public abstract void onStarted();
}
