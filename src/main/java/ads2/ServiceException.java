/*
 * ClientException subtype with a no-argument constructor and one that keeps a cause.
 */
package ads2;

public class ServiceException extends ClientException {

    public ServiceException() {
    }

    public ServiceException(Throwable cause) {
        super(cause);
    }
}
