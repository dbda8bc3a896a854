package unnamed;

import kotlin.Unit;

/**
 * The undo item of the selection list: reverts the last select-all or select-none (the
 * builder's pendingToggle) and shows the list without its change summary.
 */
public final class UndoAction implements Function0 {
    public final int kind;
    public final SelectionDialogBuilder builder;

    public UndoAction(int kind, SelectionDialogBuilder builder) {
        this.kind = kind;
        this.builder = builder;
    }

    @Override
    public final Object invoke() {
        SelectionDialogBuilder builder = this.builder;
        DeferredAction11 undo = builder.pendingToggle;
        if (undo != null) {
            builder.pendingToggle = null;
            undo.invoke();
            builder.summary = null;
            builder.updateSummaryView();
        }
        return Unit.INSTANCE;
    }
}
