package unnamed;

/**
 * An item of a folder listing that only names another item (a link): its slot in the list being
 * read, the name it points at and its own position in the folder. The slot is filled once the
 * named item is found.
 */
public final class PendingName {
    public final int slot;
    public final String name;
    public final int position;

    public PendingName(int slot, String name, int position) {
        this.slot = slot;
        this.name = name;
        this.position = position;
    }
}
