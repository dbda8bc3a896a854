/*
 * An IOException for media data that cannot be parsed; raise builds one from a message and throws
 * it, never returning normally.
 */
package unnamed;

import java.io.IOException;

/** Media data that could not be parsed. */
public final class ParseFailure extends IOException {
    public ParseFailure(String message) {
        super(message);
    }

    public ParseFailure(Throwable cause) {
        super(cause);
    }

    public static void raise(String message) throws ParseFailure {
        throw new ParseFailure(message);
    }
}
