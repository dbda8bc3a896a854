package unnamed;

import android.content.Context;

import java.util.HashSet;

import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

/**
 * The cast media controller the player's cast control buttons are bound to (a copy of the cast
 * framework's UI media controller, whose body is lost in this copy). Only what its click listeners
 * read is written: the context it was made for, its log, and the media client of the current cast
 * session.
 */
public class PlayerPresenter {
    public static final TagLogger LOG = new TagLogger("UIMediaController");

    public final Context context;

    /** The UI controllers bound to this controller; a seek-bar drag disables and re-enables them. */
    public final HashSet<ManagedTask> managedTasks = new HashSet<>();

    /** The seek bar's timeline (its stream start and live edge); set by the controller's lost setup code. */
    public SeekTimeline timeline;

    public PlayerPresenter(Context context) {
        this.context = context;
    }

    /** The media client of the current cast session, or null when no session is current. */
    public final RemoteMediaClient getRemoteMediaClient() {
        CastSession session = CastContext.getSharedInstance(context.getApplicationContext()).getSessionManager().getCurrentCastSession();
        return session != null ? session.getRemoteMediaClient() : null;
    }

    /** The seek commands of the current session's media client, or null when no session is current. */
    public final CastMediaControl getMediaClient() {
        RemoteMediaClient client = getRemoteMediaClient();
        return client != null ? new CastMediaControl(client) : null;
    }
}
