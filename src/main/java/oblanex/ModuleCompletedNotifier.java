/*
 * Runnable that sets status 4 for one module in a session through the module manager, logging a
 * LocalTestingException as a warning instead of letting it propagate.
 */
package oblanex;

import android.util.Log;

import oblanex.ModuleManager;

public final class ModuleCompletedNotifier implements Runnable {
    public final int sessionId;
    public final String moduleName;
    public final ModuleManager moduleManager;
    
    @Override
    public final void run() {
        try {
            // Session id, module name and status are passed in that order; the status value is
            // fixed for every run.
            moduleManager.setStatus(sessionId, moduleName, 4);
        }
        catch (e3.LocalTestingException ex) {
            ModuleManager.logger.log(Log.WARN, "notifyModuleCompleted failed", new Object[] { ex });
        }
    }
    
    public ModuleCompletedNotifier(final ModuleManager moduleManager, final int sessionId, final String moduleName) {
        this.moduleManager = moduleManager;
        this.sessionId = sessionId;
        this.moduleName = moduleName;
    }
}
