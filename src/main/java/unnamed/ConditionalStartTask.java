/*
 * Shows a dialog through DialogRenderer, passing the action context, both configurations and the
 * builder, but only while the DialogBuilder still reports itself active.
 */
package unnamed;

public final class ConditionalStartTask implements Runnable {
    public final DialogBuilder dialog;
    public final ActionContext context;
    public final DialogConfig primaryConfig;
    public final DialogConfig secondaryConfig;

    public ConditionalStartTask(DialogBuilder dialogBuilder, ActionContext actionContext, DialogConfig dialogConfig, DialogConfig dialogConfig2) {
        this.dialog = dialogBuilder;
        this.context = actionContext;
        this.primaryConfig = dialogConfig;
        this.secondaryConfig = dialogConfig2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DialogBuilder dialogBuilder = this.dialog;
        try {
            // When isActive() is false, run does nothing and no dialog is shown.
            if (dialogBuilder.isActive()) {
                DialogRenderer.show(this.context, this.primaryConfig, this.secondaryConfig, dialogBuilder, 0);
            }
        } catch (Exception e) {
            // Any failure is logged and swallowed, so it never propagates out of run to whatever
            // executes the task.
            Clock.logError(e, null);
        }
    }
}
