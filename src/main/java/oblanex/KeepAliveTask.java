/*
 * Sends a keep-alive call, tagged with the owner's package name and the shared options, over the
 * owner's keep-alive connection, with KeepAliveCallback receiving the reply together with the task
 * source. On a RemoteException this method only logs the error; the task source is not completed
 * here.
 */
package oblanex;

import android.os.RemoteException;

import oblanex.KeepAliveCallback;
import oblanex.AssetPackServiceClient;

public final class KeepAliveTask extends f3.RemoteTask
{
    public final AssetPackServiceClient owner;
    public final i3.TaskCompletionSource taskSource;
    
    @Override
    public final void execute() {
        try {
            owner.keepAliveConnection.service.keepAlive(owner.packageName, AssetPackServiceClient.options(), new KeepAliveCallback(this.owner, this.taskSource));
        }
        catch (final RemoteException ex) {
            AssetPackServiceClient.logger.error(ex, "keepAlive");
        }
    }
    
    public KeepAliveTask(final AssetPackServiceClient owner, final i3.TaskCompletionSource baseTaskSource, final i3.TaskCompletionSource taskSource) {
        super(baseTaskSource);
        this.owner = owner;
        this.taskSource = taskSource;
    }
}
