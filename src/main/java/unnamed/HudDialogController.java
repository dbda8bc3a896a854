package unnamed;

import android.app.Dialog;

/**
 * The dialog a player screen shows over its HUD. A touch that closes it is passed on to the
 * cast button when it lands on that button.
 */
public final class HudDialogController {
    public final PlayerScreen screen;
    public Dialog dialog;

    public HudDialogController(PlayerScreen screen) {
        this.screen = screen;
    }
}
