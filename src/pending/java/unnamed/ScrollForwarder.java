package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollForwarder extends RecyclerScrollListener {
    public final HostFragment owner;

    public ScrollForwarder(HostFragment owner) {
        this.owner = owner;
    }

    @Override // unnamed.RecyclerScrollListener
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        this.owner.onListScrolled();
    }
}
