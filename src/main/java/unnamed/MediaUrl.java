package unnamed;

import java.util.Map;

/**
 * A stream address as a player or the cast server fetches it: the URL and the headers every
 * request carries. requiresProxy is set when the headers are more than the app's own User-Agent,
 * so a device that fetches the URL by itself (a Chromecast) cannot play it and the stream must
 * go through the local cast server.
 */
public final class MediaUrl {
    public final String url;
    public final Map<String, String> headers;
    public final boolean requiresProxy;

    public MediaUrl(String url, Map<String, String> headers, boolean requiresProxy) {
        this.url = url;
        this.headers = headers;
        this.requiresProxy = requiresProxy;
    }
}
