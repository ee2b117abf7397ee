// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: the error of a write past the buffer's end.
package ads2;

public final class WriteException extends Exception {
    public WriteException(String message) {
        super(message);
    }
}
