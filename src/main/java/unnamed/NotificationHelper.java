/*
 * Static pass-through that returns the notifications the given NotificationManager reports as
 * active, typed as Parcelable.
 */
package unnamed;

import android.app.NotificationManager;
import android.os.Parcelable;

public final class NotificationHelper {
    public static Parcelable[] getActiveNotifications(NotificationManager notificationManager) {
        Parcelable[] parcelableArray = notificationManager.getActiveNotifications();
        return parcelableArray;
    }
}
