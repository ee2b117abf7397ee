// Stand-in for an internal type of Play Core's asset delivery library, which is not available here: a remote task; a failure of a() fails its task
// source.
package f3;

import i3.TaskCompletionSource;

public abstract class RemoteTask implements Runnable {
    public final TaskCompletionSource b;

    public RemoteTask(TaskCompletionSource taskSource) {
        this.b = taskSource;
    }

    public abstract void a();

    @Override
    public final void run() {
        try {
            a();
        } catch (RuntimeException e) {
            if (b != null) {
                b.a(e);
            }
        }
    }
}
