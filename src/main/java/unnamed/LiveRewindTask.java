package unnamed;

import kotlin.Unit;

import studio.daldefen.ottnavigator.PlayerActivity;

/**
 * The rewind key on plain live playback (PlayerKeyHandler, on a channel with timeshift): the
 * channel plays again live, ms further behind the live edge (timeshift: live with an offset, as
 * the player's "shift" extra starts it); forward moves ms closer to it, not past it.
 * Runs off the main thread; the stream switch goes to the main thread (PlayerActivity.startStream).
 */
public final class LiveRewindTask implements Function0 {
    public final PlayerState state;
    public final boolean forward;
    public final long ms;

    public LiveRewindTask(PlayerState state, boolean forward, long ms) {
        this.state = state;
        this.forward = forward;
        this.ms = ms;
    }

    @Override
    public final Object invoke() {
        PlayerState current = this.state;
        long offset = this.forward ? Math.max(0L, current.offset - this.ms) : current.offset + this.ms;
        PlayerActivity.startStreamWithDefaults(current.activity, 0, null, current.channel, current.bread, current.flags,
                offset, false, 64);
        return Unit.INSTANCE;
    }
}
