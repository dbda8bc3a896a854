package unnamed;

/**
 * A VOD group whose children are kept in cache blocks under a folder path and the group's name,
 * with the number of children it has.
 */
public final class GroupRef {
    public String folder;
    public String name;
    public int childCount;
}
