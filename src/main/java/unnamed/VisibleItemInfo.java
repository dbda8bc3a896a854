package unnamed;

/**
 * Whether an item is shown and whether it is a favourite, as VisibleItemPredicate tests them.
 * What the item was is lost in this copy.
 */
public class VisibleItemInfo {
    public boolean visible;
    public boolean favorite;
}
