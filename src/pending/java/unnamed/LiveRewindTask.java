package unnamed;

import kotlin.Unit;

import studio.daldefen.ottnavigator.PlayerActivity;

/**
 * The rewind key on plain live playback (PlayerKeyHandler, on a channel with timeshift): the
 * programme on air ms before now (after now when forward) is looked up and played from that moment,
 * the way PlayerActivity.seekAcross moves across programmes. Runs off the main thread.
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
        long now = System.currentTimeMillis() + Clock.offset;
        long target = this.forward ? now + this.ms : now - this.ms;
        MediaTrack2 program = ChannelRepository.getCurrentProgram(AppState2.repository, this.state.channel, false, now - target, 0);
        PlayerActivity.startStreamWithDefaults(this.state.activity, 1, program, this.state.channel, this.state.bread, 1,
                target - program.info.startTime, false, 64);
        return Unit.INSTANCE;
    }
}
