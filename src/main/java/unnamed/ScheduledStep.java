/*
 * Deferred step that asks the player's state for a path at the stored index. If a path exists, a
 * PlaybackTask for it is posted to Clock's handler; otherwise the state is marked inactive.
 */
package unnamed;

import kotlin.Unit;
import android.os.Handler;

public final class ScheduledStep implements Function0 {

    public final AbstractPlayer holder;
    public final long delay;
    public final int id;

    public ScheduledStep(AbstractPlayer holder, long delay, int id) {
        this.holder = holder;
        this.delay = delay;
        this.id = id;
    }

    @Override
    public final Object invoke() {
        AbstractPlayer host = this.holder;
        PlayerState state = host.playerState;
        long idx = this.delay;
        // The delay field serves as the index passed to resolveUrl and to the task.
        String path = state.resolveUrl(idx);
        if (path == null) {
            host.playerState.active = false;
        } else {
            Logger5 handlerHolder = Clock.handler;
            int timeout = -1;
            long delayTime = Long.valueOf(timeout);
            AbstractPlayer.PlaybackTask task = new AbstractPlayer.PlaybackTask(this.id, host, idx, path);
            // timeout is fixed at -1, so this branch always posts the task at once and never
            // delayed.
            if (delayTime <= 0) {
                ((Handler)Clock.handler.getValue()).post(task);
            } else {
                ((Handler)Clock.handler.getValue()).postDelayed(task, delayTime);
            }
        }
        return Unit.INSTANCE;
    }
}
