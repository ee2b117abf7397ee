/*
 * Checks that OutsideTouchListener lets touches inside the dialog content, with its margins, pass
 * through. A touch outside them is consumed and handed to the dialog as ACTION_OUTSIDE, and
 * because the dialog cancels on outside touches, that touch dismisses it.
 */
package app.ui.dialog;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OutsideTouchListenerTest {
    @Test
    public void touchOutsideTheContentGoesToTheDialog() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        MotionEvent[] received = new MotionEvent[1];
        int[] receivedAction = new int[1];
        Dialog dialog = new Dialog(activity) {
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                received[0] = event;
                receivedAction[0] = event.getAction();
                return super.onTouchEvent(event);
            }
        };
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        FrameLayout root = new FrameLayout(activity);
        FrameLayout content = new FrameLayout(activity);
        content.setId(android.R.id.content);
        root.addView(content);
        content.layout(10, 10, 110, 110);
        OutsideTouchListener listener = new OutsideTouchListener(dialog, new Rect(20, 20, 20, 20));
        // The content with its margins spans 30..130 on both axes.
        assertFalse(listener.onTouch(root, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 129, 129, 0)));
        // A point at 129 is still inside, so the listener returns false and the dialog stays
        // showing.
        assertTrue(dialog.isShowing());
        MotionEvent outside = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 131, 50, 0);
        // An x of 131 is past 130, so the touch is outside and the listener consumes it.
        assertTrue(listener.onTouch(root, outside));
        // The caller's event keeps its action, so only the copy sent to the dialog is rewritten.
        assertEquals(MotionEvent.ACTION_UP, outside.getAction());
        // The dialog gets a copy of the touch, rewritten to ACTION_OUTSIDE.
        assertNotSame(outside, received[0]);
        assertEquals(MotionEvent.ACTION_OUTSIDE, receivedAction[0]);
        assertEquals(131f, received[0].getX(), 0f);
        // setCanceledOnTouchOutside(true) makes the dialog cancel when it receives ACTION_OUTSIDE,
        // which closes it.
        assertFalse(dialog.isShowing());
    }
}
