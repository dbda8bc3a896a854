/*
 * Carries out a queued quick switch. If it is still active when it runs, it starts the chosen
 * channel unless that channel is already playing. It then clears the view's pending and selected
 * state, expires the cached list and hides the strip. ChannelInfoQuickSwitchView.hide sets active
 * to false so that a cancelled switch does nothing.
 */
package studio.daldefen.ottnavigator.ui.views;

import unnamed.Channel;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.ui.Bread;

import unnamed.Channel2;
import unnamed.ChannelGroup;
import unnamed.ErrorReporter;
import unnamed.ObjectUtils;
import unnamed.TextTable;

public final class PendingSwitch implements Runnable {
    public final ChannelInfoQuickSwitchView view;
    public final Channel2 channel;
    public boolean active;

    public PendingSwitch(ChannelInfoQuickSwitchView view, Channel2 channel) {
        this.view = view;
        this.channel = channel;
        this.active = true;
    }

    @Override
    public final void run() {
        Channel2 channel = this.channel;
        ChannelInfoQuickSwitchView channelInfoQuickSwitchView = this.view;
        if (!this.active) {
            return;
        }
        // Channels are compared by id, so landing on the channel already playing only closes the
        // strip.
        if (!ObjectUtils.areEqual(channelInfoQuickSwitchView.playerState.channel.id, channel.id)) {
            ErrorReporter.sendEvent(TextTable.getText(0));
            PlayerActivity activity = channelInfoQuickSwitchView.playerState.activity;
            ChannelGroup channelGroupCurrentGroup = channelInfoQuickSwitchView.currentGroup();
            // Falls back to the channel's own group; when both are null, the breadcrumb gets a
            // null group name.
            if (channelGroupCurrentGroup == null) {
                channelGroupCurrentGroup = channel.group;
            }
            PlayerActivity.startStreamWithDefaults(activity, 0, null, channel, new Bread(channelGroupCurrentGroup != null ? channelGroupCurrentGroup.name : null, channel.id), 0, 0L, false, 112);
        }
        channelInfoQuickSwitchView.pendingSwitch = null;
        channelInfoQuickSwitchView.selected = null;
        QuickSwitchState quickSwitchState = channelInfoQuickSwitchView.cachedState;
        if (quickSwitchState != null) {
            // An expiry of 0 makes the next findNeighbor treat the list as stale and request a
            // reload.
            quickSwitchState.expiresAt = 0L;
        }
        PlayerActivity.hideQuickSwitch(channelInfoQuickSwitchView.playerState.activity);
    }
}
