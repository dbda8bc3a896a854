/*
 * Exception for HTTP data source failures. Its constructors forward a message, a cause and a code
 * to DataSourceException, and a factory turns an IOException into a numeric error code.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;

public class HttpDataSourceException extends DataSourceException {
    public HttpDataSourceException(int type) {
        super(type);
    }

    public HttpDataSourceException(String message, int type) {
        super(message, type);
    }

    public HttpDataSourceException(String message, Exception cause, int type) {
        super(message, cause, type);
    }

    public HttpDataSourceException(IOException cause, int errorCode, int type) {
        // With type 1, the generic code 2000 becomes 2001; every other code passes through
        // unchanged.
        super(cause, (errorCode == 2000 && type == 1) ? 2001 : errorCode);
    }

    public static HttpDataSourceException fromIOException(int type, IOException iOException) {
        String message = iOException.getMessage();
        // SocketTimeoutException is tested before InterruptedIOException because it extends it.
        // The 2007 code applies only when the message, after Preconditions2.normalize, matches the
        // cleartext pattern; anything else gets 2001.
        int errorCode = iOException instanceof SocketTimeoutException ? 2002 : iOException instanceof InterruptedIOException ? 1004 : (message == null || !Preconditions2.normalize(message).matches("cleartext.*not permitted.*")) ? 2001 : 2007;
        if (errorCode == 2007) {
            // Code 2007 gets its own local subclass with a fixed explanatory message, and the
            // original IOException is kept as the cause.
            final class CleartextNotPermittedException extends HttpDataSourceException {
                public CleartextNotPermittedException(String url, Exception cause, int code) {
                    super(url, cause, code);
                }
            }
            return new CleartextNotPermittedException("Cleartext HTTP traffic not permitted. See https://exoplayer.dev/issues/cleartext-not-permitted", iOException, errorCode);
        }
        return new HttpDataSourceException(iOException, errorCode, type);
    }
}
