package unnamed;

/** A value of the player with its on/off state, as its listener events hand them on. */
public final class ItemHolder2 {
    public Object value;
    public boolean enabled;

    public ItemHolder2(Object value, boolean enabled) {
        this.value = value;
        this.enabled = enabled;
    }
}
