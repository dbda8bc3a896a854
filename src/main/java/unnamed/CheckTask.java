/*
 * Acts as a stall watchdog that RetryingPlayer.scheduleCheck posts to the main handler two seconds
 * ahead. Each run compares the player's current duration with the value seen at the previous
 * check. If the value stays unchanged past the stall window, it asks the player for a retry.
 * Otherwise it posts the next check.
 */
package unnamed;

import android.view.View;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class CheckTask implements Runnable {
    public final WeakReference viewRef;
    public final int generation;
    public final RetryingPlayer player;
    public final Long duration;
    public final long checkTime;

    public CheckTask(WeakReference weakReference, int generation, RetryingPlayer retryingPlayer, Long duration, long checkTime) {
        this.viewRef = weakReference;
        this.generation = generation;
        this.player = retryingPlayer;
        this.duration = duration;
        this.checkTime = checkTime;
    }

    @Override
    public final void run() {
        try {
            Reference reference = this.viewRef;
            // A null reference means no view was given, so the check goes ahead; a cleared or
            // detached view ends the chain of checks.
            if (reference != null) {
                View view = (View) reference.get();
                if (view == null || !view.isAttachedToWindow()) {
                    return;
                }
            }
            RetryingPlayer retryingPlayer = this.player;
            // setSource increments generation, so checks left over from an earlier source stop
            // here without rescheduling.
            if (this.generation == retryingPlayer.generation) {
                int delaySeconds = (int) Settings2.stallDelay.getValue(true);
                Long current = retryingPlayer.getDuration();
                if (current != null && delaySeconds > 0) {
                    long currentValue = current;
                    // Unchanged since the last check and no retry queued: playback may be stuck
                    if (this.duration != null && currentValue == this.duration.longValue() && !this.player.scheduled) {
                        // The window is at least ten seconds: a stallDelay of 3 gives max(3, 10) *
                        // 1000 = 10000 ms after checkTime.
                        long deadline = Math.max(delaySeconds, 10) * 1000L + this.checkTime;
                        long now = System.currentTimeMillis() + Clock.offset;
                        if (deadline >= now) {
                            // Keeps the original duration and checkTime so the stall window is
                            // measured from the first unchanged reading, not reset on every check.
                            this.player.scheduleCheck(this.generation, this.duration, this.checkTime);
                            return;
                        }
                        // scheduleRetry returns false once it gives up, and then no further check
                        // is posted.
                        if (this.player.scheduleRetry(true)) {
                            this.player.scheduleCheck(this.generation, null, System.currentTimeMillis() + Clock.offset);
                            return;
                        }
                        return;
                    }
                }
                // A changed or first reading becomes the new baseline, with the current time as
                // its start.
                this.player.scheduleCheck(this.generation, current, System.currentTimeMillis() + Clock.offset);
                return;
            }
            return;
        }
        catch (Exception exception) {
            Clock.logError(exception, null);
        }
    }
}
