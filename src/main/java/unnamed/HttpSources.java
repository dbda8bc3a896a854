package unnamed;

import android.content.Context;

import java.util.Map;

/** Makes the HTTP source of a player request from its headers and user agent (TaskDispatcher3 kind 6). */
public final class HttpSources {
    private HttpSources() {
    }

    public static Object create(Context context, Logger5 logger, Map headers, String userAgent) {
        throw new IllegalStateException("HttpSources.create is lost in this copy");
    }
}
