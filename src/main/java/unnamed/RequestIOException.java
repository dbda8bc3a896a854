/*
 * IOException that keeps the failed ActivityRequest, uses its describe() text as the message and
 * chains the cause; a null request throws before the field is set.
 */
package unnamed;

import java.io.IOException;

public final class RequestIOException extends IOException {

    public final ActivityRequest error;

    public RequestIOException(ActivityRequest error, Exception cause) {
        super(error.describe(), cause);
        this.error = error;
    }
}
