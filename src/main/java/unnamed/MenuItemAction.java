package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Catalog view-option row visibility told apart by kind: 0 the badges row, 1 the layout row.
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
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
