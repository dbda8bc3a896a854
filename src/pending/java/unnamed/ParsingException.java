package unnamed;

/** An ASN.1 value that could not be parsed, found where no IOException can be thrown. */
public class ParsingException extends IllegalStateException {
    public ParsingException(String message) {
        super(message);
    }

    public ParsingException(String message, Throwable cause) {
        super(message, cause);
    }
}
