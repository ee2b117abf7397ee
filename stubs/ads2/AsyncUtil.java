// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: async helpers: a fallback run on an executor
// when a result fails, and the forwarding of a result to a sink.
package ads2;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;

public final class AsyncUtil {
    private AsyncUtil() {
    }

    private static final class Pending extends CompletableFuture<Object> implements AsyncResult<Object> {
    }

    public static AsyncResult withFallback(AsyncResult input, AsyncFallback fallback, Executor executor) {
        Pending output = new Pending();
        executor.execute(() -> {
            try {
                output.complete(input.get());
            } catch (ExecutionException e) {
                try {
                    output.complete(fallback.recover(e.getCause()));
                } catch (Throwable t) {
                    output.completeExceptionally(t);
                }
            } catch (Throwable t) {
                output.completeExceptionally(t);
            }
        });
        return output;
    }

    /** Waits for the result and hands its value or failure to the sink. */
    public static void forward(AsyncResult result, ResultSink sink) {
        try {
            sink.complete(result.get());
        } catch (ExecutionException e) {
            sink.fail(e.getCause());
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            sink.fail(e);
        }
    }
}
