package unnamed;

import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.framework.media.uicontroller.UIController;

/**
 * A cast UI controller (the cast framework's UIController) that keeps the media client of the
 * connected session where its subclasses read it; they clear it when the session ends.
 */
public abstract class RemoteMediaListenerBase extends UIController {
    public RemoteMediaClient remoteMediaClient;

    @Override
    public void onSessionConnected(CastSession castSession) {
        super.onSessionConnected(castSession);
        this.remoteMediaClient = castSession != null ? castSession.getRemoteMediaClient() : null;
    }
}
