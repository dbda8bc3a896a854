package unnamed;

import android.util.SparseIntArray;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Counts the channels it is handed per provider id into counts (a provider with no channel has
 * no entry).
 */
public final class SparseIntHolder implements Function1 {
    public final SparseIntArray counts;
    public final int kind;

    public SparseIntHolder(SparseIntArray counts, int kind) {
        this.counts = counts;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        Channel2 channel = (Channel2) obj;
        SparseIntArray counts = this.counts;
        counts.put(channel.providerId, counts.get(channel.providerId, 0) + 1);
        return Unit.INSTANCE;
    }
}
