/*
 * Runnable that fills page 2 with a category's channels and selects the channel remembered for the
 * key in the owner's selectedItems, or the first channel when none is remembered. It stops if the
 * optional view is gone or detached, or if the owner's load token no longer equals its captured
 * token. On passing those checks it records the category as the owner's pendingItem before
 * updating the list.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.List;

public final class SelectionUpdateTask implements Runnable {
    public final WeakReference viewRef;

    public final int token;

    public final RowsPresenter owner;

    public final ChannelGroup category;

    public final List items;

    public final Object key;

    public SelectionUpdateTask(WeakReference viewRef, int token, RowsPresenter owner, ChannelGroup category, List items, Object key) {
        this.viewRef = viewRef;
        this.token = token;
        this.owner = owner;
        this.category = category;
        this.items = items;
        this.key = key;
    }

    @Override
    public final void run() {
        RowsPresenter owner = this.owner;
        try {
            WeakReference viewRef = this.viewRef;
            if (viewRef != null) {
                View view = (View) viewRef.get();
                if (view == null || !view.isAttachedToWindow()) {
                    return;
                }
            }
            // A newer load has started in the meantime
            if (this.token != owner.loadToken.get()) {
                return;
            }
            owner.pendingItem = this.category;
            DpadListController<Object> wrapper = owner.pageAdapters.get(2);
            List items = this.items;
            if (wrapper != null) {
                wrapper.setItems(items, false);
            }
            DpadListController<Object> channels = owner.pageAdapters.get(2);
            if (channels != null) {
                Channel2 remembered = owner.selectedItems.get(this.key);
                // An empty list gives null. If the first item is not a Channel2, the cast throws
                // ClassCastException, which the catch below logs.
                channels.findAndSelect(remembered == null ? (Channel2) CollectionUtils.firstOrNull(items) : remembered, null);
            }
        } catch (Exception error) {
            Clock.logError(error, null);
        }
    }
}
