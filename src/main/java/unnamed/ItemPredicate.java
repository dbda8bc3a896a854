package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Kind 8: which of a channel's programmes go into its time-shifted timeline
 * (TimeShiftUtils.createTimeline, before each is moved by the channel's offset). The body is
 * lost: it throws.
 */
public final class ItemPredicate implements Function1 {
    public final int kind;

    public ItemPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        throw new IllegalStateException("kind " + this.kind);
    }
}
