package unnamed;

import kotlin.jvm.functions.Function1;

/** First key of the load report's verdict: how far a source got (queued, running, done). */
public final class VerdictPrimaryKey implements Function1<EpgProgress, Comparable<?>> {
    public final int kind;

    public VerdictPrimaryKey(int kind) {
        this.kind = kind;
    }

    @Override
    public final Comparable<?> invoke(EpgProgress progress) {
        return progress.state;
    }
}
