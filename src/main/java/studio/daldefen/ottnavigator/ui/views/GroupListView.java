package studio.daldefen.ottnavigator.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.GroupItem;

/**
 * A column of group rows; a click on a row (ClickDispatcher4 kind 4) selects its group: the view
 * keeps it as the selected group and hands it to onGroupSelected.
 */
public final class GroupListView extends LinearLayout {
    public GroupItem selectedGroup;
    public Function1<? super GroupItem, Unit> onGroupSelected;

    public GroupListView(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public GroupListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public final void selectGroup(GroupItem group) {
        this.selectedGroup = group;
        Function1<? super GroupItem, Unit> listener = this.onGroupSelected;
        if (listener != null) {
            listener.invoke(group);
        }
    }
}
