package unnamed;

import kotlin.Unit;

import android.app.Activity;

import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.ui.Bread;

/**
 * The player's own channel menu, for when the main screen's channel list is not used: a channel
 * browser over the video. Mode 0 starts at all channels, the other modes at group (else the
 * current channel's group); the given channel, else the one playing, is focused. A pick plays
 * here, live.
 */
public final class PlayerChannelMenu {
    public final PlayerState state;
    public final int mode;
    public final ChannelGroup group;
    public final Channel2 channel;

    // Bits of defaults mark the arguments that are left at their default values (null or 0).
    public PlayerChannelMenu(PlayerState state, int mode, ChannelGroup group, Channel2 channel, int defaults) {
        this.state = state;
        this.mode = (defaults & 2) != 0 ? 0 : mode;
        this.group = group;
        this.channel = channel;
    }

    public final void show(Activity activity) {
        Channel2 current = this.channel != null ? this.channel : this.state.channel;
        ChannelGroup start = this.mode == 0 ? null : this.group != null ? this.group : current.group;
        PlayerActivity player = this.state.activity;
        Function22<ChannelGroup, Channel2, Unit> onPlay = (pickedGroup, picked) -> {
            Bread bread = new Bread(pickedGroup != null ? pickedGroup.id : null, picked.id);
            PlayerActivity.startStreamWithDefaults(player, 0, null, picked, bread, 0, 0L, false, 112);
            return Unit.INSTANCE;
        };
        // 0x20 and 0x40: no show pick and no cancel handler.
        new ChannelBrowseDialog(start, null, current, onPlay, null, null, true, 0x60).show(activity);
    }
}
