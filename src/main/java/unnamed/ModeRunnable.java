/*
 * Runs one of two actions on a VodPlayMenu, chosen by the mode fixed at construction.
 */
package unnamed;

import kotlin.Unit;
import studio.daldefen.ottnavigator.VodPlayMenu;

public final class ModeRunnable implements Function0 {
    public final int mode;
    public final VodPlayMenu owner;

    public ModeRunnable(VodPlayMenu menu, int mode) {
        this.mode = mode;

        this.owner = menu;
    }

    @Override
    public final Object invoke() {
        // Mode 0 calls selectTrack(null, 2); every other mode shows the player's stream info. Both
        // return Unit.
        switch (this.mode) {
            case 0:
                this.owner.selectTrack(null, 2);
                return Unit.INSTANCE;
            default:
                this.owner.player.showStreamInfo();
                return Unit.INSTANCE;
        }
    }
}
