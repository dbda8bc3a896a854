package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Default rules of the hints: kind 9 is the condition of a hint given none (HintRule with only a
 * text), which always holds.
 */
public final class Rules implements Function1 {
    public final int kind;

    public Rules(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 9:
                return Boolean.TRUE;
            default:
                throw new IllegalStateException("Rules kind " + this.kind);
        }
    }
}
