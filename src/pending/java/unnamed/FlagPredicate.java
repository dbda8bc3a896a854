package unnamed;

import androidx.work.impl.model.WorkSpec;

public final class FlagPredicate extends ConstraintController {
    public final int kind;

    public FlagPredicate(ConstraintHost controllersTracker, int kind) {
        super(controllersTracker);
        this.kind = kind;
    }

    @Override // unnamed.ConstraintController
    public final boolean b(WorkSpec workSpec) {
        switch (this.kind) {
            case 0:
                return workSpec.j.d;
            default:
                return workSpec.j.e;
        }
    }

    @Override // unnamed.ConstraintController
    public final boolean c(Object value) {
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
