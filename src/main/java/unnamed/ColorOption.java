package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Settings-row callbacks told apart by kind: 0 a DefaultDialogConfig row title, 1 a group's visibility, 2 the language row's icon.
 */
public final class ColorOption implements Function1 {
    public final int kind;

    public ColorOption(int kind) {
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
