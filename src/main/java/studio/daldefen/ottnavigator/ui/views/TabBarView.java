package studio.daldefen.ottnavigator.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

/** A row of tabs (its child views); the selected tab is the one marked selected. */
public final class TabBarView extends LinearLayout {
    public TabBarView(Context context) {
        super(context);
    }

    public TabBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The tab views in order. */
    public final ArrayList<View> tabViews() {
        ArrayList<View> tabs = new ArrayList<>(getChildCount());
        for (int i = 0; i < getChildCount(); i++) {
            tabs.add(getChildAt(i));
        }
        return tabs;
    }

    /** Gives the focus to the selected tab, or to the first one when none is selected. */
    public final void focusSelected() {
        View target = null;
        for (int i = 0; i < getChildCount(); i++) {
            View tab = getChildAt(i);
            if (tab.isSelected()) {
                target = tab;
                break;
            }
        }
        if (target == null && getChildCount() > 0) {
            target = getChildAt(0);
        }
        if (target != null) {
            target.requestFocus();
        }
    }
}
