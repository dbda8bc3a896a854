package unnamed;

/** Thrown when read data is not in the form it must have. */
public final class BadDataException extends Exception {
    public BadDataException(String message) {
        super(message);
    }
}
