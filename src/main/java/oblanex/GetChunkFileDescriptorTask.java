/*
 * Asks the remote asset pack service for a file descriptor for one chunk of a module within a pack
 * and download session, and completes a task source with the result. The request carries the
 * owner's package name, a bundle built from the four identifiers and the shared options. A
 * RemoteException is logged with pack, module, chunk and session, then fails the task source.
 */
package oblanex;

import android.os.RemoteException;
import android.util.Log;

import oblanex.ChunkFileDescriptorCallback;
import oblanex.AssetPackServiceClient;

public final class GetChunkFileDescriptorTask extends f3.RemoteTask
{
    public final AssetPackServiceClient owner;
    public final int sessionId;
    public final String packName;
    public final String moduleName;
    public final int chunkIndex;
    /**
     * This task source is the one completed by the callback or failed here, separate from the one
     * handed to the superclass.
     */
    public final i3.TaskCompletionSource taskSource;
    
    @Override
    public final void execute() {
        try {
            // The request bundle is built from the session, pack, module and chunk index; the
            // reply goes through ChunkFileDescriptorCallback to the task source.
            owner.chunkConnection.service.getChunkFileDescriptor(owner.packageName, AssetPackServiceClient.chunkRequest(this.sessionId, this.packName, this.moduleName, this.chunkIndex), AssetPackServiceClient.options(), new ChunkFileDescriptorCallback(this.owner, this.taskSource));
        }
        catch (final RemoteException ex) {
            AssetPackServiceClient.logger.log(Log.ERROR, "getChunkFileDescriptor(%s, %s, %d, session=%d)", new Object[] { this.packName, this.moduleName, this.chunkIndex, this.sessionId });
            // The checked RemoteException is wrapped in an unchecked RuntimeException before the
            // task source is failed, so waiters see a failure rather than a task that never
            // finishes.
            this.taskSource.setException(new RuntimeException(ex));
        }
    }
    
    /**
     * Of the two task sources, the first goes to the superclass constructor and the last is kept
     * for this request's result.
     */
    public GetChunkFileDescriptorTask(final AssetPackServiceClient owner, final i3.TaskCompletionSource baseTaskSource, final int sessionId, final String packName, final String moduleName, final int chunkIndex, final i3.TaskCompletionSource taskSource) {
        super(baseTaskSource);
        this.owner = owner;
        this.sessionId = sessionId;
        this.packName = packName;
        this.moduleName = moduleName;
        this.chunkIndex = chunkIndex;
        this.taskSource = taskSource;
    }
}
