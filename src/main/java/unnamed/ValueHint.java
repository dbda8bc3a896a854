package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Settings-row callbacks told apart by kind: 16 the detail row's title, 17 a row's visibility (SettingsPage); 27 to 29 MenuCatalog rows.
 */
public final class ValueHint implements Function1 {
    public final int kind;

    public ValueHint(int kind) {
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
