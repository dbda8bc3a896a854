package unnamed;

import kotlin.Unit;

/** The undo item of the channel hide menu: runs the caller's onUndo. */
public final class UndoCallbackAction implements Function0 {
    public final Function0 onUndo;
    public final int kind;

    public UndoCallbackAction(Function0 onUndo, int kind) {
        this.onUndo = onUndo;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.onUndo.invoke();
        return Unit.INSTANCE;
    }
}
