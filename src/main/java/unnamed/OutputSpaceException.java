/*
 * IOException raised when writing into a fixed-size byte array runs out of room, with the
 * IndexOutOfBoundsException kept as its cause.
 */
package unnamed;

import java.io.IOException;

public final class OutputSpaceException extends IOException {
    public OutputSpaceException(IndexOutOfBoundsException cause) {
        super("CodedOutputStream was writing to a flat byte array and ran out of space.", cause);
    }

    public OutputSpaceException(String message, IndexOutOfBoundsException cause) {
        // A non-empty message is appended after the fixed text and ": "; an empty one leaves the
        // fixed text ending in ": ".
        super(message.length() != 0 ? "CodedOutputStream was writing to a flat byte array and ran out of space.: ".concat(message) : new String("CodedOutputStream was writing to a flat byte array and ran out of space.: "), cause);
    }
}
