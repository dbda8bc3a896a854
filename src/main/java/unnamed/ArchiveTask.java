package unnamed;

import kotlin.Unit;

import studio.daldefen.ottnavigator.PlayerActivity;

/**
 * Background tasks of the player's key handler, told apart by kind. Kind 9 (the time-shift key on
 * a live channel with an archive): the programme on air is looked up and played from the archive at
 * the present moment, as PlayerActivity.seekAcross does for a moment outside the programme.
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
        long now = System.currentTimeMillis() + Clock.offset;
        MediaTrack2 program = ChannelRepository.getCurrentProgram(AppState2.repository, current.channel, false, 0L, 0);
        if (program != null) {
            PlayerActivity.startStreamWithDefaults(current.activity, 1, program, current.channel, current.bread, 1,
                    now - program.info.startTime, false, 64);
        }
        return Unit.INSTANCE;
    }
}
