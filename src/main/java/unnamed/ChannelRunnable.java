package unnamed;

import kotlin.Unit;

/**
 * A task posted to a handler or the clock: kind 3 runs the task it wraps (a playlist's channel
 * backup). Kind 1 (a channel handed to the HUD) and the watch-stats dialog's task (kind 0) are
 * lost: they throw.
 */
public final class ChannelRunnable implements Runnable, Function0 {
    public final int kind;
    public final Object target;

    public ChannelRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public ChannelRunnable(WatchStatsUpdater updater) {
        this(0, updater);
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 3:
                ((Runnable) this.target).run();
                return;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }

    @Override
    public final Object invoke() {
        run();
        return Unit.INSTANCE;
    }
}
