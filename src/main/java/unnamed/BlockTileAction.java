package unnamed;

/**
 * Actions on one item of a catalog block, told apart by kind. Kind 1 is a tile's poster fallback:
 * the item's image from the block's extras once they are ready, else null.
 */
public final class BlockTileAction implements Function0 {
    public final int local;
    public final int kind;
    public final CatalogBlock block;

    public BlockTileAction(int local, int kind, CatalogBlock block) {
        this.local = local;
        this.kind = kind;
        this.block = block;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1: {
                ItemExtras extras = this.block.extras;
                return extras != null && extras.isReady() ? extras.imageUrl(this.local) : null;
            }
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
