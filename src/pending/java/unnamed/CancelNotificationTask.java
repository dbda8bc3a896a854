package unnamed;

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
        service.f.cancel(notificationId);
    }
}
