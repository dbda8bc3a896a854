package unnamed;

import android.app.Notification;

/**
 * The platform notification builder that a notification style (Dispatcher2: MediaNotificationStyle,
 * BigTextStyleNotification) applies itself to; the copy of the library's builder wrapper keeps only
 * the builder its styles read.
 */
public final class NotificationBuilderHolder {
    public final Notification.Builder builder;

    public NotificationBuilderHolder(Notification.Builder builder) {
        this.builder = builder;
    }
}
