package unnamed;

/**
 * A renderer could not find out whether it can decode a format (the decoder query failed).
 */
public class RendererError extends Exception {
    public RendererError(String message) {
        super(message);
    }

    public RendererError(Throwable cause) {
        super(cause);
    }
}
