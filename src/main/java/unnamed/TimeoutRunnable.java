/*
 * Runs an item's timeoutAction, if there is one, when posted to a handler; any exception is
 * reported and swallowed. The key listener posts it on a long confirm press, and unlike
 * ClickRunnable it never sets CallbackGuard.
 */
package unnamed;

public final class TimeoutRunnable implements Runnable {
    public final SheetItem $item;

    public TimeoutRunnable(SheetItem sheetItem) {
        this.$item = sheetItem;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            Function0 timeoutAction = this.$item.timeoutAction;
            if (timeoutAction != null) {
                timeoutAction.invoke();
            }
        } catch (Exception e) {
            Logger5 logger5 = Clock.mainHandler;
            Clock.reportError(e, null);
        }
    }
}
