// Stand-in for an internal type of Play Core's asset delivery library, which is not available here: a task completion source; a(Exception) fails
// the task.
package i3;

public final class TaskCompletionSource {
    public Exception exception;

    public void a(Exception e) {
        if (exception == null) {
            exception = e;
        }
    }
}
