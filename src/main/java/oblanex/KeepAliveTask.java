package oblanex;

import android.os.RemoteException;

import oblanex.m_2;
import oblanex.o;

/**
 * Sends a keep-alive to the remote service for this owner.
 */
public final class KeepAliveTask extends f3.a_2
{
    public final o owner;
    public final i3.l_2 taskSource;
    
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
    
    public KeepAliveTask(final o owner, final i3.l_2 baseTaskSource, final i3.l_2 taskSource) {
        super(baseTaskSource);
        this.owner = owner;
        this.taskSource = taskSource;
    }
}
