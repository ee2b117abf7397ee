// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: the app's context and version info.
package ads2;

import android.content.Context;

public final class AppState {
    public Context context;
    public String versionInfo;
}
