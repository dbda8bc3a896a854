package unnamed;

/** A string is not valid base64. */
public class Base64DecodeException extends IllegalStateException {
    public Base64DecodeException(String message, Throwable cause) {
        super(message, cause);
    }
}
