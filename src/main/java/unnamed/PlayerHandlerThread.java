/*
 * Handler thread for the player's internal work that raises its own scheduling priority when it
 * starts.
 */
package unnamed;

import android.os.HandlerThread;

public final class PlayerHandlerThread extends HandlerThread {
    public final int priority;

    public PlayerHandlerThread() {
        super("ExoPlayerImplInternal:Handler");
        priority = -16;
    }

    @Override
    public void run() {
        // setThreadPriority applies to the calling thread, so it has to run here on the new thread
        // rather than in the constructor.
        android.os.Process.setThreadPriority(priority);
        super.run();
    }
}
