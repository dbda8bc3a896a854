package unnamed;

import kotlin.jvm.functions.Function1;

/** Second key of the load report's verdict: when a source finished (the latest wins). */
public final class VerdictSecondaryKey implements Function1<EpgProgress, Comparable<?>> {
    public final int kind;

    public VerdictSecondaryKey(int kind) {
        this.kind = kind;
    }

    @Override
    public final Comparable<?> invoke(EpgProgress progress) {
        return progress.endMillis;
    }
}
