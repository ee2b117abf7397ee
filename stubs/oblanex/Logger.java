// Stand-in for an internal type of Play Core's asset delivery library, which is not available here: its logger (the loggers of AssetPackServiceClient, ModuleManager and AssetPackExecutor), writing
// to the Android log.
package oblanex;

import android.util.Log;

public final class Logger {
    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void log(int priority, String format, Object[] args) {
        Log.println(priority, tag, String.format(format, args));
    }

    public void error(Throwable t, String message) {
        Log.e(tag, message, t);
    }
}
