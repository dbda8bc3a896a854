package unnamed;

import android.view.View;

/**
 * Clicks of the player panel's own views. Kind 0: a tap outside the sheet (click_catcher) closes
 * the panel. Kind 1: the recent-channels button closes the panel and opens the channel history.
 */
public final class PanelClickListener implements View.OnClickListener {
    public final PlayerPanelMenu menu;
    public final int kind;

    public PanelClickListener(PlayerPanelMenu menu, int kind) {
        this.menu = menu;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                menu.dismiss();
                return;
            case 1:
                menu.dismiss();
                ActionHelper.showHistory(menu.owner);
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
