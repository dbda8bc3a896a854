package unnamed;

/** An open dialog and what runs when it is dismissed; a menu opened from it takes over onDismiss. */
public final class DialogHolder {
    public final ActiveDialog dialog;
    public final Function0 onDismiss;

    public DialogHolder(ActiveDialog dialog, Function0 onDismiss) {
        this.dialog = dialog;
        this.onDismiss = onDismiss;
    }

    /** The check DialogCheckRunnable runs while the dialog shows (callback, anchor view); its work is lost in this copy. */
    public static void checkAndRun(CompositeCallback callback, DialogHolder holder, android.view.View anchorView) {
        throw new IllegalStateException("DialogHolder.checkAndRun is lost in this copy");
    }
}
