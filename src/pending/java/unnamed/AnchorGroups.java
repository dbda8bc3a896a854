package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintAnchor;

import java.util.ArrayList;

/**
 * The anchor step of the copied constraint grouping (ConstraintResolver), as the served
 * constraintlayout-core's ConstraintAnchor.findDependents does it, but over the copy's own
 * WidgetGroup: every widget whose anchor is connected to this anchor joins the group too.
 */
public final class AnchorGroups {
    private AnchorGroups() {
    }

    public static void addGroup(ConstraintAnchor anchor, int orientation, WidgetGroup current, ArrayList<WidgetGroup> groups) {
        if (anchor.getDependents() != null) {
            for (ConstraintAnchor dependent : anchor.getDependents()) {
                ConstraintResolver.findOrCreateGroup(dependent.mOwner, orientation, groups, current);
            }
        }
    }
}
