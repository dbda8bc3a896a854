package unnamed;

/**
 * An element of ItemHolder's list. Nothing in this copy creates one or reads its members, so it
 * has none.
 */
public final class HolderItem {
}
