/*
 * Runtime exception type whose three constructors pass the message and cause straight to
 * RuntimeFailure.
 */
package unnamed;

public class DecodeException extends RuntimeFailure {
    public DecodeException() {
        super();
    }

    public DecodeException(String msg) {
        super(msg);
    }

    public DecodeException(String msg, Throwable cause) {
        super(msg, cause);
    }
}
