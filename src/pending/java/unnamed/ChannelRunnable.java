package unnamed;

import kotlin.Unit;

/**
 * Work handed on to another thread: kind 3 (after a provider update, the channel backup task)
 * runs the task it holds; kind 1 (ActionJob kind 4, a channel shown in the player's HUD) is lost.
 */
public final class ChannelRunnable implements Function0, Runnable {
    public final int kind;
    public final Object target;

    public ChannelRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        if (this.kind != 3) {
            throw new IllegalStateException("kind " + this.kind);
        }
        Object task = this.target;
        if (task instanceof Runnable) {
            ((Runnable) task).run();
        } else {
            ((kotlin.jvm.functions.Function0) task).invoke();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final void run() {
        invoke();
    }
}
