package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Catalog view-option callbacks told apart by kind: 14 the vertical-gallery row icon.
 */
public final class IconFunction implements Function1 {
    public final int kind;

    public IconFunction(int kind) {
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
