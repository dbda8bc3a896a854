package unnamed;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * What the DpadRecyclerView list layout knows of itself as PivotRecycleHelper reads it: its layout
 * manager (the children) and the orientation helper that measures them along the scroll axis.
 */
public final class PivotLayoutInfo {
    public final RecyclerView.LayoutManager layoutManager;
    public final OrientationHelper orientationHelper;

    public PivotLayoutInfo(RecyclerView.LayoutManager layoutManager, OrientationHelper orientationHelper) {
        this.layoutManager = layoutManager;
        this.orientationHelper = orientationHelper;
    }
}
