package unnamed;

import java.util.ArrayList;

public final class ConstraintResolver {
    public static WidgetGroup findOrCreateGroup(ConstraintWidget widget, int orientation, ArrayList<WidgetGroup> groups, WidgetGroup current) {
        int groupId = orientation == 0 ? widget.horizontalGroupId : widget.verticalGroupId;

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
                    if (orientation != 0 || child.horizontalGroupId == -1) {
                        if (orientation == 1 && child.verticalGroupId != -1) {
                            helperGroupId = child.verticalGroupId;
                            break;
                        }
                    } else {
                        helperGroupId = child.horizontalGroupId;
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

            if (widget instanceof ConstraintWidgetContainer) {
                ConstraintWidgetContainer container = (ConstraintWidgetContainer) widget;
                int containerOrientation = container.layoutType == 0 ? 1 : 0;
                container.layout.addGroup(containerOrientation, current, groups);
            }

            int id = current.groupId;

            if (orientation == 0) {
                widget.horizontalGroupId = id;
                widget.horizontalLeft.addGroup(orientation, current, groups);
                widget.horizontalRight.addGroup(orientation, current, groups);
            } else {
                widget.verticalGroupId = id;
                widget.verticalTop.addGroup(orientation, current, groups);
                widget.verticalBottom.addGroup(orientation, current, groups);
                widget.verticalBaseline.addGroup(orientation, current, groups);
            }

            widget.centerWidget.addGroup(orientation, current, groups);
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
