// Stand-in for an internal type of Play Core's asset delivery library, which is not available here: a remote task; a failure of execute() fails its task
// source.
package f3;

import i3.TaskCompletionSource;

public abstract class RemoteTask implements Runnable {
    public final TaskCompletionSource baseTaskSource;

    public RemoteTask(TaskCompletionSource taskSource) {
        this.baseTaskSource = taskSource;
    }

    public abstract void execute();

    @Override
    public final void run() {
        try {
            execute();
        } catch (RuntimeException e) {
            if (baseTaskSource != null) {
                baseTaskSource.setException(e);
            }
        }
    }
}
