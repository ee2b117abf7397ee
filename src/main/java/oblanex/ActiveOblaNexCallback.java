/*
 * Logs a warning, through one shared static instance, whenever a sync of the active asset packs
 * fails; both view callbacks have empty bodies.
 */
package oblanex;

import android.util.Log;
import android.view.View;

import oblanex.AssetPackExecutor;

public class ActiveOblaNexCallback implements i3.OnFailureListener, h0.t_2
{
    public static final i3.OnFailureListener INSTANCE;
    
    static {
        INSTANCE = new ActiveOblaNexCallback();
    }
    
    @Override
    public void onFailure(final Exception arg) {
        AssetPackExecutor.logger.log(Log.WARN, String.format("Could not sync active asset packs. %s", arg), new Object[0]);
    }
    
    @Override
    public void b(final View view) {}
    
    @Override
    public void d(final View view) {}
}
