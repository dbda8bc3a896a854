/*
 * Turns taps in the portrait panel into player commands, reaching the presenter through the
 * panel's activity and doing nothing when there is none. A locked screen only shows a message.
 * Otherwise the interaction time is stamped before acting, so menu, cast and item actions all
 * count as user activity.
 */
package studio.daldefen.ottnavigator;

import studio.daldefen.ottnavigator.integration.cast.CastManager;

import unnamed.AppState2;
import unnamed.Clock;
import unnamed.Joiner;
import unnamed.UiHelper;
import unnamed.ChapterNode;

public final class PlaybackActions {
    public final VodPortraitPanel panel;

    public PlaybackActions(VodPortraitPanel panel) {
        this.panel = panel;
    }

    /**
     * Looked up on every call rather than cached, so callers see the activity's current
     * controller, which may be null.
     */
    public final VodPlayPresenter getPresenter() {
        return panel.activity.controller;
    }

    /**
     * Returns the duration held in the presenter's play data, or 0 when the presenter or its play
     * data is missing.
     */
    public final long getStartPosition() {
        VodPlayPresenter controller = getPresenter();
        if (controller == null) {
            return 0;
        }
        VodIntentState vodIntentState = controller.playData;
        if (vodIntentState == null) {
            return 0;
        }
        return vodIntentState.duration;
    }

    public final ChapterNode getCurrentItem() {
        VodPlayPresenter controller = getPresenter();
        if (controller == null) {
            return null;
        }
        VodIntentState vodIntentState = controller.playData;
        if (vodIntentState == null) {
            return null;
        }
        return vodIntentState.currentItem;
    }

    public final void onAction(PanelAction action) {
        VodPlayPresenter presenter = getPresenter();
        if (presenter == null) {
            return;
        }
        VodPlayMenu menuHelper = presenter.controlsHelper;
        VodPlayActivity activity = this.panel.activity;
        // The lock check comes before the timestamp, so a tap on a locked screen is not recorded
        // as interaction.
        if (presenter.screenLocked) {
            UiHelper.showMessageNoDuration(UiHelper.instance, activity, App.instance.getString(R.string.screen_is_locked));
            return;
        }
        presenter.lastUserInteraction = System.currentTimeMillis() + Clock.offset;
        // Dispatches on the ordinal: 0 opens the tracks menu, 1 the premium menu (non-premium
        // users get a message instead), 2 starts cast discovery and 3 the more menu; any other
        // ordinal goes to Joiner.noBranchMatched.
        switch (action.ordinal()) {
            case 0:
                VodPlayMenu.showTracks(menuHelper, 0, 3);
                break;
            case 1: {
                if (!App.instance.isPremium()) {
                    UiHelper.showMessageNoDuration(UiHelper.instance, activity, App.instance.getString(R.string.feature_requires_premium));
                    return;
                }
                menuHelper.showPremiumMenu();
                break;
            }
            case 2: {
                CastManager.startDiscovery(activity);
                break;
            }
            case 3: {
                menuHelper.showMoreMenu();
                break;
            }
            default: {
                Joiner.noBranchMatched();
            }
        }
    }

    public final void onItemSelected(ChapterNode node) {
        VodPlayPresenter presenter = getPresenter();
        if (presenter == null) {
            return;
        }
        VodPlayActivity activity = this.panel.activity;
        if (presenter.screenLocked) {
            UiHelper.showMessageNoDuration(UiHelper.instance, activity, App.instance.getString(R.string.screen_is_locked));
            return;
        }
        presenter.lastUserInteraction = System.currentTimeMillis() + Clock.offset;
        // The node is marked in the shared history before it is opened with flag value 6.
        AppState2.history.put(node, true);
        VodPlayPresenter.openItemWithFlags(presenter, node, 6);
    }
}
