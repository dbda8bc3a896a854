/*
 * On a long press, if the item has a timeout action, notifies the dialog builder and posts a
 * ClickRunnable to the clock's handler. Otherwise it leaves the event unconsumed.
 */
package unnamed;

import android.os.Handler;
import android.view.View;

public final class WidgetLongClickListener implements View.OnLongClickListener {
    public final DialogBuilder presenter;
    public final SheetItem holder;

    public WidgetLongClickListener(SheetItem holder, DialogBuilder presenter) {
        this.holder = holder;
        this.presenter = presenter;
    }

    @Override  // android.view.View$OnLongClickListener
    public final boolean onLongClick(View view) {
        SheetItem item = this.holder;
        if(item.timeoutAction != null) {
            DialogBuilder dialogBuilder = this.presenter;
            dialogBuilder.onLongPress();
            Logger5 mainHandler = Clock.handler;
            // delay is always -1, so the immediate post branch is the one taken.
            long delay = Integer.valueOf(-1).longValue();
            ClickRunnable runnable = new ClickRunnable(item, dialogBuilder);
            if(delay <= 0L) {
                ((Handler) Clock.handler.getValue()).post(runnable);
            }
            else {
                ((Handler) Clock.handler.getValue()).postDelayed(runnable, delay);
            }
            // Returning true marks the long click as handled.
            return true;
        }
        // When there is no timeout action, false lets other handling of the long press go ahead.
        return false;
    }
}
