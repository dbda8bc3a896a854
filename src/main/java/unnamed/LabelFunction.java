package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Catalog view-option callbacks told apart by kind: 15 the card-style row title.
 */
public final class LabelFunction implements Function1 {
    public final int kind;

    public LabelFunction(int kind) {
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
