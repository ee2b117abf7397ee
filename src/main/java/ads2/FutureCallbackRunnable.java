/*
 * Waits for a future's result and delivers it to a result sink. On failure, an exception of the
 * given type is replaced by a fallback run on the executor, and any other exception fails the sink
 * directly.
 */
package ads2;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class FutureCallbackRunnable
    implements Runnable {

  public final ResultSink callback;
  public final AsyncResult future;
  public final Class exceptionType;
  public final AsyncFallback fallback;
  public final Executor executor;

  public FutureCallbackRunnable(
        ResultSink callback,
        AsyncResult future,
        Class exceptionType,
        AsyncFallback fallback,
        Executor executor) {
    this.callback = callback;
    this.future = future;
    this.exceptionType = exceptionType;
    this.fallback = fallback;
    this.executor = executor;
  }

  @Override
  public final void run() {
    ResultSink taskCallback = callback;
    AsyncResult future = this.future;
    Class exceptionType = this.exceptionType;
    AsyncFallback fallback = this.fallback;
    Executor executor = this.executor;
    Throwable exception = null;
    try {
      Object value = future.get();
      taskCallback.complete(value);
      return;
    } catch (ExecutionException e) {
      // The ExecutionException is dropped in favour of its cause, so the type test below sees the
      // underlying failure.
      exception = e.getCause();
    } catch (InterruptedException e) {
      exception = e;
      // The interrupt flag is restored because catching InterruptedException clears it.
      Thread.currentThread().interrupt();
    } catch (Exception e) {
      exception = e;
    }

    // Example: with exceptionType IOException, a future that failed with an IOException cause goes
    // to the fallback, whose result is forwarded to the sink; an IllegalStateException cause goes
    // straight to fail.
    if (exceptionType.isInstance(exception)) {
      AsyncResult result = AsyncUtil.withFallback(new FailedResult<>(exception), fallback, executor);
      AsyncUtil.forward(result, taskCallback);
    } else {
      taskCallback.fail(exception);
    }
  }
}
