package unnamed;

/**
 * A strip of items (LongClickHandler kind 1): a long press shortly after a click is taken as
 * handled; otherwise the strip handles it. The view is not in this copy.
 */
public abstract class ItemStrip {
    /** When an item was last clicked, on the offset-adjusted clock. */
    public long lastClickTime;

    public abstract boolean onItemLongClick(StripItem item);
}
