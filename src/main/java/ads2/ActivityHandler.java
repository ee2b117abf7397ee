/*
 * Decides whether it handles an activity, then receives that activity's show and hide
 * notifications.
 */
package ads2;

import android.app.Activity;

public interface ActivityHandler {

    boolean canHandle(Activity activity);

    void onShow(Activity activity);

    void onHide(Activity activity);

}
