// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: the observer of an ad view's visibility.
package ads2;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewObserver {
    public boolean visible;

    public static void evaluate(ViewObserver observer, WeakReference viewRef, boolean finalCheck) {
        View view = (View) viewRef.get();
        observer.visible = view != null && view.isShown();
    }
}
