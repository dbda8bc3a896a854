package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Catalog view-option click actions told apart by kind: 0 the temporary-link row's click.
 */
public final class LongClickAction implements Function1 {
    public final SortOrderMenu owner;
    public final int kind;

    public LongClickAction(SortOrderMenu owner, int kind) {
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
