package unnamed;

import java.io.IOException;

/** Raised when a message read from the wire is not well formed. */
public class MessageBase extends IOException {
    public MessageBase(String message) {
        super(message);
    }
}
