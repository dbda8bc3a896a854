package unnamed;

/** A buffer is too short for the data a cipher is asked to read or write. */
public class DataLengthException extends IllegalStateException {
    public DataLengthException() {
    }

    public DataLengthException(String message) {
        super(message);
    }
}
