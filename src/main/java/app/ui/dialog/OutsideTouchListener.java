/*
 * Touch listener that lets touches inside the dialog content pass through and forwards the rest to
 * the dialog as outside touches. The content rectangle is the content view's bounds shifted by the
 * left and top margins captured at construction.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class OutsideTouchListener implements View.OnTouchListener {

    public final Dialog dialog;
    public final int left;
    public final int top;
    public final int touchSlop;

    public OutsideTouchListener(Dialog dialog, Rect marginsRect) {
        this.dialog = dialog;
        left = marginsRect.left;
        top = marginsRect.top;
        touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        View viewContent = v.findViewById(android.R.id.content);
        int shadowLeft = left + viewContent.getLeft();
        int shadowRight = shadowLeft + viewContent.getWidth();
        int shadowTop = top + viewContent.getTop();
        int shadowBottom = shadowTop + viewContent.getHeight();

        RectF shadowRect = new RectF(shadowLeft, shadowTop, shadowRight, shadowBottom);
        // Returning false leaves a touch inside the content to normal dispatch, so the dialog gets
        // nothing.
        if (shadowRect.contains(event.getX(), event.getY())) {
            return false;
        }

        // The original event is left untouched and a copy is changed instead; a release outside
        // the content becomes ACTION_OUTSIDE.
        MotionEvent eventCopy = MotionEvent.obtain(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            eventCopy.setAction(MotionEvent.ACTION_OUTSIDE);
        }
        // Below API 28 the copy is always turned into ACTION_DOWN, replacing any OUTSIDE set
        // above, at a point one pixel past the window slop; with a slop of 8 that is (-9, -9),
        // which Dialog counts as outside its window.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // Below API 28, send a down event placed just outside the touch slop instead.
            eventCopy.setAction(MotionEvent.ACTION_DOWN);
            eventCopy.setLocation(
                   -touchSlop - 1,
                   -touchSlop - 1
            );
        }
        v.performClick();
        return dialog.onTouchEvent(eventCopy);
    }
}
