package unnamed;

import kotlin.jvm.functions.Function1;

/** Kind 0: whether the name held in the slot ends with the given suffix, ignoring case (the name cleaning strips it then). */
public final class SuffixMatcher implements Function1 {
    public final ChannelInfo slot;
    public final int kind;

    public SuffixMatcher(ChannelInfo slot, int kind) {
        this.slot = slot;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object suffix) {
        return StringAffixes.endsWith((String) this.slot.value, (String) suffix, true);
    }
}
