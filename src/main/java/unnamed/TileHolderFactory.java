package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function1;

import studio.daldefen.ottnavigator.ui.views.CatalogTileView;

/**
 * View-holder factories of the catalog lists, by kind. Kind 14: a catalog tile, which shows its
 * title only when the screen has no description panel.
 */
public final class TileHolderFactory implements Function1 {
    public final int kind;
    public final Object target;

    public TileHolderFactory(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 14:
                return new CatalogTileView((View) obj, !((SortableCatalogScreen.CatalogViews) this.target).showDescription);
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
