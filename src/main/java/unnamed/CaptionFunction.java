package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Catalog view-option callbacks told apart by kind: 5 the display row title, 6 the visibility of the temporary-link row.
 */
public final class CaptionFunction implements Function1 {
    public final int kind;

    public CaptionFunction(int kind) {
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
