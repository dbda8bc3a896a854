/*
 * Notification channel helpers for API 26 and up. One moves an existing notification onto a
 * channel it creates, returning null when the user has switched that channel off; the other
 * reports whether a channel is switched on.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;

import androidx.browser.trusted.TrustedWebActivityService;

public final class NotificationHelper2 {

    public static Notification buildChannelNotification(TrustedWebActivityService service, NotificationManager manager, Notification original, String channelId, String channelName) {
        NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_DEFAULT);
        manager.createNotificationChannel(channel);

        // The channel is read back rather than trusted, since creating a channel that already
        // exists keeps the importance the user set.
        NotificationChannel attachedChannel = manager.getNotificationChannel(channelId);

        // Notification is turned off, suppress it
        if (attachedChannel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
            return null;
        }

        // recoverBuilder starts from the original's content, so only the channel changes.
        Notification.Builder builder = Notification.Builder.recoverBuilder(service, original);
        builder.setChannelId(channelId);
        return builder.build();
    }

    public static boolean isChannelEnabled(NotificationManager manager, String channelId) {
        NotificationChannel channel = manager.getNotificationChannel(channelId);

        // A channel that does not exist counts as enabled
        if (channel == null) {
            return true;
        }

        return channel.getImportance() != NotificationManager.IMPORTANCE_NONE;
    }
}
