package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Settings-row callbacks told apart by kind: 0 the options of a DefaultDialogConfig row, 2 and 3 row descriptions, 13 the stream row's options, 4 the listener event after a language change, 24 the label of one extra item.
 */
public final class SettingsOptionsProvider implements Function1 {
    public final int kind;

    public SettingsOptionsProvider(int kind) {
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
