package oblanex;

import android.os.RemoteException;

import oblanex.m_2;
import oblanex.o;

/**
 * Sends a keep-alive to the remote service for this owner.
 */
public final class KeepAliveTask extends f3.RemoteTask
{
    public final o owner;
    public final i3.TaskCompletionSource taskSource;
    
    @Override
    public final void a() {
        try {
            final o owner = this.owner;
            owner.d.k.N0(owner.a, o.f(), new m_2(this.owner, this.taskSource));
        }
        catch (final RemoteException ex) {
            o.f.c(ex, "keepAlive");
        }
    }
    
    public KeepAliveTask(final o owner, final i3.TaskCompletionSource baseTaskSource, final i3.TaskCompletionSource taskSource) {
        super(baseTaskSource);
        this.owner = owner;
        this.taskSource = taskSource;
    }
}
