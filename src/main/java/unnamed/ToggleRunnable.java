/*
 * Runnable that toggles one group of a SelectionDialogBuilder and rebuilds its dialog. When the
 * builder's flag is set, the global ViewFlags.flag is forced true for the call and restored to its
 * previous value afterwards, even when toggleGroup throws. Any Exception is logged rather than
 * propagated.
 */
package unnamed;

import kotlin.Unit;

public final class ToggleRunnable implements Runnable {
    public final SelectionDialogBuilder builder;
    public final String key;
    public final String query;

    public ToggleRunnable(SelectionDialogBuilder builder, String key, String query) {
        this.builder = builder;
        this.key = key;
        this.query = query;
    }

    @Override
    public final void run() {
        try {
            SelectionDialogBuilder scalpel = this.builder;
            boolean builderFlag = scalpel.flag;
            String key = this.key;
            String query = this.query;
            if (builderFlag) {
                boolean previous = ViewFlags.flag;
                ViewFlags.flag = true;
                try {
                    scalpel.toggleGroup(key, query);
                    Unit unit = Unit.INSTANCE;
                    ViewFlags.flag = previous;
                } catch (Throwable th) {
                    // Restoring before rethrowing keeps the global flag from staying true; the
                    // outer catch then logs the exception.
                    ViewFlags.flag = previous;
                    throw th;
                }
            } else {
                scalpel.toggleGroup(key, query);
                Unit unit = Unit.INSTANCE;
            }
        } catch (Exception e) {
            Clock.logException(e, null);
        }
    }
}
