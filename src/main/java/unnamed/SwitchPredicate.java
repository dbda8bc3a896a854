package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Element predicates of the sequence helpers: kind 9 holds for a null element (SequenceOps drops
 * the null results of its transform with it).
 */
public final class SwitchPredicate implements Function1 {
    public final int kind;

    public SwitchPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 9:
                return Boolean.valueOf(obj == null);
            default:
                throw new IllegalStateException("SwitchPredicate kind " + this.kind);
        }
    }
}
