/*
 * Runs an item's timeoutAction from a posted Runnable. When the dialog's suppressFrames is on, the
 * call is wrapped in the CallbackGuard flag; otherwise the action is called directly. Any
 * exception is reported through Clock.reportError and swallowed, so it never escapes to the
 * message loop.
 */
package unnamed;

import studio.daldefen.ottnavigator.ui.views.CallbackGuard;

public final class ClickRunnable implements Runnable {
    public final DialogBuilder $dialogBuilder;
    public final SheetItem $item;

    public ClickRunnable(SheetItem sheetItem, DialogBuilder dialogBuilder) {
        this.$dialogBuilder = dialogBuilder;
        this.$item = sheetItem;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            boolean suppressFrames = this.$dialogBuilder.suppressFrames;
            SheetItem item = this.$item;
            if (suppressFrames) {
                // raise the guard flag for the call and restore it afterwards
                boolean previous = CallbackGuard.active;
                // The value saved just above is restored in finally, so nesting or a throw leaves
                // the guard as it was.
                CallbackGuard.active = true;
                try {
                    Function0 timeoutAction = item.timeoutAction;
                    if (timeoutAction != null) {
                        timeoutAction.invoke();
                    }
                } finally {
                    CallbackGuard.active = previous;
                }
                return;
            }
            Function0 timeoutAction = item.timeoutAction;
            if (timeoutAction != null) {
                timeoutAction.invoke();
            }
        } catch (Exception e) {
            Logger5 logger5 = Clock.mainHandler;
            Clock.reportError(e, null);
        }
    }
}
