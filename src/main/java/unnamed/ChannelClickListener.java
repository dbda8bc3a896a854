/*
 * Handles a click on a category entry in the channel loader's menu. It first moves the loader to
 * the entry's group or category, then applies the premium gate for the listener's own category,
 * and then may collapse the menu holder. Choosing the Channels entry again does not reselect it;
 * when a side panel exists, it clears a set filter or toggles the panel instead.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.HashMap;
import java.util.List;

import studio.daldefen.ottnavigator.App;
import unnamed.AppGlobals;
import studio.daldefen.ottnavigator.R;

public final class ChannelClickListener implements View.OnClickListener {
    public final ChannelLoader.VodCatalogHolder holder;
    public final ChannelLoader channelState;
    public final ChannelLoader.CategoryEntry selection;
    public final ChannelRequest category;

    public ChannelClickListener(ChannelLoader.VodCatalogHolder holder, ChannelLoader channelState, ChannelLoader.CategoryEntry selection, ChannelRequest category) {
        this.holder = holder;
        this.channelState = channelState;
        this.selection = selection;
        this.category = category;
    }

    @Override
    public final void onClick(View view) {
        ChannelLoader.VodCatalogHolder holder = this.holder;
        ChannelLoader loader = this.channelState;
        ChannelLoader.CategoryEntry selection = this.selection;
        ChannelRequest category = this.category;
        boolean inTouchMode = holder.view.isInTouchMode();
        List categories = ChannelLoader.categories;
        String group = selection.group;
        ChannelRequest selected = selection.category;
        ChannelRequest channels = ChannelRequest.Channels;
        Context context = null;
        // Channels with no group: a first choice selects it and shows the side panel; a repeat
        // with a filter set calls applyRequest with a new ChannelData, and otherwise flips the
        // side panel.
        if (selected == channels && group == null) {
            if (loader.currentCategory != channels) {
                loader.selectCategory(channels, false);
                if (loader.hasSidePanel()) {
                    loader.showSidePanel(true);
                }
            } else if (loader.hasSidePanel()) {
                if (ChannelLoader.stateOf(channels).filter != null) {
                    loader.applyRequest(channels, new ChannelLoader.ChannelData());
                } else {
                    loader.showSidePanel(!ChannelLoader.sidePanelShown);
                }
            }
            // After any Channels-with-no-group click, the loader's holder is refreshed, whether or
            // not the category changed.
            ChannelLoader.VodCatalogHolder catalogHolder = loader.holder;
            if (catalogHolder != null) {
                catalogHolder.refresh();
            }
        } else if (group != null) {
            loader.selectGroup(group, false);
        } else {
            loader.selectCategory(selected, false);
        }
        // The gate checks the category passed to the constructor, not the selected entry's; with
        // no host activity nothing more happens, not even the collapse.
        if (AppHelper.requiresPremium(category)) {
            FragmentActivity activity = loader.getHostActivity();
            if (activity != null) {
                kotlin.jvm.functions.Function2<android.app.Activity, Object, kotlin.Unit> handler = PremiumHooks.onPremiumRequired;
                // A registered premium hook replaces the default tracking and message.
                if (handler != null) {
                    handler.invoke(activity, null);
                    return;
                }
                App app = App.appContext;
                UsageTracker.getInstance().trackPremiumRequest();
                HashMap<String, String> values = AppGlobals.values;
                UiHelper uiHelper = UiHelper.instance;
                Context appContext = App.appContext;
                UiHelper.showMessageNoDuration(uiHelper, activity, (appContext != null ? appContext : context).getString(R.string.feature_requires_premium));
                return;
            }
        } else if ((category != channels || selection.group != null || !loader.hasSidePanel()) && !inTouchMode && !holder.pinned) {
            holder.collapse();
        }
    }
}
