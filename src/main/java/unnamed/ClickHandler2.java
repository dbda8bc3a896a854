/*
 * A single click listener serves many screens. The kind chosen at construction picks which branch
 * of onClick runs, and target must have the type that branch casts it to, or the click throws
 * ClassCastException. Kinds 0, 1 and 3 to 8 act on app objects: the browse dialog, a step counter,
 * the quick-switch view, the HUD key action, the overlay flag, and item and menu callbacks. Kinds
 * 2, 9 and 10, and any other value, pass the target and the clicked view to
 * AppLovinCaseBridge.call together with a class name and a method name.
 */
package unnamed;

import android.view.View;

import com.applovin.mediation.nativeAds.MaxNativeAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import java.util.List;

import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.ui.views.ChannelInfoQuickSwitchView;
import studio.daldefen.ottnavigator.ui.views.PlayerHud;
import studio.daldefen.ottnavigator.ui.views.PlayerLayerOverlayView;

public final class ClickHandler2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickHandler2(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                BrowseFragment browseFragment = (BrowseFragment) this.target;
                // The dialog opens only while the fragment has a content view; otherwise the click
                // does nothing.
                if (browseFragment.contentView != null) {
                    DialogBuilder.show(browseFragment.buildDialog(), null, 0);
                    return;
                }
                return;
            case 1:
                StepAdvancer activityOpener = (StepAdvancer) this.target;
                // remaining is lowered by step before advance runs, so advance already sees the
                // reduced count; for example, remaining 10 and step 3 leave 7.
                activityOpener.remaining -= activityOpener.step;
                activityOpener.advance();
                return;
            case 2:
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.mediation.nativeAds.MaxNativeAdView", "b", (MaxNativeAd) this.target, view);
                return;
            case 3:
                // This branch only makes the quick-switch view visible; it never hides it.
                ChannelInfoQuickSwitchView channelInfoQuickSwitchView = ((PlayerPanel) this.target).activity.quickSwitchView;
                if (channelInfoQuickSwitchView == null) {
                    channelInfoQuickSwitchView = null;
                }
                channelInfoQuickSwitchView.setVisibility(View.VISIBLE);
                return;
            case 4:
                // A click on the HUD goes through the activity's key handler as the TOGGLE_HUD
                // action, with no extra argument.
                PlayerActivity activity = ((PlayerHud) this.target).activity;
                if (activity == null) {
                    activity = null;
                }
                PlayerKeyHandler keyHandler = activity.keyHandler;
                if (keyHandler == null) {
                    keyHandler = null;
                }
                keyHandler.runAction(KeyCode.TOGGLE_HUD, null);
                return;
            case 5:
                PlayerState playerState = ((PlayerLayerOverlayView) this.target).session;
                if (playerState == null) {
                    playerState = null;
                }
                // The new value is the opposite of the current overlayVisible, so each click toggles
                // the overlay.
                ((PlayerLayerOverlayView) this.target).overlayVisible = !((PlayerLayerOverlayView) this.target).overlayVisible;
                return;
            // Kinds 6 and 7 only run the Kotlin function held by the item, and its return value is
            // dropped.
            case 6:
                ((ButtonItem) this.target).action.invoke();
                return;
            case 7:
                ((HostFragment.MenuItemModel) this.target).onClick.invoke();
                return;
            case 8:
                SortableCatalogScreen sortableCatalogScreen = (SortableCatalogScreen) this.target;
                List<kotlin.Pair<String, Integer>> list = SortableCatalogScreen.SORT_OPTIONS;
                sortableCatalogScreen.clearFilters();
                return;
            case 9:
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.mediation.debugger.ui.testmode.a", "c", this.target, view);
                return;
            case 10:
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.f1", "f", this.target, view);
                return;
            default:
                // This default branch also catches kinds below 0 and above 10, not only 11.
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.r", "a", this.target, view);
                return;
        }
    }
}
