package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Settings-row callbacks told apart by kind: 18 and 19 the options of a row (SettingsPage); 28 and 29 MenuCatalog rows.
 */
public final class OptionList implements Function1 {
    public final int kind;

    public OptionList(int kind) {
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
