/*
 * Runs as a deferred task that reopens the player with a stored title, channel and program. It
 * only acts if the watched view, when one is given, is still attached and the player's generation
 * is unchanged.
 */
package unnamed;

import android.view.View;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class OpenTask implements Runnable {
    public final WeakReference viewRef;
    public final int generation;
    public final RetryingPlayer player;
    public final MenuEntry entry;

    public OpenTask(WeakReference weakReference, int generation, RetryingPlayer retryingPlayer, MenuEntry entry) {
        this.viewRef = weakReference;
        this.generation = generation;
        this.player = retryingPlayer;
        this.entry = entry;
    }

    @Override
    public final void run() {
        try {
            Reference reference = this.viewRef;
            if (reference != null) {
                View view = (View) reference.get();
                if (view == null || !view.isAttachedToWindow()) {
                    return;
                }
            }
            RetryingPlayer retryingPlayer = this.player;
            if (this.generation == retryingPlayer.generation) {
                // The flag is cleared before opening because scheduleRetry returns early while it
                // is set, so a failure during this open can still queue a new retry.
                retryingPlayer.scheduled = false;
                retryingPlayer.open((String)this.entry.first, (Channel2)this.entry.second, (EpgProgram)this.entry.third);
            }
        }
        catch (Exception exception) {
            Clock.logError(exception, null);
        }
    }
}
