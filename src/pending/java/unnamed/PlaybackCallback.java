package unnamed;

import kotlin.Unit;

public final class PlaybackCallback implements Invokable1 {
    public final int mode;
    public final StatusUpdater player;

    public PlaybackCallback(StatusUpdater player, int mode) {
        this.mode = mode;
        this.player = player;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                AbstractPlayer updatedPlayer = this.player.session.activity.videoPlayer;
                updatedPlayer.update(true);

                return Unit.INSTANCE;
        }

        this.player.pending = false;

        AbstractPlayer resolvedPlayer = this.player.session.activity.videoPlayer;
        resolvedPlayer.update(true);

        AbstractPlayer actualPlayer = this.player.session.activity.videoPlayer;

        boolean wasPlaying = actualPlayer.isPlaying();

        if (wasPlaying) {
            actualPlayer.resume(this.player.resumeState);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
