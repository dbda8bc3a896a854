package unnamed;

import android.os.Handler;

import kotlin.Unit;

/**
 * Background tasks of the player's key handler, told apart by kind. Kind 9 (the time-shift key on
 * a live channel with an archive): the programme on air is looked up and handed, on the main
 * thread, to PlaybackStartTask (the first commit's start of a programme from the archive), which
 * plays it at the present moment less the time shift already in use.
 */
public final class ArchiveTask implements Function0<Unit> {
    public final int kind;
    public final PlayerKeyHandler handler;

    public ArchiveTask(int kind, PlayerKeyHandler handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final Unit invoke() {
        if (kind != 9) {
            throw new IllegalStateException("kind " + kind);
        }
        PlayerState current = handler.state;
        MediaTrack2 program = ChannelRepository.getCurrentProgram(AppState2.repository, current.channel, false, 0L, 0);
        if (program != null) {
            ((Handler) Clock.mainHandler.getValue()).post(new PlaybackStartTask(current, program, false, current.offset));
        }
        return Unit.INSTANCE;
    }
}
