package unnamed;

import java.util.ArrayList;
import java.util.Collections;

import studio.daldefen.ottnavigator.recording.Recording;
import studio.daldefen.ottnavigator.recording.RecordingManager;
import studio.daldefen.ottnavigator.recording.RecordingService;
import studio.daldefen.ottnavigator.recording.Session;

/**
 * The thread of one recording. The service starts it up to ten minutes early: it waits for the
 * padded start (a stop ends the wait), runs the recording, then drops its session and has the
 * service look at its schedule again.
 */
public final class RecordingRunnable implements Runnable {
    public final int kind;
    public final Recording recording;

    public RecordingRunnable(int kind, Recording recording) {
        this.kind = kind;
        this.recording = recording;
    }

    @Override
    public final void run() {
        String id = this.recording.id;
        try {
            Object lock = RecordingManager.channelWait;
            synchronized (lock) {
                while (true) {
                    long wait = this.recording.paddedStartMs - System.currentTimeMillis();
                    Session session = RecordingManager.sessions.get(id);
                    if (wait <= 0L || session == null || session.finished) break;
                    lock.wait(Math.min(wait, 1000L));
                }
            }
            RecordingManager.runRecording(id);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            RecordingManager.sessions.removeAll(new ArrayList<>(Collections.singletonList(id)));
            RecordingService service = RecordingService.instance;
            if (service != null) {
                service.handler.post(new ServiceRefreshRunnable(14, service));
            }
        }
    }
}
