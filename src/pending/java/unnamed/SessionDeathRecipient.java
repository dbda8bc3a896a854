package unnamed;

import android.os.IBinder;
import android.os.IInterface;

import androidx.browser.customtabs.CustomTabsService;
import androidx.browser.customtabs.CustomTabsService$a;

import java.util.NoSuchElementException;

public final class SessionDeathRecipient implements IBinder.DeathRecipient {
    public final CustomTabsService$a stub;
    public final SessionToken token;

    public SessionDeathRecipient(CustomTabsService$a stub, SessionToken token) {
        this.stub = stub;
        this.token = token;
    }

    @Override
    public final void binderDied() {
        CustomTabsService$a stub = this.stub;
        SessionToken token = this.token;
        CustomTabsService customTabsService = stub.this$0;
        try {
            // Runs under the service's lock on map b, so the lookup and removal happen together.
            synchronized (customTabsService.b) {
                IInterface iInterface = token.callback;
                IBinder iBinder;
                // A token without a callback has no binder, so there is nothing to unlink.
                if (iInterface == null) {
                    iBinder = null;
                } else {
                    iBinder = iInterface.asBinder();
                }
                if (iBinder != null) {
                    // The recipient is looked up before the entry is removed, because removal
                    // drops the only reference to it.
                    iBinder.unlinkToDeath((IBinder.DeathRecipient) customTabsService.b.get(iBinder), 0);
                    customTabsService.b.remove(iBinder);
                    return;
                }
            }
            return;
        } catch (NoSuchElementException unused) {
            return;
        }
    }
}
