/*
 * Runs one dialog-sheet action and passes any Exception to Clock.reportError instead of letting it
 * escape run(). While the dialog builder's suppressFrames flag is set, CallbackGuard.active is
 * held true for the whole action.
 */
package unnamed;

import studio.daldefen.ottnavigator.ui.views.CallbackGuard;

public final class SheetActionRunnable implements Runnable {
    public final DialogBuilder $dialogBuilder;
    public final Function0 $action;

    public SheetActionRunnable(DialogBuilder dialogBuilder, Function0 callback5) {
        this.$dialogBuilder = dialogBuilder;
        this.$action = callback5;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            // The flag is read when run() executes, not when the runnable is built.
            boolean suppressFrames = this.$dialogBuilder.suppressFrames;
            Function0 action = this.$action;
            if (suppressFrames) {
                // raise the guard flag for the call and restore it afterwards
                boolean previous = CallbackGuard.active;
                CallbackGuard.active = true;
                try {
                    action.invoke();
                } finally {
                    // This sits in finally so that if the action throws, the flag is back to its
                    // earlier value before the catch reports the error.
                    CallbackGuard.active = previous;
                }
                return;
            }
            action.invoke();
        } catch (Exception e) {
            Logger5 logger5 = Clock.mainHandler;
            Clock.reportError(e, null);
        }
    }
}
