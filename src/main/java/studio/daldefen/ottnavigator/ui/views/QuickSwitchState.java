/*
 * Snapshot of one group's channels built by ChannelInfoQuickSwitchView.buildState. It holds the
 * repository version at build time, the full list, the visible sublist and each visible channel's
 * index.
 */
package studio.daldefen.ottnavigator.ui.views;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.Channel2;
import unnamed.ChannelGroup;
import unnamed.Clock;

public final class QuickSwitchState {
    public final ChannelGroup group;
    public final int version;
    public final List<Channel2> channels;
    public final ArrayList visible;
    public final HashMap indexByChannel;
    /**
     * Volatile and mutable, unlike the other fields. It starts at the adjusted current time,
     * findNeighbor refreshes it on each use, and PendingSwitch sets it to 0 to force staleness.
     */
    public volatile long expiresAt;

    public QuickSwitchState(ChannelGroup group, int version, List channels, ArrayList visible, HashMap indexByChannel) {
        this.group = group;
        this.version = version;
        this.channels = channels;
        this.visible = visible;
        this.indexByChannel = indexByChannel;
        this.expiresAt = System.currentTimeMillis() + Clock.offset;
    }
}
