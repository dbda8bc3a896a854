/*
 * Runs one of four click actions, picked by kind, after casting first and second to the types that
 * action needs: kind 0 opens a channel's menu, kind 1 opens a VOD home row, kind 2 runs a
 * ChannelSettings menu action, and any other kind opens a chapter node from a VOD screen. The
 * casts are not checked, so whoever creates the listener must pair each kind with matching
 * objects.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.text.DecimalFormat;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.ChannelSettings;
import studio.daldefen.ottnavigator.MenuAction;
import studio.daldefen.ottnavigator.PanelState;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.VodPlayActivity;

public final class ActionClickListener2 implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0, 1 and 2 each have a branch, and every other value falls to
     * the chapter-node branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionClickListener2(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Context context = null;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                ChannelMenus.showChannelMenuWithDefaults((Channel2) first, (Activity) second, null, null, null, 28);
                return;
            case 1: {
                VodHomeFragment fragment = (VodHomeFragment) first;
                VodHomeFragment.RowHolder holder = (VodHomeFragment.RowHolder) second;
                // The row title with the » suffix opens the row, as its "show all" tile does.
                VodHomeFragment.handleItemClick(fragment, new TileItem(holder.row, null));
                return;
            }
            case 2: {
                ChannelSettings settings = (ChannelSettings) first;
                MenuAction action = (MenuAction) second;
                // Only selectable actions are gated: for a non-premium user they show the
                // premium-required message and never run.
                if (action.isSelectable) {
                    App app = App.appContext;
                    if (!(app == null ? null : app).isPremium()) {
                        UiHelper uiHelper = UiHelper.instance;
                        VodPlayActivity activity = settings.activity;
                        Context appContext = App.appContext;
                        UiHelper.showMessageNoDuration(uiHelper, activity, (appContext != null ? appContext : context).getString(R.string.feature_requires_premium));
                        return;
                    }
                }
                // The action runs first, and isEnabled is read after it runs to choose between
                // closing the menu and hiding the panel.
                action.onClick.invoke();
                boolean isEnabled = action.isEnabled;
                PanelState panel = PanelState.Panel;
                // An enabled action closes the menu and, in Panel state, brings the controls back;
                // otherwise the panel is hidden only in Panel state with the bottom bar shown.
                if (isEnabled) {
                    settings.closeMenu();
                    if (settings.state == panel) {
                        settings.showControls();
                    }
                } else if (settings.state == panel && settings.bottomBar.isShown()) {
                    settings.hidePanel();
                }
                return;
            }
            default: {
                ChapterNode node = (ChapterNode) first;
                VodScreen screen = (VodScreen) second;
                // A show opens without the current category when playShowDirectly.get(true) is
                // false; everything else opens inside the screen's current category.
                if (node.kind == EntryKind.Show && !Settings2.playShowDirectly.get(true)) {
                    VodItemOpener.open$default(screen.requireActivity(), node, null, false, null, 0, null, 60);
                } else {
                    // If the opener returns false, the node opens through the category default
                    // instead.
                    if (!VodItemOpener.open$default(screen.requireActivity(), node, screen.currentCategory, false, null, 0, new VodScreenTask(1, screen), 248)) {
                        VodScreen.openCategoryDefault(screen, node, null, 6);
                    }
                }
                return;
            }
        }
    }
}
