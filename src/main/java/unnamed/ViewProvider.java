package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Gives the DpadRecyclerView list layout the views of a layout pass (PivotViewCache is one): the
 * view for the state's current position, and the step that files a holder under that position.
 */
public interface ViewProvider {
    View obtainView(LayoutState state);

    boolean storeView(LayoutState state, RecyclerView.State child);
}
