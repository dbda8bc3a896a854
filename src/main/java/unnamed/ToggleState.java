package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Settings-row callbacks told apart by kind (row titles 0, 1, 14, 24; row icons 2, 10).
 */
public final class ToggleState implements Function1 {
    public final int kind;

    public ToggleState(int kind) {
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
