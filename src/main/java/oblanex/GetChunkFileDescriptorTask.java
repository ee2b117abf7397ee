package oblanex;

import android.os.RemoteException;

import oblanex.k_2;
import oblanex.o;

/**
 * Asks the remote service for a file descriptor of one chunk of a module within a pack session.
 */
public final class GetChunkFileDescriptorTask extends f3.RemoteTask
{
    public final o owner;
    public final int sessionId;
    public final String packName;
    public final String moduleName;
    public final int chunkIndex;
    public final i3.TaskCompletionSource taskSource;
    
    @Override
    public final void a() {
        try {
            final o owner = this.owner;
            // The request bundle is built from the session, pack, module and chunk index; the
            // reply goes through k_2 to the task source.
            owner.c.k.g2(owner.a, o.d(this.sessionId, this.packName, this.moduleName, this.chunkIndex), o.f(), new k_2(this.owner, this.taskSource));
        }
        catch (final RemoteException ex) {
            o.f.a(6, "getChunkFileDescriptor(%s, %s, %d, session=%d)", new Object[] { this.packName, this.moduleName, this.chunkIndex, this.sessionId });
            this.taskSource.a(new RuntimeException(ex));
        }
    }
    
    public GetChunkFileDescriptorTask(final o owner, final i3.TaskCompletionSource baseTaskSource, final int sessionId, final String packName, final String moduleName, final int chunkIndex, final i3.TaskCompletionSource taskSource) {
        super(baseTaskSource);
        this.owner = owner;
        this.sessionId = sessionId;
        this.packName = packName;
        this.moduleName = moduleName;
        this.chunkIndex = chunkIndex;
        this.taskSource = taskSource;
    }
}
