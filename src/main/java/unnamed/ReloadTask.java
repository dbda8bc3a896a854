package unnamed;

import kotlin.Unit;

import studio.daldefen.ottnavigator.PlayerActivity;

/**
 * Background tasks on a player screen, told apart by kind. Kind 0 (the reload key): the stream of
 * the session starts again from the beginning, on a new player.
 */
public final class ReloadTask implements Function0<Unit> {
    public final PlayerActivity activity;
    public final int kind;
    /** Set when the screen's stream went stale and the task is run again (TaskRunnable2 kind 3). */
    public volatile boolean invalidated;

    public ReloadTask(PlayerActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /** Runs the task again. */
    public final void reload() {
        invoke();
    }

    @Override
    public final Unit invoke() {
        if (kind != 0) {
            throw new IllegalStateException("kind " + kind);
        }
        PlayerState current = activity.playerState;
        PlayerActivity.startStreamWithDefaults(activity, current.mode, current.archive, current.channel, current.bread,
                current.flags, 0L, false, 64);
        return Unit.INSTANCE;
    }
}
