/*
 * A callback for VodPlayMenu with two actions. Mode 0 opens a PlayerInfoDialog for the current
 * item's metadata, and does nothing if there is no current item or the item has no metadata. Every
 * other mode opens the player's sleep timer menu.
 */
package unnamed;

import kotlin.Unit;

import studio.daldefen.ottnavigator.VodIntentState;
import studio.daldefen.ottnavigator.VodPlayMenu;

public final class PlayerActionLambda implements Function0 {
    public final int mode;
    public final VodPlayMenu host;

    public PlayerActionLambda(VodPlayMenu host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        int v1 = this.mode;
        VodPlayMenu v2 = this.host;
        switch(v1) {
            case 0: {
                VodIntentState i3 = v2.player.playData;
                ChapterNode v0 = i3.currentItem;
                if(v0 != null) {
                    EpgProgram metadata = v0.metadata;
                    if(metadata != null) {
                        new PlayerInfoDialog(v2.activity, metadata, new SubtitlePickedCallback(17, v2)).show();
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                v2.player.showSleepTimerMenu();
                return Unit.INSTANCE;
            }
        }
    }
}
