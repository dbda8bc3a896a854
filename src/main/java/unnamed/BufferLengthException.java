package unnamed;

/** The output buffer is too short for what is to be written into it. */
public class BufferLengthException extends DataLengthException {
    public BufferLengthException(String message) {
        super(message);
    }
}
