/*
 * Deferred action that loads a parsed URL. invoke fills in a missing scheme value from the URI
 * itself and copies the URL components. It then posts a UrlLoadTask through Clock, with a
 * PermissionGate result callback and a StateChangeCallback, and returns Unit.
 */
package unnamed;

import kotlin.Unit;

import android.app.Activity;

import java.net.URLDecoder;
import java.util.List;

public final class OpenUriAction implements Function0 {
    public final UrlComponents item;
    public final String uri;
    public final Activity activity;
    public final List<String> segments;
    public final TaskDispatcher3 listener;
    public final Function0<Unit> onDone;

    public OpenUriAction(
            TaskDispatcher3 taskDispatcher3,
            Function0 callback5,
            UrlComponents parsedUrl,
            Activity activity,
            String uri,
            List list) {
        this.item = parsedUrl;
        this.uri = uri;
        this.activity = activity;
        this.segments = list;
        this.listener = taskDispatcher3;
        this.onDone = callback5;
    }

    @Override
    public final Object invoke() {
        UrlComponents item = this.item;
        String scheme = item.scheme;
        String uri = this.uri;
        if (scheme.length() == 0) {
            // fall back to the decoded last path segment of the uri
            String trimmed = StringUtils.trimEnd(StringUtils.substringAfter(uri, "://", uri), '/');
            String strDecode = StringUtils.substringAfterLastChar('/', trimmed, trimmed);
            try {
                strDecode = URLDecoder.decode(strDecode, "UTF-8");
            } catch (Exception unused) {
            }
            scheme = strDecode;
        }
        UrlComponents urlComponentsCopy = UrlComponents.copy(item, scheme, uri, null, 28);

        // Both callbacks get the original components, not the copy with the filled-in scheme.
        PermissionGate resultCallback = new PermissionGate(this.listener, this.onDone, this.item, this.activity, this.segments);
        StateChangeCallback stateCallback = new StateChangeCallback(this.onDone, this.item, this.activity);
        Logger5 scheduler = Clock.scheduler;
        Clock.post(new UrlLoadTask(2, this.activity, urlComponentsCopy, stateCallback, resultCallback));
        return Unit.INSTANCE;
    }
}
