package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Catalog view-option row visibility told apart by kind: 0 the badges row, 1 the layout row.
 * The pending FlagPredicate2 (same shape) holds their bodies: the badges row shows when the screen
 * has no search host (its StreamUtils.find, SearchHosts.find here); the layout row shows unless the
 * VodScreen flag "hidden" is set (nothing in this copy sets it).
 */
public final class MenuItemAction implements Function1 {
    public final SortOrderMenu owner;
    public final int kind;

    public MenuItemAction(SortOrderMenu owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return Boolean.valueOf(SearchHosts.find(this.owner.settings) == null);
            default:
                return Boolean.valueOf(!this.owner.settings.hidden);
        }
    }
}
