package unnamed;

import studio.daldefen.ottnavigator.ui.views.ChannelInfoQuickSwitchView;

public final class ChannelInfoQuickSwitchCallback implements AbstractFieldElement {
    public final ChannelInfoQuickSwitchView view;
    public ChannelInfoQuickSwitchCallback(final ChannelInfoQuickSwitchView channelInfoQuickSwitchView) {
        this.view = channelInfoQuickSwitchView;
    }

    @Override
    public final void onError() {
        ((ChannelInfoQuickSwitchView.QuickSwitchAdapter) this.view.holder.getValue()).root.setVisibility(8);
    }

    @Override
    public final void onSuccess() {
        ((ChannelInfoQuickSwitchView.QuickSwitchAdapter) this.view.holder.getValue()).root.setVisibility(0);
    }

}
