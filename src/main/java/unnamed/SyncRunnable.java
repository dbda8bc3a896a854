package unnamed;

import android.app.Activity;

import java.util.Set;

import studio.daldefen.ottnavigator.recording.RecordingService;

/**
 * The recording service's storage sync, on its own thread: each folder recordings are written to
 * is read for recordings the store does not hold yet (as the import from a folder does), then the
 * service may sync again.
 */
public final class SyncRunnable implements Runnable {
    public final Set<String> folders;
    public final RecordingService service;
    public final int kind;

    public SyncRunnable(Set<String> folders, RecordingService service, int kind) {
        this.folders = folders;
        this.service = service;
        this.kind = kind;
    }

    @Override
    public final void run() {
        try {
            for (String folder : folders) {
                try {
                    new SwitchTask3((Activity) null, folder, true).invoke();
                } catch (Exception e) {
                    Clock.logError(e, null);
                }
            }
        } finally {
            service.syncing = false;
        }
    }
}
