/*
 * Runnable that fills page 3 with a prepared item list and selects the given key. It acts only
 * while the optional view is still alive and attached. It also requires that no newer load has
 * bumped the owner's load token since this task captured its token.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.List;

public final class ItemsLoadTask implements Runnable {
    public final WeakReference viewRef;

    public final int token;

    public final RowsPresenter owner;

    public final List items;

    public final Object key;

    public ItemsLoadTask(WeakReference viewRef, int token, RowsPresenter owner, List items, Object key) {
        this.viewRef = viewRef;
        this.token = token;
        this.owner = owner;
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
                // A cleared or detached view means the list is gone. A null reference skips this
                // check entirely, so the token decides alone.
                if (view == null || !view.isAttachedToWindow()) {
                    return;
                }
            }
            if (this.token == owner.loadToken.get()) {
                DpadListController<Object> wrapper = owner.pageAdapters.get(3);
                if (wrapper != null) {
                    // Items are set before selecting, so the key is looked up in the new list.
                    wrapper.setItems(this.items, false);
                    wrapper.findAndSelect(this.key, null);
                }
            }
        } catch (Exception error) {
            Clock.logError(error, null);
        }
    }
}
