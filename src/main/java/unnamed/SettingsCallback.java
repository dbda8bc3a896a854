package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Settings-row callbacks of the DefaultDialogConfig tree told apart by kind (28 the page title, 29 a row's visibility).
 */
public final class SettingsCallback implements Function1 {
    public final int kind;

    public SettingsCallback(int kind) {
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
