package unnamed;

/** A list item together with its position in the list it came from. */
public final class WrappedItem {
    public final int index;
    public final Object value;

    public WrappedItem(int index, Object value) {
        this.index = index;
        this.value = value;
    }
}
