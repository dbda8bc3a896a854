package unnamed;

import kotlin.Unit;

/**
 * Kind 0: the channel a number typed in ChannelNumberSwitcher names in its group, looked up when
 * the number is taken; a channel found goes to the switcher's onSelected. No call site shows
 * another kind; those throw.
 */
public final class ChannelNumberLookup implements Function0 {
    public final int number;
    public final int kind;
    public final ChannelNumberSwitcher switcher;

    public ChannelNumberLookup(int number, int kind, ChannelNumberSwitcher switcher) {
        this.number = number;
        this.kind = kind;
        this.switcher = switcher;
    }

    @Override
    public final Object invoke() {
        if (this.kind != 0) {
            throw new IllegalStateException("kind " + this.kind);
        }
        Channel2 channel = ChannelCache.findChannelByNumber(this.number, true, this.switcher.group);
        this.switcher.lastSwitch = new Pair3(this.number, channel);
        if (channel != null) {
            this.switcher.onSelected.invoke(channel);
        }
        return Unit.INSTANCE;
    }
}
