/*
 * Derives the host from the source URL and passes the callback a copy of the URL components with
 * that host filled in.
 */
package unnamed;

import kotlin.Unit;

public final class UrlAction implements Function0 {
    public final StateChangeCallback callback;
    public final UrlComponents components;
    public final UrlSource source;

    public UrlAction(StateChangeCallback stateChangeCallback, UrlComponents urlComponents, UrlSource urlSource) {
        this.callback = stateChangeCallback;
        this.components = urlComponents;
        this.source = urlSource;
    }

    @Override
    public final Object invoke() {
        MapCache<String, UrlSource> mapCache = UrlCaches.cache;
        String str = this.source.url;
        // Host part: drop the scheme, then the path, then the port.
        String afterScheme = StringUtils.substringAfter(str, "://", str);
        String beforePath = StringUtils.substringBefore('/', afterScheme, afterScheme);
        String host = StringUtils.substringBefore(':', beforePath, beforePath);
        UrlComponents copy$default = UrlComponents.copy(this.components, null, null, host, 15);
        this.callback.invoke(copy$default);
        return Unit.INSTANCE;
    }
}
