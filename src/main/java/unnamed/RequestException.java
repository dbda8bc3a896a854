/*
 * An IOException base type for request failures; the constructors either wrap a message and cause
 * or build a validation message from a request.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Request;

public class RequestException extends IOException {
    public RequestException(Request request, String reason) {
        // The message reads "Validation of request to <request> failed: <reason>", and a null
        // request prints as "null".
        super(StringHelper.join("Validation of request to ", String.valueOf(request), " failed: ", reason));
    }

    public RequestException(String message) {
        super(message);
    }

    public RequestException(String str, Throwable th) {
        super(str, th);
    }
}
