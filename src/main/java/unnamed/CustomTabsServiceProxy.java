/*
 * Forwards every ICustomTabsService call to the binder held in remote, which must be set before
 * any call. Each method wraps remote anew with Stub.asInterface, so a replaced binder takes effect
 * on the next call, and a binder from this same process yields its local object, with no
 * transaction. A RemoteException from the other side passes up unchanged.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.support.customtabs.ICustomTabsCallback;
import android.support.customtabs.ICustomTabsService;

import java.util.List;

/**
 * The Custom Tabs service of another process, reached through its binder (CustomTabsConnection
 * sets remote). Each call goes through the library's own proxy for that binder
 * (ICustomTabsService.Stub.asInterface), which writes the transaction.
 */
public final class CustomTabsServiceProxy implements ICustomTabsService {
    /**
     * Read on every call and never cached here; while it is null, asInterface returns null and the
     * forwarded call throws a NullPointerException.
     */
    public IBinder remote;

    /**
     * Builds a wrapper per call rather than keeping one, so the wrapper always matches the current
     * remote.
     */
    private ICustomTabsService proxy() {
        return ICustomTabsService.Stub.asInterface(this.remote);
    }

    @Override
    public IBinder asBinder() {
        // The raw binder, not the wrapper, as the IInterface contract expects; null until remote
        // is set.
        return this.remote;
    }

    @Override
    public boolean warmup(long flags) throws RemoteException {
        return proxy().warmup(flags);
    }

    @Override
    public boolean newSession(ICustomTabsCallback callback) throws RemoteException {
        return proxy().newSession(callback);
    }

    @Override
    public boolean newSessionWithExtras(ICustomTabsCallback callback, Bundle extras) throws RemoteException {
        return proxy().newSessionWithExtras(callback, extras);
    }

    @Override
    public boolean mayLaunchUrl(ICustomTabsCallback callback, Uri url, Bundle extras, List<Bundle> otherLikelyBundles) throws RemoteException {
        // otherLikelyBundles is marshalled by the library proxy as a list of Bundles, in the order
        // given.
        return proxy().mayLaunchUrl(callback, url, extras, otherLikelyBundles);
    }

    @Override
    public Bundle extraCommand(String commandName, Bundle args) throws RemoteException {
        return proxy().extraCommand(commandName, args);
    }

    @Override
    public boolean updateVisuals(ICustomTabsCallback callback, Bundle bundle) throws RemoteException {
        return proxy().updateVisuals(callback, bundle);
    }

    @Override
    public boolean requestPostMessageChannel(ICustomTabsCallback callback, Uri postMessageOrigin) throws RemoteException {
        return proxy().requestPostMessageChannel(callback, postMessageOrigin);
    }

    @Override
    public boolean requestPostMessageChannelWithExtras(ICustomTabsCallback callback, Uri postMessageOrigin, Bundle extras) throws RemoteException {
        return proxy().requestPostMessageChannelWithExtras(callback, postMessageOrigin, extras);
    }

    @Override
    public int postMessage(ICustomTabsCallback callback, String message, Bundle extras) throws RemoteException {
        // The only method returning an int; the service's result code comes back unchanged rather
        // than as a boolean.
        return proxy().postMessage(callback, message, extras);
    }

    @Override
    public boolean validateRelationship(ICustomTabsCallback callback, int relation, Uri origin, Bundle extras) throws RemoteException {
        return proxy().validateRelationship(callback, relation, origin, extras);
    }

    @Override
    public boolean receiveFile(ICustomTabsCallback callback, Uri uri, int purpose, Bundle extras) throws RemoteException {
        return proxy().receiveFile(callback, uri, purpose, extras);
    }

    @Override
    public boolean isEngagementSignalsApiAvailable(ICustomTabsCallback callback, Bundle extras) throws RemoteException {
        return proxy().isEngagementSignalsApiAvailable(callback, extras);
    }

    @Override
    public boolean setEngagementSignalsCallback(ICustomTabsCallback callback, IBinder engagementSignalsCallback, Bundle extras) throws RemoteException {
        // engagementSignalsCallback crosses as a raw IBinder, not wrapped, so the service receives
        // the caller's binder object itself.
        return proxy().setEngagementSignalsCallback(callback, engagementSignalsCallback, extras);
    }
}
