/*
 * Subclasses decide which work specs carry the constraint and which tracker value blocks them.
 * replace rebuilds the id list from a batch of specs, onConstraintChanged stores the tracker's
 * latest value, and isWorkSpecConstrained combines the two.
 */
package unnamed;

import androidx.work.impl.model.WorkSpec;

import java.util.ArrayList;

/**
 * Keeps the ids of the work specs that carry one constraint, and the last state its tracker reported.
 */
public abstract class ConstraintController<T> {
    public final ArrayList<String> workSpecIds = new ArrayList<>();
    public final ConstraintHost<T> tracker;
    public T currentValue;

    public ConstraintController(ConstraintHost<T> tracker) {
        this.tracker = tracker;
    }

    public abstract boolean hasConstraint(WorkSpec workSpec);

    public abstract boolean isConstrained(T value);

    public final void replace(Iterable<WorkSpec> workSpecs) {
        // Clearing first means specs missing from the new batch stop being tracked.
        this.workSpecIds.clear();
        for (WorkSpec workSpec : workSpecs) {
            if (hasConstraint(workSpec)) {
                this.workSpecIds.add(workSpec.id);
            }
        }
    }

    public final void onConstraintChanged(T value) {
        this.currentValue = value;
    }

    public final boolean isWorkSpecConstrained(String workSpecId) {
        T value = this.currentValue;
        // Until the tracker reports a value, nothing counts as constrained.
        return value != null && isConstrained(value) && this.workSpecIds.contains(workSpecId);
    }
}
