/*
 * Dispatches a view click to one of thirteen actions chosen by an integer code fixed at
 * construction, casting the stored target to the type that code expects. Each instance serves one
 * code and one target, so the two must be paired by the caller; a target of the wrong type fails
 * with a ClassCastException on click. Codes outside 0 to 12 hand the target and the clicked view
 * to a bridge call named by class and method strings.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.ChannelSettings;
import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.integration.cast.CastManager;
import studio.daldefen.ottnavigator.ui.views.PlayerHud;

public final class ClickActionHandler implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick, and so decides which type target must have.
     */
    public final int actionId;
    public final Object target;

    public ClickActionHandler(int id, Object obj) {
        this.actionId = id;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionId;
        Object object = this.target;

        switch (i) {
            case 0: ((DialogBuilder) object).handleClick(); break;
            case 1: {
                MapResolver resolver = (MapResolver) object;
                // Users without premium get a message and nothing runs; otherwise a copy of the
                // list items is posted through Clock.post as an ActionRunner to run later.
                if (!App.appContext.hasPremium()) {
                    UiHelper.showMessageNoDuration(UiHelper.instance, resolver.activity, App.appContext.getString(R.string.feature_requires_premium));
                    break;
                }
                Clock.post(new ActionRunner(resolver.listController.getItemsCopy(), resolver, 9));
                break;
            }
            case 2: {
                CatalogScreen contentFragment = ((VodLibraryFragment) object).getContentFragment();
                // A missing content fragment, or one that cannot search, makes the click a no-op.
                if (contentFragment == null) {
                    break;
                }
                if (contentFragment.canSearch()) {
                    contentFragment.openSearch();
                    break;
                } else {
                    break;
                }
            }
            case 3: {
                SelectionPanel panel = (SelectionPanel) object;
                panel.next();
                panel.refresh();
                break;
            }
            case 4: {
                PlayerHud playerHud = (PlayerHud) object;
                playerHud.activity.keyHandler.runAction(KeyCode.HUD_CLICK, null);
                playerHud.activity.markUserActivity(true);
                break;
            }
            case 5: {
                ((Function0) object).invoke();
                break;
            }
            case 6: {
                UiHelper.showHelpDialog(UiHelper.instance, ((androidx.fragment.app.Fragment) object).requireActivity());
                break;
            }
            case 7: {
                RepositionDialog repositionDialog = (RepositionDialog) object;
                // Moves the position one step back and refreshes the lists; at index 0 the click
                // does nothing, so the index never goes below zero.
                if (repositionDialog.currentIndex > 0) {
                    repositionDialog.currentIndex--;
                    repositionDialog.refreshLists();
                    break;
                } else {
                    break;
                }
            }
            case 8: {
                CastManager.startDiscovery((Activity) object);
                break;
            }
            case 9: {
                StepScroller scroller = (StepScroller) object;
                // Negating the step scrolls backwards by exactly one step, e.g. a step of 120
                // scrolls by -120.
                scroller.scrollBy(-scroller.step);
                break;
            }
            case 10: {
                ChannelSettings channelSettings = (ChannelSettings) object;
                channelSettings.host.processAction(KeyCode.SETTINGS_CLICK);
                // The settings action runs first, so the locked or unlocked view reflects the
                // screenLocked flag after it; lastActionTime is then zeroed before the refresh.
                if (channelSettings.host.screenLocked) {
                    channelSettings.showLockedState();
                } else {
                    channelSettings.showUnlockedState();
                }
                channelSettings.lastActionTime = 0L;
                channelSettings.refresh();
                break;
            }
            case 11: {
                ItemController itemController = (ItemController) object;
                itemController.expanded = !itemController.expanded;
                // Each click flips between four visible lines and no line limit.
                itemController.textView.setMaxLines(itemController.expanded ? Integer.MAX_VALUE : 4);
                break;
            }
            case 12: {
                VodScreen vodScreen = (VodScreen) object;
                // Only when the screen cannot go back by itself does the click fall back to the
                // main browse controller; a detached fragment or a missing controller ends the
                // click quietly.
                if (!vodScreen.goBack()) {
                    FragmentActivity activity = vodScreen.getActivity();
                    if (activity != null) {
                        BrowseFragment mainComponent = UiHelper.getMainController(activity);
                        if (mainComponent != null) {
                            mainComponent.navigateBack();
                        }
                    }
                }
                break;
            }
            default:
                // Any other code forwards the target and the clicked view to a call looked up by
                // class and method name.
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.y1", "b", object, view);
                break;
        }
    }
}
