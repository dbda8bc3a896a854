package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Focus listeners of the catalog's tile grid, by kind. Kind 21: the focused tile becomes the
 * screen's focused item (its details and background are shown).
 */
public final class TileKeyHandler implements Function1 {
    public final int kind;
    public final Object target;

    public TileKeyHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 21:
                ((SortableCatalogScreen.CatalogViews) this.target).setFocusedItem((VodRow) obj, false);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
