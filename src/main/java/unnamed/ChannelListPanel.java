package unnamed;

import studio.daldefen.ottnavigator.PlayerActivity;

/**
 * The player's panel listing given channels (the recent channels, LaunchRecentsTask). The last
 * argument is the mask of arguments left at their defaults. The panel's layout is lost in this
 * copy: showing it refuses.
 */
public final class ChannelListPanel {
    public final PlayerState owner;
    public final java.util.List items;
    public final Object selected;

    public ChannelListPanel(PlayerState owner, java.util.List items, Object selected, int defaults) {
        this.owner = owner;
        this.items = items;
        this.selected = selected;
    }

    public final void show(PlayerActivity activity) {
        throw new IllegalStateException("the channel list panel is lost in this copy");
    }
}
