/*
 * Refreshes the host panel's channel settings each time the watched view gains focus, and does
 * nothing when focus is lost or the panel has no settings.
 */
package unnamed;

import android.view.View;

public final class FocusHandler implements View.OnFocusChangeListener {

    public final studio.daldefen.ottnavigator.VodPortraitPanel host;

    public FocusHandler(studio.daldefen.ottnavigator.VodPortraitPanel panel) {
        this.host = panel;
    }

    @Override
    public final void onFocusChange(View focusedView, boolean hasFocus) {
        if (hasFocus) {
            studio.daldefen.ottnavigator.ChannelSettings contract = this.host.getChannelSettings();
            if (contract != null) {
                contract.refresh();
            }
        }
    }
}
