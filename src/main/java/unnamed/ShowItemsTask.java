/*
 * Runnable that replaces page 3's items and selects the given key. It has no view or load-token
 * guard, and exceptions are logged through Clock.logError.
 */
package unnamed;

import java.util.List;

public final class ShowItemsTask implements Runnable {
    public final RowsPresenter owner;

    public final List items;

    public final Object key;

    public ShowItemsTask(RowsPresenter owner, List items, Object key) {
        this.owner = owner;
        this.items = items;
        this.key = key;
    }

    @Override
    public final void run() {
        try {
            DpadListController<Object> wrapper = this.owner.pageAdapters.get(3);
            if (wrapper != null) {
                wrapper.setItems(this.items, false);
                wrapper.findAndSelect(this.key, null);
            }
        } catch (Exception error) {
            Clock.logError(error, null);
        }
    }
}
