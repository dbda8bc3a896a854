package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour;
import androidx.constraintlayout.core.widgets.Guideline;

import java.util.ArrayList;

public final class ConstraintResolver {
    public static WidgetGroup findOrCreateGroup(ConstraintWidget widget, int orientation, ArrayList<WidgetGroup> groups, WidgetGroup current) {
        int groupId = orientation == 0 ? widget.horizontalGroup : widget.verticalGroup;

        // The widget already belongs to another group: merge the current one into it
        if (groupId != -1 && (current == null || groupId != current.groupId)) {
            for (int i = 0; i < groups.size(); i++) {
                WidgetGroup group = groups.get(i);
                if (group.groupId == groupId) {
                    if (current != null) {
                        current.assignGroup(orientation, group);
                        groups.remove(current);
                    }
                    current = group;
                    break;
                }
            }
        } else if (groupId != -1) {
            return current;
        }

        // No group yet: reuse a child's group for group nodes, else create a new one
        if (current == null) {
            if (widget instanceof GroupNode) {
                GroupNode helper = (GroupNode) widget;
                int helperGroupId = -1;

                for (int i = 0; i < helper.childCount; i++) {
                    ConstraintWidget child = helper.children[i];
                    if (orientation != 0 || child.horizontalGroup == -1) {
                        if (orientation == 1 && child.verticalGroup != -1) {
                            helperGroupId = child.verticalGroup;
                            break;
                        }
                    } else {
                        helperGroupId = child.horizontalGroup;
                        break;
                    }
                }

                if (helperGroupId != -1) {
                    for (int j = 0; j < groups.size(); j++) {
                        WidgetGroup g = groups.get(j);
                        if (g.groupId == helperGroupId) {
                            current = g;
                            break;
                        }
                    }
                }
            }

            if (current == null) {
                current = new WidgetGroup();
                current.widgets = new ArrayList<>();
                current.snapshots = null;
                current.resolvedId = -1;
                current.groupId = WidgetGroup.idCounter++;
                current.orientation = orientation;
            }

            groups.add(current);
        }

        ArrayList<ConstraintWidget> groupWidgets = current.widgets;

        if (!groupWidgets.contains(widget)) {
            groupWidgets.add(widget);

            if (widget instanceof Guideline) {
                Guideline container = (Guideline) widget;
                int containerOrientation = container.getOrientation() == 0 ? 1 : 0;
                AnchorGroups.addGroup(container.getAnchor(), containerOrientation, current, groups);
            }

            int id = current.groupId;

            if (orientation == 0) {
                widget.horizontalGroup = id;
                AnchorGroups.addGroup(widget.mLeft, orientation, current, groups);
                AnchorGroups.addGroup(widget.mRight, orientation, current, groups);
            } else {
                widget.verticalGroup = id;
                AnchorGroups.addGroup(widget.mTop, orientation, current, groups);
                AnchorGroups.addGroup(widget.mBottom, orientation, current, groups);
                AnchorGroups.addGroup(widget.mBaseline, orientation, current, groups);
            }

            AnchorGroups.addGroup(widget.mCenter, orientation, current, groups);
        }

        return current;
    }

    public static boolean hasDependentDimension(
            DimensionBehaviour leftOrRight,
            DimensionBehaviour width,
            DimensionBehaviour top,
            DimensionBehaviour height
    ) {
        return (top == DimensionBehaviour.FIXED
                || top == DimensionBehaviour.WRAP_CONTENT
                || (top == DimensionBehaviour.MATCH_PARENT && leftOrRight != DimensionBehaviour.WRAP_CONTENT))
                || (height == DimensionBehaviour.FIXED
                || height == DimensionBehaviour.WRAP_CONTENT
                || (height == DimensionBehaviour.MATCH_PARENT && width != DimensionBehaviour.WRAP_CONTENT));
    }
}
