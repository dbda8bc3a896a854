/*
 * IOException that carries the HTTP response headers and a cause; dataSpec, uri and bytesRead are
 * accepted but not kept.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public final class HttpResponseHeadersException extends IOException {

    public final Map<String, List<String>> responseHeaders;

    public HttpResponseHeadersException(
            DataSpec dataSpec, Uri uri, Map<String, List<String>> responseHeaders, long bytesRead, Exception cause) {
        super(cause);
        this.responseHeaders = responseHeaders;
    }
}
