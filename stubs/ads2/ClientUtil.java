// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: client checks; GMS core counts as available
// when its package is installed.
package ads2;

import android.content.Context;
import android.content.pm.PackageManager;

public final class ClientUtil {
    public static boolean isGmsCoreAvailable(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
