// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: the clock the SDK reads.
package core;

public interface Clock {
    long currentTimeMillis();
}
