package unnamed;

import studio.daldefen.ottnavigator.recording.RecordingService;

/** Runs the recording service's refresh on its main-thread handler. */
public final class ServiceRefreshRunnable implements Runnable {
    public final int kind;
    public final RecordingService service;

    public ServiceRefreshRunnable(int kind, RecordingService service) {
        this.kind = kind;
        this.service = service;
    }

    @Override
    public final void run() {
        this.service.refresh();
    }
}
