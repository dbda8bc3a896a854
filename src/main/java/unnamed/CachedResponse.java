package unnamed;

import java.util.Map;

/** A response kept in the cache with the headers it came with (TaskDispatcher reads its Content-Type). */
public final class CachedResponse {
    public final Map<String, String> headers;

    public CachedResponse(Map<String, String> headers) {
        this.headers = headers;
    }
}
