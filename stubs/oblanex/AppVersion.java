// Stand-in for an internal type of Play Core's asset delivery library, which is not available here: the app's version code.
package oblanex;

import android.content.Context;
import android.content.pm.PackageManager;

public final class AppVersion {
    private final Context context;

    public AppVersion(Context context) {
        this.context = context;
    }

    public int versionCode() {
        try {
            return (int) context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }
}
