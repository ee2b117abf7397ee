// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: the value to use when an async result fails.
package ads2;

public interface AsyncFallback {
    Object recover(Throwable error) throws Exception;
}
