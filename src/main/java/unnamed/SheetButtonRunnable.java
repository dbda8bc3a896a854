/*
 * Runs the callback held in a menu entry's third slot when a sheet button fires. It guards the
 * call exactly as SheetActionRunnable does: CallbackGuard.active is held true while suppressFrames
 * is set, and any Exception goes to Clock.reportError.
 */
package unnamed;

import studio.daldefen.ottnavigator.ui.views.CallbackGuard;

public final class SheetButtonRunnable implements Runnable {
    public final DialogBuilder $dialogBuilder;
    public final MenuEntry $pair;

    public SheetButtonRunnable(DialogBuilder dialogBuilder, MenuEntry pair3) {
        this.$dialogBuilder = dialogBuilder;
        this.$pair = pair3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            boolean suppressFrames = this.$dialogBuilder.suppressFrames;
            MenuEntry pair = this.$pair;
            if (suppressFrames) {
                // raise the guard flag for the call and restore it afterwards
                boolean previous = CallbackGuard.active;
                CallbackGuard.active = true;
                try {
                    ((Function0) pair.third).invoke();
                } finally {
                    CallbackGuard.active = previous;
                }
                return;
            }
            ((Function0) pair.third).invoke();
        } catch (Exception e) {
            Logger5 logger5 = Clock.mainHandler;
            Clock.reportError(e, null);
        }
    }
}
