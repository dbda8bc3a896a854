package unnamed;

/**
 * An item of the player's menu (PlayerState.item): whether the player supports it and its title.
 * Nothing in this copy makes one.
 */
public final class PlayerItem {
    public final boolean supported;
    public final String title;

    public PlayerItem(boolean supported, String title) {
        this.supported = supported;
        this.title = title;
    }
}
