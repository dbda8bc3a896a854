package unnamed;

/** A VOD entry that stands for an item not loaded yet; only its title is known. */
public final class ItemPlaceholder {
    public final String title;

    public ItemPlaceholder(String title) {
        this.title = title;
    }
}
