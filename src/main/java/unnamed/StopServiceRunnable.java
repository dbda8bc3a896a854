/*
 * Stops the given cast media notification service via stopSelf with a stored start id, which stops
 * it only if that id is still the most recent start request.
 */
package unnamed;

import com.google.android.gms.cast.framework.media.MediaNotificationService;

public final class StopServiceRunnable implements Runnable {
    public final int startId;
    public final MediaNotificationService service;

    public StopServiceRunnable(MediaNotificationService service, int startId) {
        this.service = service;
        this.startId = startId;
    }

    @Override
    public void run() {
        this.service.stopSelf(this.startId);
    }
}
