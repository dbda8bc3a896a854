/*
 * Acts only once: on the first global layout after it is registered, it removes itself from the
 * grid's ViewTreeObserver. It then posts a ScheduledTask2 for the item to the grid view, so that
 * task runs after the current layout pass rather than inside it.
 */
package unnamed;

import android.view.ViewTreeObserver;

public final class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final DialogBuilder $dialogBuilder;
    public final SheetItem $item;

    public LayoutReadyListener(SheetItem sheetItem, DialogBuilder dialogBuilder) {
        this.$dialogBuilder = dialogBuilder;
        this.$item = sheetItem;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        DialogBuilder dialogBuilder = this.$dialogBuilder;
        SheetViewHolder sheetViewHolder = dialogBuilder.sheetHolder;
        (sheetViewHolder == null ? null : sheetViewHolder).gridView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        SheetViewHolder sheetViewHolder2 = dialogBuilder.sheetHolder;
        (sheetViewHolder2 != null ? sheetViewHolder2 : null).gridView.post(new ScheduledTask2(dialogBuilder, this.$item, 1));
    }
}
