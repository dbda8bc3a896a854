/*
 * Forwards connection events to the controller's current listener, read fresh on each callback,
 * and does nothing when there is none. A RemoteException from the listener is logged as a warning
 * naming the callback and is not rethrown, so one failed delivery does not break the caller.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionCallbacksBridge extends BaseConnectionCallbacks {
    public ConnectionCallbacksBridge(CastController controller) {
        this.service = controller;
    }

    @Override
    public final void onConnected() {
        CastController controller = this.service;
        CastListener listener = controller.listener;
        if (listener != null) {
            try {
                // The client, when present, is notified before the listener, and only if a
                // listener exists.
                CastClient client = controller.client;
                if (client != null) {
                    client.notifyConnected();
                }

                listener.onConnected();
            } catch (RemoteException e) {
                CastController.logger.warn("Unable to call %s on %s.", "onConnected", CastListener.class.getSimpleName());
            }
        }
    }

    @Override
    public final void onConnectionFailed(int statusCode) {
        CastListener listener = service.listener;
        if (listener == null) return;
        try {
            // The raw status code is wrapped in a ConnectionResult for the listener.
            listener.onConnectionFailed(new ConnectionResult(statusCode));
        } catch (RemoteException e) {
            CastController.logger.warn("Unable to call %s on %s.", "onConnectionFailed", CastListener.class.getSimpleName());
        }
    }

    @Override
    public final void onConnectionSuspended(int reason) {
        CastListener listener = service.listener;
        if (listener == null) return;
        try {
            listener.onConnectionSuspended(reason);
        } catch (RemoteException e) {
            CastController.logger.warn("Unable to call %s on %s.", "onConnectionSuspended", CastListener.class.getSimpleName());
        }
    }

    @Override
    public final void onDisconnected(int statusCode) {
        CastListener listener = service.listener;
        if (listener == null) return;
        try {
            listener.onConnectionFailed(new ConnectionResult(statusCode));
        } catch (RemoteException e) {
            CastController.logger.warn("Unable to call %s on %s.", "onDisconnected", CastListener.class.getSimpleName());
        }
    }

    /**
     * Controller whose listener and client every callback reads.
     */
    public final CastController service;
}
