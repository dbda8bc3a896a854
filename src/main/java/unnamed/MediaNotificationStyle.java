/*
 * Builds a framework Notification.MediaStyle from the stored compact action indices and session
 * token, then installs it on the builder carried by the given holder. Each field is optional, and
 * a null field skips its setter.
 */
package unnamed;

import android.app.Notification;
import android.media.session.MediaSession;
import android.support.v4.media.session.MediaSessionCompat;

public final class MediaNotificationStyle extends Dispatcher2 {
    public int[] compactActionIndices = null;
    public MediaSessionCompat.Token sessionToken;

    public MediaNotificationStyle() {
    }

    @Override
    public final void handle(NotificationBuilderHolder notificationBuilronsWrapper) {
        Notification.Builder builderImpl21 = notificationBuilronsWrapper.builder;
        Notification.MediaStyle mediaStyle = new Notification.MediaStyle();

        // Apply compact action indices if set
        if (this.compactActionIndices != null) {
            mediaStyle.setShowActionsInCompactView(this.compactActionIndices);
        }

        // Apply the framework media session token
        if (this.sessionToken != null) {
            // getToken yields an Object, which is cast to the framework MediaSession.Token that
            // setMediaSession needs.
            Object tokenObj = this.sessionToken.getToken();
            mediaStyle.setMediaSession((MediaSession.Token) tokenObj);
        }

        // Set the style to the builder
        builderImpl21.setStyle(mediaStyle);
    }
}
