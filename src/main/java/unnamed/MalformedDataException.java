/*
 * Wraps an IOException as a RequestException with the fixed message "Malformed data".
 */
package unnamed;

import java.io.IOException;

public final class MalformedDataException extends RequestException {
    public MalformedDataException(IOException e) {
        super("Malformed data", e);
    }
}
