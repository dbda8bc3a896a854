/*
 * Wraps a notification cancel as a Runnable: run() gets the NotificationManager from the held
 * foreground service and cancels the stored notification id.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

import androidx.work.impl.foreground.SystemForegroundService;

public final class CancelNotificationTask implements Runnable {
    public final SystemForegroundService service;
    public final int notificationId;

    public CancelNotificationTask(SystemForegroundService b, int i) {
        service = b;
        notificationId = i;
    }

    @Override
    public final void run() {
        ((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notificationId);
    }
}
