package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Catalog view-option callbacks told apart by kind: 18 the temporary-link row icon.
 */
public final class OptionsFunction implements Function1 {
    public final int kind;

    public OptionsFunction(int kind) {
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
