/*
 * IOException for a bad HTTP status; the message is "HTTP " plus the code, e.g. "HTTP 404".
 */
package unnamed;

import java.io.IOException;

public final class HttpStatusException extends IOException {
    public final int statusCode;

    public HttpStatusException(int statusCode) {
        super("HTTP " + statusCode);
        this.statusCode = statusCode;
    }
}
