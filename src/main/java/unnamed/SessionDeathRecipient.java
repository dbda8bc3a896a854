/*
 * Death recipient for a Custom Tabs session. When the client's binder dies, it finds the session's
 * callback binder. Under the lock of the service's death-recipient map, it unlinks the recipient
 * stored for that binder and removes the map entry. If the token has no callback, nothing is done.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

import androidx.browser.customtabs.CustomTabsService;
import androidx.browser.customtabs.CustomTabsServiceBridge;
import androidx.browser.customtabs.CustomTabsSessionToken;

import android.support.customtabs.ICustomTabsService;

import java.util.NoSuchElementException;

public final class SessionDeathRecipient implements IBinder.DeathRecipient {
    public final ICustomTabsService.Stub stub;
    public final CustomTabsSessionToken token;

    public SessionDeathRecipient(ICustomTabsService.Stub stub, CustomTabsSessionToken token) {
        this.stub = stub;
        this.token = token;
    }

    @Override
    public final void binderDied() {
        ICustomTabsService.Stub stub = this.stub;
        CustomTabsSessionToken token = this.token;
        CustomTabsService customTabsService = CustomTabsServiceBridge.serviceOf(stub);
        try {
            // The same map object serves as the lock, so lookup, unlink and removal happen as one
            // step for other users of the map.
            synchronized (CustomTabsServiceBridge.deathRecipients(customTabsService)) {
                IInterface iInterface = CustomTabsServiceBridge.callbackOf(token);
                IBinder iBinder;
                // A token without a callback interface gives a null binder, and nothing is
                // unlinked or removed.
                if (iInterface == null) {
                    iBinder = null;
                } else {
                    iBinder = iInterface.asBinder();
                }
                if (iBinder != null) {
                    // If unlinkToDeath throws NoSuchElementException, the catch below returns
                    // right away and the remove on the next line is not reached.
                    iBinder.unlinkToDeath((IBinder.DeathRecipient) CustomTabsServiceBridge.deathRecipients(customTabsService).get(iBinder), 0);
                    CustomTabsServiceBridge.deathRecipients(customTabsService).remove(iBinder);
                    return;
                }
            }
            return;
        } catch (NoSuchElementException unused) {
            return;
        }
    }
}
