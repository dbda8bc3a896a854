/*
 * Turns a bound service into a session for subclasses. When the binder arrives, the code resolves
 * an ICustomTabsService from it and pairs it with the component name in a ConnectedTabsClient. It
 * then passes that session to onCustomTabsServiceConnected. setApplicationContext must be called
 * before the connection completes. Otherwise throwState is called and no session reaches the
 * subclass.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.support.customtabs.ICustomTabsService;

public abstract class CustomTabsConnection implements ServiceConnection {
    /**
     * Set through setApplicationContext; it must be non-null by the time onServiceConnected runs.
     */
    private Context mApplicationContext;

    public abstract void onCustomTabsServiceConnected(ComponentName componentName, CustomTabsSessionBase session);

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder binder) {
        ICustomTabsService service;
        if (this.mApplicationContext == null) {
            CompositeCallback.throwState("Custom Tabs Service connected before an applicationcontext has been provided.");
        } else {
            // A null binder still yields a session, but one whose service is null.
            if (binder == null) {
                service = null;
            } else {
                // Use the local implementation when the binder lives in this process, else wrap it in a proxy.
                IInterface localInterface = binder.queryLocalInterface(ICustomTabsService.DESCRIPTOR);
                if (localInterface != null && localInterface instanceof ICustomTabsService) {
                    service = (ICustomTabsService)localInterface;
                } else {
                    // The proxy sends calls through the remote binder.
                    CustomTabsServiceProxy proxy = new CustomTabsServiceProxy();
                    proxy.remote = binder;
                    service = proxy;
                }
            }

            onCustomTabsServiceConnected(componentName, new ConnectedTabsClient(service, componentName));
        }
    }

    public void setApplicationContext(Context context) {
        mApplicationContext = context;
    }

    public Context getApplicationContext() {
        return mApplicationContext;
    }
}
