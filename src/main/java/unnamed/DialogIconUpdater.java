/*
 * Each run reads the host's dialog and, only while it is showing, picks one of two icon codes from
 * the host activity's current player, so the icon reflects state at run time rather than at
 * construction.
 */
package unnamed;

import android.app.Dialog;

import net.steamcrafted.materialiconlib.MaterialIconView;

// Switches the icon by the player state while the dialog is showing
public final class DialogIconUpdater implements Runnable {
    public final PlayerPanelMenu host;
    public final MaterialIconView icon;

    public DialogIconUpdater(PlayerPanelMenu host, MaterialIconView icon) {
        this.host = host;
        this.icon = icon;
    }

    @Override
    public final void run() {
        PlayerPanelMenu host = this.host;
        try {
            final Dialog dialog = host.dialog;
            if ((dialog != null ? dialog : null).isShowing()) {
                MaterialIconView icon = this.icon;
                AbstractPlayer player = host.activity.player;
                icon.setIcon((player != null ? player : null).isPlaying() ? 1033 : 995);
            }
        } catch (Exception e) {
            Clock.log(e, null);
        }
    }
}
