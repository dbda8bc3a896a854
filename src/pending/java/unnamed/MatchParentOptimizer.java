/*
 * Resolves match-parent sizing for a widget directly. On each axis where the container is not
 * wrap-content and the widget is match-parent, both edges are pinned as fixed equalities in the
 * equation system. The widget's position and size are then set from the container size minus the
 * margins. The resolution markers are reset to -1 first and set to 2 on each axis that is handled.
 */
package unnamed;

public final class MatchParentOptimizer
{
    public static final boolean[] flags = new boolean[3];

    public static final boolean hasFlag(int value, int flag)
    {
        // True only when every bit of flag is set: value 6 with flag 2 gives true, but value 6
        // with flag 3 gives false.
        return (value & flag) == flag;
    }

    public static void applyMatchParent(WidgetContainer container, EquationSystem system, LayoutWidget widget)
    {
        widget.horizontalResolution = -1;
        WidgetAnchor baseline = widget.baseline;
        SizeBehavior[] behaviors = widget.dimensionBehaviors;
        WidgetAnchor bottom = widget.bottom;
        WidgetAnchor top = widget.top;
        WidgetAnchor right = widget.right;
        WidgetAnchor left = widget.left;
        widget.verticalResolution = -1;
        SizeBehavior[] containerBehaviors = container.dimensionBehaviors;
        SizeBehavior containerHorizontal = containerBehaviors[0];
        SizeBehavior matchParent = SizeBehavior.MATCH_PARENT;
        SizeBehavior wrapContent = SizeBehavior.WRAP_CONTENT;

        if (containerHorizontal != wrapContent && behaviors[0] == matchParent)
        {
            int leftMargin = left.margin;
            // For example, with container width 300 and margins 10 and 20, left is pinned at 10,
            // right at 280, and the width is 270.
            int rightEdge = container.getWidth() - right.margin;
            left.solverVariable = system.createVariable(left);
            right.solverVariable = system.createVariable(right);
            system.addEquality(left.solverVariable, leftMargin);
            system.addEquality(right.solverVariable, rightEdge);
            widget.horizontalResolution = 2;
            widget.x = leftMargin;
            int width = widget.width = rightEdge - leftMargin;
            int minWidth = widget.minWidth;
            // The width is raised to minWidth when the margins leave less room, but the right-edge
            // equality keeps its computed value.
            if (width < minWidth) {
                widget.width = minWidth;
            }
        }

        if (containerBehaviors[1] != wrapContent && behaviors[1] == matchParent)
        {
            int topMargin = top.margin;
            int bottomEdge = container.getHeight() - bottom.margin;
            top.solverVariable = system.createVariable(top);
            bottom.solverVariable = system.createVariable(bottom);
            system.addEquality(top.solverVariable, topMargin);
            system.addEquality(bottom.solverVariable, bottomEdge);
            // The baseline is pinned at the top margin plus baselineDistance only when that
            // distance is positive or visibility equals 8.
            if (widget.baselineDistance > 0 || widget.visibility == 8)
            {
                system.addEquality(baseline.solverVariable = system.createVariable(baseline), widget.baselineDistance + topMargin);
            }
            widget.verticalResolution = 2;
            widget.y = topMargin;
            int height = widget.height = bottomEdge - topMargin;
            int minHeight = widget.minHeight;
            if (height < minHeight)
            {
                widget.height = minHeight;
            }
        }
    }
}
