// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: an async result that has failed.
package ads2;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

public final class FailedResult<V> implements AsyncResult<V> {
    private final Throwable error;

    public FailedResult(Throwable error) {
        this.error = error;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return true;
    }

    @Override
    public V get() throws ExecutionException {
        throw new ExecutionException(error);
    }

    @Override
    public V get(long timeout, TimeUnit unit) throws ExecutionException {
        return get();
    }
}
