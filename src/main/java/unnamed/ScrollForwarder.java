/*
 * Scroll listener that calls its owner's onListScrolled on every scroll, ignoring the view and
 * both deltas.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollForwarder extends RecyclerView.OnScrollListener {
    public final HostFragment owner;

    public ScrollForwarder(HostFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        this.owner.onListScrolled();
    }
}
