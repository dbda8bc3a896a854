package unnamed;

import java.util.ArrayList;

public class GroupNode extends ConstraintWidget {
    public ConstraintWidget[] children = new ConstraintWidget[4];
    public int childCount = 0;

    // Добавляет дочерние виджеты в группу и ищет группы для каждого из них
    public final void collectInto(int orientation, WidgetGroup group, ArrayList groupList) {

        for (int i = 0; i < this.childCount; i++) {
            ConstraintWidget child = this.children[i];
            ArrayList<ConstraintWidget> groupWidgets = group.widgets;
            if (!groupWidgets.contains(child)) {
                groupWidgets.add(child);
            }
        }

        for (int i = 0; i < this.childCount; i++) {
            ConstraintWidget child = this.children[i];
            ConstraintResolver.findOrCreateGroup(child, orientation, groupList, group);
        }
    }

    // Ничего не делает
    public void reset() {
    }
}
