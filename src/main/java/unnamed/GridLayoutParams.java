/*
 * Per-child RecyclerView layout parameters for a grid, adding span index and size, an anchor
 * position and offset, and cached borders to the inherited state.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class GridLayoutParams extends RecyclerView.LayoutParams {
    public int[] cachedBorders;
    public int spanIndex;
    public int spanSize;
    public int anchorOffset;
    public int anchorPosition;

    public GridLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    /**
     * Only this constructor sets defaults: a one-cell span and -1 for both anchor fields. The
     * other constructors leave spanSize and both anchor fields at 0.
     */
    public GridLayoutParams(int width, int height) {
        super(width, height);
        this.spanSize = 1;
        this.anchorPosition = -1;
        this.anchorOffset = -1;
    }

    public GridLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }

    public GridLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    public GridLayoutParams(RecyclerView.LayoutParams source) {
        super(source);
    }
}
