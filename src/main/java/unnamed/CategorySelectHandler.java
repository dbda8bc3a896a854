package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Listeners of the catalog's category column, by kind. Kind 8: when the column's first category
 * changes while the column is at its start, that category is selected (its load delayed, as for
 * a focus move).
 */
public final class CategorySelectHandler implements Function1 {
    public final SortableCatalogScreen.CatalogViews views;
    public final SortableCatalogScreen screen;
    public final int kind;

    public CategorySelectHandler(SortableCatalogScreen.CatalogViews views, SortableCatalogScreen screen, int kind) {
        this.views = views;
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 8:
                this.screen.selectCategory((VodCategory) obj, true, false);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
