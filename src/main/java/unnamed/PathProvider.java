package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Settings-row callbacks of the DefaultDialogConfig tree told apart by kind (26 and 28 row titles, 27 a group subtitle, 13 a row icon).
 */
public final class PathProvider implements Function1 {
    public final int kind;

    public PathProvider(int kind) {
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
