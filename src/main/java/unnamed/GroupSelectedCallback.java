package unnamed;

import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.ui.Bread;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 2: a group picked in the player's group search (PlayerKeyHandler, SEARCH_GROUPS): its
 * channel list opens in the player, as the group keys open one. Kind 5: a channel picked in the
 * player's channel search (SEARCH_CHANNELS) plays in the player.
 */
public final class GroupSelectedCallback implements Function1 {
    public final int kind;
    public final PlayerKeyHandler handler;

    public GroupSelectedCallback(int kind, PlayerKeyHandler handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object obj) {
        if (this.kind == 5) {
            // A channel picked in the player's channel search plays in this player.
            Channel2 channel = (Channel2) obj;
            ChannelGroup channelGroup = channel.group;
            PlayerActivity.startStreamWithDefaults(this.handler.activity, 0, null, channel,
                    new Bread(channelGroup != null ? channelGroup.id : null, channel.id), 0, 0L, false, 112);
            return Unit.INSTANCE;
        }
        if (this.kind != 2) {
            throw new IllegalStateException("kind " + this.kind);
        }
        PlayerKeyHandler handler = this.handler;
        new PlayerChannelMenu(handler.state, 1, (ChannelGroup) obj, null, 20).show(handler.activity);
        return Unit.INSTANCE;
    }
}
