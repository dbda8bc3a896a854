/*
 * Completion callback that records the URL with RequestThrottle on error and, on success, drops
 * the host's origin from the shared hostCounts map.
 */
package studio.daldefen.ottnavigator.ui.views;

import java.util.HashMap;

import unnamed.RequestThrottle;

public final class CacheCleanupCallback implements CompletionCallback {
    public final String url;
    public final String host;

    public CacheCleanupCallback(String str, String str2) {
        this.url = str;
        this.host = str2;
    }

    @Override
    public final void onError() {
        RequestThrottle.recordRequest(this.url);
    }

    @Override
    public final void onSuccess() {
        // An empty map skips origin extraction, and a null origin leaves the map unchanged.
        HashMap<String, Integer> hosts = RequestThrottle.hostCounts;
        if (!hosts.isEmpty()) {
            String origin = RequestThrottle.extractOrigin(this.host);
            if (origin != null) {
                hosts.remove(origin);
            }
        }
    }
}
