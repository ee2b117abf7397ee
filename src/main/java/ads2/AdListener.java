/*
 * Startable component with an enabled flag that reacts to configuration changes given as a JSON
 * context.
 */
package ads2;

import org.json.JSONObject;

public interface AdListener {

    void start();

    boolean isEnabled();

    void onConfigChanged(JSONObject context, boolean enabled);

}
