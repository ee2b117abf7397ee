/*
 * ServiceException subtype that can only be built around a cause.
 */
package ads2;

public final class WrappedException extends ServiceException {

    public WrappedException(Throwable cause) {
        super(cause);
    }

}
