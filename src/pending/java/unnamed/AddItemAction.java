package unnamed;

import kotlin.Unit;

/**
 * A dialog callback chosen by kind (the dialog's onClose or an item's action).
 * Kind 8 (activity, refresh, category): a VOD home category's options changed or the dialog
 * closed, so the home is refreshed. Kinds 3 (a category's codec choice) and 9 (the EPG-id
 * letter dialog closed) throw: their work is not known.
 */
public final class AddItemAction implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public AddItemAction(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 8:
                ((kotlin.jvm.functions.Function0) this.second).invoke();
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
