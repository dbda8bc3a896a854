/*
 * Forwards vertical grid scroll to the host's RecordingHost, looked up on each event.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * VOD 网格滚动监听：把网格的纵向滚动增量与「是否已到顶」上报给宿主
 * （见 [RecordingHost.notifyScroll]）。
 */
public final class ScrollListener extends RecyclerView.OnScrollListener {
    public final androidx.fragment.app.Fragment fragment;

    public ScrollListener(androidx.fragment.app.Fragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int i, int i2) {
        // Callbacks with no vertical movement, such as horizontal-only ones, are ignored.
        if (i2 != 0) {
            RecordingHost host = StreamUtils.getHostAs(this.fragment, RecordingHost.class);
            if (host != null) {
                // canScrollVertically(-1) is false at the very top, so the second argument is true
                // exactly when the grid is scrolled to the top. With no host found, the event is
                // dropped.
                host.notifyScroll(i2, !recyclerView.canScrollVertically(-1));
            }
        }
    }
}
