package unnamed;

import androidx.constraintlayout.core.LinearSystem;
import androidx.constraintlayout.core.widgets.Chain;
import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

public final class WidgetGroup {
    public int groupId;
    public int orientation;
    public int resolvedId;
    public static int idCounter;
    public ArrayList<ConstraintWidget> widgets;
    public ArrayList<Snapshot> snapshots;

    // Moves this group's widgets into the group whose id equals resolvedId; an empty group is dropped from the list
    public final void mergeWith(ArrayList<WidgetGroup> arrayList) {
        int size = this.widgets.size();
        int resolvedId = this.resolvedId;
        if (resolvedId != -1 && size > 0) { // IDs refer to groups, size refers to widget count
            int i = 0;
            while (i < arrayList.size()) {
                WidgetGroup group = arrayList.get(i);
                if (resolvedId == group.groupId) {
                    assignGroup(this.orientation, group);
                }
                i++;
            }
        }
        if (size == 0) {
            arrayList.remove(this);
        }
    }

    // Solves the group's widgets on their own and returns the container's extent along the given orientation
    public final int computeSize(LinearSystem system, int type) {
        ArrayList<ConstraintWidget> widgets1 = this.widgets;
        int size = widgets1.size();
        if (size == 0) {
            return 0;
        }
        ConstraintWidgetContainer container = (ConstraintWidgetContainer) widgets1.get(0).mParent;
        system.reset();
        container.addToSolver(system, false);
        for (ConstraintWidget widget : this.widgets) {
            widget.addToSolver(system, false);
        }
        if (type == 0 && container.mHorizontalChainsSize > 0) {
            Chain.applyChainConstraints(container, system, widgets1, 0);
        }
        if (type == 1 && container.mVerticalChainsSize > 0) {
            Chain.applyChainConstraints(container, system, widgets1, 1);
        }
        try {
            system.minimize();
        } catch (Exception e) {
            System.err.println(e.toString() + "\n" + Arrays.toString(e.getStackTrace()).replace("[", "").replace(",", "").replace("]", ""));
        }
        this.snapshots = new ArrayList<>();
        for (int i = 0; i < widgets1.size(); i++) {
            ConstraintWidget widget2 = widgets1.get(i);
            Snapshot snapshot = new Snapshot();
            new WeakReference(widget2);
            system.getObjectVariableValue(widget2.mLeft);
            system.getObjectVariableValue(widget2.mTop);
            system.getObjectVariableValue(widget2.mRight);
            system.getObjectVariableValue(widget2.mBottom);
            system.getObjectVariableValue(widget2.mBaseline);
            this.snapshots.add(snapshot);
        }
        if (type == 0) {
            int i2 = system.getObjectVariableValue(container.mLeft);
            int i3 = system.getObjectVariableValue(container.mRight);
            system.reset();
            return i3 - i2;
        }
        int i4 = system.getObjectVariableValue(container.mTop);
        int i5 = system.getObjectVariableValue(container.mBottom);
        system.reset();
        return i5 - i4;
    }

    public final void assignGroup(int i, WidgetGroup other) {
        int targetId = other.groupId;
        int size = this.widgets.size();
        int i2 = 0;
        while (i2 < size) {
            ConstraintWidget widget = this.widgets.get(i2);
            ArrayList<ConstraintWidget> widgets1 = other.widgets;
            if (!widgets1.contains(widget)) {
                widgets1.add(widget);
            }
            if (i == 0) {
                widget.horizontalGroup = targetId;
            } else {
                widget.verticalGroup = targetId;
            }
            i2++;
        }
        this.resolvedId = targetId;
    }

    @Override
    public final String toString() {
        StringBuilder append = new StringBuilder().append(this.orientation == 0 ? "Horizontal" : this.orientation == 1 ? "Vertical" : this.orientation == 2 ? "Both" : "Unknown").append(" [");
        int id = this.groupId;
        String str2 = DispatchingAction.appendIntAndString(append, id, "] <");
        Iterator<ConstraintWidget> it = this.widgets.iterator();
        while (true) {
            String current = str2;
            if (!it.hasNext()) {
                return current.concat(" >");
            }
            ConstraintWidget widget = it.next();
            str2 = StringConcatKt.concatWith(current, " ").append(widget.getDebugName()).toString();
        }
    }
}
