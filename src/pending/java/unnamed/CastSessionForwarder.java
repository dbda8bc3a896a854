/*
 * Forwards cast listener events to each CompositeCallback registered on the CastController. Every
 * event iterates over a HashSet copy of session.listeners, so listeners that register or
 * unregister during dispatch don't disturb that pass. Duplicates are called once, and call order
 * is unspecified. On an application disconnect, the controller's session is ended and the remote
 * player notified before any listener hears of it.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.cast.ApplicationMetadata;

import java.util.HashSet;
import java.util.Iterator;

public final class CastSessionForwarder extends com.google.android.gms.cast.Cast.Listener {
    public final CastController session;

    public CastSessionForwarder(CastController session) {
        this.session = session;
    }

    @Override // unnamed.CompositeCallback
    public final void onActiveInputStateChanged(int state) {
        for (Iterator iterator = new HashSet<>(this.session.listeners).iterator(); iterator.hasNext();) {
            CompositeCallback callback = (CompositeCallback) iterator.next();
            callback.onActiveInputStateChanged(state);
        }
    }

    @Override // unnamed.CompositeCallback
    public final void onApplicationDisconnected(int statusCode) {
        CastController castSession = this.session;
        CastController.handleSessionEnded(castSession, statusCode);
        RemotePlayer remotePlayer = castSession.remotePlayer;
        if (remotePlayer != null) {
            // A RemoteException from the player is only logged, so listeners are still told of the
            // disconnect.
            try {
                remotePlayer.notifySessionEnded(statusCode);
            } catch (RemoteException e) {
                CastableItem.logger.warn("Unable to call %s on %s.", "notifySessionEnded", RemotePlayer.class.getSimpleName());
            }
        }
        for (Iterator iterator = new HashSet<>(castSession.listeners).iterator(); iterator.hasNext();) {
            CompositeCallback callback = (CompositeCallback) iterator.next();
            callback.onApplicationDisconnected(statusCode);
        }
    }

    @Override // unnamed.CompositeCallback
    public final void onApplicationMetadataChanged(ApplicationMetadata metadata) {
        for (Iterator iterator = new HashSet<>(this.session.listeners).iterator(); iterator.hasNext();) {
            CompositeCallback callback = (CompositeCallback) iterator.next();
            callback.onApplicationMetadataChanged(metadata);
        }
    }

    @Override // unnamed.CompositeCallback
    public final void onApplicationStatusChanged() {
        for (Iterator iterator = new HashSet<>(this.session.listeners).iterator(); iterator.hasNext();) {
            CompositeCallback callback = (CompositeCallback) iterator.next();
            callback.onApplicationStatusChanged();
        }
    }

    @Override // unnamed.CompositeCallback
    public final void onStandbyStateChanged(int state) {
        for (Iterator iterator = new HashSet<>(this.session.listeners).iterator(); iterator.hasNext();) {
            CompositeCallback callback = (CompositeCallback) iterator.next();
            callback.onStandbyStateChanged(state);
        }
    }

    @Override // unnamed.CompositeCallback
    public final void onVolumeChanged() {
        for (Iterator iterator = new HashSet<>(this.session.listeners).iterator(); iterator.hasNext();) {
            CompositeCallback callback = (CompositeCallback) iterator.next();
            callback.onVolumeChanged();
        }
    }
}
