/*
 * Applies a big-text style carrying bigText to a notification builder and reports the matching
 * compat style class name.
 */
package unnamed;

import android.app.Notification;

public final class BigTextStyleNotification extends Dispatcher2 {
    public CharSequence bigText;

    @Override
    public final void handle(NotificationBuilderHolder notificationSource) {
        // The Notification.BigTextStyle constructor attaches itself to the builder, so the new
        // object need not be kept; the big content title is set to null.
        new Notification.BigTextStyle(notificationSource.builder).setBigContentTitle(null).bigText(this.bigText);
    }

    @Override
    public final String getName() {
        return "androidx.core.app.NotificationCompat$BigTextStyle";
    }
}
