// Stand-in for an internal type of Play Core's asset delivery library, which is not available here: a task completion source; setException fails
// the task.
package i3;

public final class TaskCompletionSource {
    public Exception exception;

    public void setException(Exception e) {
        if (exception == null) {
            exception = e;
        }
    }
}
