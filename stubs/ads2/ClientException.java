// Stand-in for an internal type of the Google Mobile Ads SDK, which is not available here: the base of client errors.
package ads2;

public class ClientException extends Exception {
    public ClientException() {
    }

    public ClientException(Throwable cause) {
        super(cause);
    }
}
