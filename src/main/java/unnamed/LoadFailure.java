/*
 * Holds, in final fields, a response code and the IOException from a failed load.
 */
package unnamed;

import java.io.IOException;

public final class LoadFailure {
    public final IOException exception;
    public final int responseCode;

    /**
     * The response code comes first in the argument list, ahead of the exception.
     */
    public LoadFailure(int responseCode, IOException exception) {
        this.exception = exception;
        this.responseCode = responseCode;
    }
}
