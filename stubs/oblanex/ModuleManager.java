// Stand-in for an internal type of Play Core's asset delivery library, which is not available here: the module manager, which keeps each module's
// status per session.
package oblanex;

import java.util.HashMap;
import java.util.Map;

public final class ModuleManager {
    public static final Logger logger = new Logger("ModuleManager");

    public final Map<String, Integer> statuses = new HashMap<>();

    public void setStatus(int sessionId, String moduleName, int status) throws e3.LocalTestingException {
        if (moduleName == null) {
            throw new e3.LocalTestingException("No module in session " + sessionId);
        }
        statuses.put(sessionId + "/" + moduleName, status);
    }
}
