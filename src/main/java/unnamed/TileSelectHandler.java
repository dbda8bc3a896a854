package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Selection listeners of the catalog's tile grid, by kind. Kind 10: the selected position is
 * kept as the views' focused index.
 */
public final class TileSelectHandler implements Function2<Integer, Integer, Unit> {
    public final int kind;
    public final Object target;

    public TileSelectHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Unit invoke(Integer position, Integer count) {
        switch (this.kind) {
            case 10: {
                SortableCatalogScreen.CatalogViews views = (SortableCatalogScreen.CatalogViews) this.target;
                views.focusedIndex = position;
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
