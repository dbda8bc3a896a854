package unnamed;

import android.content.ComponentName;
import android.support.customtabs.ICustomTabsService;

/**
 * A connection to a Custom Tabs service: the bound service and the component it was bound from
 * (the library's CustomTabsClient, whose constructor is closed to the app). The client calls made
 * through it are not in this copy; nothing here calls them.
 */
public abstract class CustomTabsSessionBase {
    public final ICustomTabsService service;
    public final ComponentName componentName;

    public CustomTabsSessionBase(ICustomTabsService service, ComponentName componentName) {
        this.service = service;
        this.componentName = componentName;
    }
}
