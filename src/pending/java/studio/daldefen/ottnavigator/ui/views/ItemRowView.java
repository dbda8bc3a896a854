package studio.daldefen.ottnavigator.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A row showing one item; its actions go to the actionListener (SwitchTask2's item-row kind). */
public class ItemRowView extends FrameLayout {
    public ItemActionListener actionListener;

    public ItemRowView(Context context) {
        super(context);
    }

    public ItemRowView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
