package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Settings-row callbacks of the MenuCatalog tree told apart by kind (0 to 5: row titles).
 */
public final class Threshold implements Function1 {
    public final int kind;

    public Threshold(int kind) {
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
