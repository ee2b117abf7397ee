// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: the receiver of an async result.
package ads2;

public interface ResultSink {
    void complete(Object value);

    void fail(Throwable error);
}
