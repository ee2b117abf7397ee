// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: the crash reporter; with no report server
// here, a report goes to the log.
package ads2;

import android.content.Context;

public final class CrashReporter {
    private final String versionInfo;

    private CrashReporter(String versionInfo) {
        this.versionInfo = versionInfo;
    }

    public static CrashReporter get(Context context, String versionInfo) {
        return new CrashReporter(versionInfo);
    }

    public void report(Throwable t, String where) {
        AdLog.error("Crash in " + where + " (" + versionInfo + ")", t);
    }
}
