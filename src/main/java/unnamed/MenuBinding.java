package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One row of a {@link MenuView}: the item it shows and the binder that draws it. A row is drawn
 * again with {@link #rebind()} when the item's state changed (a favourite mark, the channel
 * now playing).
 */
public final class MenuBinding<T> extends RecyclerView.ViewHolder {
    public final Binder<T> binder;
    public T item;

    /** Draws an item into a row's view. */
    public interface Binder<T> {
        void bind(View view, T item);
    }

    public MenuBinding(View view, Binder<T> binder) {
        super(view);
        this.binder = binder;
    }

    public final void bind(T item) {
        this.item = item;
        binder.bind(itemView, item);
    }

    public final void rebind() {
        if (item != null) {
            binder.bind(itemView, item);
        }
    }
}
