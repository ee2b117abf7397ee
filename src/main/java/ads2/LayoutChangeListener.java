/*
 * On every global layout pass, hands the owner and the weakly held view to ViewObserver.evaluate,
 * passing false as the flag.
 */
package ads2;

import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

/**
 * Custom listener for global layout events.
 */
public final class LayoutChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public ViewObserver owner;
    /**
     * Held through a WeakReference, so registering this listener does not keep the view alive.
     */
    public WeakReference viewRef;

    public LayoutChangeListener(ViewObserver owner, WeakReference viewRef) {
        this.owner = owner;
        this.viewRef = viewRef;
    }

    @Override
    public final void onGlobalLayout() {
        ViewObserver.evaluate(this.owner, this.viewRef, false);
    }

}
