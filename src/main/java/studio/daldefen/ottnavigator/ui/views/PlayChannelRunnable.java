/*
 * Starts streaming one channel in the player activity. The breadcrumb is built from the view's
 * current group, or from the channel's own group when that is null. Unlike PendingSwitch, it has
 * no active flag and does not compare with the playing channel. It also leaves the view's selected
 * and pending state as they are. Exceptions are reported through Clock.reportError.
 */
package studio.daldefen.ottnavigator.ui.views;

import unnamed.Channel;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.ui.Bread;

import unnamed.Channel2;
import unnamed.ChannelGroup;
import unnamed.Clock;

public final class PlayChannelRunnable implements Runnable {
    public final ChannelInfoQuickSwitchView view;
    public final Channel2 channel;

    public PlayChannelRunnable(ChannelInfoQuickSwitchView view, Channel2 channel) {
        this.view = view;
        this.channel = channel;
    }

    @Override
    public final void run() {
        try {
            ChannelInfoQuickSwitchView channelInfoQuickSwitchView = this.view;
            PlayerActivity activity = channelInfoQuickSwitchView.playerState.activity;
            ChannelGroup channelGroupCurrentGroup = channelInfoQuickSwitchView.currentGroup();
            Channel2 channel = this.channel;
            if (channelGroupCurrentGroup == null) {
                channelGroupCurrentGroup = channel.group;
            }
            PlayerActivity.startStreamWithDefaults(activity, 0, null, channel, new Bread(channelGroupCurrentGroup != null ? channelGroupCurrentGroup.name : null, channel.id), 0, 0L, false, 112);
        } catch (Exception e) {
            Clock.reportError(e, null);
        }
    }
}
