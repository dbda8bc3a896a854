package unnamed;

import android.view.View;

/**
 * The DpadRecyclerView list layout's alignment helper as AlignmentTracker reads it: a(view,
 * childView) is the distance (with its sign) the list still has to scroll to bring view, or the
 * child view inside it, to its aligned place; 0 when it is there. How the library works that
 * distance out is lost in this copy.
 */
public class LayoutHelper {
    public int a(View view, View childView) {
        throw new IllegalStateException("LayoutHelper.a (the scroll distance that aligns a view) is lost in this copy");
    }
}
