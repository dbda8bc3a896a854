package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Two-argument callbacks. Kind 2 is the group hook of the node mass-hide list
 * (SelectionDialogBuilder.onGroupChanged): that list captures no grouping state, the toggled
 * nodes themselves are applied by the builder's onChecked, so the hook has nothing to keep. Other
 * kinds (BatchedEventCache's keep-growing test) are lost.
 */
public final class TaskDispatcher1 implements Function2 {
    public final int kind;

    public TaskDispatcher1(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 2:
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
