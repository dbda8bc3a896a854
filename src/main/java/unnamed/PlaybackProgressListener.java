/*
 * Turns renderer wakeup signals into PlaybackWorker actions. A wakeup sends message 2 to the
 * worker's handler, and a sleep of at least 2000 ms sets the worker's sleepRequested flag.
 */
package unnamed;

public final class PlaybackProgressListener implements com.google.android.exoplayer2.Renderer.WakeupListener {
    public final PlaybackWorker owner;

    public PlaybackProgressListener(PlaybackWorker owner) {
        this.owner = owner;
    }

    @Override
    public final void onWakeup() {
        this.owner.handler.sendEmptyMessage(2);
    }

    @Override
    public final void onSleep(long sleepMs) {
        // For example, 1999 ms leaves the flag as it is; this class only ever sets it to true.
        if (sleepMs >= 2000L) {
            this.owner.sleepRequested = true;
        }

    }
}
