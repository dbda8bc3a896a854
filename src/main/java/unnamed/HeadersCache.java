/*
 * Keeps a mutable header map and builds a read-only copy on the first request, under a lock so
 * concurrent first calls build only one copy. Edits to headers after that do not show in the copy.
 */
package unnamed;

import java.util.Collections;

import java.util.HashMap;
import java.util.Map;

public final class HeadersCache {
    public Map<String, String> cachedHeaders;
    public final HashMap headers = new HashMap();

    public final synchronized Map<String, String> getHeaders() {
        if (this.cachedHeaders == null) {
            this.cachedHeaders = Collections.unmodifiableMap(new HashMap(this.headers));
        }
        return this.cachedHeaders;
    }
}
