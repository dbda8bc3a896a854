package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Catalog view-option change actions told apart by kind: 0 the layout row's change.
 */
public final class ClickAction implements Function1 {
    public final SortOrderMenu owner;
    public final int kind;

    public ClickAction(SortOrderMenu owner, int kind) {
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
