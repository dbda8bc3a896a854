package unnamed;

/**
 * The VOD card (HostFragment) opened on one item with its details, e.g. from the player's item
 * details action (DetailsOrigin.PLAYER).
 */
public final class ItemDetailsDialog extends HostFragment {
    public final EpgProgram metadata;
    public final DetailsOrigin origin;

    public ItemDetailsDialog(ChapterNode item, EpgProgram metadata, DetailsOrigin origin) {
        this.node = item;
        this.currentNode = item;
        this.metadata = metadata;
        this.origin = origin;
    }
}
