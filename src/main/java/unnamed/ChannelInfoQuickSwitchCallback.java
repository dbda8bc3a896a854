/*
 * Icon-load callback that toggles the logo of a ChannelInfoQuickSwitchView: a failed load sets it
 * GONE (8) so it takes no layout space, and a successful load sets it VISIBLE (0).
 */
package unnamed;

import studio.daldefen.ottnavigator.ui.views.ChannelInfoQuickSwitchView;

public final class ChannelInfoQuickSwitchCallback implements IconLoadCallback {
    public final ChannelInfoQuickSwitchView view;
    public ChannelInfoQuickSwitchCallback(final ChannelInfoQuickSwitchView channelInfoQuickSwitchView) {
        this.view = channelInfoQuickSwitchView;
    }

    @Override
    public final void onError() {
        ((ChannelInfoQuickSwitchView.Views) this.view.views.getValue()).logo.setVisibility(8);
    }

    @Override
    public final void onSuccess() {
        ((ChannelInfoQuickSwitchView.Views) this.view.views.getValue()).logo.setVisibility(0);
    }

}
