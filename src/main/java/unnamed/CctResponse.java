package unnamed;

import java.net.URL;

/**
 * The answer of the log backend: the HTTP status, where a redirect points, and how long to wait
 * before the next request.
 */
public final class CctResponse {
    public final int code;
    public final URL redirectUrl;
    public final long nextRequestWaitMillis;

    public CctResponse(int code, URL redirectUrl, long nextRequestWaitMillis) {
        this.code = code;
        this.redirectUrl = redirectUrl;
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }
}
