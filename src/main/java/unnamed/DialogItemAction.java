package unnamed;

import kotlin.Unit;

/**
 * Click actions of dialog items, chosen by kind. Kind 2 is the already-current entry of a choice
 * list (DispatchAction2's priority list): choosing it again changes nothing. Other kinds are lost
 * in this copy.
 */
public final class DialogItemAction implements Function0 {
    public final int kind;

    public DialogItemAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 2) {
            return Unit.INSTANCE;
        }
        throw new IllegalStateException("kind " + this.kind);
    }
}
