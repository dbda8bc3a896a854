package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Kind 2: a group picked in the player's group search (PlayerKeyHandler, SEARCH_GROUPS): its
 * channel list opens in the player, as the group keys open one.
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
        if (this.kind != 2) {
            throw new IllegalStateException("kind " + this.kind);
        }
        PlayerKeyHandler handler = this.handler;
        new PlayerChannelMenu(handler.state, 1, (ChannelGroup) obj, null, 20).show(handler.activity);
        return Unit.INSTANCE;
    }
}
