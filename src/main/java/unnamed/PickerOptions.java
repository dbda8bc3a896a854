package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Settings-row callbacks told apart by kind: 12 a backup row's description, 13 a backup row's title, 14 a backup group's visibility, 6 the card-style row's icon, 25 and 27 DefaultDialogConfig title/icon, 26 the label of one list item.
 */
public final class PickerOptions implements Function1 {
    public final int kind;

    public PickerOptions(int kind) {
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
