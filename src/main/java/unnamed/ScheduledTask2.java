package unnamed;

/**
 * Work on one sheet item of a dialog, posted to the sheet's grid once it has laid out
 * (LayoutReadyListener posts kind 1). The kind's body is not in this copy, so running it throws.
 */
public final class ScheduledTask2 implements Runnable {
    public final DialogBuilder dialogBuilder;
    public final SheetItem item;
    public final int kind;

    public ScheduledTask2(DialogBuilder dialogBuilder, SheetItem item, int kind) {
        this.dialogBuilder = dialogBuilder;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void run() {
        throw new IllegalStateException("kind " + this.kind);
    }
}
