/*
 * Handles a click on a grid item. It first has the dialog builder select the primary sheet item.
 * Then, if the target item has a selection callback, it runs that callback and rebinds the item's
 * view holder through the delegate.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

public final class ClickHandler6 implements View.OnClickListener {

    public final DialogBuilder host;
    public final SheetItem primaryTarget;
    public final SheetItem target;
    public final GridItemDelegate dispatcher;
    public final GridItemViewHolder listener;

    public ClickHandler6(DialogBuilder host, SheetItem primaryTarget, SheetItem target, GridItemDelegate dispatcher, GridItemViewHolder listener) {
        this.host = host;
        this.primaryTarget = primaryTarget;
        this.target = target;
        this.dispatcher = dispatcher;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        Activity context = host.activity != null ? host.activity : null;

        DialogBuilder.selectItem(host, context, primaryTarget);

        if (target.onSelect != null) {
            try {
                target.onSelect.invoke(target);
                dispatcher.bindItem(listener, target);
            } catch (Exception e) {
                // Exceptions from the callback or from the rebind are logged here instead of
                // escaping the click handler.
                Clock.logError(e, null);
            }
        }
    }
}
