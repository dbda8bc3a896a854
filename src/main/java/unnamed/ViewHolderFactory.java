package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** What a list adapter needs to show items of type T: the row layout, a holder for a row view, and binding. */
public interface ViewHolderFactory<VH extends RecyclerView.ViewHolder, T> {
    int getLayoutRes();

    RecyclerView.ViewHolder createHolder(View view);

    /** Binds an item the adapter holds as Object. */
    void bindUnchecked(RecyclerView.ViewHolder holder, Object item);

    void bindItem(VH holder, T item);

    /** The row is recycled: release what bind set up. */
    void unbindHolder(RecyclerView.ViewHolder holder);
}
