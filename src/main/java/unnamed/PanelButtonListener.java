package unnamed;

import android.view.View;

/**
 * The search panel's row buttons: kind 0, the hide button (touch mode), dismisses the panel;
 * kind 1, the config button, opens the settings.
 */
public final class PanelButtonListener implements View.OnClickListener {
    public final SearchController controller;
    public final int kind;

    public PanelButtonListener(SearchController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                if (this.controller.onDismiss != null) {
                    this.controller.onDismiss.invoke();
                }
                return;
            default:
                new SettingsPage().show(this.controller.activity, null);
                return;
        }
    }
}
