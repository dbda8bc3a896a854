package studio.daldefen.ottnavigator.ui.views;

import android.content.Context;
import android.view.ViewGroup;

/**
 * A group that places its children in wrapping rows, left to right or (reverse) right to left;
 * FlowRowChildLayout places one child. The group's own measure and layout pass is not in this copy.
 */
public abstract class FlowRow extends ViewGroup {
    public FlowRow(Context context) {
        super(context);
    }
}
