/*
 * Function1 whose behaviour depends on mode, with the argument ignored. Mode 0 only refreshes the
 * activity's player. Every other mode clears the controller's pending flag, refreshes the player,
 * reads it again, and resumes it with the saved resumeState if it reports playing.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaybackCallback implements Function1 {
    public final int mode;
    public final PlayerController2 player;

    public PlaybackCallback(PlayerController2 player, int mode) {
        this.mode = mode;
        this.player = player;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                AbstractPlayer updatedPlayer = this.player.state.activity.player;
                updatedPlayer.update(true);

                return Unit.INSTANCE;
        }

        this.player.pending = false;

        AbstractPlayer resolvedPlayer = this.player.state.activity.player;
        resolvedPlayer.update(true);

        AbstractPlayer actualPlayer = this.player.state.activity.player;

        boolean wasPlaying = actualPlayer.isPlaying();

        if (wasPlaying) {
            actualPlayer.resume(this.player.resumeState);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
