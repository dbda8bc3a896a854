/*
 * Session type that CustomTabsConnection builds once the service binds; it only passes both values
 * to its base.
 */
package unnamed;

import android.content.ComponentName;
import android.support.customtabs.ICustomTabsService;

public final class ConnectedTabsClient extends CustomTabsSessionBase {
    public ConnectedTabsClient(ICustomTabsService service, ComponentName componentName) {
        super(service, componentName);
    }
}
