package unnamed;

import android.content.ComponentName;

/**
 * Session built from the connected service and its component name, with nothing added to its base.
 */
public final class ConnectedTabsClient extends CustomTabsSessionBase {
    public ConnectedTabsClient(CustomTabsService2 service, ComponentName componentName) {
        super(service, componentName);
    }
}
