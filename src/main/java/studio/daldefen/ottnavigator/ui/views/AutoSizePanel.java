package studio.daldefen.ottnavigator.ui.views;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A panel whose view follows its content: it is laid out again when its width changes, and while
 * it holds items it keeps the tallest height it has had as its minimum height.
 */
public final class AutoSizePanel {
    public final View view;
    public final boolean resizeOnWidthChange;
    public final boolean keepTallest;
    public List items = new ArrayList();
    public int maxHeight;

    public AutoSizePanel(View view, boolean resizeOnWidthChange, boolean keepTallest) {
        this.view = view;
        this.resizeOnWidthChange = resizeOnWidthChange;
        this.keepTallest = keepTallest;
    }
}
