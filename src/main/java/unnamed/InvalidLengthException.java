package unnamed;

import java.io.IOException;

/** A protobuf message that can't be read: a length, tag or wire type out of place. */
public class InvalidLengthException extends IOException {
    public InvalidLengthException(String message) {
        super(message);
    }
}
