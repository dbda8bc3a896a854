package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Settings-row callbacks told apart by kind: 15 a row icon, 16 and 17 row visibility (SettingsPage); 26 to 29 MenuCatalog rows.
 */
public final class OrderIndex implements Function1 {
    public final int kind;

    public OrderIndex(int kind) {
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
