package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Settings-row callbacks of the DefaultDialogConfig tree told apart by kind (27 a row icon, 28 a row's click action, 29 a row title).
 */
public final class ValueFormatter implements Function1 {
    public final int kind;

    public ValueFormatter(int kind) {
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
