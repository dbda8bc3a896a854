/*
 * Constraint widget that keeps child widgets in an array with a count and adds them, along with
 * their dependents, to a layout group.
 */
package unnamed;

import java.util.ArrayList;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.analyzer.Grouping;
import androidx.constraintlayout.core.widgets.analyzer.WidgetGroup;

public class GroupNode extends ConstraintWidget {
    /**
     * Only the first childCount slots are read; the array starts with room for four.
     */
    public ConstraintWidget[] children = new ConstraintWidget[4];
    public int childCount = 0;

    // Добавляет дочерние виджеты в группу и ищет группы для каждого из них
    public final void collectInto(int orientation, WidgetGroup group, ArrayList groupList) {

        // Every child is added before any dependent search, so each search already sees all of
        // this node's children in the group.
        for (int i = 0; i < this.childCount; i++) {
            ConstraintWidget child = this.children[i];
            group.add(child);
        }

        for (int i = 0; i < this.childCount; i++) {
            ConstraintWidget child = this.children[i];
            Grouping.findDependents(child, orientation, groupList, group);
        }
    }

    // Ничего не делает
    public void reset() {
    }
}
