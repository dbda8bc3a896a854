/*
 * Constraint controller whose kind chooses the WorkSpec requirement it tracks: kind 0 means
 * battery-not-low, and any other kind means storage-not-low.
 */
package unnamed;

import androidx.work.impl.model.WorkSpec;

public final class FlagPredicate extends ConstraintController {
    public final int kind;

    public FlagPredicate(ConstraintHost controllersTracker, int kind) {
        super(controllersTracker);
        this.kind = kind;
    }

    @Override // unnamed.ConstraintController
    public final boolean hasConstraint(WorkSpec workSpec) {
        switch (this.kind) {
            case 0:
                return workSpec.constraints.requiresBatteryNotLow();
            default:
                return workSpec.constraints.requiresStorageNotLow();
        }
    }

    @Override // unnamed.ConstraintController
    public final boolean isConstrained(Object value) {
        switch (this.kind) {
            case 0:
                Boolean bool = (Boolean) value;
                return !bool.booleanValue();
            default:
                Boolean bool2 = (Boolean) value;
                return !bool2.booleanValue();
        }
    }
}
