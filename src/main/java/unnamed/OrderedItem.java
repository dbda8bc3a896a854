package unnamed;

/** An item with a place in an order (SortComparator3 kind 6 sorts by it, lowest first). */
public final class OrderedItem {
    public final int order;

    public OrderedItem(int order) {
        this.order = order;
    }
}
