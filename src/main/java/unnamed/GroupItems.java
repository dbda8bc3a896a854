package unnamed;

/** The search hits of one result group (SearchAdapter shows how many there are beyond the first five). */
public final class GroupItems {
    /** How many hits the group holds. */
    public final int cachedSize;

    public GroupItems(int cachedSize) {
        this.cachedSize = cachedSize;
    }
}
