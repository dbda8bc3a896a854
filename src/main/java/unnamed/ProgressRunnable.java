/*
 * Runs one tick of an item's countdown. It does nothing unless the host dialog is showing and the
 * holder still shows this item's title, so the chain ends once the dialog closes or the row shows
 * a different title. When more than timeout.millis have passed since the dialog opened, it selects
 * the launch item through DialogBuilder.selectItem; otherwise it rebinds the row, which redraws
 * the progress and posts the next tick.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.app.Dialog;

public final class ProgressRunnable implements Runnable {
    public final DialogBuilder $dialogBuilder;
    public final GridItemViewHolder $holder;
    public final SheetItem $item;
    public final Timeout2 $timeout;
    public final SheetItem $launchItem;
    public final GridItemDelegate $delegate;
    public final GridItemViewHolder $rebindHolder;

    public ProgressRunnable(DialogBuilder dialogBuilder, GridItemViewHolder gridItemViewHolder, SheetItem sheetItem, Timeout2 timeout2, SheetItem sheetItem2, GridItemDelegate gridItemDelegate, GridItemViewHolder gridItemViewHolder2) {
        this.$dialogBuilder = dialogBuilder;
        this.$holder = gridItemViewHolder;
        this.$item = sheetItem;
        this.$timeout = timeout2;
        this.$launchItem = sheetItem2;
        this.$delegate = gridItemDelegate;
        this.$rebindHolder = gridItemViewHolder2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SheetItem sheetItem = this.$item;
        DialogBuilder dialogBuilder = this.$dialogBuilder;
        // Exceptions from selecting or rebinding are reported and swallowed, so the posted message
        // cannot throw into the main loop.
        try {
            ThemedDialog themedDialog = dialogBuilder.host;
            if (themedDialog != null) {
                Dialog dialog = themedDialog.dialog;
                if (dialog == null) {
                    dialog = null;
                }
                if (dialog != null && dialog.isShowing() && Intrinsics.areEqual(this.$holder.itemText.getText(), sheetItem.title)) {
                    Logger5 logger5 = Clock.mainHandler;
                    if ((System.currentTimeMillis() + Clock.offset) - dialogBuilder.openedAt > this.$timeout.millis) {
                        Activity activity = dialogBuilder.activity;
                        DialogBuilder.selectItem(dialogBuilder, activity == null ? null : activity, this.$launchItem);
                        return;
                    }
                    this.$delegate.bindItem(this.$rebindHolder, sheetItem);
                }
            }
        } catch (Exception e) {
            Logger5 logger52 = Clock.mainHandler;
            Clock.reportError(e, null);
        }
    }
}
