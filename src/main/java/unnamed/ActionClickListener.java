/*
 * Routes a click to one of several actions chosen by an integer kind fixed at construction,
 * casting the stored target to the type that kind expects; a kind paired with the wrong target
 * type fails with a ClassCastException when clicked.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import studio.daldefen.ottnavigator.ChannelSettings;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                ((EpgInfoWidget) this.target).onActionClick();
                return;
            case 1:
                GuideDialog guide = (GuideDialog) this.target;
                // Kind 1 moves the guide to the current time before giving its list focus.
                guide.jumpToNow();
                guide.focusList();
                return;
            case 2:
                UiHelper.showHelpDialog(UiHelper.instance, (Activity) this.target);
                return;
            case 3:
                RepositionDialog dlg = (RepositionDialog) this.target;
                int newIndex = dlg.currentIndex;
                // The listener fires only when the chosen index differs from the starting one; the
                // dialog is dismissed either way.
                if (newIndex != dlg.initialIndex) {
                    dlg.listener.invoke(newIndex);
                }
                dlg.dismiss();
                return;
            case 4:
                ((SortableCatalogScreen) this.target).openSort();
                return;
            case 5:
                ((ChannelSettings) this.target).playMenu.showMoreMenu();
                return;
            // Any kind other than 0 to 5 passes the target and the clicked view to the bridge
            // call.
            default:
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.r", "b", this.target, v);
                return;
        }
    }
}
