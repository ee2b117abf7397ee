package oblanex;

import android.os.RemoteException;

import oblanex.ChunkFileDescriptorCallback;
import oblanex.AssetPackServiceClient;

/**
 * Asks the remote service for a file descriptor of one chunk of a module within a pack session.
 */
public final class GetChunkFileDescriptorTask extends f3.RemoteTask
{
    public final AssetPackServiceClient owner;
    public final int sessionId;
    public final String packName;
    public final String moduleName;
    public final int chunkIndex;
    public final i3.TaskCompletionSource taskSource;
    
    @Override
    public final void a() {
        try {
            final AssetPackServiceClient owner = this.owner;
            // The request bundle is built from the session, pack, module and chunk index; the
            // reply goes through ChunkFileDescriptorCallback to the task source.
            owner.c.k.g2(owner.a, AssetPackServiceClient.d(this.sessionId, this.packName, this.moduleName, this.chunkIndex), AssetPackServiceClient.f(), new ChunkFileDescriptorCallback(this.owner, this.taskSource));
        }
        catch (final RemoteException ex) {
            AssetPackServiceClient.f.a(6, "getChunkFileDescriptor(%s, %s, %d, session=%d)", new Object[] { this.packName, this.moduleName, this.chunkIndex, this.sessionId });
            this.taskSource.a(new RuntimeException(ex));
        }
    }
    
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
