package unnamed;

import studio.daldefen.ottnavigator.ui.views.CatalogTileView;

/** Binds a catalog tile's badges again with the current watch state of its block item. */
public final class TileStateCallback implements Function0 {
    public final CatalogTileView tile;
    public final CatalogBlock block;
    public final int local;

    public TileStateCallback(CatalogTileView tile, CatalogBlock block, int local) {
        this.tile = tile;
        this.block = block;
        this.local = local;
    }

    @Override
    public final Object invoke() {
        this.tile.badges.bindState(AppState2.store.stateOf(this.block, this.local), this);
        return kotlin.Unit.INSTANCE;
    }
}
