package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Settings-row callbacks told apart by kind: 16 the header row's change action, 17 a row title (SettingsPage); 27 to 29 MenuCatalog rows.
 */
public final class EnabledState implements Function1 {
    public final int kind;

    public EnabledState(int kind) {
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
